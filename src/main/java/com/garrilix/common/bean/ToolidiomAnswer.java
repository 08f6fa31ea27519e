/*
 * Defines two record shapes built from four word strings, a right string and a String[]
 * answer_str. ToolAndwerIdiomsBean adds an int idiom_id, while ToolDistinguishResult wraps one
 * ToolDistinguishBean, which has no id, in a field named list.
 */
package com.garrilix.common.bean;

public class ToolidiomAnswer {
    public static class ToolAndwerIdiomsBean {
        /**
         * A primitive int that reads 0 when never set.
         */
        public int idiom_id;
        public String word1;
        public String word2;
        public String word3;
        public String word4;
        /**
         * Stored as text next to the four words; nothing here checks it against them or against
         * answer_str.
         */
        public String right;
        /**
         * An array rather than a List, so its length is fixed once set; the getter returns the
         * same array, so writing answer_str[0] through it changes this bean.
         */
        public String[] answer_str;

        public int getIdiom_id() {
            return idiom_id;
        }

        public void setIdiom_id(int idiom_id) {
            this.idiom_id = idiom_id;
        }

        public String getWord1() {
            return word1;
        }

        public void setWord1(String word1) {
            this.word1 = word1;
        }

        public String getWord2() {
            return word2;
        }

        public void setWord2(String word2) {
            this.word2 = word2;
        }

        public String getWord3() {
            return word3;
        }

        public void setWord3(String word3) {
            this.word3 = word3;
        }

        public String getWord4() {
            return word4;
        }

        public void setWord4(String word4) {
            this.word4 = word4;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public String[] getAnswer_str() {
            return answer_str;
        }

        public void setAnswer_str(String[] answer_str) {
            this.answer_str = answer_str;
        }
    }

    public static class ToolDistinguishResult {
        /**
         * Despite the name, this holds one ToolDistinguishBean, not a collection, so getList()
         * returns a single object or null.
         */
        public ToolDistinguishBean list;

        public ToolDistinguishBean getList() {
            return list;
        }

        public void setList(ToolDistinguishBean list) {
            this.list = list;
        }

        /**
         * Its fields match ToolAndwerIdiomsBean without idiom_id, yet the two types are unrelated
         * and cannot be assigned to each other.
         */
        public static class ToolDistinguishBean {
            public String word1;
            public String word2;
            public String word3;
            public String word4;
            public String right;
            /**
             * Same array rules as above: fixed length, null by default, and the getter returns the
             * stored array itself.
             */
            public String[] answer_str;

            public String getWord1() {
                return word1;
            }

            public void setWord1(String word1) {
                this.word1 = word1;
            }

            public String getWord2() {
                return word2;
            }

            public void setWord2(String word2) {
                this.word2 = word2;
            }

            public String getWord3() {
                return word3;
            }

            public void setWord3(String word3) {
                this.word3 = word3;
            }

            public String getWord4() {
                return word4;
            }

            public void setWord4(String word4) {
                this.word4 = word4;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public String[] getAnswer_str() {
                return answer_str;
            }

            public void setAnswer_str(String[] answer_str) {
                this.answer_str = answer_str;
            }
        }
    }
}
