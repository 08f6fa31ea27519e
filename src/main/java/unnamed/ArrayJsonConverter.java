/*
 * Converts Java reference arrays into a list of wrapped values. It also rebuilds a typed Java
 * array from an input object whose class is exactly `a`, filling it element by element through
 * ArrayValueParser.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;

public final class ArrayJsonConverter implements ArrayConverter, Deserializer {

    @Override
    public final Object serialize(final Object array) {
        // Only arrays of references pass this cast; a primitive array such as int[] throws
        // ClassCastException, even though canConvert accepts any array type.
        final Object[] objs = (Object[]) array;
        final List<Object> list = new ArrayList<Object>();
        for (final Object item : objs) {
            list.add(JsonValueWrapper.wrap(item));
        }
        return list;
    }

    @Override
    public final boolean canConvert(final Class<?> type) {
        return type.isArray();
    }

    @Override
    public final Object deserialize(final Object object, final Type type) {
        // Only an exact class match is accepted; any other input, including a subclass, yields
        // null.
        if (!object.getClass().equals(a.class)) {
            return null;
        }
        final a jsonArray = (a) object;
        // Generic array types are rejected, because the cast below needs a plain Class to read the
        // component type.
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException(
                    "Does not support generic array!");
        }
        final Class<?> componentType = ((Class<?>) type).getComponentType();
        final int length = jsonArray.a();
        // Array.newInstance also handles primitive component types, so int[].class gives a real
        // int array.
        final Object result = Array.newInstance(componentType, length);
        for (int i = 0; i < length; ++i) {
            Array.set(result, i,
                    ArrayValueParser.parse(jsonArray.a(i), componentType));
        }
        return result;
    }

}
