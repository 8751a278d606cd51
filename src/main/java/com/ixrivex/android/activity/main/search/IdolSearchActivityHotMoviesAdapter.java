/*
 * Adapter that turns a list of Movie objects into rows of a search results list, one
 * idol_search_hot_movies_item row per movie. getView builds or recycles a row through a
 * HotMovieViewHolder kept in the view's tag. It then shows either the normal layer or the
 * off-the-shelf layer of the row, depending on the movie's status string. Cover images go through
 * the application's ImageManager, using the caller-set busy flag, and titles are highlighted with
 * the caller-set search key. A row click opens IdolMoviesDetailActivity with the movie id, but
 * only if the movie is still on the shelf and the network check passes.
 */
package com.ixrivex.android.activity.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Each row is bound entirely inside getView, and every visibility that one movie changes is set
 * again for the next one, so recycled rows never carry over another movie's state.
 */
public class IdolSearchActivityHotMoviesAdapter extends BaseAdapter{
	
	/**
	 * Log tag shared by every Logger call in this adapter, including the ones in the click and
	 * image callbacks.
	 */
	private static final String TAG = "IdolSearchActivityHotMoviesAdapter";
	
	/**
	 * Used to inflate rows, read colors and strings, show toasts and start the detail activity.
	 */
	private Context context;
	
	/**
	 * Passed unchanged as the busy argument of every loader call in getView. The adapter never
	 * changes it itself; only setBusy does, and the new value only affects rows bound after the
	 * change.
	 */
	private boolean isBusy;
	
	/**
	 * Taken once from the application at construction. Placeholder images go through
	 * cacheResourceImage, and remote covers go through getLoader().load.
	 */
	private ImageManager imageManager;
	
	/**
	 * Filled once in the constructor from the default display, in pixels; in the code here they
	 * are only logged.
	 */
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	/**
	 * Display density read from DisplayMetrics in the constructor; like the size fields it is only
	 * logged here.
	 */
	private float density = 0.0f;
	
	/**
	 * The constructor and the setter both store the caller's list reference, so the adapter reads
	 * the same list object the caller holds.
	 */
	private ArrayList<Movie> hotMoviesArrayList = new ArrayList<Movie>();
	
    /**
     * Search term handed to StringUtil.highlight for each title; rows bound before a change keep
     * their old highlighting until they are rebound.
     */
    private String key;
	
	/**
	 * Reads screen metrics before any row is built; the context must be able to return the window
	 * service, because getSystemService is cast and used at once.
	 */
	public IdolSearchActivityHotMoviesAdapter(Context context,ArrayList<Movie> list){
		this.context = context;
		this.hotMoviesArrayList = list;
		this.imageManager = IdolApplication.getImageLoader();
		WindowManager windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
		
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		// getWidth and getHeight report the default display size in pixels, not in
		// density-independent units.
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>++++++density =="+density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight =="+deviceHeight);
	}
	
	   public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public ArrayList<Movie> getHotMoviesArrayList() {
		return hotMoviesArrayList;
	}

	/**
	 * Only swaps the reference; the caller must still notify the list so that getCount and getView
	 * see the new data.
	 */
	public void setHotMoviesArrayList(ArrayList<Movie> hotMoviesArrayList) {
		this.hotMoviesArrayList = hotMoviesArrayList;
	}

	@Override
	public int getCount() {
		if(hotMoviesArrayList != null){
			return hotMoviesArrayList.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if(hotMoviesArrayList != null && position < hotMoviesArrayList.size()){
			return hotMoviesArrayList.get(position);
		}else{
			return null;
		}
	}
	
	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids move when items are added or removed.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	
	@Override
	public int getItemViewType(int position) {
		if(hotMoviesArrayList!= null && position < hotMoviesArrayList.size()){
			return hotMoviesArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Read without a bounds check, so this relies on being called only for positions below
		// getCount.
		final Movie movie = hotMoviesArrayList.get(position);
		Logger.LOG(TAG, ">>>>>>++++++movie =="+movie);
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType =="+itemViewType);
		// Only item type 0 is bound; for any other type the switch does nothing and convertView is
		// returned as it came in.
		switch (itemViewType) {
		case 0:
			// Inflation and the findViewById lookups run only for a fresh row; recycled rows reuse
			// the holder stored in the tag.
			if (convertView == null) {
				LayoutInflater layoutInflater = LayoutInflater.from(context);
				// Inflated with a null parent, so the layout parameters of the item's root element
				// are not applied from a parent.
				convertView = layoutInflater.inflate(
						R.layout.idol_search_hot_movies_item, null);
				HotMovieViewHolder viewHolder = new HotMovieViewHolder();

				viewHolder.rootViewRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_root_view);
				
				viewHolder.hotMoviesRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_hot_movies);
				viewHolder.hotMoviesImageView = (ImageView) convertView
						.findViewById(R.id.imgv_hot_movies);
				viewHolder.hotMoviesDescRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_desc_hot_movies);
				viewHolder.hotMoviesStatusTextView = (TextView) convertView
						.findViewById(R.id.tv_hot_movies_status);
				viewHolder.hotMoviesScoreTextView = (TextView) convertView
						.findViewById(R.id.tv_score_hot_movies);
				
				viewHolder.hotMoviesOfftheshelfRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_hot_movies_off_the_shelf);
				viewHolder.hotMoviesOfftheshelfImageView = (ImageView) convertView
				.findViewById(R.id.imgv_hot_movies_off_the_shelf);
				viewHolder.hotMoviesOfftheshelfBgRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_hot_movies_off_the_shelf_bg);
				
				viewHolder.hotMoviesTitleTextView = (TextView) convertView
						.findViewById(R.id.tv_hot_movies_title);
				viewHolder.hotMoviesTitleOfftheshelfTextView = (TextView) convertView
						.findViewById(R.id.tv_hot_movies_title_off_the_shelf);
				
				viewHolder.typeTextView = (TextView) convertView
						.findViewById(R.id.tv_type);
				viewHolder.typeOfftheshelfTextView = (TextView) convertView
						.findViewById(R.id.tv_type_off_the_shelf);

				convertView.setTag(viewHolder);
			}

			// For a recycled row this holder still points at views showing the previous movie,
			// which is why every field below is set again.
			final HotMovieViewHolder viewHolder = (HotMovieViewHolder) convertView
					.getTag();
			
			// The listener is replaced on every bind so that the click acts on the movie captured
			// for this position, not on the one the recycled row showed before.
			viewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					// The off-the-shelf status is checked before the network, so such a movie only
					// shows a toast, even when the device is offline.
					if(movie.getStatus() != null && movie.getStatus().equalsIgnoreCase("2")){//已被下架
						Logger.LOG(TAG, ">>>>>>++++++影视剧已被下架>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_off_the_shelf));
						return;
					}else{
						// With the network up but a null movie id, the click does nothing and
						// shows no message.
						boolean canLoadData = IdolUtil.checkNet(context);
						if(canLoadData){
							if(movie != null  && movie.get_id() != null){
								Logger.LOG(TAG, ">>>>>>++++++movie.get_id !=null>>>>>>");
								Intent intent = new Intent();
								intent.setClass(context, IdolMoviesDetailActivity.class);
								// NEW_TASK lets the activity start even when the context handed to
								// the adapter is not an Activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								Bundle bundle = new Bundle();
								// The detail screen receives the movie id under the extra key
								// "collectionId".
								bundle.putString("collectionId",movie.get_id());
								intent.putExtras(bundle);
								context.startActivity(intent);
							}
						}else{
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				}
			});


			
			// Each type label is written to both the normal and the off-the-shelf label, so
			// whichever layer is shown below is already labelled. For example, type 3 puts the
			// variety text and color on both labels, while type 4 hides both.
			if(movie != null && movie.getType() == 2){
				viewHolder.typeTextView.setVisibility(View.VISIBLE);
				viewHolder.typeTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg));
				viewHolder.typeTextView.setText(context.getResources().getString(R.string.idol_television_type_tv_play));
				
				viewHolder.typeOfftheshelfTextView.setVisibility(View.VISIBLE);
				viewHolder.typeOfftheshelfTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg));
				viewHolder.typeOfftheshelfTextView.setText(context.getResources().getString(R.string.idol_television_type_tv_play));
			}else if(movie != null && movie.getType() == 3){
				viewHolder.typeTextView.setVisibility(View.VISIBLE);
				viewHolder.typeTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_variety_bg));
				viewHolder.typeTextView.setText(context.getResources().getString(R.string.idol_television_type_variety));
				
				viewHolder.typeOfftheshelfTextView.setVisibility(View.VISIBLE);
				viewHolder.typeOfftheshelfTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_variety_bg));
				viewHolder.typeOfftheshelfTextView.setText(context.getResources().getString(R.string.idol_television_type_variety));
			}else if(movie != null && movie.getType() == 5){
				viewHolder.typeTextView.setVisibility(View.VISIBLE);
				viewHolder.typeTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_program_bg));
				viewHolder.typeTextView.setText(context.getResources().getString(R.string.idol_television_type_program));
				
				viewHolder.typeOfftheshelfTextView.setVisibility(View.VISIBLE);
				viewHolder.typeOfftheshelfTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_program_bg));
				viewHolder.typeOfftheshelfTextView.setText(context.getResources().getString(R.string.idol_television_type_program));
			}else{
				// INVISIBLE rather than GONE keeps the label's space, so the row layout does not
				// shift between typed and untyped movies.
				viewHolder.typeTextView.setVisibility(View.INVISIBLE);
				
				viewHolder.typeOfftheshelfTextView.setVisibility(View.INVISIBLE);
			}
			
		
			// Both branches set the visibility of all four layer views (image layout and title for
			// each layer), so switching a recycled row between states leaves no stale layer
			// showing.
			if(movie.getStatus() != null && movie.getStatus().equalsIgnoreCase("2")){//已被下架
				Logger.LOG(TAG, ">>>>>>++++++影视剧已被下架>>>>>>");
				viewHolder.hotMoviesRelativeLayout.setVisibility(View.INVISIBLE);
				
				viewHolder.hotMoviesOfftheshelfRelativeLayout.setVisibility(View.VISIBLE);
				
				viewHolder.hotMoviesTitleTextView.setVisibility(View.INVISIBLE);
				viewHolder.hotMoviesTitleOfftheshelfTextView.setVisibility(View.VISIBLE);
				if(movie != null  && movie.getCover() != null && movie.getCover().getMiddle_pic() != null){
					Logger.LOG(TAG, ">>>>>>++++++movie.getCover !=null>>>>>>");
					String imgItemUrl = movie.getCover().getMiddle_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemUrl =="+imgItemUrl);
					// An empty string or the literal text "null" from the data counts as no URL
					// and gets the placeholder drawable.
					if(imgItemUrl == null || imgItemUrl.equalsIgnoreCase("") || imgItemUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl == null>>>>>>");
						ImageWrapper imageWrapper= new ImageWrapper(viewHolder.hotMoviesOfftheshelfImageView);
						imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl != null>>>>>>");
						// The factory's default and error images are the same placeholder, so a
						// failed download looks the same as a cover that is still loading.
						ImageTagFactory itemImageUrl = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
						itemImageUrl.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTagItem = itemImageUrl.build(imgItemUrl, context);
						// The tag must be set before load, because the loader and the callback
						// below both read the ImageTag back from the view.
						viewHolder.hotMoviesOfftheshelfImageView.setTag(imageTagItem);
						// The callback only logs the load status; it never changes the view.
						this.imageManager.getLoader().load(viewHolder.hotMoviesOfftheshelfImageView, isBusy(),new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
								ImageTag itemImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+itemImageTag.getUrl());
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
						});
					}
				}else{
					// Reached when the cover object or its middle picture is null; the placeholder
					// is shown in the off-the-shelf image.
					Logger.LOG(TAG, ">>>>>>++++++movie.getScreen_img ==null>>>>>>");
					
					ImageWrapper imageWrapper= new ImageWrapper(viewHolder.hotMoviesOfftheshelfImageView);
					imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				}
				
				// The same null, empty and "null" text rules apply to the title. If highlighting
				// throws, the plain title is shown instead, so the title view stays visible either
				// way.
				if(movie != null && movie.getTitle()!= null && !movie.getTitle().equalsIgnoreCase("") && !movie.getTitle().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++movie.getTitle !=null>>>>>>");
					try {
						SpannableStringBuilder style = StringUtil.highlight(movie.getTitle(),key);
						viewHolder.hotMoviesTitleOfftheshelfTextView.setText(style);
						viewHolder.hotMoviesTitleOfftheshelfTextView.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
						viewHolder.hotMoviesTitleOfftheshelfTextView.setText(movie.getTitle());
						viewHolder.hotMoviesTitleOfftheshelfTextView.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++movie.getTitle ==null>>>>>>");
					viewHolder.hotMoviesTitleOfftheshelfTextView.setVisibility(View.INVISIBLE);
				}
			}else{//还没有被下架
				Logger.LOG(TAG, ">>>>>>++++++影视剧没有被下架>>>>>>");
				// The mirror of the branch above: the normal layer is shown and the off-the-shelf
				// layer is hidden.
				viewHolder.hotMoviesRelativeLayout.setVisibility(View.VISIBLE);
				
				viewHolder.hotMoviesOfftheshelfRelativeLayout.setVisibility(View.INVISIBLE);
				
				viewHolder.hotMoviesTitleTextView.setVisibility(View.VISIBLE);
				viewHolder.hotMoviesTitleOfftheshelfTextView.setVisibility(View.INVISIBLE);
				
				if(movie != null  && movie.getCover() != null && movie.getCover().getMiddle_pic() != null){
					Logger.LOG(TAG, ">>>>>>++++++movie.getCover !=null>>>>>>");
					String imgItemUrl = movie.getCover().getMiddle_pic();
					Logger.LOG(TAG, ">>>>>>++++++ imgItemUrl =="+imgItemUrl);
					if(imgItemUrl == null || imgItemUrl.equalsIgnoreCase("") || imgItemUrl.equalsIgnoreCase("null")){
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl == null>>>>>>");
						// Placeholder for the normal layer's image, used for an empty or "null"
						// cover URL.
						ImageWrapper imageWrapper= new ImageWrapper(viewHolder.hotMoviesImageView);
						imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
					}else{
						Logger.LOG(TAG, ">>>>>>++++++imgItemUrl != null>>>>>>");
						ImageTagFactory itemImageUrl = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
						itemImageUrl.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
						ImageTag imageTagItem = itemImageUrl.build(imgItemUrl, context);
						viewHolder.hotMoviesImageView.setTag(imageTagItem);
						// Same loading path as the off-the-shelf image, but aimed at the normal
						// layer's image view.
						this.imageManager.getLoader().load(viewHolder.hotMoviesImageView, isBusy(),new OnImageLoadedListener() {
							@Override
							public void onImageLoaded(ImageView imageView, int imageLoadStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+imageLoadStatus);
								ImageTag itemImageTag = (ImageTag) imageView.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url =="+itemImageTag.getUrl());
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
						});
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++movie.getScreen_img ==null>>>>>>");
					
					ImageWrapper imageWrapper= new ImageWrapper(viewHolder.hotMoviesImageView);
					imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
				}
				
				// Type 5 hides the update text even when update text is present, so that check
				// comes before the text check.
				if(movie != null && movie.getType() == 5){//节目，不显示更新信息
					viewHolder.hotMoviesStatusTextView.setVisibility(View.INVISIBLE);
				}else if(movie != null && movie.getUpdate_desc_str()!= null && !movie.getUpdate_desc_str().equalsIgnoreCase("") && !movie.getUpdate_desc_str().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++movie.getUpdate_desc_str !=null>>>>>>");
					viewHolder.hotMoviesStatusTextView.setText(movie.getUpdate_desc_str());
					viewHolder.hotMoviesStatusTextView.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++movie.getUpdate_desc_str ==null>>>>>>");
					viewHolder.hotMoviesStatusTextView.setVisibility(View.INVISIBLE);
				}

				// The rating is shown as the raw string, without being parsed as a number.
				if(movie != null && movie.getRating() != null  && !movie.getRating().equalsIgnoreCase("") && !movie.getRating().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
					viewHolder.hotMoviesScoreTextView.setText(movie.getRating());
					viewHolder.hotMoviesScoreTextView.setVisibility(View.VISIBLE);
				}else {
					viewHolder.hotMoviesScoreTextView.setVisibility(View.INVISIBLE);
				}
				
				// The description block is shown when either the update text or the rating is
				// present. For a type 5 movie with update text but no rating, the block is visible
				// while the status text inside it stays hidden.
				if(movie != null && movie.getUpdate_desc_str()!= null && !movie.getUpdate_desc_str().equalsIgnoreCase("") && !movie.getUpdate_desc_str().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++movie.getUpdate_desc_str !=null>>>>>>");	
					viewHolder.hotMoviesDescRelativeLayout.setVisibility(View.VISIBLE);
				}else if(movie != null && movie.getRating() != null  && !movie.getRating().equalsIgnoreCase("") && !movie.getRating().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
					viewHolder.hotMoviesDescRelativeLayout.setVisibility(View.VISIBLE);
				}else{
					viewHolder.hotMoviesDescRelativeLayout.setVisibility(View.INVISIBLE);
				}
	
				// Same highlight-with-fallback pattern as the off-the-shelf title, applied to the
				// normal layer's title view.
				if(movie != null && movie.getTitle()!= null && !movie.getTitle().equalsIgnoreCase("") && !movie.getTitle().equalsIgnoreCase("null")){
					Logger.LOG(TAG, ">>>>>>++++++movie.getTitle !=null>>>>>>");
					
					try {
						SpannableStringBuilder style = StringUtil.highlight(movie.getTitle(),key);
						viewHolder.hotMoviesTitleTextView.setText(style);
						viewHolder.hotMoviesTitleTextView.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
						viewHolder.hotMoviesTitleTextView.setText(movie.getTitle());
						viewHolder.hotMoviesTitleTextView.setVisibility(View.VISIBLE);
					}
				}else{
					Logger.LOG(TAG, ">>>>>>++++++movie.getTitle ==null>>>>>>");
					viewHolder.hotMoviesTitleTextView.setVisibility(View.INVISIBLE);
				}
				
			}

			break;
		}
		// Returns the row that was bound above, whether it was freshly inflated or recycled.
		return convertView;
	}
	
	/**
	 * Holds the views found once per inflated row, so each later bind skips the findViewById
	 * lookups.
	 */
	class HotMovieViewHolder {
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout hotMoviesRelativeLayout;
		ImageView hotMoviesImageView;
		RelativeLayout hotMoviesOfftheshelfRelativeLayout;
		ImageView hotMoviesOfftheshelfImageView;
		TextView hotMoviesTitleTextView;
		TextView hotMoviesTitleOfftheshelfTextView;
		TextView hotMoviesStatusTextView;
		TextView hotMoviesScoreTextView;
		TextView typeTextView;
		TextView typeOfftheshelfTextView;
		RelativeLayout hotMoviesOfftheshelfBgRelativeLayout;
		RelativeLayout hotMoviesDescRelativeLayout;
	}
}
