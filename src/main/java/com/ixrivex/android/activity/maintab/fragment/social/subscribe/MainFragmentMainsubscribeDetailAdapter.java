/*
 * Supplies list rows built from IdolsubscribeDetail items: content in one of six layouts (text,
 * single photo, photo grid, video, web page, or grid mixed with video), then comment-section rows
 * for headers, comments, a loading row and an empty placeholder. getView reads each item's own
 * type value and inflates a layout only when no recycled view is offered. It caches the layout's
 * child views in a holder stored as the view tag, and passes holder and item to a helper's convert
 * method. Ad and grid-cell pixel sizes are derived once from the display in the constructor.
 * Setter changes reach rows at their next bind.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperWebView;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperWebView.MainFragmentMainsubscribeWebViewViewHolder;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelpercomment;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * getCount, getItem, getItemViewType and getView all read the same item list. A position therefore
 * means the same item to each of them, and the type stored on that item decides both the recycle
 * pool and the layout used for the row.
 */
public class MainFragmentMainsubscribeDetailAdapter extends BaseAdapter {
	private static final String TAG = "MainFragmentMainsubscribeDetailAdapter";

	/**
	 * Used to inflate every row layout and to reach the window service for screen size, and handed
	 * to most helpers. The web page row is the one case that passes the application context from
	 * IdolApplication instead of this one.
	 */
	private Context context;
	/**
	 * Passed to the text, photo, grid, video, web page and mixed-grid helpers on each bind.
	 * Replacing it through setActivity affects only rows bound after the call.
	 */
	private Activity activity;

	/**
	 * Obtained once from RestHttpUtil.getInstance in the constructor and handed to the comment row
	 * helper on every comment bind. No other row type receives it.
	 */
	private RestHttpUtil restHttpUtil;
	/**
	 * Built in the constructor from the WebView user agent string read from IdolUtil, then reused
	 * for every comment row bind. It is the only HTTP client this adapter creates.
	 */
	private HttpClient idolNewHttpsClient;
	/**
	 * The application-wide image loader, fetched once from IdolApplication and passed only to the
	 * comment row helper together with the screen metrics.
	 */
	private ImageManager imageManager;

	/**
	 * Starts as the constructor argument and is passed to the web page helper on each web page
	 * bind. That bind then forces it to true, so only the first web page bind after construction,
	 * or after setHtmlLoaded(false), sees false.
	 */
	private boolean isHtmlLoaded = false; // 本地 HTML 数据是否加载完成。
	/**
	 * Read through isBusy() and passed as a snapshot to the comment and web page helpers at bind
	 * time. A row already on screen keeps the value it was bound with until the list binds it
	 * again.
	 */
	private boolean isBusy;

	/**
	 * Comment total shown on the latest-comment header. It is shown only when greater than zero
	 * and is set from outside through setAllcount.
	 */
	private int allcount;
	/**
	 * Passed unchanged to the comment row helper. No other row type reads it.
	 */
	private String subscribeDetailId;

	/**
	 * Passed as given to every content helper and to the comment helper. The adapter itself never
	 * parses or compares it.
	 */
	private String sysTime;
	/**
	 * Passed only to the comment row helper, alongside the detail id and the whole item list.
	 */
	private QuanziHuatiMessage quanziHuatiMessage;
	/**
	 * Set from the constructor argument. getView declares a local with the same name, so row
	 * binding always uses the item at the requested position, not this field.
	 */
	private IdolsubscribeDetail idolsubscribeDetail;
	/**
	 * The empty list set here is replaced by the constructor argument, which may be null. The
	 * reference is shared with the caller rather than copied, so edits the caller makes to that
	 * list change what the adapter reports.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();

	/**
	 * Display density factor from DisplayMetrics. It turns the 20 dp and 30 dp margins used below
	 * into pixels, and is also passed to the comment helper.
	 */
	private float density;
	/**
	 * Pixel width of the default display, read once in the constructor. A later change of display
	 * size, such as rotation, is not picked up by this adapter instance.
	 */
	private int deviceWidth;
	/**
	 * Pixel height read alongside the width. It is only logged and passed to the comment helper.
	 */
	private int deviceHeight;

	/**
	 * Twice the homepage_news_video_photo_ad_width dimension in pixels. getDimension returns a
	 * float pixel value that is truncated before doubling, so 36.7 px becomes 36 and then 72.
	 */
	private int ad_110_77_Width;// 110:77
	/**
	 * Twice the matching height dimension, truncated the same way before doubling. It is public,
	 * so code outside the adapter can read it.
	 */
	public int ad_110_77_Height;

	/**
	 * Screen width minus a 20 dp margin in pixels, giving a 2:1 box whose height is derived from
	 * it.
	 */
	private int ad_640_320_Width;// 640:320
	/**
	 * Half of the width by integer division, so an odd width such as 1025 gives 512.
	 */
	public int ad_640_320_Height;

	/**
	 * Computed by the same formula as the 640:320 pair. These values are the ones every comment
	 * row's ad container and ad image are resized to.
	 */
	private int ad_comment_640_320_Width;// 640:320
	/**
	 * Half the comment ad width by integer division, so the two sides keep a 2:1 ratio to within
	 * one pixel.
	 */
	public int ad_comment_640_320_Height;

	/**
	 * Side of one grid cell: the screen width minus 30 dp, divided by three with integer division.
	 * The photo grid and mixed grid helpers receive it.
	 */
	private int photoWidth;
	/**
	 * Always equal to the width, so grid cells come out square.
	 */
	private int photoHeight;


	/**
	 * Stores every argument by reference, builds the HTTP client with the WebView user agent, and
	 * reads the display. It then derives all pixel sizes before any getView call can use them. The
	 * list argument is not copied, and a null list is accepted because getCount reports zero rows
	 * for it.
	 */
	public MainFragmentMainsubscribeDetailAdapter(Context context, Activity activity, boolean isHtmlLoaded, String sysTime, String subscribeDetailId, QuanziHuatiMessage quanziHuatiMessage, IdolsubscribeDetail idolsubscribeDetail, ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
		this.context = context;
		this.activity = activity;

		this.isHtmlLoaded = isHtmlLoaded;
		this.sysTime = sysTime;
		this.subscribeDetailId = subscribeDetailId;
		this.quanziHuatiMessage = quanziHuatiMessage;
		this.idolsubscribeDetail = idolsubscribeDetail;
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;

        // The same user agent string the WebView reports is handed to newHttpsClient below, so
        // requests from that client present the WebView's agent.
        String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
		// These three collaborators are created once per adapter and reused for every comment row.
		// The per-row work in getView therefore does not build clients or loaders.
		restHttpUtil = RestHttpUtil.getInstance(context);
        idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
		imageManager = IdolApplication.getImageLoader();

		// Density comes from DisplayMetrics, while width and height come from Display itself, both
		// in physical pixels of the default display.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		// Resources are read through the application context rather than the constructor's
		// context. The value is in pixels already, and the int cast drops the fraction before it
		// is doubled on the next line.
		ad_110_77_Width = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width);
		ad_110_77_Width = ad_110_77_Width * 2;
		ad_110_77_Height = (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height);
		ad_110_77_Height =  ad_110_77_Height * 2;

		// 20 dp is converted to pixels and truncated before subtracting. With width 1080 and
		// density 2.75, 55 is subtracted to give 1025, and the next line yields 512.
		ad_640_320_Width = deviceWidth - (int) (20 * density);
		ad_640_320_Height = ad_640_320_Width / 2;

		// Same derivation as the 640:320 width. With width 720 and density 2.0, 40 is subtracted
		// to give 680, and the height becomes 340.
		ad_comment_640_320_Width = deviceWidth - (int) (20*density);
		ad_comment_640_320_Height = ad_comment_640_320_Width / 2;

		// The 30 dp is truncated to whole pixels, then the remainder is split into three. With
		// width 1080 and density 3.0, 1080 minus 90 is 990, giving 330 per cell. With density
		// 2.75, 82 is subtracted and 998 / 3 yields 332, dropping the leftover pixels.
		photoWidth = (deviceWidth - (int) (30 * density)) / 3;

		photoHeight = photoWidth;
		// The derived sizes are logged once here so that layout sizes seen on a device can be
		// matched to the metrics they came from.
		Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
		Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);

		Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
		Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Width ==" + ad_110_77_Width);
		Logger.LOG(TAG, ">>>>>+++++++ad_110_77_Height ==" + ad_110_77_Height);
		Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Width ==" + ad_640_320_Width);
		Logger.LOG(TAG, ">>>>>+++++++ad_640_320_Height ==" + ad_640_320_Height);

		Logger.LOG(TAG, ">>>>>+++++++ad_comment_640_320_Width ==" + ad_comment_640_320_Width);
		Logger.LOG(TAG, ">>>>>+++++++ad_comment_640_320_Height ==" + ad_comment_640_320_Height);
	}

	public Activity getActivity() {
		return activity;
	}
	/**
	 * The new activity is only handed to helpers in later getView calls. Rows already bound keep
	 * whatever the previous activity gave them.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	public boolean isBusy() {
		return isBusy;
	}
	/**
	 * Only rows bound after the call receive the new flag. Comment and web page rows already on
	 * screen keep the old value until the list rebinds them.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	public boolean isHtmlLoaded() {
		return isHtmlLoaded;
	}
	/**
	 * The web page bind sets the flag back to true by itself. Setting false here therefore makes
	 * only the next web page bind receive false.
	 */
	public void setHtmlLoaded(boolean isHtmlLoaded) {
		this.isHtmlLoaded = isHtmlLoaded;
	}
	public int getAllcount() {
		return allcount;
	}
	/**
	 * Read solely when the latest-comment header row is bound. The header shows the number only
	 * for values above zero.
	 */
	public void setAllcount(int allcount) {
		this.allcount = allcount;
	}
	public String getSubscribeDetailId() {
		return subscribeDetailId;
	}

	/**
	 * Read only by the comment row binding, which passes it to the comment helper unchanged.
	 */
	public void setSubscribeDetailId(String subscribeDetailId) {
		this.subscribeDetailId = subscribeDetailId;
	}

	public String getSysTime() {
		return sysTime;
	}

	/**
	 * Every content helper and the comment helper receive this value on their next bind. Rows
	 * already shown keep the old one.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public QuanziHuatiMessage getQuanziHuatiMessage() {
		return quanziHuatiMessage;
	}

	/**
	 * Read only when a comment row is bound and passed to the comment helper together with the
	 * detail id.
	 */
	public void setQuanziHuatiMessage(QuanziHuatiMessage quanziHuatiMessage) {
		this.quanziHuatiMessage = quanziHuatiMessage;
	}

	/**
	 * Returns the live list the adapter reads, not a copy. Adding or removing items through it
	 * changes getCount and getView results once the list view queries the adapter again.
	 */
	public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailArrayList() {
		return idolsubscribeDetailArrayList;
	}

	/**
	 * Replaces the list reference outright. A null list makes getCount return 0, so the list view
	 * requests no rows.
	 */
	public void setIdolsubscribeDetailArrayList(ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
	}

	/**
	 * Eleven pools of recycled views, one per case in getView's switch. BaseAdapter requires every
	 * getItemViewType result to lie in 0..10, and adding a row type means raising this count as
	 * well as adding a case.
	 */
	@Override
	public int getViewTypeCount() {
		return 11;
	}

	/**
	 * A null list counts as empty. The list view then never asks for a position, which is what
	 * keeps getView from running with no list.
	 */
	@Override
	public int getCount() {
		if (idolsubscribeDetailArrayList != null) {
			return idolsubscribeDetailArrayList.size();
		} else {
			return 0;
		}
	}

	/**
	 * Returns null for a null list or a position at or past the end. A position inside the range
	 * yields the stored object itself.
	 */
	@Override
	public Object getItem(int position) {
		if (idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size()) {
			return idolsubscribeDetailArrayList.get(position);
		} else {
			return null;
		}
	}

	/**
	 * The type comes from the item itself, so the same object always lands in the same recycle
	 * pool and switch case. A position past the end falls back to BaseAdapter's default of 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if (idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size()) {
			return idolsubscribeDetailArrayList.get(position).getItemsubscribeType();
		} else {
			return super.getItemViewType(position);
		}

	}

	/**
	 * Ids equal positions, so an item's id changes when items are inserted or removed before it.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each branch follows the same order. It reuses convertView if offered, otherwise it inflates
	 * the layout and builds a holder. It then resets a few visibilities, calls the row helper, and
	 * reports the item once to statistics. Recycled views only come from the pool of the same view
	 * type, which is what makes the tag casts in the else branches hold.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Reads the list directly at the position, so it depends on getCount having bounded the
		// position. The local hides the field of the same name for the rest of the method.
		final IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayList.get(position);
		// This value is only logged. The switch below uses getItemViewType, which reads the same
		// item and gives the same number for any in-range position.
		int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
		Logger.LOG(TAG, ">>>>>>++++++getView itemsubscribeType>>>" + itemsubscribeType);
		Logger.LOG(TAG, ">>>>++++getView idolsubscribeDetail++++>>>>" + idolsubscribeDetail);
		// The text is logged only for a non-null item, so a missing text logs as its string value
		// rather than failing.
		if(idolsubscribeDetail != null) {
			Logger.LOG(TAG, ">>>>>>++++++getView IdolsubscribeDetail response.getText==" + idolsubscribeDetail.getText());
		}
		Logs.i("itemsubscribeType: " + itemsubscribeType);
		final int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
		// There is no default branch, so a type value without a case returns convertView exactly
		// as the list view passed it.
		switch (itemViewType) {
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_TEXT:
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_TEXT ==");
				MainFragmentMainsubscribeTextViewHolder maintextHolder = null;
				// A null convertView means the list view has no recycled row of this type, so the
				// layout is inflated and a new holder is built. Otherwise the view already carries
				// a holder of this branch's type in its tag.
				if (view == null) {
					// Inflating with a null parent means the layout_ attributes on the XML root
					// are not applied. The list view supplies its own layout params when it adds
					// the row.
					view = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_main_subscribe_text_item, null);
					// The holder stores each looked-up child so that later binds of this recycled
					// view skip every findViewById search.
					maintextHolder = new MainFragmentMainsubscribeTextViewHolder();
					maintextHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					maintextHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
					maintextHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					maintextHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
					maintextHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
					maintextHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
					maintextHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
					maintextHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
					maintextHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
					maintextHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
					maintextHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
					maintextHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					maintextHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
					maintextHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
					maintextHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);


					maintextHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
					maintextHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
					maintextHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);



					maintextHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);

					maintextHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
					maintextHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
					maintextHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);

					maintextHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);
					

					maintextHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);

					maintextHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
					maintextHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);

					maintextHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
					maintextHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
					maintextHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);

					maintextHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
					maintextHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
					maintextHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);

					maintextHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					maintextHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);


					// The else branch and every later bind rely on this tag being the text holder.
					// Without it the cast on reuse would fail.
					view.setTag(maintextHolder);
				} else {
					maintextHolder = (MainFragmentMainsubscribeTextViewHolder) view.getTag();
				}

				// Set on every bind, before the helper runs, so each bind starts from the same
				// visibility regardless of what the reused row last showed. Here the older
				// title-type block is shown and the newer bottom block and the divider are hidden.
				maintextHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.VISIBLE);
				maintextHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.GONE);
				maintextHolder.viewLineBottomDivider.setVisibility(View.GONE);
				
				// The literal 4 passed here is the same value given to the statistics call below.
				// The two booleans are fixed for this adapter.
				HomepagesubscribeDetailAdapterHelperText.convert(context, activity,4,false,true, maintextHolder,idolsubscribeDetail,sysTime);
				// A feed log state of 0 marks an item not yet reported. It is set to 1 before
				// reporting, so binding the same object again does not report it twice. For
				// example, an item scrolled away and back finds 1 and is skipped. Because the mark
				// lives on the data object, it survives view recycling.
				if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 4);
				}
				
				break;
			// Same bind order as the text case, with the single-photo layout and holder.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_PHOTO:
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_PHOTO ==");
				MainFragmentMainsubscribePhotoViewHolder mainphotoHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_main_subscribe_photo_item, null);
					mainphotoHolder = new MainFragmentMainsubscribePhotoViewHolder();
					mainphotoHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					mainphotoHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
					mainphotoHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					mainphotoHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
					mainphotoHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
					mainphotoHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
					mainphotoHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
					mainphotoHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
					mainphotoHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
					mainphotoHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
					mainphotoHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
					mainphotoHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					mainphotoHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
					mainphotoHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
					mainphotoHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
					mainphotoHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
					mainphotoHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
					mainphotoHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);

					// The holder keeps three alternative image containers, for 4:3, 3:4 and 3:3,
					// each with its own gif marker view. Which of them is shown is left to the
					// photo helper.
					mainphotoHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
					mainphotoHolder.subscribePhotoType43RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_4_3);
					mainphotoHolder.subscribePhotoType43ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_4_3);
					mainphotoHolder.subscribeIdolPhotoType43GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_4_3_gif);
					mainphotoHolder.subscribePhotoType34RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_3_4);
					mainphotoHolder.subscribePhotoType34ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_3_4);
					mainphotoHolder.subscribeIdolPhotoType34GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_3_4_gif);
					mainphotoHolder.subscribePhotoType33RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_type_3_3);
					mainphotoHolder.subscribePhotoType33ImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_type_3_3);
					mainphotoHolder.subscribeIdolPhotoType33GifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_3_3_gif);

					mainphotoHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
					mainphotoHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
					mainphotoHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
					mainphotoHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);

					mainphotoHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);

					mainphotoHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
					mainphotoHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
					mainphotoHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);

					mainphotoHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
					mainphotoHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
					mainphotoHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);

					mainphotoHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
					mainphotoHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
					mainphotoHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);

					mainphotoHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					mainphotoHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);


					// Storing the holder is what allows the cast in the else branch the next time
					// this view comes back from the recycle pool.
					view.setTag(mainphotoHolder);
				} else {
					mainphotoHolder = (MainFragmentMainsubscribePhotoViewHolder) view.getTag();
				}

				// The same visibility reset as the text row, applied before the helper runs.
				mainphotoHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.VISIBLE);
				mainphotoHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.GONE);
				mainphotoHolder.viewLineBottomDivider.setVisibility(View.GONE);

				// Unlike the grid helpers, this helper receives no cell size from the adapter.
				HomepagesubscribeDetailAdapterHelperPhoto.convert(context, activity,4,false,true, mainphotoHolder,idolsubscribeDetail,sysTime);
				if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 4);
				}

				break;
			// Grid layout of three rows with three cells each, nine cells in all. Each cell has a
			// container, an image and a gif marker.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_PHOTO_MULTI:
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_PHOTO_MULTI ==");
				MainFragmentMainsubscribePhotoMultiViewHolder mainphotommultiHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_main_subscribe_photo_multi_item, null);
					mainphotommultiHolder = new MainFragmentMainsubscribePhotoMultiViewHolder();
					mainphotommultiHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					mainphotommultiHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
					mainphotommultiHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					mainphotommultiHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
					mainphotommultiHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
					mainphotommultiHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
					mainphotommultiHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
					mainphotommultiHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
					mainphotommultiHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
					mainphotommultiHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
					mainphotommultiHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
					mainphotommultiHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					mainphotommultiHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
					mainphotommultiHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
					mainphotommultiHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);

					mainphotommultiHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
					mainphotommultiHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
					mainphotommultiHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);

					// Rows are named top, middle and bottom and cells left, middle and right. The
					// holder fields follow that naming, so cell order in the grid is top-left
					// through bottom-right.
					mainphotommultiHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
					mainphotommultiHolder.subscribePhotoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_top);
					mainphotommultiHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_left);
					mainphotommultiHolder.subscribePhotoTopLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_left);
					mainphotommultiHolder.subscribePhotoTopLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
					mainphotommultiHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_middle);
					mainphotommultiHolder.subscribePhotoTopMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_middle);
					mainphotommultiHolder.subscribePhotoTopMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
					mainphotommultiHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_right);
					mainphotommultiHolder.subscribePhotoTopRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_right);
					mainphotommultiHolder.subscribePhotoTopRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);

					mainphotommultiHolder.subscribePhotoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_middle);
					mainphotommultiHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_left);
					mainphotommultiHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_left);
					mainphotommultiHolder.subscribePhotoMiddleLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
					mainphotommultiHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_middle);
					mainphotommultiHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_middle);
					mainphotommultiHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
					mainphotommultiHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_right);
					mainphotommultiHolder.subscribePhotoMiddleRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_right);
					mainphotommultiHolder.subscribePhotoMiddleRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);

					mainphotommultiHolder.subscribePhotoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom);
					mainphotommultiHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_left);
					mainphotommultiHolder.subscribePhotoBottomLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_left);
					mainphotommultiHolder.subscribePhotoBottomLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
					mainphotommultiHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_middle);
					mainphotommultiHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
					mainphotommultiHolder.subscribePhotoBottomMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
					mainphotommultiHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_right);
					mainphotommultiHolder.subscribePhotoBottomRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_right);
					mainphotommultiHolder.subscribePhotoBottomRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);

					mainphotommultiHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
					mainphotommultiHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
					mainphotommultiHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
					mainphotommultiHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);

					mainphotommultiHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);

					mainphotommultiHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
					mainphotommultiHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
					mainphotommultiHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);

					mainphotommultiHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
					mainphotommultiHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
					mainphotommultiHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);

					mainphotommultiHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
					mainphotommultiHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
					mainphotommultiHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);

					mainphotommultiHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					mainphotommultiHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);


					view.setTag(mainphotommultiHolder);
				} else {
					mainphotommultiHolder = (MainFragmentMainsubscribePhotoMultiViewHolder) view.getTag();
				}

				mainphotommultiHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.VISIBLE);
				mainphotommultiHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.GONE);
				mainphotommultiHolder.viewLineBottomDivider.setVisibility(View.GONE);

				// The grid helper receives the square cell size derived in the constructor, so
				// every cell in every grid row uses the same pixel side.
				HomepagesubscribeDetailAdapterHelperPhotoMulti.convert(context, activity,4,false,true, photoWidth, photoHeight,mainphotommultiHolder,idolsubscribeDetail,sysTime);
				if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 4);
				}
				break;
			// Video row: a cover image plus two alternative type badges, one for url and one for
			// web, each with its own icon and text.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_VIDEO:
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_VIDEO ==");
				MainFragmentMainsubscribeVideoViewHolder mainvideoHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_main_subscribe_video_item, null);
					mainvideoHolder = new MainFragmentMainsubscribeVideoViewHolder();
					mainvideoHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					mainvideoHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
					mainvideoHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					mainvideoHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
					mainvideoHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
					mainvideoHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
					mainvideoHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
					mainvideoHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
					mainvideoHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
					mainvideoHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
					mainvideoHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
					mainvideoHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					mainvideoHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
					mainvideoHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
					mainvideoHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);
					mainvideoHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
					mainvideoHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
					mainvideoHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);

					mainvideoHolder.subscribeVideoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_video);
					mainvideoHolder.subscribeVideoImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_video);

					// Both badge groups are cached. Showing one, both or neither is up to the
					// video helper.
					mainvideoHolder.subscribeVideoTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_video_type);

					mainvideoHolder.subscribeVideoTypeUrlLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_video_type_url);
					mainvideoHolder.subscribeVideoTypeUrlImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_video_type_url);
					mainvideoHolder.subscribeVideoTypeUrlTextView = (TextView) view.findViewById(R.id.tv_subscribe_video_type_url);

					mainvideoHolder.subscribeVideoTypeWebLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_video_type_web);
					mainvideoHolder.subscribeVideoTypeWebImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_video_type_web);
					mainvideoHolder.subscribeVideoTypeWebTextView = (TextView) view.findViewById(R.id.tv_subscribe_video_type_web);

					mainvideoHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
					mainvideoHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
					mainvideoHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
					mainvideoHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);

					mainvideoHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);

					mainvideoHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
					mainvideoHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
					mainvideoHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);

					mainvideoHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
					mainvideoHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
					mainvideoHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);

					mainvideoHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
					mainvideoHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
					mainvideoHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);

					mainvideoHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					mainvideoHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);


					view.setTag(mainvideoHolder);
				} else {
					mainvideoHolder = (MainFragmentMainsubscribeVideoViewHolder) view.getTag();
				}

				mainvideoHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.VISIBLE);
				mainvideoHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.GONE);
				mainvideoHolder.viewLineBottomDivider.setVisibility(View.GONE);

				// Receives the same fixed arguments as the text and photo helpers.
				HomepagesubscribeDetailAdapterHelperVideo.convert(context, activity,4,false,true, mainvideoHolder,idolsubscribeDetail,sysTime);
				if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 4);
				}
				break;
			// Header row above the hot comments. This case looks up the count text but never sets
			// it, so the count shows whatever the layout or a previous bind left there.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_HOT_COMMENT_TITLE:
				Logger.LOG(TAG, ">>>>>>++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_HOT_COMMENT_TITLE>>>>>>");
				MainFragmentMaincommentHotTitleViewHolder maincommenthottitleHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_detail_item_comment_hot_title, null);
					maincommenthottitleHolder = new MainFragmentMaincommentHotTitleViewHolder();
					maincommenthottitleHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					maincommenthottitleHolder.commentTextView = (TextView) view.findViewById(R.id.tv_comment);
					maincommenthottitleHolder.commentNumTextView = (TextView) view.findViewById(R.id.tv_comment_num);

					view.setTag(maincommenthottitleHolder);
				} else {
					maincommenthottitleHolder = (MainFragmentMaincommentHotTitleViewHolder) view.getTag();
				}

				// A fresh listener is attached on every bind and replaces the previous one. Its
				// handler only writes to the log, and because the root view now has a click
				// listener, a tap there is handled by this view.
				maincommenthottitleHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

					}
				});

				break;
			// Header row above the latest comments. Unlike the hot header, this one shows the
			// comment total from allcount.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_LATEST_COMMENT_TITLE:
				Logger.LOG(TAG, ">>>>>>++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_LATEST_COMMENT_TITLE>>>>>>");
				MainFragmentMaincommentLatestTitleViewHolder maincommentlatesttitleHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_detail_item_comment_latest_title, null);
					maincommentlatesttitleHolder = new MainFragmentMaincommentLatestTitleViewHolder();
					maincommentlatesttitleHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					maincommentlatesttitleHolder.commentTextView = (TextView) view.findViewById(R.id.tv_comment);
					maincommentlatesttitleHolder.commentNumTextView = (TextView) view.findViewById(R.id.tv_comment_num);

					view.setTag(maincommentlatesttitleHolder);
				} else {
					maincommentlatesttitleHolder = (MainFragmentMaincommentLatestTitleViewHolder) view.getTag();
				}

				maincommentlatesttitleHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");

					}
				});

				// With allcount 37 the text becomes "37" and is shown. With 0 or a negative value
				// it is hidden instead.
				if ( allcount > 0) {
					maincommentlatesttitleHolder.commentNumTextView.setText(""+allcount);
					maincommentlatesttitleHolder.commentNumTextView.setVisibility(View.VISIBLE);
				}else{
					// INVISIBLE rather than GONE keeps the count's space in the header, so the
					// header's layout does not shift when no count is shown.
					maincommentlatesttitleHolder.commentNumTextView.setVisibility(View.INVISIBLE);
				}


				break;

			// A comment row. Its holder type comes from the comment helper and covers the user
			// view, praise, text, two replies with a more link, ten photo slots, an ad block and
			// bottom lines.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_COMMENT:
				Logger.LOG(TAG, ">>>>>>++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_COMMENT>>>>>>");
				HomepagesubscribeDetailAdapterHelpercomment.QuanziHuaticommentViewHolder quanziHuaticommentHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_tab_subscribe_detail_item_comment, null);
					quanziHuaticommentHolder = new HomepagesubscribeDetailAdapterHelpercomment.QuanziHuaticommentViewHolder();
					quanziHuaticommentHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					quanziHuaticommentHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					quanziHuaticommentHolder.huaticommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_huati_comment);
					quanziHuaticommentHolder.idolUserLogoview = (IdolUserLogoview) view.findViewById(R.id.idol_user_info);
					quanziHuaticommentHolder.praiseLinearLayout = (LinearLayout) view.findViewById(R.id.ll_praise);

					quanziHuaticommentHolder.praiseImageView = (ImageView) view.findViewById(R.id.imgv_praise);
					quanziHuaticommentHolder.praiseTextView = (TextView) view.findViewById(R.id.tv_praise);
					quanziHuaticommentHolder.quanziHuatiDescriptionTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_description);

					// The reply area holds two fixed reply rows and a separate more text. How many
					// of them show is decided by the comment helper.
					quanziHuaticommentHolder.recommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment);

					quanziHuaticommentHolder.recomment1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_1);
					quanziHuaticommentHolder.recomment1TextView = (TextView) view.findViewById(R.id.tv_recomment_1);

					quanziHuaticommentHolder.recomment2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_recomment_2);
					quanziHuaticommentHolder.recomment2TextView = (TextView) view.findViewById(R.id.tv_recomment_2);

					quanziHuaticommentHolder.recommentMoreTextView = (TextView) view.findViewById(R.id.tv_recomment_more);


					//photo
					quanziHuaticommentHolder.quanziHuatiPhoto1RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_1);
					quanziHuaticommentHolder.quanziHuatiPhoto1PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto1ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_1);

					quanziHuaticommentHolder.quanziHuatiPhoto2RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_2);
					quanziHuaticommentHolder.quanziHuatiPhoto2PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto2ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_2);

					quanziHuaticommentHolder.quanziHuatiPhoto3RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_3);
					quanziHuaticommentHolder.quanziHuatiPhoto3PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto3ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_3);

					quanziHuaticommentHolder.quanziHuatiPhoto4RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_4);
					quanziHuaticommentHolder.quanziHuatiPhoto4PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto4ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_4);

					quanziHuaticommentHolder.quanziHuatiPhoto5RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_5);
					quanziHuaticommentHolder.quanziHuatiPhoto5PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto5ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_5);

					quanziHuaticommentHolder.quanziHuatiPhoto6RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_6);
					quanziHuaticommentHolder.quanziHuatiPhoto6PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto6ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_6);

					quanziHuaticommentHolder.quanziHuatiPhoto7RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_7);
					quanziHuaticommentHolder.quanziHuatiPhoto7PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto7ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_7);

					quanziHuaticommentHolder.quanziHuatiPhoto8RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_8);
					quanziHuaticommentHolder.quanziHuatiPhoto8PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto8ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_8);

					quanziHuaticommentHolder.quanziHuatiPhoto9RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_9);
					quanziHuaticommentHolder.quanziHuatiPhoto9PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto9ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_9);

					quanziHuaticommentHolder.quanziHuatiPhoto10RelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_quanzi_huati_photo_10);
					quanziHuaticommentHolder.quanziHuatiPhoto10PreImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10_pre);
					quanziHuaticommentHolder.quanziHuatiPhoto10ImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_photo_10);

					quanziHuaticommentHolder.lineBottomRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom);
					quanziHuaticommentHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					quanziHuaticommentHolder.lineBottomLeftView = view.findViewById(R.id.view_line_bottom_left);

					// The ad block has its own container, image, tag text and bottom lines,
					// separate from the comment's normal bottom lines above.
					quanziHuaticommentHolder.photoAdLinearLayout = (LinearLayout) view.findViewById(R.id.ll_photo_ad);
					quanziHuaticommentHolder.photoAdRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_photo_ad);
					quanziHuaticommentHolder.photoAdImageView = (ImageView) view.findViewById(R.id.imgv_photo_ad);
					quanziHuaticommentHolder.idolAdDataLinearLayout = (LinearLayout) view.findViewById(R.id.ll_idol_ad_data);
					quanziHuaticommentHolder.idolAdTagTextView = (TextView) view.findViewById(R.id.tv_idol_ad_tag);
					quanziHuaticommentHolder.lineBottomAdRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_line_bottom_ad);
					quanziHuaticommentHolder.lineBottomAdView = view.findViewById(R.id.view_line_bottom_ad);
					quanziHuaticommentHolder.lineBottomLeftAdView = view.findViewById(R.id.view_line_bottom_left_ad);





					view.setTag(quanziHuaticommentHolder);
				} else {
					quanziHuaticommentHolder = (HomepagesubscribeDetailAdapterHelpercomment.QuanziHuaticommentViewHolder) view.getTag();
				}

				//advertisement resize
				ViewGroup.LayoutParams viewlayoutphotoAdRelativeLayoutParam = quanziHuaticommentHolder.photoAdRelativeLayout.getLayoutParams();
				// If the container has no layout params, the size is left as inflated and only a
				// log line records it.
				if (viewlayoutphotoAdRelativeLayoutParam != null) {
					Logger.LOG(TAG, ">>>>>++++++++++++viewlayoutphotoAdRelativeLayoutParam != null>>>>");
					viewlayoutphotoAdRelativeLayoutParam.width = ad_comment_640_320_Width;
					viewlayoutphotoAdRelativeLayoutParam.height = ad_comment_640_320_Height;
					quanziHuaticommentHolder.photoAdRelativeLayout.setLayoutParams(viewlayoutphotoAdRelativeLayoutParam);
				} else {
					Logger.LOG(TAG, ">>>>>+++++++++++viewlayoutphotoAdRelativeLayoutParam == null>>>>");
				}

				// The image gets the same width and height as its container, so it fills the 2:1
				// box.
				ViewGroup.LayoutParams viewlayoutphotoAdImageViewParam = quanziHuaticommentHolder.photoAdImageView.getLayoutParams();
				if (viewlayoutphotoAdImageViewParam != null) {
					Logger.LOG(TAG, ">>>>>++++++++++++viewlayoutphotoAdImageViewParam != null>>>>");
					viewlayoutphotoAdImageViewParam.width = ad_comment_640_320_Width;
					viewlayoutphotoAdImageViewParam.height = ad_comment_640_320_Height;
					quanziHuaticommentHolder.photoAdImageView.setLayoutParams(viewlayoutphotoAdImageViewParam);
				} else {
					Logger.LOG(TAG, ">>>>>+++++++++++viewlayoutphotoAdImageViewParam == null>>>>");
				}

				
				// Unlike the content helpers, this one receives the position and the whole item
				// list rather than just the item, plus the screen metrics, the ad size, the
				// network and image objects, and the busy flag read now.
				HomepagesubscribeDetailAdapterHelpercomment.convert(context,sysTime, density, deviceWidth, deviceHeight, ad_comment_640_320_Width, ad_comment_640_320_Height, imageManager, restHttpUtil, position,subscribeDetailId,quanziHuatiMessage,idolsubscribeDetailArrayList, idolNewHttpsClient,quanziHuaticommentHolder,isBusy());
				break;
			// Loading row at the end of the comments.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_COMMENT_LOAD:
				Logger.LOG(TAG, ">>>>>>++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_COMMENT_LOAD>>>>>>");
				MainFragmentMaincommentLoadViewHolder maincommentloadHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_detail_item_comment_load, null);
					maincommentloadHolder = new MainFragmentMaincommentLoadViewHolder();
					maincommentloadHolder.loadingLinearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
					maincommentloadHolder.refreshImageView = (ImageView) view.findViewById(R.id.imgv_refresh);
					maincommentloadHolder.loadingTextView = (TextView) view.findViewById(R.id.tv_loading);
					view.setTag(maincommentloadHolder);
				} else {
					maincommentloadHolder = (MainFragmentMaincommentLoadViewHolder) view.getTag();
				}

				// The tap handler attached on each bind only logs. Any loading behaviour this row
				// needs is not triggered from here.
				maincommentloadHolder.loadingLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++loadingLinearLayout onClick>>>>>>");

					}
				});
				break;

			// Placeholder row shown in place of comments. Its holder caches the header count, the
			// empty block, the top and bottom lines, and an image with text.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_COMMENT_EMPTY:
				Logger.LOG(TAG, ">>>>>>++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_COMMENT_EMPTY>>>>>>");
				MainFragmentMaincommentEmptyViewHolder maincommentemptyHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_subscribe_detail_item_comment_empty, null);
					maincommentemptyHolder = new MainFragmentMaincommentEmptyViewHolder();
					maincommentemptyHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);
					maincommentemptyHolder.commentNumEmptyRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_comment_num_empty);
					maincommentemptyHolder.commentTextView = (TextView) view.findViewById(R.id.tv_comment);
					maincommentemptyHolder.commentNumTextView = (TextView) view.findViewById(R.id.tv_comment_num);
					maincommentemptyHolder.commentEmptyLinearLayout = (LinearLayout) view.findViewById(R.id.ll_comment_empty);
					maincommentemptyHolder.lineTopView = view.findViewById(R.id.view_line_top);
					maincommentemptyHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);
					maincommentemptyHolder.quanziHuatishafaImageView = (ImageView) view.findViewById(R.id.imgv_quanzi_huati_shafa);
					maincommentemptyHolder.quanziHuatishafaTextView = (TextView) view.findViewById(R.id.tv_quanzi_huati_shafa);
					view.setTag(maincommentemptyHolder);
				} else {
					maincommentemptyHolder = (MainFragmentMaincommentEmptyViewHolder) view.getTag();
				}

				// As with the other comment-section rows, the listener is replaced on every bind
				// and only logs.
				maincommentemptyHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

					}

				});
				break;
			// Web page row. Its holder has a WebView in place of a text body, and its title image
			// is declared as a plain ImageView rather than RoundedImageView.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_WEBVIEW:
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_WEBVIEW ==");
				MainFragmentMainsubscribeWebViewViewHolder mainwebviewHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_main_subscribe_webview_item, null);
					mainwebviewHolder = new MainFragmentMainsubscribeWebViewViewHolder();
					mainwebviewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					mainwebviewHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
					mainwebviewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					mainwebviewHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
					mainwebviewHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
					mainwebviewHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
					mainwebviewHolder.subscribeTitleTypeImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_title_type);
					mainwebviewHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
					mainwebviewHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
					mainwebviewHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
					mainwebviewHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
					mainwebviewHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					mainwebviewHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
					mainwebviewHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
					mainwebviewHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
					mainwebviewHolder.mainWebview = (WebView) view.findViewById(R.id.webview_main);


					mainwebviewHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
					mainwebviewHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
					mainwebviewHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
					mainwebviewHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);

					mainwebviewHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);

					mainwebviewHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);

					mainwebviewHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
					mainwebviewHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);

					mainwebviewHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
					mainwebviewHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
					mainwebviewHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);

					mainwebviewHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
					mainwebviewHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
					mainwebviewHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);

					mainwebviewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					mainwebviewHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);

					view.setTag(mainwebviewHolder);
				} else {
					mainwebviewHolder = (MainFragmentMainsubscribeWebViewViewHolder) view.getTag();
				}

				// The reverse of the other content rows: the older title-type block is hidden and
				// the newer bottom block is shown. The divider stays hidden as elsewhere.
				mainwebviewHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.GONE);
				mainwebviewHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.VISIBLE);
				mainwebviewHolder.viewLineBottomDivider.setVisibility(View.GONE);

				// Uses the application context instead of the adapter's context, passes the
				// current isHtmlLoaded flag and busy flag, and orders its arguments differently
				// from the other helpers.
				HomepagesubscribeDetailAdapterHelperWebView.convert(IdolApplication.getContext(),false, isHtmlLoaded, activity, isBusy(),4, mainwebviewHolder,idolsubscribeDetail,sysTime);
				if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 4);
				}
				
				// Forces the flag true after the first web page bind. If the adapter was built
				// with false, the first bind passes false and every later one passes true until
				// setHtmlLoaded(false) is called.
				if (!isHtmlLoaded) {
					Logger.LOG(TAG, ">>>>>>++++++html数据没有初始化>>>>>>");
					isHtmlLoaded = true;
				}
				break;
			// Grid mixed with video: the nine-cell grid, each cell also having a video marker,
			// plus a more overlay and a separate three-cell bottom mix row.
			case IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_MIX_PICS_VIDEO:
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.TYPE_SUBSCRIBE_MAIN_MIX_PICS_VIDEO ==");
				MainFragmentMainsubscribePhotoMultiMixViewHolder mainphotomultimixHolder = null;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_multi_mix_video_item, null);
					mainphotomultimixHolder = new MainFragmentMainsubscribePhotoMultiMixViewHolder();
					mainphotomultimixHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
					mainphotomultimixHolder.followViewContract = (FollowViewContract) view.findViewById(R.id.follow_view_contract);
					mainphotomultimixHolder.viewLineTop = view.findViewById(R.id.view_line_top);
					mainphotomultimixHolder.subscribeTitleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title);
					mainphotomultimixHolder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type_new);
					mainphotomultimixHolder.subscribeTitleTypeRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_title_type);
					mainphotomultimixHolder.subscribeTitleTypeImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_title_type);
					mainphotomultimixHolder.subscribeTypeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type);
					mainphotomultimixHolder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom);
					mainphotomultimixHolder.subscribeTypeFromTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from);
					mainphotomultimixHolder.subscribeTypeTimeTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time);
					mainphotomultimixHolder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					mainphotomultimixHolder.subscribeTypeFromNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_from_new);
					mainphotomultimixHolder.subscribeTypeTimeNewTextView = (TextView) view.findViewById(R.id.tv_subscribe_type_time_new);
					mainphotomultimixHolder.subscribeTextRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_text);

					mainphotomultimixHolder.subscribeTitleTextView = (TextView) view.findViewById(R.id.tv_subscribe_title);
					mainphotomultimixHolder.subscribeTextTextView = (TextView) view.findViewById(R.id.tv_subscribe_text);
					mainphotomultimixHolder.subscribeTextAllTextView = (TextView) view.findViewById(R.id.tv_subscribe_text_all);

					mainphotomultimixHolder.subscribePhotoRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo);
					mainphotomultimixHolder.subscribePhotoTopLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_top);
					mainphotomultimixHolder.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_left);
					mainphotomultimixHolder.subscribePhotoTopLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_left);
					mainphotomultimixHolder.subscribePhotoTopLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
					mainphotomultimixHolder.subscribePhotoTopLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_left);
					mainphotomultimixHolder.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_middle);
					mainphotomultimixHolder.subscribePhotoTopMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_middle);
					mainphotomultimixHolder.subscribePhotoTopMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
					mainphotomultimixHolder.subscribePhotoTopMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_middle);
					mainphotomultimixHolder.subscribePhotoTopRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_top_right);
					mainphotomultimixHolder.subscribePhotoTopRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_top_right);
					mainphotomultimixHolder.subscribePhotoTopRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
					mainphotomultimixHolder.subscribePhotoTopRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_right);

					mainphotomultimixHolder.subscribePhotoMiddleLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_middle);
					mainphotomultimixHolder.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_left);
					mainphotomultimixHolder.subscribePhotoMiddleLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_left);
					mainphotomultimixHolder.subscribePhotoMiddleLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
					mainphotomultimixHolder.subscribePhotoMiddleLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_left);
					mainphotomultimixHolder.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_middle);
					mainphotomultimixHolder.subscribePhotoMiddleMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_middle);
					mainphotomultimixHolder.subscribePhotoMiddleMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
					mainphotomultimixHolder.subscribePhotoMiddleMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_middle);
					mainphotomultimixHolder.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_middle_right);
					mainphotomultimixHolder.subscribePhotoMiddleRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_middle_right);
					mainphotomultimixHolder.subscribePhotoMiddleRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
					mainphotomultimixHolder.subscribePhotoMiddleRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_right);

					mainphotomultimixHolder.subscribePhotoBottomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom);
					mainphotomultimixHolder.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_left);
					mainphotomultimixHolder.subscribePhotoBottomLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_left);
					mainphotomultimixHolder.subscribePhotoBottomLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
					mainphotomultimixHolder.subscribePhotoBottomLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_left);
					mainphotomultimixHolder.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_middle);
					mainphotomultimixHolder.subscribePhotoBottomMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
					mainphotomultimixHolder.subscribePhotoBottomMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
					mainphotomultimixHolder.subscribePhotoBottomMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_middle);
					mainphotomultimixHolder.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_right);
					mainphotomultimixHolder.subscribePhotoBottomRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_right);
					mainphotomultimixHolder.subscribePhotoBottomRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
					mainphotomultimixHolder.subscribePhotoBottomRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_right);
					// The bottom-right cell carries an extra overlay container with text, in
					// addition to its gif and video markers.
					mainphotomultimixHolder.subscribePhotoBottomRightMoreRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_idol_subscribe_photo_type_more_bottom_right);
					mainphotomultimixHolder.subscribePhotoBottomRightMoreTextView = (TextView) view.findViewById(R.id.tv_idol_subscribe_photo_type_more_bottom_right);

					// A second bottom row with its own three cells, each with image, gif and video
					// markers. The holder keeps it alongside the regular bottom row, and the mix
					// helper decides which is used.
					mainphotomultimixHolder.subscribePhotoBottomMixLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_photo_bottom_mix);
					mainphotomultimixHolder.subscribePhotoBottomMixLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_left);
					mainphotomultimixHolder.subscribePhotoBottomMixLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_left);
					mainphotomultimixHolder.subscribePhotoBottomMixLeftGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_left);
					mainphotomultimixHolder.subscribePhotoBottomMixLeftVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_left);
					mainphotomultimixHolder.subscribePhotoBottomMixMiddleRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_middle);
					mainphotomultimixHolder.subscribePhotoBottomMixMiddleImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_middle);
					mainphotomultimixHolder.subscribePhotoBottomMixMiddleGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_middle);
					mainphotomultimixHolder.subscribePhotoBottomMixMiddleVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_middle);
					mainphotomultimixHolder.subscribePhotoBottomMixRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_photo_bottom_mix_right);
					mainphotomultimixHolder.subscribePhotoBottomMixRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_subscribe_photo_bottom_mix_right);
					mainphotomultimixHolder.subscribePhotoBottomMixRightGifImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_right);
					mainphotomultimixHolder.subscribePhotoBottomMixRightVideoImageView = (ImageView) view.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_right);

					mainphotomultimixHolder.subscribestateRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_subscribe_state);
					mainphotomultimixHolder.subscribeLinkLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_link);
					mainphotomultimixHolder.subscribeLinkImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_link);
					mainphotomultimixHolder.subscribeLinkTextView = (TextView) view.findViewById(R.id.tv_subscribe_link);

					mainphotomultimixHolder.subscribestateLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_state);

					mainphotomultimixHolder.subscribeshareLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_share);
					mainphotomultimixHolder.subscribeshareNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_share_num);
					mainphotomultimixHolder.subscribeshareNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_share_num);

					mainphotomultimixHolder.subscribecomLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_com);
					mainphotomultimixHolder.subscribecomNumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_com_num);
					mainphotomultimixHolder.subscribecomNumTextView = (TextView) view.findViewById(R.id.tv_subscribe_com_num);

					mainphotomultimixHolder.subscribeZanLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subscribe_zan);
					mainphotomultimixHolder.subscribeZannumImageView = (ImageView) view.findViewById(R.id.imgv_subscribe_zan_num);
					mainphotomultimixHolder.subscribeZannumTextView = (TextView) view.findViewById(R.id.tv_subscribe_zan_num);

					mainphotomultimixHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
					mainphotomultimixHolder.viewLineBottomDivider = view.findViewById(R.id.view_line_bottom_divider);


					view.setTag(mainphotomultimixHolder);
				} else {
					mainphotomultimixHolder = (MainFragmentMainsubscribePhotoMultiMixViewHolder) view.getTag();
				}

				mainphotomultimixHolder.subscribeTitleTypeRelativeLayout.setVisibility(View.VISIBLE);
				mainphotomultimixHolder.subscribeTitleTypeBottomNewLinearLayout.setVisibility(View.GONE);
				mainphotomultimixHolder.viewLineBottomDivider.setVisibility(View.GONE);

				// Receives the same square cell size as the plain grid, so both grid rows line up
				// when they appear in one list.
				HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.convert(context, activity,4,false,true, photoWidth, photoHeight,mainphotomultimixHolder,idolsubscribeDetail,sysTime);
				if (idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 4);
				}
				break;

		}

		// Returns the bound row, or convertView unchanged for a type with no case.
		return view;
	}

	/**
	 * Holder for the hot-comment header. As an inner class, each instance holds a reference to its
	 * adapter.
	 */
	class MainFragmentMaincommentHotTitleViewHolder {
		RelativeLayout  rootViewRelativeLayout;
		TextView commentTextView;
		TextView commentNumTextView;
	}

	/**
	 * Holder for the latest-comment header, whose count text is filled from allcount.
	 */
	class MainFragmentMaincommentLatestTitleViewHolder {
		RelativeLayout  rootViewRelativeLayout;
		TextView commentTextView;
		TextView commentNumTextView;
	}

	/**
	 * Holder for the empty-comment placeholder. getView only looks up these views and attaches the
	 * root click listener.
	 */
	class MainFragmentMaincommentEmptyViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout commentNumEmptyRelativeLayout;
		TextView commentTextView;
		TextView commentNumTextView;
		LinearLayout commentEmptyLinearLayout;
		View lineTopView;
		View lineBottomView;
		ImageView quanziHuatishafaImageView;
		TextView quanziHuatishafaTextView;
	}

	/**
	 * Holder for the loading row. Only the outer layout gets a listener in getView, and the image
	 * and text are cached but not changed there.
	 */
	class MainFragmentMaincommentLoadViewHolder {
		LinearLayout loadingLinearLayout;
		ImageView refreshImageView;
		TextView loadingTextView;
	}

}
