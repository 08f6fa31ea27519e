/*
 * Combines a LiveBean with two int fields, questions_num and cg_status, each exposed through a
 * getter and setter.
 */
package com.garrilix.common.bean;

public class ToolAnswerHomeBean {
    public LiveBean live;
    public int questions_num;
    /**
     * An int code that reads 0 when never set, so a 0 here cannot tell an unset value from a sent
     * zero.
     */
    public int cg_status;

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getQuestions_num() {
        return questions_num;
    }

    public void setQuestions_num(int questions_num) {
        this.questions_num = questions_num;
    }

    public int getCg_status() {
        return cg_status;
    }

    public void setCg_status(int cg_status) {
        this.cg_status = cg_status;
    }
}
