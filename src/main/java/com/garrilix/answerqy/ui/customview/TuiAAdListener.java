/*
 * Callbacks an ad loader uses to report a loaded ad with its id, and the ad's start, timeout,
 * display, click, and failure with a code.
 */
package com.garrilix.answerqy.ui.customview;

import com.garrilix.common.bean.TAAdBean;

public interface TuiAAdListener {

    void onAdLoaded(TAAdBean response, String id);

    void onAdStart();

    void onAdTimeout();

    void onAdShown();

    void onAdClicked();

    void onAdFailed(String errorMessage, int errorCode);

}
