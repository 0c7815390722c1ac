// Stand-in for Google's mobile ads SDK (an ad service, no network here): a bare ad size type that
// n2.y_2 extends.
package d2;

public class x_2 {
    /**
     * The size is thrown away here, unlike the SDK's ad size, which keeps its width and height.
     */
    public x_2(int width, int height, int type) {
    }
}
