/*
 * Builds a comment bar for a QuanziNew or QuanziHuatiMessage item. The bar has an entry for
 * writing a comment, a comment count or an empty-state sofa layout, and like and collect buttons.
 * newInstance stores the listener and an arguments Bundle. finishCreateView reads that Bundle and
 * wires click handlers onto view fields, which QuanziCommentsPublishFragment_ViewBinding must
 * already have set. Entries that start a comment check the login state and a phone-binding flag
 * before handing the current item to the listener. The host calls updateItem, updateIsattituded,
 * updateCollect and updateComment to push fresh data and icons into the bar.
 */
package com.ixrivex.android.activity.main.comments.quanzi.publish;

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
import com.ixrivex.android.activity.main.comments.news.helper.QuanziCommentsFragmentHelperCollect;
import com.ixrivex.android.activity.main.comments.quanzi.helper.QuanziCommentsFragmentHelperLike;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class QuanziCommentsPublishFragment extends BaseLazyFragment {

    /**
     * View fields are package-private so QuanziCommentsPublishFragment_ViewBinding can assign
     * them; unbind sets them back to null, so the handlers and update methods need the views to be
     * bound.
     */
    LinearLayout rootViewLinearLayout;
    LinearLayout commentLinearLayout;

    TextView commentTextView;

    RelativeLayout commentNumRelatieLayout;
    ImageView commentNumImageView;
    TextView commentNumTextView;

    RelativeLayout commentSofaRelativeLayout;
    ImageView commentSofaImageView;

    RelativeLayout commentLikeRelativeLayout;
    ImageView commentLikeImageView;

    RelativeLayout commentCollectRelativeLayout;
    ImageView commentCollectImageView;

    /**
     * Static, so every instance shares it, and each newInstance call replaces it for all instances
     * already created. The publish paths call each fragment's own publishListener, checked for null.
     */
    public static BaseCommentsPublishListener listener;
    /**
     * Per-instance listener used by every click path; newInstance sets it, or finishCreateView
     * copies the static field into it when it is still null.
     */
    public BaseCommentsPublishListener publishListener;


    /**
     * qzid and _id come from the "qzId" and "messageId" argument keys; quanziNew and
     * quanziHuatiMessage start from the arguments and can be replaced by updateItem. Handlers read
     * these fields when clicked, not when created, so they always see the latest values.
     */
    private String qzid;
    private String _id;
    private QuanziNew quanziNew;
    private QuanziHuatiMessage quanziHuatiMessage;

    /**
     * Like and collect states start false. They are set from integers by updateIsattituded and
     * updateCollect (1 means true), passed to the helpers as the current state, and overwritten
     * with whatever state the helper callbacks report.
     */
    private boolean isattituded;
    private boolean iscollect;

    /**
     * Stores Listener both in the shared static field and on the new fragment, then attaches
     * bundle as the arguments; bundle should carry the four keys that finishCreateView reads.
     */
    public static QuanziCommentsPublishFragment newInstance(Bundle bundle,BaseCommentsPublishListener Listener) {
        listener = Listener;
        QuanziCommentsPublishFragment fragment = new QuanziCommentsPublishFragment();
        fragment.publishListener = Listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Layout resource handed to BaseLazyFragment; it must contain every id that the ViewBinding
     * class looks up.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comments_publish;
    }

    @Override
    public void finishCreateView(View view, Bundle state) {
        // A fragment the system recreates without newInstance uses the listener set last.
        if (publishListener == null) publishListener = listener;

        // getArguments() is dereferenced without a check, so the fragment needs arguments, as
        // newInstance provides. A key that is absent just yields null in the matching field.
        qzid = getArguments().getString("qzId");
        _id = getArguments().getString("messageId");
        quanziNew = (QuanziNew) getArguments().getParcelable("quanziNew");
        quanziHuatiMessage = (QuanziHuatiMessage) getArguments().getParcelable("quanziHuatiMessage");

        Logs.i("finishCreateView qzid=" + qzid);
        Logs.i("finishCreateView _id==" + _id);
        Logs.i("finishCreateView quanziNew==" + quanziNew);
        Logs.i("finishCreateView quanziHuatiMessage==" + quanziHuatiMessage);

        // Forces the like and collect controls visible, overriding whatever visibility the layout
        // gives them.
        commentLikeRelativeLayout.setVisibility(View.VISIBLE);
        commentCollectRelativeLayout.setVisibility(View.VISIBLE);

        // Tapping the background only gates access: a logged-in user (state 1) who still needs a
        // bound phone is sent to the bind-phone screen with 1004, and a logged-out user is sent to
        // login with 2. In every other case nothing happens.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                    if (IdolUtil.getNeedbindPhone()) {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }
                else{
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // Publish gate shared with the text view's click and focus handlers. A logged-in user with
        // no pending phone binding reaches the listener with _id and both items. A pending binding
        // goes to bind-phone, and a logged-out user goes to login.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                    if (!IdolUtil.getNeedbindPhone()) {

                        if (publishListener != null) publishListener.clickToPublishquanzi(_id,quanziNew, quanziHuatiMessage);
                    } else {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }
                else{
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // Both the count layout and the sofa layout open the comment list; updateComment keeps
        // only one of them visible at a time.
        commentNumRelatieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++commentNumRelatieLayout onClick+++");
                if (publishListener!=null) {
                    publishListener.jumpTocomments();
                }
            }
        });

        commentSofaRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>>+++commentSofaRelativeLayout onClick+++");
                if (publishListener!=null) {
                    publishListener.jumpTocomments();
                }
            }
        });

        // Gaining focus runs the same gate as a click; losing focus does nothing.
        commentTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                        if (!IdolUtil.getNeedbindPhone()) {
                            if (publishListener != null) publishListener.clickToPublishquanzi(_id,quanziNew, quanziHuatiMessage);
                        } else {
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    }
                    else{
                        IdolUtil.jumpTouserLogin(2);
                    }
                }
            }
        });

        // Click on the text itself, with the same steps as the commentLinearLayout handler.
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                    if (!IdolUtil.getNeedbindPhone()) {

                        if (publishListener != null) publishListener.clickToPublishquanzi(_id,quanziNew, quanziHuatiMessage);
                    } else {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }
                else{
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });

        // The helper gets the icon view, the current isattituded and both items. Its callback
        // writes the resulting state back, so the next click passes the updated value.
        commentLikeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuanziCommentsFragmentHelperLike.getInstance().praise(commentLikeImageView,isattituded,quanziNew,quanziHuatiMessage,new BaseCommentsLikeListener(){
                    @Override
                    public void isLike(boolean isLike) {
                        isattituded = isLike;
                    }
                });
            }
        });
        // Same pattern as like, with qzid and _id also passed. The callback stores the new collect
        // state for the next click.
        commentCollectImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuanziCommentsFragmentHelperCollect.getInstance().collect(commentCollectImageView,qzid,_id,quanziNew,quanziHuatiMessage,iscollect,new BaseCommentsCollectListener(){
                    @Override
                    public void collect(boolean isCollect) {
                        iscollect = isCollect;
                    }
                });
            }
        });
    }

    /**
     * Replaces the items that later publish, like and collect clicks pass on; no view is redrawn
     * here.
     */
    public void updateItem(QuanziNew Item,QuanziHuatiMessage Quanzihuati){
        Logs.i("updateItem quanziNew ==" + Item);
        Logs.i("updateItem quanziHuatiMessage ==" + Quanzihuati);
        this.quanziNew = Item;
        this.quanziHuatiMessage = Quanzihuati;
    }

    /**
     * Treats 1 as liked and any other value as not liked, then loads the matching drawable into
     * the like icon through the app image loader. Example: 2 gives isattituded false and
     * ic_like_n.
     */
    public void updateIsattituded(int isattituded){
        Logs.i("updateIsattituded isattituded ==" + isattituded);
        this.isattituded = (isattituded==1 ? true:false);
        if(isattituded == 1){
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView),R.drawable.ic_like_p);
        }
        else{
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView),R.drawable.ic_like_n);
        }
    }

    /**
     * Same mapping for collect: only 1 means collected and loads ic_collect_p, while 0 or any
     * other value loads ic_collect_n.
     */
    public void updateCollect(int collect){
        Logs.i("updateCollect iscollect ==" + collect);
        this.iscollect = (collect==1 ? true:false);
        if(collect == 1){
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentCollectImageView),R.drawable.ic_collect_p);
        }
        else{
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentCollectImageView),R.drawable.ic_collect_n);
        }
    }

    /**
     * A positive count shows the number and its layout and hides the sofa layout; zero or a
     * negative count shows only the sofa layout. Example: 5 sets the text "5", while 0 hides the
     * count.
     */
    public void updateComment(int commentnum){
        Logs.i("updateComment commentnum ==" + commentnum);
        if(commentnum > 0){
            commentSofaRelativeLayout.setVisibility(View.GONE);
            commentNumTextView.setText("" + commentnum);
            commentNumTextView.setVisibility(View.VISIBLE);
            commentNumRelatieLayout.setVisibility(View.VISIBLE);
        }
        else{
            commentSofaRelativeLayout.setVisibility(View.VISIBLE);
            commentNumTextView.setVisibility(View.GONE);
            commentNumRelatieLayout.setVisibility(View.GONE);
        }
    }
}
