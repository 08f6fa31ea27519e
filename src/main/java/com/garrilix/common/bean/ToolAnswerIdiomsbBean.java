/*
 * Holds one boolean flag, false by default, read through getFlag.
 */
package com.garrilix.common.bean;

public class ToolAnswerIdiomsbBean {
    public boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
