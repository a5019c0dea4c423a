/* Stand-in for the Google Mobile Ads class of the same name: no ad is ever served here. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The only answer a load gets here. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** A fresh "no fill" error. */
    public static LoadAdError createNoFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "local");
    }
}
