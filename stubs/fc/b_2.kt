// Stand-in for Guava's ListenableFuture under its obfuscated name (fc.b_2): the real interface.
package fc

typealias b_2<T> = com.google.common.util.concurrent.ListenableFuture<T>
