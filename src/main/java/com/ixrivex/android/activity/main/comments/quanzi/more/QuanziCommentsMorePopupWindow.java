/*
 * Builds a popup menu of comment actions (reply, copy, delete, charge, shield) from one inflated
 * layout. The constructor decides which actions are visible and forwards each tap to the
 * BaseCommentsMoreListener. Visibility is decided by three checks, in order: a non-null recomment
 * whose user has a non-empty nickname, then whether the item's author id matches the stored user
 * id, then the admin or superadmin flags in the response. showPopupWindow dims the host activity's
 * window to 0.7 alpha while the popup is open. noPopupWind, which the dismiss listener also calls,
 * sets the alpha back to 1.
 */
package com.ixrivex.android.activity.main.comments.quanzi.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

public class QuanziCommentsMorePopupWindow extends PopupWindow {
	
	/**
	 * Kept so backgroundAlpha can reach the host window. It must be non-null before the popup is
	 * shown or dismissed.
	 */
	private Activity activity = null;
	
	private View conentView;
	
	private LinearLayout rootViewLinearLayout;

	/**
	 * The four divider views are switched on and off together with the action rows in every branch
	 * of the constructor.
	 */
	private View viewLineTopInner;
	private View viewLineBottomInner;
	private View viewLineTop;
	private View viewLineBottom;
	
	private LinearLayout replyLinearLayout;
	private LinearLayout copyLinearLayout;
	private LinearLayout deleteLinearLayout;
	private LinearLayout chargeLinearLayout;
	private LinearLayout shieldLinearLayout;
	private BaseCommentsMoreListener listener;

	/**
	 * item must be non-null whenever recomment fails the nickname check, because
	 * item.getUserinfo() is then called without a guard. A null response counts as a non-admin
	 * user. quanziNew and quanziHuatiMessage are only passed through to onreplyQuanzi.
	 */
	public QuanziCommentsMorePopupWindow(final Activity activity, final QuanziNew quanziNew, final QuanziHuatiMessage quanziHuatiMessage, final BaseComment item, final RecommentMessage recomment, final BaseCommentsMoreListener listener, GetAdminAuthorityResponse response) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the size comes from the WRAP_CONTENT values set below
		// rather than from a parent's layout params.
		conentView = inflater.inflate(R.layout.comments_news_dialog, null);
		
		rootViewLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_root_view);
		viewLineTopInner = conentView.findViewById(R.id.view_line_top_inner);
		viewLineBottomInner = conentView.findViewById(R.id.view_line_bottom_inner);
		viewLineTop = conentView.findViewById(R.id.view_line_top);
		viewLineBottom = conentView.findViewById(R.id.view_line_bottom);
		
		replyLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_reply);
		copyLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_copy);
		deleteLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_delete);
		chargeLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_charge);
		shieldLinearLayout = (LinearLayout)conentView.findViewById(R.id.ll_shield);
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

		// Outside taps and the back key dismiss the popup without going through noPopupWind, so
		// the alpha is restored here as well.
		this.setOnDismissListener(new OnDismissListener() {

			// 在dismiss中恢复透明度
			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});
		
		//需要做免空处理
		if(recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())) {
			// Reply-to-a-reply case. If recomment's user has the nickname "abc", only delete and
			// the outer dividers show, and a tap on delete goes to ondeleteRecomment.
			replyLinearLayout.setVisibility(View.GONE);
			copyLinearLayout.setVisibility(View.GONE);
			deleteLinearLayout.setVisibility(View.VISIBLE);
			chargeLinearLayout.setVisibility(View.GONE);
			shieldLinearLayout.setVisibility(View.GONE);
			viewLineTopInner.setVisibility(View.GONE);
			viewLineBottomInner.setVisibility(View.GONE);
			viewLineTop.setVisibility(View.VISIBLE);
			viewLineBottom.setVisibility(View.VISIBLE);
		} else {
			//主题评论,
			//需要根据用户 id, 显示哪个按钮
			String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());

			// Author ids are compared ignoring case. If no user id is stored,
			// equalsIgnoreCase(null) returns false, so the non-owner branch is taken.
			UserInfo userInfo = item.getUserinfo();
			if(userInfo != null && userInfo.get_id() != null && userInfo.get_id().equalsIgnoreCase(userId)) {
				// The user's own comment offers copy and delete.
				replyLinearLayout.setVisibility(View.GONE);
				copyLinearLayout.setVisibility(View.VISIBLE);
				deleteLinearLayout.setVisibility(View.VISIBLE);
				chargeLinearLayout.setVisibility(View.GONE);
				shieldLinearLayout.setVisibility(View.GONE);
				viewLineTopInner.setVisibility(View.VISIBLE);
				viewLineBottomInner.setVisibility(View.VISIBLE);
				viewLineTop.setVisibility(View.VISIBLE);
				viewLineBottom.setVisibility(View.VISIBLE);
			} else {
				// Someone else's comment offers reply and copy, plus either shield or charge
				// depending on the admin check below.
				replyLinearLayout.setVisibility(View.VISIBLE);
				copyLinearLayout.setVisibility(View.VISIBLE);
				deleteLinearLayout.setVisibility(View.GONE);
				// A value of 1 in either admin or superadmin is enough to show shield. With a null
				// response, the charge row is shown instead.
				if(response != null && response.admin == 1 || (response != null && response.superadmin == 1)) {
					shieldLinearLayout.setVisibility(View.VISIBLE);
					chargeLinearLayout.setVisibility(View.GONE);
				} else {
					shieldLinearLayout.setVisibility(View.GONE);
					chargeLinearLayout.setVisibility(View.VISIBLE);
				}
				viewLineTopInner.setVisibility(View.GONE);
				viewLineBottomInner.setVisibility(View.VISIBLE);
				viewLineTop.setVisibility(View.VISIBLE);
				viewLineBottom.setVisibility(View.VISIBLE);
			}
		}


		// 触摸popupWindow外部，popupWindow消失
		rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				noPopupWind();
			}
		});
		
		// Passes recomment only if it passes the same nickname check as the constructor; otherwise
		// passes null as the reply target.
		replyLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())) {
					listener.onreplyQuanzi(item, recomment, quanziNew, quanziHuatiMessage);
				} else {
					listener.onreplyQuanzi(item, null, quanziNew, quanziHuatiMessage);
				}
			}
		});
		
		copyLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.oncopy(item);
				
			}
		});
		
		// Uses the same nickname check to choose between deleting the reply and deleting the
		// comment item.
		deleteLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(recomment != null && recomment.getUserinfo() != null && !TextUtils.isEmpty(recomment.getUserinfo().getNickname())) {
					listener.ondeleteRecomment(recomment);
				} else {
					listener.ondelete(item);
				}
				
			}
		});
		
		chargeLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.oncharge(item);
				
			}
		});
		
		shieldLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The second argument to onshielding is always null here.
				listener.onshielding(item, null);
				
			}
		});
	}



	/**
	 * @描述:显示popwindown.
	 * @方法名: showPopupWindow
	 * @param view
	 */
	public void showPopupWindow(View view) {

		// Acts as a toggle. Calling it while the popup is showing restores the alpha and dismisses
		// instead of showing again.
		if (!this.isShowing()) {
			this.showAsDropDown(view, 0, 0);

			// 设置窗口在手机屏幕底部居中的位置
			this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

			// Dims the activity behind the popup once it is shown.
			backgroundAlpha(0.7f);

		} else {
			backgroundAlpha(1f);
			this.dismiss();
		}
	}



	/**
	 * Restores full opacity before dismissing, so the activity does not stay dimmed.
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
		// Reads the window attributes, changes alpha and writes them back, which applies the value
		// to the whole activity window.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		activity.getWindow().setAttributes(lp);
		
	}

}
