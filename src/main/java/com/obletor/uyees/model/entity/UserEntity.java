/*
 * Holds a user or anchor profile as Strings and booleans, covering stage name, live-room data,
 * verification details, media links and many counters. Numeric getters convert the stored text on
 * each read through StringUtils.switchInt or switchLong without passing an explicit default, and
 * getMoney parses its JSON string into a FundEntity. Setters store their argument unchanged, so a
 * value is only interpreted when read. The birthday field is reachable through two getter and
 * setter pairs, and toString prints six of the fields.
 */
package com.obletor.uyees.model.entity;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.utils.StringUtils;

public class UserEntity {
    private String id; //用户id
    private String no; //id number
    private String stageName; //艺名
    private String nick; //昵称
    private String mobile; //电话
    private String thumb; //头像
    private String gender; //性别 0-保密，1 男，2 女
    private String level; //等级
    private String levelCoin; //升级积分
    /**
     * Reached through isPlaying and setPlaying, so the bean property name is playing rather than
     * isPlaying.
     */
    private boolean isPlaying; //主播当前是否开播 true-正在直播；false-停播

    /**
     * The one field behind both getBirtyday/setBirtyday and getBirthday/setBirthday, so writing
     * through either setter changes what both getters return.
     */
    private String birthday; //生日 2017/11/18
    private String sign; //个性签名
    private String age; //年龄
    private String height; //身高 cm
    private String weight; //体重 kg
    private String measurements; //三围
    private String job; //职业
    private String contact; //联系方式
    private String skills; //特长
    private String experience; //模特经验或参加演出经历
    /**
     * getTags returns this whole string; no splitting into separate tags happens in this class.
     */
    private String tags; //标签 英文逗号间隔
    private String cover; //照片
    private String video; //演示视频
    private String friendsNum; //好友数
    private String dynamicNum; //动态数
    private String status; //状态：1-正常
    private String forbidEndTime; //禁止时间
    private String createTime; //创建时间
    private String lastLoginTime; //最后登录时间
    private String accessToken; //登录令牌
    private String pwd; //密码
    private String type; //用户类型：1-模特；2-经纪人；3-其他
    private String verifyType; //认证类型：1-个人；2-机构
    private String verifyContent; //认证内容：身份证、营业执照
    private String verifyValid; //认证有效期
    private boolean factVerified; //实名认证：true-通过，fasle-未通过
    private boolean isFactAuditing; //实名认证：true-审核中，fasle-未审核
    private boolean accepted; //是否接受邀约
    private boolean hasFocused; //是否已关注：true-已关注，fasle-未关注
    private String focusNum; //关注数
    private String fansNum; //粉丝数
    private String playNum; //播放数
    private String videoNum; //视频数量
    private String prov; //省份
    private String city; //城市
    /**
     * JSON text that getMoney parses into a FundEntity on each call.
     */
    private String money; //资金流信息
    /**
     * Kept as a String code and returned that way by getAuthorize, unlike type or status, which
     * are converted to int.
     */
    private String authorize; //是否认证：0-否，1-是，2-待审核，3-认证失败
    /**
     * Reached through isAppointed and setAppointed, making the bean property name appointed.
     */
    private boolean isAppointed; //是否已预约：true-已预约，fasle-未预约
    private String roomId; //房间Id
    private String roomCover; //直播间封面
    private String roomLocate; //直播间位置
    private String totalCoinToAnchor; //金币数
    /**
     * A boolean separate from factVerified: isFactVerivied and setFactVerivied read and write only
     * this field, so the two flags can hold different values.
     */
    private boolean factVerivied;
    private String enrollNum; //报名数目
    private String sendRedPacketsNum; //发红包次数
    private String roomTotalViewNum; //累计观众数
    private String ranking; //主播当前排名
    /**
     * Returned as an int through switchInt, whereas totalCoinToAnchor goes through switchLong and
     * comes back as a long.
     */
    private String gold; //主播有效金额

    /**
     * Declared to return long but converts with switchInt, so the value is an int widened to long.
     * getDynamicNum and getEnrollNum follow the same pattern.
     */
    public long getFriendsNum() {
        return StringUtils.switchInt(friendsNum);
    }

    public void setFriendsNum(String friendsNum) {
        this.friendsNum = friendsNum;
    }

    public long getDynamicNum() {
        return StringUtils.switchInt(dynamicNum);
    }

    public void setDynamicNum(String dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public long getEnrollNum() {
        return StringUtils.switchInt(enrollNum);
    }

    public void setEnrollNum(String enrollNum) {
        this.enrollNum = enrollNum;
    }

    /**
     * Uses the one-argument switchInt, whereas UserBean.getLevel passes 0 as a second argument.
     * What an empty or non-numeric level yields is decided inside StringUtils.
     */
    public int getLevel() {
        return StringUtils.switchInt(level);
    }

    public int getGender() {
        return StringUtils.switchInt(gender);
    }

    public int getHeight() {
        return StringUtils.switchInt(height);
    }

    public int getWeight() {
        return StringUtils.switchInt(weight);
    }

    public int getAge() {
        return StringUtils.switchInt(age);
    }

    public int getType() {
        return StringUtils.switchInt(type);
    }

    public int getStatus() {
        return StringUtils.switchInt(status);
    }

    /**
     * Parses money with fastjson into a new FundEntity on every call. Unlike UserBean.getMoney
     * there is no isEmpty check first, so null or empty text is handed straight to the parser.
     */
    public FundEntity getMoney() {
        return JSON.parseObject(money, FundEntity.class);
    }

    public int getVerifyType() {
        return StringUtils.switchInt(verifyType);
    }

    /**
     * id, no and the counters and room fields below are converted with switchLong, while the
     * profile numbers above use switchInt.
     */
    public long getId() {
        return StringUtils.switchLong(id);
    }

    public long getNo() {
        return StringUtils.switchLong(no);
    }

    public long getFocusNum() {
        return StringUtils.switchLong(focusNum);
    }

    public long getFansNum() {
        return StringUtils.switchLong(fansNum);
    }

    public long getVideoNum() {
        return StringUtils.switchLong(videoNum);
    }

    public long getPlayNum() {
        return StringUtils.switchLong(playNum);
    }

    public long getTotalCoinToAnchor() {
        return StringUtils.switchLong(totalCoinToAnchor);
    }

    /**
     * The room id is kept as text and only exposed as a long.
     */
    public long getRoomId() {
        return StringUtils.switchLong(roomId);
    }

    public long getRoomTotalViewNum() {
        return StringUtils.switchLong(roomTotalViewNum);
    }

    public int getRanking() {
        return StringUtils.switchInt(ranking);
    }

    public int getGold() {
        return StringUtils.switchInt(gold);
    }

    /**
     * Reads only factVerivied; isFactVerified further down reads the other flag.
     */
    public boolean isFactVerivied() {
        return factVerivied;
    }

    public void setFactVerivied(boolean factVerivied) {
        this.factVerivied = factVerivied;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getMobile() {
        return mobile;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNick() {
        return nick;
    }

    public String getLevelCoin() {
        return levelCoin;
    }

    /**
     * Reads the birthday field; getBirthday further down returns the same value.
     */
    public String getBirtyday() {
        return birthday;
    }

    public String getSign() {
        return sign;
    }

    public String getStageName() {
        return stageName;
    }

    public String getJob() {
        return job;
    }

    public String getTags() {
        return tags;
    }

    public String getExperience() {
        return experience;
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

    public boolean isHasFocused() {
        return hasFocused;
    }

    public String getAuthorize() {
        return authorize;
    }

    public boolean isAppointed() {
        return isAppointed;
    }

    public boolean isAccepted() {
        return accepted;
    }

    /**
     * Reads factVerified; the similarly spelled factVerivied has its own getter and setter above.
     */
    public boolean isFactVerified() {
        return factVerified;
    }

    public boolean isFactAuditing() {
        return isFactAuditing;
    }

    public String getForbidEndTime() {
        return forbidEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPwd() {
        return pwd;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public String getVerifyValid() {
        return verifyValid;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomLocate() {
        return roomLocate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelCoin(String levelCoin) {
        this.levelCoin = levelCoin;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Writes the birthday field despite the spelling of its name; setBirthday does exactly the
     * same.
     */
    public void setBirtyday(String birthday) {
        this.birthday = birthday;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setExperience(String experience) {
        this.experience = experience;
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

    public void setAge(String age) {
        this.age = age;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public void setHasFocused(boolean hasFocused) {
        this.hasFocused = hasFocused;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthorize(String authorize) {
        this.authorize = authorize;
    }

    public void setAppointed(boolean appointed) {
        isAppointed = appointed;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setFactVerified(boolean factVerified) {
        this.factVerified = factVerified;
    }

    public void setFactAuditing(boolean factAuditing) {
        isFactAuditing = factAuditing;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setForbidEndTime(String forbidEndTime) {
        this.forbidEndTime = forbidEndTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public void setTotalCoinToAnchor(String totalCoinToAnchor) {
        this.totalCoinToAnchor = totalCoinToAnchor;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    public void setVerifyValid(String verifyValid) {
        this.verifyValid = verifyValid;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public void setRoomLocate(String roomLocate) {
        this.roomLocate = roomLocate;
    }

    public void setRoomTotalViewNum(String roomTotalViewNum) {
        this.roomTotalViewNum = roomTotalViewNum;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    /**
     * Second accessor for birthday, the same field getBirtyday reads.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Unlike the other counters, sendRedPacketsNum is returned as the raw String with no numeric
     * conversion.
     */
    public String getSendRedPacketsNum() {
        return sendRedPacketsNum;
    }

    public void setSendRedPacketsNum(String sendRedPacketsNum) {
        this.sendRedPacketsNum = sendRedPacketsNum;
    }

    @Override
    public String toString() {
        // Includes only id, no, stageName, accessToken, pwd and type, each raw string wrapped in
        // single quotes; any field not named here is left out of the output.
        return "UserEntity{" +
                "id='" + id + '\'' +
                ", no='" + no + '\'' +
                ", stageName='" + stageName + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", pwd='" + pwd + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
