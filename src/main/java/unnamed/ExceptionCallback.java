package unnamed;

import com.vector.update_app.listener.ExceptionHandler;

/**
 * Told of an update check that failed (the update manager's exception handler).
 */
public interface ExceptionCallback extends ExceptionHandler {
}
