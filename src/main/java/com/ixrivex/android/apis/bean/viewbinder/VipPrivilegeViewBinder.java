/*
 * Shows a fixed grid of four VIP privileges in a nested RecyclerView, plus a more label that opens
 * the VIP center. All setup happens once per holder in the constructor: initRecycler builds the
 * grid and a BaseQuickAdapter, then initData fills it with four hard-coded entries. The
 * VipPrivilege passed to onBindViewHolder therefore does not change what is shown. Tapping a
 * privilege maps its title to a level number and opens the VIP center with that level.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.VipPrivilege;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class VipPrivilegeViewBinder extends ItemViewBinder<VipPrivilege, VipPrivilegeViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, VipPrivilege vipPrivilege) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecycler;
        TextView mTvMore;

        BaseQuickAdapter<VipPrivilege, BaseViewHolder> adapter;
        /**
         * This value goes as the span count to both the GridLayoutManager and the spacing
         * decoration, so their column counts agree and the four entries fill one row of four
         * columns.
         */
        public static int ROW_COUNT = 4;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.recycler);
            mRecycler = itemView.findViewById(R.id.recycler);
            mTvMore = itemView.findViewById(R.id.tv_more);
            mTvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump2VipCenter();
                }
            });
            // initRecycler must run first because it creates adapter, which initData then fills;
            // in the other order initData would dereference a null adapter.
            initRecycler();
            initData();
        }

        private void initData() {
            List<VipPrivilege> list = new ArrayList<>();
            list.add(createItem(R.drawable.ic_vip_good_resign, "补签卡"));
            list.add(createItem(R.drawable.ic_vip_hd, "高清直播"));
            list.add(createItem(R.drawable.idol_vip_detail_pendant_logo, "专属挂件"));
            list.add(createItem(R.drawable.ic_vip_guard_times, "守护次数"));
            // setNewData replaces the adapter's list with these four entries in the order they
            // were added.
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }


        private void initRecycler() {
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(),ROW_COUNT);
            // The dimension resource is resolved to whole pixels for the device's density, because
            // the decoration takes a pixel gap.
            int space = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);

            mRecycler.addItemDecoration(new GridSpacingItemDecoration(ROW_COUNT,space, false));
            mRecycler.setLayoutManager(manager);
            adapter = new BaseQuickAdapter<VipPrivilege, BaseViewHolder>(R.layout.recycler_item_vip_goods) {
                @Override
                protected void convert(BaseViewHolder helper, final VipPrivilege item) {
                    helper.setImageResource(R.id.iv_icon, item.getIconId());
                    helper.setText(R.id.tv_title, item.getPrivilege());
                    helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The mapping matches on the displayed title string, so an entry
                            // renamed in initData without updating these cases falls to the
                            // default of 5. Current mapping: 专属挂件 to 3, 高清直播 to 2, 补签卡 to 5, 守护次数
                            // to 4.
                            int level = 3;
                            switch (item.getPrivilege()) {
                                case "专属挂件":
                                    level = 3;
                                    break;
                                case "高清直播":
                                    level = 2;
                                    break;
                                case "补签卡":
                                    level = 5;
                                    break;
                                case "守护次数":
                                    level = 4;
                                    break;
                                default:
                                    level = 5;
                                    break;

                            }
                            JumpUtil.jump2VipCenter(level);
                        }
                    });
                }
            };
            mRecycler.setAdapter(adapter);
        }


        /**
         * Builds one entry from a drawable resource id and a title; the title is also the key that
         * the click switch matches on.
         */
        private VipPrivilege createItem(int iconId, String privilege) {
            VipPrivilege item = new VipPrivilege();
            item.setIconId(iconId);
            item.setPrivilege(privilege);
            return item;
        }
    }
}
