/*
 * Shows a VipArea's hot_activity items as a horizontal scrolling list of cards, each with a cover
 * image, a title and an optional tag. Each holder builds its layout manager and adapter once at
 * creation, and each bind passes the new list to that adapter through setData. When there is
 * nothing to show, the whole section is hidden, and tapping a card opens its web_url through the
 * transit activity.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.BannerItem;
import com.ixrivex.android.apis.bean.VipArea;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 热门抽奖活动
 */
public class HotDrawActViewBinder extends ItemViewBinder<VipArea, HotDrawActViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hot_draw_act, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VipArea item) {
        // hot_activity may be null; setData handles that by hiding the section.
        holder.setData(item.getHot_activity());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecycler;
        LinearLayout mLlroot;
        BaseQuickAdapter<BannerItem, BaseViewHolder> adapter;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecycler = itemView.findViewById(R.id.recycler);
            mLlroot = itemView.findViewById(R.id.ll_root);
            initRecycler();
        }


        private void initRecycler() {
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            // A horizontal LinearLayoutManager lays the cards out side by side in a single
            // scrolling row.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycler.setLayoutManager(manager);
            adapter = new BaseQuickAdapter<BannerItem, BaseViewHolder>(R.layout.recycle_item_hot_draw) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, final BannerItem item) {
                    // The left divider's visibility depends only on whether the card is in the
                    // first position, so the row has no leading divider logic elsewhere.
                    helper.setGone(R.id.line_left, helper.getLayoutPosition() == 0);
                    helper.setText(R.id.tv_title, item.getTitle());
                    GlideManager.loadCommonImg(itemView.getContext(),item.getImg_upload(), helper.getView(R.id.iv_cover));
                    // The tag view's visibility follows whether tag_str is empty, and the text is
                    // set in either case.
                    helper.setGone(R.id.tv_star_tag,!TextUtils.isEmpty(item.getTag_str()));
                    helper.setText(R.id.tv_star_tag,item.getTag_str());

                    helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cards with no web_url ignore taps, and with no network only a toast
                            // is shown, so Uri.parse only ever receives a non-empty url.
                            if (TextUtils.isEmpty(item.getWeb_url())) {
                                return;
                            }
                            if (!IdolUtil.checkNet(IdolApplication.getContext())) {
                                UIHelper.ToastMessage(IdolApplication.getContext(), "网络连接失败哦");
                                return;
                            }
                            JumpUtil.jump2TransitActivity(Uri.parse(item.getWeb_url()));
                        }
                    });
                }
            };

            mRecycler.setAdapter(adapter);
        }

        private void setData(List<BannerItem> data) {
            // It returns before setNewData, so the adapter keeps the previous items while the
            // section is hidden; they are replaced on the next non-empty bind.
            if (null == data || data.size() == 0) {
                mLlroot.setVisibility(View.GONE);
                return;
            }
            Logs.i("热门抽奖活动数据大小：" + data.size());

            mLlroot.setVisibility(View.VISIBLE);
            // setNewData replaces the adapter's list with this one; the explicit notify then
            // redraws every card.
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
    }
}
