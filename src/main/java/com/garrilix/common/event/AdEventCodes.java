/*
 * Gathers the integer constants for ad positions, ad codes and auth request tags. The class also
 * serves as an immutable result object carrying success, source, code and message. Aliases are
 * assigned from another constant rather than a literal, so they always equal it; REWARD_CODE, for
 * example, equals HUNDRED_CASH_DAILY at 4. Positions run from 0 to 22, codes from 30 to 38, and
 * auth tags are 100 and 101.
 */
package com.garrilix.common.event;

/**
 * Ad positions and event codes; the class itself is also posted as the result event of an ad.
 * Names that stand for the same place share one value.
 */
public class AdEventCodes {
    public static final int POSITION_DEFAULT = 0;
    public static final int WITHDRAW_PAGE_DEFAULT = POSITION_DEFAULT;
    public static final int WITHDRAW_PAGE = 1;
    public static final int MAD_ANSWER_KING = 2;
    public static final int GUESS_IDIOM_FAST_MONEY = 3;
    public static final int HUNDRED_CASH_DAILY = 4;
    public static final int REWARD_CODE = HUNDRED_CASH_DAILY;
    public static final int RANDOM_WITHDRAW_POPUP = 5;
    public static final int WITHDRAW_REWARD_VIDEO_POPUP = 6;
    public static final int WITHDRAW_BANNER = 7;
    public static final int WITHDRAW_SIGNIN = 8;
    public static final int THOUSAND_ANSWER_AD_FREE3 = 9;
    public static final int ZERO_THRESHOLD_DOUBLE = 10;
    public static final int LOTTERY_ENERGY_DOUBLE = 11;
    public static final int LOTTERY_DRAW_BUTTON = 12;
    public static final int THOUSAND_SIGNIN_POPUP = 13;
    public static final int THOUSAND_LEVEL_RED_PACKET = 14;
    public static final int CLASSIC_LEVEL_RED_PACKET = 15;
    public static final int ANSWER_REWARD = CLASSIC_LEVEL_RED_PACKET;
    public static final int FAST_WITHDRAW_POPUP = 16;
    public static final int ROLE_UPGRADE_HOME = 17;
    public static final int THOUSAND_WITHDRAW_PRIVILEGE = 18;
    public static final int CLASSIC_ROLE_UPGRADE = 19;
    public static final int BUBBLE_REWARD_UPGRADE = CLASSIC_ROLE_UPGRADE;
    public static final int CLASSIC_STRENGTH_POPUP = 20;
    public static final int ADD_LIFE = CLASSIC_STRENGTH_POPUP;
    public static final int CLASSIC_SPLIT_RED_PACKET = 21;
    public static final int RANDOM_HONGBAO = CLASSIC_SPLIT_RED_PACKET;
    public static final int CLASSIC_WITHDRAW_QUALIFY = 22;
    public static final int WINNING_PROBABILITY = CLASSIC_WITHDRAW_QUALIFY;

    /**
     * Both are 1, the same value as WITHDRAW_PAGE, so a comparison by value alone cannot tell
     * these three apart.
     */
    public static final int FLIP_CARD = 1;
    public static final int NEW_USER_DOUBLE = 1;

    /**
     * Starting at 30 keeps these codes above the positions, 0 through 22, so the two groups do not
     * share values.
     */
    public static final int AD_CLOSE = 30;
    public static final int TASK = 31;
    public static final int GAME_TASK = 32;
    public static final int SIGN_IN = 33;
    public static final int SIGN_DOUBLE = 34;
    public static final int RANDOM_RED_PACK = 36;
    public static final int REWARD_TASK = RANDOM_RED_PACK;
    public static final int POSITION_WITHDRAW = 37;

    /** What the home does after its reward ad ({@link TreeShakeRewardEvent}'s position): the ad's code meets one of these. */
    public static final int PAGE_CATEGORY = 38;
    /**
     * This is 36, the same value as RANDOM_RED_PACK and REWARD_TASK; NOTIFY_PAGE is 20, through
     * ADD_LIFE and CLASSIC_STRENGTH_POPUP.
     */
    public static final int REFRESH_PAGE = RANDOM_RED_PACK;
    public static final int NOTIFY_PAGE = ADD_LIFE;

    /** WeChat auth request tags, carried back in {@link BindWXEvent#getType()}. */
    public static final int BIND_WX = 100;
    /**
     * Alias of BIND_WX, so both tags read as 100.
     */
    public static final int WX_BIND_TYPE = BIND_WX;
    public static final int WECHAT_LOGIN = 101;
    public static final int EVENT_WECHAT_LOGIN = WECHAT_LOGIN;

    /**
     * Same value as POSITION_DEFAULT, 0.
     */
    public static final int AD_CODE_DEFAULT = 0;

    private final boolean success;
    private final String source;
    private final int code;
    private final String msg;

    /**
     * Fields are final and set only here, so one event's values cannot change after it is posted.
     */
    public AdEventCodes(boolean success, String source, int code, String msg) {
        this.success = success;
        this.source = source;
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSource() {
        return source;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

}
