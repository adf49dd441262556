// Stand-in for Firebase Realtime Database's NodeUtilities (service): plain values to a node.
package nodes;

import database.JsonTree;

public final class NodeFactory {
    private NodeFactory() {
    }

    /** The priority node is accepted and not stored: this tree keeps no priorities. */
    public static Node create(Object value, Node priority) {
        return new Node(JsonTree.copy(value));
    }
}
