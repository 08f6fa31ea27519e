/*
 * Callback taking no arguments and returning nothing, run via perform().
 */
package unnamed;

public interface VoidAction {
    void perform();
}
