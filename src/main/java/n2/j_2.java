/*
 * Extends c_2 by passing context, server parameters as a JSON string and a Bundle, mediation
 * extras, the test flag, location, the two tag ints, rating and unit id straight to its
 * constructor. It also keeps a d2.h_2 listener of its own in a final field that this class never
 * reads.
 */
package n2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class j_2 extends c_2 {
    private final d2.h_2 listener;

    public j_2(Context context, String serverParametersAsJsonString, Bundle serverParametersAsBundle,
               Bundle mediationExtras, boolean isTestRequest, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
               String maxAdContentRating, d2.h_2 listener, String adUnitId) {
        // All arguments except listener go to the superclass in order; listener is held only here.
        super(context, serverParametersAsJsonString, serverParametersAsBundle, mediationExtras, isTestRequest, location,
                tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, adUnitId);
        this.listener = listener;
    }
}
