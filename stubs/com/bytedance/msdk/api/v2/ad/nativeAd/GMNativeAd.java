// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: one loaded native ad, the plain stand-in ad
// (a title and a solid large image, image mode 3). Registering the app's view reports a show; a tap on a
// registered view reports a click. Nothing is opened or downloaded.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.StandInAd;

import java.util.Collections;
import java.util.List;

public class GMNativeAd {
    private final Context context;
    private final GMAdEcpmInfo ecpm;
    private GMNativeAdListener listener;
    private View expressView;
    private boolean destroyed;

    GMNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.ecpm = StandInAd.newEcpm(adUnitId);
    }

    public boolean isExpressAd() {
        return false;
    }

    public int getAdImageMode() {
        return 3;
    }

    public int getInteractionType() {
        return 3;
    }

    public String getTitle() {
        return StandInAd.TITLE;
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getActionText() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        // A local file path rather than the network address the SDK gives; null when writing the
        // cache file fails.
        return StandInAd.imageFile(context);
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    public String getAdNetworkPlatformName() {
        return ecpm.getAdNetworkPlatformName();
    }

    public String getAdNetworkRitId() {
        return ecpm.getAdNetworkRitId();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public boolean hasDislike() {
        return false;
    }

    /**
     * The callback is dropped, whereas the SDK keeps it for its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return expressView;
    }

    /** Builds the express view and reports the render, then the show, to an express listener. */
    public void render() {
        if (destroyed) return;
        expressView = StandInAd.newView(context);
        StandInAd.post(() -> {
            if (destroyed || !(listener instanceof GMNativeExpressAdListener)) return;
            ((GMNativeExpressAdListener) listener).onRenderSuccess(-1, -2);
            listener.onAdShow();
        });
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder viewBinder) {
        View.OnClickListener click = v -> {
            if (listener != null && !destroyed) listener.onAdClick();
        };
        for (View view : clickViews) if (view != null) view.setOnClickListener(click);
        for (View view : creativeViews) if (view != null) view.setOnClickListener(click);
        // The show is reported on the next main-loop turn whether or not the container is on
        // screen, while the SDK waits until the ad is visible.
        StandInAd.post(() -> {
            if (listener != null && !destroyed) listener.onAdShow();
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        expressView = null;
    }
}
