package unnamed;

/**
 * Turns a Java value into its JSON form.
 */
public interface ArrayConverter extends Adapter {
    Object serialize(Object value);
}
