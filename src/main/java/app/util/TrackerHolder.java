package app.util;

import android.util.CloseGuard;

/**
 * A helper class for holding an object that internally tracks whether it has been properly
 * closed.
 */

public final class TrackerHolder
{
  /**
   * Fixed at construction; pass a CloseGuardTracker for warnings or a NoOpTracker to silence them.
   */
  public final Tracker tracker;

  /*
   * Implementation of TrackerHolder.Tracker that actually does runtime CloseGuard
   * tracking for warning on unclosed objects.
   */
  public static final class CloseGuardTracker implements Tracker
  {
    /**
     * One guard per tracker, so each tracked object needs its own instance.
     */
    public final CloseGuard guard = new CloseGuard();

    @Override
    public void warnIfOpen()
    {
      // Only warns between open and close.
      guard.warnIfOpen();
    }

    @Override
    public void open(String closeMethod)
    {
      guard.open(closeMethod);
    }

    @Override
    public void close()
    {
      guard.close();
    }
  };

  /**
   * Implementation of TrackerHolder.Tracker that does no tracker reporting.
   */
  public static final class NoOpTracker implements Tracker {
    /**
     * Every call is a no-op, so any call order is allowed.
     */
    @Override
    public void warnIfOpen() { /* do nothing */ }
    @Override
    public void open(String closeMethod) { /* do nothing */ }
    @Override
    public void close() { /* do nothing */ }
  };

  public TrackerHolder(Tracker tracker) {
    this.tracker = tracker;
  }

  /**
   * Tracking for enabling/disabling runtime warnings for accesses of unclosed instances.
   */
  public static interface Tracker {
    /**
     * Warns if the tracked object has been opened but not closed.
     */
    public void warnIfOpen();

    /**
     * Marks the tracked object as open, naming the method that should be called to close it.
     */
    public void open(String closeMethod);

    /**
     * Marks the tracked object as closed.
     */
    public void close();
  };
}
