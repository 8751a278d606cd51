/*
 * Shows exactly one social feed item as a single-row list. setData stores the item, the star info
 * and the server time string, then refreshes the list. getItemViewType reports the item's own type
 * code, and onCreateViewHolder picks a layout and holder class from that code. onBindViewHolder
 * then hands the holder to the static bind helper for the same code. Because the three steps
 * branch on the same codes, a new code has to be added to both switches. A null item or an
 * unhandled code falls back to an empty placeholder row.
 */
package com.ixrivex.android.activity.main.social.detail.v2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialCommonAdapterHelper;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.SocialDataAdapterHelper;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.ViewUtil;

/**
 * The adapter is raw, so each case can return its own holder class. onBindViewHolder casts every
 * holder for a handled code to BaseViewHolder, so any holder created for those codes must be
 * castable to it.
 */
public class SocialDetailAdapter extends RecyclerView.Adapter {

    /**
     * The one item on screen. It stays null until setData is called, and while it is null the list
     * shows only the empty placeholder.
     */
    private MainFoundsocialDetailItem mainFoundsocialDetailItem;
    /**
     * Only the Twitter, Instagram and idol-enter helpers read this.
     */
    private StarInfoListItem starInfoListItem;
    /**
     * Passed unchanged to every bind helper alongside the item.
     */
    private String sysTime;
    /**
     * Worked once at construction from the screen size then. For example, a 1080 px wide screen at
     * density 3 gives (1080 - 78) / 3 = 334 px. Both the int cast of density * 26 and the integer
     * division drop fractions.
     */
    private int photoWidth = (ViewUtil.getScreenSize()[0] - (int) (ViewUtil.getDensity() * 26)) / 3;//适配每行显示3个
    /**
     * Cells are square. Only the multi, mix and idol-enter helpers receive the two sizes.
     */
    private int photoHeight = photoWidth;

    /**
     * All three values are replaced together before notifyDataSetChanged, so a rebind never sees a
     * new item with old star info or time. The refresh makes RecyclerView ask getItemViewType
     * again. Going from null to an item changes the type from -1 to the item's code, which forces
     * a new holder. Passing a null item returns the list to the placeholder.
     */
    public void setData(MainFoundsocialDetailItem mainFoundsocialDetailItem, StarInfoListItem starInfoListItem, String sysTime) {
        this.mainFoundsocialDetailItem = mainFoundsocialDetailItem;
        this.starInfoListItem = starInfoListItem;
        this.sysTime = sysTime;
        notifyDataSetChanged();
    }

    /**
     * The viewType argument is ignored and the code is read from the current item. The two agree
     * because getItemViewType returns that same code, which holds as long as the field only
     * changes through setData and its refresh.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (null != mainFoundsocialDetailItem) {
            switch (mainFoundsocialDetailItem.getItemType()) {
                case 0:
                    // With a null root, LayoutInflater ignores the layout_width and layout_height
                    // of the layout's root element. The placeholder, by contrast, is inflated
                    // against parent and keeps its XML size.
                    View viewNew = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_new, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewNew);
                case 1:
                    View viewPraise = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_praise, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewPraise);
                // Code 9 reuses the praise layout of code 1. Only the boolean passed to
                // converWeiboPraise tells the two apart.
                case 9:
                    View viewPraise2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_praise, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewPraise2);
                case 8:
                    View viewComment = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_comment, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewComment);
                // Code 10 reuses the comment layout of code 8, with the difference again carried
                // by the boolean passed when binding.
                case 10:
                    View viewComment2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_comment, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewComment2);
                case 2:
                    View viewRepost = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_repost, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewRepost);
                case 3:
                    View viewHotTopic = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_hot_topic, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewHotTopic);
                case 4:
                    View viewHotRecommend = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_hot, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewHotRecommend);
                case 5:
                    View viewHotSearch = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_hot_search, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewHotSearch);
                case 6:
                    View viewFollow = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_follow, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewFollow);
                case 7:
                    View viewAt = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_at, null);
                    return new SocialDataAdapterHelper.ViewHolder(viewAt);
                // Code 43 uses the shared common layout but the same SocialDataAdapterHelper
                // holder as the other feed codes.
                case 43:
                    View commonHeadlinesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_common, null);
                    return new SocialDataAdapterHelper.ViewHolder(commonHeadlinesView);
                case 100:
                    View commonBirthdayView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_birthday, null);
                    return new SocialDataAdapterHelper.ViewHolder(commonBirthdayView);
                case 101:
                    View commonGreetingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reccler_item_social_weibo_greeting, null);
                    return new SocialDataAdapterHelper.ViewHolder(commonGreetingView);
                case 102:
                    View commonHistoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_weibo_history_detail, null);
                    return new SocialDataAdapterHelper.ViewHolder(commonHistoryView);
                // From code 27 down to code 14, each code uses its own helper's holder class
                // instead of SocialDataAdapterHelper.ViewHolder.
                case 27:
                    View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_idol_enter, null);
                    return new HomePageSocialHelperIdolNewEnter.ViewHolder(newView);
                case 23:
                    View TwitterMultiView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_multi, null);
                    return new HomePageSocialAdapterHelperTwitterMulti.ViewHolder(TwitterMultiView);
                case 18:
                    View TwitterTextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_text, null);
                    return new HomePageSocialAdapterHelperTwitterText.ViewHolder(TwitterTextView);
                case 19:
                    View TwitterPhotoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_photo, null);
                    return new HomePageSocialAdapterHelperTwitterPhoto.ViewHolder(TwitterPhotoView);
                case 20:
                    View TwitterVideoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_twitter_video, null);
                    return new HomePageSocialAdapterHelperTwitterVideo.ViewHolder(TwitterVideoView);
                case 17:
                    View InstagramMultiView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_mix, null);
                    return new HomePageSocialAdapterHelperInstagramMix.ViewHolder(InstagramMultiView);
                case 12:
                    View InstagramTextView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_text, null);
                    return new HomePageSocialAdapterHelperInstagramText.ViewHolder(InstagramTextView);
                case 13:
                    View InstagramPhotoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_photo, null);
                    return new HomePageSocialAdapterHelperInstagramPhoto.ViewHolder(InstagramPhotoView);
                case 14:
                    View InstagramVideoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_instagram_video, null);
                    return new HomePageSocialAdapterHelperInstagramVideo.ViewHolder(InstagramVideoView);
                // Codes 105 and 104 are created with SocialDataAdapterHelper's holder but are
                // bound by SocialCommonAdapterHelper.
                case 105:
                    View NewFollowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_common_follow, null);
                    return new SocialDataAdapterHelper.ViewHolder(NewFollowView);
                case 104:
                    View ReplyCommentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_social_common_reply, null);
                    return new SocialDataAdapterHelper.ViewHolder(ReplyCommentView);
                // Any code missing from this switch gets the placeholder, and the matching default
                // in onBindViewHolder leaves it untouched.
                default:
                    return new SocialDetailEmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_view, parent, false));
            }
        } else {
            // This branch is also what the list shows when it is laid out before setData has been
            // called.
            return new SocialDetailEmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_view, parent, false));
        }
    }

    /**
     * The position is ignored because getItemCount is always 1. Every branch binds the single
     * stored item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null item means onCreateViewHolder made the placeholder, which has nothing to fill in.
        if (mainFoundsocialDetailItem == null) {
            return;
        }
        switch (mainFoundsocialDetailItem.getItemType()) {
            case 0:
                // The cast relies on the holder having been created by the same-numbered case in
                // onCreateViewHolder.
                SocialDataAdapterHelper.converWeiboNew((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 1:
                // Codes 1 and 9 share this helper: false here, true for code 9.
                SocialDataAdapterHelper.converWeiboPraise((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, false, 2, 0);
                break;
            case 9:
                SocialDataAdapterHelper.converWeiboPraise((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, true, 2, 0);
                break;
            case 8:
                // Codes 8 and 10 share this helper: false here, true for code 10.
                SocialDataAdapterHelper.converWeiboComment((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, false, 2, 0);
                break;
            case 10:
                SocialDataAdapterHelper.converWeiboComment((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, true, 2, 0);
                break;
            case 2:
                SocialDataAdapterHelper.converWeiboRepost((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 3:
                SocialDataAdapterHelper.converHotTopic((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 4:
                SocialDataAdapterHelper.converWeiboHot((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 5:
                SocialDataAdapterHelper.converHotSearch((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 6:
                SocialDataAdapterHelper.converNewFollow((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 7:
                SocialDataAdapterHelper.converWeiboBeAt((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 43:
                SocialDataAdapterHelper.convertCommon((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 100:
                SocialDataAdapterHelper.converBirthday((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 101:
                SocialDataAdapterHelper.converGreeting((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 102:
                SocialDataAdapterHelper.converHistory((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 2, 0);
                break;
            case 27:
                // Unlike the other helpers, this one takes the star info before the item and the
                // holder, and takes one trailing constant instead of two.
                HomePageSocialHelperIdolNewEnter.convert(IdolApplication.getContext(), starInfoListItem, mainFoundsocialDetailItem, (BaseViewHolder) viewHolder, sysTime, photoWidth, photoHeight, 2);
                break;
            case 23:
                // Besides the idol-enter case, only this case and code 17 pass the photo cell
                // size.
                HomePageSocialAdapterHelperTwitterMulti.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, photoWidth, photoHeight, sysTime, 2, 0);
                break;
            case 18:
                HomePageSocialAdapterHelperTwitterText.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, sysTime, 2, 0);
                break;
            case 19:
                HomePageSocialAdapterHelperTwitterPhoto.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, sysTime, 2, 0);
                break;
            case 20:
                HomePageSocialAdapterHelperTwitterVideo.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, sysTime, 2, 0);
                break;
            case 17:
                HomePageSocialAdapterHelperInstagramMix.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, photoWidth, photoHeight, sysTime, 2, 0);
                break;
            case 12:
                HomePageSocialAdapterHelperInstagramText.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, sysTime, 2, 0);
                break;
            case 13:
                HomePageSocialAdapterHelperInstagramPhoto.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, sysTime, 2, 0);
                break;
            case 14:
                HomePageSocialAdapterHelperInstagramVideo.convert(IdolApplication.getContext(), (BaseViewHolder) viewHolder, mainFoundsocialDetailItem, starInfoListItem, sysTime, 2, 0);
                break;
            case 105:
                // SocialCommonAdapterHelper takes the same two trailing constants in the order 0,
                // 2 rather than 2, 0.
                SocialCommonAdapterHelper.converSocialFollow((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 0, 2);
                break;
            case 104:
                SocialCommonAdapterHelper.converSocialCommonReply((BaseViewHolder) viewHolder, mainFoundsocialDetailItem, sysTime, 0, 2);
                break;
            // Unhandled codes got a placeholder holder with no content to bind.
            default:
                break;
        }
    }

    /**
     * The type doubles as the switch key in the other two methods. Because RecyclerView pools
     * holders by type, a changed code after setData gets a freshly created holder instead of a
     * reused one of the wrong class.
     */
    @Override
    public int getItemViewType(int position) {
        if (mainFoundsocialDetailItem != null) {
            return mainFoundsocialDetailItem.getItemType();
        } else {
            // -1 is not handled by either switch. Together with the null check in
            // onCreateViewHolder, it leads to the placeholder.
            return -1;
        }
    }

    /**
     * The count stays 1 even with no item, so the placeholder row is what appears before data
     * arrives.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The holder has no fields and no binding. It exists only so that onCreateViewHolder always
     * returns a holder. As a non-static inner class, it keeps a reference to the adapter.
     */
    class SocialDetailEmptyHolder extends RecyclerView.ViewHolder {

        public SocialDetailEmptyHolder(View itemView) {
            super(itemView);
        }
    }

}
