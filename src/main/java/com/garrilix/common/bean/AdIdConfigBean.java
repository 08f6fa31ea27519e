/*
 * Holds a set of advertising placement ids under aid_list, one string per ad kind. Every field is
 * public and also reachable through a getter and setter; nothing checks the values, so an absent
 * id simply stays null.
 */
package com.garrilix.common.bean;

public class AdIdConfigBean {
    /**
     * Null until set, so reading an id needs a check on the list first.
     */
    public AidListBean aid_list;

    public AidListBean getAid_list() {
        return aid_list;
    }

    public void setAid_list(AidListBean aid_list) {
        this.aid_list = aid_list;
    }

    /**
     * Static, so it can be created on its own without an outer AdIdConfigBean.
     */
    public static class AidListBean {
        public String feed_id;
        public String cqp_hj_id;
        public String full_screen_id;
        public String splash_id;
        public String cqp_id;
        public String reward_id;

        public String getFeed_id() {
            return feed_id;
        }

        public void setFeed_id(String feed_id) {
            this.feed_id = feed_id;
        }

        public String getCqp_hj_id() {
            return cqp_hj_id;
        }

        public void setCqp_hj_id(String cqp_hj_id) {
            this.cqp_hj_id = cqp_hj_id;
        }

        public String getFull_screen_id() {
            return full_screen_id;
        }

        public void setFull_screen_id(String full_screen_id) {
            this.full_screen_id = full_screen_id;
        }

        public String getSplash_id() {
            return splash_id;
        }

        public void setSplash_id(String splash_id) {
            this.splash_id = splash_id;
        }

        public String getCqp_id() {
            return cqp_id;
        }

        public void setCqp_id(String cqp_id) {
            this.cqp_id = cqp_id;
        }

        public String getReward_id() {
            return reward_id;
        }

        public void setReward_id(String reward_id) {
            this.reward_id = reward_id;
        }
    }
}
