package unnamed;

@kotlin.Metadata
public final class RangesKt extends RangesKtBase {
   public RangesKt() {
   }

   /**
    * Arguments are in the order value, minimum, maximum.
    */
   public static final int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
      return RangesKtBase.coerceIn($this$coerceIn, minimumValue, maximumValue);
   }

   public static final IntRange rangeTo(int $this$rangeTo, int that) {
      return RangesKtBase.rangeTo($this$rangeTo, that);
   }

   public static final IntProgression downTo(int $this$downTo, int to) {
      return RangesKtBase.downTo($this$downTo, to);
   }

   public static final int minInt(int a, int b) {
      return RangesKtBase.minInt(a, b);
   }

   public static final int maxInt(int a, int b) {
      return RangesKtBase.maxInt(a, b);
   }

   public static final long minLong(long a, long b) {
      return RangesKtBase.minLong(a, b);
   }

   public static final long maxLong(long a, long b) {
      return RangesKtBase.maxLong(a, b);
   }
}
