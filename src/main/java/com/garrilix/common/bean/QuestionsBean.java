/*
 * Holds one question entry: an int number, the question text, a list of option strings, an answer
 * string and an explain string, all public fields read through getters.
 */
package com.garrilix.common.bean;

import java.util.List;

public class QuestionsBean {
    public int question_num;
    public String question;
    public List<String> options;
    public String answer;
    public String explain;

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplain() {
        return explain;
    }
}
