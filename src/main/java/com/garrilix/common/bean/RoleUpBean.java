/*
 * Holds an int level and a title string, exposed through getters only.
 */
package com.garrilix.common.bean;

public class RoleUpBean {
    public int level;
    public String title;

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }
}
