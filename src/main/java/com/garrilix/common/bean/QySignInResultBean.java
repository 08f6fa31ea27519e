/*
 * Outer holder for a nested static Result type that declares no fields.
 */
package com.garrilix.common.bean;

public class QySignInResultBean {
    public static class Result {
    }
}
