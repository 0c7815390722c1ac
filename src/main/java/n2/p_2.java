/*
 * Deprecated callback interface for a MediationInterstitialAdapter: d, itself deprecated, also
 * takes an int, j also takes a d2.a_2 error, and m, o and s take only the adapter.
 */
package n2;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface p_2 {
    @Deprecated
    void d(MediationInterstitialAdapter mediationInterstitialAdapter, int error);

    void j(MediationInterstitialAdapter mediationInterstitialAdapter, d2.a_2 adError);

    void m(MediationInterstitialAdapter mediationInterstitialAdapter);

    void o(MediationInterstitialAdapter mediationInterstitialAdapter);

    void s(MediationInterstitialAdapter mediationInterstitialAdapter);
}
