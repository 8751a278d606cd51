/*
 * Shows a popup menu of actions on one reply to a comment, and reports the chosen action back to a
 * BaseCommentsMoreListener. The constructor inflates the menu layout and compares the reply's
 * author id with the logged-in user's id to decide which rows appear. It then wires each row to a
 * listener callback. Showing the popup dims the host activity's window to 0.7 alpha. Every
 * dismissal, whether from an outside touch, a tap on the root layout or a second showPopupWindow
 * call, restores the alpha to 1. Tapping an action row does not close the popup here.
 */
package com.ixrivex.android.activity.main.comments.social.single.more;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SocialCommentsSingleMorePopupWindow extends PopupWindow {
	private View conentView;
	/**
	 * The host activity, kept so backgroundAlpha can change its window's attributes while the
	 * popup is open.
	 */
	private Activity activity;
	private LinearLayout rootViewLinearLayout;

	private View viewLineTopInner;
	private View viewLineBottomInner;
	private View viewLineTop;
	private View viewLineBottom;
	private LinearLayout replyLinearLayout;
	private LinearLayout copyLinearLayout;
	private LinearLayout deleteLinearLayout;
	private LinearLayout chargeLinearLayout;
	/**
	 * The click handlers below capture the constructor parameter rather than reading this field.
	 */
	private BaseCommentsMoreListener listener;

	@SuppressWarnings("deprecation")
	public SocialCommentsSingleMorePopupWindow(final Activity context, final RecommentMessage recomment, final BaseComment item, final BaseCommentsMoreListener listener) {
		super(context);
		this.activity = context;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		conentView = inflater.inflate(R.layout.comments_news_dialog, null);
		rootViewLinearLayout = conentView.findViewById(R.id.ll_root_view);
		viewLineTopInner = conentView.findViewById(R.id.view_line_top_inner);
		viewLineBottomInner = conentView.findViewById(R.id.view_line_bottom_inner);
		viewLineTop = conentView.findViewById(R.id.view_line_top);
		viewLineBottom = conentView.findViewById(R.id.view_line_bottom);

		replyLinearLayout = conentView.findViewById(R.id.ll_reply);
		copyLinearLayout = conentView.findViewById(R.id.ll_copy);
		deleteLinearLayout = conentView.findViewById(R.id.ll_delete);
		chargeLinearLayout = conentView.findViewById(R.id.ll_charge);

		// 设置弹出窗体的View
		this.setContentView(conentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体外部可触摸及动画效果
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.popwin_anim_style_2);
		// 实例化一个ColorDrawable
		ColorDrawable dw = new ColorDrawable(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_0));
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		this.update();
		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);//设置软键盘弹出框类型
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Routes every dismissal through noPopupWind, so the dimmed window is restored even when
		// the popup closes by an outside touch.
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				noPopupWind();
			}
		});

		// The user id is read from shared preferences and compared with the reply author's id
		// below.
		String userId = UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());

		//对应的评论人是登陆者的情况下才显示删除，否则显示回复和举报
		UserInfo userinfo = recomment.getUserinfo();
		// The comparison ignores case, so an author id "abc" matches a stored id "ABC" and shows
		// copy and delete. A null userinfo or a null author id falls through to the reply and
		// report branch.
		if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(userId)) {
			replyLinearLayout.setVisibility(View.GONE);
			copyLinearLayout.setVisibility(View.VISIBLE);
			deleteLinearLayout.setVisibility(View.VISIBLE);
			chargeLinearLayout.setVisibility(View.GONE);
			viewLineTopInner.setVisibility(View.VISIBLE);
			viewLineBottomInner.setVisibility(View.VISIBLE);
			viewLineTop.setVisibility(View.VISIBLE);
			viewLineBottom.setVisibility(View.VISIBLE);
		} else {
			replyLinearLayout.setVisibility(View.VISIBLE);
			copyLinearLayout.setVisibility(View.VISIBLE);
			deleteLinearLayout.setVisibility(View.GONE);
			chargeLinearLayout.setVisibility(View.VISIBLE);
			// In the non-author layout, only the top inner divider is hidden, because the delete
			// row it separates is gone.
			viewLineTopInner.setVisibility(View.GONE);
			viewLineBottomInner.setVisibility(View.VISIBLE);
			viewLineTop.setVisibility(View.VISIBLE);
			viewLineBottom.setVisibility(View.VISIBLE);
		}

		// The root layout fills the content around the rows, so a tap outside the rows closes the
		// menu.
		rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				noPopupWind();
			}
		});

		replyLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The hint passed on is "回复" followed by the author's nickname. If the reply has
				// no userinfo, the tap does nothing.
				UserInfo replyUser = recomment.getUserinfo();
				if (replyUser != null) {
					listener.onreplySingle(item, recomment, "回复" + replyUser.getNickname());
				}
			}
		});

		copyLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Copy and report act on the parent comment item, while delete acts on the reply
				// itself.
				listener.oncopy(item);
			}
		});

		deleteLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.ondeleteRecomment(recomment);
			}
		});

		chargeLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.oncharge(item);
			}
		});
	}

	/**
	 * Toggles the popup: a call while it is showing restores full window alpha and closes it.
	 */
	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
			// 以下拉方式显示popupwindow
			this.showAsDropDown(parent, 0, 0);
			this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			// Dims the activity behind the popup to 70% opacity.
			backgroundAlpha(0.7f);
		} else {
			backgroundAlpha(1f);
			dismiss();
		}
	}

	/**
	 * Restores full opacity before dismissing; the dismiss listener and the root-layout tap both
	 * end here.
	 */
	public void noPopupWind() {
		backgroundAlpha(1f);
		dismiss();
	}

	/**
	 * Sets the alpha of the whole activity window, where 1f is fully opaque. The new attributes
	 * take effect only once they are written back with setAttributes.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = bgAlpha; //0.0-1.0
		activity.getWindow().setAttributes(params);
	}
}
