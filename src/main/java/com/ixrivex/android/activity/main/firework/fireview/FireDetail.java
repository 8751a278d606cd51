/*
 * Detail-page container that pairs a FireView effect with a FireText card and drives both from the
 * FireWorkTaskManager singleton. init hands the response to the manager together with a listener.
 * Each start callback shows one firework through next, and each completed callback asks the
 * manager for the following one, so playback advances only through these callbacks. activityon
 * records whether the host is paused and is passed into both children so they can skip new work
 * while hidden.
 */
package com.ixrivex.android.activity.main.firework.fireview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.activity.main.firework.data.FireworkListResponse;
import com.ixrivex.android.activity.main.firework.task.FireWorkTaskManager;
import com.ixrivex.android.util.logger.Logs;

public class FireDetail extends RelativeLayout {
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private View view;

    private FireView fireview;
    private FireText firetext;

    private boolean activityon = true;

    public FireDetail(Context context, AttributeSet attrs) {
        super(context, attrs);

        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();

        // Inflating with this as the root attaches the layout directly to this view. Both children
        // must exist in it with these ids and types, or the casts fail.
        view = LayoutInflater.from(context).inflate(R.layout.main_firework_page_fragment_detail, this);
        fireview = (FireView) view.findViewById(R.id.firework);
        firetext = (FireText) view.findViewById(R.id.firework_text);
    }

    public void init(FireworkListResponse fireworkListResponse) {
        Logs.i(">>++FireDetail init==");
        FireWorkTaskManager.getInstance().init(fireworkListResponse, new FireWorkTaskManager.BaseFireWorkListener() {
            @Override
            public void start(Firework firework) {
                Logs.i(">>++FireWorkTaskManager start firework==" + firework);
                FireDetail.this.next(firework);
            }

            @Override
            public void completed(Firework firework) {
                Logs.i(">>++FireWorkTaskManager completed firework==" + firework);
                FireWorkTaskManager.getInstance().next();
            }
        });
    }

    public void onpause() {
        Logs.i(">>++FireDetail onpause==");
        // The flag is cleared before the views are reset, so a start callback arriving later
        // reaches next with false and the text card returns without loading anything. Exceptions
        // from the reset are printed and swallowed.
        activityon = false;
        try {
            if (fireview != null) {
                fireview.resetFireView();
                fireview.gone();
            }
            if (firetext != null) {
                firetext.resetFireText();
                firetext.gone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onresume() {
        Logs.i(">>++FireDetail onresume==");
        activityon = true;
    }

    public void next(Firework firework) {
        Logs.i(">>++FireDetail next==");
        fireview.randomFireview(activityon);
        firetext.initFireText(firework, activityon);
    }

    public void reset() {
        Logs.i(">>++FireDetail reset==");
        // Stops the shared manager first, then resets both children. Unlike onpause, it neither
        // hides them nor changes activityon.
        FireWorkTaskManager.getInstance().stop();
        fireview.resetFireView();
        firetext.resetFireText();
    }



}
