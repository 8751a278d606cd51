/*
 * Binds one card pack into a grid tile and forwards taps on it. It shows the card count with a "次"
 * suffix, the current price, and the original price struck through. It picks the background and
 * text colours from the pack's selected flag, and it passes the pack to the caller's listener when
 * the tile root is clicked.
 */
package com.ixrivex.android.activity.main.pay.vip.guardian;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;

public class IdolGuardianMainPayDialogAdapterHelper {
    public interface ClickItemListener{
        void onItemClick(IdolGuardianPayItem item);
    }
    /**
     * Called by the adapter for every bind. The click listener is reattached each time, so it
     * always refers to the pack currently in this holder.
     */
    public  static void convert(final BaseViewHolder holder, final IdolGuardianPayItem item, final String platform,final ClickItemListener listener) {
        holder.setText(R.id.tv_num, item.getCard()+"次");
        holder.setText(R.id.tv_value, "¥"+item.getPrice());
        holder.setText(R.id.tv_value_ori, "¥"+item.getPrice_ori());

        TextView tv=holder.getView(R.id.tv_value_ori);
        // setFlags replaces every existing paint flag, leaving only strike-through and
        // anti-aliasing.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A selected pack gets the "on" drawable and white text; any other pack gets the normal
        // drawable with grey, accent and dark grey text.
        if(item!=null &&  item.isStatuson()) {
            IdolUtil.setBackgroundOfVersion(holder.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_on));
            ((TextView) holder.getView(R.id.tv_num)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.tv_value)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.tv_value_ori)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
        }else{
            IdolUtil.setBackgroundOfVersion(holder.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_normal));
            ((TextView) holder.getView(R.id.tv_num)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            ((TextView) holder.getView(R.id.tv_value)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.bg_guardian_on));
            ((TextView) holder.getView(R.id.tv_value_ori)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.dark_gray));
        }
        holder.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored; the dialog's listener updates the
                // selection and rebinds the grid.
                if(listener!=null){
                    listener.onItemClick(item);
                }
            }
        });


    }
}
