package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

/**
 * Circle tab fragment. It keeps each list twice: a working copy that is edited, and the instance
 * handed to MainFragmentMainQuanziNewAdapter. A broadcast receiver edits the working copies and
 * pushes them back to the adapter.
 */
public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {
    private RelativeLayout refreshRelativeLayout;
    private TextView refreshTextView;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private MainFragmentMainQuanziNewAdapter mainFragmentMainQuanziNewAdapter;
    private Context context;
    /**
     * Banner entries. Ad entries are removed from this list when a type-2 VIP payment completes.
     */
    private ArrayList<QuanziHuatiLunbotu> quanziHuatiLunbotuTempArrayList = new ArrayList<QuanziHuatiLunbotu>();
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayList = new ArrayList<>();
    /**
     * Source copied into videoBannerEntityArrayList when the banner is rebuilt.
     */
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<>();
    private boolean hasInit;

    /* first followed circles shown in the header */
    private ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
    /**
     * Working copy of the header part. It is rebuilt only when more than 4 circles are followed.
     */
    private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();

    /**
     * Circle whose follow request was last started. It is set just before the follow task runs.
     */
    private QuanziNew quanziNewFollow;
    /**
     * Circle whose unfollow request was last started. It is set just before the unfollow task
     * runs.
     */
    private QuanziNew quanziNewunFollow;

    /**
     * In-memory copy of the stored follow list, handed to the adapter. It is refilled element by
     * element, so the same instance is kept.
     */
    private ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
    private ArrayList<CircleTopicEntity> circleTopicEntityList = new ArrayList<CircleTopicEntity>();
    /**
     * Working copy of the feed. Every handler edits this list and then copies it into
     * circleTopicEntityList with clear() and addAll(), so the adapter always holds the same list
     * instance.
     */
    private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp = new ArrayList<>();

    /**
     * Set just before setRefreshing() when the tab reports that the followed circles changed.
     */
    private boolean needForceRefreshUserFollow = false;
    private String sysTime;
    private boolean autoInit = false;

    /**
     * Starts true and is cleared the first time data is pushed to the adapter. The other branches
     * only log.
     */
    private boolean needstartTimer = true;

    /**
     * Reset to 1 before every follow or unfollow request.
     */
    private int userLoginretryTime = 1;

    /**
     * Handles the tab's broadcasts by action string. Each branch edits local lists first and then
     * refreshes the adapter.
     */
    class MainQuanziNewReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Initial load happens at most once. hasInit is set before the cache task starts, so a
            // repeated broadcast does not start a second load. Nothing loads here when autoInit is
            // true.
            if (intent.getAction().equals("init_main_fragment_main_quanzi")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====init_main_fragment_main_quanzi>>>>>>");
                if (!autoInit) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!autoInit>>>>>>");
                    if (!hasInit) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!hasInit>>>>>>");
                        hasInit = true;
                        startInitcacheDataTask();
                    }
                }
            } else if (intent.getAction().equals("main_follow_quanzi")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++MainQuanziHuatiReceiver main_follow_quanzi>>>>");
                // When offline the whole follow branch is skipped, so neither the stored list nor
                // the UI changes.
                if (IdolUtil.checkNet(MainFragmentMainQuanziNew.this.context)) {
                    Bundle bundleExtra = intent.getExtras();
                    QuanziNew quanziNew = (QuanziNew) bundleExtra.getParcelable("quanziNew");
                    boolean needRequest = bundleExtra.getBoolean("needRequest");
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needRequest ==" + needRequest);
                    // The follow list stored in preferences is the source of truth. It is edited,
                    // written back, and then copied into memory.
                    ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                        // Matches on id ignoring case. Entries with a null id never match.
                        boolean quanziNewIdExist = false;
                        for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                            QuanziNew quanziNewTemp = quanziNewFollowTempArrayList.get(i);
                            if (quanziNewTemp != null && quanziNewTemp.get_id() != null && quanziNew != null && quanziNewTemp.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                                quanziNewIdExist = true;
                                break;
                            } else {
                                quanziNewIdExist = false;
                            }
                        }
                        //不存在该圈子数据
                        if (!quanziNewIdExist) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有存在该圈子数据>>>>>>");
                            if (quanziNew != null && quanziNew.getSp() == 1) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(0, quanziNew);
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++非置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(quanziNew);
                            }
                        }
                        //已存在该圈子数据
                        else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已存在该圈子数据>>>>>>>");
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                                for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                                    QuanziNew quanziNewTemp = quanziNewFollowTempArrayList.get(i);
                                    // Only the first entry whose id matches, ignoring case, is
                                    // removed.
                                    if (quanziNewTemp != null && quanziNewTemp.get_id() != null && quanziNew != null && quanziNewTemp.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                                        quanziNewFollowTempArrayList.remove(i);
                                        break;
                                    }
                                }
                            }
                            if (quanziNew != null && quanziNew.getSp() == 1) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(0, quanziNew);
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++非置顶圈子数据>>>>>>");
                                quanziNewFollowTempArrayList.add(quanziNew);
                            }
                        }

                    } else {
                        // With nothing stored yet, the list starts with just this circle.
                        quanziNewFollowTempArrayList = new ArrayList<>();
                        if (quanziNew != null && quanziNew.getSp() == 1) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++置顶圈子数据>>>>>>");
                            quanziNewFollowTempArrayList.add(0, quanziNew);
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++非置顶圈子数据>>>>>>");
                            quanziNewFollowTempArrayList.add(quanziNew);
                        }
                    }
                    // The list is saved only when it is non-empty, and then copied into
                    // quanziNewFollowArrayList.
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                        MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(MainFragmentMainQuanziNew.this.context, quanziNewFollowTempArrayList);
                        if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
                            quanziNewFollowArrayList.clear();
                        }
                        for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                            quanziNewFollowArrayList.add(quanziNewFollowTempArrayList.get(i));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList ==null>>>>>>");
                    }

                    // The header gets the first 4 circles only when more than 4 are followed. With
                    // 6 followed, indexes 0 to 3 are copied. With 4 or fewer, the part list is
                    // left as it was.
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                        if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                            quanziNewFollowPartTempArrayList.clear();
                        }
                        // Safe to index 0 to 3 here because the size is known to be above 4.
                        for (int i = 0; i < 4; i++) {
                            quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                    }

                    // The header list shown by the adapter is replaced only when the part copy
                    // holds something.
                    if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList !=null>>>>>>");
                        if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
                            quanziNewFollowPartArrayList.clear();
                        }
                        for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
                            quanziNewFollowPartArrayList.add(quanziNewFollowPartTempArrayList.get(i));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList ==null>>>>>>");
                    }

                    // item type 2 marks the followed-circles header row
                    boolean hasTopicMessage = false;
                    // Scans the whole feed. Any type-2 row means the header pair is already
                    // present.
                    if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
                        for (int i = 0; i < circleTopicEntityArrayListTemp.size(); i++) {
                            CircleTopicEntity circleTopicEntity = circleTopicEntityArrayListTemp.get(i);
                            QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) circleTopicEntity.data;
                            if (quanziHuatiMessage != null && quanziHuatiMessage.getMainItemType() == 2) {
                                hasTopicMessage = true;
                            }
                        }
                    }
                    // Two rows are added only when no type-2 row exists yet and at least one
                    // circle is followed, so repeated follow broadcasts never add a second pair.
                    // Both rows go to the same index, and the later insert lands in front. For
                    // example, [X, Y] becomes [X, type 1, type 2, Y], and an empty feed becomes
                    // [type 1, type 2].
                    if (!hasTopicMessage) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有存在关注圈子数据>>>>>>");
                        if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList != null>>>>>>");
                            if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList != null>>>>>>");
                                QuanziHuatiMessage followQuanziHuatiMessage = new QuanziHuatiMessage();
                                followQuanziHuatiMessage.setMainItemType(2);
                                CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity = new CircleTopicEntity<>();
                                circleTopicEntity.isAd = false;
                                circleTopicEntity.itemType = followQuanziHuatiMessage.getMainItemType();
                                circleTopicEntity.data = followQuanziHuatiMessage;
                                // Index 1 keeps the row at index 0 in place above the pair.
                                circleTopicEntityArrayListTemp.add(1, circleTopicEntity);

                                QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                                quanziHuatiMessage.setMainItemType(1);
                                CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity1 = new CircleTopicEntity<>();
                                circleTopicEntity1.isAd = false;
                                circleTopicEntity1.itemType = quanziHuatiMessage.getMainItemType();
                                circleTopicEntity1.data = quanziHuatiMessage;
                                // Inserted after the type-2 row at the same index, so type 1 ends
                                // up at index 1 and type 2 at index 2.
                                circleTopicEntityArrayListTemp.add(1, circleTopicEntity1);
                            } else if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() == 0) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList == null>>>>>>");
                                QuanziHuatiMessage followQuanziHuatiMessage = new QuanziHuatiMessage();
                                followQuanziHuatiMessage.setMainItemType(2);
                                CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity = new CircleTopicEntity<>();
                                circleTopicEntity.isAd = false;
                                circleTopicEntity.itemType = followQuanziHuatiMessage.getMainItemType();
                                circleTopicEntity.data = followQuanziHuatiMessage;
                                circleTopicEntityArrayListTemp.add(0, circleTopicEntity);

                                QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                                quanziHuatiMessage.setMainItemType(1);
                                CircleTopicEntity<QuanziHuatiMessage> circleTopicEntity1 = new CircleTopicEntity<>();
                                circleTopicEntity1.isAd = false;
                                circleTopicEntity1.itemType = quanziHuatiMessage.getMainItemType();
                                circleTopicEntity1.data = quanziHuatiMessage;
                                // In an empty feed both rows go to index 0, with type 1 first and
                                // type 2 second.
                                circleTopicEntityArrayListTemp.add(0, circleTopicEntity1);
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList error>>>>>>");
                            }

                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowArrayList == null>>>>>>");
                        }
                    }

                    // The adapter is updated only when the feed is non-empty. The follow lists
                    // above are already saved either way.
                    if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList !=null>>>>>>");
                        if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
                            circleTopicEntityList.clear();
                        }
                        circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);

                        if (needstartTimer) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
                            needstartTimer = false;
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
                        }
                        // The refresh flags are set before the lists are handed over and
                        // notifyDataSetChanged() runs.
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                        mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
                        // Runs after the feed list is set and before the two follow lists are
                        // passed to the adapter.
                        addNewAllQuanziFollow();
                        mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
                        mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
                        mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==null>>>>>>");
                    }

                    // The local list and the UI are updated before the request is sent. The
                    // request runs only when the sender asks for it and the circle has an id.
                    if (needRequest) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++需要执行请求>>>>>>");
                        if (quanziNew != null && quanziNew.get_id() != null) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
                            userLoginretryTime = 1;
                            quanziNewFollow = quanziNew;
                            startInitQuanziFollowDataTask(quanziNew.get_id());
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有需要执行请求>>>>>>");
                    }
                }
            } else if (intent.getAction().equals("main_unfollow_quanzi")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++MainQuanziHuatiReceiver main_unfollow_quanzi>>>>");
                if (IdolUtil.checkNet(MainFragmentMainQuanziNew.this.context)) {
                    Bundle bundleExtra = intent.getExtras();
                    QuanziNew quanziNew = (QuanziNew) bundleExtra.getParcelable("quanziNew");
                    boolean needRequest = bundleExtra.getBoolean("needRequest");
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needRequest ==" + needRequest);
                    // Reads the same stored list as the follow branch. Only the first entry with a
                    // matching id is removed.
                    ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);

                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                        for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                            QuanziNew quanziNewTemp = quanziNewFollowTempArrayList.get(i);
                            if (quanziNewTemp != null && quanziNewTemp.get_id() != null && quanziNew != null && quanziNewTemp.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                                quanziNewFollowTempArrayList.remove(i);
                                break;
                            }
                        }
                    }

                    // The list is written back only when at least one circle remains.
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList !=null>>>>>>");
                        MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziFollowArrayList(MainFragmentMainQuanziNew.this.context, quanziNewFollowTempArrayList);
                        if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() != 0) {
                            quanziNewFollowArrayList.clear();
                        }
                        for (int i = 0; i < quanziNewFollowTempArrayList.size(); i++) {
                            quanziNewFollowArrayList.add(quanziNewFollowTempArrayList.get(i));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList ==null>>>>>>");
                    }

                    // Same rule as in the follow branch: the first 4 circles are copied only when
                    // more than 4 remain.
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                        if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                            quanziNewFollowPartTempArrayList.clear();
                        }
                        for (int i = 0; i < 4; i++) {
                            quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                    }

                    if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList !=null>>>>>>");
                        if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() != 0) {
                            quanziNewFollowPartArrayList.clear();
                        }
                        for (int i = 0; i < quanziNewFollowPartTempArrayList.size(); i++) {
                            quanziNewFollowPartArrayList.add(quanziNewFollowPartTempArrayList.get(i));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartTempArrayList ==null>>>>>>");
                    }

                    // Runs only when the in-memory follow list is empty. Positions 1 and 2 are
                    // where the follow branch puts its type-1 and type-2 rows, and 1 is removed
                    // before 2.
                    if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() == 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有存在关注圈子数据>>>>>>");
                        removeItem(1);
                        removeItem(2);
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++存在关注圈子数据>>>>>>");
                    }

                    // Same adapter refresh as in the follow branch, and it also runs only for a
                    // non-empty feed.
                    if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList !=null>>>>>>");
                        if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
                            circleTopicEntityList.clear();
                        }
                        circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);

                        if (needstartTimer) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
                            needstartTimer = false;
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
                        }
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                        mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
                        addNewAllQuanziFollow();
                        mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
                        mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
                        mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==null>>>>>>");
                    }

                    // The unfollow request runs after the local removal, and only when asked for
                    // and the circle has an id.
                    if (needRequest) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++需要执行请求>>>>>>");
                        if (quanziNew != null && quanziNew.get_id() != null) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
                            userLoginretryTime = 1;
                            quanziNewunFollow = quanziNew;
                            startInitQuanziUnFollowDataTask(quanziNew.get_id());
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有需要执行请求>>>>>>");
                    }
                }
            } else if (intent.getAction().equals("delete_quanzi_huati_detail_done")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++MainQuanziHuatiReceiver delete_quanzi_huati_detail_done>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String qzid = bundleExtra.getString("qzid");
                    String messageid = bundleExtra.getString("messageid");
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++qzid ==" + qzid);
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++messageid ==" + messageid);

                    // Matches the message id ignoring case. qzid is only logged.
                    for (int i = 0; i < circleTopicEntityList.size(); i++) {
                        CircleTopicEntity circleTopicEntity = circleTopicEntityList.get(i);
                        QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) circleTopicEntity.data;
                        if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage == messageid>>>>>>");
                            circleTopicEntityList.remove(i);
                        }
                    }
                    // The adapter is refreshed even when no row matched.
                    mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                    mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                    mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
                    mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
                } else {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            } else if (intent.getAction().equals("tab_main_quanzi_user_follow_changed")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====点击tab时，tab_main_quanzi_user_follow_changed>>>>>>");
                // This value is only logged. The refresh decision uses the main-tab flag below.
                boolean userFollowchanged = UserFollowParamSharedPreference.getInstance().getUserFollowchanged(MainFragmentMainQuanziNew.this.context);
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====userFollowchanged ==" + userFollowchanged);

                boolean mainTabQuanziNeedRefresh = UsercommonSharedPreference.getInstance().getMainTabQuanziNeedRefresh(context);
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====mainTabQuanziNeedRefresh ==" + mainTabQuanziNeedRefresh);
                // Both flags are cleared only when online and a refresh really starts. Offline
                // they stay set, so the next tab broadcast tries again.
                if (mainTabQuanziNeedRefresh) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====需要执行刷新操作>>>>>>");
                    if (IdolUtil.checkNet(MainFragmentMainQuanziNew.this.context)) {
                        UserFollowParamSharedPreference.getInstance().setUserFollowchanged(context, false);
                        UsercommonSharedPreference.getInstance().setMainTabQuanziNeedRefresh(context, false);
                        needForceRefreshUserFollow = true;
                        setRefreshing();
                    }
                } else {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>=====没有需要执行刷新操作>>>>>>");
                }

            } else if (intent.getAction().equals("idol_ad_close_dialog")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++IDOL_AD_CLOSE_DIALOG>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    AdIdol adIdol = (AdIdol) bundleExtra.getParcelable("adIdol");
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++type ==" + type);
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++adIdol ==" + adIdol);
                    // Only type 2 checks the VIP privilege. The dialog opens only when the status
                    // is 0.
                    if (type == 2) {
                        IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                            @Override
                            public void privilegeStatus(int status) {
                                if (status == 0) {
                                    // View.post runs the dialog on the main thread, whatever
                                    // thread delivers the privilege status.
                                    listView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            VipGuideDialog dialog = new VipGuideDialog(getActivity());
                                            dialog.setFrom(1);
                                            dialog.setEventListener(new VipGuideDialog.EventListener() {
                                                @Override
                                                public void confirmClick() {
                                                    IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
                                                }

                                                @Override
                                                public void dismissed() {

                                                }
                                            });
                                            dialog.show();
                                        }
                                    });
                                }
                            }
                        }, 1);
                    }
                }
            } else if (intent.getAction().equals("idol_vip_pay_done")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++IDOL_VIP_PAY_DONE>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++bundleExtra != null>>>>>>");
                    int type = bundleExtra.getInt("type");
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++type ==" + type);
                    // Only type 2 changes the feed here. Other types are only logged.
                    if (type == 2) {
                        // a paid VIP sees no ads: drop them from the feed and the banner
                        if (circleTopicEntityArrayListTemp != null && circleTopicEntityArrayListTemp.size() > 0) {
                            // After a removal, i-- keeps the loop on the element that slid into
                            // the freed slot. For example, [ad, ad, x] loses both ads.
                            for (int i = 0; i < circleTopicEntityArrayListTemp.size(); i++) {
                                CircleTopicEntity circleTopicEntity = circleTopicEntityArrayListTemp.get(i);
                                if (circleTopicEntity.isAd) {
                                    circleTopicEntityArrayListTemp.remove(i);
                                    i--;
                                }
                            }
                        }

                        if (quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0) {
                            for (int i = 0; i < quanziHuatiLunbotuTempArrayList.size(); i++) {
                                QuanziHuatiLunbotu quanziHuatiLunbotu = quanziHuatiLunbotuTempArrayList.get(i);
                                if (quanziHuatiLunbotu != null) {
                                    if (quanziHuatiLunbotu.getAdIdol() != null) {
                                        // Banner items that carry an AdIdol are dropped, with the
                                        // same i-- step so that adjacent ads are not skipped.
                                        quanziHuatiLunbotuTempArrayList.remove(i);
                                        i--;
                                    }
                                }
                            }
                        }
                        // The adapter's banner list is rebuilt from
                        // videoBannerEntityArrayListTemp, not from the filtered lunbotu list
                        // above.
                        if (videoBannerEntityArrayList != null) {
                            videoBannerEntityArrayList.clear();
                            videoBannerEntityArrayList.addAll(videoBannerEntityArrayListTemp);
                        }
                        // Pushes the filtered feed to the adapter instance.
                        if (circleTopicEntityList != null) {
                            circleTopicEntityList.clear();
                            circleTopicEntityList.addAll(circleTopicEntityArrayListTemp);
                        }
                        if (needstartTimer) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++needstartTimer>>>>>>");
                            needstartTimer = false;
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++!needstartTimer>>>>>>");
                        }
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                        mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                        // sysTime is passed again along with the rebuilt banner list.
                        mainFragmentMainQuanziNewAdapter.setSysTime(sysTime);
                        mainFragmentMainQuanziNewAdapter.setQuanziHuatiLunbotuArrayList(videoBannerEntityArrayList);
                        addNewAllQuanziFollow();
                        mainFragmentMainQuanziNewAdapter.setQuanziNewPartArrayList(quanziNewFollowPartArrayList);
                        mainFragmentMainQuanziNewAdapter.setQuanziNewArrayList(quanziNewFollowArrayList);
                        mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
                        mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();

                        // Hides the refresh placeholder, shows the list, scrolls back to the top
                        // and ends any pull-to-refresh spinner.
                        refreshRelativeLayout.setVisibility(View.INVISIBLE);
                        refreshTextView.setVisibility(View.INVISIBLE);
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        listView.setSelection(0);
                        pullToRefreshListView.onRefreshComplete();
                    }
                }
            } else if (intent.getAction().equals("idol_main_quanzi_huati_refresh")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++IDOL_MAIN_QUANZI_HUATI_REFRESH>>>>>>");
                // The network check here uses the application context.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    setRefreshing();
                }
            } else if (intent.getAction().equals("idol_main_quanzi_huati_shield")) {
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null) {
                    String qzid = bundleExtra.getString("qzid");
                    String messageid = bundleExtra.getString("messageid");
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD qzid ==" + qzid);
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===== IDOL_MAIN_QUANZI_HUATI_SHIELD messageid ==" + messageid);
                    // A shielded message stays in the feed. It is only marked with
                    // setIsBanned("true"), matched by message id ignoring case.
                    if (circleTopicEntityList != null && circleTopicEntityList.size() > 0) {
                        for (int i = 0; i < circleTopicEntityList.size(); i++) {
                            if (circleTopicEntityList.get(i) != null) {
                                QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) circleTopicEntityList.get(i).data;
                                if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase(messageid)) {
                                    quanziHuatiMessage.setIsBanned("true");
                                }
                            }
                        }
                    }
                    // The adapter is refreshed whether or not any message matched.
                    if (circleTopicEntityList != null) {
                        mainFragmentMainQuanziNewAdapter.setHuatiNewArrayList(circleTopicEntityList);
                        mainFragmentMainQuanziNewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
