/*
 * Depth-first delete: children go before their folder, since a non-empty folder cannot be deleted.
 */
package storage;

import java.io.File;
import java.io.IOException;

public final class DirUtils {
    private DirUtils() {
    }

    /**
     * Deletes a file or a folder with everything in it.
     */
    public static void deleteRecursively(File file) throws IOException {
        // listFiles returns null for a plain file or an unreadable folder, so recursion stops
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // A path that no longer exists is not an error; the first failed delete throws and stops
        // the rest.
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }
}
