/*
 * A fragment for publishing a reply to a single circle comment: it shows a hint and hands taps to
 * a listener. newInstance stores the listener and the argument bundle. onViewCreated reads the
 * message and comment ids and gives three views the same click handling. updateHint supplies the
 * comment response and hint text. Taps reach the listener only after updateHint has set a response
 * whose comment carries user info.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class QuanziCommentsSinglePublishFragment extends BaseFragment {

	LinearLayout rootViewLinearLayout;
	LinearLayout commentLinearLayout;
    TextView commentTextView;
	View parentView;

	/**
	 * Static and shared by every instance: each newInstance call replaces it. Taps go through
	 * each instance's own publishListener.
	 */
	public static BaseCommentsPublishListener listener;
	/**
	 * Set only by newInstance. A fragment created any other way leaves it null.
	 */
	public BaseCommentsPublishListener publishListener;
	private String messageid;
	private String commentid;

	/**
	 * Null until updateHint runs. While it is null, or lacks comment user info, every tap does
	 * nothing.
	 */
	private BaseCommentResponse response;

	/**
	 * Shown in commentTextView and passed back to the listener unchanged.
	 */
	private String hint;
	/**
	 * The bundle must be non-null and carry "messageid" and "commentid". onViewCreated reads them
	 * through getArguments with no null check.
	 */
	public static QuanziCommentsSinglePublishFragment newInstance(Bundle bundle, BaseCommentsPublishListener listener) {
		QuanziCommentsSinglePublishFragment.listener = listener;//点评发布
		QuanziCommentsSinglePublishFragment quanziCommentsSinglePublishFragment = new QuanziCommentsSinglePublishFragment();
		quanziCommentsSinglePublishFragment.publishListener = listener;
		quanziCommentsSinglePublishFragment.setArguments(bundle);
		return quanziCommentsSinglePublishFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceSaved) {
		parentView = inflater.inflate(R.layout.fragment_comments_publish_reply, container, false);
		ButterKnife.bind(this, parentView);
		return parentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
        // Either id is null if its key is absent from the arguments. A null id is passed on to the
        // listener as is.
        messageid = getArguments().getString("messageid");
        commentid = getArguments().getString("commentid");
		Logs.i("finishCreateView messageid=" + messageid);
		Logs.i("finishCreateView commentid==" + commentid);
		// The three handlers are identical, so a change to one should be made to all three to keep
		// every tap target the same.
		rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("rootViewLinearLayout onClick response ==" + response);
				// Only login state 1 goes on. Any other value sends the user to the login screen
				// with argument 2.
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					// A logged-in user who still needs to bind a phone is sent to the bind screen
					// with 1004 instead of publishing.
					if(!IdolUtil.getNeedbindPhone()) {
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							// commentid is passed in two argument positions. The nickname comes
							// from the comment's user info checked just above.
							publishListener.clickToPublishquanziSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					}else{
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});

		commentLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("commentLinearLayout onClick response ==" + response);
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					if(!IdolUtil.getNeedbindPhone()) {
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							publishListener.clickToPublishquanziSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					}else{
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});

		commentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("commentTextView onClick response ==" + response);
				if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
					if(!IdolUtil.getNeedbindPhone()) {
						if (response != null && response.comment != null && response.comment.getUserinfo() != null) {
							publishListener.clickToPublishquanziSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
						}
					}else{
						JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
					}
				}else{
					IdolUtil.jumpTouserLogin(2);
				}
			}
		});
	}

	/**
	 * Call this after the view exists, since it writes to commentTextView. Each call replaces the
	 * response and hint that later taps use.
	 */
	public void updateHint(BaseCommentResponse response, String hint){
		this.response = response;
		this.hint = hint;
		Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.response ==" + this.response);
		Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.hint ==" + this.hint);
		commentTextView.setText(hint);
	}
}
