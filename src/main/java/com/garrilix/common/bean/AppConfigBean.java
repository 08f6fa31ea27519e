/*
 * Holds an application configuration snapshot: mode and status integers, several URL strings, a
 * nested UserDataBean, and a set of feature switches, some typed int and some boolean. Each field
 * is public and has a matching accessor pair that neither validates nor converts values. So an
 * unset int reads 0, an unset boolean reads false, and an unset string or bean reads null. The
 * nested UserDataBean keeps an int flag named isNew and a money string.
 */
package com.garrilix.common.bean;

public class AppConfigBean {
    /**
     * The integer fields such as to_main_activity and app_status have no declared set of valid
     * values in this class, so any value passes through unchanged.
     */
    public int to_main_activity;
    public int app_status;
    /**
     * The URL is stored exactly as given; this class does no parsing and no null check on it.
     */
    public String app_stop_url;
    public UserDataBean user_data;
    /**
     * The switches mix types: videoTextTipsSwitch, ttClickSwitch, adXxlSwitch and taSdkSwitch are
     * ints read with get, while the boolean switches are read with is. Changing a switch's type
     * therefore also renames its accessor.
     */
    public int videoTextTipsSwitch;
    public boolean hongbaoyu_re_shouye;
    public int is_show_real;
    public boolean is_show_zfb_sign_in;
    public boolean is_show_wechat_sign_in;
    public boolean rta_is_tx;
    public boolean is_rta_target;
    public boolean zfb_rta_switch;
    public boolean storeKpSwitch;
    public boolean xxlKpSwitch;
    public int ttClickSwitch;
    public int adXxlSwitch;
    public int taSdkSwitch;
    public boolean renwu_cp;
    public boolean useTestAd;
    /**
     * is_guide is a String here, while GuideBean declares a field of the same name as an int, so
     * moving a value between the two needs an explicit conversion.
     */
    public String is_guide;
    /**
     * The key and value strings are two separate fields, and nothing here pairs or checks them.
     */
    public String liuliang_group_key;
    public String liuliang_group_value;
    public String user_agreement_url;
    public String conceal_url;

    public int getTo_main_activity() {
        return to_main_activity;
    }

    public void setTo_main_activity(int to_main_activity) {
        this.to_main_activity = to_main_activity;
    }

    public int getApp_status() {
        return app_status;
    }

    public void setApp_status(int app_status) {
        this.app_status = app_status;
    }

    public String getApp_stop_url() {
        return app_stop_url;
    }

    public void setApp_stop_url(String app_stop_url) {
        this.app_stop_url = app_stop_url;
    }

    /**
     * This accessor pair is named UserData while the field keeps the name user_data, unlike the
     * other accessors, which repeat their field name.
     */
    public UserDataBean getUserData() {
        return user_data;
    }

    public void setUserData(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public int getVideoTextTipsSwitch() {
        return videoTextTipsSwitch;
    }

    public void setVideoTextTipsSwitch(int videoTextTipsSwitch) {
        this.videoTextTipsSwitch = videoTextTipsSwitch;
    }

    public boolean isHongbaoyu_re_shouye() {
        return hongbaoyu_re_shouye;
    }

    public void setHongbaoyu_re_shouye(boolean hongbaoyu_re_shouye) {
        this.hongbaoyu_re_shouye = hongbaoyu_re_shouye;
    }

    public int getIs_show_real() {
        return is_show_real;
    }

    public void setIs_show_real(int is_show_real) {
        this.is_show_real = is_show_real;
    }

    /**
     * For boolean fields that already start with is_, the accessor adds a second prefix, giving
     * names such as isIs_show_zfb_sign_in.
     */
    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    public void setIs_show_wechat_sign_in(boolean is_show_wechat_sign_in) {
        this.is_show_wechat_sign_in = is_show_wechat_sign_in;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public void setZfb_rta_switch(boolean zfb_rta_switch) {
        this.zfb_rta_switch = zfb_rta_switch;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public void setStoreKpSwitch(boolean storeKpSwitch) {
        this.storeKpSwitch = storeKpSwitch;
    }

    public boolean isXxlKpSwitch() {
        return xxlKpSwitch;
    }

    public void setXxlKpSwitch(boolean xxlKpSwitch) {
        this.xxlKpSwitch = xxlKpSwitch;
    }

    public int getTtClickSwitch() {
        return ttClickSwitch;
    }

    public void setTtClickSwitch(int ttClickSwitch) {
        this.ttClickSwitch = ttClickSwitch;
    }

    public int getAdXxlSwitch() {
        return adXxlSwitch;
    }

    public void setAdXxlSwitch(int adXxlSwitch) {
        this.adXxlSwitch = adXxlSwitch;
    }

    public int getTaSdkSwitch() {
        return taSdkSwitch;
    }

    public void setTaSdkSwitch(int taSdkSwitch) {
        this.taSdkSwitch = taSdkSwitch;
    }

    public boolean isRenwu_cp() {
        return renwu_cp;
    }

    public void setRenwu_cp(boolean renwu_cp) {
        this.renwu_cp = renwu_cp;
    }

    public boolean isUseTestAd() {
        return useTestAd;
    }

    public void setUseTestAd(boolean useTestAd) {
        this.useTestAd = useTestAd;
    }

    public String getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(String is_guide) {
        this.is_guide = is_guide;
    }

    public String getLiuliang_group_key() {
        return liuliang_group_key;
    }

    public void setLiuliang_group_key(String liuliang_group_key) {
        this.liuliang_group_key = liuliang_group_key;
    }

    public String getLiuliang_group_value() {
        return liuliang_group_value;
    }

    public void setLiuliang_group_value(String liuliang_group_value) {
        this.liuliang_group_value = liuliang_group_value;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public void setUser_agreement_url(String user_agreement_url) {
        this.user_agreement_url = user_agreement_url;
    }

    public String getConceal_url() {
        return conceal_url;
    }

    public void setConceal_url(String conceal_url) {
        this.conceal_url = conceal_url;
    }

    /**
     * Declared static, so it can be created without an enclosing AppConfigBean instance.
     */
    public static class UserDataBean {
        public int isNew;
        /**
         * money is a String, not a number, so any arithmetic needs a parse, which can fail on
         * malformed text.
         */
        public String money;

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
