package unnamed;

import kotlin.Metadata;

@Metadata
public final class ComparisonKt extends ComparisonKtBase {
    /**
     * Delegates to the shared compare helper; result sign follows Comparable.
     */
    public static <T extends Comparable<?>> int compareValues(T t, T t2) {
        return Comparisons__ComparisonsKt.compare(t, t2);
    }
}
