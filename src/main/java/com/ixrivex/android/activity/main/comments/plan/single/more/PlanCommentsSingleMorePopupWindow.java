/*
 * Builds the "more" popup menu for one reply, showing reply, copy, delete or report rows depending
 * on whether the reply's author id matches the user id stored in shared preferences. Each row
 * click forwards the comment item or the reply to the BaseCommentsMoreListener passed in. Showing
 * the popup dims the whole activity window to alpha 0.7. Each dismissal path (tapping the root
 * area, a dismiss from outside touch, or calling showPopupWindow again) goes through noPopupWind
 * or restores alpha 1.0 directly.
 */
package com.ixrivex.android.activity.main.comments.plan.single.more;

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

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

/**
 * 单条回复 更多（回复，复制，删除，举报）弹窗
 * 
 */
public class PlanCommentsSingleMorePopupWindow extends PopupWindow {

	/**
	 * Kept so backgroundAlpha can change the attributes of the host activity's window.
	 */
	private Activity activity;
	private View conentView;
	private LinearLayout rootViewLinearLayout;
	private View viewLineTopInner;
	private View viewLineBottomInner;
	private View viewLineTop;
	private View viewLineBottom;
	private LinearLayout replyLinearLayout;
	private LinearLayout copyLinearLayout;
	private LinearLayout deleteLinearLayout;
	private LinearLayout chargeLinearLayout;
	//向外暴露的监听接口
	private BaseCommentsMoreListener listener;

	/**
	 * recomment must be non-null because getUserinfo is called on it without a check; item is only
	 * passed through to the listener.
	 */
	public PlanCommentsSingleMorePopupWindow(final Activity activity, final RecommentMessage recomment, final BaseComment item, BaseCommentsMoreListener listener) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		// 设置弹窗的View
		this.setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		// Together with focusable and the background drawable set below, this lets a tap outside
		// the popup close it.
		this.setOutsideTouchable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.popwin_anim_style_2);

		this.setBackgroundDrawable(new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0)));
		// 刷新状态
		this.update();
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Routes every dismissal, including outside taps, through noPopupWind so the dimmed
		// activity window goes back to alpha 1.0.
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});
		String mineUserId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());

		UserInfo userinfo = recomment.getUserinfo();
		// The ids are compared ignoring case. On a match (own reply) only copy and delete show,
		// e.g. ids "AB12" and "ab12" match. A null userinfo or null id takes the else branch, so
		// reply, copy and report show instead.
		if(null != userinfo && null != userinfo.get_id() && userinfo.get_id().equalsIgnoreCase(mineUserId)){
			replyLinearLayout.setVisibility(View.GONE);
			copyLinearLayout.setVisibility(View.VISIBLE);
			deleteLinearLayout.setVisibility(View.VISIBLE); 
			chargeLinearLayout.setVisibility(View.GONE);
			viewLineTopInner.setVisibility(View.VISIBLE);
			viewLineBottomInner.setVisibility(View.VISIBLE);
			viewLineTop.setVisibility(View.VISIBLE);
			viewLineBottom.setVisibility(View.VISIBLE);
		}else{
			replyLinearLayout.setVisibility(View.VISIBLE);
			copyLinearLayout.setVisibility(View.VISIBLE);
			deleteLinearLayout.setVisibility(View.GONE);
			chargeLinearLayout.setVisibility(View.VISIBLE);
			//如果删除按钮不显示，则隐藏顶部分隔线
			viewLineTopInner.setVisibility(View.GONE);
			viewLineBottomInner.setVisibility(View.VISIBLE);
			viewLineTop.setVisibility(View.VISIBLE);
			viewLineBottom.setVisibility(View.VISIBLE);
		}

		// Tapping the popup's root area closes it like an outside tap.
		rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noPopupWind();
			}
		});
		//回复
		replyLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserInfo replyUserinfo = recomment.getUserinfo();
				if (null != replyUserinfo) {
					// The hint is "回复" followed by the nickname, e.g. "Ann" gives "回复Ann"; with no
					// userinfo the click does nothing.
					listener.onreplySingle(item, recomment, "回复" + replyUserinfo.getNickname());
				}
			}
		});
		//复制
		copyLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.oncopy(item);
			}
		});
		//删除单条回复
		deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Delete hands over the reply itself, while copy and report hand over the parent
				// item.
				listener.ondeleteRecomment(recomment);
			}
		});
		//举报
		chargeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.oncharge(item);
			}
		});
	}

	/**
	 * 显示popupWindow
	 * 
	 * @param parent
	 */
	public void showPopupWindow(View parent) {
		// Acts as a toggle: a hidden popup is shown and the window dimmed to 0.7, a showing one is
		// undimmed and dismissed.
		if (!this.isShowing()) {
			// 以下拉方式显示popupwindow
			this.showAsDropDown(parent, 0, 0);
			this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			backgroundAlpha(0.7f);
		} else {
			backgroundAlpha(1.0f);
			this.dismiss();
		}
	}

	public void noPopupWind() {
		backgroundAlpha(1.0f);
		this.dismiss();
	}

	/**
	 * The alpha applies to the entire activity window behind the popup: 0.7 dims it, 1.0 restores
	 * it fully.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}
}
