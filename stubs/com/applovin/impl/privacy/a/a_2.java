// Stand-in for AppLovin SDK's consent-flow result (ad service SDK, obfuscated com.applovin.impl.privacy.a.a_2).
package com.applovin.impl.privacy.a;

public class a_2 {
}
