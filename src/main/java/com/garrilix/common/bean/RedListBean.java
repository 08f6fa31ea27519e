package com.garrilix.common.bean;

import java.util.List;

public class RedListBean {
    public List<RedPackageBean> list;

    public List<RedPackageBean> getList() {
        return list;
    }

    public void setList(List<RedPackageBean> list) {
        this.list = list;
    }
}
