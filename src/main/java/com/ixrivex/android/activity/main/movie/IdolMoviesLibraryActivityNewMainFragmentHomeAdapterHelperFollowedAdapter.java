/*
 * Binds Movie objects into rows of a horizontal list, building each row from one layout and
 * reusing recycled rows through a cached view holder. The caller supplies the list through the
 * constructor or the setter. The framework reads it back through getCount, getItem and
 * getItemViewType, then calls getView for each visible position. getView sets the title, update
 * state, description, rating and separator lines, then has the application's image loader fetch
 * the cover. The caller can set the busy flag, which each bind passes to the loader. A tap on the
 * cover opens the detail screen unless the horizontal list reports that it is sliding.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

public class IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter extends BaseAdapter {
	private static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter";
	private Context context;
	private HorizontalListView horizontalListView;
	/**
	 * Holds the same list object the caller passed in, not a copy, so edits the caller makes show
	 * up on the next getCount or getView.
	 */
	private ArrayList<Movie> idolMovieLibraryItemArrayList = new ArrayList<Movie>();
	/**
	 * density, deviceWidth and deviceHeight are read once in the constructor; in this class they
	 * are only written to the log.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private ImageManager imageManager;
	/**
	 * Passed to the image loader's load call in getView, so a change affects only rows bound after
	 * it.
	 */
	private boolean isBusy;
	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	
	public ArrayList<Movie> getIdolMovieLibraryItemArrayList() {
		return idolMovieLibraryItemArrayList;
	}

	/**
	 * Only swaps the reference; the list view is not told here, so a caller that replaces the list
	 * has to notify the adapter itself.
	 */
	public void setIdolMovieLibraryItemArrayList(
			ArrayList<Movie> idolMovieLibraryItemArrayList) {
		this.idolMovieLibraryItemArrayList = idolMovieLibraryItemArrayList;
	}
	
	/**
	 * Uses the Movie's own item type; for a null list or a position at or past the end it falls
	 * back to BaseAdapter, which returns 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if(idolMovieLibraryItemArrayList != null && position < idolMovieLibraryItemArrayList.size()) {
			return idolMovieLibraryItemArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}
	
	
	/**
	 * With one view type, the only type value in range is 0, which is also the only case getView
	 * binds.
	 */
	@Override
	public int getViewTypeCount() {
		
		return 1;
	}

	/**
	 * Created with the no-argument constructor, so it attaches to the Looper of the thread that
	 * builds the adapter; each message it receives is only logged.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Logger.LOG(TAG, ">>>>>>++++++mHandler>>>>>>");
		}
	};
	
	public IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowedAdapter(
			Context context,
			HorizontalListView horizontalListView,
			ArrayList<Movie> idolMovieLibraryItemArrayList) {
		this.context = context;
		this.horizontalListView = horizontalListView;
		this.idolMovieLibraryItemArrayList = idolMovieLibraryItemArrayList;
		// The loader is kept in a field, but getView fetches it again from IdolApplication on each
		// bind.
		imageManager = IdolApplication.getImageLoader();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>+++++++density ==" +density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" +deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" +deviceHeight);
	}
	
	/**
	 * A null list counts as zero rows, so the list view shows nothing rather than failing.
	 */
	@Override
	public int getCount() {
		if (idolMovieLibraryItemArrayList != null) {
			return idolMovieLibraryItemArrayList.size();
		}
		return 0;
	}

	/**
	 * Positions at or past the end yield null; for example, with three movies, position 3 returns
	 * null.
	 */
	@Override
	public Object getItem(int position) {
		if (idolMovieLibraryItemArrayList != null && position < idolMovieLibraryItemArrayList.size()) {
			return idolMovieLibraryItemArrayList.get(position);
		}
		return null;
	}

	/**
	 * The id is just the position, so ids follow the row rather than the movie when the list is
	 * reordered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MovieFollowedViewHolder viewHolder = null;
		// The movie's fields are read once here and shared by all the visibility rules below.
		Movie movie = idolMovieLibraryItemArrayList.get(position);
		final String _id = movie.get_id();
		String title = movie.getTitle();
		int type = movie.getType();
		String update_desc_str = movie.getUpdate_desc_str();
		String rating = movie.getRating();
		// photoUrl stays null when the movie has no cover, which sends the bind to the placeholder
		// branch further down.
		String photoUrl = null;
		if(movie.getCover() != null) {
			photoUrl = movie.getCover().getMiddle_pic();
		}
		
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" +update_desc_str);
		Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" +photoUrl);
		
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + itemViewType);
		switch (itemViewType) {
		case 0:
			
			if (convertView == null) {
				// Inflating with a null parent means the root's layout_ attributes are not applied
				// against the list's own layout params.
				convertView = LayoutInflater.from(context)
						.inflate(
								R.layout.activity_idol_movies_library_new_fragment_home_item_followed_item,
								null);
				viewHolder = new MovieFollowedViewHolder();
				viewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
				viewHolder.videoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_video);
				viewHolder.moviecoverVideoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_movie_cover_video);
				viewHolder.moviecoverVideoImageView = (ImageView)convertView.findViewById(R.id.iv_movie_cover_video);
				viewHolder.updatestateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_update_state);
				viewHolder.updatestateTextView = (TextView)convertView.findViewById(R.id.tv_update_date);
				viewHolder.updatestateFinishTextView = (TextView)convertView.findViewById(R.id.tv_update_state_finish);
				viewHolder.videodescRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_desc_video);
				viewHolder.videodescTextView = (TextView)convertView.findViewById(R.id.tv_desc_video);
				viewHolder.videoscoreTextView = (TextView)convertView.findViewById(R.id.tv_score_video);
				viewHolder.videoTypeTextView = (TextView)convertView.findViewById(R.id.tv_type_video);
				viewHolder.movieTitleVideoTextView = (TextView)convertView.findViewById(R.id.tv_movie_title_video);
				viewHolder.viewLineRightLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_view_line_right);
				viewHolder.viewLineRightMiddle = convertView.findViewById(R.id.view_line_right_middle);
				viewHolder.viewLineRight = convertView.findViewById(R.id.view_line_right);
				// The holder goes on the row's tag; the cover ImageView's own tag is used
				// separately for the ImageTag, so the two do not collide.
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (MovieFollowedViewHolder) convertView.getTag();
			}
			// Every branch sets all three separator views, so a recycled row never keeps the state
			// of its previous position. The far-right line appears only on the last row of a list
			// longer than three. With five movies, position 4 shows it and position 2 hides it;
			// with three movies, even position 2 hides it.
			if(idolMovieLibraryItemArrayList != null && idolMovieLibraryItemArrayList.size() > 3) {
				if(position == idolMovieLibraryItemArrayList.size() - 1) {
					viewHolder.viewLineRightLinearLayout.setVisibility(View.VISIBLE);
					viewHolder.viewLineRightMiddle.setVisibility(View.VISIBLE);
					viewHolder.viewLineRight.setVisibility(View.VISIBLE);
				} else {
					viewHolder.viewLineRightLinearLayout.setVisibility(View.VISIBLE);
					viewHolder.viewLineRightMiddle.setVisibility(View.VISIBLE);
					viewHolder.viewLineRight.setVisibility(View.GONE);
				}
			} else {
				viewHolder.viewLineRightLinearLayout.setVisibility(View.VISIBLE);
				viewHolder.viewLineRightMiddle.setVisibility(View.VISIBLE);
				viewHolder.viewLineRight.setVisibility(View.GONE);
			}
			
			// A title that is null, empty or the literal text "null" in any case is hidden;
			// INVISIBLE still reserves its space in the row.
			if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
				viewHolder.movieTitleVideoTextView.setText(title);;
				viewHolder.movieTitleVideoTextView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.movieTitleVideoTextView.setVisibility(View.INVISIBLE);
			}
			
			
			
			viewHolder.videoTypeTextView.setVisibility(View.INVISIBLE);
			viewHolder.updatestateRelativeLayout.setVisibility(View.VISIBLE);
			
			if (movie != null) {
				Logger.LOG(TAG, ">>>>>>++++++movie != null>>>>>>");
				// Phase 2 shows the finished label in place of the update time. Any other phase
				// shows the relative time since update_time when that value is present.
				if (movie != null && movie.getPhase() == 2) {
					Logger.LOG(TAG, ">>>>>>++++++movie.getPhase == Movie.UPDATE_STATE_FINISH>>>>>>");
					viewHolder.updatestateTextView.setVisibility(View.INVISIBLE);
					viewHolder.updatestateFinishTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++movie.getPhase != Movie.UPDATE_STATE_FINISH>>>>>>");
					viewHolder.updatestateTextView.setVisibility(View.VISIBLE);
					viewHolder.updatestateFinishTextView.setVisibility(View.INVISIBLE);
					// The current time is turned into a string and parsed back. A non-numeric
					// update_time makes Long.parseLong throw NumberFormatException out of getView.
					String currentTime = Long.toString(System.currentTimeMillis());
					if (movie != null && movie.getUpdate_time() != null) {
						String friendlyTime = StringUtil.friendlyTimeBefor(
								Long.parseLong(movie.getUpdate_time()), Long.parseLong(currentTime));
						viewHolder.updatestateTextView.setText(friendlyTime);
						viewHolder.updatestateTextView.setVisibility(View.VISIBLE);
					} else {
						viewHolder.updatestateTextView.setVisibility(View.INVISIBLE);
					}
				}
			} else {
				viewHolder.updatestateTextView.setVisibility(View.INVISIBLE);
				viewHolder.updatestateFinishTextView.setVisibility(View.INVISIBLE);
			}
			
			// The text is cleared when there is no description, so a recycled row does not show
			// the previous movie's text.
			if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("") && !update_desc_str.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
				viewHolder.videodescTextView.setText(update_desc_str);
				viewHolder.videodescTextView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.videodescTextView.setText("");
				viewHolder.videodescTextView.setVisibility(View.INVISIBLE);
			}
			
			// This overrides the visibility just set. Type 1 always hides the description text.
			// Every other type shows it, even when it was cleared to "" above.
			if(type == 1) {
				viewHolder.videodescTextView.setVisibility(View.INVISIBLE);
			}else {
				viewHolder.videodescTextView.setVisibility(View.VISIBLE);
			}
			
			if(rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
				viewHolder.videoscoreTextView.setText(rating);
				viewHolder.videoscoreTextView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.videoscoreTextView.setVisibility(View.INVISIBLE);
			}
			
			
			// For type 1 the description block shows only with a rating. For other types, a
			// description or a rating is enough; for example, a type 2 movie with no description
			// but rating "8.1" still shows the block.
			if(type == 1) {
				if(rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
					viewHolder.videodescRelativeLayout.setVisibility(View.VISIBLE);
				} else {
					viewHolder.videodescRelativeLayout.setVisibility(View.INVISIBLE);
				}
			} else {
				if(update_desc_str != null && !update_desc_str.equalsIgnoreCase("") && !update_desc_str.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
					viewHolder.videodescRelativeLayout.setVisibility(View.VISIBLE);
				} else if(rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
					viewHolder.videodescRelativeLayout.setVisibility(View.VISIBLE);
				} else {
					viewHolder.videodescRelativeLayout.setVisibility(View.INVISIBLE);
				}
			}
			
			
			
			
			
			// The placeholder drawable serves as both the loading and the error image. The
			// ImageTag put on the view carries the URL, which the callback reads back through
			// getTag. The callback only logs the load status.
			if(photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				viewHolder.moviecoverVideoImageView.setVisibility(View.VISIBLE);
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(photoUrl, context);
				viewHolder.moviecoverVideoImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(viewHolder.moviecoverVideoImageView, isBusy, new OnImageLoadedListener() {

					@Override
					public void onImageLoaded(ImageView idolImageView, int url_status) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + url_status);
						ImageTag imageTag = (ImageTag) idolImageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						if (url_status == 1) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						} else if (url_status == 2) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						} else if (url_status == 3) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						}else if (url_status == 4) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}

					}
				});
			} else {
				// With no usable URL the cover is hidden, and the placeholder resource is still
				// handed to the loader for this view.
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				viewHolder.moviecoverVideoImageView.setVisibility(View.INVISIBLE);
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(viewHolder.moviecoverVideoImageView), R.drawable.idol_photo_loading_default_black40);
			}
			
			
			
			
			// The listener is replaced on every bind and only logs the tap.
			viewHolder.videoRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Logger.LOG(TAG, ">>>>>>++++++videoRelativeLayout onClick>>>>>>");
				}
			});		
			
			// The listener is replaced on every bind and captures this bind's _id, so a recycled
			// row opens the movie it now shows. The detail screen gets the id under the key
			// "collectionId". FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is
			// not an Activity.
			viewHolder.moviecoverVideoImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++moviecoverVideoImageView onClick>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++moviecoverVideoImageView horizontalListView.isSliding ==" + horizontalListView.isSliding());
					// Ignore taps made while the list is scrolling
					if (!horizontalListView.isSliding()) {
						Intent intent = new Intent();
						intent.setClass(context, IdolMoviesDetailActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle b = new Bundle();
						b.putString("collectionId", _id);
						intent.putExtras(b);
						context.startActivity(intent);
					}
				}
			});
			break;
		}
		
		// For any item type other than 0, convertView comes back exactly as passed in, without
		// binding.
		return convertView;
	}
	
	
	
	/**
	 * Caches the row's child views after the first findViewById calls, so recycled rows skip those
	 * lookups.
	 */
	class MovieFollowedViewHolder {
		RelativeLayout moviecoverVideoRelativeLayout;
		RelativeLayout videoRelativeLayout;
		ImageView moviecoverVideoImageView;
		TextView updatestateTextView;
		TextView updatestateFinishTextView;
		TextView videodescTextView;
		TextView videoscoreTextView;
		RelativeLayout videodescRelativeLayout;
		TextView videoTypeTextView;
		TextView movieTitleVideoTextView;
		RelativeLayout updatestateRelativeLayout;
		LinearLayout rootViewLinearLayout;
		LinearLayout viewLineRightLinearLayout;
		View viewLineRightMiddle;
		View viewLineRight;
	}


}
