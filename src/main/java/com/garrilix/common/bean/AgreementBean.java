/*
 * Carries two strings, describe and info_guice, as public fields with plain accessors; both stay
 * null until set.
 */
package com.garrilix.common.bean;

public class AgreementBean {
    public String describe;
    public String info_guice;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getInfo_guice() {
        return info_guice;
    }

    public void setInfo_guice(String info_guice) {
        this.info_guice = info_guice;
    }
}
