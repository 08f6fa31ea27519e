/*
 * Holds one answer key's text and its state flags as public fields, each with an accessor pair;
 * the primitive flags start false.
 */
package com.garrilix.common.bean;

public class AnswerKeyBean {
    public String answer_str;
    public boolean isComplete;
    public boolean isHide;
    public boolean isKeyEnable;
    /**
     * Boxed, unlike the other flags, so it is null when never set, and unboxing it into a boolean
     * then throws NullPointerException.
     */
    public Boolean isAutoClick;
    public boolean isShowGuide;

    public String getAnswer_str() {
        return answer_str;
    }

    public void setAnswer_str(String answer_str) {
        this.answer_str = answer_str;
    }

    /**
     * The doubled prefix means bean tools read this as a property named isComplete, not complete.
     */
    public boolean isIsComplete() {
        return isComplete;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public boolean isIsHide() {
        return isHide;
    }

    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isIsKeyEnable() {
        return isKeyEnable;
    }

    public void setIsKeyEnable(boolean isKeyEnable) {
        this.isKeyEnable = isKeyEnable;
    }

    public Boolean getIsAutoClick() {
        return isAutoClick;
    }

    public void setIsAutoClick(Boolean isAutoClick) {
        this.isAutoClick = isAutoClick;
    }

    public boolean isIsShowGuide() {
        return isShowGuide;
    }

    public void setIsShowGuide(boolean isShowGuide) {
        this.isShowGuide = isShowGuide;
    }
}
