/* Stand-in for a third-party startup hook of the same name: it does nothing here. */
package hm.mod.update;

import android.app.Activity;

public final class up {
    private up() {
    }

    public static void process(Activity activity) {
    }
}
