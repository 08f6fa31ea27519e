/*
 * Parses a Lottie gradient from a flat number array. The first colorCount*4 numbers are colour
 * stops of position, red, green and blue in the 0–1 range. Any further numbers are pairs of
 * position and alpha. parse builds opaque colours first, and then applyAlphaStops replaces each
 * colour's alpha with one interpolated at that colour's position.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 渐变颜色值解析
 *
 */

public class GradientColorParser implements ValueParser<GradientColor> {

    /**
     * -1 means the count is derived from the array length on the first parse. The derived value is
     * written back, so later parses reuse it.
     */
    private int colorCount;

    public GradientColorParser(int colorCount) {
        this.colorCount = colorCount;
    }


    private @IntRange(from = 0, to = 255)
    int interpolateAlpha(double x, double[] xp, double[] fp) {
        double alpha;
        for (int i = 1; i < xp.length; i++) {
            double xRight = xp[i];
            if (xp[i] >= x) {
                double xLeft = xp[i - 1];
                double yLeft = fp[i - 1];
                double yRight = fp[i];
                double progressInRange = (x - xLeft) / (xRight - xLeft);
                // The clamp pins an x that lies before the first stop to the left alpha, instead
                // of extrapolating.
                progressInRange = GeometryUtils.clampDouble(progressInRange, 0, 1);
                alpha = GeometryUtils.lerpDouble(yLeft, yRight, progressInRange);
                return (int) (alpha * 255);
            }
        }
        alpha = fp[fp.length - 1];
        return (int) (alpha * 255);
    }


    /**
     * 设置透明度
     */
    private void applyAlphaStops(GradientColor gradientColor, List<Float> array) {
        int alphaStopsStart = colorCount * 4;
        if (array.size() <= alphaStopsStart) {
            return;
        }
        // For example, with colorCount 2 the alpha data starts at index 8. A 12-number array then
        // holds 2 alpha stops.
        int alphaCount = (array.size() - alphaStopsStart) / 2;
        double[] positions = new double[alphaCount];
        double[] alphas = new double[alphaCount];
        for (int i = alphaStopsStart; i < array.size(); i++) {
            // The alpha data starts at a multiple of 4, so even absolute indices are positions and
            // odd ones are alphas.
            if (i % 2 == 0) {
                positions[(i - alphaStopsStart) / 2] = array.get(i);
            } else {
                alphas[(i - alphaStopsStart) / 2] = array.get(i);
            }
        }

        for (int i = 0; i < gradientColor.getSize(); i++) {
            int color = gradientColor.getColors()[i];
            int alpha = interpolateAlpha(gradientColor.getPositions()[i], positions, alphas);
            gradientColor.getColors()[i] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale)
            throws IOException {
        List<Float> array = new ArrayList<>();

        boolean inArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (inArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (inArray) {
            reader.endArray();
        }

        //自动获取colorCount值
        if (colorCount == -1) {
            // For example, an array of 8 numbers gives 2 colours.
            colorCount = array.size() / 4;
        }

        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];

        //一条色值在集合中占据4个位置，对应位置的值代表不同的含义，1位置为offset，2、3、4为rgb
        int r = 0;
        int g = 0;
        for (int i = 0; i < colorCount * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        float lastPosition = positions[colorIndex - 1];
                        if (lastPosition >= (float) value) {
                            //A stop that is not after the previous one is nudged up slightly
                            //so that the gradient still draws.
                            positions[colorIndex] = (float) value + 0.01f;
                            break;
                        }
                    }
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    // Colours start fully opaque. applyAlphaStops only changes them when alpha
                    // stops follow the colour data.
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }
        GradientColor gradientColor = new GradientColor(positions, colors);
        applyAlphaStops(gradientColor, array);
        return gradientColor;
    }
}
