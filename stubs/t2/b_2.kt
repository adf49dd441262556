// Stand-in for AndroidX ads-adservices' GetTopicsResponse (obfuscated t2.b_2): the topic ids.
package t2

/**
 * Holds bare ids, where AndroidX's response holds Topic objects with taxonomy and model versions.
 */
class b_2(val topicIds: List<Int>)
