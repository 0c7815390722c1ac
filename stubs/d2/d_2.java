// Stand-in for Google's mobile ads SDK (an ad service, no network here): an ad listener; h is
// "failed to load".
package d2;

public abstract class d_2 {
    public void h(n_2 error) {
    }
}
