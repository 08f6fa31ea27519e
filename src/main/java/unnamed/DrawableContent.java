/*
 * Dependency node that can draw itself under a parent matrix and alpha, and can report its bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableContent extends DependencyNode {

  void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

  void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
