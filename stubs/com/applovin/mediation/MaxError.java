// Stand-in for AppLovin MAX's error (an ad service, no network here).
package com.applovin.mediation;

public class MaxError {
}
