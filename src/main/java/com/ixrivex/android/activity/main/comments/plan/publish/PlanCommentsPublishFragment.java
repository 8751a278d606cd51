/*
 * Shows the comment bar under a plan item: a prompt for writing a comment, plus either a comment
 * count or a sofa placeholder when there are none, with the like and collect slots hidden.
 * finishCreateView reads the item ids and a StarPlanSingleResponse from the arguments and wires up
 * the taps. Before the publish flow opens, each entry checks login state and whether a phone must
 * be bound, and sends the user to login or phone binding instead. The host later changes the
 * stored item, like icon and comment count through updateItem, updateIsattituded and
 * updateComment, which touch bound views and so need the view to exist.
 */
package com.ixrivex.android.activity.main.comments.plan.publish;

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
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class PlanCommentsPublishFragment extends BaseLazyFragment{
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

    private int starid;// 明星ID
    /**
     * Read from the "messageid" argument; this is the id handed to clickToPublishPlan.
     */
    private String _id;
    private String commentid;
    private String recommentname;
    private String recommentid;
    /**
     * Starts as the "response" argument and is replaced by updateItem; each publish tap passes
     * whatever value it holds at that moment.
     */
    private StarPlanSingleResponse response=null;//用来保存实体数据
    private boolean isattituded=false;//用来保存点赞状态
    /**
     * Static, so it is shared by every instance: each newInstance call replaces the listener for
     * all fragments of this class; taps go through each fragment's own publishListener.
     */
    public static BaseCommentsPublishListener listener=null;
    /**
     * Per-instance listener that every tap handler calls; the null checks make taps do nothing
     * when no listener is set.
     */
    public BaseCommentsPublishListener publishListener;

    /**
     * Stores the listener both on the new fragment and in the static field, then attaches args,
     * which finishCreateView expects to hold starid, messageid, commentid, recommentname,
     * recommentid and response.
     */
    public static PlanCommentsPublishFragment newInstance(final Bundle args, final BaseCommentsPublishListener commentsPublishListener){
        listener=commentsPublishListener;
        final PlanCommentsPublishFragment fragment = new PlanCommentsPublishFragment();
        fragment.publishListener = commentsPublishListener;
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
        // Missing keys fall back to Bundle defaults: starid 0, and null for the strings and
        // response; getArguments itself must be non-null, so the fragment needs arguments as set
        // by newInstance.
        starid = getArguments().getInt("starid");
        _id=getArguments().getString("messageid");
        commentid=getArguments().getString("commentid");
        recommentname=getArguments().getString("recommentname");
        recommentid=getArguments().getString("recommentid");
        response=getArguments().getParcelable("response");
        Logs.i("finishCreateView starid=" + starid);
        Logs.i("finishCreateView _id==" + _id);
        Logs.i("finishCreateView commentid==" + commentid);
        Logs.i("finishCreateView recommentname==" + recommentname);
        Logs.i("finishCreateView recommentid==" + recommentid);
        Logs.i("finishCreateView response==" + response);

        // Only the prompt, the count and the sofa stay in use; the like and collect slots are
        // hidden here.
        commentLikeRelativeLayout.setVisibility(View.GONE);
        commentCollectRelativeLayout.setVisibility(View.GONE);


        // Taps on the bar outside its child controls only run the login and phone checks and never
        // open the publish flow.
        rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                // A login state of 1 takes the logged-in branch; any other value calls
                // jumpTouserLogin(2).
                if (userLoginState == 1) {
                    //是否绑定了手机号
                    final boolean needbindphone=IdolUtil.getNeedbindPhone();
                    // When a phone still has to be bound, the bind-phone screen is opened with
                    // 1004 and nothing else happens.
                    if(needbindphone){
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });


        // Same gate as the root view, but a logged-in user who needs no phone binding reaches
        // clickToPublishPlan with the current _id and response.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否登录
                final int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if (userLoginState == 1) {
                    //是否绑定了手机号
                    final boolean needbindphone=IdolUtil.getNeedbindPhone();
                    if(needbindphone){
                        //跳转绑定手机号页面
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }else if(publishListener!=null){
                        publishListener.clickToPublishPlan(_id,response);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }


            }
        });
        /**
         * 评论
         */
        commentNumRelatieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentNumRelatieLayout onClick+++");
                // The count here and the sofa placeholder in the next handler both call
                // jumpTocomments; updateComment keeps only one of them visible at a time.
                if(publishListener!=null){
                    publishListener.jumpTocomments();
                }
            }
        });
        commentSofaRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i(">>>+++commentSofaRelativeLayout onClick+++");
                if(publishListener!=null){
                    publishListener.jumpTocomments();
                }
            }
        });
        // Gaining focus runs the same gate and publish call as tapping the prompt; losing focus
        // does nothing.
        commentTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 判断是否登录
                    final int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                    if (userLoginState == 1) {
                        //是否绑定了手机号
                        final boolean needbindphone=IdolUtil.getNeedbindPhone();
                        if(needbindphone){
                            //跳转绑定手机号页面
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }else if(publishListener!=null){
                            publishListener.clickToPublishPlan(_id,response);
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
                // 判断是否登录
                final int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                if (userLoginState == 1) {
                    //是否绑定了手机号
                    final boolean needbindphone=IdolUtil.getNeedbindPhone();
                    if(needbindphone){
                        //跳转绑定手机号页面
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }else if(publishListener!=null){
                        publishListener.clickToPublishPlan(_id,response);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });

        commentLikeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /**
     * 更新item
     * @param response
     */
    public void updateItem(StarPlanSingleResponse response) {
        // Only stores the new response and changes no view; later publish taps pass this value
        // instead of the one from the arguments.
        Logs.i("updateItem response ==" + response);
        this.response= response;
    }
    /**
     * Only 1 counts as liked: it sets the flag and loads ic_like_p into the like icon, while 0 or
     * any other value clears the flag and loads ic_like_n. The icon changes even though
     * finishCreateView hides the like slot.
     */
    public void updateIsattituded(int isattituded) {
        Logs.i("updateIsattituded isattituded ==" + isattituded);
        if(isattituded==1){
            this.isattituded=true;
        }else {
            this.isattituded=false;
        }

        if(isattituded==1){
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_p);
        }else {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView), R.drawable.ic_like_n);
        }

    }

    /**
     * Shows either the count or the sofa. For commentnum 5 the sofa is hidden and the count slot
     * shows "5"; for 0 or a negative number the sofa is shown and the count slot and its text are
     * hidden.
     */
    public void updateComment(int commentnum) {
        Logs.i("updateComment commentnum ==" + commentnum);
        if(commentnum>0){
            commentSofaRelativeLayout.setVisibility(View.GONE);
            // Appending "" turns the int into text; passing the int directly would make setText
            // treat it as a string resource id.
            commentNumTextView.setText(commentnum+"");
            commentNumTextView.setVisibility(View.VISIBLE);
            commentNumRelatieLayout.setVisibility(View.VISIBLE);
        }else {
            commentSofaRelativeLayout.setVisibility(View.VISIBLE);
            commentNumTextView.setVisibility(View.GONE);
            commentNumRelatieLayout.setVisibility(View.GONE);
        }
    }

}
