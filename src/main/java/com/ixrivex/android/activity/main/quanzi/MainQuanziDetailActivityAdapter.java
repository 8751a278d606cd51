/*
 * Binds each QuanziAdmin into an avatar-and-name cell. Depending on its position and on whether
 * the item has an image, a cell becomes a profile link, an apply entry or a full marker. Tapping
 * the apply entry queries the user's application status on a worker thread, stores it in status
 * and posts GET_APPLY_STATUS_DONE to handler. doHandlerStuff then either shows
 * QuanzhuApplyStatusDialog with a code chosen from status or opens MainQuanziApplyAdminAcitivty
 * with qzid. flag blocks repeat taps until a handler message resets it, and setQzid has to be
 * called first because getQzid supplies the id to both paths.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.QuanzhuApplyStatusDialog;
import com.ixrivex.android.apis.QuanziGetAdminApplyStatusRequest;
import com.ixrivex.android.apis.QuanziGetAdminApplyStatusRespons;
import com.ixrivex.android.apis.bean.QuanziAdmin;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.List;

public class MainQuanziDetailActivityAdapter extends BaseAdapterHelper<QuanziAdmin> {

    private static final String TAG = "MainQuanziDetailActivityAdapter";
    /**
     * True means a tap on the apply entry may start a status query. A tap clears it, and it is set
     * back only when doHandlerStuff processes a message.
     */
    private boolean flag = true;
    private static final int GET_APPLY_STATUS_DONE = 10020;
    private static final int ON_NETWORK_ERROR = 10021;
    MyHandler handler = new MyHandler(this);
    private Context context;
    private ImageManager imageManager;
    private String qzid;
    /**
     * Holds the last status read from a response; it is written on the worker thread and read in
     * doHandlerStuff. It starts at 0 and keeps its previous value when the response is null or the
     * request throws, because those paths post GET_APPLY_STATUS_DONE without updating it.
     */
    private int status;

    public MainQuanziDetailActivityAdapter(Context context, List<QuanziAdmin> list,
                                           int layoutResID) {
        super(context, list, layoutResID);

        this.context = context;
        this.imageManager = IdolApplication.getImageLoader();
    }

    private static class MyHandler extends WeakReferenceHandler<MainQuanziDetailActivityAdapter> {
        public MyHandler(MainQuanziDetailActivityAdapter reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainQuanziDetailActivityAdapter reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Maps status to a dialog code: 2 gives 10011, 4 gives 10013 and 3 gives 10010. Any other
     * value, such as the initial 0, starts MainQuanziApplyAdminAcitivty with qzid in a bundle.
     * Each dialog is skipped while the activity is finishing, and the cast requires context to be
     * an Activity.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case GET_APPLY_STATUS_DONE:

                if (status == 2) {
                    if (!((Activity) context).isFinishing()) {
                        QuanzhuApplyStatusDialog quanzhuApplyStatusDialog = new QuanzhuApplyStatusDialog.Builder(context).create();
                        quanzhuApplyStatusDialog.setFrom(10011);
                        quanzhuApplyStatusDialog.show();
                    }
                } else if (status == 4) {
                    if (!((Activity) context).isFinishing()) {
                        QuanzhuApplyStatusDialog quanzhuApplyStatusDialog = new QuanzhuApplyStatusDialog.Builder(context).create();
                        quanzhuApplyStatusDialog.setFrom(10013);
                        quanzhuApplyStatusDialog.show();
                    }
                } else if (status == 3) {
                    if (!((Activity) context).isFinishing()) {
                        QuanzhuApplyStatusDialog quanzhuApplyStatusDialog = new QuanzhuApplyStatusDialog.Builder(context).create();
                        quanzhuApplyStatusDialog.setFrom(10010);
                        quanzhuApplyStatusDialog.show();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("qzid", getQzid());
                    Intent intent = new Intent();
                    intent.setClass(context, MainQuanziApplyAdminAcitivty.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

                // Re-enables the apply entry after the result has been acted on, whichever branch
                // ran.
                flag = true;

                break;
            case ON_NETWORK_ERROR:
                // A tap with no network also resets flag here; the case then runs into the empty
                // default.
                flag = true;
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_on_refresh_network_error));
            default:
                break;
        }
    }

    @Override
    public void convert(MyViewHolder helper, final QuanziAdmin item, int position) {
        Logger.LOG(TAG, "当前位置：" + position);
        // Positions 0 to 7 show real admins or the apply entry, and from position 8 on every cell
        // shows the full marker whatever its item holds. For example, an item with an image at
        // position 3 shows its thumbnail and nickname and opens that user's personal center, while
        // an item without an image at position 5 becomes the apply entry.
        if (item.getImage() != null && position <= 7) {
            helper.setImageViewAndCached(context, R.id.imgv_admin_head, item.getImage().getThumbnail_pic(), isBusy());
            helper.setText(R.id.tv_admin_name, item.getNickname());
            helper.setOnClickListener(R.id.imgv_admin_head, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jumpToPersonalCenter(context, item.get_id());
                }
            });
        } else if (item.getImage() == null && position <= 7) {
            ImageView imageView = (ImageView) helper.getView(R.id.imgv_admin_head);
            imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.ic_quanzi_admin_add);
            helper.setText(R.id.tv_admin_name, "申请圈主");
            helper.setOnClickListener(R.id.imgv_admin_head, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag) {
                        flag = false;
                        if (IdolUtil.checkNet(mContext)) {
                            // The current user's id comes from shared preferences. Without a
                            // network, the posted message resets flag straight away.
                            accessAdminApplyStatus(getQzid(), UserParamSharedPreference.getInstance().getUserId(context));
                        } else {
                            handler.sendEmptyMessage(ON_NETWORK_ERROR);
                        }
                    }
                }
            });
        } else {
            ImageView imageView = (ImageView) helper.getView(R.id.imgv_admin_head);
            imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.ic_quanzi_admin_full);
            helper.setText(R.id.tv_admin_name, "圈主已满");
            // The full marker's dialog uses code 10012 and does not touch flag.
            helper.setOnClickListener(R.id.imgv_admin_head, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!((Activity) context).isFinishing()) {
                        QuanzhuApplyStatusDialog quanzhuApplyStatusDialog = new QuanzhuApplyStatusDialog.Builder(context).create();
                        quanzhuApplyStatusDialog.setFrom(10012);
                        quanzhuApplyStatusDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Starts a new thread for each call. Every listener callback, whether success, null response
     * or exception, posts GET_APPLY_STATUS_DONE, which is what re-enables the apply entry.
     */
    public void accessAdminApplyStatus(final String qzid, final String userid) {
        new Thread() {
            public void run() {
                QuanziGetAdminApplyStatusRequest request = new QuanziGetAdminApplyStatusRequest.Builder(qzid, userid).create();
                RestHttpUtil.getInstance(context).request(request, new ResponseListener<QuanziGetAdminApplyStatusRespons>() {
                    @Override
                    public void onComplete(QuanziGetAdminApplyStatusRespons response) {
                        if (response != null) {
                            Logger.LOG(TAG, "获取圈主申请状态response != null" + response.toString());
                            status = response.status;
                            handler.sendEmptyMessage(GET_APPLY_STATUS_DONE);
                        } else {
                            Logger.LOG(TAG, "response == null");
                            handler.sendEmptyMessage(GET_APPLY_STATUS_DONE);
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, "获取圈主申请状态出现异常：" + e.toString());
                        handler.sendEmptyMessage(GET_APPLY_STATUS_DONE);
                    }
                });
            }
        }.start();
    }

    /**
     * Set by the owner through setQzid; it is null until then.
     */
    public String getQzid() {
        return qzid;
    }

    public void setQzid(String qzid) {
        this.qzid = qzid;
    }
}
