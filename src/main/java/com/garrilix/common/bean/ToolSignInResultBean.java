/*
 * Holds one money value as a string, null until setMoney runs.
 */
package com.garrilix.common.bean;

public class ToolSignInResultBean {
    public String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
