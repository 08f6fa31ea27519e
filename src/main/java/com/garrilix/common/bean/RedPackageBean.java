/*
 * Holds a single double amount named red, 0.0 until set.
 */
package com.garrilix.common.bean;

public class RedPackageBean {
    public double red;

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }
}
