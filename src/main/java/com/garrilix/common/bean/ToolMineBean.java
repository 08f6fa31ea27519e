/*
 * Gathers a list of MineItem entries with a bind_wx flag, a user picture string, a user id string
 * and an int shou_chang. Each MineItem has an int id, two url strings, url and zx_url, and a text
 * string.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolMineBean {
    public List<MineItem> list;
    /**
     * Boxed Boolean, null until set; unboxing null, as in if (getBind_wx()), throws
     * NullPointerException, so callers check for null first.
     */
    public Boolean bind_wx;
    public String user_pic;
    /**
     * Kept as a String, so it is not parsed as a number here.
     */
    public String user_id;
    public int shou_chang;

    public List<MineItem> getList() {
        return list;
    }

    public void setList(List<MineItem> list) {
        this.list = list;
    }

    public Boolean getBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(Boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getShou_chang() {
        return shou_chang;
    }

    public void setShou_chang(int shou_chang) {
        this.shou_chang = shou_chang;
    }

    public static class MineItem {
        public int id;
        public String url;
        /**
         * A second url string stored apart from url; the two are set and read independently.
         */
        public String zx_url;
        public String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getZx_url() {
            return zx_url;
        }

        public void setZx_url(String zx_url) {
            this.zx_url = zx_url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
