/*
 * Deprecated callback interface of eight methods for a MediationNativeAdapter: a adds an x_2
 * mapper, f and p add a g2.f_2 ad (p also a tag string), l adds a d2.a_2 error, and the rest take
 * only the adapter.
 */
package n2;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@Deprecated
public interface r_2 {
    void a(MediationNativeAdapter mediationNativeAdapter, x_2 nativeAdMapper);

    void c(MediationNativeAdapter mediationNativeAdapter);

    void f(MediationNativeAdapter mediationNativeAdapter, g2.f_2 nativeAd);

    void g(MediationNativeAdapter mediationNativeAdapter);

    void i(MediationNativeAdapter mediationNativeAdapter);

    void l(MediationNativeAdapter mediationNativeAdapter, d2.a_2 adError);

    void p(MediationNativeAdapter mediationNativeAdapter, g2.f_2 nativeAd, String tag);

    void r(MediationNativeAdapter mediationNativeAdapter);
}
