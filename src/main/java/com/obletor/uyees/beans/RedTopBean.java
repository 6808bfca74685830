/*
 * Holds the parsed anchor ranking: data carries redman, a list in which each entry names an anchor
 * and the room to watch. Entries are Serializable so that one can be put in an Intent extra and
 * rebuilt on the watching screen; everything else here is a plain bean. Entries stay in the order
 * of the answer, since nothing sorts them here.
 */
package com.obletor.uyees.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of redList: the ranking of anchors.
 */
public class RedTopBean {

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
        private List<RedmanBean> redman;

        public List<RedmanBean> getRedman() {
            return redman;
        }

        public void setRedman(List<RedmanBean> redman) {
            this.redman = redman;
        }

        /**
         * One ranked anchor and the room to watch. Serializable, because it is passed to
         * WatchLiveUI as the "roomsBean" extra.
         */
        public static class RedmanBean implements Serializable {

            /**
             * Declared explicitly so the stream version isn't computed from the class's members; a
             * compatible change such as adding a field then doesn't by itself make reading an
             * older stream fail.
             */
            private static final long serialVersionUID = 1L;

            /**
             * Room id of the live SDK (thirdRoomId).
             */
            private String id;
            /**
             * roomId is a field distinct from id, so the caller has to pick the right one of the
             * two when opening a room.
             */
            private String roomId;
            /**
             * Password a viewer logs in to the room with.
             */
            private String assistPwd;
            private String anchorId;
            private String anchorNick;
            private String anchorThumb;
            private String locate;
            /**
             * Text; parse it before any numeric use.
             */
            private String viewNum;

            /**
             * Every field is a String, which is itself Serializable, so the whole entry serializes
             * with no extra code.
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

            public String getLocate() {
                return locate;
            }

            public void setLocate(String locate) {
                this.locate = locate;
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
