/*
 * Holds home page data: the user's id and name, money as text, gold as an int, a LiveBean, and
 * several URL strings. Only getters are declared, so values get in by writing the public fields
 * directly.
 */
package com.garrilix.common.bean;

public class HomePageBean {
    public String uid;
    public String uname;
    public String money;
    public int gold;
    public LiveBean live;
    public String destroy_url;
    public String rule_url;
    public String hby_url;
    /**
     * is_night_open is a String rather than a boolean, so any check on it has to compare text.
     */
    public String is_night_open;

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getMoney() {
        return money;
    }

    public int getGold() {
        return gold;
    }

    public LiveBean getLive() {
        return live;
    }

    public String getDestroy_url() {
        return destroy_url;
    }

    public String getRule_url() {
        return rule_url;
    }

    public String getHby_url() {
        return hby_url;
    }

    public String getIs_night_open() {
        return is_night_open;
    }
}
