/*
 * Type provider that resolves a field's Type for a given object.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver extends TypeProvider {
    Type resolveType(Object thisObject, String fieldName);
}
