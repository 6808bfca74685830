/*
 * Pairs an icon with a text value named ratio; LevelEntity.getPrivilegeList fills ratio with a
 * tier's description string.
 */
package com.obletor.uyees.model.entity;

public class LevelPrivilegeEntity {
    private String icon;
    private String ratio;

    public LevelPrivilegeEntity(String icon, String ratio) {
        this.icon = icon;
        this.ratio = ratio;
    }

    public String getIcon() {
        return icon;
    }

    public String getRatio() {
        return ratio;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
