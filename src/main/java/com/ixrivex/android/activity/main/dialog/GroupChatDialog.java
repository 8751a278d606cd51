/*
 * An activity shown as a dialog that replays a group's guide messages one at a time in a chat
 * list, then lets the user join the group, close it, or stop the page from showing again.
 * initedViews reads the "guides" and "star" extras and builds the list. After a delay, initData
 * starts an Rx interval that appends one message per tick. A type "3" message hosts the only video
 * controller. The first bind of one records its containers in rlItemMsgView and rlItemView, and
 * the scroll listener then moves mVideoLayout between that item and mContent with scale
 * animations. The flags addRecycler and isFirstAdd track where the video sits.
 */
package com.ixrivex.android.activity.main.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.player.playernew.IdolVideoView;
import com.ixrivex.android.activity.main.player.playernew.PlayerManager;
import com.ixrivex.android.apis.bean.Chat;
import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.groupguide.controller.VideoPlayerController;
import com.ixrivex.android.groupguide.utils.GroupTipSharedPrefrence;
import com.ixrivex.android.groupguide.utils.PostEvenUtils;
import com.ixrivex.android.manager.JoinGroupManager;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupChatDialog extends BaseActivityNew implements View.OnClickListener {

    TextView mTvTitle;
    TextView mTvDesc;
    ImageView mIvClose;
    RecyclerView mRecycler;
    TextView mTvJoin;
    TextView mTvNoTip;
    RelativeLayout mContent;
    /**
     * Floating video container. It is detached in initView and only re-parented by the two
     * setVideoView methods.
     */
    RelativeLayout mVideoLayout;

    /**
     * Grows by one message per timer tick and is handed to the adapter as its data list.
     */
    private List<Chat> datas = new ArrayList<>();
    private Guides guides;
    private BaseQuickAdapter<Chat, BaseViewHolder> adapter;
    /**
     * Interval subscription that feeds messages. It is replaced in timer and cancelled in
     * onDestroy.
     */
    private Subscription subs;
    private StarInfoListItem mCurrentStar;
    /**
     * Set when a type "3" message is bound; a later type "3" bind overwrites both. The scroll
     * listener does nothing until both are non-null.
     */
    private RelativeLayout rlItemMsgView;
    private RelativeLayout rlItemView;
    private VideoPlayerController videoController;
    IdolVideoView videoView;

    /**
     * "2" by default and "1" once initStarVideo finds a type "3" message; passed with every
     * PostEvenUtils.joinInGroupChat call.
     */
    private String star_video="2";
    /**
     * False until the video is first docked into its list item; that first docking resizes the
     * layout without animation.
     */
    private boolean isFirstAdd=false;
    /**
     * True while the video is docked in, or animating toward, the list item; the scroll listener
     * flips it on the sign of the first child's top.
     */
    private boolean addRecycler=false;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_group_chat;
    }

    @Override
    public void initedViews() {
        // The same background color is applied whether or not light status-bar mode succeeds.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.idol_normal_background_color_1), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.idol_normal_background_color_1), 0);
        }

        Bundle bundle = getIntent().getExtras();
        guides = bundle.getParcelable("guides");
        mCurrentStar = bundle.getParcelable("star");
        initView();
        initClick();
        // The 300 ms post plus the interval's 500 ms initial delay means the first message appears
        // about 800 ms after this call.
        mRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        },300);
        // Must run before the next line, which reads star_video.
        initStarVideo();
        PostEvenUtils.joinInGroupChat(mCurrentStar.getSid()+"",mCurrentStar.getName(),star_video,"azylofosd9qxhjx7xcjzvuvm3");
    }

    /**
     * Stops at the first type "3" message; null guides or a null message list leave star_video at
     * "2".
     */
    private void initStarVideo() {
        if(guides==null||guides.getMsgs()==null){
            return;
        }
        for(int i=0;i<guides.getMsgs().size();i++){
            if((guides.getMsgs().get(i)).getType()!=null&&(guides.getMsgs().get(i)).getType().equals("3")){
                star_video="1";
                return;
            }
        }
    }

    private void initView() {
        if (null != guides) {
            mTvTitle.setText(guides.getGroupName());
        }
        // Keeps the video hidden until a scroll event docks it into a video message's item.
        mContent.removeView(mVideoLayout);
        initRecycler();
    }




    private void initRecycler() {
        // Slows the smooth scroll that follows each appended message.
        mRecycler.setLayoutManager(new SmoothScrollLayoutManager(this));
        adapter = new BaseQuickAdapter<Chat, BaseViewHolder>(R.layout.recycle_item_chat) {

            @Override
            protected void convert(BaseViewHolder helper, Chat item) {
                // Views are recycled, so any fade left from another item is cleared first.
                // Chat.isFirstAdd limits the fade to each message's first bind, so scrolling back
                // does not replay it.
                helper.getView(R.id.item_view).clearAnimation();
                if(!item.isFirstAdd){
                    item.isFirstAdd=true;
                    helper.getView(R.id.item_view).startAnimation(getAlphaAnimation());
                }
                helper.setText(R.id.tv_name, item.getName());
                GlideManager.loadCommonImg(GroupChatDialog.this,item.getAvatar(),helper.getView(R.id.iv_header));
                // Three layouts: "3" shows the video slot, "2" loads item.getPic() with Picasso,
                // and any other type, null included, shows text.
                if(item.getType()!=null&&item.getType().equals("3")){
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                    helper.getView(R.id.image_pic_view).setVisibility(View.GONE);
                    rlItemMsgView = (RelativeLayout) helper.getView(R.id.rc_msg_view);
                    rlItemView = (RelativeLayout) helper.getView(R.id.rc_video_view);
                    rlItemView.setVisibility(View.VISIBLE);
                    // Only the first call builds a controller, so one video plays for the whole
                    // list.
                    setController(item);
                }else if(item.getType()!=null&&item.getType().equals("2")){
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                    helper.getView(R.id.image_pic_view).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rc_video_view).setVisibility(View.GONE);
                    Picasso.with(GroupChatDialog.this).load(item.getPic()).into((RoundedImageView) helper.getView(R.id.image_pic_view));
                }else{
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                    helper.getView(R.id.image_pic_view).setVisibility(View.GONE);
                    helper.getView(R.id.rc_video_view).setVisibility(View.GONE);
                    helper.setText(R.id.tv_content, item.getText());
                }
            }
        };
        mRecycler.setAdapter(adapter);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(rlItemMsgView==null||rlItemView==null){
                    return;
                }
                int scrollDistance =0;
                if(recyclerView!=null&&recyclerView.getChildCount()!=0){
                    // The first laid-out child's top is 0 or more when the list is not scrolled
                    // past it. For example, a top of -40 means it is 40 px above the edge, and the
                    // video floats over mContent.
                    scrollDistance = recyclerView.getChildAt(0).getTop();
                }
                if(scrollDistance>=0){
                    // The flag makes docking happen once per crossing instead of on every scroll
                    // event.
                    if(!addRecycler){
                        addRecycler=true;

                        if(!isFirstAdd){
                            isFirstAdd=true;
                            setVideoView(rlItemView);
                        }else{
                            setVideoView();
                        }
                    }
                }else{
                    if(addRecycler){
                        addRecycler=false;
                        setVideoView(mContent);
                    }
                }
            }
        });


    }

    /**
     * Moves mVideoLayout under parent and does nothing if it is already there. Moving to mContent
     * animates from the item's width ratio up to full size: a 360 px item in 1080 px content
     * scales from 0.333 to 1. Docking into the item instead sets the width to the screen width and
     * keeps the item's aspect ratio. With a 1080 px screen and a 360x203 item, the height is
     * 1080/360*203 = 609.
     */
    private void setVideoView(RelativeLayout parent) {
        // Clears the fillAfter scale left by an earlier animation so it does not carry over.
        mVideoLayout.clearAnimation();
        RelativeLayout viewparent = (RelativeLayout) mVideoLayout.getParent();
        if(viewparent==parent){
            return;
        }
        if(viewparent!=null){
            viewparent.removeView(mVideoLayout);
        }
        parent.addView(mVideoLayout);

        if(parent==mContent){
            float scale=(float)(rlItemView.getWidth())/mContent.getWidth();
            mVideoLayout.startAnimation(getScaleAnimation(scale,1));
        }else{
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();//屏幕宽度
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) mVideoLayout.getLayoutParams();
            relativeParams.width=screenWidth;
            int indexHeight = (int) ((float)relativeParams.width/rlItemView.getWidth() * rlItemView.getHeight());
            relativeParams.height=indexHeight;
            mVideoLayout.setLayoutParams(relativeParams);
        }
    }

    /**
     * Animated docking used after the first one. The video shrinks from 1 to the item/content
     * width ratio over mContent and is re-parented into rlItemView only when the animation ends.
     * It reuses the layout params set by the first, unanimated docking.
     */
    private void setVideoView() {
        mVideoLayout.clearAnimation();
        RelativeLayout parent = (RelativeLayout) mVideoLayout.getParent();
        if(parent==rlItemView){
            return;
        }

        ScaleAnimation scaleAnimation=getScaleAnimation(1,(float)(rlItemView.getWidth())/mContent.getWidth());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener(){

            //和Animation有关的监听器，依次是动画结束，动画重复，动画开始
            public void onAnimationEnd(Animation animation){
                mVideoLayout.clearAnimation();
                // If the user scrolled back up during the 500 ms animation, addRecycler is false
                // and the video stays over mContent.
                if(!addRecycler){
                    return;
                }
                RelativeLayout parent = (RelativeLayout) mVideoLayout.getParent();
                if(parent!=null){
                    parent.removeView(mVideoLayout);
                }
                rlItemView.addView(mVideoLayout);

            }

            public void onAnimationRepeat(Animation animation){}
            public void onAnimationStart(Animation animation){}
        });
        mVideoLayout.startAnimation(scaleAnimation);

    }


    /**
     * The pivot is the centre of rlItemView shifted by its own and rlItemMsgView's left and top
     * offsets, so scaling converges on the video slot. Callers run only after the scroll listener
     * has checked that both views are set. fillAfter holds the final scale until clearAnimation.
     */
    private ScaleAnimation getScaleAnimation( float formScale,float toScale){
        ScaleAnimation scaleAnimation=new ScaleAnimation(formScale, toScale, formScale, toScale,
                rlItemView.getWidth()/2f+rlItemView.getLeft()+rlItemMsgView.getLeft(), rlItemView.getHeight()/2f+rlItemView.getTop()+rlItemMsgView.getTop());
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    private AlphaAnimation getAlphaAnimation(){
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * Autoplay starts only on Wi-Fi; otherwise the controller is attached but not started.
     */
    private void setController(Chat item) {
        if (videoController != null){
            return;
        }
        videoController = new VideoPlayerController(GroupChatDialog.this,null, item.getVideo(), item.getVideo_img());
        videoView.setController(videoController);
        if(NetworkUtil.isWifiActive(this)){
            videoController.starVideo();
        }
    }


    private void initClick() {
        mIvClose.setOnClickListener(this);
        mTvJoin.setOnClickListener(this);
        mTvNoTip.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the interval keeps later ticks from touching this destroyed activity's views.
        if(subs!=null){
            subs.unsubscribe();
        }
        if(mVideoLayout!=null){
            mVideoLayout.clearAnimation();
        }
        // Releases the player held by the PlayerManager singleton so playback does not outlive the
        // page.
        PlayerManager.getInstance().releaseVideoPlayer();
    }

    private void initData() {
        if (null != guides&&guides.getMsgs() != null) {
            Logs.i("初始化数据："+ guides.getMsgs().size());
            // The message count becomes the number of ticks that add a message.
            timer( (guides.getMsgs().size()));
        }else{
            Logs.i("初始化数据：null");
        }
    }

    /**
     * Any earlier subscription is cancelled first. The first tick comes after 500 ms and then
     * every 600 ms, and tick n adds message n. With 3 messages, ticks 0, 1 and 2 at 500, 1100 and
     * 1700 ms add messages 0 to 2, and tick 3 at 2300 ms unsubscribes. Results are observed on the
     * main thread so the adapter and views are touched there.
     */
    private void timer(final long remainTime) {
        if(subs!=null){
            if(!subs.isUnsubscribed()){
                subs.unsubscribe();
            }
        }
        subs = Observable
                .interval(500, 600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        Logs.i("onNext: " + aLong);
                        // Messages still to add, counting this tick. It is zero on the tick after
                        // the last message.
                        int mRemainTime= (int) (remainTime - aLong);

                        if(aLong==0){
                            mTvDesc.setText(guides.getInviteText());
                            mTvDesc.setVisibility(View.VISIBLE);
                        }

                        if(mRemainTime <= 0){
                            subs.unsubscribe();
                        }else{
                            // Reduces to aLong, the index of this tick's message.
                            int i = (int) (remainTime - mRemainTime);
                            datas.add(guides.getMsgs().get(i));
                            adapter.setNewData(datas);
                            adapter.notifyDataSetChanged();
                            // Scrolls to the newest row through SmoothScrollLayoutManager's slower
                            // scroller.
                            mRecycler.smoothScrollToPosition(adapter.getItemCount()-1);
                        }
                    }
                });

    }


    @Override
    public void onClick(View view) {
        // Each branch reports the event with the star's sid, name and star_video, plus a fixed tag
        // that differs per button.
        if (view == mIvClose) {
            PostEvenUtils.joinInGroupChat(mCurrentStar.getSid()+"",mCurrentStar.getName(),star_video,"Sfrb7digdhvjxqoiapbkes0ee5");
            finish();
        } else if (view == mTvJoin) {
            //加群
            PostEvenUtils.joinInGroupChat(mCurrentStar.getSid()+"",mCurrentStar.getName(),star_video,"Sti16gt3wumopk608717fvzl62");
            if (guides != null) {
                // Joining needs the guide data; without it the user gets a toast and the page
                // stays open.
                JoinGroupManager.doAddGroup(this,guides,1,mCurrentStar);

            } else {
                UIHelper.ToastMessage(IdolApplication.getContext(),"链接出错啦");
            }

        }else if(view==mTvNoTip){
            PostEvenUtils.joinInGroupChat(mCurrentStar.getSid()+"",mCurrentStar.getName(),star_video,"Scmnkbzsi8f3n3d54uk1zdtam2");
            // The key is built from the star's sid and the guide's platform type. It is stored
            // only when guides is present.
            if (guides != null) {
                GroupTipSharedPrefrence.getInstance().setGroupChatPageSevenDay(this,mCurrentStar.getSid()+guides.getPlatformType(),true);
            }
            // Hidden before finish so the button cannot be tapped again while the activity closes.
            mTvNoTip.setVisibility(View.GONE);
            finish();
        }
    }

    /**
     * 打开加群链接。
     *
     * @param key 加群链接
     * @return 打开成功返回true，失败返回false
     */
    public boolean joinQQGroup(String key) {
        Logs.i("加群链接："+key);
        // The intent carries only the parsed link and no action. Any exception from startActivity,
        // such as no app handling the link, returns false.
        Intent intent = new Intent();
        intent.setData(Uri.parse(key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 after super.finish turns off the exit transition, matching the dialog-like
        // entry.
        overridePendingTransition(0,0);
    }

    /**
     * Sends the "show_wx_info" broadcast with the current guides parcelable for a receiver to show
     * join details.
     */
    private void showJoinDialog() {
        Logs.i("showJoinDialog guides=="+guides);
        Intent intent = new Intent();
        intent.setAction("show_wx_info");
        Bundle bundle = new Bundle();
        bundle.putParcelable("guides",guides);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * Replaces the default smooth scroll with a fixed speed of 250/densityDpi ms per pixel. At 480
     * dpi that is about 0.52 ms/px, so a 1000 px scroll takes about 521 ms.
     */
    public class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        // 返回：滑过1px时经历的时间(ms)。
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return 250f / displayMetrics.densityDpi;
                        }
                    };

            //setTargetPosition：设置想要滑动的位置
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }



}
