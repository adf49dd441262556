// Stand-in for AppLovin MAX's mediation-debugger ad-unit model (ad service SDK, obfuscated
// com.applovin.impl.mediation.debugger.b.a.a_2).
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
