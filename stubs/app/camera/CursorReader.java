// Stand-in for datatransport SQLiteEventStore's cursor-reading lambdas (R8-merged; kind 10 = read active contexts).
package app.camera;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public final class CursorReader implements l6.l_2.a_2<Cursor, Object> {
    public final int kind;

    public CursorReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Cursor cursor) {
        if (kind != 10) {
            throw new UnsupportedOperationException("cursor reader kind " + kind);
        }
        // Rows of (_id, backend_name, priority, extras): one transport context each.
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            contexts.add(new TransportContext(cursor.getString(1), cursor.getInt(2),
                    extras == null ? null : Base64.decode(extras, Base64.DEFAULT)));
        }
        return contexts;
    }

    /** datatransport's TransportContext: backend name, priority and extras. */
    public static final class TransportContext {
        public final String backendName;
        /**
         * Priority stays the raw stored int here, whereas datatransport maps it to its Priority
         * enum.
         */
        public final int priority;
        public final byte[] extras;

        public TransportContext(String backendName, int priority, byte[] extras) {
            this.backendName = backendName;
            this.priority = priority;
            this.extras = extras;
        }
    }
}
