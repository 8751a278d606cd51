/*
 * Fills one package cell of the grid: usage count, current price and struck-through original
 * price, with colors and background set by the item's selected flag. Clicks on the cell root are
 * passed back to the caller through ClickItemListener.
 */
package com.ixrivex.android.activity.main.pay.vip.resign;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;

public class IdolResignMainPayDialogAdapterHelper {
    static public void convert(BaseViewHolder helper, final IdolGetVipPowerItem item, String platform, final ClickItemListener listener) {
        // For example, days 10 and price "30" show as "10次" and "¥30".
        helper.setText(R.id.tv_num, item.getDays() + "次");
        helper.setText(R.id.tv_value, "¥" + item.getPrice());
        helper.setText(R.id.tv_value_ori, "¥" + item.getPrice_ori());
        TextView tvOri = helper.getView(R.id.tv_value_ori);
        // setFlags replaces the paint flags, leaving only strike-through and anti-aliasing.
        tvOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // Selected cells get the "on" background and white text; others get the normal background
        // with three separate text colors, so a recycled view is always fully reset.
        if (item != null && item.isStatuson()) {
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_on));
            TextView tvWeixin = helper.getView(R.id.tv_num);
            tvWeixin.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            TextView tvQQ = helper.getView(R.id.tv_value);
            tvQQ.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
            TextView tvOri1 = helper.getView(R.id.tv_value_ori);
            tvOri1.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.white));
        } else {
            IdolUtil.setBackgroundOfVersion(helper.getView(R.id.ll_root_view), IdolApplication.getContext().getResources().getDrawable(R.drawable.btn_guardian_paystatus_normal));
            TextView tvWeixin = helper.getView(R.id.tv_num);
            tvWeixin.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.bg_guardian_on));
            TextView tvQQ = helper.getView(R.id.tv_value);
            tvQQ.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_grey));
            TextView tvOri1 = helper.getView(R.id.tv_value_ori);
            tvOri1.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.dark_gray));
        }
        // The click listener is set again on every bind, so a recycled cell always reports the
        // item it currently shows.
        helper.getView(R.id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(item);
            }
        });
    }

    /**
     * Callback handing the tapped package to the dialog, which then recomputes the selection.
     */
    public interface ClickItemListener {
        void onItemClick(IdolGetVipPowerItem item);
    }
}
