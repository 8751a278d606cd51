/*
 * Shows a dialog where the user picks a card pack from a two-column grid and pays for it through
 * WeChat Pay or Alipay. onCreate inflates the layout, wires the views and builds an empty adapter,
 * then requests the pack list for the stored user id. On a non-empty reply the first pack is
 * marked selected, kept in item and pushed into the adapter. Tapping a tile goes through the
 * helper's click callback, which updates item, resets every pack's selected flag and rebinds the
 * grid. A payment button sets platform and passes item and platform to the listener given through
 * setListener; the dialog itself only hands them over.
 */
package com.ixrivex.android.activity.main.pay.vip.guardian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayItem;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayItemList;
import com.ixrivex.android.activity.main.guardian.listener.IdolGuardianPayListener;
import com.ixrivex.android.activity.main.pay.vip.IdolVipMainPayTask;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.follow.widget.avatar.SpaceItemDecoration;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Uses the theme passed to the constructor; Builder.create supplies R.style.dialog.
 */
public class IdolGuardianMainPayDialog extends AlertDialog {
    private static final String TAG = "IdolGuardianMainPayDialog";
    /**
     * Platform codes passed as the second argument of payGuardian.
     */
    private static final String PLATFORM_WECHAT = "wxpay";
    private static final String PLATFORM_ALIPAY = "alipay";

    private RelativeLayout view;
    private LinearLayout guardianLl;
    private TextView usernameTv;
    private RelativeLayout closeRl;
    private RelativeLayout wechatpayRl;
    private RelativeLayout alipayRl;
    private TextView agreementTv;

    private RecyclerView mRecyclerView;
    private MultiItemAdapter adapter;
    /**
     * Backing list shared with the adapter; dealResponse replaces it, and the selection loop edits
     * its entries in place.
     */
    private List<IdolGuardianPayItem> list;
    private Activity context;
    /**
     * Starts as WeChat and is overwritten by whichever payment button is tapped last; it is also
     * passed to the helper for each tile.
     */
    private String platform=PLATFORM_WECHAT;
    private IdolGuardianPayListener listener;
    /**
     * Currently selected pack; it stays null until the list request returns at least one entry,
     * and that null is what the listener would receive before then.
     */
    private IdolGuardianPayItem item;
    private int value;


    public IdolGuardianMainPayDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context=context;

    }
    public void setListener(IdolGuardianPayListener listener) {
        this.listener = listener;
    }
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        super.show();

    }

    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press or a tap outside the window closes the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_guardian_pay);

        initView();
        initRecyclerView();

        HashMap<String, Object> params = new HashMap<String, Object>();
        // The user id from preferences is the only request parameter.
        params.put("userid", UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));

        // onCompleted and onError do nothing, so on failure or an empty reply the grid stays empty
        // and item stays null.
        IdolVipMainPayTask.initpayList("https://data.fanapp.example/api_app_rank.php?action=patchcard_list_activity",
                params, new IdolVipMainPayTask.InitPayListener() {
                    @Override
                    public void onNext(IdolGuardianPayItemList data) {
                        // Preselects the first pack, so a payment button works without a tile tap;
                        // for a three-pack reply, entry 0 is flagged on and becomes item.
                        if(data!=null && data.list!=null &&  data.list.length>0){
                            data.list[0].setStatuson(true);
                            item=data.list[0];
                            dealResponse(Arrays.asList(data.list));

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


    }

    private void initView() {
        view=(RelativeLayout)findViewById(R.id.rl_root_view);
        guardianLl=(LinearLayout)findViewById(R.id.ll_guardian);
        usernameTv=(TextView) findViewById(R.id.tv_username);
        closeRl=(RelativeLayout) findViewById(R.id.rl_close);
        wechatpayRl = (RelativeLayout)findViewById(R.id.rl_idol_pay_wechat);
        alipayRl = (RelativeLayout)findViewById(R.id.rl_idol_pay_ali);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        agreementTv=(TextView)findViewById(R.id.tv_agreement);

        usernameTv.setText(UserParamSharedPreference.getInstance().getNickName(IdolApplication.getContext()));
        // A tap on the full-size root background closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdolGuardianMainPayDialog.this.dismiss();
            }
        });
        // The empty listener consumes clicks on the card area, so taps inside it do not fall
        // through to the root and close the dialog.
        guardianLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IdolGuardianMainPayDialog.this.dismiss();
            }
        });
        wechatpayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because platform was just set to WeChat, the first branch runs: payment is
                // handed off only if the WeChat app check passes, otherwise a toast is shown. This
                // button leaves the dialog open.
                platform=PLATFORM_WECHAT;

                if(platform!=null && platform.equalsIgnoreCase(PLATFORM_WECHAT)){
                    boolean isWXAppInstalledAndSupported= IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported();
                    if(isWXAppInstalledAndSupported){
                        if(listener!=null){
                            listener.payGuardian(item,platform);
                        }
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                }else{
                    if(listener!=null){
                        listener.payGuardian(item,platform);
                    }
                }
            }
        });

        alipayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With platform set to Alipay, the WeChat check is skipped and the else branch
                // calls the listener directly.
                platform=PLATFORM_ALIPAY;

                if(platform!=null && platform.equalsIgnoreCase(PLATFORM_WECHAT)){
                    boolean isWXAppInstalledAndSupported= IdolVipMainPayTask.getInstance(IdolApplication.getContext()).wXAppInstalledAndsupported();
                    if(isWXAppInstalledAndSupported){
                        if(listener!=null){
                            listener.payGuardian(item,platform);
                        }
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.weixin_install_tip));
                    }
                }else{
                    if(listener!=null){
                        listener.payGuardian(item,platform);
                    }
                }


                // Closes the dialog after the hand-off, unlike the WeChat button.
                IdolGuardianMainPayDialog.this.dismiss();
            }
        });
        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an Activity.
                Intent intent = new Intent();
                intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", "https://m.fanapp.example/h5/buy_times_agreement.html");
                IdolApplication.getContext().startActivity(intent);

            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(true);
        adapter = new MultiItemAdapter(new ArrayList<IdolGuardianPayItem>());

        // Gap between tiles, read from resources in pixels.
        int spacingInPixels = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

        // Two columns and a span size of 1 for every position, so tiles are laid out two per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(IdolApplication.getContext(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });


        mRecyclerView.setLayoutManager(mLayoutManager);

        // Only logs; no further page is fetched, and dealResponse ends load-more right after
        // setting data.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Logs.i("onLoadMoreRequested");

                    }
                });

            }
        });

        mRecyclerView.setAdapter(adapter);


    }

    /**
     * Replaces the adapter data and calls loadMoreEnd(true), which ends paging and hides the
     * load-more footer. It is called both for the fetched list and after a selection change, to
     * rebind every tile.
     */
    private void dealResponse( List<IdolGuardianPayItem> list) {
        this.list=list;
        adapter.setNewData(list);
        adapter.loadMoreEnd(true);

    }

    /**
     * Only view type 0 is handled; any other type is left unbound.
     */
    private void setItemData(final BaseViewHolder holder, IdolGuardianPayItem item ) {
        switch (holder.getItemViewType()) {
            case 0:
                IdolGuardianMainPayDialogAdapterHelper.convert(holder, item, platform,new IdolGuardianMainPayDialogAdapterHelper.ClickItemListener(){
                    @Override
                    public void onItemClick(IdolGuardianPayItem item) {
                        // Selection matches on card count. For example, if the tapped pack has
                        // card 10, every entry whose card equals 10 is flagged on and all others
                        // are flagged off, so two packs with the same count would both appear
                        // selected.
                        IdolGuardianMainPayDialog.this.item=item;
                        if(list!=null && list.size()>0){
                            for(int i=0;i<list.size();i++){
                                IdolGuardianPayItem tmp=list.get(i);
                                if(tmp!=null && tmp.getCard()==IdolGuardianMainPayDialog.this.item.getCard()){
                                    tmp.setStatuson(true);
                                }else{
                                    tmp.setStatuson(false);

                                }
                            }
                            // Re-sets the same list so all tiles redraw with the new flags.
                            dealResponse(list);

                        }
                    }
                });


                break;

        }
    }


    /**
     * Registers a single item type, 0, mapped to the tile layout, and binds each row through
     * setItemData.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<IdolGuardianPayItem, BaseViewHolder> {

        public MultiItemAdapter(List<IdolGuardianPayItem> data) {
            super(data);
            addItemType(0, R.layout.idol_guardian_pay_item);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final IdolGuardianPayItem item) {
            setItemData( holder, item );
        }
    }

    /**
     * create always builds the dialog with the R.style.dialog theme; the caller still has to call
     * setListener and show.
     */
    public static class Builder{
        private Activity context;
        public Builder(Activity context){
            this.context=context;
        }
        public IdolGuardianMainPayDialog create(){
            IdolGuardianMainPayDialog dialog=new IdolGuardianMainPayDialog(context, R.style.dialog);
            return dialog;
        }

    }
}
