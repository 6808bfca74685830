/*
 * Holds one movie or casting record as strings and exposes some of them as typed values. The id,
 * enrollment count and style are converted through StringUtils on every read, and roles is kept as
 * raw JSON text that getRoles parses into RoleEntity objects on each call. The class is
 * Parcelable, so writeToParcel and the Parcel constructor must stay in step field for field, and
 * CREATOR is what Android uses to rebuild instances from a Parcel. The other members are mostly
 * plain getters and setters, and several setters take strings while the matching getters return
 * numbers.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.utils.StringUtils;

import java.util.List;

public class MovieEntity implements Parcelable {


    /**
     * Stored as text, and getId returns it as a long through StringUtils.switchLong, so setId
     * takes a String while getId returns a long.
     */
    private String id;
    private String name;
    private String cover;
    private String type;
    private String content;
    /**
     * Holds the roles as JSON array text, not as a list; setRoles takes that text and getRoles
     * parses it.
     */
    private String roles;
    private String enrollNum;
    private String takeAt;
    private String timeLength;
    private String interviewTime;
    private String startTakeTime;
    private String invest;
    private String showAt;
    private String startTime;
    private String endTime;
    /**
     * Travels through a Parcel as a single byte rather than as a boolean.
     */
    private boolean isEnded;
    private String business;
    private String businessTel;
    private String notice;
    private String style;
    private String enrollGold;
    private String enrollPrice;

    private List<BusinessEntity> csUsers;

    /**
     * Both accessor names are spelled Filmlogo, while the field is filmLogo.
     */
    public FilmlogoEntity getFilmlogo() {
        return filmLogo;
    }

    public void setFilmlogo(FilmlogoEntity filmlogo) {
        this.filmLogo = filmlogo;
    }

    private FilmlogoEntity filmLogo;

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    private String enrollStatus;

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    private String releaseTime;

    public MovieEntity() {
    }

    public String getCovern() {
        return covern;
    }

    public void setCovern(String covern) {
        this.covern = covern;
    }

    private String covern;

    public String getEnrollPrice() {
        return enrollPrice;
    }

    public void setEnrollPrice(String enrollPrice) {
        this.enrollPrice = enrollPrice;
    }

    public String getEnrollGold() {
        return enrollGold;
    }

    public void setEnrollGold(String enrollGold) {
        this.enrollGold = enrollGold;
    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    /**
     * Parses the roles JSON text with fastjson into a new list of RoleEntity on every call.
     * Changing an element of the returned list, such as its select flag, does not change what the
     * next call returns, so a caller that needs a selection to persist must keep the list it got.
     */
    public List<RoleEntity> getRoles() {
        return JSON.parseArray(roles, RoleEntity.class);
    }

    public int getEnrollNum() {
        return StringUtils.switchInt(enrollNum);
    }

    public int getStyle() { return StringUtils.switchInt(style); }

    public String getName() {
        return name;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    private String depict;

    public String getCover() {
        return cover;
    }

    public String getType() {
        return type;
    }


    public String getContent() {
        return content;
    }

    public String getTakeAt() {
        return takeAt;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public String getStartTakeTime() {
        return startTakeTime;
    }

    public String getInvest() {
        return invest;
    }

    public String getShowAt() {
        return showAt;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isEnded() {
        return isEnded;
    }


    public String getBusiness() {
        return business;
    }


    public String getBusinessTel() {
        return businessTel;
    }


    public String getNotice() {
        return notice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public void setTakeAt(String takeAt) {
        this.takeAt = takeAt;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public void setStartTakeTime(String startTakeTime) {
        this.startTakeTime = startTakeTime;
    }

    public void setInvest(String invest) {
        this.invest = invest;
    }

    public void setShowAt(String showAt) {
        this.showAt = showAt;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnded(boolean ended) {
        isEnded = ended;
    }

    public void setEnrollNum(String enrollNum) {
        this.enrollNum = enrollNum;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusinessTel(String businessTel) {
        this.businessTel = businessTel;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<BusinessEntity> getCsUsers() {
        return csUsers;
    }

    public void setCsUsers(List<BusinessEntity> csUsers) {
        this.csUsers = csUsers;
    }

    /**
     * Returns 0 because none of the written values carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values in a fixed order that the Parcel constructor reads back one for one. Style
     * sits between showAt and startTime, and the ended flag comes before enrollNum. Moving, adding
     * or removing a write without the same change to the reader shifts every later value into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.roles);
        dest.writeString(this.takeAt);
        dest.writeString(this.timeLength);
        dest.writeString(this.interviewTime);
        dest.writeString(this.startTakeTime);
        dest.writeString(this.invest);
        dest.writeString(this.showAt);
        dest.writeString(this.style);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        // Encodes true as 1 and false as 0.
        dest.writeByte(this.isEnded ? (byte) 1 : (byte) 0);
        dest.writeString(this.enrollNum);
        dest.writeString(this.business);
        dest.writeString(this.businessTel);
        // Writes the logo as a nested Parcelable together with its class name, so the reading side
        // needs a class loader that can find FilmlogoEntity.
        dest.writeParcelable(this.filmLogo, flags);
        dest.writeString(this.notice);
        dest.writeString(this.enrollGold);
        dest.writeString(this.enrollPrice);
    }

    /**
     * Rebuilds an instance for CREATOR by reading values in exactly the order writeToParcel wrote
     * them.
     */
    protected MovieEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        this.roles = in.readString();
        this.takeAt = in.readString();
        this.timeLength = in.readString();
        this.interviewTime = in.readString();
        this.startTakeTime = in.readString();
        this.invest = in.readString();
        this.showAt = in.readString();
        this.style = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.isEnded = in.readByte() != 0;
        this.enrollNum = in.readString();
        this.business = in.readString();
        this.businessTel = in.readString();
        // Passes FilmlogoEntity's own class loader so the nested object's class can be found and
        // instantiated while reading.
        this.filmLogo = in.readParcelable(FilmlogoEntity.class.getClassLoader());
        this.notice = in.readString();
        this.enrollGold = in.readString();
        this.enrollPrice = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild MovieEntity objects and arrays from a
     * Parcel, for example when one is passed as an Intent extra.
     */
    public static final Creator<MovieEntity> CREATOR = new Creator<MovieEntity>() {
        @Override
        public MovieEntity createFromParcel(Parcel source) {
            return new MovieEntity(source);
        }

        @Override
        public MovieEntity[] newArray(int size) {
            return new MovieEntity[size];
        }
    };

    /**
     * Prints only id, name, cover, covern, csUsers, filmLogo and notice, which is enough to
     * identify a record in a log.
     */
    @Override
    public String toString() {
        return "MovieEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", covern='" + covern + '\'' +
                ", csUsers=" + csUsers +
                ", filmLogo=" + filmLogo +
                ", notice='" + notice + '\'' +
                '}';
    }
}
