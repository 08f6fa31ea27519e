/*
 * Static Java-callable helpers for integer ranges and for min and max, forwarding to the Kotlin
 * standard library or to Math.
 */
package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

@kotlin.Metadata
public final class RangesKt {
   public RangesKt() {
   }

   /**
    * Kotlin's coerceIn throws IllegalArgumentException when minimumValue exceeds maximumValue;
    * otherwise 15 with bounds 0 and 10 gives 10.
    */
   public static final int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
      return kotlin.ranges.RangesKt.coerceIn($this$coerceIn, minimumValue, maximumValue);
   }

   /**
    * The range includes both ends and is empty when that is below the start, as with rangeTo(5,
    * 3).
    */
   public static final IntRange rangeTo(int $this$rangeTo, int that) {
      return new IntRange($this$rangeTo, that);
   }

   public static final IntProgression downTo(int $this$downTo, int to) {
      return kotlin.ranges.RangesKt.downTo($this$downTo, to);
   }

   public static final int minInt(int a, int b) {
      return Math.min(a, b);
   }

   public static final int maxInt(int a, int b) {
      return Math.max(a, b);
   }

   public static final long minLong(long a, long b) {
      return Math.min(a, b);
   }

   public static final long maxLong(long a, long b) {
      return Math.max(a, b);
   }
}
