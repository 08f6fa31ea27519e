/*
 * Holds one page of cash-red data: a video red count, a list of per-day Sign_data entries, a day
 * count, two money values, two flags, a list of roll strings and a rule URL. The accessors store
 * and return references as given. So a list passed to setSign_data or setRoll_data is the same
 * list its getter returns, and later edits to that list show through.
 */
package com.garrilix.common.bean;

import java.util.List;

public class CashRedPageBean {
    public int video_red_num;
    /**
     * This is null until set, and a missing list is different from an empty one; iterating a null
     * list throws NullPointerException.
     */
    public List<Sign_data> sign_data;
    /**
     * The page-level use_day sits beside a use_day on each Sign_data, and this class keeps the two
     * independent.
     */
    public int use_day;
    /**
     * user_money is text while diff_money is a double, so comparing them means parsing user_money
     * first.
     */
    public String user_money;
    public double diff_money;
    public boolean is_apply_tx;
    public boolean is_first;
    public List<String> roll_data;
    public String guize_url;

    public int getVideo_red_num() {
        return video_red_num;
    }

    public void setVideo_red_num(int video_red_num) {
        this.video_red_num = video_red_num;
    }

    public List<Sign_data> getSign_data() {
        return sign_data;
    }

    public void setSign_data(List<Sign_data> sign_data) {
        this.sign_data = sign_data;
    }

    public int getUse_day() {
        return use_day;
    }

    public void setUse_day(int use_day) {
        this.use_day = use_day;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public double getDiff_money() {
        return diff_money;
    }

    public void setDiff_money(double diff_money) {
        this.diff_money = diff_money;
    }

    public boolean isIs_apply_tx() {
        return is_apply_tx;
    }

    public void setIs_apply_tx(boolean is_apply_tx) {
        this.is_apply_tx = is_apply_tx;
    }

    public boolean isIs_first() {
        return is_first;
    }

    public void setIs_first(boolean is_first) {
        this.is_first = is_first;
    }

    public List<String> getRoll_data() {
        return roll_data;
    }

    public void setRoll_data(List<String> roll_data) {
        this.roll_data = roll_data;
    }

    public String getGuize_url() {
        return guize_url;
    }

    public void setGuize_url(String guize_url) {
        this.guize_url = guize_url;
    }

    /**
     * Each entry describes one day: its use_day, whether it is signed, and whether it is today.
     * Nothing here enforces that only one entry has is_today set.
     */
    public static class Sign_data {
        public int use_day;
        public boolean is_sign;
        public boolean is_today;

        public int getUse_day() {
            return use_day;
        }

        public void setUse_day(int use_day) {
            this.use_day = use_day;
        }

        /**
         * The boolean getters in this nested class use the get prefix, unlike the is prefix used
         * in the outer class.
         */
        public boolean getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        public boolean getIs_today() {
            return is_today;
        }

        public void setIs_today(boolean is_today) {
            this.is_today = is_today;
        }
    }
}
