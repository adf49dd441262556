// Stand-in for Firebase Realtime Database's Node (service): one value of the JSON tree.
package nodes;

public class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    /** Plain Java value: HashMap, ArrayList, String, Long, Double, Boolean, or null when empty. */
    public Object getValue() {
        return value;
    }
}
