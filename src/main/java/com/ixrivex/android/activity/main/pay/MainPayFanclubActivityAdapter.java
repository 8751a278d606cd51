/*
 * Feeds a ListView on the fan-club payment screen with four kinds of rows: a membership term and
 * price row, a title row naming the star, a payment-channel picker for Alipay or WeChat Pay, and
 * an explanation row showing a total. Each IdolFanclub item in the list picks its row kind through
 * getItemPayType, and getView inflates or recycles the matching layout, then fills it from fields
 * set in the constructor or setters. The selected platform is one mutable field that both row
 * binding and the channel click handlers use. A click that changes it saves the new value to a
 * shared preference and sends a broadcast. Setters only replace fields, so visible rows keep old
 * content until notifyDataSetChanged or another redraw rebinds them.
 */
package com.ixrivex.android.activity.main.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixrivex.android.apis.bean.IdolFanclub;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UservipPayParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPayFanclubActivityAdapter extends BaseAdapter {
	/**
	 * Tag used by every Logger call in this adapter.
	 */
	private static final String TAG = "MainPayFanclubActivityAdapter";

	private Context context;

	/**
	 * Backing rows, which may be null; getCount then reports zero. Each element's getItemPayType
	 * chooses the layout for its row, and its index in the list is the row position.
	 */
	private ArrayList<IdolFanclub> userPayArrayList = new ArrayList<IdolFanclub>();

	/**
	 * Selected payment channel, compared case-insensitively against "alipay" and "wxpay". It is
	 * read while binding the channel row and rewritten by that row's click handlers. The
	 * constructor overwrites this initial value, possibly with null.
	 */
	private String platform = "alipay";


	private boolean busy;



	/**
	 * Text shown as is in the explanation row (type 3); it is not parsed or formatted here.
	 */
	private String payTotal;
	/**
	 * Source of the star name for the title row (type 1); a null object or blank name hides the
	 * title.
	 */
	private StarInfoListItem starInfoSingleResponse;
	/**
	 * Supplies the current price shown in every type-0 row, separate from the per-row item that
	 * supplies the year.
	 */
	private IdolFanclub idolFanclub;
	/**
	 * When false, the WeChat option is drawn in its not-installed state and tapping it only shows
	 * a toast.
	 */
	private boolean wXAppInstalledAndsupported;
	
	private ImageManager imageManager;

	/**
	 * Display metrics are captured once in the constructor and are not assigned anywhere else, so
	 * they keep the orientation in effect at construction.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	/**
	 * Stores each argument by reference without copying the list, so later changes to the caller's
	 * list show up the next time rows are rebound. The context must supply the window service,
	 * because the constructor reads display metrics from it.
	 */
	public MainPayFanclubActivityAdapter(Context context, ArrayList<IdolFanclub> userPayArrayList, String platform, String payTotal, StarInfoListItem starInfoSingleResponse, IdolFanclub idolFanclub, boolean wXAppInstalledAndsupported) {
		this.context = context;

		this.userPayArrayList = userPayArrayList;
		this.platform = platform;
		this.payTotal = payTotal;
		this.starInfoSingleResponse = starInfoSingleResponse;
		this.idolFanclub = idolFanclub;
		this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;
		Logger.LOG(TAG,">>>>>>++++++platform =="+this.platform);
		Logger.LOG(TAG,">>>>>>++++++payTotal =="+this.payTotal);
		Logger.LOG(TAG,">>>>>>++++++starInfoSingleResponse =="+this.starInfoSingleResponse);
		Logger.LOG(TAG,">>>>>>++++++idolFanclub =="+this.idolFanclub);
		Logger.LOG(TAG,">>>>>>++++++wXAppInstalledAndsupported =="+this.wXAppInstalledAndsupported);


		//get imageLoader instance
		imageManager = IdolApplication.getImageLoader();
		
		// getWidth and getHeight give the pixel size in the current orientation; for example, a
		// 1080x1920 portrait screen yields deviceWidth 1080 and deviceHeight 1920.
		WindowManager m = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display d = m.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		d.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = d.getWidth();
		deviceHeight = d.getHeight();
		
		Logger.LOG(TAG,">>>>>>++++++density =="+density);
		Logger.LOG(TAG,">>>>>>++++++deviceWidth =="+deviceWidth);
		Logger.LOG(TAG,">>>>>>++++++deviceHeight =="+deviceHeight);
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public ArrayList<IdolFanclub> getUserPayArrayList() {
		return userPayArrayList;
	}

	/**
	 * Replaces the backing list by reference; call notifyDataSetChanged afterwards so the count
	 * and row types are recomputed.
	 */
	public void setUserPayArrayList(ArrayList<IdolFanclub> userPayArrayList) {
		this.userPayArrayList = userPayArrayList;
	}

	

	public String getPlatform() {
		return platform;
	}

	/**
	 * Changes which channel the picker row shows as selected on its next bind; unlike a tap, this
	 * neither saves the preference nor broadcasts.
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	

	public String getPayTotal() {
		return payTotal;
	}

	public void setPayTotal(String payTotal) {
		this.payTotal = payTotal;
	}

	

	public StarInfoListItem getStarInfoSingleResponse() {
		return starInfoSingleResponse;
	}

	public void setStarInfoSingleResponse(StarInfoListItem starInfoSingleResponse) {
		this.starInfoSingleResponse = starInfoSingleResponse;
	}

	public IdolFanclub getIdolFanclub() {
		return idolFanclub;
	}

	public void setIdolFanclub(IdolFanclub idolFanclub) {
		this.idolFanclub = idolFanclub;
	}


	
	public boolean iswXAppInstalledAndsupported() {
		return wXAppInstalledAndsupported;
	}

	/**
	 * Takes effect on the next bind of the channel row. Handlers that are already attached read
	 * this field when clicked, so they see the new value at once.
	 */
	public void setwXAppInstalledAndsupported(boolean wXAppInstalledAndsupported) {
		this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;
	}

	/**
	 * A null list counts as empty, so the ListView shows no rows instead of failing.
	 */
	public int getCount() {
		if (this.userPayArrayList != null) {
			return userPayArrayList.size();
		}

		return 0;
	}

	/**
	 * Positions at or past the end yield null rather than throwing.
	 */
	public Object getItem(int position) {
		if (this.userPayArrayList == null || position >= this.userPayArrayList.size()) {
			return null;
		}

		return this.userPayArrayList.get(position);
	}

	/**
	 * The row position doubles as its id, so an id follows the position rather than the item when
	 * the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Row kind comes from the item's getItemPayType. ListView requires it to lie in 0..3 because
	 * getViewTypeCount reports 4. With a null list or an out-of-range position, BaseAdapter's
	 * default of 0 is used.
	 */
	@Override
	public int getItemViewType(int position) {
		
		if (this.userPayArrayList == null || position >= this.userPayArrayList.size()) {
			return super.getItemViewType(position);
		}
		
		IdolFanclub idolFanclub = this.userPayArrayList.get(position);
		
		return idolFanclub.getItemPayType();
	}
	
	/**
	 * Fixed at four, matching cases 0 to 3 in getView. ListView keeps a separate recycle pool for
	 * each type, so a convertView passed in came from a row of the same type and its tag can be
	 * cast to that type's holder.
	 */
	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * For the item's type, this either inflates the layout and caches its child views in a holder
	 * stored as the view's tag, or reuses the holder from a recycled convertView; the holder is
	 * then rebound. Because views are recycled, each text and visibility is set on both branches
	 * of every check; otherwise a row would keep state from its previous position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// ListView only requests positions below getCount, so the list is non-null and the index
		// is in range here.
		IdolFanclub fanclub = this.userPayArrayList.get(position);
		int itemViewType = getItemViewType(position);
		UserPayMainViewHolder payMainViewHolder = null;
		UserPayMainTitleViewHolder payMainTitleViewHolder = null;
		UserPayMainChannelViewHolder payMainChannelViewHolder = null;
		UserPayMainExplainViewHolder payMainExplainViewHolder = null;
		Logger.LOG(TAG, ">>>>>++++++++itemViewType =="+itemViewType);
		switch (itemViewType) {
		case 0:
			if (v == null) {
				LayoutInflater li = LayoutInflater.from(context);
				v = li.inflate(R.layout.idol_main_pay_fanclub_activity_item_user_pay_main, null);
				payMainViewHolder = new UserPayMainViewHolder();
				payMainViewHolder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
				payMainViewHolder.rootViewRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_rootview);
				payMainViewHolder.liveRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_live);
				payMainViewHolder.liveTitleTextView = (TextView) v.findViewById(R.id.tv_live_title);
				payMainViewHolder.priceLinearLayout = (LinearLayout) v.findViewById(R.id.ll_price);
				payMainViewHolder.nowPriceRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_now_price);
				payMainViewHolder.nowPriceTextView = (TextView) v.findViewById(R.id.tv_now_price);
				payMainViewHolder.nowPricesuffixTextView = (TextView) v.findViewById(R.id.tv_now_price_suffix);
				payMainViewHolder.originalPriceRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_original_price);
				payMainViewHolder.originalPriceprefixTextView = (TextView) v.findViewById(R.id.tv_original_price_prefix);
				payMainViewHolder.originalPriceTextView = (TextView) v.findViewById(R.id.tv_original_price);
				payMainViewHolder.originalPricesuffixTextView = (TextView) v.findViewById(R.id.tv_original_price_suffix);
				payMainViewHolder.originalPriceViewLine = v.findViewById(R.id.view_line_original_price);
				payMainViewHolder.lineBottomView = v.findViewById(R.id.view_line_bottom);
				v.setTag(payMainViewHolder);
			} else {
				payMainViewHolder = (UserPayMainViewHolder) v.getTag();
			}
			// Setting a listener makes the row root clickable, so taps on it are handled here and
			// only logged. The listener is replaced on every bind.
			payMainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

				}
			});

			// The year comes from this row's own item, so a pay year of 1 shows "1年". The else
			// branch uses INVISIBLE rather than GONE, so the title keeps its space.
			if (fanclub != null) {
				Logger.LOG(TAG, ">>>>>>++++++idolFanclub !=null>>>>>>");
				payMainViewHolder.liveTitleTextView.setText(fanclub.getPay_year()+"年");
				payMainViewHolder.liveTitleTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++idolFanclub ==null>>>>>>");
				payMainViewHolder.liveTitleTextView.setVisibility(View.INVISIBLE);
			}
			
			// This idolFanclub is the field, not the row item, so every type-0 row shows the same
			// current price; a now price of 30 shows "30". Concatenating with an empty string
			// turns the value into text.
			if (idolFanclub != null) {
				Logger.LOG(TAG, ">>>>>>++++++idolFanclub !=null>>>>>>");
				payMainViewHolder.nowPriceTextView.setText(""+idolFanclub.getNow_price());
				payMainViewHolder.nowPriceTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++idolFanclub ==null>>>>>>");
				payMainViewHolder.nowPriceTextView.setVisibility(View.INVISIBLE);
			}

			



			break;
		case 1:
			if (v == null) {
				LayoutInflater li = LayoutInflater.from(context);
				v = li.inflate(R.layout.idol_main_pay_fanclub_activity_item_user_pay_main_title, null);
				payMainTitleViewHolder = new UserPayMainTitleViewHolder();
				payMainTitleViewHolder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
				payMainTitleViewHolder.titleTextView = (TextView) v.findViewById(R.id.tv_title);
				v.setTag(payMainTitleViewHolder);
			} else {
				payMainTitleViewHolder = (UserPayMainTitleViewHolder) v.getTag();
			}
			payMainTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

				}
			});
			
			// Null, empty, and the literal word "null" in any letter case all count as no name. A
			// name of "X" gives "X的FanClub会员".
			if (starInfoSingleResponse != null && starInfoSingleResponse.getName() != null && !starInfoSingleResponse.getName().equalsIgnoreCase("") && !starInfoSingleResponse.getName().equalsIgnoreCase("null")) {
				payMainTitleViewHolder.titleTextView.setText(starInfoSingleResponse.getName()+"的FanClub会员");
				payMainTitleViewHolder.titleTextView.setVisibility(View.VISIBLE);
			} else {
				payMainTitleViewHolder.titleTextView.setVisibility(View.INVISIBLE);
			}
			
			
			
			
			
			break;
		case 2:
			if (v == null) {
				LayoutInflater li = LayoutInflater.from(context);
				v = li.inflate(R.layout.idol_main_pay_fanclub_activity_item_user_pay_channel, null);
				payMainChannelViewHolder = new UserPayMainChannelViewHolder();
				payMainChannelViewHolder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
				payMainChannelViewHolder.paychannelTextView = (TextView) v.findViewById(R.id.tv_pay_channel);
				payMainChannelViewHolder.paychannelAlipayRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_pay_channel_alipay);
				payMainChannelViewHolder.paychannelAlipayImageView = (ImageView) v.findViewById(R.id.imgv_pay_channel_alipay);
				payMainChannelViewHolder.paychannelAlipayTextView = (TextView) v.findViewById(R.id.tv_pay_channel_alipay);
				payMainChannelViewHolder.paychannelAlipayOptionRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_pay_channel_alipay_option);
				payMainChannelViewHolder.paychannelAlipayOptionOffImageView = (ImageView) v.findViewById(R.id.imgv_pay_channel_alipay_option_off);
				payMainChannelViewHolder.paychannelAlipayOptionOnImageView = (ImageView) v.findViewById(R.id.imgv_pay_channel_alipay_option_on);
				payMainChannelViewHolder.viewLineRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_view_line);
				payMainChannelViewHolder.viewLine = v.findViewById(R.id.view_line);
				payMainChannelViewHolder.viewLineLeft = v.findViewById(R.id.view_line_left);
				payMainChannelViewHolder.paychannelWeixinRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_pay_channel_weixin);
				payMainChannelViewHolder.paychannelWeixinImageView = (ImageView) v.findViewById(R.id.imgv_pay_channel_weixin);
				payMainChannelViewHolder.paychannelWeixinNotInstallImageView = (ImageView) v.findViewById(R.id.imgv_pay_channel_weixin_not_install);
				payMainChannelViewHolder.paychannelWeixinTextView = (TextView) v.findViewById(R.id.tv_pay_channel_weixin);
				payMainChannelViewHolder.paychannelWeixinNotInstallTextView = (TextView) v.findViewById(R.id.tv_pay_channel_weixin_not_install);
				payMainChannelViewHolder.paychannelWeixinOptionRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_pay_channel_weixin_option);
				payMainChannelViewHolder.paychannelWeixinOptionOffImageView = (ImageView) v.findViewById(R.id.imgv_pay_channel_weixin_option_off);
				payMainChannelViewHolder.paychannelWeixinOptionOnImageView = (ImageView) v.findViewById(R.id.imgv_pay_channel_weixin_option_on);
				v.setTag(payMainChannelViewHolder);
			} else {
				payMainChannelViewHolder = (UserPayMainChannelViewHolder) v.getTag();
			}
			payMainChannelViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

				}
			});
			
			// Copied to final locals so the anonymous click handlers below capture the views of
			// this particular bound row.
			final ImageView paychannelAlipayOptionOnImageView = payMainChannelViewHolder.paychannelAlipayOptionOnImageView;
			final ImageView paychannelAlipayOptionOffImageView = payMainChannelViewHolder.paychannelAlipayOptionOffImageView;
			final ImageView paychannelWeixinOptionOnImageView = payMainChannelViewHolder.paychannelWeixinOptionOnImageView;
			final ImageView paychannelWeixinOptionOffImageView = payMainChannelViewHolder.paychannelWeixinOptionOffImageView;
			
			
			
			// The selection is drawn from platform. "wxpay" marks WeChat, while "alipay", any
			// other value or null marks Alipay. Each branch sets the on and off images of both
			// channels, so exactly one channel appears selected.
			if (platform != null && platform.equalsIgnoreCase("alipay")) {
				Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
				paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
				paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
			} else if (platform != null && platform.equalsIgnoreCase("wxpay")){
				Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
				paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
				paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);
				paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
				paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++platform error>>>>>>");
				paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
				paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
			}
			
			// Switches WeChat between its normal and not-installed visuals. The option area is
			// hidden when WeChat is not installed, so it cannot appear selected even if platform
			// is "wxpay".
			if (wXAppInstalledAndsupported) {
				Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
				payMainChannelViewHolder.paychannelWeixinImageView.setVisibility(View.VISIBLE);
				payMainChannelViewHolder.paychannelWeixinNotInstallImageView.setVisibility(View.INVISIBLE);
				payMainChannelViewHolder.paychannelWeixinTextView.setVisibility(View.VISIBLE);
				payMainChannelViewHolder.paychannelWeixinNotInstallTextView.setVisibility(View.INVISIBLE);
				payMainChannelViewHolder.paychannelWeixinOptionRelativeLayout.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
				payMainChannelViewHolder.paychannelWeixinImageView.setVisibility(View.INVISIBLE);
				payMainChannelViewHolder.paychannelWeixinNotInstallImageView.setVisibility(View.VISIBLE);
				payMainChannelViewHolder.paychannelWeixinTextView.setVisibility(View.INVISIBLE);
				payMainChannelViewHolder.paychannelWeixinNotInstallTextView.setVisibility(View.VISIBLE);
				payMainChannelViewHolder.paychannelWeixinOptionRelativeLayout.setVisibility(View.INVISIBLE);
			}
			
			
			// Tapping Alipay updates the radio images immediately, before any redraw. The save and
			// broadcast happen only when platform is non-null and not already "alipay", so
			// repeated taps do nothing more. With a null platform, the images change but the
			// field, preference and broadcast are left as they were.
			payMainChannelViewHolder.paychannelAlipayRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++paychannelAlipayRelativeLayout onClick>>>>>>");
					paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
					paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
					
					if (platform != null && !platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
						
						Logger.LOG(TAG, ">>>>>>++++++platform =="+platform);
						
						// The field is updated first so later binds and the WeChat handler see the
						// new value. It is then stored through UservipPayParamSharedPreference and
						// announced with a broadcast whose action is "idol_fanclub_pay_platform"
						// and whose "platform" extra carries the new value.
						platform = "alipay";
						UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);
						Intent intent = new Intent();
						intent.setAction("idol_fanclub_pay_platform");
						Bundle bundle = new Bundle();
						bundle.putString("platform", platform);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
					}
					
				}
	
			});
			
			// This handler reads the installed flag at click time; when it is false, it only shows
			// the weixin_install_tip toast and changes nothing. Unlike the Alipay handler, a null
			// platform counts as a change here, so it switches to "wxpay", saves and broadcasts.
			payMainChannelViewHolder.paychannelWeixinRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++paychannelWeixinRelativeLayout onClick>>>>>>");
					if (wXAppInstalledAndsupported) {
						Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
						paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
						paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);
						paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
						paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);
						if (platform == null || !platform.equalsIgnoreCase("wxpay")) {
							Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++platform =="+platform);
							platform = "wxpay";
							UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);
							Intent intent = new Intent();
							intent.setAction("idol_fanclub_pay_platform");
							Bundle bundle = new Bundle();
							bundle.putString("platform", platform);
							intent.putExtras(bundle);
							context.sendBroadcast(intent);
						} else {
							Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
						}
					} else {
						Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
						UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
					}
					
					
				}
	
			});
			
			
			break;
		case 3:
			if (v == null) {
				LayoutInflater li = LayoutInflater.from(context);
				v = li.inflate(R.layout.idol_main_pay_fanclub_activity_item_user_pay_explain, null);
				payMainExplainViewHolder = new UserPayMainExplainViewHolder();
				payMainExplainViewHolder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
				payMainExplainViewHolder.idolPayLiveTotalTextView = (TextView) v.findViewById(R.id.tv_idol_live_pay_total);
				v.setTag(payMainExplainViewHolder);
			} else {
				payMainExplainViewHolder = (UserPayMainExplainViewHolder) v.getTag();
			}
			payMainExplainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

				}
			});
			
			// payTotal is set as given; a null value leaves the TextView empty.
			payMainExplainViewHolder.idolPayLiveTotalTextView.setText(payTotal);
			
			break;
		}

		// For a type outside 0..3 no case runs, and convertView is returned unchanged.
		return v;
	}

	/**
	 * Holder for type-0 rows; binding writes only the title and current-price views, and the other
	 * references are just kept.
	 */
	class UserPayMainViewHolder {
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout liveRelativeLayout;
		TextView liveTitleTextView;
		LinearLayout priceLinearLayout;
		RelativeLayout nowPriceRelativeLayout;
		TextView nowPriceTextView;
		TextView nowPricesuffixTextView;
		RelativeLayout originalPriceRelativeLayout;
		TextView originalPriceprefixTextView;
		TextView originalPriceTextView;
		TextView originalPricesuffixTextView;
		View originalPriceViewLine;
		View lineBottomView;

	}
	
	/**
	 * Holder for the type-1 title row.
	 */
	class UserPayMainTitleViewHolder {
		LinearLayout rootViewLinearLayout;
		TextView  titleTextView;


	}
	
	/**
	 * Holder for the type-2 channel picker. Each channel has an on image and an off image, toggled
	 * as a pair to draw a radio-style selection.
	 */
	class UserPayMainChannelViewHolder {
		LinearLayout rootViewLinearLayout;
		TextView  paychannelTextView;
		
		RelativeLayout paychannelAlipayRelativeLayout;
		ImageView paychannelAlipayImageView;
		TextView  paychannelAlipayTextView;
		RelativeLayout  paychannelAlipayOptionRelativeLayout;
		ImageView paychannelAlipayOptionOffImageView;
		ImageView paychannelAlipayOptionOnImageView;
		
		RelativeLayout viewLineRelativeLayout;
		View viewLine;
		View viewLineLeft;
		
		RelativeLayout paychannelWeixinRelativeLayout;
		ImageView paychannelWeixinImageView;
		ImageView paychannelWeixinNotInstallImageView;
		TextView  paychannelWeixinTextView;
		TextView  paychannelWeixinNotInstallTextView;
		RelativeLayout  paychannelWeixinOptionRelativeLayout;
		ImageView paychannelWeixinOptionOffImageView;
		ImageView paychannelWeixinOptionOnImageView;
		
	}
	
	/**
	 * Holder for the type-3 explanation row that shows payTotal.
	 */
	class UserPayMainExplainViewHolder {
		LinearLayout rootViewLinearLayout;

		TextView idolPayLiveTotalTextView;

	}
}
