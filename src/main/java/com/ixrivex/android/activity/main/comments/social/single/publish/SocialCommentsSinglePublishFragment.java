/*
 * Shows a tap-to-reply bar for one social comment. Three views, the root layout, the comment row
 * and its text, run the same gate. An unlogged user is sent to login, and a user who still needs a
 * bound phone is sent to phone binding. Otherwise the message id, comment id, author nickname and
 * hint go to publishListener. The arguments bundle supplies the ids, and updateHint supplies the
 * comment response and hint text. Until updateHint has supplied a response that has a comment
 * author, taps from a logged-in, bound user do nothing.
 */
package com.ixrivex.android.activity.main.comments.social.single.publish;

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

public class SocialCommentsSinglePublishFragment extends BaseFragment {

	/**
	 * This listener is static, so every instance shares the one most recently passed to
	 * newInstance. Taps go through each instance's own publishListener.
	 */
	public static BaseCommentsPublishListener listener;
	/**
	 * The per-instance listener that all three click handlers use; only newInstance assigns it.
	 */
	public BaseCommentsPublishListener publishListener;
	View parentView;
	@BindView(R.id.ll_root_view)
	LinearLayout rootViewLinearLayout;
	@BindView(R.id.ll_comment)
	LinearLayout commentLinearLayout;
	@BindView(R.id.tv_comment)
	TextView commentTextView;
	/**
	 * Stays null until updateHint runs; the click handlers check it before reading the author's
	 * nickname.
	 */
	private BaseCommentResponse response;
	private String hint;
	private String messageid;
	private String commentid;

	/**
	 * Assigns the same listener both to the shared static field and to the new instance.
	 */
	public static SocialCommentsSinglePublishFragment newInstance(Bundle bundle, BaseCommentsPublishListener listeners) {
		SocialCommentsSinglePublishFragment.listener = listeners;
		SocialCommentsSinglePublishFragment fragment = new SocialCommentsSinglePublishFragment();
		fragment.publishListener = listeners;
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_comments_publish_reply, container, false);
		// Fills the @BindView fields from the inflated layout; onViewCreated and updateHint rely
		// on them being set.
		ButterKnife.bind(this, parentView);
		return parentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The ids come from the "messageid" and "commentid" bundle keys; a missing key leaves the
		// field null, and that null is passed on to the listener.
		messageid = getArguments().getString("messageid");
		commentid = getArguments().getString("commentid");
		Logs.i("finishCreateView messageid=" + messageid);
		Logs.i("finishCreateView commentid==" + commentid);
		rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logs.i("rootViewLinearLayout onClick response ==" + response);
				// Login state 1 counts as logged in; any other value goes to the login screen.
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					//先判断手机是否已绑定
					if (!IdolUtil.getNeedbindPhone()) {
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							// commentid fills both the second and the fourth argument of the
							// listener call.
							publishListener.clickToPublishsocialSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					} else {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// Same gate and listener call as the root layout handler, so a tap on the row behaves like
		// a tap anywhere in the bar.
		commentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logs.i("commentLinearLayout onClick response ==" + response);
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					//先判断手机是否已绑定
					if (!IdolUtil.getNeedbindPhone()) {
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							publishListener.clickToPublishsocialSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					} else {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
		// The text view repeats the same gate, so a tap on the text behaves the same as a tap on
		// its row.
		commentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logs.i("commentTextView onClick response ==" + response);
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					//先判断手机是否已绑定
					if (!IdolUtil.getNeedbindPhone()) {
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							publishListener.clickToPublishsocialSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					} else {
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				} else {
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
	}

	/**
	 * Call only after onCreateView, since commentTextView is bound there. The stored response and
	 * hint are read later, at tap time.
	 */
	public void updateHint(BaseCommentResponse responses, String hints) {
		this.response = responses;
		this.hint = hints;
		Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.response ==" + response);
		Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.hint ==" + hint);
		commentTextView.setText(this.hint);
	}
}
