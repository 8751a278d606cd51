/*
 * A compound view that lists online and offline time ranges under a title, showing only the first
 * three until it is expanded. updateData turns each TimeLine into an "online-offline" string,
 * saves the strings in timeList and adds rows for up to three of them. The expand handler appends
 * rows for the rest, and the collapse handler removes them again. Both handlers rely on the
 * container's children matching timeList in order.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.TimeLine;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

public class TimeLineView extends RelativeLayout {

    @BindView(R.id.tv_open_list)
    TextView mTvOpenList;
    @BindView(R.id.tv_off_list)
    TextView mTvOffList;
    @BindView(R.id.tv_line_title)
    TextView mTvTitle;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    private List<String> timeList = new ArrayList<>();
    private String title;

    private MainFoundsocialDetailItem socialDetaiItem;

    public TimeLineView(Context context) {
        super(context);
        init();
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineView);
        // The title is read from attribute index 0 of the TimeLineView styleable. With the
        // one-argument constructor it stays null, and setText(null) shows an empty title.
        title = a.getString(0);
        a.recycle();
        Logs.i("init() title1 = " + title);
        init();
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TimeLineView);
        title = a.getString(0);
        a.recycle();
        init();
    }

    private void init() {
        // The view is inflated with a null root and then added as a child, so the root's layout_
        // attributes in the XML are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_time_line_view, null, false);
        // Binding must come before initClick and setText, because both use the bound fields.
        ButterKnife.bind(this, view);
        initClick();
        addView(view);
        mTvTitle.setText(title);
    }


    private void initClick() {
        mTvOpenList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are appended from index 3 onward, which assumes the list is collapsed with
                // exactly three rows showing. For example, with 5 entries, 2 rows are added and
                // the container holds 5.
                for (int i = 3; i < timeList.size(); i++) {
                    View iitem = LayoutInflater.from(getContext()).inflate(R.layout.recycler_item_time_line, null, false);
                    TextView timeTx = (TextView) iitem.findViewById(R.id.tv_time);
                    timeTx.setText(timeList.get(i));
                    mLlContainer.addView(iitem);
                }
                mTvOpenList.setVisibility(GONE);
                mTvOffList.setVisibility(VISIBLE);
                // Analytics is reported only when the list expands, using the item from the last
                // updateData call. That item is null if no data has been set yet.
                SensorsApi.sensorsTimeLineClick(socialDetaiItem);
            }
        });
        mTvOffList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are removed from the end down to index 3 so the remaining indices stay
                // valid. For example, with 5 rows, index 4 is removed and then index 3.
                for (int i = timeList.size()-1;i>=3;i--){
                    mLlContainer.removeViewAt(i);
                }
                mTvOffList.setVisibility(GONE);
                mTvOpenList.setVisibility(VISIBLE);
            }
        });
    }

    public void updateData(List<TimeLine> list,MainFoundsocialDetailItem item) {
        // A null or empty list hides the whole view and leaves the previous timeList and item
        // unchanged.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
            return;
        }
        socialDetaiItem = item;
        setVisibility(VISIBLE);
        Logs.i("数据大小：" + list.size());
        List<String> time = new ArrayList<>();
        final int size = list.size();
        // New data always resets the view to the collapsed state. The expand control appears only
        // when there are more than three entries.
        mTvOpenList.setVisibility(size > 3 ? VISIBLE : GONE);
        mTvOffList.setVisibility(GONE);
        mLlContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            time.add(list.get(i).getOnline_show() + "-" + list.get(i).getOffline_show());
        }
        timeList = time;
        // The number of rows shown is min(size, 3). For example, 2 entries give 2 rows and 7
        // entries give 3 rows.
        for (int i = 0; i < (size > 3 ? 3 : size); i++) {
            View item1 = LayoutInflater.from(getContext()).inflate(R.layout.recycler_item_time_line, null, false);
            TextView timeTx = (TextView) item1.findViewById(R.id.tv_time);
            timeTx.setText(time.get(i));
            mLlContainer.addView(item1);
        }
    }

}
