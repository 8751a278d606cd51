/*
 * A vlayout DelegateAdapter section that renders exactly one "more" row under a recommend-feed
 * block. The row's look depends on the block type, given at construction or through setType, and
 * on needmore. When needmore is false, the more area is hidden and given zero height. When it is
 * true, the area is shown, the separator line is resized or hidden by type, and a tap sends a
 * change_current_tab broadcast carrying the type. The setters only store values, so the row must
 * be rebound for a change to show.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;

//更多的holder
public class MoreAdapter extends DelegateAdapter.Adapter {
    private static final String TAG = "MoreAdapter";
    public Context context;
    private LayoutInflater inflater;
    /**
     * Block type read at bind time: 6 and 1 size the separator to 12dp and 9dp, 3, 5 and 7 hide
     * it, and any other value leaves the row as inflated.
     */
    private int type;
    /**
     * When true, the more area is shown; when false, it is hidden and set to zero height.
     */
    private boolean needmore = false;


    public MoreAdapter(Context context, int type, boolean needmore) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
        this.needmore = needmore;
    }

    public boolean isNeedmore() {
        return needmore;
    }

    public void setNeedmore(boolean needmore) {
        this.needmore = needmore;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The single row is laid out by a plain linear helper.
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same TitleHolder.
        return new TitleHolder(inflater.inflate(R.layout.recycler_item_recommend_tab_more, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            switch (type) {
                case 6:
                    Logger.LOG(TAG, ">>>>++++MainRecommend.TYPE_SUBSCRIPTION" + " needmore ==" + needmore);
                    if (needmore) {
                        titleHolder.mllMore.setVisibility(View.VISIBLE);
                        int line = PublicMethod.dp2px(context, 12);
                        LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, line);
                        titleHolder.mLine.setLayoutParams(lineparams);

                        // A MATCH_PARENT height restores the area after an earlier bind may have
                        // set it to 0.
                        LinearLayout.LayoutParams llmoreparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        titleHolder.mllMore.setLayoutParams(llmoreparams);

                        // The listener reads the type field when clicked, not at bind time, so a
                        // later setType changes what is broadcast.
                        titleHolder.mRlMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction("change_current_tab");
                                intent.putExtra("type", type);

                                context.sendBroadcast(intent);
                            }
                        });
                    } else {

                        // A zero height collapses the row's space as well as hiding it.
                        titleHolder.mllMore.setVisibility(View.GONE);
                        LinearLayout.LayoutParams llmoreparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        titleHolder.mllMore.setLayoutParams(llmoreparams);
                    }

                    break;
                case 1:
                    Logger.LOG(TAG, ">>>>++++MainRecommend.TYPE_NEWS" + " needmore ==" + needmore);
                    if (needmore) {
                        titleHolder.mllMore.setVisibility(View.VISIBLE);
                        // Same steps as type 6, except the separator is 9dp instead of 12dp.
                        int line = PublicMethod.dp2px(context, 9);
                        LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, line);
                        titleHolder.mLine.setLayoutParams(lineparams);

                        LinearLayout.LayoutParams llmoreparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        titleHolder.mllMore.setLayoutParams(llmoreparams);

                        titleHolder.mRlMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction("change_current_tab");
                                intent.putExtra("type", type);
                                context.sendBroadcast(intent);
                            }
                        });
                    } else {
                        titleHolder.mllMore.setVisibility(View.GONE);
                        LinearLayout.LayoutParams llmoreparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        titleHolder.mllMore.setLayoutParams(llmoreparams);
                    }

                    break;
                case 3:
                case 5:
                case 7:
                    Logger.LOG(TAG, ">>>>++++MainRecommend.TYPE_VIDEO" + " needmore ==" + needmore);
                    Logger.LOG(TAG, ">>>>++++MainRecommend.TYPE_QUANZI" + " needmore ==" + needmore);
                    Logger.LOG(TAG, ">>>>++++MainRecommend.TYPE_DEEP_PLAN" + " needmore ==" + needmore);
                    if (needmore) {
                        titleHolder.mllMore.setVisibility(View.VISIBLE);
                        // Unlike types 6 and 1, the separator is hidden instead of resized.
                        titleHolder.mLine.setVisibility(View.GONE);

                        LinearLayout.LayoutParams llmoreparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        titleHolder.mllMore.setLayoutParams(llmoreparams);

                        titleHolder.mRlMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setAction("change_current_tab");
                                intent.putExtra("type", type);
                                context.sendBroadcast(intent);
                            }
                        });
                    } else {
                        titleHolder.mllMore.setVisibility(View.GONE);
                        LinearLayout.LayoutParams llmoreparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        titleHolder.mllMore.setLayoutParams(llmoreparams);
                    }
                    break;
                // Any other type leaves the holder exactly as inflated.
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per section whatever the type or needmore; when needmore is false, the row is
        // still present but collapsed.
        return 1;
    }

    /**
     * Holds the more container, the clickable more area and the separator line, all found in
     * recycler_item_recommend_tab_more.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        public LinearLayout mllMore;
        public RelativeLayout mRlMore;
        public View mLine;


        public TitleHolder(View itemView) {
            super(itemView);

            mllMore = (LinearLayout) itemView.findViewById(R.id.ll_more);
            mRlMore = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            mLine = itemView.findViewById(R.id.line);
        }
    }

}
