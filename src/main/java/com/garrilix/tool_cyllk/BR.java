/*
 * Integer ids for this module's data-binding variables; a binding's setVariable compares the id it
 * is given with these constants, as ItemMineBindingImpl does with mineItem.
 */
package com.garrilix.tool_cyllk;

/**
 * Each value must match InnerBrLookup's key for that name; all = 0 is "_all".
 */
public class BR {
  public static final int _all = 0;

  /**
   * all and _all share 0, the id data binding uses for every property at once.
   */
  public static final int all = 0;

  public static final int callback = 1;

  public static final int click = 2;

  public static final int controller = 3;

  public static final int headUrl = 6;

  // Variable ids beyond this module's own lookup table.
  public static final int externalVariable13 = 13;

  public static final int externalVariable16 = 16;

  public static final int externalVariable20 = 20;

  public static final int externalVariable21 = 21;

  public static final int index = 7;

  public static final int isLogin = 8;

  public static final int fragment = 13;

  public static final int handler = 14;

  public static final int layoutState = 15;

  public static final int myInfo = 16;

  public static final int networkResource = 17;

  public static final int pageState = 18;

  public static final int presenter = 19;

  public static final int rankItem = 20;

  public static final int state = 21;

  public static final int stats = 22;

  public static final int viewModel = 23;

  /**
   * 25 is the id ItemMineBindingImpl.setVariable accepts and setMineItem reports through
   * notifyPropertyChanged.
   */
  public static final int idiom = 24;

  public static final int mineItem = 25;
}
