/*
 * Callback that receives a chosen guardian pay item with the payment method string.
 */
package com.ixrivex.android.activity.main.guardian.listener;

import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayItem;

public interface IdolGuardianPayListener {
	void payGuardian(IdolGuardianPayItem payItem, String payWay);
}
