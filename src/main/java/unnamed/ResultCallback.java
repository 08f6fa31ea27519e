/*
 * Single-method callback that delivers two strings and the isSuccessClick flag together.
 */
package unnamed;

public interface ResultCallback {

    void onResult( String dat, String time, boolean isSuccessClick);

}
