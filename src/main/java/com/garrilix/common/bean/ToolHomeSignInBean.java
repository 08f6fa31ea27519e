/*
 * Extends AnswerSignInBean.Result, so it carries the parent's members plus a daily_gold list of
 * ToolDailyGold entries.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolHomeSignInBean extends AnswerSignInBean.Result {
    public List<ToolDailyGold> daily_gold;

    public List<ToolDailyGold> getDaily_gold() {
        return daily_gold;
    }

    public void setDaily_gold(List<ToolDailyGold> daily_gold) {
        this.daily_gold = daily_gold;
    }

    /**
     * One day's entry: today and is_signed are ints rather than booleans, day is an int and
     * money_title is a string, and every int reads 0 when unset.
     */
    public static class ToolDailyGold {
        public int today;
        public int is_signed;
        public int day;
        /**
         * Kept as text, so no numeric parsing happens in this type.
         */
        public String money_title;

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getMoney_title() {
            return money_title;
        }

        public void setMoney_title(String money_title) {
            this.money_title = money_title;
        }
    }
}
