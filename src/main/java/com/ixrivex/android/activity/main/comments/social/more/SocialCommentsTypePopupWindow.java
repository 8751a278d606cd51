/*
 * A popup for choosing the sort order of a comment list: latest, hot or earliest. The constructor
 * inflates the layout and colours the row for the current order red, the others in the normal type
 * colour. It then wires each row to report its key through BaseCommentsTypeListener.changetype.
 * Showing dims the activity window to 0.7 alpha, and every dismissal restores 1.0 through the
 * dismiss listener.
 */
package com.ixrivex.android.activity.main.comments.social.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.application.IdolApplication;

public class SocialCommentsTypePopupWindow extends PopupWindow {

	private Activity activity;
	private View conentView;

	private LinearLayout rootView;

	private LinearLayout typeLatestLinearLayout;
	private TextView typeLatestTextView;
	private LinearLayout typeHotLinearLayout;
	private TextView typeHotTextView;
	private LinearLayout typeEarlistLinearLayout;
	private TextView typeEarlistTextView;
	
	/**
	 * Current sort key, matched case-insensitively against "latest", "hot" and "earliest" to
	 * choose the highlighted row.
	 */
	private String type;

	private BaseCommentsTypeListener listener;

	public SocialCommentsTypePopupWindow(Activity mActivity, BaseCommentsTypeListener listener,String type) {
		super(mActivity);

		// Kept only so backgroundAlpha can reach the activity window to dim and restore it.
		this.activity = mActivity;
		this.listener = listener;
		this.type = type;

		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.conentView = inflater.inflate(
				R.layout.comments_type_dialog, null);
		
		rootView = (LinearLayout) conentView.findViewById(R.id.ll_root_view);
		
		// 最新
		typeLatestLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_latest);
		typeLatestTextView = (TextView) conentView.findViewById(R.id.tv_type_latest);
		// 最热
		typeHotLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_hot);
		typeHotTextView = (TextView) conentView.findViewById(R.id.tv_type_hot);
		// 最早
		typeEarlistLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_type_earlist);
		typeEarlistTextView = (TextView) conentView.findViewById(R.id.tv_type_earlist);

		// 设置弹出窗体的View
		this.setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// Lets an outside tap or the back key close the popup, which then runs the dismiss
		// listener below.
		this.setOutsideTouchable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.popwin_anim_style_2);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 刷新状态
		this.update();
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  
		
		// Exactly one row turns red for a known key, for example "HOT" highlights the hot row. For
		// null or any other string no colour is set, so all three rows keep the colours from the
		// layout.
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

		// 窗口消失时恢复背景
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});

		
		// Tapping the area around the rows closes the popup without reporting any sort change.
		rootView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				noPopupWind();
			}
		});

		// 最新
		typeLatestLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses before notifying, so the dismiss listener has restored the window
				// alpha before the listener runs. The key sent is one the constructor recognises,
				// so reopening the popup with it highlights the chosen row.
				dismiss();
				listener.changetype("latest");
			}
		});

		// 最热
		typeHotLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.changetype("hot");
				
			}
		});
		// 最早
		typeEarlistLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				listener.changetype("earliest");
			}
		});

		

	}
	
	/**
	 * 显示popupWindow
	 * 
	 * @param parent
	 */
	public void showPopupWindow(View parent) {
		// A second call while the popup is showing closes it and restores full alpha instead of
		// showing it again.
		if (!this.isShowing()) {
			showAsDropDown(parent, 0, 0);
			showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			backgroundAlpha(0.7f);// 更改底部半透明背景
		} else {
			backgroundAlpha(1.0f);// 更改底部背景
			this.dismiss();
		}

	}
	
	/**
	 * 隐藏POP
	 */
	public void noPopupWind() {
		backgroundAlpha(1.0f);// 更改底部背景
		this.dismiss();

	}


	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Dims or restores the whole activity window by setting the alpha in its layout params;
		// the popup's own content is not changed by this.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		activity.getWindow().setAttributes(lp);
	}

	
}
