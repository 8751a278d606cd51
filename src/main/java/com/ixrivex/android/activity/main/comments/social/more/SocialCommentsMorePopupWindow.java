/*
 * A popup menu of actions on one comment or reply in a social post's comment list: reply, copy,
 * delete and report. The constructor inflates the layout and decides which rows and divider lines
 * are visible from who wrote the item. It then wires each row to a BaseCommentsMoreListener
 * callback, passing the objects given at construction. showPopupWindow and noPopupWind tie the
 * popup's visibility to the activity window's alpha: 0.7 while shown and 1.0 after dismissal.
 * Dismissal by an outside touch reaches the same reset through the dismiss listener.
 */
package com.ixrivex.android.activity.main.comments.social.more;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;

public class SocialCommentsMorePopupWindow extends PopupWindow {

	/**
	 * Host activity whose window alpha is changed to dim the screen behind the popup.
	 */
	private Activity activity;
	private View conentView;

	private LinearLayout rootViewLinearLayout;
	private View viewLineTopInner;
	private View viewLineBottomInner;

	private View viewLineTop;
	private View viewLineBottom;

	// 回复
	private LinearLayout replyLinearLayout;
	// 复制
	private LinearLayout copyLinearLayout;
	// 删除
	private LinearLayout deleteLinearLayout;
	// 举报
	private LinearLayout chargeLinearLayout;
	
	
	/**
	 * Receives the chosen action; the row handlers in the constructor use the listener parameter,
	 * which holds the same object.
	 */
	private BaseCommentsMoreListener listener;

	public SocialCommentsMorePopupWindow(final Activity mActivity,
			final MainFoundsocialDetailItem mainFoundsocialDetailItem, final BaseComment mBaseComment,
			final RecommentMessage mRecommentMessage,
			BaseCommentsMoreListener listener) {
		super(mActivity);
		this.activity = mActivity;
		this.listener = listener;

		LayoutInflater inflater = (LayoutInflater) mActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.conentView = inflater.inflate(
				R.layout.comments_news_dialog, null);
		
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
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// Focusable plus outside-touchable lets a tap outside or the back key close the popup,
		// which then runs the dismiss listener below.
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
		// 窗口消失时恢复背景
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});

			// A reply is recognised by a non-null RecommentMessage whose author has a non-empty
			// nickname; for it only the delete row and the outer lines show. The reply and delete
			// handlers repeat this exact test, so any change here must be made there too.
			if(mRecommentMessage != null && mRecommentMessage.getUserinfo() != null && !TextUtils.isEmpty(mRecommentMessage.getUserinfo().getNickname())){
				
				replyLinearLayout.setVisibility(View.GONE);
				copyLinearLayout.setVisibility(View.GONE);
				deleteLinearLayout.setVisibility(View.VISIBLE);
				chargeLinearLayout.setVisibility(View.GONE);
				
				viewLineTopInner.setVisibility(View.GONE);
				viewLineBottomInner.setVisibility(View.GONE);
				
				viewLineTop.setVisibility(View.VISIBLE);
				viewLineBottom.setVisibility(View.VISIBLE);
				
			}else{
			
				// Otherwise the item is treated as a top-level comment. mBaseComment must be
				// non-null here because its user info is read unconditionally.
				String mLoginUserId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
				UserInfo mUserInfo = mBaseComment.getUserinfo();
				
				
				// Own comment: the author id equals the logged-in user id ignoring case, which
				// gives copy and delete. A null author or null id falls through to the other-user
				// layout of reply, copy and report.
				if(mUserInfo != null && mUserInfo.get_id() != null && mUserInfo.get_id().equalsIgnoreCase(mLoginUserId)){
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
					
					viewLineTopInner.setVisibility(View.GONE);
					viewLineBottomInner.setVisibility(View.VISIBLE);
					
					viewLineTop.setVisibility(View.VISIBLE);
					viewLineBottom.setVisibility(View.VISIBLE);
					
				}
				
			}

		// A tap on the root layout around the rows closes the popup just like an outside touch.
		rootViewLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				noPopupWind();
			}
		});

		// 回复
		replyLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the reply message only when it meets the same nickname test as above;
				// otherwise the reply targets the top-level comment, with null in its place.
				if(mRecommentMessage != null && mRecommentMessage.getUserinfo() != null && !TextUtils.isEmpty(mRecommentMessage.getUserinfo().getNickname())){
					listener.onreplySocial(mBaseComment, mRecommentMessage, mainFoundsocialDetailItem);
				}else{
					listener.onreplySocial(mBaseComment, null, mainFoundsocialDetailItem);
				}
			}
		});

		// 复制
		copyLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action rows call the listener without dismissing the popup themselves, so
				// closing it after an action is left to the listener side.
				listener.oncopy(mBaseComment);
			}
		});

		// 删除
		deleteLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Deleting a reply goes to ondeleteRecomment with the reply message, and deleting
				// a top-level comment goes to ondelete with the comment.
				if(mRecommentMessage != null && mRecommentMessage.getUserinfo() != null && !TextUtils.isEmpty(mRecommentMessage.getUserinfo().getNickname())){
					listener.ondeleteRecomment(mRecommentMessage);
				}else{
					listener.ondelete(mBaseComment);
				}
			}
		});
		
		// 举报
		chargeLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.oncharge(mBaseComment);
			}
		});

	}
	
	/**
	 * 显示popupWindow
	 * 
	 * @param parent
	 */
	public void showPopupWindow(View parent) {
		// Works as a toggle: a second call while the popup is showing dismisses it and restores
		// full alpha instead of showing it again.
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
		// Changes the alpha of the activity's whole window through its layout params, which is why
		// every dismissal path resets it to 1.0.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		activity.getWindow().setAttributes(lp);
	}

}
