/*
 * Holds a list of Item entries, each made of an int id, a url string and a hasUpdate flag.
 */
package com.garrilix.common.bean;

import java.util.List;

public class SetupBean {
    /**
     * Null until setLists runs or the field is assigned; getLists then returns that same list
     * reference.
     */
    public List<Item> lists;

    public List<Item> getLists() {
        return lists;
    }

    public void setLists(List<Item> lists) {
        this.lists = lists;
    }

    /**
     * One list entry; hasUpdate is a primitive boolean, so it reads false unless set, and id reads
     * 0.
     */
    public static class Item {
        public int id;
        public String url;
        public boolean hasUpdate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isHasUpdate() {
            return hasUpdate;
        }

        public void setHasUpdate(boolean hasUpdate) {
            this.hasUpdate = hasUpdate;
        }
    }
}
