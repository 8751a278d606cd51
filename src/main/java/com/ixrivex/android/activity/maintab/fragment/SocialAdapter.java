/*
 * Feeds one section of a vlayout DelegateAdapter with a single-column social feed, where each
 * row's layout and binding are chosen by that item's itemType. setData builds the backing list. On
 * a refresh it also puts a title row, an official-top item and an online-top row at the top, and
 * it stores the star info, time string and online response that every bind reads. getItemViewType
 * returns each item's type, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder passes the holder and item to the helper for the same type. The type numbers in
 * these switches must stay in step with each other and with the data.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramMix;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperInstagramVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterMulti;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterPhoto;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterText;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialAdapterHelperTwitterVideo;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomePageSocialHelperIdolNewEnter;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.HomepagesocialAdapterHelperWeiboOnlineTop;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialCommonAdapterHelper;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialDataAdapterHelper;
import com.ixrivex.android.apis.StarcombinationInfoResponse;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

public class SocialAdapter extends DelegateAdapter.Adapter {

    /**
     * Backing rows for every adapter callback. The list is created once and is only cleared or
     * appended to, never reassigned, so all callbacks read the list built by the latest setData
     * call.
     */
    private List<MainFoundsocialDetailItem> socialList = new ArrayList<>();
    /**
     * These three values are shared by every row at bind time rather than kept per item, and
     * setData overwrites them on each call, including load-more calls.
     */
    private StarInfoListItem starInfoListItem;
    private String sysTime;
    /**
     * Read only when binding the type 11 row, whose item carries no data of its own; setData also
     * checks its list length to decide whether to add that row.
     */
    private StarcombinationInfoResponse onlineResponse;
    /**
     * Cell width in pixels: screen width less 26dp, split three ways. For example, a 1080 px
     * screen at density 3.0 gives (1080 - 78) / 3 = 334 px. It is computed once, when the adapter
     * is constructed.
     */
    private int photoWidth = (ViewUtil.getScreenSize()[0] - (int) (ViewUtil.getDensity() * 26.0F)) / 3;
    /**
     * Cells are square. Both sizes go only to the idol-enter, Instagram mix and Twitter multi
     * binders.
     */
    private int photoHeight = photoWidth;
    /**
     * Stays false until the first type 11 row is bound, so only that first bind sees false.
     * Nothing here resets it, even when setData replaces the whole list.
     */
    private boolean hasInit;

    public SocialAdapter() {

    }

    /**
     * Replaces or extends the rows, then rebinds everything. isLoadMore decides whether the page
     * is appended and whether the header rows are added, and officialTop may be null.
     */
    public void setData(boolean isLoadMore,
                        List<MainFoundsocialDetailItem> list,
                        StarInfoListItem starInfoListItem,
                        String sysTime,
                        StarcombinationInfoResponse onlineResponse,
                        MainFoundsocialDetailItem officialTop
    ) {

        // Only the result of Transform.socialListTransform is stored, never the raw list passed
        // in.
        List<MainFoundsocialDetailItem> transList = Transform.socialListTransform(list);

        // Load-more appends to the end and a refresh replaces the list. The header rows below are
        // added only on refresh, so they appear once at the top rather than again after each page.
        if (isLoadMore) {
            socialList.addAll(transList);
        } else {
            socialList.clear();
            socialList.addAll(transList);
        }
        this.starInfoListItem = starInfoListItem;
        this.sysTime = sysTime;
        this.onlineResponse = onlineResponse;

        // The online-top row is a blank item that only carries type 11, and its content comes from
        // onlineResponse at bind time. It is left out when the response is null or its list is
        // empty.
        if (onlineResponse != null && onlineResponse.list.length > 0 && !isLoadMore) {
            MainFoundsocialDetailItem item = new MainFoundsocialDetailItem();
            item.setItemType(11);
            socialList.add(0, item);
        }

        // Inserted at index 0 after the online-top row, which pushes that row down below it.
        if (officialTop != null && !isLoadMore) {
            socialList.add(0, officialTop);
        }

        // The title goes in last at index 0. A refresh therefore yields title, official top,
        // online top, then the page. For example, three items with both extras present give six
        // rows: type 106, officialTop's own type, 11, then the three items.
        if (!isLoadMore) {
            MainFoundsocialDetailItem titleItem = new MainFoundsocialDetailItem();
            titleItem.setItemType(106);
            socialList.add(0, titleItem);
        }

        // Rebinds every row, including rows that were already shown before a load-more.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_repost, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_praise, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 8: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_comment, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            // Uses the same layout as type 8; the binder tells the two apart with the true flag
            // given to converWeiboComment.
            case 10: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_comment, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            // Reuses the type 1 praise layout and is bound with the flag set to true.
            case 9: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_praise, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 7: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_at, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 6: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_follow, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_new, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_hot, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 5: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_hot_search, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_hot_topic, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 100: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_birthday, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 101: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reccler_item_social_weibo_greeting, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 102: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_history_detail, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 43: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_common, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 104: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_common_reply, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 105: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_common_follow, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 27: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_idol_enter, null);
                return new HomePageSocialHelperIdolNewEnter.ViewHolder(view);
            }

            case 11: {
                //在线top
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_weibo_new_online_top, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }
            case 12: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_text, null);
                return new HomePageSocialAdapterHelperInstagramText.ViewHolder(view);
            }
            case 13: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_photo, null);
                return new HomePageSocialAdapterHelperInstagramPhoto.ViewHolder(view);
            }
            case 14: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_video, null);
                return new HomePageSocialAdapterHelperInstagramVideo.ViewHolder(view);
            }
            case 17: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_mix, null);
                return new HomePageSocialAdapterHelperInstagramMix.ViewHolder(view);
            }
            case 18: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_text, null);
                return new HomePageSocialAdapterHelperTwitterText.ViewHolder(view);
            }
            case 19: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_photo, null);
                return new HomePageSocialAdapterHelperTwitterPhoto.ViewHolder(view);
            }
            case 23: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_multi, null);
                return new HomePageSocialAdapterHelperTwitterMulti.ViewHolder(view);
            }
            case 20: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_video, null);
                return new HomePageSocialAdapterHelperTwitterVideo.ViewHolder(view);
            }
            // Title row, which setData places first on every refresh.
            case 106: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_title, null);
                return new SocialDataAdapterHelper.ViewHolder(view);
            }

            // This case only logs; control leaves the switch and reaches the null return below.
            default: {
                Logs.i("onCreateViewHolder default " + viewType);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (socialList != null) {
            MainFoundsocialDetailItem item = socialList.get(position);
            switch (item.getItemType()) {
                case 2: {
                    SocialDataAdapterHelper.converWeiboRepost((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 1: {
                    SocialDataAdapterHelper.converWeiboPraise((BaseViewHolder) holder, item, sysTime, false, 1, 0);
                }
                break;
                case 8: {
                    SocialDataAdapterHelper.converWeiboComment((BaseViewHolder) holder, item, sysTime, false, 1, 0);
                    break;
                }
                case 10: {
                    SocialDataAdapterHelper.converWeiboComment((BaseViewHolder) holder, item, sysTime, true, 1, 0);
                }
                break;
                case 9: {
                    SocialDataAdapterHelper.converWeiboPraise((BaseViewHolder) holder, item, sysTime, true, 1, 0);
                }
                break;
                case 7: {
                    SocialDataAdapterHelper.converWeiboBeAt((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 6: {
                    SocialDataAdapterHelper.converNewFollow((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 0: {
                    SocialDataAdapterHelper.converWeiboNew((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 4: {
                    SocialDataAdapterHelper.converWeiboHot((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 5: {
                    SocialDataAdapterHelper.converHotSearch((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 3: {
                    SocialDataAdapterHelper.converHotTopic((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 100: {
                    SocialDataAdapterHelper.converBirthday((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 101: {
                    SocialDataAdapterHelper.converGreeting((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 102: {
                    SocialDataAdapterHelper.converHistory((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 43: {
                    SocialDataAdapterHelper.convertCommon((BaseViewHolder) holder, item, sysTime, 1, 0);
                }
                break;
                case 104: {
                    SocialCommonAdapterHelper.converSocialCommonReply((BaseViewHolder) holder, item, sysTime, 0, 1);
                }
                break;
                case 105: {
                    SocialCommonAdapterHelper.converSocialFollow((BaseViewHolder) holder, item, sysTime, 0, 1);
                }
                break;
                case 27: {
                    // Uses the application context rather than the holder's view context, and
                    // sizes the photo cells with photoWidth and photoHeight.
                    HomePageSocialHelperIdolNewEnter.convert(IdolApplication.getContext(), starInfoListItem, item, (BaseViewHolder) holder, sysTime, photoWidth, photoHeight, 1);
                }
                break;
                case 11: {
                    // Binds from onlineResponse instead of from the item. hasInit is passed before
                    // it is set below, so the first bind sees false and later rebinds see true.
                    HomepagesocialAdapterHelperWeiboOnlineTop.convert((BaseViewHolder) holder, starInfoListItem, onlineResponse, true, hasInit);
                    if (!hasInit) {
                        hasInit = true;
                    }
                    break;
                }
                case 12: {
                    HomePageSocialAdapterHelperInstagramText.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, sysTime, 1, 0);
                    break;
                }
                case 13: {
                    HomePageSocialAdapterHelperInstagramPhoto.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, sysTime, 1, 0);
                    break;
                }
                case 14: {
                    HomePageSocialAdapterHelperInstagramVideo.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, sysTime, 1, 0);
                    break;
                }
                case 17: {
                    // Mix layouts (type 17) and Twitter multi layouts (type 23) are the only ones
                    // here that also get the square cell size.
                    HomePageSocialAdapterHelperInstagramMix.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, photoWidth, photoHeight, sysTime, 1, 0);
                    break;
                }
                case 18: {
                    HomePageSocialAdapterHelperTwitterText.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, sysTime, 1, 0);
                    break;
                }
                case 19: {
                    HomePageSocialAdapterHelperTwitterPhoto.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, sysTime, 1, 0);
                    break;
                }
                case 23: {
                    HomePageSocialAdapterHelperTwitterMulti.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, photoWidth, photoHeight, sysTime, 1, 0);
                    break;
                }
                case 20: {
                    HomePageSocialAdapterHelperTwitterVideo.convert(IdolApplication.getContext(), (BaseViewHolder) holder, item, starInfoListItem, sysTime, 1, 0);
                    break;
                }
                case 106: {
                    // The title row needs neither the item nor sysTime.
                    SocialDataAdapterHelper.converTitle((BaseViewHolder) holder);
                    break;
                }
                default: {
                    // A type with no case here leaves its holder as inflated, without any binding.
                    Logs.i("default " + item.getItemType());
                }
            }
        } else {
            Logs.i("item == null " + position);
        }
    }

    @Override
    public int getItemCount() {
        // Header rows count as items, so a refresh with an empty page and no extras still gives
        // one row, the title.
        return socialList == null ? 0 : socialList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored itemType unchanged, so the numbers that setData and Transform assign
        // are the view types that onCreateViewHolder switches on.
        return socialList == null ? 0 : socialList.get(position).getItemType();
    }
}
