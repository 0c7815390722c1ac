// Stand-in for Google's mobile ads SDK (an ad service, no network here): an interstitial load
// callback; a is "failed", b "loaded".
package m2;

import d2.n_2;

public abstract class b_2 {
    public void a(n_2 error) {
    }

    public void b(a_2 ad) {
    }
}
