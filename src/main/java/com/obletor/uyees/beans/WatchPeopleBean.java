/*
 * Holds a room's viewer list: data wraps list, and each ListBean gives one viewer's id and avatar
 * as text. WatchRobotBean reuses this exact shape for robot viewers.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of getViewList: the viewers of a room.
 */
public class WatchPeopleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the answer has no list key; an empty array parses to an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String thumb;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
