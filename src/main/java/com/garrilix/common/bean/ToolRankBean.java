/*
 * Pairs one My_info record with a list of RankItemBean entries in level_list. My_info carries an
 * int questions_num and three strings, my_pm_num, uname and pic; each RankItemBean carries pic,
 * uname and guan strings.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolRankBean {
    public My_info my_info;
    /**
     * Holds entries in the order given, since nothing here sorts them.
     */
    public List<RankItemBean> level_list;

    public My_info getMy_info() {
        return my_info;
    }

    public void setMy_info(My_info my_info) {
        this.my_info = my_info;
    }

    public List<RankItemBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<RankItemBean> level_list) {
        this.level_list = level_list;
    }

    public static class My_info {
        public int questions_num;
        /**
         * Held as a String, not an int, so a numeric comparison needs parsing:
         * Integer.parseInt("12") gives 12, while non-numeric text throws NumberFormatException.
         */
        public String my_pm_num;
        public String uname;
        public String pic;

        public int getQuestions_num() {
            return questions_num;
        }

        public void setQuestions_num(int questions_num) {
            this.questions_num = questions_num;
        }

        public String getMy_pm_num() {
            return my_pm_num;
        }

        public void setMy_pm_num(String my_pm_num) {
            this.my_pm_num = my_pm_num;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    public static class RankItemBean {
        public String pic;
        public String uname;
        /**
         * Also a String, so ordering entries by it as text puts "10" before "9".
         */
        public String guan;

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
    }
}
