/*
 * Describes one selectable role with an id, name, gold amount, price and description, plus a
 * select flag. Numeric values are stored as text: the getters convert them through StringUtils,
 * and the setters turn numbers back into text with String.valueOf, so setGold(8800) stores the
 * text 8800.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class RoleEntity {
    /**
     * id : 1
     * name : 101
     * gold : 8800
     * price : 3.99
     */

    private String id;
    private String name;
    private String gold;
    private String price;

    private String describe;
    /**
     * Not part of any conversion. Because MovieEntity.getRoles parses new objects on each call, a
     * flag set here lasts only as long as the same object is held.
     */
    private boolean select;

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public int getGold() {
        return StringUtils.switchInt(gold);
    }

    public int getPrice() {
        return StringUtils.switchInt(price);
    }

    public void setId(long id) {
        this.id = String.valueOf(id);
    }

    public void setGold(int gold) {
        this.gold = String.valueOf(gold);
    }

    public void setPrice(int price) {
        this.price = String.valueOf(price);
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isSelect() {
        return select;
    }
    public void setSelect(boolean select) {
        this.select = select;
    }
}
