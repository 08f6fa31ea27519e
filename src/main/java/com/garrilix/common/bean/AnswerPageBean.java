/*
 * Holds one answer page's state: a count, a withdrawal limit stored as a double, and a nested
 * LiveBean. Each field is public and also has a plain getter and setter that store values without
 * checks.
 */
package com.garrilix.common.bean;

public class AnswerPageBean {
    public int remove_red_num;
    public double withdrawalLimit;
    /**
     * This stays null until it is set, so a caller reading through getLive must handle a missing
     * LiveBean.
     */
    public LiveBean live;

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public double getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public void setWithdrawalLimit(double withdrawalLimit) {
        this.withdrawalLimit = withdrawalLimit;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }
}
