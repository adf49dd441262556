// Stand-in for Firebase Realtime Database's IndexedNode (service): the node a snapshot carries.
package nodes;

public final class NodeHolder {
    public final Node content;

    public NodeHolder(Node content) {
        this.content = content;
    }
}
