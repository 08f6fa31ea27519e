/*
 * Resolves the app's distribution channel by reading the channel info embedded in the installed
 * APK through the Walle reader. When that is missing or empty, it falls back to an alternate or
 * default key constant, chosen by the app's alternate-channel flag. The lazily created singleton
 * holds no other state, and each step logs its inputs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.app.AppConfig;

import java.io.File;

public class ChannelUtil {

    private static final String tag = "\u1684";

    private static ChannelUtil instance;

    private ChannelUtil() {
    }

    /**
     * The method is synchronized, so the inner double check always runs with the lock already
     * held.
     */
    public static synchronized ChannelUtil getInstance() {
        if (instance == null) {
            synchronized (ChannelUtil.class) {
                if (instance == null) {
                    instance = new ChannelUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Any Throwable raised during the lookup is swallowed, and the method then returns null.
     */
    private String getApkPath(Context context) {
        String sourceDir = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            Log.e(tag, "context.getApplicationInfo() = " + applicationInfo);
            if (applicationInfo == null) {
                Log.e(tag, "context.getPackageResourcePath() = " + context.getPackageResourcePath());
                sourceDir = context.getPackageResourcePath();
            } else {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch (Throwable e) {
        }
        return sourceDir;
    }

    public String getChannel() {
        String channel = null;
        com.meituan.android.walle.ChannelInfo channelInfo = ChannelUtil.getInstance().getWalleChannelInfo(AppConfig.getApp().getApplicationContext());
        // Order of precedence: a non-empty embedded channel wins; otherwise isAlternateChannel()
        // picks CHANNEL_ALTERNATE over CHANNEL_DEFAULT.
        if (channelInfo != null && !TextUtils.isEmpty(channelInfo.getChannel())) {
            channel = channelInfo.getChannel();
        } else if (AppConfig.getApp().isAlternateChannel()) {
            channel = AppKeys.CHANNEL_ALTERNATE;
        } else {
            channel = AppKeys.CHANNEL_DEFAULT;
        }
        // Handles the case where the chosen constant is itself empty, by repeating the same
        // flag-based choice.
        if (TextUtils.isEmpty(channel)) {
            if (AppConfig.getApp().isAlternateChannel()) {
                channel = AppKeys.CHANNEL_ALTERNATE;
            } else {
                channel = AppKeys.CHANNEL_DEFAULT;
            }
        }
        Logger2.log("JlAppApplication","channel = "+channel);
        return channel;
    }

    public com.meituan.android.walle.ChannelInfo getWalleChannelInfo(Context context) {
        String apkPath = getApkPath(context);
        Log.e(tag, "apkPath =" + apkPath);
        // The resolved path only decides whether to read; the file actually read comes from
        // getPackageResourcePath().
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return com.meituan.android.walle.ChannelReader.get(new File(context.getPackageResourcePath()));
    }
}
