// Stand-in for update_app (com.vector.update_app), not served by any registry: the update check's callback, under the
// name the code gives it. ᄯ before the request, ଢ଼ when the reply is in, ᆺ turns the reply into an UpdateAppBean,
// then ឰ if it offers a new version, else ᢢ with the reason.
package com.vector.update_app;

public abstract class ub5d {
    protected abstract UpdateAppBean ᆺ(String json);

    protected void ឰ(UpdateAppBean updateApp, u18a2 updateManager) {
    }

    public void ᄯ() {
    }

    public void ଢ଼() {
    }

    public void ᢢ(String msg) {
    }
}
