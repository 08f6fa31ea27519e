/*
 * Wraps a single Data object holding six strings: a package name, an image url, an activity url,
 * an extra title and two report urls, one for exposure and one for click. Each field has its own
 * getter and setter.
 */
package com.garrilix.common.bean;

public class TAAdBean {
    /**
     * Null until setData runs, so a chained call such as getData().getImageUrl() throws
     * NullPointerException on an unset bean.
     */
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Plain string holder; every field starts null and each getter returns the stored reference
     * unchanged.
     */
    public static class Data {
        public String packageName;
        public String imageUrl;
        /**
         * The exposure and click report urls are kept as separate fields, so setting one leaves
         * the other null.
         */
        public String reportExposureUrl;
        public String activityUrl;
        public String extTitle;
        public String reportClickUrl;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public void setReportExposureUrl(String reportExposureUrl) {
            this.reportExposureUrl = reportExposureUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public void setExtTitle(String extTitle) {
            this.extTitle = extTitle;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }

        public void setReportClickUrl(String reportClickUrl) {
            this.reportClickUrl = reportClickUrl;
        }
    }
}
