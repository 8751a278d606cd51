/*
 * Builds the pop-up menu for a news comment and shows it over the calling activity. The
 * constructor inflates the menu layout and picks which entries are visible by comparing the
 * comment author's id with the stored user id. It then routes each entry's click to the supplied
 * listener along with the comment (and the news item for reply). While the menu is shown the
 * activity window is dimmed through backgroundAlpha. Every close path, including the dismiss
 * listener, goes back through noPopupWind so the window alpha is reset to 1.0.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

/**
 * 评论/回复评论弹出菜单
 * @className NewsCommentsMorePopupWindow
 *
 */
public class NewsCommentsMorePopupWindow extends PopupWindow {

	/**
	 * The inflated menu layout; every view field below is looked up inside it.
	 */
	private View conentView; 
	private LinearLayout rootViewLinearLayout;
	/**
	 * Divider views that are shown or hidden together with the entries so the visible items stay
	 * separated.
	 */
	private View viewLineTopInner;
	private View viewLineBottomInner;
	private View viewLineTop;
	private View viewLineBottom;
	
	private LinearLayout replyLinearLayout;
	private LinearLayout copyLinearLayout;
	private LinearLayout deleteLinearLayout;
	private LinearLayout chargeLinearLayout;
	
	private Activity activity ;

	/**
	 * Receives every menu action. The click handlers only call the listener, so closing the menu
	 * after an action is left to the listener.
	 */
	private BaseCommentsMoreListener listener;
	private String nickName;
	private String recommentId;
	
	@SuppressWarnings("deprecation")
	public NewsCommentsMorePopupWindow(final Activity activity, final StarPlanNews starplan, final BaseComment comments, BaseCommentsMoreListener listener) {
		super(activity);
		this.activity = activity;
		this.nickName = nickName;
		this.recommentId = recommentId;
		this.listener = listener;

		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.comments_news_dialog, null);

		rootViewLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_root_view);

		viewLineTopInner = conentView.findViewById(R.id.view_line_top_inner);
		viewLineBottomInner = conentView.findViewById(R.id.view_line_bottom_inner);

		viewLineTop = conentView.findViewById(R.id.view_line_top);
		viewLineBottom = conentView.findViewById(R.id.view_line_bottom);

		replyLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_reply);
		copyLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_copy);
		deleteLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_delete);

		chargeLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_charge);

		// 设置弹出窗体的View
		this.setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

		this.setOutsideTouchable(true);

		// 刷新状态
		this.update();
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.popwin_anim_style_2);

		// A background drawable is set so that touches outside the window and the back key can
		// close it; the colour resource keeps it visually transparent.
		this.setBackgroundDrawable(new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0)));

		// 防止弹出键盘时，弹出窗遮挡输入框
		this.setSoftInputMode(INPUT_METHOD_NEEDED);
		// 防止被键盘挡住
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 消失时恢复背景透明度
		this.setOnDismissListener(new OnDismissListener() {
			// Runs however the window closes (outside touch, back key, dismiss()), so the
			// activity's dimmed alpha is always put back to 1.0.
			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});
		
		// 判断如果当前的用户是自己，则弹出菜单是特殊的弹出菜单
		String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
		UserInfo userInfo = comments.getUserinfo();
		// The ids are compared without regard to case. A comment with no user info or no id falls
		// to the else branch and gets the menu meant for other people's comments.
		if(userInfo != null && userInfo.get_id() != null && userInfo.get_id().equalsIgnoreCase(userId)){

			// The user's own comment: only copy and delete are offered.
			replyLinearLayout.setVisibility(View.GONE);
			copyLinearLayout.setVisibility(View.VISIBLE);
			deleteLinearLayout.setVisibility(View.VISIBLE);
			chargeLinearLayout.setVisibility(View.GONE);

			viewLineTopInner.setVisibility(View.VISIBLE);
			viewLineBottomInner.setVisibility(View.VISIBLE);
			
			viewLineTop.setVisibility(View.VISIBLE);
			viewLineBottom.setVisibility(View.VISIBLE);
			
		}else{

			// Someone else's comment: reply, copy and charge are offered, delete is hidden, and
			// the top inner divider is dropped.
			replyLinearLayout.setVisibility(View.VISIBLE);
			copyLinearLayout.setVisibility(View.VISIBLE);
			deleteLinearLayout.setVisibility(View.GONE);
			chargeLinearLayout.setVisibility(View.VISIBLE);

			viewLineTopInner.setVisibility(View.GONE);
			viewLineBottomInner.setVisibility(View.VISIBLE);
			
			viewLineTop.setVisibility(View.VISIBLE);
			viewLineBottom.setVisibility(View.VISIBLE);
			
		}
		
		// Taps on the root layout that land outside the item views close the menu.
		rootViewLinearLayout.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 取消popWindow
				noPopupWind();
			}
		});


		// The comment and news object are the ones captured when the constructor ran.
		replyLinearLayout.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onreplyNews(comments, starplan);
			}
		});
		
		copyLinearLayout.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.oncopy(comments);
			}
		});
		
		deleteLinearLayout.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.ondelete(comments);
			}
		});
		
		chargeLinearLayout.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.oncharge(comments);
			}
		});
	}

	/** 
	 * 显示popupWindow 
	 * @param parent 
	 */
	public void showPopupWindow(View parent) { 
		// Works as a toggle: if the menu is already showing, the call closes it and resets the
		// dimming.
		if (!this.isShowing()) { 
			this.showAsDropDown(parent, 0, 0);
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			// Dims the whole activity window to 70% opacity while the menu is visible.
			backgroundAlpha(0.7f);
		} else { 
			backgroundAlpha(1.0f);
			this.dismiss(); 
		} 
	} 


	/**
	 * popupWindow消失
	 */
	public void noPopupWind() { 
		// 关闭popWindow
		backgroundAlpha(1.0f);
		dismiss();
	} 

	/**
	 * Changes the alpha of the activity's whole window, not just the popup, so any value other
	 * than 1.0 stays in effect until it is reset.
	 */
	public void backgroundAlpha(float bgAlpha) { 
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0 
		activity.getWindow().setAttributes(lp);
	} 

}
