/*
 * Holds r_list, a list of DgBean entries, each carrying an int id, four word strings, pinyin and
 * two more strings, d_gu and chu_cu. DgItemBean is a separate word-and-pinyin pair nested here; no
 * field in this file refers to it, so it is built and used on its own. All fields are public with
 * plain accessors and no checks.
 */
package com.garrilix.common.bean.toolLLK;

import java.util.List;

public class LLKToolDgBean {
    /**
     * Null until set; the getter returns this same list.
     */
    public List<DgBean> r_list;

    public List<DgBean> getR_list() {
        return r_list;
    }

    public void setR_list(List<DgBean> r_list) {
        this.r_list = r_list;
    }

    public static class DgBean {
        /**
         * A primitive int, so an id never assigned reads as zero rather than null.
         */
        public int id;
        /**
         * Four separate word fields rather than a list; code that needs them in order reads word1
         * to word4 itself.
         */
        public String word1;
        public String word2;
        public String word3;
        public String word4;
        public String pinyin;
        public String d_gu;
        public String chu_cu;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getD_gu() {
            return d_gu;
        }

        public void setD_gu(String d_gu) {
            this.d_gu = d_gu;
        }

        public String getChu_cu() {
            return chu_cu;
        }

        public void setChu_cu(String chu_cu) {
            this.chu_cu = chu_cu;
        }
    }

    /**
     * Not referenced by DgBean or r_list; its pinyin field is independent of DgBean's.
     */
    public static class DgItemBean {
        public String word;
        public String pinyin;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
