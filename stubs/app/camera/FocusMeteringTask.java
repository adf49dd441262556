// Stand-in for CameraX's FocusMeteringControl.startFocusAndMetering body (app.camera.FocusMeteringTask):
// on the stand-in device focus needs no work, so the request becomes the pending focus and completes at
// once.
package app.camera;

import core.MeteringAction;

import futures.FutureAdapter;

public final class FocusMeteringTask implements Runnable {
    private final long timestamp;
    private final CameraControlImpl control;
    private final MeteringAction action;
    private final FutureAdapter.Completer completer;

    public FocusMeteringTask(long timestamp, CameraControlImpl control, MeteringAction action,
                             FutureAdapter.Completer completer) {
        this.timestamp = timestamp;
        this.control = control;
        this.action = action;
        this.completer = completer;
    }

    @Override
    public void run() {
        // Ignores timestamp and action and succeeds at once, whereas CameraX completes the request
        // only after the focus result arrives.
        if (control.focusCompleter != null) {
            control.focusCompleter.set(null);
        }
        control.focusCompleter = completer;
        completer.set(null);
        control.focusCompleter = null;
    }
}
