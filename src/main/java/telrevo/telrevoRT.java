/*
 * Loads the native library telrevoRTlibrary when the class is first initialized and declares two
 * native entry points, initialize and procLimiter, which that library implements.
 */
package telrevo;

public class telrevoRT {

    public static telrevoRT instance;

    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError, and class
        // initialization fails.
        System.loadLibrary("telrevoRTlibrary");
        instance = null;
    }

    /***********************************************************************
     * IMPORTANT - the functions here are directly corresponding to
     * corresponding natively implemented functions.
     ***********************************************************************/

    public native int initialize(int channelCount, String implementationMethod);

    public native int procLimiter(int[] initialBuffer, short[] processedBuffer, int length, boolean useHqEngine, float thresholdDbFs, float attackMilliseconds, float decayMilliseconds);

}
