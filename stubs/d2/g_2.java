// Stand-in for Google's mobile ads SDK (an ad service, no network here): an ad request and its
// builder.
package d2;

public class g_2 {
    public static class a_2 {
        public g_2 c() {
            return new g_2();
        }
    }
}
