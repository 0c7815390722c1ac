// Stand-in for Google's mobile ads SDK (an ad service, no network here): a blank native ad, with
// no assets. Its accessors keep the SDK's names: e headline, c body, d call to action, f icon,
// g price, i star rating, j store, b advertiser; a() destroys the ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset; a() gives its drawable. */
    public abstract static class Image {
        public abstract Drawable a();
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }

    public Image f() {
        return null;
    }

    public String g() {
        return null;
    }

    public Double i() {
        return null;
    }

    public String j() {
        return null;
    }

    /** A blank ad holds nothing to free. */
    public void a() {
    }
}
