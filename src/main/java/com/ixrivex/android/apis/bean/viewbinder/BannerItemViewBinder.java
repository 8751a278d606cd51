/*
 * Shows a VipArea's lunbotu list as an auto-playing image carousel with a caption line for the
 * current page. Each holder configures its Banner once at creation: image loader, style and
 * animation, start, then click and page listeners. On each bind, setRankScroll wraps every
 * BannerItem in a BannerEntity and refills the holder's banners list in place before handing it to
 * the banner. The image loader, the page listener and the click handler all read that one list by
 * position, so it has to hold the items currently on screen.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.BannerItem;
import com.ixrivex.android.apis.bean.VipArea;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.GlideImageLoader;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.banner.Banner;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.entity.BannerEntity;
import com.ixrivex.android.util.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 轮播图
 */
public class BannerItemViewBinder extends ItemViewBinder<VipArea, BannerItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_banner_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VipArea item) {
        // The lunbotu list may be null; setRankScroll treats null the same as an empty list and
        // hides the carousel.
        final List<BannerItem> bannerItems = item.getLunbotu();
        holder.setRankScroll(bannerItems);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private Banner             banner;
        private TextView           mTvTitle;
        private TextView           mTvTag;
        /**
         * This same list instance is handed to the banner in init and is only ever cleared and
         * refilled, never replaced, so every callback that indexes it by position reads the
         * current items.
         */
        private List<BannerEntity> banners = new ArrayList<>();

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            // init runs once per holder, so the loader, the settings, start() and the listeners
            // are not set up again on each bind.
            init(itemView.getContext());
        }

        private void init(final Context context) {
            //Glide 加载图片

            banner.setImageLoader(new GlideImageLoader(new GlideImageLoader.DisplayCallback() {
                @Override
                public void displayView(int position, ImageView imageView) {
                    // The cast holds because setRankScroll only ever stores BannerItem objects as
                    // entity data.
                    BannerItem bannerItem = (BannerItem) banners.get(position).data;
                    GlideManager.loadCommonImg(context,bannerItem.getImg_upload(), imageView);
                }
            }));

            //设置图片集合
            banner.setBanners(banners);
            banner.setShowAd(false);
            banner.setIndicatorGravity(Gravity.RIGHT);
            banner.setBannerStyle(4);
            banner.setDelayTime(5000);
            banner.setBannerAnimation(Transformer.Default);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // The listeners are attached only after start(), following the rule in the comment
            // above that start is called once all setup is done.
            addListener();
        }
        private void addListener(){
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position, View view) {
                    handleBannerClick(position);
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Updates the caption for the newly shown page; the tag view is GONE when the
                    // tag is null or empty, for example "", and VISIBLE for any non-empty text.
                    BannerItem bannerItem = (BannerItem) banners.get(position).data;
                    mTvTitle.setText(bannerItem.getTitle());
                    mTvTag.setVisibility(TextUtils.isEmpty(bannerItem.getTag()) ? View.GONE : View.VISIBLE);
                    mTvTag.setText(bannerItem.getTag());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * Opens the item's web_url through the transit activity; items with an empty url do
         * nothing, and when there is no network only a toast is shown.
         */
        private void handleBannerClick(int position) {
            if (banners == null) {
                return;
            }
            // The position comes from the banner and is used directly as an index into the list,
            // so it has to be within the list's current size.
            final BannerEntity entity = banners.get(position);
            if (entity != null && entity.data != null && entity.data instanceof BannerItem) {
                BannerItem bannerItem = (BannerItem) entity.data;
                if (!TextUtils.isEmpty(bannerItem.getWeb_url())) {
                    // The network is checked only for items that have a url, so a tap on an item
                    // with no link shows no toast even when offline.
                    if (!IdolUtil.checkNet(IdolApplication.getContext())) {
                        UIHelper.ToastMessage(IdolApplication.getContext(), "网络连接失败哦");
                        return;
                    }
                    JumpUtil.jump2TransitActivity(Uri.parse(bannerItem.getWeb_url()));
                }
            }
        }

        /**
         * Rebuilds the carousel from the given items; null or an empty list ends up with an empty
         * carousel that is hidden.
         */
        public void setRankScroll(List<BannerItem> data) {
            List<BannerEntity> banners = new ArrayList<>();
            if (null != data) {
                for (BannerItem bannerItem : data) {
                    banners.add(new BannerEntity(bannerItem, ""));
                }
            }
            // Clearing and adding into the existing list keeps the reference shared with the
            // banner and with the callbacks set up in init.
            this.banners.clear();
            this.banners.addAll(banners);
            // Both branches pass the list to update(); only the visibility differs, so the banner
            // never keeps pages from an earlier bind.
            if (!banners.isEmpty()) {
                banner.update(banners);
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.update(banners);
                banner.setVisibility(View.GONE);
            }
        }
    }
}
