/*
 * Holds four strings, openid, unionid, nickname and headimgurl, each public with a getter and
 * setter that do no checks.
 */
package com.garrilix.common.bean;

public class WechatBean {
    public String openid;
    public String unionid;
    public String nickname;
    /**
     * Stored as given; nothing here checks that it is a well-formed address.
     */
    public String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
