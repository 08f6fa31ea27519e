/*
 * Hosts GridsBean, which describes one grid cell: an id, an idiom string, completion and space
 * flags, a right-key string, and two boxed Boolean fields. The primitive flags default to false,
 * but isShowAnim and isSelect are boxed and start as null.
 */
package com.garrilix.common.bean;

public class IdiomCharsBean {
    public static class GridsBean {
        public int id;
        public String idiom;
        public boolean isComplete;
        /**
         * As a boxed Boolean this has three states: null, true and false. Unboxing a null into a
         * boolean throws NullPointerException.
         */
        public Boolean isShowAnim;
        public boolean isSpace;
        public String rightKey;
        /**
         * Follows the same three-state rule as isShowAnim; Boolean.TRUE.equals(getIsSelect())
         * treats null as false without unboxing.
         */
        public Boolean isSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdiom() {
            return idiom;
        }

        public void setIdiom(String idiom) {
            this.idiom = idiom;
        }

        /**
         * The getter for isComplete is named isIsComplete, while the boxed fields use get instead
         * of is.
         */
        public boolean isIsComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public Boolean getIsShowAnim() {
            return isShowAnim;
        }

        public void setIsShowAnim(Boolean isShowAnim) {
            this.isShowAnim = isShowAnim;
        }

        public boolean isIsSpace() {
            return isSpace;
        }

        public void setIsSpace(boolean isSpace) {
            this.isSpace = isSpace;
        }

        public String getRightKey() {
            return rightKey;
        }

        public void setRightKey(String rightKey) {
            this.rightKey = rightKey;
        }

        public Boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(Boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
