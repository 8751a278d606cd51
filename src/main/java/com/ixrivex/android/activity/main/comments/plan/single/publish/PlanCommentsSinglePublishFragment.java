/*
 * Fragment for the reply bar under a plan comment: it reads messageid and commentid from its
 * arguments and shows a hint that updateHint supplies. The root layout, the comment row and the
 * hint text run the same click sequence. If the login state is 1 and no phone binding is needed,
 * it passes the ids, the comment author's nickname and the hint to publishListener. Otherwise it
 * opens phone binding or the login screen. Clicks do nothing until updateHint has stored a
 * response whose comment has userinfo.
 */
package com.ixrivex.android.activity.main.comments.plan.single.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class PlanCommentsSinglePublishFragment extends BaseFragment {

	@BindView(R.id.ll_root_view)
	LinearLayout rootViewLinearLayout;
	@BindView(R.id.ll_comment)
	LinearLayout commentLinearLayout;
	@BindView(R.id.tv_comment)
	TextView commentTextView;

	View parentView;
	private String messageid;
	private String commentid;

	private BaseCommentResponse response;
	private String hint;
	//向外暴露的监听接口
	public static BaseCommentsPublishListener listener;
	public BaseCommentsPublishListener publishListener;

	/**
	 * The bundle is expected to carry the "messageid" and "commentid" strings read in
	 * onViewCreated.
	 */
	public static PlanCommentsSinglePublishFragment newInstance(Bundle bundle, BaseCommentsPublishListener listener1) {
		listener = listener1;
		PlanCommentsSinglePublishFragment f = new PlanCommentsSinglePublishFragment();
		f.publishListener = listener1;
		f.setArguments(bundle);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_comments_publish_reply, container, false);
		// Fills the @BindView fields, so they stay null until onCreateView has run.
		ButterKnife.bind(this, parentView);

		return parentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Missing keys leave the ids null, and they are forwarded as null on click.
		messageid = getArguments().getString("messageid");
		commentid = getArguments().getString("commentid");
		Logs.i("finishCreateView messageid=" + messageid);
		Logs.i("finishCreateView commentid==" + commentid);
		rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("rootViewLinearLayout onClick response ==" + response);
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					if(!IdolUtil.getNeedbindPhone()){
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							// commentid fills both the second and the fourth argument, and the
							// nickname comes from the stored response rather than from the
							// arguments.
							publishListener.clickToPublishPlanSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					}else{
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}

				} else {
					// 未登录
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Same login, phone-binding and response checks as the root layout handler, so a tap
		// anywhere on the bar behaves the same.
		commentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("commentLinearLayout onClick response ==" + response);
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					if(!IdolUtil.getNeedbindPhone()){
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							publishListener.clickToPublishPlanSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					}else{
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}

				} else {
					// 未登录
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// The hint text is clickable too, repeating the same sequence.
		commentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("commentTextView onClick response ==" + response);
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					if(!IdolUtil.getNeedbindPhone()){
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							publishListener.clickToPublishPlanSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					}else{
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}


				} else {
					// 未登录
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
	}

	//更新hint
	public void updateHint(BaseCommentResponse response, String hint) {
		// Must be called after onCreateView, because commentTextView is bound there. The response
		// stored here is what makes the click handlers forward anything.
		this.response = response;
		this.hint = hint;
		Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.response ==" + this.response);
		Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.hint ==" + this.hint);
		commentTextView.setText(this.hint);
	}
}
