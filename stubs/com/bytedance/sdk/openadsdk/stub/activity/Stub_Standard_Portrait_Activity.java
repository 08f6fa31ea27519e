// Stand-in for the Pangle ad SDK's own ad screen: the app only recognises it (a reward-tip overlay), nothing starts it.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
