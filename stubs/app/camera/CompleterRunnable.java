// Stand-in for an R8-merged CameraX Runnable as the obfuscated code names it (app.camera.CompleterRunnable).
// Kind 0: the pending take-picture request has ended, so this capture's completer is cancelled (a no-op
// once it is complete).
package app.camera;

public final class CompleterRunnable implements Runnable {
    public final adapter.Tasks.Completer completer;
    public final int kind;

    public CompleterRunnable(adapter.Tasks.Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new UnsupportedOperationException("lambda " + kind);
        }
        completer.setCancelled();
    }
}
