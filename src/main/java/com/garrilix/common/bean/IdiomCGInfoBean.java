/*
 * The outer class only hosts the static nested IdiomLevel, which holds a message string and two
 * ints, gkStatus and gkNum, through plain accessors.
 */
package com.garrilix.common.bean;

public class IdiomCGInfoBean {
    /**
     * Because it is static, IdiomLevel can be created on its own as new
     * IdiomCGInfoBean.IdiomLevel().
     */
    public static class IdiomLevel {
        public String withdraMsg;
        public int gkStatus;
        public int gkNum;

        public String getWithdraMsg() {
            return withdraMsg;
        }

        public void setWithdraMsg(String withdraMsg) {
            this.withdraMsg = withdraMsg;
        }

        public int getGkStatus() {
            return gkStatus;
        }

        public void setGkStatus(int gkStatus) {
            this.gkStatus = gkStatus;
        }

        public int getGkNum() {
            return gkNum;
        }

        public void setGkNum(int gkNum) {
            this.gkNum = gkNum;
        }
    }
}
