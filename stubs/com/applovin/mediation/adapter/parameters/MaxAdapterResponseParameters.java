// Stand-in for AppLovin MAX's MaxAdapterResponseParameters (ad service SDK); the app only passes it along.
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
