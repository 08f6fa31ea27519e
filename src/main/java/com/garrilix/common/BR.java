/*
 * Property ids for data binding; _all, id 0, stands for every property at once.
 */
package com.garrilix.common;

public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int resource = 10;

  public static final int errorMessage = 35;

  public static final int proxy = 36;
}
