/*
 * Converts Date values, including any subclass of Date, to and from their milliseconds since the
 * epoch.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter
implements ArrayConverter,
Deserializer {
    @Override
    public final boolean canConvert(Class<?> type) {
        return Date.class.isAssignableFrom(type);
    }

    @Override
    public final Object deserialize(Object value, Type type) {
        // The value must be a Long, since other number types fail the cast. The type argument is
        // ignored, so a plain Date is always returned.
        return new Date(((Long) value).longValue());
    }

    @Override
    public final Object serialize(Object value) {
        return ((Date) value).getTime();
    }
}
