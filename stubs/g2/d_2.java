// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare native image type
// that n2.x_2 holds.
package g2;

public class d_2 {
}
