/*
 * Dependency node that also supplies an Android Path to draw.
 */
package unnamed;

import android.graphics.Path;

interface PathContent extends DependencyNode {
    Path getPath();
}
