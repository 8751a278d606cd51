package com.ixrivex.android.chat.bean;

import com.ixrivex.android.chat.bean.announce.Announcement;

import java.util.List;

/**
 * The common answer of the chat and rank actions: ok ("1" success, "0" refused, other codes per
 * action), a message, and the payload fields that single actions fill (a notice, the member list,
 * the gather result, the like result).
 */
public class ResultOk {
    private String ok;
    private String msg;
    private String error_description;
    private Announcement result;// 公告
    private List<AdminIdol> list;// 群成员
    private GatherRankStarInfo gather_rank_star_info;// 集结结果
    private int younger_limit_open;// 青少年模式限制
    private long add_rank_star;// 点赞增加的星值

    public String getOk() {
        return ok;
    }

    public String getMsg() {
        return msg;
    }

    public String getError_description() {
        return error_description;
    }

    public Announcement getResult() {
        return result;
    }

    public List<AdminIdol> getList() {
        return list;
    }

    public GatherRankStarInfo getGather_rank_star_info() {
        return gather_rank_star_info;
    }

    public int getYounger_limit_open() {
        return younger_limit_open;
    }

    public long getAdd_rank_star() {
        return add_rank_star;
    }

    /**
     * The user's state after a group gather: today's gather votes in the group and the vip flag.
     */
    public static class GatherRankStarInfo {
        private int group_gather_vote_times;
        private int is_vip;

        public int getGroup_gather_vote_times() {
            return group_gather_vote_times;
        }

        public int getIs_vip() {
            return is_vip;
        }
    }
}
