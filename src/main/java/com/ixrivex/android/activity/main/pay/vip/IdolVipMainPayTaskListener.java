/*
 * Callback to pay for one chosen VIP item on the named platform.
 */
package com.ixrivex.android.activity.main.pay.vip;

import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerItem;

public interface IdolVipMainPayTaskListener {
    public void payVip(IdolGetVipPowerItem idolGetVipPowerItem, String plateform);
}
