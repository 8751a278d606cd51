/*
 * Listener that ExchangeCoinTask calls on a UI handler: success with the response then finish, or
 * error alone.
 */
package com.ixrivex.android.activity.main.rankdetail.task;

import com.ixrivex.android.apis.ExchangeCoinResponse;

public interface ExchangeCoinCallback {

    public void exchangeCoinFinish();

    public void exchangeCoinError();

    public void exchangeCoinSuccess(ExchangeCoinResponse exchangeCoinResponse);
}
