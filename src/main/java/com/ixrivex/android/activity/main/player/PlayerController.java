/*
 * Implements an on-screen video player overlay that inflates the controller layout, routes every
 * button through one click handler and delegates playback to a PlayerControllerListener. initdata
 * stores the playlist and starts the chosen episode. The next button, the episode grid and the
 * definition list all lead to playEpisode(int), which rebuilds the definitions, releases the
 * player and asks the listener to play. Drags outside the seek bar feed a GestureDetector that
 * previews seeks, volume or brightness, and ACTION_UP commits the seek. A Handler drives auto-hide
 * and a once-per-second progress refresh, so setmPlayerListener must be called before initdata or
 * show.
 */
package com.ixrivex.android.activity.main.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.insert.ApiInsertView;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADVideoView;
import com.ixrivex.android.ads.api.patch.ApiPrePatchADView;
import com.ixrivex.android.ads.gdt.insert.GdtExpandInsertADView;
import com.ixrivex.android.ads.gdt.patch.GdtPrePatchADView;
import com.ixrivex.android.apis.bean.Definition;
import com.ixrivex.android.apis.bean.DefinitionItem;
import com.ixrivex.android.apis.bean.DeviceDisplay;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.live.IdolEditTextPopupWindowTop;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * Overlay view that owns every controller panel. The selected episode index, the chosen definition
 * name, the casting state and the gesture flags live in its fields and are shared by click
 * handling, gesture handling and the Handler.
 */
public class PlayerController extends RelativeLayout implements View.OnClickListener {

    /**
     * Tag for every Logger call in this view.
     */
    private final static String TAG = "PlayerController";

    /**
     * Top info panel; show() and hide() toggle it together with mRlSeekbar.
     */
    private RelativeLayout mRlInfopanel;
    private LinearLayout mllClose;
    /**
     * Bottom bar holding the seek bar and the times. onTouchEvent also uses its on-screen bounds
     * to keep touches that start on it out of gesture bookkeeping.
     */
    private RelativeLayout mRlSeekbar;
    private ImageButton mIbtPausePlay;
    private ImageButton mIbtNext;
    private TextView mTimeCurrent, mTimeEnd;
    private SeekBar mSeekbar;
    private MarqueeTextView mTvname;
    private TextView mDanmuOnoff, mSendDanmu, mTvDefinition;
    private ImageButton mBtnDlna, mBtnShare;
    /**
     * One-time hint overlay. show() displays it while the player_touch_tip preference is still
     * true, and tapping it dismisses it.
     */
    private RelativeLayout mRlTouchTip;
    /**
     * Seek indicator shown during a horizontal drag. mIvff switches between forward and rewind
     * icons, and endGesture hides the whole indicator.
     */
    private RelativeLayout mRlff;
    private ImageView mIvff;
    private TextView mTvFFStartp, mTvFFMaxp;
    /**
     * 音量/亮度
     */
    private View mVolumeBrightnessLayout;
    /**
     * Shared volume/brightness indicator. The background image is swapped per mode, and
     * mOperationPercent's width is scaled to the current level.
     */
    private ImageView mOperationBg;
    private ImageView mOperationPercent;

    /**
     * Episode picker panel with its grid. It is opened by the episode label and closed by a grid
     * click or a single tap.
     */
    private RelativeLayout mRlSelectSpisode;
    private TextView mTvSelectSpisode;
    private GridView mGridView;

    /**
     * VIP reminder panel; its close button stores false under vip_remain_remind.
     */
    private RelativeLayout mRlVipRemind;
    private TextView mTvdays;
    private ImageView mIvClose;
    private TextView mTvOpenvip;

    /**
     * Definition picker panel, filled by initDefinition and closed when an item is picked.
     */
    private RelativeLayout mRlDefinition;
    private ListView mListDefinition;

    /**
     * Casting state panel. isDlnaing() reads only its visibility, so doDlna and the off button are
     * what switch gestures and definition changes into and out of casting mode.
     */
    private RelativeLayout mRlDlnaState;
    private TextView mTvDeviceName;
    private TextView mTvDlnaOff;

    /**
     * Containers for pre-roll and pause-time ad views; their children are replaced on every show
     * call.
     */
    private FrameLayout adPacthContainer;
    private FrameLayout adInsertContainer;

    private TextView mAdSkipRemindTv;
    private TextView mRlSohuAdContr;

    private RelativeLayout mRlWeburl;
    private TextView mTvJumpWeb;
    private ImageView mIvCloseWeb;

    /**
     * Error panel. While it is visible, show(), onVideoSpeed and the popup dismiss handler all
     * stand down.
     */
    private RelativeLayout mRlError;
    private ImageView mIvCloseError;
    private TextView mTvErrorCode;

    private GestureDetector mGestureDetector;
    /**
     * Gesture coordinates. downX/downY hold the scroll's start point and moveX/moveY the latest
     * point. OldMoveX/OldMoveY hold the point where the previous step was applied, so each step
     * uses only the movement since then. An OldMoveX of 0 marks a fresh gesture.
     */
    private float downX = 0;
    private float downY = 0;
    private float moveY = 0;
    private float moveX = 0;
    private float OldMoveX = 0f;
    private float OldMoveY = 0f;
    /**
     * Mode flags for the current drag. Each branch in onScroll needs the other two flags false, so
     * the first mode entered locks the gesture until endGesture clears all three.
     */
    private boolean isVideo = false;//是否快进状态
    private boolean isVoice = false;//是否调节音量状态
    private boolean isBright = false;//是否调节亮度状态

    private Context context;
    /**
     * Episode list. initdata replaces it with the caller's list, and each entry's selected flag
     * drives the grid highlight.
     */
    private ArrayList<TelevisionSublist> mDatas = new ArrayList<TelevisionSublist>();
    private BaseAdapterHelper<TelevisionSublist> adapter;
    /**
     * Definition entries for the current episode, rebuilt in place by initDefinition each time an
     * episode starts.
     */
    private ArrayList<DefinitionItem> mDatasDefinition = new ArrayList<DefinitionItem>();
    private BaseAdapterHelper<DefinitionItem> adapterDefinition;
    private ControllerClickListener clickListener;
    private PlayerControllerListener mPlayerListener;
    private Activity activity;
    private IdolEditTextPopupWindowTop popupWindow;

    private boolean mShowing;
    private boolean mDragging;
    /**
     * Auto-hide delay in milliseconds used by every show call here.
     */
    public static final int sDefaultTimeout = 5000;
    /**
     * Message codes handled by mHandler.
     */
    public static final int FADE_OUT = 1;
    public static final int SHOW_PROGRESS = 2;
    private static final int MSG_HIDE_VOLUME_BRIGHTNESS_UI = 3;

    private boolean isMute;
    private int currentVolume;
    /**
     * Playback position saved when a definition is picked while casting. The off-casting click
     * passes it to changeDefinition.
     */
    private int dlnaPos;
    /**
     * Index of the playing episode in mDatas; the next button advances it.
     */
    private int currPos;
    /**
     * type 1 and 3 keep the episode picker hidden, and type 3 also keeps the next button for an
     * empty list. from values 4 to 7 hide the definition button in initDefinition.
     */
    private int type;
    private int from;

    /**
     * Gesture seek target in milliseconds. It is set to the player position on ACTION_DOWN, moved
     * by onVideoSpeed and applied on ACTION_UP. totalTime is the duration cached by setProgress
     * and is the clamp bound for that target.
     */
    private long currentPosition;
    private long totalTime;

    /**
     * Set only by onVideoSpeed, so an ACTION_UP seeks only after a horizontal drag actually moved
     * the target.
     */
    private boolean needSeek;

    private boolean showAdPre;
    /**
     * Danmu display state, toggled by mDanmuOnoff; sending is refused while it is false.
     */
    private boolean danmuSwitch = true;
    /**
     * True while a definition change picked during casting is waiting. definitionItem holds the
     * pending choice.
     */
    private boolean dlnaDefiChanged;

    private String video_id;
    /**
     * Name of the preferred definition, matched against entry names in initDefinition and passed
     * to playNext.
     */
    private String definitionIng = "超清";

    private DefinitionItem definitionItem;
    private TelevisionSublist currentVideo;

    /**
     * All three constructors keep the context and call init, so every field below is ready after
     * construction.
     */
    public PlayerController(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Inflates the controller layout without a parent, binds its views, adds it as this view's
     * child and then builds the adapters. initAdapter must run after initUIs because it needs
     * mGridView and mListDefinition.
     */
    private void init() {

        Logger.LOG(TAG, "build");
        RelativeLayout idolControllerLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_player_controller, null, false);
        initUIs(idolControllerLayout);
        addView(idolControllerLayout);
        initAdapter();
        // Restores the last definition the user picked, which setDefinitionItem persists under the
        // same key.
        definitionIng = (String) SPUtils.get(context, "player_definition", "超清");

    }

    /**
     * Looks up every panel and control in the inflated layout and registers this view as their
     * click listener, so onClick can dispatch by view identity.
     */
    private void initUIs(View v) {
        mRlInfopanel = (RelativeLayout) v.findViewById(R.id.info_panel);
        mllClose = (LinearLayout) v.findViewById(R.id.ll_player_close);
        mRlSeekbar = (RelativeLayout) v.findViewById(R.id.rl_seekbar);

        mIbtPausePlay = (ImageButton) v.findViewById(R.id.media_pause);
        mIbtNext = (ImageButton) v.findViewById(R.id.iv_next);
        mTimeCurrent = (TextView) v.findViewById(R.id.time_current);
        mTimeEnd = (TextView) v.findViewById(R.id.time_total);
        mSeekbar = (SeekBar) v.findViewById(R.id.seekbar);

        mTvname = (MarqueeTextView) v.findViewById(R.id.tv_filename);
        mDanmuOnoff = (TextView) v.findViewById(R.id.tv_danmu_onoff);
        mSendDanmu = (TextView) v.findViewById(R.id.tv_send_danmu);
        mTvDefinition = (TextView) v.findViewById(R.id.tv_definition);
        mBtnDlna = (ImageButton) v.findViewById(R.id.ibt_dlna);
        mBtnShare = (ImageButton) v.findViewById(R.id.ibt_share);

        mRlTouchTip = (RelativeLayout) v.findViewById(R.id.rl_touch_tip);
        mRlff = (RelativeLayout) v.findViewById(R.id.rl_ff);
        mIvff = (ImageView) v.findViewById(R.id.iv_ff);
        mTvFFStartp = (TextView) v.findViewById(R.id.tv_current_time);
        mTvFFMaxp = (TextView) v.findViewById(R.id.tv_total_time);

        mVolumeBrightnessLayout = v.findViewById(R.id.operation_volume_brightness);
        mOperationBg = (ImageView) v.findViewById(R.id.operation_bg);
        mOperationPercent = (ImageView) v.findViewById(R.id.operation_percent);

        mRlSelectSpisode = (RelativeLayout) v.findViewById(R.id.rl_select_episode);
        mTvSelectSpisode = (TextView) v.findViewById(R.id.tv_select_episode);
        mGridView = (GridView) v.findViewById(R.id.gridview);

        mRlVipRemind = (RelativeLayout) v.findViewById(R.id.rl_vip_remind);
        mTvdays = (TextView) v.findViewById(R.id.tv_remind);
        mIvClose = (ImageView) v.findViewById(R.id.iv_close);
        mTvOpenvip = (TextView) v.findViewById(R.id.tv_openvip);

        mRlDefinition = (RelativeLayout) v.findViewById(R.id.rl_select_definition);
        mListDefinition = (ListView) v.findViewById(R.id.lv_definition);

        //播放投屏状态显示
        mRlDlnaState = (RelativeLayout) v.findViewById(R.id.rl_dlna_state);
        mTvDeviceName = (TextView) v.findViewById(R.id.tv_device_name);
        mTvDlnaOff = (TextView) v.findViewById(R.id.tv_dlna_off);

        //广告
        adPacthContainer = (FrameLayout) v.findViewById(R.id.fl_ad_video_patch);
        adInsertContainer = (FrameLayout) v.findViewById(R.id.fl_ad_video_insert);
        mAdSkipRemindTv = (TextView) v.findViewById(R.id.tv_skip_remind);
        mRlSohuAdContr = (TextView) v.findViewById(R.id.tv_sohu_ad);

        //WEB播放地址
        mRlWeburl = (RelativeLayout) v.findViewById(R.id.rl_web_url);
        mTvJumpWeb = (TextView) v.findViewById(R.id.tv_jump_web);
        mIvCloseWeb = (ImageView) v.findViewById(R.id.iv_web_close);

        //播放错误
        mRlError = (RelativeLayout) v.findViewById(R.id.rl_error);
        mIvCloseError = (ImageView) v.findViewById(R.id.iv_error_close);
        mTvErrorCode = (TextView) v.findViewById(R.id.tv_error);

        //事件
        mIbtPausePlay.setOnClickListener(this);
        mllClose.setOnClickListener(this);
        mIbtNext.setOnClickListener(this);

        mDanmuOnoff.setOnClickListener(this);
        mSendDanmu.setOnClickListener(this);
        mTvDefinition.setOnClickListener(this);
        mBtnDlna.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);

        mTvSelectSpisode.setOnClickListener(this);
        mRlTouchTip.setOnClickListener(this);

        mIvClose.setOnClickListener(this);
        mTvOpenvip.setOnClickListener(this);
        mTvDlnaOff.setOnClickListener(this);
        mRlSohuAdContr.setOnClickListener(this);
        mTvJumpWeb.setOnClickListener(this);
        mIvCloseWeb.setOnClickListener(this);
        mIvCloseError.setOnClickListener(this);
        mRlSelectSpisode.setOnClickListener(this);
        mTvErrorCode.setOnClickListener(this);
        // Dragging the seek bar goes through mSeekListener, which sets mDragging to keep hide()
        // and setProgress from interfering.
        mSeekbar.setOnSeekBarChangeListener(mSeekListener);

        //手势监听
        mGestureDetector = new GestureDetector(new MyGestureListener());

        //弹幕
        popupWindow = new IdolEditTextPopupWindowTop(context);
        // The popup's send button hands the typed text to sendDanmu, which checks network and
        // emptiness before adding it.
        popupWindow.setClickListener(new IdolEditTextPopupWindowTop.ClickListener() {
            @Override
            public void onSendClick(String content) {
                Logger.LOG(TAG, "弹幕内容：" + content);
                sendDanmu(content);
            }
        });

    }

    /**
     * Binds the episode grid and the definition list to their backing lists. Each row's look and
     * click action come from setSublistItem or setDefinitionItem.
     */
    private void initAdapter() {
        adapter = new BaseAdapterHelper<TelevisionSublist>(context, mDatas, R.layout.list_item_player_episode) {
            @Override
            public void convert(MyViewHolder helper, TelevisionSublist item, int position) {
                setSublistItem(helper, item, position);
            }
        };
        mGridView.setAdapter(adapter);

        adapterDefinition = new BaseAdapterHelper<DefinitionItem>(context, mDatasDefinition, R.layout.list_item_player_episode_definition) {
            @Override
            public void convert(MyViewHolder helper, DefinitionItem item, int position) {
                setDefinitionItem(helper, item, position);
            }
        };
        mListDefinition.setAdapter(adapterDefinition);

    }

    /**
     * Stores the playlist and its playback context, then starts playback at position. list must be
     * non-null and position must be in range, because list.get(position) runs on every path.
     */
    public void initdata(ArrayList<TelevisionSublist> list, int position, String video_id, int type, boolean showAdPre, int from) {
        // The next button shows for a non-empty list unless type is 1 or 3; type 3 shows it even
        // for an empty list. playEpisode below sets it again, and hides it when position is the
        // last index.
        if (list != null && list.size() > 0 && type != 1 && type != 3) {
            mIbtNext.setVisibility(View.VISIBLE);
        } else {
            Logger.LOG(TAG, "空的播放列表");
            mTvSelectSpisode.setVisibility(View.GONE);
            if (type == 3) {
                mIbtNext.setVisibility(View.VISIBLE);
            } else {
                mIbtNext.setVisibility(View.GONE);
            }
        }

        this.video_id = video_id;
        this.mDatas = list;
        this.type = type;
        this.showAdPre = showAdPre;
        this.from = from;

        // Marks the starting entry selected before playEpisode refreshes the grid, so the
        // highlight is right on first draw.
        list.get(position).setSelected(true);
        playEpisode(position);

        // Danmu controls appear only when a video id is given.
        if (TextUtils.isEmpty(video_id)) {
            mDanmuOnoff.setVisibility(View.GONE);
            mSendDanmu.setVisibility(View.GONE);
        } else {
            mDanmuOnoff.setVisibility(View.VISIBLE);
            mSendDanmu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances to the next episode. It clears every selection, increments currPos and plays that
     * entry. Past the end the back callback runs instead; for example, currPos 4 in a 5-item list
     * becomes 5, and no entry stays selected.
     */
    public void playEpisode() {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSelected(false);
        }
        currPos++;
        if (currPos >= mDatas.size()) {
            if (clickListener != null) {
                clickListener.back();
            }
        } else {
            mDatas.get(currPos).setSelected(true);
            playEpisode(currPos);
        }
    }

    /**
     * Switches playback to the entry at position in a fixed order: update the index and next
     * button, refresh the grid, rebuild definitions, release the old playback, request the new
     * one, then decide on the web-source panel.
     */
    private void playEpisode(int position) {
        currentVideo = mDatas.get(position);//选择的集数
        currPos = position;

        // No next button on the last entry; for example, position 4 in a list of 5 hides it.
        if (position == mDatas.size() - 1) {
            mIbtNext.setVisibility(View.GONE);
        } else {
            mIbtNext.setVisibility(View.VISIBLE);
        }

        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();

        // The definition list is rebuilt for this episode's playlist before playNext runs, so the
        // picker matches what is about to play.
        initDefinition(currentVideo);

        if (mPlayerListener != null) {
            mPlayerListener.isPlaying();
        }
        // The current playback is released before playNext so two players never run at once from
        // this path.
        mPlayerListener.release();

        mPlayerListener.playNext(currentVideo, video_id, currPos, definitionIng, showAdPre, from);

        // Runs after playNext and may hide the controls and show the web jump panel when the
        // episode has no playable source.
        showWebSourcesView();
    }

    /**
     * Builds one grid cell. The label prefers episode_cn and falls back to episode; the selected
     * entry gets the highlighted background and color.
     */
    private void setSublistItem(MyViewHolder helper, final TelevisionSublist item, final int position) {
        String name = TextUtils.isEmpty(item.getEpisode_cn()) ? item.getEpisode() : item.getEpisode_cn();
        helper.setText(R.id.tv_espiode, name);
        if (item.isSelected()) {
            helper.setBackground(R.id.tv_espiode, getResources().getDrawable(R.drawable.bg_spisode_selected));
            helper.setTextColor(R.id.tv_espiode, getResources().getColor(R.color.idol_comment_at_color));
        } else {
            helper.setBackground(R.id.tv_espiode, getResources().getDrawable(R.drawable.bg_spisode_default));
            helper.setTextColor(R.id.tv_espiode, getResources().getColor(R.color.white));
        }

        // Tapping a cell makes it the only selected entry, closes the picker and plays that
        // episode through playEpisode(int).
        helper.setOnClickListener(R.id.root_view, new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setSelected(false);
                }
                mDatas.get(position).setSelected(true);
                mRlSelectSpisode.setVisibility(View.GONE);

                playEpisode(position);
                Logger.LOG(TAG, "切换分集");
            }
        });
    }

    /**
     * Builds one definition row, highlighted when selected. A tap makes it the only selection,
     * persists its name and updates the button text before switching streams.
     */
    private void setDefinitionItem(MyViewHolder helper, final DefinitionItem item, final int position) {
        helper.setText(R.id.tv_definition, item.getName());
        if (item.isSelect()) {
            helper.setBackground(R.id.tv_definition, getResources().getDrawable(R.drawable.bg_spisode_selected));
            helper.setTextColor(R.id.tv_definition, getResources().getColor(R.color.idol_comment_at_color));
        } else {
            helper.setBackground(R.id.tv_definition, getResources().getDrawable(R.drawable.bg_spisode_default));
            helper.setTextColor(R.id.tv_definition, getResources().getColor(R.color.white));
        }

        helper.setOnClickListener(R.id.root_view, new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mDatasDefinition.size(); i++) {
                    mDatasDefinition.get(i).setSelect(false);
                }

                definitionIng = mDatasDefinition.get(position).getName();
                SPUtils.put(context, "player_definition", definitionIng);
                mDatasDefinition.get(position).setSelect(true);
                adapterDefinition.notifyDataSetChanged();
                mTvDefinition.setText(mDatasDefinition.get(position).getName());
                mRlDefinition.setVisibility(View.GONE);

                //正在投屏
                if (isDlnaing()) {
                    // While casting, the change is only recorded along with the current position
                    // and is applied when casting is turned off. Otherwise the listener switches
                    // immediately, resuming from the current position.
                    Logger.LOG(TAG, "切换清晰度投屏中.");
                    dlnaDefiChanged = true;
                    definitionItem = item;
                    dlnaPos = (int) mPlayerListener.getCurrentPosition();
                } else {
                    mPlayerListener.changeDefinition(item, (int) mPlayerListener.getCurrentPosition());
                }

                Logger.LOG(TAG, "切换清晰度：" + item.toString());
            }
        });
    }

    /**
     * The episode counts as playable when url_source or qqvid is non-empty and not the literal
     * text "null". Otherwise the controls are hidden and the web jump panel and episode label are
     * shown, which in turn blocks show().
     */
    private void showWebSourcesView() {
        if ((!TextUtils.isEmpty(currentVideo.getUrl_source()) && !currentVideo.getUrl_source().equalsIgnoreCase("null"))
                || (!TextUtils.isEmpty(currentVideo.getQqvid()) && !currentVideo.getQqvid().equalsIgnoreCase("null"))) {
            mRlWeburl.setVisibility(View.GONE);
        } else {
            Logger.LOG(TAG, "无版权资源");
            hide();
            mRlWeburl.setVisibility(View.VISIBLE);
            mTvSelectSpisode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the definition entries in the fixed order low, high, super, skipping empty URLs.
     * Every entry whose name matches definitionIng, ignoring case, is selected; if none match, the
     * last entry is. For example, a playlist with only low and high and a stored "超清" gives two
     * entries, and "高清" is selected and shown.
     */
    private void initDefinition(TelevisionSublist playInfo) {
        Logs.i("初始化清晰度：" + playInfo.toString());
        Definition playlist = playInfo.getPlaylist();
        // The same list object is cleared and refilled, so the adapter's reference stays valid.
        if (mDatasDefinition != null && mDatasDefinition.size() > 0) {
            mDatasDefinition.clear();
        }
        if (playlist != null) {
            if (!TextUtils.isEmpty(playlist.getLow())) {
                DefinitionItem definitionItem = new DefinitionItem();
                definitionItem.setName("标清");
                definitionItem.setUrl(playlist.getLow());
                mDatasDefinition.add(definitionItem);
            }
            if (!TextUtils.isEmpty(playlist.getHigh())) {
                DefinitionItem definitionItem = new DefinitionItem();
                definitionItem.setName("高清");
                definitionItem.setUrl(playlist.getHigh());
                mDatasDefinition.add(definitionItem);
            }
            if (!TextUtils.isEmpty(playlist.get_super())) {
                DefinitionItem definitionItem = new DefinitionItem();
                definitionItem.setName("超清");
                definitionItem.setUrl(playlist.get_super());
                mDatasDefinition.add(definitionItem);
            }
        }

        boolean selectLastDefinition = true;
        for (int i = 0; i < mDatasDefinition.size(); i++) {
            if (mDatasDefinition.get(i).getName().equalsIgnoreCase(definitionIng)) {
                mDatasDefinition.get(i).setSelect(true);
                selectLastDefinition = false;
            }
        }
        // With no entries, the button keeps its previous text and nothing is selected.
        if (mDatasDefinition.size() > 0) {
            if (selectLastDefinition)
                mDatasDefinition.get(mDatasDefinition.size() - 1).setSelect(true);
            adapterDefinition.setmDatas(mDatasDefinition);
            adapterDefinition.notifyDataSetChanged();
            for (int i = 0; i < mDatasDefinition.size(); i++) {
                if (mDatasDefinition.get(i).isSelect()) {
                    mTvDefinition.setText(mDatasDefinition.get(i).getName());
                }
            }
        }

        // from values 4 to 7 hide the definition button; INVISIBLE keeps its layout space.
        if (from == 4 || from == 5 || from == 6 || from == 7)
            mTvDefinition.setVisibility(View.INVISIBLE);
        else
            mTvDefinition.setVisibility(View.VISIBLE);
    }

    public void setVideoFileName(String filename) {
        mTvname.setText(filename);
    }


    /**
     * Web jump panel state; show() and onVideoSpeed refuse to act while it is visible.
     */
    public boolean isWebJumpViewShow() {
        return mRlWeburl.getVisibility() == View.VISIBLE ? true : false;
    }

    /**
     * Hides the controls, applies visibility to the error panel and picks one of three messages.
     * The no-network message is used only when the device is offline and checkNet is false.
     * Otherwise a page URL selects web play, with vidoUrl replacing currentVideo's url_page. With
     * neither, the retry text gets the code appended; code 404 gives the retry text followed by
     * "(404)".
     */
    public void showErrorView(int visibility, int code, boolean checkNet, String vidoUrl) {
        hide();
        mRlError.setVisibility(visibility);

        if (!IdolUtil.checkNet(context) && !checkNet) {
            Logger.LOG(TAG, "播放器无网络错误");
            Drawable topDrawable = getResources().getDrawable(R.drawable.ic_player_error_nonwifi);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            mTvErrorCode.setCompoundDrawables(null, topDrawable, null, null);
            mTvErrorCode.setText(getResources().getString(R.string.player_error_nonwifi));
        } else {
            // Requires currentVideo to be set, so this must follow a playEpisode call.
            if (!TextUtils.isEmpty(currentVideo.getUrl_page()) || !TextUtils.isEmpty(vidoUrl)) {
                if (!TextUtils.isEmpty(vidoUrl)) {
                    currentVideo.setUrl_page(vidoUrl);
                }
                Logger.LOG(TAG, "播放器播放错误，跳转原网页播放：" + currentVideo.getUrl_page());
                Drawable topDrawable = getResources().getDrawable(R.drawable.ic_player_web_play);
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                mTvErrorCode.setCompoundDrawables(null, topDrawable, null, null);
                mTvErrorCode.setText(getResources().getString(R.string.player_error_webplay));
            } else {
                Logger.LOG(TAG, "播放器播放错误，点击重试：");
                Drawable topDrawable = getResources().getDrawable(R.drawable.ic_player_retry);
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                mTvErrorCode.setCompoundDrawables(null, topDrawable, null, null);
                mTvErrorCode.setText(getResources().getString(R.string.player_error_retry) + "(" + code + ")");
            }
        }
    }

    /**
     * Error panel state; it blocks show(), gesture seeking and the resume after the danmu popup
     * closes.
     */
    public boolean isErrorViewShow() {
        return mRlError.getVisibility() == View.VISIBLE ? true : false;
    }

    /**
     * Casting mode is exactly the visibility of the casting panel, set by doDlna and cleared by
     * the off button.
     */
    public boolean isDlnaing() {
        return mRlDlnaState.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Single dispatcher for every registered control, matched by view identity. Most branches call
     * mPlayerListener directly, so it must be set.
     */
    @Override
    public void onClick(View v) {
        // Starting playback also hides the insert ad container. Both paths re-show the controls
        // with a fresh 5-second timeout.
        if (v == mIbtPausePlay) {
            if (mPlayerListener.isPlaying()) {
                mPlayerListener.pause(true, true);
            } else {
                adInsertContainer.setVisibility(View.GONE);
                mPlayerListener.start();
            }
            show(sDefaultTimeout);
        } else if (v == mllClose) {
            if (clickListener != null) {
                clickListener.back();
            }
        } else if (v == mTvDefinition) {
            // When showLocalController has set the text to "本地", the picker stays closed.
            if (!mTvDefinition.getText().equals("本地"))
                mRlDefinition.setVisibility(View.VISIBLE);
        } else if (v == mBtnDlna) {
            // Opens the casting screen with the current play URL. FLAG_ACTIVITY_NEW_TASK lets the
            // start succeed from a non-Activity context.
            Intent intent = new Intent(context, DlnaActivity.class);
            intent.putExtra("url", mPlayerListener.getPlayUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (v == mBtnShare) {

        } else if (v == mTvSelectSpisode) {
            mRlSelectSpisode.setVisibility(View.VISIBLE);
        } else if (v == mRlTouchTip) {
            mRlTouchTip.setVisibility(View.GONE);
        } else if (v == mIvClose) {
            mRlVipRemind.setVisibility(View.GONE);
            // Closing the reminder stores false under vip_remain_remind as well as hiding it.
            SPUtils.put(context, "vip_remain_remind", false);
        } else if (v == mTvOpenvip) {
            JumpUtil.jumpToVipPayAc();
        } else if (v == mDanmuOnoff) {
            // Toggles danmu display, swapping the top drawable and label and telling the listener
            // to hide or show the danmu layer.
            if (danmuSwitch) {
                Drawable topDrawable = getResources().getDrawable(R.drawable.ic_player_danmu_off);
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                mDanmuOnoff.setCompoundDrawables(null, topDrawable, null, null);
                mDanmuOnoff.setText("弹幕关");
                mPlayerListener.hideDanmuView();
                danmuSwitch = false;
            } else {
                Drawable topDrawable = getResources().getDrawable(R.drawable.ic_player_danmu_on);
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                mDanmuOnoff.setCompoundDrawables(null, topDrawable, null, null);
                mDanmuOnoff.setText("弹幕开");
                mPlayerListener.showDanmuView();
                danmuSwitch = true;
            }
        } else if (v == mSendDanmu) {
            // Sending needs danmu on and login state 1. It pauses playback, opens the keyboard,
            // hides the controls and shows the input popup at the top; closing the popup resumes
            // playback unless the error or web panel is up.
            if (!danmuSwitch) {
                UIHelper.ToastMessage(context, getResources().getString(R.string.video_danmu_colse_tip));
                return;
            }

            if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
                IdolUtil.jumpTouserLogin();
                return;
            }
            mPlayerListener.pause(false, true);
            PublicMethod.openInputMethod(context);
            hide();
            popupWindow.showAtLocation(PlayerController.this, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (!isErrorViewShow() && !isWebJumpViewShow()) {
                        mPlayerListener.resume();
                        adInsertContainer.setVisibility(View.GONE);
                    }
                    popupWindow.clearText();
                }
            });
        } else if (v == mTvDlnaOff) {
            // Leaving casting hides the casting panel and re-shows the definition button. It then
            // applies a definition picked while casting, at the position saved then, or simply
            // resumes, and clears the application's device display.
            mRlDlnaState.setVisibility(View.GONE);
            if (from != 4)
                mTvDefinition.setVisibility(View.VISIBLE);
            if (from != 5)
                mTvDefinition.setVisibility(View.VISIBLE);
            if (from != 6)
                mTvDefinition.setVisibility(View.VISIBLE);
            if (from != 7)
                mTvDefinition.setVisibility(View.VISIBLE);

            if (dlnaDefiChanged) {
                dlnaDefiChanged = false;
                mPlayerListener.changeDefinition(definitionItem, dlnaPos);
            } else {
                mPlayerListener.resume();
            }
            IdolApplication.getInstance().setDeviceDisplay(null);
        } else if (v == mRlSohuAdContr) {
            if (clickListener != null) {
                clickListener.back();
            }
        } else if (v == mIbtNext) {
            // Uses the same advance path as the end-of-episode flow, which calls back() past the
            // last episode.
            playEpisode();
        } else if (v == mTvJumpWeb) {
            JumpUtil.jumpToBrower(context, currentVideo.getUrl_page());
        } else if (v == mIvCloseWeb || v == mIvCloseError) {
            if (clickListener != null) {
                clickListener.back();
            }
        } else if (v == mRlSelectSpisode) {

        } else if (v == mTvErrorCode) {
            // The action is chosen by comparing the displayed text with the string resources
            // showErrorView used. The web-play text opens the page URL; any other text retries.
            String s = (String) mTvErrorCode.getText();
            if (s.equalsIgnoreCase(getResources().getString(R.string.player_error_nonwifi))) {
                mPlayerListener.errorRetry();
            } else if (s.equalsIgnoreCase(getResources().getString(R.string.player_error_webplay))) {
                JumpUtil.jumpToBrower(context, currentVideo.getUrl_page());
            } else {
                mPlayerListener.errorRetry();
            }
        }
    }

    /**
     * Enters casting mode. The casting panel's visibility makes isDlnaing() true, the definition
     * button is hidden and the device's toString is shown as its name.
     */
    public void doDlna(DeviceDisplay display) {
        mRlDlnaState.setVisibility(View.VISIBLE);
        mTvDefinition.setVisibility(View.INVISIBLE);
        mTvDeviceName.setText(display.toString());
    }

    /**
     * Shows the controls and restarts the auto-hide timer; it does nothing during an ad or while
     * the error or web panel is up. Only a call made while hidden sets up the panels. Every call
     * refreshes the pause icon and starts the progress loop, and a timeout of 0 leaves the
     * controls up until hide().
     */
    public void show(int timeout) {
        if (mPlayerListener.isPlayingAd() || isErrorViewShow() || isWebJumpViewShow()) {
            Logger.LOG(TAG, "播放广告||播放出错||网页播放资源");
            return;
        }

        // Whenever the stored flag is still true, one of these branches shows the hint and stores
        // false, so later calls skip it.
        boolean b = (Boolean) SPUtils.get(context, "player_touch_tip", true);
        if (b && from != 4) {
            mRlTouchTip.setVisibility(View.VISIBLE);
            SPUtils.put(context, "player_touch_tip", false);
        } else if (b && from != 5) {
            mRlTouchTip.setVisibility(View.VISIBLE);
            SPUtils.put(context, "player_touch_tip", false);
        } else if (b && from != 6) {
            mRlTouchTip.setVisibility(View.VISIBLE);
            SPUtils.put(context, "player_touch_tip", false);
        } else if (b && from != 7) {
            mRlTouchTip.setVisibility(View.VISIBLE);
            SPUtils.put(context, "player_touch_tip", false);
        }

        if (!mShowing) {
            setProgress();
            mRlInfopanel.setVisibility(View.VISIBLE);
            if (mPlayerListener.isPlayingAd()) {
                mRlSeekbar.setVisibility(View.GONE);
            } else if (!isDlnaing()) {
                mRlSeekbar.setVisibility(View.VISIBLE);
                if (mDatas.size() > 1 && type != 1 && type != 3)
                    mTvSelectSpisode.setVisibility(View.VISIBLE);
            }
            mShowing = true;
        }

        updatePausePlay();
        // Starts the refresh loop; handleMessage reschedules it while the controls are shown and
        // playback runs.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            Message msg = mHandler.obtainMessage(FADE_OUT);
            mHandler.sendMessageDelayed(msg, timeout);
        }
        Logs.i("show");
    }

    /**
     * 隐藏控制
     */
    public void hide() {
        // Does nothing while the seek bar is being dragged, so a FADE_OUT arriving mid-drag cannot
        // hide it. Hiding stops the progress loop, and the episode label stays visible when the
        // web jump panel is shown.
        if (mShowing) {
            if (!mDragging) {
                mHandler.removeMessages(SHOW_PROGRESS);
                mRlInfopanel.setVisibility(View.GONE);
                mRlSeekbar.setVisibility(View.GONE);

                if (mRlWeburl.getVisibility() == View.VISIBLE) {
                    mTvSelectSpisode.setVisibility(View.VISIBLE);
                } else {
                    mTvSelectSpisode.setVisibility(View.GONE);
                }
                mShowing = false;
                Logs.i("hide");
            }
        }
    }

    /**
     * Marks local playback. The "本地" text makes the definition button inert, and the cast button
     * is hidden.
     */
    public void showLocalController() {
        mTvDefinition.setText("本地");
        setDlnaVisible(View.INVISIBLE);
    }


    /**
     * Syncs the button icon with the player state; while playing it also hides the insert ad
     * container.
     */
    private void updatePausePlay() {
        if (mIbtPausePlay == null)
            return;
        if (mPlayerListener.isPlaying()) {
            mIbtPausePlay.setImageResource(R.drawable.liveplayer_mediacontroller_pause);
            adInsertContainer.setVisibility(View.GONE);
        } else {
            mIbtPausePlay.setImageResource(R.drawable.liveplayer_mediacontroller_play);
        }
    }

    //seekBar进度
    private long setProgress() {
        // Returns 0 without updating anything while dragging, so the refresh cannot overwrite the
        // user's preview. It also caches the duration in totalTime for gesture seeks.
        if (mDragging) {
            return 0;
        }
        updatePausePlay();
        long position = mPlayerListener.getCurrentPosition();
        long duration = mPlayerListener.getDuration();
        totalTime = duration;

        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * position / duration;

            // Progress is in thousandths of the duration. Position 30,000 ms of 120,000 ms gives
            // 250; multiplying by 1000L first keeps the product in long range and keeps precision.
            mSeekbar.setProgress((int) pos);
        }
        // Both the bottom bar and the gesture seek indicator show the same times.
        mTimeCurrent.setText(stringForTime((int) position));
        mTimeEnd.setText(stringForTime((int) duration));

        mTvFFMaxp.setText(" / " + stringForTime((int) duration));
        mTvFFStartp.setText(stringForTime((int) position));
        return position;
    }

    /**
     * 滑动到指定位置
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        // show() runs before mDragging is set, so it can still open the controls; afterwards
        // hide() ignores FADE_OUT until the drag ends.
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            show(sDefaultTimeout);
            mDragging = true;
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            Logger.LOG(TAG, "onProgressChanged: " + progress);
            if (!fromuser) {
                return;
            }
            mHandler.removeMessages(SHOW_PROGRESS);
            long newPosition = (mPlayerListener.getDuration() * progress) / 1000L;
            if (mTimeCurrent != null) {
                mTimeCurrent.setText(stringForTime((int) newPosition));
                mTvFFStartp.setText(stringForTime((int) newPosition));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            Logger.LOG(TAG, "onStopTrackingTouch: " + bar.getProgress());
            mDragging = false;
            int seek = (int) ((mPlayerListener.getDuration() * (bar.getProgress())) / 1000L);
            mPlayerListener.seekTo(seek);
            updatePausePlay();
            show(sDefaultTimeout);

            mHandler.sendEmptyMessageDelayed(FADE_OUT, sDefaultTimeout);
        }
    };

    /**
     * Turns taps and scrolls on the overlay into show/hide toggles and into seek, volume or
     * brightness adjustments.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Logger.LOG(TAG, "onSingleTapUp单击...");
            Logger.LOG(TAG, "onSingleTapConfirmed单击...");
            if (mRlSelectSpisode.getVisibility() == View.VISIBLE || mRlDefinition.getVisibility() == View.VISIBLE) {
                hide();
                mRlSelectSpisode.setVisibility(View.GONE);
                mRlDefinition.setVisibility(View.GONE);
            } else if (mShowing) {
                hide();
            } else {
                show(sDefaultTimeout);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Logger.LOG(TAG, "双击...");
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Without an activity there is no window to size against or to change brightness in,
            // and during casting gestures are ignored.
            if (getActivity() == null || isDlnaing())
                return super.onScroll(e1, e2, distanceX, distanceY);
            //得到屏幕的宽高
            final Display displays = getActivity().getWindowManager().getDefaultDisplay();
            // A drag whose horizontal movement exceeds its vertical movement seeks. A vertical
            // drag starting in the right fifth of the screen sets volume and one in the left fifth
            // sets brightness. Vertical drags in the middle do nothing.
            int width = displays.getWidth();
            int height = displays.getHeight();
            downX = e1.getX();
            downY = e1.getY();
            moveX = e2.getX();
            moveY = e2.getY();

            // On the first scroll of a gesture the step origin is the touch-down point.
            if (OldMoveX == 0f) {
                OldMoveX = downX;
                OldMoveY = downY;
            }

            // The seek step is the horizontal distance since the last step divided by five screen
            // widths. On a 1080 px wide screen, 54 px gives 0.01, which is 1% of the duration.
            if (Math.abs(moveY - downY) < Math.abs(moveX - downX) && !isVoice && !isBright) {
                //控制视频快进
                onVideoSpeed(OldMoveX - moveX, Math.abs(OldMoveX - moveX) / (width * 5));
                // Removing SHOW_PROGRESS stops the periodic refresh from overwriting the
                // previewed position during the drag.
                mHandler.removeMessages(SHOW_PROGRESS);
                // Advancing the origin makes the next step measure only new movement.
                OldMoveX = moveX;
                isVideo = true;

            } else if (downX > width * 4 / 5 && !isVideo && !isBright) {
                //控制音量
                onVolumeSlide((OldMoveY - moveY) / height);
                // An upward drag gives a positive fraction of screen height; 192 px up on a 1920
                // px screen gives 0.1.
                OldMoveY = moveY;
                isVoice = true;

            } else if (downX < width / 5 && !isVideo && !isVoice) {
                //控制亮度
                onBrightnessSlide((OldMoveY - moveY) / height);
                // Same upward-positive fraction as volume, applied to window brightness.
                OldMoveY = moveY;
                isBright = true;
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Touches starting inside the seek bar's screen rectangle skip the down/up bookkeeping, but
     * every event still reaches the gesture detector. The method always returns true, except for a
     * null event, so this view keeps receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.LOG(TAG, "onTouchEvent");
        if (event == null) {
            return false;
        }
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();

        // gestures that start on the seek bar area are left to the seek bar
        if (!PublicMethod.calcViewScreenLocation(mRlSeekbar).contains(rawX, rawY)) {
            ViewConfiguration.get(context).getScaledTouchSlop();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://触屏点
                    // Seek gestures start from where playback is at touch-down.
                    currentPosition = mPlayerListener.getCurrentPosition();
                    break;
                case MotionEvent.ACTION_UP:
                    // Finger lifted: commit any gesture seek and reset the gesture state.
                    endGesture();
                    break;

            }
        }
        if (mGestureDetector != null)
            mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * A positive deltaX means the finger moved left, so playback rewinds; a negative one
     * fast-forwards. The step is totalTime times percent; 600,000 ms at 0.01 gives 6,000 ms. The
     * result is clamped to 0..totalTime and only previewed here.
     */
    private void onVideoSpeed(float deltaX, float percent) {
        Logger.LOG(TAG, "滑动方向/百分比：" + deltaX + "/" + percent);
        if (mPlayerListener.isPlayingAd() || isErrorViewShow() || isWebJumpViewShow() || isDlnaing()) {
            Logger.LOG(TAG, "在播放广告");
            return;
        }

        if (deltaX > 0) {
            currentPosition = (long) (currentPosition - (totalTime * percent));
            showVideoSpeedChange(false);
        } else if (deltaX < 0) {
            currentPosition = (long) (currentPosition + (totalTime * percent));
            showVideoSpeedChange(true);
        }
        if (currentPosition >= totalTime) {
            currentPosition = totalTime;
        } else if (currentPosition <= 0) {
            currentPosition = 0;
        }
        // Arms the seek that endGesture commits on ACTION_UP.
        needSeek = true;
        videoff(currentPosition, false);
    }

    /**
     * Clears the gesture origin and mode flags, commits a pending gesture seek, hides the seek
     * indicator and hides the volume/brightness overlay after 500 ms.
     */
    private void endGesture() {
        OldMoveX = 0f;
        OldMoveY = 0f;
        isVideo = false;
        isVoice = false;
        isBright = false;

        videoff(currentPosition, needSeek);
        //隐藏
        mRlff.setVisibility(View.GONE);
        mHandler.removeMessages(MSG_HIDE_VOLUME_BRIGHTNESS_UI);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_VOLUME_BRIGHTNESS_UI, 500);

    }

    /**
     * Previews or commits a gesture seek. A seek happens only when both the argument and the field
     * are true, so preview calls and the lift after a volume or brightness drag never seek. The
     * seek bar is set in thousandths; the totalTime check avoids dividing by zero.
     */
    private void videoff(long currentPosition, boolean needSeek) {
        if (mPlayerListener.isPlayingAd()) {
            Logger.LOG(TAG, "在播放广告或播放出错了||投屏中");
            return;
        }
        Logger.LOG(TAG, "快进 seek ：" + needSeek + " " + currentPosition);
        if (needSeek && this.needSeek) {
            mPlayerListener.seekTo((int) currentPosition);
            // Cleared so a later lift without a new drag doesn't repeat the seek.
            this.needSeek = false;
        }
        if (mTimeCurrent != null) {
            mTimeCurrent.setText(stringForTime((int) currentPosition));
            mTvFFStartp.setText(stringForTime((int) currentPosition));
        }

        if (totalTime == 0) {
            return;
        }

        long pos = 1000L * currentPosition / totalTime;
        mSeekbar.setProgress((int) pos);
    }

    /**
     * Shows the seek indicator with the forward or rewind icon.
     */
    private void showVideoSpeedChange(boolean isForward) {
        mIvff.setImageResource(isForward ? R.drawable.ic_fast_forward : R.drawable.ic_fast_rewind);
        mRlff.setVisibility(View.VISIBLE);
    }

    /**
     * 滑动改变声音大小 up为上下滑动距离与屏幕高度的百分比
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // The new music-stream volume is percent times max times 5 plus the current volume,
        // truncated and clamped to 0..max. With max 15, current 5 and percent 0.1, 7.5 becomes 7
        // and gives 12. A step worth less than one volume unit adds nothing.
        if (isDlnaing()) {
            Logger.LOG(TAG, "调节音量百分比：投屏中");
            return;
        }
        Logger.LOG(TAG, "调节音量百分比：" + percent);
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVolume < 0) {
            currentVolume = 0;
        }

        mOperationBg.setImageResource(R.drawable.liveplayer_video_volumn_bg);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        int index = (int) (percent * maxVolume * 5) + currentVolume;//乘以5是要以5倍速度增加音量
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }
        // Flags 0 sets the volume without the system's volume UI or sound.
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        // The level bar width is the full bar width times index over max; for example, 12 of 15 on
        // a 300 px bar gives 240.
        lp.width = findViewById(R.id.operation_full).getLayoutParams().width * index / maxVolume;
        mOperationPercent.setLayoutParams(lp);
    }


    /**
     * 滑动改变屏幕亮度 up为上下滑动距离与屏幕高度的百分比
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        // Changes only this activity's window brightness. A value of 0 or below, which includes
        // the follow-system setting, is treated as 0.5 before adding the step. The result is
        // clamped to 0.01..1, so 0.5 plus 0.1 gives 0.6.
        if (getActivity() == null || isDlnaing()) {
            Logger.LOG(TAG, "调节亮度百分比：投屏中");
            return;
        }
        float alpha = getActivity().getWindow().getAttributes().screenBrightness;
        if (alpha <= 0) {
            alpha = 0.5f;
        }
        if (alpha < 0.01f) {
            alpha = 0.01f;
        }

        mOperationBg.setImageResource(R.drawable.liveplayer_video_brightness_bg);
        mVolumeBrightnessLayout.setVisibility(View.VISIBLE);


        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = alpha + percent;
        if (layoutParams.screenBrightness > 1.0f) {
            layoutParams.screenBrightness = 1.0f;
        } else if (layoutParams.screenBrightness < 0.01f) {
            layoutParams.screenBrightness = 0.01f;
        }
        window.setAttributes(layoutParams);

        ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
        // The level bar width is the full width times the new brightness fraction.
        lp.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * layoutParams.screenBrightness);
        mOperationPercent.setLayoutParams(lp);
    }

    /**
     * Handling
     */
    private final Handler mHandler = new Handler() {
        // Runs on the thread that created the view and handles auto-hide, the progress loop and
        // hiding the volume/brightness overlay.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    // The next refresh is aligned to the next whole second of position. At 12,300
                    // ms the delay is 700 ms. The loop stops once the controls are hidden or
                    // playback stops.
                    long pos = setProgress();
                    if (mShowing && mPlayerListener.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
                case MSG_HIDE_VOLUME_BRIGHTNESS_UI:
                    mVolumeBrightnessLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Formats milliseconds as mm:ss, adding an hours field only when it is nonzero. 65,000 gives
     * "01:05" and 3,725,000 gives "1:02:05"; a fresh Formatter is built per call.
     */
    public String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);

        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    //广告
    public void showPreAd(ApiPrePatchADView pre, GdtPrePatchADView gdtPre) {
        // An API ad view takes precedence over a Gdt one, and only the Gdt view is rendered here.
        // The container is shown even when both are null.
        adPacthContainer.removeAllViews();
        if (pre != null) {
            adPacthContainer.addView(pre);
        } else if (gdtPre != null) {
            adPacthContainer.addView(gdtPre);
            gdtPre.render();
        }
        adPacthContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the pre-roll content and reports its tracking, but leaves visibility alone;
     * showPreVideoAd makes it visible.
     */
    public void setPreVideoAd(ApiPrePatchADVideoView preView) {
        adPacthContainer.removeAllViews();
        if (preView != null) {
            adPacthContainer.addView(preView);
            preView.reportTrack();
        }
    }

    /**
     * Pressing back during a pre-roll ad leaves through the same callback as the close button.
     */
    public void PreAdBack() {
        if (clickListener != null) {
            clickListener.back();
        }
    }

    /**
     * Same precedence as showPreAd. Starting playback hides this container again in onClick,
     * updatePausePlay and resume().
     */
    public void showInsertAd(ApiInsertView insert, GdtExpandInsertADView gdtInsert) {
        adInsertContainer.removeAllViews();
        if (insert != null) {
            adInsertContainer.addView(insert);
        } else if (gdtInsert != null) {
            adInsertContainer.addView(gdtInsert);
            gdtInsert.render();
        }
        adInsertContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Empties the insert container but leaves its visibility unchanged.
     */
    public void insertAdClose() {
        adInsertContainer.removeAllViews();
    }

    public void showPreVideoAd() {
        adPacthContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the pre-roll container; its children stay until the next show call replaces them.
     */
    public void adFinish() {
        adPacthContainer.setVisibility(View.GONE);
    }

    public void showPreAdDone(boolean showRemind) {

    }

    /**
     * vip剩余天数提醒
     *
     * @param days
     */
    public void showvipRemainTimeTip(String days) {
        // Shows the VIP reminder with the given text; its close button hides it and stores false
        // under vip_remain_remind.
        mRlVipRemind.setVisibility(View.VISIBLE);
        mTvdays.setText(days);
    }

    /**
     * Updates only the view for resumed playback, hiding the insert ad and showing the pause icon;
     * it does not call the listener.
     */
    public void resume() {
        if (adInsertContainer.getVisibility() == View.VISIBLE) {
            adInsertContainer.setVisibility(View.GONE);
        }
        if (mIbtPausePlay != null) {
            mIbtPausePlay.setImageResource(R.drawable.liveplayer_mediacontroller_pause);
        }
    }

    public void hidevipRemainTimeTip() {
        mRlVipRemind.setVisibility(View.GONE);
    }

    /**
     * Adds a danmu only when online and the text is non-empty, and shows a toast otherwise. VIP
     * status 1 gets the red color and everyone else white.
     */
    private void sendDanmu(String danmu) {
        if (IdolUtil.checkNet(context)) {
            if (!TextUtils.isEmpty(danmu)) {
                int defaut = getResources().getColor(R.color.white);
                int textColor = defaut;
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1)
                    textColor = getResources().getColor(R.color.idol_normal_color_red);

                mPlayerListener.addDanmu(false, danmu, textColor);
            } else {
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.interactive_chatroom_text_empty));
            }
        } else {
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Passing true makes the definition button INVISIBLE and false makes it VISIBLE.
     */
    public void setDefinitionVisible(boolean show) {
        mTvDefinition.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Sets the cast button's visibility; showLocalController hides it for local playback.
     */
    public void setDlnaVisible(int visibility) {
        mBtnDlna.setVisibility(visibility);
    }

    /**
     * Delegates straight to the listener, which must already be set.
     */
    public void release() {
        mPlayerListener.release();
    }


    public PlayerControllerListener getmPlayerListener() {
        return mPlayerListener;
    }

    /**
     * Must be called before initdata, show or any touch, since those paths use the listener
     * directly.
     */
    public void setmPlayerListener(PlayerControllerListener mPlayerListener) {
        this.mPlayerListener = mPlayerListener;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Without an activity, scroll gestures and brightness changes are skipped.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ControllerClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Receives back() from the close, error and web close buttons, the ad control, pre-roll back
     * and running past the last episode.
     */
    public void setClickListener(ControllerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TelevisionSublist getCurrentVideo() {
        return currentVideo;
    }

    /**
     * Replaces the episode that the web source check, the error view and the web jump use for
     * URLs.
     */
    public void setCurrentVideo(TelevisionSublist currentVideo) {
        this.currentVideo = currentVideo;
    }

    /**
     * Playback back end for this view. It answers state queries such as position, duration and
     * whether an ad or video is playing, and carries out play, pause, seek, episode, definition
     * and danmu requests.
     */
    public interface PlayerControllerListener {
        void start();

        void pause(boolean isClick, boolean showAdPre);

        void resume();

        long getDuration();

        long getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        boolean isPlayingAd();

        void adClick();

        void imgAdFinish();

        void saveProgress(long i);

        /**
         * Receives the episode, video id, its index, the preferred definition name, whether to
         * show a pre-roll ad and the from value given to initdata.
         */
        void playNext(TelevisionSublist televisionSublist, String videoId, int pos, String definition, boolean showAdPre, int from);

        void release();

        void addDanmu(boolean b, String danmu, int textColor);

        void hideDanmuView();

        void showDanmuView();

        void errorRetry();

        /**
         * Switches to the given definition, resuming at position in milliseconds.
         */
        void changeDefinition(DefinitionItem item, int position);

        void setVolume(float leftVolume, float rightVolume);

        String getPlayUrl();

    }

    /**
     * The single exit callback used whenever the controller wants to leave playback.
     */
    public interface ControllerClickListener {
        void back();
    }

    public interface DlnaControllerListener {

    }

}
