package com.garrilix.common.bean;

/**
 * Adds nothing to AnswerLotteryResultBean, so it carries exactly the members it inherits.
 */
public class LotteryResultData extends AnswerLotteryResultBean {
}
