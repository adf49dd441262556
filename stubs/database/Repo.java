// Stand-in for Firebase Realtime Database's Repo (service): holds the JSON tree in memory and tells listeners of changes.
package database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nodes.Node;
import nodes.NodeHolder;
import paths.DataPath;
import snapshot.Snapshot;

public final class Repo {
    /** The whole tree: HashMap / ArrayList / String / Long / Double / Boolean values. */
    Object root;
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    Repo(Object root) {
        this.root = root;
    }

    /** Runs a write (or any database task) on the main thread, after the current work. */
    public void schedule(Runnable task) {
        handler.post(task);
    }

    synchronized Object getValue(DataPath path) {
        Object cur = root;
        for (String key : path.keys) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<?, ?>) cur).get(key);
        }
        return cur;
    }

    @SuppressWarnings("unchecked")
    void setValue(DataPath path, Object value) {
        synchronized (this) {
            if (path.keys.isEmpty()) {
                root = value;
            } else {
                if (!(root instanceof Map)) root = new HashMap<String, Object>();
                Map<String, Object> cur = (Map<String, Object>) root;
                for (int i = 0; i < path.keys.size() - 1; i++) {
                    Object next = cur.get(path.keys.get(i));
                    if (!(next instanceof Map)) {
                        next = new HashMap<String, Object>();
                        cur.put(path.keys.get(i), next);
                    }
                    cur = (Map<String, Object>) next;
                }
                String last = path.keys.get(path.keys.size() - 1);
                if (value == null) cur.remove(last); else cur.put(last, value);
            }
        }
        for (Object[] entry : new ArrayList<>(listeners)) {
            DataPath listened = (DataPath) entry[0];
            // Every listener whose path overlaps the write is told, even when its value did not
            // change; Firebase raises a value event only on an actual change.
            if (listened.startsWith(path) || path.startsWith(listened)) {
                deliver(listened, (DataListener) entry[1]);
            }
        }
    }

    void addListener(DataPath path, DataListener listener) {
        listeners.add(new Object[]{path, listener});
        // As with the real database, the current value arrives asynchronously on the main thread.
        handler.post(() -> {
            if (isListening(listener)) deliver(path, listener);
        });
    }

    void removeListener(DataListener listener) {
        listeners.removeIf(entry -> entry[1] == listener);
    }

    private boolean isListening(DataListener listener) {
        for (Object[] entry : listeners) if (entry[1] == listener) return true;
        return false;
    }

    private void deliver(DataPath path, DataListener listener) {
        // Only onDataChange is ever called in this stub; Firebase also calls onCancelled, e.g.
        // when security rules deny the read.
        Object value = getValue(path);
        listener.onDataChange(new Snapshot(new FirestoreDocumentRef(this, path),
                new NodeHolder(new Node(JsonTree.copy(value)))));
    }
}
