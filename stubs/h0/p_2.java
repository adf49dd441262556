// Stand-in for CameraX video's FileOutputOptions (obfuscated h0.p_2).
package h0;

import java.io.File;

public final class p_2 {
    public final f a;

    public p_2(f internal) {
        this.a = internal;
    }

    public File getFile() {
        return a.file;
    }
}
