/*
 * Converts search results and star records into FollowStarEntity rows, and builds section header
 * data. translateIdolStar wraps StarInfoListItem objects directly. translateWeibo and translateIns
 * either build a new StarInfoListItem from the search record or reuse and overwrite the star
 * record attached to it, so anyone holding that attached record sees the new values. All translate
 * methods return new lists in input order. The static synchronized methods share the class lock,
 * which does not guard the lists passed in.
 */
package com.ixrivex.android.follow.entity;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.instagram.SearchInsEntity;
import com.ixrivex.android.apis.bean.weibo.SearchWeiboEntity;
import com.ixrivex.android.util.StringUtil;

import java.util.ArrayList;

public class EntityTranslate {
    /**
     * Copies the name and logo into each row and keeps the source item as the row's record. The
     * follow fields stay at their defaults: false, 0 and null. A null input list throws
     * NullPointerException in the loop.
     */
    public static synchronized ArrayList<FollowStarEntity> translateIdolStar(ArrayList<StarInfoListItem> starInfoListItems) {
        ArrayList<FollowStarEntity> followStarEntities = new ArrayList<>();
        FollowStarEntity followStarEntity;
        for (StarInfoListItem starInfoListItem : starInfoListItems) {
            followStarEntity = new FollowStarEntity();
            followStarEntity.starName = starInfoListItem.getName();
            followStarEntity.imageUrl = starInfoListItem.getLogo_img();
            followStarEntity.starInfoListItem = starInfoListItem;
            followStarEntities.add(followStarEntity);
        }
        return followStarEntities;
    }

    public static synchronized ArrayList<FollowStarEntity> translateWeibo(ArrayList<SearchWeiboEntity> entities) {
        ArrayList<FollowStarEntity> followStarEntities = new ArrayList<>();
        FollowStarEntity followStarEntity;
        for (SearchWeiboEntity searchWeibo : entities) {
            StarInfoListItem starInfoListItem;
            // A sid of 0 or a missing starinfo both mean there is no local record, so a new one is
            // built from the Weibo fields. Verified becomes true only when verified is exactly 1,
            // so a value of 2 gives false.
            if (searchWeibo.sid == 0 || searchWeibo.starinfo == null) {
                //没有本地的starinfo，用微博的数据新建一个。
                starInfoListItem = new StarInfoListItem();
                starInfoListItem.setSina_uid(searchWeibo.sina_uid);
                starInfoListItem.setName(searchWeibo.name);
                starInfoListItem.setLogo_img(searchWeibo.logo_img);
                starInfoListItem.setPlatform(searchWeibo.platform);
                starInfoListItem.setVerified(searchWeibo.verified == 1);
                starInfoListItem.setVerify(searchWeibo.verify);
                starInfoListItem.setVerified_reason(searchWeibo.verified_reason);
                starInfoListItem.setDescription(searchWeibo.description);
                starInfoListItem.setNofollow(searchWeibo.nofollow);
            } else {
                //这里利用本地的starinfo作为操作，sina_uid为空时才用微博的。
                if (!StringUtil.stringIsEmpty(searchWeibo.starinfo.getSina_uid()) && !"0".equals(searchWeibo.starinfo.getSina_uid())) {
                    searchWeibo.starinfo.setSina_uid(searchWeibo.starinfo.getSina_uid());
                } else {
                    searchWeibo.starinfo.setSina_uid(searchWeibo.sina_uid);
                }
                // Every other field is overwritten on the shared record, but its logo_img is left
                // as stored. The row's image still comes from the search record's logo_img.
                searchWeibo.starinfo.setName(searchWeibo.name);
                searchWeibo.starinfo.setPlatform(searchWeibo.platform);
                searchWeibo.starinfo.setVerified(searchWeibo.verified == 1);
                searchWeibo.starinfo.setVerify(searchWeibo.verify);
                searchWeibo.starinfo.setVerified_reason(searchWeibo.verified_reason);
                searchWeibo.starinfo.setDescription(searchWeibo.description);
                searchWeibo.starinfo.setNofollow(searchWeibo.nofollow);
                starInfoListItem = searchWeibo.starinfo;
            }
            followStarEntity = new FollowStarEntity();
            followStarEntity.starName = starInfoListItem.getName();
            followStarEntity.imageUrl = searchWeibo.logo_img;
            followStarEntity.starInfoListItem = starInfoListItem;
            followStarEntities.add(followStarEntity);
        }
        return followStarEntities;
    }

    public static synchronized ArrayList<FollowStarEntity> translateIns(ArrayList<SearchInsEntity> entities) {
        ArrayList<FollowStarEntity> followStarEntities = new ArrayList<>();
        FollowStarEntity followStarEntity;
        for (SearchInsEntity searchIns : entities) {
            StarInfoListItem starInfoListItem;
            // Uses the same split as translateWeibo, keyed on insId. This path sets verify only,
            // with no verified flag or verified reason.
            if (searchIns.sid == 0 || searchIns.starinfo == null) {
                //没有本地的starinfo，用Instagram的数据新建一个。
                starInfoListItem = new StarInfoListItem();
                starInfoListItem.setInsid(searchIns.insId);
                starInfoListItem.setName(searchIns.name);
                starInfoListItem.setLogo_img(searchIns.logo_img);
                starInfoListItem.setPlatform(searchIns.platform);
                starInfoListItem.setVerify(searchIns.verify);
                starInfoListItem.setDescription(searchIns.description);
                starInfoListItem.setNofollow(searchIns.nofollow);
            } else {

                //这里利用本地的starinfo作为操作，insid为空时才用Instagram的。
                if (!StringUtil.stringIsEmpty(searchIns.starinfo.getInsid()) && !"0".equals(searchIns.starinfo.getInsid())) {
                    searchIns.starinfo.setInsid(searchIns.starinfo.getInsid());
                } else {
                    searchIns.starinfo.setInsid(searchIns.insId);
                }
                searchIns.starinfo.setName(searchIns.name);

                searchIns.starinfo.setPlatform(searchIns.platform);
                searchIns.starinfo.setVerify(searchIns.verify);
                searchIns.starinfo.setDescription(searchIns.description);
                searchIns.starinfo.setNofollow(searchIns.nofollow);

                starInfoListItem = searchIns.starinfo;
            }
            followStarEntity = new FollowStarEntity();
            followStarEntity.starName = starInfoListItem.getName();
            followStarEntity.imageUrl = searchIns.logo_img;
            followStarEntity.starInfoListItem = starInfoListItem;
            followStarEntities.add(followStarEntity);
        }
        return followStarEntities;
    }

    /**
     * hasMore is true from 3 entities up, and hasEmpty is true only for an empty list. So 2
     * entities give (false, false), 5 give (true, false) and 0 give (false, true). A null list
     * throws.
     */
    public static synchronized SearchStarTitleItem getTitleItem(ArrayList<FollowStarEntity> entities, int type) {
        SearchStarTitleItem titleItem = new SearchStarTitleItem(type, entities.size() >= 3, entities.isEmpty());
        return titleItem;
    }

    /**
     * Clears the caller's list, refills it with at most the first 3 entries, and returns that same
     * list. If the same list is passed as both arguments, it is cleared before the loop, so the
     * result is empty.
     */
    public static synchronized ArrayList<FollowStarEntity> subFollowStarList(ArrayList<FollowStarEntity> followStarEntities, ArrayList<FollowStarEntity> subFollowStarEntities) {
        subFollowStarEntities.clear();
        for (int i = 0; i < followStarEntities.size(); i++) {
            if (i == 3)
                break;
            subFollowStarEntities.add(followStarEntities.get(i));
        }
        return subFollowStarEntities;
    }

    /**
     * Does a linear scan using StarInfoListItem.equals, so the match rule is whatever that class
     * defines. A null for either argument returns false instead of throwing.
     */
    public static boolean isContains(ArrayList<StarInfoListItem> starInfoListItems,StarInfoListItem starInfoListItem){
        if(starInfoListItem == null || starInfoListItems == null)
            return false;

        for(int i = 0;i < starInfoListItems.size();i++){
            if(starInfoListItem.equals(starInfoListItems.get(i)))
                return true;
        }
        return false;
    }
}
