/*
 * Shows one page of gifts in a grid and keeps the selected gift in step with other instances
 * through an app-wide broadcast. onViewCreated reads the page data, column count and combo flag
 * from the arguments, registers the receiver, then builds the grid. A tap clears this page, marks
 * the tapped gift, broadcasts it and notifies the ItemChangeListener. Every registered instance,
 * including the sender, receives the broadcast and either marks the matching gift or clears its
 * own selection. onDestroy unregisters the receiver.
 */
package com.ixrivex.android.util.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class GiftFragment extends BaseFragment {

    private static final String TAG = "GiftFragment";
    private BaseAdapterHelper<Gift> gridviewAdapter;
    private GridView mGridView;
    private int lastChecked = 0;
    private ArrayList<Gift> mDatas = new ArrayList<>();
    private int columns;
    /**
     * When true, gifts whose is_gif is not 1 show the iv_lian combo marker.
     */
    private boolean lianji;
    /**
     * Created and registered on the first onViewCreated, and unregistered in onDestroy.
     */
    private FragmentReceiver receiver;
    /**
     * Called after each tap that changes the selection; it must be set before the first such tap,
     * because it is called without a null check.
     */
    private ItemChangeListener itemChangeListener;


    /**
     * If the broadcast gift's id matches one on this page, ignoring letter case, that gift is
     * marked selected. Otherwise the first selected gift here is cleared, so other pages drop
     * their mark. A null gift extra changes nothing.
     */
    private class FragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_update_gift_selecte_state")) {
                Gift gift = (Gift) intent.getExtras().get("gift");
                Logger.LOG(TAG, "更新选中状态：" + gift);
                //查询需要修改的选中状态制空
                boolean isSource = false;
                if (gift != null) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).get_id().equalsIgnoreCase(gift.get_id())) {
                            mDatas.get(i).setIsSelect(1);
                            isSource = true;
                            break;
                        }
                    }
                    if (!isSource) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).getIsSelect() == 1) {
                                mDatas.get(i).setIsSelect(0);
                                break;
                            }
                        }
                    }
                    gridviewAdapter.setmDatas(mDatas);
                    gridviewAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * The arguments should hold the keys onViewCreated reads: giftArr, columns and lianji.
     */
    public static GiftFragment newInstance(Bundle args) {
        GiftFragment fragment = new GiftFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, mDatas stays the empty list; when arguments are present, giftArr must
        // be in them, since its size is logged straight away.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mDatas = bundle.getParcelableArrayList("giftArr");
            columns = bundle.getInt("columns");
            lianji = bundle.getBoolean("lianji");
            Logger.LOG(TAG, "当前页数据大小:"+mDatas.size());
            Logger.LOG(TAG, "列数:"+columns);
        }
        // The null check stops a recreated view from registering a second receiver while this
        // fragment lives.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_update_gift_selecte_state");
            receiver = new FragmentReceiver();
            IdolApplication.getContext().registerReceiver(receiver, filter);
        }
        // initView must run first, because updateView uses the adapter that initView creates.
        initView(view);
        updateView(mDatas);
    }

    private void initView(View view) {

        mGridView = (GridView) view.findViewById(R.id.gridview);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setNumColumns(columns);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Logger.LOG(TAG, "item onClick position" + position);
                final Gift item = mDatas.get(position);
                // Tapping the gift that is already selected does nothing: no refresh, broadcast or
                // listener call.
                if (item.getIsSelect() == 1) {
                    Logger.LOG(TAG, "item.getIsSelect() =" + item.getIsSelect());
                    return;
                }
                for (int i = 0; i < mDatas.size(); i++) {
                    Gift gift = mDatas.get(i);
                    gift.setIsSelect(0);
                }
                mDatas.get(position).setIsSelect(1);
                gridviewAdapter.setmDatas(mDatas);
                gridviewAdapter.notifyDataSetChanged();

                // The broadcast also reaches this fragment's own receiver, which finds the same id
                // here and marks it again, so the state does not change.
                Intent intent = new Intent("action_update_gift_selecte_state");
                Bundle bundle = new Bundle();
                bundle.putParcelable("gift", item);
                intent.putExtras(bundle);
                IdolApplication.getContext().sendBroadcast(intent);
                itemChangeListener.onItemChange(item);
            }
        });

        gridviewAdapter = new BaseAdapterHelper<Gift>(IdolApplication.getContext(), mDatas, R.layout.list_item_gift) {
            @Override
            public void convert(final MyViewHolder helper, final Gift item, final int position) {
                setItemData(helper, item, position);
            }
        };
        mGridView.setAdapter(gridviewAdapter);
    }

    /**
     * Swaps in a new list and redraws; it needs the adapter, so call it only after onViewCreated.
     */
    public void updateView(ArrayList<Gift> datas) {
        this.mDatas = datas;
        gridviewAdapter.setmDatas(mDatas);
        gridviewAdapter.notifyDataSetChanged();
    }

    /**
     * Binds one grid cell in this order: a square of gift_panel_column_width pixels, the price
     * with a fixed suffix, the title, the image when its URL is non-empty, the combo marker, then
     * the selection styling.
     */
    private void setItemData(MyViewHolder helper, Gift item, int position) {

        int giftWidth = getResources().getDimensionPixelSize(R.dimen.gift_panel_column_width);

        RelativeLayout root = (RelativeLayout) helper.getView(R.id.root);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(giftWidth, giftWidth);
        root.setLayoutParams(params);
        helper.setText(R.id.tv_price, item.getValue() + "应援币");

        helper.setText(R.id.tv_name, item.getTitle());
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageView giftImg = (ImageView) helper.getView(R.id.iv_gift);
            PublicMethod.setGiftImg(IdolApplication.getContext(), giftImg, item.getImg(), false);
        }
        //连击提示
        int show = (item.getIs_gif() != 1 && lianji) ? View.VISIBLE : View.INVISIBLE;
        // Example: with lianji true and is_gif 0 the marker shows; with is_gif 1 or lianji false
        // it is hidden.
        helper.setVisibility(R.id.iv_lian, show);

        lineVisibleChange(helper, item.getIsSelect() == 1);
    }


    /**
     * A selected cell shows iv_selected and colors both texts with idol_comment_at_color; other
     * cells show the name in white and the price in idol_normal_color_textview.
     */
    private void lineVisibleChange(MyViewHolder helper, boolean isSelect) {
        int arroundColor = getResources().getColor(R.color.idol_comment_at_color);
        int whiteColor = getResources().getColor(R.color.white);
        int normolColor = getResources().getColor(R.color.idol_normal_color_textview);
        //选中
        int show = isSelect ? View.VISIBLE : View.INVISIBLE;
        helper.setVisibility(R.id.iv_selected, show);
        helper.setTextColor(R.id.tv_name, isSelect ? arroundColor : whiteColor);
        helper.setTextColor(R.id.tv_price, isSelect ? arroundColor : normolColor);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * An exception from unregistering is logged, not thrown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (receiver != null)
                IdolApplication.getContext().unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.LOG(TAG, "onDestroy异常：" + e.toString());
        }

    }

    public ItemChangeListener getItemChangeListener() {
        return itemChangeListener;
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    /**
     * Callback for a new gift selected by tapping this page's grid.
     */
    public interface ItemChangeListener {
        void onItemChange(Gift item);
    }

}
