package app.callbacks;

// A text paired with a scale factor.
public final class TextScale {
    /**
     * These initial values are always replaced by the constructor's arguments.
     */
    public String text = "";
    public float scale = 1f;

    public TextScale(String text, float scale) {
        this.text = text;
        this.scale = scale;
    }
}
