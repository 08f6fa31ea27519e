/*
 * Keeps trim modifiers in the order they were added and applies each of them to one path, starting
 * from the last added.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 按倒序将多个裁剪修饰应用到路径上
 *
 */
public class ShapeGroup {

    private List<TrimPathModifier> contents = new ArrayList<>();

    void addContent(TrimPathModifier content) {
        contents.add(content);
    }

    public void applyToPath(Path pathToTrim) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathUtils.apply(pathToTrim, contents.get(i));
        }
    }
}
