// Stand-in for a deferred CameraX action (core.PendingAction) run by app.camera.ActionRunnable.
package core;

public interface PendingAction {
    void execute();
}
