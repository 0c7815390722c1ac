/*
 * Deprecated read-only interface of six getters; u_2 extends it with more.
 */
package n2;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface e_2 {
    int b();

    @Deprecated
    boolean d();

    @Deprecated
    Date e();

    @Deprecated
    int getGender();

    Set<String> getKeywords();

    boolean isTesting();
}
