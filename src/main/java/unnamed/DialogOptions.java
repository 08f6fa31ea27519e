/*
 * Holds the settings for a dialog: title, message, three flags and optional button labels, set
 * through the constructors or directly on the public fields.
 */
package unnamed;

public class DialogOptions {
    public String title;
    public String message;
    public boolean mandatory;
    public boolean visible;
    public boolean dismissible;
    public String[] buttons;

    /**
     * The shorter constructors set all flags that are not passed to false.
     */
    public DialogOptions(String title, String message) {
        this(title, message, false, false, false);
    }

    public DialogOptions(String title, String message, boolean mandatory, boolean visible) {
        this(title, message, mandatory, visible, false);
    }

    public DialogOptions(String title, String message, boolean mandatory, boolean visible, boolean dismissible) {
        this.title = title;
        this.message = message;
        this.mandatory = mandatory;
        this.visible = visible;
        this.dismissible = dismissible;
    }

    /**
     * Sets only the button labels, leaving title and message null and all flags false; the other
     * constructors leave buttons null.
     */
    public DialogOptions(String... buttons) {
        this.buttons = buttons;
    }
}
