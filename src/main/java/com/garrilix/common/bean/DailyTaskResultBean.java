/*
 * Both the outer class and its static nested Result class are empty, so neither holds any data.
 */
package com.garrilix.common.bean;

public class DailyTaskResultBean {
    public static class Result {
    }
}
