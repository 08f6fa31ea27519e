// Stand-in for the NetEase Yidun one-click login SDK: the login screen's custom-view callback.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
