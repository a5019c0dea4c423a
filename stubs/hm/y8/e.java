/* Stand-in for a third-party startup hook of the same name: it does nothing here. */
package hm.y8;

import android.app.Activity;

public final class e {
    private e() {
    }

    public static void a(Activity activity) {
    }
}
