// Stand-in for Firebase Realtime Database's scheduled set-value operation (service): writes a node into the tree.
package database;

import nodes.Node;
import util.TaskCallbackPair;

public final class SetValueTask implements Runnable {
    public final FirestoreDocumentRef ref;
    public final Node node;
    public final TaskCallbackPair pair;

    public SetValueTask(FirestoreDocumentRef ref, Node node, TaskCallbackPair pair) {
        this.ref = ref;
        this.node = node;
        this.pair = pair;
    }

    @Override
    public void run() {
        try {
            ref.repo.setValue(ref.path, node.getValue());
            pair.completer.onComplete(null);
        } catch (RuntimeException e) {
            pair.completer.onComplete(new DataError(e.getMessage()));
        }
    }
}
