/*
 * Feeds a vlayout delegate list with one deep-plan card per IdolNewsPlanItem, each showing a title
 * and a cover image. The layout helper supplied at construction places the cards in the combined
 * list. Tapping a card that has a web URL opens it through IdolUtil's ad jump and records two
 * analytics events tagged with the current star's id. The isEmpty flag hides every card's root
 * while items are still bound.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.IdolNewsPlanItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecoDeepPlanAdapter extends DelegateAdapter.Adapter {

    private LayoutInflater inflater;
    private LayoutHelper helper;
    /**
     * Used by reference; after setDatas or any change to the list, the owner must notify the
     * adapter so counts and bindings refresh.
     */
    private List<IdolNewsPlanItem> datas;
    public Context context;
    private Activity ac;
    public RecoDeepPlanAdapter(Context context, LayoutHelper layoutHelper,  List<IdolNewsPlanItem> data, Activity ac, StarInfoListItem mCurrentStar) {
        this.inflater = LayoutInflater.from(context);
        this.helper = layoutHelper;
        this.context=context;
        this.datas=data;
        this.ac=ac;
        this.mCurrentStar=mCurrentStar;

    }
    /**
     * When true, every bound row's root is GONE, so the section takes no space though getItemCount
     * is unchanged.
     */
    private boolean isEmpty;

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
    public List<IdolNewsPlanItem> getDatas() {
        return datas;
    }

    public void setDatas(List<IdolNewsPlanItem> datas) {
        this.datas = datas;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    /**
     * viewType is ignored; every position inflates the same deep-plan layout whatever
     * getItemViewType returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeepplanHolder deepplanHolder = new DeepplanHolder(inflater.inflate(R.layout.recycler_item_main_recommend_deepplan, parent, false));
        return deepplanHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeepplanHolder myViewHolder = (DeepplanHolder) holder;
        setDeepplanData(myViewHolder,position);
        // Set on every bind, so rows recycled before setEmpty changes pick up the new value the
        // next time they are bound.
        myViewHolder.mLlroot.setVisibility(isEmpty?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return datas==null?0:datas.size();
    }
    public class DeepplanHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLlroot;
        public TextView mTvTitle;
        public ImageView mIvCover;
        public DeepplanHolder(View v) {
            super(v);
            mLlroot=(LinearLayout) v.findViewById(R.id.ll_root);
            mTvTitle=(TextView) v.findViewById(R.id.tv_title);
            mIvCover=(ImageView) v.findViewById(R.id.iv_cover);
        }

    }
    private StarInfoListItem mCurrentStar;
    /**
     * Binds title and cover for the row, then replaces the root's click listener so a recycled
     * holder opens this item rather than the one it showed before.
     */
    private void setDeepplanData(DeepplanHolder deepplanHolder, int position) {
        final IdolNewsPlanItem item=datas.get(position);
        deepplanHolder.mTvTitle.setText(item.getTitle());
        GlideManager.loadCommonImg(context,item.getImg_url(),deepplanHolder.mIvCover);
        deepplanHolder.mLlroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a web URL get no navigation and no counting, so a tap does
                // nothing.
                if(item!=null&&!TextUtils.isEmpty(item.getWeb_url())){
                    IdolUtil.getInstance(context).adJump(ac,item.getWeb_url(),item.getAdv_id(),item.get_id());
                    // Counts the tap under "click_deep_scheme" keyed by the star id from the
                    // constructor, then sends the Umeng homepage-plan event.
                    PublicMethod.commonCount("click_deep_scheme", "starid", "" + mCurrentStar.getSid());
                    MobclickAgent.onEvent(context, "idol_homepage_plan");
                }

            }
        });
    }
    /**
     * Returns 0 for a null list, otherwise the item's own type value.
     */
    @Override
    public int getItemViewType(int position) {
        return datas==null?0:datas.get(position).getItemType();
    }


}
