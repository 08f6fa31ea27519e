/*
 * Delivers messages on the main looper to a callback that is held only weakly. Once the callback
 * has been collected, every later message is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 启动页计时消息：在主线程把消息交给回调，回调只被弱引用持有，页面销毁后不再收到消息
 */
public class SplashHandler extends Handler {

    private final WeakReference<Callback> callback;

    public SplashHandler(Callback callback) {
        // The handler is bound to the main looper, whatever thread constructs it.
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback target = callback.get();
        // This is null once the callback has been collected, and the message is then ignored.
        if (target != null) {
            target.handleMsg(msg);
        }
    }

    public interface Callback {
        void handleMsg(Message msg);
    }
}
