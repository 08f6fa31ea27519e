/*
 * Declares a public class with no fields or methods, so an instance carries no data.
 */
package com.garrilix.common.bean;

public class ExitLoginBean {
}
