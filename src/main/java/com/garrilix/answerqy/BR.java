/*
 * Holds the integer ids that name bindable variables; the binding classes compare an incoming id
 * against these in setVariable to route a value to its setter, such as handler for the login
 * dialog.
 */
package com.garrilix.answerqy;

public class BR {
  public static final int _all = 0;

  public static final int click = 2;

  public static final int item = 9;

  public static final int resource = 10;

  public static final int vm = 12;

  public static final int handler = 14;

  public static final int actions = 26;

  public static final int clickHandler = 27;

  public static final int clickListener = 28;

  public static final int isMusicOn = 29;

  public static final int isVoiceOn = 30;

  public static final int result = 31;

  public static final int rewardNum = 32;

  public static final int type = 33;

  public static final int userRank = 34;
}
