/*
 * Shows a full-screen filter dialog with two grids, one of type items and one of star items, so
 * the user can pick one of each or leave either on "all" and then confirm. The caller hands over
 * both lists and any current picks through the setters before show(). show() stretches the window
 * and calls notifyDataSetChanged, which rewrites each item's status from the current picks,
 * switches the "all" toggles and pushes the lists into the two adapters. Tapping a grid cell
 * changes statuses and the current pick, and confirm reports both picks to IdolClickListener and
 * closes the dialog. The view fields stay null until onCreate runs, so every method that touches
 * them checks for null first.
 */
package com.ixrivex.android.activity.main.social.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarcombinationInfoAcountstatusItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentstarsocialPersonalHomePageMainIdolDialog extends AlertDialog {
    private static final String TAG = "MainFragmentstarsocialPersonalHomePageMainIdolDialog";

    /**
     * The section containers and "all" toggles are filled in onCreate and stay null before it
     * runs; notifyDataSetChanged and the refresh methods check for null so they can be called
     * earlier.
     */
    private LinearLayout actionbarTypeLinearLayout;
    private LinearLayout actionbarLineLinearLayout;
    private LinearLayout actionbarIdolLinearLayout;
    /**
     * Each "all" toggle is a pair of views, an "on" look and an "off" look, and only one of the
     * two is visible at a time.
     */
    private TextView allTypeOnTextView;
    private TextView allTypeOffTextView;
    private TextView allIdolOnTextView;
    private TextView allIdolOffTextView;

    private int deviceWidth;
    private int deviceHeight;

    /**
     * Size of the "all" toggles in pixels, worked out from the screen width and density in
     * onCreate.
     */
    private int allTextViewwidth;
    private int allTextViewheight;
    private float density;

    /**
     * ITEMDECORATION is passed to the spacing decoration, and SPANCOUNT gives the column count of
     * both grid layouts.
     */
    private static final int ITEMDECORATION = 15;
    private static final int SPANCOUNT = 3;
    private GridSpacingItemDecoration gridSpacingItemDecoration;

    /**
     * The dialog keeps the caller's lists by reference and writes each item's status field in
     * place, so the caller's item objects see the selection changes.
     */
    private ArrayList<StarcombinationInfoAcountstatusItem> starcombinationInfoAcountstatusItemArrayList = new ArrayList<>();
    private List<StarInfoListItem> starInfoListItemArrayList = new ArrayList<>();

    /**
     * The current picks; null, or an item with an empty type or name, means nothing is picked and
     * the "all" toggle shows as on.
     */
    private StarcombinationInfoAcountstatusItem currentStarcombinationInfoAcountstatusItem;
    private StarInfoListItem currentStarInfoListItem;

    private IdolClickListener idolClickListener;

    private BaseQuickAdapter typeAdapter;
    private BaseQuickAdapter idolAdapter;

    public MainFragmentstarsocialPersonalHomePageMainIdolDialog(Context context) {
        super(context);
    }

    public MainFragmentstarsocialPersonalHomePageMainIdolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MainFragmentstarsocialPersonalHomePageMainIdolDialog(IdolClickListener idolClickListener, Context context, int themeResId) {
        super(context, themeResId);
        this.idolClickListener = idolClickListener;
    }

    public ArrayList<StarcombinationInfoAcountstatusItem> getStarcombinationInfoAcountstatusItemArrayList() {
        return starcombinationInfoAcountstatusItemArrayList;
    }

    /**
     * Storing a new list does not redraw anything; the grids only see it on the next
     * notifyDataSetChanged, which show() calls.
     */
    public void setStarcombinationInfoAcountstatusItemArrayList(ArrayList<StarcombinationInfoAcountstatusItem> starcombinationInfoAcountstatusItemArrayList) {
        this.starcombinationInfoAcountstatusItemArrayList = starcombinationInfoAcountstatusItemArrayList;
    }

    public List<StarInfoListItem> getStarInfoListItemArrayList() {
        return starInfoListItemArrayList;
    }

    public void setStarInfoListItemArrayList(List<StarInfoListItem> starInfoListItemArrayList) {
        this.starInfoListItemArrayList = starInfoListItemArrayList;
    }

    public StarInfoListItem getCurrentStarInfoListItem() {
        return currentStarInfoListItem;
    }

    public void setCurrentStarInfoListItem(StarInfoListItem currentStarInfoListItem) {
        this.currentStarInfoListItem = currentStarInfoListItem;
    }

    /**
     * Sets the star pick and switches only the "all" toggle; grid item statuses are rewritten by
     * the next notifyDataSetChanged.
     */
    public void updateStarInfoListItem(StarInfoListItem starInfoListItem) {
        currentStarInfoListItem = starInfoListItem;
        refreshAllIdol();
    }

    /**
     * A pick with a non-empty name turns the "all" toggle to its off look, and a null pick or
     * empty name turns it back on; before onCreate there are no views, so only the field changes.
     */
    private void refreshAllIdol() {
        if(currentStarInfoListItem != null
                && currentStarInfoListItem.getName() != null
                && !StringUtil.isEmpty(currentStarInfoListItem.getName())){
            if(allIdolOnTextView != null && allIdolOffTextView != null) {
                allIdolOnTextView.setVisibility(View.INVISIBLE);
                allIdolOffTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if(allIdolOnTextView != null && allIdolOffTextView != null) {
                allIdolOnTextView.setVisibility(View.VISIBLE);
                allIdolOffTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public StarcombinationInfoAcountstatusItem getCurrentStarcombinationInfoAcountstatusItem() {
        return currentStarcombinationInfoAcountstatusItem;
    }

    public void setCurrentStarcombinationInfoAcountstatusItem(StarcombinationInfoAcountstatusItem currentStarcombinationInfoAcountstatusItem) {
        this.currentStarcombinationInfoAcountstatusItem = currentStarcombinationInfoAcountstatusItem;
    }

    /**
     * Sets the type pick and switches only the "all type" toggle; grid statuses are left for
     * notifyDataSetChanged.
     */
    public void updateStarcombinationInfo(StarcombinationInfoAcountstatusItem starcombinationInfoAcountstatusItem) {
        currentStarcombinationInfoAcountstatusItem = starcombinationInfoAcountstatusItem;
        refreshAllType();
    }

    /**
     * Same rule as refreshAllIdol, but keyed on getType(): a non-empty type shows the off look,
     * anything else shows the on look.
     */
    private void refreshAllType() {
        if(currentStarcombinationInfoAcountstatusItem != null
                && currentStarcombinationInfoAcountstatusItem.getType() != null
                && !StringUtil.isEmpty(currentStarcombinationInfoAcountstatusItem.getType())){
            if(allTypeOnTextView != null && allTypeOffTextView != null) {
                allTypeOnTextView.setVisibility(View.INVISIBLE);
                allTypeOffTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if(allTypeOnTextView != null && allTypeOffTextView != null) {
                allTypeOnTextView.setVisibility(View.VISIBLE);
                allTypeOffTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Brings every view in line with the lists and current picks: shows or hides the sections,
     * rewrites each item's status, refreshes both "all" toggles and rebinds both adapters.
     */
    public void notifyDataSetChanged() {
        // A section is shown only when its list has more than one entry, because a single choice
        // leaves nothing to filter. With a single type, for example, size 1 fails the > 1 test and
        // the type row is GONE.
        if(actionbarTypeLinearLayout != null) {
            if (starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 1) {
                actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
            } else {
                actionbarTypeLinearLayout.setVisibility(View.GONE);
            }
        }
        if(actionbarIdolLinearLayout != null) {
            if (starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 1) {
                actionbarIdolLinearLayout.setVisibility(View.VISIBLE);
            } else {
                actionbarIdolLinearLayout.setVisibility(View.GONE);
            }
        }
        // The separator is shown only when both sections are shown, that is, when both lists have
        // more than one entry.
        if(actionbarLineLinearLayout != null) {
            if(starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 1) {
                if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 1) {
                    actionbarLineLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    actionbarLineLinearLayout.setVisibility(View.GONE);
                }
            } else {
                actionbarLineLinearLayout.setVisibility(View.GONE);
            }
        }

        // Statuses are derived from the current pick by a case-insensitive match: a current type
        // "video" marks an item of type "Video" as 1. Every item that matches is marked, and with
        // no current pick every item gets 0.
        if (starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 0) {
            for (int i = 0; i < starcombinationInfoAcountstatusItemArrayList.size(); i++) {
                StarcombinationInfoAcountstatusItem item = starcombinationInfoAcountstatusItemArrayList.get(i);
                if (item != null && currentStarcombinationInfoAcountstatusItem != null
                        && item.getType() != null
                        && item.getType().equalsIgnoreCase(currentStarcombinationInfoAcountstatusItem.getType())) {
                    item.setStatus(1);
                } else {
                    item.setStatus(0);
                }
            }
        }

        if (starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
            for (int i = 0; i < starInfoListItemArrayList.size(); i++) {
                StarInfoListItem item = starInfoListItemArrayList.get(i);
                if (item != null && currentStarInfoListItem != null
                        && item.getName() != null
                        && item.getName().equalsIgnoreCase(currentStarInfoListItem.getName())) {
                    item.setStatus(1);
                } else {
                    item.setStatus(0);
                }
            }
        }

        // The toggles are refreshed after the statuses so the "all" state and the grid marks both
        // come from the same current picks.
        refreshAllType();
        refreshAllIdol();

        // setNewData hands the shared list back to the adapter so convert rebinds each cell with
        // the statuses just written.
        if (typeAdapter != null) {
            typeAdapter.setNewData(starcombinationInfoAcountstatusItemArrayList);
            typeAdapter.notifyDataSetChanged();
        }

        if (idolAdapter != null) {
            idolAdapter.setNewData(starInfoListItemArrayList);
            idolAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Drops both picks and then rebuilds, so every item status becomes 0 and both "all" toggles
     * show as on.
     */
    public void reset() {
        Logger.LOG(this, "=====reset ====");
        currentStarcombinationInfoAcountstatusItem = null;
        currentStarInfoListItem = null;
        notifyDataSetChanged();
    }

    @Override
    public void show() {
        Logger.LOG(this, "=====show ====");
        Logger.LOG(this, "=====show currentStarcombinationInfoAcountstatusItem===="+currentStarcombinationInfoAcountstatusItem);
        Logger.LOG(this, "=====show currentStarInfoListItem===="+currentStarInfoListItem);
        // super.show() comes first because it runs onCreate on the first show, so the views exist
        // before notifyDataSetChanged below uses them.
        super.show();
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Makes the window fill the screen and anchors it to the bottom; the zero decor padding
        // removes the window's default inset, so the layout's root view covers the whole screen
        // and can catch taps outside the panel.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // Applies any lists or picks set since the last show, since the setters themselves do not
        // redraw.
        notifyDataSetChanged();
    }

    @Override
    public void dismiss() {
        Logger.LOG(this, "=====dismiss ====");
        super.dismiss();
    }

    @Override
    protected void onStart() {
        Logger.LOG(this, "=====onStart====");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.LOG(this, "=====onStop====");
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and taps outside the window both cancel the dialog; taps on the full-screen
        // backdrop are also handled by the root view listener below.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The display is read through the application context rather than the dialog's own
        // context.
        WindowManager wm = ((WindowManager) IdolApplication.getContext()
                .getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        density = metrics.density;

        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();

        // Toggle width is a quarter of the screen width after 60 dp of margin. For example, with
        // 1080 px width and density 3, (1080 - 180) = 900, and 900 / 4 = 225 px; the height is 30
        // dp, which is 90 px at density 3. The cast comes before the division, so this is integer
        // division.
        allTextViewwidth = (int)(deviceWidth - 60*density)/4;
        allTextViewheight = (int)(30*density);

        Logger.LOG(TAG, ">>>>++++allTextViewwidth =="+allTextViewwidth);
        Logger.LOG(TAG, ">>>>++++allTextViewheight =="+allTextViewheight);

        setContentView(R.layout.idol_social_idol_dialog);

        RelativeLayout rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);

        actionbarTypeLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_type);
        RelativeLayout typeAllRelativeLayout = (RelativeLayout) findViewById(R.id.rl_type_all);
        allTypeOnTextView = (TextView)findViewById(R.id.tv_type_all_on);
        allTypeOffTextView = (TextView)findViewById(R.id.tv_type_all_off);
        RecyclerView gridViewActionbarType = (RecyclerView)findViewById(R.id.gridview_actionbar_type);

        actionbarLineLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_line);

        actionbarIdolLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_idol);
        RelativeLayout idolAllRelativeLayout = (RelativeLayout) findViewById(R.id.rl_idol_all);
        allIdolOnTextView = (TextView)findViewById(R.id.tv_idol_all_on);
        allIdolOffTextView = (TextView)findViewById(R.id.tv_idol_all_off);
        RecyclerView gridViewActionbarIdol = (RecyclerView)findViewById(R.id.gridview_actionbar_idol);

        RelativeLayout allResetRelativeLayout = (RelativeLayout) findViewById(R.id.rl_all_reset);
        TextView allResetOnTextView = (TextView)findViewById(R.id.tv_all_reset_on);
        TextView allResetOffTextView = (TextView)findViewById(R.id.tv_all_reset_off);

        RelativeLayout allConfirmRelativeLayout = (RelativeLayout) findViewById(R.id.rl_all_confirm);
        TextView allConfirmOnTextView = (TextView)findViewById(R.id.tv_all_confirm_on);
        TextView allConfirmOffTextView = (TextView)findViewById(R.id.tv_all_confirm_off);

        // Gives all four "all" views the same computed size so the on and off looks line up
        // exactly when they swap.
        IdolUtil.initViewLayoutParam(allTypeOnTextView, allTextViewwidth, allTextViewheight);
        IdolUtil.initViewLayoutParam(allTypeOffTextView, allTextViewwidth, allTextViewheight);
        IdolUtil.initViewLayoutParam(allIdolOnTextView, allTextViewwidth, allTextViewheight);
        IdolUtil.initViewLayoutParam(allIdolOffTextView, allTextViewwidth, allTextViewheight);

        // Tapping the backdrop closes the dialog without reporting anything to the listener.
        rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>++++++");
                dismiss();
            }
        });

        // Tapping the "on" look only clears the type pick; the views already show the "all" state.
        allTypeOnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allTypeOnTextView onClick>>>>>>++++++");
                currentStarcombinationInfoAcountstatusItem = null;
            }
        });

        // Tapping the "off" look returns the type section to "all": it clears the pick, swaps the
        // toggle, zeroes every type status and rebinds.
        allTypeOffTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allTypeOffTextView onClick>>>>>>++++++");
                currentStarcombinationInfoAcountstatusItem = null;
                allTypeOnTextView.setVisibility(View.VISIBLE);
                allTypeOffTextView.setVisibility(View.INVISIBLE);

                if (starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 0) {
                    for (int i = 0; i < starcombinationInfoAcountstatusItemArrayList.size(); i++) {
                        StarcombinationInfoAcountstatusItem item = starcombinationInfoAcountstatusItemArrayList.get(i);
                        item.setStatus(0);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // As with the type toggle, the "on" look only clears the star pick.
        allIdolOnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allIdolOnTextView onClick>>>>>>++++++");
                currentStarInfoListItem = null;
            }
        });

        // Returns the star section to "all": it clears the pick, swaps the toggle, zeroes every
        // status and rebinds through notifyDataSetChanged.
        allIdolOffTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allIdolOffTextView onClick>>>>>>++++++");
                currentStarInfoListItem = null;
                allIdolOnTextView.setVisibility(View.VISIBLE);
                allIdolOffTextView.setVisibility(View.INVISIBLE);

                if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
                    for(int i = 0; i < starInfoListItemArrayList.size(); i ++ ){
                        StarInfoListItem item = starInfoListItemArrayList.get(i);
                        item.setStatus(0);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // The "on" look of reset only logs the tap.
        allResetOnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allResetOnTextView onClick>>>>>>++++++");
            }
        });

        // Clears both picks and zeroes every status in both lists, then rebuilds the views; all of
        // this runs only when a listener is attached.
        allResetOffTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allResetOffTextView onClick>>>>>>++++++");
                if (idolClickListener != null) {
                    currentStarcombinationInfoAcountstatusItem = null;
                    allTypeOnTextView.setVisibility(View.VISIBLE);
                    allTypeOffTextView.setVisibility(View.INVISIBLE);

                    if (starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 0) {
                        for (int i = 0; i < starcombinationInfoAcountstatusItemArrayList.size(); i++) {
                            StarcombinationInfoAcountstatusItem item = starcombinationInfoAcountstatusItemArrayList.get(i);
                            item.setStatus(0);
                        }
                    }

                    currentStarInfoListItem = null;
                    allIdolOnTextView.setVisibility(View.VISIBLE);
                    allIdolOffTextView.setVisibility(View.INVISIBLE);

                    if (starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
                        for (int i = 0; i < starInfoListItemArrayList.size(); i++) {
                            StarInfoListItem item = starInfoListItemArrayList.get(i);
                            item.setStatus(0);
                        }
                    }

                    notifyDataSetChanged();
                }
            }
        });

        // Confirm derives a filter source value from the type pick, passes it with the star pick
        // to the statistics helper, and then hands both picks to the listener, where null means
        // "all". The dialog closes whether or not a listener is set.
        allConfirmOnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allConfirmOnTextView onClick initreset>>>>>>++++++");
                int sns_filter_from = IdolUtilstatistical.getsnsFilterfrom(currentStarcombinationInfoAcountstatusItem);
                Logger.LOG(TAG, ">>>>>>++++++allConfirmOnTextView onClick sns_filter_from>>>>>>++++++"+sns_filter_from);
                IdolUtilstatistical.initUpSnsFilter(currentStarInfoListItem,sns_filter_from,0);
                if (idolClickListener != null) {
                    idolClickListener.onConfirmClick(currentStarcombinationInfoAcountstatusItem, currentStarInfoListItem);
                }

                dismiss();
            }
        });

        // The "off" look of confirm only logs the tap.
        allConfirmOffTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++allConfirmOffTextView onClick>>>>>>++++++");
            }
        });

        // A single decoration instance is shared by both grids, and its first argument matches
        // SPANCOUNT.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ITEMDECORATION, false);

        // This separator check uses > 0, but show() calls notifyDataSetChanged right after
        // onCreate, and that call applies the stricter > 1 rule.
        if(starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 0) {
            if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
                actionbarLineLinearLayout.setVisibility(View.VISIBLE);
            } else {
                actionbarLineLinearLayout.setVisibility(View.GONE);
            }
        } else {
            actionbarLineLinearLayout.setVisibility(View.GONE);
        }

        // Each grid is set up only after the fields it uses (section containers, decoration) have
        // been assigned above.
        initTypeModle(gridViewActionbarType);

        initIdolModle(gridViewActionbarIdol);
    }

    /**
     * Builds the type grid: a three-column layout whose cells draw each item with its on or off
     * look according to its status.
     */
    private void initTypeModle(RecyclerView gridViewActionbarType) {
        typeAdapter = new BaseQuickAdapter<StarcombinationInfoAcountstatusItem, BaseViewHolder>(R.layout.idol_social_idol_dialog_gridview_type_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final StarcombinationInfoAcountstatusItem starcombinationInfoAcountstatusItem) {
                // A fresh click listener is set on each bind, so a recycled cell always acts on
                // the item it currently shows.
                baseViewHolder.getView(R.id.rl_root_view).setOnClickListener(new  View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears every status first so that only the tapped item is left at 1
                        // before the rebuild.
                        if (starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 0) {
                            for (int i = 0; i < starcombinationInfoAcountstatusItemArrayList.size(); i++) {
                                StarcombinationInfoAcountstatusItem item = starcombinationInfoAcountstatusItemArrayList.get(i);
                                item.setStatus(0);
                            }
                        }
                        starcombinationInfoAcountstatusItem.setStatus(1);

                        notifyDataSetChanged();

                        updateStarcombinationInfo(starcombinationInfoAcountstatusItem);
                    }
                });
                Logger.LOG(TAG, ">>>>++++typeAdapter item =="+starcombinationInfoAcountstatusItem);
                // The type text goes into both looks so the label does not change when visibility
                // flips; items with an empty type keep the text already in the cell.
                if(starcombinationInfoAcountstatusItem != null
                        && !TextUtils.isEmpty(starcombinationInfoAcountstatusItem.getType())) {
                    Logger.LOG(TAG, ">>>>++++typeAdapter item.getType =="+starcombinationInfoAcountstatusItem.getType());
                    baseViewHolder.setText(R.id.tv_type_item_on, starcombinationInfoAcountstatusItem.getType());
                    baseViewHolder.setText(R.id.tv_type_item_off, starcombinationInfoAcountstatusItem.getType());
                }

                // Status 1 means selected and shows the on look; any other value, or a null item,
                // shows the off look.
                if(starcombinationInfoAcountstatusItem != null
                        && starcombinationInfoAcountstatusItem.getStatus() == 1){
                    Logger.LOG(TAG, ">>>>++++typeAdapter item.getStatus == IDOL_STATUS_SELECTED++++>>>>");
                    baseViewHolder.getView(R.id.tv_type_item_on).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tv_type_item_off).setVisibility(View.GONE);
                } else {
                    Logger.LOG(TAG, ">>>>++++typeAdapter item.getStatus == IDOL_STATUS_NOT_SELECTED++++>>>>");
                    baseViewHolder.getView(R.id.tv_type_item_on).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_type_item_off).setVisibility(View.VISIBLE);
                }
            }
        };
        gridViewActionbarType.setLayoutManager(new GridLayoutManager(getContext(), SPANCOUNT));
        gridViewActionbarType.addItemDecoration(gridSpacingItemDecoration);
        gridViewActionbarType.setAdapter(typeAdapter);
        // The adapter gets data, and the section is shown, only when there is more than one type;
        // a single-item or empty list leaves the section GONE and the grid empty.
        if(starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 1) {
            typeAdapter.setNewData(starcombinationInfoAcountstatusItemArrayList);
            actionbarTypeLinearLayout.setVisibility(View.VISIBLE);
        } else {
            actionbarTypeLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the star grid the same way as the type grid, keyed on each item's name, and also
     * rebinds the grid once scrolling stops.
     */
    private void initIdolModle(RecyclerView gridViewActionbarIdol) {
        idolAdapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.idol_social_idol_dialog_gridview_idol_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final StarInfoListItem starInfoItem) {
                baseViewHolder.getView(R.id.rl_root_view).setOnClickListener(new  View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zeroes every star status so that only the tapped one is marked before
                        // the views are rebuilt.
                        if (starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
                            for (int i = 0; i < starInfoListItemArrayList.size(); i++) {
                                StarInfoListItem item = starInfoListItemArrayList.get(i);
                                item.setStatus(0);
                            }
                        }
                        starInfoItem.setStatus(1);
                        notifyDataSetChanged();
                        updateStarInfoListItem(starInfoItem);
                    }
                });

                Logger.LOG(TAG, ">>>>++++idolAdapter item =="+starInfoItem);
                // The name is written to both looks so the label is the same whichever look is
                // visible.
                if(starInfoItem != null
                        && !TextUtils.isEmpty(starInfoItem.getName())) {
                    Logger.LOG(TAG, ">>>>++++idolAdapter item.getName =="+starInfoItem.getName());
                    baseViewHolder.setText(R.id.tv_idol_item_on, starInfoItem.getName());
                    baseViewHolder.setText(R.id.tv_idol_item_off, starInfoItem.getName());
                }
                // A status of 1 shows the selected look; anything else, or a null item, shows the
                // unselected look.
                if(starInfoItem != null
                        && starInfoItem.getStatus() == 1){
                    Logger.LOG(TAG, ">>>>++++idolAdapter item.getStatus == IDOL_STATUS_SELECTED++++>>>>");
                    baseViewHolder.getView(R.id.tv_idol_item_on).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.tv_idol_item_off).setVisibility(View.GONE);
                } else {
                    Logger.LOG(TAG, ">>>>++++idolAdapter item.getStatus == IDOL_STATUS_NOT_SELECTED++++>>>>");
                    baseViewHolder.getView(R.id.tv_idol_item_on).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_idol_item_off).setVisibility(View.VISIBLE);
                }
            }
        };
        gridViewActionbarIdol.setLayoutManager(new GridLayoutManager(getContext(), SPANCOUNT));
        gridViewActionbarIdol.addItemDecoration(gridSpacingItemDecoration);
        gridViewActionbarIdol.setAdapter(idolAdapter);
        // Fewer than two stars hides the section and leaves the adapter without data.
        if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 1) {
            idolAdapter.setNewData(starInfoListItemArrayList);
            actionbarIdolLinearLayout.setVisibility(View.VISIBLE);
        } else {
            actionbarIdolLinearLayout.setVisibility(View.GONE);
        }

        gridViewActionbarIdol.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // reload the data once scrolling has come to rest
                if (newState == 0 ) {
                    // The state value 0 is RecyclerView.SCROLL_STATE_IDLE; the rebind happens only
                    // when the list has entries.
                    if(starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
                        idolAdapter.setNewData(starInfoListItemArrayList);
                    }
                }
            }
        });
    }

    /**
     * Callback that receives the user's choices from the dialog.
     */
    public interface IdolClickListener {
        void onResetClick();
        /**
         * Called from confirm with the type pick and the star pick; either one may be null when
         * that section was left on "all".
         */
        void onConfirmClick(StarcombinationInfoAcountstatusItem starcombinationInfoAcountstatusItem, StarInfoListItem idolItem);
    }

    /**
     * Makes a dialog that uses the given listener, the activity as its context and the
     * R.style.dialog theme; the caller then sets the lists before calling show().
     */
    public static class Builder {
        private IdolClickListener idolClickListener;

        public Builder(IdolClickListener idolClickListener) {
            this.idolClickListener = idolClickListener;
        }

        public MainFragmentstarsocialPersonalHomePageMainIdolDialog create(Activity activity) {
            return new MainFragmentstarsocialPersonalHomePageMainIdolDialog(idolClickListener, activity, R.style.dialog);
        }
    }
}
