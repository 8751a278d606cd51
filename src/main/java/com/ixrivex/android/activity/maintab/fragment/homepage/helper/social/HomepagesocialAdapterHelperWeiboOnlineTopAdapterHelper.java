/*
 * Static binders for the two row layouts of the member online strip. Each fills the avatar and the
 * online on/off indicator from a StarInfoListItem and sets a root click that logs the tap and
 * opens the online page under the combined star's sid. The single-row form also shows the status
 * message, and the multi form toggles a margin view from the item's line value.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class HomepagesocialAdapterHelperWeiboOnlineTopAdapterHelper {

    /**
     * Binds a type-0 row; memberStarItem may be null, and every read of it below is guarded.
     */
    public static void convertonline(BaseViewHolder holder, final StarInfoListItem totalStarItem, final StarInfoListItem memberStarItem) {
        Logs.i(">>>>>>++++memberStarItem =="+memberStarItem);
        // No load is issued when the logo is null or empty, so the ImageView keeps whatever it
        // showed before.
        if(memberStarItem!=null && memberStarItem.getLogo_img()!=null && !TextUtils.isEmpty(memberStarItem.getLogo_img())){
            GlideManager.loadCommonImg(IdolApplication.getContext(), memberStarItem.getLogo_img(), (ImageView)holder.getView(R.id.imgv_idol_head));
        }


        // Only status 1 counts as online; a null item, missing online data or any other status
        // shows the off indicator. Both views are set every time, and INVISIBLE keeps their space,
        // so the row layout does not shift.
        if(memberStarItem!=null && memberStarItem.getOnline() != null && memberStarItem.getOnline().getStatus() == 1){
            holder.getView(R.id.imgv_idol_weiboonline_status_on).setVisibility(View.VISIBLE);
            holder.getView(R.id.imgv_idol_weiboonline_status_off).setVisibility(View.INVISIBLE);
        }
        else{
            holder.getView(R.id.imgv_idol_weiboonline_status_on).setVisibility(View.INVISIBLE);
            holder.getView(R.id.imgv_idol_weiboonline_status_off).setVisibility(View.VISIBLE);
        }



        // The message view is collapsed with GONE when there is no text, so it takes no space in
        // the row.
        if(memberStarItem!=null && memberStarItem.getOnline() != null && memberStarItem.getOnline().getMsg()!=null && !TextUtils.isEmpty(memberStarItem.getOnline().getMsg())){
            holder.setText(R.id.tv_idol_status, memberStarItem.getOnline().getMsg());
            holder.getView(R.id.tv_idol_status).setVisibility(View.VISIBLE);
        }
        else{
            holder.getView(R.id.tv_idol_status).setVisibility(View.GONE);
        }

        // The listener captures both items, so a tap acts on the data bound here even though the
        // holder is reused later.
        holder.setOnClickListener(R.id.rl_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(memberStarItem!=null && memberStarItem.getOnline() != null)
                IdolUtilstatistical.getInstance().initUpsnsonlinerecordclick(memberStarItem,memberStarItem.getOnline().getStatus());
                if(totalStarItem!=null)
                JumpUtil.jump2WeiboOnlineAcwithsubstar(totalStarItem.getSid(),memberStarItem);
            }
        });



    }


    /**
     * Binds a type-1 row. It shows no status message, but it does toggle the margin view.
     */
    public static void convertonlineMulti(BaseViewHolder holder, final StarInfoListItem totalStarItem, final StarInfoListItem memberStarItem) {

        if(memberStarItem!=null && memberStarItem.getLogo_img()!=null && !TextUtils.isEmpty(memberStarItem.getLogo_img())){
            GlideManager.loadCommonImg(IdolApplication.getContext(), memberStarItem.getLogo_img(), (ImageView)holder.getView(R.id.imgv_idol_head));
        }

        if(memberStarItem!=null && memberStarItem.getOnline() != null && memberStarItem.getOnline().getStatus() == 1){
            holder.getView(R.id.imgv_idol_weiboonline_status_on).setVisibility(View.VISIBLE);
            holder.getView(R.id.imgv_idol_weiboonline_status_off).setVisibility(View.INVISIBLE);
        }
        else{
            holder.getView(R.id.imgv_idol_weiboonline_status_on).setVisibility(View.INVISIBLE);
            holder.getView(R.id.imgv_idol_weiboonline_status_off).setVisibility(View.VISIBLE);

        }


        if(memberStarItem.getLine() ==1){
            holder.getView(R.id.view_margin).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.view_margin).setVisibility(View.GONE);
        }



        holder.setOnClickListener(R.id.rl_root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(memberStarItem!=null && memberStarItem.getOnline() != null)
                IdolUtilstatistical.getInstance().initUpsnsonlinerecordclick(memberStarItem,memberStarItem.getOnline().getStatus());
                if(totalStarItem!=null)
                JumpUtil.jump2WeiboOnlineAcwithsubstar(totalStarItem.getSid(),memberStarItem);
            }
        });


    }
}
