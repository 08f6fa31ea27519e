/*
 * Sets up the Umeng analytics SDK in steps. preInit enables logging by the app's debug flag and
 * pre-initializes with the app key and the channel from AppConfig. submitPolicyGrant reports the
 * user's privacy consent. init performs full initialization only in the main process and switches
 * page tracking to automatic collection.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.garrilix.common.app.AppConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

public class UmengHelper {

    private static final String logTag = "\u0ce0";

    //应用预初始化
    public static void preInit(Context context) {
        // SDK logging is on only when AppConfig reports a debug build.
        UMConfigure.setLogEnabled(AppConfig.getInstance().isDebug());
        //预初始化
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", AppConfig.getInstance().getChannel());
        Log.e(logTag, "Umeng preInit");

    }

    //提交用户隐私协议授权结果
    public static void submitPolicyGrant(boolean isSubmit) {
        // Uses the static AppConfig.APP_CONTEXT rather than a passed context, so it must be set
        // before this is called.
        UMConfigure.submitPolicyGrantResult(AppConfig.APP_CONTEXT, isSubmit);
    }

    //完整初始化，仅在主进程执行
    public static void init(Context context) {
        // Other processes return early and never run the full initialization here.
        if (!isMainProcess(context)) {
            return;
        }

        //正式初始化
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", AppConfig.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
        Log.e(logTag, "Umeng init ");

        //统一页面埋点采集模式为自动统计（Auto）模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

    }

    /**
     * 是否主进程
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }
}
