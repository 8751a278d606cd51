/*
 * Callback pair for a guardian screen: ask for guardian data, or close.
 */
package com.ixrivex.android.activity.main.guardian.listener;

public interface IdolGuardianListener {
	void requestGuardian();
	void finish();
}
