/*
 * Runs a star search screen in which a typed keyword is sent to SearchStarPresenter, and the
 * presenter's view callbacks fill a RecyclerView. That list shows up to three sections (idol,
 * Weibo, Ins), each a title adapter followed by a row adapter, stacked by one DelegateAdapter. A
 * LoadSir overlay on flEmpty switches among tip, loading, empty and timeout states, and the list
 * is hidden whenever the overlay is not in its success state. Follow taps go to the presenter, and
 * follow-status updates are forwarded to both AvatarContainer and the presenter. onCreate must map
 * the arguments first, onViewCreated then builds loadService and the presenter, and
 * onActivityCreated creates the adapters before addListener wires them.
 */
package com.ixrivex.android.follow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.FollowStarResultDialog;
import com.ixrivex.android.ads.common.CountTimer;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.follow.ItemClickListener;
import com.ixrivex.android.follow.activity.FollowAddActivity;
import com.ixrivex.android.follow.adapter.SearchIdolStarAdapter;
import com.ixrivex.android.follow.adapter.SearchInsStarAdapter;
import com.ixrivex.android.follow.adapter.SearchWeiboStarAdapter;
import com.ixrivex.android.follow.adapter.StarTitleAdapter;
import com.ixrivex.android.follow.contract.SearchStarContract;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.SearchStarTitleItem;
import com.ixrivex.android.follow.entity.SearchType;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.presenter.SearchStarPresenter;
import com.ixrivex.android.follow.widget.avatar.AvatarContainer;
import com.ixrivex.android.follow.widget.avatar.AvatarListener;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.widget.ClearEditText;
import com.ixrivex.android.widget.EnterView;
import com.ixrivex.android.widget.empty.AnimateCallback;
import com.ixrivex.android.widget.empty.SearchEmptyCallback;
import com.ixrivex.android.widget.empty.SearchTimeoutCallback;
import com.ixrivex.android.widget.empty.SearchTipCallback;
import com.ixrivex.android.widget.kpswitch.util.KPSwitchConflictUtil;
import com.ixrivex.android.widget.kpswitch.util.KeyboardUtil;
import com.ixrivex.android.widget.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SearchStarContract.View, so all presenter results reach the screen through the show*
 * overrides below.
 */
public class SearchStarFragment extends StarStatusReceiverFragment implements SearchStarContract.View {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout panelRoot;
    @BindView(R.id.enter_view)
    EnterView enterView;
    @BindView(R.id.avatar_container)
    AvatarContainer avatarContainer;

    private StarTitleAdapter idolStarTitleAdapter;
    private SearchIdolStarAdapter searchIdolStarAdapter;
    private StarTitleAdapter weiboStarTitleAdapter;
    private SearchWeiboStarAdapter searchWeiboStarAdapter;
    private StarTitleAdapter insStarTitleAdapter;
    private SearchInsStarAdapter searchInsStarAdapter;

    private SearchStarPresenter searchStarPresenter;

    private LoadService loadService;
    private ArrayList<FollowStarEntity> followStarEntities;

    /**
     * Launch context read from the "fromScreenName" argument; only 1, 2 and 3 change labels,
     * statistics and the exit path, and any other value leaves the defaults.
     */
    int screenName = 0;
    /**
     * Derived in onCreate from screenName and handed to the presenter and AvatarContainer. It
     * stays 0 when screenName is not 1, 2 or 3.
     */
    int sensorScreenName = 0;
    int searchScreenName = 0;
    /**
     * Holds the last submitted query, set only by the editor action. Later edits to the field do
     * not change it, so reload and retry repeat the last submitted search.
     */
    private String keyword;
    /**
     * Enter-button timer, kept so its ticks can cancel it and so onDestroy can stop it. It is null
     * when no countdown is running.
     */
    private CountTimer showDown;

    /**
     * Remembers in onPause whether the keyboard was open, so onResume can reopen it.
     * hidePanelAndKeyboard clears it so a deliberate hide is not undone.
     */
    private boolean isShowing;

    public SearchStarFragment() {
    }

    /**
     * The argument keys here must match the ones read in onCreate; followStarEntities may be null,
     * which onActivityCreated tolerates.
     */
    public static SearchStarFragment newInstance(int screenName, ArrayList<FollowStarEntity> followStarEntities) {
        SearchStarFragment fragment = new SearchStarFragment();
        Bundle args = new Bundle();
        args.putInt("fromScreenName", screenName);
        args.putParcelableArrayList("FollowStarList", followStarEntities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, screenName and both derived values stay 0 and followStarEntities
        // stays null.
        if (getArguments() != null) {
            screenName = getArguments().getInt("fromScreenName", 0);
            followStarEntities = getArguments().getParcelableArrayList("FollowStarList");

            // Example: screenName 3 yields sensorScreenName 6 and searchScreenName 2, the same
            // pair as screenName 2, while screenName 1 yields 9 and 1.
            if (screenName == 1) {
                sensorScreenName = 9;
                searchScreenName = 1;
            } else if (screenName == 2) {
                sensorScreenName = 6;
                searchScreenName = 2;
            } else if (screenName == 3) {
                sensorScreenName = 6;
                searchScreenName = 2;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_star, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the overlay with four states, starting in SearchTipCallback. onReload only
        // re-runs a search when a keyword was already submitted, and otherwise shows the
        // empty-keyword toast.
        loadService = new LoadSir.Builder().addCallback(new SearchTimeoutCallback()).addCallback(new AnimateCallback())
                .addCallback(new SearchEmptyCallback()).addCallback(new SearchTipCallback())
                .setDefaultCallback(SearchTipCallback.class).build()
                .register(flEmpty, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (TextUtils.isEmpty(keyword)) {
                    UIHelper.ToastMessage(getActivity(), R.string.search_empty_tip);
                } else {
                    // Hides the list before showing the loading state, so stale rows never appear
                    // under the overlay while a new search runs.
                    rvSearch.setVisibility(View.GONE);
                    loadService.showCallback(AnimateCallback.class);

                    searchStarPresenter.searchStar(keyword);
                }
            }
        });
        // Starts with the list hidden, so only the tip overlay is visible until a search succeeds.
        rvSearch.setVisibility(View.GONE);

        // Created here rather than in onCreate-independent code because it needs the screen values
        // mapped in onCreate and `this` as its view. The reload listener above uses it lazily, so
        // the order is fine.
        searchStarPresenter = new SearchStarPresenter(getActivity(), this, sensorScreenName, searchScreenName);

        avatarContainer.setSensorScreenName(sensorScreenName, getActivity());
        // screenName 2 and 3 share the same button label; other values keep the layout's own text.
        if (screenName == 1) {
            enterView.setText(getString(R.string.enter_star));
        } else if (screenName == 2) {
            enterView.setText(getString(R.string.selected));
        } else if (screenName == 3) {
            enterView.setText(getString(R.string.selected));
        }

        // Attaches the keyboard-panel helpers to panelRoot and the search field before the delayed
        // request below asks them to show the keyboard.
        KeyboardUtil.attach(getActivity(), panelRoot);
        KPSwitchConflictUtil.attach(panelRoot, etSearch);

        // Opens the keyboard 200 ms after the view is set up rather than at once, through a
        // message posted on etSearch.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KPSwitchConflictUtil.showKeyboard(panelRoot, etSearch);
            }
        }, 200);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvSearch.setLayoutManager(layoutManager);

        // All six section adapters share one RecyclerView through this DelegateAdapter, and the
        // order they are added in is the order the sections appear on screen.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvSearch.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        // Each title adapter gets its own SearchStarTitleItem, built with 11, 12 or 13 and the
        // same two flags.
        idolStarTitleAdapter = new StarTitleAdapter(new SearchStarTitleItem(11, false, true));
        searchIdolStarAdapter = new SearchIdolStarAdapter();
        weiboStarTitleAdapter = new StarTitleAdapter(new SearchStarTitleItem(12, false, true));
        searchWeiboStarAdapter = new SearchWeiboStarAdapter();
        insStarTitleAdapter = new StarTitleAdapter(new SearchStarTitleItem(13, false, true));
        searchInsStarAdapter = new SearchInsStarAdapter();


        adapters.add(idolStarTitleAdapter);
        adapters.add(searchIdolStarAdapter);
        adapters.add(weiboStarTitleAdapter);
        adapters.add(searchWeiboStarAdapter);
        adapters.add(insStarTitleAdapter);
        adapters.add(searchInsStarAdapter);

        delegateAdapter.setAdapters(adapters);

        // Must run after the adapters above exist, because setTitleListener and setContentListener
        // dereference them.
        addListener();

        // Pre-fills the followed-star avatars only when a list was passed in newInstance.
        if (followStarEntities != null)
            avatarContainer.setData(followStarEntities);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the keyboard only if it was open when the fragment paused.
        if (isShowing)
            KPSwitchConflictUtil.showKeyboard(panelRoot, etSearch);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Read before hiding, because after hidePanelAndKeyboard the keyboard would no longer
        // report as showing.
        isShowing = panelRoot.isKeyboardShowing();
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
    }

    /**
     * Closes the keyboard and panel and clears isShowing, so a later onResume does not reopen
     * them.
     */
    public void onBackPressed(){
        hidePanelAndKeyboard();
    }

    private void hidePanelAndKeyboard() {
        isShowing = false;
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
    }

    private void addListener() {
        // A LoadSir Transport adjusts a state's view. Here the timeout view gets the same retry
        // logic as onReload, plus a keyboard hide, and its scroll root also hides the keyboard on
        // touch.
        loadService.setCallBack(SearchTimeoutCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_network_error_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(keyword)) {
                            UIHelper.ToastMessage(getActivity(), R.string.search_empty_tip);
                        } else {
                            rvSearch.setVisibility(View.GONE);
                            loadService.showCallback(AnimateCallback.class);

                            searchStarPresenter.searchStar(keyword);

                            hidePanelAndKeyboard();
                        }
                    }
                });

                ScrollView scrollRoot = view.findViewById(R.id.scroll_root);
                TouchHideListener(scrollRoot);
            }
        });
        loadService.setCallBack(SearchTipCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Tapping the tip area hides the keyboard. Returning false leaves the touch
                // unconsumed, so the view's normal handling still runs.
                view.findViewById(R.id.ll_search_tip_root).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (panelRoot.getVisibility() != View.GONE)
                                hidePanelAndKeyboard();
                        }

                        return false;
                    }
                });
            }
        });
        loadService.setCallBack(SearchEmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.ll_search_empty_root).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (panelRoot.getVisibility() != View.GONE)
                                hidePanelAndKeyboard();
                        }

                        return false;
                    }
                });
            }
        });

        // Runs on the keyboard's search action or on IME_NULL, which covers an Enter key press.
        // The keyword is trimmed, so input of only spaces becomes empty and triggers the toast
        // instead of a search.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    keyword = etSearch.getText().toString().trim();

                    if (TextUtils.isEmpty(keyword)) {
                        UIHelper.ToastMessage(getActivity(), R.string.search_empty_tip);
                    } else {
                        rvSearch.setVisibility(View.GONE);
                        loadService.showCallback(AnimateCallback.class);

                        searchStarPresenter.searchStar(keyword);

                        hidePanelAndKeyboard();
                    }
                }
                // Returns true for every action id, so the editor action is consumed even when it
                // is neither search nor Enter.
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchStarPresenter.clear();

                rvSearch.setVisibility(View.GONE);
                loadService.showCallback(SearchTipCallback.class);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Shows loading on the button and starts the countdown, which decides on each tick whether
        // the screen can be left.
        enterView.setEnterClickListener(new EnterView.EnterClickListener() {
            @Override
            public void onEnterClick(View view) {
                enterView.showLoading();
                countTime();
            }
        });
        avatarContainer.setAvatarListener(new AvatarListener() {
            @Override
            public void followCountChange(boolean hasFollowStar) {
                if (hasFollowStar) {
                    enterView.setEnable(false);
                } else {
                    enterView.setEnable(true);
                }
            }
        });

        TouchHideListener(rvSearch);
        setTitleListener();

        setContentListener();
    }

    private void TouchHideListener(View view) {
        // Hides the keyboard on both touch-down and drag, so scrolling the results also dismisses
        // it. Returning false lets the view still scroll and click.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (panelRoot.getVisibility() != View.GONE)
                        hidePanelAndKeyboard();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (panelRoot.getVisibility() != View.GONE)
                        hidePanelAndKeyboard();
                }
                return false;
            }
        });
    }

    private void setContentListener() {
        // The three section listeners behave the same. A follow tap is dropped with a no-network
        // toast when NetworkUtil reports no connection, and otherwise goes to followOrCancel. A
        // logo tap opens the star's page.
        searchIdolStarAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void followStatusClick(FollowStarEntity followStarEntity) {
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.no_network));
                    return;
                }

                searchStarPresenter.followOrCancel(followStarEntity);
            }

            @Override
            public void logoClick(FollowStarEntity followStarEntity) {
                enterStarPage(followStarEntity);
            }
        });

        searchWeiboStarAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void followStatusClick(FollowStarEntity followStarEntity) {
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.no_network));
                    return;
                }

                searchStarPresenter.followOrCancel(followStarEntity);
            }

            @Override
            public void logoClick(FollowStarEntity followStarEntity) {
                enterStarPage(followStarEntity);
            }
        });
        searchInsStarAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void followStatusClick(FollowStarEntity followStarEntity) {
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.no_network));
                    return;
                }

                searchStarPresenter.followOrCancel(followStarEntity);
            }

            @Override
            public void logoClick(FollowStarEntity followStarEntity) {
                enterStarPage(followStarEntity);
            }
        });
    }

    private void enterStarPage(FollowStarEntity followStarEntity){
        // Does nothing when either the entity or its starInfoListItem is null, so neither the jump
        // nor the statistic happens.
        if (followStarEntity == null || followStarEntity.starInfoListItem == null)
            return;

        JumpUtil.jumpToIdolPage(getContext(), followStarEntity.starInfoListItem);

        // Records the statistic under a source tag chosen by screenName; for any other value the
        // page still opens but nothing is recorded.
        if (screenName == 1) {
            IdolUtilstatistical.sensorEnterStarPage(IdolUtilstatistical.FIRST_FOLLOW_STAR_SEARCH);
        } else if (screenName == 2) {
            IdolUtilstatistical.sensorEnterStarPage(IdolUtilstatistical.STAR_TAB_FOLLOW_ADD);
        } else if (screenName == 3) {
            IdolUtilstatistical.sensorEnterStarPage(IdolUtilstatistical.ME_TAB_FOLLOW_ADD);
        }
    }

    /**
     * Each section's "more" click asks the presenter for more results of that type, which come
     * back through the matching showSearchMore* callback.
     */
    private void setTitleListener() {
        idolStarTitleAdapter.setItemClickListener(new StarTitleAdapter.OnItemClickListener() {
            @Override
            public void ClickMore(SearchStarTitleItem item) {
                searchStarPresenter.StarSearchMoreIdol();
            }
        });

        weiboStarTitleAdapter.setItemClickListener(new StarTitleAdapter.OnItemClickListener() {
            @Override
            public void ClickMore(SearchStarTitleItem item) {
                searchStarPresenter.StarSearchMoreWeibo();
            }
        });

        insStarTitleAdapter.setItemClickListener(new StarTitleAdapter.OnItemClickListener() {
            @Override
            public void ClickMore(SearchStarTitleItem item) {
                searchStarPresenter.StarSearchMoreIns();
            }
        });
    }

    private void countTime() {
        // Built with 1000 and 30000. Each onTickTime call checks whether any star is followed, and
        // the timer is cancelled before the activities finish so no further tick runs. For a
        // screenName other than 1, 2 or 3, ticks do nothing until onFinishTime.
        showDown = new CountTimer(1000, 30000) {
            @Override
            public void onTickTime(long time) {
                if (avatarContainer.hasFollowStar()) {

                    if (screenName == 1) {

                        if (showDown != null)
                            showDown.cancel();

                        // From screenName 1, opens the main activity with 6 and closes this one.
                        JumpUtil.jump2MainActivity(getContext(), 6);
                        getActivity().finish();
                    } else if (screenName == 2 || screenName == 3) {
                        if (showDown != null)
                            showDown.cancel();

                        // From screenName 2 or 3, also finishes FollowAddActivity if
                        // IdolApplicationManager still holds it, then finishes this activity.
                        if (IdolApplicationManager.getInstance().getActivity(FollowAddActivity.class.getName()) != null) {
                            IdolApplicationManager.getInstance().getActivity(FollowAddActivity.class.getName()).finish();
                        }
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFinishTime() {
                // Clears the reference when the countdown ends, restores the button text and calls
                // setEnable(false) on it.
                showDown = null;
                enterView.showText();
                enterView.setEnable(false);
            }
        };
        showDown.start();
    }

    @Override
    public void showSearchIdolStarSuccess(ArrayList<FollowStarEntity> followStarList, SearchStarTitleItem titleItem) {
        // Only this idol callback switches the overlay to success, shows the list and scrolls it
        // to the top. The Weibo and Ins callbacks below only fill their adapters.
        loadService.showSuccess();
        rvSearch.setVisibility(View.VISIBLE);
        rvSearch.scrollToPosition(0);

        searchIdolStarAdapter.setData(followStarList);
        idolStarTitleAdapter.setData(titleItem);
    }

    @Override
    public void showSearchWeiboStarSuccess(ArrayList<FollowStarEntity> followStarList, SearchStarTitleItem titleItem) {
        searchWeiboStarAdapter.setData(followStarList);
        weiboStarTitleAdapter.setData(titleItem);
    }

    @Override
    public void showSearchInsStarSuccess(ArrayList<FollowStarEntity> followStarList, SearchStarTitleItem titleItem) {
        searchInsStarAdapter.setData(followStarList);
        insStarTitleAdapter.setData(titleItem);
    }

    /**
     * Empty and error results both hide the list, so only the overlay state differs between them.
     */
    @Override
    public void showSearchStarEmpty() {
        loadService.showCallback(SearchEmptyCallback.class);
        rvSearch.setVisibility(View.GONE);
    }

    @Override
    public void showSearchStarError() {
        loadService.showCallback(SearchTimeoutCallback.class);
        rvSearch.setVisibility(View.GONE);
    }

    /**
     * The three showNotify* callbacks replace just that section's rows, leaving the title, the
     * overlay and the list visibility as they are.
     */
    @Override
    public void showNotifyIdol(ArrayList<FollowStarEntity> followStarList) {
        searchIdolStarAdapter.setData(followStarList);
    }

    @Override
    public void showNotifyWeibo(ArrayList<FollowStarEntity> followStarList) {
        searchWeiboStarAdapter.setData(followStarList);
    }

    @Override
    public void showNotifyIns(ArrayList<FollowStarEntity> followStarList) {
        searchInsStarAdapter.setData(followStarList);
    }

    @Override
    public void showSearchMoreIdol(ArrayList<FollowStarEntity> followStarList, String keyword) {
        // Passes the avatar container's current followed list along with this section's results,
        // so the next screen starts from the same follow state. The same applies to the Weibo and
        // Ins versions.
        JumpUtil.jump2SearchMoreStar(getContext(), screenName, keyword, SearchType.IDOL.getType(), avatarContainer.getFollowStarList(), followStarList);
    }

    @Override
    public void showSearchMoreWeibo(ArrayList<FollowStarEntity> followStarList, String keyword) {
        JumpUtil.jump2SearchMoreStar(getContext(), screenName, keyword, SearchType.WEIBO.getType(), avatarContainer.getFollowStarList(), followStarList);
    }

    @Override
    public void showSearchMoreIns(ArrayList<FollowStarEntity> followStarList, String keyword) {
        JumpUtil.jump2SearchMoreStar(getContext(), screenName, keyword, SearchType.INS.getType(), avatarContainer.getFollowStarList(), followStarList);
    }

    @Override
    public void showFollowDialog(String content, boolean isFollow) {
        // With null content the dialog is shown without body text. Otherwise the content is parsed
        // as HTML into the spanned text.
        FollowStarResultDialog followStarResultDialog = new FollowStarResultDialog.Builder(getContext()).create();
        if (content != null) {
            followStarResultDialog.setSpanned(Html.fromHtml(content));
        }

        followStarResultDialog.show();

        // The title is only made visible for a follow result, and this is done after show().
        if (isFollow) {
            followStarResultDialog.setTitleVisible(View.VISIBLE);
        }
    }

    @Override
    public void followStarStatus(StarInfoListItem info, FollowStatus followStatus) {
        if (avatarContainer != null)
            avatarContainer.setFollowStatus(info, followStatus);

        if (searchStarPresenter != null) {
            searchStarPresenter.setFollowStatus(info, followStatus);
        }
    }

    @Override
    public void unFollowStarStatus(StarInfoListItem info, UnFollowStatus unFollowStatus) {
        if (avatarContainer != null)
            avatarContainer.setUnFollowStatus(info, unFollowStatus);

        if (searchStarPresenter != null) {
            searchStarPresenter.setUnFollowStatus(info, unFollowStatus);
        }
    }

    @Override
    public void showLoading() {
        loadService.showCallback(AnimateCallback.class);
    }

    @Override
    public void setPresenter(SearchStarContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any running countdown so no tick can finish activities after the fragment is
        // gone.
        if (showDown != null) {
            showDown.cancel();
            showDown = null;
        }

        if (panelRoot.getVisibility() != View.GONE)
            hidePanelAndKeyboard();

        // Destroys the presenter last, after the timer and keyboard are already stopped.
        searchStarPresenter.destroy();
    }
}
