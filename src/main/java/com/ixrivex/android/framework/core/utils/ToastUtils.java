package com.ixrivex.android.framework.core.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	private static ToastUtils gToastUtils = null;

	private Context mContext;

	private Toast mToast;

	private ToastUtils(Context context) {
		this.mContext = context;
	}

	/**
	 * Only the first caller's context is kept.
	 */
	public static synchronized ToastUtils getInstance(Context context) {
		if (gToastUtils == null) {
			gToastUtils = new ToastUtils(context);
		}

		return gToastUtils;
	}

	/**
	 * One Toast is reused, so a new message replaces the visible text instead of queuing another
	 * toast.
	 */
	public void showTips(String content) {
		if (this.mToast == null) {
			this.mToast = Toast.makeText(this.mContext, "", Toast.LENGTH_SHORT);
		}
		this.mToast.setDuration(Toast.LENGTH_SHORT);

		this.mToast.setText(content);
		this.mToast.show();
	}
}
