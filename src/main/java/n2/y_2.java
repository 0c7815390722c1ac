/*
 * Deprecated final subclass of d2.x_2 whose protected constructor passes three zeros.
 */
package n2;

@Deprecated
public final class y_2 extends d2.x_2 {
    protected y_2() {
        super(0, 0, 0);
    }
}
