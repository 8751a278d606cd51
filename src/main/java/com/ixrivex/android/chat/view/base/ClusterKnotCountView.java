/*
 * Three-step progress indicator: three text circles and three line segments are inflated from a
 * layout, and setCount highlights the first N of each. Every branch of setCount sets all six
 * views. Calling it with a lower count therefore resets the steps that were highlighted before,
 * and no earlier state leaks through.
 */
package com.ixrivex.android.chat.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;

public class ClusterKnotCountView extends RelativeLayout {
    private Context context;

    /**
     * Circle labels in step order; each one is paired with the line of the same index in setCount.
     */
    private TextView				mViewText01;
    private TextView				mViewText02;
    private TextView				mViewText03;
    /**
     * Line segments, recolored together with the circle of the same number.
     */
    private View mViewLine01;
    private View mViewLine02;
    private View mViewLine03;

    public ClusterKnotCountView(Context context) {
        super(context);
        init(context, null);
    }

    public ClusterKnotCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClusterKnotCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater	inflater 	= LayoutInflater.from(context);
        // Inflating with this as the parent attaches the layout's children directly to this
        // RelativeLayout, so the lookups below find them under it.
        View rootView 				= inflater.inflate(R.layout.cluster_knot_count_view,this);

        mViewText01 				= (TextView)rootView.findViewById(R.id.cluster_knot_count_view_text01);
        mViewText02 				= (TextView)rootView.findViewById(R.id.cluster_knot_count_view_text02);
        mViewText03 				= (TextView)rootView.findViewById(R.id.cluster_knot_count_view_text03);
        mViewLine01				    = rootView.findViewById(R.id.cluster_knot_count_view_line01);
        mViewLine02				    = rootView.findViewById(R.id.cluster_knot_count_view_line02);
        mViewLine03				    = rootView.findViewById(R.id.cluster_knot_count_view_line03);
    }

    public void setCount(int type) {
        switch (type) {
            // No step done: all three circles and lines get their normal look.
            case 0:
                mViewText01.setBackgroundResource(R.drawable.background_cluster_knot_circle_normal);
                mViewText01.setTextColor(Color.parseColor("#FF5E65"));
                mViewText02.setBackgroundResource(R.drawable.background_cluster_knot_circle_normal);
                mViewText02.setTextColor(Color.parseColor("#FF5E65"));
                mViewText03.setBackgroundResource(R.drawable.background_cluster_knot_circle_normal);
                mViewText03.setTextColor(Color.parseColor("#FF5E65"));
                mViewLine01.setBackgroundColor(Color.parseColor("#F0F0F0"));
                mViewLine02.setBackgroundColor(Color.parseColor("#F0F0F0"));
                mViewLine03.setBackgroundColor(Color.parseColor("#F0F0F0"));
                break;
            // Only the first step is highlighted.
            case 1:
                mViewText01.setBackgroundResource(R.drawable.background_cluster_knot_circle_select);
                mViewText01.setTextColor(Color.parseColor("#FFFFFF"));
                mViewText02.setBackgroundResource(R.drawable.background_cluster_knot_circle_normal);
                mViewText02.setTextColor(Color.parseColor("#FF5E65"));
                mViewText03.setBackgroundResource(R.drawable.background_cluster_knot_circle_normal);
                mViewText03.setTextColor(Color.parseColor("#FF5E65"));
                mViewLine01.setBackgroundColor(Color.parseColor("#FF5E65"));
                mViewLine02.setBackgroundColor(Color.parseColor("#F0F0F0"));
                mViewLine03.setBackgroundColor(Color.parseColor("#F0F0F0"));
                break;
            // The first two steps are highlighted.
            case 2:
                mViewText01.setBackgroundResource(R.drawable.background_cluster_knot_circle_select);
                mViewText01.setTextColor(Color.parseColor("#FFFFFF"));
                mViewText02.setBackgroundResource(R.drawable.background_cluster_knot_circle_select);
                mViewText02.setTextColor(Color.parseColor("#FFFFFF"));
                mViewText03.setBackgroundResource(R.drawable.background_cluster_knot_circle_normal);
                mViewText03.setTextColor(Color.parseColor("#FF5E65"));
                mViewLine01.setBackgroundColor(Color.parseColor("#FF5E65"));
                mViewLine02.setBackgroundColor(Color.parseColor("#FF5E65"));
                mViewLine03.setBackgroundColor(Color.parseColor("#F0F0F0"));
                break;
            // Any other value highlights all three, including 3 and above and also negative values
            // such as -1.
            default:
                mViewText01.setBackgroundResource(R.drawable.background_cluster_knot_circle_select);
                mViewText01.setTextColor(Color.parseColor("#FFFFFF"));
                mViewText02.setBackgroundResource(R.drawable.background_cluster_knot_circle_select);
                mViewText02.setTextColor(Color.parseColor("#FFFFFF"));
                mViewText03.setBackgroundResource(R.drawable.background_cluster_knot_circle_select);
                mViewText03.setTextColor(Color.parseColor("#FFFFFF"));
                mViewLine01.setBackgroundColor(Color.parseColor("#FF5E65"));
                mViewLine02.setBackgroundColor(Color.parseColor("#FF5E65"));
                mViewLine03.setBackgroundColor(Color.parseColor("#FF5E65"));
                break;
        }
    }
}
