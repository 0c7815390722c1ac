// Stand-in for AppLovin MAX's ad (an ad service, no network here): a blank ad.
package com.applovin.mediation;

public class MaxAd {
}
