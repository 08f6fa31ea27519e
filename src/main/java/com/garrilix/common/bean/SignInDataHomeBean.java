/*
 * Carries a list of DailyGold records in daily_gold, each holding is_today, is_signed and
 * jlsp_num.
 */
package com.garrilix.common.bean;

import java.util.List;

public class SignInDataHomeBean {
    public List<DailyGold> daily_gold;

    public List<DailyGold> getDaily_gold() {
        return daily_gold;
    }

    public void setDaily_gold(List<DailyGold> daily_gold) {
        this.daily_gold = daily_gold;
    }

    public static class DailyGold {
        /**
         * Boxed Boolean, so it stays null until set; unboxing a null value, as in if
         * (getIs_today()), throws NullPointerException.
         */
        public Boolean is_today;
        /**
         * An int rather than a boolean, so callers compare it against a number, and it reads 0
         * when unset.
         */
        public int is_signed;
        public int jlsp_num;

        public Boolean getIs_today() {
            return is_today;
        }

        public void setIs_today(Boolean is_today) {
            this.is_today = is_today;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }

        public int getJlsp_num() {
            return jlsp_num;
        }

        public void setJlsp_num(int jlsp_num) {
            this.jlsp_num = jlsp_num;
        }
    }
}
