/*
 * Carries levelName, userPic, user_uname and userId strings plus a list of ListBean rows, each
 * with text, notice and url strings and a hideDivider flag. It has the same shape as
 * ToolUserMvvmBean except that the name field is spelled user_uname, so code copying between the
 * two types must map that field by hand.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolUserPageBean {
    public String levelName;
    public String userPic;
    /**
     * Named with an underscore, unlike userPic and userId beside it; getUser_uname and
     * setUser_uname follow that spelling.
     */
    public String user_uname;
    public String userId;
    public List<ListBean> list;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUser_uname() {
        return user_uname;
    }

    public void setUser_uname(String user_uname) {
        this.user_uname = user_uname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        public String text;
        public String notice;
        public String url;
        /**
         * A primitive boolean, false for any row where setHideDivider(true) was never called.
         */
        public boolean hideDivider;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isHideDivider() {
            return hideDivider;
        }

        public void setHideDivider(boolean hideDivider) {
            this.hideDivider = hideDivider;
        }
    }
}
