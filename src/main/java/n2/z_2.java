/*
 * Single-method interface whose getVideoController returns a j2.p2_2.
 */
package n2;

import j2.p2_2;

public interface z_2 {

    p2_2 getVideoController();
}
