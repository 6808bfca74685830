package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of giftList: the gifts a viewer can send.
 */
public class GiftsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GiftBean> gift;

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        public static class GiftBean {

            private String id;
            private String name;
            /**
             * "1" is shown by the gift queue, "2" plays img as a full-width GIF.
             */
            private String type;
            /**
             * Price in gold beans, as integer text.
             */
            private String gold;
            /**
             * Small picture in the gift grid.
             */
            private String icon;
            /**
             * Animation URL; its file name is also the cache file name.
             */
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
