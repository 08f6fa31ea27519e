/*
 * Converter that returns values unchanged in both directions; it accepts only classes
 * TypeUtils.isPassThrough approves, and deserialize ignores the target type.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Implement pass through conversion methods.
 */
public final class PassThroughConverter implements ArrayConverter, Deserializer {
    @Override
    public final Object serialize(Object object) {
        return object;
    }

    @Override
    public final boolean canConvert(Class<?> fromClass) {
        return TypeUtils.isPassThrough(fromClass);
    }

    @Override
    public final Object deserialize(Object serializedObject, Type type) {
        return serializedObject;
    }
}
