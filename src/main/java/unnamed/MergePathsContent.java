/*
 * Combines the path contents that come before this node in a layer's content list into one Path,
 * following the mode of the MergePaths model. processContents first collects those contents and
 * removes them from the list, so they are drawn only through the merged result. After that, each
 * getPath call rebuilds mergedPath, either by appending every collected path or by running an
 * Android Path boolean operation between the nearest collected content and all the others.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, ContentProcessor {
  private final Path firstPath = new Path();
  private final Path otherPaths = new Path();
  private final Path mergedPath = new Path();
  private final String name;
  private final MergePaths mergePaths;
  /**
   * Index 0 holds the content nearest before this node, and higher indices hold contents further
   * back.
   */
  private final List<PathContent> contents = new ArrayList<>();

  public MergePathsContent(MergePaths mergePaths) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      // Path.op, which the boolean modes rely on, needs API 19 (KitKat).
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    name = mergePaths.getName();
    this.mergePaths = mergePaths;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void mergeWithOp(Path.Op op) {
    otherPaths.reset();
    firstPath.reset();
    // Path groups are transformed by hand before being added.
    for (int i = contents.size() - 1; i >= 1; i--) {
      PathContent content = contents.get(i);
      if (content instanceof PathGroup) {
        PathGroup pathGroup = (PathGroup) content;
        List<PathContent> paths = pathGroup.getPaths();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          path.transform(pathGroup.getTransform());
          otherPaths.addPath(path);
        }
      } else {
        otherPaths.addPath(content.getPath());
      }
    }
    // Needs at least one collected content, or get(0) throws IndexOutOfBoundsException.
    PathContent pathContent = contents.get(0);
    if (pathContent instanceof PathGroup) {
      PathGroup pathGroup = (PathGroup) pathContent;
      List<PathContent> paths = pathGroup.getPaths();
      for (int i = 0; i < paths.size(); i++) {
        Path path = paths.get(i).getPath();
        path.transform(pathGroup.getTransform());
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(pathContent.getPath());
    }
    // With REVERSE_DIFFERENCE the result is otherPaths minus firstPath, so in SUBTRACT mode the
    // nearest content is cut out of the union of the earlier ones.
    mergedPath.op(firstPath, otherPaths, op);
  }

  private void mergeAll() {
    for (int i = 0; i < contents.size(); i++) {
      // MERGE only appends the outlines with no boolean operation, so overlaps are kept.
      mergedPath.addPath(contents.get(i).getPath());
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    // The same Path instance is cleared and returned on every call, so an earlier result is
    // overwritten by the next call; a hidden node yields an empty path.
    mergedPath.reset();
    if (mergePaths.isHidden()) {
      return mergedPath;
    }
    switch (mergePaths.getMode()) {
      case MERGE:
        mergeAll();
        break;
      case ADD:
        mergeWithOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        mergeWithOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        mergeWithOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        mergeWithOp(Path.Op.XOR);
        break;
    }
    return mergedPath;
  }

  @Override
  public void processContents(ListIterator<DependencyNode> contentsIterator) {
    // Walks backwards until it passes this node, so the collection below starts just before it.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
      // Iterate to the selected index
    }
    // Each earlier PathContent is taken in nearest-first order and removed from the shared list;
    // other node types stay where they are.
    while (contentsIterator.hasPrevious()) {
      DependencyNode content = contentsIterator.previous();
      if (content instanceof PathContent) {
        contents.add((PathContent) content);
        contentsIterator.remove();
      }
    }
  }

  @Override
  public void linkDependencies(List<DependencyNode> antecedents, List<DependencyNode> toUpdate) {
    for (int i = 0; i < contents.size(); i++) {
      // Forwards linking to the collected contents, since they were removed from the list and are
      // no longer linked on their own.
      contents.get(i).linkDependencies(antecedents, toUpdate);
    }
  }
}
