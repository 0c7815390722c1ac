// Stand-in for Google's mobile ads SDK (an ad service, no network here): an interstitial. A load
// with a unit id delivers a blank ad and one with an empty unit id fails; shown, the blank ad
// closes at once, and a second show of the same ad fails. Callbacks are posted to the main
// looper, as the SDK delivers them.
package m2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d2.g_2;
import d2.m_2;
import d2.n_2;

public class a_2 {
    private m_2 callback;
    private boolean shown;

    /**
     * The context and request are ignored here, while the SDK sends the request's settings with
     * the load.
     */
    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                loadCallback.a(new n_2(1, "Invalid request: empty ad unit id"));
            } else {
                loadCallback.b(new a_2());
            }
        });
    }

    public void c(m_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        boolean reused = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reused) {
                callback.c(new d2.a_2(1, "The ad has already been shown"));
            } else {
                callback.e();
                callback.b();
            }
        });
    }
}
