package unnamed;

public final class TypeUtils {

    /**
     * Primitives, their boxes and strings stand in JSON as they are.
     */
    public static boolean isPassThrough(Class<?> type) {
        return type.isPrimitive() || type.equals(String.class) || type.equals(Boolean.class)
                || type.equals(Character.class) || Number.class.isAssignableFrom(type);
    }
}
