/*
 * Immutable pair of a project id and a video path, passed between screens as a Parcelable.
 */
package config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the share screen needs about a recorded video: the project (download) id and the video
 * file's absolute path.
 */
public final class ShareConfig implements Parcelable {
    public final String id;
    public final String videoPath;

    public ShareConfig(String id, String videoPath) {
        this.id = id;
        this.videoPath = videoPath;
    }

    /** The project / download id. */
    public String getId() {
        return id;
    }

    /** The absolute path of the video. */
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: id first, then videoPath.
        dest.writeString(id);
        dest.writeString(videoPath);
    }

    public static final Creator<ShareConfig> CREATOR = new Creator<ShareConfig>() {
        @Override
        public ShareConfig createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills id and the
            // second fills videoPath.
            return new ShareConfig(in.readString(), in.readString());
        }

        @Override
        public ShareConfig[] newArray(int size) {
            return new ShareConfig[size];
        }
    };
}
