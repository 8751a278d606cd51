/*
 * Horizontal, selectable list of stars, one chip per StarInfoListItem showing its name and logo.
 * selectedPos marks the highlighted chip; each bind compares it with the row's layout position to
 * pick the pink or grey background. A tap, when the network is up, moves the selection to that
 * row, redraws the list and hands the item to the ItemClickListener. updateData shows the view
 * with new data, or hides it when the list is null or empty.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.RecyclerViewInViewpager;

import java.util.List;

/**
 * 视频频道，明星列表
 */
public class StarListPartView extends RelativeLayout {
    private RecyclerViewInViewpager mRecyclerView;
    private BaseQuickAdapter<StarInfoListItem, BaseViewHolder> mAdapter;
    private ItemClickListener itemClickListener;
    /**
     * Row index of the highlighted chip, 0 (the first chip) by default. It is not checked against
     * the list size, so a value past the end highlights nothing.
     */
    private int selectedPos = 0;

    public StarListPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarListPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor inflates the layout and creates the adapter, and updateData relies on
     * that adapter.
     */
    public StarListPartView(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        init();
    }

    private void init() {
        View root = View.inflate(getContext(), R.layout.view_star_list_part, null);
        mRecyclerView = root.findViewById(R.id.recycler);
        initRecyclerView();
        addView(root);
    }

    /**
     * The selection is stored before the data is set, so the rebinding that setNewData causes
     * already highlights row pos.
     */
    public void updateData(List<StarInfoListItem> list, int pos) {
        this.selectedPos = pos;
        updateData(list);
    }

    /**
     * A null or empty list hides the whole view and leaves the previous rows in the adapter. For
     * example, an empty list after three stars keeps those three rows but sets the view to GONE.
     */
    public void updateData(List<StarInfoListItem> list) {
        if (list != null && list.size() > 0) {
            Logs.i("update star list:" + list.size());
            setVisibility(VISIBLE);
            mAdapter.setNewData(list);
        }else {
            setVisibility(GONE);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.recycler_item_video_star) {
            @Override
            protected void convert(final BaseViewHolder helper, final StarInfoListItem item) {
                if (helper.getLayoutPosition() == selectedPos) {
                    helper.setBackgroundRes(R.id.root_view, R.drawable.btn_banyuan_ffe7f0);
                }else {
                    helper.setBackgroundRes(R.id.root_view, R.drawable.btn_banyuan_f4f4f4);
                }
                helper.setText(R.id.tv_name, item.getName());
                GlideManager.loadCommonImg(getContext(), item.getLogo_img(), (ImageView) helper.getView(R.id.iv_header));
                helper.setOnClickListener(R.id.root_view, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a network the tap only shows an error toast; the selection and
                        // the listener are left untouched.
                        if (!IdolUtil.checkNet(mContext)) {
                            UIHelper.ToastMessage(
                                    mContext,
                                    mContext.getResources().getString(
                                            R.string.idol_init_network_error_msg));
                            return;
                        }
                        selectedPos = helper.getLayoutPosition();
                        // A full redraw is needed because both the old and the new highlighted
                        // rows change background.
                        mAdapter.notifyDataSetChanged();
                        if (itemClickListener != null) {
                            itemClickListener.itemClick(item);
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    public interface ItemClickListener {
        void itemClick(StarInfoListItem item);
    }

    /**
     * Only stores the index; the highlight changes on the next bind, such as after updateData or a
     * notify.
     */
    public void setSelectedPos(int pos) {
        selectedPos = pos;
    }
}
