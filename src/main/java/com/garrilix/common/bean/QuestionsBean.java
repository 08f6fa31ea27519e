package com.garrilix.common.bean;

public class QuestionsBean {
    public int question_num;

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }
}
