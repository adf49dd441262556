// Stand-in for the app's obfuscated copy of ExoPlayer's Player (p6.e1) and its Listener (e1.c_2);
// listener callbacks default to doing nothing.
package p6;

public interface e1 {
    interface c_2 {
        /** A no-argument Player.Listener event (which one is unknown). */
        default void A() {
        }
    }
}
