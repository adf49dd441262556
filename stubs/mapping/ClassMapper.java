// Stand-in for Firebase Realtime Database's CustomClassMapper (service): beans to plain values and back (via Gson).
package mapping;

import com.google.gson.Gson;

import database.JsonTree;

public final class ClassMapper {
    private static final Gson GSON = new Gson();

    private ClassMapper() {
    }

    /** A plain value of the tree as an object of the given class; null stays null. */
    public static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        return GSON.fromJson(GSON.toJsonTree(value), type);
    }

    /** An object as plain values: maps, lists, strings, longs, doubles, booleans. */
    public static Object serialize(Object value) {
        return JsonTree.fromObject(value);
    }
}
