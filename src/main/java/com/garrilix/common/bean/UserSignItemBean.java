/*
 * Holds one day entry: a day number, two flags and two double amounts, each public and paired with
 * a getter and setter that only read or write that field.
 */
package com.garrilix.common.bean;

public class UserSignItemBean {
    public boolean is_today;
    public int day;
    /**
     * An int, unlike the boolean is_today, so callers test it by value; this class gives no value
     * a meaning.
     */
    public int is_signed;
    public double money;
    public double video_money;

    public boolean isIs_today() {
        return is_today;
    }

    public void setIs_today(boolean is_today) {
        this.is_today = is_today;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getVideo_money() {
        return video_money;
    }

    public void setVideo_money(double video_money) {
        this.video_money = video_money;
    }
}
