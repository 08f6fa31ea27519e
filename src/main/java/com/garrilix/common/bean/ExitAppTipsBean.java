/*
 * Carries a title, a content string and the boolean is_hige, each behind a plain accessor pair;
 * unset strings read null and the flag reads false.
 */
package com.garrilix.common.bean;

public class ExitAppTipsBean {
    public String title;
    public String content;
    public boolean is_hige;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_hige() {
        return is_hige;
    }

    public void setIs_hige(boolean is_hige) {
        this.is_hige = is_hige;
    }
}
