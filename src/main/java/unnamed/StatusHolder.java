/*
 * A mutable on/off flag with a message, starting off with an empty message.
 */
package unnamed;

public class StatusHolder {

    public boolean enabled = false;
    public String message = "";
}
