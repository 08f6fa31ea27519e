/*
 * Callback that processes dependency nodes through a list iterator.
 */
package unnamed;

import java.util.ListIterator;

interface ContentProcessor {
    void processContents(ListIterator<DependencyNode> it);
}
