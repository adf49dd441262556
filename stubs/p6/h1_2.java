// Stand-in for the app's obfuscated copy of ExoPlayer's Rating (p6.h1_2): the rating-type key and the
// creator that picks the concrete rating by that type.
package p6;

public abstract class h1_2 implements f {
    /** FIELD_RATING_TYPE */
    public static final String a = Integer.toString(0, Character.MAX_RADIX);

    /** CREATOR: type 0 heart, 1 percentage, 2 star, 3 thumb (the concrete creators are SwitchDispatcher kinds). */
    public static final f.a_2 b = bundle -> {
        int type = bundle.getInt(a, -1);
        int kind;
        switch (type) {
            case 0: kind = 20; break;
            case 1: kind = 23; break;
            case 2: kind = 25; break;
            case 3: kind = 26; break;
            default: throw new IllegalArgumentException("Unknown RatingType: " + type);
        }
        return new app.camera.SwitchDispatcher(kind).fromBundle(bundle);
    };
}
