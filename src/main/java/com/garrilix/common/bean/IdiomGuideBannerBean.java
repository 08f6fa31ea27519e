/*
 * Pairs a title with a jsonSrcFile string, set through the two-argument constructor or the
 * setters; the no-argument constructor leaves both null.
 */
package com.garrilix.common.bean;

public class IdiomGuideBannerBean {
    public String title;
    /**
     * This is kept only as a string; no file is opened or checked here.
     */
    public String jsonSrcFile;

    public IdiomGuideBannerBean() {
    }

    public IdiomGuideBannerBean(String title, String jsonSrcFile) {
        this.title = title;
        this.jsonSrcFile = jsonSrcFile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJsonSrcFile() {
        return jsonSrcFile;
    }

    public void setJsonSrcFile(String jsonSrcFile) {
        this.jsonSrcFile = jsonSrcFile;
    }
}
