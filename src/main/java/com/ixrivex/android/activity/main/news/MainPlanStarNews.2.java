package com.ixrivex.android.activity.main.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.StarPlanEditNewsSingleResponse;
import com.ixrivex.android.apis.bean.HomePageMainIdolshop;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanNewsComment;
import com.ixrivex.android.apis.bean.StarPlanNewsCommentReply;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.AdCloseDialogConfirmListener;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for a star news item and its comments. Which data source and layout are used
 * depends on from, and whether header-only or full rendering is done depends on currentMode.
 */
public class MainPlanStarNews extends BaseActivity {

    private Context context;

    private IdolAdcloseDialog idolAdcloseDialog;
    /**
     * Type and id passed to the ad close dialog before it is shown in 110751.
     */
    private int idolAdcloseType;
    private String idolAdcloseid;
    private StarInfoListItem starInfoListItem;

    /**
     * Applies one message to the screen. Most cases rebuild the row list in
     * commentItemArrayListTemp, copy it into the adapter's list, update the overlays and end the
     * pull refresh. Because it touches views, it must run on the main thread.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            // Detail data is ready. The layout is chosen by from and currentMode, and the header
            // rows are shown before any comment is loaded.
            case 1050: {
                Logger.LOG("MainPlanStarNews", ">>>>++++++初始化新闻数据完成>>>>");
                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop ==" + homePageMainIdolshop);
                if (from == 10005) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>====from_star_news_normal - [ 新闻跳转 ]>>>>");
                    if (currentMode == 10) {// init
                        Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_INIT_REFRESH>>>>>>");
                        // A detail without an _id counts as not loaded and leads to another fetch
                        // in init mode (10) at 163.
                        if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++starPlanNewsDetailResponse != null>>>>>>");
                            if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                                commentItemArrayListTemp.clear();
                            }
                            // Every row here is inserted at index 0, so the final order is the
                            // reverse of the order of insertion. The title row (type 1) goes in
                            // first, then a promo row, then the spacer (type 0). That gives [0, 7,
                            // 1] with a template ad and [0, 1] with no promo. So the spacer always
                            // ends at index 0, and a promo row, when there is one, sits at index
                            // 1.
                            StarPlanNewsComment starPlanNewsCommentTitle = new StarPlanNewsComment();
                            starPlanNewsCommentTitle.setItemType(1);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentTitle);
                            // Promo rows follow a fixed priority: template ad (7), then native
                            // express ad (8, only when THIRD_AD_OPEN), then shop item (5), then
                            // shop series (6). At most one is shown, and only element 0 of an ad
                            // list is used.
                            if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(7);
                                starPlanNewsCommentSpace.isAd = true;
                                starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN){
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(8);
                                starPlanNewsCommentSpace.isAd = true;
                                starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(5);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                            }else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(6);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                            }
                            else {
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            // Pulling from the end stays off until comments arrive. 1051 turns on
                            // BOTH when more pages remain.
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            // commnetItemArrayList is the list the adapter holds. It is cleared
                            // and refilled from the working list rather than replaced, so the
                            // adapter keeps the same reference and notifyDataSetChanged shows the
                            // new rows.
                            if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                                commnetItemArrayList.clear();
                            }
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                            }

                            mainPlanStarNewsAdapter.setSysTime(sysTime);
                            // The comment count shows 0 until the comment load sets allcount and
                            // 1051 passes it on.
                            mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);

                            mainPlanStarNewsAdapter.setCommentMode(commentMode);
                            mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                            mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                            mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                            mainPlanStarNewsAdapter.notifyDataSetChanged();
                            // A failure on any view skips only the rest of this block.
                            // onRefreshComplete sits outside the try, so the pull indicator is
                            // reset either way.
                            try {
                                refreshImageView.clearAnimation();
                                refreshImageView.setVisibility(View.INVISIBLE);
                                pullToRefreshListView.setVisibility(View.VISIBLE);
                                publishcommentLinearLayout.setVisibility(View.VISIBLE);
                                progressDarkTextView.setVisibility(View.INVISIBLE);
                                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                                transparentLinearLayout.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pullToRefreshListView.onRefreshComplete();

                            startInitLogViewsDataTask(starid, messageId, "news");
                            // The detail is fetched again one second after this render. 1058 calls
                            // the same task as the fallback at 163, but with true instead of
                            // false.
                            handler.sendEmptyMessageDelayed(1058, 1000L);
                            // Members skip requestAd and go straight to 178041, which rebuilds the
                            // header and starts the comment and collection-state tasks.
                            if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                handler.sendEmptyMessage(178041);
                            }
                            else{
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                requestAd();
                            }
                        } else {
                            Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++starPlanNewsDetailResponse == null>>>>>>");
                            // The init mode 10 and false are the same arguments as in the other
                            // fallbacks. The delayed re-fetch at 1058 differs only by passing
                            // true.
                            startInitStarPlanNewsDetailDynaDataTask(10, messageId, false);
                        }
                    } else {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_PULL_DOWN_REFRESH>>>>>>");
                        handler.sendEmptyMessage(178041);
                    }
                } else if (from == 10009) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>====from == FROM_NOTIFICATION>>>>");
                    if (currentMode == 10) {// init
                        Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_INIT_REFRESH>>>>>>");
                        if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.get_id() != null) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++starPlanNewsDetailResponse != null>>>>>>");
                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            // This branch lays the news out with no comment section and starts no
                            // comment load. So it marks comment loading as done here and closes
                            // the list with a trailing type 2 row instead of the type 1
                            // placeholder.
                            initQuanziHuaticommentDataDone = true;
                            if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                                commentItemArrayListTemp.clear();
                            }
                            // Same promo priority as the 10005 path, but no type 1 placeholder is
                            // added first, so the header is [0, promo?] before the trailing row.
                            if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(7);
                                starPlanNewsCommentSpace.isAd = true;
                                starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN){
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(8);
                                starPlanNewsCommentSpace.isAd = true;
                                starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(5);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                            }else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(6);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            else {
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }

                            StarPlanNewsComment starPlanNewsCommentRefop = new StarPlanNewsComment();
                            starPlanNewsCommentRefop.setItemType(2);
                            // add without an index appends, so the layout ends as [0, promo?, 2].
                            commentItemArrayListTemp.add(starPlanNewsCommentRefop);

                            if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                                commnetItemArrayList.clear();
                            }
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                            }
                            mainPlanStarNewsAdapter.setSysTime(sysTime);
                            mainPlanStarNewsAdapter.setCommentMode(commentMode);
                            mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                            mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                            mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                            if(from==10005){
                                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            }
                            else if(from==10009){
                                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);

                            }
                            else if(from==10001){
                                mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            }
                            else {
                                mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            }
                            mainPlanStarNewsAdapter.notifyDataSetChanged();

                            try {
                                refreshImageView.clearAnimation();
                                refreshImageView.setVisibility(View.INVISIBLE);
                                refreshBrightImageView.clearAnimation();
                                refreshBrightImageView.setVisibility(View.INVISIBLE);
                                loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                                progressDarkTextView.setVisibility(View.INVISIBLE);
                                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                                loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                                loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                                pullToRefreshListView.setVisibility(View.VISIBLE);
                                publishcommentLinearLayout.setVisibility(View.VISIBLE);
                                transparentLinearLayout.setVisibility(View.INVISIBLE);
                                // The collected state is reset and the icon set to off. 147501 is
                                // the case that sets it back to true with the on icon.
                                hasEnshrine = false;
                                actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
                                actionbarcollectImageView.setVisibility(View.VISIBLE);
                                imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pullToRefreshListView.onRefreshComplete();

                            startInitLogViewsDataTask(starid, messageId, "news");

                        } else {
                            // No comment load is started from this branch, only the detail fetch.
                            startInitStarPlanNewsDetailDynaDataTask(10, messageId, false);
                        }
                    } else {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_PULL_DOWN_REFRESH>>>>>>");
                        handler.sendEmptyMessage(178041);
                    }
                } else if (from == 10001) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>====from_star_news_published -[ 编辑-已通过跳转 ]>>>>");
                    if (currentMode == 10) {// init
                        Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_INIT_REFRESH>>>>>>");
                        // The edit-screen paths render from starPlanEditNewsSingleResponse, and
                        // when its _id is missing they fetch it again with the edit task.
                        if (starPlanEditNewsSingleResponse != null && starPlanEditNewsSingleResponse.get_id() != null) {
                            if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                                commentItemArrayListTemp.clear();
                            }
                            // Same header layout as the 10005 path: [0, promo?, 1].
                            StarPlanNewsComment starPlanNewsCommentTitle = new StarPlanNewsComment();
                            starPlanNewsCommentTitle.setItemType(1);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentTitle);
                            if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(7);
                                starPlanNewsCommentSpace.isAd = true;
                                starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN){
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(8);
                                starPlanNewsCommentSpace.isAd = true;
                                starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }
                            else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(5);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                            }
                            else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                                StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                                starPlanNewsCommentSpace.setItemType(6);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }else {
                                StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                                starPlanNewsCommentAdSpace.setItemType(0);
                                commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                            }

                            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                            if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                                commnetItemArrayList.clear();
                            }
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                            }
                            mainPlanStarNewsAdapter.setSysTime(sysTime);
                            mainPlanStarNewsAdapter.setCommentMode(commentMode);
                            mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                            mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                            mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                            if(from==10005){
                                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            }
                            else if(from==10009){
                                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);

                            }
                            else if(from==10001){
                                mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            }
                            else {
                                mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            }
                            mainPlanStarNewsAdapter.notifyDataSetChanged();
                            try {
                                refreshImageView.clearAnimation();
                                refreshImageView.setVisibility(View.INVISIBLE);
                                pullToRefreshListView.setVisibility(View.VISIBLE);
                                publishcommentLinearLayout.setVisibility(View.VISIBLE);
                                progressDarkTextView.setVisibility(View.INVISIBLE);
                                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                                transparentLinearLayout.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            pullToRefreshListView.onRefreshComplete();

                            startInitLogViewsDataTask(starid, messageId, "news");
                            // Same one-second detail re-fetch and member check as the 10005 path.
                            handler.sendEmptyMessageDelayed(1058, 1000L);

                            if(UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1){
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                handler.sendEmptyMessage(178041);
                            }
                            else{
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++!UserInfo.USER_IS_VIP - 非会员用户>>>>>>");
                                requestAd();
                            }

                        } else {
                            startInitStarPlanEditNewsSingleDataTask(10, messageId);
                        }

                    } else {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>>+++++++++MODE_PULL_DOWN_REFRESH>>>>>>");
                        handler.sendEmptyMessage(178041);
                    }
                } else {
                    // Every other from value is handled without a currentMode check. It renders
                    // whenever the edit response has an _id.
                    Logger.LOG("MainPlanStarNews", ">>>>>>====other - [ 编辑未通过跳转 ]>>>>");
                    if (starPlanEditNewsSingleResponse != null && starPlanEditNewsSingleResponse.get_id() != null) {
                        if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                            commentItemArrayListTemp.clear();
                        }
                        // Same header layout as the 10005 path: [0, promo?, 1].
                        StarPlanNewsComment starPlanNewsCommentTitle = new StarPlanNewsComment();
                        starPlanNewsCommentTitle.setItemType(1);
                        commentItemArrayListTemp.add(0, starPlanNewsCommentTitle);
                        if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                            StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                            starPlanNewsCommentSpace.setItemType(7);
                            starPlanNewsCommentSpace.isAd = true;
                            starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                            StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                            starPlanNewsCommentAdSpace.setItemType(0);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                        }
                        else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN){
                            StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                            starPlanNewsCommentSpace.setItemType(8);
                            starPlanNewsCommentSpace.isAd = true;
                            starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                            StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                            starPlanNewsCommentAdSpace.setItemType(0);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                        }
                        else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                            Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                            StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                            starPlanNewsCommentSpace.setItemType(5);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                            StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                            starPlanNewsCommentAdSpace.setItemType(0);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                        }else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                            Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                            StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                            starPlanNewsCommentSpace.setItemType(6);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                            StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                            starPlanNewsCommentAdSpace.setItemType(0);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                        }else {
                            StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                            starPlanNewsCommentAdSpace.setItemType(0);
                            commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                        }

                        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                        if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                            commnetItemArrayList.clear();
                        }
                        for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                            commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                        }
                        mainPlanStarNewsAdapter.setSysTime(sysTime);
                        mainPlanStarNewsAdapter.setCommentMode(commentMode);
                        mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                        mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                        mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                        if(from==10005){
                            mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                            mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                        }
                        else if(from==10009){
                            mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                            mainPlanStarNewsAdapter.setNewscommentAllcount(0);

                        }
                        else if(from==10001){
                            mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                            mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                        }
                        else {
                            mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                            mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                        }
                        mainPlanStarNewsAdapter.notifyDataSetChanged();
                        try {
                            refreshImageView.clearAnimation();
                            refreshImageView.setVisibility(View.INVISIBLE);
                            refreshBrightImageView.clearAnimation();
                            refreshBrightImageView.setVisibility(View.INVISIBLE);
                            loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                            progressDarkTextView.setVisibility(View.INVISIBLE);
                            loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                            loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                            loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            publishcommentLinearLayout.setVisibility(View.VISIBLE);
                            transparentLinearLayout.setVisibility(View.INVISIBLE);
                            hasEnshrine = false;
                            actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
                            actionbarcollectImageView.setVisibility(View.VISIBLE);
                            imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pullToRefreshListView.onRefreshComplete();
                        startInitLogViewsDataTask(starid, messageId, "news");
                    } else {
                        startInitStarPlanEditNewsSingleDataTask(10, messageId);
                    }
                }

                break;
            }
            case 140071:
                Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_approve_done>>>>");
                break;
            case 140074:
                Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_approve_fail>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_news_audit_approve_fail));
                break;
            case 140078:
                Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_shield_done>>>>");
                break;
            case 140079:
                Logger.LOG("MainPlanStarNews", ">>>>==========news_status_change_shield_fail>>>>");
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.edit_profile_publish_news_audit_shield_fail));
                break;
            case 147501:
                // The collect button is shown only for from 10005 and 10009, the two paths that
                // render from starPlanNewsDetailResponse. For the other paths it is hidden.
                if (from == 10005 || from == 10009) {
                    hasEnshrine = true;
                    actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
                    actionbarcollectImageView.setVisibility(View.VISIBLE);
                    imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
                } else {
                    actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 147502:
                // Same rule as 147501, with the off state and icon.
                if (from == 10005 || from == 10009) {
                    hasEnshrine = false;
                    actionbarcollectLinearLayout.setVisibility(View.VISIBLE);
                    actionbarcollectImageView.setVisibility(View.VISIBLE);
                    imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
                } else {
                    actionbarcollectLinearLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 147503:
                Logger.LOG("MainPlanStarNews", ">>>>++++++添加收藏完成>>>>");
                // Marks the news as collected. The banner shown here is hidden again after one
                // second by 174741.
                hasEnshrine = true;
                imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_on);
                collectDoneLinearLayout.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(174741, 1000L);
                break;
            case 147504:
                Logger.LOG("MainPlanStarNews", ">>>>++++++添加收藏失败>>>>");
                break;
            case 174741:
                collectDoneLinearLayout.setVisibility(View.INVISIBLE);
                break;
            case 174747:
                uncollectDoneLinearLayout.setVisibility(View.INVISIBLE);
                break;
            case 147505: {
                // The broadcast carries type 2 and the _id. It goes out only when _id is present,
                // not empty and not the literal "null". The local state, icon and banner are reset
                // either way.
                Bundle bundleExtra = msg.getData();
                if (bundleExtra != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>++++++bundleExtra != null>>>>");
                    String _id = bundleExtra.getString("_id");
                    Logger.LOG("MainPlanStarNews", ">>>>++++++_id ==" + _id);
                    if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
                        Logger.LOG("MainPlanStarNews", ">>>>++++++_id !=null>>>>>>");
                        Intent intent = new Intent();
                        intent.setAction("idol_user_main_unenshrine_confirm");
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        bundle.putString("_id", _id);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    }
                }
                hasEnshrine = false;
                imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), R.drawable.ic_navbar_collect_off);
                uncollectDoneLinearLayout.setVisibility(View.VISIBLE);
                // The banner is hidden again after one second by 174747.
                handler.sendEmptyMessageDelayed(174747, 1000L);

                break;
            }
            case 147506:
                Logger.LOG("MainPlanStarNews", ">>>>++++++取消收藏失败>>>>");
                break;
            // A comment page has loaded. The type 1 placeholder is dropped, a section title (type
            // 3) is put after the header, and the list is pushed to the adapter.
            case 1051: {
                // When loadFinish is set there are no more pages, so only pull-down is allowed.
                // Otherwise BOTH also allows pulling from the end.
                if (loadFinish) {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // Set on success here and on the error paths below, so it marks the end of a load
                // attempt, not a successful one.
                initQuanziHuaticommentDataDone = true;

                // Type 1 is the placeholder the init layouts put after the header; rows of that
                // type are dropped here once comments have arrived.
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    int itemType = commentItemArrayListTemp.get(i).getItemType();
                    if (itemType == 1) {
                        commentItemArrayListTemp.remove(i);
                    }
                }
                // Type 3 is the row the log calls the latest/hottest title. It is added here at
                // most once, and only when the list is not empty and holds none.
                boolean hasCommentTitle = false;
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    int itemType = commentItemArrayListTemp.get(i).getItemType();
                    if (itemType == 3) {
                        hasCommentTitle = true;
                    }
                }
                if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                    if (!hasCommentTitle) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>++++++没有最新和最热评论标题>>>>>>>");
                        // The section title is inserted at index 2 when one of these promo
                        // conditions holds and at index 1 otherwise. For example, [0, 7, c1, c2]
                        // becomes [0, 7, 3, c1, c2].
                        if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                            StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
                            starPlanNewsComment.setItemType(3);
                            commentItemArrayListTemp.add(2, starPlanNewsComment);
                        }
                        else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty()){
                            StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
                            starPlanNewsComment.setItemType(3);
                            commentItemArrayListTemp.add(2, starPlanNewsComment);
                        }
                        else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                            Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                            StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
                            starPlanNewsComment.setItemType(3);
                            commentItemArrayListTemp.add(2, starPlanNewsComment);
                        }else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                            Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                            StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
                            starPlanNewsComment.setItemType(3);
                            commentItemArrayListTemp.add(2, starPlanNewsComment);
                        }
                        else {
                            StarPlanNewsComment starPlanNewsComment = new StarPlanNewsComment();
                            starPlanNewsComment.setItemType(3);
                            // With no promo the header is only the spacer, so the title goes right
                            // after it: [0, c1] becomes [0, 3, c1].
                            commentItemArrayListTemp.add(1, starPlanNewsComment);
                        }

                    } else {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>++++++存在最新和最热评论标题>>>>>>>");
                    }
                }

                if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                    commnetItemArrayList.clear();
                }
                // An empty working list leaves the adapter's list empty, and no title row is added
                // for it.
                if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                    for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                        commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                    }
                }
                mainPlanStarNewsAdapter.setSysTime(sysTime);
                mainPlanStarNewsAdapter.setCommentMode(commentMode);
                mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                // The allcount from the load goes to the adapter for 10001, 10005 and 10009. All
                // other from values always show 0.
                if(from==10005){
                    mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);

                    // Only a load in mode 11 broadcasts the updated news to the home page. A load
                    // in init mode (10) does not.
                    if(currentMode==11){
                        Intent intent = new Intent();
                        intent.setAction("update_main_home_page_news_data");//新闻更新
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    }
                }
                else if(from==10009){
                    mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
                    // Missing fields fall back to "" or "0". An exception anywhere in this block,
                    // such as a public_time that Long.parseLong rejects, drops the whole report,
                    // because the catch skips mtaRequst.
                    if (starPlanNewsDetailResponse != null) {
                        try {
                            Map map = new HashMap<>();
                            map.put("news_id", starPlanNewsDetailResponse.get_id());
                            // news_title falls back from title to text to an empty string.
                            // TextUtils.isEmpty treats null and "" alike.
                            if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
                                map.put("news_title", "" + starPlanNewsDetailResponse.getTitle());
                            } else if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getText())) {
                                map.put("news_title", "" + starPlanNewsDetailResponse.getText());
                            } else {
                                map.put("news_title", "");
                            }
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo ==" + starPlanNewsDetailResponse.getStarinfo());
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getName ==" + starPlanNewsDetailResponse.getStarinfo().getName());
                                map.put("star_name", "" + starPlanNewsDetailResponse.getStarinfo().getName());
                            } else {
                                map.put("star_name", "");
                            }
                            // A sid of 0 is reported as "0", the same as missing starinfo.
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getSid() != 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getSid ==" + starPlanNewsDetailResponse.getStarinfo().getSid());
                                map.put("star_id", "" + starPlanNewsDetailResponse.getStarinfo().getSid());
                            } else {
                                map.put("star_id", "0");
                            }
                            Logger.LOG("MainPlanStarNews", "star_id = " + starPlanNewsDetailResponse.getStarinfo().getSid());
                            // A nickname that is empty or the literal text "null" is reported as
                            // an empty string.
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector ==" + starPlanNewsDetailResponse.getCollector().getNickname());
                                map.put("news_user_nick", "" + starPlanNewsDetailResponse.getCollector().getNickname());
                            } else {
                                map.put("news_user_nick", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector.get_id ==" + starPlanNewsDetailResponse.getCollector().get_id());
                                map.put("news_user_id", "" + starPlanNewsDetailResponse.getCollector().get_id());
                            } else {
                                map.put("news_user_id", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAuthor_name() != null) {
                                map.put("source", "" + starPlanNewsDetailResponse.getAuthor_name());
                            } else {
                                map.put("source", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getPublic_time() != null && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("null")) {
                                // public_time must be decimal text of a long. Text that fails to
                                // parse throws, and the report is not sent.
                                map.put("public_time_str", "" + StringUtil.longToDateFormater27(Long.parseLong(starPlanNewsDetailResponse.getPublic_time())));
                            } else {
                                map.put("public_time_str", "");
                            }
                            ReportApi.mtaRequst(map, "MainPlanStarNews");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if(currentMode==11){
                        Intent intent = new Intent();
                        intent.setAction("update_main_home_page_news_data");//新闻更新
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    }
                }
                else if(from==10001){
                    mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
                }
                else {
                    mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                }

                mainPlanStarNewsAdapter.notifyDataSetChanged();

                Logger.LOG("MainPlanStarNews", ">>>>++++needScrollTop ==" + needScrollTop);
                // The list scrolls to the top once, and the flag is cleared. The error cases clear
                // it too, so a later load does not jump.
                if (needScrollTop) {
                    listView.setSelection(0);
                    needScrollTop = false;
                }

                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pullToRefreshListView.onRefreshComplete();
                break;
            }
            // A comment was posted. It is shown at the top with the commentId from the message,
            // paging is reset to the first "latest" page, and the floors are renumbered.
            case 17884: {
                // The keyboard is closed only when it is open; keyboardHide starts as true.
                if (!keyboardHide) {
                    closeInputMethod(commentEditText);
                }
                commentEditText.setText("");
                commentEditText.setHint("说点什么吧~");
                // Cleared so the renumbering below starts counting from 1.
                maxUserFloor = 0;
                String commentId = msg.getData().getString("commentId");
                String commentText = msg.getData().getString("commentText");
                String recommentNick = msg.getData().getString("recommentNickname");
                String recommentIdStr = msg.getData().getString("recommentid");
                Logger.LOG("MainPlanStarNews", ">>>>++++++++commentText ==" + commentText);
                Logger.LOG("MainPlanStarNews", ">>>>++++++++recommentNickname ==" + recommentNick);
                Logger.LOG("MainPlanStarNews", ">>>>++++++++recommentid ==" + recommentIdStr);

                StarPlanNewsComment starPlanNewsCommentNew = new StarPlanNewsComment();
                starPlanNewsCommentNew.set_id(commentId);
                starPlanNewsCommentNew.setItemType(4);
                // public_time is stored as epoch milliseconds in text form, the same form that
                // Long.parseLong reads elsewhere in this class.
                starPlanNewsCommentNew.setPublic_time(String.valueOf(System.currentTimeMillis()));
                StarPlanNewsCommentReply starPlanNewsCommentReplyNew = new StarPlanNewsCommentReply();
                UserInfo userInfoComment = null;
                // The reply target is kept only when both nickname and id are present, not empty
                // and not the literal "null". Otherwise the reply object is still set, but with a
                // null userinfo.
                if (recommentNick != null && !recommentNick.equalsIgnoreCase("") && !recommentNick.equalsIgnoreCase("null")) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====recommentNickname != null>>>>");
                    if (recommentIdStr != null && !recommentIdStr.equalsIgnoreCase("") && !recommentIdStr.equalsIgnoreCase("null")) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====recommentid != null>>>>");
                        userInfoComment = new UserInfo();
                        userInfoComment.set_id(recommentIdStr);
                        userInfoComment.setNickname(recommentNick);
                    }
                }
                starPlanNewsCommentReplyNew.setUserinfo(userInfoComment);
                starPlanNewsCommentNew.setRecomment(starPlanNewsCommentReplyNew);
                starPlanNewsCommentNew.setText(commentText);
                // The author info comes from the locally stored profile, read field by field.
                UserInfo useInfo = new UserInfo();
                useInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                ImgItem imgItem = new ImgItem();
                imgItem.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                imgItem.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                imgItem.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                useInfo.setImage(imgItem);
                useInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
                useInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                useInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                useInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                useInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
                useInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                useInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                useInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                useInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
                useInfo.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
                starPlanNewsCommentNew.setUserinfo(useInfo);
                starPlanNewsCommentNew.setUserFloor(maxUserFloor);


                //Refresh from start of listView
                page = 1;
                offset = null;
                loadFinish = false;
                currentMode = 11;
                recommentid = "";
                recommentNickname = null;
                commentMode = "latest";
                // removeItem is given the row types 0, 5 to 8, 1, 2 and 3. Of these, only type 0,
                // type 3 and at most one promo row are added back below, and only after numbering.
                removeItem(0);
                removeItem(5);
                removeItem(6);
                removeItem(7);
                removeItem(8);
                removeItem(1);
                removeItem(2);
                removeItem(3);
                // The new comment goes to index 0, ahead of the comments already loaded.
                commentItemArrayListTemp.add(0, starPlanNewsCommentNew);
                // Floors are numbered over every row present at this point, before any header row
                // is put back, so header rows keep their default floor. For example, [new, a, b]
                // gets floors 1, 2 and 3, and maxUserFloor ends at 3. The 0 set on the new comment
                // at 831 is overwritten here.
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    commentItemArrayListTemp.get(i).setUserFloor(++maxUserFloor);
                }

                StarPlanNewsComment starPlanNewsCommentLabelNew = new StarPlanNewsComment();
                starPlanNewsCommentLabelNew.setItemType(3);
                // The title and then the header go in front with add(0, ...). The list ends as [0,
                // promo, 3, new, ...] or [0, 3, new, ...], the same shape that 1051 produces.
                commentItemArrayListTemp.add(0, starPlanNewsCommentLabelNew);
                if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(7);
                    starPlanNewsCommentSpace.isAd = true;
                    starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN){
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(8);
                    starPlanNewsCommentSpace.isAd = true;
                    starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(5);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                }else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(6);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                }else {
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                    commnetItemArrayList.clear();
                }
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                }
                // The new comment is counted locally. 101741 takes one off again, never below 0.
                allcount++;
                mainPlanStarNewsAdapter.setSysTime(sysTime);
                mainPlanStarNewsAdapter.setCommentMode(commentMode);
                mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                // Unlike 1051, this case broadcasts the home-page update for 10005 and 10009
                // whatever currentMode is.
                if(from==10005){
                    mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);

                    Intent intent = new Intent();
                    intent.setAction("update_main_home_page_news_data");//新闻更新
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
                else if(from==10009){
                    mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);

                    Intent intent = new Intent();
                    intent.setAction("update_main_home_page_news_data");//新闻更新
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("starPlanNewsDetailResponse", starPlanNewsDetailResponse);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
                else if(from==10001){
                    mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
                }
                else {
                    mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                }
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pullToRefreshListView.onRefreshComplete();
                break;
            }
            // Swaps the temporary comment id set in 17884 for the id from the message in every
            // matching row, compared ignoring case. 101741 also looks rows up by this id.
            case 17887: {
                String newCommentId = msg.getData().getString("commentId");
                String newCommentRealId = msg.getData().getString("commentRealId");
                Logger.LOG("MainPlanStarNews", ">>>>>>+++++commentId ==" + newCommentId);
                Logger.LOG("MainPlanStarNews", ">>>>>>+++++commentRealId ==" + newCommentRealId);
                // The loop does not stop at the first match, so every row carrying the temporary
                // id gets the new one.
                if (commentItemArrayListTemp != null) {
                    for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                        StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
                        if (starPlanNewsComment != null) {
                            String _id = starPlanNewsComment.get_id();
                            if (_id != null && _id.equalsIgnoreCase(newCommentId)) {
                                starPlanNewsComment.set_id(newCommentRealId);
                            }
                        }
                    }
                }

                if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                    commnetItemArrayList.clear();
                }
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                }
                mainPlanStarNewsAdapter.setSysTime(sysTime);
                mainPlanStarNewsAdapter.setCommentMode(commentMode);
                mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                mainPlanStarNewsAdapter.notifyDataSetChanged();

                break;
            }
            // A comment was deleted. The first row whose id matches commentid, ignoring case, is
            // removed, and then the list is checked for any remaining type 4 row.
            case 101741: {
                Bundle data = msg.getData();
                if (data != null) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String commentid = data.getString("commentid");
                    // A commentid that is empty or the literal "null" removes nothing and changes
                    // no count.
                    if (commentid != null && !commentid.equalsIgnoreCase("") && !commentid.equalsIgnoreCase("null")) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentid ==" + commentid);
                        if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentItemArrayListTemp !=null>>>>>>");
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
                                if (starPlanNewsComment != null) {
                                    String _idStr = starPlanNewsComment.get_id();
                                    if (_idStr != null && _idStr.equalsIgnoreCase(commentid)) {
                                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id equalsIgnoreCase commentid>>>>>>");
                                        commentItemArrayListTemp.remove(i);
                                        // Stops after the first match, so at most one row is
                                        // removed.
                                        break;
                                    } else {
                                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++_id == commentid>>>>>>");

                                    }
                                }
                            }

                            boolean hasUserComment = false;
                            for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                StarPlanNewsComment starPlanNewsComment = commentItemArrayListTemp.get(i);
                                if (starPlanNewsComment != null) {
                                    int itemType = starPlanNewsComment.getItemType();
                                    if (itemType == 4) {
                                        hasUserComment = true;
                                    }
                                }
                            }

                            if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                                commnetItemArrayList.clear();
                            }
                            // Type 4 rows are the ones counted as user comments. With none left,
                            // the list gets a type 2 row appended at the end, the same trailing
                            // row that 10771 and the notification path use.
                            if (hasUserComment) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++存在评论数据>>>>>>");
                                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                    commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                                }

                            } else {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++没有存在评论数据>>>>>>");
                                removeItem(2);
                                removeItem(3);
                                StarPlanNewsComment starPlanNewsCommentRefop = new StarPlanNewsComment();
                                starPlanNewsCommentRefop.setItemType(2);
                                commentItemArrayListTemp.add(starPlanNewsCommentRefop);

                                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                                    commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                                }
                            }

                            // The count goes down by one but never below 0: an allcount of 0 gives
                            // -1, which is stored as 0.
                            int tempsize = allcount - 1;
                            allcount = tempsize < 0 ? 0 : tempsize;
                            mainPlanStarNewsAdapter.setSysTime(sysTime);
                            mainPlanStarNewsAdapter.setCommentMode(commentMode);
                            mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                            mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                            mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);

                            if(from==10005){
                                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
                            }
                            else if(from==10009){
                                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
                            }
                            else if(from==10001){
                                mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(allcount);
                            }
                            else {
                                mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                            }
                            mainPlanStarNewsAdapter.notifyDataSetChanged();
                        } else {
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentItemArrayListTemp ==null>>>>>>");

                        }

                    } else {
                        Logger.LOG("MainPlanStarNews", ">>>>>>++++++commentid == null>>>>>>");

                    }

                } else {
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++bundleExtra ==null>>>>>>");

                }

                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_delete_comment_done));
                break;
            }
            case 101747:
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_delete_comment_fail));
                break;
            // Reloads the comments. The list is reset to the header plus the type 1 placeholder
            // ([0, promo?, 1]), then the comment and collection-state tasks start. The count shows
            // 0 until 1051 sets it.
            case 178041: {
                if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                    commentItemArrayListTemp.clear();
                }
                StarPlanNewsComment starPlanNewsCommentTitleRefresh = new StarPlanNewsComment();
                starPlanNewsCommentTitleRefresh.setItemType(1);
                // Same header layout as the init paths: [0, promo?, 1].
                commentItemArrayListTemp.add(0, starPlanNewsCommentTitleRefresh);
                if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(7);
                    starPlanNewsCommentSpace.isAd = true;
                    starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN){
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(8);
                    starPlanNewsCommentSpace.isAd = true;
                    starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(5);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                }else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(6);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                }else {
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                // Pulling from the end stays off until a comment page arrives in 1051.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                    commnetItemArrayList.clear();
                }
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                }

                mainPlanStarNewsAdapter.setSysTime(sysTime);
                mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                mainPlanStarNewsAdapter.setCommentMode(commentMode);
                mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.VISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // currentMode is passed on unchanged, so the load runs in whichever mode, 10 or
                // 11, is current.
                startInitcommentDataTask(currentMode, commentMode, messageId);
                startInitUserEnshrineStatusDataTask(messageId);

                break;
            }
            // There are no comments to show. The layout is the header plus a trailing type 2 row,
            // pulling from the end is off, and the report for 10005 and 10009 also includes the
            // counters.
            case 10771: {
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                initQuanziHuaticommentDataDone = true;
                if (commentItemArrayListTemp != null && commentItemArrayListTemp.size() > 0) {
                    commentItemArrayListTemp.clear();
                }
                // Header without the type 1 placeholder, as in the notification path of 1050.
                if(apiTemplateViews != null && !apiTemplateViews.isEmpty()){
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(7);
                    starPlanNewsCommentSpace.isAd = true;
                    starPlanNewsCommentSpace.adView = apiTemplateViews.get(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                else if(nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN){
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(8);
                    starPlanNewsCommentSpace.isAd = true;
                    starPlanNewsCommentSpace.adView = nativeExpressADViews.get(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }
                else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop() != null && homePageMainIdolshop.getIdol_shop().getOpen_iid()  != null && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop().getOpen_iid().equalsIgnoreCase("null")){
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop.getOpen_iid ==" + homePageMainIdolshop.getIdol_shop().getOpen_iid());
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(5);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                }else if(homePageMainIdolshop != null && homePageMainIdolshop.getIdol_shop_series() != null && homePageMainIdolshop.getIdol_shop_series().getUrl()  != null && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("") && !homePageMainIdolshop.getIdol_shop_series().getUrl().equalsIgnoreCase("null")){
                    Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++=====homePageMainIdolshop.getIdol_shop_series.getWeb_url ==" + homePageMainIdolshop.getIdol_shop_series().getUrl());
                    StarPlanNewsComment starPlanNewsCommentSpace = new StarPlanNewsComment();
                    starPlanNewsCommentSpace.setItemType(6);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentSpace);
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);

                }else {
                    StarPlanNewsComment starPlanNewsCommentAdSpace = new StarPlanNewsComment();
                    starPlanNewsCommentAdSpace.setItemType(0);
                    commentItemArrayListTemp.add(0, starPlanNewsCommentAdSpace);
                }

                StarPlanNewsComment starPlanNewsCommentRefop = new StarPlanNewsComment();
                starPlanNewsCommentRefop.setItemType(2);
                // Appended last: [0, promo?, 2].
                commentItemArrayListTemp.add(starPlanNewsCommentRefop);

                if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                    commnetItemArrayList.clear();
                }
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                }
                mainPlanStarNewsAdapter.setSysTime(sysTime);
                mainPlanStarNewsAdapter.setCommentMode(commentMode);
                mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                if(from==10005){
                    mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                    // The adapter shows 0 comments here, while the report below sends whatever
                    // allcount holds.
                    mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                    if (starPlanNewsDetailResponse != null) {
                        try {
                            Map map = new HashMap<>();
                            map.put("news_id", starPlanNewsDetailResponse.get_id());
                            if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
                                map.put("news_title", "" + starPlanNewsDetailResponse.getTitle());
                            } else if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getText())) {
                                map.put("news_title", "" + starPlanNewsDetailResponse.getText());
                            } else {
                                map.put("news_title", "");
                            }
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo ==" + starPlanNewsDetailResponse.getStarinfo());
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getName ==" + starPlanNewsDetailResponse.getStarinfo().getName());
                                map.put("star_name", "" + starPlanNewsDetailResponse.getStarinfo().getName());
                            } else {
                                map.put("star_name", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getSid() != 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getSid ==" + starPlanNewsDetailResponse.getStarinfo().getSid());
                                map.put("star_id", "" + starPlanNewsDetailResponse.getStarinfo().getSid());
                            } else {
                                map.put("star_id", "0");
                            }
                            Logger.LOG("MainPlanStarNews", "star_id = " + starPlanNewsDetailResponse.getStarinfo().getSid());
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector ==" + starPlanNewsDetailResponse.getCollector().getNickname());
                                map.put("news_user_nick", "" + starPlanNewsDetailResponse.getCollector().getNickname());
                            } else {
                                map.put("news_user_nick", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector.get_id ==" + starPlanNewsDetailResponse.getCollector().get_id());
                                map.put("news_user_id", "" + starPlanNewsDetailResponse.getCollector().get_id());
                            } else {
                                map.put("news_user_id", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAuthor_name() != null) {
                                map.put("source", "" + starPlanNewsDetailResponse.getAuthor_name());
                            } else {
                                map.put("source", "");
                            }
                            // An allcount of 0 or below is reported as "0".
                            if (allcount > 0) {
                                map.put("comment_allcount", "" + allcount);
                            } else {
                                map.put("comment_allcount", "0");
                            }
                            // Like, view and share counts are reported only when positive;
                            // otherwise they are reported as "0".
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAttitude() > 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++quanziHuatiMessage.getAttitude ==" + starPlanNewsDetailResponse.getAttitude());
                                map.put("like_allcount", "" + starPlanNewsDetailResponse.getAttitude());
                            } else {
                                map.put("like_allcount", "0");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getViews() > 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getViews ==" + starPlanNewsDetailResponse.getViews());
                                map.put("views_allcount", "" + starPlanNewsDetailResponse.getViews());
                            } else {
                                map.put("views_allcount", "0");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getShare_num() > 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getShare_num ==" + starPlanNewsDetailResponse.getShare_num());
                                map.put("share_allcount", "" + starPlanNewsDetailResponse.getShare_num());
                            } else {
                                map.put("share_allcount", "0");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getPublic_time() != null && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("null")) {
                                map.put("public_time_str", "" + StringUtil.longToDateFormater27(Long.parseLong(starPlanNewsDetailResponse.getPublic_time())));
                            } else {
                                map.put("public_time_str", "");
                            }
                            ReportApi.mtaRequst(map, "MainPlanStarNews");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else if(from==10009){
                    mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                    if (starPlanNewsDetailResponse != null) {
                        try {
                            Map map = new HashMap<>();
                            map.put("news_id", starPlanNewsDetailResponse.get_id());
                            if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getTitle())) {
                                map.put("news_title", "" + starPlanNewsDetailResponse.getTitle());
                            } else if (!TextUtils.isEmpty(starPlanNewsDetailResponse.getText())) {
                                map.put("news_title", "" + starPlanNewsDetailResponse.getText());
                            } else {
                                map.put("news_title", "");
                            }
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo ==" + starPlanNewsDetailResponse.getStarinfo());
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getName() != null && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getStarinfo().getName().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getName ==" + starPlanNewsDetailResponse.getStarinfo().getName());
                                map.put("star_name", "" + starPlanNewsDetailResponse.getStarinfo().getName());
                            } else {
                                map.put("star_name", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getStarinfo() != null && starPlanNewsDetailResponse.getStarinfo().getSid() != 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getStarinfo().getSid ==" + starPlanNewsDetailResponse.getStarinfo().getSid());
                                map.put("star_id", "" + starPlanNewsDetailResponse.getStarinfo().getSid());
                            } else {
                                map.put("star_id", "0");
                            }
                            Logger.LOG("MainPlanStarNews", "star_id = " + starPlanNewsDetailResponse.getStarinfo().getSid());
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().getNickname().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector ==" + starPlanNewsDetailResponse.getCollector().getNickname());
                                map.put("news_user_nick", "" + starPlanNewsDetailResponse.getCollector().getNickname());
                            } else {
                                map.put("news_user_nick", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getCollector() != null && starPlanNewsDetailResponse.getCollector().getNickname() != null && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getCollector().get_id().equalsIgnoreCase("null")) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getCollector.get_id ==" + starPlanNewsDetailResponse.getCollector().get_id());
                                map.put("news_user_id", "" + starPlanNewsDetailResponse.getCollector().get_id());
                            } else {
                                map.put("news_user_id", "");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAuthor_name() != null) {
                                map.put("source", "" + starPlanNewsDetailResponse.getAuthor_name());
                            } else {
                                map.put("source", "");
                            }
                            if (allcount > 0) {
                                map.put("comment_allcount", "" + allcount);
                            } else {
                                map.put("comment_allcount", "0");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getAttitude() > 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++quanziHuatiMessage.getAttitude ==" + starPlanNewsDetailResponse.getAttitude());
                                map.put("like_allcount", "" + starPlanNewsDetailResponse.getAttitude());
                            } else {
                                map.put("like_allcount", "0");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getViews() > 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getViews ==" + starPlanNewsDetailResponse.getViews());
                                map.put("views_allcount", "" + starPlanNewsDetailResponse.getViews());
                            } else {
                                map.put("views_allcount", "0");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getShare_num() > 0) {
                                Logger.LOG("MainPlanStarNews", ">>>>>>++++++starPlanNewsDetailResponse.getShare_num ==" + starPlanNewsDetailResponse.getShare_num());
                                map.put("share_allcount", "" + starPlanNewsDetailResponse.getShare_num());
                            } else {
                                map.put("share_allcount", "0");
                            }
                            if (starPlanNewsDetailResponse != null && starPlanNewsDetailResponse.getPublic_time() != null && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("") && !starPlanNewsDetailResponse.getPublic_time().equalsIgnoreCase("null")) {
                                map.put("public_time_str", "" + StringUtil.longToDateFormater27(Long.parseLong(starPlanNewsDetailResponse.getPublic_time())));
                            } else {
                                map.put("public_time_str", "");
                            }
                            ReportApi.mtaRequst(map, "MainPlanStarNews");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else if(from==10001){
                    mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                }
                else {
                    mainPlanStarNewsAdapter.setStarPlanEditNewsSingleResponse(starPlanEditNewsSingleResponse);
                    mainPlanStarNewsAdapter.setNewscommentAllcount(0);
                }
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared without scrolling, so a later 1051 does not jump to the top.
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();

                break;
            }
            // Load-more failed. Only a toast is shown, and the list is left as it is.
            case 10871:
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_load_more_network_error));
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            // Copies the working list to the adapter as it stands, without adding or removing
            // header rows.
            case 1054:
                if (commnetItemArrayList != null && commnetItemArrayList.size() != 0) {
                    commnetItemArrayList.clear();
                }
                for (int i = 0; i < commentItemArrayListTemp.size(); i++) {
                    commnetItemArrayList.add(commentItemArrayListTemp.get(i));
                }
                mainPlanStarNewsAdapter.setSysTime(sysTime);
                mainPlanStarNewsAdapter.setCommentMode(commentMode);
                mainPlanStarNewsAdapter.setHasEnshrine(hasEnshrine);
                mainPlanStarNewsAdapter.setHomePageMainIdolshop(homePageMainIdolshop);
                mainPlanStarNewsAdapter.setStarPlanNewsCommentArrayList(commnetItemArrayList);
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.VISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            // The initial load failed. The empty view shows the network error and the comment bar
            // is hidden, while pull-down stays on. 10891 and 1077 do the same with a different
            // image and text.
            case 1014:
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                initQuanziHuaticommentDataDone = true;
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_error));
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    // Unlike the success paths, the comment bar is hidden here.
                    publishcommentLinearLayout.setVisibility(View.INVISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            // Timeout without retry: only a toast is shown, and the list is left as it is.
            case 10691:
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_network_timeout_error_without_retry));
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            case 10891:
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                initQuanziHuaticommentDataDone = true;
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.INVISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            case 1077:
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                initQuanziHuaticommentDataDone = true;
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(R.string.idol_init_data_error_msg));
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                try {
                    refreshImageView.clearAnimation();
                    refreshImageView.setVisibility(View.INVISIBLE);
                    refreshBrightImageView.clearAnimation();
                    refreshBrightImageView.setVisibility(View.INVISIBLE);
                    loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                    progressDarkTextView.setVisibility(View.INVISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                    loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                    pullToRefreshListView.setVisibility(View.VISIBLE);
                    publishcommentLinearLayout.setVisibility(View.INVISIBLE);
                    transparentLinearLayout.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            // Refresh failed: only a toast is shown, and the list is left as it is.
            case 1047:
            case 1087:
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            // These only end the refresh and leave the list unchanged.
            case 1037:
            case 10081:
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                break;
            // Also hides the three dark loading overlays.
            case 10371:
                needScrollTop = false;
                pullToRefreshListView.onRefreshComplete();
                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);
                loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);
                break;
            // Second detail fetch, sent one second after 1050 rendered. Passing true is the only
            // difference from the fallback calls in 1050.
            case 1058:
                loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);
                refreshBrightImageView.setVisibility(View.INVISIBLE);
                startInitStarPlanNewsDetailDynaDataTask(10, messageId, true);
                break;
            // Only swaps the detail in the adapter; the row list is left unchanged.
            case 10500:
                mainPlanStarNewsAdapter.setStarPlanNewsDetailResponse(starPlanNewsDetailResponse);
                mainPlanStarNewsAdapter.notifyDataSetChanged();
                break;
            // Shows the msg_data extra as a toast, as is.
            case 1881: {
                String msgData = msg.getData().getString("msg_data");
                UIHelper.ToastMessage(context, msgData);
                break;
            }
            case 14:
                IdolUtil.jumpTouserMainWelLoginForce(this);
                break;
            // The dialog opens only when starInfoListItem is set. The listener reads the field
            // again when the user confirms, because it may have changed since show().
            case 110751:
                if (starInfoListItem != null) {
                    IdolUtilstatistical.initUpUserVipFeedAdView(starInfoListItem);
                    idolAdcloseDialog.setOnAdCloseDialogConfirmListener(new AdCloseDialogConfirmListener() {
                        @Override
                        public void adCloseDialogConfirm() {
                            if (MainPlanStarNews.this.starInfoListItem != null) {
                                IdolUtilstatistical.initUpUserVipFeedAdClick(MainPlanStarNews.this.starInfoListItem);
                            }
                        }
                    });
                    idolAdcloseDialog.setType(idolAdcloseType);
                    idolAdcloseDialog.set_id(idolAdcloseid);
                    idolAdcloseDialog.show();
                }
                break;
            // Exits only when the activity is paused, the app is no longer in the foreground, and
            // this activity is on top.
            case 170408:
                Logger.LOG("MainPlanStarNews", ">>>>>>++++++onPause ==" + onPause);
                if (onPause) {
                    boolean appIsOnForeground = IdolAppUtil.isAppOnForeground(false, IdolUtil.getPackageName(IdolApplication.getContext()));
                    Logger.LOG("MainPlanStarNews", ">>>>>>++++++appIsOnForeground ==" + appIsOnForeground);
                    if (!appIsOnForeground) {
                        if (IdolApplicationManager.getInstance().topActivity(MainPlanStarNews.class.getName())) {
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++topActivity>>>>>>");
                            IdolUtil.getInstance(IdolApplication.getContext());
                            IdolUtil.onPauseExit(context);
                        } else {
                            Logger.LOG("MainPlanStarNews", ">>>>>>++++++!topActivity>>>>>>");
                        }
                    }
                }
                break;
            case 177040:
                Logger.LOG("MainPlanStarNews", ">>>>>>>>++++++新闻阅读统计完成>>>>>>");
                break;
            default:
                break;
        }
    }

    /**
     * Tells which screen opened this news. The logs tag 10005 as a news jump, 10009 as a
     * notification, 10001 as edit-passed and anything else as edit-not-passed. 10005 and 10009
     * render from starPlanNewsDetailResponse, and the rest from starPlanEditNewsSingleResponse.
     */
    private int from = 10005;
    private boolean needScrollTop = false;
    /**
     * 10 is init. 17884 switches it to 11, the value that makes 1051 broadcast the update.
     */
    private int currentMode = 10;
    private ImageManager imageManager;
    private StarPlanNews starPlanNewsDetailResponse;
    private StarPlanEditNewsSingleResponse starPlanEditNewsSingleResponse;
    private MainPlanStarNewsAdapter mainPlanStarNewsAdapter;
    private int starid;
    private String messageId;
    private String sysTime;
    boolean onPause = false;
    /**
     * The comment total shown by the adapter. 17884 adds one and 101741 takes one off, never going
     * below 0.
     */
    private int allcount;
    private String offset;
    /**
     * When true, 1051 turns off pulling from the end.
     */
    private boolean loadFinish;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private View emptyView;
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private RelativeLayout loadingBrightRelativeLayout;
    private ImageView refreshBrightImageView;
    private LinearLayout loadingDarkLinearLayout;
    private LinearLayout loadingDarkPagejumpLinearLayout;
    private TextView progressDarkTextView;
    private LinearLayout loadingDeleteDarkLinearLayout;
    private ImageView refreshImageView;
    private LinearLayout publishcommentLinearLayout;
    private LinearLayout transparentLinearLayout;
    /**
     * The reply target. 17884 resets it to "" and null once a comment is posted.
     */
    private String recommentid = "";
    private String recommentNickname;
    /**
     * The sort mode passed to the adapter and to the comment task. 17884 forces "latest".
     */
    private String commentMode = "latest";

    private LinearLayout actionbarcollectLinearLayout;
    private LinearLayout collectDoneLinearLayout;
    private LinearLayout uncollectDoneLinearLayout;
    private ImageView actionbarcollectImageView;


    /**
     * The collected state. 147501 and 147503 set it, 147502 and 147505 clear it, and every list
     * rebuild passes it to the adapter.
     */
    private boolean hasEnshrine;


    private boolean keyboardHide = true;
    private EditText commentEditText;

    private int page = 1;
    /**
     * The highest floor given out by the renumbering in 17884.
     */
    private int maxUserFloor = 0;

    /**
     * Set on every path that finishes or gives up a comment load, including the error cases.
     */
    private boolean initQuanziHuaticommentDataDone = false;

    /**
     * The list the adapter holds. It is always cleared and refilled from commentItemArrayListTemp,
     * and is never edited row by row here.
     */
    private ArrayList<StarPlanNewsComment> commnetItemArrayList = new ArrayList<StarPlanNewsComment>();//评论
    /**
     * The working list. Rows are added, removed and reordered here before each copy to the
     * adapter's list.
     */
    private ArrayList<StarPlanNewsComment> commentItemArrayListTemp = new ArrayList<StarPlanNewsComment>();
    /**
     * Starts out non-null, so the shop checks are decided by the nested getters.
     */
    private HomePageMainIdolshop homePageMainIdolshop = new HomePageMainIdolshop();

    /**
     * Only element 0 of either list is shown, and a template ad takes priority over a native
     * express ad.
     */
    private List<ApiTemplateView> apiTemplateViews;
    private List<NativeExpressADView> nativeExpressADViews;

    /**
     * Follow-up messages go through this handler, including the one-second delays for 1058, 174741
     * and 174747.
     */
    myHandler handler = new myHandler(this);

}
