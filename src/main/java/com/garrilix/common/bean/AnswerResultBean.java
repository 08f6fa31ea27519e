/*
 * Carries the outcome of one answer: whether it was right, the user's question count, two
 * LevelBean values, a LiveBean, a start and end money tree rate, two message strings, and the
 * pass-red and winning-probability fields. Most fields have both a getter and a setter.
 * pass_red_step, pass_red_limited and winning_probability have getters only, so they are filled
 * only by writing the public fields directly. An unset int reads 0, an unset boolean reads false,
 * and an unset reference reads null.
 */
package com.garrilix.common.bean;

public class AnswerResultBean {
    public boolean right;
    public int user_question_num;
    /**
     * one and two are independent LevelBean references, and either may be null when unset.
     */
    public LevelBean one;
    public LevelBean two;
    public LiveBean user_live;
    /**
     * The start and end rates are stored separately, and nothing checks that start does not exceed
     * end.
     */
    public int money_tree_rate_start;
    public int money_tree_rate_end;
    public String levelMsg;
    public String withdraw_rule_msg;
    /** The level-pass cash red pack this answer earns (its step; 0: none), and whether it comes without a video. */
    public int pass_red_step;
    public boolean pass_red_limited;
    /** This answer brings the withdrawal-qualification (winning probability) result. */
    public boolean winning_probability;

    /**
     * Returns 0 when no step was written, which the field note treats as no pass red pack.
     */
    public int getPass_red_step() {
        return pass_red_step;
    }

    public boolean isPass_red_limited() {
        return pass_red_limited;
    }

    public boolean isWinning_probability() {
        return winning_probability;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public int getUser_question_num() {
        return user_question_num;
    }

    public void setUser_question_num(int user_question_num) {
        this.user_question_num = user_question_num;
    }

    public LevelBean getOne() {
        return one;
    }

    public void setOne(LevelBean one) {
        this.one = one;
    }

    public LevelBean getTwo() {
        return two;
    }

    public void setTwo(LevelBean two) {
        this.two = two;
    }

    public LiveBean getUser_live() {
        return user_live;
    }

    public void setUser_live(LiveBean user_live) {
        this.user_live = user_live;
    }

    public int getMoney_tree_rate_start() {
        return money_tree_rate_start;
    }

    public void setMoney_tree_rate_start(int money_tree_rate_start) {
        this.money_tree_rate_start = money_tree_rate_start;
    }

    public int getMoney_tree_rate_end() {
        return money_tree_rate_end;
    }

    public void setMoney_tree_rate_end(int money_tree_rate_end) {
        this.money_tree_rate_end = money_tree_rate_end;
    }

    public String getLevelMsg() {
        return levelMsg;
    }

    public void setLevelMsg(String levelMsg) {
        this.levelMsg = levelMsg;
    }

    public String getWithdraw_rule_msg() {
        return withdraw_rule_msg;
    }

    public void setWithdraw_rule_msg(String withdraw_rule_msg) {
        this.withdraw_rule_msg = withdraw_rule_msg;
    }
}
