/*
 * Fills a view holder for a ranking card from two ranking items, the Korea item and the chn item,
 * each giving up to its first three entries. The static convert method shows or hides the two row
 * sections from two flags, picks entries by list length, and fills one slot per present entry: it
 * loads the logo, sets the name, and attaches a click. A click reports the tap through
 * initUpTabDiscoveryRankClick and then opens that entry's star page. The title area instead opens
 * a star ranking list for the star saved in shared preferences.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankKoreaItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankchnItem;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/*
 * Binds the star ranking card (Korean and Chinese top three) in the discovery list.
 */
public class MainFragmentMainFoundNewListAdapterHelperSign {
    /**
     * Log tag taken from the simple class name, so log lines follow a rename of the class.
     */
    public final static String TAG = MainFragmentMainFoundNewListAdapterHelperSign.class.getSimpleName();


    /**
     * Region codes sent as the star_rank_sort value of the click report: 1 for slots filled from
     * the Korea item, 2 for slots filled from the chn item.
     */
    private static final int KOREA_STAR = 1;
    private static final int CHINA_STAR = 2;
    /**
     * Slot positions sent as star_rank_position: left is 1, middle is 2, right is 3, in both rows.
     * The first value is also passed as the star type when the title opens the rank list.
     */
    private static final int STAR_RANK_FIRST = 1;
    private static final int STAR_RANK_SECOND = 2;
    private static final int STAR_RANK_THIRD = 3;

    /**
     * Holds the card's views. convert only reads these fields and never assigns them, so the
     * caller must fill every field that convert touches before calling it, or the first such
     * access throws a NullPointerException. Fields without a Bottom suffix receive the Korea
     * item's entries; fields named ...Bottom receive the chn item's entries.
     */
    public static class MainFoundSignViewHolder {
        RelativeLayout rootViewRelativeLayout;
        LinearLayout rootViewLinearLayout;

        RelativeLayout foundsignTitleRelativeLayout;
        LinearLayout foundsignTopLinearLayout;
        TextView foundsignTopTextView;
        RelativeLayout foundsignTitleRightRelativeLayout;
        TextView foundsignTitleRightTextView;
        ImageView foundsignTitleRightImageView;
        LinearLayout foundsignLinearLayout;
        LinearLayout itemLeftLinearLayout;
        LinearLayout itemRightLinearLayout;

        FrameLayout userHeadLeftFrameLayout;
        ImageView userHeadLeftImageView;
        TextView idolNameLeftTextView;
        TextView idolHotLeftTextView;
        FrameLayout userHeadrightFrameLayout;
        ImageView userHeadrightImageView;
        TextView idolNameRightTextView;
        TextView idolHotRightTextView;
        LinearLayout foundsignBottomLinearLayout;
        TextView foundsignTitleTextView;
        ImageView foundsignTitleImageView;
        FrameLayout userHeadMiddleFrameLayout;
        ImageView userHeadMiddleImageView;
        TextView idolNameMiddleTextView;
        TextView idolHotMiddleTextView;
        FrameLayout userHeadLeftBottomFrameLayout;
        ImageView userHeadLeftBottomImageView;
        TextView idolNameLeftBottomTextView;
        TextView idolHotLeftBottomTextView;
        FrameLayout userHeadRightBottomFrameLayout;
        ImageView userHeadRightBottomImageView;
        TextView idolNameRightBottomTextView;
        TextView idolHotRightBottomTextView;
        LinearLayout itemMiddleLinearLayout;
        FrameLayout userHeadMiddleBottomFrameLayout;
        ImageView userHeadMiddleBottomImageView;
        TextView idolNameMiddleBottomTextView;
        TextView idolHotMiddleBottomTextView;
        LinearLayout itemMiddleBottomLinearLayout;
        LinearLayout itemLeftBottomLinearLayout;
        LinearLayout itemRightBottomLinearLayout;
        TextView foundsignBottomTextView;

        ImageView userheadLeftbgImageView;
        ImageView userHeadrightbgImageView;
        ImageView userHeadMiddlebgImageView;
        ImageView userHeadLeftBottombgImageView;
        ImageView userHeadRightBottombgImageView;
        ImageView userHeadMiddleBottombgImageView;

    }

    /**
     * Binds one card. Either item, its list, or any list entry may be null; a slot is filled only
     * when its entry and that entry's star info are non-null. The animate flag is passed to the
     * image loader for every logo. The two contain flags control section visibility. The two
     * device sizes are only written to the log.
     */
    public static void convert(
            final Context context,
            final DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem,
            final DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem,
            final int deviceWidth, int deviceHeight,  final MainFoundSignViewHolder mainFoundSignViewHolder,final boolean animate
            ,final boolean containRankall, final boolean containRanknew){
        // Debug logging of every input, so a log shows what a given card was bound with.
        Logger.LOG(TAG, ">>>>>>++++++convert >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++convert discoveryrecommendedRankKoreaItem ==" + discoveryrecommendedRankKoreaItem);
        Logger.LOG(TAG, ">>>>>>++++++convert discoveryrecommendedRankchnItem ==" + discoveryrecommendedRankchnItem);
        Logger.LOG(TAG, ">>>>>>++++++convert containRankall ==" + containRankall);
        Logger.LOG(TAG, ">>>>>>++++++convert containRanknew ==" + containRanknew);
        Logger.LOG(TAG, ">>>>>>++++++convert deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++convert deviceHeight ==" + deviceHeight);


        // The title listener is replaced on every bind. It reads no data from this card, only the
        // star that is currently saved in shared preferences.
        mainFoundSignViewHolder.foundsignTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG, ">>>>>>++++++convert foundsignTitleRelativeLayout onClick++++++>>>>>>");
                // Fallbacks for when no star is saved: sid 0 and an empty name are passed on
                // instead.
                int sid = 0;
                String name = "";
                StarInfoListItem starInfoListItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(IdolApplication.getContext());
                if (null != starInfoListItem) {
                    sid = starInfoListItem.getSid();
                    name = starInfoListItem.getName();
                }

                // The sort value of -1 and starType STAR_RANK_FIRST (1) are fixed. Only sid and
                // name vary between title clicks.
                int sortTouse = -1;
                int starType = STAR_RANK_FIRST;

                // Opens the star rank list for the saved star. This path calls no report, unlike
                // the slot clicks.
                JumpUtil.jump2StarRankListActivity(sid,name, sortTouse,starType);
            }
        });


        // containRankall drives the top text and top layout together. Both are set on each branch,
        // so a recycled holder never keeps the visibility from its previous bind.
        if(!containRankall){
            mainFoundSignViewHolder.foundsignTopTextView.setVisibility(View.GONE);
            mainFoundSignViewHolder.foundsignTopLinearLayout.setVisibility(View.GONE);
        }else{
            mainFoundSignViewHolder.foundsignTopTextView.setVisibility(View.VISIBLE);
            mainFoundSignViewHolder.foundsignTopLinearLayout.setVisibility(View.VISIBLE);
        }

        // containRanknew drives the bottom text and bottom layout the same way, independent of the
        // top flag. For example, (true, false) shows only the top section.
        if(!containRanknew){
            mainFoundSignViewHolder.foundsignBottomTextView.setVisibility(View.GONE);
            mainFoundSignViewHolder.foundsignBottomLinearLayout.setVisibility(View.GONE);
        }else{
            mainFoundSignViewHolder.foundsignBottomTextView.setVisibility(View.VISIBLE);
            mainFoundSignViewHolder.foundsignBottomLinearLayout.setVisibility(View.VISIBLE);
        }

        // Korea entries for the three top slots. Any that stay null cause their slot block below
        // to be skipped.
        IdolRanking idolRankingKoreaLeft = null;
        IdolRanking idolRankingKoreaMiddle = null;
        IdolRanking idolRankingKoreaRight = null;
        // Branches go from longest to shortest list, so the first that matches takes as many
        // entries as fit. A list of 5 takes indexes 0 to 2, a list of 2 fills left and middle, a
        // list of 1 fills only left. An empty or null list leaves all three null.
        if(discoveryrecommendedRankKoreaItem!=null&&discoveryrecommendedRankKoreaItem.getList()!=null&&discoveryrecommendedRankKoreaItem.getList().length>= 3){
            idolRankingKoreaLeft = discoveryrecommendedRankKoreaItem.getList()[0];
            idolRankingKoreaMiddle = discoveryrecommendedRankKoreaItem.getList()[1];
            idolRankingKoreaRight = discoveryrecommendedRankKoreaItem.getList()[2];
        }else if(discoveryrecommendedRankKoreaItem!=null&&discoveryrecommendedRankKoreaItem.getList()!=null&&discoveryrecommendedRankKoreaItem.getList().length>= 2){
            idolRankingKoreaLeft = discoveryrecommendedRankKoreaItem.getList()[0];
            idolRankingKoreaMiddle = discoveryrecommendedRankKoreaItem.getList()[1];
        }else if(discoveryrecommendedRankKoreaItem!=null&&discoveryrecommendedRankKoreaItem.getList()!=null&&discoveryrecommendedRankKoreaItem.getList().length>= 1){
            idolRankingKoreaLeft = discoveryrecommendedRankKoreaItem.getList()[0];
        }

        // The chn item's entries for the three Bottom slots, chosen by the same length rule as the
        // Korea entries above.
        IdolRanking idolRankingchnLeft = null;
        IdolRanking idolRankingchnMiddle = null;
        IdolRanking idolRankingchnRight = null;
        // Same cascade as for Korea. For example, a chn list of 3 fills all three bottom slots
        // even when the Korea list is empty.
        if(discoveryrecommendedRankchnItem!=null&&discoveryrecommendedRankchnItem.getList()!=null&&discoveryrecommendedRankchnItem.getList().length>= 3){
            idolRankingchnLeft = discoveryrecommendedRankchnItem.getList()[0];
            idolRankingchnMiddle = discoveryrecommendedRankchnItem.getList()[1];
            idolRankingchnRight = discoveryrecommendedRankchnItem.getList()[2];
        }else if(discoveryrecommendedRankchnItem!=null&&discoveryrecommendedRankchnItem.getList()!=null&&discoveryrecommendedRankchnItem.getList().length>= 2){
            idolRankingchnLeft = discoveryrecommendedRankchnItem.getList()[0];
            idolRankingchnMiddle = discoveryrecommendedRankchnItem.getList()[1];
        }else if(discoveryrecommendedRankchnItem!=null&&discoveryrecommendedRankchnItem.getList()!=null&&discoveryrecommendedRankchnItem.getList().length>= 1){
            idolRankingchnLeft = discoveryrecommendedRankchnItem.getList()[0];
        }

        // Top-left slot, rank 1 of the Korea list. A slot needs star info because both the logo
        // and the name come from it.
        if (idolRankingKoreaLeft!=null
                &&idolRankingKoreaLeft.getStarinfo()!=null) {

            Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaLeft != null++++++");
            Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaLeft.getStarinfo != null++++++");

            // The logo URL is used only when it is non-null, non-empty and not the text "null" in
            // any letter case. Any other value falls to the placeholder branch.
            String starSmallPhotoUrl = idolRankingKoreaLeft.getStarinfo().getLogo_img();
            if (null != starSmallPhotoUrl
                    && (!starSmallPhotoUrl.equalsIgnoreCase(""))
                    && (!starSmallPhotoUrl.equalsIgnoreCase("null")) ) {
                // The factory is created with the same drawable as both the loading image and the
                // error image, so the view shows that placeholder while loading and also if the
                // load fails.
                ImageTagFactory mThreadImageTagFactory = ImageTagFactory
                        .newInstance(
                                context,
                                R.drawable.idol_photo_loading_default_black40);
                mThreadImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                // The URL reaches the loader only through this tag. load() receives just the view
                // and the animate flag, so the tag must be set before it is called.
                mainFoundSignViewHolder.userHeadLeftImageView.setTag(mThreadImageTagFactory
                        .build(starSmallPhotoUrl, context));
                IdolApplication
                        .getImageLoader()
                        .getLoader()
                        .load(mainFoundSignViewHolder.userHeadLeftImageView,
                                animate);
            } else {
                // With no usable URL, the placeholder drawable is put into the view through the
                // image loader instead of a network load.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundSignViewHolder.userHeadLeftImageView), R.drawable.idol_photo_loading_default_black40);
            }


            // Same validity test as the URL: a null, empty or "null" name leaves the text view
            // INVISIBLE. INVISIBLE keeps its layout space, so the slot does not shift.
            String starName = idolRankingKoreaLeft.getStarinfo().getName();
            if (null != starName
                    && (!starName.equalsIgnoreCase(""))
                    && (!starName.equalsIgnoreCase("null")) ) {
                mainFoundSignViewHolder.idolNameLeftTextView.setText(starName);
                mainFoundSignViewHolder.idolNameLeftTextView.setVisibility(View.VISIBLE);
            } else {
                mainFoundSignViewHolder.idolNameLeftTextView.setVisibility(View.INVISIBLE);
            }

            if(idolRankingKoreaLeft!= null && idolRankingKoreaLeft.getScore() > 0){
                Logger.LOG(TAG, ">>>>>>+++++idolRankingKoreaLeft.getScore >0++++++======");
                mainFoundSignViewHolder.idolHotLeftTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaLeft.getScore <=0++++++======");
                mainFoundSignViewHolder.idolHotLeftTextView.setVisibility(View.GONE);
            }

            // The listener captures the Korea item passed to convert. It re-reads index 0 of that
            // item's list when tapped, not the entry that was drawn at bind time.
            mainFoundSignViewHolder.itemLeftLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++itemLeftLinearLayout onClick++++++======");
                    // Requires a network connection. Offline, the tap shows a toast and no report
                    // or jump happens.
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        // The report is sent before the entry is checked, so a tap is counted even
                        // when the jump below does not run.
                        initUpTabDiscoveryRankClick(STAR_RANK_FIRST, KOREA_STAR );
                        DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItemToUse = discoveryrecommendedRankKoreaItem;
                        if(discoveryrecommendedRankKoreaItemToUse!= null&&discoveryrecommendedRankKoreaItemToUse.getList()!=null&&discoveryrecommendedRankKoreaItemToUse.getList().length>= 0){
                            IdolRanking idolRankingToUse = discoveryrecommendedRankKoreaItemToUse.getList()[0];
                            if(idolRankingToUse!=null&&idolRankingToUse.getStarinfo()!=null){
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaLeft !=null++++++");
                                // Opens the star page with the application context, not the
                                // context passed to convert.
                                JumpUtil.jumpToIdolPage(IdolApplication.getContext(),idolRankingToUse.getStarinfo());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingItemArrayList.size error++++++");
                            }
                        }
                    } else {
                        // The offline message comes from a string resource, resolved through the
                        // application context at tap time.
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });
        }

        // Top-middle slot, rank 2 of the Korea list, filled only when that list had at least two
        // entries at bind time.
        if (idolRankingKoreaMiddle!= null
                &&idolRankingKoreaMiddle.getStarinfo()!=null) {
            Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaMiddle != null++++++");
            Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaMiddle.getStarinfo != null++++++");

            // Same URL test and placeholder fallback as the left slot, applied to the middle image
            // view.
            String starSmallPhotoUrl = idolRankingKoreaMiddle.getStarinfo().getLogo_img();
            if (null != starSmallPhotoUrl
                    && (!starSmallPhotoUrl.equalsIgnoreCase(""))
                    && (!starSmallPhotoUrl.equalsIgnoreCase("null")) ) {
                ImageTagFactory mThreadImageTagFactory = ImageTagFactory
                        .newInstance(
                                context,
                                R.drawable.idol_photo_loading_default_black40);
                mThreadImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                mainFoundSignViewHolder.userHeadMiddleImageView.setTag(mThreadImageTagFactory
                        .build(starSmallPhotoUrl, context));
                IdolApplication
                        .getImageLoader()
                        .getLoader()
                        .load(mainFoundSignViewHolder.userHeadMiddleImageView,
                                animate);
            } else {
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundSignViewHolder.userHeadMiddleImageView), R.drawable.idol_photo_loading_default_black40);
            }


            String starName = idolRankingKoreaMiddle.getStarinfo().getName();
            if (null != starName
                    && (!starName.equalsIgnoreCase(""))
                    && (!starName.equalsIgnoreCase("null")) ) {
                mainFoundSignViewHolder.idolNameMiddleTextView.setText(starName);
                mainFoundSignViewHolder.idolNameMiddleTextView.setVisibility(View.VISIBLE);
            } else {
                mainFoundSignViewHolder.idolNameMiddleTextView.setVisibility(View.INVISIBLE );
            }

            if(idolRankingKoreaMiddle!= null && idolRankingKoreaMiddle.getScore() > 0){
                Logger.LOG(TAG, ">>>>>>+++++idolRankingKoreaMiddle.getScore >0++++++======");
                mainFoundSignViewHolder.idolHotMiddleTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaMiddle.getScore <=0++++++======");
                mainFoundSignViewHolder.idolHotMiddleTextView.setVisibility(View.GONE);
            }

            // Reports position STAR_RANK_SECOND with KOREA_STAR, giving the map
            // {star_rank_position=2, star_rank_sort=1}, then opens the entry at index 1 of the
            // current list.
            mainFoundSignViewHolder.itemMiddleLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++itemMiddleLinearLayout onClick++++++======");
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        initUpTabDiscoveryRankClick(STAR_RANK_SECOND, KOREA_STAR );
                        DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItemToUse = discoveryrecommendedRankKoreaItem;
                        if(discoveryrecommendedRankKoreaItemToUse!= null&&discoveryrecommendedRankKoreaItemToUse.getList()!=null&&discoveryrecommendedRankKoreaItemToUse.getList().length>= 1){
                            // Index 1 matches the middle slot, which was filled from getList()[1]
                            // at bind time.
                            IdolRanking idolRankingToUse = discoveryrecommendedRankKoreaItemToUse.getList()[1];
                            if(idolRankingToUse!=null&&idolRankingToUse.getStarinfo()!=null){
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaMiddle !=null++++++");
                                JumpUtil.jumpToIdolPage(IdolApplication.getContext(),idolRankingToUse.getStarinfo());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingItemArrayList.size error++++++");
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });

        }

        // Top-right slot, rank 3 of the Korea list. It is filled only by the first branch of the
        // cascade, that is, when the list has three or more entries.
        if (idolRankingKoreaRight!= null
                &&idolRankingKoreaRight.getStarinfo()!=null) {
            String starSmallPhotoUrl = idolRankingKoreaRight.getStarinfo().getLogo_img();
            if (null != starSmallPhotoUrl
                    && (!starSmallPhotoUrl.equalsIgnoreCase(""))
                    && (!starSmallPhotoUrl.equalsIgnoreCase("null")) ) {
                ImageTagFactory mThreadImageTagFactory = ImageTagFactory
                        .newInstance(
                                context,
                                R.drawable.idol_photo_loading_default_black40);
                mThreadImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                mainFoundSignViewHolder.userHeadrightImageView.setTag(mThreadImageTagFactory
                        .build(starSmallPhotoUrl, context));
                IdolApplication
                        .getImageLoader()
                        .getLoader()
                        .load(mainFoundSignViewHolder.userHeadrightImageView,
                                animate);
            } else {
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundSignViewHolder.userHeadrightImageView), R.drawable.idol_photo_loading_default_black40);
            }


            String starName = idolRankingKoreaRight.getStarinfo().getName();
            if (null != starName
                    && (!starName.equalsIgnoreCase(""))
                    && (!starName.equalsIgnoreCase("null")) ) {
                mainFoundSignViewHolder.idolNameRightTextView.setText(starName);
                mainFoundSignViewHolder.idolNameRightTextView.setVisibility(View.VISIBLE);
            } else {
                mainFoundSignViewHolder.idolNameRightTextView.setVisibility(View.INVISIBLE);
            }

            if(idolRankingKoreaRight!= null && idolRankingKoreaRight.getScore() > 0){
                Logger.LOG(TAG, ">>>>>>+++++idolRankingKoreaRight.getScore >0++++++======");
                mainFoundSignViewHolder.idolHotRightTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaRight.getScore <=0++++++======");
                mainFoundSignViewHolder.idolHotRightTextView.setVisibility(View.GONE);
            }

            // Right-slot taps report position 3 with region 1 and then open the entry at index 2.
            mainFoundSignViewHolder.itemRightLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++itemRightLinearLayout onClick++++++======");
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        initUpTabDiscoveryRankClick(STAR_RANK_THIRD, KOREA_STAR );
                        DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItemToUse = discoveryrecommendedRankKoreaItem;
                        if(discoveryrecommendedRankKoreaItemToUse!= null&&discoveryrecommendedRankKoreaItemToUse.getList()!=null&&discoveryrecommendedRankKoreaItemToUse.getList().length>= 2){
                            IdolRanking idolRankingToUse = discoveryrecommendedRankKoreaItemToUse.getList()[2];
                            if(idolRankingToUse!=null&&idolRankingToUse.getStarinfo()!=null){
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingKoreaRight !=null++++++");
                                JumpUtil.jumpToIdolPage(IdolApplication.getContext(),idolRankingToUse.getStarinfo());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingItemArrayList.size error++++++");
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });


        }

        // Bottom-left slot, rank 1 of the chn list. It writes only to the ...Bottom views, so the
        // Korea row is left untouched.
        if (idolRankingchnLeft!= null
                &&idolRankingchnLeft.getStarinfo()!=null) {
            String starSmallPhotoUrl = idolRankingchnLeft.getStarinfo().getLogo_img();
            if (null != starSmallPhotoUrl
                    && (!starSmallPhotoUrl.equalsIgnoreCase(""))
                    && (!starSmallPhotoUrl.equalsIgnoreCase("null")) ) {
                ImageTagFactory mThreadImageTagFactory = ImageTagFactory
                        .newInstance(
                                context,
                                R.drawable.idol_photo_loading_default_black40);
                mThreadImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                mainFoundSignViewHolder.userHeadLeftBottomImageView.setTag(mThreadImageTagFactory
                        .build(starSmallPhotoUrl, context));
                IdolApplication
                        .getImageLoader()
                        .getLoader()
                        .load(mainFoundSignViewHolder.userHeadLeftBottomImageView,
                                animate);
            } else {
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundSignViewHolder.userHeadLeftBottomImageView), R.drawable.idol_photo_loading_default_black40);
            }


            String starName = idolRankingchnLeft.getStarinfo().getName();
            if (null != starName
                    && (!starName.equalsIgnoreCase(""))
                    && (!starName.equalsIgnoreCase("null")) ) {
                mainFoundSignViewHolder.idolNameLeftBottomTextView.setText(starName);
                mainFoundSignViewHolder.idolNameLeftBottomTextView.setVisibility(View.VISIBLE);
            } else {
                mainFoundSignViewHolder.idolNameLeftBottomTextView.setVisibility(View.INVISIBLE);
            }

            if(idolRankingchnLeft!= null && idolRankingchnLeft.getScore() > 0){
                Logger.LOG(TAG, ">>>>>>+++++idolRankingchnLeft.getScore >0++++++======");
                mainFoundSignViewHolder.idolHotLeftBottomTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnLeft.getScore <=0++++++======");
                mainFoundSignViewHolder.idolHotLeftBottomTextView.setVisibility(View.GONE);
            }

            // Identical to the top-left click except for the region code CHINA_STAR and the source
            // item, which is the chn item captured from convert's arguments.
            mainFoundSignViewHolder.itemLeftBottomLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++itemLeftBottomLinearLayout onClick++++++======");
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        // Gives the report {star_rank_position=1, star_rank_sort=2}.
                        initUpTabDiscoveryRankClick(STAR_RANK_FIRST, CHINA_STAR );
                        DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItemToUse = discoveryrecommendedRankchnItem;
                        if(discoveryrecommendedRankchnItemToUse!= null&&discoveryrecommendedRankchnItemToUse.getList()!=null&&discoveryrecommendedRankchnItemToUse.getList().length>= 0){
                            IdolRanking idolRankingToUse = discoveryrecommendedRankchnItemToUse.getList()[0];
                            if(idolRankingToUse!=null&&idolRankingToUse.getStarinfo()!=null){
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnLeft !=null++++++");
                                JumpUtil.jumpToIdolPage(IdolApplication.getContext(),idolRankingToUse.getStarinfo());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnLeft error++++++");
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
        }

        // Bottom-middle slot, rank 2 of the chn list, bound the same way as the top-middle slot.
        if (idolRankingchnMiddle!= null
                &&idolRankingchnMiddle.getStarinfo()!=null) {
            String starSmallPhotoUrl = idolRankingchnMiddle.getStarinfo().getLogo_img();
            if (null != starSmallPhotoUrl
                    && (!starSmallPhotoUrl.equalsIgnoreCase(""))
                    && (!starSmallPhotoUrl.equalsIgnoreCase("null")) ) {
                ImageTagFactory mThreadImageTagFactory = ImageTagFactory
                        .newInstance(
                                context,
                                R.drawable.idol_photo_loading_default_black40);
                mThreadImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                mainFoundSignViewHolder.userHeadMiddleBottomImageView.setTag(mThreadImageTagFactory
                        .build(starSmallPhotoUrl, context));
                IdolApplication
                        .getImageLoader()
                        .getLoader()
                        .load(mainFoundSignViewHolder.userHeadMiddleBottomImageView,
                                animate);
            } else {
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundSignViewHolder.userHeadMiddleBottomImageView), R.drawable.idol_photo_loading_default_black40);
            }


            String starName = idolRankingchnMiddle.getStarinfo().getName();
            if (null != starName
                    && (!starName.equalsIgnoreCase(""))
                    && (!starName.equalsIgnoreCase("null")) ) {
                mainFoundSignViewHolder.idolNameMiddleBottomTextView.setText(starName);
                mainFoundSignViewHolder.idolNameMiddleBottomTextView.setVisibility(View.VISIBLE);
            } else {
                mainFoundSignViewHolder.idolNameMiddleBottomTextView.setVisibility(View.INVISIBLE);
            }

            if(idolRankingchnMiddle!= null && idolRankingchnMiddle.getScore() > 0){
                Logger.LOG(TAG, ">>>>>>+++++idolRankingchnMiddle.getScore >0++++++======");
                mainFoundSignViewHolder.idolHotMiddleBottomTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnMiddle.getScore <=0++++++======");
                mainFoundSignViewHolder.idolHotMiddleBottomTextView.setVisibility(View.GONE);
            }

            // Reports position 2 with region 2 and opens the chn list's entry at index 1 when it
            // and its star info are non-null; otherwise it only logs.
            mainFoundSignViewHolder.itemMiddleBottomLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++itemMiddleBottomLinearLayout onClick++++++======");
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        initUpTabDiscoveryRankClick(STAR_RANK_SECOND, CHINA_STAR );
                        DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItemToUse = discoveryrecommendedRankchnItem;
                        if(discoveryrecommendedRankchnItemToUse!= null&&discoveryrecommendedRankchnItemToUse.getList()!=null&&discoveryrecommendedRankchnItemToUse.getList().length>= 1){
                            IdolRanking iidolRankingchnMiddleToUse = discoveryrecommendedRankchnItemToUse.getList()[1];
                            if(iidolRankingchnMiddleToUse!=null&&iidolRankingchnMiddleToUse.getStarinfo()!=null){
                                Logger.LOG(TAG, ">>>>>>++++++iidolRankingchnMiddle !=null++++++");
                                JumpUtil.jumpToIdolPage(IdolApplication.getContext(),iidolRankingchnMiddleToUse.getStarinfo());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnMiddle error++++++");
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
        }

        // Bottom-right slot, rank 3 of the chn list, present only when that list had at least
        // three entries at bind time.
        if (idolRankingchnRight!= null
                &&idolRankingchnRight.getStarinfo()!=null) {
            String starSmallPhotoUrl = idolRankingchnRight.getStarinfo().getLogo_img();
            if (null != starSmallPhotoUrl
                    && (!starSmallPhotoUrl.equalsIgnoreCase(""))
                    && (!starSmallPhotoUrl.equalsIgnoreCase("null")) ) {
                ImageTagFactory mThreadImageTagFactory = ImageTagFactory
                        .newInstance(
                                context,
                                R.drawable.idol_photo_loading_default_black40);
                mThreadImageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                mainFoundSignViewHolder.userHeadRightBottomImageView.setTag(mThreadImageTagFactory
                        .build(starSmallPhotoUrl, context));
                IdolApplication
                        .getImageLoader()
                        .getLoader()
                        .load(mainFoundSignViewHolder.userHeadRightBottomImageView,
                                animate);
            } else {
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundSignViewHolder.userHeadRightBottomImageView), R.drawable.idol_photo_loading_default_black40);
            }


            String starName = idolRankingchnRight.getStarinfo().getName();
            if (null != starName
                    && (!starName.equalsIgnoreCase(""))
                    && (!starName.equalsIgnoreCase("null")) ) {
                mainFoundSignViewHolder.idolNameRightBottomTextView.setText(starName);
                mainFoundSignViewHolder.idolNameRightBottomTextView.setVisibility(View.VISIBLE);
            } else {
                mainFoundSignViewHolder.idolNameRightBottomTextView.setVisibility(View.INVISIBLE);
            }

            if(idolRankingchnRight!= null && idolRankingchnRight.getScore() > 0){
                Logger.LOG(TAG, ">>>>>>+++++idolRankingchnRight.getScore >0++++++======");
                mainFoundSignViewHolder.idolHotRightBottomTextView.setVisibility(View.GONE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnRight.getScore <=0++++++======");
                mainFoundSignViewHolder.idolHotRightBottomTextView.setVisibility(View.GONE);
            }

            // Reports position 3 with region 2 and opens index 2 of the chn list.
            mainFoundSignViewHolder.itemRightBottomLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++itemRightBottomLinearLayout onClick++++++======");
                    if (IdolUtil.checkNet(IdolApplication.getContext())) {
                        initUpTabDiscoveryRankClick(STAR_RANK_THIRD, CHINA_STAR );
                        DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItemToUse = discoveryrecommendedRankchnItem;
                        if(discoveryrecommendedRankchnItemToUse!= null&&discoveryrecommendedRankchnItemToUse.getList()!=null&&discoveryrecommendedRankchnItemToUse.getList().length>= 2){
                            IdolRanking iidolRankingchnRightToUse = discoveryrecommendedRankchnItemToUse.getList()[2];
                            if(iidolRankingchnRightToUse!=null&&iidolRankingchnRightToUse.getStarinfo()!=null){
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnRight !=null++++++");
                                JumpUtil.jumpToIdolPage(IdolApplication.getContext(),iidolRankingchnRightToUse.getStarinfo());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++idolRankingchnRight error++++++");
                            }
                        }
                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
        }

    }

    /**
     * Sends one report event for a ranking slot tap. position is the STAR_RANK_* value and sort is
     * the region code. Both are sent as decimal strings, so the bottom-right tap sends
     * star_rank_position "3" and star_rank_sort "2".
     */
    private static void initUpTabDiscoveryRankClick(int position, int sort) {
        // Any exception from building or sending the report is caught here, so the calling click
        // listener still goes on to its jump.
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("star_rank_position", "" + position);
            params.put("star_rank_sort", "" + sort);
            // The event name is the same for all six slots; the two map entries are what tell the
            // slots apart.
            ReportApi.mtaRequst(params, "tab_discovery_rank_click");

        } catch (Exception e) {
            // The failure is only printed, and the tap goes on without a report.
            e.printStackTrace();
        }
    }

}
