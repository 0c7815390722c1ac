// Stand-in for the Unity Ads SDK (an ad service, no network here): a loaded placement shows a blank
// ad that completes at once; callbacks are posted to the main looper as the real SDK delivers them.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static final Set<String> loadedPlacements = new HashSet<>();

    /**
     * Empty here, while the SDK lists load errors such as NO_FILL, so no load can fail with an
     * error value.
     */
    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        loadedPlacements.add(placementId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
                            IUnityAdsShowListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (loadedPlacements.remove(placementId)) {
            handler.post(() -> {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            });
        } else {
            handler.post(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                    "Placement " + placementId + " is not loaded"));
        }
    }
}
