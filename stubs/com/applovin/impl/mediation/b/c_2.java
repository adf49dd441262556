// Stand-in for an AppLovin MAX mediated ad (ad service SDK, obfuscated com.applovin.impl.mediation.b.c_2).
package com.applovin.impl.mediation.b;

public class c_2 {
}
