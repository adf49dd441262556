/*
 * A Parcelable carrier for the camera screen: the Parcel constructor reads the ten fields in the
 * same order that writeToParcel writes them, so a new field needs the same position in both. The
 * defaults mark unset values: empty strings, durationMs -1 and unity gains. A config built with
 * the default constructor is parcelled with those values unchanged.
 */
package capture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the camera screen needs from the split screen: the project (its folder name and directory,
 * the song length) and the gain of each stem for the mix played while recording. The recording is
 * written to filesDir/projects/name/video.mp4 and may last at most maxDurationMs.
 */
public class CameraConfig implements Parcelable {
    //************************ ROOT
    public String coverFolderId = "";
    public String projectDir = "";
    /**
     * -1 stands for a duration not yet set; 0 would look like a real, empty song.
     */
    public long durationMs = -1;
    /** Project folder name under filesDir/projects (the recording goes there). */
    public String name;
    /** Longest recording, shown as the limit of the duration label. */
    public long maxDurationMs;
    //************************ MIX
    public float gainVocals = 1f;
    public float gainPiano = 1f;
    public float gainBass = 1f;
    public float gainDrums = 1f;
    public float gainOther = 1f;

    public CameraConfig() {
    }

    protected CameraConfig(Parcel in) {
        coverFolderId = in.readString();
        projectDir = in.readString();
        // The fields are read in write order, as two strings, a long, a string, a long, then five
        // floats; any mismatch would shift every later value.
        durationMs = in.readLong();
        name = in.readString();
        maxDurationMs = in.readLong();
        gainVocals = in.readFloat();
        gainPiano = in.readFloat();
        gainBass = in.readFloat();
        gainDrums = in.readFloat();
        gainOther = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coverFolderId);
        dest.writeString(projectDir);
        dest.writeLong(durationMs);
        dest.writeString(name);
        dest.writeLong(maxDurationMs);
        dest.writeFloat(gainVocals);
        dest.writeFloat(gainPiano);
        dest.writeFloat(gainBass);
        dest.writeFloat(gainDrums);
        dest.writeFloat(gainOther);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR must be a public static field with exactly this name for Android to rebuild the
     * class from a Parcel.
     */
    public static final Creator<CameraConfig> CREATOR = new Creator<CameraConfig>() {
        @Override
        public CameraConfig createFromParcel(Parcel in) {
            return new CameraConfig(in);
        }

        @Override
        public CameraConfig[] newArray(int size) {
            return new CameraConfig[size];
        }
    };
}
