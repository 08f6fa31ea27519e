/*
 * Holds a task list of TaskItemBean entries plus two boxed Integer markers, is_new_1 and is_new_2.
 * The three-argument constructor stores its arguments as given, the list reference included, so
 * the caller and the bean share the list. The no-argument constructor leaves all three null. Each
 * TaskItemBean holds id, status and type as ints, plus msg, status_name and url as strings.
 */
package com.garrilix.common.bean;

import java.util.List;

public class NewGameTaskBean {
    public List<TaskItemBean> taskList;
    /**
     * These boxed Integers stay null when unset or when null is passed in, so code comparing them
     * with ints must check for null first.
     */
    public Integer is_new_1;
    public Integer is_new_2;

    public NewGameTaskBean() {
    }

    public NewGameTaskBean(List<TaskItemBean> taskList, Integer is_new_1, Integer is_new_2) {
        this.taskList = taskList;
        this.is_new_1 = is_new_1;
        this.is_new_2 = is_new_2;
    }

    public List<TaskItemBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskItemBean> taskList) {
        this.taskList = taskList;
    }

    public Integer getIs_new_1() {
        return is_new_1;
    }

    public void setIs_new_1(Integer is_new_1) {
        this.is_new_1 = is_new_1;
    }

    public Integer getIs_new_2() {
        return is_new_2;
    }

    public void setIs_new_2(Integer is_new_2) {
        this.is_new_2 = is_new_2;
    }

    /**
     * status is an int code and status_name a separate string, and nothing here keeps the two
     * consistent.
     */
    public static class TaskItemBean {
        public int id;
        public int status;
        public int type;
        public String msg;
        public String status_name;
        /**
         * url is stored as plain text, with no parsing or check.
         */
        public String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
