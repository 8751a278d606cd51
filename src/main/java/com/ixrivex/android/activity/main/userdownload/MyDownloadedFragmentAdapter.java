/*
 * Backs the list of finished downloads: each row shows one DownloadBeanVideo, in one of three
 * layouts picked by its video type, inside a SlideTouchView whose swipe-to-delete panel comes from
 * SlideBaseAdapter. The constructor reads the screen density once and turns two fixed dp heights
 * into pixels, and setVideoData later uses them to size the delete panel to the row it sits
 * behind. getView inflates or reuses a row, fills it through setVideoData and then calls
 * bindSlidePosition. Slide state is bound once per new view, but the position is bound again on
 * every call. Edit mode and the checkbox come from the isEditState and isChecked flags on each
 * item.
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
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.slide.SlideBaseAdapter;
import com.ixrivex.android.util.slide.SlideTouchView;

import java.util.ArrayList;

/**
 * 我的下载
 *  Adapter
 *
 */

public class MyDownloadedFragmentAdapter extends SlideBaseAdapter {
    private final static String TAG = "MyDownloadedFragmentAdapter";
    private MyDownloadedFragment myDownloadedFragment;
    /**
     * This is the same list object the fragment passes in, not a copy, so changes the caller makes
     * to it appear on the next redraw. It may become null through setmDatas; getCount and getItem
     * handle that, but getView needs it non-null.
     */
    private ArrayList<DownloadBeanVideo> mDatas = new ArrayList<DownloadBeanVideo>();


    private float density;
    private int deviceWidth;// 屏幕宽度
    private int deviceHeight;// 屏幕高度

    /**
     * Delete panel heights in pixels for library rows and short-video rows. They are computed once
     * in the constructor and never recomputed.
     */
    private int videoLibraryHeight;
    private int videoshortHeight;


    /**
     * Reads display metrics through the application context. Every size is worked out here, once,
     * for the adapter's whole lifetime.
     */
    public MyDownloadedFragmentAdapter(MyDownloadedFragment myDownloadedFragment, ArrayList<DownloadBeanVideo> mDatas) {
        super();
        this.myDownloadedFragment = myDownloadedFragment;
        this.mDatas = mDatas;

        WindowManager manager = (WindowManager) IdolApplication.getContext().getSystemService(Service.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        density = displayMetrics.density;

        deviceWidth = display.getWidth();// 屏幕宽度
        deviceHeight = display.getHeight();// 屏幕高度

        // Converts dp to px and truncates. At density 2.0, 161.5 gives 323 and 102.75 gives 205.5,
        // which is cast down to 205. At 3.0 they give 484 and 308.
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
        // A null list counts as empty, so the list draws no rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only a null list yields null; an out-of-range position still throws from ArrayList.get.
        return mDatas != null ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Rows are recycled. A view is inflated and its holder filled only when convertView is null;
     * otherwise the holder stored in the view's tag is reused. Data binding and bindSlidePosition
     * run on every call because a recycled view may now show a different position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Position must lie within mDatas, and mDatas must be non-null here.
        final DownloadBeanVideo item = mDatas.get(position);
        MyViewHolder holder = new MyViewHolder();

        if (convertView == null) {
            // Inflated with a null parent, so the ListView gives the row its own default layout
            // params instead of the root's XML ones.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_downloaded, null);

            holder.rootLinearLayout = (LinearLayout) convertView.findViewById(R.id.root);
            holder.mSlideTouchView = (SlideTouchView) convertView.findViewById(R.id.mSlideTouchView);
            holder.delTextViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_tv_del);
            holder.delTextView = (TextView) convertView.findViewById(R.id.tv_del);
            holder.selecteImageView = (ImageView) convertView.findViewById(R.id.iv_selecte);
            holder.videoLibraryRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_video_library);
            holder.videocoverLibraryRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_cover_video_library);
            holder.moviecoverVideoLibraryImageView = (ImageView) convertView.findViewById(R.id.iv_movie_cover_video_library);
            holder.typecoverVideoLibraryTextView = (TextView) convertView.findViewById(R.id.tv_type_cover_video_library);
            holder.movieTitleVideoLibraryTextView = (TextView) convertView.findViewById(R.id.tv_movie_title_video_library);
            holder.sizeVideoLibraryTextView = (TextView) convertView.findViewById(R.id.tv_size_video_library);
            holder.viewLineButtomVideoLibrary = convertView.findViewById(R.id.view_line_bottom_video_library);
            holder.videoShortLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_video_short);
            holder.viewLineTopVideoshort = convertView.findViewById(R.id.view_line_top_video_short);
            holder.rootViewVideoshortRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview_video_short);
            holder.videoPhotoVideoshortImageView = (ImageView) convertView.findViewById(R.id.imgv_video_photo_video_short);
            holder.tagVideoshortLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_tag_video_short);
            holder.idolNamevideoshortTextView = (TextView) convertView.findViewById(R.id.tv_idol_name_video_short);
            holder.videoshortLinearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout_video_short);
            holder.titleVideoshortTextView = (TextView) convertView.findViewById(R.id.tv_title_video_short);
            holder.textVideoshortTextView = (TextView) convertView.findViewById(R.id.tv_text_video_short);
            holder.sizeVideoshortTextView = (TextView) convertView.findViewById(R.id.tv_size_video_short);
            holder.viewLineBottomVideoshort = convertView.findViewById(R.id.view_line_bottom_video_short);
            holder.titleVideoShortRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_title_video_short);

            // The tag lets the else branch get this holder back when the view is recycled; without
            // it, the cast there would return null.
            convertView.setTag(holder);


            // 先绑定侧滑状态，只在新建convertView时绑定
            bindSlideState(holder.mSlideTouchView);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        //设置值
        setVideoData(holder, item, position);

        // 【重要】：在每个item 里面找到需要绑定position 的对象 并绑定view
        bindSlidePosition(holder.mSlideTouchView, position);
        return convertView;
    }


    /**
     * Works in two passes over video_type. The first pass picks which of the three row layouts is
     * visible and sizes the delete panel; the second fills that layout's contents. Type 0 is the
     * library row, 1 a title-only row and 2 a short-video row; any other value, or a null item,
     * hides all three. Each branch sets all three visibilities because a recycled view may still
     * show the previous row's layout.
     */
    private void setVideoData(MyViewHolder holder, final DownloadBeanVideo item, final int position) {

        Logger.LOG(TAG, ">>>>>>++++++" + "DownloadBeanVideo ==" + item);
        if (item != null && item.getVideo_type() == 0) {
            Logger.LOG(TAG, ">>>>>>++++++ " + "item.getVideo_type ==" + "DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_LIBRARY" + ">>>>>>");

            holder.videoLibraryRelativeLayout.setVisibility(View.VISIBLE);
            holder.videoShortLinearLayout.setVisibility(View.GONE);
            holder.titleVideoShortRelativeLayout.setVisibility(View.GONE);

            // The delete panel takes the library row's height, for example 323 px at density 2.0,
            // so the button behind the row lines up with it; the width wraps its text.
            ViewGroup.LayoutParams delViewGroupLayoutParams = holder.delTextViewLinearLayout.getLayoutParams();
            delViewGroupLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            delViewGroupLayoutParams.height = videoLibraryHeight;
            holder.delTextViewLinearLayout.setLayoutParams(delViewGroupLayoutParams);


        } else if (item != null && item.getVideo_type() == 1) {
            Logger.LOG(TAG, ">>>>>>++++++ " + "item.getVideo_type ==" + "DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_SHORT_TITLE" + ">>>>>>");

            holder.videoLibraryRelativeLayout.setVisibility(View.GONE);
            holder.videoShortLinearLayout.setVisibility(View.GONE);
            holder.titleVideoShortRelativeLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams delViewGroupLayoutParams = holder.delTextViewLinearLayout.getLayoutParams();
            // Zero width and height collapse the delete panel, so a title row shows no delete
            // button.
            delViewGroupLayoutParams.width = 0;
            delViewGroupLayoutParams.height = 0;
            holder.delTextViewLinearLayout.setLayoutParams(delViewGroupLayoutParams);

        } else if (item != null && item.getVideo_type() == 2) {
            Logger.LOG(TAG, ">>>>>>++++++ " + "item.getVideo_type ==" + "DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_SHORT" + ">>>>>>");

            holder.videoLibraryRelativeLayout.setVisibility(View.GONE);
            holder.videoShortLinearLayout.setVisibility(View.VISIBLE);
            holder.titleVideoShortRelativeLayout.setVisibility(View.GONE);

            ViewGroup.LayoutParams delViewGroupLayoutParams = holder.delTextViewLinearLayout.getLayoutParams();
            delViewGroupLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Short-video rows use the shorter panel height, for example 205 px at density 2.0.
            delViewGroupLayoutParams.height = videoshortHeight;
            holder.delTextViewLinearLayout.setLayoutParams(delViewGroupLayoutParams);
        } else {
            // An unknown type hides every layout and collapses the panel, leaving an empty row.
            Logger.LOG(TAG, ">>>>>>++++++ " + "item.getVideo_type error" + "++++++>>>>>>");
            holder.videoLibraryRelativeLayout.setVisibility(View.GONE);
            holder.videoShortLinearLayout.setVisibility(View.GONE);
            holder.titleVideoShortRelativeLayout.setVisibility(View.GONE);


            ViewGroup.LayoutParams delViewGroupLayoutParams = holder.delTextViewLinearLayout.getLayoutParams();
            delViewGroupLayoutParams.width = 0;
            delViewGroupLayoutParams.height = 0;
            holder.delTextViewLinearLayout.setLayoutParams(delViewGroupLayoutParams);
        }


        // Second pass: fills content only for the layout made visible above. Type 1 rows get
        // nothing here beyond the log line.
        if (item != null && item.getVideo_type() == 0) {
            Logger.LOG(TAG, ">>>>>>++++++++++++" + "item.getVideo_type ==" + "DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_LIBRARY" + ">>>>>>");

            GlideManager.loadCommonImg(IdolApplication.getContext(),
                    item.getBean_video_image(), holder.moviecoverVideoLibraryImageView);
            holder.movieTitleVideoLibraryTextView.setText(item.getBean_video_name());

            // These are the types setType labels as TV series, variety and anime. Their size line
            // starts with the entry count; for example, 3 entries in getDownloadBeanList with size
            // text 1.2G reads "3个视频  1.2G".
            if (item.getType() == 2
                    || item.getType() == 3
                    || item.getType() == 4) {
                holder.sizeVideoLibraryTextView.setText(item.getDownloadBeanList().size() + "个视频" + "  " + item.getBean_video_totalSize_str());
            }else{
                holder.sizeVideoLibraryTextView.setText(item.getBean_video_totalSize_str());
            }
            // The cover badge text and background come from the same type value.
            setType(holder.typecoverVideoLibraryTextView, item.getType());

        } else if (item != null && item.getVideo_type() == 1) {
            Logger.LOG(TAG, ">>>>>>++++++++++++" + "item.getVideo_type ==" + "DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_SHORT_TITLE" + ">>>>>>");

        } else if (item != null && item.getVideo_type() == 2) {
            Logger.LOG(TAG, ">>>>>>++++++++++++" + "item.getVideo_type ==" + "DownloadBeanVideo.DOWNLOAD_VIDEO_TYPE_SHORT" + ">>>>>>");

            // Short rows load the cover into their own image view, separate from the library
            // row's.
            GlideManager.loadCommonImg(IdolApplication.getContext(),
                    item.getBean_video_image(), holder.videoPhotoVideoshortImageView);


            holder.titleVideoshortTextView.setText(item.getBean_video_name());
            if (item.getType() == 2
                    || item.getType() == 3
                    || item.getType() == 4) {
                holder.sizeVideoshortTextView.setText(item.getBean_video_totalSize_str());
            }else{
                holder.sizeVideoshortTextView.setText(item.getBean_video_totalSize_str());
            }            if (item != null && item.getStarname() != null && !item.getStarname().equalsIgnoreCase("") && !item.getStarname().equalsIgnoreCase("null")) {
                // The star name shows only when it is non-null, non-empty and not the literal text
                // "null" in any case. Otherwise the view is set INVISIBLE, which keeps its space
                // so the row does not shift.
                holder.idolNamevideoshortTextView.setText(item.getStarname());
                holder.idolNamevideoshortTextView.setVisibility(View.VISIBLE);
            } else {
                holder.idolNamevideoshortTextView.setVisibility(View.INVISIBLE);
            }

        }


        ImageView selecteImageView = holder.selecteImageView;
        // Applies to every row type: the checkbox appears only in edit mode, and its image follows
        // isChecked.
        selecteImageView.setVisibility(item.isEditState() ? View.VISIBLE : View.GONE);
        //设置选择框的图片
        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(selecteImageView), !item.isChecked() ? R.drawable.ic_film_non_select : R.drawable.ic_film_selected);


        // A fresh listener is set on every bind so it captures the current item; it only logs.
        holder.rootLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++++++++" + "rootLinearLayout onClick " + "item======" + String.valueOf(item) + "");
            }
        });

    }

    /**
     * Maps the numeric content type to a Chinese label and a badge color. The color starts as the
     * program background and only types 1, 2 and 3 replace it, so type 4, type 5 and unknown
     * values keep it. Unknown values get the label 其他.
     */
    private void setType(TextView typeTextView, int type) {
        String typename = "电影";
        int colorid = IdolApplication.getContext().getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);

        switch (type) {
            case 1:
                typename = "电影";
                colorid = IdolApplication.getContext().getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_movie);
                break;
            case 2:
                typename = "电视剧";
                colorid = IdolApplication.getContext().getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                break;
            case 3:
                typename = "综艺";
                colorid = IdolApplication.getContext().getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                break;
            case 4:
                typename = "动漫";
                break;
            case 5:
                typename = "节目";
                break;
            default:
                typename = "其他";
                break;
        }
        typeTextView.setText(typename);
        typeTextView.setBackgroundColor(colorid);
    }


    /**
     * Caches a row's child views so findViewById runs only once per inflated view. It holds views
     * from all three layouts because one row view contains them all, and setVideoData toggles
     * which one shows.
     */
    class MyViewHolder {
        LinearLayout rootLinearLayout;
        SlideTouchView mSlideTouchView;
        LinearLayout delTextViewLinearLayout;
        TextView delTextView;
        //是否处于编辑状态
        ImageView selecteImageView;


        RelativeLayout videoLibraryRelativeLayout;
        //图库布局
        RelativeLayout videocoverLibraryRelativeLayout;
        ImageView moviecoverVideoLibraryImageView;
        TextView typecoverVideoLibraryTextView;
        TextView movieTitleVideoLibraryTextView;
        TextView sizeVideoLibraryTextView;
        View viewLineButtomVideoLibrary;

        LinearLayout videoShortLinearLayout;
        View viewLineTopVideoshort;
        RelativeLayout rootViewVideoshortRelativeLayout;
        ImageView videoPhotoVideoshortImageView;
        LinearLayout tagVideoshortLinearLayout;
        TextView idolNamevideoshortTextView;
        LinearLayout videoshortLinearLayout;
        TextView titleVideoshortTextView;
        TextView textVideoshortTextView;
        TextView sizeVideoshortTextView;
        View viewLineBottomVideoshort;

        RelativeLayout titleVideoShortRelativeLayout;

    }


    /**
     * Lists only the delete text view's id, returned as a new one-element array on each call.
     */
    @Override
    public int[] getBindOnClickViewsIds() {
        return new int[]{R.id.tv_del};
    }


}
