/*
 * Represents one key with an int id, an answer_str text and three booleans, hide, autoClick and
 * complete. All three booleans start false and change only through their setters or direct writes.
 */
package com.garrilix.common.bean;

public class ToolAnswerKeyBean {
    public int id;
    public String answer_str;
    /**
     * Separate from complete: setting one leaves the other unchanged, so a key can be both hidden
     * and complete.
     */
    public boolean hide;
    public boolean autoClick;
    public boolean complete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnswer_str() {
        return answer_str;
    }

    public void setAnswer_str(String answer_str) {
        this.answer_str = answer_str;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isAutoClick() {
        return autoClick;
    }

    public void setAutoClick(boolean autoClick) {
        this.autoClick = autoClick;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
