/*
 * Nests a Result type holding is_collection as an int rather than a boolean, 0 when unset.
 */
package com.garrilix.common.bean;

public class ToolCollectIdiomBean {
    public static class Result {
        public int is_collection;

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }
    }
}
