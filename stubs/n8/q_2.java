// Stand-in for the app's obfuscated copy of ExoPlayer's DefaultDataSource.Factory.
package n8;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class q_2 implements DataSource.Factory {
    private final DefaultDataSource.Factory factory;

    public q_2(Context context) {
        factory = new DefaultDataSource.Factory(context);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
