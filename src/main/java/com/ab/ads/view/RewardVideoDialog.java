/*
 * Dialog for a rewarded video ad with icon, title, description, rating bar, action button,
 * background image and close button. Content is given through chained setters before show.
 * onCreate inflates the layout, looks up the views and attaches one listener per part, and show
 * then copies the stored values onto the views. Each click goes to the public ClickListener with
 * the matching view, the ad container and a ClickType.
 */
package com.ab.ads.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ab.ads.R;
import com.ab.ads.abadinterface.enums.ClickType;
import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 激励视频对话框
 */
public class RewardVideoDialog extends Dialog {

    /**
     * These views are package-visible because the Reward*ClickListener classes read them at click
     * time.
     */
    ImageView iconView;
    TextView descriptionView, titleView;
    NativeAdContainer adContainer;
    Button downloadButton;
    ImageView backgroundView;
    private ImageView closeButton;
    private RatingBar ratingBar;
    private Context context;
    private Bitmap background;
    private String buttonText, description, title, iconUrl;
    /**
     * Read on every click, so it can be replaced at any time; while it is null, every click does
     * nothing.
     */
    public ClickListener listener;

    public RewardVideoDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initViews() {
        closeButton = findViewById(R.id.ab_reward_video_close);
        iconView = findViewById(R.id.ab_reward_video_icon);
        titleView = findViewById(R.id.ab_reward_video_title);
        descriptionView = findViewById(R.id.ab_reward_video_description);
        ratingBar = findViewById(R.id.ab_reward_video_rating_bar);
        downloadButton = findViewById(R.id.ab_reward_video_download);
        adContainer = findViewById(R.id.ab_reward_video_dialog);
        backgroundView = findViewById(R.id.ab_reward_video_bg);
        adContainer.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        backgroundView.setOnClickListener(new RewardItemClickListener(this));
        titleView.setOnClickListener(new RewardTitleClickListener(this));
        descriptionView.setOnClickListener(new RewardDescriptionClickListener(this));
        iconView.setOnClickListener(new RewardIconClickListener(this));
        downloadButton.setOnClickListener(new RewardDownloadClickListener(this));
        closeButton.setOnClickListener(new RewardCloseClickListener(this));
    }

    /**
     * Applies only non-empty values, so unset fields keep the layout's defaults. An empty title
     * hides the title view, while an empty description, icon URL or button text, or a null bitmap,
     * leaves that view unchanged.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(iconUrl).into(iconView);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            downloadButton.setText(buttonText);
        }
        if (background != null) {
            backgroundView.setImageBitmap(background);
        }



    }

    /**
     * The setters only store values, which reach the views at the next show; a call made after
     * show has no visible effect until the dialog is shown again.
     */
    public RewardVideoDialog setBackgroundBitmap(Bitmap background) {
        this.background = background;
        return this;
    }

    public RewardVideoDialog setListener(ClickListener listenerp) {
        this.listener = listenerp;
        return this;
    }

    public RewardVideoDialog setDescriptionText(String text) {
        this.description = text;
        return this;
    }

    public RewardVideoDialog setButtonText(String text) {
        this.buttonText = text;
        return this;
    }

    public RewardVideoDialog setTitleText(String text) {
        this.title = text;
        return this;
    }

    public RewardVideoDialog setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * Runs during the first show, before bindData, so the views exist when the data is applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_reward_video_dialog);
        initViews();
        bindListeners();
    }

    @Override
    public void show() {
        // super.show must come first because it triggers onCreate on the first call; binding
        // before it would find no views.
        super.show();
        bindData();
    }

    /**
     * Receives the close click and the content clicks; onItemClick gets the dialog's view for the
     * tapped part together with the ad container.
     */
    public interface ClickListener {
        void onClose();

        void onItemClick(View clickView, ViewGroup adContainer, ClickType clickType);
    }
}
