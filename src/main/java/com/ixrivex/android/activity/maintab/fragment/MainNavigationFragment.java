/*
 * Shows a grid of first-level navigation entries for the current star, each with an icon, a name
 * and a click action. onCreate reads the page number, star, join guide and navigation list from
 * the argument bundle. finishCreateView then builds the RecyclerView and adapter from those
 * fields, and update later replaces them from a new bundle and refreshes the grid. update stores
 * the new fields even when the view is not built yet, so a later initRecyclerView picks them up.
 * Each row is bound by setNavigationData, whose click handler opens an app link or a browser link,
 * or starts the join-group flow in showJoinDialog, depending on the entry's link type.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.apis.bean.Navigation;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.groupguide.dialog.JoinGroupAdDialog;
import com.ixrivex.android.groupguide.utils.PostEvenUtils;
import com.ixrivex.android.manager.JoinGroupManager;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

public class MainNavigationFragment extends BaseLazyFragment {

    /**
     * Set by the generated view binding from R.id.recyclerview; it is null before binding and
     * after unbind, which initRecyclerView and update both check.
     */
    RecyclerView mRecyclerView;



    /**
     * Created only in initRecyclerView; it stays null if the view or the list was missing then,
     * and update then only changes the layout manager.
     */
    private BaseQuickAdapter<Navigation, BaseViewHolder> adapter;

    /**
     * Replaced wholesale from the bundle in onCreate and update; it becomes null when the bundle
     * has no list, which both view methods treat as nothing to show.
     */
    private ArrayList<Navigation> navigationList = new ArrayList<>();

    private StarInfoListItem currentStar;
    /**
     * Page index from the arguments; page 0 puts every entry in one row (span count equals the
     * list size), and any other page uses four columns.
     */
    private int pageNum;

    /**
     * Join-group guide; whether it has a big image decides if showJoinDialog shows the ad dialog
     * first or joins directly.
     */
    private Guides guides;

    public static MainNavigationFragment newInstance(Bundle args) {
        MainNavigationFragment fragment = new MainNavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pageNum = args.getInt("pageNum");
            currentStar = args.getParcelable("currentStar");
            guides = args.getParcelable("guides");

            // The page number is also passed to setType as a string, e.g. page 2 gives "2".
            setType("" + pageNum);
            navigationList = (ArrayList<Navigation>) args.getSerializable("navigationList");
            Logs.i("一级导航数量：" + (navigationList == null ? 0 : navigationList.size()));
            Logs.i("一级导航type：" + pageNum);
            Logs.i("一级导航currentStar：" + currentStar);
        }
    }

    @Override
    public void finishCreateView(
            View view,
            Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void update(Bundle args) {
        Logs.i("一级导航数据更新：" + pageNum);
        if (!isAdded() && !isDetached()) {
            return;
        }

        if (args != null) {
            pageNum = args.getInt("pageNum");
            currentStar = args.getParcelable("currentStar");
            guides = args.getParcelable("guides");
            Logs.i("一级导航数据更新 currentStar：" + currentStar);
            boolean updateCache = args.getBoolean("updateFromcache");
            navigationList = (ArrayList<Navigation>) args.getSerializable("navigationList");
            try {
                if (mRecyclerView != null && navigationList != null) {
                    Logs.i("一级导航数据更新：" + navigationList.size());
                    // Same span rule as initRecyclerView: page 0 with 5 entries gives 5 columns in
                    // one row, other pages give 4. An empty list on page 0 gives span count 0,
                    // which GridLayoutManager rejects by throwing, and the catch below prints it.
                    mRecyclerView.setLayoutManager(new GridLayoutManager(IdolApplication.getContext(), pageNum == 0 ? navigationList.size() : 4));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // With updateFromcache true, the layout manager is still reset but the adapter
                // keeps its current data.
                if (adapter != null && navigationList != null && !updateCache) {
                    adapter.setNewData(navigationList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_navigation;
    }

    /**
     * Builds the grid once the view exists. It returns without creating an adapter when the
     * RecyclerView is unbound or there is no list, and it prints any exception instead of throwing
     * it.
     */
    private void initRecyclerView() {
        try {
            if (mRecyclerView == null) {
                return;
            }

            if (navigationList == null) {
                return;
            }
            mRecyclerView.setNestedScrollingEnabled(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(IdolApplication.getContext(), pageNum == 0 ? navigationList.size() : 4));
            // Each row the adapter binds goes through setNavigationData with its Navigation item.
            adapter = new BaseQuickAdapter<Navigation, BaseViewHolder>(R.layout.recycler_item_main_navigation) {
                @Override
                protected void convert(
                        BaseViewHolder helper,
                        final Navigation item) {
                    setNavigationData(helper, item);
                }
            };

            mRecyclerView.setAdapter(adapter);
            adapter.setNewData(navigationList);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds one entry: picks a local drawable from the numeric type, hands it with the remote icon
     * URL to GlideManager, sets the name and wires the click. The type string must parse as an
     * integer, otherwise parseInt throws NumberFormatException out of convert. Types 1, 7, 8, 9
     * and any unlisted value keep the default ic_quanzi drawable.
     */
    private void setNavigationData(BaseViewHolder helper, final Navigation item) {

        final int type = Integer.parseInt(item.getType());
        Logs.i("导航type ＝ " + item.toString());
        int icon = R.drawable.ic_quanzi;
        switch (type) {
            case 0:  //星程
                icon = R.drawable.ic_xingcheng;
                break;
            case 1:
                break;
            case 2:  //在线录制
                icon = R.drawable.ic_online_record;
                break;
            case 3:  //直播
                icon = R.drawable.ic_live;
                break;
            case 4:  //偶像榜
                icon = R.drawable.ic_rank;
                break;
            case 5:  //周边
                icon = R.drawable.ic_zhoubian;
                break;
            case 6:
                icon = R.drawable.ic_editor_home;
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:  //加入粉丝群
                icon = R.drawable.ic_join_guide;
                break;
            default:
                break;
        }


        Logs.i("一级导航图片:" + item.getIcon());
        // The drawable chosen by the switch is passed alongside the entry's icon URL.
        GlideManager.loadCommonImg(getContext(), item.getIcon(), helper.getView(R.id.iv_icon), icon);

        helper.setText(R.id.tv_navi, item.getName());

        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //1 跳转APP  2 跳转浏览器  3 加入粉丝群
                if (item.getLink_type() == 1) {
                    JumpUtil.jump2TransitActivity(Uri.parse(item.getLink()));
                } else if (item.getLink_type() == 2) {
                    JumpUtil.jumpToBrower(getContext(), item.getLink());
                } else if (item.getLink_type() == 3) {

                    // The event is posted only when a star is known, but showJoinDialog runs
                    // either way.
                    if (currentStar != null) {
                        PostEvenUtils.starHomePageBtn(""+currentStar.getSid(),currentStar.getName(),""+"Sds10jd5dw4xl6anvkl3kytl30");
                    }

                    showJoinDialog();

                }

                //点击一级导航埋点
                if (currentStar != null) {
                    // The click is reported for every link type, unknown ones included, whenever a
                    // star is set; the entry's numeric type is sent with it.
                    IdolUtilstatistical.getInstance().sensorNavTabiconClick(currentStar.getSid(), currentStar.getName(), type);
                }


            }
        });

    }

    /**
     * @description:显示广告弹窗
     */
    private void showJoinDialog() {
        // With a guide, the ad dialog is shown if it has a big image; otherwise the group is
        // joined directly through JoinGroupManager with code 2. Without a guide, only a toast is
        // shown.
        if (guides != null) {
            if (guides.getBig_show_img() != null) {
                showJoinGroupAdDialog();

            } else {
                JoinGroupManager.doAddGroup(getContext(), guides, 2,currentStar);
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), "链接出错啦");
        }
        // The join_guides broadcast is sent on every call, even when the guide was missing and
        // only the toast appeared.
        Intent intent = new Intent();
        intent.setAction("join_guides");
        getContext().sendBroadcast(intent);
    }

    /**
     * Posts a show event, then builds the ad dialog from the guide's big image; the join happens
     * only from the positive button. It reads guides and currentStar directly, so both must be
     * non-null when it is called.
     */
    private void showJoinGroupAdDialog() {

        PostEvenUtils.joinGroupAdDialogShow("" + currentStar.getSid(), currentStar.getName(), "2", "" + "Sbwgicub50374jysvjt7fvmy75");

        JoinGroupAdDialog.Builder builder = new JoinGroupAdDialog.Builder(getActivity()).setImageUrl(guides.getBig_show_img())
                .setStar("" + currentStar.getSid(), currentStar.getName()).setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int witch) {


                        dialog.dismiss();

                        JoinGroupManager.doAddGroup(getContext(), guides, 2,currentStar);

                    }
                });

        JoinGroupAdDialog joinGroupAdDialog = builder.create();
        // The back key can dismiss the dialog, but a tap outside it cannot.
        joinGroupAdDialog.setCancelable(true);
        joinGroupAdDialog.setCanceledOnTouchOutside(false);
        joinGroupAdDialog.show();
    }
}
