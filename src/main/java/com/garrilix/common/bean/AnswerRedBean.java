/*
 * Pairs an int status with an int index; both are public, both start at 0, and the accessors read
 * and write them directly.
 */
package com.garrilix.common.bean;

public class AnswerRedBean {
    public int status;
    public int index;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
