/*
 * Combines the paths of its child contents into one path, with this group's matrix applied, and
 * passes dependency linking down to each child.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.List;

/**
 * A named group of path contents drawn under one transform.
 */
public class PathGroup implements PathContent {
    private final String name;
    private final List<PathContent> paths;
    private final Matrix transform;
    /**
     * One Path is reused by every getPath call, so the returned object changes on the next call.
     */
    private final Path path = new Path();

    public PathGroup(String name, List<PathContent> paths, Matrix transform) {
        this.name = name;
        this.paths = paths;
        this.transform = transform;
    }

    @Override
    public String getName() {
        return name;
    }

    List<PathContent> getPaths() {
        return paths;
    }

    Matrix getTransform() {
        return transform;
    }

    @Override
    public Path getPath() {
        // The reset clears the previous combination; without it, the children would be added again
        // on each call.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            // addPath with a matrix adds a transformed copy of each child's path and leaves the
            // child itself untouched.
            path.addPath(paths.get(i).getPath(), transform);
        }
        return path;
    }

    @Override
    public void linkDependencies(List<DependencyNode> allNodes, List<DependencyNode> dependents) {
        for (int i = 0; i < paths.size(); i++) {
            // Children are linked in list order, each with the same two lists.
            paths.get(i).linkDependencies(allNodes, dependents);
        }
    }
}
