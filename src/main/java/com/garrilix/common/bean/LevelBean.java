/*
 * Holds an int level, a level_title string and a min_img_url string, each behind a plain getter
 * and setter.
 */
package com.garrilix.common.bean;

public class LevelBean {
    /**
     * level defaults to 0 when unset, which cannot be told apart from an explicit 0.
     */
    public int level;
    public String level_title;
    public String min_img_url;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_title() {
        return level_title;
    }

    public void setLevel_title(String level_title) {
        this.level_title = level_title;
    }

    public String getMin_img_url() {
        return min_img_url;
    }

    public void setMin_img_url(String min_img_url) {
        this.min_img_url = min_img_url;
    }
}
