/*
 * Turns a list of row kinds into one list view whose rows are a filter header, a grid of movie
 * covers, or a loading and error panel. typesArr sets the number of rows and each row's kind, and
 * getView builds the matching row. In the header, a tap on an area tab or a sort button updates
 * the shared area or sort field and reports it through TypeChangeListener.onTypeChanged, so the
 * owner can reload. The grid row builds its inner adapter over movieArr only while needInit is
 * true. The error row reads mErrorState, which the owner sets first, and its retry tap calls
 * onTypeRetry.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixrivex.android.apis.bean.VideoCollectionType;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

public class IdolMoviesLibraryFragmentSubpageAdapter extends BaseAdapter {
	private static final String TAG = IdolMoviesLibraryFragmentSubpageAdapter.class
			.getSimpleName();
	private Context context;
	/**
	 * These three values are the row view types. They must stay in 0..2 because getViewTypeCount
	 * returns 3, and BaseAdapter needs every view type to fall inside that range.
	 */
	public final static int TYPE_TYPE = 0;
	public final static int TYPE_MOVIES_LIST = 1;
	public final static int TYPE_LOADING_ADN_ERROR = 2;

	/**
	 * The constructor stores the caller's lists as they are, so any change the caller makes to
	 * them appears at the next notifyDataSetChanged.
	 */
	private ArrayList<Movie> movieArr = new ArrayList<Movie>();
	private ArrayList<VideoCollectionType> areaArr = new ArrayList<VideoCollectionType>();
	/**
	 * There is one entry per row, and each entry is one of the TYPE_ constants.
	 */
	private ArrayList<Integer> typesArr = new ArrayList<Integer>();
	private TypeChangeListener mTypeChangedListener;
	/**
	 * Holds the screen width in pixels. It is read once in the constructor and used to size grid
	 * cells.
	 */
	private int windowsWight;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * The grid's adapter. It is created on the first bind of a grid row and reused after that.
	 */
	private BaseAdapterHelper<Movie> adapter;
	private BaseAdapterHelper<VideoCollectionType> tagAdapter;
	/**
	 * Passed to setImageViewAndCached for every cover that is loaded.
	 */
	private boolean busy;

	/**
	 * Holds LOADING, ERROR_NET or ERROR_NO_DATA. It starts at 0, which matches none of them, so an
	 * error row bound at 0 keeps its views as inflated.
	 */
	private int mErrorState;
	public static final int LOADING = 1;
	public static final int ERROR_NET = LOADING + 1;
	public static final int ERROR_NO_DATA = ERROR_NET + 1;
	/**
	 * Points to the loading view of the error row bound most recently. showLoadingView depends on
	 * getView setting it first.
	 */
	private TextView refreshIv;
	private float density;
	/**
	 * While this is true, the next grid-row bind builds a new grid adapter over the current
	 * movieArr. That bind sets it back to false.
	 */
	private boolean needInit = true;
	/**
	 * The last sort key chosen, "new", "hot" or "rate". It is sent along when an area tab changes.
	 */
	private String sort = "new";
	/**
	 * The value of the selected area tab. It is sent along with sort.
	 */
	private String area = "0";
	/**
	 * When this equals "3", ignoring case, the header hides the rating sort button.
	 */
	private String type;
	private int position;

	/**
	 * Screen metrics are read only here, so windowsWight and density keep their values for the
	 * whole life of the adapter.
	 */
	public IdolMoviesLibraryFragmentSubpageAdapter(Context context,
			ArrayList<Movie> movieArr, ArrayList<VideoCollectionType> areaArr,
			ArrayList<Integer> typesArr, TypeChangeListener typeChangedListener, String type) {
		this.context = context;
		this.movieArr = movieArr;
		this.areaArr = areaArr;
		this.typesArr = typesArr;
		this.mTypeChangedListener = typeChangedListener;
		this.type = type;

		WindowManager wm = (WindowManager) context
				.getSystemService(context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		density = outMetrics.density;
		windowsWight = outMetrics.widthPixels;

		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
	}

	@Override
	public int getCount() {
		// A null typesArr gives zero rows.
		if (typesArr != null) {
			return typesArr.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (typesArr != null) {
			if (position < typesArr.size()) {
				return typesArr.get(position);
			}
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// A row's view type is its entry in typesArr. A position outside the list, or a null list,
		// uses the position number itself. For example, with typesArr [0, 1], position 1 gives
		// TYPE_MOVIES_LIST.
		int type = 0;
		if (typesArr != null) {
			if (position < typesArr.size()) {
				type = typesArr.get(position);
			} else {
				type = position;
			}
		} else {
			type = position;
		}
		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView only passes a recycled convertView of the same view type, so each branch can
		// cast its tag to its own holder type.
		int itemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + itemType);

		if (itemType == TYPE_TYPE) {
			final TypeHolder mHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.fragment_movies_library_subpage_item_header,
						null);
				mHolder = new TypeHolder();
				mHolder.horizontalListView = (HorizontalListView) convertView
						.findViewById(R.id.horizontalListView);
				mHolder.tvRecent = (TextView) convertView
						.findViewById(R.id.tv_recent);
				mHolder.tvHot = (TextView) convertView
						.findViewById(R.id.tv_hot);
				mHolder.tvRate = (TextView) convertView
						.findViewById(R.id.tv_rate);

				convertView.setTag(mHolder);
			} else {
				mHolder = (TypeHolder) convertView.getTag();
			}
			
			// A new tag adapter is built on every header bind. After a tab tap calls
			// notifyDataSetChanged, the rebound header therefore redraws each tab from the current
			// isSelected flags in areaArr.
			tagAdapter = new BaseAdapterHelper<VideoCollectionType>(context,
					areaArr, R.layout.list_item_idol_movie_classify_tab) {
				@Override
				public void convert(MyViewHolder holder, VideoCollectionType item,
						int position) {
					setTypeData(holder, item, position);
				}
			};
			mHolder.horizontalListView.setAdapter(tagAdapter);
			tagAdapter.notifyDataSetChanged();
			
			// These are copied into final locals so the anonymous click listeners can capture
			// them.
			final TextView tvRecent = mHolder.tvRecent;
			final TextView tvHot = mHolder.tvHot;
			final TextView tvRate = mHolder.tvRate;
			
			// type "3" hides the rating button. Any other value, including null, shows it.
			if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("3")) {
				tvRate.setVisibility(View.GONE);
			} else {
				tvRate.setVisibility(View.VISIBLE);
			}
			
			// Each bind sets new listeners, replacing the previous ones on a recycled header.
			mHolder.tvRecent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeHotRecent(tvRecent, tvHot,tvRate,"new");
				}
			});

			mHolder.tvHot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeHotRecent(tvRecent, tvHot,tvRate,"hot");
				}
			});

			mHolder.tvRate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					changeHotRecent(tvRecent, tvHot,tvRate,"rate");
				}
			});
		} else if (itemType == TYPE_MOVIES_LIST) {
			final MovieListHolder mHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.fragment_movies_library_subpage_item_list,
						null);
				mHolder = new MovieListHolder();

				mHolder.gridview = (GridViewInScrollView) convertView
						.findViewById(R.id.gridview);
				convertView.setTag(mHolder);
			} else {
				mHolder = (MovieListHolder) convertView.getTag();
			}

			// This block runs only once per needInit. Later binds skip it, so the grid keeps the
			// adapter created here.
			if (needInit) {
				setNeedInit(false);

				// Gives each cell a third of the screen width less 20 dp, at a 1.3 height-to-width
				// ratio. For example, 1080 px at density 3 is 360 dp, minus 20 is 340, and 340 / 3
				// is 113 dp wide. 113 × 1.3 = 146.9, truncated to 146 dp high. In pixels that is
				// 339 × 438.
				int wightdp = px2dip(context, windowsWight) - 20;
				int itemWidthdp = wightdp / 3;
				int itemHeightdp = (int) (itemWidthdp * 1.3);
				// These values are effectively final, so the anonymous convert below can capture
				// them.
				int pxWigth = dp2px(context, itemWidthdp);
				int pxHeight = dp2px(context, itemHeightdp);
				Logger.LOG(TAG, "设备宽px，每张图宽、高dp：" + windowsWight + "---"
						+ itemWidthdp + "/" + itemHeightdp);

				mHolder.gridview.setHaveScrollbar(false);

				adapter = new BaseAdapterHelper<Movie>(context, movieArr,
						R.layout.activity_idol_movies_library_hot_movie_list_item) {
					@Override
					public void convert(
							MyViewHolder holder,
							Movie item,
							int position) {
						setItemData(holder, item, position, pxWigth, pxHeight);
					}
				};

				mHolder.gridview.setAdapter(adapter);
			}

		} else if (itemType == TYPE_LOADING_ADN_ERROR) {
			final ErrorHolder mHolder;
			if (convertView == null) {
				convertView = LayoutInflater
						.from(context)
						.inflate(
								R.layout.fragment_movies_library_subpage_item_loading_error,
								null);
				mHolder = new ErrorHolder();

				mHolder.viewEmpty = convertView
						.findViewById(R.id.view_empty);
				mHolder.refreshIv = (TextView) convertView
						.findViewById(R.id.loading);

				convertView.setTag(mHolder);
			} else {
				mHolder = (ErrorHolder) convertView.getTag();
			}

			// The field now points at this row's loading view, so that showLoadingView and a later
			// retry tap act on the row being shown.
			refreshIv = mHolder.refreshIv;
			// LOADING shows only the loading view. ERROR_NET and ERROR_NO_DATA hide it and show
			// the empty panel, with the network-error or no-data tip.
			if (mErrorState == LOADING) {
				mHolder.viewEmpty.setVisibility(View.INVISIBLE);
				showLoadingView(true);
			} else if (mErrorState == ERROR_NET) {
				showLoadingView(false);
				showEmptyView(mHolder.viewEmpty, false);
			} else if (mErrorState == ERROR_NO_DATA) {
				showLoadingView(false);
				showEmptyView(mHolder.viewEmpty, true);
			}
		}
		return convertView;
	}

	/**
	 * Sizes the cover with the pixel dimensions computed in getView, then fills the text, the
	 * score and the description strip from one movie.
	 */
	private void setItemData(MyViewHolder holder, final Movie item, final int position,
			final int itemWidth, final int itemHeight) {
		holder.getView(R.id.rl_movie_cover).setLayoutParams(
				new RelativeLayout.LayoutParams(itemWidth, itemHeight));

		// Concatenating with "" turns a null description into the text "null".
		holder.setText(R.id.tv_desc, "" + item.getUpdate_desc_str());
		
		// Type 1 hides the description text.
		holder.setVisibility(R.id.tv_desc, (item.getType() == 1 ?  View.INVISIBLE : View.VISIBLE));

		// A rating counts only if it is non-null, non-empty and not the text "null" in any case.
		if (item.getRating() != null && !item.getRating().equalsIgnoreCase("")
				&& !item.getRating().equalsIgnoreCase("null")) {
			Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
			holder.setText(R.id.tv_score, "" + item.getRating());
			holder.setVisibility(R.id.tv_score, View.VISIBLE);
		} else {
			holder.setVisibility(R.id.tv_score, View.INVISIBLE);
		}
		
		// For type 1 the description strip appears only with a rating. For other types it appears
		// with a description or, failing that, with a rating.
		if (item.getType() == 1){
			if (item.getRating() != null && !item.getRating().equalsIgnoreCase("")
					&& !item.getRating().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
				holder.setVisibility(R.id.rl_desc, View.VISIBLE);
			} else {
				holder.setVisibility(R.id.rl_desc, View.INVISIBLE);
			}
		} else {
			if (item.getUpdate_desc_str() != null && !item.getUpdate_desc_str().equalsIgnoreCase("")
					&& !item.getUpdate_desc_str().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++update_desc_str !=null>>>>>>");
				holder.setVisibility(R.id.rl_desc, View.VISIBLE);
			}  else if (item.getRating() != null && !item.getRating().equalsIgnoreCase("")
					&& !item.getRating().equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++rating !=null>>>>>>");
				holder.setVisibility(R.id.rl_desc, View.VISIBLE);
			}  else {
				holder.setVisibility(R.id.rl_desc, View.INVISIBLE);
			}
		}
		
		holder.setText(R.id.tv_movie_title, "" + item.getTitle());

		// The image loads only when both the cover and its origin_pic are non-null.
		if (item.getCover() != null) {
			if (item.getCover().getOrigin_pic() != null) {
				holder.setImageViewAndCached(context,
						R.id.iv_movie_cover, item
								.getCover().getOrigin_pic(), isBusy());
			}
		}
		
		holder.setVisibility(R.id.tv_type, View.INVISIBLE);
		
		// A tap opens the detail screen with the movie's _id as collectionId.
		// FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
		holder.setOnClickListener(R.id.rl_root,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
			    		intent.setClass(context,
			    				IdolMoviesDetailActivity.class);
			    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    		Bundle bundle = new Bundle();
						bundle.putString("collectionId", item.get_id());
						intent.putExtras(bundle);
			    		context.startActivity(intent);
					}
				});
	}
	
	/**
	 * The boolean parameter hides the field of the same name: true shows the no-data tip, false
	 * shows the network-error tip.
	 */
	private void showEmptyView(final View viewEmpty, boolean mErrorState) {
		viewEmpty.setVisibility(View.VISIBLE);
		ImageView imgvTip = (ImageView) viewEmpty
				.findViewById(R.id.imgv_error_tip);
		TextView tvTip = (TextView) viewEmpty.findViewById(R.id.tv_error_tip);
		if (mErrorState) {
			imgvTip.setImageResource(R.drawable.ic_movie_no_data);
			tvTip.setText(R.string.no_result);
		} else {
			imgvTip.setImageResource(R.drawable.idol_network_error);
			tvTip.setText(R.string.idol_on_network_error);
		}
		// A tap on the tip hides the panel and shows loading, then asks the listener to retry.
		// mErrorState is left unchanged, so the owner must set it.
		imgvTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewEmpty.setVisibility(View.INVISIBLE);
				showLoadingView(true);
				if (mTypeChangedListener != null) {
					mTypeChangedListener.onTypeRetry();
				}
			}
		});

	}

	/**
	 * This requires refreshIv, which getView assigns before calling it.
	 */
	private void showLoadingView(boolean isLoading) {
		if (isLoading) {
			refreshIv.setVisibility(View.VISIBLE);
		} else {
			refreshIv.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Styles one area tab as selected or plain, based on its isSelected flag.
	 */
	private void setTypeData(MyViewHolder holder, VideoCollectionType comment,
			final int position) {
		TextView tabView = (TextView) holder.getView(R.id.tv_tab);
		if (comment.isSelected()) {
			tabView.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_r_red_bg));
			tabView.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			tabView.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
			tabView.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
		}
		
		// Padding is set again after setBackground, because setting a background drawable can
		// replace the view's padding with the drawable's own.
		tabView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.padding_8), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_4), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_8),
				context.getResources().getDimensionPixelSize(R.dimen.padding_4));

		holder.setText(R.id.tv_tab, comment.getName());
		holder.setOnClickListener(R.id.tv_tab, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing every flag and then setting this one leaves exactly one tab selected.
				// This requires a non-null listener, and onTypeChanged receives the current sort
				// together with the new area.
				for (int i = 0; i < areaArr.size(); i++) {
					areaArr.get(i).setSelected(false);
				}
				areaArr.get(position).setSelected(true);
				area = areaArr.get(position).getValue();
				notifyDataSetChanged();

				mTypeChangedListener.onTypeChanged(sort,
						area);
			}
		});

	}

	/**
	 * Holds the views of a header row so a recycled header does not need findViewById again.
	 */
	class TypeHolder {
		TextView tvRecent;
		TextView tvHot;
		TextView tvRate;
		HorizontalListView horizontalListView;
	}

	/**
	 * Holds the grid of a movie-list row.
	 */
	class MovieListHolder {

		GridViewInScrollView gridview;
	}

	/**
	 * Holds the empty panel and the loading view of an error row.
	 */
	class ErrorHolder {
		View viewEmpty;
		TextView refreshIv;
	}

	/**
	 * Resets all three sort buttons to plain, then highlights the one matching value. An unknown
	 * value leaves all three plain.
	 */
	private void changeHotRecent(TextView tvRecent, TextView tvHot,TextView tvRate,
			String value) {
		tvRecent.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
    	tvRecent.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
    	tvHot.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
    	tvHot.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
    	tvRate.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent));
    	tvRate.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
		if (value.equalsIgnoreCase("new")) {
			tvRecent.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_r_red_bg));
	    	tvRecent.setTextColor(context.getResources().getColor(R.color.white));
		} else if (value.equalsIgnoreCase("hot")) {
			tvHot.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_r_red_bg));
	    	tvHot.setTextColor(context.getResources().getColor(R.color.white));
		} else if (value.equalsIgnoreCase("rate")) {
			tvRate.setBackground(context.getResources().getDrawable(R.drawable.btn_outline_r_red_bg));
	    	tvRate.setTextColor(context.getResources().getColor(R.color.white));
		}
		
		tvRecent.setPadding(context.getResources().getDimensionPixelSize(R.dimen.padding_8), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_4), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_8),
				context.getResources().getDimensionPixelSize(R.dimen.padding_4));
		tvHot.setPadding(context.getResources().getDimensionPixelSize(R.dimen.padding_8), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_4), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_8),
				context.getResources().getDimensionPixelSize(R.dimen.padding_4));
		tvRate.setPadding(context.getResources().getDimensionPixelSize(R.dimen.padding_8), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_4), 
				context.getResources().getDimensionPixelSize(R.dimen.padding_8),
				context.getResources().getDimensionPixelSize(R.dimen.padding_4));

		sort = value;

		// area is sent as "-1", not as the area field. The area field and the tab highlight stay
		// as they were.
		mTypeChangedListener.onTypeChanged(sort, "-1");
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	/**
	 * Rounds by adding 0.5 before truncating. For example, 113 dp at density 3 gives 339 px.
	 */
	public static int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * For example, 1080 px at density 3 gives 360 dp.
	 */
	public static int px2dip(Context context, float f) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (f / scale + 0.5f);
	}

	public ArrayList<Movie> getMovieArr() {
		return movieArr;
	}

	/**
	 * This replaces only the field. The grid adapter is rebuilt from it only when needInit is true
	 * at the next grid bind.
	 */
	public void setMovieArr(ArrayList<Movie> movieArr) {
		this.movieArr = movieArr;
	}

	/**
	 * onTypeChanged fires on a sort or area tap, and onTypeRetry fires on a tap on the error tip.
	 */
	public interface TypeChangeListener {
		void onTypeChanged(String sort, String area);

		void onTypeRetry();
	}

	public TypeChangeListener getmTypeChangedListener() {
		return mTypeChangedListener;
	}

	public void setmTypeChangedListener(TypeChangeListener mTypeChangedListener) {
		this.mTypeChangedListener = mTypeChangedListener;
	}

	public ArrayList<VideoCollectionType> getAreaArr() {
		return areaArr;
	}

	public void setAreaArr(ArrayList<VideoCollectionType> areaArr) {
		this.areaArr = areaArr;
	}

	public ArrayList<Integer> getTypesArr() {
		return typesArr;
	}

	public void setTypesArr(ArrayList<Integer> typesArr) {
		this.typesArr = typesArr;
	}

	public int getmErrorState() {
		return mErrorState;
	}

	/**
	 * Takes effect the next time the error row is bound, so a notifyDataSetChanged call should
	 * follow.
	 */
	public void setmErrorState(int mErrorState) {
		this.mErrorState = mErrorState;
	}

	public boolean isNeedInit() {
		return needInit;
	}

	public void setNeedInit(boolean needInit) {
		this.needInit = needInit;
	}

}
