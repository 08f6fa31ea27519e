/*
 * Callback interface with one method, which receives a string result named json.
 */
package unnamed;

public interface StringCallback {
    void onResult(String json);
}
