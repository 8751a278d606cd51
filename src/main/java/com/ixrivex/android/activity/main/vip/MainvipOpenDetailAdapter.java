/*
 * Feeds a ListView with one row per UservipOpenDetail item, where each item's getItemType picks
 * one of 17 fixed row layouts. The list comes in through the constructor or the setter and is read
 * directly by getCount, getItem, getItemViewType and getView. getViewTypeCount tells the ListView
 * there are 17 kinds, so it recycles a row only into a position of the same kind. getView switches
 * on that kind, inflates the matching layout once per new view, caches its root LinearLayout in a
 * holder stored as the view's tag, and attaches a click listener that only logs. Screen metrics
 * are read once in the constructor and only logged.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.UservipOpenDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/****
 *特权列表详情项适配器
 * VIP特权列表
 * **/
public class MainvipOpenDetailAdapter extends BaseAdapter {

    private static final String TAG = "MainvipOpenDetailAdapter";
    /**
     * Used in the constructor to reach the window service, and in getView to obtain a
     * LayoutInflater for each newly built row.
     */
    private Context context;

    /**
     * Holds the caller's list by reference, not a copy. The empty list built here is replaced in
     * the constructor, possibly by null, and every adapter method reads this field directly.
     */
    private ArrayList<UservipOpenDetail> uservipOpenDetailArrayList = new ArrayList<UservipOpenDetail>();
    /**
     * Image loader taken from the application object once, in the constructor.
     */
    private ImageManager imageManager;


    /**
     * Density, width and height are read once when the adapter is built and are only written to
     * the log, so a later rotation does not update them.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Flag starting false, exposed through isBusy and setBusy; getView does not read it.
     */
    private boolean busy = false;


    /**
     * Stores the context and the list, then measures the default display. Nothing is inflated
     * here; rows are built lazily in getView.
     */
    public MainvipOpenDetailAdapter(Context context, ArrayList<UservipOpenDetail> uservipOpenDetailArrayList) {
        super();
        this.context = context;
        this.uservipOpenDetailArrayList = uservipOpenDetailArrayList;
        // String concatenation logs the list through its toString, which for an ArrayList prints
        // each element's toString in order, or "null" when no list was given.
        Logger.LOG(TAG, ">>>>>>++++++uservipOpenDetailArrayList ==" + this.uservipOpenDetailArrayList);

        this.imageManager = IdolApplication.getImageLoader();
        // getMetrics fills the DisplayMetrics object in place. Its density is the dp-to-pixel
        // scale, for example 2.0 where one dp covers two pixels.
        WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        this.density = metrics.density;
        // Width and height are in pixels for the orientation current at construction. For example,
        // a 1080 by 1920 portrait screen reports width 1920 and height 1080 if the adapter is
        // built in landscape.
        this.deviceWidth = d.getWidth();
        this.deviceHeight = d.getHeight();
        Logger.LOG(TAG, ">>>>>>++++++density ==" + this.density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + this.deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + this.deviceHeight);
    }


    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Returns the live list, so a caller that edits it changes what the adapter shows once the
     * ListView is told to refresh.
     */
    public ArrayList<UservipOpenDetail> getUservipOpenDetailArrayList() {
        return uservipOpenDetailArrayList;
    }

    /**
     * Swaps the list without calling notifyDataSetChanged, so the caller must do so. Otherwise the
     * ListView keeps the old count and may ask getView for positions the new list does not have.
     */
    public void setUservipOpenDetailArrayList(ArrayList<UservipOpenDetail> uservipOpenDetailArrayList) {
        this.uservipOpenDetailArrayList = uservipOpenDetailArrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws no rows and never calls getView.
        if (this.uservipOpenDetailArrayList != null) {
            return this.uservipOpenDetailArrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end yield null rather than throwing.
        if (this.uservipOpenDetailArrayList != null && position < this.uservipOpenDetailArrayList.size()) {
            return this.uservipOpenDetailArrayList.get(position);
        } else {
            return null;
        }
    }

    /**
     * The position itself serves as the id, so ids follow placement. Inserting an item at index 0
     * shifts every later item's id up by one.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own getItemType decides the row kind; for example, an item reporting 4 gets
        // the vistor_list layout in getView. For a position outside the list, the BaseAdapter
        // default of 0 applies.
        if (this.uservipOpenDetailArrayList != null && position < this.uservipOpenDetailArrayList.size()) {
            return this.uservipOpenDetailArrayList.get(position).getItemType();
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * ListView keeps one recycle pool per type and requires each type to lie between 0 and this
     * count minus one. The value 17 covers cases 0 to 16 in getView, so any getItemType value must
     * stay in that range.
     */
    @Override
    public int getViewTypeCount() {
        int itemTypeTotalCount = 17;
        return itemTypeTotalCount;
    }

    /**
     * Builds or rebinds one row. The row kind is read first; a recycled convertView of that kind
     * is reused through its tag, or else a new view is inflated and tagged. The click listener is
     * set again on every call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only positions below getCount reach here, so with a null list (count 0) this get is
        // never run.
        final UservipOpenDetail uservipOpenDetail = this.uservipOpenDetailArrayList.get(position);
        Logger.LOG(TAG, ">>>>>++++++++uservipOpenDetail ==" + uservipOpenDetail);

        // Going through getItemViewType keeps the layout choice identical to the type the ListView
        // used when it picked convertView from its pool.
        final int itemType = MainvipOpenDetailAdapter.this.getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemType);
        // Each case pairs one layout with one holder class. A non-null convertView handed in by
        // the ListView was built by this same case, because recycling happens only within a type,
        // and that is what makes each getTag cast match.
        switch (itemType) {

            //无广告
            case 0: {

                // Holder for the no-ad row; it is assigned in one of the two branches below before
                // it is used.
                UservipDetailMainTypeNonAdViewHolder uuserDetailNonAdViewHolder = null;
                if (convertView == null) {
                    // Inflating with a null parent drops the layout root's layout_ attributes,
                    // leaving the ListView to apply its default row parameters.
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_non_ad, null);
                    uuserDetailNonAdViewHolder = new UservipDetailMainTypeNonAdViewHolder();
                    uuserDetailNonAdViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    // Storing the holder as the tag lets the next reuse of this view skip
                    // findViewById.
                    convertView.setTag(uuserDetailNonAdViewHolder);
                } else {
                    // Recycled view: the holder created when it was first inflated is read back.
                    uuserDetailNonAdViewHolder = (UservipDetailMainTypeNonAdViewHolder) convertView.getTag();
                }


                // A fresh listener replaces the previous one on every bind. It only logs, and
                // while it is set it makes the root layout clickable, so taps on that layout are
                // handled here.
                uuserDetailNonAdViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //补签
            case 1: {

                // Resign row, built and rebound with the same steps as case 0, using its own
                // layout and holder class.
                UservipDetailMainTypeResignViewHolder uuserDetailResignViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_resign, null);
                    uuserDetailResignViewHolder = new UservipDetailMainTypeResignViewHolder();
                    uuserDetailResignViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailResignViewHolder);
                } else {
                    uuserDetailResignViewHolder = (UservipDetailMainTypeResignViewHolder) convertView.getTag();
                }


                uuserDetailResignViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //双簽成功得积分
            case 2: {

                // Double-sign score row, with the same inflate-once, tag and reuse steps as case
                // 0.
                UservipDetailMainTypeDoublesignscoreViewHolder userDetailDoublesignscoreViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_double_sign_score, null);
                    userDetailDoublesignscoreViewHolder = new UservipDetailMainTypeDoublesignscoreViewHolder();
                    userDetailDoublesignscoreViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(userDetailDoublesignscoreViewHolder);
                } else {
                    userDetailDoublesignscoreViewHolder = (UservipDetailMainTypeDoublesignscoreViewHolder) convertView.getTag();
                }


                userDetailDoublesignscoreViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //关注上限提升
            case 3: {

                // Follow-limit row. The holder class differs from the other cases, so a view
                // tagged by another case would fail this cast instead of silently showing the
                // wrong layout.
                UservipDetailMainTypeFollowMaxUpgradeViewHolder uuserDetailFollowMaxUpgradeViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_follow_max_upgrade, null);
                    uuserDetailFollowMaxUpgradeViewHolder = new UservipDetailMainTypeFollowMaxUpgradeViewHolder();
                    uuserDetailFollowMaxUpgradeViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailFollowMaxUpgradeViewHolder);
                } else {
                    uuserDetailFollowMaxUpgradeViewHolder = (UservipDetailMainTypeFollowMaxUpgradeViewHolder) convertView.getTag();
                }


                uuserDetailFollowMaxUpgradeViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }


            //查看访问列表
            case 4: {

                // Vistor-list row. The listener below logs the same message as every other case,
                // so the log does not show which row kind was tapped.
                UservipDetailMainTypeVistorListViewHolder uuserDetailVistorListViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_vistor_list, null);
                    uuserDetailVistorListViewHolder = new UservipDetailMainTypeVistorListViewHolder();
                    uuserDetailVistorListViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailVistorListViewHolder);
                } else {
                    uuserDetailVistorListViewHolder = (UservipDetailMainTypeVistorListViewHolder) convertView.getTag();
                }


                uuserDetailVistorListViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //每日申请
            case 5: {

                // Apply-each-day row, following the case 0 pattern with its own layout.
                UservipDetailMainTypeApplyEachDayViewHolder uuserDetailApplyEachDayViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_apply_each_day, null);
                    uuserDetailApplyEachDayViewHolder = new UservipDetailMainTypeApplyEachDayViewHolder();
                    uuserDetailApplyEachDayViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailApplyEachDayViewHolder);
                } else {
                    uuserDetailApplyEachDayViewHolder = (UservipDetailMainTypeApplyEachDayViewHolder) convertView.getTag();
                }


                uuserDetailApplyEachDayViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //专属挂件
            case 6: {

                // Pandent row. As in every case, the layout must contain a LinearLayout with the
                // id ll_root_view; otherwise findViewById returns null and setting the listener
                // fails.
                UservipDetailMainTypePandentViewHolder uuserDetailPandentViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_pandent, null);
                    uuserDetailPandentViewHolder = new UservipDetailMainTypePandentViewHolder();
                    uuserDetailPandentViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailPandentViewHolder);
                } else {
                    uuserDetailPandentViewHolder = (UservipDetailMainTypePandentViewHolder) convertView.getTag();
                }


                uuserDetailPandentViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //Vip身份Logo
            case 7: {

                // Vip logo row, following the case 0 pattern.
                UservipDetailMainTypeVipLogoViewHolder uuserDetailVipLogoViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_vip_logo, null);
                    uuserDetailVipLogoViewHolder = new UservipDetailMainTypeVipLogoViewHolder();
                    uuserDetailVipLogoViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailVipLogoViewHolder);
                } else {
                    uuserDetailVipLogoViewHolder = (UservipDetailMainTypeVipLogoViewHolder) convertView.getTag();
                }


                uuserDetailVipLogoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //用户名橙色
            case 8: {

                // Orange user name row, following the case 0 pattern with its own holder.
                UservipDetailMainTypeUsernameOrangeViewHolder uuserDetailUsernameOrangeViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_user_name_orange, null);
                    uuserDetailUsernameOrangeViewHolder = new UservipDetailMainTypeUsernameOrangeViewHolder();
                    uuserDetailUsernameOrangeViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailUsernameOrangeViewHolder);
                } else {
                    uuserDetailUsernameOrangeViewHolder = (UservipDetailMainTypeUsernameOrangeViewHolder) convertView.getTag();
                }


                uuserDetailUsernameOrangeViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //话题标题橙色
            case 9: {

                // Orange huati title row, following the case 0 pattern.
                UservipDetailMainTypeHuatiTitleOrangeViewHolder uuserDetailHuatiTitleOrangeViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_huati_title_orange, null);
                    uuserDetailHuatiTitleOrangeViewHolder = new UservipDetailMainTypeHuatiTitleOrangeViewHolder();
                    uuserDetailHuatiTitleOrangeViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailHuatiTitleOrangeViewHolder);
                } else {
                    uuserDetailHuatiTitleOrangeViewHolder = (UservipDetailMainTypeHuatiTitleOrangeViewHolder) convertView.getTag();
                }


                uuserDetailHuatiTitleOrangeViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //VIP列表
            case 10: {

                // On-vip-list row, following the case 0 pattern.
                UservipDetailMainTypeOnvipListViewHolder uuserDetailOnvipListViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_on_vip_list, null);
                    uuserDetailOnvipListViewHolder = new UservipDetailMainTypeOnvipListViewHolder();
                    uuserDetailOnvipListViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailOnvipListViewHolder);
                } else {
                    uuserDetailOnvipListViewHolder = (UservipDetailMainTypeOnvipListViewHolder) convertView.getTag();
                }


                uuserDetailOnvipListViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //VIP專屬客服
            case 11: {

                // Exclusive customer service row, following the case 0 pattern.
                UservipDetailMainTypeExclusivecustomerserviceViewHolder uuserDetailExclusivecustomerserviceViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_exclusive_customer_service, null);
                    uuserDetailExclusivecustomerserviceViewHolder = new UservipDetailMainTypeExclusivecustomerserviceViewHolder();
                    uuserDetailExclusivecustomerserviceViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailExclusivecustomerserviceViewHolder);
                } else {
                    uuserDetailExclusivecustomerserviceViewHolder = (UservipDetailMainTypeExclusivecustomerserviceViewHolder) convertView.getTag();
                }


                uuserDetailExclusivecustomerserviceViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //VIP專屬首頁
            case 12: {

                // Exclusive personal page row, following the case 0 pattern.
                UservipDetailMainTypeExclusivecustomerPersonalPageViewHolder uuserDetailExclusivecustomerPersonalPageViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_exclusive_customer_personal_page, null);
                    uuserDetailExclusivecustomerPersonalPageViewHolder = new UservipDetailMainTypeExclusivecustomerPersonalPageViewHolder();
                    uuserDetailExclusivecustomerPersonalPageViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailExclusivecustomerPersonalPageViewHolder);
                } else {
                    uuserDetailExclusivecustomerPersonalPageViewHolder = (UservipDetailMainTypeExclusivecustomerPersonalPageViewHolder) convertView.getTag();
                }


                uuserDetailExclusivecustomerPersonalPageViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //偶像見面會
            case 13: {

                // Idol meeting row, following the case 0 pattern.
                UservipDetailMainTypeIdolMeetingViewHolder uuserDetailIdolMeetingViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_idol_meeting, null);
                    uuserDetailIdolMeetingViewHolder = new UservipDetailMainTypeIdolMeetingViewHolder();
                    uuserDetailIdolMeetingViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailIdolMeetingViewHolder);
                } else {
                    uuserDetailIdolMeetingViewHolder = (UservipDetailMainTypeIdolMeetingViewHolder) convertView.getTag();
                }


                uuserDetailIdolMeetingViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //VIP专属价格
            case 14: {

                // Price row. Its holder class is also used by cases 15 and 16.
                UservipDetailMainTypeExclusivecustomerPriceViewHolder uuserDetailExclusivecustomerPriceViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_exclusive_customer_price, null);
                    uuserDetailExclusivecustomerPriceViewHolder = new UservipDetailMainTypeExclusivecustomerPriceViewHolder();
                    uuserDetailExclusivecustomerPriceViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailExclusivecustomerPriceViewHolder);
                } else {
                    uuserDetailExclusivecustomerPriceViewHolder = (UservipDetailMainTypeExclusivecustomerPriceViewHolder) convertView.getTag();
                }


                uuserDetailExclusivecustomerPriceViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //高清
            case 15: {

                // HD row, reusing the price holder class with the hd layout. The cast still
                // matches because a recycled view returns only to the case that inflated it, so
                // this case receives views built from the hd layout.
                UservipDetailMainTypeExclusivecustomerPriceViewHolder uuserDetailExclusivecustomerPriceViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_hd, null);
                    uuserDetailExclusivecustomerPriceViewHolder = new UservipDetailMainTypeExclusivecustomerPriceViewHolder();
                    uuserDetailExclusivecustomerPriceViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailExclusivecustomerPriceViewHolder);
                } else {
                    uuserDetailExclusivecustomerPriceViewHolder = (UservipDetailMainTypeExclusivecustomerPriceViewHolder) convertView.getTag();
                }


                uuserDetailExclusivecustomerPriceViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }

            //守护
            case 16: {

                // Guard row, also using the price holder class, with the guard layout.
                UservipDetailMainTypeExclusivecustomerPriceViewHolder uuserDetailExclusivecustomerPriceViewHolder = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(MainvipOpenDetailAdapter.this.context).inflate(R.layout.idol_vip_detail_list_item_guard, null);
                    uuserDetailExclusivecustomerPriceViewHolder = new UservipDetailMainTypeExclusivecustomerPriceViewHolder();
                    uuserDetailExclusivecustomerPriceViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    convertView.setTag(uuserDetailExclusivecustomerPriceViewHolder);
                } else {
                    uuserDetailExclusivecustomerPriceViewHolder = (UservipDetailMainTypeExclusivecustomerPriceViewHolder) convertView.getTag();
                }


                uuserDetailExclusivecustomerPriceViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });

                break;
            }


            // Any other type inflates nothing and returns convertView as given, which is null when
            // the ListView had no view to recycle.
            default:
                break;
        }


        // Returns the view, tagged with its holder, for the ListView to place at this position.
        return convertView;
    }


    /**
     * Per-type holder caching the row's root layout. The same one-field shape repeats for each row
     * kind below.
     */
    class UservipDetailMainTypeNonAdViewHolder {
        LinearLayout rootViewLinearLayout;

    }


    /**
     * Holder for the resign row (type 1).
     */
    class UservipDetailMainTypeResignViewHolder {
        LinearLayout rootViewLinearLayout;

    }

    class UservipDetailMainTypeDoublesignscoreViewHolder {
        LinearLayout rootViewLinearLayout;

    }


    /**
     * Holder for the follow-limit row (type 3).
     */
    class UservipDetailMainTypeFollowMaxUpgradeViewHolder {
        LinearLayout rootViewLinearLayout;

    }


    class UservipDetailMainTypeVistorListViewHolder {
        LinearLayout rootViewLinearLayout;

    }


    class UservipDetailMainTypeApplyEachDayViewHolder {
        LinearLayout rootViewLinearLayout;

    }


    class UservipDetailMainTypePandentViewHolder {
        LinearLayout rootViewLinearLayout;

    }


    class UservipDetailMainTypeVipLogoViewHolder {
        LinearLayout rootViewLinearLayout;

    }

    class UservipDetailMainTypeUsernameOrangeViewHolder {
        LinearLayout rootViewLinearLayout;

    }

    class UservipDetailMainTypeHuatiTitleOrangeViewHolder {
        LinearLayout rootViewLinearLayout;

    }

    class UservipDetailMainTypeOnvipListViewHolder {
        LinearLayout rootViewLinearLayout;

    }


    /**
     * Holder for the exclusive customer service row (type 11).
     */
    class UservipDetailMainTypeExclusivecustomerserviceViewHolder {
        LinearLayout rootViewLinearLayout;


    }

    class UservipDetailMainTypeExclusivecustomerPersonalPageViewHolder {
        LinearLayout rootViewLinearLayout;


    }

    class UservipDetailMainTypeIdolMeetingViewHolder {
        LinearLayout rootViewLinearLayout;


    }

    /**
     * Holder shared by the price, hd and guard rows (types 14, 15 and 16).
     */
    class UservipDetailMainTypeExclusivecustomerPriceViewHolder {
        LinearLayout rootViewLinearLayout;


    }

}
