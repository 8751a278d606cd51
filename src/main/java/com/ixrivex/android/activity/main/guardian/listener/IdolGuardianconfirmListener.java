/*
 * Callback with separate confirm and cancel paths, each carrying the calendar day involved.
 */
package com.ixrivex.android.activity.main.guardian.listener;

import com.ixrivex.android.activity.main.guardian.bean.IdolCalendarDay;

public interface IdolGuardianconfirmListener {
	void confirmGuardian(IdolCalendarDay calendarDay);
	void cancelGuardian(IdolCalendarDay calendarDay);
}
