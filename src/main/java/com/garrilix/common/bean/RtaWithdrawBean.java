package com.garrilix.common.bean;

/** The automatic Alipay payout of a targeted new user: the amount paid. */
public class RtaWithdrawBean {
    public String money;

    public String getMoney() {
        return money;
    }
}
