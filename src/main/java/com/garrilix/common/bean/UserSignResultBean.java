/*
 * Holds one double amount with a plain getter and setter.
 */
package com.garrilix.common.bean;

public class UserSignResultBean {
    public double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
