/*
 * Shows the reply bar under a single comment; tapping it asks a listener to open the reply editor
 * once login and phone binding checks pass. newInstance attaches the listener and the arguments,
 * which must carry "messageid" and "commentid" and are read in onViewCreated. updateHint is called
 * later with the loaded comment response and the hint text. Until a response with a comment and
 * its userinfo has arrived, a tap by a logged-in, bound user does nothing.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single.publish;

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

public class SubscribeCommentsSinglePublishFragment extends BaseFragment {


    /**
     * The three views are bound by ButterKnife in onCreateView and all trigger the same reply
     * flow.
     */
    @BindView(R.id.rootview_publish_reply_linearlayout)
    LinearLayout rootViewLinearLayout;

    @BindView(R.id.comment_linearlayout)
    LinearLayout commentLinearLayout;

    @BindView(R.id.comment_edittext)
    TextView commentTextView;


    /**
     * Stays null until updateHint supplies it; the click handlers check it before use.
     */
    private BaseCommentResponse response;
    private String messageid;
    private String commentid;

    /**
     * Static, so it holds the listener of the last newInstance call; each fragment taps through
     * its own listener.
     */
    public static BaseCommentsPublishListener listener;

    /**
     * The per-fragment listener that the click handlers call.
     */
    public BaseCommentsPublishListener publishListener;

    private String hint;//当前echo文本


    View parentView;


    /**
     * args must be non-null, because onViewCreated calls getArguments() and reads from it
     * directly.
     */
    public static SubscribeCommentsSinglePublishFragment newInstance(Bundle args, BaseCommentsPublishListener recommentListener) {
        listener = recommentListener;

        SubscribeCommentsSinglePublishFragment fragment = new SubscribeCommentsSinglePublishFragment();
        fragment.publishListener = recommentListener;
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(R.layout.fragment_comments_publish_reply, container, false);

        // Binding must happen here so the annotated fields are set before onViewCreated attaches
        // listeners to them.
        ButterKnife.bind(this, parentView);


        return parentView;

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // A missing key yields null, and that null id is then logged and passed on to the
        // listener.
        messageid = getArguments().getString("messageid");
        commentid = getArguments().getString("commentid");


        Logs.i("finishCreateView messageid=" + messageid);

        Logs.i("finishCreateView commentid==" + commentid);


        // Login state 1 means logged in; otherwise the login screen opens with argument 2. If a
        // phone must be bound, the bind-phone screen opens with 1004. Otherwise the listener is
        // called only when the response, its comment and the comment's userinfo exist; commentid
        // is passed both as the comment id and as the fourth argument.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("rootViewLinearLayout onClick response ==" + String.valueOf(response));

                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {//1为已经登录

                    if (!IdolUtil.getNeedbindPhone()) {
                        if (null != response && null != response.comment && null != response.comment.getUserinfo()) {
                            publishListener.clickToPublishsubscribeSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
                        }
                    } else {//绑定手机
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }

                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }

        });

        // Same gating and listener call as the root view's handler.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("commentLinearLayout onClick response ==" + String.valueOf(response));

                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {//1为已经登录

                    if (!IdolUtil.getNeedbindPhone()) {
                        if (null != response && null != response.comment && null != response.comment.getUserinfo()) {
                            publishListener.clickToPublishsubscribeSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
                        }
                    } else {//绑定手机
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }

                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }

        });

        // Same flow again, so tapping the hint text behaves like tapping the bar.
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("commentTextView onClick response ==" + String.valueOf(response));

                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {//1为已经登录

                    if (!IdolUtil.getNeedbindPhone()) {
                        if (null != response && null != response.comment && null != response.comment.getUserinfo()) {
                            publishListener.clickToPublishsubscribeSinglereply(messageid, commentid, response.comment.getUserinfo().getNickname(), commentid, hint);
                        }
                    } else {//绑定手机
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }

                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }

        });

    }

    /**
     * Must run after onCreateView, since commentTextView is only bound then. The stored response
     * and hint are what later taps send to the listener.
     */
    public void updateHint(BaseCommentResponse response, String hint) {
        this.response = response;

        this.hint = hint;

        Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.response ==" + this.response);
        Logs.i("+++updateHint SocialCommentsSinglePublishFragment.this.hint ==" + this.hint);

        commentTextView.setText(hint);
    }


}
