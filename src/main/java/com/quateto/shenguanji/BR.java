/*
 * Integer ids of binding variables; setVariable and property-change calls identify variables by
 * these ids.
 */
package com.quateto.shenguanji;

public class BR {
  public static final int _all = 0;

  public static final int vm = 12;

  public static final int handler = 14;

  public static final int viewModel = 23;

  public static final int clickHandler = 27;

  public static final int itemClick = 37;
}
