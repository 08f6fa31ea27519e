package unnamed;

import java.lang.reflect.Type;

/**
 * Turns a JSON value into a Java value of the given type.
 */
public interface Deserializer extends Adapter {
    Object deserialize(Object value, Type type);
}
