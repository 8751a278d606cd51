/*
 * Provides a bottom bar with three guard-star buttons and a fourth "more" button, filled from two
 * requests made in a fixed order. initData fetches the guard-star list first. Whether that fetch
 * succeeds or fails, it then requests star data for the given star id. That reply sets isDefaultUi
 * and goes to uiChangeListener. setGuardStar then shows or hides the bar, loads images and labels
 * whose placeholders and backgrounds depend on isDefaultUi, and reapplies any StarInfo stored by
 * setActData. Button clicks hand a GuardStar to starClickListener.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarInfo;
import com.ixrivex.android.activity.main.rankdetail.task.GuardStarListCallback;
import com.ixrivex.android.activity.main.rankdetail.task.GuardStarListTask;
import com.ixrivex.android.apis.GuardStarListResponse;
import com.ixrivex.android.apis.bean.GuardStar;
import com.ixrivex.android.apis.bean.SFItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class GuardBottom extends RelativeLayout {


    private LinearLayout llBottom;
    private LinearLayout llStarMore;
    private TextView tvStarMore;

    private LinearLayout llStar15;
    private TextView tvStar15;

    private LinearLayout llStar80;
    private TextView tvStar80;

    private LinearLayout llStar520;
    private TextView tvStar520;
    private ImageView ivStarMore;
    private ImageView ivStar15;
    private ImageView ivStar80;
    private ImageView ivStar1314;
    private GuardStarListTask guardStarListTask;
    private RelativeLayout rlRoot;


    /**
     * True unless the star-data reply carries a non-zero starid. initBottomImg reads it to choose
     * between the two sets of drawables.
     */
    private boolean isDefaultUi=true;

    /**
     * Starts empty and is replaced only by a non-null list from the guard-star response. Indices 0
     * to 2 are read by the button clicks and by initBottomImg.
     */
    private List<GuardStar> guardStarList = new ArrayList<>();
    /**
     * Last value passed to setActData. setGuardStar reapplies it after each redraw so its
     * background and colours win over initBottomImg.
     */
    private StarInfo starInfo;

    public GuardBottom(Context context) {
        super(context);
        init(context);
    }

    public GuardBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuardBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    /**
     * Called by every constructor. Inflating with attachToRoot true makes the layout's views
     * children of this view, so the lookups below find them.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rank_detail_bottom, this, true);
        rlRoot = view.findViewById(R.id.rl_root);
        llBottom = view.findViewById(R.id.ll_bottom);

        llStar15 = view.findViewById(R.id.ll_star_15);
        tvStar15 = view.findViewById(R.id.tv_star_15);

        llStar80 = view.findViewById(R.id.ll_star_80);
        tvStar80 = view.findViewById(R.id.tv_star_80);

        llStar520 = view.findViewById(R.id.ll_star_520);
        tvStar520 = view.findViewById(R.id.tv_star_520);

        llStarMore = view.findViewById(R.id.ll_star_more);
        tvStarMore = view.findViewById(R.id.tv_star_more);

        ivStarMore = view.findViewById(R.id.iv_star_more);
        ivStar15 = view.findViewById(R.id.iv_star_15);
        ivStar80 = view.findViewById(R.id.iv_star_80);
        ivStar1314 = view.findViewById(R.id.iv_star_1314);
        // Kept hidden until setGuardStar finds a guard-star list of at least three entries.
        llBottom.setVisibility(GONE);

        guardStarListTask = new GuardStarListTask();
        addListener();
    }

    /**
     * Each of the first three buttons passes the list entry at its fixed index (0, 1, 2) to the
     * listener. Without a listener, a click does nothing.
     */
    private void addListener() {
        llStar15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (starClickListener != null) {
                    starClickListener.onclick(guardStarList.get(0));
                }
            }
        });
        llStar80.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (starClickListener != null) {
                    starClickListener.onclick(guardStarList.get(1));
                }
            }
        });
        llStar520.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (starClickListener != null) {
                    starClickListener.onclick(guardStarList.get(2));
                }
            }
        });
        llStarMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more" button sends a new GuardStar with type 1 instead of a list entry, so
                // a listener can tell it apart by its type.
                if (starClickListener != null) {
                    GuardStar guardStar=new GuardStar();
                    guardStar.setType(1);
                    starClickListener.onclick(guardStar);
                }
            }
        });
    }

    /**
     * Starts the two-step load. starid is captured here and forwarded to the star-data request
     * from both the success and the error callbacks.
     */
    public void initData(final int starid) {
        guardStarListTask.getGuardStar(new GuardStarListCallback() {
            @Override
            public void getGuardStarListSuccess(GuardStarListResponse guardStarListResponse) {
                // A null response or a null list keeps the previous list, which is empty on first
                // use.
                if (null != guardStarListResponse && null != guardStarListResponse.list) {
                    guardStarList = guardStarListResponse.list;
                }
                startGetStarSFinfo(starid);
            }

            @Override
            public void getGuardStarListFinish() {

            }

            @Override
            public void getGuardStarListError() {
                startGetStarSFinfo(starid);
            }
        });
    }

    /**
     * Sends starId as the "starid" parameter. Both outcomes end in setGuardStar, so the bar is
     * redrawn after either a reply or an error.
     */
    private void startGetStarSFinfo(int starId) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("starid", starId);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class).
                getSFStarData("https://data.app.example/api_app_rank.php?action=2020_spring_star_data", parms), new Observer<SFItem>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the default UI is used and the listener receives null rather than an
                // item.
                Logs.i("onError:" + e.toString());
                isDefaultUi=true;
                if (uiChangeListener!=null){
                    uiChangeListener.onUIchange(null);
                }
                setGuardStar();
            }

            @Override
            public void onNext(SFItem value) {
                Logs.i("onNext:" + value);
                // A null item or a starid of 0 both count as no data. For example, starid 0 keeps
                // isDefaultUi true.
                if (value==null||value.getStarid()==0){
                    isDefaultUi=true;
                }else {
                    isDefaultUi=false;
                }
                if (uiChangeListener!=null){
                    uiChangeListener.onUIchange(value);
                }
                setGuardStar();
            }
        });
    }

    /**
     * Shows the bar only for a list of at least three entries. Any stored activity info is then reapplied, because
     * initBottomImg overwrites the root background and must not win over it.
     */
    private void setGuardStar() {
        // For example, a two-entry list hides the bar even though it loaded, because the buttons
        // need indices 0 to 2.
        if (guardStarList == null || guardStarList.size() < 3) {
            llBottom.setVisibility(GONE);
        } else {
            llBottom.setVisibility(VISIBLE);
            initBottomImg();
        }
        if (starInfo!=null){
            setActData(starInfo);
        }

    }

    /**
     * Relies on setGuardStar having checked for at least three entries, since indices 0, 1 and 2
     * are read directly. The null check does not cover the size.
     */
    private void initBottomImg() {
        if (guardStarList != null) {
            GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), guardStarList.get(0).getBg_img(), ivStar15,isDefaultUi? R.drawable.ic_defaul_star:R.drawable.ic_defaul_star_sf);
            GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), guardStarList.get(1).getBg_img(), ivStar80,isDefaultUi? R.drawable.ic_defaul_star:R.drawable.ic_defaul_star_sf);
            GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), guardStarList.get(2).getBg_img(), ivStar1314,isDefaultUi? R.drawable.ic_defaul_star:R.drawable.ic_defaul_star_sf);
            tvStar15.setText(guardStarList.get(0).getText());
            tvStar80.setText(guardStarList.get(1).getText());
            tvStar520.setText(guardStarList.get(2).getText());
            ivStarMore.setBackgroundDrawable(isDefaultUi?getResources().getDrawable(R.drawable.ic_star_zx):getResources().getDrawable(R.drawable.ic_star_zx_sf));
            // Replaces the root background. setGuardStar calls setActData afterwards, so a stored
            // StarInfo can override this background.
            rlRoot.setBackgroundDrawable(isDefaultUi?getResources().getDrawable(R.drawable.ic_bottom_bg):getResources().getDrawable(R.drawable.ic_bottom_bg_sf));
        }

    }

    /**
     * Stores starInfo so setGuardStar can reapply it. A non-null value gives a remote background
     * and white labels; null restores the default background and orange labels. Each branch sets
     * its own text on the "more" label.
     */
    public void setActData(StarInfo starInfo) {
        this.starInfo=starInfo;
        if (starInfo!=null){
            // Loads the background as a bitmap asynchronously, so the root background changes only
            // once the image arrives, after this method has returned.
            Glide.with(this.getContext())
                    .load(starInfo.getVote_bg())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(resource);
                            // setBackground exists only from API 16 (JELLY_BEAN). On older devices
                            // the loaded bitmap is not applied.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                rlRoot.setBackground(bd);
                            }
                        }
                    });
            // 0xffffffff is fully opaque white in ARGB.
            tvStar15.setTextColor(0xffffffff);
            tvStar80.setTextColor(0xffffffff);
            tvStar520.setTextColor(0xffffffff);
            tvStarMore.setTextColor(0xffffffff);
            tvStarMore.setText("活动");
        }else {
            // Always uses the default-UI background here, whatever the value of isDefaultUi.
            rlRoot.setBackgroundResource(R.drawable.ic_bottom_bg);
            tvStar15.setTextColor(0xffff872d);
            tvStar80.setTextColor(0xffff872d);
            tvStar520.setTextColor(0xffff872d);
            tvStarMore.setTextColor(0xffff872d);
            tvStarMore.setText("自选");
        }
    }

    /**
     * Optional. While it is null, the button clicks are ignored.
     */
    private StarClickListener starClickListener;



    public void setStarClickListener(StarClickListener starClickListener) {
        this.starClickListener = starClickListener;
    }
    public interface StarClickListener {
        public void onclick(GuardStar starInfo);
    }

    /**
     * Receives the star-data item, or null on error, before setGuardStar redraws the bar.
     */
    private UIchangeListener uiChangeListener;

    public void setUiChangeListener(UIchangeListener uiChangeListener) {
        this.uiChangeListener = uiChangeListener;
    }
    public interface UIchangeListener {
        public void onUIchange(SFItem sfItem);
    }
}
