/*
 * Adds a full-size RelativeLayout holding an ImageView to a parent view, then loads an image URL
 * into it with Glide.
 */
package com.ab.ads.loader;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

/**
 * 图片下载工具
 */

public class ImageLoader2 {
    private int viewId = 1024;

    public void loadImage(String url, ViewGroup parent){
        // Id 1024 marks an image that was already added, so repeated calls on the same parent do
        // not stack another layer.
        if (parent.findViewById(viewId) != null) {
            return;//如果已经有view了那么直接返回
        }
        Context context = parent.getContext();
        RelativeLayout layout = new RelativeLayout(parent.getContext());
        parent.addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        ImageView view = new ImageView(context);
        // FIT_CENTER scales the image to fit inside the view while keeping its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        view.setId(viewId);
        parent.requestLayout();

        Glide.with(context).load(url).into(view);
    }
}
