/*
 * Holds a withdraw result made of a prepay string, risk and contact values, three tip strings, an
 * amount and an int txType, each with a plain getter and setter.
 */
package com.garrilix.common.bean;

public class UserWithdrawResultBean {
    public String prepay;
    /**
     * An int paired with risk_tips; the class gives no value a meaning.
     */
    public int risk;
    public String risk_tips;
    /**
     * An int despite its name, not a string like the other tips fields.
     */
    public int contact_tips;
    /**
     * Three separate tip strings; any of them may be null.
     */
    public String withdraw_tips;
    public String withdraw_tips1;
    public String withdraw_tips2;
    public double money;
    /**
     * Named in camel case unlike the other fields; its accessors follow the same plain pattern.
     */
    public int txType;

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public int getRisk() {
        return risk;
    }

    public void setRisk(int risk) {
        this.risk = risk;
    }

    public String getRisk_tips() {
        return risk_tips;
    }

    public void setRisk_tips(String risk_tips) {
        this.risk_tips = risk_tips;
    }

    public int getContact_tips() {
        return contact_tips;
    }

    public void setContact_tips(int contact_tips) {
        this.contact_tips = contact_tips;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }

    public String getWithdraw_tips1() {
        return withdraw_tips1;
    }

    public void setWithdraw_tips1(String withdraw_tips1) {
        this.withdraw_tips1 = withdraw_tips1;
    }

    public String getWithdraw_tips2() {
        return withdraw_tips2;
    }

    public void setWithdraw_tips2(String withdraw_tips2) {
        this.withdraw_tips2 = withdraw_tips2;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }
}
