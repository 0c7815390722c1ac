// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare video controller
// type that n2.z_2 returns.
package j2;

public class p2_2 {
}
