// Stand-in for datatransport's SQLiteEventStore (obfuscated l6.l_2): its protobuf encoding (n),
// tryWithCursor (s) and the Function type (a_2) its cursor readers implement.
package l6;

import android.database.Cursor;

public final class l_2 {
    /** PROTOBUF_ENCODING */
    public static final b6.b_2 n = new b6.b_2("proto");

    /** tryWithCursor: applies function to cursor, then closes the cursor. */
    public static <T> T s(Cursor cursor, a_2<Cursor, T> function) {
        try {
            return function.apply_2(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Function */
    public interface a_2<T, U> {
        U apply_2(T input);
    }
}
