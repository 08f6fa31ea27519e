/*
 * Carries four user strings, userPic, userUname, userId and levelName, plus a list of MyList rows.
 * Each MyList row holds text, notice and url strings and a hideDivider flag. Its fields mirror
 * ToolUserPageBean.ListBean, but the two types are distinct and cannot be assigned to each other.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolUserMvvmBean {
    public String userPic;
    public String userUname;
    public String userId;
    public String levelName;
    /**
     * Null until set; getList returns the same list reference, so rows added through it change
     * this bean.
     */
    public List<MyList> list;

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserUname() {
        return userUname;
    }

    public void setUserUname(String userUname) {
        this.userUname = userUname;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public List<MyList> getList() {
        return list;
    }

    public void setList(List<MyList> list) {
        this.list = list;
    }

    public static class MyList {
        public String text;
        public String notice;
        public String url;
        /**
         * A primitive boolean, so it reads false for any row where setHideDivider(true) was never
         * called; each row keeps its own value.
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
