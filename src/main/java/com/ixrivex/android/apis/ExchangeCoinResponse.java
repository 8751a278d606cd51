/*
 * Carries a coin count as a long, with no JSON annotation on the field.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class ExchangeCoinResponse extends ResponseBase {

    public long coin;
}
