/*
 * Returns the Android ID held in the DeviceInfo stored for a context, or a fixed fallback string
 * when no info is stored or its ID is empty.
 */
package unnamed;

import android.content.Context;

/**
 * 设备ID工具类
 */
public class DeviceIdUtils {

    /**
     * 判断设备ID是不是空，如果是则返回一个默认值
     */
    public static String getDeviceId(Context context) {
        DeviceInfo deviceInfo = DeviceStore.get(context);
        if (deviceInfo == null || StringUtils.isEmpty(deviceInfo.getAndroidId())) {
            return "ffffffffffffffffffffffff";
        }
        return deviceInfo.getAndroidId();
    }

    @Deprecated
    public static String getDeviceIdCompat(Context context) {
        // Same result as getDeviceId in every case.
        return getDeviceId(context);
    }
}
