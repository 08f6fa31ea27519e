/*
 * Holds a lives count, next_live_time as an int, a free_power_num count, and a
 * free_power_num_admin string. AnswerPageBean, AnswerResultBean, HomePageBean and
 * QuestionIdiomBean each embed it by reference.
 */
package com.garrilix.common.bean;

public class LiveBean {
    public int lives;
    /**
     * This is a plain int with no unit fixed in this class, and it passes through unchanged.
     */
    public int next_live_time;
    public int free_power_num;
    /**
     * This is a String while free_power_num is an int, and the class does nothing to keep the two
     * in step.
     */
    public String free_power_num_admin;

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public void setNext_live_time(int next_live_time) {
        this.next_live_time = next_live_time;
    }

    public int getFree_power_num() {
        return free_power_num;
    }

    public void setFree_power_num(int free_power_num) {
        this.free_power_num = free_power_num;
    }

    public String getFree_power_num_admin() {
        return free_power_num_admin;
    }

    public void setFree_power_num_admin(String free_power_num_admin) {
        this.free_power_num_admin = free_power_num_admin;
    }
}
