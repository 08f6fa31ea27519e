/*
 * Builds an animated ellipse path from position and size keyframe animations, and caches the path
 * until either animation changes. The constructor registers both animations with the layer and
 * registers itself as their listener. onValueChanged then marks the path stale and asks the
 * drawable to redraw, and getPath rebuilds the path lazily on its next call. Simultaneous trim
 * paths found in linkDependencies are applied to each rebuilt path, and value callbacks can
 * override position or size.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class EllipseContent
    implements PathContent, BaseKeyframeAnimation.AnimationListener, DrawingContent {
  private final Path path = new Path();

  private final LottieDrawable lottieDrawable;
  private final BaseKeyframeAnimation<?, PointF> position;
  private final BaseKeyframeAnimation<?, PointF> size;
  private final CircleShape shapeData;

  /**
   * Starts false, so the first getPath call always builds the geometry.
   */
  private boolean isPathValid;
  /**
   * Holds only the SIMULTANEOUSLY trim paths that linkDependencies adds; getPath applies them
   * after the outline is built.
   */
  private ShapeGroup trimPathsCollector = new ShapeGroup();
private final String name ;
  public EllipseContent(
      LottieDrawable lottieDrawable,
      BaseLayer layer,
      CircleShape ellipse) {
    name = ellipse.getName();
    this.lottieDrawable = lottieDrawable;

    position = ellipse.getPosition().createAnimation();
    size = ellipse.getSize().createAnimation();
    shapeData = ellipse;

    // The layer owns these animations and advances them, which is what drives later onValueChanged
    // calls.
    layer.addAnimation(position);
    layer.addAnimation(size);

    // Listening to both animations lets any change in position or size invalidate the cached path.
    position.addUpdateListener(this);
    size.addUpdateListener(this);

  }

  /**
   * Clearing the flag alone would leave the old frame on screen, so the drawable is also asked to
   * redraw.
   */
  private void invalidateShape() {
    isPathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (isPathValid) {
      return path;
    }

    // Clears the previous geometry so that the path, which is reused, does not pile up outlines.
    path.reset();

    // When shapeData.isHidden() is true, the path stays empty but is still marked valid.
    if (shapeData.isHidden()) {
      isPathValid = true;
      return path;
    }

    // Width and height come from the animation stored in size. The offset below comes from
    // position.
    PointF ellipseSize = size.getValue();
    float halfWidth = ellipseSize.x / 2f;
    float halfHeight = ellipseSize.y / 2f;

    // Control point offset for approximating each quarter of the ellipse with a cubic Bézier curve
    float controlPointOffsetX = halfWidth * 0.55228f;
    float controlPointOffsetY = halfHeight * 0.55228f;

    path.reset();
    // Both branches start at the top point. With screen y pointing down, the reversed branch goes
    // top, left, bottom, right, and the other branch goes top, right, bottom, left. The direction
    // matters to trims and fill winding.
    if (shapeData.isReversed()) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(
          0 - controlPointOffsetX,
          -halfHeight,
          -halfWidth,
          0 - controlPointOffsetY,
          -halfWidth,
          0);
      path.cubicTo(
          -halfWidth,
          0 + controlPointOffsetY,
          0 - controlPointOffsetX,
          halfHeight,
          0,
          halfHeight);
      path.cubicTo(
          0 + controlPointOffsetX,
          halfHeight,
          halfWidth,
          0 + controlPointOffsetY,
          halfWidth,
          0);
      path.cubicTo(
          halfWidth,
          0 - controlPointOffsetY,
          0 + controlPointOffsetX,
          -halfHeight,
          0,
          -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(
          0 + controlPointOffsetX,
          -halfHeight,
          halfWidth,
          0 - controlPointOffsetY,
          halfWidth,
          0);
      path.cubicTo(
          halfWidth,
          0 + controlPointOffsetY,
          0 + controlPointOffsetX,
          halfHeight,
          0,
          halfHeight);
      path.cubicTo(
          0 - controlPointOffsetX,
          halfHeight,
          -halfWidth,
          0 + controlPointOffsetY,
          -halfWidth,
          0);
      path.cubicTo(
          -halfWidth,
          0 - controlPointOffsetY,
          0 - controlPointOffsetX,
          -halfHeight,
          0,
          -halfHeight);
    }

    // The outline is built around the origin and then moved by the animated position, so a
    // position of (10, 20) recentres the ellipse there.
    PointF position = this.position.getValue();
    path.offset(position.x, position.y);

    path.close();

    // Trims run after offset and close, so they cut the final closed outline.
    trimPathsCollector.applyToPath(path);

    // The result stays cached until a listener change resets the flag.
    isPathValid = true;
    return path;
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // Property keys are compared by identity; any property other than these two is ignored.
    if (property == LottieProperty.POSITION) {
      position.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.ELLIPSE_SIZE) {
      size.setValueCallback((LottieValueCallback<PointF>) callback);
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath,
      int depth,
      List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    GeometryUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void onValueChanged() {
    invalidateShape();
  }

  @Override
  public void linkDependencies(List<DependencyNode> description, List<DependencyNode> rest) {
    // Scans only the first list. Every trim path of another type, and every non-trim node, is
    // skipped.
    for (int i = 0; i < description.size(); i++) {
      DependencyNode sibling = description.get(i);
      if (sibling instanceof TrimPathModifier) {
        TrimPathModifier trimPath = (TrimPathModifier) sibling;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPathsCollector.addContent(trimPath);
          // This ellipse listens to each trim it collects, so a change in the trim also
          // invalidates the cached path.
          trimPath.addListener(this);
        }
      }
    }
  }
}
