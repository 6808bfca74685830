package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

/**
 * 用户标签（v3/api/user/tag/now）
 *
 * System labels carry their server id; custom labels added on the device use id 0, and the
 * "add" entry of the label grid uses -50.
 */
public class LabelEntity {

    private String id; //标签id
    private String name; //标签名称
    private boolean checked; //是否选中

    public LabelEntity() {
    }

    public LabelEntity(String id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
