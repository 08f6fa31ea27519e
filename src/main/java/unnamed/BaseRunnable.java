/*
 * Abstract marker base that adds nothing to Runnable; subclasses supply run().
 */
package unnamed;

public abstract class BaseRunnable implements Runnable{
}
