// Stand-in for Google's mobile ads SDK (an ad service, no network here): an ad load error.
package d2;

public class n_2 extends a_2 {
    public n_2(int code, String message) {
        super(code, message);
    }
}
