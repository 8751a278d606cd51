/*
 * Shows a list of image URLs as a swiping carousel with an automatic advance. Each page is a
 * full-size, center-cropped ImageView that Glide loads from the URL at that position. setImgList
 * replaces the data and refreshes the adapter. startSmooth begins a self-repeating task on the
 * main thread that selects the next page every interval. Detaching the view cancels that task.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture carousel of GalleryView: shows the images of setImgList (by URL) one after another;
 * startSmooth() moves on to the next one every SMOOTH_INTERVAL ms, from the last back to the first,
 * in step with the TitleView beside it.
 */
@SuppressWarnings("deprecation")
public class Gallery extends android.widget.Gallery {

    static final long SMOOTH_INTERVAL = 3000;

    /**
     * The adapter's only data; the caller's list is copied in, so later changes to that list do
     * not show here.
     */
    private final List<String> imgList = new ArrayList<String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after every run, so the loop goes on until removeCallbacks cancels it; with
     * zero or one image it skips the move but keeps ticking.
     */
    private final Runnable smoothTask = new Runnable() {
        @Override
        public void run() {
            if (imgList.size() > 1) {
                // The modulo wraps the last page to the first, e.g. with 3 images the selection
                // goes 0, 1, 2, 0.
                setSelection((getSelectedItemPosition() + 1) % imgList.size(), true);
            }
            handler.postDelayed(this, SMOOTH_INTERVAL);
        }
    };
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Object getItem(int position) {
            return imgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view only when it is an ImageView; otherwise a new one is made.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(imgList.get(position)).into(imageView);
            return imageView;
        }
    };

    public Gallery(Context context) {
        this(context, null);
    }

    public Gallery(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.galleryStyle);
    }

    public Gallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSpacing(0);
        setAdapter(adapter);
    }

    public void setImgList(List<String> list) {
        imgList.clear();
        if (list != null) {
            imgList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void startSmooth() {
        // Removing first keeps a second call from starting a second loop that would advance the
        // carousel twice as often.
        handler.removeCallbacks(smoothTask);
        handler.postDelayed(smoothTask, SMOOTH_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so it does not run after the view has left the window; reattaching does
        // not restart it until startSmooth is called again.
        handler.removeCallbacks(smoothTask);
        super.onDetachedFromWindow();
    }
}
