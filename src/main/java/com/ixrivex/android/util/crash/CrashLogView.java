/*
 * Builds one full-width overlay that holds a scrollable black text box with white text, ten lines
 * high, for showing a crash log above other windows. show sets the text and adds the view to the
 * window manager using the parameters from initParam. Tapping the text or calling dismiss removes
 * it, so each show needs exactly one matching dismiss.
 */
package com.ixrivex.android.util.crash;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class CrashLogView extends LinearLayout {

	private WindowManager wm;

	private Context context;

	private LinearLayout container;

	private ScrollView scrollView;

	private TextView textView;

	private WindowManager.LayoutParams params = new WindowManager.LayoutParams();

	private static CrashLogView view;

	private CrashLogView(Context context) {
		super(context);
		this.context = context;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		container.setMinimumWidth(dm.widthPixels);
		// The cast applies to density alone, so at density 1.5 the minimum is 48 * 1 = 48 px, and
		// at 3.0 it is 144 px.
		container.setMinimumHeight(48 * (int) dm.density);
		container.setOrientation(VERTICAL);

		scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		textView = new TextView(context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setBackgroundColor(getResources().getColor(
				android.R.color.black));
		textView.setTextColor(getResources().getColor(android.R.color.white));
		textView.setLines(10);

		scrollView.addView(textView);

		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		container.addView(scrollView);
		addView(container);
		initParam();
	}

	// 单例对象获取
	public static CrashLogView getInstance(Context context) {
		// Not synchronized; the context from the first call is kept and later contexts are
		// ignored.
		if (view == null) {
			view = new CrashLogView(context);
		}
		return view;
	}

	// 设置浮层窗口参数
	private void initParam() {
		if (wm == null) {
			wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
		}
		// A system-level window type. FLAG_NOT_FOCUSABLE keeps key input away from the box, and
		// FLAG_NOT_TOUCH_MODAL lets touches outside it reach the windows beneath.
		params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.alpha = 1.0f;
		// 让Log在屏幕中间显示
		params.gravity = Gravity.CENTER;
	}

	public void show(String msg) {
		// 显示错误信息
		textView.setText(msg);
		// wm is set in the constructor through initParam, so it is already available here.
		wm.addView(this, params);
	}

	// 取消Log日志浮窗
	public void dismiss() {
		wm.removeView(this);
	}

}
