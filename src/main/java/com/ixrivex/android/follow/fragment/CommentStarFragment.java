/*
 * Shows one category of stars as an indexed list and lets the user follow or unfollow each one.
 * onCreate maps the type argument from newInstance to a StarType and builds a StarPresenter,
 * onCreateView wraps the layout in a LoadSir load service, and onViewCreated sets up the
 * IndexableLayout with a CommentStarAdapter. Loading starts in fetchData, which the base class
 * calls only once the page is visible, the activity is created and data is not yet loaded. The
 * presenter answers through the StarContract.View callbacks, which switch the load state and hand
 * lists to the adapter, and follow-status events received here go back to the same presenter.
 */
package com.ixrivex.android.follow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.FollowStarResultDialog;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.follow.adapter.CommentStarAdapter;
import com.ixrivex.android.follow.contract.StarContract;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.StarType;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.presenter.StarPresenter;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.empty.AnimateCallback;
import com.ixrivex.android.widget.empty.TimeoutCallback;
import com.ixrivex.android.widget.indexablerv.IndexableAdapter;
import com.ixrivex.android.widget.indexablerv.IndexableLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.List;

public class CommentStarFragment extends BaseViewPagerFragment implements StarContract.View {

    /**
     * Values for the type argument; onCreate turns each into the StarType of the same name.
     */
    public static final int CHINA_TYPE = 0;
    public static final int KOREA_TYPE = 1;
    public static final int JAPAN_TYPE = 2;
    public static final int THAILAND_TYPE = 3;

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String TYPE = "type";

    @BindView(R.id.il_layout)
    IndexableLayout indexableLayout;

    private CommentStarAdapter mAdapter;
    private StarPresenter starPresenter;
    private LoadService mBaseLoadService;

    /**
     * Puts the type in the arguments rather than a field, so it is still there when the framework
     * recreates the fragment and restores its arguments.
     */
    public static CommentStarFragment newInstance(int type) {
        CommentStarFragment commentStarFragment = new CommentStarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        commentStarFragment.setArguments(bundle);
        return commentStarFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was built through newInstance, which sets the arguments read
        // here.
        int type = getArguments().getInt(TYPE);
        // Unknown type values match no case and keep this KOREA default; for example type 3 gives
        // THAILAND, while type 9 stays KOREA.
        StarType starType = StarType.KOREA;
        switch (type) {
            case CHINA_TYPE:
                starType = StarType.CHINA;
                break;
            case KOREA_TYPE:
                starType = StarType.KOREA;
                break;
            case JAPAN_TYPE:
                starType = StarType.JAPAN;
                break;
            case THAILAND_TYPE:
                starType = StarType.THAILAND;
                break;
        }
        // The presenter exists before any view is built, so the reload listener and fetchData can
        // use it.
        starPresenter = new StarPresenter(getActivity(), this, starType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_star, container, false);
        ButterKnife.bind(this, view);
        // Registering with LoadSir wraps the inflated view; the reload listener shows the loading
        // animation and asks the presenter for the stars again.
        mBaseLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mBaseLoadService.showCallback(AnimateCallback.class);
                starPresenter.initStars();
            }
        });
        // The wrapper, not the inflated view, is returned so LoadSir's loading and timeout states
        // can cover the list.
        return mBaseLoadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置列表
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        indexableLayout.setOverlayStyle_Center();
        //禁用索引条粘贴的功能
        indexableLayout.setStickyEnable(false);
        indexableLayout.setIndexSignFirst(true);
        indexableLayout.showAllLetter(false);
        indexableLayout.setCompareMode(2);

        //设置适配器
        mAdapter = new CommentStarAdapter();
        indexableLayout.setAdapter(mAdapter);

        // Must follow the adapter's creation, because addListener sets listeners on mAdapter as
        // well as on mBaseLoadService.
        addListener();
    }

    @Override
    public void fetchData() {
        // mBaseLoadService already exists here: the base class calls fetchData only after
        // onActivityCreated, which comes after onCreateView and onViewCreated.
        mBaseLoadService.showCallback(AnimateCallback.class);
        //初始化索引表
        starPresenter.initStars();
    }

    private void addListener() {
        // Customizes the timeout view when it is shown: its retry text gets a click that repeats
        // the same loading steps as the reload listener.
        mBaseLoadService.setCallBack(TimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View t = view.findViewById(R.id.tv_network_error_retry);
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBaseLoadService.showCallback(AnimateCallback.class);
                        starPresenter.initStars();
                    }
                });
            }
        });
        //添加点击事件，如果有的话
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<FollowStarEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, FollowStarEntity entity) {

            }
        });

        //关注按钮点击事件
        mAdapter.setItemClickListener(new CommentStarAdapter.OnItemClickListener() {
            @Override
            public void followStatusClick(FollowStarEntity entity) {
                // Without a network the user only sees a toast and the presenter is not called.
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.no_network));
                    return;
                }
                //关注或者取消关注
                starPresenter.followOrCancel(entity);
            }
        });
    }

    @Override
    public void showInitStarSuccess(List<FollowStarEntity> followStarEntities) {
        // Swaps the loading or timeout view for the list before the new data is set.
        mBaseLoadService.showSuccess();
        //更新数据
        mAdapter.setDatas(followStarEntities);
    }

    @Override
    public void showInitStarError() {
        // A failed load shows the timeout view, whose retry text was wired in addListener.
        mBaseLoadService.showCallback(TimeoutCallback.class);
    }

    @Override
    public void showNotifyChange(List<FollowStarEntity> followStarEntities) {
        // Updates the list without touching the load state, unlike showInitStarSuccess.
        mAdapter.setDatas(followStarEntities);
    }


    @Override
    public void showFollowDialog(String nikeName, boolean follow) {
        FollowStarResultDialog resultDialog = new FollowStarResultDialog.Builder(getContext()).create();
        // The nickname is parsed as HTML, so markup in it is rendered rather than shown as text.
        resultDialog.setSpanned(Html.fromHtml(nikeName));
        resultDialog.show();
        // The title is made visible only for a follow; otherwise the dialog keeps its default
        // title visibility.
        if (follow) {
            resultDialog.setTitleVisible(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //因为presenter持有activity的引用，所以这里需要销毁对activity的引用
        starPresenter.destroy();
    }

    @Override
    public void followStarStatus(StarInfoListItem starInfoListItem, FollowStatus followStatus) {
        // Passes the follow event to the presenter that owns this list's data.
        starPresenter.setFollowStatus(starInfoListItem, followStatus);
    }

    @Override
    public void unFollowStarStatus(StarInfoListItem starInfoListItem, UnFollowStatus unFollowStatus) {
        // Passes the unfollow event to the same presenter.
        starPresenter.setUnFollowStatus(starInfoListItem, unFollowStatus);
    }

    /**
     * Left empty; the presenter is built directly in onCreate instead of being supplied here.
     */
    @Override
    public void setPresenter(StarContract.Presenter presenter) {
    }
}
