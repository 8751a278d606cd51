/*
 * A frame layout that shows a carousel of subscription cover images and titles, with a follow
 * toggle and a tap area driven by the first two entries of a list. addGalleryData stores entries 0
 * and 1 as the top and bottom items, passes their covers and titles to the Gallery and TitleView
 * children, then calls intiIdolsubscribe. Each intiIdolsubscribe call sets the follow icons from
 * the current item and records whether that item is the top one. It then moves the current pointer
 * to the other item, so successive calls alternate between the two. The click handlers read
 * idolsubscribeTopon to pick which item to update, broadcast or open.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class GalleryView extends FrameLayout {

	private LinearLayout subscribeLunbotuLinearLayout;
	private RelativeLayout subscribeLunbotuRelativeLayout;
	private Gallery subscribeLunbotuGallery;
	private ImageView  subscribeLunbotuAddDoneImageView;
	private ImageView  subscribeLunbotuAddImageView;
	private TitleView subscribeLunbotuTitleView;

	/**
	 * First list entry, set by addGalleryData; the icons and tap area act on it while
	 * idolsubscribeTopon is true.
	 */
	private Idolsubscribe idolsubscribeTop;
	/**
	 * Second list entry, set by addGalleryData; the handlers act on it while idolsubscribeTopon is
	 * false.
	 */
	private Idolsubscribe idolsubscribeBottom;
	
	/**
	 * True when the item the icons last showed is the top item; written by intiIdolsubscribe and
	 * read by the three click handlers.
	 */
	private boolean idolsubscribeTopon = true;
	
	/**
	 * The item the next intiIdolsubscribe call will show; after each call it already points at the
	 * other item, not the one on screen.
	 */
	private Idolsubscribe idolsubscribe;
	
	public GalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public GalleryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Runs from the constructor, so the child view fields are set before any public method can be
	 * called.
	 */
	private void initView() {
		Log.i("GalleryView", ">>>>>>++++++initView==");
		inflate(getContext(), R.layout.gallery_view, this);
		subscribeLunbotuLinearLayout = (LinearLayout) findViewById(R.id.ll_subscribe_lunbotu);
		subscribeLunbotuRelativeLayout = (RelativeLayout) findViewById(R.id.rl_subscribe_lunbotu);
		subscribeLunbotuGallery = (Gallery) findViewById(R.id.gallery_subscribe_lunbotu);
		subscribeLunbotuAddDoneImageView = (ImageView)findViewById(R.id.imgv_subscribe_lunbotu_add_done);
		subscribeLunbotuAddImageView = (ImageView)findViewById(R.id.imgv_subscribe_lunbotu_add);
		subscribeLunbotuTitleView = (TitleView)findViewById(R.id.tv_subscribe_lunbotu);
	}
	
	
	/**
	 * Call only after addGalleryData has stored both items, because the handlers use them without
	 * null checks. Example: top has id "a" and follow_state 1, bottom has id "b" and 0. The first
	 * call shows the done icon, sets idolsubscribeTopon to true and points at b. The next call
	 * shows the add icon for b, finds that b does not match a, sets idolsubscribeTopon to false
	 * and points back at a.
	 */
	public void intiIdolsubscribe(){
		
		Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe>>>>>>");
		Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe idolsubscribeTop=="+idolsubscribeTop);
		Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe idolsubscribeBottom=="+idolsubscribeBottom);
		Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe idolsubscribe=="+idolsubscribe);
		// This test only decides what to log; the actual switch repeats the same test further
		// down.
		if(idolsubscribe!=null && idolsubscribeTop!=null && idolsubscribe.get_id().equalsIgnoreCase(idolsubscribeTop.get_id())){
			Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe now idolsubscribeTop==");
		}else{
			Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe now idolsubscribeBottom==");
		}
		
		// A follow_state of 1 shows the done icon; 0, any other value, or no current item shows
		// the add icon.
		if(idolsubscribe!=null && idolsubscribe.getFollow_state()==1){
			Logger.LOG("GalleryView", ">>>>>>++++++idolsubscribe follow_state == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_ON>>>>>>");
			subscribeLunbotuAddDoneImageView.setVisibility(View.VISIBLE);
			subscribeLunbotuAddImageView.setVisibility(View.INVISIBLE);
		}else if(idolsubscribe!=null && idolsubscribe.getFollow_state()==0){
			Logger.LOG("GalleryView", ">>>>>>++++++idolsubscribe follow_state == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_OFF>>>>>>");
			subscribeLunbotuAddDoneImageView.setVisibility(View.INVISIBLE);
			subscribeLunbotuAddImageView.setVisibility(View.VISIBLE);	
		}else{
			Logger.LOG("GalleryView", ">>>>>>++++++idolsubscribe follow_state == error>>>>>>");
			subscribeLunbotuAddDoneImageView.setVisibility(View.INVISIBLE);
			subscribeLunbotuAddImageView.setVisibility(View.VISIBLE);			
		}
		
		// The id match ignores letter case; when the current item is the top one, the next call
		// shows the bottom one, and the other way round.
		if(idolsubscribe!=null && idolsubscribeTop!=null && idolsubscribe.get_id().equalsIgnoreCase(idolsubscribeTop.get_id())){
			idolsubscribeTopon=true;
			idolsubscribe = idolsubscribeBottom;
			Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe to idolsubscribeBottom==");
		}else{
			idolsubscribeTopon=false;
			idolsubscribe = idolsubscribeTop;
			Logger.LOG("GalleryView", ">>>>>>++++++intiIdolsubscribe to idolsubscribeTop==");
		}
		
		// Each call replaces the listeners; they read the shared fields when tapped, not when they
		// are set.
		subscribeLunbotuAddDoneImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddDoneImageView onClick>>>>>>");
				// Unfollow: sets the chosen item's follow_state to 0, swaps the icons at once, and
				// broadcasts idol_subscribe_del_follow with the item under the extra key
				// idolsubscribe.
				if(idolsubscribeTopon){
					Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddDoneImageView idolsubscribeTop=="+String.valueOf(idolsubscribeTop));
					idolsubscribeTop.setFollow_state(0);
					subscribeLunbotuAddDoneImageView.setVisibility(View.INVISIBLE);
					subscribeLunbotuAddImageView.setVisibility(View.VISIBLE);
					Intent intent = new Intent();     
					intent.setAction("idol_subscribe_del_follow");    
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolsubscribe", idolsubscribeTop);
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent); 
				}else{
					Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddDoneImageView idolsubscribeBottom=="+String.valueOf(idolsubscribeBottom));
					idolsubscribeBottom.setFollow_state(0);
					subscribeLunbotuAddDoneImageView.setVisibility(View.INVISIBLE);
					subscribeLunbotuAddImageView.setVisibility(View.VISIBLE);
					Intent intent = new Intent();     
					intent.setAction("idol_subscribe_del_follow");    
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolsubscribe", idolsubscribeBottom);
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent); 
				}
			}
			
		});
		
		// Mirrors the unfollow handler: sets follow_state to 1, shows the done icon and broadcasts
		// idol_subscribe_add_follow with the same extra key.
		subscribeLunbotuAddImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddImageView onClick>>>>>>");
				Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddImageView idolsubscribe=="+String.valueOf(idolsubscribe));
				if(idolsubscribeTopon){
					Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddDoneImageView idolsubscribeTop=="+String.valueOf(idolsubscribeTop));
					idolsubscribeTop.setFollow_state(1);
					subscribeLunbotuAddDoneImageView.setVisibility(View.VISIBLE);
					subscribeLunbotuAddImageView.setVisibility(View.INVISIBLE);
					Intent intent = new Intent();     
					intent.setAction("idol_subscribe_add_follow");    
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolsubscribe", idolsubscribeTop);
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent); 
				}else{
					Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddDoneImageView idolsubscribeBottom=="+String.valueOf(idolsubscribeBottom));
					idolsubscribeBottom.setFollow_state(1);
					subscribeLunbotuAddDoneImageView.setVisibility(View.VISIBLE);
					subscribeLunbotuAddImageView.setVisibility(View.INVISIBLE);
					Intent intent = new Intent();     
					intent.setAction("idol_subscribe_add_follow");    
					Bundle bundle = new Bundle();
					bundle.putParcelable("idolsubscribe", idolsubscribeBottom);
					intent.putExtras(bundle);
					IdolApplication.getContext().sendBroadcast(intent); 
				}
			}
			
		});
		
		
		// Opens the chosen item only when its id is non-null, non-empty and not the text null in
		// any letter case; otherwise the tap does nothing.
		subscribeLunbotuLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuLinearLayout =="); 
				Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuLinearLayout idolsubscribe=="+String.valueOf(idolsubscribe));
				if(idolsubscribeTopon){
					Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddDoneImageView idolsubscribeTop=="+String.valueOf(idolsubscribeTop));
					if(idolsubscribeTop!=null && idolsubscribeTop.get_id()!=null && !idolsubscribeTop.get_id().equalsIgnoreCase("") && !idolsubscribeTop.get_id().equalsIgnoreCase("null")){
						JumpUtil.jumpToMainsubscribe(IdolApplication.getContext(), idolsubscribeTop.get_id());
					}
				}else{
					Logger.LOG("GalleryView", ">>>>>>++++++subscribeLunbotuAddDoneImageView idolsubscribeBottom=="+String.valueOf(idolsubscribeBottom));
					if(idolsubscribeBottom!=null && idolsubscribeBottom.get_id()!=null && !idolsubscribeBottom.get_id().equalsIgnoreCase("") && !idolsubscribeBottom.get_id().equalsIgnoreCase("null")){
						JumpUtil.jumpToMainsubscribe(IdolApplication.getContext(), idolsubscribeBottom.get_id());
					}
				}
			
			}
			
		});
		
	}

	public void startSmooth() {
		subscribeLunbotuGallery.startSmooth();
		subscribeLunbotuTitleView.startSmooth();
	}
	
	/**
	 * Needs at least two entries; a null or shorter list returns before any state changes. Entries
	 * past the second still appear in the images and titles, but only the first two get follow and
	 * tap handling.
	 */
	public void addGalleryData(List<Idolsubscribe> listEntities) {
		Log.i("GalleryView", ">>>>>>++++++addGalleryData ==");
		Log.i("GalleryView", ">>>>>>++++++addGalleryData listEntities=="+listEntities);
		if (listEntities == null || listEntities.size() < 2) {
			return;
		}
		
		Log.i("GalleryView", ">>>>>>++++++listEntities ==" + listEntities);
		Idolsubscribe idolsubscribeTop = listEntities.get(0);
		Idolsubscribe idolsubscribeBottom = listEntities.get(1);
		Log.i("GalleryView", ">>>>>>++++++idolsubscribeTop =="+idolsubscribeTop);
		Log.i("GalleryView", ">>>>>>++++++idolsubscribeBottom =="+idolsubscribeBottom);
		this.idolsubscribeTop = idolsubscribeTop;
		this.idolsubscribeBottom = idolsubscribeBottom;
		List<String> imgList = new ArrayList<String>();
		for (Idolsubscribe entity : listEntities) {
			Log.i("GalleryView", ">>>>>>++++++entity.getCover =="+entity.getCover());
			if(entity.getCover() != null && entity.getCover().startsWith("https://")){
				entity.setCover(entity.getCover().replace("https://", "http://"));
			}
			Log.i("GalleryView", ">>>>>>++++++++++++entity.getCover =="+entity.getCover());
			imgList.add(entity.getCover());
			
		}
		// The image list and the title list are built in the same order, so index i in each refers
		// to the same entry.
		subscribeLunbotuGallery.setImgList(imgList);
		List<String> titlList = new ArrayList<String>();
		for (Idolsubscribe entity : listEntities) {
			Log.i("GalleryView", ">>>>>>++++++entity.getTitle =="+entity.getTitle());
			titlList.add(entity.getTitle());
		}
		subscribeLunbotuTitleView.setTitleList(titlList);
		
		
		// Starts from the top item, so the first intiIdolsubscribe call shows it and then points
		// at the bottom one.
		idolsubscribe = idolsubscribeTop;
		intiIdolsubscribe();
		
	}
	
}
