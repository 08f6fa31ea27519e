/*
 * A Dialog that attaches to the outermost Activity of the given context, uses a transparent window
 * background, shows a caller-supplied view without a title bar, and can swallow key presses.
 * setView has to be called before the dialog is first created, since onCreate reads the view only
 * then.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.garrilix.common.R;

public class CloseableDialog extends Dialog {
    private View view = null;
    boolean isCanClose = false;

    public CloseableDialog(Context context, boolean isCanClose) {
        super(getParent(context));
        this.isCanClose = isCanClose;
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
    }

    //需要处理activity嵌套的情况
    private static Context getParent(Context context) {
        // Recurses up embedded child activities to the top one. The context must be an Activity,
        // or the cast throws ClassCastException.
        Activity activity = ((Activity) context);
        boolean bchild = activity.isChild();
        return bchild ? (Activity) getParent(activity.getParent()) : activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (view != null) {
                setContentView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When not closable, skipping the default handling keeps Back from cancelling the dialog.
        if (isCanClose) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    public void setView(View view) {
        this.view = view;
    }
}
