/*
 * Fills the landscape introduction for an IdolLive item: title, optional star tags, start time,
 * HTML body text and a banner that can be hidden. setData() fills these views and remembers the
 * item, so a banner click reports that same item; it does nothing until the fragment is added. A
 * dismissible notice strip is driven separately by showNotify(). Once the user closes it with the
 * delete icon, later messages no longer reopen it.
 */
package com.ixrivex.android.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;

/**
 * 直播、回顾、韩娱横屏的简介
 */
public class IdolLiveLanscapeIntroduceFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_live_title)
    TextView mLiveTitleTv;
    @BindView(R.id.tv_star_tags)
    TextView mStarTagsTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.view_empty)
    View mEmptyView;
    @BindView(R.id.rl_notify)
    RelativeLayout mRlNotify;
    @BindView(R.id.tv_notify)
    TextView mTvNotify;
    @BindView(R.id.iv_delete)
    ImageView mIvDelNotify;
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    /**
     * Set to true when the user taps the delete icon. After that, showNotify() ignores non-empty
     * messages, and nothing in this class sets it back to false.
     */
    private boolean notifyShow;
    /**
     * Last item accepted by setData(). It stays null until then and is what the banner click
     * passes to the analytics call.
     */
    private IdolLive mIdolLive;

    /**
     * Only wires the two clickable images; the data views stay as inflated until setData() runs.
     */
    @Override
    public void finishCreateView(View view, Bundle state) {
        mIvDelNotify.setOnClickListener(this);
        mIvBanner.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_live_introduce;
    }

    public void setData(IdolLive idolLive) {
        // Calls made with null data or before the fragment is added are dropped, not queued, so
        // the caller must call again once the fragment is attached.
        if(idolLive == null || !isAdded()){
            return;
        }
        this.mIdolLive = idolLive;
        mRlRoot.setVisibility(View.VISIBLE);
        String nameStr = idolLive.getTitle();

        // Items with live_type 2 get a fixed prefix before the title; every other type shows the
        // title unchanged.
        if(idolLive.getLive_type() == 2){
            nameStr = "[饭拍]" + idolLive.getTitle();
        }
        mLiveTitleTv.setText(nameStr);
        if(!TextUtils.isEmpty(idolLive.getStar_tag())){
            mStarTagsTv.setText(idolLive.getStar_tag());
            mStarTagsTv.setVisibility(View.VISIBLE);
        }else{
            mStarTagsTv.setVisibility(View.GONE);
        }

        // There are three cases, depending on which time fields are non-empty. With both, it shows
        // the label, a space and the formatted timestamp. With only the numeric time, it shows the
        // formatted timestamp, and with only the label, just the label. With neither, the view
        // keeps its previous text.
        try {
            if(!TextUtils.isEmpty(idolLive.getStart_time_str()) && !TextUtils.isEmpty(idolLive.getStart_time())){
                mTimeTv.setText(idolLive.getStart_time_str()+" "+StringUtil.longToDateFormater6(Long.parseLong(idolLive.getStart_time())));
            }
            else if(TextUtils.isEmpty(idolLive.getStart_time_str()) && !TextUtils.isEmpty(idolLive.getStart_time())){
                mTimeTv.setText(StringUtil.longToDateFormater6(Long.parseLong(idolLive.getStart_time())));
            }
            else if(!TextUtils.isEmpty(idolLive.getStart_time_str()) && TextUtils.isEmpty(idolLive.getStart_time())){
                mTimeTv.setText(idolLive.getStart_time_str());
            }

        }catch (NumberFormatException e){
            // A start_time that is not a valid long is logged and skipped, so the time view keeps
            // whatever text it had.
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(idolLive.getHtml_text())){
            webView.loadDataWithBaseURL(null, idolLive.getHtml_text(), "text/html", "utf-8", null);
        }else{
            // With no HTML text, the empty view is shown in its error form, with isError set to
            // true.
            showEmptyView(mEmptyView, true);
        }
        // A no_hd_ad value of 1 hides the banner, and any other value shows it.
        mIvBanner.setVisibility(idolLive.getNo_hd_ad()==1?View.GONE:View.VISIBLE);
    }

    public void showNotify(String message) {
        // An empty or null message hides the strip with INVISIBLE, so it keeps its space in the
        // layout.
        if (TextUtils.isEmpty(message)) {
            mRlNotify.setVisibility(View.INVISIBLE);
        } else {
            if (!notifyShow) {
                mTvNotify.setText(message);
                mRlNotify.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvDelNotify) {
            mRlNotify.setVisibility(View.GONE);
            notifyShow = true;

        }else if(v == mIvBanner){
            // Jumps through JumpUtil.jump2VipCenter with the fixed argument 2, then reports the
            // click with the stored item. That item is null if setData() has never accepted one.
            JumpUtil.jump2VipCenter(2);
            SensorsApi.sensorsHDliveBanner(mIdolLive);
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyView(View view, boolean isError) {
        // Expects view to contain children with the ids imgv_error_tip and tv_error_tip. isError
        // true selects the data-error image with the no-introduction text, and false selects the
        // network-error pair.
        view.setVisibility(View.VISIBLE);
        ImageView imgv = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView tv = (TextView) view.findViewById(R.id.tv_error_tip);

        if (isError) {
            imgv.setImageResource(R.drawable.idol_access_data_error);
            tv.setText(R.string.live_no_introduce);
        } else {
            imgv.setImageResource(R.drawable.idol_network_error);
            tv.setText(R.string.idol_on_network_error);
        }
    }

}
