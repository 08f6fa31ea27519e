/*
 * Describes one payment option: an int payType, a title, check and bind flags, two int icon values
 * and a nickName. The seven-argument constructor takes these in field order, and the no-argument
 * one leaves ints at 0, booleans false and strings null.
 */
package com.garrilix.common.bean;

public class PayItemBean {
    public int payType;
    public String title;
    /**
     * Setting check on one item does not touch any other PayItemBean, so keeping a single checked
     * option is up to the caller.
     */
    public boolean check;
    /**
     * icon and miniIcon are plain ints with no meaning fixed here, and they are stored and
     * returned unchanged.
     */
    public int icon;
    public int miniIcon;
    public boolean bind;
    public String nickName;

    public PayItemBean() {
    }

    public PayItemBean(int payType, String title, boolean check, int icon, int miniIcon, boolean bind, String nickName) {
        this.payType = payType;
        this.title = title;
        this.check = check;
        this.icon = icon;
        this.miniIcon = miniIcon;
        this.bind = bind;
        this.nickName = nickName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The boolean getters here use the get prefix, as in getCheck and getBind.
     */
    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getMiniIcon() {
        return miniIcon;
    }

    public void setMiniIcon(int miniIcon) {
        this.miniIcon = miniIcon;
    }

    public boolean getBind() {
        return bind;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
