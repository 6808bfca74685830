package com.obletor.uyees.beans;

/**
 * Answer of creatRoom (the callback receives the parsed data).
 */
public class GetRoomBean {

    public static class DataBean {

        private RoomBean room;

        public RoomBean getRoom() {
            return room;
        }

        public void setRoom(RoomBean room) {
            this.room = room;
        }

        /**
         * The room just created.
         */
        public static class RoomBean {

            private String roomId;
            /**
             * Password of the anchor for the live SDK.
             */
            private String anchorPwd;
            /**
             * Room id of the live SDK, used for the closing statistics.
             */
            private String thirdRoomId;

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getAnchorPwd() {
                return anchorPwd;
            }

            public void setAnchorPwd(String anchorPwd) {
                this.anchorPwd = anchorPwd;
            }

            public String getThirdRoomId() {
                return thirdRoomId;
            }

            public void setThirdRoomId(String thirdRoomId) {
                this.thirdRoomId = thirdRoomId;
            }
        }
    }
}
