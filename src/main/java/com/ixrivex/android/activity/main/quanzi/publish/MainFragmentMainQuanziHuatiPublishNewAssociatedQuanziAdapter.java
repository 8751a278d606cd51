/*
 * Feeds a list view of QuanziNew entries, each row showing an image and a title that the user taps
 * to choose an associated circle. getView binds rows through a view holder cached in each row's
 * tag. Images go through the shared ImageManager, and the busy flag the caller sets with setBusy
 * is passed to every load. Tapping an unlocked entry sends one broadcast carrying the chosen
 * QuanziNew and then a second asking the hosting screen to finish; tapping a locked entry only
 * shows a toast. The list is held by reference and can be swapped with
 * setQuanziNewFollowArrayList.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter extends BaseAdapter {

	
	
	private static final String TAG ="MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter";
	
	/**
	 * Backing list. The constructor replaces this empty default with the caller's list itself,
	 * which may be null; every reader checks for that except getView.
	 */
	private ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
	private ArrayList<QuanziNew> quanziNewFollowArrayListTemp = new ArrayList<QuanziNew>();
	

	/**
	 * Handler tied to this adapter; each message it handles is forwarded to doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);
	private RestHttpUtil restHttpUtil;
	private Context context;
	
	private float density;  
    private int deviceWidth;
    private int deviceHeight;
    private String sysTime;

    private boolean isBusy;
	private ImageManager imageManager; 
	

    
  
    
	/**
	 * Keeps the caller's list itself rather than a copy, so later edits to it show up once
	 * notifyDataSetChanged is called. Also fetches the shared image loader and REST helper, and
	 * reads the default display's metrics, which are only logged here.
	 */
	public MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter(Context context,
			ArrayList<QuanziNew> quanziNewFollowArrayList) {
		super();
		this.context = context;
		this.quanziNewFollowArrayList = quanziNewFollowArrayList;
		
		imageManager = IdolApplication.getImageLoader(); 
		restHttpUtil = RestHttpUtil.getInstance(context);

	
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      	Display display = wm.getDefaultDisplay();  
          
          
        DisplayMetrics metrics = new DisplayMetrics();  
        display.getMetrics(metrics);
        this.density = metrics.density;
      	
     	this.deviceWidth=display.getWidth();
     	this.deviceHeight=display.getHeight();
     	
     	Logger.LOG(TAG, ">>>>>++++++density =="+density);
     	Logger.LOG(TAG, ">>>>>++++++deviceWidth =="+deviceWidth);
     	Logger.LOG(TAG, ">>>>>++++++deviceHeight =="+deviceHeight);
     	
		
	}
	public String getSysTime() {
		return sysTime;
	}
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	
	/**
	 * Read in getView and handed to the loader's load call for each row's image.
	 */
	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public ArrayList<QuanziNew> getQuanziNewFollowArrayList() {
		return quanziNewFollowArrayList;
	}
	public void setQuanziNewFollowArrayList(
			ArrayList<QuanziNew> quanziNewFollowArrayList) {
		this.quanziNewFollowArrayList = quanziNewFollowArrayList;
	}
    
    /**
     * handleMessage receives the adapter given at construction as reference and passes msg on to
     * its doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter> {

		public myHandler(
				MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter reference) {
			super(reference);
		}

		@Override
		public void handleMessage(
				MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter reference,
				Message msg) {
			reference.doHandlerStuff(msg);
		}
    	
    }
    
    public void  doHandlerStuff(Message msg)
    {
    	switch (msg.what) {
    	
		default:
			break;
		}
    }


	/**
	 * Zero when no list is set, so an adapter built with null shows an empty list instead of
	 * failing.
	 */
	@Override
	public int getCount() {
		if(quanziNewFollowArrayList!=null)
		{
			return quanziNewFollowArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Guards only the upper bound: a null list or a position at or past the end yields null,
		// e.g. position 3 on a 3-item list.
		if(quanziNewFollowArrayList!=null&&position<quanziNewFollowArrayList.size())
		{
			return quanziNewFollowArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		
		return 1;
	}
	
	/**
	 * The type comes from each item's own itemType, not from its position; positions past the end
	 * fall back to BaseAdapter's default of 0.
	 */
	@Override  
	public int getItemViewType(int position) {  
		if(quanziNewFollowArrayList!=null&&position<quanziNewFollowArrayList.size())
		{
			return quanziNewFollowArrayList.get(position).getItemType();
		}


		return super.getItemViewType(position);  
	}  
	
	/**
	 * Unlike getItem, this reads the list without checks, so the list must be non-null and
	 * position must lie within 0..getCount()-1. Only view type 0 has a layout: for any other type
	 * the switch binds nothing and convertView is returned as it came in.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		
		MainQuanziNewHuatiViewHolder  mainQuanziNewHuatiViewHolder;
		
		final QuanziNew quanziNew=quanziNewFollowArrayList.get(position);
		
		int itemType=quanziNew.getItemType();
		final int star_id=quanziNew.getStarid();
		final String title=quanziNew.getTitle();
		String img=quanziNew.getImg();
		final int followType=quanziNew.getFollowType();
		int viewType=quanziNew.getViewType();
		final int lock=quanziNew.getLock();
		int messageNum=quanziNew.getMessage_num();
		int nodesc=quanziNew.getNodesc();
		int sp=quanziNew.getSp();
		String description=quanziNew.getDesc();
		String public_time=quanziNew.getPublic_time();
		
		Logger.LOG(TAG, ">>>>>>+++++itemType =="+itemType);
		Logger.LOG(TAG, ">>>>>>+++++star_id =="+star_id);
		Logger.LOG(TAG, ">>>>>>+++++title =="+title);
		Logger.LOG(TAG, ">>>>>>+++++img =="+img);
		Logger.LOG(TAG, ">>>>>>+++++followType =="+followType);
		Logger.LOG(TAG, ">>>>>>+++++viewType =="+viewType);
		Logger.LOG(TAG, ">>>>>>+++++lock =="+lock);
		Logger.LOG(TAG, ">>>>>>+++++messageNum =="+messageNum);
		Logger.LOG(TAG, ">>>>>>+++++nodescription =="+nodesc);
		Logger.LOG(TAG, ">>>>>>+++++sp =="+sp);
		Logger.LOG(TAG, ">>>>>>+++++description =="+description);
		Logger.LOG(TAG, ">>>>>>+++++public_time =="+public_time);

		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType =="+type);
		
		switch (type) {
		
			//public quanziNew list
			case 0:
			{
				// A recycled row already carries its holder in its tag, so views are looked up
				// only when a new row is inflated.
				if (convertView == null) {
					convertView=LayoutInflater.from(context).inflate(R.layout.main_fragment_main_quanzi_huati_publish_new_associated_quanzi_list_item, null);
					mainQuanziNewHuatiViewHolder = new MainQuanziNewHuatiViewHolder();
					mainQuanziNewHuatiViewHolder.rootViewLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_root_view);
					mainQuanziNewHuatiViewHolder.quanziImageView=(ImageView) convertView.findViewById(R.id.imgv_quanzi);
					mainQuanziNewHuatiViewHolder.quanziTextView=(TextView)convertView.findViewById(R.id.tv_quanzi);
					convertView.setTag(mainQuanziNewHuatiViewHolder);
				} else {
					mainQuanziNewHuatiViewHolder = (MainQuanziNewHuatiViewHolder) convertView.getTag();
				}
				

				// Set on every bind, not only at inflation, because a recycled row must act on its
				// current item; the listener captures this call's final lock and quanziNew.
				mainQuanziNewHuatiViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

	
						// lock 1 shows only the locked tip, lock 0 selects the entry, and any
						// other value does nothing.
						if(lock==1)
						{
							Logger.LOG(TAG, ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_publish_lock_tip));
						}else if(lock==0)
						{
							Logger.LOG(TAG, ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
							
							//1.broadcast the selected quanziNew
							
							Intent intentUpdateQuanziNew = new Intent();
							// The selection is sent first, as the Parcelable extra "quanziNew",
							// and the finish broadcast follows it.
							intentUpdateQuanziNew.setAction("idol_main_quanzi_video_associated_quanzi_update");
							Bundle bundle = new Bundle(); 
									
							bundle.putParcelable("quanziNew",quanziNew);
							intentUpdateQuanziNew.putExtras(bundle);
							MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.this.context.sendBroadcast(intentUpdateQuanziNew);
							
							
							//2.broadcast to finish the activity
							Intent intentFinish = new Intent();
							intentFinish.setAction("idol_main_quanzi_video_associated_quanzi_activity_finish");
							MainFragmentMainQuanziHuatiPublishNewAssociatedQuanziAdapter.this.context.sendBroadcast(intentFinish);
						}
						
					}
					
				});

				//quanzi img
				if (img != null&&!img.equalsIgnoreCase("")&&!img.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++img != null>>>>>>");

		    	    if (img != null&&!img.equalsIgnoreCase("")&&!img.equalsIgnoreCase("null")) {

		    	    	// The loader is given only the ImageView, so the URL reaches it through
		    	    	// this tag, which uses the default drawable as both placeholder and error
		    	    	// image and must be set before load.
		    	    	ImageTagFactory imageTagFactory=ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
		    	    	imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
		    	    	mainQuanziNewHuatiViewHolder.quanziImageView.setTag(imageTagFactory.build(img, context));

		    	    	imageManager.getLoader().load(mainQuanziNewHuatiViewHolder.quanziImageView,isBusy());
			    	}else{
			    		imageManager.cacheResourceImage(new ImageWrapper(mainQuanziNewHuatiViewHolder.quanziImageView), R.drawable.idol_photo_loading_default_black40);
			    	}
				
				}else {
					
					Logger.LOG(TAG, ">>>>>>++++++img == null>>>>>>");
					// A missing image (null, empty, or the word "null" in any case) still gets the
					// default drawable, so a recycled row does not keep the previous item's
					// picture.
					imageManager.cacheResourceImage(new ImageWrapper(mainQuanziNewHuatiViewHolder.quanziImageView), R.drawable.idol_photo_loading_default_black40);
				}

				//title
				if (title != null&&!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++title !=null>>>>>>");
   	    			mainQuanziNewHuatiViewHolder.quanziTextView.setText(title);
   	    			mainQuanziNewHuatiViewHolder.quanziTextView.setVisibility(View.VISIBLE);

				}else{
					Logger.LOG(TAG, ">>>>>>++++++title ==null>>>>>>");
			
					// INVISIBLE rather than GONE keeps the space the title takes in the layout;
					// the old text stays but is not shown.
					mainQuanziNewHuatiViewHolder.quanziTextView.setVisibility(View.INVISIBLE);

				}
		
				
				break;
			}

		}
		return convertView;
	}
	
	/**
	 * Holds the row's views, found once at inflation and stored in the row's tag.
	 */
	class MainQuanziNewHuatiViewHolder {

		LinearLayout  rootViewLinearLayout;
		ImageView quanziImageView;
		TextView quanziTextView; 
	


	}

}
