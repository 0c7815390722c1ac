// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare mediation adapter
// type that n2's callbacks name.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
