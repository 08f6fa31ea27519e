/*
 * Nests a Result type holding level_id, title and content, all as strings.
 */
package com.garrilix.common.bean;

public class ToolStartChallengeBean {
    public static class Result {
        /**
         * A String rather than an int, so "7" and "07" are different ids under equals.
         */
        public String level_id;
        public String title;
        public String content;

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
