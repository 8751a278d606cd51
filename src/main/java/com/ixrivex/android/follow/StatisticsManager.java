/*
 * Sends analytics events through ReportApi.mtaRequst, each as an event name plus a map of string
 * values. It also sends one Weibo authorization event through SensorsApi.
 */
package com.ixrivex.android.follow;

import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.apis.sensors.SensorsApi;

import java.util.HashMap;
import java.util.Map;

public class StatisticsManager {
    private static StatisticsManager instance = new StatisticsManager();

    private StatisticsManager() {
    }

    /**
     * Returns the instance created at class load, which all callers share.
     */
    public static StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    /**
     * Int values are sent as decimal strings, so 3 becomes "3". Any exception while building or
     * sending is caught and printed, so it does not reach the caller.
     */
    public void guideRequestData(int guidepage_request_result) {
        try {
            Map<String, String> mta = new HashMap<>();
            mta.put("guidepage_request_result", "" + guidepage_request_result);// 请求结果
            ReportApi.mtaRequst(mta, "Guide_Star_Follow_Page");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void guideNextPageData(int guidepage_request_result) {
        try {
            Map<String, String> mta = new HashMap<>();
            mta.put("next_step_page", "" + guidepage_request_result);
            ReportApi.mtaRequst(mta, "Guide_Star_Follow_Page_Next");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void guideChangeData(boolean isChanged) {
        try {
            Map<String, String> mta = new HashMap<>();
            // true is sent as "2" and false as "1".
            mta.put("change_list_state", isChanged ? "2" : "1");
            ReportApi.mtaRequst(mta, "Guide_Star_Follow_Page_Change");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 搜索新结果
    public void SearchNewTrack(int result_new, String search_word, int search_response_time, int search_new_pre_page, int search_type_new) {
        // All five fields go into one Search_New event, and search_word is passed as given,
        // without conversion.
        try {
            Map<String, String> mta = new HashMap<>();
            mta.put("search_result_new", "" + result_new); // 搜索更新情况
            mta.put("search_word", search_word); // 搜索词
            mta.put("search_response_time", "" + search_response_time); // 搜索响应时长
            mta.put("search_new_pre_page", "" + search_new_pre_page); // 显示对应卡片的页码
            mta.put("search_type_new", "" + search_type_new); // 搜索当前搜索方式
            ReportApi.mtaRequst(mta, "Search_New");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首页导航栏上关注按钮点击次数
    public void guideFollowClick() {
        // This method has no try block, so an exception from ReportApi reaches the caller. The map
        // is empty, so only the event name is sent.
        Map<String, String> mta = new HashMap<>();
        ReportApi.mtaRequst(mta, "HomePage_Follow_Click");
    }

    public void bindWeibo(int authState){
        // The first argument is fixed at 2, and authState is forwarded unchanged, with no
        // exception handling.
        SensorsApi.sensorsWeiboAuth(2, authState);
    }
}
