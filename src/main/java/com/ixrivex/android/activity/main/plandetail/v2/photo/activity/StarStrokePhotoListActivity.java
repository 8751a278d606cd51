/*
 * Screen listing a star's photos for one stroke, built like the album screen. Intent extras give
 * the star id, star info, id, action and source tag, a StarPhotoListFragment is added from them,
 * and the action becomes the title. It also shows the star's circular logo and name, while the
 * ll_stroke block is hidden. A receiver registered in onCreate and removed in onDestroy takes
 * "xc_action_update" broadcasts to supply a title when the intent had none. The share button
 * broadcasts "star_stroke_photo_share", which this activity does not itself receive.
 */
package com.ixrivex.android.activity.main.plandetail.v2.photo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.plandetail.v2.photo.fragment.StarPhotoListFragment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

public class StarStrokePhotoListActivity  extends BaseActivityNew {

    private String id;
    private String action;
    private String come_from;
    private ImageView ivBack;
    private ImageView ivShare;
    private TextView tvTitle;

    private MainReceiver mainReceiver;
    private int starId;
    private StarInfoListItem starInfoListItem;
    /**
     * Holds either the fragment restored by the fragment manager or the one newly added in
     * initedViews.
     */
    private StarPhotoListFragment starPhotoListFragment;
    private LinearLayout llStroke;
    private ImageView ivLogo;
    private TextView tvStarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The white bar is used only when SetStatusBarLightMode reports success; otherwise a dark
        // gray bar is set.
        if (StatusBarUtil.SetStatusBarLightMode(StarStrokePhotoListActivity.this, true)) {
            StatusBarUtil.setColor(StarStrokePhotoListActivity.this, ContextCompat.getColor(StarStrokePhotoListActivity.this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(StarStrokePhotoListActivity.this, ContextCompat.getColor(StarStrokePhotoListActivity.this, R.color.dark_gray_1), 0);
        }


        IntentFilter filter = new IntentFilter();
        filter.addAction("xc_action_update");

        mainReceiver = new MainReceiver();
        // Paired with unregisterReceiver in onDestroy, whose null check covers a destroy before
        // registration.
        registerReceiver(mainReceiver, filter);
    }

    @Override
    public void initedViews() {
        getBundleData();
        starPhotoListFragment = (StarPhotoListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);

        // A restored fragment is reused after recreation; only when none sits in fl_contentFrame
        // is a new one added, which avoids two overlapping lists.
        if (starPhotoListFragment == null) {
            String starName = "";
            if (starInfoListItem != null) {
                starName = starInfoListItem.getName();
            }

            // Takes the same arguments as the album fragment plus a trailing 1.
            starPhotoListFragment = StarPhotoListFragment.newInstance(starId, starName, id, action, come_from, 1);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, starPhotoListFragment);
            transaction.commit();
        }

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llStroke = (LinearLayout) findViewById(R.id.ll_stroke);

        ivLogo = (ImageView) findViewById(R.id.iv_star_logo);
        tvStarName = (TextView) findViewById(R.id.tv_star_name);
        // action is null here when the intent lacked it; the receiver then fills the title.
        tvTitle.setText(action);

        // Without star info the empty URL falls back to the ic_star_default_logo drawable.
        GlideManager.loadImgCircle(
                starInfoListItem != null ? starInfoListItem.getLogo_img() : "",
                ivLogo,
                R.drawable.ic_star_default_logo);

        String starName = "";
        if (starInfoListItem != null) {
            starName = starInfoListItem.getName();
        }
        tvStarName.setText(starName);

        // Hidden on every call, whatever the star info holds.
        llStroke.setVisibility(View.GONE);

        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent setIntent = new Intent();
                setIntent.setAction("star_stroke_photo_share");
                sendBroadcast(setIntent);
            }
        });
    }

    /**
     * A missing bundle leaves starId 0 and the strings null; a missing or empty come_from becomes
     * "from_else_photo".
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            starId = bundle.getInt("starid");
            starInfoListItem = bundle.getParcelable("starInfoListItem");
            id = bundle.getString("_id");
            action = bundle.getString("action");
            come_from = bundle.getString("come_from");
            if (TextUtils.isEmpty(come_from)) {
                come_from = "from_else_photo";
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_photo_list;
    }

    /**
     * Uses tvTitle, which is assigned in initedViews, so it depends on that having run before an
     * update broadcast arrives.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if ("xc_action_update".equals(intentAction)) {
                String album_action = intent.getStringExtra("action");
                // Only the first update applies. With action empty, a broadcast carrying "X" sets
                // both action and title to "X". A later "Y" is ignored because action is then
                // non-empty.
                if (TextUtils.isEmpty(StarStrokePhotoListActivity.this.action)) {
                    StarStrokePhotoListActivity.this.action = album_action;
                    tvTitle.setText(album_action);
                }
            }
        }
    }
}
