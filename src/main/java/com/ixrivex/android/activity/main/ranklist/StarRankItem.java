/*
 * Row model for the rank list adapter, where `itemType` chooses the row layout and which of the
 * star fields is filled.
 */
package com.ixrivex.android.activity.main.ranklist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.apis.bean.StarRank;

import java.util.List;

public class StarRankItem implements MultiItemEntity {

    public static final int normalItem = 0;//普通item
    public static final int topThreeItem = 1;//前三名item
    public static final int lastChampionItem = 2;//上次冠军item
    public static final int dotLikeChampionItem = 3;//星豆点赞item


    /**
     * Must hold one of the four constants above, since it is returned to the adapter as the view
     * type.
     */
    public int itemType;
    public StarRank starRank;
    /**
     * Filled for the top-three row, and `lastRankChampion` for the last-champion row; `starRank`
     * serves single-star rows.
     */
    public List<StarRank> Top3StarRankList;
    public StarRank lastRankChampion;

    public StarRankItem() {

    }

    public int getItemType() {
        return itemType;
    }

}
