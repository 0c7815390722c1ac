/*
 * Deprecated extension of e_2 adding a map, two flags, a q2.b_2 and a g2.e_2.
 */
package n2;

import java.util.Map;

@Deprecated
public interface u_2 extends e_2 {
    Map E();

    boolean F();

    q2.b_2 a();

    boolean c();

    @Deprecated
    g2.e_2 f();
}
