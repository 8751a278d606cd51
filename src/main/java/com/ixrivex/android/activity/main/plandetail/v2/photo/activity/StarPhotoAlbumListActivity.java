/*
 * Screen hosting a star's photo album list. It reads the star id, star info, album id, title
 * action and source tag from the intent, adds a StarPhotoAlbumListFragment built from them, and
 * shows the action as the title. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy listens for "album_action_update", so the title can be filled in later when the intent
 * brought none. The share button only broadcasts "star_photo_album_share" for another component to
 * handle; this activity's receiver does not listen for it.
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
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.plandetail.v2.photo.fragment.StarPhotoAlbumListFragment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public class StarPhotoAlbumListActivity  extends BaseActivityNew {

    private String id;
    private String action;
    private String come_from;
    private ImageView ivBack;
    private ImageView ivShare;
    private TextView tvTitle;

    private MainReceiver mainReceiver;
    private int starId;
    private StarInfoListItem starInfoListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The white bar is used only when SetStatusBarLightMode reports success; otherwise a dark
        // gray bar is set.
        if (StatusBarUtil.SetStatusBarLightMode(StarPhotoAlbumListActivity.this, true)) {
            StatusBarUtil.setColor(StarPhotoAlbumListActivity.this, ContextCompat.getColor(StarPhotoAlbumListActivity.this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(StarPhotoAlbumListActivity.this, ContextCompat.getColor(StarPhotoAlbumListActivity.this, R.color.dark_gray_1), 0);
        }


        IntentFilter filter = new IntentFilter();
        filter.addAction("album_action_update");

        mainReceiver = new MainReceiver();
        // Paired with unregisterReceiver in onDestroy, whose null check covers a destroy before
        // registration.
        registerReceiver(mainReceiver, filter);
    }

    @Override
    public void initedViews() {
        MobclickAgent.onEvent(context, "idol_photo_detail");

        getBundleData();
        // After recreation the fragment manager restores the fragment in fl_contentFrame, so a new
        // one is added only when none is found; adding it every time would stack two lists.
        StarPhotoAlbumListFragment productListPanelFragment = (StarPhotoAlbumListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);

        if (productListPanelFragment == null) {
            String starName = "";
            if (starInfoListItem != null) {
                starName = starInfoListItem.getName();
            }

            productListPanelFragment = StarPhotoAlbumListFragment.newInstance(starId, starName, id, action, come_from);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, productListPanelFragment);
            transaction.commit();
        }

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // action is null here when the intent lacked it; the receiver then supplies the title.
        tvTitle.setText(action);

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
                setIntent.setAction("star_photo_album_share");
                sendBroadcast(setIntent);
            }
        });
    }

    /**
     * A missing bundle leaves every field at its default (starId 0, strings null); a missing or
     * empty come_from becomes "from_else_photo".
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
        return R.layout.activity_star_photo_album_list;
    }

    /**
     * An inner class, so it can write the activity's action and title. It reads tvTitle, which is
     * assigned in initedViews, so it depends on that having run before a broadcast arrives.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            if ("album_action_update".equals(intentAction)) {
                String album_action = intent.getStringExtra("action");
                // Only the first update applies. With action empty, a broadcast carrying "X" sets
                // both action and title to "X". A later "Y" is ignored because action is no longer
                // empty.
                if (TextUtils.isEmpty(StarPhotoAlbumListActivity.this.action)) {
                    StarPhotoAlbumListActivity.this.action = album_action;
                    tvTitle.setText(album_action);
                }
            }
        }
    }

}
