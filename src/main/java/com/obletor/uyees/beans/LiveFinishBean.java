/*
 * fastjson target for the totals of an ended room. The room object carries the viewer count and
 * gifts received, both as text.
 */
package com.obletor.uyees.beans;

/**
 * Answer of liveAchievement: the totals of a room that has ended.
 */
public class LiveFinishBean {

    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent, so screens must check it before reading the totals.
         */
        private RoomBean room;

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        public static class RoomBean {

            /**
             * Count as text, shown unparsed.
             */
            private String viewNum;
            /**
             * Gifts received, as the server spells the key.
             */
            private String totalGigt;

            public String getViewNum() {
                return viewNum;
            }

            public void setViewNum(String viewNum) {
                this.viewNum = viewNum;
            }

            public String getTotalGigt() {
                return totalGigt;
            }

            public void setTotalGigt(String totalGigt) {
                this.totalGigt = totalGigt;
            }
        }
    }
}
