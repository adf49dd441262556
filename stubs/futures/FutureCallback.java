// Stand-in for CameraX's FutureCallback as the obfuscated code names it (futures.FutureCallback).
package futures;

public interface FutureCallback<V> {
    void onSuccess(V value);

    void onFailure(Throwable error);
}
