/*
 * Holds one lottery result as three int fields and a nested JpData of three strings, all public
 * with accessors; ints default to 0 and jp_data to null when unset.
 */
package com.garrilix.common.bean;

public class AnswerLotteryResultBean {
    public int jp_pos;
    public int is_double;
    public int energy;
    public JpData jp_data;

    public int getJp_pos() {
        return jp_pos;
    }

    public void setJp_pos(int jp_pos) {
        this.jp_pos = jp_pos;
    }

    /**
     * Shares the field's name and returns the raw int; no conversion to boolean happens here.
     */
    public int is_double() {
        return is_double;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public JpData getJp_data() {
        return jp_data;
    }

    public void setJp_data(JpData jp_data) {
        this.jp_data = jp_data;
    }

    /**
     * Static, so an instance exists independently of any outer result.
     */
    public static class JpData {
        public String jl_str;
        /**
         * Kept as text, so amounts are not parsed or rounded in this class.
         */
        public String user_money;
        public String withdraw_tips;

        public String getJl_str() {
            return jl_str;
        }

        public void setJl_str(String jl_str) {
            this.jl_str = jl_str;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getWithdraw_tips() {
            return withdraw_tips;
        }

        public void setWithdraw_tips(String withdraw_tips) {
            this.withdraw_tips = withdraw_tips;
        }
    }
}
