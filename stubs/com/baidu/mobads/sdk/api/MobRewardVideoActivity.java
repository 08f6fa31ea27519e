// Stand-in for the Baidu ad SDK's own ad screen: the app only recognises it (a reward-tip overlay), nothing starts it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
