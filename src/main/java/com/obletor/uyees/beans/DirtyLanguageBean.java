package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of swearwordList (kept as raw JSON by the login screen): words a chat message must not
 * contain.
 */
public class DirtyLanguageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SwearwordBean> swearword;

        public List<SwearwordBean> getSwearword() {
            return swearword;
        }

        public void setSwearword(List<SwearwordBean> swearword) {
            this.swearword = swearword;
        }

        public static class SwearwordBean {

            /**
             * The blocked word.
             */
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
