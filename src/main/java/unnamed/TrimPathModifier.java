package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathModifier implements DependencyNode, BaseKeyframeAnimation.AnimationListener {

  private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  private final boolean hidden;
  private final ShapeTrimPath.Type type;
  private final BaseKeyframeAnimation<?, Float> start;
  private final BaseKeyframeAnimation<?, Float> end;
  private final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathModifier(com.airbnb.lottie.model.layer.u17b0 layer, ShapeTrimPath trimPath) {
    trimPath.ଢ଼();
    this.hidden = trimPath.ጝ();
    this.type = trimPath.getType();

    this.start = trimPath.ᆺ().ឰ();
    this.end = trimPath.ᢢ().ឰ();
    this.offset = trimPath.ᄯ().ឰ();

    // Each animation is handed to the layer and then observed here, so any change to start, end or
    // offset reaches onValueChanged.
    layer.ჱ(this.start);
    layer.ჱ(this.end);
    layer.ჱ(this.offset);
    this.start.addUpdateListener(this);
    this.end.addUpdateListener(this);
    this.offset.addUpdateListener(this);
  }

  ShapeTrimPath.Type getType() {
    return type;
  }

  /**
   * A trim path adds no dependencies.
   */
  @Override public void linkDependencies(
      List<DependencyNode> dependenciesForNode, List<DependencyNode> layerDependencies) {}

  void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

  public boolean isHidden() {
    return hidden;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  /**
   * Listeners are notified in the order they were added. The size is re-read on every pass, so a
   * listener added during dispatch is also called.
   */
  @Override public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }
}
