package unnamed;

/**
 * Marks a provider of field types for the JSON reader.
 */
public interface TypeProvider {
}
