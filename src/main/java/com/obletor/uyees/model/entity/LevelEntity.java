/*
 * Holds a user's level profile: identity, level, experience figures, a rule text and three
 * privilege tiers, each tier stored as an icon and a description. Numeric properties are kept as
 * strings and parsed on every read through StringUtils.switchInt or switchLong, while the setters
 * accept strings unchanged. getPrivilegeList turns the three tier pairs into LevelPrivilegeEntity
 * items.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelEntity {
    private String id;
    private String no;
    private String nick;
    private String gender;
    private String thumb;
    private String icon;
    private String minRightIcon;
    /**
     * Each tier is an icon and description pair with a min, medium or max prefix; getPrivilegeList
     * is the only place here that combines each pair.
     */
    private String minRightDescrib;
    private String mediumRightIcon;
    private String mediumRightDescrib;
    private String maxRightIcon;
    private String maxRightDescrib;
    private String exp;
    private String level;
    private String levelupAt;
    private String expRule;
    private String startExp;
    private String endExp;

    /**
     * Builds a new list on each call with exactly three entries in min, medium, max order, even
     * when an icon or description is null. Each description goes into the item's ratio field.
     * Changing the returned list or its items does not change this entity.
     */
    public List<LevelPrivilegeEntity> getPrivilegeList() {
        List<LevelPrivilegeEntity> list = new ArrayList<>();
        list.add(new LevelPrivilegeEntity(minRightIcon, minRightDescrib));
        list.add(new LevelPrivilegeEntity(mediumRightIcon, mediumRightDescrib));
        list.add(new LevelPrivilegeEntity(maxRightIcon, maxRightDescrib));
        return list;
    }

    /**
     * id, no, exp, startExp, endExp and levelupAt are parsed as long, while gender and level are
     * parsed as int through switchInt.
     */
    public long getId() {
        return StringUtils.switchLong(id);
    }

    /**
     * Parses no again on each call; the string set through setNo is the only stored form.
     */
    public long getNo() {

        return StringUtils.switchLong(no);
    }

    public int getGender() {
        return StringUtils.switchInt(gender);
    }

    public int getLevel() {
        return StringUtils.switchInt(level);
    }

    public long getExp() {
        return StringUtils.switchLong(exp);
    }

    public long getStartExp() {
        return StringUtils.switchLong(startExp);
    }

    public long getEndExp() {
        return StringUtils.switchLong(endExp);
    }

    public long getLevelupAt() {
        return StringUtils.switchLong(levelupAt);
    }

    public String getNick() {
        return nick;
    }

    public String getThumb() {
        return thumb;
    }

    public String getIcon() {
        return icon;
    }

    public String getMinRightIcon() {
        return minRightIcon;
    }

    public String getMinRightDescrib() {
        return minRightDescrib;
    }

    public String getMediumRightIcon() {
        return mediumRightIcon;
    }

    public String getMediumRightDescrib() {
        return mediumRightDescrib;
    }

    public String getMaxRightIcon() {
        return maxRightIcon;
    }

    public String getMaxRightDescrib() {
        return maxRightDescrib;
    }

    /**
     * expRule is returned as the stored text, with no parsing.
     */
    public String getExpRule() {
        return expRule;
    }

    /**
     * Setters take text for numeric properties, so a value only becomes numeric when its getter
     * runs.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setStartExp(String startExp) {
        this.startExp = startExp;
    }

    public void setEndExp(String endExp) {
        this.endExp = endExp;
    }

    public void setLevelupAt(String levelupAt) {
        this.levelupAt = levelupAt;
    }

    public void setMinRightIcon(String minRightIcon) {
        this.minRightIcon = minRightIcon;
    }

    public void setMinRightDescrib(String minRightDescrib) {
        this.minRightDescrib = minRightDescrib;
    }

    public void setMediumRightIcon(String mediumRightIcon) {
        this.mediumRightIcon = mediumRightIcon;
    }

    public void setMediumRightDescrib(String mediumRightDescrib) {
        this.mediumRightDescrib = mediumRightDescrib;
    }

    public void setMaxRightIcon(String maxRightIcon) {
        this.maxRightIcon = maxRightIcon;
    }

    public void setMaxRightDescrib(String maxRightDescrib) {
        this.maxRightDescrib = maxRightDescrib;
    }

    public void setExpRule(String expRule) {
        this.expRule = expRule;
    }
}
