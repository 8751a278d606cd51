/*
 * Adapts a list of DownloadBean items for a slide-to-delete list. getView inflates a row once per
 * recycled view, keeps its child views in a holder stored as the view tag, and fills the title and
 * selection icon from the bean at that position. Edit mode and checked state are read from each
 * bean, so a caller changes them on the beans and then redraws the list. The row's slide state and
 * the delete button's id are handed to SlideBaseAdapter.
 */
package com.ixrivex.android.activity.main.userdownload;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.slide.SlideBaseAdapter;
import com.ixrivex.android.util.slide.SlideTouchView;

import java.util.ArrayList;

public class DownloadedDetActivityAdapter extends SlideBaseAdapter{
	
	private static final String TAG = "DownloadedDetActivityAdapter";
	private DownloadedDetActivity downloadedDetActivity;
	/**
	 * Holds the list reference passed to the constructor or to setmDatas, so changes the caller
	 * makes to that list show up here after the list is redrawn.
	 */
	private ArrayList<DownloadBean> mDatas = new ArrayList<DownloadBean>();
	/**
	 * These three are set in the constructor and written to the log; nothing else in this class
	 * reads them.
	 */
	private float density ;
	private int deviceWidth ;
	private int deviceHeight;
	
	
	
	public DownloadedDetActivityAdapter(DownloadedDetActivity downloadedDetActivity, ArrayList<DownloadBean> mDatas) {
		super();
		this.downloadedDetActivity = downloadedDetActivity;
		this.mDatas = mDatas;
		
		
		WindowManager wm = (WindowManager) IdolApplication.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		
		// getMetrics has to fill the metrics before density is read. Width and height come from
		// the Display itself, in pixels.
		DisplayMetrics metric = new DisplayMetrics(); 
		display.getMetrics(metric); 
		this.deviceWidth = display.getWidth(); // 屏幕宽度（像素）
		this.deviceHeight = display.getHeight(); // 屏幕高度（像素）
		this.density = metric.density;  // 屏幕密度
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
	}
	
	
	
	public ArrayList<DownloadBean> getmDatas() {
		return mDatas;
	}



	/**
	 * Only swaps the reference; it does not redraw the list itself.
	 */
	public void setmDatas(ArrayList<DownloadBean> mDatas) {
		this.mDatas = mDatas;
	}



	@Override
	public int getCount() {
		// A null list gives a count of 0, so no rows are requested and getView's unchecked
		// mDatas.get is not reached.
		if(mDatas != null){
			return mDatas.size();
		}
		
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(mDatas != null){
			return mDatas.get(position);
		}
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadBean downloadBean = mDatas.get(position);
		MyViewHolder holder = new MyViewHolder();
		// Child views are looked up only when a row is first inflated and then cached in the tag.
		// bindSlideState is also called only here, so each row view's slide handling is set up
		// once.
		if(convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_downloaded_detail,null);
			holder.rootLinearLayout = (LinearLayout)convertView.findViewById(R.id.root);
			holder.mSlideTouchView = (SlideTouchView)convertView.findViewById(R.id.mSlideTouchView);
			holder.delTextViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_tv_del);
			holder.delTextView = (TextView)convertView.findViewById(R.id.tv_del);
			holder.selecteImageView = (ImageView)convertView.findViewById(R.id.iv_selecte);
			holder.titleTextView = (TextView)convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
			bindSlideState(holder.mSlideTouchView);
		}else{
			holder = (MyViewHolder)convertView.getTag();
		}
		
		// Data and slide position are bound again on every call, because a recycled row may last
		// have shown a different position.
		setVideoData(holder,downloadBean,position);
		bindSlidePosition(holder.mSlideTouchView, position);
		return convertView;
	}

	class MyViewHolder {
		LinearLayout rootLinearLayout;
		SlideTouchView mSlideTouchView;
		LinearLayout delTextViewLinearLayout;
		TextView delTextView;
		ImageView selecteImageView;
		TextView titleTextView;
	}
	
	private void setVideoData(MyViewHolder holder,DownloadBean downloadBeanVideo,final int position) {
		holder.titleTextView.setText(downloadBeanVideo.getBean_name());
		
		
		ImageView imageView = holder.selecteImageView;
		// The selection icon shows only in edit mode. The checked flag picks the selected or
		// unselected drawable, which is loaded through the application's image loader.
		int isShowSelecte = downloadBeanVideo.isEditState() ? View.VISIBLE : View.GONE;
		imageView.setVisibility(isShowSelecte);
		int imageDrawableId =  downloadBeanVideo.isChecked() ? R.drawable.ic_film_selected : R.drawable.ic_film_non_select;
		IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView),imageDrawableId);
		
		holder.rootLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootLinearLayout onClick>>>>>>");
			}
		});
	}


	@Override
	public int[] getBindOnClickViewsIds() {
		 // Reports the delete text's id to the base adapter, which binds clicks on that view
		 // inside each row.
		 return new int[]{R.id.tv_del};
	}

}
