// Stand-in for CameraX video's recording event listener type (obfuscated h0.w_2): a
// Consumer<VideoRecordEvent>.
package h0;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

public interface w_2 extends Consumer<VideoRecordEvent> {
}
