package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

/**
 * 视频分类
 *
 * parentId 0 marks a top-level class whose sub-classes open in their own list. selected is local
 * state of the publish screen's class picker.
 */
public class VideoClassifyEntity {

    private String id; //分类id
    private String name; //分类名称
    private String image; //分类图标
    private String parentId; //父分类id
    private boolean selected; //是否选中

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getParentId() {
        return StringUtils.switchInt(parentId);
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
