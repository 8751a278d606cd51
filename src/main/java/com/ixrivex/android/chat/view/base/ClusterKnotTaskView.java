/*
 * Task tile whose text shows a three-line task description and whose completion state swaps the
 * background and text color and shows or hides a completion mark.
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

public class ClusterKnotTaskView extends RelativeLayout {
    private Context context;

    private TextView				mTaskText;
    private TextView				mTaskComple;

    public ClusterKnotTaskView(Context context) {
        super(context);
        init(context, null);
    }

    public ClusterKnotTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClusterKnotTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater	inflater 	= LayoutInflater.from(context);
        View rootView 				= inflater.inflate(R.layout.cluster_knot_task_view,this);

        mTaskText 				= (TextView)rootView.findViewById(R.id.cluster_knot_task_view_text);
        mTaskComple 				= (TextView)rootView.findViewById(R.id.cluster_knot_task_view_select);
    }

    public void setTaskText(int count, String title, String award){
        // Example: setTaskText(3, "A", "B") gives "参与3次", then "A", then "B" on separate lines.
        mTaskText.setText("参与"+count+"次\n"+title+"\n"+award);
    }

    /**
     * true uses the select background, #FF5A84 text and a visible mark. false uses the normal
     * background, #232323 text, and makes the mark GONE, so it takes no space.
     */
    public void setTaskComple(boolean isComple) {
        if (isComple) {
            mTaskText.setBackgroundResource(R.drawable.background_cluster_knot_task_select);
            mTaskText.setTextColor(Color.parseColor("#FF5A84"));
            mTaskComple.setVisibility(View.VISIBLE);
        } else {
            mTaskText.setBackgroundResource(R.drawable.background_cluster_knot_task_normal);
            mTaskText.setTextColor(Color.parseColor("#232323"));
            mTaskComple.setVisibility(View.GONE);
        }
    }
}
