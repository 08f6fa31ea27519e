package unnamed;

import java.util.List;

/**
 * Represents a named node that can be linked with other nodes.
 */

public interface DependencyNode {

    /**
     * Returns the name of this node.
     *
     * @return Node name
     */
    String getName();

    /**
     * Links this node using the two given node lists.
     *
     * @param allNodes   First list of nodes
     * @param dependents Second list of nodes
     */
    void linkDependencies(List<DependencyNode> allNodes, List<DependencyNode> dependents);
}
