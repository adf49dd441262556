// Stand-in for AndroidX ads-adservices' GetTopicsRequest (obfuscated t2.a_2).
package t2

class a_2(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false)
