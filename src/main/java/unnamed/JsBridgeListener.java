package unnamed;

/**
 * Receives the arguments a page's script hands to JsInteraction.callNativeWithArgs.
 */
public interface JsBridgeListener {
    void onArgs(String args);
}
