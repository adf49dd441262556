/*
 * Runnable whose run does nothing for mode 0 or 1 and makes one static call for any other mode.
 */
package app.camera;

public final class ModeRunnable implements Runnable
{
  public final int mode;
  public ModeRunnable(int mode)
  {
    this.mode = mode;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
      case 1:
        break;
      default:
        com.applovin.impl.sdk.utils.u_2.LG();
        break;
    }
  }
}
