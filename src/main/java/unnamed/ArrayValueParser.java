package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a JSON value into a value of the given type with the first converter that accepts it.
 */
public final class ArrayValueParser {

    private static final Deserializer[] DESERIALIZERS = {
            new PassThroughConverter(), new DateTypeAdapter(), new EnumAdapter(),
            new ArrayJsonConverter(), new ReflectiveSerializer()
    };

    public static Object parse(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> rawType = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        for (Deserializer deserializer : DESERIALIZERS) {
            if (deserializer.canConvert(rawType)) {
                return deserializer.deserialize(value, type);
            }
        }
        return null;
    }
}
