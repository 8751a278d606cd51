/*
 * Shows one subscription detail as a single-row list. setData stores the detail, a time string and
 * the source screen, tags the detail with an item type code, and refreshes the list.
 * getItemViewType and both holder methods read that code back from the detail, so setData must run
 * before any binding. Codes 0 to 3 and 10 share the common layout, code 9 uses the web-view
 * layout, and any other code or a missing detail gets the empty layout. Binding also reports a
 * statistics event the first time a given detail object is bound.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.holder.SubscribeDetailCommonHolder;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.holder.SubscribeDetailEmptyHolder;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.holder.SubscribeDetailWebViewHolder;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.ViewUtil;

public class SubscribeDetailAdapter extends RecyclerView.Adapter {

    private IdolsubscribeDetail idolsubscribeDetail;
    private String sysTime;
    private int screenFrom;
    /**
     * Three square tiles across the screen: the screen width minus 30dp, divided by three. For
     * example, 1080px at density 3 gives (1080 - 90) / 3 = 330. photoHeight copies this value,
     * which works because it is declared after photoWidth.
     */
    private  int photoWidth  = (ViewUtil.getScreenSize()[0] - (int)(ViewUtil.getDensity() * 30f)) / 3;
    private  int photoHeight = photoWidth;

    public void setData(IdolsubscribeDetail idolsubscribeDetail,String sysTime,int screenFrom){
        this.idolsubscribeDetail = idolsubscribeDetail;
        this.sysTime = sysTime;
        this.screenFrom = screenFrom;
        setItemType();
        notifyDataSetChanged();
    }

    /**
     * The checks run in priority order and the first match wins, so jump type 2 gives code 9 even
     * when the detail has images or a video. A detail with three images and a video id gets 3, not
     * 2. If no branch matches, for example the text is null and there is no media, the code
     * already stored on the detail is left as it was.
     */
    private void setItemType(){
        if(idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2){
            idolsubscribeDetail.setItemsubscribeType(9);
        }else if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0]!= null && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())) {
            idolsubscribeDetail.setItemsubscribeType(10);
        }else if(idolsubscribeDetail != null && idolsubscribeDetail.getVideo() != null && !StringUtil.stringIsEmpty(idolsubscribeDetail.getVideo().get_id())) {//文章带视频
            idolsubscribeDetail.setItemsubscribeType(3);
        }else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length > 1) {//多图
            idolsubscribeDetail.setItemsubscribeType(2);
        }else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null && idolsubscribeDetail.getImages().length == 1) {//单图
            idolsubscribeDetail.setItemsubscribeType(1);
        }else if(idolsubscribeDetail != null && idolsubscribeDetail.getText() != null) {//文本
            idolsubscribeDetail.setItemsubscribeType(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored. The code is read straight from the detail, which is
        // the same value getItemViewType returned, because there is only ever one row.
        if(idolsubscribeDetail != null){
            switch (idolsubscribeDetail.getItemsubscribeType()){
                case 0://文本
                    View item_subscribe_detail_common0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detail_common, null);
                    return new SubscribeDetailCommonHolder(item_subscribe_detail_common0);
                case 1://单图
                    View item_subscribe_detail_common1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detail_common, null);
                    return new SubscribeDetailCommonHolder(item_subscribe_detail_common1);
                case 2://多图
                    View item_subscribe_detail_common2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detail_common, null);
                    return new SubscribeDetailCommonHolder(item_subscribe_detail_common2);
                case 3://视频
                    View item_subscribe_detail_common3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detail_common, null);
                    return new SubscribeDetailCommonHolder(item_subscribe_detail_common3);
                case 9://webview
                    View item_subscribe_detail_webview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detail_webview, null);
                    return new SubscribeDetailWebViewHolder(item_subscribe_detail_webview);
                case 10:
                    View item_subscribe_detail_common4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detail_common, null);
                    return new SubscribeDetailCommonHolder(item_subscribe_detail_common4);
                // Any code that setItemType never assigns falls through to the empty holder. This
                // is the only place here that inflates against the parent with attachToRoot false.
                default:
                    return new SubscribeDetailEmptyHolder(LayoutInflater.from(parent.getContext()).inflate(com.ixrivex.android.R.layout.item_empty_view, parent, false));
            }
        }
        // A null detail gives the empty holder, matching the -1 that getItemViewType returns for
        // this case.
        return new SubscribeDetailEmptyHolder(LayoutInflater.from(parent.getContext()).inflate(com.ixrivex.android.R.layout.item_empty_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(idolsubscribeDetail == null)
            return;
        // State 0 means the detail has not been reported yet. The flag is set before reporting, so
        // rebinding the same object never reports twice. A freshly loaded detail object arrives
        // with its own state and is reported again.
        if(idolsubscribeDetail.getFeedLogstate() == 0){
            idolsubscribeDetail.setFeedLogstate(1);
            IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 4);
        }
        // Each cast relies on onCreateViewHolder having built the holder for the same code. Codes
        // outside this switch bind nothing, which leaves the empty holder as it is.
        switch (idolsubscribeDetail.getItemsubscribeType()){
            case 0://文本
                ((SubscribeDetailCommonHolder)holder).setData(idolsubscribeDetail, photoWidth, photoHeight, sysTime, 4);
                break;
            case 1://单图
                ((SubscribeDetailCommonHolder)holder).setData(idolsubscribeDetail, photoWidth, photoHeight, sysTime, 4);
                break;
            case 2://多图
                ((SubscribeDetailCommonHolder)holder).setData(idolsubscribeDetail, photoWidth, photoHeight, sysTime, 4);
                break;
            case 3: //视频
                ((SubscribeDetailCommonHolder)holder).setData(idolsubscribeDetail, photoWidth, photoHeight, sysTime, 4);
                break;
            case 9: //webview
                ((SubscribeDetailWebViewHolder)holder).setData(idolsubscribeDetail, sysTime, screenFrom);
                break;
            case 10:
                ((SubscribeDetailCommonHolder)holder).setData(idolsubscribeDetail, photoWidth, photoHeight, sysTime, 4);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(idolsubscribeDetail != null)
            return idolsubscribeDetail.getItemsubscribeType();
        // -1 is the view type used while no detail has been set.
        return -1;
    }

    @Override
    public int getItemCount() {
        // Always one row, even before setData. That row is then the empty holder.
        return 1;
    }

}
