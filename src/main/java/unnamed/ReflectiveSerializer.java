/*
 * Converts objects to and from an org.json.alipay object by reflection over their declared fields,
 * walking from the runtime class up to Object. serialize gathers non-null field values, wrapped by
 * JsonValueWrapper, into a TreeMap sorted by field name. deserialize creates an instance with the
 * no-argument constructor and fills each field whose name is a key in the JSON object, parsing the
 * value with ArrayValueParser using the field's generic type. canConvert accepts every class, and
 * reflection errors are rethrown unchecked.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

public final class ReflectiveSerializer
implements ArrayConverter,
Deserializer {
    @Override
    public final Object deserialize(Object value, Type type) {
        try {
            // Any value that is not exactly the JSON object class gives null rather than an error.
            // A null value throws inside the try and is rethrown.
            if (!value.getClass().equals(b.class)) {
                return null;
            }
            b jsonObject = (b) value;
            Class currentClass = (Class) type;
            // The type must be a Class with an accessible no-argument constructor; a parameterized
            // type fails the cast.
            Object instance = currentClass.newInstance();
            // Superclass fields are filled too. A subclass field and a superclass field with the
            // same name both receive the same JSON value.
            for (; !currentClass.equals(Object.class); currentClass = currentClass.getSuperclass()) {
                Field[] fields = currentClass.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String name = field.getName();
                        Type genericType = field.getGenericType();
                        if (jsonObject.b(name)) {
                            field.setAccessible(true);
                            field.set(instance, ArrayValueParser.parse(jsonObject.a(name), genericType));
                        }
                    }
                }
            }
            return instance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object serialize(Object value) {
        try {
            Map map = new TreeMap<>();
            Class currentClass = value.getClass();
            while (true) {
                Field[] fields = currentClass.getDeclaredFields();
                if (currentClass.equals(Object.class)) {
                    return map;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object wrapped;
                        // this$0 is the hidden reference an inner class keeps to its outer
                        // instance. Skipping it keeps the enclosing object out of the map.
                        if (field != null && value != null && !"this$0".equals(field.getName())) {
                            boolean accessible = field.isAccessible();
                            field.setAccessible(true);
                            Object fieldValue = field.get(value);
                            // Fields holding null are left out of the map entirely.
                            if (fieldValue != null) {
                                field.setAccessible(accessible);
                                wrapped = JsonValueWrapper.wrap(fieldValue);
                            } else {
                                wrapped = null;
                            }
                        } else {
                            wrapped = null;
                        }
                        if (wrapped != null) {
                            // Because the walk goes upward, a superclass field overwrites a
                            // subclass field of the same name.
                            map.put(field.getName(), wrapped);
                        }
                    }
                }
                currentClass = currentClass.getSuperclass();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final boolean canConvert(Class<?> type) {
        return true;
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased at runtime, so the original throwable escapes unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (E) throwable;
    }
}
