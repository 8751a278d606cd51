/*
 * Drives the action bar under one photo of a star's photo gallery: it shows the comment count,
 * opens comment writing, toggles the collect state and starts a download. When the view is created
 * it reads the photo's ids from the arguments, hides the sofa and like areas and applies the
 * stored full-screen look. It then fires two requests, one for the comment count and one for the
 * collect status, and posts each result back to the views through updateComment and updateCollect.
 * The host switches photos with updateItem, switches looks with full, and receives taps through
 * the two listener fields, which are chosen by the full flag.
 */
package com.ixrivex.android.activity.main.comments.photo.publish;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsCollectListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.photo.helper.PhotoCommentsFragmentHelperCollect;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.apis.StarPlanNewsCommentListResponsev2;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

//星属图集 评论和点赞
public class PhotoCommentsPublishFragment extends BaseLazyFragment {
    /**
     * finishCreateView uses each of these views without a null check, so they must already point
     * at the layout's views when it runs.
     */
    LinearLayout rootview;
    LinearLayout commentLinearLayout;
    ImageView commentSofaImageView;
    ImageView commentLikeImageView;
    ImageView commentCollectImageView;
    TextView commentTextView;
    TextView commentNumTextView;
    ImageView commentNumImageView;
    View viewLine;
    RelativeLayout commentNumRelatieLayout;
    RelativeLayout commentSofaRelativeLayout;
    RelativeLayout likeRelativeLayout;
    RelativeLayout collectRelativeLayout;
    RelativeLayout downloadRelativeLayout;

    ImageView downloadImageView;

    /**
     * May stay null; every call through it is guarded, so taps that need it do nothing until
     * setBaseCommentsPublishListener is called.
     */
    public BaseCommentsPublishListener listener;

    public static PhotoCommentsPublishFragment newInstance(Bundle args) {
        PhotoCommentsPublishFragment fragment = new PhotoCommentsPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Lets the host react to a request to change full-screen mode; this class only ever passes
     * false, when the comment count or sofa is tapped in full mode.
     */
    public static interface BaseFullListener {
        public void onfull(boolean full);
    }

    public BaseFullListener fullListener;//如果是全屏的话
    /**
     * Besides the colours, this flag decides whether tapping the count opens the comments or only
     * asks the host to leave full screen.
     */
    private boolean full = true;//默认是全屏

    private int starid;
    private String starname;
    private String collectionid;
    private String picid;
    private String picurl;
    private String recommentid;
    private String recommentNickname;
    private boolean isattituded;
    /**
     * Passed to the collect helper as the current state and overwritten by its callback, so the
     * next tap starts from the updated value.
     */
    private boolean iscollect;
    private String come_form;//从哪进来的

    @Override
    public void finishCreateView(View parent, Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance or otherwise have arguments set; note the keys "_id" and "starName" differ
        // from the field names.
        come_form=getArguments().getString("come_form");
        collectionid = getArguments().getString("_id");
        starid = getArguments().getInt("starid");
        starname = getArguments().getString("starName");
        picid = getArguments().getString("picid");
        picurl = getArguments().getString("picurl");
        Logs.i("finishCreateView "+"come_form=="+come_form);
        Logs.i("finishCreateView "+"collectionid=="+collectionid);
        Logs.i("finishCreateView "+"starid="+starid);
        Logs.i("finishCreateView "+"starname=="+starname);
        Logs.i("finishCreateView "+"picid=="+picid);
        Logs.i("finishCreateView "+"picurl=="+picurl);
        Logs.i("finishCreateView "+"full=="+full);

        // The sofa area only becomes visible again through updateComment with a count of zero or
        // less, for example when the count request fails.
        commentSofaRelativeLayout.setVisibility(View.GONE);
        likeRelativeLayout.setVisibility(View.GONE);
        collectRelativeLayout.setVisibility(View.VISIBLE);
        downloadRelativeLayout.setVisibility(View.VISIBLE);

        // Reapplies the stored flag now that the views exist, because full() skips the colouring
        // while rootview or viewLine is null.
        full(full);

        // Both requests read starid and picid, so they must run after the arguments above are
        // copied into the fields.
        startGetComments();
        startGetCollect();
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user who still has to bind a phone is sent to binding, a bound user
                // gets no action, and a user who is not logged in is sent to login.
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1) {
                    if(IdolUtil.getNeedbindPhone()){
                        //去绑定手机号
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });

        //评论
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the text field: logged in first, then phone bound, and only then is
                // publishing handed to the listener with the current photo ids.
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1) {
                    if(!IdolUtil.getNeedbindPhone()){
                        if (listener != null) listener.clickToPublishPhoto(starid, starname, collectionid, picid);
                    }else{
                        //去绑定手机号
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });
        commentNumRelatieLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside full screen the comment list opens; in full screen the tap only asks the
                // host to leave it, and the flag stays true until the host calls full(false).
                if(full==false){
                    if (listener != null) {
                        listener.jumpTocomments();
                    }
                }else{
                    if (fullListener != null) {
                        fullListener.onfull(false);
                    }
                }
            }
        });
        commentSofaRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(full==false) {
                    if (listener != null) {
                        listener.jumpTocomments();
                    }
                }else{
                    if (fullListener != null) {
                        fullListener.onfull(false);
                    }
                }
            }
        });
        commentTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus counts, so losing focus never opens publishing.
                if(hasFocus) {
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1) {
                        if(!IdolUtil.getNeedbindPhone()){
                            if (listener != null) {
                                listener.clickToPublishPhoto(starid, starname, collectionid, picid);
                            }
                        }else{
                            //去绑定手机号
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }
                    }else{
                        IdolUtil.jumpTouserLogin(2);
                    }
                }
            }
        });
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext())==1) {
                    if(!IdolUtil.getNeedbindPhone()){
                        if (listener != null) {
                            listener.clickToPublishPhoto(starid, starname, collectionid, picid);
                        }
                    }else{
                        //去绑定手机号
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                }else{
                    IdolUtil.jumpTouserLogin(2);
                }

            }
        });
        //赞
        commentLikeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //收藏
        commentCollectImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The helper gets the image view and the current state, so it can update the icon
                // itself; the callback then stores the state it reports back.
                PhotoCommentsFragmentHelperCollect.getInstance().collect(commentCollectImageView, come_form, starid, starname, collectionid, picid, iscollect, new BaseCommentsCollectListener() {
                    @Override
                    public void collect(boolean state) {
                        iscollect = state;
                    }
                });

            }
        });

        //下载
        downloadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network only a toast appears and nothing is recorded; with a network
                // the statistics call runs even when picurl is empty and no download is started.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    IdolUtilstatistical.initUpMainPlanStarPhoto_download(collectionid, picid, starname, starid);
                    try {
                        if (!TextUtils.isEmpty(picurl)) {
                            new DownloadPhotoTask(IdolApplication.getContext()).startTask(picurl);//下载
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }



    //更新数据
    public void updateItem(int starid,String starname,String collectionid,String picid,String picurl){
        // Only the fields change here; the shown count and collect icon keep the old photo's
        // values until startGetComments and startGetCollect are called again, since both read
        // these fields.
        Logs.i("updateItem "+"starid =="+starid);
        Logs.i("updateItem "+"starname =="+starname);
        Logs.i("updateItem "+"collectionid =="+collectionid);
        Logs.i("updateItem "+"picid =="+picid);
        Logs.i("updateItem "+"picurl =="+picurl);
        this.starid=starid;
        this.starname=starname;
        this.collectionid=collectionid;
        this.picid=picid;
        this.picurl=picurl;
    }
    //更新是否点赞了
    public void updateIsattituded(int status) {
        Logs.i("updateIsattituded "+"isattituded =="+status);
        // Only a status of exactly 1 counts as liked; 0, 2 or any other value selects the unliked
        // icon.
        isattituded=status==1;
        if(status==1){
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView),R.drawable.ic_like_p);
        }else{
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(commentLikeImageView),R.drawable.ic_like_n);
        }
    }

    //更新是否收藏了
    public void updateCollect(int rescode) {
        // Same rule as for likes: a rescode of 1 means collected, and every other value, including
        // the 0 used on request failure, means not collected.
        iscollect=rescode==1;

        if(rescode==1){
            commentCollectImageView.setImageResource(R.drawable.ic_collect_p);
        }else{
            commentCollectImageView.setImageResource(R.drawable.ic_collect_n);
        }
    }

    public String getPicId() {
        return picid;
    }

    //更新评论信息
    public void updateComment(int count) {
        // A count of 5 hides the sofa and shows "5" in the count badge; 0 or a negative count
        // hides the badge and shows the sofa instead.
        if(count>0) {
            commentSofaRelativeLayout.setVisibility(View.GONE);
            // Concatenating with "" turns the int into text, because TextView.setText(int) would
            // treat the number as a string resource id.
            commentNumTextView.setText("" + count);
            commentNumTextView.setVisibility(View.VISIBLE);
            commentNumRelatieLayout.setVisibility(View.VISIBLE);
        }else{
            commentSofaRelativeLayout.setVisibility(View.VISIBLE);
            commentNumTextView.setVisibility(View.GONE);
            commentNumRelatieLayout.setVisibility(View.GONE);
        }
    }
    public void full(boolean full){
        // The flag is stored even while the views are missing, so finishCreateView can apply it
        // later; commentNumTextView is not null-checked, so it is assumed to exist whenever the
        // other two do.
        this.full=full;
        if(rootview!=null&&viewLine!=null) {
            if (full) {
                rootview.setBackgroundColor(Color.parseColor("#bb292929"));
                viewLine.setBackgroundColor(Color.parseColor("#bb292929"));
                IdolUtil.setBackgroundOfVersion(commentNumTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_num_bg_black));
            } else {
                rootview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                viewLine.setBackgroundColor(Color.parseColor("#F0F0F0"));
                IdolUtil.setBackgroundOfVersion(commentNumTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_num_bg));
            }
        }
    }
    public void setBaseCommentsPublishListener(BaseCommentsPublishListener listener) {
        this.listener = listener;
    }
    public void setBaseFullListener(BaseFullListener listener) {
        this.fullListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comments_publish;
    }


    //添加评论统计数据
    public void updateCommentstatistical() {
        // Uses the current fields, so the record reflects the photo most recently set through
        // updateItem.
        IdolUtilstatistical.initMainPlanStarPhoto_comment(come_form, collectionid, picid, starname, starid);
    }
    //删除评论统计数据
    public void updateCommentdelstatistical() {
        IdolUtilstatistical.initUpMainPlanStarPhoto_comment_del(come_form, collectionid, picid, starname, starid);
    }



    /**
     * Public entry point so the host can refresh the collect state after switching photos with
     * updateItem.
     */
    public void startGetCollect(){
        getCollectStatus();
    }

    /**
     * 获取收藏状态
     */
    private void getCollectStatus() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the photo id is sent; if picid is null, a null value goes into the map.
        map.put("objid", picid);//收藏id
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getCollectStatus("https://data.example/api_moblie_idol_enshrine.php?action=get_user_enshrine_status", map), new Observer<UserEnshrineStatusResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Responses that arrive after the fragment is detached are dropped, so no view of
                // a removed fragment is touched.
                if (!isAdded()) {
                    return;
                }
                // Posting to the view's queue makes updateCollect run on the UI thread, whatever
                // thread the observer was called on.
                commentCollectImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCollect(0);
                    }
                });
            }

            @Override
            public void onNext(final UserEnshrineStatusResponse response) {
                if (!isAdded()) {
                    return;
                }
                // The status is compared as text, ignoring case; a null response, a null status or
                // any value other than "1" is treated as not collected, just like a failed
                // request.
                if (response != null&&response.status!=null&&response.status.equalsIgnoreCase("1")) {
                    commentCollectImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            updateCollect(1);
                        }
                    });
                } else {
                    commentCollectImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            updateCollect(0);
                        }
                    });
                }
            }
        });
    }


    public void startGetComments(){

        // Asks for the first page of the newest comments on this photo; only the total count from
        // the response is used.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("starid", starid);
        map.put("messageid",picid);
        map.put("page", 1);
        final String order = "latest";
        map.put("type", order);

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).getComments("https://data.example/api_moblie_idol.php?action=get_user_guangying_comment", map), new Observer<StarPlanNewsCommentListResponsev2>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isAdded()) {
                    return;
                }
                // A failed request is shown as zero comments, which brings up the sofa area.
                commentNumRelatieLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        updateComment(0);
                    }
                });
            }

            @Override
            public void onNext(final StarPlanNewsCommentListResponsev2 response) {
                if (!isAdded()) {
                    return;
                }
                // The count is applied on the view's UI queue, after the detach check, through
                // updateComment.
                commentNumRelatieLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        updateComment(response.allcount);
                    }
                });
            }
        });
    }
}
