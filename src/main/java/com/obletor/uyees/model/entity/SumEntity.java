/*
 * Describes one purchasable option whose id, price and gold are kept as text and read back as
 * numbers through StringUtils, plus a selected flag with plain accessors. The setters take
 * strings, unlike RoleEntity, whose setters take numbers and convert them to text.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class SumEntity {

    /**
     * id : 1
     * price : 2.99
     * gold : 6800
     */

    private String id;
    private String price;
    private String gold;

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public int getPrice() {
        return StringUtils.switchInt(price);
    }

    public int getGold() {
        return StringUtils.switchInt(gold);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }


    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
