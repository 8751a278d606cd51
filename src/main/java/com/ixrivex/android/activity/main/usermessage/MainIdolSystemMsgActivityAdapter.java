/*
 * Binds each stored system notification to a list row and opens the matching screen when the row
 * is tapped. convert fills in the title, relative time, star avatar and name, the unread dot and
 * the divider, then attaches a click listener. That listener first marks the item as read, both on
 * screen and in the list kept by NotificationSystemDataParamSharedPreference, and writes the whole
 * list back. It then switches on the item's type and builds the target jump, mostly from the id in
 * the first element of the item's data array. Types with no usable data only log.
 */
package com.ixrivex.android.activity.main.usermessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.plan.live.MainLiveDetail;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhoto;
import com.ixrivex.android.activity.main.plandetail.video.MainPlanDetailVideo;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.NotificationSystemDataParamSharedPreference;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainIdolSystemMsgActivityAdapter extends BaseAdapterHelper<NotificationItem> {

    private static final String TAG = "MainIdolSystemMsgActivityAdapter";

    /**
     * List given at construction; convert compares position against its size to find the last row.
     */
    private List<NotificationItem> mDatas;
    private Context context;

    public MainIdolSystemMsgActivityAdapter(Context context,
                                            List<NotificationItem> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(final MyViewHolder viewHolder, final NotificationItem notificationItem, int position) {
        Logger.LOG(TAG, ">>>>>>++++++++++++notificationItem ==" + notificationItem);
        viewHolder.setText(R.id.tv_msg_title, notificationItem.getTitle());
        // begin_time must be a decimal number string, because Long.parseLong throws on anything
        // else, including null. The value is compared with the current time in milliseconds to
        // produce a relative time label.
        viewHolder.setText(R.id.tv_msg_time, StringUtil.friendlyTimeBefor3(Long.parseLong(notificationItem.getBegin_time()), System.currentTimeMillis()));
        // Avatar and name are set only when starinfo is present. The star's logo is preferred and
        // the item's own img is the fallback, with empty strings and the literal "null" treated as
        // absent. isBusy is passed through to the image call.
        if (notificationItem.getStarinfo() != null) {
            if (notificationItem.getStarinfo().getLogo_img() != null && !notificationItem.getStarinfo().getLogo_img().equalsIgnoreCase("")
                    && !notificationItem.getStarinfo().getLogo_img().equalsIgnoreCase("null")) {
                viewHolder.setIdolHeadImageView(context, (ImageView) viewHolder.getView(R.id.imgv_userhead), notificationItem.getStarinfo().getLogo_img(), isBusy());
            } else if (notificationItem.getImg() != null && !notificationItem.getImg().equalsIgnoreCase("") && !notificationItem.getImg().equalsIgnoreCase("null")) {
                viewHolder.setIdolHeadImageView(context, (ImageView) viewHolder.getView(R.id.imgv_userhead), notificationItem.getImg(), isBusy());
            }
            viewHolder.setText(R.id.tv_username, notificationItem.getStarinfo().getName());
        }
        // A msgstate of "1", compared without case, means read and hides the dot; a missing or any
        // other value shows it.
        if (!TextUtils.isEmpty(notificationItem.getMsgstate()) && notificationItem.getMsgstate().equalsIgnoreCase("1")) {
            viewHolder.setVisibility(R.id.imgv_msg_unread, View.INVISIBLE);
        } else {
            viewHolder.setVisibility(R.id.imgv_msg_unread, View.VISIBLE);
        }

        // Only the last row hides its divider line; with three items, that is position 2.
        if (position == mDatas.size() - 1) {
            viewHolder.setVisibility(R.id.view_line, View.INVISIBLE);
        }

        viewHolder.setOnClickListener(R.id.root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dot is hidden at once, before the stored list is rewritten.
                viewHolder.setVisibility(R.id.imgv_msg_unread, View.INVISIBLE);
                // Every stored entry whose _id equals this item's id is marked read, so entries
                // that share an id are all updated. The full list is then saved back, so the read
                // state is kept when the list is loaded again.
                ArrayList<NotificationItem> downDatas = NotificationSystemDataParamSharedPreference.getInstance().getNotificationSystemArrayList(context);
                for (int i = 0; i < downDatas.size(); i++) {
                    if (downDatas.get(i).get_id().equals(notificationItem.get_id())) {
                        downDatas.get(i).setMsgstate("1");
                    }
                }
                NotificationSystemDataParamSharedPreference.getInstance().setNotificationSystemArrayList(mContext, downDatas);

                // Only data[0] of each notification is used; the array's other elements are
                // ignored.
                String _id = "";
                // Each case that opens a screen first checks that data is non-null and non-empty.
                // The exceptions are case 5, which passes the whole item, and case 3, which only
                // logs.
                switch (notificationItem.getType()) {
                    //行程内页
                    case 1:
                        Logger.LOG(TAG, ">>>>++++++notification 行程内页>>>>");
                        if (notificationItem.getData() != null && notificationItem.getData().length > 0) {
                            _id = notificationItem.getData()[0].get_id();
                            // Plan detail is opened through JumpUtil with the star id, the plan id
                            // and the constant 3.
                            JumpUtil.jump2MainPlanDetailV2(notificationItem.getStarid(), _id, 3);
                        } else {
                            Logger.LOG(TAG, ">>>>>行程内页 notificationxcData == null>>>>>");
                        }
                        break;
                    //直播内页
                    case 2:
                        Logger.LOG(TAG, ">>>>++++++notification 直播内页>>>>");
                        if (notificationItem.getData() != null && notificationItem.getData().length > 0) {
                            _id = notificationItem.getData()[0].get_id();
                            Intent intent = new Intent();
                            intent.setClass(context, MainLiveDetail.class);
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that
                            // is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            // The live detail screen receives from set to 10071, along with starid
                            // and _id, in its extras.
                            bundle.putInt("from", 10071);
                            bundle.putInt("starid", notificationItem.getStarid());
                            bundle.putString("_id", _id);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>>>直播内页 notificationxcData == null>>>>>");
                        }
                        break;
                    //预告内页
                    case 3:
                        Logger.LOG(TAG, ">>>>++++++notification 预告内页>>>>");
                        break;
                    //图片列表页
                    case 4:
                        Logger.LOG(TAG, ">>>>++++++notification 图片列表页>>>>");
                        if (notificationItem.getData() != null && notificationItem.getData().length > 0) {
                            _id = notificationItem.getData()[0].get_id();
                            String action = notificationItem.getData()[0].getAction();
                            Intent intent = new Intent();
                            intent.setClass(context, MainPlanDetailPhoto.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("starid", notificationItem.getStarid());
                            // starName is null when starinfo is missing; the photo screen also
                            // receives the action string of data[0].
                            bundle.putString("starName", notificationItem.getStarinfo() != null ? notificationItem.getStarinfo().getName() : null);
                            bundle.putString("_id", _id);
                            bundle.putString("action", action);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>>>图片列表页 notificationxcData == null>>>>>");
                        }
                        break;
                    //全屏看图
                    case 5:
                        Logger.LOG(TAG, ">>>>++++++notification 全屏看图>>>>");
                        // The whole item is passed, so this case does not check data.
                        JumpUtil.jumpToImageGalleryNotificationItem(notificationItem);
                        break;
                    //视频列表页
                    case 6:
                        Logger.LOG(TAG, ">>>>++++++notification 视频列表页>>>>");
                        if (notificationItem.getData() != null && notificationItem.getData().length > 0) {
                            _id = notificationItem.getData()[0].get_id();
                            String action = notificationItem.getData()[0].getAction();
                            Intent intent = new Intent();
                            intent.setClass(context, MainPlanDetailVideo.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("starid", notificationItem.getStarid());
                            bundle.putString("_id", _id);
                            bundle.putString("action", action);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>>>视频列表页 notificationxcData == null>>>>>");
                        }
                        break;

                    //视频内页
                    case 7:
                        Logger.LOG(TAG, ">>>>++++++notification 视频内页>>>>");
                        if (notificationItem.getData() != null && notificationItem.getData().length > 0) {
                            _id = notificationItem.getData()[0].get_id();
                            Logger.LOG(TAG, ">>>>>>+++++++++++++++starid ==" + notificationItem.getStarid());
                            Logger.LOG(TAG, ">>>>>>+++++++++++++++mongoid ==" + _id);
                            // Video detail needs the network check to pass and an id that is not
                            // empty or "null". Without a network a toast shows the network error
                            // string, and a bad id does nothing.
                            if (IdolUtil.checkNet(context)) {
                                if (_id != null && !_id.equalsIgnoreCase("") && !_id.equalsIgnoreCase("null")) {
                                    JumpUtil.jumpToNewVideoDetaiAc(context, _id);
                                }
                            } else {
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>item.getData == null>>>>>");
                        }
                        break;

                    //idol新闻
                    case 8:
                        Logger.LOG(TAG, ">>>>++++++notification idol新闻>>>>");
                        if (notificationItem.getData() != null && notificationItem.getData().length > 0) {
                            _id = notificationItem.getData()[0].get_id();
                            // Uses the application context instead of the adapter's, passes null
                            // as the fourth argument and the constant 10005.
                            JumpUtil.jumpToMainPlanStarNewsWithDetailV2(IdolApplication.getContext(), notificationItem.getStarid(), _id, null, 10005);
                        }
                        break;
                    case 9:
                        Logger.LOG(TAG, ">>>>++++++notification webView>>>>");
                        if (notificationItem.getData() != null && notificationItem.getData().length > 0) {
                            Logger.LOG(TAG, ">>>>++++++web_page ==" + notificationItem.getData()[0].getWeb_page());
                            // The browser opens only when web_page is not empty or "null", and it
                            // receives that value as the url extra.
                            if (notificationItem.getData()[0].getWeb_page() != null && !notificationItem.getData()[0].getWeb_page().equalsIgnoreCase("")
                                    && !notificationItem.getData()[0].getWeb_page().equalsIgnoreCase("null")) {
                                Intent intent = new Intent();
                                intent.setClass(context, BrowserActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("url", notificationItem.getData()[0].getWeb_page());
                                context.startActivity(intent);
                            }
                        }
                        break;
                    // Unknown types do nothing beyond the read marking already done.
                    default:
                        break;
                }
            }
        });
    }
}
