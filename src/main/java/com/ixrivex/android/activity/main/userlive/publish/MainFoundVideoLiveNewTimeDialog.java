/*
 * Builds a date picker, a 24-hour time picker and an OK button in onCreate; confirm reads the
 * pickers and broadcasts the result under the action chosen at construction. dismiss always runs
 * hideOwnerBackground first, and subclasses override it to reach their own screen. The protected
 * constructor lets a subclass reuse everything with another action, while Builder creates the
 * publish-screen variant with R.style.dialog.
 */
package com.ixrivex.android.activity.main.userlive.publish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.ixrivex.android.R;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the start time of a live: a date and a time, preset ten minutes ahead. Confirm accepts
 * only a minute not earlier than the current one; it broadcasts the time as text in
 * StringUtil.DATE_FORMAT_LIVE ("liveTime") and closes. An earlier time shows a toast and keeps the
 * dialog open. Closing hides the publish screen's dimmed background again.
 */
public class MainFoundVideoLiveNewTimeDialog extends AlertDialog {
	private static final String TAG = "MainFoundVideoLiveNewTimeDialog";

	/**
	 * Used to build the views, show the toast and send the broadcast.
	 */
	private final Context context;
	/**
	 * The broadcast action; the public constructor fixes it, and subclasses pass their own.
	 */
	private final String action;
	private MainFoundVideoLiveNew mainFoundVideoLiveNew;

	private DatePicker datePicker;
	private TimePicker timePicker;

	protected MainFoundVideoLiveNewTimeDialog(Context context, int theme, String action) {
		super(context, theme);
		this.context = context;
		this.action = action;
	}

	public MainFoundVideoLiveNewTimeDialog(MainFoundVideoLiveNew mainFoundVideoLiveNew, Context context, int theme) {
		this(context, theme, "modify_idol_live_new_update_time");
		this.mainFoundVideoLiveNew = mainFoundVideoLiveNew;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		Calendar preset = Calendar.getInstance();
		// Date and time are both preset from this one Calendar, so at 23:55 both pickers show the
		// next day at 00:05.
		preset.add(Calendar.MINUTE, 10);

		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setGravity(Gravity.CENTER_HORIZONTAL);
		content.setBackgroundColor(0xffffffff);

		datePicker = new DatePicker(context);
		datePicker.init(preset.get(Calendar.YEAR), preset.get(Calendar.MONTH), preset.get(Calendar.DAY_OF_MONTH), null);
		// A second before now keeps today selectable in the date picker while blocking earlier
		// days; past times on today are caught in confirm.
		datePicker.setMinDate(System.currentTimeMillis() - 1000);
		content.addView(datePicker);

		timePicker = new TimePicker(context);
		// With the 24-hour view, the hour is read directly as HOUR_OF_DAY.
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(preset.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(preset.get(Calendar.MINUTE));
		content.addView(timePicker);

		Button confirm = new Button(context);
		confirm.setText(android.R.string.ok);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		content.addView(confirm);

		setContentView(content);
	}

	private void confirm() {
		Calendar chosen = Calendar.getInstance();
		chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
				timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
		chosen.set(Calendar.MILLISECOND, 0);
		Calendar now = Calendar.getInstance();
		// Now is also truncated to the minute. At 14:30:45, choosing 14:30 passes, because equal
		// is not before, while 14:29 is rejected.
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MILLISECOND, 0);
		if (chosen.before(now)) {
			UIHelper.ToastMessage(context, "请选择当前时间" + " [" + StringUtil.longToDateFormater27(System.currentTimeMillis()) + "]" + " 后的时间");
			return;
		}
		// Formatted with the default locale.
		String liveTime = new SimpleDateFormat(StringUtil.DATE_FORMAT_LIVE, Locale.getDefault()).format(chosen.getTime());
		Logger.LOG(TAG, ">>>>>>++++++liveTime ==" + liveTime);
		Intent intent = new Intent();
		intent.setAction(action);
		Bundle data = new Bundle();
		data.putString("liveTime", liveTime);
		intent.putExtras(data);
		context.sendBroadcast(intent);
		// The broadcast goes out before the dismiss, which then hides the owner's background
		// through the hook.
		dismiss();
	}

	/** Hides the dimmed background the publish screen showed with this dialog. */
	protected void hideOwnerBackground() {
		if (mainFoundVideoLiveNew != null) {
			mainFoundVideoLiveNew.setTransparentBgVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Every dismissal, whether from confirm or from cancelling, passes through here, so the
	 * background is always hidden.
	 */
	@Override
	public void dismiss() {
		hideOwnerBackground();
		super.dismiss();
	}

	/**
	 * Only holds the owner and context; create always applies R.style.dialog.
	 */
	public static class Builder {

		private Context context;
		private MainFoundVideoLiveNew mainFoundVideoLiveNew;

		public Builder(MainFoundVideoLiveNew mainFoundVideoLiveNew, Context context) {
			this.mainFoundVideoLiveNew = mainFoundVideoLiveNew;
			this.context = context;
		}

		public MainFoundVideoLiveNewTimeDialog create() {
			return new MainFoundVideoLiveNewTimeDialog(mainFoundVideoLiveNew, context, R.style.dialog);
		}
	}
}
