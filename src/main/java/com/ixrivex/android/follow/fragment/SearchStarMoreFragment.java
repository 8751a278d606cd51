/*
 * Shows one category of star search results (idol, Weibo or Instagram) and lets the user search
 * again, follow or unfollow stars, and leave through an enter button. Arguments are read in
 * onCreate, which must run before onViewCreated builds the LoadService and the presenter from the
 * derived screen codes. onActivityCreated then builds the adapters, wires listeners through
 * addListener and starts the presenter. The presenter reports back through the
 * SearchMoreContract.View methods at the bottom, which switch LoadService states and fill the
 * adapter that matches searchType. Follow status changes are passed to both the avatar container
 * and the presenter.
 */
package com.ixrivex.android.follow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixrivex.android.follow.activity.SearchStarActivity;
import com.ixrivex.android.follow.adapter.SearchIdolStarAdapter;
import com.ixrivex.android.follow.adapter.SearchInsStarAdapter;
import com.ixrivex.android.follow.adapter.SearchWeiboStarAdapter;
import com.ixrivex.android.follow.adapter.StarTitleAdapter;
import com.ixrivex.android.follow.contract.SearchMoreContract;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.follow.entity.FollowStatus;
import com.ixrivex.android.follow.entity.SearchStarTitleItem;
import com.ixrivex.android.follow.entity.SearchType;
import com.ixrivex.android.follow.entity.UnFollowStatus;
import com.ixrivex.android.follow.presenter.SearchMorePresenter;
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
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

public class SearchStarMoreFragment extends StarStatusReceiverFragment implements SearchMoreContract.View {

    int screenName = 0; //来源页面  1,首次关注 2,明星tab添加 3,我的tab添加
    /**
     * Derived from screenName in onCreate and passed to the presenter and the avatar container; it
     * stays 0 when screenName is not 1, 2 or 3.
     */
    int sensorScreenName = 0;
    /**
     * Derived alongside sensorScreenName and used only as a presenter constructor argument.
     */
    int searchScreenName = 0;

    /**
     * Picks which of the three result adapters gets data; it is left null if the fragment has no
     * arguments.
     */
    private SearchType searchType;

    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.panel_root)
    KPSwitchFSPanelLinearLayout panelRoot;
    @BindView(R.id.enterView)
    EnterView enterView;
    @BindView(R.id.avatarContainer)
    AvatarContainer avatarContainer;

    /**
     * Created in onViewCreated and registered on flEmpty; it swaps between the loading, tip, empty
     * and timeout views and the real content.
     */
    private LoadService loadService;

    private StarTitleAdapter idolStarTitleAdapter;
    private SearchIdolStarAdapter searchIdolStarAdapter;
    private SearchInsStarAdapter searchInsStarAdapter;
    private SearchWeiboStarAdapter searchWeiboStarAdapter;

    /**
     * Stars shown in the avatar container; read from the "FollowStarList" argument and may be null
     * if that key is missing.
     */
    private ArrayList<FollowStarEntity> followStarEntities;
    /**
     * Prior search results handed to the presenter on creation under the "SearchStarList"
     * argument.
     */
    private ArrayList<FollowStarEntity> resultStarEntities;

    private SearchMorePresenter searchMorePresenter;

    private String keyword;
    /**
     * Makes the text watcher skip its first call, which is triggered by etSearch.setText(keyword)
     * in onActivityCreated, so filling the box does not clear the results.
     */
    private boolean isFirst = true;

    /**
     * Timer started by the enter button; it is kept so onDestroy and its own tick handler can
     * cancel it.
     */
    private CountTimer showDown;
    /**
     * Remembers across onPause/onResume whether the soft keyboard was open, so onResume can reopen
     * it.
     */
    private boolean isShowing;


    /**
     * Packs its parameters into arguments under the keys that onCreate reads back; searchType is
     * expected as "idolstar", "weibo" or "ins", and any other string becomes SearchType.ALL.
     */
    public static SearchStarMoreFragment newInstance(int screenName, @NonNull String keyword, String searchType,
                                                     @NonNull ArrayList<FollowStarEntity> followStarEntities, @NonNull ArrayList<FollowStarEntity> resultStarEntities) {
        SearchStarMoreFragment searchStarMoreFragment = new SearchStarMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromScreenName", screenName);
        bundle.putString("keyWord", keyword);
        bundle.putString("searchType", searchType);
        bundle.putParcelableArrayList("FollowStarList", followStarEntities);
        bundle.putParcelableArrayList("SearchStarList", resultStarEntities);
        searchStarMoreFragment.setArguments(bundle);
        return searchStarMoreFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: screen codes 0, null lists and keyword,
        // and a null searchType.
        if(getArguments() != null) {
            screenName = getArguments().getInt("fromScreenName", 0);
            followStarEntities = getArguments().getParcelableArrayList("FollowStarList");
            resultStarEntities = getArguments().getParcelableArrayList("SearchStarList");
            keyword = getArguments().getString("keyWord");
            // The "" default means a missing or null type string goes to the default branch of the
            // switch below.
            String type = getArguments().getString("searchType", "");

            // Screen 1 maps to codes 10 and 3, while screens 2 and 3 share codes 7 and 4; any
            // other value leaves both at 0.
            if(screenName == 1) {
                sensorScreenName = 10;
                searchScreenName = 3;
            }else if(screenName == 2) {
                sensorScreenName = 7;
                searchScreenName = 4;
            }else if(screenName == 3) {
                sensorScreenName = 7;
                searchScreenName = 4;
            }

            // ALL is the fallback, so an unknown string such as "video" keeps ALL, while "weibo"
            // becomes WEIBO.
            searchType = SearchType.ALL;
            switch (type){
                case "idolstar":
                    searchType = SearchType.IDOL;
                    break;
                case "weibo":
                    searchType = SearchType.WEIBO;
                    break;
                case "ins":
                    searchType = SearchType.INS;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_more_star, container, false);
        // Binds the @BindView fields to the inflated layout; they can be used only after this
        // call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The four callbacks are the states used in this file; AnimateCallback, the loading view,
        // is shown first by default.
        loadService = new LoadSir.Builder()
                .addCallback(new SearchTimeoutCallback())
                .addCallback(new SearchTipCallback())
                .addCallback(new AnimateCallback())
                .addCallback(new SearchEmptyCallback())
                .setDefaultCallback(AnimateCallback.class)
                .build()
                .register(flEmpty, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        // Reload reruns the current keyword; with an empty keyword it only shows a
                        // toast and keeps the current state.
                        if (TextUtils.isEmpty(keyword)) {
                            UIHelper.ToastMessage(getActivity(), R.string.search_empty_tip);
                        } else {
                            rvSearch.setVisibility(View.GONE);
                            loadService.showCallback(AnimateCallback.class);
                            searchMorePresenter.searchStar(keyword);
                        }
                    }
                });

        // Built here rather than in onActivityCreated so reload and the later listeners find it;
        // it depends on the screen codes and lists set in onCreate.
        searchMorePresenter = new SearchMorePresenter(getActivity(), this, sensorScreenName, searchScreenName, keyword, searchType, resultStarEntities);

        avatarContainer.setSensorScreenName(sensorScreenName, getActivity());

        // Screen 1 gets the enter-star label and screens 2 and 3 get the selected label; other
        // values keep the layout's own text.
        if (screenName == 1) {
            enterView.setText(getString(R.string.enter_star));
        } else if (screenName == 2) {
            enterView.setText(getString(R.string.selected));
        } else if (screenName == 3) {
            enterView.setText(getString(R.string.selected));
        }

        // Letting the outer search bar take focus in touch mode, together with clearFocus, keeps
        // etSearch from holding focus when the view opens.
        llSearch.setFocusable(true);
        llSearch.setFocusableInTouchMode(true);
        etSearch.clearFocus();

        // Links the panel layout to the activity window and to etSearch so the library can
        // coordinate panel and keyboard visibility.
        KeyboardUtil.attach(getActivity(), panelRoot);
        KPSwitchConflictUtil.attach(panelRoot, etSearch);

        // Posting with a 0 ms delay runs the hide after the current message-queue work, once the
        // view is set up, rather than during onViewCreated.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
            }
        }, 0);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //创建VirtualLayoutManager对象，用来控制RecyclerView的布局
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        //设置RecyclerView的LayoutManager为VirtualLayoutManager
        rvSearch.setLayoutManager(layoutManager);
        //创建DelegateAdapter，并设置RecyclerView的Adapter为DelegateAdapter
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        rvSearch.setAdapter(delegateAdapter);

        //将子Adapter放在一个列表中
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        // Title type for the header row: INS is 13, WEIBO 12, IDOL 11, and ALL leaves 0.
        int titleType = 0;
        switch (searchType) {
            case INS:
                titleType = 13;
                break;
            case WEIBO:
                titleType = 12;
                break;
            case IDOL:
                titleType = 11;
                break;
            case ALL:
                break;
        }
        // The header is built with the derived type and two flags; the presenter later replaces
        // its data through showSearchMoreSuccess.
        idolStarTitleAdapter = new StarTitleAdapter(new SearchStarTitleItem(titleType, false, true));
        searchIdolStarAdapter = new SearchIdolStarAdapter();
        searchWeiboStarAdapter = new SearchWeiboStarAdapter();
        searchInsStarAdapter = new SearchInsStarAdapter();

        // The order added here is the on-screen order: title first, then the idol, Weibo and
        // Instagram sections. Only the section matching searchType ever receives data.
        adapters.add(idolStarTitleAdapter);
        adapters.add(searchIdolStarAdapter);
        adapters.add(searchWeiboStarAdapter);
        adapters.add(searchInsStarAdapter);
        //设置Adapter
        delegateAdapter.setAdapters(adapters);

        // Must run after the adapters exist, because setContentListener attaches click listeners
        // to them, and before setText below, so the isFirst skip in the watcher catches that call.
        addListener();

        if (followStarEntities != null) {
            avatarContainer.setData(followStarEntities);
        }

        // Shows the loading view before the presenter starts, so the first results replace an
        // animation rather than an empty frame.
        loadService.showCallback(AnimateCallback.class);

        searchMorePresenter.start();
        etSearch.setText(keyword);
        // Places the cursor after the restored keyword, for example at index 4 for "star".
        etSearch.setSelection(etSearch.getText().toString().length());
    }


    /**
     * Gives the LoadService state views their touch and retry handlers, then wires the search box,
     * the back and cancel buttons, the enter button, the avatar container and the result list.
     */
    private void addListener() {
        // The Transport runs on the timeout view, giving its retry button the same search flow as
        // the reload listener plus hiding the keyboard.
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
                            searchMorePresenter.searchStar(keyword);
                            hidePanelAndKeyboard();
                        }
                    }
                });
                // The timeout layout scrolls, so touches on it also hide the keyboard and panel.
                ScrollView scrollView = view.findViewById(R.id.scroll_root);
                TouchHideListener(scrollView);
            }
        });

        loadService.setCallBack(SearchTipCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // Returning false leaves the touch unconsumed; the listener only hides the
                // keyboard on a press while the panel is not GONE.
                view.findViewById(R.id.ll_search_tip_root).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (panelRoot.getVisibility() != View.GONE) {
                                hidePanelAndKeyboard();
                            }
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
                            if (panelRoot.getVisibility() != View.GONE) {
                                hidePanelAndKeyboard();
                            }
                        }
                        return false;
                    }
                });
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH covers the keyboard's search key and IME_NULL covers a
                // hardware enter key; the trimmed text becomes the new keyword, so "  abc "
                // searches "abc".
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_NULL) {
                    keyword = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        UIHelper.ToastMessage(getActivity(), R.string.search_empty_tip);
                    } else {
                        rvSearch.setVisibility(View.GONE);
                        loadService.showCallback(AnimateCallback.class);
                        searchMorePresenter.searchStar(keyword);
                        hidePanelAndKeyboard();
                    }
                }
                // Returns true for every action id, so the edit box consumes all editor actions,
                // not only the two handled above.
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
                // After the first programmatic change, any edit clears the presenter's results and
                // shows the tip view until a new search is submitted.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                searchMorePresenter.clear();
                rvSearch.setVisibility(View.GONE);
                loadService.showCallback(SearchTipCallback.class);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Cancel closes SearchStarActivity too when IdolApplicationManager still tracks it, while
        // back closes only the host activity.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IdolApplicationManager.getInstance().getActivity(SearchStarActivity.class.getName()) != null) {
                    IdolApplicationManager.getInstance().getActivity(SearchStarActivity.class.getName()).finish();
                }
                getActivity().finish();
            }
        });

        enterView.setEnterClickListener(new EnterView.EnterClickListener() {
            @Override
            public void onEnterClick(View view) {
                // Shows a loading state on the button and starts polling in countTime; the screens
                // close only once the avatar container reports a followed star.
                enterView.showLoading();
                countTime();
            }
        });

        avatarContainer.setAvatarListener(new AvatarListener() {
            @Override
            public void followCountChange(boolean hasData) {
                // Passes the negation of hasData to enterView.setEnable, so a true hasData gives
                // setEnable(false).
                if (hasData) {
                    enterView.setEnable(false);
                } else {
                    enterView.setEnable(true);
                }
            }
        });
        // Touches on the result list hide the keyboard, and setContentListener wires the item
        // clicks.
        TouchHideListener(rvSearch);
        setContentListener();
    }

    /**
     * Hides the panel and keyboard on a press or a drag while the panel is not GONE; returning
     * false lets the view still scroll and handle clicks.
     */
    private void TouchHideListener(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (panelRoot.getVisibility() != View.GONE) {
                        hidePanelAndKeyboard();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (panelRoot.getVisibility() != View.GONE) {
                        hidePanelAndKeyboard();
                    }
                }
                return false;
            }
        });
    }

    /**
     * The three adapters get the same behavior: follow taps need a network connection and go to
     * the presenter, and logo taps open the star's page.
     */
    private void setContentListener() {
        searchIdolStarAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void followStatusClick(FollowStarEntity followStarEntity) {
                // With no network the tap only shows a toast and the presenter is not called, so
                // the follow state stays as it was.
                if (!NetworkUtil.checkNet(getContext())) {
                    UIHelper.ToastMessage(getContext(), getContext().getResources().getString(R.string.no_network));
                    return;
                }
                searchMorePresenter.followOrCancel(followStarEntity);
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
                searchMorePresenter.followOrCancel(followStarEntity);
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
                searchMorePresenter.followOrCancel(followStarEntity);
            }

            @Override
            public void logoClick(FollowStarEntity followStarEntity) {
                enterStarPage(followStarEntity);
            }
        });
    }

    /**
     * Does nothing when the entity or its starInfoListItem is null; otherwise it opens the idol
     * page and records a statistics event chosen by screenName.
     */
    private void enterStarPage(FollowStarEntity followStarEntity) {
        if (followStarEntity != null && followStarEntity.starInfoListItem != null) {
            JumpUtil.jumpToIdolPage(getContext(), followStarEntity.starInfoListItem);

            // Screens 1, 2 and 3 each log a different event constant, and any other value logs
            // nothing.
            if(screenName == 1){
                IdolUtilstatistical.sensorEnterStarPage(IdolUtilstatistical.FIRST_FOLLOW_STAR_SEARCH);
            }else if(screenName == 2){
                IdolUtilstatistical.sensorEnterStarPage(IdolUtilstatistical.STAR_TAB_FOLLOW_ADD_SEARCH);
            }else if(screenName == 3){
                IdolUtilstatistical.sensorEnterStarPage(IdolUtilstatistical.ME_TAB_FOLLOW_ADD_SEARCH);
            }
        }
    }

    /**
     * Builds a CountTimer from the values 1000 and 30000 and checks hasFollowStar on each tick. On
     * the first tick that finds a followed star, it cancels itself and closes screens based on
     * screenName.
     */
    private void countTime() {
        showDown = new CountTimer(1000, 30000) {
            @Override
            public void onTickTime(long millisUntilFinished) {
                if (avatarContainer.hasFollowStar()) {
                    // Screen 1 opens the main activity with argument 6, closes SearchStarActivity
                    // when it is tracked, and then closes the host.
                    if (screenName == 1) {
                        showDown.cancel();
                        JumpUtil.jump2MainActivity(getContext(), 6);
                        if(IdolApplicationManager.getInstance().getActivity(SearchStarActivity.class.getName()) != null) {
                            IdolApplicationManager.getInstance().getActivity(SearchStarActivity.class.getName()).finish();
                        }
                        getActivity().finish();
                    } else if (screenName == 2 || screenName == 3) {
                        showDown.cancel();
                        if(IdolApplicationManager.getInstance().getActivity(SearchStarActivity.class.getName()) != null) {
                            IdolApplicationManager.getInstance().getActivity(SearchStarActivity.class.getName()).finish();
                        }
                        if (IdolApplicationManager.getInstance().getActivity(FollowAddActivity.class.getName()) != null) {
                            IdolApplicationManager.getInstance().getActivity(FollowAddActivity.class.getName()).finish();
                        }
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFinishTime() {
                // When the timer runs out without a match, the field is cleared so onDestroy skips
                // the cancel, and the button returns to its text with setEnable(false).
                showDown = null;
                enterView.showText();
                enterView.setEnable(false);
            }
        };
        showDown.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // isShowing was saved in onPause; it is false when the keyboard was closed then or was
        // hidden through hidePanelAndKeyboard.
        if (isShowing) {
            KPSwitchConflictUtil.showKeyboard(panelRoot, etSearch);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the search bar from taking focus while paused, and reads the keyboard state before
        // hiding it so onResume can restore it.
        llSearch.setFocusable(false);
        llSearch.setFocusableInTouchMode(false);
        isShowing = panelRoot.isKeyboardShowing();
        // Calls the library directly instead of hidePanelAndKeyboard, which would reset the
        // isShowing value saved just above.
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
    }


    /**
     * Hides the panel and keyboard without closing anything.
     */
    public void onBackPressed() {
        hidePanelAndKeyboard();
    }

    /**
     * Resets isShowing with every deliberate hide, so a later onResume does not reopen a keyboard
     * the user dismissed.
     */
    private void hidePanelAndKeyboard() {
        isShowing = false;
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running enter-button timer so its ticks do not finish activities after this
        // fragment is destroyed.
        if (showDown != null) {
            showDown.cancel();
            showDown = null;
        }

        if(panelRoot.getVisibility() != View.GONE) {
            hidePanelAndKeyboard();
        }
    }


    /**
     * The null checks cover calls that come before onViewCreated has bound the views or created
     * the presenter. Each non-null target gets the status.
     */
    @Override
    public void followStarStatus(StarInfoListItem item, FollowStatus followStatus) {
        if (avatarContainer != null) {
            avatarContainer.setFollowStatus(item, followStatus);
        }

        if (searchMorePresenter != null) {
            searchMorePresenter.setFollowStatus(item, followStatus);
        }
    }

    /**
     * Mirrors followStarStatus for unfollow results, with the same null guards.
     */
    @Override
    public void unFollowStarStatus(StarInfoListItem item, UnFollowStatus unFollowStatus) {
        if (avatarContainer != null) {
            avatarContainer.setUnFollowStatus(item, unFollowStatus);
        }

        if (searchMorePresenter != null) {
            searchMorePresenter.setUnFollowStatus(item, unFollowStatus);
        }
    }

    @Override
    public void showSearchMoreSuccess(ArrayList<FollowStarEntity> followStarEntities, SearchStarTitleItem titleItem) {
        // Makes the list visible, since searches hide it, and scrolls to the top so a new result
        // set starts at its first row.
        rvSearch.setVisibility(View.VISIBLE);
        loadService.showSuccess();
        rvSearch.scrollToPosition(0);
        idolStarTitleAdapter.setData(titleItem);
        // Only the adapter for the current searchType gets the list; with ALL only the title row
        // is updated.
        switch (searchType) {
            case IDOL:
                searchIdolStarAdapter.setData(followStarEntities);
                break;
            case WEIBO:
                searchWeiboStarAdapter.setData(followStarEntities);
                break;
            case INS:
                searchInsStarAdapter.setData(followStarEntities);
                break;
            case ALL:
                break;
        }
    }

    @Override
    public void showSearchMoreEmpty() {
        loadService.showCallback(SearchEmptyCallback.class);
    }

    @Override
    public void showSearchMoreError() {
        loadService.showCallback(SearchTimeoutCallback.class);
    }

    /**
     * Refreshes the current category's list after a follow change without touching the LoadService
     * state or the scroll position.
     */
    @Override
    public void showNotifyChange(ArrayList<FollowStarEntity> followStarEntities) {
        switch (searchType) {
            case INS:
                searchInsStarAdapter.setData(followStarEntities);
                break;
            case WEIBO:
                searchWeiboStarAdapter.setData(followStarEntities);
                break;
            case IDOL:
                searchIdolStarAdapter.setData(followStarEntities);
                break;
            case ALL:
                break;
        }
    }

    @Override
    public void showFollowDialog(String message, boolean title) {
        // The message is rendered as HTML through Html.fromHtml, and the dialog title is made
        // visible only when the flag is true, after show().
        FollowStarResultDialog dialog = new FollowStarResultDialog.Builder(getContext()).create();
        dialog.setSpanned(Html.fromHtml(message));
        dialog.show();
        if (title) {
            dialog.setTitleVisible(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        loadService.showCallback(AnimateCallback.class);
    }

    @Override
    public boolean isActive() {
        // Returns true only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public void setPresenter(SearchMoreContract.Presenter presenter) {

    }
}
