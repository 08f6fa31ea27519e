/*
 * Turns a ResultConsumer and a Placeholder into a result of type R.
 */
package unnamed;

public interface ConverterFunction<T, R> {
    R apply(ResultConsumer<T> consumer, Placeholder placeholder);
}
