/*
 * Feeds subscription feed entries into a vlayout section, choosing one of five row layouts from
 * each IdolsubscribeDetail's item type. The filling of each row is delegated to the matching
 * static HomepagesubscribeDetailAdapterHelper class. The constructor measures the display once to
 * size the square cells handed to the multi-photo helpers. After binding a row, the adapter
 * records a feed statistic for that entry and flips its feed log state from 0 to 1, so later
 * rebinds of the same object skip the report.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.util.IdolUtilstatistical;

import java.util.List;

public class RecoSubscribeAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper helper;
    private LayoutInflater inflater;

    /**
     * Entries are bound by position and are also modified during binding, because their feed log
     * state is written there.
     */
    private List<IdolsubscribeDetail> datas;
    public Context context=null;
    private boolean isEmpty;
    private String systime;

    private float density;//密度
    private int deviceWidth ;
    private int deviceHeight ;
    /**
     * Square cell size for the multi-photo grids: a third of the display width after 30dp of total
     * spacing. Example: a 1080px display at density 3 gives (1080 - 90) / 3 = 330px per side.
     */
    private int photoWidth ;
    private int photoHeight ;
    /**
     * Passed through, alongside context, to every helper's convert call.
     */
    private Activity activity;

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public List<IdolsubscribeDetail> getDatas() {
        return datas;
    }

    public void setDatas(List<IdolsubscribeDetail> datas) {
        this.datas = datas;
    }

    public RecoSubscribeAdapter(Context context, LayoutHelper layoutHelper, List<IdolsubscribeDetail> datas, Activity activity, String systime) {
        inflater = LayoutInflater.from(context);
        helper = layoutHelper;
        this.context = context;
        this.datas = datas;
        this.activity = activity;
        this.systime = systime;

        // The cell size is based on the whole default display width, not on the RecyclerView's
        // measured width.
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        photoWidth = (deviceWidth - (int)(density * 30f))/3;
        photoHeight = photoWidth;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Item type codes map to layouts: 5 text, 6 single photo, 7 multiple photos, 8 video, 11
        // multiple photos mixed with video.
        if (viewType == 5) {
            //文本
            view = inflater.inflate(R.layout.main_fragment_main_subscribe_text_item, parent, false);
            return new TextHolder(view);
        } else if (viewType == 6) {
            //1图
            view = inflater.inflate(R.layout.main_fragment_main_subscribe_photo_item, parent, false);
            return new PhotoHolder(view);
        }else if (viewType == 7) {
            //多图
            view = inflater.inflate(R.layout.main_fragment_main_subscribe_photo_multi_item, parent, false);
            return new PhotoMuiltyHolder(view);
        }else if (viewType == 8) {
            //视频
            view = inflater.inflate(R.layout.main_fragment_main_subscribe_video_item, parent, false);
            return new VideoHolder(view);
        }else if (viewType == 11) {
            //多图混合视频
            view = inflater.inflate(R.layout.main_fragment_main_subscribe_photo_multi_mix_video_item, parent, false);
            return new PhotoMuiltyMixVideoHolder(view);
        }
        // Other item types get no holder, so datas should carry only the five codes above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Each branch passes its helper the context, the activity, the fixed 7 and the two fixed
        // flags, the cast holder, the entry, systime and isEmpty.
        if (holder instanceof TextHolder) {
            //文本
            HomepagesubscribeDetailAdapterHelperText.convert(context, activity, 7, true, false, (RecoSubscribeAdapter.TextHolder) holder, datas.get(position), systime, isEmpty);
            // A feed log state of 0 means the entry has not been reported. Setting it to 1 before
            // the statistic call means a later rebind of the same object skips the report; the
            // source value 7 matches the one given to convert.
            if (datas.get(position) != null && datas.get(position).getFeedLogstate() == 0) {
                IdolsubscribeDetail idolsubscribeDetail = datas.get(position);
                idolsubscribeDetail.setFeedLogstate(1);
                IdolUtilstatistical.getInstance();
                IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 7);
            }
        }else if (holder instanceof PhotoHolder) {
            //1图
            HomepagesubscribeDetailAdapterHelperPhoto.convert(context, activity, 7, true, false, (RecoSubscribeAdapter.PhotoHolder) holder, datas.get(position), systime, isEmpty);
            // Same one-time statistic as the text branch.
            if (datas.get(position) != null && datas.get(position).getFeedLogstate() == 0) {
                IdolsubscribeDetail idolsubscribeDetail = datas.get(position);
                idolsubscribeDetail.setFeedLogstate(1);
                IdolUtilstatistical.getInstance();
                IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 7);
            }
        }else if (holder instanceof PhotoMuiltyHolder) {
            //多图
            HomepagesubscribeDetailAdapterHelperPhotoMulti.convert(context, activity, 7, true, false, photoWidth, photoHeight, (RecoSubscribeAdapter.PhotoMuiltyHolder) holder, datas.get(position), systime, isEmpty);
            if (datas.get(position) != null && datas.get(position).getFeedLogstate() == 0) {
                IdolsubscribeDetail idolsubscribeDetail = datas.get(position);
                idolsubscribeDetail.setFeedLogstate(1);
                IdolUtilstatistical.getInstance();
                IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 7);
            }
        }else if (holder instanceof VideoHolder) {
            //视频
            HomepagesubscribeDetailAdapterHelperVideo.convert(context, activity, 7, true, false, (RecoSubscribeAdapter.VideoHolder) holder, datas.get(position), systime, isEmpty);
            if (datas.get(position) != null && datas.get(position).getFeedLogstate() == 0) {
                IdolsubscribeDetail idolsubscribeDetail = datas.get(position);
                idolsubscribeDetail.setFeedLogstate(1);
                IdolUtilstatistical.getInstance();
                IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 7);
            }
        }else if (holder instanceof PhotoMuiltyMixVideoHolder) {
            //多图视频混排
            HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.convert(context, activity, 7, true, false, photoWidth, photoHeight, (RecoSubscribeAdapter.PhotoMuiltyMixVideoHolder) holder, datas.get(position), systime, isEmpty);
            if (datas.get(position) != null && datas.get(position).getFeedLogstate() == 0) {
                IdolsubscribeDetail idolsubscribeDetail = datas.get(position);
                idolsubscribeDetail.setFeedLogstate(1);
                IdolUtilstatistical.getInstance();
                IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 7);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getItemType is called directly on each entry, so the entry must be non-null. The
        // returned code must be one that onCreateViewHolder handles.
        return datas == null ? 0 : datas.get(position).getItemType();
    }


    /**
     * The five holder classes are empty BaseViewHolder subclasses; their distinct types let
     * onBindViewHolder route each row to the right helper with instanceof.
     */
    public class TextHolder extends BaseViewHolder {
        public TextHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoHolder extends BaseViewHolder {
        public PhotoHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoMuiltyHolder extends BaseViewHolder {
        public PhotoMuiltyHolder(View itemView) {
            super(itemView);
        }
    }

    public class VideoHolder extends BaseViewHolder {
        public VideoHolder(View itemView) {
            super(itemView);
        }
    }

    public class PhotoMuiltyMixVideoHolder extends BaseViewHolder {
        public PhotoMuiltyMixVideoHolder(View itemView) {
            super(itemView);
        }
    }
}
