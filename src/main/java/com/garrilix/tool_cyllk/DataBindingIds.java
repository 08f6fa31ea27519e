package com.garrilix.tool_cyllk;

/**
 * Each value must match InnerBrLookup's key for that name; all = 0 is "_all".
 */
public class DataBindingIds {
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
}
