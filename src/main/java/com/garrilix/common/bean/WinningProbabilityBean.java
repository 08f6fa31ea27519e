/*
 * Holds a flag string, a double amount and an int x_time, each with a plain getter and setter.
 */
package com.garrilix.common.bean;

public class WinningProbabilityBean {
    public String flag;
    public double money;
    /**
     * Defaults to zero; no range is enforced on it or on x_time.
     */
    public int x_time;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getX_time() {
        return x_time;
    }

    public void setX_time(int x_time) {
        this.x_time = x_time;
    }
}
