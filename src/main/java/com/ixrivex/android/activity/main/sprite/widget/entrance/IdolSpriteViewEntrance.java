/*
 * A custom RelativeLayout that shows the sprite entrance in one of three mutually exclusive
 * panels: not logged in, first welcome, or normal. Inflation binds the views and wires the clicks.
 * initSprite or refreshSprite checks the network and login state, then fetches an IdolSprite
 * asynchronously. On success, initViews loads its images and picks a panel through showStatus.
 * showStatus notifies the EntranceStatusListener that initSprite stored, or fires a delayed
 * broadcast when there is nothing to collect. Any click on the sprite area opens the sprite
 * screen.
 */
package com.ixrivex.android.activity.main.sprite.widget.entrance;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.listener.EntranceStatusListener;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteAixiaodouWordsChecked;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteInfoCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteInfoTask;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewEntrance extends RelativeLayout implements   View.OnClickListener {
    /**
     * Status codes accepted by showStatus; any other value changes nothing.
     */
    public  static final int SPRITE_STATUS_UNLOGIN = 1;
    public  static final int SPRITE_STATUS_FIRST_WEL = 2;
    public  static final int SPRITE_STATUS_NORMAL = 3;

    /**
     * Used only for the delayed broadcast in showStatus; messages sent to it reach doHandlerStuff.
     */
    myHandler handler = new myHandler(this);
    /**
     * Last sprite fetched successfully; it stays null until the first fetch succeeds and is not
     * cleared when a later fetch fails.
     */
    private IdolSprite idolSprite;
    /**
     * Set only by initSprite, so after refreshSprite alone the panels change but nobody is
     * notified.
     */
    private EntranceStatusListener listener;

    // Views are bound by IdolSpriteViewEntrance_ViewBinding
    RelativeLayout spriteRl;
    RelativeLayout spriteWelUnlogin;
    RelativeLayout spriteWelMessage;
    RelativeLayout spriteWel;
    RelativeLayout spriteWelMessageLogin;
    RelativeLayout spriteLogin;
    RelativeLayout spriteLoginStarMessage;
    TextView spriteLoginStarMessageTv;

    ImageView starCollect;
    ImageView bottom;
    ImageView sprite;
    ImageView dressup;


    /**
     * Only the XML-inflation constructor exists, so this view is meant to be declared in a layout.
     */
    public IdolSpriteViewEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing this as root attaches the layout's children to this view, so the binding below
        // can find them under it.
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_entrance, this);
        // Must run before addListener, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        addListener();
    }

    /**
     * Repeats initSprite's fetch, but keeps the listener already stored and does nothing at all
     * when offline, with no toast.
     */
    public void refreshSprite() {
        boolean isNetConnected = IdolUtil.checkNet(IdolApplication.getContext());
        if (isNetConnected) {
            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
            // A stored login state of exactly 1 counts as logged in; every other value shows the
            // not-logged-in panel.
            boolean isLogined = userLoginState == 1;
            if (!isLogined) {
                showStatus(SPRITE_STATUS_UNLOGIN);
            } else {
                // Error and finish only log, so a failed fetch leaves whatever panel and images
                // were shown before.
                new GetIdolSpriteInfoTask().getDetailInfo(new GetIdolSpriteInfoCallback() {
                    @Override
                    public void getIdolSpriteInfoSuccess(IdolSprite idolSprite) {
                        Logs.i("initSprite getIdolSpriteInfoSuccess==" + idolSprite);
                        IdolSpriteViewEntrance.this.idolSprite = idolSprite;

                        initViews();
                    }

                    @Override
                    public void getIdolSpriteInfoError() {
                        Logs.i("initSprite getIdolSpriteInfoError");
                    }

                    @Override
                    public void getIdolSpriteInfoFinish() {
                        Logs.i("initSprite getIdolSpriteInfoFinish");
                    }
                });

            }
        }
    }

    public void initSprite(EntranceStatusListener listener) {
        Logs.i("initSprite");
        // Stored before any branch, so the not-logged-in path below can already notify this
        // listener.
        this.listener = listener;

        boolean isNetConnected = IdolUtil.checkNet(IdolApplication.getContext());
        if (isNetConnected) {
            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
            boolean isLogined = userLoginState == 1;
            if (!isLogined) {
                showStatus(SPRITE_STATUS_UNLOGIN);
            } else {
                new GetIdolSpriteInfoTask().getDetailInfo(new GetIdolSpriteInfoCallback() {
                    @Override
                    public void getIdolSpriteInfoSuccess(IdolSprite idolSprite) {
                        Logs.i("initSprite getIdolSpriteInfoSuccess==" + idolSprite);
                        IdolSpriteViewEntrance.this.idolSprite = idolSprite;

                        initViews();
                    }

                    @Override
                    public void getIdolSpriteInfoError() {
                        Logs.i("initSprite getIdolSpriteInfoError");
                    }

                    @Override
                    public void getIdolSpriteInfoFinish() {
                        Logs.i("initSprite getIdolSpriteInfoFinish");
                    }
                });

            }


        } else {
            // Offline: the view is left as it was and only a toast is shown.
            UIHelper.ToastMessage(IdolApplication.getContext(), "网络连接失败哦");
        }
    }

    /**
     * Each case sets exactly one of spriteWelUnlogin, spriteWel and spriteLogin to visible and
     * hides the other two.
     */
    private void showStatus(int status) {
        Logs.i("showStatus status="+status);

        switch (status) {
            case SPRITE_STATUS_UNLOGIN:{
                Logs.i("showStatus status SPRITE_STATUS_UNLOGIN");
                spriteWelUnlogin.setVisibility(View.VISIBLE);
                spriteWel.setVisibility(View.GONE);
                spriteLogin.setVisibility(View.GONE);

                if(listener!=null){
                    listener.onShowEntranceMessage();
                }

            }break;
            case SPRITE_STATUS_FIRST_WEL:{
                Logs.i("showStatus status SPRITE_STATUS_FIRST_WEL");
                spriteWelUnlogin.setVisibility(View.GONE);
                spriteWel.setVisibility(View.VISIBLE);
                spriteLogin.setVisibility(View.GONE);

                if(listener!=null){
                    listener.onShowEntranceMessage();
                }

            }break;
            // Example: votetimes=3 with is_aixiaodou_words_showed=0 shows "你有3守护星可领取哦", runs the
            // words-checked task and notifies onShowEntranceMessage, with no reward dialog this
            // time. With the flag at 1 the bubble is hidden and onShowEntranceRewardDg gets the
            // sprite. With votetimes=0 the broadcast is sent after 480 ms.
            case SPRITE_STATUS_NORMAL:{
                Logs.i("showStatus status SPRITE_STATUS_NORMAL");
                Logs.i("showStatus status SPRITE_STATUS_NORMAL idolSprite=="+idolSprite);
                if(idolSprite!=null&&idolSprite.is_aixiaodou_words_showed==0&&idolSprite.votetimes>0){
                    spriteLoginStarMessage.setVisibility(View.VISIBLE);
                    spriteLoginStarMessageTv.setText("你有"+idolSprite.votetimes+"守护星可领取哦");

                    // Runs only alongside the star bubble, which happens when the words flag is 0
                    // and stars are waiting.
                    new GetIdolSpriteAixiaodouWordsChecked().getDetailInfo();

                    if(listener!=null){
                        listener.onShowEntranceMessage();
                    }
                }else{
                    spriteLoginStarMessage.setVisibility(View.GONE);

                    if(idolSprite!=null&&idolSprite.votetimes>0){
                        if(listener!=null){
                            listener.onShowEntranceRewardDg(idolSprite);
                        }
                    }else{
                        // Also reached when idolSprite is null, although initViews, the only
                        // caller of this case, never passes a null sprite.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intentPost = new Intent();
                                intentPost.setAction("show_billboard_video_dialog");
                                IdolApplication.getContext().sendBroadcast(intentPost);
                            }
                        }, 480L);

                    }
                }

                // The collect icon depends only on votetimes being positive, whichever message
                // branch ran above.
                if(idolSprite!=null&&idolSprite.votetimes>0){
                    starCollect.setVisibility(View.VISIBLE);
                }else{
                    starCollect.setVisibility(View.GONE);
                }

                spriteWelUnlogin.setVisibility(View.GONE);
                spriteWel.setVisibility(View.GONE);
                spriteLogin.setVisibility(View.VISIBLE);


            }break;
        }
    }

    /**
     * starCollect gets no listener, so tapping it does nothing here.
     */
    private void addListener() {
        Logs.i("addListener");
        spriteRl.setOnClickListener(this);
        bottom.setOnClickListener(this);
        sprite.setOnClickListener(this);
        dressup.setOnClickListener(this);
    }


    /**
     * An image view keeps its previous picture when the matching URL is null. The panel is chosen
     * from is_first_checked: 0 gives the first welcome, any other value the normal status.
     */
    private void initViews() {
        Logs.i("initViews idolSprite="+idolSprite);
        if (idolSprite != null) {

            if(idolSprite!=null&&idolSprite.img!=null){
                GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(),idolSprite.img,sprite);
            }
            if(idolSprite!=null&&idolSprite.img_bottom!=null){
                GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(),idolSprite.img_bottom,bottom);
            }
            if(idolSprite!=null&&idolSprite.acc!=null&&idolSprite.acc.img!=null){
                GlideManager.loadCommonImgNoplaceholder(IdolApplication.getContext(),idolSprite.acc.img,dressup);
            }

            if(idolSprite.is_first_checked ==0){
                showStatus(SPRITE_STATUS_FIRST_WEL);
            }else{
                showStatus(SPRITE_STATUS_NORMAL);
            }

        }

    }

    /**
     * Hides only the three message bubbles; which status panel is showing stays unchanged.
     */
    public void hideMessage() {
        Logs.i("hideMessage");
        spriteWelMessage.setVisibility(View.GONE);
        spriteWelMessageLogin.setVisibility(View.GONE);
        spriteLoginStarMessage.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // All four registered views lead to the same jump; the separate branches differ only in
        // their log text.
        if (v == spriteRl) {
            Logs.i("spriteRl onClick");
            JumpUtil.jump2IdolSprite();
        } else if (v == bottom) {
            Logs.i("bottom onClick");
            JumpUtil.jump2IdolSprite();
        } else if (v == sprite) {
            Logs.i("sprite onClick");
            JumpUtil.jump2IdolSprite();
        } else if (v ==dressup) {
            Logs.i("dressup onClick");
            JumpUtil.jump2IdolSprite();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Wraps the entrance in a WeakReferenceHandler and hands each message to the entrance's
     * doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<IdolSpriteViewEntrance> {

        public myHandler(IdolSpriteViewEntrance reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolSpriteViewEntrance reference, Message msg) {
            reference.doHandlerStuff(msg);
        }

    }

    /**
     * Empty, so messages sent to the handler have no effect; only runnables posted to it do
     * anything.
     */
    public void doHandlerStuff(Message msg) {

    }


}
