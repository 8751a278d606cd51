package com.ixrivex.android.live;

import android.os.Message;

import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.UserRankLiveNewListParamSharedPreference;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Ranking page for one live room. Each list pair is a working copy ("Temp") and a source or
 * displayed list. The Temp row list is filled on background threads, and the result is handed back
 * through the handler by message code.
 */
public class IdolLiveFragmentRankNew extends BaseFragment {
    private String roomId;

    /**
     * This is the list refreshed by load-more. The Temp list next to it collects the flattened
     * rows: headers plus ranked items.
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList = new ArrayList<UserRankLiveNew>();
    private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayListTemp = new ArrayList<UserRankLiveNew>();

    /**
     * Filled elsewhere. Inside the init task it is only checked for being non-empty and logged.
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayListTemp = new ArrayList<UserRankLiveNew>();
    private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayList = new ArrayList<UserRankLiveNew>();
    private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayListTemp = new ArrayList<UserRankLiveNew>();
    private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayList = new ArrayList<UserRankLiveNew>();
    private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayListTemp = new ArrayList<UserRankLiveNew>();

    // 1 = fan rank, 2 = idol rank
    private int rankType = 2;

    /************************************************** handler data **************************************************/
    myHandler handler = new myHandler(this);

    /**
     * Messages are handed to the fragment's doHandlerStuff, using the referent that
     * WeakReferenceHandler passes in.
     */
    private static class myHandler extends WeakReferenceHandler<IdolLiveFragmentRankNew> {

        public myHandler(IdolLiveFragmentRankNew reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolLiveFragmentRankNew reference, Message msg) {
            // Codes sent by the tasks in this file are 1007, 1008, 1046 and 1078.
            reference.doHandlerStuff(msg);
        }

    }

    /*
     * InitRankListDetailDataTask
     */
    class InitRankListDetailDataTask extends Thread {

        @Override
        public void run() {
            // This class is built without a Runnable, so Thread.run does nothing here. The work is
            // the code below.
            super.run();
            // Any rankType other than 1 or 2 matches no branch. The thread then ends without
            // saving anything or sending a message.
            if (rankType == 1) {
                //——————————————————————————————————————————————————————————————粉丝排行start——————————————————————————————————————————————————————————————
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");
                // The row list is rebuilt from nothing on every init run. Leftover rows from an
                // earlier run would otherwise appear before the new header.
                if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                    userRankLiveNewItemArrayListTemp.clear();
                }
                // The fan-total list only decides whether the header pair (item types 2 and 3) is
                // shown. Its entries are logged below but are never added to the row list.
                if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                    UserRankLiveNew userRankLiveNewTitle = new UserRankLiveNew();
                    userRankLiveNewTitle.setItemType(2);
                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewTitle ==" + userRankLiveNewTitle);
                    userRankLiveNewItemArrayListTemp.add(userRankLiveNewTitle);

                    /************************************************** item line 0 start **************************************************/
                    UserRankLiveNew userRankLiveNew = new UserRankLiveNew();
                    userRankLiveNew.setItemType(3);
                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNew ==" + userRankLiveNew);
                    userRankLiveNewItemArrayListTemp.add(userRankLiveNew);
                    /************************************************** item line 0 end **************************************************/
                }
                // The "now" section has title type 4 followed by rows of type 5. It depends only
                // on the current fan list, so it can appear without the total header above it.
                if (userRankLiveNewFanArrayListTemp != null && userRankLiveNewFanArrayListTemp.size() > 0) {
                    UserRankLiveNew userRankLiveNewNowTitle = new UserRankLiveNew();
                    userRankLiveNewNowTitle.setItemType(4);
                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewNowTitle ==" + userRankLiveNewNowTitle);
                    userRankLiveNewItemArrayListTemp.add(userRankLiveNewNowTitle);
                    /************************************************** RANK item line 0 start **************************************************/
                    for (int i = 0; i < userRankLiveNewFanArrayListTemp.size(); i++) {
                        UserRankLiveNew userRankLiveNewItem = userRankLiveNewFanArrayListTemp.get(i);
                        userRankLiveNewItem.setItemType(5);
                        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
                        // Ranks 0, 1 and 2 go to the first three positions and every later row
                        // shares 3. With five fans the rank types are 0, 1, 2, 3, 3.
                        if(i == 0){
                            userRankLiveNewItem.setRankType(0);
                        }else if(i == 1){
                            userRankLiveNewItem.setRankType(1);
                        }else if(i == 2){
                            userRankLiveNewItem.setRankType(2);
                        }else{
                            userRankLiveNewItem.setRankType(3);
                        }
                        userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
                    }
                }
                /************************************************** RANK item line 0 end **************************************************/
                if (userRankLiveNewFanTotalArrayListTemp != null && userRankLiveNewFanTotalArrayListTemp.size() > 0) {
                    Logger.LOG("IdolLiveFragmentRankNew",">>>>>>++++++++++++userRankLiveNewFanTotalArrayListTemp != null>>>>>>");
                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewFanTotalArrayListTemp.size ==" + userRankLiveNewFanTotalArrayListTemp.size());
                    for (int i = 0; i < userRankLiveNewFanTotalArrayListTemp.size(); i++) {
                        UserRankLiveNew userRankLiveNewFanTotal = userRankLiveNewFanTotalArrayListTemp.get(i);
                        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewFanTotal ==" + userRankLiveNewFanTotal);
                    }
                }else{
                    Logger.LOG("IdolLiveFragmentRankNew",">>>>>>++++++++++++userRankLiveNewFanTotalArrayListTemp == null>>>>>>");
                }
                if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                    Logger.LOG("IdolLiveFragmentRankNew",">>>>>>++++++++++++userRankLiveNewItemArrayListTemp != null>>>>>>");
                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp.size ==" + userRankLiveNewItemArrayListTemp.size());
                    for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
                        UserRankLiveNew userRankLiveNew = userRankLiveNewItemArrayListTemp.get(i);
                        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNew ==" + userRankLiveNew);
                    }
                }else{
                    Logger.LOG("IdolLiveFragmentRankNew",">>>>>>++++++++++++userRankLiveNewItemArrayListTemp == null>>>>>>");
                }
                // The fan branch always saves the list under roomId and rankType and always sends
                // 1008 after 480 ms, even when both source lists were empty and the saved list is
                // empty.
                UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(IdolApplication.getContext(), userRankLiveNewItemArrayListTemp, roomId,rankType);
                // Send this only after saving, so the message handling runs after the saved list
                // has been written.
                handler.sendEmptyMessageDelayed(1008, 60 * 8);
                //——————————————————————————————————————————————————————————————粉丝排行end——————————————————————————————————————————————————————————————
            } else if (rankType == 2) {
                //——————————————————————————————————————————————————————————————偶像排行start——————————————————————————————————————————————————————————————
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
                if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                    userRankLiveNewItemArrayListTemp.clear();
                }
                // The idol view uses item type 0 for the single title and type 1 for each ranked
                // row. The fan view instead uses types 2 to 5.
                if (userRankLiveNewIdolArrayListTemp != null && userRankLiveNewIdolArrayListTemp.size() > 0) {
                    UserRankLiveNew userRankLiveNewIdolTitle = new UserRankLiveNew();
                    userRankLiveNewIdolTitle.setItemType(0);
                    Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewIdolTitle ==" + userRankLiveNewIdolTitle);
                    userRankLiveNewItemArrayListTemp.add(userRankLiveNewIdolTitle);
                    /************************************************** RANK item line 0 start **************************************************/
                    for (int i = 0; i < userRankLiveNewIdolArrayListTemp.size(); i++) {
                        UserRankLiveNew userRankLiveNewItem = userRankLiveNewIdolArrayListTemp.get(i);
                        userRankLiveNewItem.setItemType(1);
                        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
                        if(i == 0){
                            userRankLiveNewItem.setRankType(0);
                        }else if(i == 1){
                            userRankLiveNewItem.setRankType(1);
                        }else if(i == 2){
                            userRankLiveNewItem.setRankType(2);
                        }else{
                            userRankLiveNewItem.setRankType(3);
                        }
                        userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
                    }
                    if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                        Logger.LOG("IdolLiveFragmentRankNew",">>>>>>++++++++++++userRankLiveNewItemArrayListTemp != null>>>>>>");
                        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNewItemArrayListTemp.size ==" + userRankLiveNewItemArrayListTemp.size());
                        for (int i = 0; i < userRankLiveNewItemArrayListTemp.size(); i++) {
                            UserRankLiveNew userRankLiveNew = userRankLiveNewItemArrayListTemp.get(i);
                            Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++++++++userRankLiveNew ==" + userRankLiveNew);
                        }
                    }else{
                        Logger.LOG("IdolLiveFragmentRankNew",">>>>>>++++++++++++userRankLiveNewItemArrayListTemp == null>>>>>>");
                    }
                    UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(IdolApplication.getContext(), userRankLiveNewItemArrayListTemp, roomId,rankType);
                    handler.sendEmptyMessageDelayed(1008, 60 * 8);
                    /************************************************** RANK item line 0 end **************************************************/
                } else {
                    // When there are no idol rows, the cleared (empty) list is still saved, so the
                    // cache for this room and rank type is overwritten. Then 1007 is sent with no
                    // delay instead of the delayed 1008.
                    UserRankLiveNewListParamSharedPreference.getInstance().setUserRankLiveNewItemArrayList(IdolApplication.getContext(), userRankLiveNewItemArrayListTemp, roomId,rankType);
                    handler.sendEmptyMessage(1007);
                }
                //——————————————————————————————————————————————————————————————偶像排行end——————————————————————————————————————————————————————————————
            }
        }
    }

    /*
     * LoadMoreRankListDetailDataTask
     */
    class LoadMoreRankListDetailDataTask extends Thread {

        @Override
        public void run() {
            super.run();
            if (rankType == 1) {
                //——————————————————————————————————————————————————————————————粉丝排行start——————————————————————————————————————————————————————————————
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_FAN>>>>");
                if (userRankLiveNewFanArrayList != null && userRankLiveNewFanArrayList.size() > 0) {
                    /************************************************** RANK item line 0 start **************************************************/
                    for (int i = 0; i < userRankLiveNewFanArrayList.size(); i++) {
                        UserRankLiveNew userRankLiveNewItem = userRankLiveNewFanArrayList.get(i);
                        // This changes the item objects themselves, not copies of them, so any
                        // other list holding the same objects sees the new item type and rank
                        // type.
                        userRankLiveNewItem.setItemType(5);
                        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
                        userRankLiveNewItem.setRankType(3);
                        // Every load-more entry gets rank type 3, because the top three slots (0,
                        // 1 and 2) were already handed out by the first page built in
                        // InitRankListDetailDataTask.
                        userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
                    }
                    if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
                        // The displayed list is emptied and then refilled from the accumulated
                        // temp list. After this step both lists hold the same item objects in the
                        // same order.
                        userRankLiveNewItemArrayList.clear();
                    }
                    if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                        for (int i = 0; i<userRankLiveNewItemArrayListTemp.size(); i++) {
                            UserRankLiveNew userRankLiveNewItem = userRankLiveNewItemArrayListTemp.get(i);
                            userRankLiveNewItemArrayList.add(userRankLiveNewItem);
                        }
                    }
                    // 60 * 8 is a 480 ms delay. An empty page sends 1078 at once instead, and the
                    // displayed list is left as it was.
                    handler.sendEmptyMessageDelayed(1046, 60 * 8);
                    /************************************************** RANK item line 0 end **************************************************/
                } else {
                    handler.sendEmptyMessage(1078);
                }
                //——————————————————————————————————————————————————————————————粉丝排行end——————————————————————————————————————————————————————————————
            } else if (rankType == 2) {
                //——————————————————————————————————————————————————————————————偶像排行start——————————————————————————————————————————————————————————————
                Logger.LOG("IdolLiveFragmentRankNew", ">>>>++++++++++rankType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_RANK_TYPE_IDOL>>>>");
                if (userRankLiveNewIdolArrayList != null && userRankLiveNewIdolArrayList.size() > 0) {
                    /************************************************** RANK item line 0 start **************************************************/
                    for (int i = 0; i < userRankLiveNewIdolArrayList.size(); i++) {
                        UserRankLiveNew userRankLiveNewItem = userRankLiveNewIdolArrayList.get(i);
                        userRankLiveNewItem.setItemType(1);
                        Logger.LOG("IdolLiveFragmentRankNew", ">>>>>>++++++userRankLiveNewItem ==" + userRankLiveNewItem);
                        userRankLiveNewItem.setRankType(3);
                        // The temp list is not cleared here, so each page is appended after the
                        // rows already built. The temp list therefore holds every page loaded so
                        // far, not just the newest one.
                        userRankLiveNewItemArrayListTemp.add(userRankLiveNewItem);
                    }
                    if (userRankLiveNewItemArrayList != null && userRankLiveNewItemArrayList.size() != 0) {
                        userRankLiveNewItemArrayList.clear();
                    }
                    if (userRankLiveNewItemArrayListTemp != null && userRankLiveNewItemArrayListTemp.size() > 0) {
                        for (int i = 0; i<userRankLiveNewItemArrayListTemp.size(); i++) {
                            UserRankLiveNew userRankLiveNewItem = userRankLiveNewItemArrayListTemp.get(i);
                            userRankLiveNewItemArrayList.add(userRankLiveNewItem);
                        }
                    }
                    handler.sendEmptyMessageDelayed(1046, 60 * 8);
                    /************************************************** RANK item line 0 end **************************************************/
                } else {
                    handler.sendEmptyMessage(1078);
                }
                //——————————————————————————————————————————————————————————————偶像排行end——————————————————————————————————————————————————————————————
            }
        }
    }

}
