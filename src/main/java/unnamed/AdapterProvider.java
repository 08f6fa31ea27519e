/*
 * Lookup contract that supplies an Adapter for a given class type.
 */
package unnamed;

public interface AdapterProvider {
    Adapter getAdapter(Class<?> type);
}
