/*
 * Holds one boolean is_target flag, false by default, read through isIs_target.
 */
package com.garrilix.common.bean;

public class RtaIsTargetBean {
    public boolean is_target;

    public boolean isIs_target() {
        return is_target;
    }

    public void setIs_target(boolean is_target) {
        this.is_target = is_target;
    }
}
