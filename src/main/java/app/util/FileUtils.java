/*
 * Static file helpers that stream bytes through one private 64 KB copy loop. copyToFile reads from
 * a content Uri, saveToFile reads from a plain File, and getSaveDirectory gives the public DCIM
 * path. Failures are reported as false or null rather than thrown.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Copies what the Uri points at into dstPath; false when it cannot be read or written.
     */
    public static boolean copyToFile(Context context, Uri src, String dstPath) {
        try (InputStream in = context.getContentResolver().openInputStream(src);
             OutputStream out = new FileOutputStream(dstPath)) {
            if (in == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The public DCIM folder, where saved videos go. */
    public static String getSaveDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * Copies src to dst, creating dst's folder. Returns dst's path, or null when the copy fails.
     */
    public static String saveToFile(Context context, File src, File dst, String displayName) {
        File dir = dst.getParentFile();
        // The result of mkdirs is not checked; if it fails, the FileOutputStream below throws and
        // the method returns null.
        if (dir != null && !dir.exists())
            dir.mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (Exception e) {
            // A partial copy is deleted, so a failed save leaves no truncated file at dst.
            dst.delete();
            return null;
        }
        return dst.getAbsolutePath();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[64 * 1024];
        int n;
        // The loop runs until read returns -1 at end of stream, and only the n bytes actually read
        // are written.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
