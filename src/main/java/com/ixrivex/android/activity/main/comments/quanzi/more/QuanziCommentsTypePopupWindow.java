/*
 * Shows a sort-order picker with three rows that map to the keys "time", "hot" and "time_rev". The
 * row matching the current key is coloured red and the other two use the normal type colour.
 * Tapping a row dismisses the popup first, then reports the chosen key through
 * BaseCommentsTypeListener.changetype. Like the comment-actions popup, showPopupWindow dims the
 * activity to 0.7 alpha, and both the dismiss listener and noPopupWind set it back to 1.
 */
package com.ixrivex.android.activity.main.comments.quanzi.more;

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

public class QuanziCommentsTypePopupWindow extends PopupWindow {
	
	/**
	 * Needed by backgroundAlpha to change the host window. It must be non-null before the popup is
	 * shown or dismissed.
	 */
	private Activity activity = null;
	
	private View conentView;
	
	private LinearLayout rootView;
	
	private LinearLayout typeLatestLinearLayout;
	private TextView typeLatestTextView;
	private LinearLayout typeHotLinearLayout;
	private TextView typeHotTextView;
	private LinearLayout typeEarlistLinearLayout;
	private TextView typeEarlistTextView;
	
	private BaseCommentsTypeListener listener;
	/**
	 * The sort key given at construction. It only decides which row is highlighted and is not
	 * updated when the user picks a row.
	 */
	private String type;
	
	public QuanziCommentsTypePopupWindow(final Activity activity, final BaseCommentsTypeListener listener, final String type) {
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

		
		// 设置PopupWindow的View
		this.setContentView(conentView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// Together with the background drawable set below, this lets a tap outside the popup close
		// it.
		this.setOutsideTouchable(true);
		// 设置PopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.popwin_anim_style_2);
		// 实例化一个ColorDrawable
		ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 刷新状态
		this.update();

		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		
		// Keys are matched ignoring case, so "HOT" highlights the hot row. A null or unknown key
		// leaves all three rows in the colours defined by the layout.
		if(type != null && type.equalsIgnoreCase("time")) {
			typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
		} else if(type != null && type.equalsIgnoreCase("hot")) {
			typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
			typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
		} else if(type != null && type.equalsIgnoreCase("time_rev")) {
			typeLatestTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeHotTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_type));
			typeEarlistTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
		}
		
		// Outside taps and the back key bypass noPopupWind, so opacity is restored here as well.
		this.setOnDismissListener(new OnDismissListener() {

			// 在dismiss中恢复透明度
			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});
		

		// 触摸popupWindow外部，popupWindow消失
		rootView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				noPopupWind();
			}
		});
		
		typeLatestLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// dismiss runs the dismiss listener synchronously, so the window is back at full
				// opacity before changetype is called.
				dismiss();
				// These keys must match the strings checked above, so the popup highlights the
				// right row when it is built again with the new type.
				listener.changetype("time");
			}
		});
		
		typeHotLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				listener.changetype("hot");
			}
		});
		
		typeEarlistLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				listener.changetype("time_rev");				
			}
		});
	}



	/**
	 * @描述:显示popwindown.
	 * @方法名: showPopupWindow
	 * @param view
	 */
	public void showPopupWindow(View view) {

		// Acts as a toggle. A second call while the popup is open restores the alpha and dismisses
		// it.
		if (!this.isShowing()) {
			this.showAsDropDown(view, 0, 0);

			// 设置窗口在手机屏幕底部居中的位置
			this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			backgroundAlpha(0.7f);

		} else {
			backgroundAlpha(1f);
			this.dismiss();
		}
	}



	/**
	 * Restores opacity first, then dismisses. It is used by the root view tap and the dismiss
	 * listener.
	 */
	public void noPopupWind() {
		backgroundAlpha(1f);
		this.dismiss();

	}

	/**
	 * @描述:设置背景的透明度.
	 * @方法名: backgroundAlpha
	 * @param bgAlpha
	 */
	public void backgroundAlpha(float bgAlpha) {
		// Reads the window attributes, changes alpha and writes them back, so the dimming covers
		// the whole activity window.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		activity.getWindow().setAttributes(lp);
		
	}

}
