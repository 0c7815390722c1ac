// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare ad configuration
// type that n2.l_2 holds.
package d2;

public class b_2 {
}
