/*
 * Holds the parsed answer of a search: data carries result, a list of one class used for all three
 * search types. Each type fills a different subset of the fields and the rest stay null. No field
 * records which type produced a result, so the caller must keep the type it searched with and read
 * only the matching fields. The result class is Serializable so a hit can go to the watching
 * screen in an Intent extra, as a ranking entry does, though the two classes are distinct.
 */
package com.obletor.uyees.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of search. Which properties of a result are set depends on the search type: 1 live rooms,
 * 2 users, 3 small videos.
 */
public class SearchLiveBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null or empty; check before indexing.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One search result. Serializable, because it is passed to WatchLiveUI as the "roomsBean"
         * extra.
         */
        public static class ResultBean implements Serializable {

            /**
             * Fixed explicitly so the stream version doesn't depend on the computed hash of the
             * class's members.
             */
            private static final long serialVersionUID = 1L;

            /**
             * Room id of the live SDK (type 1), user id (type 2) or video id (type 3).
             */
            private String id;
            /**
             * These fields share names with RedmanBean's room fields, but the class is separate,
             * so code that takes one can't take the other without copying.
             */
            private String roomId;
            private String assistPwd;
            private String anchorId;
            private String anchorNick;
            private String anchorThumb;
            /**
             * Viewer count shown for a live room.
             */
            private String robotNum;
            /**
             * There are two sets of person fields (nick, thumb and userNick, userThumb); which set
             * is filled depends on the search type, so reading the other set gives null.
             */
            private String nick;
            private String thumb;
            private String no;
            private String userId;
            private String userNick;
            private String userThumb;
            private String img;
            private String viewNum;

            /**
             * The meaning of id changes with the type, so an id from a user result must not be
             * used as a room or video id.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getAssistPwd() {
                return assistPwd;
            }

            public void setAssistPwd(String assistPwd) {
                this.assistPwd = assistPwd;
            }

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

            /**
             * For a live room, the count shown comes from robotNum; viewNum is a separate field
             * and isn't used as a fallback here.
             */
            public String getRobotNum() {
                return robotNum;
            }

            public void setRobotNum(String robotNum) {
                this.robotNum = robotNum;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getUserThumb() {
                return userThumb;
            }

            public void setUserThumb(String userThumb) {
                this.userThumb = userThumb;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
