/*
 * Fills a three-by-three grid of movie tiles from an array of Movie objects, using view references
 * kept in a holder object. convert first chooses, from the array length, which rows and cells are
 * shown, and copies up to nine movies into slot variables in row-major order. It then binds each
 * non-null slot in the same way: title, description, rating, a description panel whose visibility
 * depends on the movie type, the cover image requested through the application-wide image loader,
 * and a click listener that opens IdolMoviesDetailActivity with that movie's id.
 * IdolMainmovieHolder carries every view convert touches, and its fields must be set before
 * convert runs.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

/**
 * Stateless helper with a single static entry point, so callers never create it; it keeps no state
 * between calls, and everything a call needs comes in through its parameters and the holder.
 */
public class IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperMovieAdapterItem {
	/**
	 * Log tag passed as the first argument to every Logger.LOG call below, and also spliced into
	 * the text of the first two messages.
	 */
	public static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperMovieAdapterItem";
    
	/**
	 * Binds up to nine movies into the holder's grid and returns nothing; all results are side
	 * effects on the holder's views. context is captured by the click listeners and used later to
	 * start the detail screen, so it must stay usable for as long as the tiles can be tapped.
	 * isFling is only forwarded unchanged to the image loader for each cover. idolMainMovieHolder
	 * must be non-null and fully populated, because every branch dereferences its fields directly.
	 */
	public static void convert(final Context context, Movie[] movies,	
			IdolMainmovieHolder idolMainMovieHolder, final boolean isFling) {
		
		Logger.LOG(TAG, ">>>>>>++++++"+TAG+" convert>>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++"+TAG+" idolMovieLibraryItemList =="+movies);
		
		// One local per grid cell, named by row and column; each starts as null and is filled only
		// when the array is long enough. The nine per-cell blocks after the length checks run only
		// for slots that are non-null, so an unfilled slot means its cell is hidden but not
		// rebound.
		Movie videoTopLeft = null;
		Movie videoTopMiddle = null;
		Movie videoTopRight = null;
		Movie videoMiddleLeft = null;
		Movie videoMiddleMiddle = null;
		Movie videoMiddleRight = null;
		Movie videoBottomLeft = null;
		Movie videoBottomMiddle = null;
		Movie videoBottomRight = null;


		// Lengths of nine or more share one branch: all three rows and all nine cells are made
		// visible and only movies[0] through movies[8] are used. For example, an array of twelve
		// movies fills the grid with its first nine and movies[9] to movies[11] are never read.
		if(movies!= null && movies.length >= 9){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length >= 9>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		// Slot assignment is row-major: indexes 0 to 2 fill the top row left to right, 3 to 5
    		// the middle row, 6 to 8 the bottom row. Every branch below keeps this same mapping
    		// and only stops earlier.
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];
    		videoTopRight = movies[2];
    		videoMiddleLeft = movies[3];
    		videoMiddleMiddle = movies[4];
    		videoMiddleRight = movies[5];
    		videoBottomLeft = movies[6];
    		videoBottomMiddle = movies[7];
    		videoBottomRight = movies[8];

		}else if(movies!= null && movies.length == 8){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length == 8>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		// INVISIBLE rather than GONE keeps the hidden cell's space in its row, so the two
    		// remaining bottom tiles keep the same width and column position as the tiles above
    		// them.
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];
    		videoTopRight = movies[2];
    		videoMiddleLeft = movies[3];
    		videoMiddleMiddle = movies[4];
    		videoMiddleRight = movies[5];
    		videoBottomLeft = movies[6];
    		videoBottomMiddle = movies[7];
    		
		}else if(movies!= null && movies.length == 7){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length == 7>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];
    		videoTopRight = movies[2];
    		videoMiddleLeft = movies[3];
    		videoMiddleMiddle = movies[4];
    		videoMiddleRight = movies[5];
    		videoBottomLeft = movies[6];
		}else if(movies!= null && movies.length == 6){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length == 6>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		// GONE removes the bottom row from layout entirely, so the grid shrinks to two rows in
    		// height; its cells are still set INVISIBLE so that, if a later call sets only the row
    		// back to VISIBLE, its cells are not shown with stale content before being rebound.
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];
    		videoTopRight = movies[2];
    		videoMiddleLeft = movies[3];
    		videoMiddleMiddle = movies[4];
    		videoMiddleRight = movies[5];

		}else if(movies!= null && movies.length == 5){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length == 5>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];
    		videoTopRight = movies[2];
    		videoMiddleLeft = movies[3];
    		videoMiddleMiddle = movies[4];

		}else if(movies!= null && movies.length == 4){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length == 4>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];
    		videoTopRight = movies[2];
    		videoMiddleLeft = movies[3];		
		}else if(movies!= null && movies.length == 3){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length == 3>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.VISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];
    		videoTopRight = movies[2];		
		}else if(movies!= null && movies.length == 2){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemArrayList.length == 2>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];
    		videoTopMiddle = movies[1];		
		}else if(movies!= null && movies.length == 1){
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length == 1>>>>>>");
			idolMainMovieHolder.videoTopLinearLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setVisibility(View.VISIBLE);
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoTopRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		idolMainMovieHolder.videoMiddleLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		idolMainMovieHolder.videoBottomLinearLayout.setVisibility(View.GONE);
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
    		
    		videoTopLeft = movies[0];	
		}else{
			Logger.LOG(TAG, ">>>>>>++++++idolMovieLibraryItemList.length error>>>>>>");
		}
		
		// Per-cell binding for movies[0], present for every length of one or more. The eight
		// blocks that follow repeat these exact steps against their own holder fields, so a change
		// to the display rules has to be made in all nine places to keep the tiles consistent.
		if(videoTopLeft != null){
			// The values read from the movie are declared final because the anonymous click
			// listener below captures _id, and Java requires captured locals to be effectively
			// final; the others follow the same style.
			final int type = videoTopLeft.getType();
			final String _id = videoTopLeft.get_id();
			
    		final String title = videoTopLeft.getTitle();
    		
    		final String update_desc_str = videoTopLeft.getUpdate_desc_str();
    		// photoUrl stays null when the movie has no cover object, which sends the image step
    		// to the placeholder branch instead of calling getMiddle_pic on null.
    		String photoUrl = null;
    		if(videoTopLeft.getCover()!= null ){
    			photoUrl = videoTopLeft.getCover().getMiddle_pic();
    		}
			
    		final String rating = videoTopLeft.getRating();
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	// A title is shown only when it is non-null, non-empty and not the literal word null
        	// in any letter case. For example, a title of "NULL" hides the title view. On the
        	// hidden path the old text is not cleared, only hidden.
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoTopleftTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoTopleftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoTopleftTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		// The type label is hidden for every movie regardless of its type; no text is ever set
    		// on it here.
    		idolMainMovieHolder.videotypeTopLeftTextView.setVisibility(View.INVISIBLE);
    		
    		// The description text is replaced when a usable one exists and cleared otherwise. The
    		// visibility chosen here is overwritten by the type check that follows.
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescTopLeftTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescTopLeftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescTopLeftTextView.setText("");
    			idolMainMovieHolder.videodescTopLeftTextView.setVisibility(View.INVISIBLE);
    		}
    		
			// Final visibility of the description text depends only on the movie type: type 1
			// hides it, and any other value shows it, even when the text was just cleared to an
			// empty string, in which case an empty view is shown.
			if(type == 1){
				idolMainMovieHolder.videodescTopLeftTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescTopLeftTextView.setVisibility(View.VISIBLE);
			}
    		
    		// The rating text follows the same usable-string rule as the title; on the hidden path
    		// its previous text is left in place rather than cleared.
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreTopLeftTextView.setText(rating);
    			idolMainMovieHolder.videoscoreTopLeftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreTopLeftTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		
    		// The description panel decides what the tile's info strip shows. For type 1 only a
    		// rating makes it visible. For other types a usable description or a usable rating
    		// does. For example, type 2 with an empty description and rating "8.5" gives a visible
    		// panel with an empty description and a score of 8.5, while type 1 with description
    		// "Ep 10" but no rating hides the panel entirely.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescTopLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescTopLeftRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescTopLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescTopLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescTopLeftRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
    		
    		
    		
    		// A remote cover is requested only for a usable URL string; an empty URL or the text
    		// null falls through to the local placeholder instead of reaching the loader.
    		if(photoUrl != null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
        		
        		// The same drawable serves as both the loading placeholder and the error image, so
        		// a failed download looks identical to one still in progress.
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		// The ImageTag is attached to the ImageView before load is called; the loader
        		// receives only the view, and the callback below reads the URL back from this tag,
        		// so reordering these two steps would break both.
        		idolMainMovieHolder.moviecoverVideoTopLeftImageView.setTag(imageTag);
        		
        		// Cover loading goes through the single loader held by IdolApplication. isFling is
        		// passed unchanged; convert itself does nothing different when it is true.
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoTopLeftImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		// This cast assumes the view's tag is still an ImageTag when the
        		         		// callback fires; it reads the tag from the view at callback time,
        		         		// not the imageTag local, so it reports the URL currently attached
        		         		// to the view.
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			// With no usable URL the placeholder drawable is applied through the loader's
    			// resource cache, wrapped in an ImageWrapper, so the view does not keep a cover
    			// from an earlier bind.
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoTopLeftImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		
    		// A fresh listener replaces any earlier one on every bind, so the tile always opens
    		// the movie it currently shows. The id is captured at bind time; changing the movie
    		// object later does not change where a tap leads.
    		idolMainMovieHolder.videoTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoTopLeftRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the supplied Context
					// is not an Activity, such as an application context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					// The detail screen receives the movie id under the key collectionId; a null
					// _id is still put into the bundle and passed on as null.
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
    		
		}

		// Second slot, movies[1], shown when the array has two or more entries; it binds the
		// top-middle views using the same steps as the top-left block.
		if(videoTopMiddle != null){
			final int type = videoTopMiddle.getType();
			final String _id = videoTopMiddle.get_id();
			final String title =videoTopMiddle.getTitle();
    		final String update_desc_str = videoTopMiddle.getUpdate_desc_str();
    		final String rating = videoTopMiddle.getRating();
    		String photoUrl = null;
    		if(videoTopMiddle.getCover()!= null ){
    			photoUrl = videoTopMiddle.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoTopMiddleTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoTopMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoTopMiddleTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		// As in every cell, the type label is forced hidden before the description is handled.
    		idolMainMovieHolder.videotypeTopMiddleTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescTopMiddleTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescTopMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescTopMiddleTextView.setText("");
    			idolMainMovieHolder.videodescTopMiddleTextView.setVisibility(View.INVISIBLE);
    		}
    		
			// Worked case for this cell: type 1 with rating "7.9" leaves the description hidden,
			// shows 7.9 in the score view, and makes the panel visible below.
			if(type == 1){
				idolMainMovieHolder.videodescTopMiddleTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescTopMiddleTextView.setVisibility(View.VISIBLE);
			}
			
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreTopMiddleTextView.setText(rating);
    			idolMainMovieHolder.videoscoreTopMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreTopMiddleTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// For any type other than 1, the description check runs first and the rating is
    		// consulted only when the description is missing, but either one alone is enough to
    		// show the panel.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescTopMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescTopMiddleRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
			
    		
    		// Same URL rule as the first cell; a cover set to an empty string takes the
    		// placeholder path below.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
           		
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		// The tag carries the URL for the top-middle cover; the callback relies on it
        		// being set before load.
        		idolMainMovieHolder.moviecoverVideoTopMiddleImageView.setTag(imageTag);
	
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoTopMiddleImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
           		 
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoTopMiddleImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// Tapping the top-middle tile opens the detail screen for movies[1]'s id under the
    		// collectionId key.
    		idolMainMovieHolder.videoTopMiddleRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoTopMiddleRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
    		
		}
    		
		// Third slot, movies[2], bound only for arrays of length three or more; for lengths one
		// and two this block is skipped and the cell only stays hidden.
		if(videoTopRight != null){
			final int type = videoTopRight.getType();
			final String _id = videoTopRight.get_id();
			final String title =videoTopRight.getTitle();
    		final String update_desc_str = videoTopRight.getUpdate_desc_str();
    		final String rating = videoTopRight.getRating();
    		String photoUrl = null;
    		if(videoTopRight.getCover()!= null ){
    			photoUrl = videoTopRight.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoTopRightTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoTopRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoTopRightTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		// The type label for the top-right tile is hidden the same way; nothing in this method
    		// ever makes a type label visible.
    		idolMainMovieHolder.videotypeTopRightTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescTopRightTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescTopRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescTopRightTextView.setText("");
    			idolMainMovieHolder.videodescTopRightTextView.setVisibility(View.INVISIBLE);
    		}
    		
			if(type == 1){
				idolMainMovieHolder.videodescTopRightTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescTopRightTextView.setVisibility(View.VISIBLE);
			}
    		
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreTopRightTextView.setText(rating);
    			idolMainMovieHolder.videoscoreTopRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreTopRightTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// With type 0, no description and no rating, the panel is hidden here even though the
    		// description text view was set VISIBLE just above with empty text.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescTopRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescTopRightRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescTopRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescTopRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescTopRightRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
			
    		// Cover handling for the top-right tile mirrors the other cells: tag first, then
    		// loader request, or placeholder when no usable URL exists.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
           		
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		idolMainMovieHolder.moviecoverVideoTopRightImageView.setTag(imageTag);
				
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoTopRightImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
        		 
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoTopRightImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// The listener goes on the whole cell layout, so a tap anywhere on the tile, including
    		// the cover, opens the detail screen for movies[2].
    		idolMainMovieHolder.videoTopRightRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoTopRightRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
		}
    		
		// Fourth slot, movies[3], the first cell of the middle row; it is bound for lengths four
		// and up, which are also the only lengths that show the middle row with this cell visible.
		if(videoMiddleLeft != null){
			final int type = videoMiddleLeft.getType();
			final String _id = videoMiddleLeft.get_id();
			final String title =videoMiddleLeft.getTitle();
    		final String update_desc_str = videoMiddleLeft.getUpdate_desc_str();
    		final String rating = videoMiddleLeft.getRating();
    		String photoUrl = null;
    		if(videoMiddleLeft.getCover()!= null ){
    			photoUrl = videoMiddleLeft.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoMiddleleftTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoMiddleleftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoMiddleleftTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		// Hidden type label for the middle-left tile; the same rule as in the top row.
    		idolMainMovieHolder.videotypeMiddleLeftTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescMiddleLeftTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescMiddleLeftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescMiddleLeftTextView.setText("");
    			idolMainMovieHolder.videodescMiddleLeftTextView.setVisibility(View.INVISIBLE);
    		}
    		
			if(type == 1){
				idolMainMovieHolder.videodescMiddleLeftTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescMiddleLeftTextView.setVisibility(View.VISIBLE);
			}
			
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreMiddleLeftTextView.setText(rating);
    			idolMainMovieHolder.videoscoreMiddleLeftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreMiddleLeftTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// Panel rule for this tile: a type 1 movie with a description but no rating still
    		// hides the panel, since type 1 never looks at the description.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescMiddleLeftRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
    		// Any usable URL string is handed to the loader as-is; no format check is made before
    		// the request.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
           		
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		idolMainMovieHolder.moviecoverVideoMiddleLeftImageView.setTag(imageTag);
				
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoMiddleLeftImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
        		 
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoMiddleLeftImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// Opens the detail screen for movies[3]; like every tile, the intent carries only the
    		// id and no other movie fields.
    		idolMainMovieHolder.videoMiddleLeftRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoMiddleLeftRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
		}
    		
		// Fifth slot, movies[4], the centre of the grid; bound for lengths five and up.
		if(videoMiddleMiddle != null){
			final int type = videoMiddleMiddle.getType();
			final String _id = videoMiddleMiddle.get_id();
			final String title =videoMiddleMiddle.getTitle();
    		final String update_desc_str = videoMiddleMiddle.getUpdate_desc_str();
    		final String rating = videoMiddleMiddle.getRating();
    		String photoUrl = null;
    		if(videoMiddleMiddle.getCover()!= null ){
    			photoUrl = videoMiddleMiddle.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoMiddleMiddleTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoMiddleMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoMiddleMiddleTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		idolMainMovieHolder.videotypeMiddleMiddleTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescMiddleMiddleTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescMiddleMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescMiddleMiddleTextView.setText("");
    			idolMainMovieHolder.videodescMiddleMiddleTextView.setVisibility(View.INVISIBLE);
    		}
    		
			if(type == 1){
				idolMainMovieHolder.videodescMiddleMiddleTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescMiddleMiddleTextView.setVisibility(View.VISIBLE);
			}
			
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreMiddleMiddleTextView.setText(rating);
    			idolMainMovieHolder.videoscoreMiddleMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreMiddleMiddleTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// Centre tile panel: type 3 with description "Updated" and no rating shows the panel,
    		// because non-type-1 movies accept either field.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescMiddleMiddleRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
			
    		// Request for the centre cover; the placeholder and error images are the same drawable
    		// as for every other tile.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
           		
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		idolMainMovieHolder.moviecoverVideoMiddleMiddleImageView.setTag(imageTag);
				
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoMiddleMiddleImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
        		 
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoMiddleMiddleImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// Tap on the centre tile opens the detail screen with movies[4]'s id.
    		idolMainMovieHolder.videoMiddleMiddleRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoMiddleMiddleRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
		}
    		
		// Sixth slot, movies[5], ending the middle row; bound for lengths six and up, so for five
		// movies this cell is only made INVISIBLE.
		if(videoMiddleRight != null){
			final int type = videoMiddleRight.getType();
			final String _id = videoMiddleRight.get_id();
			final String title =videoMiddleRight.getTitle();
    		final String update_desc_str = videoMiddleRight.getUpdate_desc_str();
    		final String rating = videoMiddleRight.getRating();
    		String photoUrl = null;
    		if(videoMiddleRight.getCover()!= null ){
    			photoUrl = videoMiddleRight.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoMiddleRightTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoMiddleRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoMiddleRightTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		idolMainMovieHolder.videotypeMiddleRightTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescMiddleRightTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescMiddleRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescMiddleRightTextView.setText("");
    			idolMainMovieHolder.videodescMiddleRightTextView.setVisibility(View.INVISIBLE);
    		}
    		
			if(type == 1){
				idolMainMovieHolder.videodescMiddleRightTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescMiddleRightTextView.setVisibility(View.VISIBLE);
			}
			
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreMiddleRightTextView.setText(rating);
    			idolMainMovieHolder.videoscoreMiddleRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreMiddleRightTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// Middle-right panel visibility follows the same two-way type rule as the other eight
    		// tiles.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescMiddleRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescMiddleRightRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
			
    		// When this URL is usable the cover is loaded remotely; otherwise the placeholder is
    		// cached onto the view.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
           		
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		idolMainMovieHolder.moviecoverVideoMiddleRightImageView.setTag(imageTag);
				
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoMiddleRightImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
        		 
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoMiddleRightImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// Opens the detail screen for movies[5] through the same intent setup as every other
    		// tile.
    		idolMainMovieHolder.videoMiddleRightRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoMiddleRightRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
		}
    		
		// Seventh slot, movies[6], first cell of the bottom row; bound only for lengths seven and
		// up, which are also the only lengths that keep the bottom row visible.
		if(videoBottomLeft != null){
			final int type = videoBottomLeft.getType();
			final String _id = videoBottomLeft.get_id();
			final String title =videoBottomLeft.getTitle();
    		final String update_desc_str = videoBottomLeft.getUpdate_desc_str();
    		final String rating = videoBottomLeft.getRating();
    		String photoUrl = null;
    		if(videoBottomLeft.getCover()!= null ){
    			photoUrl = videoBottomLeft.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoBottomleftTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoBottomleftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoBottomleftTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		idolMainMovieHolder.videotypeBottomLeftTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescBottomLeftTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescBottomLeftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescBottomLeftTextView.setText("");
    			idolMainMovieHolder.videodescBottomLeftTextView.setVisibility(View.INVISIBLE);
    		}
    		
			if(type == 1){
				idolMainMovieHolder.videodescBottomLeftTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescBottomLeftTextView.setVisibility(View.VISIBLE);
			}
    		
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreBottomLeftTextView.setText(rating);
    			idolMainMovieHolder.videoscoreBottomLeftTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreBottomLeftTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// Bottom-left panel: a type 1 movie with rating "6.0" shows the panel while its
    		// description text stays hidden.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
        			idolMainMovieHolder.videodescBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescBottomLeftRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
			
    		// Bottom-left cover: the same tag-then-load order is needed so the callback can read
    		// the URL from the view.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		idolMainMovieHolder.moviecoverVideoBottomLeftImageView.setTag(imageTag);
				
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoBottomLeftImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
        		 
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoBottomLeftImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// Tap target for movies[6]; rebinding this cell with a new movie replaces this
    		// listener.
    		idolMainMovieHolder.videoBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoBottomLeftRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
		}

		// Eighth slot, movies[7]; bound only for lengths eight and up, so for seven movies the
		// cell is hidden without being rebound.
		if(videoBottomMiddle != null){
			final int type = videoBottomMiddle.getType();
			final String _id = videoBottomMiddle.get_id();
			final String title =videoBottomMiddle.getTitle();
    		final String update_desc_str = videoBottomMiddle.getUpdate_desc_str();
    		final String rating = videoBottomMiddle.getRating();
    		String photoUrl = null;
    		if(videoBottomMiddle.getCover()!= null ){
    			photoUrl = videoBottomMiddle.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoBottomMiddleTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoBottomMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoBottomMiddleTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		idolMainMovieHolder.videotypeBottomMiddleTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescBottomMiddleTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescBottomMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescBottomMiddleTextView.setText("");
    			idolMainMovieHolder.videodescBottomMiddleTextView.setVisibility(View.INVISIBLE);
    		}
    		
			if(type == 1){
				idolMainMovieHolder.videodescBottomMiddleTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescBottomMiddleTextView.setVisibility(View.VISIBLE);
			}
			
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreBottomMiddleTextView.setText(rating);
    			idolMainMovieHolder.videoscoreBottomMiddleTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreBottomMiddleTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// Bottom-middle panel visibility, computed by the same type rule as the other tiles.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
        			idolMainMovieHolder.videodescBottomMiddleRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescBottomMiddleRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
			
    		// Bottom-middle cover request, or the placeholder when the movie has no cover or an
    		// unusable URL.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
        		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		idolMainMovieHolder.moviecoverVideoBottomMiddleImageView.setTag(imageTag);
				
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoBottomMiddleImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
        		 
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoBottomMiddleImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// Opens the detail screen for movies[7].
    		idolMainMovieHolder.videoBottomMiddleRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoBottomMiddleRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
					
        		}
        		
        	});
		}

		// Ninth and last slot, movies[8]; it is filled only by the branch for nine or more movies,
		// so this block runs only when the grid is full.
		if(videoBottomRight != null){
			final int type = videoBottomRight.getType();
			final String _id = videoBottomRight.get_id();
			final String title =videoBottomRight.getTitle();
    		final String update_desc_str = videoBottomRight.getUpdate_desc_str();
    		final String rating = videoBottomRight.getRating();
    		String photoUrl = null;
    		if(videoBottomRight.getCover()!= null ){
    			photoUrl = videoBottomRight.getCover().getMiddle_pic();
    		}
    		
    		Logger.LOG(TAG, ">>>>>>++++++_id =="+_id);
    		Logger.LOG(TAG, ">>>>>>++++++title =="+title);
        	Logger.LOG(TAG, ">>>>>>++++++update_desc_str =="+update_desc_str);
        	Logger.LOG(TAG, ">>>>>>++++++photoUrl =="+photoUrl);
        	if(title != null && !title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
        		idolMainMovieHolder.movieTitlevideoBottomRightTextView.setText(title);
        		idolMainMovieHolder.movieTitlevideoBottomRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.movieTitlevideoBottomRightTextView.setVisibility(View.INVISIBLE);
    		}
        	
    		idolMainMovieHolder.videotypeBottomRightTextView.setVisibility(View.INVISIBLE);
    		
    		if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    			idolMainMovieHolder.videodescBottomRightTextView.setText(update_desc_str);
    			idolMainMovieHolder.videodescBottomRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videodescBottomRightTextView.setText("");
    			idolMainMovieHolder.videodescBottomRightTextView.setVisibility(View.INVISIBLE);
    		}
    		
			if(type == 1){
				idolMainMovieHolder.videodescBottomRightTextView.setVisibility(View.INVISIBLE);
			}else{
				idolMainMovieHolder.videodescBottomRightTextView.setVisibility(View.VISIBLE);
			}
			
    		if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    			idolMainMovieHolder.videoscoreBottomRightTextView.setText(rating);
    			idolMainMovieHolder.videoscoreBottomRightTextView.setVisibility(View.VISIBLE);
    		}else{
    			idolMainMovieHolder.videoscoreBottomRightTextView.setVisibility(View.INVISIBLE);
    		}
    		
    		// Bottom-right panel: type 5 with neither a description nor a rating hides the panel;
    		// any one of the two would show it.
    		if(type == 1){
    			if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescBottomRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}else{
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("")&&!update_desc_str.equalsIgnoreCase("null")){
    				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
    				idolMainMovieHolder.videodescBottomRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else if(rating != null && !rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
        			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
    				idolMainMovieHolder.videodescBottomRightRelativeLayout.setVisibility(View.VISIBLE);
        		}else{
        			idolMainMovieHolder.videodescBottomRightRelativeLayout.setVisibility(View.INVISIBLE);
        		}
			}
			
    		// Last cover request in the method. All nine requests are issued one after another
    		// within the same call, in grid order.
    		if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
        		Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
           		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        		imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        		ImageTag imageTag= imageTagFactory.build(photoUrl, context);
        		idolMainMovieHolder.moviecoverVideoBottomRightImageView.setTag(imageTag);
        		
				
        		IdolApplication.getImageLoader().getLoader().load(
        				idolMainMovieHolder.moviecoverVideoBottomRightImageView, 
        				isFling, 
        				new OnImageLoadedListener(){
        					@Override
        					public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
        						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
        		         		Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+((ImageTag)imageView.getTag()).getUrl());
        						   if(imageLoadStatus == 1){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
        							   
        						   }else if(imageLoadStatus == 2){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
        							   
        						   }else if(imageLoadStatus == 3){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
        							   
        						   }else if(imageLoadStatus == 4){
        							   Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
        							   
        						   }
        					}
        				}
        		);
        		
    		}else{
    			Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
    			IdolApplication.getImageLoader().cacheResourceImage(
    					new ImageWrapper(idolMainMovieHolder.moviecoverVideoBottomRightImageView),
    					R.drawable.idol_photo_loading_default_black40);
    			
    		}
    		// Tap target for movies[8], the final listener set by convert.
    		idolMainMovieHolder.videoBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener(){
        		@Override
        		public void onClick(View v) {
        			Logger.LOG(TAG, ">>>>>>++++++videoBottomRightRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
					Bundle startActivityArgsBundle = new Bundle();
					startActivityArgsBundle.putString("collectionId", _id);
					intent.putExtras(startActivityArgsBundle);
					context.startActivity(intent);
        		}
        		
        	});
		}
	}
	
	/**
	 * Plain container of view references for one grid item. The fields are package-private and
	 * have no constructor logic, so whoever creates the holder must assign every field convert
	 * uses before the first call; convert only reads and updates these views and never replaces
	 * the references.
	 */
	public static class IdolMainmovieHolder {
        RelativeLayout rootViewRelativeLayout;
        LinearLayout rootViewLinearLayout;
        
    	RelativeLayout videoBottomMovieTvMoreRelativeLayout;
    	TextView videoBottomMovieTvMoreTextView;
    	
    	LinearLayout videoMovieTvLinearLayout;
    	RelativeLayout videoTitleMovieTvRelativelayout;
    	TextView  videoTitleMovieTvTextView;
    	ImageView videoTitleMovieTvImageView;
        
        /**
         * Container for the top row; convert sets it VISIBLE for any array with at least one
         * movie.
         */
        LinearLayout videoTopLinearLayout;
        
        /**
         * Root layout of the top-left tile; convert toggles its visibility by array length and
         * attaches the click listener to it.
         */
        RelativeLayout videoTopLeftRelativeLayout;
        /**
         * Cover view for the top-left tile; convert sets an ImageTag on it before requesting the
         * image, and the load callback reads that tag back.
         */
        ImageView moviecoverVideoTopLeftImageView;
        RelativeLayout moviecoverVideoTopLeftRelativeLayout;
        
        /**
         * Shows the rating string as given; it is hidden when the rating is null, empty or the
         * text null.
         */
        TextView videoscoreTopLeftTextView;
        /**
         * Description text; it is cleared to empty when no usable description exists and hidden
         * for type 1 movies.
         */
        TextView videodescTopLeftTextView;
        /**
         * Panel around the description and score; its visibility is decided last, from the type
         * and from which of description and rating are usable.
         */
        RelativeLayout videodescTopLeftRelativeLayout;
        
        /**
         * Type label; convert always sets it INVISIBLE and never sets its text.
         */
        TextView videotypeTopLeftTextView;
        
        /**
         * Title of the top-left movie, hidden rather than cleared when the title is unusable.
         */
        TextView movieTitlevideoTopleftTextView;
        
        /**
         * Views for the top-middle tile, bound from movies[1]; same roles as the top-left group.
         */
        RelativeLayout videoTopMiddleRelativeLayout;
        ImageView moviecoverVideoTopMiddleImageView;
        RelativeLayout moviecoverVideoTopMiddleRelativeLayout;
        
        TextView videoscoreTopMiddleTextView;
        TextView videodescTopMiddleTextView;
        RelativeLayout videodescTopMiddleRelativeLayout;
        
        TextView videotypeTopMiddleTextView;
        
        TextView movieTitlevideoTopMiddleTextView;
        
        /**
         * Views for the top-right tile, bound from movies[2].
         */
        RelativeLayout videoTopRightRelativeLayout;
        ImageView moviecoverVideoTopRightImageView;
        RelativeLayout moviecoverVideoTopRightRelativeLayout;
        
        TextView videoscoreTopRightTextView;
        TextView videodescTopRightTextView;
        RelativeLayout videodescTopRightRelativeLayout;
        
        TextView videotypeTopRightTextView;
        
        TextView movieTitlevideoTopRightTextView;
        //-------------------------------------------------------------------------
        
        LinearLayout videoMiddleLinearLayout;
        
        /**
         * Views for the middle-left tile, bound from movies[3]; their row container is set GONE
         * for arrays shorter than four.
         */
        RelativeLayout videoMiddleLeftRelativeLayout;
        ImageView moviecoverVideoMiddleLeftImageView;
        RelativeLayout moviecoverVideoMiddleLeftRelativeLayout;
        
        TextView videoscoreMiddleLeftTextView;
        TextView videodescMiddleLeftTextView;
        RelativeLayout videodescMiddleLeftRelativeLayout;
        
        TextView videotypeMiddleLeftTextView;
        
        TextView movieTitlevideoMiddleleftTextView;
        
        /**
         * Views for the centre tile, bound from movies[4].
         */
        RelativeLayout videoMiddleMiddleRelativeLayout;
        ImageView moviecoverVideoMiddleMiddleImageView;
        RelativeLayout moviecoverVideoMiddleMiddleRelativeLayout;
        
        TextView videoscoreMiddleMiddleTextView;
        TextView videodescMiddleMiddleTextView;
        RelativeLayout videodescMiddleMiddleRelativeLayout;
        
        TextView videotypeMiddleMiddleTextView;
        
        TextView movieTitlevideoMiddleMiddleTextView;
        
        /**
         * Views for the middle-right tile, bound from movies[5].
         */
        RelativeLayout videoMiddleRightRelativeLayout;
        ImageView moviecoverVideoMiddleRightImageView;
        RelativeLayout moviecoverVideoMiddleRightRelativeLayout;
        
        TextView videoscoreMiddleRightTextView;
        TextView videodescMiddleRightTextView;
        RelativeLayout videodescMiddleRightRelativeLayout;
        
        TextView videotypeMiddleRightTextView;
        
        TextView movieTitlevideoMiddleRightTextView;
        
        //-------------------------------------------------------------------------
        LinearLayout videoBottomLinearLayout;
        
        /**
         * Views for the bottom-left tile, bound from movies[6]; their row container is set GONE
         * for arrays shorter than seven.
         */
        RelativeLayout videoBottomLeftRelativeLayout;
        ImageView moviecoverVideoBottomLeftImageView;
        RelativeLayout moviecoverVideoBottomLeftRelativeLayout;
        
        TextView videoscoreBottomLeftTextView;
        TextView videodescBottomLeftTextView;
        RelativeLayout videodescBottomLeftRelativeLayout;
        
        TextView videotypeBottomLeftTextView;
        
        TextView movieTitlevideoBottomleftTextView;
        
        /**
         * Views for the bottom-middle tile, bound from movies[7].
         */
        RelativeLayout videoBottomMiddleRelativeLayout;
        ImageView moviecoverVideoBottomMiddleImageView;
        RelativeLayout moviecoverVideoBottomMiddleRelativeLayout;
        
        TextView videoscoreBottomMiddleTextView;
        TextView videodescBottomMiddleTextView;
        RelativeLayout  videodescBottomMiddleRelativeLayout;
        
        TextView videotypeBottomMiddleTextView;
        
        TextView movieTitlevideoBottomMiddleTextView;
        
        /**
         * Views for the bottom-right tile, bound from movies[8] only when the array holds nine or
         * more movies.
         */
        RelativeLayout videoBottomRightRelativeLayout;
        ImageView moviecoverVideoBottomRightImageView;
        RelativeLayout moviecoverVideoBottomRightRelativeLayout;
        
        TextView videoscoreBottomRightTextView;
        TextView videodescBottomRightTextView;
        RelativeLayout videodescBottomRightRelativeLayout;
        
        TextView videotypeBottomRightTextView;
        
        TextView movieTitlevideoBottomRightTextView;  
    }
}
