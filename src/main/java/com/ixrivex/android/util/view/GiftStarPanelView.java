/*
 * Displays StarInfoListItem entries in a grid with a close icon and highlights the entry whose sid
 * equals the stored starid. Tapping an entry stores its sid, redraws the grid and reports the item
 * to the PanelClickListener; tapping the close icon calls onCloseClick. Callers can replace the
 * entries and the selection with fillData, or move the highlight with updateSelectedItem.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.PublicMethod;

import java.util.ArrayList;

public class GiftStarPanelView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = GiftStarPanelView.class.getSimpleName();
    private ImageView mIvClose;
    private GridView mGridView;
    /**
     * Empty starting list handed to the adapter; fillData swaps in the caller's list.
     */
    private ArrayList<StarInfoListItem> mDatas = new ArrayList<StarInfoListItem>();
    private int pageNum = 8;
    private Context context;
    /**
     * sid of the selected entry; every cell is compared against it when drawn, so changing it and
     * notifying the adapter moves the highlight.
     */
    private int starid;
    private BaseAdapterHelper<StarInfoListItem> adapter;

    public GiftStarPanelView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GiftStarPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public GiftStarPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    private void init() {

        // Inflated without a parent, so the panel root's layout attributes are not applied, and
        // addView gives it default layout parameters.
        LinearLayout layoutPanel = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.view_gift_star_panel, null, false);
        initUI(layoutPanel);
        this.addView(layoutPanel);
    }

    private void initUI(LinearLayout layoutPanel) {
        mIvClose = (ImageView) layoutPanel.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mGridView = (GridView) layoutPanel.findViewById(R.id.gridview);
        mGridView.setSelector(new ColorDrawable(0)); // 不选择任何东西

        // Each cell is filled by setItemData, which receives the entry and its position.
        adapter = new BaseAdapterHelper<StarInfoListItem>(IdolApplication.getContext(), mDatas, R.layout.list_item_gift_star) {
            @Override
            public void convert(MyViewHolder helper, StarInfoListItem item, int position) {
                setItemData(helper, item, position);
            }
        };

        mGridView.setAdapter(adapter);
    }

    private void setItemData(MyViewHolder helper, final StarInfoListItem item, final int position) {
        RoundedImageView ivHead = (RoundedImageView) helper.getView(R.id.iv_head);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        // The first position always shows the fixed placeholder image, whatever logo the entry
        // carries.
        if(position==0){
            ivHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_non_idol));
        }else{
            // A missing logo, or the literal text null in any letter case, falls back to the
            // launcher logo.
            if (!TextUtils.isEmpty(item.getLogo_img())&& !item.getLogo_img().equalsIgnoreCase("null")) {
                PublicMethod.setUserHeadImg(IdolApplication.getContext(), ivHead, item.getLogo_img(), false);
            } else {
                ivHead.setImageDrawable(getResources().getDrawable(R.drawable.idol_launcher_logo));
            }
        }



        // Both branches set the border, name colour and tick, so a cell drawn earlier for a
        // different state is fully reset.
        if (item.getSid() == starid) {
          //被选中
            ivHead.setBorderColor(getResources().getColor(R.color.idol_comment_at_color));
            tvName.setTextColor(getResources().getColor(R.color.idol_comment_at_color));
            helper.setVisibility(R.id.iv_selected,View.VISIBLE);

        } else {
            helper.setVisibility(R.id.iv_selected,View.INVISIBLE);
            ivHead.setBorderColor(getResources().getColor(R.color.black));
            tvName.setTextColor(getResources().getColor(R.color.idol_normal_color_textview));
        }

        helper.setOnClickListener(R.id.ll_root_view, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new selection is stored before the redraw, so the tapped cell gains the
                // highlight and the previous one loses it.
                starid = item.getSid();
                adapter.notifyDataSetChanged();

                // With no listener set, the selection still changes, but no one is told.
                if (panelClickListener != null) {
                    panelClickListener.onItemSelected(item);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close icon is the only view registered with this listener.
        if (v == mIvClose) {
            if (panelClickListener != null) {
                panelClickListener.onCloseClick();
            }
        }
    }

    /**
     * Replaces the adapter's entries and sets the selected sid in one call.
     */
    public void fillData(ArrayList<StarInfoListItem> datas,int starid) {
        adapter.setmDatas(datas);
        adapter.notifyDataSetChanged();
        this.starid = starid;
    }

    /**
     * Moves the highlight to the given item without calling the listener.
     */
    public void updateSelectedItem(StarInfoListItem item) {
        starid = item.getSid();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public PanelClickListener getPanelClickListener() {
        return panelClickListener;
    }

    public void setPanelClickListener(PanelClickListener panelClickListener) {
        this.panelClickListener = panelClickListener;
    }

    /**
     * May be null; every call site checks it before use.
     */
    private PanelClickListener panelClickListener;

    public interface PanelClickListener {
        public void onItemSelected(StarInfoListItem item);

        public void onCloseClick();
    }
}
