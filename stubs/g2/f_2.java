// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare native ad type
// that n2.r_2 receives.
package g2;

public class f_2 {
}
