/*
 * Wraps a PendingAction as a Runnable; run calls execute on it once, and both switch branches do
 * the same whatever kind holds.
 */
package app.camera;

import core.PendingAction;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final PendingAction target;

    public ActionRunnable(PendingAction action, int kind) {
        this.kind = kind;
        this.target = action;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.execute();
                return;
            default:
                target.execute();
                return;
        }
    }
}
