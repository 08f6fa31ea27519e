package com.garrilix.common.bean;

import java.util.List;

/**
 * Groups three static nested types around one record, ToolStartIdiomsBean, which holds ten
 * strings: four word fields, pinyin, shiyi, thesaurus, antonym, name and right.
 * ToolStartIdiomsResult wraps a list of these records, while ToolStudyIdiomResult holds exactly
 * one record in a field that is also named list.
 */
public class ToolStartIdioms {
    /**
     * Every field is a String and starts null; word1 to word4 are stored separately and are not
     * joined here.
     */
    public static class ToolStartIdiomsBean {
        public String word1;
        public String word2;
        public String word3;
        public String word4;
        public String pinyin;
        public String shiyi;
        public String thesaurus;
        public String antonym;
        public String name;
        /**
         * right is text, so comparing it, as in right.equals(word1), is an exact match, and the
         * call throws NullPointerException if right is null.
         */
        public String right;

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

        public String getShiyi() {
            return shiyi;
        }

        public void setShiyi(String shiyi) {
            this.shiyi = shiyi;
        }

        public String getThesaurus() {
            return thesaurus;
        }

        public void setThesaurus(String thesaurus) {
            this.thesaurus = thesaurus;
        }

        public String getAntonym() {
            return antonym;
        }

        public void setAntonym(String antonym) {
            this.antonym = antonym;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }

    public static class ToolStartIdiomsResult {
        /**
         * Null until set; getList hands back the stored list itself.
         */
        public List<ToolStartIdiomsBean> list;

        public List<ToolStartIdiomsBean> getList() {
            return list;
        }

        public void setList(List<ToolStartIdiomsBean> list) {
            this.list = list;
        }
    }

    public static class ToolStudyIdiomResult {
        /**
         * Despite its name, this field is a single ToolStartIdiomsBean, not a List, so getList()
         * returns one record or null.
         */
        public ToolStartIdiomsBean list;

        public ToolStartIdiomsBean getList() {
            return list;
        }

        public void setList(ToolStartIdiomsBean list) {
            this.list = list;
        }
    }
}
