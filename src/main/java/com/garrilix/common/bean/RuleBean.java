/*
 * Pairs a title string with a content string; both are public and also reached through getter and
 * setter pairs, and both are null until assigned.
 */
package com.garrilix.common.bean;

public class RuleBean {
    public String title;
    public String content;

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
}
