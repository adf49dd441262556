// Stand-in for AndroidX ads-adservices' TopicsManager implementation (obfuscated t2.f). The
// ad-services Topics service does not exist on this host, so it answers with no topics.
package t2

class f : android.support.v4.media.a_2() {
    override suspend fun o(request: a_2): b_2 = b_2(emptyList())
}
