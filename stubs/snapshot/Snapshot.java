// Stand-in for Firebase Realtime Database's DataSnapshot (service): the value at a location at one moment.
package snapshot;

import database.FirestoreDocumentRef;
import mapping.ClassMapper;
import nodes.NodeHolder;

public final class Snapshot {
    public final FirestoreDocumentRef ref;
    public final NodeHolder node;

    public Snapshot(FirestoreDocumentRef ref, NodeHolder node) {
        this.ref = ref;
        this.node = node;
    }

    public boolean exists() {
        return node.content.getValue() != null;
    }

    public Object getValue() {
        return node.content.getValue();
    }

    public <T> T getValue(Class<T> type) {
        return ClassMapper.convert(getValue(), type);
    }
}
