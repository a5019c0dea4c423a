/* Stand-in for a third-party startup hook of the same name: it does nothing here. */
package com.android.unitmdf;

import android.app.Activity;

public final class UnityPlayerNative {
    private UnityPlayerNative() {
    }

    public static void Init(Activity activity) {
    }
}
