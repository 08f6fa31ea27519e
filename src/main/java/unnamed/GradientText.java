/*
 * Draws a text span with a linear gradient shader. Callers set colors, optional stop positions and
 * a gradient type through chained setters before drawing. Type 1 shades vertically over the font
 * height, and any other value shades horizontally across the span's measured width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

public class GradientText extends TextSpan {
    private int[] colors;
    private float[] positions;
    private int gradientType;

    public GradientText setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public GradientText setGradientType(int gradientType) {
        this.gradientType = gradientType;
        return this;
    }

    public GradientText setPositions(float[] positions) {
        this.positions = positions;
        return this;
    }

    @Override
    public void drawText(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
        Shader shader;
        if (gradientType == 1) {
            // The vertical gradient runs from 0 to descent minus ascent, the full font height, and
            // REPEAT tiles it beyond that range. colors needs at least two entries, and null
            // positions spaces them evenly.
            shader = new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), colors, positions, Shader.TileMode.REPEAT);
        } else {
            shader = new LinearGradient(x, 0, x + this.getMeasuredWidth(), 0, colors, positions, Shader.TileMode.REPEAT);
        }
        // The shader stays set on the passed paint after the text is drawn.
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
