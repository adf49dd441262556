// Stand-in for AndroidX ads-adservices' TopicsManager (obfuscated android.support.v4.media.a_2).
package android.support.v4.media

abstract class a_2 {
    /** getTopics */
    abstract suspend fun o(request: t2.a_2): t2.b_2
}
