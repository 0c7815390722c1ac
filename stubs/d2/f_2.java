// Stand-in for Google's mobile ads SDK (an ad service, no network here): a native ad loader and
// its builder (c sets "on loaded", e the listener, g the options, a builds). A load with a unit id
// delivers a blank NativeAd, and one with an empty unit id fails; both are posted to the main
// looper, as the SDK delivers them.
package d2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class f_2 {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final d_2 listener;

    f_2(String adUnitId, NativeAd.OnNativeAdLoadedListener onLoaded, d_2 listener) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void a(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                listener.h(new n_2(1, "Invalid request: empty ad unit id"));
            } else {
                onLoaded.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static class a_2 {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private d_2 listener;

        public a_2(android.content.Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 c(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public a_2 e(d_2 listener) {
            this.listener = listener;
            return this;
        }

        /** The stand-in serves no media, so the options change nothing. */
        public a_2 g(q2.b_2 options) {
            return this;
        }

        public f_2 a() {
            return new f_2(adUnitId, onLoaded, listener);
        }
    }
}
