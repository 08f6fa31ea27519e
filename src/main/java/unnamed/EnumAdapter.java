/*
 * Converts enums to their constant name and back with Enum.valueOf, which throws
 * IllegalArgumentException when the string matches no constant of the given type.
 */
package unnamed;

import java.lang.reflect.Type;

public final class EnumAdapter implements ArrayConverter, Deserializer {
    @Override
    public final Object serialize(Object object) {
        return ((Enum) object).name();
    }

    @Override
    public final boolean canConvert(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public final Object deserialize(Object deserializationContext, Type type) {
        return Enum.valueOf((Class) type, deserializationContext.toString());
    }
}
