/*
 * Holds two rankings side by side: level_list and gold_list hold RankItemBean rows, and
 * level_user_rank and user_gold_rank each hold a single row. Each RankItemBean keeps pic, uname,
 * guan and gold all as strings, so sorting or comparing by gold as a number needs a parse.
 */
package com.garrilix.common.bean;

import java.util.List;

public class NewRankBean {
    /**
     * The single-row fields are separate objects from the lists, and nothing requires them to
     * appear in level_list or gold_list.
     */
    public RankItemBean level_user_rank;
    public RankItemBean user_gold_rank;
    /**
     * The lists are stored by reference and stay null until set.
     */
    public List<RankItemBean> level_list;
    public List<RankItemBean> gold_list;

    public RankItemBean getLevel_user_rank() {
        return level_user_rank;
    }

    public void setLevel_user_rank(RankItemBean level_user_rank) {
        this.level_user_rank = level_user_rank;
    }

    public RankItemBean getUser_gold_rank() {
        return user_gold_rank;
    }

    public void setUser_gold_rank(RankItemBean user_gold_rank) {
        this.user_gold_rank = user_gold_rank;
    }

    public List<RankItemBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<RankItemBean> level_list) {
        this.level_list = level_list;
    }

    public List<RankItemBean> getGold_list() {
        return gold_list;
    }

    public void setGold_list(List<RankItemBean> gold_list) {
        this.gold_list = gold_list;
    }

    public static class RankItemBean {
        public String pic;
        public String uname;
        public String guan;
        public String gold;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getGuan() {
            return guan;
        }

        public void setGuan(String guan) {
            this.guan = guan;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
