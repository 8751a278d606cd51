/*
 * A "see more" page for the itinerary pager: setData stores the star id, name and page position,
 * and a click on the look-more text opens the star's itinerary list and records a statistics event
 * with that position.
 */
package com.ixrivex.android.activity.main.feedad.stroke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;

public class StrokeMoreView extends RelativeLayout {

    private View mView;
    private TextView lookMore;

    /**
     * A value of -1 means setData has not been called, and clicks are ignored until it is.
     */
    private int starId = -1;
    private String starName;
    private int position;

    public StrokeMoreView(Context context) {
        this(context, null);
    }

    public StrokeMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mView = View.inflate(context, R.layout.layout_stroke_more, null);
        lookMore = mView.findViewById(R.id.tv_look_more);
        addView(mView);
        //监听
        addListener();
    }

    /**
     * systemTime is not stored; the click handler uses only the id, name and position.
     */
    public void setData(int starId, String starName, String systemTime, int position) {
        this.starId = starId;
        this.starName = starName;
        this.position = position;
    }

    private void addListener() {
        lookMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //未设置明星id
                if (starId == -1) {
                    return;
                }

                //跳转
                JumpUtil.jump2StarStrokeList(starId, starName, null, 3);

                //埋点
                String owner = "";
                String typeStr = "";
                // The event is sent with empty owner and type strings, so only starId, starName
                // and the stored 1-based position identify it.
                IdolUtilstatistical.tripCardClick(owner, typeStr, starId, starName, position);
            }
        });
    }
}
