/*
 * Process-wide ad settings with no accessors and no checks. Tests assign them directly and put the
 * defaults back afterwards, as AdManagerTest's tearDown and AppDriver.resetAds do.
 */
package ads;

/**
 * Public mutable statics, read on every use, so a change applies to the next load or show. Each
 * provider is "adx" (Google's SDK, through AdManager) or "applovin" (MAX); any other value shows
 * no ad.
 */
public class AdConfig {

    /** Google native ad unit id, for every native and banner load. */
    public static String adxNativeAdUnitId = "YOUR_ADX_NATIVE_AD_UNIT_ID";
    /** Google interstitial ad unit id. */
    public static String adxInterstitialAdUnitId = "YOUR_ADX_INTERSTITIAL_AD_UNIT_ID";
    /** Minimum gap between interstitials, in steps of 1200 ms. */
    public static int interstitialGap = 25;

    /**
     * Chooses the network for native and banner ads. HomeTest switches it between adx, applovin
     * and none to move the ad between home containers.
     */
    public static String nativeAdProvider = "adx";
    /**
     * Chooses the network for the interstitial that HomeTest sees before the Ludwig kit opens.
     */
    public static String interstitialAdProvider = "adx";
    public static String adNetwork = "adx";
}
