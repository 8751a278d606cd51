/*
 * Feeds a ListView with subscription posts, choosing a row layout for each item from the type
 * number the item itself carries. getView works in two passes: when no recycled view is given it
 * inflates the layout for that type and caches its child views in a holder stored as the view's
 * tag; it then reads the holder back and hands it to a per-layout helper's convert, along with the
 * item, the shared sysTime and, for grid layouts, the square photo size computed once in the
 * constructor. Row type 2 instead renders the separate idolsubscribe list through the top helper.
 * The owner drives the busy, footer and data-changed flags and both lists through setters, while
 * needDatasetChanged is cleared by grid rows and read by the top row.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe.HomepagesubscribeDetailAdapterHelperVideo;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.ListViewInScrollView;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;

import java.util.ArrayList;

/**
 * Adapter contract in use here: ListView asks getCount for the row count, getItemViewType for each
 * row's recycle pool, and getView for the view, passing back a previously built view of the same
 * type when one is available. The holder cast in getView depends on that pairing.
 */
public class MainFragmentMainsubscribeSquareAdapter extends BaseAdapter {

	private static final String TAG = "MainFragmentMainsubscribeSquareAdapter";
	/**
	 * Flag owned by the caller through setBusy; the adapter only reads it, passing it into the top
	 * helper's convert for type 2 rows.
	 */
	private boolean isBusy;
	/**
	 * True when the list has a footer below the last post; it decides whether the last post row
	 * shows its bottom divider.
	 */
	private boolean containFooterView;
	/**
	 * Starts true and is set back to false the first time a type 7 or type 11 row is bound. Type 2
	 * rows pass its current value to the top helper, so a top row bound after any grid row
	 * receives false unless the owner resets it with setNeedDatasetChanged.
	 */
	private boolean needDatasetChanged = true;
	/**
	 * List rendered as a whole inside a type 2 row, not one entry per row; the constructor and
	 * setter replace this initial empty list with the caller's reference.
	 */
	private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
	/**
	 * Backing list for the rows: one entry per row, and each entry's getItemType picks the layout.
	 * The adapter keeps the caller's reference, so the caller's edits show up at the next refresh.
	 */
	private ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList = new ArrayList<IdolsubscribeDetail>();
	private Context context;
	private ImageManager imageManager;
	/**
	 * Passed to every post helper's convert alongside context; the top helper does not receive it.
	 */
	private Activity activity;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Pixels per density-independent pixel, read once in the constructor; it converts the fixed 30
	 * dp margin in the photo size formula.
	 */
	private float density;
	/**
	 * Side length in pixels of one grid cell for type 7 and type 11 rows; photoHeight is kept
	 * equal to it, so cells are square.
	 */
	private int photoWidth;
	private int photoHeight;
	/**
	 * Opaque string supplied by the owner and forwarded unchanged to every helper's convert;
	 * setSysTime changes what later binds receive.
	 */
	private String sysTime;

	/**
	 * Stores both list references as given and measures the default display once; none of the size
	 * fields are recomputed afterwards, so the grid cell size stays fixed for this adapter's
	 * lifetime. The context must be able to supply the window service.
	 */
	public MainFragmentMainsubscribeSquareAdapter(Context context, Activity activity, String sysTime, ArrayList<Idolsubscribe> idolsubscribeArrayList, ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
		this.context = context;
		this.activity = activity;
		this.sysTime = sysTime;
		this.idolsubscribeArrayList = idolsubscribeArrayList;
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
		imageManager = IdolApplication.getImageLoader();
		
		// The window manager's default display supplies both the density and the raw pixel width
		// used below.
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		// getMetrics fills dm in place; only its density is taken, while the width comes straight
		// from the display.
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
		
		// Subtracts 30 dp of total horizontal margin from the screen width and divides the rest by
		// three. Example: width 1080 px at density 3.0 gives 30 × 3 = 90, then (1080 − 90) / 3 =
		// 330 px per cell; width 480 at density 1.5 gives (480 − 45) / 3 = 145. The int casts
		// truncate, so any leftover pixels are dropped.
		photoWidth = (deviceWidth - (int)(30*density))/3; //目前方案为3等分
		// Square cells: the same value goes to the grid helpers as both width and height.
		photoHeight = photoWidth;
		Logger.LOG(TAG, ">>>>>>++++++photoWidth ==" + photoWidth);
        Logger.LOG(TAG, ">>>>>>++++++photoHeight ==" + photoHeight);
	}
	
	/**
	 * Read by getView when binding a type 2 row, so the value in effect at bind time is what the
	 * top helper sees.
	 */
	public boolean isBusy() {
		return isBusy;
	}
	/**
	 * Only stores the flag; rows already on screen keep what they were bound with until ListView
	 * calls getView for them again.
	 */
	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}
	public boolean isContainFooterView() {
		return containFooterView;
	}
	/**
	 * Affects only the last position's divider, and only when that row is rebound; the caller has
	 * to trigger a refresh for rows already shown.
	 */
	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}
	public boolean isNeedDatasetChanged() {
		return needDatasetChanged;
	}
	/**
	 * Lets the owner re-arm the flag so the next type 2 bind passes true to the top helper, until
	 * a grid row clears it again.
	 */
	public void setNeedDatasetChanged(boolean needDatasetChanged) {
		this.needDatasetChanged = needDatasetChanged;
	}
	public String getSysTime() {
		return sysTime;
	}
	/**
	 * Takes effect only for rows bound after the call; rows already on screen keep the string they
	 * were given.
	 */
	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}
	public ArrayList<Idolsubscribe> getIdolsubscribeArrayList() {
		return idolsubscribeArrayList;
	}
	/**
	 * Stores the reference without copying and without notifying the ListView; the caller must
	 * call notifyDataSetChanged for type 2 rows to redraw with the new list.
	 */
	public void setIdolsubscribeArrayList(ArrayList<Idolsubscribe> idolsubscribeArrayList) {
		this.idolsubscribeArrayList = idolsubscribeArrayList;
	}
	
	public ArrayList<IdolsubscribeDetail> getIdolsubscribeDetailArrayList() {
		return idolsubscribeDetailArrayList;
	}
	/**
	 * Replaces the backing list by reference. getCount and getView read it on every call, so a
	 * notifyDataSetChanged after this swap is what makes the ListView pick up the new size and
	 * items.
	 */
	public void setIdolsubscribeDetailArrayList(ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayList) {
		this.idolsubscribeDetailArrayList = idolsubscribeDetailArrayList;
	}
	/**
	 * Row count equals the detail list's size, and a null list yields 0 rows, so ListView never
	 * calls getView while the list is null.
	 */
	@Override
	public int getCount() {
		if (idolsubscribeDetailArrayList != null) {
			return idolsubscribeDetailArrayList.size();
		}else {
			return 0;
		}
	}

	/**
	 * Returns the entry at index, or null when the list is null or the index is at or past its
	 * end. Example: with 4 items, index 4 returns null.
	 */
	@Override
	public Object getItem(int index) {
		if (idolsubscribeDetailArrayList != null && index < idolsubscribeDetailArrayList.size()) {
			return idolsubscribeDetailArrayList.get(index);
		}else {
			return null;
		}
	}

	/**
	 * Ids are plain positions, so an item's id changes whenever entries before it are inserted or
	 * removed.
	 */
	@Override
	public long getItemId(int pos) {
		return pos;
	}
	
	/**
	 * ListView keeps one recycle pool per type, so getItemViewType must return values from 0 to
	 * 14; the highest type handled here, 11, fits within that range.
	 */
	@Override
	public int getViewTypeCount() {
		return 15;
	}
	
	/**
	 * Reads the type straight from the data item, which ties each row to a recycle pool. An item's
	 * type must stay the same while it is shown, or a recycled view built for another layout would
	 * come back with a holder of the wrong class.
	 */
	@Override
	public int getItemViewType(int position) {
		if (idolsubscribeDetailArrayList != null && position < idolsubscribeDetailArrayList.size()) {
			return idolsubscribeDetailArrayList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}
	
	/**
	 * Builds or reuses the row view for position, then binds it. The two switches must agree on
	 * the layout for each type: the bind pass casts whatever getTag returns to the holder class
	 * the build pass stored for that same type.
	 */
	@Override
	public View getView(int position, View initConvertView, ViewGroup viewgroup) {
		// Precondition: the list is non-null and position is below its size. ListView keeps to
		// this by only asking for positions below getCount.
		IdolsubscribeDetail idolsubscribeDetail = idolsubscribeDetailArrayList.get(position);
		int itemType = idolsubscribeDetail.getItemType();
		int itemsubscribeType = idolsubscribeDetail.getItemsubscribeType();
		String idolsubscribe_id = idolsubscribeDetail.getThemeid();
		String detail_id = idolsubscribeDetail.get_id();
		Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
		String detail_text = idolsubscribeDetail.getText();
		String detail_from = idolsubscribeDetail.getSource();
		String detail_time = idolsubscribeDetail.getPublic_time();
		ImgItemwithId[] detail_image = idolsubscribeDetail.getImages();
		StarPlanVideoDetailResponse detail_video = idolsubscribeDetail.getVideo();
		Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++itemsubscribeType>>>" + itemsubscribeType);
		Logger.LOG(TAG, ">>>>>>++++++_id>>>" + idolsubscribe_id);
		Logger.LOG(TAG, ">>>>>>++++++detail_id>>>" + detail_id);
		Logger.LOG(TAG, ">>>>>>++++++idolsubscribe>>>" + idolsubscribe);
		Logger.LOG(TAG, ">>>>>>++++++text>>>" + detail_text);
		Logger.LOG(TAG, ">>>>>>++++++from>>>" + detail_from);
		Logger.LOG(TAG, ">>>>>>++++++time>>>" + detail_time);
		Logger.LOG(TAG, ">>>>>>++++++detail_image>>>" + detail_image);
		Logger.LOG(TAG, ">>>>>>++++++detail_video>>>" + detail_video);
		// Each case of the bind switch assigns this, including the default case, so getView never
		// returns null.
		View convertView = null;
	        // handler view elements
	        int type = getItemViewType(position);
	        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);
	        // A non-null initConvertView comes from ListView's pool for this same type, so it
	        // already holds the right layout and holder and is only rebound below.
	        if (initConvertView == null) {
		        // Build pass: inflates the layout for this type and looks every child view up
		        // once, so rebinding a recycled row skips findViewById entirely.
		        switch (type) {
				// Top row: a layout with a title, a nested list view and a bottom title, filled
				// from idolsubscribeArrayList rather than from this position's item.
				case 2:
				{
					// Inflated without a parent view group; the view is returned to ListView,
					// which attaches it itself.
					initConvertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_square_detail_item, null);
					MainFragmentMainsubscribeSquareAdapterHelperTop.MainFragmentMainsubscribeTopViewHolder holderTop = new MainFragmentMainsubscribeSquareAdapterHelperTop.MainFragmentMainsubscribeTopViewHolder();
					holderTop.rootViewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_rootview);
					holderTop.subscribeTitleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title);
					holderTop.subscribeTitleTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_title);
					holderTop.listViewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_listview);
					holderTop.listViewInScrollView = (ListViewInScrollView) initConvertView.findViewById(R.id.listview);
					holderTop.subscribeTitleBottomRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_bottom);
					holderTop.subscribeTitleBottomTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_title_bottom);
					holderTop.viewLineBottom = initConvertView.findViewById(R.id.view_line_bottom);
					
					// The holder stored here is what the type 2 bind case casts back; the tag has
					// to be set before the bind switch runs.
					initConvertView.setTag(holderTop);
				}
					
					break;
				// Text post layout. The field set it fills (header, source and time rows, text,
				// link, share, comment and the counter group, plus the dividers) recurs in cases
				// 6, 7, 8 and 11, with only the media views differing.
				case 5:
					Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT ==" );
					initConvertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_text_item, null);
					// The helper's convert reads these holder fields, so any field left unset here
					// would be null when that convert uses it.
					HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder holder=new HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder();
					holder.rootViewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_rootview);
					
					// Custom follow widget; in the bind pass it is given the item through
					// setFollowState before the helper's convert runs.
					holder.followViewContract = (FollowViewContract) initConvertView.findViewById(R.id.follow_view_contract);
					
	                holder.viewLineTop = initConvertView.findViewById(R.id.view_line_top);
					
					holder.subscribeTitleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title);
					holder.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type_new);
					holder.subscribeTitleTypeRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type);
					holder.subscribeTitleTypeImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_title_type);
					holder.subscribeTypeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type);
					
					holder.subscribeTitleTypeBottomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom);
					holder.subscribeTypeFromTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from);
					holder.subscribeTypeTimeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time);
					holder.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					holder.subscribeTypeFromNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from_new);
					holder.subscribeTypeTimeNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time_new);
					
					holder.subscribeTextRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_text);
					holder.subscribeTitleTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_title);
					holder.subscribeTextTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text);
					holder.subscribeTextAllTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text_all);
					
					
					holder.subscribestateRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_state);
					holder.subscribeLinkLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_link);
					holder.subscribeLinkImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_link);
					holder.subscribeLinkTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_link);
					
					holder.subscribestateLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_state);
					holder.subscribeshareLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_share);
					holder.subscribeshareNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_share_num);
					holder.subscribeshareNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_share_num);
					holder.subscribecomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_com);
					holder.subscribecomNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_com_num);
					holder.subscribecomNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_com_num);
					holder.subscribeZanLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_zan);
					holder.subscribeZannumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_zan_num);
					holder.subscribeZannumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_zan_num);
					
	                holder.viewLineBottom = initConvertView.findViewById(R.id.view_line_bottom);
					// The bottom divider is the one view this adapter toggles itself, depending on
					// the row's position and containFooterView.
					holder.viewLineBottomDivider = initConvertView.findViewById(R.id.view_line_bottom_divider);
					
					// Paired with the cast in the bind case for type 5.
					initConvertView.setTag(holder);
					
					break;
				// Single photo post: the shared text-post views plus three photo containers, each
				// with an image view and a gif marker view; the photo helper's convert decides how
				// they are used.
				case 6:
					Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO ==" );
					initConvertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_item, null);
					HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder holder3 = new HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder();
					holder3.rootViewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_rootview);
					
					holder3.followViewContract = (FollowViewContract) initConvertView.findViewById(R.id.follow_view_contract);
					
	                holder3.viewLineTop = initConvertView.findViewById(R.id.view_line_top);
					
					holder3.subscribeTitleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title);
					holder3.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type_new);
					holder3.subscribeTitleTypeRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type);
					holder3.subscribeTitleTypeImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_title_type);
					holder3.subscribeTypeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type);
					
					holder3.subscribeTitleTypeBottomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom);
					holder3.subscribeTypeFromTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from);
					holder3.subscribeTypeTimeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time);
					holder3.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					holder3.subscribeTypeFromNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from_new);
					holder3.subscribeTypeTimeNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time_new);
					
					holder3.subscribeTextRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_text);
					holder3.subscribeTitleTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_title);
					holder3.subscribeTextTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text);
					holder3.subscribeTextAllTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text_all);
					
					// Three separate container, image and gif triples are cached; this adapter
					// shows or hides none of them itself.
					holder3.subscribePhotoRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo);
					holder3.subscribePhotoType43RelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_type_4_3);
					holder3.subscribePhotoType43ImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_type_4_3);
					holder3.subscribeIdolPhotoType43GifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_4_3_gif);
					holder3.subscribePhotoType34RelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_type_3_4);
					holder3.subscribePhotoType34ImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_type_3_4);
					holder3.subscribeIdolPhotoType34GifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_3_4_gif);
					holder3.subscribePhotoType33RelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_type_3_3);
					holder3.subscribePhotoType33ImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_type_3_3);
					holder3.subscribeIdolPhotoType33GifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_3_3_gif);
					
					holder3.subscribestateRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_state);
					holder3.subscribeLinkLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_link);
					holder3.subscribeLinkImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_link);
					holder3.subscribeLinkTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_link);
					
					holder3.subscribestateLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_state);
					holder3.subscribeshareLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_share);
					holder3.subscribeshareNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_share_num);
					holder3.subscribeshareNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_share_num);
					holder3.subscribecomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_com);
					holder3.subscribecomNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_com_num);
					holder3.subscribecomNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_com_num);
					holder3.subscribeZanLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_zan);
					holder3.subscribeZannumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_zan_num);
					holder3.subscribeZannumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_zan_num);

	                holder3.viewLineBottom = initConvertView.findViewById(R.id.view_line_bottom);
					holder3.viewLineBottomDivider = initConvertView.findViewById(R.id.view_line_bottom_divider);
					
					initConvertView.setTag(holder3);
					
					break;
				// Multi-photo post: the shared views plus a grid of three rows by three columns,
				// each cell a container, an image view and a gif marker.
				case 7:
				{
					Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI ==" );
					initConvertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_multi_item, null);
					HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder holderMulti = new HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder();
					holderMulti.rootViewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_rootview);
					
					holderMulti.followViewContract = (FollowViewContract) initConvertView.findViewById(R.id.follow_view_contract);
					
	                holderMulti.viewLineTop = initConvertView.findViewById(R.id.view_line_top);
					
					holderMulti.subscribeTitleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title);
					holderMulti.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type_new);
					holderMulti.subscribeTitleTypeRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type);
					holderMulti.subscribeTitleTypeImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_title_type);
					holderMulti.subscribeTypeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type);
					
					holderMulti.subscribeTitleTypeBottomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom);
					holderMulti.subscribeTypeFromTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from);
					holderMulti.subscribeTypeTimeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time);
					holderMulti.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					holderMulti.subscribeTypeFromNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from_new);
					holderMulti.subscribeTypeTimeNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time_new);
					
					holderMulti.subscribeTextRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_text);
					holderMulti.subscribeTitleTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_title);
					holderMulti.subscribeTextTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text);
					holderMulti.subscribeTextAllTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text_all);
					
					holderMulti.subscribePhotoRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo);
					// Cells are cached row by row (top, middle, bottom) and left to right; the
					// grid helper receives photoWidth and photoHeight to size them.
					holderMulti.subscribePhotoTopLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_photo_top);
					holderMulti.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_top_left);
					holderMulti.subscribePhotoTopLeftImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_top_left);
					holderMulti.subscribePhotoTopLeftGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
					holderMulti.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_top_middle);
					holderMulti.subscribePhotoTopMiddleImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_top_middle);
					holderMulti.subscribePhotoTopMiddleGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
					holderMulti.subscribePhotoTopRightRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_top_right);
					holderMulti.subscribePhotoTopRightImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_top_right);
					holderMulti.subscribePhotoTopRightGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
					
					holderMulti.subscribePhotoMiddleLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_photo_middle);
					holderMulti.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_middle_left);
					holderMulti.subscribePhotoMiddleLeftImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_middle_left);
					holderMulti.subscribePhotoMiddleLeftGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
					holderMulti.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_middle_middle);
					holderMulti.subscribePhotoMiddleMiddleImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_middle_middle);
					holderMulti.subscribePhotoMiddleMiddleGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
					holderMulti.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_middle_right);
					holderMulti.subscribePhotoMiddleRightImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_middle_right);
					holderMulti.subscribePhotoMiddleRightGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
					
					holderMulti.subscribePhotoBottomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_photo_bottom);
					holderMulti.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_left);
					holderMulti.subscribePhotoBottomLeftImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_left);
					holderMulti.subscribePhotoBottomLeftGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
					holderMulti.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_middle);
					holderMulti.subscribePhotoBottomMiddleImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
					holderMulti.subscribePhotoBottomMiddleGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
					holderMulti.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_right);
					holderMulti.subscribePhotoBottomRightImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_right);
					holderMulti.subscribePhotoBottomRightGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
					
					holderMulti.subscribestateRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_state);
					holderMulti.subscribeLinkLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_link);
					holderMulti.subscribeLinkImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_link);
					holderMulti.subscribeLinkTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_link);
					
					holderMulti.subscribestateLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_state);
					holderMulti.subscribeshareLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_share);
					holderMulti.subscribeshareNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_share_num);
					holderMulti.subscribeshareNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_share_num);
					holderMulti.subscribecomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_com);
					holderMulti.subscribecomNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_com_num);
					holderMulti.subscribecomNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_com_num);
					holderMulti.subscribeZanLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_zan);
					holderMulti.subscribeZannumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_zan_num);
					holderMulti.subscribeZannumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_zan_num);
					
	                holderMulti.viewLineBottom = initConvertView.findViewById(R.id.view_line_bottom);
	                holderMulti.viewLineBottomDivider = initConvertView.findViewById(R.id.view_line_bottom_divider);
					
					initConvertView.setTag(holderMulti);
				}
					
					break;
				// Video post: the shared views plus a video thumbnail and two alternative type
				// strips, each with an icon and a label.
				case 8:
					Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO ==" );
					initConvertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_video_item, null);
					HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder holder2 = new HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder();
					holder2.rootViewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_rootview);
					
					holder2.followViewContract = (FollowViewContract) initConvertView.findViewById(R.id.follow_view_contract);
					
	                holder2.viewLineTop = initConvertView.findViewById(R.id.view_line_top);
					
					holder2.subscribeTitleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title);
					holder2.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type_new);
					holder2.subscribeTitleTypeRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type);
					holder2.subscribeTitleTypeImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_title_type);
					holder2.subscribeTypeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type);
					
					holder2.subscribeTitleTypeBottomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom);
					holder2.subscribeTypeFromTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from);
					holder2.subscribeTypeTimeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time);
					holder2.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					holder2.subscribeTypeFromNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from_new);
					holder2.subscribeTypeTimeNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time_new);
					
					holder2.subscribeTextRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_text);
					holder2.subscribeTitleTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_title);
					holder2.subscribeTextTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text);
					holder2.subscribeTextAllTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text_all);
					
					// Thumbnail plus two label groups; the video helper's convert picks which
					// group is shown.
					holder2.subscribeVideoRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_video);
					holder2.subscribeVideoImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_video);
					holder2.subscribeVideoTypeRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_video_type);
					holder2.subscribeVideoTypeUrlLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_video_type_url);
					holder2.subscribeVideoTypeUrlImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_video_type_url);
					holder2.subscribeVideoTypeUrlTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_video_type_url);
					holder2.subscribeVideoTypeWebLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_video_type_web);
					holder2.subscribeVideoTypeWebImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_video_type_web);
					holder2.subscribeVideoTypeWebTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_video_type_web);
					
					holder2.subscribestateRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_state);
					holder2.subscribeLinkLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_link);
					holder2.subscribeLinkImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_link);
					holder2.subscribeLinkTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_link);
					
					holder2.subscribestateLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_state);
					holder2.subscribeshareLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_share);
					holder2.subscribeshareNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_share_num);
					holder2.subscribeshareNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_share_num);
					holder2.subscribecomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_com);
					holder2.subscribecomNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_com_num);
					holder2.subscribecomNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_com_num);
					holder2.subscribeZanLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_zan);
					holder2.subscribeZannumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_zan_num);
					holder2.subscribeZannumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_zan_num);
					
	                holder2.viewLineBottom = initConvertView.findViewById(R.id.view_line_bottom);
					holder2.viewLineBottomDivider = initConvertView.findViewById(R.id.view_line_bottom_divider);
					
					initConvertView.setTag(holder2);
					
					break;
				// Mixed pictures and video: the same three-by-three grid as type 7, each cell with
				// an extra video marker, plus a "more" overlay on the last cell and an additional
				// bottom row.
				case 11:
				{
					Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_MIX_PICS_VIDEO ==" );
					initConvertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_photo_multi_mix_video_item, null);
					HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder holderMultiMix = new HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder();
					holderMultiMix.rootViewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_rootview);
					
					holderMultiMix.followViewContract = (FollowViewContract) initConvertView.findViewById(R.id.follow_view_contract);
					
	                holderMultiMix.viewLineTop = initConvertView.findViewById(R.id.view_line_top);
					
					holderMultiMix.subscribeTitleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title);
					holderMultiMix.subscribeTitleTypeNewRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type_new);
					holderMultiMix.subscribeTitleTypeRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_title_type);
					holderMultiMix.subscribeTitleTypeImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_title_type);
					holderMultiMix.subscribeTypeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type);
					
					holderMultiMix.subscribeTitleTypeBottomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom);
					holderMultiMix.subscribeTypeFromTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from);
					holderMultiMix.subscribeTypeTimeTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time);
					holderMultiMix.subscribeTitleTypeBottomNewLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_title_type_bottom_new);
					holderMultiMix.subscribeTypeFromNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_from_new);
					holderMultiMix.subscribeTypeTimeNewTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_type_time_new);
					
					holderMultiMix.subscribeTextRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_text);
					holderMultiMix.subscribeTitleTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_title);
					holderMultiMix.subscribeTextTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text);
					holderMultiMix.subscribeTextAllTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_text_all);
					
					holderMultiMix.subscribePhotoRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo);
					holderMultiMix.subscribePhotoTopLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_photo_top);
					holderMultiMix.subscribePhotoTopLeftRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_top_left);
					holderMultiMix.subscribePhotoTopLeftImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_top_left);
					holderMultiMix.subscribePhotoTopLeftGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_left);
					// Every grid cell in this layout carries both a gif marker and a video marker,
					// so a single cell can show either overlay.
					holderMultiMix.subscribePhotoTopLeftVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_left);
					holderMultiMix.subscribePhotoTopMiddleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_top_middle);
					holderMultiMix.subscribePhotoTopMiddleImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_top_middle);
					holderMultiMix.subscribePhotoTopMiddleGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_middle);
					holderMultiMix.subscribePhotoTopMiddleVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_middle);
					holderMultiMix.subscribePhotoTopRightRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_top_right);
					holderMultiMix.subscribePhotoTopRightImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_top_right);
					holderMultiMix.subscribePhotoTopRightGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_top_right);
					holderMultiMix.subscribePhotoTopRightVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_top_right);
					
					holderMultiMix.subscribePhotoMiddleLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_photo_middle);
					holderMultiMix.subscribePhotoMiddleLeftRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_middle_left);
					holderMultiMix.subscribePhotoMiddleLeftImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_middle_left);
					holderMultiMix.subscribePhotoMiddleLeftGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_left);
					holderMultiMix.subscribePhotoMiddleLeftVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_left);
					holderMultiMix.subscribePhotoMiddleMiddleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_middle_middle);
					holderMultiMix.subscribePhotoMiddleMiddleImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_middle_middle);
					holderMultiMix.subscribePhotoMiddleMiddleGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_middle);
					holderMultiMix.subscribePhotoMiddleMiddleVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_middle);
					holderMultiMix.subscribePhotoMiddleRightRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_middle_right);
					holderMultiMix.subscribePhotoMiddleRightImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_middle_right);
					holderMultiMix.subscribePhotoMiddleRightGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_middle_right);
					holderMultiMix.subscribePhotoMiddleRightVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_middle_right);
					
					holderMultiMix.subscribePhotoBottomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_photo_bottom);
					holderMultiMix.subscribePhotoBottomLeftRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_left);
					holderMultiMix.subscribePhotoBottomLeftImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_left);
					holderMultiMix.subscribePhotoBottomLeftGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_left);
					holderMultiMix.subscribePhotoBottomLeftVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_left);
					holderMultiMix.subscribePhotoBottomMiddleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_middle);
					holderMultiMix.subscribePhotoBottomMiddleImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_middle);
					holderMultiMix.subscribePhotoBottomMiddleGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_middle);
					holderMultiMix.subscribePhotoBottomMiddleVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_middle);
					holderMultiMix.subscribePhotoBottomRightRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_right);
					holderMultiMix.subscribePhotoBottomRightImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_right);
					holderMultiMix.subscribePhotoBottomRightGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_right);
					holderMultiMix.subscribePhotoBottomRightVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_right);
					// Overlay with a text view on the bottom-right cell, which only this layout
					// has; the type 7 grid has no counterpart.
					holderMultiMix.subscribePhotoBottomRightMoreRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_idol_subscribe_photo_type_more_bottom_right);
					holderMultiMix.subscribePhotoBottomRightMoreTextView = (TextView) initConvertView.findViewById(R.id.tv_idol_subscribe_photo_type_more_bottom_right);
					
					// A fourth row of three cells; the type 11 helper receives the same photoWidth
					// and photoHeight as the main grid.
					holderMultiMix.subscribePhotoBottomMixLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_photo_bottom_mix);
					holderMultiMix.subscribePhotoBottomMixLeftRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_mix_left);
					holderMultiMix.subscribePhotoBottomMixLeftImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_mix_left);
					holderMultiMix.subscribePhotoBottomMixLeftGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_left);
					holderMultiMix.subscribePhotoBottomMixLeftVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_left);
					holderMultiMix.subscribePhotoBottomMixMiddleRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_mix_middle);
					holderMultiMix.subscribePhotoBottomMixMiddleImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_mix_middle);
					holderMultiMix.subscribePhotoBottomMixMiddleGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_middle);
					holderMultiMix.subscribePhotoBottomMixMiddleVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_middle);
					holderMultiMix.subscribePhotoBottomMixRightRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_photo_bottom_mix_right);
					holderMultiMix.subscribePhotoBottomMixRightImageView = (RoundedImageView) initConvertView.findViewById(R.id.imgv_subscribe_photo_bottom_mix_right);
					holderMultiMix.subscribePhotoBottomMixRightGifImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_gif_bottom_mix_right);
					holderMultiMix.subscribePhotoBottomMixRightVideoImageView = (ImageView) initConvertView.findViewById(R.id.imgv_idol_subscribe_photo_type_video_bottom_mix_right);
					
					holderMultiMix.subscribestateRelativeLayout = (RelativeLayout) initConvertView.findViewById(R.id.rl_subscribe_state);
					holderMultiMix.subscribeLinkLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_link);
					holderMultiMix.subscribeLinkImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_link);
					holderMultiMix.subscribeLinkTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_link);
					
					holderMultiMix.subscribestateLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_state);
					holderMultiMix.subscribeshareLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_share);
					holderMultiMix.subscribeshareNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_share_num);
					holderMultiMix.subscribeshareNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_share_num);
					holderMultiMix.subscribecomLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_com);
					holderMultiMix.subscribecomNumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_com_num);
					holderMultiMix.subscribecomNumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_com_num);
					holderMultiMix.subscribeZanLinearLayout = (LinearLayout) initConvertView.findViewById(R.id.ll_subscribe_zan);
					holderMultiMix.subscribeZannumImageView = (ImageView) initConvertView.findViewById(R.id.imgv_subscribe_zan_num);
					holderMultiMix.subscribeZannumTextView = (TextView) initConvertView.findViewById(R.id.tv_subscribe_zan_num);
					
					holderMultiMix.viewLineBottom = initConvertView.findViewById(R.id.view_line_bottom);
	                holderMultiMix.viewLineBottomDivider = initConvertView.findViewById(R.id.view_line_bottom_divider);
					
					initConvertView.setTag(holderMultiMix);
				}
					
					break;
				// Also reached for type 0, which BaseAdapter's getItemViewType returns for
				// positions outside the list; the plain view is built with no tag.
				default:
					// a type with no layout (a post with no text, pictures or video) gets an empty row
					initConvertView = new View(context);
					break;
				}
	        }
	         
	        // set view data
	        switch (type) {
			// Bind pass for text posts. The same four steps run in cases 6, 7, 11 and 8: set the
			// divider, set the follow state, call the helper's convert, then log the feed item
			// once.
			case 5:{
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT ==" );
				// Safe only because ListView recycles within a type, so a type 5 view always
				// carries the holder built in case 5 of the build pass.
				HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder holderText = (HomepagesubscribeDetailAdapterHelperText.MainFragmentMainsubscribeTextViewHolder) initConvertView.getTag();
				convertView = initConvertView;
                // Hides the divider only on the last row when a footer follows; every other row
                // explicitly sets it VISIBLE, because a recycled view may have been the last row
                // before. Example: with 10 items and a footer, position 9 hides it and position 3
                // shows it.
                if (position == idolsubscribeDetailArrayList.size() - 1) {
                    if (containFooterView) {
                        holderText.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        holderText.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                	holderText.viewLineBottomDivider.setVisibility(View.VISIBLE);
                }
                
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT position ==" + position);
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_TEXT containFooterView ==" + containFooterView);
    			
				// The follow state is applied before convert, so anything convert does to the same
				// widget happens after it.
				holderText.followViewContract.setFollowState(idolsubscribeDetail);
				    			
				// All the post-specific filling (text, times, counters, links) happens inside the
				// helper; this adapter passes the holder, the item and sysTime through untouched.
				HomepagesubscribeDetailAdapterHelperText.convert(context, activity, 1, true, false, holderText, idolsubscribeDetail, sysTime);
				
				// The flag lives on the data item itself, so the statistics call runs once per
				// item object no matter how often the row is rebound; an item whose flag is not 0
				// is never logged here.
				if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 1);
				}
			}
				break;
			// Bind pass for single photo posts, identical in order to case 5 but using the photo
			// helper and its holder.
			case 6:{
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO ==" );
				HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder holder3 = (HomepagesubscribeDetailAdapterHelperPhoto.MainFragmentMainsubscribePhotoViewHolder) initConvertView.getTag();
				convertView = initConvertView;
                if (position == idolsubscribeDetailArrayList.size() - 1) {
                    if (containFooterView) {
                        holder3.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        holder3.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                	holder3.viewLineBottomDivider.setVisibility(View.VISIBLE);
                }
                
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO position ==" + position);
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO containFooterView ==" + containFooterView);
    			
				holder3.followViewContract.setFollowState(idolsubscribeDetail);
				    			
				// Unlike the grid cases, this helper does not receive the precomputed photo size.
				HomepagesubscribeDetailAdapterHelperPhoto.convert(context, activity, 1, true, false, holder3, idolsubscribeDetail, sysTime);
				
				if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 1);
				}
			}
				break;
			// Bind pass for multi-photo grids; the extra step is clearing needDatasetChanged after
			// convert.
			case 7:{
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI ==" );
				HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder holderMulti = (HomepagesubscribeDetailAdapterHelperPhotoMulti.MainFragmentMainsubscribePhotoMultiViewHolder) initConvertView.getTag();
				convertView = initConvertView;
                if (position == idolsubscribeDetailArrayList.size() - 1) {
                    if (containFooterView) {
                        holderMulti.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        holderMulti.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                	holderMulti.viewLineBottomDivider.setVisibility(View.VISIBLE);
                }
                
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);
    			
				holderMulti.followViewContract.setFollowState(idolsubscribeDetail);
				    			
				// The only difference from the single-photo call is the cell size: 330 × 330 in
				// the 1080 px, density 3.0 example.
				HomepagesubscribeDetailAdapterHelperPhotoMulti.convert(context, activity, 1, true, false, photoWidth, photoHeight, holderMulti, idolsubscribeDetail, sysTime);
				// Clearing happens after convert, so it affects later type 2 binds, which pass the
				// flag to the top helper; the grid helper itself is not given the flag.
				if (needDatasetChanged) {
					Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged>>>>>>" );
					needDatasetChanged = false;
				}
				// Same once-per-item logging as the other post cases, keyed on the item's own log
				// state.
				if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 1);
				}
			}
				break;
			// Bind pass for mixed picture and video grids, in the same order as case 7 with the
			// mixed-grid helper and holder.
			case 11:{
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_MIX_PICS_VIDEO ==" );
				// The holder class here differs from case 7's even though the grids look alike;
				// the type number alone keeps the two pools apart.
				HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder holderMultiMix = (HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.MainFragmentMainsubscribePhotoMultiMixViewHolder) initConvertView.getTag();
				convertView = initConvertView;
                if (position == idolsubscribeDetailArrayList.size() - 1) {
                    if (containFooterView) {
                        holderMultiMix.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        holderMultiMix.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                	holderMultiMix.viewLineBottomDivider.setVisibility(View.VISIBLE);
                }
                
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI position ==" + position);
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_PHOTO_MULTI containFooterView ==" + containFooterView);
    			
				holderMultiMix.followViewContract.setFollowState(idolsubscribeDetail);
				    			
				// Receives the same square cell size as case 7, so cells in both grid layouts
				// match.
				HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo.convert(context, activity, 1, true, false, photoWidth, photoHeight, holderMultiMix, idolsubscribeDetail, sysTime);
				// Either grid type clears the shared flag, so whichever grid row is bound first
				// turns it off.
				if (needDatasetChanged) {
					Logger.LOG(TAG, ">>>>>>++++++++++++needDatasetChanged>>>>>>" );
					needDatasetChanged = false;
				}
				if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 1);
				}
			}
				break;
			// Bind pass for video posts; same divider, follow state, convert and logging steps as
			// the text case.
			case 8:{
				Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO ==" );
				HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder holder2 = (HomepagesubscribeDetailAdapterHelperVideo.MainFragmentMainsubscribeVideoViewHolder) initConvertView.getTag();
				convertView = initConvertView;
                if (position == idolsubscribeDetailArrayList.size() - 1) {
                    if (containFooterView) {
                        holder2.viewLineBottomDivider.setVisibility(View.GONE);
                    } else {
                        holder2.viewLineBottomDivider.setVisibility(View.VISIBLE);
                    }
                } else {
                	holder2.viewLineBottomDivider.setVisibility(View.VISIBLE);
                }
                
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO position ==" + position);
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO idolsubscribeDetailArrayList.size - 1 ==" + (idolsubscribeDetailArrayList.size() - 1));
    			Logger.LOG(TAG, ">>>>>++++++++IdolsubscribeDetail.IDOL_MAIN_TYPE_SUBSCRIBE_VIDEO containFooterView ==" + containFooterView);
    			
				holder2.followViewContract.setFollowState(idolsubscribeDetail);
				    			
				// The video helper gets no cell size, so it sizes the thumbnail itself.
				HomepagesubscribeDetailAdapterHelperVideo.convert(context, activity, 1, true, false, holder2, idolsubscribeDetail, sysTime);
				
				if(idolsubscribeDetail != null && idolsubscribeDetail.getFeedLogstate() == 0) {
					idolsubscribeDetail.setFeedLogstate(1);
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.initIdolsubscribeFeedstatistical(idolsubscribeDetail, 1);
				}
			}
				break;
			// Top row binding: no divider handling, follow state or feed logging, unlike the post
			// cases.
			case 2:{
				MainFragmentMainsubscribeSquareAdapterHelperTop.MainFragmentMainsubscribeTopViewHolder holderTop = (MainFragmentMainsubscribeSquareAdapterHelperTop.MainFragmentMainsubscribeTopViewHolder) initConvertView.getTag();
				convertView = initConvertView;
				// Passes the whole idolsubscribeArrayList plus the busy flag and the current
				// needDatasetChanged value, which depends on whether a grid row has already been
				// bound.
				MainFragmentMainsubscribeSquareAdapterHelperTop.convert(context, isBusy(), needDatasetChanged, holderTop, idolsubscribeArrayList, sysTime);
			}
				break;
			default:
				// unknown types hand back the recycled view unchanged
				convertView = initConvertView;
				break;
			}
		// The view returned is the same object that was inflated or recycled above, now bound for
		// this position.
		return convertView;
	}

}
