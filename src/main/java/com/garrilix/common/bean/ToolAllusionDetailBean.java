/*
 * Wraps a single One record made of eight strings: four separate word fields, a pinyin field, and
 * chu_cu, shiyi and d_gu. The outer bean adds no logic, and getOne returns the stored object, so
 * edits made through it show in the bean.
 */
package com.garrilix.common.bean;

public class ToolAllusionDetailBean {
    /**
     * Null until set, so a chained call like getOne().getWord1() throws NullPointerException on an
     * unset bean.
     */
    public One one;

    public One getOne() {
        return one;
    }

    public void setOne(One one) {
        this.one = one;
    }

    public static class One {
        /**
         * word1 to word4 are independent strings; nothing here joins them or checks that all four
         * are present.
         */
        public String word1;
        public String word2;
        public String word3;
        public String word4;
        public String pinyin;
        public String chu_cu;
        public String shiyi;
        public String d_gu;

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

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getChu_cu() {
            return chu_cu;
        }

        public void setChu_cu(String chu_cu) {
            this.chu_cu = chu_cu;
        }

        public String getShiyi() {
            return shiyi;
        }

        public void setShiyi(String shiyi) {
            this.shiyi = shiyi;
        }

        public String getD_gu() {
            return d_gu;
        }

        public void setD_gu(String d_gu) {
            this.d_gu = d_gu;
        }
    }
}
