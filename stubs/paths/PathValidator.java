// Stand-in for Firebase Realtime Database's ValidationPath (service): refuses writes nested too deep.
package paths;

import java.util.Map;

import database.DataException;
import database.JsonTree;

public final class PathValidator {
    private static final int MAX_DEPTH = 32;
    public final DataPath path;

    public PathValidator(DataPath path) {
        this.path = path;
    }

    public void validate(Object value) {
        check(JsonTree.fromObject(value), path.keys.size());
    }

    private void check(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new DataException("Path " + path + " is nested deeper than " + MAX_DEPTH);
        }
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) check(child, depth + 1);
        }
    }
}
