/*
 * Holds a double amount and an up_type string, each public with a plain getter and setter; nothing
 * ties the two together.
 */
package com.garrilix.common.bean;

public class UserUpgradeBean {
    public double money;
    public String up_type;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getUp_type() {
        return up_type;
    }

    public void setUp_type(String up_type) {
        this.up_type = up_type;
    }
}
