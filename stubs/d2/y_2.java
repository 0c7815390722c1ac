// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare type that n2.x_2
// holds.
package d2;

public class y_2 {
}
