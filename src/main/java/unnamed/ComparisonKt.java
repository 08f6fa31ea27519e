/*
 * Forwards to Kotlin's null-aware compareValues, where null sorts before any non-null value.
 */
package unnamed;

import kotlin.Metadata;

@Metadata
public final class ComparisonKt {
    public static <T extends Comparable<?>> int compareValues(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(t, t2);
    }
}
