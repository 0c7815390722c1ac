// Stand-in for Google's mobile ads SDK (an ad service, no network here): native ad options and
// their builder.
package q2;

public class b_2 {
    public static class a_2 {
        /** The stand-in serves no video, so this option changes nothing. */
        public a_2 e(boolean value) {
            return this;
        }

        /**
         * The built options keep nothing set on the builder, unlike the SDK's.
         */
        public b_2 a() {
            return new b_2();
        }
    }
}
