/*
 * Binds one price-option cell: the day count, the current price and the struck-through original
 * price, with colours that depend on the item's statuson flag. It also attaches a click handler
 * that passes the bound item to a ClickItemListener. The dialog's adapter calls convert for every
 * cell it binds.
 */
package com.ixrivex.android.activity.main.pay.vip.live;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;

public class IdolLiveMainPayDialogAdapterHelper {

    public static void convert(final BaseViewHolder helper, final IdolGetVipPowerItem item, String type, final ClickItemListener listener) {
        // Days get a "天" suffix and both prices get a "¥" prefix.
        helper.setText(R.id.tv_num, item.getDays() + "天");
        helper.setText(R.id.tv_value, "¥" + item.getPrice());
        helper.setText(R.id.tv_value_ori, "¥" + item.getPrice_ori());

        TextView textviewPriceOri = helper.getView(R.id.tv_value_ori);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
        // original price always shows crossed out.
        textviewPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Both branches set the background and all three text colours. Holders are recycled, so a
        // cell reused from a selected item would otherwise keep its white text.
        if(null != item && item.isStatuson()){
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_on));
            ((TextView)helper.getView(R.id.tv_num)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            ((TextView)helper.getView(R.id.tv_value)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            ((TextView)helper.getView(R.id.tv_value_ori)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
        }else{
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_normal));
            ((TextView)helper.getView(R.id.tv_num)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.bg_guardian_on));
            ((TextView)helper.getView(R.id.tv_value)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            ((TextView)helper.getView(R.id.tv_value_ori)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.dark_gray));
        }

        // The listener is attached again on every bind, so a tap reports the item currently bound
        // to this holder rather than an earlier one.
        helper.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Receives the tapped item. The dialog uses it to change the selection and redraw the grid.
     */
    public interface ClickItemListener{
        void onItemClick(IdolGetVipPowerItem item);
    }

}
