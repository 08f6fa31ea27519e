package unnamed;

/**
 * Lets one object receive both results and errors.
 */
public interface CompositeCallback extends ResultCallback2, ErrorCallback {

}
