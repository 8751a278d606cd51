/*
 * Integer codes for action results and for the renew source that mtaRenewClick compares against.
 */
package com.ixrivex.android.apis.sensors;

public class ReportConstant {
    public static final int ACTION_FAIL = 0;
    public static final int ACTION_DONE = 1;
    public static final int FROM_RENEW_SIGN=1;
    public static final int FROM_RENEW_GURAD=2;
}
