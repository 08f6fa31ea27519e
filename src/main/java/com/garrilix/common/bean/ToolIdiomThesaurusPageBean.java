/*
 * Defines two static nested types: a result holding a list of IdiomThesaurusList entries, and the
 * entry type itself, with two name strings, a select flag and an int cate_id.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolIdiomThesaurusPageBean {
    public static class IdiomThesaurusResultBean {
        public List<IdiomThesaurusList> list;

        public List<IdiomThesaurusList> getList() {
            return list;
        }

        public void setList(List<IdiomThesaurusList> list) {
            this.list = list;
        }
    }

    public static class IdiomThesaurusList {
        public String max_name;
        public String min_name;
        /**
         * A primitive boolean, false until setSelect(true) runs; each entry stores its own value,
         * so marking one entry leaves the others unchanged.
         */
        public boolean select;
        /**
         * An int id that reads 0 when not set.
         */
        public int cate_id;

        public String getMax_name() {
            return max_name;
        }

        public void setMax_name(String max_name) {
            this.max_name = max_name;
        }

        public String getMin_name() {
            return min_name;
        }

        public void setMin_name(String min_name) {
            this.min_name = min_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }
    }
}
