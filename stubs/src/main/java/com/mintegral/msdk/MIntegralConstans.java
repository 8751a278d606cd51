// Stand-in for the Mintegral ads SDK (not served by any registry; the tree carries only three of its
// internal classes). Ad services are not rebuilt: nothing here loads or shows an ad.
package com.mintegral.msdk;

public class MIntegralConstans {
    /** Whether the native loading pager is shown on a click; off, as no ad is ever clicked. */
    public static boolean NATIVE_SHOW_LOADINGPAGER = false;
}
