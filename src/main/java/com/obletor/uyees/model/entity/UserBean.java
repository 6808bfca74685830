/*
 * Holds one user's profile as plain Strings and booleans, and converts some of them when they are
 * read. id and no come back as long through StringUtils.switchLong. gender, level, age, height,
 * weight, type and the two counters come back as int through StringUtils.switchInt. money is
 * parsed from JSON text into a FundBean. Setters store their argument unchanged, so a value is
 * only interpreted when its getter runs, and that happens again on every call.
 */
package com.obletor.uyees.model.entity;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.utils.StringUtils;

public class UserBean {
    /**
     * Kept as text even though getId exposes it as a long: setId stores the raw string and getId
     * converts it on each read.
     */
    private String id; //用户id
    private String no; //id number
    private String nick; //昵称
    private String thumb; //头像
    private String gender; //性别 0-保密，1 男，2 女
    private String level; //等级
    private String levelCoin; //升级积分
    private String sign; //个性签名
    private String tags; //标签
    /**
     * The field and its accessors keep the spelling birtyday, so getBirtyday and setBirtyday are
     * the names a caller or bean mapper must use.
     */
    private String birtyday; //生日 2018/11/18
    private String age; //年龄
    private String height; //身高 cm
    private String weight; //体重 kg
    private String measurements; //三围
    private String job; //职业
    private String contact; //联系方式
    private String skills; //特长
    private String experience; //模特经验或参加演出经历
    private String mobile; //电话
    private String name; //真实姓名
    private String accessToken; //登录令牌
    private String pwd; //密码
    private String type; //用户类型：1-模特；2-经纪人；3-其他
    private boolean factVerified; //实名认证：true-通过，fasle-未通过
    /**
     * The field is named isFactAuditing but is reached through setFactAuditing and isFactAuditing,
     * so the bean property name is factAuditing.
     */
    private boolean isFactAuditing; //实名认证：true-审核中，fasle-未审核
    private boolean hasFocused; //是否关注，关注：true；未关注false
    private String focusNum; //关注数
    private String fansNum; //粉丝数
    private String prov; //省份
    private String city; //城市
    /**
     * Holds JSON text, not an amount: getMoney turns it into a FundBean, and setMoney takes the
     * JSON string as it is.
     */
    private String money; //资金流信息

    /**
     * Converts the stored text with StringUtils.switchLong and passes 0 as the second argument.
     * The int getters below follow the same two-argument pattern, except getGender and getType.
     */
    public long getId() {
        return StringUtils.switchLong(id, 0);
    }

    public long getNo() {
        return StringUtils.switchLong(no, 0);
    }

    /**
     * Calls the one-argument switchInt, unlike level, age, height and weight, which pass 0
     * explicitly.
     */
    public int getGender() {
        return StringUtils.switchInt(gender);
    }

    public int getLevel() {
        return StringUtils.switchInt(level, 0);
    }

    public int getAge() {
        return StringUtils.switchInt(age, 0);
    }

    public int getHeight() {
        return StringUtils.switchInt(height, 0);
    }

    public int getWeight() {
        return StringUtils.switchInt(weight, 0);
    }

    /**
     * Like getGender, calls the one-argument switchInt rather than passing a 0 default.
     */
    public int getType() {
        return StringUtils.switchInt(type);
    }

    /**
     * The counter is read back as an int, while setFocusNum keeps the raw string; getFansNum works
     * the same way.
     */
    public int getFocusNum() {
        return StringUtils.switchInt(focusNum, 0);
    }

    public int getFansNum() {
        return StringUtils.switchInt(fansNum, 0);
    }

    /**
     * Returns null when money is empty. Otherwise fastjson parses the text into a new FundBean on
     * every call, so edits to the returned object never reach the stored money string.
     */
    public FundBean getMoney() {
        return StringUtils.isEmpty(money) ? null : JSON.parseObject(money, FundBean.class);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelCoin(String levelCoin) {
        this.levelCoin = levelCoin;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setBirtyday(String birtyday) {
        this.birtyday = birtyday;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setMeasurements(String measurements) {
        this.measurements = measurements;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setFactVerified(boolean factVerified) {
        this.factVerified = factVerified;
    }

    public void setFactAuditing(boolean factAuditing) {
        isFactAuditing = factAuditing;
    }

    public void setHasFocused(boolean hasFocused) {
        this.hasFocused = hasFocused;
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Takes the JSON text that getMoney later parses, not a FundBean.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getNick() {
        return nick;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLevelCoin() {
        return levelCoin;
    }

    public String getSign() {
        return sign;
    }

    public String getTags() {
        return tags;
    }

    public String getBirtyday() {
        return birtyday;
    }

    public String getJob() {
        return job;
    }

    public String getMeasurements() {
        return measurements;
    }

    public String getContact() {
        return contact;
    }

    public String getSkills() {
        return skills;
    }

    public String getExperience() {
        return experience;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPwd() {
        return pwd;
    }

    public boolean isFactVerified() {
        return factVerified;
    }

    public boolean isFactAuditing() {
        return isFactAuditing;
    }

    public boolean isHasFocused() {
        return hasFocused;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }
}
