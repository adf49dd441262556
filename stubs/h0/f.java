// Stand-in for CameraX video's FileOutputOptionsInternal (obfuscated h0.f): the output file of a recording.
package h0;

import java.io.File;

public final class f {
    public final File file;
    public final long fileSizeLimit;

    f(File file, long fileSizeLimit) {
        this.file = file;
        this.fileSizeLimit = fileSizeLimit;
    }

    /** FileOutputOptionsInternal.Builder. */
    public static final class a_2 {
        public File b;
        public long c = -1;

        /** Applies the defaults (no file size limit). */
        public a_2 b() {
            c = 0;
            return this;
        }

        /** build() */
        public f a() {
            // Only the file is checked; unlike CameraX's builder, an unset size limit does not
            // fail here but stays -1.
            if (b == null) {
                throw new IllegalStateException("Missing required properties: file");
            }
            return new f(b, c);
        }
    }
}
