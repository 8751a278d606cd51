package com.ixrivex.android.activity.main.quanzi;

import android.view.KeyEvent;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.util.logger.Logger;

/**
 * Each start method below builds a new task from its arguments and starts it immediately. No
 * reference is kept, so a running task cannot be reached or stopped from here.
 */
public class MainQuanziHuati extends BaseActivity {

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns BaseActivity's result unchanged, so BaseActivity alone decides whether a key is
        // consumed.
        return super.onKeyDown(keyCode, event);
    }




    /**
     * Every call makes a fresh task, so calling twice starts two tasks. Nothing checks whether one
     * is already running.
     */
    public void startInitBannedUserWordstatusDataTask(int type,String userid,String qzid){
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask >>>>>>>>>>>>>");

        // These values are logged before the task exists, so they appear in the log even if
        // construction or start fails.
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask type==" + type);
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask userid==" + userid);
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitBannedUserWordstatusDataTask qzid==" + qzid);

        InitBannedUserWordstatusDataTask  initBannedUserWordstatusDataTask =new InitBannedUserWordstatusDataTask(type,userid,qzid);
        initBannedUserWordstatusDataTask.start();
    }





    public void startInitStarInfoSingleDataTask(int type){
        Logger.LOG("MainQuanziHuati", ">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
        InitStarInfoSingleDataTask  initStarInfoSingleDataTask =new InitStarInfoSingleDataTask(type);
        initStarInfoSingleDataTask.start();
    }








    public void startInitQuanziDataTask(int type,String qzid){
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziDataTask>>>>>>>>>>>>>");
        InitQuanziDataTask initQuanziDataTask =new InitQuanziDataTask(type,qzid);
        initQuanziDataTask.start();
    }








    /**
     * Takes the same arguments as startLoadMoreQuanziDataListTask; only the task class differs.
     */
    public void startInitQuanziDataListTask(int type,String qzid,String followstaruserid){
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziDataListTask>>>>>>>>>>>>>");
        InitQuanziDataListTask initQuanziDataListTask =new InitQuanziDataListTask(type,qzid,followstaruserid);
        initQuanziDataListTask.start();
    }





    public void startLoadMoreQuanziDataListTask(int type,String qzid,String followstaruserid){
        Logger.LOG("MainQuanziHuati", ">>>>++++++startLoadMoreQuanziDataListTask>>>>>>>>>>>>>");
        LoadMoreQuanziDataListTask  loadMoreQuanziDataListTask =new LoadMoreQuanziDataListTask(type,qzid,followstaruserid);
        loadMoreQuanziDataListTask.start();
    }






    public void startInitQuanziFollowDataTask(String qzid){
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziFollowDataTask>>>>>>>>>>>>>");
        InitQuanziFollowDataTask initQuanziFollowDataTask =new InitQuanziFollowDataTask(qzid);
        initQuanziFollowDataTask.start();
    }







    public void startInitQuanziUnFollowDataTask(String qzid){
        Logger.LOG("MainQuanziHuati", ">>>>++++++startInitQuanziUnFollowDataTask>>>>>>>>>>>>>");
        InitQuanziUnFollowDataTask initQuanziUnFollowDataTask =new InitQuanziUnFollowDataTask(qzid);
        initQuanziUnFollowDataTask.start();
    }





}
