/*
 * Holds a list of UserSignItemBean entries and a finish flag, with plain accessors.
 */
package com.garrilix.common.bean;

import java.util.List;

public class UserSignPageBean {
    /**
     * Null until set; the getter returns this same list, so changes made through it show in the
     * bean.
     */
    public List<UserSignItemBean> daily_gold;
    public boolean signed_finish;

    public List<UserSignItemBean> getDaily_gold() {
        return daily_gold;
    }

    public void setDaily_gold(List<UserSignItemBean> daily_gold) {
        this.daily_gold = daily_gold;
    }

    public boolean isSigned_finish() {
        return signed_finish;
    }

    public void setSigned_finish(boolean signed_finish) {
        this.signed_finish = signed_finish;
    }
}
