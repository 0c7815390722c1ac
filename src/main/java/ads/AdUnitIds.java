/*
 * Two public static, non-final unit id strings that any code can reassign at runtime.
 */
package ads;

public class AdUnitIds {

    public static String fullscreenAdUnitId = "YOUR_FULLSCREEN_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
}
