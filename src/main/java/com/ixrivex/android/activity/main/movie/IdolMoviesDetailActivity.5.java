package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class IdolMoviesDetailActivity extends BaseActivity{


    private Context context;
    private RelativeLayout view;
    private LinearLayout transparentLinearLayout;
    private ListView listView;
    private MainReceiver mainReceiver;


    private String collectionId;

    private int horizontalListViewPosition;

    private boolean hasUpdateHorizontalListViewPosition;
    private int horizontalListViewchildCount;

    private IdolMoviesDetailActivityAdapter idolMoviesDetailActivityAdapter;

    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();



    private ExpressAdPresenter expressAdPresenter;

    private ApiTemplateAD apiCommentAd;

    private ApiTemplateAD apiMoreCommentAd;

    myHandler handler = new myHandler(IdolMoviesDetailActivity.this);

    @Override
    public void onResume() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onResume" +
                ">>>>>>");
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onRestart>>>>>>");

        /******用于表示执行此业务的activity type**********/
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 17040);
        /******用于表示执行此业务的activity的唯一标示id**********/
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, collectionId);

        // Flags the adapter so its video idol and online new sections are refreshed after
        // returning to this screen.
        if(idolMoviesDetailActivityAdapter != null){
            idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
            idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
        }

        // 通知刷新下载项
        Intent intent = new Intent();
        intent.setAction("update_download_item");
        IdolApplication.getContext().sendBroadcast(intent);

    }

    @Override
    public void onPause() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onStop>>>>>>");
        super.onPause();

        // Type 0 and a null id mark that this activity is no longer the screenshot target.
        // onRestart sets them again.
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
        com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);

    }

    @Override
    protected void onStop() {

        Logger.LOG("IdolMoviesDetailActivity",">>>>>>++++++onStop"+">>>>>>");
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onWindowFocusChanged>>>>>>");

    }

    @Override
    protected void onDestroy() {
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>++++++onDestroy"+">>>>>>");
        super.onDestroy();
        // All cleanup shares one try block, so an exception in an earlier step skips every later
        // unregister, destroy and screenshot reset.
        try{
            // The layout listener is removed before the receivers and ad objects are released.
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            if(mainReceiver != null){
                context.unregisterReceiver(mainReceiver);
            }
            if(idolMoviesDetailActivityAdapter != null){
                idolMoviesDetailActivityAdapter.unregisterReceiver();
            }

            if(idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineDownloadAdapter() != null){
                idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineDownloadAdapter().unregisterReceiver();
            }

            if(idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineProgramDownloadAdapter() != null){
                idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineProgramDownloadAdapter().unregisterReceiver();
            }

            if(idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineVarietyDownloadAdapter() != null){
                idolMoviesDetailActivityAdapter.getIdolMoviesDetailActivityOnlineVarietyDownloadAdapter().unregisterReceiver();
            }

            if(expressAdPresenter != null){
                expressAdPresenter.onDestroy();
            }

            if(apiCommentAd != null){
                apiCommentAd.destroy();
            }

            if(apiMoreCommentAd != null){
                apiMoreCommentAd.destroy();
            }

            // Clears the screenshot type and id here as well as in onPause.
            com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotType(context, 0);
            com.ixrivex.android.config.sharedpreference.api.IdolScreenshotParamSharedPreference.getInstance().setIdolScreenshotId(context, null);

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public void setTransparentBgVisibility(int visibility){
        transparentLinearLayout.setVisibility(visibility);

    }

    public void setHasUpdateHorizontalListViewPosition(boolean hasUpdate){
        hasUpdateHorizontalListViewPosition = hasUpdate;
    }

    public void resetHorizontalListViewPosition(){
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++resetHorizontalListViewPosition===>>>>>>");
        // Selection is deferred by posting a message 80 ms later, and only when the tab view
        // already exists. Otherwise nothing is queued.
        if(idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getScrollabletabview() != null){
            handler.sendEmptyMessageDelayed(188180, 80);
        }
    }

    public void updateHorizontalListViewPosition(){
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++updateHorizontalListViewPosition===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++updateHorizontalListViewPosition horizontalListViewPosition=="+horizontalListViewPosition);
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++updateHorizontalListViewPosition horizontalListViewchildCount=="+horizontalListViewchildCount);

        if(idolMoviesDetailActivityAdapter != null && idolMoviesDetailActivityAdapter.getScrollabletabview() != null){
            // An index at or past the count wraps to the first tab. For example, position 5 with 5
            // tabs selects tab 0, and any position with a count of 0 also becomes 0. Negative
            // values are not clamped.
            if(horizontalListViewPosition >= horizontalListViewchildCount){
                horizontalListViewPosition = 0;
            }
            idolMoviesDetailActivityAdapter.getScrollabletabview().selectTab(horizontalListViewPosition);
        }
    }

    /**
     * Stores the tab index and the tab count together, so that updateHorizontalListViewPosition
     * can check the index against the count it was saved with.
     */
    public void setHorizontalListViewPosition(int position, int childCount){
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++setHorizontalListViewPosition===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++setHorizontalListViewPosition position=="+position);
        horizontalListViewPosition = position;
        horizontalListViewchildCount = childCount;


    }

    public void setListViewPosition(int position){

        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++setListViewPosition===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity",">>>>>>+++++++setListViewPosition position=="+position);
        // Position 0 and negative positions are ignored, so the list keeps its current scroll.
        if(position > 0){
            listView.setSelection(position);
        }
    }


    public void performIdolMoviesDetailDakenBackground(Float bgcolor){
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++performIdolMoviesDetailDakenBackground===>>>>>>");
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++performIdolMoviesDetailDakenBackground bgcolor ==" + bgcolor);
        // Applies bgcolor as the window alpha and turns on dimming behind the window. A value of 1
        // leaves the window fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    public void performIdolMovieDetailPublishPhotoAddclick(){
        // At most 10 photos may be queued. A tenth photo is still allowed, but once the list holds
        // 10 the picker is not opened and a toast is shown instead.
        if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() >= 10){
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size>10===>>>>>>");
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
        }else{
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++++publishPhotoItemArrayListTemp size<10 ==>>>>>>");
            choosePicture();
        }
    }
}
