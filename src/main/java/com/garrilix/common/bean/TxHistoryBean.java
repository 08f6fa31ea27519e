/*
 * Holds a list of entries whose money, title and time are all kept as strings; fields are public
 * and only getters exist, so values arrive by direct field assignment.
 */
package com.garrilix.common.bean;

import java.util.List;

public class TxHistoryBean {
    public List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        public String money;
        public String title;
        public String time;

        public String getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
