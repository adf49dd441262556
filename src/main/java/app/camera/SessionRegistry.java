/*
 * Tracks camera sessions in three insertion-ordered sets guarded by one lock and exposes a
 * CameraDevice.StateCallback that reacts to device events. Closing, disconnection and errors all
 * close every active and pending session. Disconnection and errors first queue a release of those
 * sessions on the executor. Snapshots of the sets are always taken under the lock, and sessions
 * are closed after the lock is released.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class SessionRegistry {
    public final CameraDevice.StateCallback stateCallback;
    public final Executor executor;
    /**
     * Guards all three session sets.
     */
    public final Object lock = new Object();
    /**
     * LinkedHashSet keeps registration order and ignores duplicates, which is the order in which
     * closeSessionsBefore walks sessions.
     */
    public final LinkedHashSet<CameraSession> sessions = new LinkedHashSet();
    public final LinkedHashSet<CameraSession> releasedSessions = new LinkedHashSet();
    public final LinkedHashSet<CameraSession> pendingSessions = new LinkedHashSet();

    public SessionRegistry(scheduling.SequentialExecutor executor) {
        // The callback reads executor only when a device event arrives, so its creation before the
        // assignment below is not a problem.
        this.stateCallback = new CameraDevice.StateCallback() {
            @Override
            public final void onOpened(CameraDevice device) {
            }

            @Override
            public final void onClosed(CameraDevice device) {
                this.closeAllSessions();
            }

            @Override
            public final void onDisconnected(CameraDevice device) {
                // Release must be queued before closeAllSessions clears the sets, because
                // scheduleRelease copies them; the reverse order would queue an empty set.
                this.scheduleRelease();
                this.closeAllSessions();
            }

            @Override
            public final void onError(CameraDevice device, int error) {
                this.scheduleRelease();
                this.closeAllSessions();
            }

            public final void closeAllSessions() {
                // Takes the snapshot and empties all three sets in one locked step, so sessions
                // registered afterwards are not closed by this call.
                List<CameraSession> sessionList;
                synchronized (SessionRegistry.this.lock) {
                    sessionList = SessionRegistry.this.getSessionList();
                    SessionRegistry.this.pendingSessions.clear();
                    SessionRegistry.this.sessions.clear();
                    SessionRegistry.this.releasedSessions.clear();
                }
                // Sessions are closed outside the lock.
                Iterator<CameraSession> iterator = sessionList.iterator();

                while (iterator.hasNext()) {
                    CameraSession session = iterator.next();
                    session.close();
                }
            }

            public final void scheduleRelease() {
                // The copy is built under the lock, and a session in both sets appears once, with
                // pending sessions first.
                LinkedHashSet<CameraSession> toRelease = new LinkedHashSet();
                synchronized (SessionRegistry.this.lock) {
                    toRelease.addAll(SessionRegistry.this.pendingSessions);
                    toRelease.addAll(SessionRegistry.this.sessions);
                }

                SessionRegistry.this.executor.execute(new androidx.appcompat.widget.a1_2(toRelease, 3));
            }
        };
        this.executor = executor;
    }

    // Closes every session registered before the given one.
    public final void closeSessionsBefore(CameraSession session) {
        // Walks active sessions, then pending ones, and stops at the given session. For example,
        // with [A, B, C] and B it closes only A. If the session is not registered, every session
        // is closed.
        List<CameraSession> sessionList;
        synchronized (this.lock) {
            sessionList = this.getSessionList();
        }
        Iterator<CameraSession> iterator = sessionList.iterator();

        while (iterator.hasNext()) {
            CameraSession current = iterator.next();
            if (current == session) {
                break;
            }

            current.close();
        }
    }

    private List<CameraSession> getSessionList() {
        // The lock is reentrant, so callers already holding it may call this. The result is a new
        // list, safe to iterate after the lock is released.
        synchronized (this.lock) {
            ArrayList<CameraSession> list = new ArrayList();
            list.addAll(new ArrayList(this.sessions));
            list.addAll(new ArrayList(this.pendingSessions));
            return list;
        }
    }
}
