/*
 * Wraps a list of AnswerRedBean entries; getList returns the stored list itself, not a copy.
 */
package com.garrilix.common.bean;

import java.util.List;

public class RedListBean {
    public List<AnswerRedBean> list;

    public List<AnswerRedBean> getList() {
        return list;
    }

    public void setList(List<AnswerRedBean> list) {
        this.list = list;
    }
}
