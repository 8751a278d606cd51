/*
 * Binds a list of IdolLive entries to four row layouts: a live summary with title, start time and
 * price, a time heading row, a payment-channel chooser, and a row showing payTotal. Each entry's
 * getItemLivePayType picks its layout. Each layout keeps its child views in a holder stored as the
 * row's tag, so recycled rows skip findViewById. The channel row draws its selection from the
 * shared platform string and the wXAppInstalledAndsupported flag. Its click listeners change
 * platform, save it through UservipPayParamSharedPreference and broadcast the action
 * idol_live_pay_platform so other code learns of the new choice.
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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UservipPayParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPayLiveActivityAdapter extends BaseAdapter {

    private final static String TAG = "MainPayLiveActivityAdapter";
    private Context context;
    private boolean busy;

    private ImageManager imageManager;
    /**
     * Rows to draw, one per entry; the constructor and setUserPayArrayList replace this starting
     * empty list with the caller's own list object rather than a copy, and getCount treats a null
     * list as having no rows.
     */
    private ArrayList<IdolLive> userPayArrayList = new ArrayList<IdolLive>();
    /**
     * Chosen payment channel, compared ignoring case: "alipay" and "wxpay" select a channel, while
     * null or any other value is drawn as "alipay" selected without changing the field; the
     * channel-row listeners overwrite it, so getPlatform returns the latest choice made in the
     * list.
     */
    private String platform = "alipay";
    private String payTotal;


    /**
     * Screen size in pixels and density, read once in the constructor from the context's default
     * display, so they keep the values from the moment the adapter was built.
     */
    private int deviceWidth;
    private int deviceHeight;
    private float density;
    /**
     * Whether the "wxpay" channel can be offered; it picks which look the channel row shows, and
     * because listeners read this field when tapped, not when bound, a later setter call changes
     * what a tap on that channel does.
     */
    private boolean wXAppInstalledAndsupported;

    /**
     * The arguments are stored as given and the display is measured through the context's
     * WindowManager; the same context is later used to inflate rows, save the channel, send
     * broadcasts and show toasts, so it must outlive the list.
     */
    public MainPayLiveActivityAdapter(Context context, ArrayList<IdolLive> userPayArrayList, String platform, String payTotal, boolean wXAppInstalledAndsupported) {

        this.context = context;
        this.userPayArrayList = userPayArrayList;
        this.platform = platform;
        this.payTotal = payTotal;
        this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;

        Logger.LOG(TAG, ">>>>>>++++++platform ==" + this.platform);
        Logger.LOG(TAG, ">>>>>>++++++payTotal ==" + this.payTotal);
        Logger.LOG(TAG, ">>>>>>++++++wXAppInstalledAndsupported ==" + this.wXAppInstalledAndsupported);

        this.imageManager = IdolApplication.getImageLoader();

        // Width and height come from Display in pixels, while density comes from the filled
        // DisplayMetrics; for example a 1080 by 1920 screen at density 3.0 gives deviceWidth 1080,
        // deviceHeight 1920 and density 3.0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        this.density = dm.density;
        this.deviceWidth = display.getWidth();
        this.deviceHeight = display.getHeight();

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

    public ArrayList<IdolLive> getUserPayArrayList() {
        return userPayArrayList;
    }

    /**
     * Only swaps the reference; the ListView keeps drawing the old rows until the owner calls
     * notifyDataSetChanged on this adapter.
     */
    public void setUserPayArrayList(ArrayList<IdolLive> userPayArrayList) {
        this.userPayArrayList = userPayArrayList;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * A new value shows in the channel row only after that row is bound again, for example after
     * notifyDataSetChanged; the marks already on screen stay as they were.
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPayTotal() {
        return payTotal;
    }

    /**
     * Read only when a type 3 row is bound, so the text on screen changes at the next bind.
     */
    public void setPayTotal(String payTotal) {
        this.payTotal = payTotal;
    }

    public boolean iswXAppInstalledAndsupported() {
        return wXAppInstalledAndsupported;
    }

    /**
     * Bound listeners see the new value on their next tap, but the channel row's icons and texts
     * change only when the row is bound again.
     */
    public void setwXAppInstalledAndsupported(boolean wXAppInstalledAndsupported) {
        this.wXAppInstalledAndsupported = wXAppInstalledAndsupported;
    }

    @Override
    public int getCount() {

        // A null list counts as zero rows, so the ListView draws nothing instead of failing.
        if (userPayArrayList != null) {
            return userPayArrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {

        // Returns null when the list is null or the position is at or past its end; for example
        // with three entries, position 3 gives null.
        if (userPayArrayList != null && position < userPayArrayList.size()) {
            return userPayArrayList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so an id belongs to a place in the list rather than to
        // an entry; moving an entry changes its id.
        return position;
    }

    /**
     * getItemViewType  -- 重写BaseAdapter的此方法，返回条目的类型<br/>
     */
    @Override
    public int getItemViewType(int position) {

        // The entry's own getItemLivePayType decides the layout; ListView needs this value to lie
        // from 0 to getViewTypeCount() minus one, that is 0 to 3 here. Outside the list,
        // BaseAdapter's default of 0 is returned.
        if (userPayArrayList != null && position < userPayArrayList.size()) {
            return (userPayArrayList.get(position)).getItemLivePayType();
        } else {
            return super.getItemViewType(position);
        }

    }

    /**
     * getViewTypeCount  -- 重写BaseAdapter的此方法，指定条目类型的总数量<br/>
     */
    @Override
    public int getViewTypeCount() {
        // One recycle pool per layout type 0 to 3; since ListView only hands getView a convertView
        // from the pool of the same type, each getTag cast in getView finds the holder class that
        // type created. Any new type value needs this count raised.
        return 4;
    }

    /**
     * Reads the entry, logs its fields, picks the layout through getItemViewType, then either
     * inflates the layout and builds its holder when convertView is null or takes the holder from
     * the tag, and finally binds data and listeners. A type other than 0 to 3 falls to default and
     * returns convertView as it came.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only the holder matching the row's type is filled; the other three stay null for this
        // call.
        UserPayMainViewHolder userPayMainViewHolder = null;
        UserPayMainTitleViewHolder userPayMainTitleViewHolder = null;
        UserPayMainExplainViewHolder userPayMainExplainViewHolder = null;
        UserPayMainChannelViewHolder userPayMainChannelViewHolder = null;
        View view = convertView;
        // Unlike getItem there is no check here, so this relies on the list being non-null and on
        // ListView asking only for positions below getCount.
        IdolLive idolLive = userPayArrayList.get(position);

        // Every field is read and logged for each row type, though only price, title and
        // start_time are bound, and only in the type 0 row.
        String _id = idolLive.get_id();
        String title = idolLive.getTitle();
        String price = idolLive.getPrice();
        String start_time = idolLive.getStart_time();
        String end_time = idolLive.getEnd_time();
        String html_text = idolLive.getHtml_text();
        int chatroom_total = idolLive.getChatroom_total();
        String img = idolLive.getImg();
        int is_pay = idolLive.getIs_pay();
        int like_num = idolLive.getLike_num();
        int view_num = idolLive.getView_num();
        int live_status = idolLive.getLive_status();

        Logger.LOG(TAG, ">>>>>++++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>++++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>++++++++price ==" + price);
        Logger.LOG(TAG, ">>>>>++++++++start_time ==" + start_time);
        Logger.LOG(TAG, ">>>>>++++++++end_time ==" + end_time);
        Logger.LOG(TAG, ">>>>>++++++++html_text ==" + html_text);
        Logger.LOG(TAG, ">>>>>++++++++chatroom_total ==" + chatroom_total);
        Logger.LOG(TAG, ">>>>>++++++++img ==" + img);
        Logger.LOG(TAG, ">>>>>++++++++is_pay ==" + is_pay);
        Logger.LOG(TAG, ">>>>>++++++++like_num ==" + like_num);
        Logger.LOG(TAG, ">>>>>++++++++view_num ==" + view_num);
        Logger.LOG(TAG, ">>>>>++++++++live_status ==" + live_status);

        int type = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);

        switch (type) {

            //////////////////////////////////////////第一种布局类型
            case 0:

                // No recycled row of this type exists, so the layout is inflated and each needed
                // child is looked up once and kept in a holder attached with setTag.
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    view = inflater.inflate(R.layout.idol_main_pay_live_activity_item_user_pay_main, null);

                    userPayMainViewHolder = new UserPayMainViewHolder();
                    userPayMainViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);

                    userPayMainViewHolder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
                    userPayMainViewHolder.liveRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_live);
                    userPayMainViewHolder.liveTitleTextView = (TextView) view.findViewById(R.id.tv_live_title);
                    userPayMainViewHolder.liveTimeTextView = (TextView) view.findViewById(R.id.tv_live_time);

                    userPayMainViewHolder.priceLinearLayout = (LinearLayout) view.findViewById(R.id.ll_price);
                    userPayMainViewHolder.nowPriceRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_now_price);
                    userPayMainViewHolder.nowPriceTextView = (TextView) view.findViewById(R.id.tv_now_price);
                    userPayMainViewHolder.nowPricesuffixTextView = (TextView) view.findViewById(R.id.tv_now_price_suffix);

                    userPayMainViewHolder.originalPriceRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_original_price);
                    userPayMainViewHolder.originalPriceprefixTextView = (TextView) view.findViewById(R.id.tv_original_price_prefix);
                    userPayMainViewHolder.originalPriceTextView = (TextView) view.findViewById(R.id.tv_original_price);
                    userPayMainViewHolder.originalPricesuffixTextView = (TextView) view.findViewById(R.id.tv_original_price_suffix);

                    userPayMainViewHolder.originalPriceViewLine = view.findViewById(R.id.view_line_original_price);
                    userPayMainViewHolder.lineBottomView = view.findViewById(R.id.view_line_bottom);

                    view.setTag(userPayMainViewHolder);
                } else {
                    userPayMainViewHolder = (UserPayMainViewHolder) view.getTag();
                }

                // A fresh listener is set on every bind and replaces the one from the row's
                // earlier use; it only logs, and setting it makes the root view clickable.
                userPayMainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                // Concatenating with an empty string turns the price into text; a price of "9.9"
                // shows 9.9 and a null price shows the text null.
                userPayMainViewHolder.nowPriceTextView.setText("" + price);

                // The title is hidden when null, empty or the word "null" in any case, such as
                // "NULL"; INVISIBLE rather than GONE keeps its space, so the row height does not
                // change.
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
                    userPayMainViewHolder.liveTitleTextView.setText(title);
                    userPayMainViewHolder.liveTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    userPayMainViewHolder.liveTitleTextView.setVisibility(View.INVISIBLE);
                }

                // Same test as the title; a shown start_time must hold a whole number as text,
                // because Long.parseLong reads it before StringUtil.longToDateFormater27 formats
                // it.
                if (start_time != null && !start_time.equalsIgnoreCase("") && !start_time.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                    userPayMainViewHolder.liveTimeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
                    userPayMainViewHolder.liveTimeTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                    userPayMainViewHolder.liveTimeTextView.setVisibility(View.INVISIBLE);
                }

                break;
            //////////////////////////////////////////第二种布局类型
            case 1:

                // Heading row: only the root listener is set, and liveTimeTitleTextView gets no
                // text here, so it shows what its layout defines.
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    view = inflater.inflate(R.layout.idol_main_pay_live_activity_item_user_pay_main_title, null);

                    userPayMainTitleViewHolder = new UserPayMainTitleViewHolder();
                    userPayMainTitleViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);

                    userPayMainTitleViewHolder.liveTimeTitleTextView = (TextView) view.findViewById(R.id.tv_live_time_title);

                    view.setTag(userPayMainTitleViewHolder);
                } else {
                    userPayMainTitleViewHolder = (UserPayMainTitleViewHolder) view.getTag();
                }

                userPayMainTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });


                break;
            //////////////////////////////////////////第四种布局类型
            case 3:

                // Case 3 is placed before case 2, but each case ends with break, so their order
                // has no effect.
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    view = inflater.inflate(R.layout.idol_main_pay_live_activity_item_user_pay_explain, null);

                    userPayMainExplainViewHolder = new UserPayMainExplainViewHolder();
                    userPayMainExplainViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);

                    userPayMainExplainViewHolder.idolPayLiveTotalTextView = (TextView) view.findViewById(R.id.tv_idol_live_pay_total);

                    view.setTag(userPayMainExplainViewHolder);
                } else {
                    userPayMainExplainViewHolder = (UserPayMainExplainViewHolder) view.getTag();
                }

                userPayMainExplainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                // payTotal belongs to the adapter, not to the entry, so every type 3 row shows the
                // same text.
                userPayMainExplainViewHolder.idolPayLiveTotalTextView.setText(payTotal);

                break;

            //////////////////////////////////////////第三种布局类型
            case 2:

                // Channel row: the holder keeps the on and off marks for both channels, plus the
                // installed and not-installed looks of the "wxpay" entry.
                if (view == null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    view = inflater.inflate(R.layout.idol_main_pay_live_activity_item_user_pay_channel, null);

                    userPayMainChannelViewHolder = new UserPayMainChannelViewHolder();
                    userPayMainChannelViewHolder.rootViewLinearLayout = (LinearLayout) view.findViewById(R.id.ll_rootview);

                    userPayMainChannelViewHolder.paychannelTextView = (TextView) view.findViewById(R.id.tv_pay_channel);

                    userPayMainChannelViewHolder.paychannelAlipayRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pay_channel_alipay);
                    userPayMainChannelViewHolder.paychannelAlipayImageView = (ImageView) view.findViewById(R.id.imgv_pay_channel_alipay);
                    userPayMainChannelViewHolder.paychannelAlipayTextView = (TextView) view.findViewById(R.id.tv_pay_channel_alipay);

                    userPayMainChannelViewHolder.paychannelAlipayOptionRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pay_channel_alipay_option);
                    userPayMainChannelViewHolder.paychannelAlipayOptionOffImageView = (ImageView) view.findViewById(R.id.imgv_pay_channel_alipay_option_off);
                    userPayMainChannelViewHolder.paychannelAlipayOptionOnImageView = (ImageView) view.findViewById(R.id.imgv_pay_channel_alipay_option_on);

                    userPayMainChannelViewHolder.viewLineRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_view_line);
                    userPayMainChannelViewHolder.viewLine = view.findViewById(R.id.view_line);
                    userPayMainChannelViewHolder.viewLineLeft = view.findViewById(R.id.view_line_left);

                    userPayMainChannelViewHolder.paychannelWeixinRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pay_channel_weixin);
                    userPayMainChannelViewHolder.paychannelWeixinImageView = (ImageView) view.findViewById(R.id.imgv_pay_channel_weixin);
                    userPayMainChannelViewHolder.paychannelWeixinNotInstallImageView = (ImageView) view.findViewById(R.id.imgv_pay_channel_weixin_not_install);
                    userPayMainChannelViewHolder.paychannelWeixinTextView = (TextView) view.findViewById(R.id.tv_pay_channel_weixin);
                    userPayMainChannelViewHolder.paychannelWeixinNotInstallTextView = (TextView) view.findViewById(R.id.tv_pay_channel_weixin_not_install);

                    userPayMainChannelViewHolder.paychannelWeixinOptionRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_pay_channel_weixin_option);
                    userPayMainChannelViewHolder.paychannelWeixinOptionOffImageView = (ImageView) view.findViewById(R.id.imgv_pay_channel_weixin_option_off);
                    userPayMainChannelViewHolder.paychannelWeixinOptionOnImageView = (ImageView) view.findViewById(R.id.imgv_pay_channel_weixin_option_on);

                    view.setTag(userPayMainChannelViewHolder);
                } else {
                    userPayMainChannelViewHolder = (UserPayMainChannelViewHolder) view.getTag();
                }

                userPayMainChannelViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                // Kept in final locals so the anonymous listeners below can flip the marks of the
                // row they were bound to.
                final ImageView paychannelAlipayOptionOnImageView = userPayMainChannelViewHolder.paychannelAlipayOptionOnImageView;
                final ImageView paychannelAlipayOptionOffImageView = userPayMainChannelViewHolder.paychannelAlipayOptionOffImageView;
                final ImageView paychannelWeixinOptionOnImageView = userPayMainChannelViewHolder.paychannelWeixinOptionOnImageView;
                final ImageView paychannelWeixinOptionOffImageView = userPayMainChannelViewHolder.paychannelWeixinOptionOffImageView;


                // Exactly one image of each on/off pair is made visible. Null and unknown values
                // draw "alipay" as selected, just like "alipay"; the comparison ignores case, so
                // "WXPAY" also selects the second channel.
                if (platform == null) {
                    Logger.LOG(TAG, ">>>>>>++++++platform error>>>>>>");
                    paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
                    paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
                    paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
                    paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
                } else if (platform.equalsIgnoreCase("alipay")) {
                    Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
                    paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
                    paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
                    paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
                    paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);
                } else if (platform.equalsIgnoreCase("wxpay")) {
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

                // The flag chooses between two looks of the "wxpay" entry: its normal icon and
                // text with its option marks shown, or the not-installed icon and text with the
                // option layout holding its marks made INVISIBLE.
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

                // The marks flip first to show the tap at once. The field is changed, saved and
                // broadcast only when platform holds some other non-null value; a null platform
                // gets the new marks but stays null, and a repeat tap on "alipay" changes nothing
                // further.
                userPayMainChannelViewHolder.paychannelAlipayRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++paychannelAlipayRelativeLayout onClick>>>>>>");

                        paychannelAlipayOptionOnImageView.setVisibility(View.VISIBLE);
                        paychannelAlipayOptionOffImageView.setVisibility(View.INVISIBLE);
                        paychannelWeixinOptionOnImageView.setVisibility(View.INVISIBLE);
                        paychannelWeixinOptionOffImageView.setVisibility(View.VISIBLE);

                        if (platform != null && !platform.equalsIgnoreCase("alipay")) {
                            Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");

                            Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);

                            // The field is set before saving so the stored value and the broadcast
                            // extra both carry "alipay", and later binds of this row draw "alipay"
                            // as chosen.
                            platform = "alipay";
                            //保存支付渠道
                            UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);

                            // Tells any receiver listening for the action "idol_live_pay_platform"
                            // which channel is now chosen, through the string extra "platform",
                            // sent with context.sendBroadcast.
                            Intent intent = new Intent();
                            intent.setAction("idol_live_pay_platform");
                            Bundle bundle = new Bundle();
                            bundle.putString("platform", platform);
                            intent.putExtras(bundle);
                            context.sendBroadcast(intent);

                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.ALIPAY)>>>>>>");
                        }

                    }
                });

                // The installed flag is checked at tap time; when it is false no mark or platform
                // changes, and only a toast with the weixin_install_tip string is shown.
                userPayMainChannelViewHolder.paychannelWeixinRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++paychannelWeixinRelativeLayout onClick>>>>>>");

                        if (wXAppInstalledAndsupported) {
                            Logger.LOG(TAG, ">>>>>>++++++微信已安装>>>>>>");

                            // Marks flip before the platform check, so a repeat tap on an already
                            // chosen "wxpay" only redraws them.
                            paychannelAlipayOptionOnImageView.setVisibility(View.INVISIBLE);
                            paychannelAlipayOptionOffImageView.setVisibility(View.VISIBLE);
                            paychannelWeixinOptionOnImageView.setVisibility(View.VISIBLE);
                            paychannelWeixinOptionOffImageView.setVisibility(View.INVISIBLE);

                            // Nothing is saved or broadcast if wxpay is already chosen. A null
                            // platform is set to wxpay, saved and broadcast.
                            if (platform == null || !platform.equalsIgnoreCase("wxpay")) {
                                Logger.LOG(TAG, ">>>>>>++++++!platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");

                                Logger.LOG(TAG, ">>>>>>++++++platform ==" + platform);

                                // Set before saving so the stored channel and the broadcast extra
                                // both read "wxpay"; receivers match the same action and extra key
                                // as on the "alipay" path.
                                platform = "wxpay";
                                //保存支付渠道
                                UservipPayParamSharedPreference.getInstance().setUservipPaychannel(context, platform);

                                Intent intent = new Intent();
                                intent.setAction("idol_live_pay_platform");
                                Bundle bundle = new Bundle();
                                bundle.putString("platform", platform);
                                intent.putExtras(bundle);
                                context.sendBroadcast(intent);

                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++platform.equalsIgnoreCase(GetVipPayRequest.WXPAY)>>>>>>");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++微信没有安装>>>>>>");

                            // The tip text is loaded from the app's resources through the
                            // adapter's context.
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.weixin_install_tip));

                        }


                    }
                });

                break;
            // Unknown types bind nothing, and convertView is returned unchanged.
            default:
                break;
        }

        // Either the recycled row or a newly inflated one, each with its holder in the tag for the
        // next reuse.
        return view;
    }

    /**
     * Views of the type 0 row, found once at inflation so later binds skip findViewById; getView
     * binds the root, title, time and current price fields.
     */
    class UserPayMainViewHolder {

        LinearLayout rootViewLinearLayout;

        RelativeLayout rootViewRelativeLayout;
        RelativeLayout liveRelativeLayout;
        TextView liveTitleTextView;
        TextView liveTimeTextView;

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
     * Views of the type 1 heading row: the root that takes the listener and the time heading text.
     */
    class UserPayMainTitleViewHolder {

        LinearLayout rootViewLinearLayout;

        TextView liveTimeTitleTextView;
    }

    /**
     * Views of the type 3 row: the root and the TextView that receives payTotal.
     */
    class UserPayMainExplainViewHolder {

        LinearLayout rootViewLinearLayout;

        TextView idolPayLiveTotalTextView;
    }

    /**
     * Views of the type 2 channel row: an entry and on/off marks for each of the two channels,
     * divider views, and the "wxpay" entry's alternate not-installed icon and text.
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

}
