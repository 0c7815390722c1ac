package n2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Base of j_2 and q_2: keeps the mediation request's values in a to j, in the order the
 * constructor takes them.
 */
public class c_2 {
    private final Context a;
    private final String b;
    private final Bundle c;
    private final Bundle d;
    private final boolean e;
    private final Location f;
    private final int g;
    private final int h;
    private final String i;
    private final String j;

    public c_2(Context context, String serverParametersAsJsonString, Bundle serverParametersAsBundle,
               Bundle mediationExtras, boolean isTestRequest, Location location, int tagForChildDirectedTreatment,
               int tagForUnderAgeOfConsent, String maxAdContentRating, String adUnitId) {
        this.a = context;
        this.b = serverParametersAsJsonString;
        this.c = serverParametersAsBundle;
        this.d = mediationExtras;
        this.e = isTestRequest;
        this.f = location;
        this.g = tagForChildDirectedTreatment;
        this.h = tagForUnderAgeOfConsent;
        this.i = maxAdContentRating;
        this.j = adUnitId;
    }
}
