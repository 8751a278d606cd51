/*
 * Drives a multi-type star ranking list and picks a holder from each item's view type: a top block
 * for the first three stars, a row with a like section, or a plain star row. setData, setDateType
 * and setDateText store the activity, rank type, date type and scroll text, and each triggers a
 * full redraw. convert then passes these stored values to every holder as it binds. The
 * ClickListener set through setListener is handed only to the top holder.
 */
package com.ixrivex.android.activity.main.ranklist.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.StarRankItem;
import com.ixrivex.android.activity.main.ranklist.holder.StarRankDotLikeHolder;
import com.ixrivex.android.activity.main.ranklist.holder.StarRankHolder;
import com.ixrivex.android.activity.main.ranklist.holder.TopHolder;

import java.util.List;

public class StarRankListAdapter extends BaseMultiItemQuickAdapter<StarRankItem, BaseViewHolder> {

    private DateType dateType;
    private ClickListener mListener;
    private Activity context;
    private int currentRankType;
    private String scrollTextSimple;

    public StarRankListAdapter(List<StarRankItem> data) {
        super(data);
    }


    /**
     * If isRefresh is true, the list is replaced; otherwise the new items are appended and the
     * whole list is redrawn. The activity and rank type are overwritten on every call. As a
     * result, loading a further page also re-binds the earlier rows with the latest rank type.
     */
    public void setData(Activity activity, List<StarRankItem> list, boolean isRefresh, int currentRankType) {
        context = activity;
        this.currentRankType = currentRankType;
        if (isRefresh) {
            replaceData(list);
        } else {
            getData().addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Holders read the date type only when they are bound. The full notify is what makes rows
     * already on screen pick up the change.
     */
    public void setDateType(DateType dateType) {
        this.dateType = dateType;
        notifyDataSetChanged();
    }

    public void setDateText(String text) {
        this.scrollTextSimple = text;
        notifyDataSetChanged();
    }

    /**
     * Maps view types to holder classes, and the mapping must match the casts in convert. Types 0
     * and any unlisted value get StarRankHolder, type 1 gets TopHolder, and type 3 gets
     * StarRankDotLikeHolder. For example, an item of type 2 falls to the default branch and
     * becomes a plain star row.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = initStarHolder(parent);
                break;
            case 1:
                TopHolder holder = initTopHolder(parent);
                return holder;
            case 3:
                viewHolder = initStarDotLikeHolder(parent);
                break;
            default:
                viewHolder = initStarHolder(parent);
                break;
        }

        return viewHolder;
    }

    /**
     * Binds each item through its holder's own method. The top block takes only the item's
     * Top3StarRankList plus the scroll text and the listener, while the other rows take the whole
     * item with the activity.
     */
    @Override
    protected void convert(BaseViewHolder helper, StarRankItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                StarRankHolder starRankHolder = (StarRankHolder) helper;
                starRankHolder.setData(context, item, dateType, currentRankType);
                break;
            case 1:
                TopHolder topHolder = (TopHolder) helper;
                topHolder.setRankData(item.Top3StarRankList, dateType, scrollTextSimple, currentRankType);
                topHolder.setItemListener(mListener);
                break;
            case 3:
                StarRankDotLikeHolder starRankDotLikeHolder = (StarRankDotLikeHolder) helper;
                starRankDotLikeHolder.setData(context, item, dateType, currentRankType);
                break;
            default:
                StarRankHolder starHolder = (StarRankHolder) helper;
                starHolder.setData(context, item, dateType, currentRankType);
                break;
        }
    }


    /**
     * Inflated against the parent with attach set to false. The row gets the list's layout
     * parameters but is left for the RecyclerView to add itself.
     */
    private StarRankHolder initStarHolder(ViewGroup parent) {
        return new StarRankHolder(mLayoutInflater.inflate(R.layout.item_star_rank, parent, false));
    }

    private StarRankDotLikeHolder initStarDotLikeHolder(ViewGroup parent) {
        return new StarRankDotLikeHolder(mLayoutInflater.inflate(R.layout.item_star_rank_dot_like, parent, false));
    }

    private TopHolder initTopHolder(ViewGroup parent) {
        return new TopHolder(mLayoutInflater.inflate(R.layout.item_top, parent, false));
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks the host implements. The listener reaches only TopHolder, so these actions can
     * start only from the top block.
     */
    public interface ClickListener {

        void showPicker();

        void showPopup(View view);

        void changeType(DateType dateType);
    }


}
