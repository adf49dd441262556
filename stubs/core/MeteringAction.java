// Stand-in for CameraX's FocusMeteringAction (core.MeteringAction).
package core;

public class MeteringAction {
}
