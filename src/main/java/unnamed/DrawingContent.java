package unnamed;

import com.airbnb.lottie.model.KeyPathElement;

/**
 * A named content that a key path can reach, to change its values.
 */
public interface DrawingContent extends DependencyNode, KeyPathElement {
}
