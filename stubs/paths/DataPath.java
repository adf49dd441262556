// Stand-in for Firebase Realtime Database's Path (service): a location in the JSON tree as a list of keys.
package paths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nodes.PathKey;

public final class DataPath {
    public static final DataPath ROOT = new DataPath(Collections.emptyList());

    public final List<String> keys;

    public DataPath(List<String> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public static DataPath parse(String path) {
        List<String> keys = new ArrayList<>();
        for (String k : path.split("/")) if (!k.isEmpty()) keys.add(k);
        return new DataPath(keys);
    }

    public DataPath child(String path) {
        List<String> keys = new ArrayList<>(this.keys);
        keys.addAll(parse(path).keys);
        return new DataPath(keys);
    }

    /** The last key, or null for the root. */
    public PathKey lastKey() {
        return keys.isEmpty() ? null : new PathKey(keys.get(keys.size() - 1));
    }

    /** True when other is this path or one of its ancestors. */
    public boolean startsWith(DataPath other) {
        return other.keys.size() <= keys.size() && keys.subList(0, other.keys.size()).equals(other.keys);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
