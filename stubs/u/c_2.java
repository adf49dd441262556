// Stand-in for Play Billing's broadcast manager (service), in the app's shrunk form: b the context, c the
// purchases-updated receiver.
package u;

import android.content.Context;

public final class c_2 {
    public final Object b;
    public final Object c;

    public c_2(Context context, Object receiver) {
        this.b = context;
        this.c = receiver;
    }
}
