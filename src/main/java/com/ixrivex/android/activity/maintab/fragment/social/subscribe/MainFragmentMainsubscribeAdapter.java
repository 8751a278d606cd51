/*
 * Feeds a ListView with the rows of a subscription home feed, turning each StarFeedSubscribeEntity
 * into one of several row layouts chosen by the entity's item type. getView inflates a layout once
 * per recycled view, caches its child views in a holder stored as the view's tag, and hands the
 * holder and data to a static convert helper for that row kind; ad rows and the top banner are
 * filled directly here. Besides the per-row list, the adapter keeps shared state that the owner
 * steers through setters: the square and push details, the six-entry subscription grid, the banner
 * entries, and flags that decide whether the carousel galleries and the top banner are rebuilt on
 * their next bind. startLunbotusmooth starts the three galleries of the last bound type-0 row,
 * shows a progress bar, and one second later, through a handler message, restores the title and
 * asks the fragment to refresh its recommended data, so it has visible effect only after that row
 * has been bound.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperLunbotu;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperLunbotuTop;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPush;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperSquareHomepage;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNewItem;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.banner.Transformer;
import com.ixrivex.android.util.banner.VideoBanner;
import com.ixrivex.android.util.banner.listener.OnBannerListener;
import com.ixrivex.android.util.banner.loader.VideoImageLoaderInterface;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GalleryView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅首页列表的Adapter。
 * 
 */
public class MainFragmentMainsubscribeAdapter extends BaseAdapter {

	/**
	 * Log tag passed to Logger.LOG in the trace calls throughout this adapter.
	 */
	private static final String TAG = "MainFragmentMainsubscribeAdapter";
	/**
	 * Used to inflate every row layout, to look up the window service in the constructor, and
	 * passed to each helper convert call.
	 */
	private Context context;
	/**
	 * Passed to the feed and square helpers, and used as the host activity for the external jump
	 * in handleBannerClick.
	 */
	private Activity activity;
	/**
	 * Owning fragment: doHandlerStuff calls back into it to start the recommended-data refresh,
	 * and the carousel helper receives it in its convert call.
	 */
	private MainFragmentMainsubscribe mainFragmentMainsubscribe;
	/**
	 * Backing list of the ListView: getCount, getItem and getItemViewType all read it, and the
	 * item type each entry reports picks its row layout in getView. The constructor and setter
	 * store the caller's list object itself.
	 */
	private List<StarFeedSubscribeEntity> idolsubscribeDetailArrayList = new ArrayList<StarFeedSubscribeEntity>();
	/**
	 * Entries of the top banner row (type 14). Read when that row is configured, and read again at
	 * event time by the page listener and handleBannerClick, which index it by banner position.
	 */
	private List<VideoBannerEntity> videoBannerEntities = new ArrayList<VideoBannerEntity>();
	/**
	 * Data for the type-1 row; that row renders this shared object rather than the entity at its
	 * own position.
	 */
	private IdolsubscribeDetail idolsubscribeDetailSquare;//广场
	/**
	 * Data for the type-3 row, rendered in the same shared way as the square detail.
	 */
	private IdolsubscribeDetail idolsubscribeDetailPush;//推荐
	/**
	 * Time value handed unchanged to each of the five feed helper convert calls.
	 */
	private String sysTime = null;
	/**
	 * When true, the last feed row hides its bottom divider; when false, every feed row shows it.
	 */
	private boolean containFooterView = false;//是否包含尾部
	/**
	 * Gate for configuring the top banner: getView sets it true when it inflates a fresh banner
	 * view and false after configuring, so later binds of the same view skip the setup.
	 */
	private boolean needRefreshLunbotuTop = true;
	/**
	 * Gate for refilling the three carousel galleries in the type-0 row; getView clears it on
	 * first use, so another refill needs setNeedLunbotuDatasetChanged(true) before the next bind.
	 */
	private boolean needLunbotuDatasetChanged = true;
	/**
	 * Latch for startLunbotusmooth: the first call sets it, and later calls do nothing until the
	 * owner resets it through the setter.
	 */
	private boolean onrefreshHomepageRecommendData = false;
	/**
	 * Source for the type-0 row's galleries: it needs at least six entries, and gallery i receives
	 * entries i and i + 3.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
    /**
     * The three galleries of the most recently refilled type-0 row, in left, middle, right order;
     * startLunbotusmooth walks it to start them one after another.
     */
    private List<GalleryView> idolGalleryViewList = new ArrayList<GalleryView>();
    /**
     * Scratch list reused for each gallery while the carousel is filled; it is cleared before each
     * gallery's two entries are added.
     */
    private List<Idolsubscribe> idolGalleryViewEntities = new ArrayList<Idolsubscribe>();
    /**
     * Galleries of the last bound type-0 row, overwritten on every bind of that row;
     * startInitsubscribe reaches them here and skips any that are still null.
     */
    private GalleryView galleryViewLeft;
    private GalleryView galleryViewMiddle;
    private GalleryView galleryViewRight;
	/**
	 * Title progress bar and label of the last bound type-0 row; startLunbotusmooth shows the bar
	 * and hides the label, and doHandlerStuff reverses that. Both stay null until that row has
	 * been bound, hence the null checks wherever they are used.
	 */
	private ProgressBar subscribeHomePageTitleLeftProgressBar;
	private TextView subscribeHomePageTitleLeftTextView;
	/**
	 * Flag set by the owner and passed through to the carousel, push and square helpers when their
	 * rows are bound.
	 */
	private boolean isBusy;
	/**
	 * Image loader fetched from the application in the constructor.
	 */
	private ImageManager imageManager;
	/**
	 * Screen density, read once in the constructor; together with deviceWidth it fixes the
	 * three-column photo cell size.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	//Feed普通图(三列)的宽高
	private int photoWidth;
	/**
	 * Cell size for the multi-photo and mixed photo-video rows, derived once in the constructor;
	 * the height is always set equal to the width, so cells are square.
	 */
	private int photoHeight;
	/**
	 * Message what value that startLunbotusmooth queues and doHandlerStuff matches.
	 */
	private static final int INIT_REFRESH_SUBSCRIBE_DATA = 107400;
	/**
	 * Delay in milliseconds between startLunbotusmooth and the data refresh it triggers.
	 */
	private static final int INIT_REFRESH_SUBSCRIBE_DATA_DELAY = 1000;// 初始化启动刷新推荐Tab下数据
	/**
	 * Handler that delivers the delayed refresh message back to this adapter.
	 */
	myHandler handler = new myHandler(this);

	/**
	 * Handler subclass reaching the adapter through WeakReferenceHandler and forwarding each
	 * message to doHandlerStuff; as a static nested class it carries no implicit reference to an
	 * adapter instance.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeAdapter> {
		public myHandler(MainFragmentMainsubscribeAdapter reference) {
			super(reference);
		}

		@Override
		public void handleMessage(MainFragmentMainsubscribeAdapter reference, Message msg) {
			// The base class supplies the adapter reference, so all message logic lives in
			// doHandlerStuff.
			reference.doHandlerStuff(msg);
		}
	}
	
    /**
     * Runs when the delayed message arrives, about one second after startLunbotusmooth: it swaps
     * the title back from the progress bar to the label and starts the fragment's recommended-data
     * refresh task.
     */
    public void doHandlerStuff(Message msg){
    	// Only the refresh message is handled; any other what value passes through without effect.
    	if (msg.what == INIT_REFRESH_SUBSCRIBE_DATA) {
			Logger.LOG(TAG, ">>>>>>++++++INIT_REFRESH_SUBSCRIBE_DATA>>>>>>");
			// The title views are null until a type-0 row has been bound, so each one is checked
			// before use.
			if (subscribeHomePageTitleLeftProgressBar != null) {
				subscribeHomePageTitleLeftProgressBar.setVisibility(View.GONE);
            }
			if (subscribeHomePageTitleLeftTextView != null) {
				subscribeHomePageTitleLeftTextView.setVisibility(View.VISIBLE);
            }
			// Called without a check, so the fragment passed to the constructor must be non-null.
			mainFragmentMainsubscribe.startInitRefreshHomepageRecommendDataTask();
		}
    }
	/**
	 * ListView keeps one recycle pool per type, and every value returned by getItemViewType must
	 * lie in 0 to 14. The switch in getView handles 0, 1, 3 to 9 and 11 to 14; types 2 and 10 fall
	 * to the default branch.
	 */
	@Override
	public int getViewTypeCount() {
		return 15;
	};

	
	
	/**
	 * Stores the caller's lists and details as given, then reads the screen metrics once to size
	 * the three-column photo cells. Example: a 1080-pixel-wide display at density 3 gives (1080 -
	 * 90) / 3 = 330 pixels for both photoWidth and photoHeight.
	 */
	public MainFragmentMainsubscribeAdapter(Context context, Activity activity, MainFragmentMainsubscribe mainFragmentMainsubscribe, String sysTime, IdolsubscribeDetail idolsubscribeDetailSquare, IdolsubscribeDetail idolsubscribeDetailPush, ArrayList<Idolsubscribe> idolsubscribeArrayList, ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayList) {
		super();
		this.context = context;
		this.activity = activity;
		this.mainFragmentMainsubscribe = mainFragmentMainsubscribe;
		this.sysTime = sysTime;
		this.idolsubscribeDetailSquare = idolsubscribeDetailSquare;
		this.idolsubscribeDetailPush = idolsubscribeDetailPush;
		this.idolsubscribeArrayList = idolsubscribeArrayList;
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
		imageManager = IdolApplication.getImageLoader();
		// The context must be able to return the window service; the default display supplies both
		// the density and the pixel size.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		//Feed普通图(三列)的宽高
		photoWidth =  (deviceWidth - (int) (density * 30)) / 3;
		photoHeight = photoWidth;
		Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
		Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);
	}

	public boolean isBusy() {
		return isBusy;
	}


	/**
	 * Takes effect on the next bind only: the carousel, push and square rows read the flag when
	 * getView runs for them.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}


	public boolean isContainFooterView() {
		return containFooterView;
	}


	/**
	 * Only the last feed row reads this flag, so the divider changes only after that row is bound
	 * again, for example after notifyDataSetChanged.
	 */
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}


	public boolean isNeedRefreshLunbotuTop() {
		return needRefreshLunbotuTop;
	}


	/**
	 * Setting true makes the next bind of the banner row rerun its whole setup, including
	 * setBanners with the current videoBannerEntities and start().
	 */
	public void setNeedRefreshLunbotuTop(boolean needRefreshLunbotuTop) {
		this.needRefreshLunbotuTop = needRefreshLunbotuTop;
	}


	public boolean isNeedLunbotuDatasetChanged() {
		return needLunbotuDatasetChanged;
	}


	/**
	 * Setting true lets the next bind of the type-0 row clear and refill the three galleries from
	 * idolsubscribeArrayList and rerun the carousel helper.
	 */
	public void setNeedLunbotuDatasetChanged(boolean needLunbotuDatasetChanged) {
		this.needLunbotuDatasetChanged = needLunbotuDatasetChanged;
	}


	public boolean isOnrefreshHomepageRecommendData() {
		return onrefreshHomepageRecommendData;
	}


	/**
	 * Reset to false to allow startLunbotusmooth to run again; while the flag is true its calls
	 * return without effect.
	 */
	public void setOnrefreshHomepageRecommendData(boolean onrefreshHomepageRecommendData) {
		this.onrefreshHomepageRecommendData = onrefreshHomepageRecommendData;
	}


	public String getSysTime() {
		return sysTime;
	}


	/**
	 * The new value reaches feed rows only when they are bound again.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}


	public IdolsubscribeDetail getIdolsubscribeDetailSquare() {
		return idolsubscribeDetailSquare;
	}


	/**
	 * Type-1 rows render whatever object is set here at their next bind.
	 */
	public void setIdolsubscribeDetailSquare(IdolsubscribeDetail idolsubscribeDetailSquare) {
		this.idolsubscribeDetailSquare = idolsubscribeDetailSquare;
	}


	public IdolsubscribeDetail getIdolsubscribeDetailPush() {
		return idolsubscribeDetailPush;
	}


	/**
	 * Type-3 rows render whatever object is set here at their next bind.
	 */
	public void setIdolsubscribeDetailPush(IdolsubscribeDetail idolsubscribeDetailPush) {
		this.idolsubscribeDetailPush = idolsubscribeDetailPush;
	}


	public ArrayList<Idolsubscribe> getIdolsubscribeArrayList() {
		return idolsubscribeArrayList;
	}


	/**
	 * Read only when the type-0 row refills its galleries, which also needs
	 * needLunbotuDatasetChanged set; with fewer than six entries each gallery receives an empty
	 * list.
	 */
	public void setIdolsubscribeArrayList(ArrayList<Idolsubscribe> idolsubscribeArrayList) {
		this.idolsubscribeArrayList = idolsubscribeArrayList;
	}


	public List<StarFeedSubscribeEntity> getIdolsubscribeDetailArrayList() {
		return idolsubscribeDetailArrayList;
	}


	/**
	 * Replaces the list that drives count, item and type; the adapter keeps this reference, so the
	 * ListView reflects later changes to it once notifyDataSetChanged is called.
	 */
	public void setIdolsubscribeDetailArrayList(List<StarFeedSubscribeEntity> idolsubscribeDetailArrayList) {
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
	}


	public List<VideoBannerEntity> getVideoBannerEntities() {
		return videoBannerEntities;
	}


	/**
	 * Swapping the list changes what the page listener and click handler index at event time at
	 * once, while the banner is handed the new list only when needRefreshLunbotuTop forces
	 * setBanners again.
	 */
	public void setVideoBannerEntities(List<VideoBannerEntity> videoBannerEntities) {
		this.videoBannerEntities = videoBannerEntities;
	}

	/**
	 * Runs once per latch: each gallery of the last refilled type-0 row begins its smooth scroll
	 * after i * 100 ms (0, 100 and 200 ms for three galleries), the title switches to the progress
	 * bar, the galleries reinitialise, and a message is queued to run doHandlerStuff 1000 ms
	 * later.
	 */
	public void startLunbotusmooth() {
		Logger.LOG(TAG, ">>>>>>++++++startLunbotusmooth >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++startLunbotusmooth onrefreshHomepageRecommendData==" + onrefreshHomepageRecommendData);
		if (!onrefreshHomepageRecommendData) {
			onrefreshHomepageRecommendData = true;
            // The list is empty until a type-0 row has been bound with needLunbotuDatasetChanged
            // set; in that case no gallery starts, but the rest of the sequence still runs.
            if (idolGalleryViewList != null && idolGalleryViewList.size() > 0) {
                for (int i = 0; i < idolGalleryViewList.size(); i++) {
                	// Copied into a final local because the anonymous Runnable can only capture
                	// effectively final variables, and the loop counter keeps changing.
                	final int index = i;
                	idolGalleryViewList.get(i).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        	// The list is read again when the delayed task runs, so the task
                        	// starts whatever gallery sits at that index at run time, which
                        	// differs if getView refilled the list in between.
                        	idolGalleryViewList.get(index).startSmooth();
                        }
                    }, i * 100);//每个gallery依次延时100ms启动
                }
            }
			if (subscribeHomePageTitleLeftProgressBar != null) {
				subscribeHomePageTitleLeftProgressBar.setVisibility(View.VISIBLE);
            }
			if (subscribeHomePageTitleLeftTextView != null) {
				subscribeHomePageTitleLeftTextView.setVisibility(View.GONE);
            }
			// The galleries are reinitialised right away, while the data refresh waits for the
			// delayed message; that message is also what hides the progress bar shown above.
			startInitsubscribe();
			//延时后再刷新推荐数据
			handler.sendEmptyMessageDelayed(INIT_REFRESH_SUBSCRIBE_DATA, INIT_REFRESH_SUBSCRIBE_DATA_DELAY);
		}
	}
	
	/**
	 * Calls intiIdolsubscribe on each gallery of the last bound type-0 row, skipping those not yet
	 * set because the row has never been bound.
	 */
	public void startInitsubscribe(){
		if (galleryViewLeft != null) {
    		galleryViewLeft.intiIdolsubscribe();
		}
		if (galleryViewMiddle != null) {
    		galleryViewMiddle.intiIdolsubscribe();
		}
		if (galleryViewRight != null) {
    		galleryViewRight.intiIdolsubscribe();
		}
	}

	/**
	 * A null list counts as empty, so the ListView shows no rows.
	 */
	@Override
	public int getCount() {
		return idolsubscribeDetailArrayList != null ? idolsubscribeDetailArrayList.size() : 0;
	}

	/**
	 * Positions at or past the end return null instead of throwing.
	 */
	@Override
	public Object getItem(int position) {
		return idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size() ? idolsubscribeDetailArrayList.get(position) : null;
	}

	/**
	 * Row ids are simply positions, so an id follows the slot, not the entity, and changes
	 * whenever entries are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The entity's own item type selects the layout; positions past the end fall back to
	 * BaseAdapter's default of 0. Every type returned must stay below getViewTypeCount().
	 */
	@Override
    public int getItemViewType(int position) {
		return idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size() ? idolsubscribeDetailArrayList.get(position).getItemType() : super.getItemViewType(position);
    }

	/**
	 * Binds one row. Each branch follows one pattern: on a fresh view, inflate and build a holder
	 * stored as the tag; on a recycled view, reuse that holder; then fill it. ListView recycles a
	 * view only into a row of the same type, so each branch's tag cast matches the holder that
	 * branch created.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Read directly, without the null and range checks used in getCount, so the list must be
		// non-null and contain this position when the ListView asks for it.
		final StarFeedSubscribeEntity starFeedSubscribeEntity = idolsubscribeDetailArrayList.get(position);
		Logger.LOG(TAG, ">>>>>" + "++++++++starFeedSubscribeEntity ==" + starFeedSubscribeEntity);
		// Same value that getItemViewType reported to the ListView, so the branch chosen below
		// agrees with the recycle pool the view came from.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>" + "++++++++itemViewType ==" + itemViewType);
		switch (itemViewType) { // 根据前面判断的显示类型，设置不同的数据
		// Carousel row: its shared title and gallery fields are rebound on every bind, but the
		// galleries are refilled only while needLunbotuDatasetChanged is set.
		case 0:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_LUNBOTU ==");
			HomepagesubscribeDetailAdapterHelperLunbotu.MainFragmentMainsubscribeLunbotuViewHolder mainFragmentMainsubscribeLunbotuViewHolder;
			// Every branch inflates with a null root, so layout parameters on each layout's root
			// element are not applied by the inflater.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_lunbotu_item, null);
				mainFragmentMainsubscribeLunbotuViewHolder = new HomepagesubscribeDetailAdapterHelperLunbotu.MainFragmentMainsubscribeLunbotuViewHolder();
				mainFragmentMainsubscribeLunbotuViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainFragmentMainsubscribeLunbotuViewHolder.subscribeLunbotuLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_lunbotu);
				mainFragmentMainsubscribeLunbotuViewHolder.galleryViewLeft = (GalleryView) view.findViewById(R.id.gallery_left);
				mainFragmentMainsubscribeLunbotuViewHolder.viewLineLeft = view.findViewById(R.id.view_line_left);
				mainFragmentMainsubscribeLunbotuViewHolder.galleryViewMiddle = (GalleryView) view.findViewById(R.id.gallery_middle);
				mainFragmentMainsubscribeLunbotuViewHolder.viewLineRight = view.findViewById(R.id.view_line_right);
				mainFragmentMainsubscribeLunbotuViewHolder.galleryViewRight = (GalleryView) view.findViewById(R.id.gallery_right);
				mainFragmentMainsubscribeLunbotuViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_homepage_title);
				mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_homepage_title_left);
				mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitleLeftProgressBar = (ProgressBar) view.findViewById(R.id.pb_subscribe_homepage_title_left);
				mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitleLeftTextView = (TextView) view.findViewById(R.id.tv_subscribe_homepage_title_left);
				mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitlerightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_homepage_title_right);
				mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitlerightTextView = (TextView) view.findViewById(R.id.tv_subscribe_homepage_title_right);
				mainFragmentMainsubscribeLunbotuViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				mainFragmentMainsubscribeLunbotuViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				// Storing the holder as the tag lets a recycled view skip all the findViewById
				// lookups on later binds.
				view.setTag(mainFragmentMainsubscribeLunbotuViewHolder);
			} else {
				mainFragmentMainsubscribeLunbotuViewHolder = (HomepagesubscribeDetailAdapterHelperLunbotu.MainFragmentMainsubscribeLunbotuViewHolder) view.getTag();
			}
			// These adapter fields are overwritten on every bind, so they always point at the most
			// recently bound carousel row; startLunbotusmooth, startInitsubscribe and
			// doHandlerStuff act on that row.
			subscribeHomePageTitleLeftProgressBar = mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitleLeftProgressBar;
			subscribeHomePageTitleLeftTextView = mainFragmentMainsubscribeLunbotuViewHolder.subscribeHomePageTitleLeftTextView;
			galleryViewLeft = mainFragmentMainsubscribeLunbotuViewHolder.galleryViewLeft;
			galleryViewMiddle = mainFragmentMainsubscribeLunbotuViewHolder.galleryViewMiddle;
			galleryViewRight = mainFragmentMainsubscribeLunbotuViewHolder.galleryViewRight;
			// Once cleared, later binds only refresh the shared fields above, and the galleries
			// keep their data until the owner sets the flag again.
			if (needLunbotuDatasetChanged) {//只有在需要刷新时才会进来，进来后立即设置成needLunbotuDatasetChanged = false，防止不断进这里
				Logger.LOG(TAG, ">>>>>>++++++needLunbotuDatasetChanged ==");
				needLunbotuDatasetChanged = false;
				//每次初始化数据前先清空已保存的gallery view
	            if (idolGalleryViewList != null && idolGalleryViewList.size() > 0) {
	            	// Cleared so the list holds exactly this row's three galleries in left,
	            	// middle, right order, which is the order of the 0, 100 and 200 ms start
	            	// stagger.
	            	idolGalleryViewList.clear();
	            }
	            idolGalleryViewList.add(mainFragmentMainsubscribeLunbotuViewHolder.galleryViewLeft);
	            idolGalleryViewList.add(mainFragmentMainsubscribeLunbotuViewHolder.galleryViewMiddle);
	            idolGalleryViewList.add(mainFragmentMainsubscribeLunbotuViewHolder.galleryViewRight);
	            if (idolGalleryViewList != null) {
	            	Logger.LOG(TAG, ">>>>>>++++++idolGalleryViewList.size ==" + idolGalleryViewList.size());
				} else {
		            Logger.LOG(TAG, ">>>>>>++++++idolGalleryViewList.size ==0>>>>>");
				}
	            if (idolsubscribeArrayList != null) {
	            	Logger.LOG(TAG, ">>>>>>++++++idolsubscribeArrayList.size ==" + idolsubscribeArrayList.size());
				} else {
		            Logger.LOG(TAG, ">>>>>>++++++idolsubscribeArrayList.size ==0>>>>>");
				}
	            // The gallery index picks the column: column i gets entries i and i + 3 of
	            // idolsubscribeArrayList, so the middle gallery gets entries 1 and 4 and the right
	            // one 2 and 5. With fewer than six entries each gallery is still called, with an
	            // empty list.
	            for (int galleryIndex = 0; galleryIndex < idolGalleryViewList.size(); galleryIndex++) {
	            	final GalleryView galleryView = idolGalleryViewList.get(galleryIndex);
	                // The same scratch list serves all three galleries; clearing here drops the
	                // previous gallery's two entries before this gallery's entries are added.
	                if (idolGalleryViewEntities != null && idolGalleryViewEntities.size() > 0) {
	                	idolGalleryViewEntities.clear();
	                }
	                if (galleryIndex == 0) {
	                	if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() >= 6) {
	                		final Idolsubscribe idolsubscribeTopLeft = idolsubscribeArrayList.get(0);
	                		final Idolsubscribe idolsubscribeBottomLeft = idolsubscribeArrayList.get(3);
	    	                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeTopLeft ==" + idolsubscribeTopLeft);
	    	                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeBottomLeft ==" + idolsubscribeBottomLeft);
			                idolGalleryViewEntities.add(idolsubscribeTopLeft);
			                idolGalleryViewEntities.add(idolsubscribeBottomLeft);
						} 
		                galleryView.addGalleryData(idolGalleryViewEntities);
	                } else if (galleryIndex == 1) {
	                	if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() >= 6) {
	                		final Idolsubscribe idolsubscribeTopMiddle = idolsubscribeArrayList.get(1);
	                		final Idolsubscribe idolsubscribeBottomMiddle = idolsubscribeArrayList.get(4);
	    	                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeTopMiddle ==" + idolsubscribeTopMiddle);
	    	                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeBottomMiddle ==" + idolsubscribeBottomMiddle);
			                idolGalleryViewEntities.add(idolsubscribeTopMiddle);
			                idolGalleryViewEntities.add(idolsubscribeBottomMiddle);
						}
		                galleryView.addGalleryData(idolGalleryViewEntities);
	                } else if (galleryIndex == 2) {
	                	if (idolsubscribeArrayList != null && idolsubscribeArrayList.size() >= 6) {
	                		final Idolsubscribe idolsubscribeTopRight = idolsubscribeArrayList.get(2);
	                		final Idolsubscribe idolsubscribeBottomRight = idolsubscribeArrayList.get(5);
	    	                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeTopRight ==" + idolsubscribeTopRight);
	    	                Logger.LOG(TAG, ">>>>>>++++++idolsubscribeBottomRight ==" + idolsubscribeBottomRight);
			                idolGalleryViewEntities.add(idolsubscribeTopRight);
			                idolGalleryViewEntities.add(idolsubscribeBottomRight);
						}
		                galleryView.addGalleryData(idolGalleryViewEntities);
	                }  
	            }
	            // Runs after the galleries are filled and only inside the refill branch, receiving
	            // the adapter itself, the busy flag and the full subscription list.
	            HomepagesubscribeDetailAdapterHelperLunbotu.convert(context, mainFragmentMainsubscribe, this, isBusy(), mainFragmentMainsubscribeLunbotuViewHolder, idolsubscribeArrayList);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++!needLunbotuDatasetChanged ==");
			}
			break;
		}
		// Text feed row. This branch and the photo, multi-photo, mixed and video branches share
		// the same layout skeleton and the same three closing steps: set the divider, call the
		// type's helper, and report the feed once.
		case 5:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT ==");
			HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder mainFragmentMainsubscribeTextViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_text_item, null);
				mainFragmentMainsubscribeTextViewHolder = new HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder();
				mainFragmentMainsubscribeTextViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainFragmentMainsubscribeTextViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				mainFragmentMainsubscribeTextViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				mainFragmentMainsubscribeTextViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				mainFragmentMainsubscribeTextViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
				mainFragmentMainsubscribeTextViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				mainFragmentMainsubscribeTextViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				mainFragmentMainsubscribeTextViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				mainFragmentMainsubscribeTextViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				mainFragmentMainsubscribeTextViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				mainFragmentMainsubscribeTextViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				mainFragmentMainsubscribeTextViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				mainFragmentMainsubscribeTextViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				mainFragmentMainsubscribeTextViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				mainFragmentMainsubscribeTextViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				mainFragmentMainsubscribeTextViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				mainFragmentMainsubscribeTextViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				mainFragmentMainsubscribeTextViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				mainFragmentMainsubscribeTextViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				mainFragmentMainsubscribeTextViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				mainFragmentMainsubscribeTextViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				mainFragmentMainsubscribeTextViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				mainFragmentMainsubscribeTextViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				mainFragmentMainsubscribeTextViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				mainFragmentMainsubscribeTextViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				mainFragmentMainsubscribeTextViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);
				mainFragmentMainsubscribeTextViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				mainFragmentMainsubscribeTextViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				mainFragmentMainsubscribeTextViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);
				mainFragmentMainsubscribeTextViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				mainFragmentMainsubscribeTextViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				mainFragmentMainsubscribeTextViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				mainFragmentMainsubscribeTextViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				mainFragmentMainsubscribeTextViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainFragmentMainsubscribeTextViewHolder);
			} else {
				mainFragmentMainsubscribeTextViewHolder = (HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder) view.getTag();
			}
			// The entity's detail must be non-null here, since its getters are called at once; the
			// values read below only go to the log.
			IdolsubscribeDetail idolsubscribeDetail = starFeedSubscribeEntity.idolsubscribeDetail;
			int itemType = idolsubscribeDetail.getItemType();
			int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
			String _id = idolsubscribeDetail.getThemeid();
			String detail_id = idolsubscribeDetail.get_id();
			Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
			String detail_content = idolsubscribeDetail.getText();
			String detail_from = idolsubscribeDetail.getSource();
			String detail_time = idolsubscribeDetail.getPublic_time();
			ImgItemwithId detail_image[] = idolsubscribeDetail.getImages();
			StarPlanVideoDetailResponse detail_video = idolsubscribeDetail.getVideo();
			int feedLogstate = idolsubscribeDetail.getFeedLogstate();
			Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
			Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeType);
			Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
			Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + detail_id);
			Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + idolsubscribe);
			Logger.LOG(TAG, ">>>>>>++++++text>>>" + detail_content);
			Logger.LOG(TAG, ">>>>>>++++++from>>>" + detail_from);
			Logger.LOG(TAG, ">>>>>>++++++time>>>" + detail_time);
			Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + detail_image);
			Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + detail_video);
			Logger.LOG(TAG, ">>>>>>++++++feedLogstate>>>" + feedLogstate);
			// Visibility is set on every path because recycled views keep the state of their
			// previous row. Example: with 10 entries and a footer, position 9 hides the divider
			// while position 3 shows it; without a footer every row shows it.
			if (position == idolsubscribeDetailArrayList.size() - 1) {//最后一个item
				if (containFooterView) {
					mainFragmentMainsubscribeTextViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					mainFragmentMainsubscribeTextViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
			} else {
				mainFragmentMainsubscribeTextViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT position ==" + position);
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT containFooterView ==" + containFooterView);
			// The 0, true and false arguments and sysTime are passed alike by all five feed
			// branches; the multi-photo and mixed branches also pass the cell size.
			HomepagesubscribeDetailAdapterHelperText.convert(context, activity, 0, true, false, mainFragmentMainsubscribeTextViewHolder, idolsubscribeDetail, sysTime);
			// The mark is stored on the detail object before the report, so rebinding the same
			// object, for example when scrolling back to the row, does not report it a second
			// time.
			if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {//还没有上报过日志
				 idolsubscribeDetail.setFeedLogstate(1);//设置成已上报状态
				 IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 0);
			}
			break;
		}
		// Single-photo feed row; same flow as the text row, using the photo helper.
		case 6:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO ==");
			HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder mainfragmentMainSubscribePhotoViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_item, null);
				mainfragmentMainSubscribePhotoViewHolder = new HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder();
				mainfragmentMainSubscribePhotoViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainfragmentMainSubscribePhotoViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				mainfragmentMainSubscribePhotoViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				mainfragmentMainSubscribePhotoViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				mainfragmentMainSubscribePhotoViewHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
				mainfragmentMainSubscribePhotoViewHolder.subscribePhotoType43RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_4_3);
				mainfragmentMainSubscribePhotoViewHolder.subscribePhotoType43ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_4_3);
				mainfragmentMainSubscribePhotoViewHolder.subscribeIdolPhotoType43GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_4_3_gif);
				mainfragmentMainSubscribePhotoViewHolder.subscribePhotoType34RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_3_4);
				mainfragmentMainSubscribePhotoViewHolder.subscribePhotoType34ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_3_4);
				mainfragmentMainSubscribePhotoViewHolder.subscribeIdolPhotoType34GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_3_4_gif);
				mainfragmentMainSubscribePhotoViewHolder.subscribePhotoType33RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_3_3);
				mainfragmentMainSubscribePhotoViewHolder.subscribePhotoType33ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_3_3);
				mainfragmentMainSubscribePhotoViewHolder.subscribeIdolPhotoType33GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_3_3_gif);
				mainfragmentMainSubscribePhotoViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				mainfragmentMainSubscribePhotoViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				mainfragmentMainSubscribePhotoViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				mainfragmentMainSubscribePhotoViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				mainfragmentMainSubscribePhotoViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				mainfragmentMainSubscribePhotoViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				mainfragmentMainSubscribePhotoViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				mainfragmentMainSubscribePhotoViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);
				mainfragmentMainSubscribePhotoViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				mainfragmentMainSubscribePhotoViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				mainfragmentMainSubscribePhotoViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);
				mainfragmentMainSubscribePhotoViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				mainfragmentMainSubscribePhotoViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				mainfragmentMainSubscribePhotoViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				mainfragmentMainSubscribePhotoViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				mainfragmentMainSubscribePhotoViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainfragmentMainSubscribePhotoViewHolder);
			} else {
				mainfragmentMainSubscribePhotoViewHolder = (HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder) view.getTag();
			}
			IdolsubscribeDetail idolsubscribeDetail = starFeedSubscribeEntity.idolsubscribeDetail;
			int itemType = idolsubscribeDetail.getItemType();
			int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
			String _id = idolsubscribeDetail.getThemeid();
			String detail_id = idolsubscribeDetail.get_id();
			Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
			String detail_content = idolsubscribeDetail.getText();
			String detail_from = idolsubscribeDetail.getSource();
			String detail_time = idolsubscribeDetail.getPublic_time();
			ImgItemwithId detail_image[] = idolsubscribeDetail.getImages();
			StarPlanVideoDetailResponse detail_video = idolsubscribeDetail.getVideo();
			int feedLogstate = idolsubscribeDetail.getFeedLogstate();
			Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
			Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeType);
			Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
			Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + detail_id);
			Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + idolsubscribe);
			Logger.LOG(TAG, ">>>>>>++++++text>>>" + detail_content);
			Logger.LOG(TAG, ">>>>>>++++++from>>>" + detail_from);
			Logger.LOG(TAG, ">>>>>>++++++time>>>" + detail_time);
			Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + detail_image);
			Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + detail_video);
			Logger.LOG(TAG, ">>>>>>++++++feedLogstate>>>" + feedLogstate);
			if (position == idolsubscribeDetailArrayList.size() - 1) {//最后一个item
				if (containFooterView) {
					mainfragmentMainSubscribePhotoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					mainfragmentMainSubscribePhotoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
			} else {
				mainfragmentMainSubscribePhotoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO position ==" + position);
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO containFooterView ==" + containFooterView);
			// The photo holder carries three separate image slots, each with its own GIF marker
			// view, and all of them are passed to the helper.
			HomepagesubscribeDetailAdapterHelperPhoto.convert(context, activity, 0, true, false, mainfragmentMainSubscribePhotoViewHolder, idolsubscribeDetail, sysTime);
			if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {//还没有上报过日志
				 idolsubscribeDetail.setFeedLogstate(1);//设置成已上报状态
				 IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 0);
			}
			break;
		}
		// Multi-photo feed row: its holder collects a grid of three rows by three columns of image
		// cells, each with a GIF marker view.
		case 7:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI ==");
			HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder mainfragmentMainsubscribePhotoMultiViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_multi_item, null);
				mainfragmentMainsubscribePhotoMultiViewHolder = new HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder();
				mainfragmentMainsubscribePhotoMultiViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainfragmentMainsubscribePhotoMultiViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				mainfragmentMainsubscribePhotoMultiViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_top);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoTopRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoMiddleRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribePhotoBottomRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				mainfragmentMainsubscribePhotoMultiViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				mainfragmentMainsubscribePhotoMultiViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				mainfragmentMainsubscribePhotoMultiViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainfragmentMainsubscribePhotoMultiViewHolder);
			} else {
				mainfragmentMainsubscribePhotoMultiViewHolder = (HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder) view.getTag();
			}
			IdolsubscribeDetail idolsubscribeDetail = starFeedSubscribeEntity.idolsubscribeDetail;
			int itemType = idolsubscribeDetail.getItemType();
			int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
			String _id = idolsubscribeDetail.getThemeid();
			String detail_id = idolsubscribeDetail.get_id();
			Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
			String detail_content = idolsubscribeDetail.getText();
			String detail_from = idolsubscribeDetail.getSource();
			String detail_time = idolsubscribeDetail.getPublic_time();
			ImgItemwithId detail_image[] = idolsubscribeDetail.getImages();
			StarPlanVideoDetailResponse detail_video = idolsubscribeDetail.getVideo();
			int feedLogstate = idolsubscribeDetail.getFeedLogstate();
			Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
			Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeType);
			Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
			Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + detail_id);
			Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + idolsubscribe);
			Logger.LOG(TAG, ">>>>>>++++++text>>>" + detail_content);
			Logger.LOG(TAG, ">>>>>>++++++from>>>" + detail_from);
			Logger.LOG(TAG, ">>>>>>++++++time>>>" + detail_time);
			Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + detail_image);
			Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + detail_video);
			Logger.LOG(TAG, ">>>>>>++++++feedLogstate>>>" + feedLogstate);
			if (position == idolsubscribeDetailArrayList.size() - 1) {//最后一个item
				if (containFooterView) {
					mainfragmentMainsubscribePhotoMultiViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					mainfragmentMainsubscribePhotoMultiViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
			} else {
				mainfragmentMainsubscribePhotoMultiViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);
			// Passes the constructor's square cell size together with the holder.
			HomepagesubscribeDetailAdapterHelperPhotoMulti.convert(context, activity, 0, true, false, photoWidth, photoHeight, mainfragmentMainsubscribePhotoMultiViewHolder, idolsubscribeDetail, sysTime);
			if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {//还没有上报过日志
				 idolsubscribeDetail.setFeedLogstate(1);//设置成已上报状态
				 IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 0);
			}
			break;
		}
		// Mixed photo and video row: its holder collects the three-by-three grid cells with GIF
		// and video marker views, a more label on the bottom-right cell, and a second bottom row
		// of three cells.
		case 11:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_SUBSCRIBE_MIX_PICS_VIDEO ==");
			HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder mainfragmentMainsubscribePhotoMultiMixViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_multi_mix_video_item, null);
				mainfragmentMainsubscribePhotoMultiMixViewHolder = new HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder();
				mainfragmentMainsubscribePhotoMultiMixViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_top);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoTopRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoMiddleRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_subscribe_photo_type_more_bottom_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomRightMoreTextView = (TextView) view.findViewById(R.id.tv_idol_subscribe_photo_type_more_bottom_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom_mix);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_left);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_middle);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribePhotoBottomMixRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_right);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				mainfragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainfragmentMainsubscribePhotoMultiMixViewHolder);
			} else {
				mainfragmentMainsubscribePhotoMultiMixViewHolder = (HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder) view.getTag();
			}
			IdolsubscribeDetail idolsubscribeDetail = starFeedSubscribeEntity.idolsubscribeDetail;
			int itemType = idolsubscribeDetail.getItemType();
			int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
			String _id = idolsubscribeDetail.getThemeid();
			String detail_id = idolsubscribeDetail.get_id();
			Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
			String detail_content = idolsubscribeDetail.getText();
			String detail_from = idolsubscribeDetail.getSource();
			String detail_time = idolsubscribeDetail.getPublic_time();
			ImgItemwithId detail_image[] = idolsubscribeDetail.getImages();
			StarPlanVideoDetailResponse detail_video = idolsubscribeDetail.getVideo();
			int feedLogstate = idolsubscribeDetail.getFeedLogstate();
			Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
			Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeType);
			Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
			Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + detail_id);
			Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + idolsubscribe);
			Logger.LOG(TAG, ">>>>>>++++++text>>>" + detail_content);
			Logger.LOG(TAG, ">>>>>>++++++from>>>" + detail_from);
			Logger.LOG(TAG, ">>>>>>++++++time>>>" + detail_time);
			Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + detail_image);
			Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + detail_video);
			Logger.LOG(TAG, ">>>>>>++++++feedLogstate>>>" + feedLogstate);
			if (position == idolsubscribeDetailArrayList.size() - 1) {//最后一个item
				if (containFooterView) {
					mainfragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					mainfragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
			} else {
				mainfragmentMainsubscribePhotoMultiMixViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);
			// Gets the same square cell size as the multi-photo row.
			HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.convert(context, activity, 0, true, false, photoWidth, photoHeight, mainfragmentMainsubscribePhotoMultiMixViewHolder, idolsubscribeDetail, sysTime);
			if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {//还没有上报过日志
				 idolsubscribeDetail.setFeedLogstate(1);//设置成已上报状态
				 IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 0);
			}
			break;
		}
		// Video feed row: a cover image plus two alternative type labels, followed by the common
		// divider, helper and reporting steps.
		case 8:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO ==");
			HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder mainfragmentMainsubscribeVideoViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_video_item, null);
				mainfragmentMainsubscribeVideoViewHolder = new HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder();
				mainfragmentMainsubscribeVideoViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainfragmentMainsubscribeVideoViewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
				mainfragmentMainsubscribeVideoViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
				mainfragmentMainsubscribeVideoViewHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_video);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_video);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_video_type);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_video_type_url);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_video_type_url);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoTypeUrlTextView = (TextView) view.findViewById(R.id.tv_subscribe_video_type_url);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_video_type_web);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_video_type_web);
				mainfragmentMainsubscribeVideoViewHolder.subscribeVideoTypeWebTextView = (TextView) view.findViewById(R.id.tv_subscribe_video_type_web);
				mainfragmentMainsubscribeVideoViewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
				mainfragmentMainsubscribeVideoViewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
				mainfragmentMainsubscribeVideoViewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
				mainfragmentMainsubscribeVideoViewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);
				mainfragmentMainsubscribeVideoViewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
				mainfragmentMainsubscribeVideoViewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
				mainfragmentMainsubscribeVideoViewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
				mainfragmentMainsubscribeVideoViewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);
				mainfragmentMainsubscribeVideoViewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
				mainfragmentMainsubscribeVideoViewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
				mainfragmentMainsubscribeVideoViewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);
				mainfragmentMainsubscribeVideoViewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
				mainfragmentMainsubscribeVideoViewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
				mainfragmentMainsubscribeVideoViewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);
				mainfragmentMainsubscribeVideoViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				mainfragmentMainsubscribeVideoViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainfragmentMainsubscribeVideoViewHolder);
			} else {
				mainfragmentMainsubscribeVideoViewHolder = (HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder) view.getTag();
			}
			IdolsubscribeDetail idolsubscribeDetail = starFeedSubscribeEntity.idolsubscribeDetail;
			int itemType = idolsubscribeDetail.getItemType();
			int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
			String _id = idolsubscribeDetail.getThemeid();
			String detail_id = idolsubscribeDetail.get_id();
			Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
			String detail_content = idolsubscribeDetail.getText();
			String detail_from = idolsubscribeDetail.getSource();
			String detail_time = idolsubscribeDetail.getPublic_time();
			ImgItemwithId detail_image[] = idolsubscribeDetail.getImages();
			StarPlanVideoDetailResponse detail_video = idolsubscribeDetail.getVideo();
			int feedLogstate = idolsubscribeDetail.getFeedLogstate();
			Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
			Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeType);
			Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
			Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + detail_id);
			Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + idolsubscribe);
			Logger.LOG(TAG, ">>>>>>++++++text>>>" + detail_content);
			Logger.LOG(TAG, ">>>>>>++++++from>>>" + detail_from);
			Logger.LOG(TAG, ">>>>>>++++++time>>>" + detail_time);
			Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + detail_image);
			Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + detail_video);
			Logger.LOG(TAG, ">>>>>>++++++feedLogstate>>>" + feedLogstate);
			if (position == idolsubscribeDetailArrayList.size() - 1) {//最后一个item
				if (containFooterView) {
					mainfragmentMainsubscribeVideoViewHolder.viewLineBottomDivider.setVisibility(View.GONE);
				} else {
					mainfragmentMainsubscribeVideoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
				}
			} else {
				mainfragmentMainsubscribeVideoViewHolder.viewLineBottomDivider.setVisibility(View.VISIBLE);
			}
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO position ==" + position);
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
			Logger.LOG(TAG, ">>>>>" + "++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO containFooterView ==" + containFooterView);
			HomepagesubscribeDetailAdapterHelperVideo.convert(context, activity, 0, true, false, mainfragmentMainsubscribeVideoViewHolder, idolsubscribeDetail, sysTime);
			if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {//还没有上报过日志
				 idolsubscribeDetail.setFeedLogstate(1);//设置成已上报状态
				 IdolUtilstatistical.getInstance().initIdolsubscribeFeedstatistical(idolsubscribeDetail, 0);
			}
			break;
		}
		// Push row: binds the adapter's shared push detail, not the entity at this position, so
		// every type-3 row shows the same data.
		case 3:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_PUSH ==");
			HomepagesubscribeDetailAdapterHelperPush.MainFragmentMainsubscribePushViewHolder mainfragmentMainsubscribePushViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_push_item, null);
				mainfragmentMainsubscribePushViewHolder = new HomepagesubscribeDetailAdapterHelperPush.MainFragmentMainsubscribePushViewHolder();
				mainfragmentMainsubscribePushViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_push_title);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_push_title_left);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleLeftTextView = (TextView) view.findViewById(R.id.tv_subscribe_push_title_left);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_push_title_right);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_push_title_right_message);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_push_title_right_message);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageNewImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_push_title_right_message_new);
				mainfragmentMainsubscribePushViewHolder.subscribePushTitleRightMessageRightImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_push_title_right_message_right);
				mainfragmentMainsubscribePushViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainfragmentMainsubscribePushViewHolder);
			} else {
				mainfragmentMainsubscribePushViewHolder = (HomepagesubscribeDetailAdapterHelperPush.MainFragmentMainsubscribePushViewHolder) view.getTag();
			}
			HomepagesubscribeDetailAdapterHelperPush.convert(context, isBusy(), mainfragmentMainsubscribePushViewHolder, idolsubscribeDetailPush);
			break;
		}
		// Square row: like the push row, it renders the shared square detail set on the adapter
		// rather than the entity at this position.
		case 1:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_SQUARE_MAIN ==");
			HomepagesubscribeDetailAdapterHelperSquareHomepage.MainFragmentMainsubscribeSquareViewHolder mainfragmentMainsubscribeSquareViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_square_item, null);
				mainfragmentMainsubscribeSquareViewHolder = new HomepagesubscribeDetailAdapterHelperSquareHomepage.MainFragmentMainsubscribeSquareViewHolder();
				mainfragmentMainsubscribeSquareViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_square_title);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareTitleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_square_title_left);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareTitleLeftTextView = (TextView) view.findViewById(R.id.tv_subscribe_square_title_left);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareTitleMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_square_title_more);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareTitleMoreTextView = (TextView) view.findViewById(R.id.tv_subscribe_square_title_more);
				mainfragmentMainsubscribeSquareViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_square);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_square);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareTextView = (TextView) view.findViewById(R.id.tv_subscribe_square);
				mainfragmentMainsubscribeSquareViewHolder.subscribeSquareTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_square);
				mainfragmentMainsubscribeSquareViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
				mainfragmentMainsubscribeSquareViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainfragmentMainsubscribeSquareViewHolder);
			} else {
				mainfragmentMainsubscribeSquareViewHolder = (HomepagesubscribeDetailAdapterHelperSquareHomepage.MainFragmentMainsubscribeSquareViewHolder) view.getTag();
			}
			HomepagesubscribeDetailAdapterHelperSquareHomepage.convert(context, activity, isBusy(), mainfragmentMainsubscribeSquareViewHolder, idolsubscribeDetailSquare);
			break;
		}
		// Title row with a fixed layout; nothing from the entity is bound into it.
		case 4:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_SUBSCRIBE_TITLE ==");
			MainFragmentMainsubscribeTitleViewHolder mainFragmentMainsubscribeTitleViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_title_item, null);
				mainFragmentMainsubscribeTitleViewHolder = new MainFragmentMainsubscribeTitleViewHolder();
				mainFragmentMainsubscribeTitleViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainFragmentMainsubscribeTitleViewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
				mainFragmentMainsubscribeTitleViewHolder.subscribeTitleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_left);
				mainFragmentMainsubscribeTitleViewHolder.subscribeTitleLeftTextView = (TextView) view.findViewById(R.id.tv_subscribe_title_left);
				mainFragmentMainsubscribeTitleViewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);
				view.setTag(mainFragmentMainsubscribeTitleViewHolder);
			} else {
				mainFragmentMainsubscribeTitleViewHolder = (MainFragmentMainsubscribeTitleViewHolder) view.getTag();
			}
			// The listener only logs, but setting it makes the root clickable, so taps on this row
			// are consumed here and do not reach the ListView's item click listener. A new
			// listener object is set on every bind.
			mainFragmentMainsubscribeTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
				}

			});
			break;
		}
		// Empty-state row, using the same log-only click listener pattern as the title row.
		case 9:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_EMPTY ==");
			MainFragmentMainsubscribeEmptyViewHolder mainFragmentMainsubscribeEmptyViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_main_item_empty, null);
				mainFragmentMainsubscribeEmptyViewHolder = new MainFragmentMainsubscribeEmptyViewHolder();
				mainFragmentMainsubscribeEmptyViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
				view.setTag(mainFragmentMainsubscribeEmptyViewHolder);
			} else {
				mainFragmentMainsubscribeEmptyViewHolder = (MainFragmentMainsubscribeEmptyViewHolder) view.getTag();
			}
			mainFragmentMainsubscribeEmptyViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>++++++++rootViewRelativeLayout onClick ==");
				}

			});
			break;
		}
	    // API ad row; it shares layout and holder with the SDK ad row, and setAdData decides how
	    // to attach the ad from the ad view's actual class.
	    case 12:
        {
            Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.TYPE_CONTENT_IDOL_AD_API ==");
			MainFragmentMainsubscribeAdViewHolder mainFragmentMainsubscribeAdViewHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_feed_ad_subscribe_main, null);
                mainFragmentMainsubscribeAdViewHolder = new MainFragmentMainsubscribeAdViewHolder();
                mainFragmentMainsubscribeAdViewHolder.feedAdContainer = (FrameLayout) view.findViewById(R.id.fl_feed_ad_container);
				view.setTag(mainFragmentMainsubscribeAdViewHolder);
            } else {
				mainFragmentMainsubscribeAdViewHolder = (MainFragmentMainsubscribeAdViewHolder) view.getTag();
            }
			setAdData(mainFragmentMainsubscribeAdViewHolder, starFeedSubscribeEntity, position);
            break;
        }
		// SDK ad row; bound exactly like type 12, since setAdData branches on the ad view's class
		// rather than on the row type.
		case 13:
		{
			Logger.LOG(TAG, ">>>>>" + "++++++++StarFeedSubscribeEntity.TYPE_CONTENT_IDOL_AD_SDK ==");
			MainFragmentMainsubscribeAdViewHolder mainFragmentMainsubscribeAdViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.item_feed_ad_subscribe_main, null);
				mainFragmentMainsubscribeAdViewHolder = new MainFragmentMainsubscribeAdViewHolder();
				mainFragmentMainsubscribeAdViewHolder.feedAdContainer = (FrameLayout) view.findViewById(R.id.fl_feed_ad_container);
				view.setTag(mainFragmentMainsubscribeAdViewHolder);
			} else {
				mainFragmentMainsubscribeAdViewHolder = (MainFragmentMainsubscribeAdViewHolder) view.getTag();
			}
			setAdData(mainFragmentMainsubscribeAdViewHolder, starFeedSubscribeEntity, position);
			break;
		}
		// Top banner row: sizes the pager to the screen width, configures the VideoBanner once per
		// fresh view, and attaches the click and page listeners.
		case 14:
		{
			Logs.i(">>>>>" + "++++++++StarFeedSubscribeEntity.IDOL_MAIN_TYPE_LUNBOTU_TOP ==");
			HomepagesubscribeDetailAdapterHelperLunbotuTop.MainFragmentMainsubscribeLunbotuTopViewHolder mainFragmentMainsubscribeLunbotuTopViewHolder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_adapter_viewpager, null);
				mainFragmentMainsubscribeLunbotuTopViewHolder = new HomepagesubscribeDetailAdapterHelperLunbotuTop.MainFragmentMainsubscribeLunbotuTopViewHolder();
				mainFragmentMainsubscribeLunbotuTopViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
				mainFragmentMainsubscribeLunbotuTopViewHolder.viewPagerLinearLayout = (LinearLayout) view.findViewById(R.id.ll_viewpager);
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner = (VideoBanner) view.findViewById(R.id.banner);
				view.setTag(mainFragmentMainsubscribeLunbotuTopViewHolder);
				// A newly inflated banner has never been configured, so the flag is forced on here
				// even if the owner had cleared it.
				needRefreshLunbotuTop = true;
			} else {
				mainFragmentMainsubscribeLunbotuTopViewHolder = (HomepagesubscribeDetailAdapterHelperLunbotuTop.MainFragmentMainsubscribeLunbotuTopViewHolder) view.getTag();
			}
			// imageWidth is the first value of ViewUtil.getScreenSize(), and the height is that
			// width divided by 2.1818182, then truncated. Example: a 1000-pixel width gives about
			// 458.33, so the pager is 458 pixels tall.
			int imageWidth = ViewUtil.getScreenSize()[0];
			// Dividing by a double keeps the fraction until the explicit int cast below truncates
			// it.
			double imageHeight = imageWidth /(double)2.1818182f;
			int imageHeightInt = (int) imageHeight;
			// Everything below runs once per flag: the loader, entries, ad display, right-aligned
			// indicator, style 4, a 5000 ms auto-page period and the default transformer are all
			// applied before start() is called.
			if (needRefreshLunbotuTop) {
				// The height is fixed in pixels while the width is set to match parent.
				ViewGroup.LayoutParams lp = mainFragmentMainsubscribeLunbotuTopViewHolder.viewPagerLinearLayout.getLayoutParams();
				lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
				lp.height = imageHeightInt;
				mainFragmentMainsubscribeLunbotuTopViewHolder.viewPagerLinearLayout.setLayoutParams(lp);
				//设置图片加载器
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setImageLoader(new GlideImageLoader());
				//设置轮播数据集合
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setBanners(videoBannerEntities);
				//显示广告
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setShowAd(true);
				//小圆点居右
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setIndicatorGravity(Gravity.RIGHT);
				//指示器样式
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setBannerStyle(4);
				//自动翻页周期
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setDelayTime(5000);
				//翻页动画
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setBannerAnimation(Transformer.Default);
				//开始轮播
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.start();
				// Banner clicks reach handleBannerClick only when IdolUtil.checkNet reports a
				// network; otherwise a toast shows the network error string.
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(int position, View adView) {
						Logs.i(">>>>++++OnBannerClick position ==+++" + position);
						if (IdolUtil.checkNet(IdolApplication.getContext())) {
							handleBannerClick(position, adView);
						} else {
							UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
						}
					}
				});

				// Of the three page callbacks only onPageSelected does work; it renders and
				// reports ad pages.
				mainFragmentMainsubscribeLunbotuTopViewHolder.videoBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int position) {
						// Indexes the adapter's current banner list at event time and ignores
						// positions outside it.
						if (videoBannerEntities != null && videoBannerEntities.size() > position) {
							VideoBannerEntity bannerEntity = videoBannerEntities.get(position);
							Logger.LOG(TAG, ">>>>>>++++++onPageSelected bannerEntity==" + bannerEntity);
							if (bannerEntity != null) {
								// Only ad entries are handled: an ApiBannerView is rendered at the
								// pager's pixel size, captured when the listener was created, each
								// time its page is selected.
								if (bannerEntity != null && bannerEntity.isAd == true) {
									//渲染广告banner
									if (bannerEntity.adView instanceof ApiBannerView) {
										((ApiBannerView) bannerEntity.adView).render(imageWidth, imageHeightInt);//单位px
									}
									// hasviewAdDetail lives on the entity, so the exposure report
									// and the tracking call happen once per entity however often
									// its page comes around.
									if (bannerEntity != null && bannerEntity.hasviewAdDetail == 0) {//还没有上报过曝光日志
										bannerEntity.hasviewAdDetail = 1;//设置成已上报状态
										//上报曝光日志
										if (bannerEntity.adView instanceof ApiBannerView) {
											((ApiBannerView) bannerEntity.adView).reportTrack();
										}
										//神策自定义日志
										SensorStatisticsManager.getInstance().adTrack(17, "\u53d1\u73b0Tab\u8f6e\u64ad\u56fe", position + 1);//广告位从1开始算
									}
								}
							}
						}
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
				// Cleared only after the listeners are attached, so later binds of this same view
				// leave the running banner alone.
				needRefreshLunbotuTop = false;
			}
			break;
		}
		// Types 2 and 10, and any other value, bind nothing and return the view exactly as
		// received.
		default:
		{
			break;
		}
		}
		// Returns the recycled or newly inflated view for this row.
		return view;
	}
	
	/**
	 * Holder for the type-4 title row; being an inner class, each instance also holds a reference
	 * to the adapter.
	 */
	class MainFragmentMainsubscribeTitleViewHolder {
		RelativeLayout rootViewRelativeLayout; //Item
		RelativeLayout subscribeTitleRelativeLayout;
		RelativeLayout subscribeTitleLeftRelativeLayout;
		TextView subscribeTitleLeftTextView;
		View viewLineBottomDivider;
	}
	/**
	 * Holder for the type-9 empty row; only the root view is cached.
	 */
	public static class MainFragmentMainsubscribeEmptyViewHolder {
		LinearLayout rootViewLinearLayout; //Item
	}
	/**
	 * Holder shared by both ad row types; its container receives whichever ad view the entity
	 * carries.
	 */
	public static class MainFragmentMainsubscribeAdViewHolder {
		FrameLayout feedAdContainer;
	}
	
	/**
	 * Moves the entity's ad view into this row's container and records its exposure once per
	 * entity. A view can have only one parent, so the container is emptied and the ad detached
	 * from any earlier parent first; otherwise addView would throw when the ad had been shown in
	 * another row.
	 */
	private void setAdData(MainFragmentMainsubscribeAdViewHolder mainFragmentMainsubscribeAdViewHolder, StarFeedSubscribeEntity starFeedSubscribeEntity, int position) {

		// NativeExpressADView ads are added first and then rendered in place, on every bind.
		if (starFeedSubscribeEntity.adView instanceof NativeExpressADView) {
			NativeExpressADView ad = (NativeExpressADView) starFeedSubscribeEntity.adView;
			FrameLayout feedAdContainer = mainFragmentMainsubscribeAdViewHolder.feedAdContainer;
			if (feedAdContainer.getChildCount() > 0) {
				feedAdContainer.removeAllViews();
			}

			if (ad != null && ad.getParent() != null) {
				((ViewGroup) ad.getParent()).removeView(ad);
			}
			feedAdContainer.addView(ad);
			ad.render();
		} else if (starFeedSubscribeEntity.adView instanceof ApiTemplateView) {
			// ApiTemplateView ads call reportTrack before being added, on every bind rather than
			// once per entity.
			ApiTemplateView ad = (ApiTemplateView) starFeedSubscribeEntity.adView;
			FrameLayout feedAdContainer = mainFragmentMainsubscribeAdViewHolder.feedAdContainer;
			if (feedAdContainer.getChildCount() > 0) {
				feedAdContainer.removeAllViews();
			}

			if (ad != null && ad.getParent() != null) {
				((ViewGroup) ad.getParent()).removeView(ad);
			}
			ad.reportTrack();
			feedAdContainer.addView(ad);
		}

		// Runs for any ad entity whichever branch matched, including one whose view is neither
		// kind; because the flag lives on the entity, binding it again at another position does
		// not track it again.
		if (starFeedSubscribeEntity.hasviewAdDetail == 0) {//还没有上报过曝光日志
			starFeedSubscribeEntity.hasviewAdDetail = 1;//设置成已上报状态
			SensorStatisticsManager.getInstance().adTrack(3, "\u7231\u8c46\u9996\u9875-\u65b0\u95fb\u4fe1\u606f\u6d41", position + 1);//广告位从1开始算
		}
	}
	
	/**
	 * 在这里处理Banner的点击事件.
	 * @param position
	 * @param adView
     */
	private void handleBannerClick(int position, View adView) {
		// The position from the banner indexes the adapter's current list directly, so it must lie
		// within that list.
		VideoBannerEntity videoBannerEntity = videoBannerEntities.get(position);
		Logs.i(">>>>++++handleBannerClick position ==+++" + position);
		Logs.i(">>>>++++handleBannerClick videoBannerEntity ==+++" + videoBannerEntity);
		// Only plain banner images act on a click here; ad entries return without any action.
		if (videoBannerEntity.isAd == false) {//普通轮播图
			MainFoundLunbotuNewItem mainFoundLunbotuItem = (MainFoundLunbotuNewItem) videoBannerEntity.data;
			Logs.i(">>>>++++handleBannerClick mainFoundLunbotuItem ==+++" + mainFoundLunbotuItem);
			// For non-ad entries, data must hold a MainFoundLunbotuNewItem; a null item ends the
			// click before any tracking.
			if (mainFoundLunbotuItem == null) {
				return;
			}
			// The click is tracked before the URL is checked, so an entry without a usable link is
			// still counted, with slot number position + 1.
			String web_url = mainFoundLunbotuItem.getWeb_url();
			//神策自定义日志
			SensorStatisticsManager.getInstance().promoteClickTrack(17, "\u53d1\u73b0Tab\u8f6e\u64ad\u56fe", position + 1);
			// An empty URL or the literal text null, in any letter case, counts as no link;
			// anything else is parsed and passed to adJump along with the activity.
			if (web_url != null && !web_url.equalsIgnoreCase("") && !web_url.equalsIgnoreCase("null")) {
				//外链处理
				IdolUtil.getInstance(context).adJump(activity, Uri.parse(web_url));
			}
		}
	}

    /**
     * 自定义的图片加载器
     */
    private class GlideImageLoader implements VideoImageLoaderInterface {

        /**
         * Image binding for banner pages: plain entries get a tag built from their url with a
         * placeholder and error drawable, and the loader then fetches into the view; ad entries
         * are skipped because createImageView already placed the ad view.
         */
        @Override
        public void displayImage(Context context, VideoBannerEntity videoBannerEntity, int layoutPosition, View adView) {
			if (videoBannerEntity.isAd == false) {//普通轮播图
				ImageTagFactory imageFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
				imageFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
				// The request is attached as the view's tag before load is called with only the
				// view.
				adView.setTag(imageFactory.build(videoBannerEntity.url, context));
				// The cast holds because createImageView returns an ImageView for every non-ad
				// entry, provided the banner passes that view back here.
				IdolApplication.getImageLoader().getLoader().load((ImageView) adView, false);
			}
        }

        //提供createImageView 方法，方便某些图片加载工具获取imageview 实例
        @Override
        public View createImageView(Context context, VideoBannerEntity videoBannerEntity) {
        	// Builds the page view for one entry: ad entries get their ad view wrapped in a new
        	// LinearLayout, plain entries a bare ImageView that displayImage fills later.
        	LinearLayout bannerLinearLayout = new LinearLayout(IdolApplication.getContext());
			if (videoBannerEntity.isAd == true) {//广告位
				// An ad view may still sit in a page built earlier, so it is detached first, since
				// adding a view that already has a parent throws.
				if (videoBannerEntity.adView.getParent() != null) {
					((ViewGroup) videoBannerEntity.adView.getParent()).removeView(videoBannerEntity.adView);
				}
				//添加广告View
				bannerLinearLayout.addView(videoBannerEntity.adView);
				return bannerLinearLayout;
			} else {
				//设置普通轮播图
				ImageView imageView = new ImageView(context);
				// FIT_XY stretches the image to the page bounds in both directions, ignoring its
				// aspect ratio.
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				return imageView;
			}
        }
    }

}
