/*
 * Binds one row of the pendant follow list for MainFoundPendantNewAdapter, which passes in the
 * row's view holder and list item. convertcontentMainIdol reads the item's star and its stateOn
 * flag. It fills in the pendant title, the avatar and a check mark, and makes a tap on the row
 * root send an app-wide broadcast that carries the star. The three convertonline methods take the
 * same holder and item. All methods are static and keep no state between calls, so each bind works
 * only from its arguments.
 */
package com.ixrivex.android.activity.main.pendant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.MainFoundPendantNewAdapter;
import com.ixrivex.android.apis.bean.GetUserInfoPendantFollowListItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class MainFoundPendantNewAdapterHelper {
    public static void convertcontentMainIdol(final GetUserInfoPendantFollowListItem item, final MainFoundPendantNewAdapter adapter, final BaseViewHolder holder) {
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertcontentMainIdol ++++");
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertcontentMainIdol item++++" + item);
        // The star may be null, so each view step below checks it on its own. stateOn is read from
        // the item itself and applies even when no star is attached.
        final StarInfoListItem starInfoListItem = item.getStar();
        int stateOn = item.getStateOn();
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertcontentMainIdol starInfoListItem++++" + starInfoListItem);
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertcontentMainIdol stateOn++++" +stateOn);

        // rl_root_view
        holder.getView(R.id.rl_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("++++ MainFoundPendantNewAdapterHelper convertcontentMainIdol rl_root_view click starInfoListItem++++"+String.valueOf(starInfoListItem));
                Logs.i("++++ MainFoundPendantNewAdapterHelper convertcontentMainIdol rl_root_view click item++++"+String.valueOf(item));


                //刷新数据
                Intent intent = new Intent();
                // The listener is set again on every bind and captures this call's final star, so
                // a recycled holder sends the star of the row it now shows. The star goes out as a
                // Parcelable under the key starInfoListItem through the application context; a
                // null star is put as it is.
                intent.setAction("idol_main_found_pendant_associated_idol_update");
                Bundle bundle = new Bundle();
                bundle.putParcelable("starInfoListItem", starInfoListItem);
                intent.putExtras(bundle);
                IdolApplication.getContext().sendBroadcast(intent);
            }
        });


        //设置明星的挂件名字
        if(starInfoListItem!=null){
            // When there is no star, no pendant or no title, the title view becomes INVISIBLE
            // rather than GONE, so the row keeps its layout space.
            if(starInfoListItem.getUser_pendant()!=null&&starInfoListItem.getUser_pendant().getTitle()!=null){
                holder.setText(R.id.tv_username_idol,starInfoListItem.getUser_pendant().getTitle());
                holder.getView(R.id.tv_username_idol).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_username_idol).setVisibility(View.INVISIBLE);
            }

        }else{
            holder.getView(R.id.tv_username_idol).setVisibility(View.INVISIBLE);
        }

        //设置关注的数量
        if(starInfoListItem!=null&&starInfoListItem.getCare_num()>0){
            holder.setText(R.id.tv_idol_hit,""+starInfoListItem.getCare_num());
            holder.getView(R.id.tv_idol_hit).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.tv_idol_hit).setVisibility(View.GONE);
        }

        //设置用户的头像
        if (starInfoListItem != null && starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
            // Runs only when the logo string is non-null, not empty and not the text null in any
            // letter case, so for example NULL is skipped; otherwise this bind does not touch the
            // avatar view. The pendant is passed along with the logo, with false and 10 as fixed
            // arguments.
            IdolUserLogoview idolUserLogoview = holder.getView(R.id.idol_user_head);
            idolUserLogoview.initViewData(IdolApplication.getContext(), starInfoListItem.getLogo_img(), starInfoListItem.getUser_pendant(), false, 10);
        }

        //设置右边的小点点  判断当前的状态是改变过还是未被改变过  当前是选中的状态还是未选中的状态
        if(stateOn==1){
            // Only stateOn 1 shows the check mark; 0 and any other value, such as 2 or -1, leave
            // it INVISIBLE.
            holder.getView(R.id.imgv_userhead_pendant_check).setVisibility(View.VISIBLE);
        }else if(stateOn==0){
            holder.getView(R.id.imgv_userhead_pendant_check).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.imgv_userhead_pendant_check).setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Writes the item to the log and changes none of the holder's views; the two methods after it
     * do the same.
     */
    public static void convertonlineTitle(BaseViewHolder helper, GetUserInfoPendantFollowListItem item) {
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertonlineTitle ++++");
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertonlineTitle item++++" + item);
    }

    public static void convertonlineType(BaseViewHolder helper, GetUserInfoPendantFollowListItem item) {
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertonlineType ++++");
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertonlineType item++++" + item);
    }

    public static void convertonlineBottom(BaseViewHolder helper, GetUserInfoPendantFollowListItem item) {
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertonlineBottom ++++");
        Logs.i("++++ MainFoundPendantNewAdapterHelper convertonlineBottom item++++" + item);
    }
}
