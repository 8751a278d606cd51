/*
 * Fragment for the bottom action bar of a subscribe detail page: it reads the detail id and detail
 * object from its arguments, wires taps on the comment entry, comment count, sofa and like views,
 * and lets its host push later state through updateItem, updateIsattituded and updateComment.
 * Comment-entry taps pass a login check and a phone-binding check before handing the id and item
 * to the publish listener; otherwise they open the login or bind-phone screen. The like state that
 * updateIsattituded stores is what the like tap sends to the praise helper, so the host should
 * report it before the user taps.
 */
package com.ixrivex.android.activity.main.comments.subscribe.publish;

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
import com.ixrivex.android.activity.main.comments.subscribe.helper.SubscribeCommentsFragmentHelperLike;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class SubscribeCommentsPublishFragment extends BaseLazyFragment {


    /**
     * Detail id read from the "subscribeDetailId" argument and passed unchanged to the publish
     * listener.
     */
    private String _id;
    /**
     * Current detail object; it starts as the "idolsubscribeDetail" parcelable and updateItem
     * replaces it, so later taps send the newest one.
     */
    private IdolsubscribeDetail item;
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

    /**
     * Shown instead of the count when there are no comments; taps on it also lead to the comment
     * list.
     */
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



    /**
     * The listener is static, so all instances share it. Each newInstance call replaces it for
     * every fragment of this class; taps go through each fragment's own publishListener.
     */
    public static BaseCommentsPublishListener listener;
    /**
     * Listener for this instance; newInstance sets it, and every tap handler reads it and skips
     * the call if it is null.
     */
    public BaseCommentsPublishListener publishListener;
    /**
     * Stores the listener both statically and on the new fragment, then attaches the arguments,
     * which must hold the id and detail that finishCreateView reads.
     */
    public static SubscribeCommentsPublishFragment newInstance(Bundle args, BaseCommentsPublishListener baseCommentsPublishListener) {
        listener = baseCommentsPublishListener;
        SubscribeCommentsPublishFragment fragment = new SubscribeCommentsPublishFragment();
        fragment.publishListener = baseCommentsPublishListener;
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comments_publish;
    }

    /**
     * Whether the user has already liked this detail; false until updateIsattituded reports 1.
     */
    private boolean isattituded;
    @Override
    public void finishCreateView(View view, Bundle state) {
        // A fragment the system recreates without newInstance uses the listener set last.
        if (publishListener == null) publishListener = listener;
        // getArguments() is not null-checked, so the fragment needs arguments, as newInstance
        // sets.
        _id = getArguments().getString("subscribeDetailId");
        item = getArguments().getParcelable("idolsubscribeDetail");

        Logs.i("finishCreateView _id==" + _id);
        Logs.i("finishCreateView item==" + item);

        // The like button is shown and the collect button hidden, so this bar offers like only.
        commentLikeRelativeLayout.setVisibility(View.VISIBLE);
        commentCollectRelativeLayout.setVisibility(View.GONE);

        // Tapping the bar itself only prompts: a logged-out user goes to login, a logged-in user
        // needing a bound phone goes to bind-phone, and anyone else gets no action.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int is_login = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                // A login state of 1 means logged in; any other value sends the user to login.
                if (is_login == 1) {
                    boolean needbindphone = IdolUtil.getNeedbindPhone();
                    if (needbindphone) {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });
        // Logged in with no phone binding needed opens the publisher with the id and item;
        // otherwise the user is sent to bind-phone or login.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int is_login = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if (is_login == 1) {
                    boolean needbindphone = IdolUtil.getNeedbindPhone();
                    if (!needbindphone) {
                        if (publishListener != null) {
                            publishListener.clickToPublishsubscribe(_id, item);
                        }
                    } else {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        commentNumRelatieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentNumRelatieLayout onClick+++");

                if (publishListener != null) {
                    publishListener.jumpTocomments();
                }
            }
        });
        commentSofaRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentSofaRelativeLayout onClick+++");

                if (publishListener != null) {
                    publishListener.jumpTocomments();
                }

            }
        });
        // Gaining focus takes the same path as a tap, so reaching the text view by focus alone
        // also opens the publisher.
        commentTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    int is_login = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                    if (is_login == 1) {
                        boolean needbindphone = IdolUtil.getNeedbindPhone();
                        if (!needbindphone) {
                            if (publishListener != null) {
                                publishListener.clickToPublishsubscribe(_id, item);
                            }
                        } else {
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    } else {
                        IdolUtil.jumpTouserLogin(2);
                    }
                }
            }
        });

        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int is_login = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if (is_login == 1) {
                    boolean needbindphone = IdolUtil.getNeedbindPhone();
                    if (!needbindphone) {
                        if (publishListener != null) {
                            publishListener.clickToPublishsubscribe(_id, item);
                        }
                    } else {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        commentLikeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the like flag last set by updateIsattituded, together with the current
                // item, to the shared praise helper.
                SubscribeCommentsFragmentHelperLike.getInstance().praise(commentLikeImageView, isattituded, item);
            }
        });
    }

    public void updateItem(IdolsubscribeDetail item) {
        Logs.i("updateItem item ==" + item);

        this.item = item;
    }

    /**
     * Maps 1 to liked and any other value to not liked, then sets the like icon to the matching
     * drawable; it uses the bound like view, so the views must be bound first.
     */
    public void updateIsattituded(int isattituded) {
        Logs.i("updateIsattituded isattituded ==" + isattituded);
        this.isattituded = isattituded == 1 ? true : false;
        if (isattituded == 1) {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_p);

        } else {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_n);

        }
    }

    /**
     * For example, 5 hides the sofa and shows "5" in the count view; 0 or a negative count hides
     * the count and shows the sofa.
     */
    public void updateComment(int commentnum) {
        Logs.i("updateComment commentnum ==" + commentnum);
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
