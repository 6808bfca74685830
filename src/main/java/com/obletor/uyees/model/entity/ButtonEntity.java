/*
 * Describes one menu button as an icon resource id plus a label, given either as a string resource
 * id or as a literal string. The static getMenuButton builds the fixed side menu from ten entries,
 * each made with the resource-id constructor. Which label field is filled depends on the
 * constructor used, so readers must check both getNameRes and getName.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.R;

import java.util.ArrayList;
import java.util.List;

public class ButtonEntity {
    private int iconRes;
    private int nameRes;
    private String name;

    /**
     * Builds a new ArrayList on every call, so a caller can change the returned list without
     * affecting later calls. The entries appear in the order they are added.
     */
    public static List<ButtonEntity> getMenuButton() {
        List<ButtonEntity> list = new ArrayList<>();

        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_movie, R.string.menu_my_movie));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_live, R.string.menu_my_live));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_video, R.string.menu_my_video));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_ringtone, R.string.menu_video_ringtone));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_order_form, R.string.menu_my_order_form));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_wallet, R.string.menu_my_wallet));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_level, R.string.menu_my_level));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_attestation, R.string.menu_real_name_attestation));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_red_packet, R.string.menu_red_packet));
        list.add(new ButtonEntity(R.drawable.sideslip_menu_ic_setting, R.string.menu_setting));

        return list;
    }

    /**
     * Leaves name null, so getName returns null for every entry built by getMenuButton.
     */
    public ButtonEntity(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    /**
     * nameRes stays at the int default of 0 here, which is how an entry with a literal label
     * differs from one with a resource label.
     */
    public ButtonEntity(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public String getName() {
        return name;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public void setName(String name) {
        this.name = name;
    }
}
