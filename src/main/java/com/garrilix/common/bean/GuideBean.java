/*
 * Holds one int is_guide that is 0 until set, unlike the String field of the same name in
 * AppConfigBean.
 */
package com.garrilix.common.bean;

public class GuideBean {
    public int is_guide;

    public int getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(int is_guide) {
        this.is_guide = is_guide;
    }
}
