/*
 * Declares no members and inherits all its behaviour from BaseAppCompatActivity.
 */
package geeks.appz.spleeter.video;

import geeks.appz.spleeter.BaseAppCompatActivity;

public class VideoEditorActivity extends BaseAppCompatActivity {
}
