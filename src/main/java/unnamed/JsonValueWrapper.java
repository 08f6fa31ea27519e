package unnamed;

/**
 * Turns a Java value into its JSON form with the first converter that accepts its class.
 */
public final class JsonValueWrapper {

    private static final ArrayConverter[] CONVERTERS = {
            new PassThroughConverter(), new DateTypeAdapter(), new EnumAdapter(),
            new ArrayJsonConverter(), new ReflectiveSerializer()
    };

    public static Object wrap(Object value) {
        if (value == null) {
            return null;
        }
        for (ArrayConverter converter : CONVERTERS) {
            if (converter.canConvert(value.getClass())) {
                return converter.serialize(value);
            }
        }
        return null;
    }
}
