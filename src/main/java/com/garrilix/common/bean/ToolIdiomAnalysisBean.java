/*
 * Nests a Result type whose single info field holds one IdiomItem, null until set.
 */
package com.garrilix.common.bean;

public class ToolIdiomAnalysisBean {
    public static class Result {
        public IdiomItem info;

        public IdiomItem getInfo() {
            return info;
        }

        public void setInfo(IdiomItem info) {
            this.info = info;
        }
    }
}
