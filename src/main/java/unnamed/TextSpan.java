package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A ReplacementSpan that is measured with a Paint and drawn to a Canvas by subclasses.
 */
public abstract class TextSpan extends ReplacementSpan {
    private float measuredWidth;

    @Override
    public void draw(@NonNull final Canvas canvas, final CharSequence text, final int start,
                      final int end, final float x, final int top, final int y,
                      final int bottom, @NonNull final Paint paint) {
        // Draw with full alpha, then restore the paint's original alpha.
        final int oldAlpha = paint.getAlpha();
        // The subclass always draws at alpha 255. The old alpha is restored afterwards, so later
        // text drawn with this shared Paint keeps it.
        if (oldAlpha != 255) {
            paint.setAlpha(255);
        }
        drawText(canvas, paint, text, start, end, x, top, y, bottom);
        paint.setAlpha(oldAlpha);
    }

    @Override
    public int getSize(@NonNull final Paint paint, final CharSequence text, final int start,
                        final int end, @Nullable final Paint.FontMetricsInt fontmetricsint) {
        // Stored for getMeasuredWidth, which is only current after getSize has run.
        measuredWidth = measureText(paint, fontmetricsint, text, start, end);
        // Copy the paint's font metrics into the given metrics.
        final Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // The metrics object may be null when only the width is wanted. When it is given, the line
        // gets the paint's own top, ascent, descent and bottom.
        if (fontmetricsint != null) {
            fontmetricsint.top = metricsInt.top;
            fontmetricsint.ascent = metricsInt.ascent;
            fontmetricsint.descent = metricsInt.descent;
            fontmetricsint.bottom = metricsInt.bottom;
        }
        // The width is truncated, not rounded. For example, 12.7 gives 12.
        return ((int) (measuredWidth));
    }

    /** Measure the width of the span based on the given paint. */
    public float measureText(@NonNull final Paint paint,
                    @Nullable final Paint.FontMetricsInt fontmetricsint,
                    final CharSequence text, @IntRange(from = 0) final int start,
                    @IntRange(from = 0) final int end) {
        // By default this is the plain text width of text[start, end). Subclasses override it for
        // custom widths.
        return paint.measureText(text, start, end);
    }

    /**
     * Draw the text span on to the given canvas .
     *
     * @param canvas The canvas to draw on .
     * @param paint The paint object used for drawing .
     * @param text The text span .
     * @param start The start of the text span in the text , inclusive .
     * @param end The end of the text span in the text , not inclusive .
     * @param x The x-coordinate of the text span .
     * @param top The top of the text span .
     * @param y The baseline of the text span .
     * @param bottom The bottom of the text span .
     */
    abstract public void drawText(@NonNull Canvas canvas, @NonNull Paint paint,
                                   CharSequence text, @IntRange(from = 0) int start,
                                   @IntRange(from = 0) int end, float x, int top, int y,
                                   int bottom);

    public float getMeasuredWidth() {
        return measuredWidth;
    }
}
