/*
 * Extends c_2 with the same ten superclass arguments as j_2, but takes the unit id before its
 * extra value. That extra value is a q20 from the Google ads internal package, kept in a final
 * field that nothing in this class reads.
 */
package n2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.q20;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class q_2 extends c_2 {

    private final q20 options;

    public q_2(Context context, String serverParametersAsJsonString, Bundle serverParametersAsBundle,
               Bundle mediationExtras, boolean isTestRequest, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
               String maxAdContentRating, String adUnitId, q20 options) {
        super(context, serverParametersAsJsonString, serverParametersAsBundle, mediationExtras, isTestRequest, location,
                tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, adUnitId);
        this.options = options;
    }
}
