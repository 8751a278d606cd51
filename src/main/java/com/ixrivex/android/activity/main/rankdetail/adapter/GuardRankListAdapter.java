/*
 * Turns GuardRankItem pages into indexed GuardRankListItem rows, drawn by GuardRankListHolder from
 * item_user_rankdetail_view_list. As in the other rank adapters, setData collects items into
 * rankList and rebuilds the whole adapter data set from it. Each bound holder also receives a
 * callback that relays its flower-send click and guard-rank refresh request to the
 * GuardRankListListener given at construction.
 */
package com.ixrivex.android.activity.main.rankdetail.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.GuardRankListItem;
import com.ixrivex.android.activity.main.rankdetail.holder.GuardRankListHolder;
import com.ixrivex.android.apis.bean.GuardRankItem;

import java.util.ArrayList;
import java.util.List;

public class GuardRankListAdapter extends BaseQuickAdapter<GuardRankListItem, BaseViewHolder> {

    /**
     * May be null. In that case both holder events are silently dropped.
     */
    private GuardRankListListener listener;
    private Activity context;
    private List<GuardRankItem> rankList = new ArrayList<>();

    public GuardRankListAdapter(List<GuardRankListItem> rankItemList, GuardRankListListener listener) {
        super(rankItemList);
        this.listener = listener;
    }

    /**
     * isRefresh true replaces rankList and false appends to it. The index passed to each
     * GuardRankListItem is its position in the combined list. For example, 10 items and then 10
     * more give indices 0 to 19, with the first page's rows rebuilt as well. The stored activity
     * is used later in convert.
     */
    public void setData(Activity mContext, List<GuardRankItem> items, boolean isRefresh) {
        this.context = mContext;
        if (isRefresh) {
            rankList.clear();
            rankList.addAll(items);
        } else {
            rankList.addAll(items);
        }
        int size = rankList.size();
        List<GuardRankListItem> list = new ArrayList<GuardRankListItem>();
        for (int index = 0; index < size; index++) {
            GuardRankItem starRankInfoItem = rankList.get(index);
            GuardRankListItem rankItem = new GuardRankListItem(starRankInfoItem, index);
            list.add(rankItem);
        }
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }


    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new GuardRankListHolder(mLayoutInflater.inflate(R.layout.item_user_rankdetail_view_list, parent, false));
    }


    @Override
    protected void convert(final BaseViewHolder helper, GuardRankListItem item) {
        if (helper instanceof GuardRankListHolder) {
            ((GuardRankListHolder) helper).setData(context, item, new GuardRankListHolder.GuardRankListHolderListener() {
                @Override
                public void sendFlowerClick() {
                    if (listener != null) {
                        listener.sendFlowerClick();
                    }
                }

                @Override
                public void refreshGuardRank() {
                    if (listener != null) {
                        listener.refreshGuardRank();
                    }
                }
            });
        }
    }

    /**
     * Implemented by the hosting screen to react to a send-flower click in a row and to a row
     * asking for the guard rank to be reloaded.
     */
    public interface GuardRankListListener {
        void sendFlowerClick();

        void refreshGuardRank();
    }


}
