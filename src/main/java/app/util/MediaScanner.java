package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public final Context context;
    public final File file;
    public final MediaScannerConnection connection;

    /**
     * connect() returns at once. The scan starts in onMediaScannerConnected, and the connection
     * closes after this one file is scanned.
     */
    public MediaScanner(Context context, File file) {
        this.context = context;
        this.file = file;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type makes the scanner infer the type from the file extension.
        // Without a media provider the connection stays unconnected and its scanFile would throw;
        // the static scan is used then.
        if (connection.isConnected())
            connection.scanFile(file.getAbsolutePath(), null);
        else
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, this);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
