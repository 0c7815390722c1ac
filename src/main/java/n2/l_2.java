/*
 * Pairs a d2.b_2 and a Bundle in final fields set once by the constructor, with no getters.
 */
package n2;

import android.os.Bundle;

public class l_2 {
    private final d2.b_2 adConfiguration;

    private final Bundle extras;

    public l_2(d2.b_2 adConfiguration, Bundle extras) {
        this.adConfiguration = adConfiguration;
        this.extras = extras;
    }
}
