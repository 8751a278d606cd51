package com.ixrivex.android.activity.main.social.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolNewFeedDelDialog;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.manager.ShareSdkManagerUtil;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.BaseResponse;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

public class MainFoundsocialDetail extends BaseActivity {

    private Context context;
    private View view;

    public MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
    private MainReceiver mainReceiver;

    private MainFoundsocialDetailAdapter mainFoundsocialDetailAdapter;

    private LinearLayout publishcommentLinearLayout;
    private LinearLayout transparentLinearLayout;
    private PullToRefreshListView pullToRefreshListView;

    private ImageView refreshImageView;

    private RelativeLayout loadingBrightRelativeLayout;
    private ImageView refreshBrightImageView;

    private LinearLayout loadingDarkLinearLayout;
    private ImageView refreshDarkImageView;
    private TextView progressDarkTextView;

    private LinearLayout loadingDarkPagejumpLinearLayout;
    private ImageView refreshDarkPagejumpImageView;

    private LinearLayout loadingDeleteDarkLinearLayout;
    private ImageView refreshDeleteDarkImageView;

    private IdolNewFeedDelDialog idolNewFeedDelDialog;

    private int itemType;
    private String sysTime;
    private int allcount;

    private int starid;
    private String _id;


    boolean onPause = false;
    /**
     * The temp list is built first and then copied into this list, which is the one handed to the
     * adapter.
     */
    private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayList = new ArrayList<MainFoundsocialDetailItem>();
    private ArrayList<MainFoundsocialDetailItem> mainFoundsocialDetailItemArrayListTemp = new ArrayList<MainFoundsocialDetailItem>();

    public myHandler handler = new myHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        Logger.LOG("MainFoundsocialDetail", ">>>>++++++onResume>>>>");
        onPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.LOG("MainFoundsocialDetail", ">>>>++++++onPause>>>>");
        onPause = true;
        // Every pause posts 170408 after 60 * 1000 = 60,000 ms (one minute). onResume does not
        // remove it, so it still arrives after a quick pause and resume. The onPause flag records
        // whether the activity is paused when it lands.
        handler.sendEmptyMessageDelayed(170408, 60 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG("MainFoundsocialDetail", ">>>>++++++onDestroy>>>>");
        // Both steps share one try block. Any exception is printed and destroy still completes.
        try {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
            if (mainReceiver != null) {
                unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startInitMobshareTask() {
        ShareSdkManagerUtil.getInstance().startSocialShare(mainFoundsocialDetailItem,3);
    }

    private void showPopupWindow(View view) {
        // The overlay is shown before the popup opens. The popup's dismiss listener hides it
        // again.
        transparentLinearLayout.setVisibility(View.VISIBLE);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.idol_publish_del_dialog, null);

        RelativeLayout containerRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root_view);
        LinearLayout publishLinearLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_publish_del);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        publishLinearLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG("MainFoundsocialDetail", ">>>>>++++++publishLinearLinearLayout onClick>>>>>>");
                setTransparentBgVisibility(View.VISIBLE);
                // The dialog gets this screen's starid and _id before it is shown, so the delete
                // targets the current item.
                idolNewFeedDelDialog.setStarid(starid);
                idolNewFeedDelDialog.setObjid(_id);
                idolNewFeedDelDialog.show();
                popupWindow.dismiss();
            }
        });
        // A non-null background drawable lets the focusable popup be dismissed by outside touches
        // and back.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every way of closing the popup, including the dismiss() in the click handler, sets the
        // overlay to INVISIBLE.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTransparentBgVisibility(View.INVISIBLE);
            }
        });
       popupWindow.showAsDropDown(view);
    }

    public void startIdolFeedDelTask(String action, int starid, String objid) {
        Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask ==");
        Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask action==" + action);
        Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask starid==" + starid);
        Logger.LOG("MainFoundsocialDetail", ">>>>>++++++startIdolFeedDelTask objid==" + objid);
        Observable<BaseResponse> observable = RetrofitUtil.getRetrofit().create(ApiService.class).delIdolFeed(action, starid, objid);
        IdolHttpRequest.setSubscribe(observable, new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++onCompleted>>>>>>");
            }

            @Override
            public void onError(Throwable e) {
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++Throwable>>>>>>" +e.toString());
                handler.sendEmptyMessage(1007411);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++BaseResponse>>>>>>" + baseResponse.toString());
                // Only code 200 posts 1007410. Any other code, and any onError, posts 1007411.
                if (baseResponse != null && baseResponse.getCode() == 200) {
                    handler.sendEmptyMessage(1007410);
                } else {
                    handler.sendEmptyMessage(1007411);
                }
            }
        });
    }

    public void addMainFoundsocialDetailAdapterMaincontentType() {
        Logger.LOG("MainFoundsocialDetail", ">>>>>++++++addMainFoundsocialDetailAdapterMaincontentType>>>>>>");
        MainFoundsocialDetailItem mainFoundsocialDetailAdapterAddItem = new MainFoundsocialDetailItem();
        mainFoundsocialDetailAdapterAddItem.setItemType(itemType);
        // Appends without clearing, so callers must empty the temp list first, as initadapterLoad
        // does. The added item carries only itemType.
        mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailAdapterAddItem);
    }

    public void addcopyData(String data) {
        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++addcopyData>>>>>>");
        Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++data ==" + data);
        int sysCurrentVersion = android.os.Build.VERSION.SDK_INT;
        // The check is strictly greater than HONEYCOMB (API 11). API 12 and up use ClipData with
        // the label "data"; API 11 and below use the text clipboard.
        if (sysCurrentVersion > android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("data", data);
            mClipboardManager.setPrimaryClip(mClipData);
        } else {
            android.text.ClipboardManager mtextClipboardManager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            mtextClipboardManager.setText(data);

        }
    }

    public void startInitshareNumDataTask(String _id) {
        Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitshareNumDataTask>>>>>>>>>>>>>");
        new MainFoundsocialDetail.StartshareNumDataTask(_id).start();
    }

    public void startInitLogViewsDataTask(String _id) {
        Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitLogViewsDataTask>>>>>>>>>>>>>");
        new MainFoundsocialDetail.LogViewsDataTask(_id).start();
    }

    /**
     * Each call creates a new task with the given action, pagesize, id and sysTime.
     */
    public void startInitMainDataTask(int action, int pagesize, String id, String sysTime) {
        Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitMainDataTask>>>>>>>>>>>>>");
        new MainFoundsocialDetail.InitMainDataTask(action, pagesize, id, sysTime).start();
    }


    /**
     * Rebuilds the rows from scratch. Temp is cleared, then gets one row of the current itemType
     * and one row of type 41, then is copied into the shown list. This path always yields exactly
     * those two rows.
     */
    private void initadapterLoad() {
        Logger.LOG("MainFoundsocialDetail", ">>>>>=======initadapterLoad>>>>>> ");
        if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
            mainFoundsocialDetailItemArrayListTemp.clear();
        }

        addMainFoundsocialDetailAdapterMaincontentType();

        MainFoundsocialDetailItem mainFoundsocialDetailAdapterAddItem = new MainFoundsocialDetailItem();
        mainFoundsocialDetailAdapterAddItem.setItemType(41);
        mainFoundsocialDetailItemArrayListTemp.add(mainFoundsocialDetailAdapterAddItem);

        // The list is cleared and refilled in place rather than replaced. The adapter is handed
        // this same list instance below.
        if (mainFoundsocialDetailItemArrayList != null && mainFoundsocialDetailItemArrayList.size() > 0) {
            mainFoundsocialDetailItemArrayList.clear();
        }

        if (mainFoundsocialDetailItemArrayListTemp != null && mainFoundsocialDetailItemArrayListTemp.size() > 0) {
            for (int i = 0; i < mainFoundsocialDetailItemArrayListTemp.size(); i++) {
                mainFoundsocialDetailItemArrayList.add(mainFoundsocialDetailItemArrayListTemp.get(i));
            }
        }
        QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
        // The qzid is fixed. The _id is this screen's _id.
        quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
        quanziHuatiMessage.set_id(_id);

        UserInfo userInfo = new UserInfo();
        // The id and nickname come from RandomNumUtil.random7(), not from stored user values. The
        // image, verify, score and level fields below come from shared preferences.
        userInfo.set_id(RandomNumUtil.random7());
        ImgItem image = new ImgItem();
        image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
        image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
        image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
        userInfo.setImage(image);
        userInfo.setNickname(RandomNumUtil.random7());
        userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
        userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
        userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
        userInfo.setScore( UserParamSharedPreference.getInstance().getScore(context));
        userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
        userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));


        quanziHuatiMessage.setUserinfo(userInfo);

        mainFoundsocialDetailAdapter.setMainFoundsocialDetailItem(mainFoundsocialDetailItem);
        mainFoundsocialDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
        mainFoundsocialDetailAdapter.setSysTime(sysTime);
        mainFoundsocialDetailAdapter.setQuanziHuatiMessageAllcount(allcount);
        mainFoundsocialDetailAdapter.setMainFoundsocialDetailItemArrayList(mainFoundsocialDetailItemArrayList);
        mainFoundsocialDetailAdapter.notifyDataSetChanged();


        // Any exception while hiding the loading views is printed, and the remaining steps still
        // run.
        try {
            refreshImageView.clearAnimation();
            refreshImageView.setVisibility(View.INVISIBLE);
            refreshBrightImageView.clearAnimation();
            refreshBrightImageView.setVisibility(View.INVISIBLE);
            loadingBrightRelativeLayout.setVisibility(View.INVISIBLE);

            refreshDarkImageView.setVisibility(View.INVISIBLE);
            progressDarkTextView.setVisibility(View.INVISIBLE);
            loadingDarkLinearLayout.setVisibility(View.INVISIBLE);

            refreshDarkPagejumpImageView.clearAnimation();
            refreshDarkPagejumpImageView.setVisibility(View.INVISIBLE);
            loadingDarkPagejumpLinearLayout.setVisibility(View.INVISIBLE);

            refreshDeleteDarkImageView.clearAnimation();
            refreshDeleteDarkImageView.setVisibility(View.INVISIBLE);
            loadingDeleteDarkLinearLayout.setVisibility(View.INVISIBLE);

            pullToRefreshListView.setVisibility(View.VISIBLE);
            publishcommentLinearLayout.setVisibility(View.VISIBLE);
            transparentLinearLayout.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try above, so the pull-to-refresh state is always ended, even if
        // hiding a loading view throws.
        pullToRefreshListView.onRefreshComplete();
        // The delay is 8 * 60 = 480 ms, not eight minutes. Compare the 60 * 1000 ms delay in
        // onPause.
        handler.sendEmptyMessageDelayed(17447, 8 * 60);
    }

}
