/*
 * Shows a popup for picking the comment sort order from three options: latest, hot and earliest.
 * The option that matches the current type is coloured red, and a tap sends the chosen key to the
 * listener. While the popup is shown, the host activity's window is dimmed. Every dismissal goes
 * through noPopupWind, which restores full opacity. Callers build it with the current type, then
 * call showPopupWindow with an anchor view.
 */
package com.ixrivex.android.activity.main.comments.news.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.application.IdolApplication;

public class NewsCommentsTypePopupWindow extends PopupWindow{

	/**
	 * Activity whose window alpha is dimmed and restored by backgroundAlpha.
	 */
	private Activity activity;

	private View conentView;
	private LinearLayout rootView;

	private LinearLayout typeLatestLinearLayout,typeHotLinearLayout,typeEarlistLinearLayout;
	private TextView typeLatestTextView,typeHotTextView,typeEarlistTextView;

	/**
	 * Current sort key, compared case-insensitively against "latest", "hot" and "earliest"; null
	 * or any other value leaves the layout's default text colours untouched.
	 */
	private String type;
	/**
	 * Receives the lowercase key of the tapped option through changetype.
	 */
	private BaseCommentsTypeListener listener;

	public NewsCommentsTypePopupWindow(final Activity activity, BaseCommentsTypeListener listener, String type){
		super(activity);
		this.activity = activity;
		this.listener = listener;
		this.type = type;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.comments_type_dialog, null);

		rootView = (LinearLayout) conentView.findViewById(R.id.ll_root_view);

		typeLatestLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_latest);
		typeLatestTextView = (TextView) conentView.findViewById(R.id.tv_type_latest);
		typeHotLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_hot);
		typeHotTextView = (TextView) conentView.findViewById(R.id.tv_type_hot);
		typeEarlistLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_earlist);
		typeEarlistTextView = (TextView) conentView.findViewById(R.id.tv_type_earlist);
		this.setContentView(conentView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.popwin_anim_style_2);


		// A transparent background drawable lets the popup draw no frame of its own while still
		// giving outside touches a background to act on.
		ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
		this.setBackgroundDrawable(dw);
		this.update();
		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


		// Colours exactly one option red and the other two in the normal type colour; for example,
		// a type of "HOT" takes the second branch and reddens only the hot label.
		if(type != null && type.equalsIgnoreCase("latest")){
			typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
		}else if(type != null && type.equalsIgnoreCase("hot")){
			typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
		}else if(type != null && type.equalsIgnoreCase("earliest")){
			typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		}


		// Any dismissal, whether by outside touch, back key or an option tap, passes through here
		// so the activity window never stays dimmed.
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});

		// Tapping the root area around the options closes the popup without calling the listener.
		this.rootView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				noPopupWind();
			}
		});


		// The popup is dismissed before the listener runs, so the dim is lifted first; the key is
		// reported even when it equals the current type.
		this.typeLatestLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				NewsCommentsTypePopupWindow.this.listener.changetype("latest");
			}
		});

		this.typeHotLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				NewsCommentsTypePopupWindow.this.listener.changetype("hot");
			}
		});

		this.typeEarlistLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				NewsCommentsTypePopupWindow.this.listener.changetype("earliest");
			}
		});
	}

	/**
	 * Acts as a toggle: when hidden it anchors to the bottom centre of the parent's window and
	 * dims the activity to 0.7, and when already showing it restores alpha 1 and closes.
	 */
	public void showPopupWindow(View parent) {

		if (!this.isShowing() ) {

			this.showAsDropDown(parent,0,0);
			this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			backgroundAlpha(0.7f);

		} else {
			backgroundAlpha(1f);
			this.dismiss();
		}
	}

	/**
	 * Restores the activity's full opacity, then closes the popup; the dismiss listener and the
	 * root tap both use it.
	 */
	public void noPopupWind(){

		backgroundAlpha(1f);
		this.dismiss();

	}

	/**
	 * Sets the alpha of the whole activity window, so 0.7 shows the content behind the popup at
	 * 70% opacity and 1 removes the dim.
	 */
	public void backgroundAlpha(float bgAlpha)
	{
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		activity.getWindow().setAttributes(lp);
	}

}
