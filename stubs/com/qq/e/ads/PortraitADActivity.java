// Stand-in for the GDT (Tencent) ad SDK's own ad screen: the app only recognises it (a reward-tip overlay), nothing starts it.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}
