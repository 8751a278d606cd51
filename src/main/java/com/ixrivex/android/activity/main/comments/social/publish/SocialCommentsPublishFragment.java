/*
 * Shows a fixed bottom bar under a social message, with a comment field, a comment count or an
 * empty-comments "sofa" icon, and a like button, and routes taps to a publish listener.
 * newInstance stores the listener both on the instance and in a static field, and finishCreateView
 * reads the ids and item from the arguments and wires every click handler. Publishing is gated: a
 * logged-in user (state 1) is sent to phone binding if needed, otherwise the listener is called;
 * anyone else goes to login. The host then pushes state in through updateItem, updateIsattituded
 * and updateComment, which depend on the views being bound.
 */
package com.ixrivex.android.activity.main.comments.social.publish;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.social.helper.SocialCommentsFragmentHelperLike;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class SocialCommentsPublishFragment extends BaseLazyFragment {

    /**
     * 消息 id
     */
    private String _id;

    /**
     * 点击回复评论的某人的评论id
     */
    private String commentid;

    /**
     * 点击回复评论的某人的昵称
     */
    private String recommentname;

    /**
     * 点击回复评论的某人的用户id
     */
    private String recommentid;

    /**
     * Whether the current user has liked the item; false until updateIsattituded is called, and
     * passed unchanged to the like helper on each tap, since nothing in this class flips it after
     * a tap.
     */
    private boolean isattituded;

    /**
     * Read from the "starid" argument and only logged here; Bundle.getInt gives 0 when the key is
     * missing.
     */
    private int starid;

    /**
     * Starts as the "item" parcelable from the arguments and is replaced by updateItem, so publish
     * and like taps always use the latest value.
     */
    private MainFoundsocialDetailItem item;

    /**
     * Static, so every newInstance call replaces the listener for all instances of this fragment;
     * taps go through each instance's own publishListener.
     */
    public static BaseCommentsPublishListener listener;
    public BaseCommentsPublishListener publishListener;


    @BindView(R.id.ll_root_view)
    LinearLayout rootViewLinearLayout;
    @BindView(R.id.ll_comment)
    LinearLayout commentLinearLayout;
    @BindView(R.id.tv_comment)
    TextView commentTextView;
    @BindView(R.id.rl_comment_num)
    RelativeLayout commentNumRelatieLayout;
    @BindView(R.id.imgv_comment_num)
    ImageView commentNumImageView;
    @BindView(R.id.tv_comment_num)
    TextView commentNumTextView;
    @BindView(R.id.rl_soft)
    RelativeLayout commentSofaRelativeLayout;
    @BindView(R.id.imgv_comment_sofa)
    ImageView commentSofaImageView;
    @BindView(R.id.rl_like)
    RelativeLayout commentLikeRelativeLayout;
    @BindView(R.id.imgv_comment_like)
    ImageView commentLikeImageView;
    @BindView(R.id.rl_collect)
    RelativeLayout commentCollectRelativeLayout;
    @BindView(R.id.imgv_comment_collect)
    ImageView commentCollectImageView;

    //Instance SocialCommentsPublishFragment
    public static SocialCommentsPublishFragment newInstance(Bundle args, BaseCommentsPublishListener baseCommentsPublishListener) {
        listener = baseCommentsPublishListener;
        SocialCommentsPublishFragment fragment = new SocialCommentsPublishFragment();
        fragment.publishListener = baseCommentsPublishListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comments_publish;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {

        // A fragment the system recreates without newInstance uses the listener set last.
        if (publishListener == null) publishListener = listener;
        // getArguments() must be non-null, which newInstance guarantees by calling setArguments;
        // missing string keys come back as null rather than failing.
        starid = getArguments().getInt("starid");
        _id = getArguments().getString("messageid");
        commentid = getArguments().getString("commentid");
        recommentname = getArguments().getString("recommentname");
        recommentid = getArguments().getString("recommentid");
        item = getArguments().getParcelable("item");

        Logs.i("finishCreateView starid=" + starid);
        Logs.i("finishCreateView _id==" + _id);
        Logs.i("finishCreateView commentid==" + commentid);
        Logs.i("finishCreateView recommentname==" + recommentname);
        Logs.i("finishCreateView recommentid==" + recommentid);
        Logs.i("finishCreateView item==" + item);

        //初始化默认UI
        IdolUtil.setBackgroundOfVersion(commentSofaImageView, IdolApplication.getContext().getResources().getDrawable(R.drawable.ic_comment_empty_yellow));
        IdolUtil.setBackgroundOfVersion(commentNumImageView, IdolApplication.getContext().getResources().getDrawable(R.drawable.ic_comment_num_yellow));
        commentNumTextView.setTextColor(Color.parseColor("#FFAF2B"));
        commentLikeRelativeLayout.setVisibility(View.VISIBLE);
        commentCollectRelativeLayout.setVisibility(View.GONE);

        // Tapping the bar background never publishes: a logged-in user needing phone binding goes
        // to binding with 1004, a logged-in user already bound gets no action, and a logged-out
        // user goes to login with 2.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                    if (IdolUtil.getNeedbindPhone())
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // Same login and binding gate as the other publish entry points; only when the user is
        // logged in and bound does it call clickToPublishsocial with the current _id and item.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                    if (!IdolUtil.getNeedbindPhone())
                        publishListener.clickToPublishsocial(_id, item);
                    else
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // The count and the sofa icon lead to the same place, and updateComment shows only one of
        // them at a time.
        commentNumRelatieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentNumRelatieLayout onClick+++");
                if (publishListener != null)
                    publishListener.jumpTocomments();
            }
        });

        commentSofaRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentSofaRelativeLayout onClick+++");
                if (publishListener != null)
                    publishListener.jumpTocomments();
            }
        });
        // Only gaining focus counts, so focus reaching the comment field by any route, not just a
        // tap, runs the publish gate; losing focus does nothing.
        commentTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                        if (!IdolUtil.getNeedbindPhone())
                            publishListener.clickToPublishsocial(_id, item);
                        else
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    } else {
                        IdolUtil.jumpTouserLogin(2);
                    }
                }
            }
        });

        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                    if (!IdolUtil.getNeedbindPhone())
                        publishListener.clickToPublishsocial(_id, item);
                    else
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // The current isattituded and item go to the shared like helper, which is handed the image
        // view itself.
        commentLikeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SocialCommentsFragmentHelperLike.getInstance().praise(commentLikeImageView, isattituded, item);
            }
        });

    }

    /**
     * 更新
     * @param item
     */
    public void updateItem(MainFoundsocialDetailItem item) {
        Logs.i("updateItem item ==" + item);
        this.item = item;

    }

    /**
     * 更新点赞
     * @param isattituded
     */
    public void updateIsattituded(int isattituded) {
        Logs.i("updateIsattituded isattituded ==" + isattituded);
        // Only 1 counts as liked; 0, or any other value such as 2, stores false and shows the
        // unliked icon.
        this.isattituded = isattituded == 1;
        if (isattituded == 1)
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_p);
        else
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_n);

    }


    /**
     * 更新评论数目
     * @param commentnum
     */
    public void updateComment(int commentnum) {
        Logs.i("updateComment commentnum ==" + commentnum);
        // For example 5 hides the sofa and shows "5" with its container; 0 or a negative count
        // shows the sofa and hides both count views.
        if (commentnum > 0) {
            commentSofaRelativeLayout.setVisibility(View.GONE);
            commentNumTextView.setText(commentnum + "");
            commentNumTextView.setVisibility(View.VISIBLE);
            commentNumRelatieLayout.setVisibility(View.VISIBLE);
        } else {
            commentSofaRelativeLayout.setVisibility(View.VISIBLE);
            commentNumTextView.setVisibility(View.GONE);
            commentNumRelatieLayout.setVisibility(View.GONE);
        }
    }

}
