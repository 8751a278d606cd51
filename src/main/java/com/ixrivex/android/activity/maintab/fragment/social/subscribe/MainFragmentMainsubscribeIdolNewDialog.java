/*
 * A dialog-style RelativeLayout that lists groups of subscribe items and keeps a comma-separated
 * string of chosen item ids, subscribeid, which the confirm button broadcasts. init runs from
 * every constructor. It inflates the layout, attaches the list adapter, wires the confirm click
 * and registers MainReceiver on the application context; the attach and detach callbacks register
 * it again or unregister it, guarded by mainReceiverRegistered. Four broadcast actions switch a
 * whole group or a single item on or off. For each, the receiver edits subscribeid through
 * containIdolsubscribe, addIdolsubscribe and removeIdolsubscribe, and recomputes a group's all-on
 * flag for single changes. It then merges the group into the shared list by star sid with
 * updatesubscribeData and refreshes the adapter through notifysubscribeData. Calling
 * notifysubscribeData with true replaces the list and rebuilds subscribeid from every item id.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * All state lives in instance fields. Broadcasts registered without a handler and click callbacks
 * both arrive on the main thread, so the receiver and the confirm listener never run at the same
 * time.
 */
public class MainFragmentMainsubscribeIdolNewDialog extends RelativeLayout {

    public static final String TAG = "MainFragmentMainsubscribeIdolNewDialog";
    /**
     * Message codes handled by doHandlerStuff, where each one is only logged.
     */
    private static final int INIT_IDOL_SUBSCRIBE_DATA_DONE = 10483;
    private static final int INIT_IDOL_SUBSCRIBE_DATA_FAIL = 10484;
    private static final int INIT_IDOL_SUBSCRIBE_DATA_ERROR = 10487;
    private static final int INIT_NETWORK_ERROR = 10488;
    /**
     * Outer container of the inflated layout. The confirm click sets it to GONE, which leaves this
     * view attached, so the receiver stays registered until the view is detached.
     */
    private LinearLayout rootViewLinearLayout;
    private LinearLayout titleLinearLayout;
    private TextView titleTextView;
    private TextView titleBottomTextView;
    private ListView listView;
    private View viewLineBottom;
    private LinearLayout confirmLinearLayout;
    private LinearLayout confirmBottomLinearLayout;
    private ImageManager imageManager;
    private MainReceiver mainReceiver;
    private IntentFilter mainReceiverFilter;
    /**
     * True while mainReceiver is registered. init sets it, and the attach and detach callbacks
     * read it so the receiver is never registered twice or unregistered when absent.
     */
    private boolean mainReceiverRegistered = false;
    private RestHttpUtil restHttpUtil;
    /**
     * Chosen item ids joined by commas with no spaces, for example "3,4,5". It starts empty, is
     * rebuilt by notifysubscribeData with true, is edited by the receiver, and is sent by the
     * confirm click.
     */
    private String subscribeid = "";
    private MainFragmentMainsubscribeIdolNewListAdapter mainFragmentMainsubscribeIdolNewListAdapter;
    /**
     * Groups shown in the list. It is replaced by setIdolsubscribewithIdolArrayList and
     * notifysubscribeData, and its groups are overwritten in place by updatesubscribeData.
     */
    private ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = new ArrayList<IdolsubscribewithIdol>();
    private MainFragmentMainsubscribe mainFragmentMainsubscribe;
    /**
     * Delivers messages to doHandlerStuff on this view.
     */
    myHandler handler = new myHandler(this);

    // Keeps subscribeid and the list in sync with switch changes made in the list items
    class MainReceiver extends BroadcastReceiver {
        /**
         * Picks one of four branches by action. The two list_all branches take a whole group and
         * set every item's follow_state_new_default. The two list_single branches take a group
         * plus one item id under the "subscribeid" extra. Each branch ends by merging the group
         * into the list and refreshing with initsubscribeid false, so the edits made here to
         * subscribeid are kept instead of rebuilt.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_all")) {
                Logger.LOG(TAG, ">>>>++++++MainReceiver IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_ADD_IDOL_SUBSCRIBE_LIST_ALL>>>>");
                Bundle bundleExtra = intent.getExtras();
                if(bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
                    // A missing or null group skips the rest of this branch, leaving subscribeid
                    // and the list untouched.
                    IdolsubscribewithIdol idolsubscribewithIdol = (IdolsubscribewithIdol)bundleExtra.getParcelable("idolsubscribewithIdol");
                    if(idolsubscribewithIdol != null) {
                        Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol != null>>>>");
                        Idolsubscribe[] list = idolsubscribewithIdol.getList();
                        // Collects new ids as "id," pieces, for example "4,5,", and the last comma
                        // is trimmed below.
                        String subscribeidAdd = "";
                        if(list != null && list.length > 0) {
                            for (int i = 0; i < list.length; i++) {
                                Idolsubscribe idolsubscribe = list[i];
                                // Marks every item on before the id check, so the group merged
                                // below shows all its items switched on.
                                idolsubscribe.setFollow_state_new_default(1);
                                Logger.LOG(TAG, ">>>>>>++++++idolsubscribe ==" + idolsubscribe);
                                boolean containIdolsubscribestate = containIdolsubscribe(idolsubscribe.get_id(), subscribeid);

                                Logger.LOG(TAG, ">>>>>>++++++containIdolsubscribestate ==" + containIdolsubscribestate);
                                // Only ids not already present are collected, so this branch never
                                // adds an id that subscribeid already holds.
                                if(!containIdolsubscribestate) {
                                    subscribeidAdd = subscribeidAdd + idolsubscribe.get_id() + ",";
                                }
                            }
                        }

                        Logger.LOG(TAG, ">>>>++++++subscribeidAdd==" + subscribeidAdd);
                        // Runs only when something was collected. Example: subscribeid "3" and a
                        // group with ids 3, 4 and 5 give subscribeidAdd "4,5,", which is trimmed
                        // to "4,5", and subscribeid becomes "3,4,5".
                        if (subscribeidAdd != null && !subscribeidAdd.equalsIgnoreCase("") && !subscribeidAdd.equalsIgnoreCase("null")) {
                            subscribeidAdd = subscribeidAdd.substring(0, subscribeidAdd.length() - 1);
                            subscribeid = subscribeid + ","+ subscribeidAdd;
                        }

                        Logger.LOG(TAG, ">>>>++++++>>>>>>++++++subscribeidAdd==" + subscribeidAdd);
                        Logger.LOG(TAG, ">>>>++++++subscribeid==" + subscribeid);
                        Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++>>>>>>+++++++++final subscribeid==" + subscribeid);
                        // Merges the edited group by sid and pushes the list to the adapter.
                        // Passing false keeps the subscribeid just computed.
                        idolsubscribewithIdolArrayList = updatesubscribeData(idolsubscribewithIdol, idolsubscribewithIdolArrayList);
                        notifysubscribeData(idolsubscribewithIdolArrayList, false);
                    }
                }else {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
                }
            } else if (intent.getAction().equals("idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_all")) {
                Logger.LOG(TAG, ">>>>++++++MainReceiver IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_CANCEL_IDOL_SUBSCRIBE_LIST_ALL>>>>");
                Bundle bundleExtra = intent.getExtras();
                if(bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
                    IdolsubscribewithIdol idolsubscribewithIdol = (IdolsubscribewithIdol)bundleExtra.getParcelable("idolsubscribewithIdol");
                    if(idolsubscribewithIdol != null) {
                        Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol != null>>>>");
                        Idolsubscribe[] list = idolsubscribewithIdol.getList();
                        if(list != null && list.length > 0) {
                            for (int i = 0; i < list.length; i++) {
                                Idolsubscribe idolsubscribe = list[i];
                                // Marks every item off. The ids still present in subscribeid are
                                // then removed one at a time.
                                idolsubscribe.setFollow_state_new_default(0);
                                Logger.LOG(TAG, ">>>>>>++++++idolsubscribe ==" + idolsubscribe);
                                Logger.LOG(TAG, ">>>>>>++++++subscribeid ==" + subscribeid);
                                boolean containIdolsubscribestate = containIdolsubscribe(idolsubscribe.get_id(), subscribeid);

                                Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++containIdolsubscribestate ==" + containIdolsubscribestate);
                                // Example: subscribeid "3,4,5" and a group with ids 4 and 5 leave
                                // "3,5" after the first removal and "3" after the second.
                                if(containIdolsubscribestate) {
                                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++before removeIdolsubscribe subscribeid ==" + subscribeid);
                                    subscribeid = removeIdolsubscribe(idolsubscribe.get_id(), subscribeid);
                                    Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++++++++after removeIdolsubscribe subscribeid==" + subscribeid);
                                }
                            }
                        }
                        Logger.LOG(TAG, ">>>>++++++++++++++++++++++++++++++++++++++++++>>>>>>+++++++++final subscribeid==" + subscribeid);
                        idolsubscribewithIdolArrayList = updatesubscribeData(idolsubscribewithIdol, idolsubscribewithIdolArrayList);
                        notifysubscribeData(idolsubscribewithIdolArrayList, false);
                    }
                }else {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
                }
            } else if (intent.getAction().equals("idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_single")) {
                Logger.LOG(TAG, ">>>>++++++MainReceiver IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_ADD_IDOL_SUBSCRIBE_LIST_SINGLE>>>>");
                Bundle bundleExtra = intent.getExtras();
                if(bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
                    IdolsubscribewithIdol idolsubscribewithIdol = (IdolsubscribewithIdol)bundleExtra.getParcelable("idolsubscribewithIdol");
                    // The single item id arrives as a string extra beside the group and is null
                    // when that extra is absent.
                    String subscribeidAdd = bundleExtra.getString("subscribeid");
                    Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol ==" + idolsubscribewithIdol);
                    Logger.LOG(TAG, ">>>>++++++subscribeidAdd ==" + subscribeidAdd);
                    // Recomputes the group's all-on flag with this id counted as on. A null group
                    // passes through as null and then matches nothing in updatesubscribeData.
                    IdolsubscribewithIdol updateIdolsubscribewithIdolstateaddnew = updateIdolsubscribewithIdolstateadd(subscribeidAdd, idolsubscribewithIdol);

                    Logger.LOG(TAG, ">>>>++++++>>>>>>>>>>>>+++++++++++++++++++++updateIdolsubscribewithIdolstateadd updateIdolsubscribewithIdolstateadd==" + updateIdolsubscribewithIdolstateaddnew);
                    // Appends the id without checking whether it is present. Example: "3,4" with
                    // "5" becomes "3,4,5".
                    subscribeid = addIdolsubscribe(subscribeidAdd, subscribeid);
                    Logger.LOG(TAG, ">>>>++++++subscribeid==" + subscribeid);
                    idolsubscribewithIdolArrayList = updatesubscribeData(updateIdolsubscribewithIdolstateaddnew, idolsubscribewithIdolArrayList);
                    notifysubscribeData(idolsubscribewithIdolArrayList, false);
                }else {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
                }
            } else if (intent.getAction().equals("idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_single")) {
                Logger.LOG(TAG, ">>>>++++++MainReceiver IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_CANCEL_IDOL_SUBSCRIBE_LIST_SINGLE>>>>");
                Bundle bundleExtra = intent.getExtras();
                if(bundleExtra != null) {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
                    IdolsubscribewithIdol idolsubscribewithIdol = (IdolsubscribewithIdol)bundleExtra.getParcelable("idolsubscribewithIdol");
                    String subscribeidRemove = bundleExtra.getString("subscribeid");
                    Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol ==" + idolsubscribewithIdol);
                    Logger.LOG(TAG, ">>>>++++++subscribeidRemove ==" + subscribeidRemove);
                    // Recomputes the all-on flag. The removed id counts as off, so a group that
                    // lists this id always ends with all-on 0.
                    IdolsubscribewithIdol updateIdolsubscribewithIdolstateremovenew = updateIdolsubscribewithIdolstateremove(subscribeidRemove, idolsubscribewithIdol);

                    Logger.LOG(TAG, ">>>>++++++>>>>>>>>>>>>+++++++++++++++++++++idolsubscribewithIdol updateIdolsubscribewithIdolstateremove==" + updateIdolsubscribewithIdolstateremovenew);
                    // Drops every copy of the id from subscribeid. removeIdolsubscribe returns the
                    // empty string when the id or subscribeid is null, empty or the text "null".
                    subscribeid = removeIdolsubscribe(subscribeidRemove, subscribeid);
                    Logger.LOG(TAG, ">>>>++++++subscribeid==" + subscribeid);
                    idolsubscribewithIdolArrayList = updatesubscribeData(updateIdolsubscribewithIdolstateremovenew, idolsubscribewithIdolArrayList);
                    notifysubscribeData(idolsubscribewithIdolArrayList, false);
                }else {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");
                }
            }
        }
    }
    /**
     * Each constructor runs init after the superclass constructor. By then the field initializers,
     * the empty list and the empty subscribeid, are already set when init reads them.
     */
    public MainFragmentMainsubscribeIdolNewDialog(Context context) {
        super(context);
        init();
    }
    public MainFragmentMainsubscribeIdolNewDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public MainFragmentMainsubscribeIdolNewDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Registers the receiver again after a detach. The flag stops a second registration when init
     * has already registered it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mainReceiverRegistered && mainReceiver != null && mainReceiverFilter != null) {
            IdolApplication.getContext().registerReceiver(mainReceiver, mainReceiverFilter);
            mainReceiverRegistered = true;
        }
    }

    /**
     * Unregisters before the superclass call and clears the flag, so a later attach registers
     * again. The flag also avoids the IllegalArgumentException that unregistering an unregistered
     * receiver throws.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mainReceiverRegistered && mainReceiver != null) {
            IdolApplication.getContext().unregisterReceiver(mainReceiver);
            mainReceiverRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Only replaces the field. The adapter and subscribeid are left as they were, so
     * notifysubscribeData is what puts a new list on screen.
     */
    public void setIdolsubscribewithIdolArrayList(ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList) {
        this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
    }

    /**
     * Stores the list, and when the adapter exists, hands it the list and refreshes it. With
     * initsubscribeid true and a non-empty list, subscribeid is rebuilt from every item id in
     * group order. With an empty or null list, subscribeid keeps its old value.
     */
    public void notifysubscribeData(ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList, boolean initsubscribeid) {
        this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
        if(mainFragmentMainsubscribeIdolNewListAdapter != null) {
            if(initsubscribeid) {
                if(idolsubscribewithIdolArrayList != null && idolsubscribewithIdolArrayList.size() > 0) {
                    subscribeid = "";
                    for (int i = 0; i < idolsubscribewithIdolArrayList.size(); i++) {
                        IdolsubscribewithIdol idolsubscribewithIdol = idolsubscribewithIdolArrayList.get(i);
                        Idolsubscribe[] list = idolsubscribewithIdol.getList();
                        if (list != null && list.length > 0) {
                            for (int j = 0; j < list.length; j++) {
                                Idolsubscribe idolsubscribe = list[j];
                                // The separator is left off only after the last item of the last
                                // group. Example: groups [1,2] and [3] give "1,2,3".
                                if (i == idolsubscribewithIdolArrayList.size() - 1) {
                                    //最后一组
                                    if (j == list.length - 1) {
                                        //最后一个
                                        subscribeid = subscribeid + idolsubscribe.get_id();
                                    } else {
                                        subscribeid = subscribeid + idolsubscribe.get_id() + ",";
                                    }
                                } else {
                                    subscribeid = subscribeid + idolsubscribe.get_id() + ",";
                                }
                            }
                        }
                    }
                }
            }
            mainFragmentMainsubscribeIdolNewListAdapter.setIdolsubscribewithIdolArrayList(idolsubscribewithIdolArrayList);
            mainFragmentMainsubscribeIdolNewListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Overwrites in place every group in the list whose star sid equals the incoming group's sid,
     * copying item type, the all-on flag, the item array, the notify flag and the star info. A
     * group with null star info or a sid of 0 or less, on either side, is never matched. The same
     * list object is returned in every case, so callers that assign the result keep the same
     * reference.
     */
    public ArrayList<IdolsubscribewithIdol> updatesubscribeData(IdolsubscribewithIdol idolsubscribewithIdol, ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList) {
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++++++++++++++updatesubscribeData>>>>>>");
        if(idolsubscribewithIdolArrayList != null && idolsubscribewithIdolArrayList.size() > 0) {
            for (int i = 0; i < idolsubscribewithIdolArrayList.size(); i++) {
                IdolsubscribewithIdol idolsubscribewithIdolsource = idolsubscribewithIdolArrayList.get(i);
                if (idolsubscribewithIdolsource != null && idolsubscribewithIdolsource.getStarinfo() != null
                        && idolsubscribewithIdolsource.getStarinfo().getSid() > 0
                        && idolsubscribewithIdol != null
                        && idolsubscribewithIdol.getStarinfo() != null
                        && idolsubscribewithIdol.getStarinfo().getSid() > 0
                        && idolsubscribewithIdolsource.getStarinfo().getSid()==idolsubscribewithIdol.getStarinfo().getSid()) {
                    idolsubscribewithIdolsource.setItemType(idolsubscribewithIdol.getItemType());
                    idolsubscribewithIdolsource.setIdolsubscribeallOn(idolsubscribewithIdol.getIdolsubscribeallOn());
                    idolsubscribewithIdolsource.setList(idolsubscribewithIdol.getList());
                    idolsubscribewithIdolsource.setNeedNotifyAdapterDatasetChanged(idolsubscribewithIdol.getNeedNotifyAdapterDatasetChanged());
                    idolsubscribewithIdolsource.setStarinfo(idolsubscribewithIdol.getStarinfo());
                }
            }
            return idolsubscribewithIdolArrayList;
        }else {
            return idolsubscribewithIdolArrayList;
        }
    }

    /**
     * Each known code is only logged. Unknown codes fall to default and do nothing.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_NETWORK_ERROR:
                Logger.LOG(TAG, ">>>>++++++INIT_NETWORK_ERROR>>>>");
                break;
            case INIT_IDOL_SUBSCRIBE_DATA_ERROR:
                Logger.LOG(TAG, ">>>>++++++INIT_IDOL_SUBSCRIBE_DATA_ERROR>>>>");
                break;
            case INIT_IDOL_SUBSCRIBE_DATA_DONE:
                Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_SUBSCRIBE_DATA_DONE>>>>");
                break;
            case INIT_IDOL_SUBSCRIBE_DATA_FAIL:
                Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_SUBSCRIBE_DATA_FAIL>>>>");
                break;
            default:
                break;
        }
    }

    /**
     * Passes each message, with the dialog given to the base class, to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeIdolNewDialog> {

        public myHandler(MainFragmentMainsubscribeIdolNewDialog o) {
            super(o);
        }

        @Override
        public void handleMessage(
                MainFragmentMainsubscribeIdolNewDialog o,
                Message msg) {
            o.doHandlerStuff(msg);
        }
    }

    /**
     * Runs from every constructor. It inflates the layout into this view, caches child views,
     * configures the list, builds the adapter and registers the receiver, setting
     * mainReceiverRegistered so onAttachedToWindow does not register again.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.idol_button_subscribe_default_new_dialog, this);
        rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);
        titleLinearLayout = (LinearLayout) findViewById(R.id.ll_title);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        titleBottomTextView = (TextView) findViewById(R.id.tv_title_bottom);
        listView = (ListView) findViewById(R.id.listview);
        viewLineBottom = findViewById(R.id.view_line_bottom);
        confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
        confirmBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm_bottom);
        imageManager = IdolApplication.getImageLoader();
        restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
        // No divider, a transparent cache hint and a transparent selector, so rows draw no
        // separator and no press highlight.
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setSelector(new ColorDrawable(0));
        // Builds subscribeid from the list the field holds, the same way notifysubscribeData does
        // with true. When the list has no items, subscribeid stays the empty string.
        if(idolsubscribewithIdolArrayList != null && idolsubscribewithIdolArrayList.size() > 0) {
            subscribeid = "";
            for (int i = 0; i < idolsubscribewithIdolArrayList.size(); i++) {
                IdolsubscribewithIdol idolsubscribewithIdol = idolsubscribewithIdolArrayList.get(i);
                Logger.LOG(TAG, ">>>>>>++++++oncreate idolsubscribewithIdol ==" + idolsubscribewithIdol);
                Idolsubscribe[] list = idolsubscribewithIdol.getList();
                if (list != null && list.length > 0) {
                    for (int j = 0; j < list.length; j++) {
                        Idolsubscribe idolsubscribe = list[j];
                        Logger.LOG(TAG, ">>>>>>++++++oncreate idolsubscribe ==" + idolsubscribe);
                        if (i == idolsubscribewithIdolArrayList.size() - 1) {
                            //最后一组
                            if (j == list.length - 1) {
                                //最后一个
                                subscribeid = subscribeid + idolsubscribe.get_id();
                            } else {
                                subscribeid = subscribeid + idolsubscribe.get_id() + ",";
                            }
                        } else {
                            subscribeid = subscribeid + idolsubscribe.get_id() + ",";
                        }
                    }
                }
            }
            Logger.LOG(TAG, ">>>>>>++++++>>>>>>>>>>>>oncreate subscribeid ==" + subscribeid);
        }
        // The adapter is built with the application context and the current list. Later lists
        // reach it through notifysubscribeData.
        mainFragmentMainsubscribeIdolNewListAdapter = new MainFragmentMainsubscribeIdolNewListAdapter(IdolApplication.getContext(), idolsubscribewithIdolArrayList);
        listView.setAdapter(mainFragmentMainsubscribeIdolNewListAdapter);

        // Broadcasts subscribeid under the "subscribeid" extra only when it is not null, empty or
        // the text "null". The root container is then hidden whether or not anything was sent.
        confirmBottomLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++confirmBottomLinearLayout onClick>>>>>>");
                if (subscribeid != null && !subscribeid.equalsIgnoreCase("") && !subscribeid.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++subscribeid ==" + subscribeid);
                    Intent intent = new Intent();
                    intent.setAction("idol_subscribe_set_subscribe_follow_new");
                    Bundle bundle = new Bundle();
                    bundle.putString("subscribeid", subscribeid);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++subscribeid ==null>>>>>>");
                }
                rootViewLinearLayout.setVisibility(View.GONE);
            }
        });

        // The filter is kept in mainReceiverFilter so onAttachedToWindow can register again with
        // the same four actions after a detach.
        IntentFilter filter = new IntentFilter();
        filter.addAction("idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_all");
        filter.addAction("idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_all");
        filter.addAction("idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_single");
        filter.addAction("idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_single");
        mainReceiver = new MainReceiver();
        // Registered on the application context rather than this view's context, so it stays
        // registered until onDetachedFromWindow unregisters it.
        IdolApplication.getContext().registerReceiver(mainReceiver, filter);
        mainReceiverFilter = filter;
        mainReceiverRegistered = true;

    }

    /**
     * Tells whether an id is one of the comma-separated entries, comparing whole entries and
     * ignoring case. Example: "4" in "3,4,5" is true, while "4" in "34,5" is false. A null, empty
     * or "null" argument on either side gives false.
     */
    public boolean containIdolsubscribe(String idolsubscribeId, String idolsubscribeListId) {
        Logger.LOG(TAG, ">>>>++++++containIdolsubscribe>>>>");
        Logger.LOG(TAG, ">>>>++++++containIdolsubscribe idolsubscribeId==" + idolsubscribeId);
        Logger.LOG(TAG, ">>>>++++++containIdolsubscribe idolsubscribeList==" + idolsubscribeListId);
        if (idolsubscribeId != null && !idolsubscribeId.equalsIgnoreCase("") && !idolsubscribeId.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++idolsubscribeId>>>>");
            if (idolsubscribeListId != null && !idolsubscribeListId.equalsIgnoreCase("") && !idolsubscribeListId.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>++++++idolsubscribeList>>>>");
                // split drops trailing empty strings, so a trailing comma adds no entry to search.
                String[] idolsubscribeListIdArray = idolsubscribeListId.split(",");
                Logger.LOG(TAG, ">>>>++++++idolsubscribeListId==" + idolsubscribeListIdArray);
                boolean containIdolsubscribestate = false;
                if(idolsubscribeListIdArray != null && idolsubscribeListIdArray.length > 0) {
                    for(int i=0; i<idolsubscribeListIdArray.length; i++){
                        if (idolsubscribeId != null && idolsubscribeId.equalsIgnoreCase(idolsubscribeListIdArray[i])) {
                            containIdolsubscribestate = true;
                            break;
                        }
                    }
                }
                return containIdolsubscribestate;
            }else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns a new comma-joined string with every entry equal to the id, ignoring case, removed.
     * The arguments are not changed. Example: removing "4" from "3,4,5,4" gives "3,5". An invalid
     * id or list returns the empty string, and so does removing the only entry.
     */
    public String removeIdolsubscribe(String idolsubscribeId, String idolsubscribeListId) {
        Logger.LOG(TAG, ">>>>++++++removeIdolsubscribe>>>>");
        Logger.LOG(TAG, ">>>>++++++removeIdolsubscribe idolsubscribeId==" + idolsubscribeId);
        Logger.LOG(TAG, ">>>>++++++removeIdolsubscribe idolsubscribeList==" + idolsubscribeListId);
        String idolsubscribeIdAddNoLast = "";
        if (idolsubscribeId != null && !idolsubscribeId.equalsIgnoreCase("") && !idolsubscribeId.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++idolsubscribeId>>>>");
            if (idolsubscribeListId != null && !idolsubscribeListId.equalsIgnoreCase("") && !idolsubscribeListId.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>++++++idolsubscribeList>>>>");
                String[] idolsubscribeIdArray = idolsubscribeListId.split(",");
                Logger.LOG(TAG, ">>>>++++++idolsubscribeListId==" + idolsubscribeIdArray);
                // Copied into an ArrayList because the array cannot shrink.
                ArrayList<String> idolsubscribeIdArrayList = new ArrayList<String>();
                if(idolsubscribeIdArray != null && idolsubscribeIdArray.length > 0){
                    for(int j=0; j<idolsubscribeIdArray.length; j++){
                        idolsubscribeIdArrayList.add(idolsubscribeIdArray[j]);
                    }
                }

                Logger.LOG(TAG, ">>>>++++++idolsubscribeListIdArrayList==" + idolsubscribeIdArrayList);

                if (idolsubscribeIdArrayList.size() > 0) {
                    for (int i = 0; i < idolsubscribeIdArrayList.size(); i++) {
                        String idolsubscribeIdArrayListItem = idolsubscribeIdArrayList.get(i);
                        if (idolsubscribeIdArrayListItem != null && idolsubscribeIdArrayListItem.equalsIgnoreCase(idolsubscribeId)) {
                            idolsubscribeIdArrayList.remove(i);
                            // the next item has moved into this index
                            i--;
                        }
                    }
                }

                // Rejoins the remaining entries with no trailing comma.
                if (idolsubscribeIdArrayList.size() > 0) {
                    for (int i = 0; i < idolsubscribeIdArrayList.size(); i++) {
                        String idolsubscribeIdArrayListItem = idolsubscribeIdArrayList.get(i);
                        if (i == idolsubscribeIdArrayList.size() - 1) {
                            //最后一个
                            idolsubscribeIdAddNoLast = idolsubscribeIdAddNoLast + idolsubscribeIdArrayListItem;
                        } else {
                            idolsubscribeIdAddNoLast = idolsubscribeIdAddNoLast + idolsubscribeIdArrayListItem + ",";
                        }
                    }
                }
                Logger.LOG(TAG, ">>>>++++++idolsubscribeListIdRemoveList==" + idolsubscribeIdAddNoLast);
            }
        }
        return idolsubscribeIdAddNoLast;
    }

    /**
     * Returns the list with ",id" appended when the id is not null, empty or "null", and otherwise
     * returns the list unchanged. Duplicates are not checked; removeIdolsubscribe later removes
     * every copy.
     */
    public String addIdolsubscribe(String idolsubscribeId, String idolsubscribeListId) {
        Logger.LOG(TAG, ">>>>++++++addIdolsubscribe>>>>");
        Logger.LOG(TAG, ">>>>++++++addIdolsubscribe idolsubscribeId==" + idolsubscribeId);
        Logger.LOG(TAG, ">>>>++++++addIdolsubscribe idolsubscribeList==" + idolsubscribeListId);
        if (idolsubscribeId != null && !idolsubscribeId.equalsIgnoreCase("") && !idolsubscribeId.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++idolsubscribeId>>>>");
            idolsubscribeListId = idolsubscribeListId + "," + idolsubscribeId;
        }
        Logger.LOG(TAG, ">>>>++++++idolsubscribeList==" + idolsubscribeListId);
        return idolsubscribeListId;
    }

    /**
     * Sets the group's all-on flag to 1 only if every item other than the added id has a
     * follow_state_new_default other than 0; the added item counts as on whatever its stored
     * state. Example: items A=1, B=0 and C=1, with B being added, give 1, and if C were 0 they
     * give 0. Item states themselves are not changed. The passed group is changed and returned,
     * and an invalid id or an empty or null group leaves it unchanged.
     */
    public IdolsubscribewithIdol updateIdolsubscribewithIdolstateadd(String idolsubscribeIdAdd, IdolsubscribewithIdol idolsubscribewithIdol){
        Logger.LOG(TAG, ">>>>++++++updateIdolsubscribewithIdolstateadd>>>>");
        Logger.LOG(TAG, ">>>>++++++updateIdolsubscribewithIdolstateadd idolsubscribeIdAdd==" + idolsubscribeIdAdd);
        Logger.LOG(TAG, ">>>>++++++updateIdolsubscribewithIdolstateadd idolsubscribewithIdol==" + idolsubscribewithIdol);
        if (idolsubscribeIdAdd != null && !idolsubscribeIdAdd.equalsIgnoreCase("") && !idolsubscribeIdAdd.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++idolsubscribeIdAdd>>>>");
            if (idolsubscribewithIdol != null && idolsubscribewithIdol.getList() != null && idolsubscribewithIdol.getList().length > 0) {
                Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol>>>>");
                Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol.getList ==" + idolsubscribewithIdol.getList());
                Idolsubscribe[] idolsubscribewithIdolstate = idolsubscribewithIdol.getList();
                if (idolsubscribewithIdolstate != null && idolsubscribewithIdolstate.length > 0) {
                    // Starts true and is cleared by any other item found off. Null items are
                    // skipped.
                    boolean idolsubscribewithIdolonAll = true;
                    for (int i = 0; i < idolsubscribewithIdolstate.length; i++) {
                        Idolsubscribe idolsubscribeItem = idolsubscribewithIdolstate[i];
                        if (idolsubscribeIdAdd != null && idolsubscribeItem != null && idolsubscribeIdAdd.equalsIgnoreCase(idolsubscribeItem.get_id())) {
                            // the item being added counts as switched on
                        } else {
                            if (idolsubscribeItem != null && idolsubscribeItem.getFollow_state_new_default() == 0) {
                                idolsubscribewithIdolonAll = false;
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdolonAll==" + idolsubscribewithIdolonAll);
                    if (idolsubscribewithIdolonAll) {
                        Logger.LOG(TAG, ">>>>++++++setIdolsubscribeallOn==1++++++>>>>>>");
                        idolsubscribewithIdol.setIdolsubscribeallOn(1);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++setIdolsubscribeallOn==0++++++>>>>>>");
                        idolsubscribewithIdol.setIdolsubscribeallOn(0);
                    }
                }
            }
        }
        Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol==" + idolsubscribewithIdol);
        return idolsubscribewithIdol;
    }

    /**
     * Mirrors the add version but counts the removed id as off. If that id is in the group, the
     * flag becomes 0; it can be 1 only when the id is absent and every other item is on. The group
     * is changed in place and returned, and invalid input leaves it unchanged.
     */
    public IdolsubscribewithIdol updateIdolsubscribewithIdolstateremove(String idolsubscribeIdRemove, IdolsubscribewithIdol idolsubscribewithIdol) {
        Logger.LOG(TAG, ">>>>++++++updateIdolsubscribewithIdolstateremove>>>>");
        Logger.LOG(TAG, ">>>>++++++updateIdolsubscribewithIdolstateremove idolsubscribeIdRemove==" + idolsubscribeIdRemove);
        Logger.LOG(TAG, ">>>>++++++updateIdolsubscribewithIdolstateremove idolsubscribewithIdol==" + idolsubscribewithIdol);
        if (idolsubscribeIdRemove != null && !idolsubscribeIdRemove.equalsIgnoreCase("") && !idolsubscribeIdRemove.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>++++++idolsubscribeIdRemove>>>>");
            if (idolsubscribewithIdol != null && idolsubscribewithIdol.getList() != null && idolsubscribewithIdol.getList().length > 0) {
                Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol>>>>");
                Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol.getList ==" + idolsubscribewithIdol.getList());
                Idolsubscribe[] idolsubscribewithIdolstate = idolsubscribewithIdol.getList();
                if (idolsubscribewithIdolstate != null && idolsubscribewithIdolstate.length > 0) {
                    boolean idolsubscribewithIdolonAll = true;
                    for (int i = 0; i < idolsubscribewithIdolstate.length; i++) {
                        Idolsubscribe idolsubscribeItem = idolsubscribewithIdolstate[i];
                        if (idolsubscribeIdRemove != null && idolsubscribeItem != null && idolsubscribeIdRemove.equalsIgnoreCase(idolsubscribeItem.get_id())) {
                            idolsubscribewithIdolonAll = false;
                        } else {
                            if (idolsubscribeItem != null && idolsubscribeItem.getFollow_state_new_default() == 0) {
                                idolsubscribewithIdolonAll = false;
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdolonAll==" + idolsubscribewithIdolonAll);
                    if (idolsubscribewithIdolonAll) {
                        Logger.LOG(TAG, ">>>>++++++setIdolsubscribeallOn==1++++++>>>>>>");
                        idolsubscribewithIdol.setIdolsubscribeallOn(1);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++setIdolsubscribeallOn==0++++++>>>>>>");
                        idolsubscribewithIdol.setIdolsubscribeallOn(0);
                    }
                }
            }
        }
        Logger.LOG(TAG, ">>>>++++++idolsubscribewithIdol==" + idolsubscribewithIdol);
        return idolsubscribewithIdol;
    }
}
