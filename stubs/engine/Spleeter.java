// Stand-in for the split engine (a neural source-separation engine; none is served): NOT a separation.
// It makes a plain fixed split of full.wav into five frequency bands, one per stem file:
// bass.wav < 150 Hz, piano.wav 150-800 Hz, vocal.wav 800-3000 Hz, other.wav 3000-8000 Hz,
// drum.wav > 8000 Hz (the five add up to the input). Written chunk by chunk in the background as
// 48 kHz stereo 16-bit WAV beside full.wav, with progress 0..1.
package engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Spleeter {
    /** The stand-in is plain Java, so it is always there. */
    public static boolean isLoaded = true;
    public static boolean weightsLoaded = false;

    private static final Spleeter INSTANCE = new Spleeter();
    private static final String[] STEMS = {"bass", "piano", "vocal", "other", "drum"};
    private static final double[] CUTOFFS_HZ = {150, 800, 3000, 8000};
    private static final int SAMPLE_RATE = 48000;
    private static final int CHUNK_FRAMES = SAMPLE_RATE / 2;

    private static volatile float progress = 0f;

    private volatile Job job;

    private Spleeter() {
    }

    public static Spleeter instance() {
        return INSTANCE;
    }

    /** Share of the track written to all five stems, 0..1. */
    public static float getProgress() {
        return progress;
    }

    // The next three tune the neural engine; the fixed band split has nothing to set.
    public void jniSetRecording(byte recording) {
    }

    public void jniSetSplitState(byte state) {
    }

    public void jniSetStemRatio(float[] ratios) {
    }

    /** The band split needs no weights: this only reports whether the weights file is there (0). */
    public int jniInitCNNWeights(String path, int version) {
        return new File(path).isFile() ? 0 : -1;
    }

    /**
     * Reads the header of wavPath (16-bit PCM), stops any earlier split and prepares this one;
     * duration[0] gets the length in ms. Returns 0, or -1 if the file cannot be read.
     */
    public synchronized int jniInitSplitter(String wavPath, String outDir, int[] duration, int mode) {
        Job old = job;
        if (old != null) {
            old.cancelled = true;
        }
        job = null;
        progress = 0f;
        try {
            Job next = new Job(wavPath, outDir);
            if (duration != null && duration.length > 0) {
                duration[0] = (int) (next.frames * 1000L / next.sampleRate);
            }
            job = next;
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Starts the prepared split in the background (once); does nothing when none is prepared. */
    public synchronized int jniProcessSplitter(int mode) {
        Job current = job;
        if (current == null || current.thread != null) {
            return -1;
        }
        current.thread = new Thread(current, "spleeter-split");
        current.thread.setDaemon(true);
        current.thread.start();
        return 0;
    }

    /** 0 once the first chunk of every stem is written, 1 before. */
    public int jniCheckFirstChunckValidation() {
        Job current = job;
        return current != null && current.firstChunkWritten ? 0 : 1;
    }

    private static final class Job implements Runnable {
        final String wavPath;
        final String outDir;
        final int channels;
        final int sampleRate;
        final long dataOffset;
        final long frames;
        Thread thread;
        volatile boolean cancelled;
        volatile boolean firstChunkWritten;

        Job(String wavPath, String outDir) throws IOException {
            this.wavPath = wavPath;
            this.outDir = outDir;
            try (RandomAccessFile in = new RandomAccessFile(wavPath, "r")) {
                byte[] riff = new byte[12];
                in.readFully(riff);
                if (!"RIFF".equals(new String(riff, 0, 4, "US-ASCII")) || !"WAVE".equals(new String(riff, 8, 4, "US-ASCII"))) {
                    throw new IOException("not a WAV file");
                }
                int ch = 0;
                int rate = 0;
                int bits = 0;
                while (true) {
                    byte[] head = new byte[8];
                    in.readFully(head);
                    String id = new String(head, 0, 4, "US-ASCII");
                    long size = ByteBuffer.wrap(head, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                    if (id.equals("fmt ")) {
                        byte[] fmt = new byte[(int) size];
                        in.readFully(fmt);
                        ByteBuffer bb = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                        ch = bb.getShort(2);
                        rate = bb.getInt(4);
                        bits = bb.getShort(14);
                        if ((size & 1) != 0) {
                            in.skipBytes(1);
                        }
                    } else if (id.equals("data")) {
                        if (bits != 16 || ch < 1 || ch > 2) {
                            throw new IOException("only 16-bit mono or stereo PCM is split");
                        }
                        channels = ch;
                        sampleRate = rate;
                        dataOffset = in.getFilePointer();
                        long available = in.length() - dataOffset;
                        long dataSize = size == 0 || size == 0xffffffffL ? available : Math.min(size, available);
                        frames = dataSize / (2L * ch);
                        return;
                    } else {
                        in.seek(in.getFilePointer() + size + (size & 1));
                    }
                }
            }
        }

        @Override
        public void run() {
            FileOutputStream[] outs = new FileOutputStream[STEMS.length];
            try (RandomAccessFile in = new RandomAccessFile(wavPath, "r")) {
                for (int s = 0; s < STEMS.length; s++) {
                    outs[s] = new FileOutputStream(new File(outDir, STEMS[s] + ".wav"));
                    outs[s].write(header(frames));
                }
                double[] alpha = new double[CUTOFFS_HZ.length];
                for (int k = 0; k < alpha.length; k++) {
                    alpha[k] = 1 - Math.exp(-2 * Math.PI * CUTOFFS_HZ[k] / SAMPLE_RATE);
                }
                // Low-pass state per cutoff and output channel.
                double[][] low = new double[CUTOFFS_HZ.length][2];
                in.seek(dataOffset);
                byte[] inBytes = new byte[CHUNK_FRAMES * 2 * channels];
                byte[][] outBytes = new byte[STEMS.length][CHUNK_FRAMES * 4];
                long done = 0;
                while (done < frames && !cancelled) {
                    int n = (int) Math.min(CHUNK_FRAMES, frames - done);
                    in.readFully(inBytes, 0, n * 2 * channels);
                    ByteBuffer src = ByteBuffer.wrap(inBytes).order(ByteOrder.LITTLE_ENDIAN);
                    ByteBuffer[] dst = new ByteBuffer[STEMS.length];
                    for (int s = 0; s < STEMS.length; s++) {
                        dst[s] = ByteBuffer.wrap(outBytes[s]).order(ByteOrder.LITTLE_ENDIAN);
                    }
                    for (int i = 0; i < n; i++) {
                        short left = src.getShort();
                        short right = channels == 2 ? src.getShort() : left;
                        for (int c = 0; c < 2; c++) {
                            double x = c == 0 ? left : right;
                            double below = 0;
                            for (int k = 0; k < CUTOFFS_HZ.length; k++) {
                                low[k][c] += alpha[k] * (x - low[k][c]);
                                // Band k holds what lies between cutoff k-1 and cutoff k.
                                dst[k].putShort(clamp(low[k][c] - below));
                                below = low[k][c];
                            }
                            dst[STEMS.length - 1].putShort(clamp(x - below));
                        }
                    }
                    for (int s = 0; s < STEMS.length; s++) {
                        outs[s].write(outBytes[s], 0, n * 4);
                        outs[s].flush();
                    }
                    done += n;
                    firstChunkWritten = true;
                    if (!cancelled) {
                        progress = done >= frames ? 1f : (float) done / frames;
                    }
                }
                if (frames == 0 && !cancelled) {
                    firstChunkWritten = true;
                    progress = 1f;
                }
            } catch (IOException e) {
                // The split stops; progress stays where it got to.
            } finally {
                for (FileOutputStream out : outs) {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }

        private static short clamp(double v) {
            long r = Math.round(v);
            return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, r));
        }

        /** A 44-byte header for 48 kHz stereo 16-bit PCM holding the given frame count. */
        private static byte[] header(long frames) {
            long dataBytes = frames * 4;
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt((int) (36 + dataBytes));
            h.put("WAVE".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            h.put("fmt ".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(16);
            h.putShort((short) 1).putShort((short) 2).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 4);
            h.putShort((short) 4).putShort((short) 16);
            h.put("data".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt((int) dataBytes);
            return h.array();
        }
    }
}
