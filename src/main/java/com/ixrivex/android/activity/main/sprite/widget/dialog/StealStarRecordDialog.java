/*
 * Shows a paged list of steal records, each row showing a user, a negative amount and a time. One
 * page is fetched per request and appended as the list scrolls. page is the state shared by the
 * load-more listener and the request: the listener raises it before each fetch, and the result
 * handler uses it to choose between replacing, appending, showing the empty layout or ending
 * load-more. A failed later page lowers page again. onCreate sets up the adapter before the first
 * fetch, whose result writes into it.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.StealRecord;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class StealStarRecordDialog extends AlertDialog implements View.OnClickListener {

    RelativeLayout mRlRoot;
    RecyclerView mRecycler;
    LinearLayout mLlEmpty;
    ImageView mIvClose;
    private BaseQuickAdapter adapter;
    /**
     * 1-based page number. A value of 1 means the list is being filled from scratch.
     */
    private int page = 1;

    public StealStarRecordDialog(Context context) {
        super(context, R.style.dialog);
    }

    protected StealStarRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StealStarRecordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steal_star_record, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initClick();
        initRecyclerView();
        startGetRecord();
    }

    private void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        adapter = new BaseQuickAdapter<StealRecord, BaseViewHolder>(R.layout.recycler_item_steal_record) {
            @Override
            protected void convert(final BaseViewHolder helper, StealRecord item) {
                setItemData(helper, item);
            }
        };
        // The load-more view and listener are attached before the adapter is set on mRecycler, the
        // view the listener is tied to.
        adapter.setLoadMoreView(new IdolLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so that startGetRecord asks for the next
                // one. onError lowers it back if that request fails.
                page++;
                startGetRecord();
                Logs.i("loadMore");
            }
        }, mRecycler);
        mRecycler.setAdapter(adapter);
    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mRlRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mRlRoot) {
            // clicks on the root view are consumed without action
        } else if (v == mIvClose) {
            dismiss();
        }
    }


    private void setItemData(BaseViewHolder helper, StealRecord item) {
        final UserInfo userInfo = item.getUser_info();
        helper.setText(R.id.tv_name, userInfo.getNickname());
        // The amount is shown with a leading minus; for example, 12 becomes "-12".
        helper.setText(R.id.tv_num, "-" + item.getSteal_amount());
        helper.setText(R.id.tv_time, item.getSteal_at());
        helper.setText(R.id.tv_level, "LV." + item.getUser_angle().level + item.getUser_angle().level_name);
        GlideManager.loadCommonImg(getContext(), userInfo.getImage().getMiddle_pic(), helper.getView(R.id.iv_head));
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id of the record's user, captured when the row is bound.
                JumpUtil.jumpToPersonalCenter(getContext(), userInfo.get_id());
            }
        });
    }

    private void startGetRecord() {
        Map<String, Object> maps = new HashMap<>();
        // The page is read when the request is built, so a load-more raise must happen before this
        // call.
        maps.put("page", page);
        Observer<List<StealRecord>> observer = new Observer<List<StealRecord>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged; a failed later page is reverted so that it can be retried.
                Logs.i("onError:" + e.toString());
                // A failed first page leaves page at 1 and the list untouched, with no retry
                // offered.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(List<StealRecord> stealRecords) {
                Logs.i("onNext:" + (stealRecords == null ? 0 : stealRecords.size()));
                if (stealRecords != null && stealRecords.size() > 0) {
                    // Page 1 replaces the rows and hides the empty layout. Later pages end the
                    // load-more state and append.
                    if (page == 1) {
                        // INVISIBLE hides the empty layout but keeps its space in the parent.
                        mLlEmpty.setVisibility(View.INVISIBLE);
                        adapter.setNewData(stealRecords);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(stealRecords);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Logs.i("onNext null");
                    // A null or empty result on page 1 shows the empty layout. On a later page,
                    // for example page 3 with no rows, loadMoreEnd stops further load-more
                    // requests while page stays at 3.
                    if (page == 1) {
                        mLlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            }
        };

        NApiService nApiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<List<StealRecord>> ordersObservable = nApiService.getStealRecord("https://data.service.example/api_guard_angle.php?action=get_stolen_records", maps);
        IdolHttpRequest.setSubscribe(ordersObservable, observer);

    }

    private void initView() {
    }
}
