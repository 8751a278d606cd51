/*
 * Backs the list of in-progress downloads, one DownloadBeanVideo per row, inside a SlideTouchView
 * with a swipe-to-delete panel from SlideBaseAdapter. getView inflates or reuses a row, then
 * setVideoData fills the title, size and selection box from the item's first DownloadBean. The
 * progress ring and state views are passed to MyDownloadingFragment.downloadState, which draws
 * them. A tap on the progress area calls the fragment's changeDownloadState unless the item is in
 * edit mode, so download control stays in the fragment and this adapter only routes events to it.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.app.Service;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.slide.SlideBaseAdapter;
import com.ixrivex.android.util.slide.SlideTouchView;
import com.ixrivex.android.util.view.RoundProgressBar;

import java.util.ArrayList;

/**
 * 我的下载
 * 正在下载,修改停止下载和继续下载的显示状态
 */

public class MyDownloadingFragmentAdapter extends SlideBaseAdapter {
    private final static String TAG = "MyDownloadingFragmentAdapter";

    /**
     * Required: setVideoData calls into this fragment on every bind and on every tap of the
     * progress area.
     */
    private MyDownloadingFragment myDownloadingFragment;

    /**
     * Same list object the fragment passed in, not a copy; getView needs it non-null.
     */
    private ArrayList<DownloadBeanVideo> mDatas = new ArrayList<DownloadBeanVideo>();

    private float density;
    private int deviceWidth;// 屏幕宽度
    private int deviceHeight;// 屏幕高度

    private int videoLibraryHeight;
    private int videoshortHeight;


    public MyDownloadingFragmentAdapter(MyDownloadingFragment myDownloadingFragment, ArrayList<DownloadBeanVideo> mDatas) {
        super();
        this.myDownloadingFragment = myDownloadingFragment;
        this.mDatas = mDatas;

        WindowManager manager = (WindowManager) IdolApplication.getContext().getSystemService(Service.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        density = displayMetrics.density;

        deviceWidth = display.getWidth();// 屏幕宽度
        deviceHeight = display.getHeight();// 屏幕高度

        videoLibraryHeight = (int) (density * 161.5);
        videoshortHeight = (int) (density * 102.75);

        Logger.LOG(TAG, ">>>>>>++++++" + "density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++" + "deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++" + "deviceHeight ==" + deviceHeight);
        Logger.LOG(TAG, ">>>>>>++++++" + "videoLibraryHeight ==" + videoLibraryHeight);
        Logger.LOG(TAG, ">>>>>>++++++" + "videoshortHeight ==" + videoshortHeight);

    }

    public ArrayList<DownloadBeanVideo> getmDatas() {
        return mDatas;
    }


    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
     * before the list redraws.
     */
    public void setmDatas(ArrayList<DownloadBeanVideo> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


    /**
     * Views are inflated and cached in a holder only for a new row. Every call binds the data and
     * slide position again, because recycled views move between positions.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DownloadBeanVideo downloadBeanVideo = mDatas.get(position);
        MyViewHolder holder = new MyViewHolder();

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_downloading, null);
            holder.rootLinearLayout = (LinearLayout) convertView.findViewById(R.id.root);
            holder.mSlideTouchView = (SlideTouchView) convertView.findViewById(R.id.mSlideTouchView);
            holder.delTextViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_tv_del);
            holder.delTextView = (TextView) convertView.findViewById(R.id.tv_del);
            holder.selecteImageView = (ImageView) convertView.findViewById(R.id.iv_selecte);
            holder.barRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bar);
            holder.processbar = (RoundProgressBar) convertView.findViewById(R.id.processbar);
            holder.downloadingstateImageView = (ImageView) convertView.findViewById(R.id.iv_downloading_state);
            holder.downloadingstateTextView = (TextView) convertView.findViewById(R.id.tv_downloading_state);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.sizeTextView = (TextView) convertView.findViewById(R.id.tv_size);


            convertView.setTag(holder);
            // 先绑定侧滑状态，只在新建convertView时绑定
            bindSlideState(holder.mSlideTouchView);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        //设置值
        setVideoData(holder, downloadBeanVideo, position);
        // 【重要】：在每个item 里面找到需要绑定position 的对象 并绑定view
        bindSlidePosition(holder.mSlideTouchView, position);
        return convertView;
    }


    /**
     * The progress container gets a new square of dp_progress_bar pixels on every bind, pinned to
     * the parent's right edge with a padding_10 right margin and centred vertically.
     */
    private void setVideoData(MyViewHolder holder, final DownloadBeanVideo downloadBeanVideo, final int position) {
        int peocessbarwidth = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_progress_bar);
        int peocessbarpadding = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);

        RelativeLayout.LayoutParams peocessbarLayoutParams = new RelativeLayout.LayoutParams
                (peocessbarwidth, peocessbarwidth);
        peocessbarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        peocessbarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        peocessbarLayoutParams.setMargins(0, 0, peocessbarpadding, 0);
        holder.barRelativeLayout.setLayoutParams(peocessbarLayoutParams);


        // Only the first DownloadBean is read, so the item's list must hold at least one entry;
        // the title, size and download state all come from it.
        DownloadBean bean = downloadBeanVideo.getDownloadBeanList().get(0);
        // Type 1 beans show the parent video's name; every other type shows the bean's own name.
        if (bean != null && bean.getType() == 1) {
            holder.titleTextView.setText(downloadBeanVideo.getBean_video_name());
        } else {
            holder.titleTextView.setText(bean.getBean_name());
        }

        // A total size of 0 hides the size text, so an unknown size is never shown as zero.
        if (bean.getBean_totalSize() == 0) {
            holder.sizeTextView.setVisibility(View.GONE);
        } else {
            holder.sizeTextView.setText(FileUtil.getInstance().formatFileSize(bean.getBean_totalSize(), 1000));// 存储量单位1000 = 1KB
            holder.sizeTextView.setVisibility(View.VISIBLE);
        }

        ImageView selecteImageView = holder.selecteImageView;
        // The checkbox appears only in edit mode, and its image follows isChecked.
        selecteImageView.setVisibility(downloadBeanVideo.isEditState() ? View.VISIBLE : View.GONE);
        //设置选择框的图片
        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(selecteImageView), !downloadBeanVideo.isChecked() ? R.drawable.ic_film_non_select : R.drawable.ic_film_selected);

        TextView downloadingstateTextView = holder.downloadingstateTextView;
        ImageView downloadingstateImageView = holder.downloadingstateImageView;
        RoundProgressBar processbar = holder.processbar;

        // The fragment, not the adapter, decides how the ring, state text and icon look; it also
        // gets the position and the item so it can tie them to this row.
        myDownloadingFragment.downloadState(processbar, bean, downloadingstateTextView, downloadingstateImageView, position, downloadBeanVideo);

        holder.rootLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++" + "rootLinearLayout onClick++++++" + ">>>>>>");
            }
        });

        // Taps are ignored in edit mode, so selecting rows cannot change a download's state.
        // Otherwise the fragment switches the state for this item and position.
        holder.barRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++" + "barRelativeLayout onClick++++++" + ">>>>>>");
                if (downloadBeanVideo != null && downloadBeanVideo.isEditState()) {
                    return;
                }
                myDownloadingFragment.changeDownloadState(downloadBeanVideo, position);
            }
        });

    }






    /**
     * Caches a row's child views so findViewById runs only once per inflated view.
     */
    class MyViewHolder {
        LinearLayout rootLinearLayout;
        SlideTouchView mSlideTouchView;
        LinearLayout delTextViewLinearLayout;
        TextView delTextView;
        //是否处于编辑状态
        ImageView selecteImageView;

        RelativeLayout barRelativeLayout;
        RoundProgressBar processbar;
        ImageView downloadingstateImageView;
        TextView downloadingstateTextView;
        TextView titleTextView;
        TextView sizeTextView;

    }


    /**
     * Lists only the delete text view's id, returned as a new one-element array on each call.
     */
    @Override
    public int[] getBindOnClickViewsIds() {
        return new int[]{R.id.tv_del};
    }


}
