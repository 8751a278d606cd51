/*
 * Renders a video purchase screen as a list whose rows use one of four layouts, picked by each
 * item's getItemType value: a priced video row (0), a title row (1), a payment-channel picker (2)
 * and an explanation row showing a total (3). The constructor takes the item list, the selected
 * channel string, the total text and a flag for whether the weixin channel can be used. getView
 * binds each row from these fields, so changing them through the setters only shows on the next
 * bind. The channel row's click handlers write back into the shared platform field, store the new
 * choice through UservipPayParamSharedPreference and send a broadcast carrying it.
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
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UservipPayParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * View holders are cached in each row's tag, so a recycled row is bound by reading its tag instead
 * of repeating findViewById lookups.
 */
public class MainPayVideoActivityAdapter extends BaseAdapter {
	private static final String TAG = "MainPayVideoActivityAdapter";
	
	/**
	 * Used for inflating rows, reading the display, showing toasts, writing the channel preference
	 * and sending the channel broadcast.
	 */
	private Context context;
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null. getCount
	 * and getItem allow for null, but getView does not.
	 */
	private ArrayList<StarPlanVideoDetailResponse> userPayArrayList = new ArrayList<StarPlanVideoDetailResponse>();
	/**
	 * Compared ignoring case against "alipay" and "wxpay". Any other value, null included, is
	 * drawn with the alipay option selected, yet the field keeps that value until a click handler
	 * replaces it.
	 */
	private String platform = "alipay";
	/**
	 * Shown as-is in the explanation row (type 3).
	 */
	private String payTotal;
	/**
	 * When false, the weixin option shows its not-installed icon and text, hides its selection
	 * indicator, and its click handler only shows a toast.
	 */
	private boolean wXAppInstalledAndsupported;
	private boolean busy;

	private ImageManager imageManager;
	private float density;
	private int deviceWidth;
    private int deviceHeight;

	/**
	 * Each argument is stored by reference, not copied. Later changes the caller makes to the list
	 * appear once notifyDataSetChanged is called. The display is read here once, so its values
	 * reflect the screen at construction time.
	 */
	public MainPayVideoActivityAdapter(Context context, ArrayList<StarPlanVideoDetailResponse> userPayArrayList,
									   String platform, String payTotal, boolean wXAppInstalledAndsupported) {
		super();
		this.context = context;
		this.userPayArrayList = userPayArrayList;
		this.platform = platform;
		this.payTotal = payTotal;
		this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;
		Logger.LOG(TAG, ">>>>>>++++++platform ==" + this.platform);
		Logger.LOG(TAG, ">>>>>>++++++payTotal ==" + this.payTotal);
		Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported ==" + this.wXAppInstalledAndsupported);

        imageManager = IdolApplication.getImageLoader();

        @SuppressWarnings("deprecation")
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // density comes from the filled DisplayMetrics, while width and height are read from the
        // Display itself in pixels.
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
	}

	public boolean isBusy() {
		return busy;
	}
	public void setBusy(boolean busy) {
		this.busy = busy;
	}
	public ArrayList<StarPlanVideoDetailResponse> getUserPayArrayList() {
		return userPayArrayList;
	}
	/**
	 * Swaps the backing list without calling notifyDataSetChanged, so the caller must call it to
	 * refresh the list.
	 */
	public void setUserPayArrayList(ArrayList<StarPlanVideoDetailResponse> userPayArrayList) {
		this.userPayArrayList = userPayArrayList;
	}
	public String getPlatform() {
		return platform;
	}
	/**
	 * getView reads this field when it binds the channel row, so a new value shows the next time
	 * that row is bound.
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
	public boolean iswXAppInstalledAndsupported() {
		return wXAppInstalledAndsupported;
	}
	/**
	 * Affects both the channel row's look and the weixin click handler, which reads the field each
	 * time it is clicked.
	 */
	public void setwXAppInstalledAndsupported(boolean wXAppInstalledAndsupported) {
		this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;
	}
	/**
	 * A null list counts as empty, so the ListView shows no rows instead of failing.
	 */
	@Override
	public int getCount() {
		if (userPayArrayList != null) {
			return userPayArrayList.size();
		} else {
			return 0;
		}
	}


	/**
	 * Any index at or past the end returns null. A negative index is not checked and reaches
	 * ArrayList.get.
	 */
	@Override
	public Object getItem(int position) {
		if (userPayArrayList != null && position < userPayArrayList.size()) {
			return userPayArrayList.get(position);
		} else {
			return null;
		}
	}

	/**
	 * The position doubles as the id, so ids do not stay with an item when the list is reordered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The layout type comes from the data. Per the Adapter contract it must be between 0 and
	 * getViewTypeCount() - 1, or recycling breaks. Out-of-range positions fall back to
	 * BaseAdapter's default of 0.
	 */
	@Override
	public int getItemViewType(int position) {
		if (userPayArrayList != null && position < userPayArrayList.size()) {
			return userPayArrayList.get(position).getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}

	/**
	 * Five recycling slots are reserved, but getView builds layouts only for types 0 to 3. A type
	 * 4 item takes the default branch.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;
	}


	/**
	 * The ListView passes a convertView only from the same type slot, so each case can cast the
	 * recycled view's tag to its own holder class.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// No bounds or null check here. This depends on the ListView asking only for positions
		// below getCount().
		StarPlanVideoDetailResponse starPlanVideoDetailResponse = this.userPayArrayList.get(position);
		String _id =starPlanVideoDetailResponse.get_id();
		String title = starPlanVideoDetailResponse.getTitle();
		String text = starPlanVideoDetailResponse.getText();
		String public_time = starPlanVideoDetailResponse.getPublic_time();
		String xc_time = starPlanVideoDetailResponse.getXc_time();
		int views = starPlanVideoDetailResponse.getViews();
		int comment_num = starPlanVideoDetailResponse.getComment_num();
		int danmu_num = starPlanVideoDetailResponse.getDanmu_num();
		int copyright = starPlanVideoDetailResponse.getCopyright();
		int status = starPlanVideoDetailResponse.getStatus();
		String author_name = starPlanVideoDetailResponse.getAuthor_name();
		String origin_author = starPlanVideoDetailResponse.getOrigin_author();
		String is_origin = starPlanVideoDetailResponse.getIs_origin();
		String mv_intro = starPlanVideoDetailResponse.getMv_intro();
		String star_tag = starPlanVideoDetailResponse.getStar_tag();
		String ad_button_url = starPlanVideoDetailResponse.getAd_button_url();
		String url_page = starPlanVideoDetailResponse.getUrl_page();
		String url_source = starPlanVideoDetailResponse.getUrl_source();
		String price = starPlanVideoDetailResponse.getPrice();

		Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
		Logger.LOG(TAG, ">>>>>++++++++text ==" + text);
		Logger.LOG(TAG, ">>>>>++++++++public_time ==" + public_time);
		Logger.LOG(TAG, ">>>>>++++++++xc_time ==" + xc_time);
		Logger.LOG(TAG, ">>>>>++++++++views ==" + views);
		Logger.LOG(TAG, ">>>>>++++++++comment_num ==" + comment_num);
		Logger.LOG(TAG, ">>>>>++++++++danmu_num ==" + danmu_num);
		Logger.LOG(TAG, ">>>>>++++++++copyright ==" + copyright);
		Logger.LOG(TAG, ">>>>>++++++++status ==" + status);
		Logger.LOG(TAG, ">>>>>++++++++author_name ==" + author_name);
		Logger.LOG(TAG, ">>>>>++++++++origin_author ==" + origin_author);
		Logger.LOG(TAG, ">>>>>++++++++is_origin ==" + is_origin);
		Logger.LOG(TAG, ">>>>>++++++++mv_intro ==" + mv_intro);
		Logger.LOG(TAG, ">>>>>++++++++star_tag ==" + star_tag);
		Logger.LOG(TAG, ">>>>>++++++++ad_button_url ==" + ad_button_url);
		Logger.LOG(TAG, ">>>>>++++++++url_page ==" + url_page);
		Logger.LOG(TAG, ">>>>>++++++++url_source ==" + url_source);
		Logger.LOG(TAG, ">>>>>++++++++price ==" + price);

		// This value chooses both the layout and the holder class, and it has to match the value
		// getItemViewType reported when the row was recycled.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
		UserPayMainViewHolder userPayMainViewHolder = null;
		UserPayMainTitleViewHolder userPayMainTitleViewHolder = null;
		UserPayMainChannelViewHolder userPayMainChannelViewHolder = null;
		UserPayMainExplainViewHolder userPayMainExplainViewHolder = null;
		switch(itemViewType) {
		// Type 0 sets only the price and the title or text. The other price and time views keep
		// what the layout defines.
		case 0:
			// video item with price
			if (convertView == null) {
				// With a null parent, the layout's root LayoutParams are not applied; the ListView
				// assigns its own.
				view = LayoutInflater.from(this.context).inflate(R.layout.idol_main_pay_video_activity_item_user_pay_main, null);
				userPayMainViewHolder = new UserPayMainViewHolder();
				userPayMainViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
				userPayMainViewHolder.rootViewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);

				userPayMainViewHolder.videoRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video);
				userPayMainViewHolder.videoTitleTextView = (TextView)view.findViewById(R.id.tv_video_title);
				userPayMainViewHolder.videoTimeTextView = (TextView)view.findViewById(R.id.tv_video_time);

				userPayMainViewHolder.priceLinearLayout = (LinearLayout)view.findViewById(R.id.ll_price);

				userPayMainViewHolder.nowPriceRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_now_price);
				userPayMainViewHolder.nowPriceTextView = (TextView)view.findViewById(R.id.tv_now_price);
				userPayMainViewHolder.nowPricesuffixTextView = (TextView)view.findViewById(R.id.tv_now_price_suffix);

				userPayMainViewHolder.originalPriceRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_original_price);
				userPayMainViewHolder.originalPriceprefixTextView = (TextView)view.findViewById(R.id.tv_original_price_prefix);
				userPayMainViewHolder.originalPriceTextView = (TextView)view.findViewById(R.id.tv_original_price);
				userPayMainViewHolder.originalPricesuffixTextView = (TextView)view.findViewById(R.id.tv_original_price_suffix);
				userPayMainViewHolder.originalPriceViewLine = view.findViewById(R.id.view_line_original_price);

				userPayMainViewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);

				// The holder is stored in the view's tag so the else branch can get it back when
				// the view is recycled.
				view.setTag(userPayMainViewHolder);
			} else {
				view = convertView;
				userPayMainViewHolder = (UserPayMainViewHolder)view.getTag();
			}

			// A new listener is attached on every bind. It only logs, but setOnClickListener also
			// makes the view clickable, so taps on it are handled here.
			userPayMainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});

			// Concatenating with an empty string turns a null price into the text "null".
			userPayMainViewHolder.nowPriceTextView.setText(price + "");
			// A value counts only if it is non-null, non-empty and not the word "null" in any
			// case. For example, title "NULL" with text "Clip" shows "Clip".
			if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
				userPayMainViewHolder.videoTitleTextView.setText(title);
				userPayMainViewHolder.videoTitleTextView.setVisibility(View.VISIBLE);
			} else if (text != null && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) {
				Logger.LOG(TAG, ">>>>>>++++++text != null>>>>>>");
				userPayMainViewHolder.videoTitleTextView.setText(text);
				userPayMainViewHolder.videoTitleTextView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE keeps the title's space in the layout, so rows stay the same height
				// whether or not a title shows.
				userPayMainViewHolder.videoTitleTextView.setVisibility(View.INVISIBLE);
			}
			break;
		// The title row only gets a logging click listener. Its text view keeps whatever the
		// layout sets.
		case 1:
			// title item
			if (convertView == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.idol_main_pay_video_activity_item_user_pay_main_title, null);
				userPayMainTitleViewHolder = new UserPayMainTitleViewHolder();
				userPayMainTitleViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
				userPayMainTitleViewHolder.videoTimeTitleTextView = (TextView)view.findViewById(R.id.tv_video_time_title);
				view.setTag(userPayMainTitleViewHolder);
			} else {
				view = convertView;
				userPayMainTitleViewHolder = (UserPayMainTitleViewHolder)view.getTag();
			}

			userPayMainTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			break;
		// The channel row shows which channel is selected, switches it on tap, and reflects
		// whether the weixin option is available.
		case 2:
			// pay channel item
			if (convertView == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.idol_main_pay_video_activity_item_user_pay_channel, null);

				userPayMainChannelViewHolder = new UserPayMainChannelViewHolder();
				userPayMainChannelViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
				userPayMainChannelViewHolder.paychannelTextView = (TextView)view.findViewById(R.id.tv_pay_channel);

				userPayMainChannelViewHolder.paychannelAlipayRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_pay_channel_alipay);
				userPayMainChannelViewHolder.paychannelAlipayImageView = (ImageView)view.findViewById(R.id.imgv_pay_channel_alipay);
				userPayMainChannelViewHolder.paychannelAlipayTextView = (TextView)view.findViewById(R.id.tv_pay_channel_alipay);

				userPayMainChannelViewHolder.paychannelAlipayOptionRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_pay_channel_alipay_option);
				userPayMainChannelViewHolder.paychannelAlipayOptionOffImageView = (ImageView)view.findViewById(R.id.imgv_pay_channel_alipay_option_off);
				userPayMainChannelViewHolder.paychannelAlipayOptionOnImageView = (ImageView)view.findViewById(R.id.imgv_pay_channel_alipay_option_on);
				userPayMainChannelViewHolder.viewLineRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_view_line);
				userPayMainChannelViewHolder.viewLine = view.findViewById(R.id.view_line);
				userPayMainChannelViewHolder.viewLineLeft = view.findViewById(R.id.view_line_left);
				userPayMainChannelViewHolder.paychannelWeixinRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_pay_channel_weixin);
				userPayMainChannelViewHolder.paychannelWeixinImageView = (ImageView)view.findViewById(R.id.imgv_pay_channel_weixin);
				userPayMainChannelViewHolder.paychannelWeixinNotInstallImageView = (ImageView)view.findViewById(R.id.imgv_pay_channel_weixin_not_install);
				userPayMainChannelViewHolder.paychannelWeixinTextView = (TextView)view.findViewById(R.id.tv_pay_channel_weixin);
				userPayMainChannelViewHolder.paychannelWeixinNotInstallTextView = (TextView)view.findViewById(R.id.tv_pay_channel_weixin_not_install);

				userPayMainChannelViewHolder.paychannelWeixinOptionRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_pay_channel_weixin_option);
				userPayMainChannelViewHolder.paychannelWeixinOptionOffImageView = (ImageView)view.findViewById(R.id.imgv_pay_channel_weixin_option_off);
				userPayMainChannelViewHolder.paychannelWeixinOptionOnImageView = (ImageView)view.findViewById(R.id.imgv_pay_channel_weixin_option_on);

				view.setTag(userPayMainChannelViewHolder);
			} else {
				view = convertView;
				userPayMainChannelViewHolder = (UserPayMainChannelViewHolder)view.getTag();
			}

			userPayMainChannelViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});

			// Copied into final locals so each anonymous listener toggles the indicators of the
			// row it was bound to, even after the holder is reused.
			final ImageView paychannelAlipayOptionOnImageView = userPayMainChannelViewHolder.paychannelAlipayOptionOnImageView;
			final ImageView paychannelAlipayOptionOffImageView = userPayMainChannelViewHolder.paychannelAlipayOptionOffImageView;

			final ImageView paychannelWeixinOptionOnImageView = userPayMainChannelViewHolder.paychannelWeixinOptionOnImageView;
			final ImageView paychannelWeixinOptionOffImageView = userPayMainChannelViewHolder.paychannelWeixinOptionOffImageView;

			// Exactly one of each on/off pair is VISIBLE, so the two pairs always show one
			// selected channel.
			if (platform != null && platform.equalsIgnoreCase("alipay")) {
				Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
				paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
				paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
			} else if (platform != null && platform.equalsIgnoreCase("wxpay")) {
				Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
				paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
				paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);
				paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
				paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);
			} else {
				//默认支付宝
				Logger.LOG(TAG, ">>>>>>++++++platform error>>>>>>");
				paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
				paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
				paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
			}

			// This is tied to the flag as of this bind. The click handler below rechecks the field
			// when the tap happens.
			if (wXAppInstalledAndsupported) {
				Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
				userPayMainChannelViewHolder.paychannelWeixinImageView.setVisibility(View.VISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinNotInstallImageView.setVisibility(View.INVISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinTextView.setVisibility(View.VISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinNotInstallTextView.setVisibility(View.INVISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinOptionRelativeLayout.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
				userPayMainChannelViewHolder.paychannelWeixinImageView.setVisibility(View.INVISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinNotInstallImageView.setVisibility(View.VISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinTextView.setVisibility(View.INVISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinNotInstallTextView.setVisibility(View.VISIBLE);
				userPayMainChannelViewHolder.paychannelWeixinOptionRelativeLayout.setVisibility(View.INVISIBLE);
			}

			//支付宝点击事件
			userPayMainChannelViewHolder.paychannelAlipayRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The indicators switch to alipay before the check below, so they change even
					// when the stored value does not.
					Logger.LOG(TAG, ">>>>>>++++++paychannelAlipayRelativeLayout onClick>>>>>>");
					paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
					paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
					paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);

					// A null platform fails this test. The indicators then show alipay, but the
					// field stays null and nothing is saved or broadcast. Tapping the option that
					// is already selected only logs.
					if (platform != null && !platform.equalsIgnoreCase("alipay")) {
						Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
						//使用支付宝支付
						platform = "alipay";
						// The preference is written before the broadcast is sent.
						UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);

						// Receivers are told of the change through the "idol_video_pay_platform"
						// action, with the new value in the "platform" extra.
						Intent payPlatformintent = new Intent();
						payPlatformintent.setAction("idol_video_pay_platform");
						Bundle payPlatformBundle = new Bundle();
						payPlatformBundle.putString("platform", platform);
						payPlatformintent.putExtras(payPlatformBundle);
						context.sendBroadcast(payPlatformintent);
					} else {
						Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
					}
				}
			});

			//微信点击事件
			userPayMainChannelViewHolder.paychannelWeixinRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++paychannelWeixinRelativeLayout onClick>>>>>>");
					// When the flag is false, the indicators and the platform stay as they were
					// and only the install tip toast is shown.
					if (wXAppInstalledAndsupported) {
						Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
						paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
						paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);
						paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
						paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);

						// Unlike the alipay handler, a null platform counts as a change here, so
						// it gets set to "wxpay", saved and broadcast.
						if (platform == null || !platform.equalsIgnoreCase("wxpay")) {
							Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
							Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
							//使用微信支付
							platform = "wxpay";
							UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);

							Intent payPlatformintent = new Intent();
							payPlatformintent.setAction("idol_video_pay_platform");
							Bundle payPlatformBundle = new Bundle();
							payPlatformBundle.putString("platform", platform);
							payPlatformintent.putExtras(payPlatformBundle);
							context.sendBroadcast(payPlatformintent);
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
		// The explanation row shows the payTotal text supplied to the adapter.
		case 3:
			// pay explanation item
			if (convertView == null) {
				view = LayoutInflater.from(this.context).inflate(R.layout.idol_main_pay_video_activity_item_user_pay_explain, null);
				userPayMainExplainViewHolder = new UserPayMainExplainViewHolder();
				userPayMainExplainViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
				userPayMainExplainViewHolder.idolPayVideoTotalTextView = (TextView)view.findViewById(R.id.tv_idol_video_pay_total);
				view.setTag(userPayMainExplainViewHolder);
			} else {
				view = convertView;
				userPayMainExplainViewHolder = (UserPayMainExplainViewHolder)view.getTag();
			}

			userPayMainExplainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});
			// TextView.setText shows an empty string for a null payTotal.
			userPayMainExplainViewHolder.idolPayVideoTotalTextView.setText(payTotal);

			break;
		// For any type without a layout, the recycled view is returned unchanged, which is null
		// when the ListView has none to offer.
		default:
			view = convertView;
			break;

		}

		return view;
	}



	/**
	 * Holds the type 0 row's views. Binding uses only the root, the title and the current price.
	 * The rest are looked up and kept as they are.
	 */
	class UserPayMainViewHolder {

		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewRelativeLayout;

		RelativeLayout videoRelativeLayout;
		TextView videoTitleTextView;
		TextView videoTimeTextView;

		LinearLayout priceLinearLayout;

		RelativeLayout nowPriceRelativeLayout;
		TextView nowPriceTextView;
		TextView nowPricesuffixTextView;

		RelativeLayout originalPriceRelativeLayout;
		TextView originalPriceprefixTextView;
		TextView originalPriceTextView;
		TextView originalPricesuffixTextView;

		View originalPriceViewLine;//原始价格中间横线
		View lineBottomView;
	}
	
	/**
	 * Holds the title row's views. Binding uses only the root, to attach its listener.
	 */
	class UserPayMainTitleViewHolder {
		
		LinearLayout rootViewLinearLayout;
		TextView videoTimeTitleTextView;
		
	}
	
	/**
	 * Holds the channel row's views. The on/off image pairs act as selection indicators, while the
	 * weixin icon and text swap with their not-installed versions depending on availability.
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
		TextView paychannelWeixinTextView;

		ImageView paychannelWeixinNotInstallImageView;
		TextView paychannelWeixinNotInstallTextView;
		
		RelativeLayout paychannelWeixinOptionRelativeLayout;
		ImageView paychannelWeixinOptionOffImageView;
		ImageView paychannelWeixinOptionOnImageView;
	}
	
	/**
	 * Holds the explanation row's views. The total text is replaced on every bind, so a recycled
	 * row never shows an older total.
	 */
	class UserPayMainExplainViewHolder {
		LinearLayout rootViewLinearLayout;
		TextView idolPayVideoTotalTextView;
	}


}
