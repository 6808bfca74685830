/*
 * Carries one video's detail page: DataBean joins the video itself, a page of comments, the
 * viewer's favourite and like flags and a gift count. Flags and counts are all text, so callers
 * compare against "true" or parse numbers themselves. Each comment carries its author, content and
 * a nested creation time whose millisecond text is parsed only for display.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of getVideoDetail (the callback receives the parsed data).
 */
public class VideoDetailBean {

    public static class DataBean {

        /**
         * Null when the answer has no video object; the other fields are read independently of it.
         */
        private VideoBean video;
        /**
         * One page of comments.
         */
        private List<VideoCommentsBean> videoComments;
        /**
         * "true" or "false".
         */
        private String ifFavorite;
        /**
         * "true" or "false".
         */
        private String ifLike;
        /**
         * Gift total as text; parse it before any arithmetic, and expect null when the key is
         * absent.
         */
        private String giftCount;

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public List<VideoCommentsBean> getVideoComments() {
            return videoComments;
        }

        public void setVideoComments(List<VideoCommentsBean> videoComments) {
            this.videoComments = videoComments;
        }

        public String getIfFavorite() {
            return ifFavorite;
        }

        public void setIfFavorite(String ifFavorite) {
            this.ifFavorite = ifFavorite;
        }

        public String getIfLike() {
            return ifLike;
        }

        public void setIfLike(String ifLike) {
            this.ifLike = ifLike;
        }

        /**
         * Returned as sent, with no parsing or default value.
         */
        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        /**
         * The video record; every field is text, including viewTimes and likeTimes, so a count
         * changed on screen must be parsed, changed and written back as a string.
         */
        public static class VideoBean {

            private String id;
            private String userId;
            /**
             * Kept as sent; its values are not checked here.
             */
            private String type;
            private String title;
            private String describ;
            private String url;
            /**
             * Count as text, e.g. "120": adding one means parsing to 120, incrementing to 121 and
             * storing "121".
             */
            private String viewTimes;
            private String likeTimes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescrib() {
                return describ;
            }

            public void setDescrib(String describ) {
                this.describ = describ;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getViewTimes() {
                return viewTimes;
            }

            public void setViewTimes(String viewTimes) {
                this.viewTimes = viewTimes;
            }

            public String getLikeTimes() {
                return likeTimes;
            }

            public void setLikeTimes(String likeTimes) {
                this.likeTimes = likeTimes;
            }
        }

        /**
         * One comment row with the commenter's nick and avatar text and the comment body;
         * createTime may be null when the answer omits it.
         */
        public static class VideoCommentsBean {

            private String userNick;
            private String userThumb;
            private String content;
            /**
             * An object wrapper around the time, mirroring the server's date shape, instead of a
             * bare string.
             */
            private CreateTimeBean createTime;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public CreateTimeBean getCreateTime() {
                return createTime;
            }

            public void setCreateTime(CreateTimeBean createTime) {
                this.createTime = createTime;
            }

            /**
             * Time of the comment as the server serialises a date object.
             */
            public static class CreateTimeBean {

                /**
                 * Milliseconds since the epoch, as text (BackLiveChatAdapter parses it; unparseable
                 * text counts as 0).
                 */
                private String time;

                /**
                 * Returns the raw text, e.g. "1500000000000"; parsing is left to the reader.
                 */
                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
