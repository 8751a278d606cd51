/*
 * Binds one plan cell. It writes the day count, the price and the struck-through original price,
 * then picks the background and text colours from the item's selected flag. A tap on the cell is
 * routed back through ClickItemListener. The helper holds no state, and the caller decides what a
 * selection means.
 */
package com.ixrivex.android.activity.main.pay.vip.freead;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;

public class IdolFreeAdMainPayDialogAdapterHelper {

    public static void convert(final BaseViewHolder helper, final IdolGetVipPowerItem item, String paytype, final ClickItemListener listener) {

        // Appends a day-count suffix to the number of days.
        helper.setText(R.id.tv_num, item.getDays() + "天");
        helper.setText(R.id.tv_value, "¥" + item.getPrice());
        helper.setText(R.id.tv_value_ori, "¥" + item.getPrice_ori());
        ((TextView)helper.getView(R.id.tv_value_ori)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A selected item gets the "on" background and white text; any other item gets the normal
        // background and three different colours.
        if(item != null && item.isStatuson()) {
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_on));
            ((TextView)helper.getView(R.id.tv_num)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            ((TextView)helper.getView(R.id.tv_value)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            ((TextView)helper.getView(R.id.tv_value_ori)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
        } else {
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_normal));
            ((TextView)helper.getView(R.id.tv_num)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.bg_guardian_on));
            ((TextView)helper.getView(R.id.tv_value)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            ((TextView)helper.getView(R.id.tv_value_ori)).setTextColor(IdolApplication.getContext().getResources().getColor(R.color.dark_gray));
        }

        // The listener is set again on each bind, so a recycled view reports the item it currently
        // shows, not the one it showed before.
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
     * Callback through which a tapped cell hands its item to the caller.
     */
    public interface ClickItemListener {
        void onItemClick(IdolGetVipPowerItem item);
    }
}
