// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: told when the mediation config is there.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
