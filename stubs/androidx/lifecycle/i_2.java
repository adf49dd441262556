// Stand-in for AndroidX Lifecycle as the obfuscated AppLovin code names it (androidx.lifecycle.i_2); only passed along.
package androidx.lifecycle;

public class i_2 {
}
