/*
 * Shows a sectioned list of VIP privileges through the base section adapter, which calls
 * convertHead for header rows and convert for item rows. Header rows show only a title. Item rows
 * show a description, a detail text and a local icon, and they open a privilege detail screen
 * chosen by the row's position in the list when tapped.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.VipPrivilege;
import com.ixrivex.android.apis.bean.VipPrivilegeSection;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.List;

/**
 * Vip特权列表 Adapter
 */
public class VipPrivilegeAdapter extends BaseSectionQuickAdapter<VipPrivilegeSection, BaseViewHolder> {
    private int vipPath;

    /**
     * layoutResId inflates item rows and sectionHeadResId inflates header rows; the list of
     * sections goes straight to the base class.
     */
    public VipPrivilegeAdapter(int layoutResId, int sectionHeadResId, List<VipPrivilegeSection> data,int vipPath) {
        super(layoutResId, sectionHeadResId, data);
        this.vipPath = vipPath;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VipPrivilegeSection item) {
        // The section's header string becomes the title text.
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPrivilegeSection item) {
        // Read once at bind time and captured by the click listener. Because header rows count
        // toward this position, it only identifies the right privilege while the list keeps the
        // exact order and headers it had when the row was bound.
        int pos = helper.getLayoutPosition();
        // The application context is used for both image loading and navigation, not an activity
        // context.
        final Context context = IdolApplication.getContext();
        // For item rows the privilege object is held in t.
        VipPrivilege vipPrivilege = item.t;
        Logs.i("covert:" + vipPrivilege.toString());

        helper.setText(R.id.tv_describe, vipPrivilege.getPrivilege());
        helper.setText(R.id.tv_describe_detail, vipPrivilege.getPrivilegeDetail());

        // The icon is a local resource id and is loaded through GlideManager.
        GlideManager.loadLocalImg(IdolApplication.getContext(), vipPrivilege.getIconId(), (ImageView) helper.getView(R.id.iv_icon));

        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("点击pos = " + pos);
                // 按列表位置跳转到对应的特权详情页
                switch (pos) {
                    case 1:
                        JumpUtil.jumpToVipDetail(context,0);
                        break;
                    case 9:
                        JumpUtil.jumpToVipDetail(context,6);
                        break;
                    case 14:
                        JumpUtil.jumpToVipDetail(context,11);
                        break;
                    case 17:
                        JumpUtil.jumpToVipDetail(context,13);
                        break;
                    case 13:
                        JumpUtil.jumpToVipDetail(context,12);
                        break;
                    case 11:
                        JumpUtil.jumpToVipDetail(context,9);
                        break;
                    case 12:
                        JumpUtil.jumpToVipDetail(context,10);
                        break;
                    case 2:
                        JumpUtil.jumpToVipDetail(context,1);
                        break;
                    case 16:
                        JumpUtil.jumpToVipDetail(context,13);
                        break;
                    case 18:
                        JumpUtil.jumpToVipDetail(IdolApplication.getContext(),14);
                        break;
                    case 5:
                        JumpUtil.jumpToVipDetail(context,3);
                        break;
                    case 6:
                        JumpUtil.jumpToVipDetail(context, 4);
                        break;
                    case 8:
                        JumpUtil.jumpToVipDetail(context, 7);
                        break;
                    case 10:
                        JumpUtil.jumpToVipDetail(context, 8);
                        break;
                    case 3:
                        JumpUtil.jumpToVipDetail(context, 2);
                        break;
                    case 4:
                        JumpUtil.jumpToVipDetail(context, 5);
                        break;
                }
            }
        });
    }

}
