/*
 * Declares an empty type with an empty nested Result; neither holds any fields.
 */
package com.garrilix.common.bean;

public class AnswerSignInBean {
    public static class Result {
    }
}
