/*
 * Wraps a list of ToolSubjectItemBean entries; getList returns the stored list itself.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolSubjectPageBean {
    public List<ToolSubjectItemBean> list;

    public List<ToolSubjectItemBean> getList() {
        return list;
    }

    public void setList(List<ToolSubjectItemBean> list) {
        this.list = list;
    }
}
