/*
 * Holds one string named red; unlike RedPackageBean, the value is text, not a double.
 */
package com.garrilix.common.bean;

public class TaskDoneBean {
    public String red;

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }
}
