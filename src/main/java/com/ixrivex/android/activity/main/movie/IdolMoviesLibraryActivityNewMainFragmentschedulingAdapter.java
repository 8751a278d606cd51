/*
 * Binds a list of Movie records to identical list rows, each showing a cover image, a type badge,
 * a rating, a title, an update line and a joined list of star names. The constructor keeps the
 * caller's list by reference, fetches the shared image loader and reads the default display's
 * metrics. getCount, getItem and getItemViewType all guard against a null list or an out-of-range
 * position, but getView reads the row straight from the list. Each bound row opens
 * IdolMoviesDetailActivity with the movie's id when tapped. The flag set through setBusy is passed
 * to the image loader on every cover load.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class IdolMoviesLibraryActivityNewMainFragmentschedulingAdapter extends BaseAdapter {

	private static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentschedulingAdapter";

	private Context context;
	private Activity activity;

	/**
	 * The constructor and the setter store the caller's list itself, not a copy, so changes made
	 * through the caller's reference reach the adapter; the list view only redraws after
	 * notifyDataSetChanged.
	 */
	private ArrayList<Movie> idolMovieLibraryListItemschedulingArrayList = new ArrayList<Movie>();

	/**
	 * Passed as-is into each cover load in getView; the adapter does not branch on it itself.
	 */
	private boolean isBusy;

	/**
	 * Only stored and returned here; getCount and getView do not take it into account.
	 */
	private boolean containFooterView;

	private ImageManager imageManager;

	private float density;
	private int deviceWidth;
	private int deviceHeight;
    private HttpClient idolNewHttpsClient;
    private RestHttpUtil restHttpUtil;


	/**
	 * Builds an HTTPS client that carries the web view user agent, then records the display
	 * density and pixel size, logging each value.
	 */
	public IdolMoviesLibraryActivityNewMainFragmentschedulingAdapter(Context context, Activity activity, ArrayList<Movie> idolMovieLibraryListItemschedulingArrayList) {
		super();
		this.context = context;
		this.activity = activity;
		this.idolMovieLibraryListItemschedulingArrayList = idolMovieLibraryListItemschedulingArrayList;
		String webViewuserAgent = IdolUtil.getwebViewuserAgent();
		Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		restHttpUtil = RestHttpUtil.getInstance(context);
		idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();
		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		d.getMetrics(dm);

		density = dm.density;
		// Width and height come from the Display's own getters; the DisplayMetrics filled just
		// above supplies only the density.
		deviceWidth = d.getWidth();
		deviceHeight = d.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	}

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(final Message msg) {
		}

	};
	
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	

	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	public ArrayList<Movie> getIdolMovieLibraryListItemschedulingArrayList() {
		return idolMovieLibraryListItemschedulingArrayList;
	}

	public void setIdolMovieLibraryListItemschedulingArrayList(ArrayList<Movie> idolMovieLibraryListItemschedulingArrayList) {
		this.idolMovieLibraryListItemschedulingArrayList = idolMovieLibraryListItemschedulingArrayList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		if (idolMovieLibraryListItemschedulingArrayList != null) {
			return idolMovieLibraryListItemschedulingArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or for a position at or past the end, e.g. position 5 on a
		// 5-item list.
		if (idolMovieLibraryListItemschedulingArrayList != null && position < idolMovieLibraryListItemschedulingArrayList.size()) {
			return idolMovieLibraryListItemschedulingArrayList.get(position);
		} else {
			return null;
		}

	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot and not the movie once the
		// list is reordered.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Takes the type from the Movie itself; out-of-range positions fall back to BaseAdapter's
		// default of 0.
		if (idolMovieLibraryListItemschedulingArrayList != null && position < idolMovieLibraryListItemschedulingArrayList.size()) {
			return idolMovieLibraryListItemschedulingArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IdolMovieLibraryListItemschedulingViewHolder idolMovieLibraryListItemschedulingViewHolder = null;
		// Unlike getItem, this has no null or range check, so the list must be non-null and the
		// position valid.
		final Movie movieLibraryListItemscheduling = idolMovieLibraryListItemschedulingArrayList.get(position);
		final String _id = movieLibraryListItemscheduling.get_id();
		String title = movieLibraryListItemscheduling.getTitle();
		String rating = movieLibraryListItemscheduling.getRating();
		String update_desc_str = movieLibraryListItemscheduling.getUpdate_desc_str();
		StarInfoListItem[] starlist = movieLibraryListItemscheduling.getStarlist();

		// Stays null when the movie has no cover, which later picks the placeholder branch.
		String photoUrl= null;
		if (movieLibraryListItemscheduling.getCover() != null) {
			photoUrl = movieLibraryListItemscheduling.getCover().getMiddle_pic();
		}


		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc_str);
		Logger.LOG(TAG, ">>>>>>++++++starlist ==" + starlist);
		Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
		
		int itemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemType);
		// Every item type shares the same row layout, so each row is inflated and bound.
		{
			// A recycled row carries its holder in its tag, so findViewById only runs when a new
			// row is inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_idol_movies_library_new_fragment_scheduling_item, null);
				idolMovieLibraryListItemschedulingViewHolder = new IdolMovieLibraryListItemschedulingViewHolder();
				idolMovieLibraryListItemschedulingViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
				idolMovieLibraryListItemschedulingViewHolder.moviecoverVideoRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_movie_cover_video);
				idolMovieLibraryListItemschedulingViewHolder.moviecoverVideoImageView = (ImageView) convertView.findViewById(R.id.imgv_movie_cover_video);
				idolMovieLibraryListItemschedulingViewHolder.scoreVideoTextView = (TextView) convertView.findViewById(R.id.tv_score);
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView = (TextView) convertView.findViewById(R.id.tv_type_video);

				idolMovieLibraryListItemschedulingViewHolder.detailRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_detail);
				idolMovieLibraryListItemschedulingViewHolder.detailTitleTextView = (TextView) convertView.findViewById(R.id.tv_detail_title);
				idolMovieLibraryListItemschedulingViewHolder.detailUpdateTextView = (TextView) convertView.findViewById(R.id.tv_detail_update);
				idolMovieLibraryListItemschedulingViewHolder.detailIdolTextView = (TextView) convertView.findViewById(R.id.tv_detail_idol);

				convertView.setTag(idolMovieLibraryListItemschedulingViewHolder);
			} else {
				idolMovieLibraryListItemschedulingViewHolder = (IdolMovieLibraryListItemschedulingViewHolder) convertView.getTag();
			}

			// The listener is set again on every bind because a recycled row would otherwise open
			// the movie it showed before; the final _id is what each listener captures.
			idolMovieLibraryListItemschedulingViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setClass(context, IdolMoviesDetailActivity.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
					// Activity, such as the application context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle b = new Bundle();
					b.putString("collectionId", _id);
					intent.putExtras(b);
					context.startActivity(intent);
				}
			});

			// Collects the star names for the cast line built further down.
			String starList = "";
			// Empty text and the literal "null" in any case count as no URL; the title, update
			// text and rating below use the same test.
			if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
				ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);

				imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				ImageTag imageTag = imageTagFactory.build(photoUrl, this.context);
				// The tag goes on before load, and the callback reads the URL back from it, so the
				// view's tag must still be an ImageTag when the callback runs.
				idolMovieLibraryListItemschedulingViewHolder.moviecoverVideoImageView.setTag(imageTag);
				IdolApplication.getImageLoader().getLoader().load(idolMovieLibraryListItemschedulingViewHolder.moviecoverVideoImageView, isBusy, new OnImageLoadedListener() {
					@Override
					public void onImageLoaded(final ImageView imageView, final int result) {
						Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + result);
						ImageTag imageTag = (ImageTag) imageView.getTag();
						Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
						// Result codes 1 to 4 are only logged; no branch changes the view.
						if (result == 1) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
						} else if (result == 2) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
						} else if (result == 3) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
						} else if (result == 4) {
							Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
						}
					}
				});
			} else {
				// Without a usable URL, the placeholder drawable is handed to the loader for this
				// ImageView instead of a URL load.
				Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
				ImageWrapper image = new ImageWrapper(idolMovieLibraryListItemschedulingViewHolder.moviecoverVideoImageView);
				IdolApplication.getImageLoader().cacheResourceImage(image, R.drawable.idol_photo_loading_default_black40);
			}

			// Types 2, 3 and 5 each show the badge with their own background color and label
			// resource; any other type hides it with INVISIBLE, which still keeps its space in the
			// layout.
			if (movieLibraryListItemscheduling != null && movieLibraryListItemscheduling.getType() == 2) {
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setVisibility(View.VISIBLE);
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg));
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setText(context.getResources().getString(R.string.idol_television_type_tv_play));
			} else if (movieLibraryListItemscheduling != null && movieLibraryListItemscheduling.getType() == 3) {
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setVisibility(View.VISIBLE);
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_variety_bg));
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setText(context.getResources().getString(R.string.idol_television_type_variety));
			} else if (movieLibraryListItemscheduling != null && movieLibraryListItemscheduling.getType() == 5) {
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setVisibility(View.VISIBLE);
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setBackgroundColor(context.getResources().getColor(R.color.idol_hot_movie_type_program_bg));
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setText(context.getResources().getString(R.string.idol_television_type_program));
			} else {
				idolMovieLibraryListItemschedulingViewHolder.typeVideoTextView.setVisibility(View.INVISIBLE);
			}

			// Each text field is either given new text or hidden on every bind, so a recycled row
			// never shows values left from an earlier movie.
			if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
				idolMovieLibraryListItemschedulingViewHolder.detailTitleTextView.setText(title);
				idolMovieLibraryListItemschedulingViewHolder.detailTitleTextView.setVisibility(View.VISIBLE);
			} else {
				idolMovieLibraryListItemschedulingViewHolder.detailTitleTextView.setVisibility(View.INVISIBLE);
			}

			if (update_desc_str != null && !update_desc_str.equalsIgnoreCase("") && !update_desc_str.equalsIgnoreCase("null")) {
				idolMovieLibraryListItemschedulingViewHolder.detailUpdateTextView.setText(update_desc_str);
				idolMovieLibraryListItemschedulingViewHolder.detailUpdateTextView.setVisibility(View.VISIBLE);
			} else {
				idolMovieLibraryListItemschedulingViewHolder.detailUpdateTextView.setVisibility(View.INVISIBLE);
			}


			if (rating != null && !rating.equalsIgnoreCase("") && !rating.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
	            idolMovieLibraryListItemschedulingViewHolder.scoreVideoTextView.setText(rating);
	            idolMovieLibraryListItemschedulingViewHolder.scoreVideoTextView.setVisibility(View.VISIBLE);
			} else {
	            idolMovieLibraryListItemschedulingViewHolder.scoreVideoTextView.setVisibility(View.INVISIBLE);
			}

			// Names are joined with " , " and nothing follows the last one: names A, B, C give "A
			// , B , C", and a single name A gives "A". A null or empty array hides the line.
			if(starlist != null && starlist.length > 0) {
				Logger.LOG(TAG, ">>>>>>++++++starlist != null>>>>>>");
				for(int i=0; i < starlist.length; i++) {
					StarInfoListItem blogSartInfoListItem = starlist[i];
					if(starlist.length == 1) {
						starList += blogSartInfoListItem.getName();
					} else if(starlist.length > 1) {
						if(i == (starlist.length -1)) {
							starList += blogSartInfoListItem.getName();
						} else {
							starList += blogSartInfoListItem.getName() + " , ";
						}
					}
				}
				// A fixed label prefix is placed before the joined names.
				idolMovieLibraryListItemschedulingViewHolder.detailIdolTextView.setText("主演 : " + starList);
				idolMovieLibraryListItemschedulingViewHolder.detailIdolTextView.setVisibility(View.VISIBLE);
			}else {
				Logger.LOG(TAG, ">>>>>>++++++starlist == null>>>>>>");
				idolMovieLibraryListItemschedulingViewHolder.detailIdolTextView.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Holds the row's child views, found once when the row is inflated and stored as the row's
	 * tag.
	 */
	class IdolMovieLibraryListItemschedulingViewHolder {
		RelativeLayout rootViewRelativeLayout;

		RelativeLayout moviecoverVideoRelativeLayout;
		ImageView moviecoverVideoImageView;
		TextView scoreVideoTextView;
		TextView typeVideoTextView;

		RelativeLayout detailRelativeLayout;
		TextView detailTitleTextView;
		TextView detailUpdateTextView;
		TextView detailIdolTextView;
	}

}
