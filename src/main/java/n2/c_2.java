/*
 * Stores the ten values of a mediation request in final fields, set once by the constructor and
 * never changed afterwards. Subclasses inherit the fields but can't reach them directly, because
 * every field is private.
 */
package n2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Base of j_2 and q_2: keeps the mediation request's values, in the order the constructor takes
 * them.
 */
public class c_2 {
    /**
     * Held as a strong reference for as long as this object lives.
     */
    private final Context context;
    private final String serverParametersAsJsonString;
    /**
     * Kept alongside the JSON string form; the constructor doesn't tie the two forms together, so
     * a caller can pass them with different contents.
     */
    private final Bundle serverParametersAsBundle;
    private final Bundle mediationExtras;
    private final boolean isTestRequest;
    private final Location location;
    /**
     * Both tags are plain ints stored unchanged, with no range check.
     */
    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;
    private final String adUnitId;

    /**
     * Stores each argument exactly as given, with no null checks or validation. The two Bundles
     * and the Location are kept by reference, so later changes made by the caller show through.
     */
    public c_2(Context context, String serverParametersAsJsonString, Bundle serverParametersAsBundle,
               Bundle mediationExtras, boolean isTestRequest, Location location, int tagForChildDirectedTreatment,
               int tagForUnderAgeOfConsent, String maxAdContentRating, String adUnitId) {
        this.context = context;
        this.serverParametersAsJsonString = serverParametersAsJsonString;
        this.serverParametersAsBundle = serverParametersAsBundle;
        this.mediationExtras = mediationExtras;
        this.isTestRequest = isTestRequest;
        this.location = location;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.adUnitId = adUnitId;
    }
}
