/*
 * Feeds a list screen of wallet rows, each drawn from an IdolVirtualcurrency whose item type picks
 * one of four layouts: a title row, a row holding a grid of pay values, a pay-channel chooser, and
 * an explanation row that opens the wallet agreement screen. A recycled view carries a view holder
 * in its tag, so each branch of getView either inflates a layout and fills a holder or reuses the
 * holder already attached. The grid row hands userPayValueArrayList to a nested
 * MainWalletDetailPayValueAdapter, which is built only while
 * needNotifyAdapterWalletValueDatasetChanged is true. setKeyboardHide forwards to that nested
 * adapter once it exists. The channel row reads and writes the shared platform field, and a change
 * is stored through UserwalletPayParamSharedPreference and announced with an
 * idol_wallet_pay_platform broadcast.
 */
package com.ixrivex.android.activity.main.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.ixrivex.android.apis.bean.IdolVirtualcurrency;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UserwalletPayParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;

import java.util.ArrayList;

/**
 * Silences the lint warning raised for the anonymous Handler below, which as an inner class keeps
 * a reference to this adapter.
 */
@SuppressLint("HandlerLeak")
public class MainWalletDetailAdapter extends BaseAdapter {
	private static final String TAG = "MainWalletDetailAdapter";
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

		}
	};
	private Context context;
	/**
	 * Screen density and raw display size are filled once in the constructor from the default
	 * display and written to the log there.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private boolean isBusy;


	/**
	 * Starts true and is passed on to the nested pay-value adapter by setKeyboardHide.
	 */
	private boolean keyboardHide = true;
	/**
	 * 默认是支付宝支付
	 */
	private String platform = "alipay";
	/**
	 * Read both when the channel row is bound and when the wxpay option is tapped. When false, the
	 * wxpay option is shown as not installed, and tapping it only shows a tip.
	 */
	private boolean wXAppInstalledAndsupported;

	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
	/**
	 * Null until the first type-1 row is bound while the rebuild flag is true. A new instance
	 * replaces this one each time that happens again.
	 */
	private MainWalletDetailPayValueAdapter mainWalletDetailPayValueAdapter;
	/**
	 * This is the list given to the nested grid adapter. Replacing it through the setter does not
	 * reach a grid adapter that already exists, until the rebuild flag is set and the type-1 row
	 * is bound again.
	 */
	private ArrayList<IdolVirtualcurrency> userPayValueArrayList = new ArrayList();
	/**
	 * Backs every row of this adapter. getCount treats null as empty, but getView indexes it with
	 * no null check.
	 */
	private ArrayList<IdolVirtualcurrency> idolVirtualcurrencyArrayList = new ArrayList<IdolVirtualcurrency>();

	/**
	 * True at start, so the first bind of the type-1 row builds the grid adapter. getView clears
	 * it right after. Callers set it true to force the grid to be rebuilt on the next bind.
	 */
	private boolean needNotifyAdapterWalletValueDatasetChanged = true;

	public boolean isBusy() {
		return isBusy;
	}
	public void setBusy(boolean isBusy){
		this.isBusy = isBusy;
	}

	public boolean isKeyboardHide() {
		return this.keyboardHide;
	}
	/**
	 * Forwards only when the nested adapter already exists. A value set earlier stays here and is
	 * not handed to an adapter created later in getView.
	 */
	public void setKeyboardHide(boolean keyboardHide){
		this.keyboardHide = keyboardHide;
		if(this.mainWalletDetailPayValueAdapter != null){
			this.mainWalletDetailPayValueAdapter.setKeyboardHide(keyboardHide);
		}
	}

	public String getPlatform() {
		return platform;
	}
	/**
	 * Only changes the field. The channel row shows the new choice the next time it is bound, for
	 * example after notifyDataSetChanged. Nothing is stored or broadcast from here.
	 */
	public void setPlatform(String platform){
		this.platform = platform;
	}

	public boolean iswXAppInstalledAndsupported() {
		return wXAppInstalledAndsupported;
	}
	public void setwXAppInstalledAndsupported(boolean wXAppInstalledAndsupported){
		this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;
	}

	public ArrayList<IdolVirtualcurrency> getUserPayValueArrayList() {
		return userPayValueArrayList;
	}
	public void setUserPayValueArrayList(ArrayList<IdolVirtualcurrency> userPayValueArrayList){
		this.userPayValueArrayList = userPayValueArrayList;
	}

	public ArrayList<IdolVirtualcurrency> getIdolVirtualcurrencyArrayList() {
		return idolVirtualcurrencyArrayList;
	}
	/**
	 * getCount, getItem and getView read this field directly, so a replaced list shows up after
	 * notifyDataSetChanged is called.
	 */
	public void setIdolVirtualcurrencyArrayList(ArrayList<IdolVirtualcurrency> idolVirtualcurrencyArrayList){
		this.idolVirtualcurrencyArrayList = idolVirtualcurrencyArrayList;
	}

	public boolean isNeedNotifyAdapterWalletValueDatasetChanged() {
		return needNotifyAdapterWalletValueDatasetChanged;
	}
	public void setNeedNotifyAdapterWalletValueDatasetChanged(boolean needNotifyAdapterWalletValueDatasetChanged){
		this.needNotifyAdapterWalletValueDatasetChanged = needNotifyAdapterWalletValueDatasetChanged;
	}

	/**
	 * Keeps the context and the wallet rows, gets the shared REST helper and image loader, then
	 * reads the display metrics.
	 */
	public MainWalletDetailAdapter(Context _context, boolean _wXAppInstalledAndsupported, ArrayList<IdolVirtualcurrency> _idolVirtualcurrencyArrayList) {
		this.context = _context;
		this.wXAppInstalledAndsupported = _wXAppInstalledAndsupported;
		this.idolVirtualcurrencyArrayList = _idolVirtualcurrencyArrayList;

		restHttpUtil = RestHttpUtil.getInstance(this.context);
		this.imageManager = IdolApplication.getImageLoader();

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Density comes from DisplayMetrics, while the width and height in pixels are taken from
		// the Display itself.
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		this.density = displayMetrics.density;
		this.deviceWidth = display.getWidth();
		this.deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>++++++density ==" + this.density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + this.deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + this.deviceHeight);

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no views.
		if(idolVirtualcurrencyArrayList != null){
			return idolVirtualcurrencyArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// An index past the end gives null instead of throwing.
		if(idolVirtualcurrencyArrayList != null && position < idolVirtualcurrencyArrayList.size()){
			return idolVirtualcurrencyArrayList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids move when rows are inserted or removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the item's own type. Past the end of the list it falls back to
		// BaseAdapter's default of 0.
		if(idolVirtualcurrencyArrayList != null && position < idolVirtualcurrencyArrayList.size()){
			IdolVirtualcurrency item = idolVirtualcurrencyArrayList.get(position);
			return item.getItemType();
		}

		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// The list view keeps a separate recycle pool per type, so every item type returned above
		// must lie in 0 to 4.
		return 5;
	}
	/**
	 * Builds or reuses the row view for the item's type and rebinds its listeners on each call.
	 * Type 2, and any type not handled by a case, hands back whatever view was passed in.
	 */
	public View getView(final int position, View contentView, ViewGroup parent) {
		final View convertView;
		// Relies on getCount having reported the list size, because this lookup has no null or
		// bounds check.
		final IdolVirtualcurrency idolVirtualcurrency = idolVirtualcurrencyArrayList.get(position);

		final String _id = idolVirtualcurrency.get_id();
		final int pay_num = idolVirtualcurrency.getPay_num();
		final String now_price = idolVirtualcurrency.getNow_price();
		final String original_price = idolVirtualcurrency.getOriginal_price();
		final String now_unit_price = idolVirtualcurrency.getNow_unit_price();
		final String original_unit_price = idolVirtualcurrency.getOriginal_unit_price();
		final String bean_num = idolVirtualcurrency.getBean_num();
		final String diamond_num = idolVirtualcurrency.getDiamond_num();
		final int rmb4diamond = idolVirtualcurrency.getRmb4diamond();

		final int itemType = idolVirtualcurrency.getItemType();
		final int itemPayvalueDetailType = idolVirtualcurrency.getItemPayvalueDetailType();
		final int userPayMainTypeValueMainOn = idolVirtualcurrency.getUserPayMainTypeValueMainOn();
		// Dumps every field of the row's item to the log on each bind.
		Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>++++++pay_num ==" + pay_num);
		Logger.LOG(TAG, ">>>>>>++++++now_price ==" + now_price);
		Logger.LOG(TAG, ">>>>>>++++++original_price ==" + original_price);
		Logger.LOG(TAG, ">>>>>>++++++now_unit_price ==" + now_unit_price);
		Logger.LOG(TAG, ">>>>>>++++++original_unit_price ==" + original_unit_price);
		Logger.LOG(TAG, ">>>>>>++++++bean_num ==" + bean_num);
		Logger.LOG(TAG, ">>>>>>++++++diamond_num ==" + diamond_num);
		Logger.LOG(TAG, ">>>>>>++++++rmb4diamond ==" + rmb4diamond);
		Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
		Logger.LOG(TAG, ">>>>>>++++++itemPayvalueDetailType ==" + itemPayvalueDetailType);
		Logger.LOG(TAG, ">>>>>>++++++userPayMainTypeValueMainOn ==" + userPayMainTypeValueMainOn);
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
		switch (itemViewType){
			case 0:
				// Inflating with a null parent means the layout's root attributes that depend on a
				// parent are not applied.
				if(contentView == null){
					contentView = LayoutInflater.from(context).inflate(R.layout.idol_wallet_detail_item_list_title, null);
					IdolWalletDetailItemTitleViewHolder idolWalletDetailItemTitleViewHolder = new IdolWalletDetailItemTitleViewHolder();
					idolWalletDetailItemTitleViewHolder.rootViewLinearLayout = (LinearLayout)contentView.findViewById(R.id.ll_root_view);
					idolWalletDetailItemTitleViewHolder.rootViewRelativeLayout = (RelativeLayout)contentView.findViewById(R.id.rl_root_view);
					convertView = contentView;
					convertView.setTag(idolWalletDetailItemTitleViewHolder);
				}else{
					convertView = contentView;
				}

				// A recycled view here always came from a row of the same type, so its tag holds a
				// title holder.
				IdolWalletDetailItemTitleViewHolder idolWalletDetailItemTitleViewHolder = (IdolWalletDetailItemTitleViewHolder)convertView.getTag();
				// Setting a click listener makes the layout clickable, so taps on it are handled
				// here and only logged.
				idolWalletDetailItemTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					}
				});

				idolWalletDetailItemTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					}
				});


				break;
			case 1:
				if(contentView == null){
					contentView = LayoutInflater.from(context).inflate(R.layout.idol_wallet_detail_item_list, null);
					IdolWalletDetailItemListViewHolder idolWalletDetailItemListViewHolder = new IdolWalletDetailItemListViewHolder();
					idolWalletDetailItemListViewHolder.rootViewRelativeLayout = (RelativeLayout)contentView.findViewById(R.id.rl_rootview);
					idolWalletDetailItemListViewHolder.rootViewLinearLayout = (LinearLayout)contentView.findViewById(R.id.ll_rootview);
					idolWalletDetailItemListViewHolder.gridViewInScrollView = (GridViewInScrollView)contentView.findViewById(R.id.gridview);
					convertView = contentView;
					convertView.setTag(idolWalletDetailItemListViewHolder);
				}else{
					convertView = contentView;
				}

				IdolWalletDetailItemListViewHolder idolWalletDetailItemListViewHolder = (IdolWalletDetailItemListViewHolder)convertView.getTag();
				// While the flag is true, this bind builds a fresh grid adapter. Otherwise the
				// grid keeps whatever adapter an earlier bind gave it.
				if(needNotifyAdapterWalletValueDatasetChanged){
					Logger.LOG(TAG, ">>>>++++++++main_wallet_page_type_list needNotifyAdapterWalletValueDatasetChanged>>>>>>");
					// Cleared first, so later binds of this row, which the list view makes often
					// while scrolling, skip the rebuild.
					needNotifyAdapterWalletValueDatasetChanged = false;
					idolWalletDetailItemListViewHolder.gridViewInScrollView.setHaveScrollbar(false);
					// A cache color hint of 0 and a transparent selector keep any pressed or
					// cached background from being drawn over the pay cells.
					idolWalletDetailItemListViewHolder.gridViewInScrollView.setCacheColorHint(0);
					idolWalletDetailItemListViewHolder.gridViewInScrollView.setSelector(new ColorDrawable(Color.TRANSPARENT));
					//当前页面是支付信息档位
					GridViewInScrollView gvsv = idolWalletDetailItemListViewHolder.gridViewInScrollView;
					// The pay-value list is passed both to the constructor and to the setter, then
					// the grid is told to redraw. Both calls pass the same userPayValueArrayList.
					mainWalletDetailPayValueAdapter = new MainWalletDetailPayValueAdapter(context, userPayValueArrayList);
					idolWalletDetailItemListViewHolder.gridViewInScrollView.setAdapter(mainWalletDetailPayValueAdapter);
					mainWalletDetailPayValueAdapter.setIdolVirtualcurrencyArrayList(userPayValueArrayList);
					mainWalletDetailPayValueAdapter.notifyDataSetChanged();
				}else{
					// The grid keeps its earlier adapter and data, so new pay values appear only
					// after the flag is set true again.
					Logger.LOG(TAG, ">>>>++++++++~main_wallet_page_type_list needNotifyAdapterWalletValueDatasetChanged>>>>>>");
				}


				break;
			case 3:
				if(contentView == null){
					contentView = LayoutInflater.from(context).inflate(R.layout.idol_wallet_detail_item_pay, null);
					final UserPayMainChannelViewHolder userPayMainChannelViewHolder = new UserPayMainChannelViewHolder();
					userPayMainChannelViewHolder.rootViewLinearLayout = (LinearLayout)contentView.findViewById(R.id.ll_rootview);
					userPayMainChannelViewHolder.paychannelTextView = (TextView)contentView.findViewById(R.id.tv_pay_channel);
					userPayMainChannelViewHolder.paychannelAlipayRelativeLayout = (RelativeLayout)contentView.findViewById(R.id.rl_pay_channel_alipay);
					userPayMainChannelViewHolder.paychannelAlipayImageView = (ImageView)contentView.findViewById(R.id.imgv_pay_channel_alipay);
					userPayMainChannelViewHolder.paychannelAlipayTextView= (TextView)contentView.findViewById(R.id.tv_pay_channel_alipay);
					userPayMainChannelViewHolder.paychannelAlipayOptionRelativeLayout = (RelativeLayout)contentView.findViewById(R.id.rl_pay_channel_alipay_option);
					userPayMainChannelViewHolder.paychannelAlipayOptionOffImageView = (ImageView)contentView.findViewById(R.id.imgv_pay_channel_alipay_option_off);
					userPayMainChannelViewHolder.paychannelAlipayOptionOnImageView = (ImageView)contentView.findViewById(R.id.imgv_pay_channel_alipay_option_on);
					userPayMainChannelViewHolder.viewLineRelativeLayout = (RelativeLayout)contentView.findViewById(R.id.rl_view_line);
					userPayMainChannelViewHolder.viewLine = contentView.findViewById(R.id.view_line);
					userPayMainChannelViewHolder.viewLineLeft = contentView.findViewById(R.id.view_line_left);
					userPayMainChannelViewHolder.paychannelWeixinRelativeLayout = (RelativeLayout)contentView.findViewById(R.id.rl_pay_channel_weixin);
					userPayMainChannelViewHolder.paychannelWeixinImageView = (ImageView)contentView.findViewById(R.id.imgv_pay_channel_weixin);
					userPayMainChannelViewHolder.paychannelWeixinNotInstallImageView = (ImageView)contentView.findViewById(R.id.imgv_pay_channel_weixin_not_install);
					userPayMainChannelViewHolder.paychannelWeixinTextView= (TextView)contentView.findViewById(R.id.tv_pay_channel_weixin);
					userPayMainChannelViewHolder.paychannelWeixinNotInstallTextView= (TextView)contentView.findViewById(R.id.tv_pay_channel_weixin_not_install);
					userPayMainChannelViewHolder.paychannelWeixinOptionRelativeLayout = (RelativeLayout)contentView.findViewById(R.id.rl_pay_channel_weixin_option);
					userPayMainChannelViewHolder.paychannelWeixinOptionOffImageView = (ImageView)contentView.findViewById(R.id.imgv_pay_channel_weixin_option_off);
					userPayMainChannelViewHolder.paychannelWeixinOptionOnImageView = (ImageView)contentView.findViewById(R.id.imgv_pay_channel_weixin_option_on);
					convertView = contentView;
					convertView.setTag(userPayMainChannelViewHolder);
				}else{
					convertView = contentView;
				}

				// The recycled view's tag holds the channel holder made when this layout was
				// inflated.
				UserPayMainChannelViewHolder userPayMainChannelViewHolder = (UserPayMainChannelViewHolder)convertView.getTag();
				userPayMainChannelViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					}
				});

				// Copied into final locals so the click listeners below can capture them. Each
				// listener flips these four icons directly.
				final ImageView paychannelAlipayOptionOnImageView = userPayMainChannelViewHolder.paychannelAlipayOptionOnImageView;
				final ImageView paychannelAlipayOptionOffImageView = userPayMainChannelViewHolder.paychannelAlipayOptionOffImageView;
				final ImageView paychannelWeixinOptionOnImageView= userPayMainChannelViewHolder.paychannelWeixinOptionOnImageView;
				final ImageView paychannelWeixinOptionOffImageView= userPayMainChannelViewHolder.paychannelWeixinOptionOffImageView;
				// The selection icons follow platform, with case ignored. A null or unknown value
				// is drawn with alipay chosen, but the field itself keeps its value.
				if(platform != null && platform.equalsIgnoreCase("alipay")){
					Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetWalletPayRequest.ALIPAY)>>>>>>");
					paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
					paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
				}else if(platform != null && platform.equalsIgnoreCase("wxpay")){
					Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetWalletPayRequest.WXPAY)>>>>>>");
					paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
					paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);
					paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
					paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++platform error>>>>>>");
					paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
					paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
				}

				// Without the app, the wxpay icon and text give way to their not-installed forms,
				// and the wxpay option mark is hidden.
				if(wXAppInstalledAndsupported){
					Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
					userPayMainChannelViewHolder.paychannelWeixinImageView.setVisibility(View.VISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinNotInstallImageView.setVisibility(View.INVISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinTextView.setVisibility(View.VISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinNotInstallTextView.setVisibility(View.INVISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinOptionRelativeLayout.setVisibility(View.VISIBLE);
				}else{
					Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
					userPayMainChannelViewHolder.paychannelWeixinImageView.setVisibility(View.INVISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinNotInstallImageView.setVisibility(View.VISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinTextView.setVisibility(View.INVISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinNotInstallTextView.setVisibility(View.VISIBLE);
					userPayMainChannelViewHolder.paychannelWeixinOptionRelativeLayout.setVisibility(View.INVISIBLE);
				}

				//点击支付宝区域，选中支付宝，取消微信；并且通知WalletActivity相应点击
				userPayMainChannelViewHolder.paychannelAlipayRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++paychannelAlipayRelativeLayout onClick>>>>>>");
						// The icons flip before the check, so they show alipay as chosen even when
						// nothing is saved or sent.
						paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
						paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
						paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
						paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
						// A change from wxpay to alipay is stored and broadcast. A repeat tap does
						// neither, and a null platform only updates the icons.
						if(platform != null && !platform.equalsIgnoreCase("alipay")){
							Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetWalletPayRequest.ALIPAY)>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
							// The field is set first, so the stored value, the broadcast extra and
							// the next bind all use "alipay".
							platform = "alipay";
							UserwalletPayParamSharedPreference.getInstance().setUserWalletPaychannel(context, platform);
							Intent intent = new Intent();
							// Receivers filter on this action and read the new channel from the
							// "platform" extra.
							intent.setAction("idol_wallet_pay_platform");
							Bundle bundle = new Bundle();
							bundle.putString("platform", platform);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						}else{
							Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetWalletPayRequest.ALIPAY)>>>>>>");
						}
					}
				});

				//点击微信区域，取消选中支付宝，选中微信；并且通知WalletActivity相应点击
				userPayMainChannelViewHolder.paychannelWeixinRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++paychannelWeixinRelativeLayout onClick>>>>>>");
						// The selection can move to wxpay only when the app flag is true.
						if(wXAppInstalledAndsupported){
							Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
							paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
							paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);
							paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
							paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);

							// As with Alipay, a channel is saved and broadcast only when it
							// changes. A null platform is set to wxpay, saved and sent.
							if(platform == null || !platform.equalsIgnoreCase("wxpay")){
								Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetWalletPayRequest.WXPAY)>>>>>>");
								Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
								// The field is set before saving, so the preference and the
								// broadcast both carry "wxpay".
								platform = "wxpay";
								UserwalletPayParamSharedPreference.getInstance().setUserWalletPaychannel(context, platform);
								Intent intent = new Intent();
								intent.setAction("idol_wallet_pay_platform");
								Bundle bundle = new Bundle();
								bundle.putString("platform", platform);
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
							}else{
								Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetWalletPayRequest.WXPAY)>>>>>>");
							}
						}else{
							Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
							// Shows the install tip and returns, leaving the icons and platform as
							// they were.
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
							return;
						}

					}
				});

				break;
			case 4:
				if(contentView == null){
					contentView = LayoutInflater.from(context).inflate(R.layout.idol_wallet_detail_item_pay_explain, null);
					UserPayMainExplainViewHolder userPayMainExplainViewHolder = new UserPayMainExplainViewHolder();
					userPayMainExplainViewHolder.rootViewLinearLayout = (LinearLayout)contentView.findViewById(R.id.ll_rootview);
					userPayMainExplainViewHolder.idolwalletExplainTextView = (TextView)contentView.findViewById(R.id.tv_idol_wallet_explain);
					convertView = contentView;
					convertView.setTag(userPayMainExplainViewHolder);
				}else{
					convertView = contentView;
				}

				UserPayMainExplainViewHolder userPayMainExplainViewHolder = (UserPayMainExplainViewHolder)convertView.getTag();
				// This listener only logs, and the explanation text below does the real work.
				userPayMainExplainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
					}
				});

				// Tapping the explanation text opens the IdolWalletAgreement screen.
				userPayMainExplainViewHolder.idolwalletExplainTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++idolwalletExplainTextView onClick>>>>>>");
						Intent intent = new Intent();
						intent.setClass(context, IdolWalletAgreement.class);
						// The new-task flag lets startActivity work even when the stored context
						// is not an activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
				break;
			default:
				// Types without a case get no binding, and whatever view the list view passed in
				// is returned.
				convertView = contentView;
				break;
		}

		return convertView;
	}
	/**
	 * Holds the two root layouts of the title row, looked up once when the row is inflated.
	 */
	class IdolWalletDetailItemTitleViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout rootViewLinearLayout;
	}

	/**
	 * Holds the list row's views, including the grid that shows the pay values.
	 */
	class IdolWalletDetailItemListViewHolder {
		RelativeLayout rootViewRelativeLayout;
		LinearLayout rootViewLinearLayout;
		GridViewInScrollView gridViewInScrollView;
	}

	/**
	 * Caches every child of the pay-channel row so that rebinding avoids repeated view lookups.
	 * getView uses the root, the two tappable channel areas, the four option icons and the wxpay
	 * installed and not-installed views.
	 */
	class UserPayMainChannelViewHolder {
		LinearLayout rootViewLinearLayout;
		TextView paychannelTextView;
		RelativeLayout paychannelAlipayRelativeLayout;
		ImageView paychannelAlipayImageView;
		TextView paychannelAlipayTextView;
		RelativeLayout paychannelAlipayOptionRelativeLayout;
		ImageView paychannelAlipayOptionOffImageView;
		ImageView paychannelAlipayOptionOnImageView;
		RelativeLayout viewLineRelativeLayout;
		View viewLine;
		View viewLineLeft;
		RelativeLayout paychannelWeixinRelativeLayout;
		ImageView paychannelWeixinImageView;
		ImageView paychannelWeixinNotInstallImageView;
		TextView paychannelWeixinTextView;
		TextView paychannelWeixinNotInstallTextView;
		RelativeLayout paychannelWeixinOptionRelativeLayout;
		ImageView paychannelWeixinOptionOffImageView;
		ImageView paychannelWeixinOptionOnImageView;
	}

	/**
	 * Holds the explanation row's root and the text view that opens the agreement.
	 */
	class UserPayMainExplainViewHolder {
		LinearLayout rootViewLinearLayout;
		TextView idolwalletExplainTextView;
	}
}
