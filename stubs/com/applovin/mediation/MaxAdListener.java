// Stand-in for AppLovin MAX's MaxAdListener (ad service SDK); the app only passes it along.
package com.applovin.mediation;

public interface MaxAdListener {
}
