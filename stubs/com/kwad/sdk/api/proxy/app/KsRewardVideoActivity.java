// Stand-in for the Kuaishou ad SDK's own ad screen: the app only recognises it (a reward-tip overlay), nothing starts it.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class KsRewardVideoActivity extends Activity {
}
