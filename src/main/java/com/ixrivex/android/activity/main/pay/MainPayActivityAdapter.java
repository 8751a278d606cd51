/*
 * Drives a list for choosing a month count, its price and a payment channel, built as a
 * BaseAdapter with five row kinds picked by each UserPay's item type: fixed month packages, a
 * title, a custom month stepper, a channel picker and an explain/total footer. The current choice
 * lives in adapter fields that the constructor seeds and the row click handlers change: the
 * custom-row flag, the fixed month count, the custom month count, both custom totals, the channel
 * and the payable total. Each handler that changes a choice writes the new value through
 * UservipPayParamSharedPreference and sends a broadcast carrying it. Most handlers then call
 * notifyDataSetChanged, so getView redraws every visible row from those fields. Rows are recycled
 * per view type through holder objects kept in each row's tag.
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
import com.ixrivex.android.activity.main.vip.IdolVipAgreement;
import com.ixrivex.android.apis.bean.UserPay;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UservipPayParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * The selection is plain mutable state read by getView on every bind. The public setters below
 * only store values and never refresh the list, so code that changes state from outside the
 * adapter must call notifyDataSetChanged itself before the rows show the change.
 */
public class MainPayActivityAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, reach the shared preference store, send broadcasts, show the channel
	 * toast and start the agreement screen. It must be non-null for any of those paths to work.
	 */
	private Context context;
	private static final String TAG = "MainPayActivityAdapter";

	/**
	 * Original and current totals for the custom row, kept as text and shown directly in that row.
	 * The stepper handlers recompute both as unit price times pay_month_custom; until the first
	 * tap they hold whatever the constructor was given.
	 */
	private String payMonthcustomTotaloriginal;
	private String payMonthcustomTotalNow;
	/**
	 * Amount shown in the footer row. A fixed row click sets it to that row's now_price, and a
	 * custom row click or stepper tap sets it to payMonthcustomTotalNow, so it always follows the
	 * last choice made in this adapter.
	 */
	private String payTotal;
	/**
	 * Channel key. getView compares it, ignoring case, against "alipay" and "wxpay"; any other
	 * value, null included, is drawn as if "alipay" were chosen. The constructor overwrites this
	 * default.
	 */
	private String platform = "alipay";
	/**
	 * 1 means the custom row is the chosen option, 0 means a fixed row is. The code only ever
	 * tests for 1, so any other value is treated as off.
	 */
	private int payMonthcustomOn = 0;
	/**
	 * Month count of the chosen fixed package. While the custom flag is off, the fixed row whose
	 * own month count equals this value shows the selected indicator. The default is replaced by
	 * the constructor argument.
	 */
	private int pay_month = 3;
	/**
	 * Custom month count shown in the stepper row. The add and minus handlers keep it within 1 to
	 * 99, but the constructor and setter store any value unchecked.
	 */
	private int pay_month_custom = 1;


	//serverdata
	private ArrayList<UserPay> userPayArrayList = new ArrayList<UserPay>();
	/**
	 * Decides whether the wxpay channel can be chosen; when false that row shows its not-installed
	 * views and a tap only shows a toast.
	 */
	private boolean wXAppInstalledAndsupported;
	private float density;
	private int deviceWidth;
	private int deviceHeight;

	
	//运行状态
	private boolean busy;

	private ImageManager imageManager;

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

    public ArrayList<UserPay> getUserPayArrayList() {
        return userPayArrayList;
    }

    /**
     * Replaces the list reference only; the ListView keeps showing the old rows until
     * notifyDataSetChanged is called.
     */
    public void setUserPayArrayList(ArrayList<UserPay> userPayArrayList) {
        this.userPayArrayList = userPayArrayList;
    }

    public int getPayMonthcustomOn() {
        return payMonthcustomOn;
    }

    /**
     * Expects 0 or 1 as described on the field; no refresh happens here.
     */
    public void setPayMonthcustomOn(int payMonthcustomOn) {
        this.payMonthcustomOn = payMonthcustomOn;
    }

    public int getPay_month() {
        return pay_month;
    }

    public void setPay_month(int pay_month) {
        this.pay_month = pay_month;
    }

    public int getPay_month_custom() {
        return pay_month_custom;
    }

    /**
     * Stores any count without the 1 to 99 bound the stepper keeps.
     */
    public void setPay_month_custom(int pay_month_custom) {
        this.pay_month_custom = pay_month_custom;
    }

    public String getPayMonthcustomTotaloriginal() {
        return payMonthcustomTotaloriginal;
    }

    public void setPayMonthcustomTotaloriginal(String payMonthcustomTotaloriginal) {
        this.payMonthcustomTotaloriginal = payMonthcustomTotaloriginal;
    }

    public String getPayMonthcustomTotalNow() {
        return payMonthcustomTotalNow;
    }

    public void setPayMonthcustomTotalNow(String payMonthcustomTotalNow) {
        this.payMonthcustomTotalNow = payMonthcustomTotalNow;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Stores the key as given; only "alipay" and "wxpay", ignoring case, change which channel
     * indicator is drawn.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPayTotal() {
        return payTotal;
    }

    /**
     * Shown in the footer on its next redraw; call notifyDataSetChanged to make that happen.
     */
    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public boolean iswXAppInstalledAndsupported() {
        return wXAppInstalledAndsupported;
    }

    /**
     * Read both when the channel row is drawn and when its wxpay entry is tapped, so changing it
     * needs a redraw to update the visible icons.
     */
    public void setwXAppInstalledAndsupported(boolean wXAppInstalledAndsupported) {
        this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;
    }

    /**
     * Takes the whole starting selection at once and stores every value unchecked. A null list is
     * tolerated because getCount then reports 0 rows and getView is never asked for one.
     */
    public MainPayActivityAdapter(Context context, ArrayList<UserPay> userPayArrayList, int payMonthcustomOn, int pay_month, int pay_month_custom, String payMonthcustomTotaloriginal, String payMonthcustomTotalNow, String platform, String payTotal, boolean wXAppInstalledAndsupported) {
		super();
        this.context = context;
        this.userPayArrayList = userPayArrayList;
        this.payMonthcustomOn = payMonthcustomOn;
        this.pay_month = pay_month;
        this.pay_month_custom = pay_month_custom;
        this.payMonthcustomTotaloriginal = payMonthcustomTotaloriginal;
        this.payMonthcustomTotalNow = payMonthcustomTotalNow;
        this.platform = platform;
        this.payTotal = payTotal;
        this.wXAppInstalledAndsupported =wXAppInstalledAndsupported;

        // Logs each incoming value so the starting selection can be traced.
        Logger.LOG(TAG, ">>>>>>++++++payMonthcustomOn ==" + payMonthcustomOn);
        Logger.LOG(TAG, ">>>>>>++++++pay_month ==" + pay_month);
        Logger.LOG(TAG, ">>>>>>++++++pay_month_custom ==" + pay_month_custom);
        Logger.LOG(TAG, ">>>>>>++++++payMonthcustomTotaloriginal ==" + payMonthcustomTotaloriginal);
        Logger.LOG(TAG, ">>>>>>++++++payMonthcustomTotalNow ==" + payMonthcustomTotalNow);
        Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);
        Logger.LOG(TAG, ">>>>>>++++++payTotal ==" + payTotal);
        Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported ==" + wXAppInstalledAndsupported);




		imageManager = IdolApplication.getImageLoader();

		// 得到屏幕的大小参数
		Display display = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);
	}

	@Override
	public int getCount() {
		// A null list gives an empty list view rather than an exception.
		if (userPayArrayList != null) {
			return userPayArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or a position past the end instead of throwing.
		if (userPayArrayList != null && position < userPayArrayList.size()) {
			return userPayArrayList.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever rows are inserted or removed ahead
		// of it.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The row kind comes from the data item. ListView requires each type to lie between 0 and
		// getViewTypeCount minus 1, so every item must carry 0 to 4. A position outside the list
		// falls back to BaseAdapter's default type 0.
		if (userPayArrayList != null && position < userPayArrayList.size()) {
			UserPay userpay = userPayArrayList.get(position);
			return userpay.getItemType();
		} else {
			return super.getItemViewType(position);
		}
	}
	
	@Override
	public int getViewTypeCount() {
		// One type for each case 0 to 4 in getView's switch; a new row kind needs both a new case
		// and a higher count here, or recycled views of the new kind would be mixed with others.
		return 5;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // Indexes without a null or range check, relying on the ListView only asking for positions
        // below getCount.
        final UserPay userpay = userPayArrayList.get(position);
        // These locals shadow the fields of the same name. Inside getView and its listeners a bare
        // pay_month or pay_month_custom means this row's own value, while
        // MainPayActivityAdapter.this.pay_month and MainPayActivityAdapter.this.pay_month_custom
        // mean the adapter-wide selection.
        final int pay_month_custom = userpay.getPay_month_custom();
        final  int pay_month = userpay.getPay_month();
        // Unit prices arrive as text; the stepper handlers parse them only after rejecting null,
        // empty and the literal word "null".
        final String original_unit_price = userpay.getOriginal_unit_price();
        final String now_unit_price = userpay.getNow_unit_price();
        // Totals for a fixed package row, shown as they are and, for now_price, copied into
        // payTotal when the row is clicked.
        final String original_price = userpay.getOriginal_price();
        final String now_price = userpay.getNow_price();

        Logger.LOG(TAG, ">>>>>++++++++pay_month_custom ==" + pay_month_custom);
        Logger.LOG(TAG, ">>>>>++++++++pay_month ==" + pay_month);
        Logger.LOG(TAG, ">>>>>++++++++original_unit_price ==" + original_unit_price);
        Logger.LOG(TAG, ">>>>>++++++++now_unit_price ==" + now_unit_price);
        Logger.LOG(TAG, ">>>>>++++++++original_price ==" + original_price);
        Logger.LOG(TAG, ">>>>>++++++++now_price ==" + now_price);

		// Recomputed here rather than passed in; the same value let the ListView pick a
		// convertView of matching type.
		int itemViewType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
		// Only the holder for the chosen case is assigned; the others stay unassigned, which the
		// compiler allows because each is read only inside its own case. They are final so the
		// anonymous listeners may capture them.
		final UserPayMainViewHolder userPayMainVH;
		final UserPayMainTitleViewHolder userPayMainTitleVH;
		final UserPayMainUnitViewHolder userPayMainUnitVH;
		final UserPayMainChannelViewHolder userPayMainChannelVH;
		final UserPayMainExplainViewHolder userPayMainExplainVH;

		// For a type outside 0 to 4 the default case returns convertView as passed in, which is
		// null for a row being created.
		switch (itemViewType) {
		case 0://fixed month package
		    // Inflates and looks up the child views once per new row; a recycled row reuses the
		    // holder stored in its tag, which has this case's holder type because ListView only
		    // recycles views of the same item type.
		    if (convertView == null) {
                // Inflated without a parent, so the row's own layout parameters from the XML root
                // are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.idol_main_pay_activity_item_user_pay_main, null);
                userPayMainVH = new UserPayMainViewHolder();

                userPayMainVH.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                userPayMainVH.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                userPayMainVH.vipTimeRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_vip_time);
                userPayMainVH.vipTimeTextView = (TextView) convertView.findViewById(R.id.tv_vip_time);
                userPayMainVH.vipTimesuffixTextView = (TextView) convertView.findViewById(R.id.tv_vip_time_suffix);
                userPayMainVH.priceLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
                userPayMainVH.nowPriceRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_now_price);
                userPayMainVH.nowPriceTextView = (TextView) convertView.findViewById(R.id.tv_now_price);
                userPayMainVH.nowPricesuffixTextView = (TextView) convertView.findViewById(R.id.tv_now_price_suffix);
                userPayMainVH.originalPriceRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_original_price);
                userPayMainVH.originalPriceprefixTextView = (TextView) convertView.findViewById(R.id.tv_original_price_prefix);
                userPayMainVH.originalPriceTextView = (TextView) convertView.findViewById(R.id.tv_original_price);
                userPayMainVH.originalPricesuffixTextView = (TextView) convertView.findViewById(R.id.tv_original_price_suffix);
                userPayMainVH.originalPriceViewLine = convertView.findViewById(R.id.view_line_original_price);
                userPayMainVH.priceOptionRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_price_option);
                userPayMainVH.priceOptionoffImageView = (ImageView) convertView.findViewById(R.id.imgv_option_off);
                userPayMainVH.priceOptiononImageView = (ImageView) convertView.findViewById(R.id.imgv_option_on);
                userPayMainVH.lineBottomView = convertView.findViewById(R.id.view_line_bottom);

                // The tag is how the else branch below finds the holder again when this view is
                // recycled.
                convertView.setTag(userPayMainVH);
            }
            else {
                userPayMainVH = (UserPayMainViewHolder) convertView.getTag();
            }

            // Re-attached on every bind so the listener captures this row's own pay_month and
            // now_price; a recycled view may have shown a different package before, and its old
            // listener would select that one.
            userPayMainVH.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");

                   // Switches to a fixed package in this order: custom flag off, chosen month
                   // count, payable total, each saved to preferences, then a redraw and a
                   // broadcast.
                   payMonthcustomOn = 0;
                    UservipPayParamSharedPreference.getInstance().setUservipPaycustomOn(context, payMonthcustomOn);

                    // Copies this row's month count into the adapter field. For example, clicking
                    // the 6-month row while the field holds 3 sets it to 6, so on the redraw the
                    // 6-month row shows the selected indicator and the 3-month row the plain one.
                    MainPayActivityAdapter.this.pay_month = pay_month;
                    UservipPayParamSharedPreference.getInstance().setUservipPayMonth(context, MainPayActivityAdapter.this.pay_month);//最後選擇

                    // The footer total becomes this package's now_price exactly as received, with
                    // no reformatting.
                    payTotal = now_price;
                    UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, now_price);//最後選擇

                    // Redraws all visible rows from the new fields: fixed rows recompute their
                    // indicators, the custom row turns its indicator off and the footer shows the
                    // new total.
                    MainPayActivityAdapter.this.notifyDataSetChanged();

                    // Announces the new month count with action "idol_vip_pay_month" and an int
                    // extra "pay_month" to any receiver registered for that action.
                    Intent intent = new Intent();
                    intent.setAction("idol_vip_pay_month");
                    Bundle bundle = new Bundle();
                    bundle.putInt("pay_month", MainPayActivityAdapter.this.pay_month);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            });

            userPayMainVH.nowPriceTextView.setText(now_price);
            userPayMainVH.originalPriceTextView.setText(original_price);
            // The empty-string prefix makes this a CharSequence; passing the bare int would call
            // setText(int), which looks the number up as a string resource ID.
            userPayMainVH.vipTimeTextView.setText("" + pay_month);

            ImageView priceOptiononImageView = userPayMainVH.priceOptiononImageView;
            ImageView priceOptionoffImageView  = userPayMainVH.priceOptionoffImageView;
            // When the custom row is chosen, every fixed row shows unselected. Otherwise only the
            // row whose month count equals the adapter's pay_month is selected; with the field at
            // 3 and rows for 1, 3 and 6 months, only the 3-month row shows the selected image.
            if(MainPayActivityAdapter.this.payMonthcustomOn == 1){//自定义开了
                Logger.LOG(TAG, ">>>>>>++++++payMonthcustomOn == GetVipPayRequest.PAY_MONTH_CUSTOM_ON>>>>>>");
                priceOptiononImageView.setVisibility(View.INVISIBLE);
                priceOptionoffImageView.setVisibility(View.VISIBLE);
            }
            else{//自定义关了
                Logger.LOG(TAG, ">>>>>>++++++payMonthcustomOn == GetVipPayRequest.PAY_MONTH_CUSTOM_OFF>>>>>>");
                if(pay_month == MainPayActivityAdapter.this.pay_month){
                    priceOptiononImageView.setVisibility(View.VISIBLE);
                    priceOptionoffImageView.setVisibility(View.INVISIBLE);
                }
                else{//没选中
                    priceOptiononImageView.setVisibility(View.INVISIBLE);
                    priceOptionoffImageView.setVisibility(View.VISIBLE);
                }
            }

			break;
		case 1://title
			// The title row has no data bound to it; its only listener just logs the click.
			if (convertView == null) {
			    convertView = LayoutInflater.from(context).inflate(R.layout.idol_main_pay_activity_item_user_pay_main_title, null);
                userPayMainTitleVH = new UserPayMainTitleViewHolder();

                userPayMainTitleVH.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                userPayMainTitleVH.vipTimeTitleTextView = (TextView) convertView.findViewById(R.id.tv_vip_time_title);

			    convertView.setTag(userPayMainTitleVH);
			}
			else {
			    userPayMainTitleVH = (UserPayMainTitleViewHolder) convertView.getTag();
            }

			// Consumes taps on the title row so they do nothing besides logging.
			userPayMainTitleVH.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});			
			break;
		case 2://custom month count
		    // The custom month row shows the adapter-wide count and totals rather than the
		    // UserPay's own fields, and offers add and minus steppers that recompute the totals
		    // from this row's unit prices.
		    if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.idol_main_pay_activity_item_user_pay_unit, null);
                userPayMainUnitVH = new UserPayMainUnitViewHolder();

                userPayMainUnitVH.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                userPayMainUnitVH.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                userPayMainUnitVH.vipTimeLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_vip_time);
                userPayMainUnitVH.vipTimePayunitMinusRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_pay_unit_minus);
                userPayMainUnitVH.vipTimePayunitMinusMinImageView = (ImageView) convertView.findViewById(R.id.imgv_pay_unit_minus_min);
                userPayMainUnitVH.vipTimePayunitMinusImageView = (ImageView) convertView.findViewById(R.id.imgv_pay_unit_minus);
                userPayMainUnitVH.vipTimeTextView = (TextView) convertView.findViewById(R.id.tv_vip_time);
                userPayMainUnitVH.payUnitAddRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_pay_unit_add);
                userPayMainUnitVH.vipTimePayunitAddMaxImageView = (ImageView) convertView.findViewById(R.id.imgv_pay_unit_add_max);
                userPayMainUnitVH.vipTimePayunitAddImageView = (ImageView) convertView.findViewById(R.id.imgv_pay_unit_add);
                userPayMainUnitVH.priceLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
                userPayMainUnitVH.nowPriceRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_now_price);
                userPayMainUnitVH.nowPriceTextView = (TextView) convertView.findViewById(R.id.tv_now_price);
                userPayMainUnitVH.nowPricesuffixTextView = (TextView) convertView.findViewById(R.id.tv_now_price_suffix);
                userPayMainUnitVH.originalPriceRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_original_price);
                userPayMainUnitVH.originalPriceprefixTextView = (TextView) convertView.findViewById(R.id.tv_original_price_prefix);
                userPayMainUnitVH.originalPriceTextView = (TextView) convertView.findViewById(R.id.tv_original_price);
                userPayMainUnitVH.originalPricesuffixTextView = (TextView) convertView.findViewById(R.id.tv_original_price_suffix);
                userPayMainUnitVH.originalPriceViewLine = convertView.findViewById(R.id.view_line_original_price);
                userPayMainUnitVH.priceOptionRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_price_option);
                userPayMainUnitVH.priceOptionoffImageView = (ImageView) convertView.findViewById(R.id.imgv_option_off);
                userPayMainUnitVH.priceOptiononImageView = (ImageView) convertView.findViewById(R.id.imgv_option_on);
                userPayMainUnitVH.lineBottomView = convertView.findViewById(R.id.view_line_bottom);

                convertView.setTag(userPayMainUnitVH);

            }
            else{
                userPayMainUnitVH = (UserPayMainUnitViewHolder) convertView.getTag();
            }

			// Tapping the row body selects the custom option without changing the count: flag to
			// 1, payable total to the current custom total, both saved, then a redraw and a
			// broadcast of action "idol_vip_pay_month_custom" with the current count as the int
			// extra "pay_month_custom". The totals are not recomputed here.
			userPayMainUnitVH.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");


                    payMonthcustomOn = 1;
                    UservipPayParamSharedPreference.getInstance().setUservipPaycustomOn(context, payMonthcustomOn);

                    payTotal = payMonthcustomTotalNow;
                    UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, payMonthcustomTotalNow);

                    MainPayActivityAdapter.this.notifyDataSetChanged();

                    Intent intent = new Intent();
                    intent.setAction("idol_vip_pay_month_custom");
                    Bundle bundle = new Bundle();
                    bundle.putInt("pay_month_custom", MainPayActivityAdapter.this.pay_month_custom);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
				}
			});	

			// Captured so the stepper handlers can update this row's texts and images at once,
			// before the redraw that notifyDataSetChanged schedules.
			final TextView vipTimeTextView = userPayMainUnitVH.vipTimeTextView;
            final TextView nowPriceTextView = userPayMainUnitVH.nowPriceTextView;
            final TextView originalPriceTextView = userPayMainUnitVH.originalPriceTextView;
            final ImageView vipTimePayunitAddImageView = userPayMainUnitVH.vipTimePayunitAddImageView;
            final ImageView vipTimePayunitAddMaxImageView = userPayMainUnitVH.vipTimePayunitAddMaxImageView;
            final ImageView vipTimePayunitMinusImageView = userPayMainUnitVH.vipTimePayunitMinusImageView;
            final ImageView vipTimePayunitMinusMinImageView = userPayMainUnitVH.vipTimePayunitMinusMinImageView;

            final  ImageView priceOptiononImageView1 = userPayMainUnitVH.priceOptiononImageView;
            final  ImageView priceOptionoffImageView1  = userPayMainUnitVH.priceOptionoffImageView;
            // The mirror of the fixed rows' rule: selected exactly when the custom flag is 1.
            if(MainPayActivityAdapter.this.payMonthcustomOn == 1){//自定义开了
                priceOptiononImageView1.setVisibility(View.VISIBLE);
                priceOptionoffImageView1.setVisibility(View.INVISIBLE);
            }
            else {//自定义关了
                priceOptiononImageView1.setVisibility(View.INVISIBLE);
                priceOptionoffImageView1.setVisibility(View.VISIBLE);
            }

            // The empty-string concatenation turns a null total into the text "null"; until a
            // stepper tap recomputes them, these are the values the constructor received.
            userPayMainUnitVH.originalPriceTextView.setText("" + payMonthcustomTotaloriginal);
            userPayMainUnitVH.nowPriceTextView.setText("" + payMonthcustomTotalNow);
            // Shows the adapter-wide count; the empty-string prefix again avoids the setText(int)
            // resource lookup.
            userPayMainUnitVH.vipTimeTextView.setText("" + MainPayActivityAdapter.this.pay_month_custom);
            // Chooses stepper images by count: 99 or more hides add and shows add-max; 2 to 98
            // shows add and minus; exactly 1 shows add and minus-min. Below 1 none of the four are
            // touched, so a recycled row keeps the images from its previous bind.
            if(MainPayActivityAdapter.this.pay_month_custom >= 99){
                Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                vipTimePayunitAddImageView.setVisibility(View.INVISIBLE);
                vipTimePayunitAddMaxImageView.setVisibility(View.VISIBLE);
                vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
            }
            else if (MainPayActivityAdapter.this.pay_month_custom > 1 && MainPayActivityAdapter.this.pay_month_custom < 99) {
                Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
            }
            else if(MainPayActivityAdapter.this.pay_month_custom == 1){
                Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom ==1>>>>>>");
                vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                vipTimePayunitMinusImageView.setVisibility(View.INVISIBLE);
                vipTimePayunitMinusMinImageView.setVisibility(View.VISIBLE);
            }
            else {
                Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month error>>>>>>");
            }


            // One add tap runs one of two branches, at or below 99, then a shared tail that
            // selects the custom option. Each branch sends a broadcast and the tail sends another,
            // so every tap produces two "idol_vip_pay_month_custom" broadcasts carrying the same
            // count.
            userPayMainUnitVH.vipTimePayunitAddImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++vipTimePayunitAddImageView onClick>>>>>>");
                    // Caps the count at 99; at 98 a tap makes it 99, and the next tap goes to the
                    // else branch without raising it.
                    if (MainPayActivityAdapter.this.pay_month_custom < 99) {//自定义月份最大99个月
                        Logger.LOG(TAG, ">>>>>>++++++pay_month_custom < UservipPayParamSharedPreference.USER_VIP_PAY_MONTH_MAX>>>>>>");
                        MainPayActivityAdapter.this.pay_month_custom++;
                        // Keeps the list item in step with the adapter field, since this UserPay
                        // object is the one held in userPayArrayList.
                        userpay.setPay_month_custom(MainPayActivityAdapter.this.pay_month_custom);//userPayArrayList里面的数据
                        // Stores the new count so the next screen load can start from it.
                        UservipPayParamSharedPreference.getInstance().setUservipPayMonthcustom(context, MainPayActivityAdapter.this.pay_month_custom);//最後選擇

                        Intent intent = new Intent();
                        intent.setAction("idol_vip_pay_month_custom");
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_month_custom", MainPayActivityAdapter.this.pay_month_custom);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                        // Updates the count text immediately on the captured view; the scheduled
                        // redraw writes the same value again.
                        vipTimeTextView.setText("" + MainPayActivityAdapter.this.pay_month_custom);



                        // Totals are recomputed only when both unit prices are present and neither
                        // is empty or the word "null", ignoring case. If either fails, the totals,
                        // their stored copies and the price texts keep their previous values.
                        if(original_unit_price != null && !original_unit_price.equalsIgnoreCase("") && !original_unit_price.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price != null>>>>>>");
                            if(now_unit_price != null && !now_unit_price.equalsIgnoreCase("") && !now_unit_price.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price != null>>>>>>");

                                // Double.parseDouble throws NumberFormatException for text that is
                                // not a number, and nothing in this handler catches it.
                                double original_unit_price_lon = Double.parseDouble(original_unit_price);
                                double now_unit_price_lon = Double.parseDouble(now_unit_price);

                                Logger.LOG(TAG, ">>>>>>++++++original_unit_price_lon ==" + original_unit_price_lon);
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price_lon ==" + now_unit_price_lon);


                                // Multiplies each unit price by the new count before formatting
                                // with StringUtil.decimalFormat. For example, unit prices "10" and
                                // "8" at 4 months give 40.0 and 32.0 before formatting.
                                payMonthcustomTotaloriginal = "" + StringUtil.decimalFormat(original_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                payMonthcustomTotalNow = "" + StringUtil.decimalFormat(now_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                // Both totals are stored so they survive a restart, alongside the
                                // count saved above.
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomOriginalTotalPrice(context, payMonthcustomTotaloriginal);//原价
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomNowTotalPrice(context, payMonthcustomTotalNow);//折扣价

                                // The payable total follows the discounted custom total, so the
                                // footer shows it after the redraw.
                                payTotal = payMonthcustomTotalNow;
                                UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, payMonthcustomTotalNow);

                                // Writes the new totals straight into this row so they show before
                                // the redraw.
                                originalPriceTextView.setText("" + payMonthcustomTotaloriginal);
                                nowPriceTextView.setText("" + payMonthcustomTotalNow);

                            }
                            else{
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price == null>>>>>>");
                            }
                        }
                        else{
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price == null>>>>>>");
                        }


                        // Re-runs the stepper image table with the new count; going from 98 to 99
                        // swaps add for add-max.
                        if(MainPayActivityAdapter.this.pay_month_custom >= 99){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if (MainPayActivityAdapter.this.pay_month_custom > 1 && MainPayActivityAdapter.this.pay_month_custom < 99) {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if(MainPayActivityAdapter.this.pay_month_custom == 1){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom ==1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.VISIBLE);
                        }
                        else {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month error>>>>>>");
                        }



                        // Redraws every visible row from the updated fields, including the footer
                        // total.
                        MainPayActivityAdapter.this.notifyDataSetChanged();

                    }
                    else {
                        // Reached when the count is already 99 or more. The count is not changed,
                        // but the same write-back, save, broadcast, total recompute and image
                        // steps run with the current value.
                        Logger.LOG(TAG, ">>>>>>++++++pay_month_custom >= UservipPayParamSharedPreference.USER_VIP_PAY_MONTH_MAX>>>>>>");
                        userpay.setPay_month_custom(MainPayActivityAdapter.this.pay_month_custom);//userPayArrayList里面的数据
                        UservipPayParamSharedPreference.getInstance().setUservipPayMonthcustom(context, MainPayActivityAdapter.this.pay_month_custom);//最後選擇

                        Intent intent = new Intent();
                        intent.setAction("idol_vip_pay_month_custom");
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_month_custom", MainPayActivityAdapter.this.pay_month_custom);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                        vipTimeTextView.setText("" + MainPayActivityAdapter.this.pay_month_custom);


                        // Same guard and recompute as the branch above, this time with the
                        // unchanged count, so totals come out equal to the stored ones when the
                        // unit prices have not changed.
                        if(original_unit_price != null && !original_unit_price.equalsIgnoreCase("") && !original_unit_price.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price != null>>>>>>");
                            if(now_unit_price != null && !now_unit_price.equalsIgnoreCase("") && !now_unit_price.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price != null>>>>>>");

                                double original_unit_price_lon = Double.parseDouble(original_unit_price);
                                double now_unit_price_lon = Double.parseDouble(now_unit_price);

                                Logger.LOG(TAG, ">>>>>>++++++original_unit_price_lon ==" + original_unit_price_lon);
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price_lon ==" + now_unit_price_lon);


                                payMonthcustomTotaloriginal = "" + StringUtil.decimalFormat(original_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                payMonthcustomTotalNow = "" + StringUtil.decimalFormat(now_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomOriginalTotalPrice(context, payMonthcustomTotaloriginal);//原价
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomNowTotalPrice(context, payMonthcustomTotalNow);//折扣价

                                payTotal = payMonthcustomTotalNow ;
                                UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, payMonthcustomTotalNow);

                                originalPriceTextView.setText("" + payMonthcustomTotaloriginal);
                                nowPriceTextView.setText("" + payMonthcustomTotalNow);

                            }
                            else{
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price == null>>>>>>");
                            }
                        }
                        else{
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price == null>>>>>>");
                        }


                        // At 99 this keeps add hidden and add-max shown.
                        if(MainPayActivityAdapter.this.pay_month_custom >= 99){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if (MainPayActivityAdapter.this.pay_month_custom > 1 && MainPayActivityAdapter.this.pay_month_custom < 99) {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if(MainPayActivityAdapter.this.pay_month_custom == 1){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom ==1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.VISIBLE);
                        }
                        else {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month error>>>>>>");
                        }


                        MainPayActivityAdapter.this.notifyDataSetChanged();
                    }

                    // Runs after either branch: any add tap also makes the custom row the chosen
                    // option, even when it was not selected before the tap.
                    MainPayActivityAdapter.this.payMonthcustomOn = 1;
                    UservipPayParamSharedPreference.getInstance().setUservipPaycustomOn(context, payMonthcustomOn);

                    // If the unit prices failed the guard, payMonthcustomTotalNow still holds its
                    // previous value and that becomes the payable total.
                    payTotal = payMonthcustomTotalNow;
                    UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, payMonthcustomTotalNow);

                    // Triggers another redraw so the fixed rows lose their selected indicators now
                    // that the custom flag is 1.
                    MainPayActivityAdapter.this.notifyDataSetChanged();

                    // The second broadcast of this tap, with the same count as the first.
                    Intent intent = new Intent();
                    intent.setAction("idol_vip_pay_month_custom");
                    Bundle bundle = new Bundle();
                    bundle.putInt("pay_month_custom", MainPayActivityAdapter.this.pay_month_custom);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            });
            // The add-max image appears only at the 99 cap; tapping it only logs, so the count
            // cannot go past 99 from here.
            userPayMainUnitVH.vipTimePayunitAddMaxImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++vipTimePayunitAddMaxImageView onClick>>>>>>");
                }
            });

            // Mirror of the add handler with a lower bound of 1: above 1 it decrements, at exactly
            // 1 it re-saves the same count, below 1 it only logs; the shared tail then selects the
            // custom option and broadcasts again.
            userPayMainUnitVH.vipTimePayunitMinusImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++vipTimePayunitMinusImageView onClick>>>>>>");
                    // The lower bound; at 2 a tap makes it 1, after which minus-min replaces the
                    // minus image.
                    if (MainPayActivityAdapter.this.pay_month_custom > 1) {//自定义月份最小1个月
                        Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                        MainPayActivityAdapter.this.pay_month_custom--;
                        // Writes the lowered count back into the list item held by the adapter.
                        userpay.setPay_month_custom(MainPayActivityAdapter.this.pay_month_custom);//userPayArrayList里面的数据
                        UservipPayParamSharedPreference.getInstance().setUservipPayMonthcustom(context, MainPayActivityAdapter.this.pay_month_custom);//最後選擇

                        Intent intent = new Intent();
                        intent.setAction("idol_vip_pay_month_custom");
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_month_custom", MainPayActivityAdapter.this.pay_month_custom);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                        vipTimeTextView.setText("" + MainPayActivityAdapter.this.pay_month_custom);


                        // Same guard on both unit prices as in the add handler; a failing price
                        // leaves the totals untouched.
                        if(original_unit_price != null && !original_unit_price.equalsIgnoreCase("") && !original_unit_price.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price != null>>>>>>");
                            if(now_unit_price != null && !now_unit_price.equalsIgnoreCase("") && !now_unit_price.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price != null>>>>>>");

                                double original_unit_price_lon = Double.parseDouble(original_unit_price);
                                double now_unit_price_lon = Double.parseDouble(now_unit_price);

                                Logger.LOG(TAG, ">>>>>>++++++original_unit_price_lon ==" + original_unit_price_lon);
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price_lon ==" + now_unit_price_lon);


                                // For example, going from 5 to 4 months with unit prices "10" and
                                // "8" gives 40.0 and 32.0 before StringUtil.decimalFormat formats
                                // them.
                                payMonthcustomTotaloriginal = "" + StringUtil.decimalFormat(original_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                payMonthcustomTotalNow = "" + StringUtil.decimalFormat(now_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomOriginalTotalPrice(context, payMonthcustomTotaloriginal);//原价
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomNowTotalPrice(context, payMonthcustomTotalNow);//折扣价

                                payTotal = payMonthcustomTotalNow ;
                                UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, payMonthcustomTotalNow);

                                originalPriceTextView.setText("" + payMonthcustomTotaloriginal);
                                nowPriceTextView.setText("" + payMonthcustomTotalNow);

                            }
                            else{
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price == null>>>>>>");
                            }
                        }
                        else{
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price == null>>>>>>");
                        }


                        // After the decrement, reaching 1 switches the minus image to minus-min.
                        if(MainPayActivityAdapter.this.pay_month_custom >= 99){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if (MainPayActivityAdapter.this.pay_month_custom > 1 && MainPayActivityAdapter.this.pay_month_custom < 99) {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if(MainPayActivityAdapter.this.pay_month_custom == 1){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom ==1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.VISIBLE);
                        }
                        else {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month error>>>>>>");
                        }


                        MainPayActivityAdapter.this.notifyDataSetChanged();
                    }
                    else if(MainPayActivityAdapter.this.pay_month_custom == 1) {//自定义月份最小1个月
                        Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom ==1>>>>>>");
                        userpay.setPay_month_custom(MainPayActivityAdapter.this.pay_month_custom);//userPayArrayList里面的数据
                        UservipPayParamSharedPreference.getInstance().setUservipPayMonthcustom(context, MainPayActivityAdapter.this.pay_month_custom);//最後選擇

                        Intent intent = new Intent();
                        intent.setAction("idol_vip_pay_month_custom");
                        Bundle bundle = new Bundle();
                        bundle.putInt("pay_month_custom", MainPayActivityAdapter.this.pay_month_custom);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                        vipTimeTextView.setText("" + MainPayActivityAdapter.this.pay_month_custom);

                        if(original_unit_price != null && !original_unit_price.equalsIgnoreCase("") && !original_unit_price.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price != null>>>>>>");
                            if(now_unit_price != null && !now_unit_price.equalsIgnoreCase("") && !now_unit_price.equalsIgnoreCase("null")){
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price != null>>>>>>");

                                double original_unit_price_lon = Double.parseDouble(original_unit_price);
                                double now_unit_price_lon = Double.parseDouble(now_unit_price);

                                Logger.LOG(TAG, ">>>>>>++++++original_unit_price_lon ==" + original_unit_price_lon);
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price_lon ==" + now_unit_price_lon);


                                payMonthcustomTotaloriginal = "" + StringUtil.decimalFormat(original_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                payMonthcustomTotalNow = "" + StringUtil.decimalFormat(now_unit_price_lon * MainPayActivityAdapter.this.pay_month_custom);
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomOriginalTotalPrice(context, payMonthcustomTotaloriginal);//原价
                                UservipPayParamSharedPreference.getInstance().setUservipPaycustomNowTotalPrice(context, payMonthcustomTotalNow);//折扣价

                                payTotal = payMonthcustomTotalNow ;
                                UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, payMonthcustomTotalNow);

                                originalPriceTextView.setText("" + payMonthcustomTotaloriginal);
                                nowPriceTextView.setText("" + payMonthcustomTotalNow);

                            }
                            else{
                                Logger.LOG(TAG, ">>>>>>++++++now_unit_price == null>>>>>>");
                            }
                        }
                        else{
                            Logger.LOG(TAG, ">>>>>>++++++original_unit_price == null>>>>>>");
                        }


                        if(MainPayActivityAdapter.this.pay_month_custom >= 99){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if (MainPayActivityAdapter.this.pay_month_custom > 1 && MainPayActivityAdapter.this.pay_month_custom < 99) {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom >1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.INVISIBLE);
                        }
                        else if(MainPayActivityAdapter.this.pay_month_custom == 1){
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month_custom ==1>>>>>>");
                            vipTimePayunitAddImageView.setVisibility(View.VISIBLE);
                            vipTimePayunitAddMaxImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusImageView.setVisibility(View.INVISIBLE);
                            vipTimePayunitMinusMinImageView.setVisibility(View.VISIBLE);
                        }
                        else {
                            Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month error>>>>>>");
                        }


                        MainPayActivityAdapter.this.notifyDataSetChanged();
                    }
                    else {
                        Logger.LOG(TAG, ">>>>>>++++++MainPayActivityAdapter.this.pay_month error>>>>>>");
                    }

                    // Shared tail: any minus tap also makes the custom row the chosen option and
                    // resets the payable total to the custom total.
                    MainPayActivityAdapter.this.payMonthcustomOn = 1;
                    UservipPayParamSharedPreference.getInstance().setUservipPaycustomOn(context, payMonthcustomOn);

                    payTotal = payMonthcustomTotalNow;
                    UservipPayParamSharedPreference.getInstance().setUservipPayTotal(context, payMonthcustomTotalNow);

                    // Redraw so the fixed rows show unselected and the footer picks up the new
                    // total.
                    MainPayActivityAdapter.this.notifyDataSetChanged();

                    Intent intent = new Intent();
                    intent.setAction("idol_vip_pay_month_custom");
                    Bundle bundle = new Bundle();
                    bundle.putInt("pay_month_custom", MainPayActivityAdapter.this.pay_month_custom);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            });
            // The minus-min image appears only at a count of 1; tapping it only logs, so the count
            // cannot go below 1 from here.
            userPayMainUnitVH.vipTimePayunitMinusMinImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++vipTimePayunitMinusMinImageView onClick>>>>>>");
                }
            });
		    
			break;
		case 3://pay channel
			// The channel row shows one entry per channel with on and off images; its handlers
			// change those images directly and do not call notifyDataSetChanged.
			if (convertView == null) {
			    convertView = LayoutInflater.from(context).inflate(R.layout.idol_main_pay_activity_item_user_pay_channel, null);
                userPayMainChannelVH = new UserPayMainChannelViewHolder();

                userPayMainChannelVH.rootViewLinearLayout  = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                userPayMainChannelVH.paychannelTextView  = (TextView) convertView.findViewById(R.id.tv_pay_channel);
                userPayMainChannelVH.paychannelAlipayRelativeLayout  = (RelativeLayout) convertView.findViewById(R.id.rl_pay_channel_alipay);
                userPayMainChannelVH.paychannelAlipayImageView  = (ImageView) convertView.findViewById(R.id.imgv_pay_channel_alipay);
                userPayMainChannelVH.paychannelAlipayTextView  = (TextView) convertView.findViewById(R.id.tv_pay_channel_alipay);
                userPayMainChannelVH.paychannelAlipayOptionRelativeLayout  = (RelativeLayout) convertView.findViewById(R.id.rl_pay_channel_alipay_option);
                userPayMainChannelVH.paychannelAlipayOptionOffImageView  = (ImageView) convertView.findViewById(R.id.imgv_pay_channel_alipay_option_off);
                userPayMainChannelVH.paychannelAlipayOptionOnImageView  = (ImageView) convertView.findViewById(R.id.imgv_pay_channel_alipay_option_on);
                userPayMainChannelVH.viewLineRelativeLayout  = (RelativeLayout) convertView.findViewById(R.id.rl_view_line);
                userPayMainChannelVH.viewLine  = convertView.findViewById(R.id.view_line);
                userPayMainChannelVH.viewLineLeft  = convertView.findViewById(R.id.view_line_left);
                userPayMainChannelVH.paychannelWeixinRelativeLayout  = (RelativeLayout) convertView.findViewById(R.id.rl_pay_channel_weixin);
                userPayMainChannelVH.paychannelWeixinImageView  = (ImageView) convertView.findViewById(R.id.imgv_pay_channel_weixin);
                userPayMainChannelVH.paychannelWeixinNotInstallImageView  = (ImageView) convertView.findViewById(R.id.imgv_pay_channel_weixin_not_install);
                userPayMainChannelVH.paychannelWeixinTextView  = (TextView) convertView.findViewById(R.id.tv_pay_channel_weixin);
                userPayMainChannelVH.paychannelWeixinNotInstallTextView  = (TextView) convertView.findViewById(R.id.tv_pay_channel_weixin_not_install);
                userPayMainChannelVH.paychannelWeixinOptionRelativeLayout  = (RelativeLayout) convertView.findViewById(R.id.rl_pay_channel_weixin_option);
                userPayMainChannelVH.paychannelWeixinOptionOffImageView  = (ImageView) convertView.findViewById(R.id.imgv_pay_channel_weixin_option_off);
                userPayMainChannelVH.paychannelWeixinOptionOnImageView  = (ImageView) convertView.findViewById(R.id.imgv_pay_channel_weixin_option_on);

                convertView.setTag(userPayMainChannelVH);
            }
            else {
                userPayMainChannelVH = (UserPayMainChannelViewHolder) convertView.getTag();
            }




			// Taps on the row outside the two channel entries only log.
			userPayMainChannelVH.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});

            // Captured so both channel handlers can flip the on and off images of this row
            // immediately.
            final ImageView paychannelAlipayOptionOnImageView =  userPayMainChannelVH.paychannelAlipayOptionOnImageView ;
            final ImageView paychannelAlipayOptionOffImageView =  userPayMainChannelVH.paychannelAlipayOptionOffImageView ;
            final ImageView paychannelWeixinOptionOnImageView =  userPayMainChannelVH.paychannelWeixinOptionOnImageView ;
            final ImageView paychannelWeixinOptionOffImageView  = userPayMainChannelVH.paychannelWeixinOptionOffImageView ;


            // Matches the stored key ignoring case, so "WXPAY" selects the wxpay entry. Null or
            // any other key is drawn with alipay selected, but the field itself is left unchanged.
            if(MainPayActivityAdapter.this.platform != null && MainPayActivityAdapter.this.platform.equalsIgnoreCase("alipay")){
                Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
                paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
                paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);

                paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
                paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
            }
            else if(MainPayActivityAdapter.this.platform != null && MainPayActivityAdapter.this.platform.equalsIgnoreCase("wxpay")){
                Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
                paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
                paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);

                paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
                paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);
            }
            else{
                Logger.LOG(TAG, ">>>>>>++++++platform error>>>>>>");
                paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
                paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);

                paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
                paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
            }

            // When the wxpay app is not available, the normal icon and text are swapped for their
            // not-installed versions and the option images are hidden, so no selection state shows
            // for that entry.
            if(MainPayActivityAdapter.this.wXAppInstalledAndsupported){
                Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
                userPayMainChannelVH.paychannelWeixinImageView.setVisibility(View.VISIBLE);
                userPayMainChannelVH.paychannelWeixinNotInstallImageView.setVisibility(View.INVISIBLE);
                userPayMainChannelVH.paychannelWeixinTextView.setVisibility(View.VISIBLE);
                userPayMainChannelVH.paychannelWeixinNotInstallTextView.setVisibility(View.INVISIBLE);
                userPayMainChannelVH.paychannelWeixinOptionRelativeLayout.setVisibility(View.VISIBLE);
            }
            else{
                Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
                userPayMainChannelVH.paychannelWeixinImageView.setVisibility(View.INVISIBLE);
                userPayMainChannelVH.paychannelWeixinNotInstallImageView.setVisibility(View.VISIBLE);
                userPayMainChannelVH.paychannelWeixinTextView.setVisibility(View.INVISIBLE);
                userPayMainChannelVH.paychannelWeixinNotInstallTextView.setVisibility(View.VISIBLE);
                userPayMainChannelVH.paychannelWeixinOptionRelativeLayout.setVisibility(View.INVISIBLE);
            }

            // Always shows alipay as selected on tap, then changes the stored key only if it
            // differs.
            userPayMainChannelVH.paychannelAlipayRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++paychannelAlipayRelativeLayout onClick>>>>>>");

                    paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
                    paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);

                    paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
                    paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);

                    // Skips the save and broadcast when the key is already "alipay" in any letter
                    // case. When the key is null the check also fails, so the field stays null
                    // even though the images now show alipay.
                    if(MainPayActivityAdapter.this.platform != null && !MainPayActivityAdapter.this.platform.equalsIgnoreCase("alipay")){
                        Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++platform ==" + MainPayActivityAdapter.this.platform);


                        // The field is set before it is saved and broadcast, so the preference and
                        // the extra both carry the lower-case "alipay".
                        MainPayActivityAdapter.this.platform = "alipay";
                        UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);

                        // Announces the channel change with action "idol_vip_pay_platform" and a
                        // string extra "platform".
                        Intent intent = new Intent();
                        intent.setAction("idol_vip_pay_platform");
                        Bundle bundle = new Bundle();
                        bundle.putString("platform", MainPayActivityAdapter.this.platform);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    }
                    else{
                        Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
                    }

                }
            });

            // The wxpay entry only changes the selection when wXAppInstalledAndsupported is true;
            // otherwise it leaves the images and key as they were and shows a toast.
            userPayMainChannelVH.paychannelWeixinRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++paychannelWeixinRelativeLayout onClick>>>>>>");

                    if(MainPayActivityAdapter.this.wXAppInstalledAndsupported){
                        Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");
                        paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
                        paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);

                        paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
                        paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);

                        // Same rule as the alipay handler: a null key or one already equal to
                        // "wxpay", ignoring case, is not saved or broadcast.
                        if(MainPayActivityAdapter.this.platform != null && !MainPayActivityAdapter.this.platform.equalsIgnoreCase("wxpay")){
                            Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++platform ==" + MainPayActivityAdapter.this.platform);


                            // Stored in lower case, so later comparisons and receivers see exactly
                            // "wxpay".
                            MainPayActivityAdapter.this.platform = "wxpay";
                            UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);

                            Intent intent = new Intent();
                            intent.setAction("idol_vip_pay_platform");
                            Bundle bundle = new Bundle();
                            bundle.putString("platform", MainPayActivityAdapter.this.platform);
                            intent.putExtras(bundle);
                            context.sendBroadcast(intent);
                        }
                        else{
                            Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
                        }
                    }
                    else{
                        Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");
                        // The message text comes from the weixin_install_tip string resource.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));
                    }
                }
            });




			break;			
		case 4://explain and total
            // The footer row offers a tappable explanation text and shows the current payable
            // total.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.idol_main_pay_activity_item_user_pay_explain, null);
                userPayMainExplainVH = new UserPayMainExplainViewHolder();

                userPayMainExplainVH.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                userPayMainExplainVH.idolvipExplainTextView = (TextView) convertView.findViewById(R.id.tv_idol_vip_explain);
                userPayMainExplainVH.idolvipPayTotalTextView = (TextView) convertView.findViewById(R.id.tv_idol_vip_pay_total);

                convertView.setTag(userPayMainExplainVH);
            }
            else {
                userPayMainExplainVH = (UserPayMainExplainViewHolder) convertView.getTag();
            }


            userPayMainExplainVH.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                }
            });

            // Tapping the explanation opens the IdolVipAgreement screen.
            userPayMainExplainVH.idolvipExplainTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++idolvipExplainTextView onClick>>>>>>");

                    Intent intent = new Intent();
                    intent.setClass(context, IdolVipAgreement.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an
                    // Activity, since Android requires a new task when starting an activity from
                    // another kind of context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            // Shows payTotal as stored, so after any selection the redraw triggered by
            // notifyDataSetChanged brings the footer up to date.
            userPayMainExplainVH.idolvipPayTotalTextView.setText(payTotal);
			break;
		// Unknown types leave convertView untouched.
		default:
			break;
		}
		
		// The same view object that was inflated or recycled, now bound to this position's data.
		return convertView;
	}


	/**
	 * Cached child views of a fixed month package row, found once at inflation and reused whenever
	 * the row is recycled. Some fields are looked up but never read in getView.
	 */
	class UserPayMainViewHolder {
		LinearLayout rootViewLinearLayout;//rootview
		RelativeLayout rootViewRelativeLayout;//rootview
		RelativeLayout vipTimeRelativeLayout;
		TextView vipTimeTextView;
		TextView vipTimesuffixTextView;
        LinearLayout priceLinearLayout;
        RelativeLayout nowPriceRelativeLayout;
        TextView nowPriceTextView;
        TextView nowPricesuffixTextView;
        RelativeLayout originalPriceRelativeLayout;
        TextView originalPriceprefixTextView;
        TextView originalPriceTextView;
        TextView originalPricesuffixTextView;
        View originalPriceViewLine;
        RelativeLayout priceOptionRelativeLayout;
        ImageView priceOptionoffImageView;
        ImageView priceOptiononImageView;
        View lineBottomView;
	}


    /**
     * Cached views of the title row; only the root gets a listener.
     */
    class UserPayMainTitleViewHolder {
        LinearLayout rootViewLinearLayout;//rootview
        TextView vipTimeTitleTextView;
    }


	/**
	 * Cached views of the custom month row, including two images for each stepper end so the
	 * capped state can show its own image in place of the active one.
	 */
	class UserPayMainUnitViewHolder {
        LinearLayout rootViewLinearLayout;//rootview
        RelativeLayout rootViewRelativeLayout;//rootview
		LinearLayout vipTimeLinearLayout;
        RelativeLayout vipTimePayunitMinusRelativeLayout;
		ImageView vipTimePayunitMinusMinImageView;
		ImageView vipTimePayunitMinusImageView;
		RelativeLayout payUnitAddRelativeLayout;
		TextView vipTimeTextView;
		ImageView vipTimePayunitAddImageView;
		ImageView vipTimePayunitAddMaxImageView;
		LinearLayout priceLinearLayout;
        RelativeLayout nowPriceRelativeLayout;
        TextView nowPriceTextView;
        TextView nowPricesuffixTextView;
        RelativeLayout originalPriceRelativeLayout;
        TextView originalPriceprefixTextView;
        TextView originalPriceTextView;
        TextView originalPricesuffixTextView;
        View originalPriceViewLine;
        RelativeLayout priceOptionRelativeLayout;
        ImageView priceOptionoffImageView;
        ImageView priceOptiononImageView;
        View lineBottomView;
	}
	

    /**
     * Cached views of the channel row, holding both the normal and the not-installed icon and text
     * for wxpay so getView can swap between them.
     */
    class UserPayMainChannelViewHolder {
        LinearLayout rootViewLinearLayout;//rootview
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
     * Cached views of the footer row: the tappable explanation text and the payable total text.
     */
    class UserPayMainExplainViewHolder {
        LinearLayout rootViewLinearLayout;//rootview
        TextView idolvipExplainTextView;
        TextView idolvipPayTotalTextView;
    }

}
