package unnamed;

/**
 * A converter between Java values and JSON values, for the classes it accepts.
 */
public interface Adapter {
    boolean canConvert(Class<?> type);
}
