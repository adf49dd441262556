// Stand-in for CameraX video's AudioSpec (obfuscated): the stand-in device has one mono microphone.
package h0;

public final class a_2 {
    /** AudioSpec.CHANNEL_COUNT_NONE */
    public static final int CHANNEL_COUNT_NONE = 0;
    private final int channelCount;

    public a_2(int channelCount) {
        this.channelCount = channelCount;
    }

    /** getChannelCount() */
    public int c() {
        return channelCount;
    }
}
