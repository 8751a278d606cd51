/*
 * Builds each row of a list by the item type its IdolMovieLibraryListItem reports, inflating a
 * layout and a view holder on first use and reusing them for recycled rows. Banner rows are bound
 * here; followed, movie-block and ad rows hand their holder and data to the matching helper's
 * convert. The owner supplies the lists through the setters, along with the flags needRefresh and
 * needNotifyFollowedDatasetChanged, which getView clears once it has acted on them. The banner
 * bound last is kept so destoryTimer can stop it, and one HTTP client made in the constructor
 * serves every ad row.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.HomePageMainFeedVideolunbotuItem;
import com.ixrivex.android.apis.bean.IdolMovieLibraryListItem;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.VideoBanner;
import com.ixrivex.android.util.banner.listener.OnBannerListener;
import com.ixrivex.android.util.banner.loader.VideoImageLoaderInterface;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.HorizontalListView;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * Rows of the movie library home page: the banner carousel (it turns by itself until
 * destoryTimer), the followed movies, one block of up to nine movies per module, and ad rows.
 */
public class IdolMoviesLibraryActivityNewMainFragmentHomeAdapter extends BaseAdapter {
	private static final String TAG = "IdolMoviesLibraryActivityNewMainFragmentHomeAdapter";
	private Context context;
	private String sysTime;
	private Activity activity;
	private IdolMoviesLibraryActivityNewMainFragmentHome idolMoviesLibraryActivityNewMainFragmentHome;
	/**
	 * Rows of the list. The constructor and setter keep the owner's list by reference, so its
	 * current contents are what getCount and getView read, and a null list gives zero rows.
	 */
	private ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItemArrayList = new ArrayList<IdolMovieLibraryListItem>();
	/**
	 * Banner pages, read by the page and click listeners at the moment they fire, which is why
	 * both check each position against this list's size.
	 */
	private ArrayList<VideoBannerEntity> quanziHuatiLunbotuArrayList = new ArrayList<VideoBannerEntity>();
	/**
	 * Followed movies, passed whole to the followed helper each time that row is bound.
	 */
	private ArrayList<Movie> idolMovieLibraryFollowItemArrayList = new ArrayList<Movie>();
	/**
	 * Passed on to the movie-block and ad helpers each time one of those rows is bound.
	 */
	private boolean isBusy = false;
	/** The banner is set up again only after the owner asks for it, or when its row is new. */
	private boolean needRefresh = true;
	/** The followed row rebuilds its horizontal list only after the owner asks for it. */
	private boolean needNotifyFollowedDatasetChanged = true;
	/**
	 * Read only when an ad row is bound.
	 */
	private boolean containFooterView = false;
	private HttpClient idolNewHttpsClient;
	/**
	 * The banner of the banner row bound last; it stays null until such a row is bound, which
	 * destoryTimer allows for.
	 */
	private VideoBanner videoBanner;

	/**
	 * The followed and banner lists start empty until their setters are called, so those rows bind
	 * with no data before then.
	 */
	public IdolMoviesLibraryActivityNewMainFragmentHomeAdapter(Context context, String sysTime, Activity activity,
			IdolMoviesLibraryActivityNewMainFragmentHome idolMoviesLibraryActivityNewMainFragmentHome,
			ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItemArrayList) {
		this.context = context;
		this.sysTime = sysTime;
		this.activity = activity;
		this.idolMoviesLibraryActivityNewMainFragmentHome = idolMoviesLibraryActivityNewMainFragmentHome;
		this.idolMovieLibraryListItemArrayList = idolMovieLibraryListItemArrayList;
		// Made once here with the web view's user agent and then shared by every ad row.
		idolNewHttpsClient = IdolHttpsClient.newHttpsClient(IdolUtil.getwebViewuserAgent());
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public void setBusy(boolean isBusy) {
		// Takes effect at the next bind of a movie or ad row; rows already drawn keep what they
		// were bound with.
		this.isBusy = isBusy;
	}

	/**
	 * Read only in getView, so nothing is rebound until the banner row is drawn again.
	 */
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	/**
	 * Like needRefresh, this flag is read only when the followed row is next drawn.
	 */
	public void setNeedNotifyFollowedDatasetChanged(boolean needNotifyFollowedDatasetChanged) {
		this.needNotifyFollowedDatasetChanged = needNotifyFollowedDatasetChanged;
	}

	public void setContainFooterView(boolean containFooterView) {
		// The last ad row's bottom line changes only on that row's next redraw.
		this.containFooterView = containFooterView;
	}

	public void setIdolMovieLibraryListItemArrayList(ArrayList<IdolMovieLibraryListItem> idolMovieLibraryListItemArrayList) {
		// getCount and getView read the new list from their next call onward.
		this.idolMovieLibraryListItemArrayList = idolMovieLibraryListItemArrayList;
	}

	public void setQuanziHuatiLunbotuArrayList(ArrayList<VideoBannerEntity> quanziHuatiLunbotuArrayList) {
		this.quanziHuatiLunbotuArrayList = quanziHuatiLunbotuArrayList;
	}

	public void setIdolMovieLibraryFollowItemArrayList(ArrayList<Movie> idolMovieLibraryFollowItemArrayList) {
		// The followed row hands this list to its helper on every bind, whatever the flag says.
		this.idolMovieLibraryFollowItemArrayList = idolMovieLibraryFollowItemArrayList;
	}

	/** Stops the banner's turning; called when the page goes away. */
	public void destoryTimer() {
		Logger.LOG(TAG, ">>>>>>++++++destoryTimer>>>>>>");
		// A null banner means no banner row has been bound yet, so there is nothing to stop.
		if (videoBanner != null) {
			videoBanner.stopAutoPlay();
		}
	}

	@Override
	public int getCount() {
		// Zero rows for a null list also means getView is never asked for a position.
		return idolMovieLibraryListItemArrayList != null ? idolMovieLibraryListItemArrayList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end gives null rather than throwing.
		if (idolMovieLibraryListItemArrayList != null && position < idolMovieLibraryListItemArrayList.size()) {
			return idolMovieLibraryListItemArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type comes from the item itself; a position out of range falls back to BaseAdapter's
		// type 0.
		if (idolMovieLibraryListItemArrayList != null && position < idolMovieLibraryListItemArrayList.size()) {
			return idolMovieLibraryListItemArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every type getItemViewType returns to lie from 0 to this count minus
		// one, so the item type constants must stay below TYPE_NEW_COUNT.
		return IdolMovieLibraryListItem.TYPE_NEW_COUNT;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// There is no null or bounds check here because getView is only asked for positions below
		// getCount.
		final IdolMovieLibraryListItem item = idolMovieLibraryListItemArrayList.get(position);
		// ListView hands back only recycled views of the same type, so each case can cast the tag
		// to its own holder.
		switch (getItemViewType(position)) {
			case IdolMovieLibraryListItem.IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_LUNBOTU: {
				BannerViewHolder holder;
				if (view == null) {
					// Inflated without a parent, so the XML root's own layout_ attributes are
					// dropped and the list gives the row default layout params.
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_adapter_viewpager, null);
					holder = new BannerViewHolder();
					holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					holder.viewPagerLinearLayout = (LinearLayout) view.findViewById(R.id.ll_viewpager);
					holder.videoBanner = (VideoBanner) view.findViewById(R.id.banner);
					view.setTag(holder);
					// a new row has an empty banner, so it is set up whatever the flag says
					needRefresh = true;
				} else {
					holder = (BannerViewHolder) view.getTag();
				}
				// On a recycled banner row with the flag false, the banner keeps running with the
				// pages it already has and nothing is rebound.
				if (needRefresh) {
					bindBanner(holder);
					// Cleared right after binding, so later redraws of the same row do not set the
					// banner up and start it again.
					needRefresh = false;
				}
				break;
			}
			case IdolMovieLibraryListItem.IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_FOLLOWED: {
				IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowed.HomePageVideoFollowedViewHolder holder;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_library_new_fragment_home_item_followed, null);
					holder = new IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowed.HomePageVideoFollowedViewHolder();
					holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					holder.videoTitleFollowedRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_title_followed);
					holder.videoTitleFollowedImageView = (ImageView) view.findViewById(R.id.imgv_video_title_followed);
					holder.videoTitleFollowedTextView = (TextView) view.findViewById(R.id.tv_video_title_followed);
					holder.videoFollowedLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_followed);
					holder.horizontalListView = (HorizontalListView) view.findViewById(R.id.horizontal_listview);
					view.setTag(holder);
					// a new row has an empty list, so it is filled whatever the flag says
					needNotifyFollowedDatasetChanged = true;
				} else {
					holder = (IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowed.HomePageVideoFollowedViewHolder) view.getTag();
				}
				// The last argument is true while the home fragment is not visible to the user,
				// read from getUserVisibleHint at bind time.
				IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperFollowed.convert(context, idolMovieLibraryFollowItemArrayList, holder,
						needNotifyFollowedDatasetChanged, !idolMoviesLibraryActivityNewMainFragmentHome.getUserVisibleHint());
				// Cleared after the call, so the next redraw passes false unless the owner sets
				// the flag again or a new row is inflated.
				needNotifyFollowedDatasetChanged = false;
				break;
			}
			case IdolMovieLibraryListItem.IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_ITEM: {
				IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperMovieAdapterItem.IdolMainmovieHolder holder;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_library_new_fragment_home_item_movie, null);
					holder = new IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperMovieAdapterItem.IdolMainmovieHolder();
					// Each of the nine cells of the block, in top, middle and bottom rows of left,
					// middle and right, has its own layout, cover, score, description, type and
					// title views; all are looked up once here and kept in the holder, so a
					// recycled row is rebound without lookups.
					holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					holder.videoMovieTvLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_movie_tv);
					holder.videoTitleMovieTvRelativelayout = (RelativeLayout) view.findViewById(R.id.rl_video_title_movie_tv);
					holder.videoTitleMovieTvImageView = (ImageView) view.findViewById(R.id.imgv_video_title_movie_tv);
					holder.videoTitleMovieTvTextView = (TextView) view.findViewById(R.id.tv_video_title_movie_tv);
					holder.videoBottomMovieTvMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_movie_tv_more);
					holder.videoBottomMovieTvMoreTextView = (TextView) view.findViewById(R.id.tv_video_bottom_movie_tv_more);
					holder.videoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_left);
					holder.moviecoverVideoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_top_left);
					holder.moviecoverVideoTopLeftImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_top_left);
					holder.videoscoreTopLeftTextView = (TextView) view.findViewById(R.id.tv_videoscore_top_left);
					holder.videodescTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_top_left);
					holder.videodescTopLeftTextView = (TextView) view.findViewById(R.id.tv_videodesc_top_left);
					holder.videotypeTopLeftTextView = (TextView) view.findViewById(R.id.tv_videotype_top_left);
					holder.movieTitlevideoTopleftTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_top_left);
					holder.videoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_middle);
					holder.moviecoverVideoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_top_middle);
					holder.moviecoverVideoTopMiddleImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_top_middle);
					holder.videoscoreTopMiddleTextView = (TextView) view.findViewById(R.id.tv_videoscore_top_middle);
					holder.videodescTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_top_middle);
					holder.videodescTopMiddleTextView = (TextView) view.findViewById(R.id.tv_videodesc_top_middle);
					holder.videotypeTopMiddleTextView = (TextView) view.findViewById(R.id.tv_videotype_top_middle);
					holder.movieTitlevideoTopMiddleTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_top_middle);
					holder.videoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_top_right);
					holder.moviecoverVideoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_top_right);
					holder.moviecoverVideoTopRightImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_top_right);
					holder.videoscoreTopRightTextView = (TextView) view.findViewById(R.id.tv_videoscore_top_right);
					holder.videodescTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_top_right);
					holder.videodescTopRightTextView = (TextView) view.findViewById(R.id.tv_videodesc_top_right);
					holder.videotypeTopRightTextView = (TextView) view.findViewById(R.id.tv_videotype_top_right);
					holder.movieTitlevideoTopRightTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_top_right);
					holder.videoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_top);
					holder.videoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_middle_left);
					holder.moviecoverVideoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_middle_left);
					holder.moviecoverVideoMiddleLeftImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_middle_left);
					holder.videoscoreMiddleLeftTextView = (TextView) view.findViewById(R.id.tv_videoscore_middle_left);
					holder.videodescMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_middle_left);
					holder.videodescMiddleLeftTextView = (TextView) view.findViewById(R.id.tv_videodesc_middle_left);
					holder.videotypeMiddleLeftTextView = (TextView) view.findViewById(R.id.tv_videotype_middle_left);
					holder.movieTitlevideoMiddleleftTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_middle_left);
					holder.videoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_middle_middle);
					holder.moviecoverVideoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_middle_middle);
					holder.moviecoverVideoMiddleMiddleImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_middle_middle);
					holder.videoscoreMiddleMiddleTextView = (TextView) view.findViewById(R.id.tv_videoscore_middle_middle);
					holder.videodescMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_middle_middle);
					holder.videodescMiddleMiddleTextView = (TextView) view.findViewById(R.id.tv_videodesc_middle_middle);
					holder.videotypeMiddleMiddleTextView = (TextView) view.findViewById(R.id.tv_videotype_middle_middle);
					holder.movieTitlevideoMiddleMiddleTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_middle_middle);
					holder.videoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_middle_right);
					holder.moviecoverVideoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_middle_right);
					holder.moviecoverVideoMiddleRightImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_middle_right);
					holder.videoscoreMiddleRightTextView = (TextView) view.findViewById(R.id.tv_videoscore_middle_right);
					holder.videodescMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_middle_right);
					holder.videodescMiddleRightTextView = (TextView) view.findViewById(R.id.tv_videodesc_middle_right);
					holder.videotypeMiddleRightTextView = (TextView) view.findViewById(R.id.tv_videotype_middle_right);
					holder.movieTitlevideoMiddleRightTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_middle_right);
					holder.videoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_middle);
					holder.videoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_left);
					holder.moviecoverVideoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_bottom_left);
					holder.moviecoverVideoBottomLeftImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_bottom_left);
					holder.videoscoreBottomLeftTextView = (TextView) view.findViewById(R.id.tv_videoscore_bottom_left);
					holder.videodescBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_bottom_left);
					holder.videodescBottomLeftTextView = (TextView) view.findViewById(R.id.tv_videodesc_bottom_left);
					holder.videotypeBottomLeftTextView = (TextView) view.findViewById(R.id.tv_videotype_bottom_left);
					holder.movieTitlevideoBottomleftTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_bottom_left);
					holder.videoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_middle);
					holder.moviecoverVideoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_bottom_middle);
					holder.moviecoverVideoBottomMiddleImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_bottom_middle);
					holder.videoscoreBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_videoscore_bottom_middle);
					holder.videodescBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_bottom_middle);
					holder.videodescBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_videodesc_bottom_middle);
					holder.videotypeBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_videotype_bottom_middle);
					holder.movieTitlevideoBottomMiddleTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_bottom_middle);
					holder.videoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_video_bottom_right);
					holder.moviecoverVideoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_moviecover_video_bottom_right);
					holder.moviecoverVideoBottomRightImageView = (ImageView) view.findViewById(R.id.imgv_moviecover_video_bottom_right);
					holder.videoscoreBottomRightTextView = (TextView) view.findViewById(R.id.tv_videoscore_bottom_right);
					holder.videodescBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_videodesc_bottom_right);
					holder.videodescBottomRightTextView = (TextView) view.findViewById(R.id.tv_videodesc_bottom_right);
					holder.videotypeBottomRightTextView = (TextView) view.findViewById(R.id.tv_videotype_bottom_right);
					holder.movieTitlevideoBottomRightTextView = (TextView) view.findViewById(R.id.tv_movie_title_video_bottom_right);
					holder.videoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_video_bottom);
					view.setTag(holder);
				} else {
					holder = (IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperMovieAdapterItem.IdolMainmovieHolder) view.getTag();
				}
				String title = item.getTitle();
				// A missing title and the literal text null both show as empty.
				holder.videoTitleMovieTvTextView.setText(title != null && !title.equalsIgnoreCase("null") ? title : "");
				String logo = item.getLogo();
				// The logo view is shown only for a non-empty logo that is not the text null;
				// otherwise GONE takes it out of the layout.
				if (logo != null && !logo.equalsIgnoreCase("") && !logo.equalsIgnoreCase("null")) {
					holder.videoTitleMovieTvImageView.setVisibility(View.VISIBLE);
					GlideManager.loadCommonImg(context, logo, holder.videoTitleMovieTvImageView);
				} else {
					holder.videoTitleMovieTvImageView.setVisibility(View.GONE);
				}
				// "more" turns the library to the module's own page, filtered by its area
				holder.videoBottomMovieTvMoreRelativeLayout.setVisibility(item.getAllcount() > 9 ? View.VISIBLE : View.GONE);
				// The listener is set again on every bind, so a recycled row opens the module of
				// the item it now shows rather than the one it showed before.
				holder.videoBottomMovieTvMoreRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setAction("change_idol_movies_library_page");
						Bundle bundle = new Bundle();
						// The module's type goes in twice, as the int page and as the string type;
						// type 2, for example, gives page 2 and type "2".
						bundle.putInt("page", item.getType());
						bundle.putString("type", "" + item.getType());
						bundle.putString("area", item.getArea());
						intent.putExtras(bundle);
						// Sent as a broadcast with that action, so whichever receiver is
						// registered for it does the page change, and nothing here waits for the
						// result.
						context.sendBroadcast(intent);
					}
				});
				// The module's movies go to the helper to fill the nine cells; with allcount 12
				// the more button above is shown, since only nine fit, while an allcount of 9
				// hides it.
				IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperMovieAdapterItem.convert(context, item.getList(), holder, isBusy);
				break;
			}
			// Example for the bottom line below: with 10 rows and no footer, an ad at position 9
			// shows its bottom line, while an ad at position 8, or any ad once a footer is set,
			// hides it.
			case IdolMovieLibraryListItem.IDOL_MOVIE_LIBRARY_NEW_MAIN_HOME_TYPE_AD: {
				IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperAd.HomePageVideoAdViewHolder holder;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.activity_idol_movies_library_new_fragment_home_item_ad, null);
					holder = new IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperAd.HomePageVideoAdViewHolder();
					holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					holder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					holder.viewLineTop = view.findViewById(R.id.view_line_top);
					holder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					holder.adPhotoImageView = (ImageView) view.findViewById(R.id.imgv_video_photo_ad);
					holder.adTitleTextView = (TextView) view.findViewById(R.id.tv_title_ad);
					holder.adIdolWebView = (WebView) view.findViewById(R.id.webview_ad);
					view.setTag(holder);
				} else {
					holder = (IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperAd.HomePageVideoAdViewHolder) view.getTag();
				}
				// the last row keeps its bottom line only when no footer follows it
				holder.viewLineBottom.setVisibility(!containFooterView && position == getCount() - 1 ? View.VISIBLE : View.GONE);
				// Ad rows share the adapter's one HTTP client and the current busy flag.
				IdolMoviesLibraryActivityNewMainFragmentHomeAdapterHelperAd.convert(context, item.getAdIdol(), holder, idolNewHttpsClient, isBusy);
				break;
			}
			default:
				break;
		}
		return view;
	}

	/** Sets the banner up with the current list: its height follows the screen width. */
	private void bindBanner(BannerViewHolder holder) {
		// Index 0 of getScreenSize is taken as the width.
		final int width = ViewUtil.getScreenSize()[0];
		// Example: a width of 1080 gives 1080 / 2.1818182468414307, just under 495, which the cast
		// truncates to 494.
		final int height = (int) (width / 2.1818182468414307);
		ViewGroup.LayoutParams layoutParams = holder.viewPagerLinearLayout.getLayoutParams();
		// If the container has no layout params yet, its height is left as the XML gives it.
		if (layoutParams != null) {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = height;
			holder.viewPagerLinearLayout.setLayoutParams(layoutParams);
		}
		// Kept in the field so destoryTimer can stop this banner; a later bind replaces the
		// reference with the newer banner.
		videoBanner = holder.videoBanner;
		videoBanner.setImageLoader(new GlideImageLoader());
		// Only this call hands pages to the banner, so a list set later reaches it only when
		// bindBanner runs again.
		videoBanner.setBanners(quanziHuatiLunbotuArrayList);
		videoBanner.setShowAd(true);
		videoBanner.setIndicatorGravity(5);
		videoBanner.setBannerStyle(4);
		videoBanner.setDelayTime(5000);
		videoBanner.setBannerAnimation(Transformer.Default);
		videoBanner.start();
		videoBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position, View view) {
				// With no network the click only shows a toast and opens nothing.
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					handleBannerClick(position);
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		videoBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (quanziHuatiLunbotuArrayList == null || position >= quanziHuatiLunbotuArrayList.size()) {
					return;
				}
				VideoBannerEntity videoBannerEntity = quanziHuatiLunbotuArrayList.get(position);
				// Only ad pages whose view is an ApiBannerView are handled; selecting a content
				// page does nothing here.
				if (videoBannerEntity != null && videoBannerEntity.isAd && videoBannerEntity.adView instanceof ApiBannerView) {
					ApiBannerView apiBannerView = (ApiBannerView) videoBannerEntity.adView;
					// Rendered every time the page is selected, at the width and height computed
					// above for the banner container.
					apiBannerView.render(width, height);
					// report the ad only the first time it is shown
					if (videoBannerEntity.hasviewAdDetail == 0) {
						// The flag lives on the entity itself, so it holds for as long as the same
						// entity stays in the list, even across rebinds.
						videoBannerEntity.hasviewAdDetail = 1;
						apiBannerView.reportTrack();
						// position + 1 counts slots from one, so the first page is reported as 1.
						SensorStatisticsManager.getInstance().adTrack(13, "影视库首页轮播图", position + 1);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/** A content banner counts the click and opens its link; ads handle their own clicks. */
	private void handleBannerClick(int position) {
		if (quanziHuatiLunbotuArrayList == null || position >= quanziHuatiLunbotuArrayList.size()) {
			return;
		}
		VideoBannerEntity videoBannerEntity = quanziHuatiLunbotuArrayList.get(position);
		// Entities whose data is not a HomePageMainFeedVideolunbotuItem also stop here, before any
		// click is counted.
		if (videoBannerEntity.isAd || !(videoBannerEntity.data instanceof HomePageMainFeedVideolunbotuItem)) {
			return;
		}
		HomePageMainFeedVideolunbotuItem lunbotuItem = (HomePageMainFeedVideolunbotuItem) videoBannerEntity.data;
		// The click is counted before the link is checked, so a banner without a link still counts
		// as clicked.
		SensorStatisticsManager.getInstance().promoteClickTrack(13, "影视库首页轮播图", position + 1);
		String jumpUrl = lunbotuItem.getWeb_url();
		// An empty link or the text null opens nothing.
		if (jumpUrl != null && !jumpUrl.equalsIgnoreCase("") && !jumpUrl.equalsIgnoreCase("null")) {
			// adJump gets the activity to start from, along with the item's ad id and its id.
			IdolUtil.getInstance(context).adJump(activity, jumpUrl, lunbotuItem.getAdv_id(), lunbotuItem.get_id());
		}
	}

	/**
	 * Supplies the banner's page views: an ad page gets its own ad view wrapped in a fresh
	 * LinearLayout, and a content page gets an ImageView that displayImage then fills.
	 */
	private class GlideImageLoader implements VideoImageLoaderInterface {

		@Override
		public void displayImage(Context context, VideoBannerEntity videoBannerEntity, int position, View imageView) {
			// Ad pages carry their own view, so only content pages load an image.
			if (!videoBannerEntity.isAd) {
				GlideManager.loadImgWithPlaceholder(context, videoBannerEntity.url, (ImageView) imageView, R.drawable.idol_photo_loading_default_black40);
			}
		}

		@Override
		public View createImageView(Context context, VideoBannerEntity videoBannerEntity) {
			if (videoBannerEntity.isAd) {
				LinearLayout linearLayout = new LinearLayout(IdolApplication.getContext());
				// A view can have only one parent, and adding one that already has a parent
				// throws, so the ad view is first taken out of any earlier wrapper, for example
				// one from a previous setup of the banner.
				ViewGroup parent = (ViewGroup) videoBannerEntity.adView.getParent();
				if (parent != null) {
					parent.removeView(videoBannerEntity.adView);
				}
				linearLayout.addView(videoBannerEntity.adView);
				return linearLayout;
			}
			ImageView imageView = new ImageView(context);
			// FIT_XY stretches the image to fill the page without keeping its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			return imageView;
		}
	}

	/**
	 * Stored as the banner row's tag; bindBanner sizes viewPagerLinearLayout and drives
	 * videoBanner.
	 */
	class BannerViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout viewPagerLinearLayout;
		VideoBanner videoBanner;
	}
}
