// Stand-in for Play Billing's billing-service connection (service): connected means ready.
package l4;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class w_2 implements ServiceConnection {
    public final b_2 client;
    public final c_2 listener;

    public w_2(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.b = 2;
        listener.a(x_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.b = 0;
    }
}
