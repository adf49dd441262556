// Stand-in for Kotlin's kotlin.Function marker interface (obfuscated gg.a_2).
package gg

public interface a_2<out R>
