/*
 * Models a room-list response for JSON mapping with Gson: a success string, an error message and a
 * data object. Inside data, rooms maps each key of the JSON rooms object to a roomBean that holds
 * one room's fields, all as strings. RoomsBean maps only one fixed key and serves as the enclosing
 * type of roomBean; the rooms map does not use it.
 */
package com.obletor.uyees.beans;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LiveRoomListBean {

    private DataBean data;
    private String errorMsg;
    /**
     * success is a string, not a boolean, so reading it needs a string comparison rather than a
     * boolean check.
     */
    private String success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Wraps the payload under data; rooms is its only field.
     */
    public static class DataBean {

        /**
         * Every room, under its own numeric key (such as 217397).
         */
        private Map<String, RoomsBean.roomBean> rooms;

        /**
         * This returns null if the response had no rooms object, since Gson leaves unset fields
         * null.
         */
        public Map<String, RoomsBean.roomBean> getRooms() {
            return rooms;
        }

        public void setRooms(Map<String, RoomsBean.roomBean> rooms) {
            this.rooms = rooms;
        }

        /**
         * Holds the room type. Its one field maps only the room key shown below.
         */
        public static class RoomsBean {

            /**
             * The annotation ties this field to the JSON key "217397". Any other room key in the
             * same object is ignored when parsing into this class.
             */
            @SerializedName("217397")
            private roomBean value217397;

            public roomBean getValue217397() {
                return value217397;
            }

            public void setValue217397(roomBean value217397) {
                this.value217397 = value217397;
            }

            /**
             * The lowercase class name is part of the Map value type in rooms, so renaming it
             * changes that declaration too.
             */
            public static class roomBean {

                private String anchorId;
                private String anchorNick;
                private String anchorThumb;
                private String assistPwd;
                /**
                 * id, roomId and imRoomId are separate fields, each filled from its own JSON key.
                 */
                private String id;
                private String imRoomId;
                private String locate;
                private String roomId;
                private String title;
                private String userPwd;
                /**
                 * The view count is kept as a string, so it must be parsed before any arithmetic.
                 */
                private String viewNum;

                public String getAnchorId() {
                    return anchorId;
                }

                public void setAnchorId(String anchorId) {
                    this.anchorId = anchorId;
                }

                public String getAnchorNick() {
                    return anchorNick;
                }

                public void setAnchorNick(String anchorNick) {
                    this.anchorNick = anchorNick;
                }

                public String getAnchorThumb() {
                    return anchorThumb;
                }

                public void setAnchorThumb(String anchorThumb) {
                    this.anchorThumb = anchorThumb;
                }

                public String getAssistPwd() {
                    return assistPwd;
                }

                public void setAssistPwd(String assistPwd) {
                    this.assistPwd = assistPwd;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImRoomId() {
                    return imRoomId;
                }

                public void setImRoomId(String imRoomId) {
                    this.imRoomId = imRoomId;
                }

                public String getLocate() {
                    return locate;
                }

                public void setLocate(String locate) {
                    this.locate = locate;
                }

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUserPwd() {
                    return userPwd;
                }

                public void setUserPwd(String userPwd) {
                    this.userPwd = userPwd;
                }

                public String getViewNum() {
                    return viewNum;
                }

                public void setViewNum(String viewNum) {
                    this.viewNum = viewNum;
                }
            }
        }
    }
}
