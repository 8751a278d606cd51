/*
 * Single-method callback fired when the user chooses to buy a guardian.
 */
package com.ixrivex.android.activity.main.guardian.listener;

public interface IdolGuardianbuyListener {
	void buyGuardian();
}
