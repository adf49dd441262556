// Stand-in for the app's obfuscated copy of ExoPlayer's Consumer (o8.e_2): accept(T).
package o8;

public interface e_2<T> {
    void accept(T t);
}
