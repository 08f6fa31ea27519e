/*
 * Wraps a list of task entries. Each ListBean holds id, type and status as ints, plus title,
 * describe and gold as strings. The outer accessors hand over the list reference unchanged, so the
 * caller and this bean share one list.
 */
package com.garrilix.common.bean;

import java.util.List;

public class GameTaskBean {
    /**
     * This is null until set, so callers must treat null separately from an empty list.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * type and status are plain ints with no valid values listed here, and gold is kept as a
     * String, so numeric use needs a parse.
     */
    public static class ListBean {
        public int id;
        public int type;
        public int status;
        public String title;
        public String describe;
        public String gold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
