package com.ixrivex.android.activity.main.ranklist;

import com.ixrivex.android.apis.bean.StarRankDesc;

/**
 * 榜单类型与统计来源的对应。
 */
public class RankTypeManager {

    /** enter_from of sensorEnterStarPage for a star page opened from a rank list; 1..5 are the follow searches. */
    public static final int ENTER_FROM_KOREA_RANK = 6;
    public static final int ENTER_FROM_CHINA_RANK = 7;
    public static final int ENTER_FROM_TOTAL_RANK = 8;
    public static final int ENTER_FROM_JAPAN_RANK = 9;
    public static final int ENTER_FROM_NEW_RANK = 10;
    public static final int ENTER_FROM_OTHER_RANK = 0;

    /**
     * The enter_from value for a star page opened from the rank list of rankType
     * (StarRankDesc.*_RANK_TYPE).
     */
    public static int transformStatisticalType(int rankType) {
        switch (rankType) {
            case StarRankDesc.KOREA_RANK_TYPE:
                return ENTER_FROM_KOREA_RANK;
            case StarRankDesc.CHINA_RANK_TYPE:
                return ENTER_FROM_CHINA_RANK;
            case StarRankDesc.TOTAL_RANK_TYPE:
                return ENTER_FROM_TOTAL_RANK;
            case StarRankDesc.JAPAN_RANK_TYPE:
                return ENTER_FROM_JAPAN_RANK;
            case StarRankDesc.NEW_RANK_TYPE:
                return ENTER_FROM_NEW_RANK;
            default:
                return ENTER_FROM_OTHER_RANK;
        }
    }
}
