/*
 * Shows a star's intro line and a rounded video thumbnail in a dialog, and opens the player with
 * the star's video when the thumbnail is tapped. The caller uses show(item). It calls the
 * framework show() first, so that onCreate has inflated the layout and bound the views. Only then
 * does it store the item and have setData fill the text and image. setData returns early while the
 * views are unbound, so the item must be passed through show(item) rather than set beforehand.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.widget.glide.RoundedCornersTransformation;

public class RankVideoDialog extends Dialog {

    private TextView tvIntroName;
    private ImageView ivVideo;
    private TextView tvPlay;
    private ImageView ivClose;

    private StarInfoListItem starInfoListItem;

    /**
     * Only this constructor removes the title bar and makes the window background transparent; the
     * other two keep the theme's defaults. The window feature has to be requested before content
     * is set in onCreate, which is why it happens here.
     */
    public RankVideoDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public RankVideoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected RankVideoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_video_dialog);
        tvIntroName = findViewById(R.id.tv_intro_name);
        ivVideo = findViewById(R.id.iv_video);
        tvPlay = findViewById(R.id.tv_play);
        ivClose = findViewById(R.id.iv_close);
        addListener();
    }

    private void addListener() {
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is null until show(item) has run, so a tap before then does nothing.
                if (starInfoListItem != null) {
                    String videoUrl = starInfoListItem.getStar_video();
                    JumpUtil.jump2IdolPlayerActivityFromFeed(IdolApplication.getContext(), videoUrl, "", -1,
                            starInfoListItem, "");
                }
            }
        });
        // The play label only dismisses the dialog; playback starts only from the thumbnail.
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(StarInfoListItem starInfoListItem) {
        // Showing first makes the framework run onCreate on the first call, so the views exist
        // when setData runs below.
        show();

        this.starInfoListItem = starInfoListItem;

        setData();
    }

    private void setData() {
        // The views are null before onCreate, and setData then has nothing to fill.
        if (tvIntroName == null) {
            return;
        }
        String name = "";
        if (starInfoListItem != null) {
            name = starInfoListItem.getName();
        }
        String introString = getContext().getResources().getString(R.string.intro_name);
        SpannableStringBuilder introSpan = new SpannableStringBuilder();
        introSpan.append(introString);
        introSpan.append(name);
        // The colour covers only the appended name, from the end of the intro text to the end of
        // the builder. With a 5-character intro and a 3-character name it spans indices 5 to 8;
        // with no name no span is set.
        if (!TextUtils.isEmpty(name)) {
            introSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.light_pink)),
                    introString.length(), introSpan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvIntroName.setText(introSpan);

        // Without an item the URL stays empty, and the placeholder is what the view shows until an
        // image loads.
        String vidoeUrl = "";
        if (starInfoListItem != null) {
            vidoeUrl = starInfoListItem.getStar_video_img();
        }
        // The image is centre-cropped and then given corners of 10dp converted to pixels. The
        // application context ties the load to the app's lifecycle rather than the dialog's.
        Glide.with(IdolApplication.getContext())
                .load(vidoeUrl)
                .bitmapTransform(new CenterCrop(IdolApplication.getContext()), new RoundedCornersTransformation(IdolApplication.getContext(),
                        ViewUtil.dipToPx(IdolApplication.getContext(), 10f), 0))
                .placeholder(R.drawable.ic_video_bg)
                .into(ivVideo);
    }
}
