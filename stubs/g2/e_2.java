// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare native options
// type that n2.u_2 returns.
package g2;

public class e_2 {
}
