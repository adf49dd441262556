// Stand-in for CameraX video's pending recording record (obfuscated h0.j_2, a Recorder.RecordingRecord).
package h0;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class j_2 extends z_2.d_2 {
    public j_2(p_2 outputOptions, Executor executor, w_2 listener, boolean audioEnabled, long id) {
        super(outputOptions, executor, listener, audioEnabled, id);
    }

    /** Prepares the output: the file must be creatable and writable. */
    public void p(Context context) throws IOException {
        File file = outputOptions.getFile();
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        new FileOutputStream(file).close();
    }
}
