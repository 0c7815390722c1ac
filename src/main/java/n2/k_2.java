/*
 * Deprecated callback interface whose six methods each take a MediationBannerAdapter, with k
 * adding a d2.a_2 error and q adding name and info strings.
 */
package n2;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface k_2 {
    void b(MediationBannerAdapter mediationBannerAdapter);

    void e(MediationBannerAdapter mediationBannerAdapter);

    void h(MediationBannerAdapter mediationBannerAdapter);

    void k(MediationBannerAdapter mediationBannerAdapter, d2.a_2 adError);

    void n(MediationBannerAdapter mediationBannerAdapter);

    void q(MediationBannerAdapter mediationBannerAdapter, String name, String info);
}
