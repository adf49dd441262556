// Stand-in for Firebase Realtime Database's DatabaseReference (service): a location in the in-memory JSON tree.
package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import mapping.ClassMapper;
import nodes.NodeFactory;
import paths.DataPath;
import util.TaskCallbackPair;
import util.TaskCompleter;

public final class FirestoreDocumentRef {
    public final Repo repo;
    public final DataPath path;

    public FirestoreDocumentRef(Repo repo, DataPath path) {
        this.repo = repo;
        this.path = path;
    }

    public FirestoreDocumentRef child(String key) {
        return new FirestoreDocumentRef(repo, path.child(key));
    }

    public FirestoreDocumentRef document(String key) {
        return child(key);
    }

    public String getKey() {
        return path.lastKey() == null ? null : path.lastKey().name;
    }

    /** The listener gets the current value, then every change at or under this location. */
    public void addListener(DataListener listener) {
        repo.addListener(path, listener);
    }

    public void listen(DataListener listener) {
        addListener(listener);
    }

    public void removeListener(DataListener listener) {
        // Drops the listener at every location it was added to, unlike Firebase's
        // removeEventListener, which removes it only from this reference's location.
        repo.removeListener(listener);
    }

    /** Writes the value (plain values, lists, maps or a bean) here; done when the returned task is. */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        TaskCallbackPair<Void> pair = new TaskCallbackPair<>(source.getTask(), new TaskCompleter(source));
        repo.schedule(new SetValueTask(this, NodeFactory.create(ClassMapper.serialize(value), null), pair));
        return source.getTask();
    }

    /** The value stored here now, as plain values (maps, lists, strings, longs, ...). */
    public Object getValue() {
        return JsonTree.copy(repo.getValue(path));
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
