/*
 * Holds a question page payload: a LiveBean, a count, a withdrawal limit, a UserProfileBean, a
 * QuestionsBean and a next_ad_num count, each behind a plain getter and setter. The nested bean
 * references start as null, so callers must check them before reading through them.
 */
package com.garrilix.common.bean;

public class QuestionIdiomBean {
    public LiveBean live;
    public int remove_red_num;
    /**
     * This field is named withdrawal_limit here but withdrawalLimit in AnswerPageBean, so copying
     * between the two beans must map the names explicitly.
     */
    public double withdrawal_limit;
    public UserProfileBean user_profile;
    public QuestionsBean questions;
    public int next_ad_num;

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public double getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public void setWithdrawal_limit(double withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(UserProfileBean user_profile) {
        this.user_profile = user_profile;
    }

    public QuestionsBean getQuestions() {
        return questions;
    }

    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public int getNext_ad_num() {
        return next_ad_num;
    }

    public void setNext_ad_num(int next_ad_num) {
        this.next_ad_num = next_ad_num;
    }
}
