/*
 * Holds a gold amount as a String together with a message string; both read null until set.
 */
package com.garrilix.common.bean;

public class GoldBean {
    public String gold;
    public String msg;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
