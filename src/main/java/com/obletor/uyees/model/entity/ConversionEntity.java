/*
 * Holds one conversion option with id, coin and gold stored as strings and read back as long
 * through StringUtils, plus an isSelected flag that callers toggle.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class ConversionEntity {
    private String id;
    private String coin;
    private String gold;
    private boolean isSelected;

    public long getId() {
        return StringUtils.switchLong(id);
    }

    /**
     * coin and gold are read as long here, while CommodityEntity reads gold as int.
     */
    public long getCoin() {
        return StringUtils.switchLong(coin);
    }

    public long getGold() {
        return StringUtils.switchLong(gold);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    /**
     * Only this setter changes the flag, which starts false.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
