package n2;

import android.os.Bundle;

public class l_2 {
    private final d2.b_2 a;

    private final Bundle b;

    /**
     * Stores the given references as they are; both fields are final and assigned only here.
     */
    public l_2(d2.b_2 adConfiguration, Bundle extras) {
        this.a = adConfiguration;
        this.b = extras;
    }
}
