// Stand-in for CameraX's UseCase as the obfuscated camera code names it (app.camera.UseCase).
package app.camera;

public class UseCase {
}
