// Stand-in for update_app (com.vector.update_app), not served by any registry: told of a failed update check.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
