/*
 * Builds a list of sections (lunbotu, yingyuan, welfare, book, two rankings, game, shop,
 * recommended titles) from a server response that is also cached in shared preferences. When the
 * view is created, a background thread reads the cache and posts it to the handler. The handler
 * renders it and, when online, starts a network load; with no cached lunbotu it starts the load at
 * once. A finished load stores the response in listNewResponse and requests a banner ad, and the
 * ad's success or no-ad callback rebuilds the rows from that response. Rows are assembled in
 * mainFoundItemTempArrayList, copied into mainFoundItemArrayList (the list the adapter was created
 * with), and the adapter is then notified.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.DiscoveryListNewRequest;
import com.ixrivex.android.apis.DiscoveryListNewResponse;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankKoreaItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedRankchnItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedTitleItem;
import com.ixrivex.android.apis.bean.DiscoveryrecommendedTitleList;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.MainFoundBook;
import com.ixrivex.android.apis.bean.MainFoundFansPrice;
import com.ixrivex.android.apis.bean.MainFoundGame;
import com.ixrivex.android.apis.bean.MainFoundItem;
import com.ixrivex.android.apis.bean.MainFoundLunbotu;
import com.ixrivex.android.apis.bean.MainFoundLunbotuItem;
import com.ixrivex.android.apis.bean.MainFoundShop;
import com.ixrivex.android.apis.bean.MainFoundWelfare;
import com.ixrivex.android.apis.bean.MainFoundYingyuan;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.FoundrecommendListParamNewSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.FoundrecommendListParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in fields that both the handler and the load callbacks touch: the two row lists, the
 * two title lists, videoBannerEntityArrayListTemp, listNewResponse and the two ranking flags.
 * Views and the adapter are set in onViewCreated. The first handler message only arrives after the
 * cache read started at the end of that method, so every handler case relies on those views
 * already existing.
 */
public class MainFragmentMainFoundNew extends BaseFragment {
    private static final String TAG = "MainFragmentMainFoundNew";

    /**
     * Application context taken in onViewCreated and used for resources, network checks, toasts
     * and the network task. It stays null until that method runs.
     */
    private Context context = null;
    private float density;
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    /**
     * Image loader from IdolApplication, used here to put the error drawables into emptyImageView.
     */
    private ImageManager imageManager = null;

    private RelativeLayout rootviewRelativeLayout = null;
    /**
     * Pull-to-refresh wrapper around listView. Its mode is PULL_FROM_START while rows are shown
     * and DISABLED while an error case has installed the empty view.
     */
    private PullToRefreshListView pullToRefreshListView = null;
    /**
     * Loading layer, visible from view creation until a handler case that ends a first load, an ad
     * result or an error hides it and shows the list.
     */
    private RelativeLayout refreshRelativeLayout = null;
    /**
     * Text inside the loading layer. It is made visible only when a network load starts with
     * nothing cached, with no message data, or from a tap on the error view.
     */
    private TextView refreshTextView = null;
    /**
     * Error view inflated in code and installed with setEmptyView by the two error cases. Its text
     * and image are switched between a network message and a data-access message.
     */
    private View emptyView = null;
    private TextView emptyTextView = null;
    private ImageView emptyImageView = null;
    private LinearLayout errorLinearLayout = null;
    private ListView listView = null;

    /**
     * Shared REST client through which InitFoundrecommendDataTask sends DiscoveryListNewRequest.
     */
    private RestHttpUtil restHttpUtil = null;
    /**
     * Latest non-null network response. The ad handler cases build rows from it, and the load-done
     * case only requests an ad when it is set. Failed loads never clear it.
     */
    private DiscoveryListNewResponse listNewResponse = null;

    /**
     * Load modes carried by InitFoundrecommendDataTask. A failed load in MODE_INIT_REFRESH shows
     * the empty error view, while a failed load in MODE_PULL_DOWN_REFRESH only ends the pull
     * gesture and keeps the rows already shown.
     */
    private static final int MODE_INIT_REFRESH = 10;
    private static final int MODE_PULL_DOWN_REFRESH = 11;
    /**
     * Mode of the last load started here. Each task keeps its own copy, so changing this field
     * does not alter how a running load reports its result.
     */
    private int currentMode = MODE_INIT_REFRESH;

    /**
     * Row list given to the adapter at creation. Every rebuild clears it and refills it from
     * mainFoundItemTempArrayList, so the list object itself stays the same.
     */
    private ArrayList<MainFoundItem> mainFoundItemArrayList = new ArrayList<MainFoundItem>();
    /**
     * Scratch list where rows are assembled in display order before being copied into
     * mainFoundItemArrayList. Each row is a MainFoundItem carrying only an item type.
     */
    private ArrayList<MainFoundItem> mainFoundItemTempArrayList = new ArrayList<MainFoundItem>();
    /**
     * Title items currently given to the adapter. A row of type 8 is added only when this list is
     * non-empty after it is refilled.
     */
    private ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList = new ArrayList<>();
    /**
     * Title items from the latest network response, kept only when their url is non-null. The ad
     * handler cases copy them into the list above.
     */
    private ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayListTemp = new ArrayList<>();
    /**
     * Created in onViewCreated. Handler cases give it rows, sections and flags, and the scroll
     * listener toggles its busy state.
     */
    private MainFragmentMainFoundNewListAdapter mainFragmentMainFoundNewListAdapter = null;


    //初始化缓存数据完毕
    private static final int INIT_CACHE_DATA_DONE = 170440;
    //初始化推荐数据服务端返回完毕,需要刷新list了
    public static final int INIT_MAIN_FOUND_LIST_RECOMMEND_DATA_DONE = 170443;
    //初始化推荐数据失败了
    public static final int INIT_MAIN_FOUND_LIST_RECOMMEND_DATA_FAIL = 170446;

    /**
     * Shows the network-error empty view with pull-to-refresh disabled and both row lists emptied.
     */
    private static final int INIT_NETWORK_ERROR = 170447;
    /**
     * Shows the data-access-error empty view. It is posted when a first load fails or returns
     * null, and also by the recommend-data-fail case.
     */
    private static final int INIT_NO_RESULT = 170448;

    /**
     * Ends a pull gesture that started without a network and shows a toast. The rows stay as they
     * are.
     */
    private static final int ON_REFRESH_NETWORK_ERROR = 170449;
    /**
     * Ends a pull-to-refresh whose load failed or returned null, keeping the current rows.
     */
    private static final int PULL_TO_REFRESH_NO_RESULT = 170450;

    /**
     * Posted by the ad listener: INIT_AD_DONE after ads loaded, INIT_AD_FAILED when there is no
     * ad. Both rebuild all rows from listNewResponse.
     */
    private static final int INIT_AD_DONE = 170451;
    private static final int INIT_AD_FAILED = 170452;
    /**
     * Ads from the most recent successful ad load. It is reset to null before each request, so
     * only that request's ads can be inserted into the lunbotu entries.
     */
    private List<ApiBannerView> apiBannerViewList;
    /**
     * Entries shown in the lunbotu row: one VideoBannerEntity per lunbotu item plus at most one ad
     * entry. The ad click listener searches it to find the clicked ad's position.
     */
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<>();


    /**
     * Ad loader of the latest requestBannerAd call. A new one replaces it on every call, and
     * onDestroy destroys the current one.
     */
    private ApiBannerAD apiBannerAD;

    /**
     * Receives every message sent in this class and passes it to doHandlerStuff. Background
     * threads and the ad listener post here rather than changing views themselves.
     */
    myHandler handler = new myHandler( this );

    /**
     * Passes each handled message to doHandlerStuff of the fragment given at construction.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainFoundNew> {
        public myHandler( MainFragmentMainFoundNew reference ) {
            super( reference );
        }

        @Override
        public void handleMessage( MainFragmentMainFoundNew reference, Message msg ) {
            reference.doHandlerStuff( msg );
        }
    }

    /**
     * List index used for the ad entry when the ad reports a show location of 0.
     */
    private int default_ad_position = 2;
    private int default_ad_spacing = 3;


    /**
     * Both flags are recomputed from the two ranking lists on every row build and then handed to
     * the adapter.
     */
    private boolean containRankall = true;//是否包含全部排行
    private boolean containRanknew = true;//是否包含新排行
    

    /**
     * Drives every load step and view change: the cache result, the end of a network load, the two
     * ad results and the error cases. The two ad cases and the cached branch repeat one
     * row-building recipe, and the network callback repeats most of it. A change to a row rule
     * therefore has to be made in each copy to keep rows the same whichever path built them.
     */
    public void doHandlerStuff( Message msg ) {
        switch( msg.what ) {
            // Ads loaded: rows are rebuilt from listNewResponse, and the first returned ad is
            // inserted among the lunbotu entries.
            case INIT_AD_DONE:
                Logger.LOG( TAG, ">>>>>>++++++INIT_AD_DONE>>>>>>" );
                // Re-enables pull-down, which the error cases set to DISABLED.
                pullToRefreshListView.setMode( PullToRefreshBase.Mode.PULL_FROM_START );
                // With no stored response, the rows are left as they were and only the views after
                // this block are reset.
                if( this.listNewResponse != null ) {
                    // The scratch list is emptied first so this build does not append to rows left
                    // from the network callback or an earlier build.
                    if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                        mainFoundItemTempArrayList.clear();
                    }

                    MainFoundLunbotu lunbotu = this.listNewResponse.lunbotu;
                    MainFoundYingyuan yingyuan = this.listNewResponse.yingyuan;
                    MainFoundWelfare welfare = this.listNewResponse.welfare;
                    MainFoundFansPrice fans_price = this.listNewResponse.fans_price;
                    MainFoundBook book = this.listNewResponse.book;
                    DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem = this.listNewResponse.star_rank_korea;
                    DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem = this.listNewResponse.star_rank_chn;
                    MainFoundGame game = this.listNewResponse.game;
                    MainFoundShop shop = this.listNewResponse.shop;

                    Logger.LOG( TAG, ">>>>>>++++++lunbotu ==" + lunbotu );
                    Logger.LOG( TAG, ">>>>>>++++++yingyuan ==" + yingyuan );
                    Logger.LOG( TAG, ">>>>>>++++++welfare ==" + welfare );
                    Logger.LOG( TAG, ">>>>>>++++++fans_price ==" + fans_price );
                    Logger.LOG( TAG, ">>>>>>++++++book ==" + book );
                    Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedRankKoreaItem ==" + discoveryrecommendedRankKoreaItem );
                    Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedRankchnItem ==" + discoveryrecommendedRankchnItem );
                    Logger.LOG( TAG, ">>>>>>++++++game ==" + game );
                    Logger.LOG( TAG, ">>>>>>++++++shop ==" + shop );


                    // Cleared before refilling so this build does not add to the previous build's
                    // entries.
                    if( videoBannerEntityArrayListTemp != null ) {
                        videoBannerEntityArrayListTemp.clear();
                    }


                    // Each lunbotu item becomes a non-ad VideoBannerEntity that keeps the item in
                    // data, in the server's order.
                    if( lunbotu != null && lunbotu.getList() != null ) {
                        MainFoundLunbotuItem[] list = lunbotu.getList();

                        for( int itemIndex = 0 ; itemIndex < list.length ; itemIndex++ ) {
                            MainFoundLunbotuItem mainFoundLunbotuItem = list[itemIndex];
                            String image_url = mainFoundLunbotuItem.getImage_url();
                            String title = mainFoundLunbotuItem.getTitle();
                            String star_tag = mainFoundLunbotuItem.getStar_tag();
                            VideoBannerEntity videoBannerEntity = new VideoBannerEntity( image_url, title, star_tag );
                            videoBannerEntity.isAd = false;
                            videoBannerEntity.data = mainFoundLunbotuItem;
                            videoBannerEntityArrayListTemp.add( videoBannerEntity );
                        }
                    }


                    // Only the first ApiBannerView in apiBannerViewList is used, because the loop
                    // ends after one insertion. With no lunbotu entries the ad is not shown at
                    // all.
                    if( lunbotu != null && lunbotu.getList() != null && lunbotu.getList().length > 0 ) {//有轮播图就显示广告位
                        if( apiBannerViewList != null && !apiBannerViewList.isEmpty() ) {
                            for( int adIndex = 0 ; adIndex < apiBannerViewList.size() ; adIndex++ ) {
                                ApiBannerView apiBannerView = apiBannerViewList.get( adIndex );
                                String adTitle = apiBannerView.getAdTitle();
                                // getAdShowLocation() minus one is taken as the list index. A
                                // reported location of 0 becomes -1, which the following lines
                                // replace with default_ad_position.
                                int adShowLocation = apiBannerView.getAdShowLocation() - 1;
                                VideoBannerEntity videoBannerEntity = new VideoBannerEntity( "", adTitle, "广告" );
                                videoBannerEntity.isAd = true;
                                videoBannerEntity.adView = apiBannerView;
                                adShowLocation = ( adShowLocation == -1 ? default_ad_position : adShowLocation );
                                // With three lunbotu entries the list has size 3, so any index
                                // below 4 is inserted in place. A reported 2 becomes index 1 and
                                // puts the ad second. A reported 9 becomes 8, fails the test, and
                                // the ad is appended as the fourth entry. A reported 0 becomes -1,
                                // then 2, and the ad shows third.
                                if( adShowLocation < ( videoBannerEntityArrayListTemp.size() + 1 ) ) {
                                    videoBannerEntityArrayListTemp.add( adShowLocation, videoBannerEntity );
                                } else {
                                    videoBannerEntityArrayListTemp.add( videoBannerEntity );
                                }

                                break;
                            }
                        }
                    }


                    // Row order is fixed by the order of these checks: 0, 1, 6, 7, 2, 3, 4, 5, 8.
                    // For example, a response with non-empty lunbotu and book, empty rankings, no
                    // game row and two titles gives the types 0, 7, 3, 5, 8.
                    if( lunbotu != null && lunbotu.getList() != null && lunbotu.getList().length > 0 ) {
                        MainFoundItem lunbotuItem = new MainFoundItem();
                        lunbotuItem.setItemType( 0 );
                        mainFoundItemTempArrayList.add( lunbotuItem );
                    }
                    // Type 1 needs a non-empty yingyuan list, type 6 a non-empty welfare list and
                    // type 7 a non-empty book list. A null section or a null list counts as empty.
                    if( yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length > 0 ) {
                        MainFoundItem yingyuanItem = new MainFoundItem();
                        yingyuanItem.setItemType( 1 );
                        mainFoundItemTempArrayList.add( yingyuanItem );
                    }
                    if( welfare != null && welfare.getList() != null && welfare.getList().length > 0 ) {
                        MainFoundItem welfareItem = new MainFoundItem();
                        welfareItem.setItemType( 6 );
                        mainFoundItemTempArrayList.add( welfareItem );
                    }
                    if( fans_price != null && fans_price.getList() != null ) {
                        int fansPricelistSize = fans_price.getList().length;
                    }
                    if( book != null && book.getList() != null && book.getList().length > 0 ) {
                        MainFoundItem bookItem = new MainFoundItem();
                        bookItem.setItemType( 7 );
                        mainFoundItemTempArrayList.add( bookItem );
                    }
                    // A type 2 row appears when either ranking list has entries. containRankall is
                    // true only if star_rank_korea has entries and each one has a starinfo with a
                    // non-null name. Example: korea entries [valid, null starinfo, valid] stop the
                    // loop at index 1 and give false.
                    if( discoveryrecommendedRankKoreaItem != null && discoveryrecommendedRankKoreaItem.getList() != null && discoveryrecommendedRankKoreaItem.getList().length > 0 ) {
                        boolean containRankAllValid = true;
                        for( int iti = 0 ; iti < discoveryrecommendedRankKoreaItem.list.length ; iti++ ) {
                            IdolRanking idolRanking = discoveryrecommendedRankKoreaItem.list[iti];
                            if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                            } else {
                                containRankAllValid = false;
                                break;
                            }
                        }


                        boolean containRankNewValid = true;
                        // containRanknew is checked on this branch as well. A null or empty
                        // star_rank_chn makes it false, while the type 2 row is still added for
                        // the korea list.
                        if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                            for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                                IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                                if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                } else {
                                    containRankNewValid = false;
                                    break;
                                }

                            }
                        } else {
                            containRankNewValid = false;
                        }

                        // Stored on the fragment so the adapter calls after the row build can pass
                        // them on.
                        MainFragmentMainFoundNew.this.containRanknew = containRankNewValid;
                        MainFragmentMainFoundNew.this.containRankall = containRankAllValid;
                        MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                        discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                        mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                    } else if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                        boolean containRankNewValid = true;
                        for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                            IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                            if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                            } else {
                                containRankNewValid = false;
                                break;
                            }

                        }
                        containRanknew = containRankNewValid;
                        containRankall = false;
                        MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                        discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                        mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                    } else {
                        containRankall = false;
                        containRanknew = false;
                    }

                    Logs.i( ">>++MainFragmentMainFoundNew.this.containRankall ==" + MainFragmentMainFoundNew.this.containRankall );
                    Logs.i( ">>++MainFragmentMainFoundNew.this.containRanknew ==" + MainFragmentMainFoundNew.this.containRanknew );
                    // The type 3 row is added whatever the response holds, so a rebuild from a
                    // response always has at least this row and the shop row.
                    MainFoundItem notablerankItem = new MainFoundItem();
                    notablerankItem.setItemType( 3 );
                    mainFoundItemTempArrayList.add( notablerankItem );


                    // Game row rule: idol_game comes from the saved open-menu setting,
                    // IdolGlobalConfig.NEED_TAB_FOUND_GAME forces it to 1, and a non-null game
                    // section is also required. The setting is read at build time, not taken from
                    // the response.
                    int idol_game = IdolOpenManuParamSharedPreference.getInstance().getIdolGamenew( IdolApplication.getContext() );
                    Logger.LOG( TAG, ">>>>>>++++++idol_game ==" + idol_game );
                    if( IdolGlobalConfig.NEED_TAB_FOUND_GAME ) {
                        idol_game = 1;
                    }


                    if( idol_game == 1 ) {
                        if( game != null ) {
                            // For the channel id "S00101", compared ignoring case, the row also
                            // needs the saved download switch to equal 1. A different or null
                            // channel id skips that check. Example: idol_game 1, game present,
                            // that channel, switch 0 gives no type 4 row.
                            if( IdolUtil.getChanelId( IdolApplication.getContext() ) != null && IdolUtil.getChanelId( IdolApplication.getContext() ).equalsIgnoreCase( "S00101" ) ) {
                                Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>" );
                                int downloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam( IdolApplication.getContext() );
                                Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadSwitchParam );
                                if( downloadSwitchParam == 1 ) {
                                    MainFoundItem gameitem = new MainFoundItem();
                                    gameitem.setItemType( 4 );
                                    mainFoundItemTempArrayList.add( gameitem );
                                }
                            } else {
                                Logger.LOG( TAG, ">>>>+++!IDOL_CHANNEL_S00101+++>>>" );
                                MainFoundItem gameitem = new MainFoundItem();
                                gameitem.setItemType( 4 );
                                mainFoundItemTempArrayList.add( gameitem );
                            }

                        }
                    }
                    // The type 5 row is added even when shop is null; that null value is then
                    // passed to the adapter through setShop.
                    MainFoundItem shopitem = new MainFoundItem();
                    shopitem.setItemType( 5 );
                    mainFoundItemTempArrayList.add( shopitem );

                    // The adapter's title list is cleared and refilled from
                    // discoveryrecommendedTitleItemArrayListTemp instead of being replaced, so the
                    // same list object is kept.
                    if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                        discoveryrecommendedTitleItemArrayList.clear();
                    }


                    if( discoveryrecommendedTitleItemArrayListTemp != null && discoveryrecommendedTitleItemArrayListTemp.size() > 0 ) {
                        Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayListTemp !=null>>>>>>" );

                        for( int i = 0 ; i < discoveryrecommendedTitleItemArrayListTemp.size() ; i++ ) {
                            discoveryrecommendedTitleItemArrayList.add( discoveryrecommendedTitleItemArrayListTemp.get( i ) );
                        }
                    } else {
                        Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayList ==null>>>>>>" );
                    }


                    // Type 8 is the last row and is added only when titles remain after the copy.
                    if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                        MainFoundItem discoveryrecommendedTitleItem = new MainFoundItem();
                        discoveryrecommendedTitleItem.setItemType( 8 );
                        mainFoundItemTempArrayList.add( discoveryrecommendedTitleItem );
                    }


                    // New rows are swapped in by clearing the adapter's list and copying each
                    // assembled row in order, so the list never mixes two builds.
                    if( mainFoundItemArrayList != null && mainFoundItemArrayList.size() > 0 ) {
                        mainFoundItemArrayList.clear();
                    }

                    if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                        for( int i = 0 ; i < mainFoundItemTempArrayList.size() ; i++ ) {
                            MainFoundItem mainFoundItem = mainFoundItemTempArrayList.get( i );
                            mainFoundItemArrayList.add( mainFoundItem );
                        }
                    }

                    // Flags, sections and lists all go to the adapter before notifyDataSetChanged,
                    // so the rebind that call triggers sees the new data and the ranking flags
                    // together.
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshLunbotu( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshYingyuan( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshWelfare( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshBook( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshGame( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshFansPrice( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshIdolshop( true );
                    mainFragmentMainFoundNewListAdapter.setContainRankall( containRankall );
                    mainFragmentMainFoundNewListAdapter.setContainRanknew( containRanknew );
                    mainFragmentMainFoundNewListAdapter.setNeedNotifyFoundrecommendTitleChanged( true );
                    mainFragmentMainFoundNewListAdapter.setLunbotu( videoBannerEntityArrayListTemp );
                    mainFragmentMainFoundNewListAdapter.setYingyuan( yingyuan );
                    mainFragmentMainFoundNewListAdapter.setWelfare( welfare );
                    mainFragmentMainFoundNewListAdapter.setBook( book );
                    mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedRankKoreaItem( discoveryrecommendedRankKoreaItem );
                    mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedRankchnItem( discoveryrecommendedRankchnItem );
                    mainFragmentMainFoundNewListAdapter.setGame( game );
                    mainFragmentMainFoundNewListAdapter.setFansPrice( fans_price );
                    mainFragmentMainFoundNewListAdapter.setShop( shop );
                    mainFragmentMainFoundNewListAdapter.setMainFoundItemArrayList( mainFoundItemArrayList );
                    mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedTitleItemArrayList( discoveryrecommendedTitleItemArrayList );
                    mainFragmentMainFoundNewListAdapter.notifyDataSetChanged();
                }
                // The loading layer is hidden and the list shown whether or not rows were rebuilt.
                // onRefreshComplete ends a pull gesture if one is running.
                refreshRelativeLayout.setVisibility( View.INVISIBLE );
                refreshTextView.setVisibility( View.INVISIBLE );
                pullToRefreshListView.setVisibility( View.VISIBLE );
                pullToRefreshListView.onRefreshComplete();
                break;
            // No ad available: rows are rebuilt from listNewResponse exactly as for INIT_AD_DONE,
            // except that the lunbotu entries contain no ad item.
            case INIT_AD_FAILED:
                Logger.LOG( TAG, ">>>>>>++++++INIT_AD_FAILED>>>>>>" );
                pullToRefreshListView.setMode( PullToRefreshBase.Mode.PULL_FROM_START );
                if( this.listNewResponse != null ) {
                    if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                        mainFoundItemTempArrayList.clear();
                    }

                    MainFoundLunbotu lunbotu = this.listNewResponse.lunbotu;
                    MainFoundYingyuan yingyuan = this.listNewResponse.yingyuan;
                    MainFoundWelfare welfare = this.listNewResponse.welfare;
                    MainFoundFansPrice fans_price = this.listNewResponse.fans_price;
                    MainFoundBook book = this.listNewResponse.book;
                    DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem = this.listNewResponse.star_rank_korea;
                    DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem = this.listNewResponse.star_rank_chn;
                    MainFoundGame game = this.listNewResponse.game;
                    MainFoundShop shop = this.listNewResponse.shop;

                    if( videoBannerEntityArrayListTemp != null ) {
                        videoBannerEntityArrayListTemp.clear();
                    }


                    // Here the type 0 row and the lunbotu entries are built in a single check on a
                    // non-empty list.
                    if( lunbotu != null && lunbotu.getList() != null && lunbotu.getList().length > 0 ) {
                        MainFoundItem lunbotuItem = new MainFoundItem();
                        lunbotuItem.setItemType( 0 );
                        mainFoundItemTempArrayList.add( lunbotuItem );

                        MainFoundLunbotuItem[] list = lunbotu.getList();


                        for( int itemIndex = 0 ; itemIndex < list.length ; itemIndex++ ) {
                            MainFoundLunbotuItem mainFoundLunbotuItem = list[itemIndex];
                            String image_url = mainFoundLunbotuItem.getImage_url();
                            String title = mainFoundLunbotuItem.getTitle();
                            String star_tag = mainFoundLunbotuItem.getStar_tag();
                            VideoBannerEntity videoBannerEntity = new VideoBannerEntity( image_url, title, star_tag );
                            videoBannerEntity.isAd = false;
                            videoBannerEntity.data = mainFoundLunbotuItem;
                            videoBannerEntityArrayListTemp.add( videoBannerEntity );
                        }
                    }

                    if( yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length > 0 ) {
                        MainFoundItem yingyuanItem = new MainFoundItem();
                        yingyuanItem.setItemType( 1 );
                        mainFoundItemTempArrayList.add( yingyuanItem );
                    }
                    if( welfare != null && welfare.getList() != null && welfare.getList().length > 0 ) {
                        MainFoundItem welfareItem = new MainFoundItem();
                        welfareItem.setItemType( 6 );
                        mainFoundItemTempArrayList.add( welfareItem );
                    }
                    if( fans_price != null && fans_price.getList() != null ) {
                        int fansPricelistSize = fans_price.getList().length;
                    }
                    if( book != null && book.getList() != null && book.getList().length > 0 ) {
                        MainFoundItem bookItem = new MainFoundItem();
                        bookItem.setItemType( 7 );
                        mainFoundItemTempArrayList.add( bookItem );
                    }

                    // Same ranking rule as INIT_AD_DONE: a type 2 row when either list has
                    // entries, with each flag true only if every entry of its list has a starinfo
                    // name.
                    if( discoveryrecommendedRankKoreaItem != null && discoveryrecommendedRankKoreaItem.getList() != null && discoveryrecommendedRankKoreaItem.getList().length > 0 ) {
                        boolean containRankAllValid = true;
                        for( int iti = 0 ; iti < discoveryrecommendedRankKoreaItem.list.length ; iti++ ) {
                            IdolRanking idolRanking = discoveryrecommendedRankKoreaItem.list[iti];
                            if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                            } else {
                                containRankAllValid = false;
                                break;
                            }
                        }


                        boolean containRankNewValid = true;
                        if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                            for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                                IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                                if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                } else {
                                    containRankNewValid = false;
                                    break;
                                }
                            }
                        } else {
                            containRankNewValid = false;
                        }
                        MainFragmentMainFoundNew.this.containRanknew = containRankNewValid;
                        MainFragmentMainFoundNew.this.containRankall = containRankAllValid;

                        MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                        discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                        mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                    } else if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                        boolean containRankNewValid = true;
                        for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                            IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                            if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                            } else {
                                containRankNewValid = false;
                                break;
                            }
                        }
                        containRanknew = containRankNewValid;
                        containRankall = false;


                        MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                        discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                        mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                    } else {
                        containRankall = false;
                        containRanknew = false;
                    }

                    Logs.i( ">>++MainFragmentMainFoundNew.this.containRankall ==" + MainFragmentMainFoundNew.this.containRankall );
                    Logs.i( ">>++MainFragmentMainFoundNew.this.containRanknew ==" + MainFragmentMainFoundNew.this.containRanknew );
                    MainFoundItem notablerankItem = new MainFoundItem();
                    notablerankItem.setItemType( 3 );
                    mainFoundItemTempArrayList.add( notablerankItem );


                    // Same game row rule as INIT_AD_DONE, using the current saved settings and
                    // channel id.
                    int idol_game = IdolOpenManuParamSharedPreference.getInstance().getIdolGamenew( IdolApplication.getContext() );
                    Logger.LOG( TAG, ">>>>>>++++++idol_game ==" + idol_game );
                    if( IdolGlobalConfig.NEED_TAB_FOUND_GAME ) {
                        idol_game = 1;
                    }


                    if( idol_game == 1 ) {
                        if( game != null ) {
                            if( IdolUtil.getChanelId( IdolApplication.getContext() ) != null && IdolUtil.getChanelId( IdolApplication.getContext() ).equalsIgnoreCase( "S00101" ) ) {
                                Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>" );
                                int downloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam( IdolApplication.getContext() );
                                Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadSwitchParam );
                                if( downloadSwitchParam == 1 ) {
                                    MainFoundItem gameitem = new MainFoundItem();
                                    gameitem.setItemType( 4 );
                                    mainFoundItemTempArrayList.add( gameitem );
                                }
                            } else {
                                Logger.LOG( TAG, ">>>>+++!IDOL_CHANNEL_S00101+++>>>" );
                                MainFoundItem gameitem = new MainFoundItem();
                                gameitem.setItemType( 4 );
                                mainFoundItemTempArrayList.add( gameitem );
                            }

                        }
                    }
                    MainFoundItem shopitem = new MainFoundItem();
                    shopitem.setItemType( 5 );
                    mainFoundItemTempArrayList.add( shopitem );

                    if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                        discoveryrecommendedTitleItemArrayList.clear();
                    }


                    if( discoveryrecommendedTitleItemArrayListTemp != null && discoveryrecommendedTitleItemArrayListTemp.size() > 0 ) {
                        Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayListTemp !=null>>>>>>" );

                        for( int i = 0 ; i < discoveryrecommendedTitleItemArrayListTemp.size() ; i++ ) {
                            discoveryrecommendedTitleItemArrayList.add( discoveryrecommendedTitleItemArrayListTemp.get( i ) );
                        }
                    } else {
                        Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayList ==null>>>>>>" );
                    }

                    if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                        MainFoundItem discoveryrecommendedTitleItem = new MainFoundItem();
                        discoveryrecommendedTitleItem.setItemType( 8 );
                        mainFoundItemTempArrayList.add( discoveryrecommendedTitleItem );
                    }

                    // The rows are swapped into the adapter's list as in INIT_AD_DONE, replacing
                    // the previous contents entirely.
                    if( mainFoundItemArrayList != null && mainFoundItemArrayList.size() > 0 ) {
                        mainFoundItemArrayList.clear();
                    }

                    if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                        for( int i = 0 ; i < mainFoundItemTempArrayList.size() ; i++ ) {
                            MainFoundItem mainFoundItem = mainFoundItemTempArrayList.get( i );
                            mainFoundItemArrayList.add( mainFoundItem );
                        }
                    }

                    mainFragmentMainFoundNewListAdapter.setNeedRefreshLunbotu( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshYingyuan( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshBook( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshGame( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshFansPrice( true );
                    mainFragmentMainFoundNewListAdapter.setNeedRefreshIdolshop( true );
                    mainFragmentMainFoundNewListAdapter.setContainRankall( containRankall );
                    mainFragmentMainFoundNewListAdapter.setContainRanknew( containRanknew );
                    mainFragmentMainFoundNewListAdapter.setNeedNotifyFoundrecommendTitleChanged( true );
                    mainFragmentMainFoundNewListAdapter.setLunbotu( videoBannerEntityArrayListTemp );
                    mainFragmentMainFoundNewListAdapter.setYingyuan( yingyuan );
                    mainFragmentMainFoundNewListAdapter.setWelfare( welfare );
                    mainFragmentMainFoundNewListAdapter.setBook( book );
                    mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedRankKoreaItem( discoveryrecommendedRankKoreaItem );
                    mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedRankchnItem( discoveryrecommendedRankchnItem );
                    mainFragmentMainFoundNewListAdapter.setGame( game );
                    mainFragmentMainFoundNewListAdapter.setFansPrice( fans_price );
                    mainFragmentMainFoundNewListAdapter.setShop( shop );
                    mainFragmentMainFoundNewListAdapter.setMainFoundItemArrayList( mainFoundItemArrayList );
                    mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedTitleItemArrayList( discoveryrecommendedTitleItemArrayList );
                    mainFragmentMainFoundNewListAdapter.notifyDataSetChanged();
                }
                refreshRelativeLayout.setVisibility( View.INVISIBLE );
                refreshTextView.setVisibility( View.INVISIBLE );
                pullToRefreshListView.setVisibility( View.VISIBLE );
                pullToRefreshListView.onRefreshComplete();
                break;
            // Result of startInitcacheDataTask. The cached sections arrive in the message data,
            // and cacheDataFinish tells whether the cached lunbotu had entries.
            case INIT_CACHE_DATA_DONE:
                Logger.LOG( TAG, ">>>>>>++++++INIT_CACHE_DATA_DONE>>>>>>" );
                Bundle bundleExtra = msg.getData();
                if( bundleExtra != null ) {
                    Logger.LOG( TAG, ">>>>>>++++++bundleExtra !=null>>>>>>" );
                    // Keys read here must match the keys put in startInitcacheDataTask. A key that
                    // was never put reads back as false or null.
                    boolean cacheDataFinish = bundleExtra.getBoolean( "cacheDataFinish" );
                    MainFoundLunbotu lunbotu = bundleExtra.getParcelable( "lunbotu" );
                    MainFoundYingyuan yingyuan = bundleExtra.getParcelable( "yingyuan" );
                    MainFoundWelfare welfare = bundleExtra.getParcelable( "welfare" );
                    MainFoundFansPrice fans_price = bundleExtra.getParcelable( "fans_price" );
                    MainFoundBook book = bundleExtra.getParcelable( "book" );
                    DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem = bundleExtra.getParcelable( "discoveryrecommendedRankKoreaItem" );
                    DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem = bundleExtra.getParcelable( "discoveryrecommendedRankchnItem" );
                    MainFoundGame game = bundleExtra.getParcelable( "game" );
                    MainFoundShop shop = bundleExtra.getParcelable( "shop" );
                    // This local shadows the field of the same name. Cached titles therefore feed
                    // the copy below without changing the field that the ad cases later read.
                    ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayListTemp = bundleExtra.getParcelableArrayList( "discoveryrecommendedTitleItemArrayListTemp" );

                    Logger.LOG( TAG, ">>>>>>++++++cacheDataFinish ==" + cacheDataFinish );
                    Logger.LOG( TAG, ">>>>>>++++++lunbotu ==" + lunbotu );
                    Logger.LOG( TAG, ">>>>>>++++++yingyuan ==" + yingyuan );
                    Logger.LOG( TAG, ">>>>>>++++++welfare ==" + welfare );
                    Logger.LOG( TAG, ">>>>>>++++++fans_price ==" + fans_price );
                    Logger.LOG( TAG, ">>>>>>++++++book ==" + book );
                    Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedRankKoreaItem ==" + discoveryrecommendedRankKoreaItem );
                    Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedRankchnItem ==" + discoveryrecommendedRankchnItem );
                    Logger.LOG( TAG, ">>>>>>++++++game ==" + game );
                    Logger.LOG( TAG, ">>>>>>++++++shop ==" + shop );
                    Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayListTemp ==" + discoveryrecommendedTitleItemArrayListTemp );

                    // A first load in MODE_INIT_REFRESH starts here without a network check, with
                    // the loading text shown; its result decides between showing rows and showing
                    // an error view.
                    if( cacheDataFinish == false ) {//没有缓存内容
                        Logger.LOG( TAG, ">>>>>>++++++没有缓存推荐数据>>>>>>" );
                        currentMode = MODE_INIT_REFRESH;
                        refreshTextView.setVisibility( View.VISIBLE );
                        startInitFoundrecommendDataTask( currentMode );
                    } else {//已缓存内容
                        Logger.LOG( TAG, ">>>>>>++++++已缓存推荐数据>>>>>>" );
                        pullToRefreshListView.setMode( PullToRefreshBase.Mode.PULL_FROM_START );
                        if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                            mainFoundItemTempArrayList.clear();
                        }

                        if( videoBannerEntityArrayListTemp != null ) {
                            videoBannerEntityArrayListTemp.clear();
                        }


                        if( lunbotu != null && lunbotu.getList() != null && lunbotu.getList().length > 0 ) {
                            MainFoundItem lunbotuItem = new MainFoundItem();
                            lunbotuItem.setItemType( 0 );
                            mainFoundItemTempArrayList.add( lunbotuItem );

                            MainFoundLunbotuItem[] list = lunbotu.getList();


                            for( int itemIndex = 0 ; itemIndex < list.length ; itemIndex++ ) {
                                MainFoundLunbotuItem mainFoundLunbotuItem = list[itemIndex];
                                String image_url = mainFoundLunbotuItem.getImage_url();
                                String title = mainFoundLunbotuItem.getTitle();
                                String star_tag = mainFoundLunbotuItem.getStar_tag();
                                VideoBannerEntity videoBannerEntity = new VideoBannerEntity( image_url, title, star_tag );
                                videoBannerEntity.isAd = false;
                                videoBannerEntity.data = mainFoundLunbotuItem;
                                videoBannerEntityArrayListTemp.add( videoBannerEntity );
                            }
                        }

                        if( yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length > 0 ) {
                            MainFoundItem yingyuanItem = new MainFoundItem();
                            yingyuanItem.setItemType( 1 );
                            mainFoundItemTempArrayList.add( yingyuanItem );
                        }
                        if( welfare != null && welfare.getList() != null && welfare.getList().length > 0 ) {
                            MainFoundItem welfareItem = new MainFoundItem();
                            welfareItem.setItemType( 6 );
                            mainFoundItemTempArrayList.add( welfareItem );
                        }
                        if( fans_price != null && fans_price.getList() != null ) {
                            int fansPricelistSize = fans_price.getList().length;
                        }
                        if( book != null && book.getList() != null && book.getList().length > 0 ) {
                            MainFoundItem bookItem = new MainFoundItem();
                            bookItem.setItemType( 7 );
                            mainFoundItemTempArrayList.add( bookItem );
                        }
                        // Same ranking rule, applied to the cached rankings; it sets both flags on
                        // the fragment.
                        if( discoveryrecommendedRankKoreaItem != null && discoveryrecommendedRankKoreaItem.getList() != null && discoveryrecommendedRankKoreaItem.getList().length > 0 ) {
                            boolean containRankAllValid = true;
                            for( int iti = 0 ; iti < discoveryrecommendedRankKoreaItem.list.length ; iti++ ) {
                                IdolRanking idolRanking = discoveryrecommendedRankKoreaItem.list[iti];
                                if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                } else {
                                    containRankAllValid = false;
                                    break;
                                }
                            }


                            boolean containRankNewValid = true;
                            if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                                for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                                    IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                                    if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                    } else {
                                        containRankNewValid = false;
                                        break;
                                    }
                                }
                            } else {
                                containRankNewValid = false;
                            }
                            MainFragmentMainFoundNew.this.containRanknew = containRankNewValid;
                            MainFragmentMainFoundNew.this.containRankall = containRankAllValid;
                            MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                            discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                            mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                        } else if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                            boolean containRankNewValid = true;
                            for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                                IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                                if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                } else {
                                    containRankNewValid = false;
                                    break;
                                }
                            }
                            containRanknew = containRankNewValid;
                            containRankall = false;


                            MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                            discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                            mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                        } else {
                            containRankall = false;
                            containRanknew = false;
                        }

                        Logs.i( ">>++MainFragmentMainFoundNew.this.containRankall ==" + MainFragmentMainFoundNew.this.containRankall );
                        Logs.i( ">>++MainFragmentMainFoundNew.this.containRanknew ==" + MainFragmentMainFoundNew.this.containRanknew );
                        MainFoundItem notablerankItem = new MainFoundItem();
                        notablerankItem.setItemType( 3 );
                        mainFoundItemTempArrayList.add( notablerankItem );


                        // The game row depends on the saved settings as they are now, not as they
                        // were when the cache was written.
                        int idol_game = IdolOpenManuParamSharedPreference.getInstance().getIdolGamenew( IdolApplication.getContext() );
                        Logger.LOG( TAG, ">>>>>>++++++idol_game ==" + idol_game );
                        if( IdolGlobalConfig.NEED_TAB_FOUND_GAME ) {
                            idol_game = 1;
                        }

                        if( idol_game == 1 ) {
                            if( game != null ) {
                                if( IdolUtil.getChanelId( IdolApplication.getContext() ) != null && IdolUtil.getChanelId( IdolApplication.getContext() ).equalsIgnoreCase( "S00101" ) ) {
                                    Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>" );
                                    int downloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam( IdolApplication.getContext() );
                                    Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadSwitchParam );
                                    if( downloadSwitchParam == 1 ) {
                                        MainFoundItem gameitem = new MainFoundItem();
                                        gameitem.setItemType( 4 );
                                        mainFoundItemTempArrayList.add( gameitem );
                                    }
                                } else {
                                    Logger.LOG( TAG, ">>>>+++!IDOL_CHANNEL_S00101+++>>>" );
                                    MainFoundItem gameitem = new MainFoundItem();
                                    gameitem.setItemType( 4 );
                                    mainFoundItemTempArrayList.add( gameitem );
                                }
                            }
                        }
                        MainFoundItem shopitem = new MainFoundItem();
                        shopitem.setItemType( 5 );
                        mainFoundItemTempArrayList.add( shopitem );

                        if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                            discoveryrecommendedTitleItemArrayList.clear();
                        }


                        if( discoveryrecommendedTitleItemArrayListTemp != null && discoveryrecommendedTitleItemArrayListTemp.size() > 0 ) {
                            Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayListTemp !=null>>>>>>" );

                            for( int i = 0 ; i < discoveryrecommendedTitleItemArrayListTemp.size() ; i++ ) {
                                discoveryrecommendedTitleItemArrayList.add( discoveryrecommendedTitleItemArrayListTemp.get( i ) );
                            }
                        } else {
                            Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayList ==null>>>>>>" );
                        }


                        if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                            MainFoundItem discoveryrecommendedTitleItem = new MainFoundItem();
                            discoveryrecommendedTitleItem.setItemType( 8 );
                            mainFoundItemTempArrayList.add( discoveryrecommendedTitleItem );
                        }


                        if( mainFoundItemArrayList != null && mainFoundItemArrayList.size() > 0 ) {
                            mainFoundItemArrayList.clear();
                        }

                        if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                            for( int i = 0 ; i < mainFoundItemTempArrayList.size() ; i++ ) {
                                MainFoundItem mainFoundItem = mainFoundItemTempArrayList.get( i );
                                mainFoundItemArrayList.add( mainFoundItem );
                            }
                        }

                        mainFragmentMainFoundNewListAdapter.setNeedRefreshLunbotu( true );
                        mainFragmentMainFoundNewListAdapter.setNeedRefreshYingyuan( true );
                        mainFragmentMainFoundNewListAdapter.setNeedRefreshWelfare( true );
                        mainFragmentMainFoundNewListAdapter.setNeedRefreshBook( true );
                        mainFragmentMainFoundNewListAdapter.setNeedRefreshGame( true );
                        mainFragmentMainFoundNewListAdapter.setNeedRefreshFansPrice( true );
                        mainFragmentMainFoundNewListAdapter.setNeedRefreshIdolshop( true );
                        mainFragmentMainFoundNewListAdapter.setContainRankall( containRankall );
                        mainFragmentMainFoundNewListAdapter.setContainRanknew( containRanknew );
                        mainFragmentMainFoundNewListAdapter.setNeedNotifyFoundrecommendTitleChanged( true );
                        mainFragmentMainFoundNewListAdapter.setLunbotu( videoBannerEntityArrayListTemp );
                        mainFragmentMainFoundNewListAdapter.setYingyuan( yingyuan );
                        mainFragmentMainFoundNewListAdapter.setWelfare( welfare );
                        mainFragmentMainFoundNewListAdapter.setBook( book );
                        mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedRankKoreaItem( discoveryrecommendedRankKoreaItem );
                        mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedRankchnItem( discoveryrecommendedRankchnItem );
                        mainFragmentMainFoundNewListAdapter.setGame( game );
                        mainFragmentMainFoundNewListAdapter.setFansPrice( fans_price );
                        mainFragmentMainFoundNewListAdapter.setShop( shop );
                        mainFragmentMainFoundNewListAdapter.setMainFoundItemArrayList( mainFoundItemArrayList );
                        mainFragmentMainFoundNewListAdapter.setDiscoveryrecommendedTitleItemArrayList( discoveryrecommendedTitleItemArrayList );
                        mainFragmentMainFoundNewListAdapter.notifyDataSetChanged();

                        // The cached rows become visible before any network work starts.
                        refreshRelativeLayout.setVisibility( View.INVISIBLE );
                        refreshTextView.setVisibility( View.INVISIBLE );
                        pullToRefreshListView.setVisibility( View.VISIBLE );
                        pullToRefreshListView.onRefreshComplete();

                        // Online, a MODE_PULL_DOWN_REFRESH load follows; if it fails, only the
                        // pull ends and the cached rows stay. Offline, the cached rows stay and
                        // nothing more happens.
                        if( IdolUtil.checkNet( context ) ) {
                            if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                                mainFoundItemTempArrayList.clear();
                            }
                            currentMode = MODE_PULL_DOWN_REFRESH;
                            startInitFoundrecommendDataTask(MODE_PULL_DOWN_REFRESH);
                        }
                    }
                } else {
                    // Without message data, a network check chooses between a first load with the
                    // loading text and the network-error view.
                    Logger.LOG( TAG, ">>>>>>++++++bundleExtra==null>>>>>>" );
                    if( IdolUtil.checkNet( context ) ) {
                        if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                            mainFoundItemTempArrayList.clear();
                        }
                        currentMode = MODE_INIT_REFRESH;
                        refreshTextView.setVisibility( View.VISIBLE );
                        startInitFoundrecommendDataTask( currentMode );
                    } else {
                        handler.sendEmptyMessage( INIT_NETWORK_ERROR );
                    }
                }
                break;
            // Network load finished. A stored response leads to a banner ad request, whose
            // callback rebuilds the rows. Without one, only the loading views are reset.
            case INIT_MAIN_FOUND_LIST_RECOMMEND_DATA_DONE:
                Logger.LOG( TAG, ">>>>>>++++++INIT_MAIN_FOUND_LIST_RECOMMEND_DATA_DONE>>>>>>" );
                if( this.listNewResponse != null ) {
                    // Rows are not drawn here; drawing waits for INIT_AD_DONE or INIT_AD_FAILED.
                    requestBannerAd();
                } else {
                    refreshRelativeLayout.setVisibility( View.INVISIBLE );
                    refreshTextView.setVisibility( View.INVISIBLE );
                    pullToRefreshListView.setVisibility( View.VISIBLE );
                    pullToRefreshListView.onRefreshComplete();
                }
                break;
            // INIT_NO_RESULT is queued rather than run now. The loading views are reset first, and
            // the error view follows when that message is handled.
            case INIT_MAIN_FOUND_LIST_RECOMMEND_DATA_FAIL:
                Logger.LOG( TAG, ">>>>>>++++++INIT_MAIN_FOUND_LIST_RECOMMEND_DATA_FAIL>>>>>>" );
                handler.sendEmptyMessage( INIT_NO_RESULT );
                refreshRelativeLayout.setVisibility( View.INVISIBLE );
                refreshTextView.setVisibility( View.INVISIBLE );
                pullToRefreshListView.setVisibility( View.VISIBLE );
                pullToRefreshListView.onRefreshComplete();
                break;
            // Network error on a first load: pull is disabled, leaving a tap on the error view as
            // the way to reload. Both row lists are emptied, and emptyView is installed with the
            // network image and text.
            case INIT_NETWORK_ERROR:
                Logger.LOG( TAG, ">>>>>>++++++INIT_NETWORK_ERROR>>>>>>" );
                pullToRefreshListView.setMode( PullToRefreshBase.Mode.DISABLED );
                if( mainFoundItemArrayList != null && mainFoundItemArrayList.size() > 0 ) {
                    mainFoundItemArrayList.clear();
                }
                if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                    mainFoundItemTempArrayList.clear();
                }
                pullToRefreshListView.setEmptyView( emptyView );
                imageManager.cacheResourceImage( new ImageWrapper( emptyImageView ), R.drawable.idol_network_error );
                emptyTextView.setText( context.getResources().getString( R.string.idol_init_network_error_msg ) );
                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility( View.INVISIBLE );
                refreshTextView.setVisibility( View.INVISIBLE );
                pullToRefreshListView.setVisibility( View.VISIBLE );
                break;
            // Same as INIT_NETWORK_ERROR, but with the data-access-error image and text.
            case INIT_NO_RESULT:
                Logger.LOG( TAG, ">>>>>>++++++INIT_NO_RESULT>>>>>>" );
                pullToRefreshListView.setMode( PullToRefreshBase.Mode.DISABLED );
                if( mainFoundItemArrayList != null && mainFoundItemArrayList.size() > 0 ) {
                    mainFoundItemArrayList.clear();
                }
                if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                    mainFoundItemTempArrayList.clear();
                }
                pullToRefreshListView.setEmptyView( emptyView );
                imageManager.cacheResourceImage( new ImageWrapper( emptyImageView ), R.drawable.idol_access_data_error );
                emptyTextView.setText( context.getResources().getString( R.string.idol_on_access_data_error ) );
                pullToRefreshListView.onRefreshComplete();

                refreshRelativeLayout.setVisibility( View.INVISIBLE );
                refreshTextView.setVisibility( View.INVISIBLE );
                pullToRefreshListView.setVisibility( View.VISIBLE );
                break;
            // A pull started without a network: the gesture ends and a toast shows the network
            // message. Rows and modes are unchanged.
            case ON_REFRESH_NETWORK_ERROR:
                Logger.LOG( TAG, ">>>>>>++++++ON_REFRESH_NETWORK_ERROR>>>>>>" );
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage( context, context.getResources().getString( R.string.idol_init_network_error_msg ) );
                break;
            // A pull-down load failed or returned null: the gesture ends and the previous rows
            // stay.
            case PULL_TO_REFRESH_NO_RESULT:
                Logger.LOG( TAG, ">>>>>>++++++PULL_TO_REFRESH_NO_RESULT>>>>>>" );
                pullToRefreshListView.onRefreshComplete();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the fragment without arguments.
     */
    public static MainFragmentMainFoundNew newInstance() {
        MainFragmentMainFoundNew mainFragmentTabFound = new MainFragmentMainFoundNew();
        return mainFragmentTabFound;
    }

    /**
     * Creates the fragment and sets args as its arguments.
     */
    public static MainFragmentMainFoundNew newInstance( Bundle args ) {
        MainFragmentMainFoundNew mainFragmentTabFound = new MainFragmentMainFoundNew();
        mainFragmentTabFound.setArguments( args );
        return mainFragmentTabFound;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    /**
     * Only inflates the layout. Views are looked up in onViewCreated.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        Logger.LOG( TAG, ">>>>>>++++++onCreateView>>>>" );
        return inflater.inflate( R.layout.main_fragment_tab_found_new, container, false );
    }

    /**
     * Finds the views, builds the error view and the adapter, and wires the scroll and refresh
     * listeners. The cache read is started last, so every handler case finds its views and adapter
     * in place.
     */
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        Logger.LOG( TAG, ">>>>>>++++++onViewCreated>>>>" );
        context = this.getActivity().getApplicationContext();

        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics( dm );
        density = dm.density;
        deviceWidth = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        imageManager = IdolApplication.getImageLoader();

        rootviewRelativeLayout = (RelativeLayout) view.findViewById( R.id.rl_rootview);
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        refreshRelativeLayout = (RelativeLayout) view.findViewById( R.id.rl_refresh);
        refreshTextView = (TextView) view.findViewById( R.id.tv_refresh);


        restHttpUtil = RestHttpUtil.getInstance( context );


        // Start state: only the loading layer is visible until a handler case shows the list.
        refreshRelativeLayout.setVisibility( View.VISIBLE );
        refreshTextView.setVisibility( View.INVISIBLE );
        pullToRefreshListView.setVisibility( View.INVISIBLE );


        // Inflated with no parent. It is attached to the list only through setEmptyView in the
        // error cases.
        emptyView = LayoutInflater.from( context ).inflate( R.layout.idol_error_white, null );
        emptyTextView = (TextView) emptyView.findViewById( R.id.tv_error_tip);
        emptyImageView = (ImageView) emptyView.findViewById( R.id.imgv_error_tip);
        errorLinearLayout = (LinearLayout) emptyView.findViewById( R.id.ll_error);
        // Tapping the error view shows the loading layer and text. It then starts a
        // MODE_INIT_REFRESH load when online, or shows the network error again after 100 ms when
        // offline.
        errorLinearLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Logger.LOG( TAG, ">>>>>>++++++errorLinearLayout onClick>>>>" );
                refreshRelativeLayout.setVisibility( View.VISIBLE );
                refreshTextView.setVisibility( View.VISIBLE );
                pullToRefreshListView.setVisibility( View.INVISIBLE );
                if( IdolUtil.checkNet( context ) ) {
                    if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                        mainFoundItemTempArrayList.clear();
                    }
                    currentMode = MODE_INIT_REFRESH;
                    startInitFoundrecommendDataTask( currentMode );
                } else {
                    handler.sendEmptyMessageDelayed( INIT_NETWORK_ERROR, 100 );
                }
            }
        } );

        // Plain look for the inner list: no divider, a zero cache color hint and a transparent
        // selector.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider( null );
        listView.setCacheColorHint( 0 );
        listView.setSelector( new ColorDrawable( 0 ) );
        // The adapter receives mainFoundItemArrayList itself; later builds clear and refill that
        // same list.
        mainFragmentMainFoundNewListAdapter = new MainFragmentMainFoundNewListAdapter( context, getActivity(), this, mainFoundItemArrayList );
        listView.setAdapter( mainFragmentMainFoundNewListAdapter );
        // Fling and touch scrolling mark the adapter busy. Returning to idle clears the flag and
        // notifies the adapter so the visible rows bind again.
        listView.setOnScrollListener( new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged( AbsListView view, int scrollState ) {
                switch( scrollState ) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        mainFragmentMainFoundNewListAdapter.setBusy( true );
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        mainFragmentMainFoundNewListAdapter.setBusy( false );
                        mainFragmentMainFoundNewListAdapter.notifyDataSetChanged();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        mainFragmentMainFoundNewListAdapter.setBusy( true );
                        break;
                }
            }

            @Override
            public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
            }
        } );


        // Only pull-down refresh is offered; onPullUpToRefresh just logs.
        pullToRefreshListView.setMode( PullToRefreshBase.Mode.PULL_FROM_START );
        pullToRefreshListView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView ) {
                Logger.LOG( TAG, ">>>>onPullDownToRefresh>>>>" );
                // Online, the scratch rows are cleared and a MODE_PULL_DOWN_REFRESH load starts.
                // Offline, ON_REFRESH_NETWORK_ERROR ends the gesture with a toast.
                if( IdolUtil.checkNet( context ) ) {
                    if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                        mainFoundItemTempArrayList.clear();
                    }
                    currentMode = MODE_PULL_DOWN_REFRESH;
                    startInitFoundrecommendDataTask( currentMode );
                } else {
                    handler.sendEmptyMessage( ON_REFRESH_NETWORK_ERROR );
                }
            }

            @Override
            public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView ) {
                Logger.LOG( TAG, ">>>>onPullUpToRefresh>>>>" );
            }
        } );


        pullToRefreshListView.setOnLastItemVisibleListener( new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Logger.LOG( TAG, ">>>>onLastItemVisible>>>>" );
            }
        } );


        pullToRefreshListView.setOnPullEventListener( new PullToRefreshBase.OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent( PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction ) {
            }
        } );

        // The scratch row list is emptied before the first load, or replaced by a new list when it
        // is already empty.
        if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
            Logger.LOG( TAG, ">>>>++++++mainFoundItemTempArrayList !=null>>>>" );
            mainFoundItemTempArrayList.clear();
        } else {
            Logger.LOG( TAG, ">>>>++++++mainFoundItemTempArrayList ==null>>>>" );
            mainFoundItemTempArrayList = new ArrayList<>();
        }


        // The cache read starts last; its result reaches the handler as INIT_CACHE_DATA_DONE.
        startInitcacheDataTask();



    }


    /**
     * Puts the list into its refreshing state. Before onViewCreated has run the field is null and
     * the call does nothing.
     */
    public void refresh() {
        if( pullToRefreshListView != null ) {
            pullToRefreshListView.setRefreshing();
        }
    }

    /**
     * Starts a banner ad load for the lunbotu row with a new ApiBannerAD on each call.
     * onApiLoadSuccess stores the ads and posts INIT_AD_DONE, onApiNoAd posts INIT_AD_FAILED, and
     * both lead to a rebuild from listNewResponse.
     */
    private void requestBannerAd() {
        // Cleared first so INIT_AD_DONE only sees ads delivered by this request.
        apiBannerViewList = null;
        apiBannerAD = new ApiBannerAD( getContext(), null, null, 34, new ApiBannerAdListener() {
            @Override
            public void onApiLoadSuccess( List<ApiBannerView> apiBannerViews ) {
                apiBannerViewList = apiBannerViews;
                Message message = Message.obtain();
                message.what = INIT_AD_DONE;
                handler.sendMessage( message );
            }

            @Override
            public void onApiNoAd() {
                Message message = Message.obtain();
                message.what = INIT_AD_FAILED;
                handler.sendMessage( message );
            }

            @Override
            public void onApiADClicked( ApiBannerView apiBannerView ) {

                int position = 0;
                if( videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0 ) {
                    for( int itemIndex = 0 ; itemIndex < videoBannerEntityArrayListTemp.size() ; itemIndex++ ) {
                        VideoBannerEntity videoBannerEntity = videoBannerEntityArrayListTemp.get( itemIndex );
                        if( videoBannerEntity != null && videoBannerEntity.adView != null && videoBannerEntity.adView instanceof ApiBannerView ) {
                            ApiBannerView apiView = (ApiBannerView) videoBannerEntity.adView;
                            Logger.LOG( TAG, ">>>>++++apiView ==" + apiView );
                            Logger.LOG( TAG, ">>>>++++apiBannerView ==" + apiBannerView );
                            if( apiView != null && apiView.equalsAd( apiBannerView ) ) {
                                position = itemIndex;
                            }
                        }
                    }
                }

                Logger.LOG( TAG, ">>>>++++position ==" + position );
                SensorStatisticsManager.getInstance().adClickTrack( 17, "发现Tab轮播图", position + 1 );
            }
        } );
        apiBannerAD.loadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases the ad loader from the latest requestBannerAd call, if one was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if( apiBannerAD != null ) {
            apiBannerAD.destroy();
        }
    }

    /**
     * Reads the cached sections on a new thread and posts them, with cacheDataFinish, as
     * INIT_CACHE_DATA_DONE. No view is touched on that thread.
     */
    public void startInitcacheDataTask() {//读取缓存数据。
        Thread initcacheDataThread = new Thread( new Runnable() {
            @Override
            public void run() {
                Logger.LOG( TAG, ">>>>++++startInitcacheDataTask start ==" + System.currentTimeMillis() );
                MainFoundLunbotu lunbotu = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundLunbotuParam( IdolApplication.getContext() );
                MainFoundYingyuan yingyuan = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundYingyuanParam( IdolApplication.getContext() );
                MainFoundWelfare welfare = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundWelfareParam( IdolApplication.getContext() );
                MainFoundBook book = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundBookParam( IdolApplication.getContext() );
                DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundRankKoreaParam( IdolApplication.getContext() );
                DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundRankchnParam( IdolApplication.getContext() );
                MainFoundGame game = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundGameParam( IdolApplication.getContext() );
                MainFoundShop shop = FoundrecommendListParamNewSharedPreference.getInstance().getMainFoundShopParam( IdolApplication.getContext() );

                // Titles come from FoundrecommendListParamSharedPreference, the store the network
                // callback writes them to. The other sections come from
                // FoundrecommendListParamNewSharedPreference.
                ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayListTemp = FoundrecommendListParamSharedPreference.getInstance().getDiscoveryrecommendedTitleItemArrayList( IdolApplication.getContext() );
                Logger.LOG( TAG, ">>>>++++startInitcacheDataTask end ==" + System.currentTimeMillis() );
                // Only lunbotu decides this. A cache with a book section but an empty lunbotu
                // still reports false, which leads to a fresh network load instead of showing the
                // cache.
                boolean cacheDataFinish = false;
                if( lunbotu != null && lunbotu.getList() != null && lunbotu.getList().length > 0 ) {
                    cacheDataFinish = true;
                    Logger.LOG( TAG, ">>>>>>>===lunbotu.getList ==" + lunbotu.getList() );
                } else {
                    Logger.LOG( TAG, ">>>>>>>===lunbotu.getList == null>>>>>>>" );
                }

                // Message.obtain takes a message from the pool. The bundle keys below are the ones
                // INIT_CACHE_DATA_DONE reads.
                Message msg = Message.obtain();
                msg.what = INIT_CACHE_DATA_DONE;
                Bundle bundle = new Bundle();
                bundle.putBoolean( "cacheDataFinish", cacheDataFinish );
                bundle.putParcelable( "lunbotu", lunbotu );
                bundle.putParcelable( "yingyuan", yingyuan );
                bundle.putParcelable( "welfare", welfare );
                bundle.putParcelable( "book", book );
                bundle.putParcelable( "discoveryrecommendedRankKoreaItem", discoveryrecommendedRankKoreaItem );
                bundle.putParcelable( "discoveryrecommendedRankchnItem", discoveryrecommendedRankchnItem );
                bundle.putParcelable( "game", game );
                bundle.putParcelable( "shop", shop );
                bundle.putParcelableArrayList( "discoveryrecommendedTitleItemArrayListTemp", discoveryrecommendedTitleItemArrayListTemp );
                msg.setData( bundle );
                handler.sendMessage( msg );
            }
        } );
        initcacheDataThread.start();
    }

    /**
     * Each call starts its own InitFoundrecommendDataTask thread with the given mode.
     */
    public void startInitFoundrecommendDataTask( int mode ) {
        Logger.LOG( TAG, ">>>>>>++++ ++startInitFoundrecommendDataTask>>>>>>>>>>>>>" );
        InitFoundrecommendDataTask initFoundrecommendDataTask = new InitFoundrecommendDataTask( mode );
        initFoundrecommendDataTask.start();
    }

    /**
     * Thread that saves common request parameters and sends DiscoveryListNewRequest. How a failure
     * is reported depends on its mode.
     */
    class InitFoundrecommendDataTask extends Thread {

        /**
         * MODE_INIT_REFRESH or MODE_PULL_DOWN_REFRESH. Any other value only logs when the load
         * fails.
         */
        private int mode = MODE_INIT_REFRESH;

        /**
         * The response callbacks read this field when they run, so a setMode call made before then
         * changes which failure message is sent.
         */
        public int getMode() {
            return mode;
        }

        public void setMode( int mode ) {
            this.mode = mode;
        }

        public InitFoundrecommendDataTask( int mode ) {
            this.mode = mode;
        }

        /**
         * Gathers device and location values, saves the common URL suffix, then hands the request
         * to restHttpUtil with a listener that sends its results through the handler.
         */
        @Override
        public void run() {
            super.run();
            // Channel id, IMEI and MAC go into the request; these and the IMSI are also logged.
            String channelId = IdolUtil.getChanelId( context.getApplicationContext() );
            String imei = IdolUtil.getIMEI( context.getApplicationContext() );
            String imsi = IdolUtil.getIMSI( context.getApplicationContext() );
            String mac = IdolUtil.getMac( context.getApplicationContext() );
            Logger.LOG( TAG, ">>>>>++++++channelId ==" + channelId );
            Logger.LOG( TAG, ">>>>>++++++imei ==" + imei );
            Logger.LOG( TAG, ">>>>>++++++imsi ==" + imsi );
            Logger.LOG( TAG, ">>>>>++++++mac ==" + mac );

            // A latitude of 0.0, or any value not above zero, leaves latstr null, so no lat
            // parameter is appended. A value of 31.5 becomes the string "31.5".
            double latvalue = IdolUtil.getLocationLatitude();
            String latstr = null;
            if( latvalue > 0 ) {
                latstr = "" + latvalue;
            }

            Logger.LOG( TAG, ">>>>>++++++latvalue ==" + latvalue );
            Logger.LOG( TAG, ">>>>>++++++latstr ==" + latstr );

            // Longitude follows the same rule as latitude.
            double lonvalue = IdolUtil.getLocationLongitude();
            String lonstr = null;
            if( lonvalue > 0 ) {
                lonstr = "" + lonvalue;
            }

            Logger.LOG( TAG, ">>>>>++++++lonvalue ==" + lonvalue );
            Logger.LOG( TAG, ">>>>>++++++lonstr ==" + lonstr );

            // The suffix always starts with the platform, channel id, version code and unique id,
            // for example "&platform=android&channelId=…&version=…&unique_id=…". "&lat=" and
            // "&lon=" are added only when those strings were set.
            String httpUrlTemp = "&platform=android" + "&channelId=" + IdolUtil.getChanelId( IdolApplication.getContext() ) + "&version=" +
                    IdolUtil.getVersionCode( IdolApplication.getContext() ) + "&unique_id=" + IdolUtil.getUniqueId();
            if( latstr != null ) {
                httpUrlTemp = httpUrlTemp + "&lat=" + latstr;
            }
            if( lonstr != null ) {
                httpUrlTemp = httpUrlTemp + "&lon=" + lonstr;
            }
            HttpUrlParamSharedPreference.getInstance().setStaticHttpUrlInsp( IdolApplication.getContext(), httpUrlTemp );//这个url用来给http拼接请求。


            // The request is built from channel id, IMEI and MAC through its Builder.
            final DiscoveryListNewRequest discoveryListNewRequest = new DiscoveryListNewRequest.Builder( channelId, imei, mac ).create();
            // The listener reports through onComplete or onRestException. Both leave view changes
            // to handler messages.
            restHttpUtil.request( discoveryListNewRequest, new ResponseListener<DiscoveryListNewResponse>() {
                @Override
                public void onComplete( DiscoveryListNewResponse response ) {
                    Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse==" + response );
                    if( response != null ) {
                        Logger.LOG( TAG, ">>>>>>++++++onComplete response != null++++++>>>>>>" );
                        MainFoundLunbotu lunbotu = response.lunbotu;
                        MainFoundYingyuan yingyuan = response.yingyuan;
                        MainFoundWelfare welfare = response.welfare;
                        MainFoundFansPrice fans_price = response.fans_price;
                        MainFoundBook book = response.book;
                        DiscoveryrecommendedRankKoreaItem discoveryrecommendedRankKoreaItem = response.star_rank_korea;
                        DiscoveryrecommendedRankchnItem discoveryrecommendedRankchnItem = response.star_rank_chn;
                        MainFoundGame game = response.game;
                        MainFoundShop shop = response.shop;
                        DiscoveryrecommendedTitleList discoveryrecommendedTitleList = response.item;

                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse lunbotu==" + lunbotu );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse yingyuan==" + yingyuan );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse welfare==" + welfare );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse fans_price==" + fans_price );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse book==" + book );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse discoveryrecommendedRankKoreaItem==" + discoveryrecommendedRankKoreaItem );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse discoveryrecommendedRankchnItem==" + discoveryrecommendedRankchnItem );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse game==" + game );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse shop==" + shop );
                        Logger.LOG( TAG, ">>>>>>++++++onComplete DiscoveryListNewResponse discoveryrecommendedTitleList==" + discoveryrecommendedTitleList );
                        // Stored before the ad request so that INIT_AD_DONE and INIT_AD_FAILED
                        // build rows from this response.
                        MainFragmentMainFoundNew.this.listNewResponse = response;


                        // The shared title field is emptied before filtering, so titles from an
                        // earlier response do not carry over.
                        if( discoveryrecommendedTitleItemArrayListTemp != null && discoveryrecommendedTitleItemArrayListTemp.size() > 0 ) {
                            discoveryrecommendedTitleItemArrayListTemp.clear();
                        }

                        if( discoveryrecommendedTitleList != null
                                && discoveryrecommendedTitleList.list != null
                                && discoveryrecommendedTitleList.list.length > 0 ) {
                            Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleList.list ==" + discoveryrecommendedTitleList.list.toString() );
                            Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleList.allcount ==" + discoveryrecommendedTitleList.allcount );
                            for( int i = 0 ; i < discoveryrecommendedTitleList.list.length ; i++ ) {
                                DiscoveryrecommendedTitleItem discoveryrecommendedTitleItem = discoveryrecommendedTitleList.list[i];
                                Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItem ==" + discoveryrecommendedTitleItem );
                                // Only non-null items with a non-null url are kept. Example: five
                                // items where one is null and one has a null url leave three
                                // titles.
                                if( discoveryrecommendedTitleItem != null && discoveryrecommendedTitleItem.getUrl() != null ) {
                                    discoveryrecommendedTitleItemArrayListTemp.add( discoveryrecommendedTitleItem );
                                }
                            }
                        }
                        // This runs even when no title passed the filter, in which case an empty
                        // list is handed to the store.
                        FoundrecommendListParamSharedPreference.getInstance().setDiscoveryrecommendedTitleItemArrayList( context, discoveryrecommendedTitleItemArrayListTemp );//这里保存缓存。

                        // Rows are also assembled here. The ad handler cases start by clearing
                        // this list and rebuilding it from listNewResponse before the adapter
                        // receives any row.
                        if( mainFoundItemTempArrayList != null && mainFoundItemTempArrayList.size() > 0 ) {
                            mainFoundItemTempArrayList.clear();
                        }
                        // Same row rules as the handler: types 0, 1, 6 and 7 for non-empty
                        // sections, then type 2 for rankings, then type 3.
                        if( lunbotu != null && lunbotu.getList() != null && lunbotu.getList().length > 0 ) {
                            MainFoundItem lunbotuItem = new MainFoundItem();
                            lunbotuItem.setItemType( 0 );
                            mainFoundItemTempArrayList.add( lunbotuItem );
                        }
                        if( yingyuan != null && yingyuan.getList() != null && yingyuan.getList().length > 0 ) {
                            MainFoundItem yingyuanItem = new MainFoundItem();
                            yingyuanItem.setItemType( 1 );
                            mainFoundItemTempArrayList.add( yingyuanItem );
                        }
                        if( welfare != null && welfare.getList() != null && welfare.getList().length > 0 ) {
                            MainFoundItem welfareItem = new MainFoundItem();
                            welfareItem.setItemType( 6 );
                            mainFoundItemTempArrayList.add( welfareItem );
                        }
                        if( fans_price != null && fans_price.getList() != null ) {
                            int fansPricelistSize = fans_price.getList().length;
                        }
                        if( book != null && book.getList() != null && book.getList().length > 0 ) {
                            MainFoundItem bookItem = new MainFoundItem();
                            bookItem.setItemType( 7 );
                            mainFoundItemTempArrayList.add( bookItem );
                        }

                        // The ranking flags are stored on the fragment here as well. The ad
                        // handler cases compute them again from the same response.
                        if( discoveryrecommendedRankKoreaItem != null && discoveryrecommendedRankKoreaItem.getList() != null && discoveryrecommendedRankKoreaItem.getList().length > 0 ) {
                            boolean containRankAllValid = true;
                            for( int iti = 0 ; iti < discoveryrecommendedRankKoreaItem.list.length ; iti++ ) {
                                IdolRanking idolRanking = discoveryrecommendedRankKoreaItem.list[iti];
                                if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                } else {
                                    containRankAllValid = false;
                                    break;
                                }
                            }


                            boolean containRankNewValid = true;
                            if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                                for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                                    IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                                    if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                    } else {
                                        containRankNewValid = false;
                                        break;
                                    }
                                }
                            } else {
                                containRankNewValid = false;
                            }


                            MainFragmentMainFoundNew.this.containRanknew = containRankNewValid;
                            MainFragmentMainFoundNew.this.containRankall = containRankAllValid;


                            MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                            discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                            mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                        } else if( discoveryrecommendedRankchnItem != null && discoveryrecommendedRankchnItem.getList() != null && discoveryrecommendedRankchnItem.getList().length > 0 ) {
                            boolean containRankNewValid = true;
                            for( int jtj = 0 ; jtj < discoveryrecommendedRankchnItem.list.length ; jtj++ ) {
                                IdolRanking idolRanking = discoveryrecommendedRankchnItem.list[jtj];
                                if( idolRanking != null && idolRanking.getStarinfo() != null && idolRanking.getStarinfo().getName() != null ) {
                                } else {
                                    containRankNewValid = false;
                                    break;
                                }
                            }
                            containRanknew = containRankNewValid;
                            containRankall = false;

                            MainFoundItem discoveryrecommendedRankKoreaItemItem = new MainFoundItem();
                            discoveryrecommendedRankKoreaItemItem.setItemType( 2 );
                            mainFoundItemTempArrayList.add( discoveryrecommendedRankKoreaItemItem );
                        } else {
                            containRanknew = false;
                            containRankall = false;
                        }

                        Logs.i( ">>++MainFragmentMainFoundNew.this.containRankall ==" + MainFragmentMainFoundNew.this.containRankall );
                        Logs.i( ">>++MainFragmentMainFoundNew.this.containRanknew ==" + MainFragmentMainFoundNew.this.containRanknew );
                        MainFoundItem notablerankItem = new MainFoundItem();
                        notablerankItem.setItemType( 3 );
                        mainFoundItemTempArrayList.add( notablerankItem );


                    // The game, shop and title rows follow the same rules as in the handler cases.
                    int idol_game = IdolOpenManuParamSharedPreference.getInstance().getIdolGamenew( IdolApplication.getContext() );
                    Logger.LOG( TAG, ">>>>>>++++++idol_game ==" + idol_game );
                    if( IdolGlobalConfig.NEED_TAB_FOUND_GAME ) {
                        idol_game = 1;
                    }

                            if( idol_game == 1 ) {
                                if( game != null ) {
                                    if( IdolUtil.getChanelId( IdolApplication.getContext() ) != null && IdolUtil.getChanelId( IdolApplication.getContext() ).equalsIgnoreCase( "S00101" ) ) {
                                        Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>" );
                                        int downloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam( IdolApplication.getContext() );
                                        Logger.LOG( TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + downloadSwitchParam );
                                        if( downloadSwitchParam == 1 ) {
                                            MainFoundItem gameitem = new MainFoundItem();
                                            gameitem.setItemType( 4 );
                                    mainFoundItemTempArrayList.add( gameitem );
                                }
                            } else {
                                Logger.LOG( TAG, ">>>>+++!IDOL_CHANNEL_S00101+++>>>" );
                                MainFoundItem gameitem = new MainFoundItem();
                                gameitem.setItemType( 4 );
                                mainFoundItemTempArrayList.add( gameitem );
                            }

                        }
                    }
                    MainFoundItem shopitem = new MainFoundItem();
                    shopitem.setItemType( 5 );
                            mainFoundItemTempArrayList.add( shopitem );

                            if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                                discoveryrecommendedTitleItemArrayList.clear();
                            }


                            if( discoveryrecommendedTitleItemArrayListTemp != null && discoveryrecommendedTitleItemArrayListTemp.size() > 0 ) {
                                Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayListTemp !=null>>>>>>" );

                                for( int i = 0 ; i < discoveryrecommendedTitleItemArrayListTemp.size() ; i++ ) {
                                    discoveryrecommendedTitleItemArrayList.add( discoveryrecommendedTitleItemArrayListTemp.get( i ) );
                                }
                            } else {
                                Logger.LOG( TAG, ">>>>>>++++++discoveryrecommendedTitleItemArrayList ==null>>>>>>" );
                            }
                            if( discoveryrecommendedTitleItemArrayList != null && discoveryrecommendedTitleItemArrayList.size() > 0 ) {
                                MainFoundItem discoveryrecommendedTitleItem = new MainFoundItem();
                                discoveryrecommendedTitleItem.setItemType( 8 );
                                mainFoundItemTempArrayList.add( discoveryrecommendedTitleItem );
                            }

                            // These writes are what startInitcacheDataTask reads the next time the
                            // view is created. Sections are passed to the store as received,
                            // including nulls.
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundLunbotuParam( IdolApplication.getContext(), lunbotu );
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundYingyuanParam( IdolApplication.getContext(), yingyuan );
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundWelfareParam( IdolApplication.getContext(), welfare );
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundBookParam( IdolApplication.getContext(), book );
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundRankKoreaParam( IdolApplication.getContext(), discoveryrecommendedRankKoreaItem );
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundRankchnParam( IdolApplication.getContext(), discoveryrecommendedRankchnItem );
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundGameParam( IdolApplication.getContext(), game );
                            FoundrecommendListParamNewSharedPreference.getInstance().setMainFoundShopParam( IdolApplication.getContext(), shop );
                            // The handler case for this message checks listNewResponse, set above,
                            // and requests the banner ad.
                            Message msg = new Message();
                            msg.what = INIT_MAIN_FOUND_LIST_RECOMMEND_DATA_DONE;
                            Bundle bundle = new Bundle();
                            bundle.putParcelable( "lunbotu", lunbotu );
                            bundle.putParcelable( "yingyuan", yingyuan );
                            bundle.putParcelable( "welfare", welfare );
                            bundle.putParcelable( "book", book );
                            bundle.putParcelable( "discoveryrecommendedRankKoreaItem", discoveryrecommendedRankKoreaItem );
                            bundle.putParcelable( "discoveryrecommendedRankchnItem", discoveryrecommendedRankchnItem );
                            bundle.putParcelable( "game", game );
                            bundle.putParcelable( "shop", shop );
                            msg.setData( bundle );
                            handler.sendMessage( msg );
                        } else {
                            Logger.LOG( TAG, ">>>>>>++++++onComplete response == null++++++>>>>>>" );
                            // Null response: a first load shows the data-access error view, while
                            // a pull-down load only ends the gesture.
                            if( mode == MODE_INIT_REFRESH ) {
                                Logger.LOG( TAG, ">>>>>>++++++mode_init_refresh>>>>>>" );
                                handler.sendEmptyMessage( INIT_NO_RESULT );
                            } else if( mode == MODE_PULL_DOWN_REFRESH ) {
                                Logger.LOG( TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>" );
                                handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT );
                            } else {
                                Logger.LOG( TAG, ">>>>>>++++++mode error>>>>>>" );
                            }
                        }
                    }

                    @Override
                    public void onRestException( RestException e ) {
                        Logger.LOG( TAG, e.toString() );
                        if( mode == MODE_INIT_REFRESH ) {
                            Logger.LOG( TAG, ">>>>>>++++++mode_init_refresh>>>>>>" );
                            handler.sendEmptyMessage( INIT_NO_RESULT );
                        } else if( mode == MODE_PULL_DOWN_REFRESH ) {
                            Logger.LOG( TAG, ">>>>>>++++++mode_pull_down_refresh>>>>>>" );
                            handler.sendEmptyMessage( PULL_TO_REFRESH_NO_RESULT );
                        } else {
                            Logger.LOG( TAG, ">>>>>>++++++mode error>>>>>>" );
                        }
                    }
                } );
            }

}
}
