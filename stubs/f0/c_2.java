// Stand-in for an obfuscated Consumer interface (f0.c_2; AndroidX core's Consumer, probably): accept(T).
package f0;

public interface c_2<T> {
    void accept(T t);
}
