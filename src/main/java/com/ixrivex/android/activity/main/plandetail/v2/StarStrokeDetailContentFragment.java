/*
 * Shows one stroke's detail: a header built from the plan data above a two-column grid where
 * photos sit two to a row and every other item takes a full row. Arguments read in onCreate feed
 * the presenter. onCreateView binds the views, onViewCreated wraps the root in a LoadSir service
 * that starts in the loading state, and onActivityCreated builds the grid and requests the data.
 * The presenter answers through showDetailDataSuccess and showDetailListSuccess. Its cached
 * response later drives photo taps and sharing, and sharing is started by a broadcast this
 * fragment listens for during its whole lifetime.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.plandetail.v2.adapter.StarStrokeDetailAdapter;
import com.ixrivex.android.activity.main.plandetail.v2.holder.StrokeDetailHeader;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoJumpItem;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.stroke.StrokeDetailImage;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.empty.DetailEmptyCallback;
import com.ixrivex.android.widget.empty.DetailTimeoutCallback;
import com.ixrivex.android.widget.empty.StrokeLoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

public class StarStrokeDetailContentFragment extends BaseFragment implements StarStrokeDetailContract.View {

    /**
     * Star id and stroke id from the fragment arguments; without arguments they stay 0 and null.
     * Both go to the presenter, the stroke id is reused for photo jumps and both are reused for
     * sharing.
     */
    private int starId;
    private String id;
    private StarStrokeDetailPresenter starStrokeDetailPresenter;

    LinearLayout detailRoot;
    RecyclerView mRecyclerView;

    /**
     * Switches detailRoot between the loading, timeout, empty and success states; it exists only
     * after onViewCreated has run.
     */
    private LoadService mBaseLoadService;

    private StarStrokeDetailAdapter starStrokeDetailAdapter;
    private StrokeDetailHeader strokeDetailHeader;

    /**
     * Registered in onCreate and unregistered in onDestroy, so share requests are handled for the
     * fragment's whole lifetime.
     */
    private ShareReceiver shareReceiver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            starId = getArguments().getInt("starid");
            id= getArguments().getString("_id");
        }

        // Listens on the host activity for the share action; ShareReceiver turns it into a call to
        // shareStroke.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("star_stroke_detail_share");
        shareReceiver = new ShareReceiver();
        getActivity().registerReceiver(shareReceiver,intentFilter);

        // The presenter has to exist here, before onActivityCreated asks it for data and before
        // the reload listener or forceGetDetail can call it.
        starStrokeDetailPresenter = new StarStrokeDetailPresenter(this, starId, id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_star_stroke_detail_content, container,false);
        // Fills detailRoot and mRecyclerView through the binding class; the later lifecycle
        // callbacks depend on both.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // StrokeLoadingCallback is the default, so the loading view covers the content until
        // showDetailDataSuccess calls showSuccess.
        mBaseLoadService = new LoadSir.Builder()
                .addCallback(new StrokeLoadingCallback())
                .addCallback(new DetailTimeoutCallback())
                .addCallback(new DetailEmptyCallback())
                .setDefaultCallback(StrokeLoadingCallback.class)
                .build()
                .register(detailRoot, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Without a network a reload only shows a toast and keeps the current
                        // state. Otherwise it goes back to loading and requests the data again,
                        // the same steps as forceGetDetail.
                        if (!NetworkUtil.checkNet(getContext())) {
                            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
                            return;
                        }
                        mBaseLoadService.showCallback(StrokeLoadingCallback.class);
                        starStrokeDetailPresenter.getStrokeDetailData();
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two spans per row. Photo items take one span, so two photos share a row, while the
        // lookup below gives every other item both spans.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        starStrokeDetailAdapter = new StarStrokeDetailAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(starStrokeDetailAdapter);
        // The header is created now but attached only once detail data arrives in
        // showDetailDataSuccess.
        strokeDetailHeader = new StrokeDetailHeader(getContext());
        starStrokeDetailPresenter.getStrokeDetailData();

        starStrokeDetailAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Positions are read against the adapter's data list. Example: 3 photos and 2
                // videos give item types 1,1,1,2,3,3,4, so positions 0 to 2 return 1 and positions
                // 3 to 6 return 2.
                if (starStrokeDetailAdapter.getData().get(position) != null) {
                    StrokeDetailItemEntity dataModel =
                            starStrokeDetailAdapter.getData().get(position);
                    // photo items take one column, everything else spans the full row
                    if (dataModel.getItemType() != 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    // A null entry also takes the full row.
                    return 2;
                }
            }
        });

        starStrokeDetailAdapter.setListener(new StarStrokeDetailAdapter.ClickListener() {
            @Override
            public void onPhotoItemClick(StrokeDetailItemEntity entity) {
                // Finds the tapped entity's index in the adapter data and keeps 0 if no item
                // equals it. getListData puts all photo items first, so this index is also the
                // photo's index in image.list; the third photo gives 2.
                List<StrokeDetailItemEntity> list = starStrokeDetailAdapter.getData();
                int index = 0;
                for (int i=0; i<list.size(); i++) {
                    StrokeDetailItemEntity item = list.get(i);
                    if (entity.equals(item)) {
                        index = i;
                        break;
                    }
                }

                StarPlanSingleResponse starPlanSingleResponse = starStrokeDetailPresenter.getStarSinglePlan();
                // Nothing opens until the presenter has cached a response with image data. Missing
                // star info falls back to star id 0 and an empty name.
                if (starPlanSingleResponse != null && starPlanSingleResponse.getImage() != null) {
                    int starId = 0;
                    if (starPlanSingleResponse.getStarinfo() != null) {
                        starId = starPlanSingleResponse.getStarinfo().getSid();
                    }
                    String starName = "";
                    if (starPlanSingleResponse.getStarinfo() != null) {
                        starName = starPlanSingleResponse.getStarinfo().getName();
                    }
                    StrokeDetailImage image = starPlanSingleResponse.getImage();
                    PhotoJumpItem photoJumpItem = new PhotoJumpItem();
                    photoJumpItem.setStarId(starId);
                    photoJumpItem.setStarName(starName);
                    // The photo screen gets the list already loaded here and the total count. It
                    // starts on page 1 with no offset and opens at the tapped index.
                    photoJumpItem.setAllCount(image.count);
                    photoJumpItem.setCurrentPage(1);
                    photoJumpItem.setId(id);
                    photoJumpItem.setOffset(null);
                    photoJumpItem.setStarPlanPhotoHdArrayList(image.list);
                    photoJumpItem.setPosition(index);
                    photoJumpItem.setCome_from("from_main_found_photo");
                    JumpUtil.Jump2MainPlanStarPhotoMainByStroke(photoJumpItem);
                }
            }
        });
    }

    @Override
    public void showDetailDataSuccess(final StarPlanSingleResponse starPlanSingleResponse) {
        mBaseLoadService.showSuccess();
        starStrokeDetailAdapter.setHeaderView(strokeDetailHeader);
        strokeDetailHeader.setData(starPlanSingleResponse);
    }

    @Override
    public void showDetailListSuccess(List<StrokeDetailItemEntity> list) {
        starStrokeDetailAdapter.setData(list, true);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every view call, so results that arrive after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate on the same activity.
        if (shareReceiver != null) {
            getActivity().unregisterReceiver(shareReceiver);
        }
    }

    /**
     * Turns the share broadcast into a call to shareStroke on this fragment.
     */
    class ShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("star_stroke_detail_share".equals(intent.getAction())) {
                shareStroke();
            }
        }
    }

    /**
     * Shares the cached stroke. Without a network it only shows a toast, and with no cached
     * response it does nothing. The image and the page link fall back to fixed defaults when the
     * response leaves them empty. The share starts only when both the star info and the action
     * text exist.
     */
    public void shareStroke() {
        if (IdolUtil.checkNet(getContext())) {
            final StarPlanSingleResponse starPlanSingleResponse = starStrokeDetailPresenter.getStarSinglePlan();
            if (starPlanSingleResponse == null) {
                return;
            }
            String action = starPlanSingleResponse.getAction();
            StarInfoListItem starInfoListItem = starPlanSingleResponse.getStarinfo();

            String imgUrl = "http://img.fanapp.example/android_sys/app_logo.jpg";
            if (!StringUtil.stringIsEmpty(starPlanSingleResponse.getImg())) {
                imgUrl = starPlanSingleResponse.getImg();
            }
            String shareUrl = "http://fanapp.example/m.html";
            if (!StringUtil.stringIsEmpty(starPlanSingleResponse.getWeb_url())) {
                shareUrl = starPlanSingleResponse.getWeb_url();
            }
            if (starInfoListItem != null
                    && action != null) {
                String starName = starInfoListItem.getName();
                // The title joins the star name, a fixed label and the action text; the body text
                // embeds only the star name.
                String shareTitle = starName + "行程：" + action;
                String shareText = starName + "的所有行程爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦~";
                ShareItem shareItem = new ShareItem();
                shareItem.setTitle(shareTitle);
                shareItem.setText(shareText);
                shareItem.setShare_url(shareUrl);
                shareItem.setImg(imgUrl);
                // The share is tagged as a schedule with this stroke id and star id. Completion is
                // reported to statistics with code 0 and cancellation with code 1, while errors
                // and copy success report nothing.
                ShareSdkManager.startShareTask(shareItem, "schedule", id, starId, null, null, null, new ShareSdkManager.IdolShareListener() {
                    @Override
                    public void onComplete(Platform platform) {
                        IdolUtilstatistical.sensorStrokeDetailShare(starPlanSingleResponse, id, 0);
                    }

                    @Override
                    public void onCancel(Platform platform) {
                        IdolUtilstatistical.sensorStrokeDetailShare(starPlanSingleResponse, id, 1);
                    }

                    @Override
                    public void onError(Platform platform, Throwable throwable) {

                    }
                }, new ShareSdkManager.IdolCopyListener() {
                    @Override
                    public void copySuccess() {
                    }
                });
            }
        } else {
            UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Reloads on request from outside the fragment. It uses the load service, so onViewCreated
     * must already have run; without a network it only shows a toast.
     */
    public void forceGetDetail() {
        if (!NetworkUtil.checkNet(getContext())) {
            UIHelper.ToastMessage(getContext(), getResources().getString(R.string.no_network));
            return;
        }
        mBaseLoadService.showCallback(StrokeLoadingCallback.class);
        starStrokeDetailPresenter.getStrokeDetailData();
    }

    /**
     * The contract requires showLoading and setPresenter. Loading is shown through the load
     * service instead, and the presenter is created in onCreate.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void setPresenter(StarStrokeDetailContract.Presenter presenter) {

    }
}
