/*
 * Declares an activity subclass with no members or behaviour of its own.
 */
package geeks.appz.spleeter.camera;

import geeks.appz.spleeter.BaseAppCompatActivity;

public class CameraActivity_org extends BaseAppCompatActivity {
}
