/*
 * Holds an int status and an int increas_nums, both 0 until set, each with direct accessors.
 */
package com.garrilix.common.bean;

public class LiveInfoBean {
    public int status;
    public int increas_nums;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIncreas_nums() {
        return increas_nums;
    }

    public void setIncreas_nums(int increas_nums) {
        this.increas_nums = increas_nums;
    }
}
