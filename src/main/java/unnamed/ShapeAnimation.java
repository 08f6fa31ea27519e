/*
 * Keyframe animation that turns interpolated shape data into an Android Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class ShapeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    private final ShapeData shapeData = new ShapeData();
    private final Path path = new Path();

    public ShapeAnimation(List<Keyframe2<ShapeData>> keyframes) {
        super(keyframes);
    }


    @Override
    public Path getValue(Keyframe2<ShapeData> keyframe, float keyframeProgress) {
        // The same ShapeData and Path are refilled on every call, so the returned Path changes on
        // the next call and callers must copy it to keep it.
        ShapeData startValue = keyframe.startValue;
        ShapeData endValue = keyframe.endValue;

        shapeData.interpolateBetween(startValue, endValue, keyframeProgress);
        GeometryUtils.createPath(shapeData, path);
        return path;
    }
}
