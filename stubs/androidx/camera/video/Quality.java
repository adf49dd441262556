// Stand-in for CameraX video's Quality: the named video qualities with their frame size.
package androidx.camera.video;

public final class Quality {
    public static final Quality SD = new Quality("SD", 720, 480);
    public static final Quality HD = new Quality("HD", 1280, 720);
    public static final Quality FHD = new Quality("FHD", 1920, 1080);
    public static final Quality UHD = new Quality("UHD", 3840, 2160);
    public static final Quality LOWEST = new Quality("LOWEST", 0, 0);
    public static final Quality HIGHEST = new Quality("HIGHEST", 0, 0);

    private final String name;
    private final int width;
    private final int height;

    private Quality(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return name;
    }
}
