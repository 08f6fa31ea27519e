/*
 * Holds a single int count, 0 until setCount runs.
 */
package com.garrilix.common.bean;

public class ToolDeleteIdiomResultBean {
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
