// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare listener type
// that n2.j_2 holds.
package d2;

public class h_2 {
}
