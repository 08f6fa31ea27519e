/*
 * Groups several values into one object: two strings, taskId and did, and three int codes,
 * showType, type and position, each with its own getter and setter.
 */
package com.garrilix.common.bean;

public class RewardVideoParam {
    public String taskId;
    public String did;
    /**
     * The three int fields read 0 and the two strings read null for any value no setter or direct
     * write has filled.
     */
    public int showType;
    public int type;
    public int position;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
