/*
 * Holds one snapshot of wallet data: a balance, two UserWalletItemBean groups, two binding flags,
 * display strings, a list of strings, a captcha flag and text pair, and an int status. Every field
 * is public and has a getter and setter that only read or write it, so nothing here validates or
 * derives a value. Object fields stay null and numbers and flags stay zero or false until
 * assigned.
 */
package com.garrilix.common.bean;

import java.util.List;

public class UserWalletBean {
    public double money;
    /**
     * Both withdraw groups share one type, so the same code can read either; each starts null.
     */
    public UserWalletItemBean normal_withdraw;
    public UserWalletItemBean level_withdraw;
    /**
     * The two binding flags are independent booleans and default to false.
     */
    public boolean bind_zfb;
    public boolean bind_wx;
    public String zfb_nick_name;
    public String uname;
    /**
     * Returned as stored, not copied; null unless assigned.
     */
    public List<String> tixian_list;
    public String withdraw_rule_url;
    public String zysm;
    /**
     * Paired with captcha_verify_out_text below; nothing here requires the text to be set when the
     * flag is true.
     */
    public boolean captcha_verify_out;
    public String captcha_verify_out_text;
    /**
     * An int whose values carry no meaning inside this class; it defaults to zero.
     */
    public int status;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public UserWalletItemBean getNormal_withdraw() {
        return normal_withdraw;
    }

    public void setNormal_withdraw(UserWalletItemBean normal_withdraw) {
        this.normal_withdraw = normal_withdraw;
    }

    public UserWalletItemBean getLevel_withdraw() {
        return level_withdraw;
    }

    public void setLevel_withdraw(UserWalletItemBean level_withdraw) {
        this.level_withdraw = level_withdraw;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public String getZfb_nick_name() {
        return zfb_nick_name;
    }

    public void setZfb_nick_name(String zfb_nick_name) {
        this.zfb_nick_name = zfb_nick_name;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public List<String> getTixian_list() {
        return tixian_list;
    }

    public void setTixian_list(List<String> tixian_list) {
        this.tixian_list = tixian_list;
    }

    public String getWithdraw_rule_url() {
        return withdraw_rule_url;
    }

    public void setWithdraw_rule_url(String withdraw_rule_url) {
        this.withdraw_rule_url = withdraw_rule_url;
    }

    public String getZysm() {
        return zysm;
    }

    public void setZysm(String zysm) {
        this.zysm = zysm;
    }

    public boolean isCaptcha_verify_out() {
        return captcha_verify_out;
    }

    public void setCaptcha_verify_out(boolean captcha_verify_out) {
        this.captcha_verify_out = captcha_verify_out;
    }

    public String getCaptcha_verify_out_text() {
        return captcha_verify_out_text;
    }

    public void setCaptcha_verify_out_text(String captcha_verify_out_text) {
        this.captcha_verify_out_text = captcha_verify_out_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
