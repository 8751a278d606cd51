/*
 * Drives the bar shown beneath a news item: a comment entry, a comment count or an empty-state
 * "sofa", and like and collect buttons. Taps on the comment entry are gated, so the user must be
 * logged in and have no phone binding pending before publishListener.clickToPublishNews runs.
 * Otherwise it opens the phone-binding screen or the login screen. The host pushes server state in
 * through updateItem, updateIsattituded, updateCollect and updateComment. Like and collect taps go
 * to helper singletons, which report the new state back into the local flags. The fragment must be
 * created with newInstance so that its arguments and listener are in place before finishCreateView
 * runs.
 */
package com.ixrivex.android.activity.main.comments.news.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsCollectListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsLikeListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.news.helper.NewsCommentsFragmentHelperCollect;
import com.ixrivex.android.activity.main.comments.news.helper.NewsCommentsFragmentHelperLike;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class NewsCommentsPublishFragment extends BaseLazyFragment{

    LinearLayout rootViewLinearLayout;
    RelativeLayout commentNumRelatieLayout;
    TextView commentTextView, commentNumTextView;
    LinearLayout commentLinearLayout;
    ImageView commentNumImageView, commentCollectImageView, commentLikeImageView;
    RelativeLayout commentSofaRelativeLayout;
    ImageView commentSofaImageView;
    /**
     * Local mirrors of the liked and collected state. They are handed to the helpers on each tap
     * and overwritten both by helper callbacks and by the update methods.
     */
    private boolean iscollect,isattituded;
    /**
     * Id of the news message, read from the "messageid" argument.
     */
    private String messageid;
    private StarPlanNews item;
    /**
     * Star id from the "starid" argument; Bundle.getInt yields 0 when the key is absent.
     */
    private int starid;
    private String recommentNickname;
    private String recommentid;
    /**
     * Static and shared by all instances. Each newInstance call replaces it; each fragment taps
     * through its own publishListener.
     */
    public static BaseCommentsPublishListener listener = null;
    /**
     * Listener owned by this instance, so taps reach the host that created this fragment even
     * after another newInstance call.
     */
    public BaseCommentsPublishListener publishListener;

    public NewsCommentsPublishFragment() {
    }

    /**
     * Stores the listener both statically and on the instance. The extras are expected to carry
     * "starid", "messageid" and a parcelable "starPlanNewsDetailResponse".
     */
    public static NewsCommentsPublishFragment newInstance(Bundle extras, BaseCommentsPublishListener listener) {
        NewsCommentsPublishFragment.listener = listener;
        NewsCommentsPublishFragment fragment = new NewsCommentsPublishFragment();
        fragment.publishListener = listener;
        fragment.setArguments(extras);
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

        starid = getArguments().getInt("starid");
        messageid = getArguments().getString("messageid");
        // The news item forwarded to publishing and to the like and collect helpers; updateItem
        // may replace it later.
        item = (StarPlanNews) getArguments().getParcelable("starPlanNewsDetailResponse");

        Logs.i("finishCreateView starid="+starid);
        Logs.i("finishCreateView messageid=="+messageid);
        Logs.i("finishCreateView item=="+item);

        // A tap on the root only prompts: the login screen when the login state is not 1, or phone
        // binding when binding is needed. A logged-in, bound user gets no action.
        rootViewLinearLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if(userLoginState == 1){
                    if(IdolUtil.getNeedbindPhone()){
                        //jump2BindPhone
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    //jump2login
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });

        // Treats login state 1 as logged in. Only then, and only if no phone binding is needed,
        // does it open publishing; binding opens with request code 1004.
        commentLinearLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if(userLoginState == 1){
                    //评论
                    if(!IdolUtil.getNeedbindPhone()){
                        // The listener is checked for null here, as in the count and sofa
                        // handlers.
                        if (publishListener != null) publishListener.clickToPublishNews(starid, messageid, item);
                    }else{
                        //jump2BindPhone
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    //jump2login
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });

        // The count badge and the sofa placeholder both open the comment list, and updateComment
        // shows exactly one of them at a time.
        commentNumRelatieLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentNumRelatieLayout onClick+++");
                if (publishListener != null) {
                    publishListener.jumpTocomments();
                }
            }
        });

        commentSofaRelativeLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentSofaRelativeLayout onClick+++");
                if (publishListener != null) {
                    publishListener.jumpTocomments();
                }
            }
        });

        // Gaining focus runs the same login and binding gate as a click, so focus moved onto the
        // field by keyboard also leads to publishing.
        commentTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                    if(userLoginState == 1){
                        //评论
                        if(!IdolUtil.getNeedbindPhone()){
                            if (publishListener != null) publishListener.clickToPublishNews(starid, messageid, item );
                        }else{
                            //jump2BindPhone
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    }else{
                        //jump2login
                        IdolUtil.jumpTouserLogin(2);
                    }
                }
            }
        });

        commentTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if(userLoginState == 1){
                    //评论
                    if(!IdolUtil.getNeedbindPhone()){
                        if (publishListener != null) publishListener.clickToPublishNews(starid, messageid, item );
                    }else{
                        //jump2BindPhone
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    //jump2login
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        commentLikeImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the current liked flag so the helper can decide between like and unlike.
                // The callback stores the result, so the next tap sends the new state.
                NewsCommentsFragmentHelperLike.getInstance().praise(commentLikeImageView, starid, messageid, item, isattituded, new BaseCommentsLikeListener() {
                    @Override
                    public void isLike(boolean isLike) {
                        isattituded = isLike;
                    }
                });
            }
        });

        commentCollectImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Works like the like button: the current collected flag goes in, and the helper's
                // callback writes back the new value for the next tap.
                NewsCommentsFragmentHelperCollect.getInstance().collect(commentCollectImageView, starid, messageid, item, iscollect, new BaseCommentsCollectListener() {
                    @Override
                    public void collect(boolean isLike) {
                        iscollect = isLike;
                    }
                });
            }
        });
    }

    /**
     * Replaces the item later passed to publishing and to the like and collect helpers; the views
     * are not redrawn.
     */
    public void updateItem(StarPlanNews item){
        Logs.i("updateItem item =="+item);
        this.item = item;
    }

    /**
     * Only the value 1 counts as liked; 0, 2 or a negative value all clear the flag. The raw int
     * is also copied into the item so it matches, and the like icon is swapped.
     */
    public void updateIsattituded(int isattituded){
        Logs.i("updateIsattituded isattituded =="+isattituded);
        if(isattituded == 1){
            this.isattituded = true;
        }else{
            this.isattituded = false;
        }
        if(item != null){
            item.setIsattituded(isattituded);
        }
        if(isattituded == 1){
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_p );
        }else{
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_n );
        }

    }

    /**
     * Only 1 counts as collected. Unlike updateIsattituded, the item is left unchanged and only
     * the flag and the icon change.
     */
    public void updateCollect(int iscollect){
        Logs.i("updateCollect iscollect =="+iscollect);
        if(iscollect == 1){
            this.iscollect = true;
        }else{
            this.iscollect = false;
        }
        if(this.iscollect){
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentCollectImageView), R.drawable.ic_collect_p );
        }else{
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentCollectImageView), R.drawable.ic_collect_n );
        }
    }

    /**
     * A positive count shows the number and hides the sofa. For example, 12 shows "12" in the
     * badge, while 0 or a negative value hides the badge and shows the sofa instead.
     */
    public void updateComment(int commentnum){
        Logs.i("updateComment commentnum =="+commentnum);
        if(commentnum > 0){
            commentSofaRelativeLayout.setVisibility(View.GONE);
            commentNumTextView.setText(""+commentnum);
            commentNumTextView.setVisibility(View.VISIBLE);
            commentNumRelatieLayout.setVisibility(View.VISIBLE);
        }else{
            commentSofaRelativeLayout.setVisibility(View.VISIBLE);
            commentNumTextView.setVisibility(View.GONE);
            commentNumRelatieLayout.setVisibility(View.GONE);
        }
    }
}
