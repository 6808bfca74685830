/*
 * Holds the parsed level answer: data carries the current level and experience as text, plus a
 * next object with the experience the next level needs. Only the values are kept; any progress
 * figure is worked out by the caller from experience and max.
 */
package com.obletor.uyees.beans;

/**
 * Answer of getUserLevel.
 */
public class MyLevelBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * VIP level, "0" to "17".
         */
        private String level;
        /**
         * Experience so far, integer text.
         */
        private String experience;
        /**
         * Null when the answer has no next object, so guard getNext() before calling getMax().
         */
        private NextBean next;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public NextBean getNext() {
            return next;
        }

        public void setNext(NextBean next) {
            this.next = next;
        }

        /**
         * The next level.
         */
        public static class NextBean {

            /**
             * Experience needed for it; may be empty at the top level.
             */
            private String max;

            /**
             * Integer.parseInt("") throws NumberFormatException, so test for null or empty before
             * parsing, e.g. at the top level where the value may be empty.
             */
            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }
        }
    }
}
