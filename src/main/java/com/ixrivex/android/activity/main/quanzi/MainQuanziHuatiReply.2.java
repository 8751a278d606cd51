package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Screen listing the replies under one circle topic comment, with an input box for new replies;
 * all state changes arrive through message codes handled in doHandlerStuff.
 */
public class MainQuanziHuatiReply extends BaseActivity {
    private Context context;
    private String commentid;
    private String recommentid;
    private String qzid;

    private String messageid;
    private String sysTime;
    private String commentidOriginal;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private QuanziHuatiMessagecomment quanziHuatiMessagecomment;

    private EditText commentEditText;
    private MainQuanziHuatiReplyAdapter mainQuanziHuatiReplyAdapter;
    private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();
    /**
     * Staging list filled before 17041 and 17047 arrive; its contents are copied into
     * recommentMessageArrayList, which is the list the adapter shows.
     */
    private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();

    private int from;
    /**
     * Input mode; 1001 is both the initial value and the value restored after every reply result.
     */
    private int mode = 1001;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;

    private ImageView refreshImageView;
    private ImageManager imageManager;

    /**
     * Set from the permission result before the single comment is loaded.
     */
    private boolean quanziManager = false;
    private boolean loadFinish;
    private int allcount;
    private int allcountRemainder;

    // Updates the reply list, the comment state and the load and refresh views for each message code.
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case 1008:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多时，没有返回数据>>>>");
                mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                break;
            case 17040:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化圈子话题评论回复列表数据完成>>>>");
                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.getUserinfo() != null) {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
                    commentEditText.setHint("回复 " + quanziHuatiMessagecomment.getUserinfo().getNickname());
                } else {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
                }
                // The reply list is requested only after the comment itself has loaded; the hint
                // names its author only when the comment and its userinfo are both present.
                startInitQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
                break;
            case 17041:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化圈子话题评论回复列表数据完成>>>>");
                RecommentMessage recommentMessage = new RecommentMessage();
                recommentMessage.setItemType(0);
                // Adds an item-type-0 entry at the head of the staging list before it is copied,
                // so index 0 of the shown list is that entry and the replies follow it. With 5
                // replies the list holds 6 entries and the last reply sits at index 5.
                recommentMessageArrayListTemp.add(0, recommentMessage);

                if (!loadFinish) {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++没有加载完成>>>>>>");
                } else {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++已加载完成>>>>>>");
                }

                // Clears and refills the same list object instead of swapping in the staging list,
                // so the adapter keeps the same reference and later edits here, such as the local
                // reply appended in 17884, reach it.
                if (this.recommentMessageArrayList != null && this.recommentMessageArrayList.size() != 0) {
                    this.recommentMessageArrayList.clear();
                }
                for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
                    this.recommentMessageArrayList.add(recommentMessageArrayListTemp.get(i));
                }

                mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
                mainQuanziHuatiReplyAdapter.setAllcount(allcount);
                mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
                mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
                mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
                mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(this.recommentMessageArrayList);
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();

                // These from codes scroll to the last entry (size minus 1, which counts the head
                // entry); any other from value leaves the list at the top.
                if (from == 170001) {
                    listView.setSelection(recommentMessageArrayList.size()- 1);
                } else if (from == 170003) {
                    listView.setSelection(recommentMessageArrayList.size()- 1);
                } else if (from == 170005) {
                    listView.setSelection(recommentMessageArrayList.size()- 1);
                } else if (from == 170007) {
                    listView.setSelection(recommentMessageArrayList.size()- 1);
                } else if (from == 170009) {
                    listView.setSelection(recommentMessageArrayList.size()- 1);
                } else if (from == 170009) {
                    listView.setSelection(recommentMessageArrayList.size()- 1);
                } else if (from == 170010) {
                    listView.setSelection(recommentMessageArrayList.size()- 1);
                } else {
                    listView.setSelection(0);
                }

                // The refresh spinner is hidden and the list shown only after the adapter has the
                // new data, so the list never appears empty in between.
                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                break;
            case 1014:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化时，网络异常>>>>");
                // On a failed first load only pull-down stays enabled, so the user can retry from
                // the empty view; the data lists are left untouched.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                // Codes 1014, 1089 and 1077 differ only in the image and text of the empty view.
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_error));
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 1089:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化时，请求超时>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_network_timeout_error_click_to_retry));
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 1077:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++初始化时，没有返回数据>>>>");
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(this.context.getResources().getString(R.string.idol_on_access_data_error));
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 1087:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多时，网络异常>>>>");
                // Load-more failures clear the praise-in-progress flag and end the refresh
                // indicator but keep the replies already shown; 1087 and 1069 also show a toast,
                // 1008 does not.
                mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_load_more_network_error));
                break;
            case 1069:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多时，请求超时>>>>");
                mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case 17047:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++加载更多圈子话题评论回复列表数据完成>>>>");
                if (!loadFinish) {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++没有加载完成>>>>>>");
                } else {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++已加载完成>>>>>>");
                }
                // Same copy as the first load, but without adding another head entry and without
                // changing the scroll position.
                if (this.recommentMessageArrayList != null && this.recommentMessageArrayList.size() != 0) {
                    this.recommentMessageArrayList.clear();
                }
                for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
                    this.recommentMessageArrayList.add(recommentMessageArrayListTemp.get(i));
                }

                mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
                mainQuanziHuatiReplyAdapter.setAllcount(allcount);
                mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
                mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
                mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
                mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(this.recommentMessageArrayList);
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();
                break;
            case 1047:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++下拉刷新时，网络异常>>>>");
                // Pull-down failures only end the refresh indicator; 1037 shows no toast.
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_refresh_network_error));
                break;
            case 1068:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(this.context, getResources().getString(R.string.idol_on_network_timeout_error_retry_later));
                break;
            case 1037:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++下拉刷新时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                break;
            case 17441:
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++用户未登录>>>>");
                // Handled by leaving for the login flow; no state on this screen is changed.
                IdolUtil.jumpTouserMainWelLogin();
                break;
            case 148180:
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++获取圈子权限成功>>>>>>");
                // Both permission outcomes go on to load the single comment; only quanziManager
                // differs, so a failed permission check never blocks the page.
                quanziManager = true;
                startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
                break;

            case 148181:
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++获取圈子权限失败>>>>>>");
                quanziManager = false;
                startInitQuanziHuatiReplysingleDataTask(commentidOriginal, qzid);
                break;

            case 188177:
                // Delete results are only logged; the list is not updated here.
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
                break;
            case 188178:
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
                break;

            case 168177:
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++回复圈子评论成功>>>>>>");
                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.getUserinfo() != null) {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
                    // Returns the input to its starting state: mode back to the initial 1001, text
                    // cleared and both target ids nulled, so the next send replies to the comment
                    // itself rather than to an earlier reply. Success and failure reset the same
                    // way and differ only in the toast.
                    mode = 1001;
                    commentEditText.setText("");
                    commentid = null;
                    recommentid = null;
                    commentEditText.setHint("回复 " + quanziHuatiMessagecomment.getUserinfo().getNickname());

                    UIHelper.ToastMessage(this.context, context.getResources().getString(
                            R.string.quanzi_huati_recomment_done_tip));

                } else {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
                }
                break;
            case 168178:
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++回复圈子评论失败>>>>>>");
                if (quanziHuatiMessagecomment != null && quanziHuatiMessagecomment.getUserinfo() != null) {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment !=null>>>>>>");
                    mode = 1001;
                    commentEditText.setText("");
                    commentid = null;
                    recommentid = null;
                    commentEditText.setHint("回复 " + quanziHuatiMessagecomment.getUserinfo().getNickname());

                    UIHelper.ToastMessage(this.context, context.getResources().getString(
                            R.string.quanzi_huati_recomment_fail_tip));
                } else {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++quanziHuatiMessagecomment ==null>>>>>>");
                }
                break;
            case 17884:
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++发布假回复>>>>>>");
                String text = msg.getData().getString("text");
                RecommentMessage recommentMessageTo = (RecommentMessage) msg.getData().getParcelable("recommentMessageTo");
                RecommentMessage recommentMessageFrom = new RecommentMessage();
                // A locally built reply shown straight away, without reloading the list. Its id is
                // the fixed value "-1701", its time is the current clock in milliseconds as a
                // string, and its author fields come from the stored profile of the signed-in
                // user.
                recommentMessageFrom.set_id("-1701");
                recommentMessageFrom.setQzid(qzid);
                recommentMessageFrom.setMessageid(messageid);
                recommentMessageFrom.setPublic_time("" + System.currentTimeMillis());
                recommentMessageFrom.setUserid(UserParamSharedPreference.getInstance().getUserId(this.context));
                UserInfo fromUserInfo = new UserInfo();
                fromUserInfo.set_id(UserParamSharedPreference.getInstance().getUserId(this.context));
                ImgItem fromImage = new ImgItem();
                fromImage.setThumbnail_pic((UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(this.context)));
                fromImage.setMiddle_pic((UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(this.context)));
                fromImage.setOrigin_pic((UserParamSharedPreference.getInstance().getUserHeadOriginUrl(this.context)));
                fromUserInfo.setImage(fromImage);
                fromUserInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(this.context));
                fromUserInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(this.context));
                fromUserInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(this.context));
                fromUserInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(this.context));
                fromUserInfo.setScore(UserParamSharedPreference.getInstance().getScore(this.context));
                fromUserInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(this.context));
                fromUserInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(this.context));
                fromUserInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(this.context));
                fromUserInfo.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(this.context));
                recommentMessageFrom.setUserinfo(fromUserInfo);

                recommentMessageFrom.setText(text);
                // recommentMessageTo comes from the message bundle and may be absent; it is stored
                // as given.
                recommentMessageFrom.setRecomment(recommentMessageTo);

                // Appended to the end, after the head entry and the loaded replies. allcount and
                // allcountRemainder are passed to the adapter unchanged, so they do not count this
                // reply.
                recommentMessageArrayList.add(recommentMessageFrom);

                mainQuanziHuatiReplyAdapter.setOnDealingPraise(false);
                mainQuanziHuatiReplyAdapter.setAllcount(allcount);
                mainQuanziHuatiReplyAdapter.setAllcountRemainder(allcountRemainder);
                mainQuanziHuatiReplyAdapter.setSysTime(sysTime);
                mainQuanziHuatiReplyAdapter.setQuanziHuatiMessagecomment(quanziHuatiMessagecomment);
                mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
                mainQuanziHuatiReplyAdapter.notifyDataSetChanged();
                // Scrolls to the reply just added, which is always the last entry.
                listView.setSelection(recommentMessageArrayList.size() - 1);

                refreshImageView.clearAnimation();
                refreshImageView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                break;
            default:
                break;
        }
    }

}
