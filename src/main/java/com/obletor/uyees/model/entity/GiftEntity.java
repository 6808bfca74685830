package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

/**
 * 礼物
 *
 * type 1 is a small gift shown in the banner row; any other type plays img (a GIF) full screen for
 * playSeconds. The entity also travels inside MQTT gift messages as fastjson text, so getters and
 * setters must stay symmetrical. selected is local state of the gift grid.
 */
public class GiftEntity {

    private String id; //礼物id
    private String name; //礼物名称
    private String type; //礼物类型
    private String gold; //价格（金币）
    private String icon; //图标
    private String img; //动画（gif）
    private String playSeconds; //动画播放秒数
    private boolean selected; //是否选中

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return StringUtils.switchInt(type);
    }

    public String getGold() {
        return gold;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public long getPlaySeconds() {
        return StringUtils.switchLong(playSeconds);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPlaySeconds(String playSeconds) {
        this.playSeconds = playSeconds;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
