/*
 * Describes one exam page: a picture, a level name, a TongJiBean with all and right counts, and a
 * list of LevelListBean entries. The nested types are static, so they can be built without an
 * outer instance, and the outer bean links them through tong_ji and level_list.
 */
package com.garrilix.common.bean;

import java.util.List;

public class ToolAdvExamBean {
    public String pic;
    public String level_name;
    public TongJiBean tong_ji;
    public List<LevelListBean> level_list;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public TongJiBean getTong_ji() {
        return tong_ji;
    }

    public void setTong_ji(TongJiBean tong_ji) {
        this.tong_ji = tong_ji;
    }

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<LevelListBean> level_list) {
        this.level_list = level_list;
    }

    /**
     * Two int counters, all and right, both 0 until set. A ratio from them must guard against all
     * being 0, since int division by zero throws ArithmeticException; with 3 right of 4 all,
     * integer division gives 0, while 3.0 / 4 gives 0.75.
     */
    public static class TongJiBean {
        public int all;
        public int right;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }
    }

    /**
     * One level entry with an image, two name strings and two booleans, level_now and flag, both
     * false by default.
     */
    public static class LevelListBean {
        public String img;
        public String max_name;
        public String min_name;
        public boolean level_now;
        public boolean flag;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMax_name() {
            return max_name;
        }

        public void setMax_name(String max_name) {
            this.max_name = max_name;
        }

        public String getMin_name() {
            return min_name;
        }

        public void setMin_name(String min_name) {
            this.min_name = min_name;
        }

        public boolean isLevel_now() {
            return level_now;
        }

        public void setLevel_now(boolean level_now) {
            this.level_now = level_now;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
