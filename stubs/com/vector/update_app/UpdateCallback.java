// Stand-in for update_app (com.vector.update_app), not served by any registry: the update check's callback. onBefore
// before the request, onAfter when the reply is in, parseJson turns the reply into an UpdateAppBean, then hasNewApp if
// it offers a new version, else noNewApp with the reason.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateManager) {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }

    public void noNewApp(String msg) {
    }
}
