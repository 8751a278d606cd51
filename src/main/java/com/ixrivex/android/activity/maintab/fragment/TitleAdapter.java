package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrivex.android.util.PublicMethod;

//标题的holder
public class TitleAdapter extends DelegateAdapter.Adapter {
    public Context context;
    private int type;
    private boolean needtitle;

    /**
     * Single-row vlayout section that heads a module of the recommend list. type names the module
     * as MoreAdapter's does (1 news, 3 video, 5 circle topics, 6 subscriptions, 7 deep plans);
     * with needtitle false the row collapses to zero height.
     */
    public TitleAdapter(Context context, int type, boolean needtitle) {
        this.context = context;
        this.type = type;
        this.needtitle = needtitle;
    }

    public int getType() {
        return type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = PublicMethod.dp2px(context, 12);
        title.setPadding(padding, padding, padding, padding / 2);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#2f2f2f"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        return new TitleHolder(title);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleHolder titleHolder = (TitleHolder) holder;
        titleHolder.mTvTitle.setText(getTitle());
        titleHolder.mTvTitle.setVisibility(needtitle ? View.VISIBLE : View.GONE);
    }

    private String getTitle() {
        switch (type) {
            case 1:
                return "新闻";
            case 3:
                return "视频";
            case 5:
                return "话题";
            case 6:
                return "订阅";
            case 7:
                return "深度策划";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView;
        }
    }
}
