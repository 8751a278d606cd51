/*
 * Shows a card of star interactions for one message in a circle identified by qzid and messageid.
 * Type-1 rows are comments and other rows are replies. Data comes in one of two ways: the host
 * passes a preloaded list to the seven-argument initData, or startGetStarInteraction fetches the
 * list and hands it to the one-argument initData. User actions share state through fields that are
 * set when a popup opens and read when its send or confirm button fires: interaction,
 * recommentInteraction, commentWindow, loadingDialog, isComment and isReport. After a successful
 * write the card refetches its list and reports to the StarVoiceInterface host.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.LoadingDialog;
import com.ixrivex.android.activity.main.dialog.NormalTextDialog;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.activity.main.quanzi.starinteraction.StarInteractionActivity;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.Recomment_list;
import com.ixrivex.android.apis.bean.ReplyBean;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class StarInteractionView extends RelativeLayout implements View.OnClickListener {

    /**
     * Root of the inflated layout. It is hidden when the first page fetch fails or comes back
     * empty, and the seven-argument initData shows it again. It also anchors the comment menu
     * popup.
     */
    private RelativeLayout mRlroot;
    private RelativeLayout titleTopRelativeLayout;
    private TextView titleTopTextView;
    private RecyclerView mRecyclerView;
    private TextView mTvmore;

    private View viewLineBottom;

    /**
     * Adapter of the outer list. Each row is bound by setStarInteractionData.
     */
    private BaseQuickAdapter<StarInteraction, BaseViewHolder> adapter;
    /**
     * Replaced on every bind of a row that has replies, so it holds only the adapter of the most
     * recently bound row.
     */
    private BaseQuickAdapter<StarInteraction, BaseViewHolder> adapterReply;
    /**
     * Replaced on every bind of a type-1 row that has images, in the same way as adapterReply.
     */
    private BaseQuickAdapter<ImgItemwithId, BaseViewHolder> adapterImg;
    /**
     * Identity of the message. It is set by initData or startGetStarInteraction and reused for
     * refetches after writes and for the "more" screen.
     */
    private String qzid, messageid;
    /**
     * A value of 1 makes fetch results replace the list. Any other value makes them append or end
     * load-more. Retry and reply deletion reset it to 1 before refetching.
     */
    private int page = 1;
    /**
     * Page size sent with each fetch request.
     */
    private int count = 11;
    private MultipleStatusView mMultipView;

    private LoadingDialog loadingDialog;
    private UserInfo userInfo;

    private Activity activity;
    private CommentPopupWindow commentWindow;
    private StarInteraction interaction;
    private StarInteraction recommentInteraction;
    private NormalTextDialog dialog;
    private CommentChooseMenuPop popupWindow;
    private StarInfoListItem starInfoListItem;
    private QuanziHuatiMessage quanziHuatiMessage;
    private QuanziNew quanziNew;
    /**
     * Screen density, used to turn the 2dp praise icon padding into pixels.
     */
    private float density;
    /**
     * Set by the name spans in a reply line. A tap on a span also reaches the TextView's own click
     * listener, and this flag makes that listener skip one call so that no reply window opens.
     */
    private boolean isNameClicked = false;
    /**
     * True when the logged-in user wrote the comment whose menu is open. It chooses between the
     * delete option and the report option in showSelectPopu.
     */
    private boolean isOwner = false;
    private String userId;
    private String voiceUrl;
    /**
     * True only when the reply window was opened from the comment menu. popuListener commits a
     * reply only while this is true and the row is type 1.
     */
    private boolean isComment;
    /**
     * When true, popuListener sends the typed text as a report instead of a reply. Every menu
     * choice and every sent report clears it.
     */
    private boolean isReport = false;
    private int commentPosition;
    /**
     * 0 after a like and 1 after an unlike, passed to the statistics call when an attitude request
     * succeeds. It is a shared field, so it holds the latest tap rather than the tap whose
     * response arrives.
     */
    private int attitudAction;


    /**
     * Callbacks to the host after writes succeed. The methods below call it without a null check,
     * so it must be set before any write request completes.
     */
    public interface StarVoiceInterface {
        void commitRecommentSuccess(StarInteraction recomment);

        void deleteRecommentSuccess();

        void commentAttitudeSuccess();
    }

    private StarVoiceInterface starVoiceInterface;

    public void setStarVoiceInterface(StarVoiceInterface starVoiceInterface) {
        this.starVoiceInterface = starVoiceInterface;
    }


    /**
     * The Activity used to own the reply popup in both send paths and the loading dialog in the
     * nested-reply path. It must be set before a reply window can open.
     */
    public void setStarActivity(Activity activity) {
        this.activity = activity;
    }

    private int deviceWidth;
    private int deviceHeight;

    /**
     * Every constructor stores context before calling init, because init reads this.context.
     */
    public StarInteractionView(Context context) {
        super(context, null);
        this.context = context;
        init();
    }

    public StarInteractionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        init();
    }

    public StarInteractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Guard that makes init run at most once per instance.
     */
    private int initCount = 0;
    private Context context;

    /**
     * Reads display metrics, inflates the layout and wires it up. initView must run first because
     * initClick and initRecyclerView use the views it finds. The logged-in user id is read once
     * here, and later ownership checks compare against this cached value.
     */
    private void init() {

        if (initCount > 0) {
            return;
        }
        initCount++;
        Log.i(TAG, "build: -------" + initCount);

        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        //屏幕分辨率
        density = dm.density;
        deviceWidth = dm.widthPixels;//宽度
        deviceHeight = dm.heightPixels;//高度
        // With a null parent the inflated root's XML layout params are ignored, and addView then
        // gives it default params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_star_selected_comment, null, false);
        addView(view);
        initView(view);
        initClick();
        initRecyclerView();

        userId = UserParamSharedPreference.getInstance().getUserId(context);

    }

    private void initView(View view) {
        mRlroot = (RelativeLayout) view.findViewById(R.id.root);
        titleTopRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_title_top);
        titleTopTextView = (TextView) view.findViewById(R.id.tv_title_top);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mTvmore = (TextView) view.findViewById(R.id.tv_more);
        viewLineBottom = view.findViewById(R.id.view_line_bottom);
        mMultipView = (MultipleStatusView) view.findViewById(R.id.multi_state_view);
    }


    /**
     * The "more" label routes its clicks to this view's own onClick. The status view's retry
     * button goes to onRetryClickListener.
     */
    private void initClick() {
        Logs.i("initClick()");

        mTvmore.setOnClickListener(this);
        mMultipView.setOnRetryClickListener(onRetryClickListener);
    }

    private static final String TAG = "StarInteractionView";

    /**
     * Stores the message identity, the total count and the objects used for statistics, then fills
     * the list. When allcount is above 10 only the first ten items are shown, and the "more"
     * label, its divider and a statistics event are added. For example, allcount 25 with 11 items
     * gives ten rows and a label carrying 25. allcount 10 shows the whole list with no label.
     */
    public void initData(String qzid, String messageid, List<StarInteraction> starInteractionList, int allcount, StarInfoListItem mStarInfoListItem, QuanziHuatiMessage mQuanziHuatiMessage, QuanziNew mQuanziNew) {

        Logger.LOG(TAG, ">>>>>>++++++initData++++++");

        this.qzid = qzid;
        this.messageid = messageid;
        this.allcount = allcount;
        this.voiceUrl = voiceUrl;
        this.starInfoListItem = mStarInfoListItem;
        this.quanziHuatiMessage = mQuanziHuatiMessage;
        this.quanziNew = mQuanziNew;
        boolean isMore = false;
        if (allcount > 10) {
            isMore = true;
        }
        Logger.LOG(TAG, ">>>>>>++++++initData: " + isMore + allcount);
        mRlroot.setVisibility(VISIBLE);

        // Visibility is set here for both cases. The isMore branch below sets it again for the
        // same case.
        mTvmore.setVisibility(isMore ? View.VISIBLE : View.GONE);
        viewLineBottom.setVisibility(isMore ? View.VISIBLE : View.GONE);
        if (isMore) {
            mTvmore.setVisibility(VISIBLE);
            viewLineBottom.setVisibility(VISIBLE);
            List<StarInteraction> starInteractions = new ArrayList<>();
            if (starInteractionList != null && starInteractionList.size() > 0) {
                for (int i = 0; i < starInteractionList.size(); i++) {
                    if (i < 10) {
                        starInteractions.add(starInteractionList.get(i));
                    }
                }
            }
            mTvmore.setText("更多翻牌情况(" + allcount + ")>");
            adapter.setNewData(starInteractions);
            IdolUtilstatistical.initUpMainQuanziHuatiStarCardList(messageid, quanziHuatiMessage, quanziNew);
        } else {
            // The list is handed over as it is, including null, when the total is ten or fewer.
            adapter.setNewData(starInteractionList);
        }


    }

    /**
     * Refill used after a fetch. It relies on allcount having already been updated by the fetch's
     * map step, or set by the seven-argument initData, and it applies the same ten-row cut. Unlike
     * the seven-argument form it does not change mRlroot's visibility or record statistics.
     */
    public void initData(List<StarInteraction> starInteractionList) {

        Logger.LOG(TAG, ">>>>>>++++++>>>>>>initData++++++");

        boolean isMore = false;
        if (allcount > 10) {
            isMore = true;
        }
        mTvmore.setVisibility(isMore ? View.VISIBLE : View.GONE);
        viewLineBottom.setVisibility(isMore ? View.VISIBLE : View.GONE);
        if (isMore) {
            List<StarInteraction> starInteractions = new ArrayList<>();
            if (starInteractionList != null && starInteractionList.size() > 0) {
                for (int i = 0; i < starInteractionList.size(); i++) {
                    if (i < 10) {
                        starInteractions.add(starInteractionList.get(i));
                    }
                }
            }
            mTvmore.setText("更多翻牌情况(" + allcount + ")>");
            adapter.setNewData(starInteractions);
        } else {
            adapter.setNewData(starInteractionList);
        }


    }

    /**
     * Send handler for a reply window opened by tapping a nested reply line. It posts the text as
     * a reply to recommentInteraction, using that reply's messageid, its _id as the comment id and
     * its qzid. It needs a network connection and non-empty text. Text made only of spaces still
     * passes the check.
     */
    public View.OnClickListener replyPopuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_send_comment:
                    //----------------判断网络是否可用-------------------//
                    if (IdolUtil.checkNet(context)) {
                        String content = commentWindow.getEditText();
                        if (content != null && !content.equalsIgnoreCase("")) {
                            commentWindow.dismiss();
                            startCommitRecomment(content, recommentInteraction.getMessageid(), recommentInteraction.get_id(), null, recommentInteraction.getQzid());
                            Log.i(TAG, "onClick:     type" + recommentInteraction.getType());
                            // The dialog is created after the request is subscribed, and the
                            // request's callbacks dismiss it through the shared loadingDialog
                            // field.
                            loadingDialog = new LoadingDialog(activity);
                            loadingDialog.show();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Send handler for the window opened from the comment menu. It acts on interaction, which was
     * set when the menu opened. It files a report when isReport is set, and otherwise posts a
     * reply only for a type-1 row opened with isComment.
     */
    public View.OnClickListener popuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_send_comment:
                    //----------------判断网络是否可用-------------------//
                    if (IdolUtil.checkNet(context)) {
                        String content = commentWindow.getEditText();
                        if (content != null && !content.equalsIgnoreCase("")) {
                            commentWindow.dismiss();
                            Log.i(TAG, "onClick:   " + interaction.getMessageid() + "--" + interaction.get_id() + "--" + interaction.getQzid());
                            if (isReport) {
                                startCommitReport(content, "2", interaction.get_id(), interaction.getQzid());
                                isReport = false;
                            } else {
                                if (isComment && interaction.getType() == 1) {
                                    startCommitRecomment(content, interaction.getMessageid(), interaction.get_id(), null, interaction.getQzid());
                                }
                            }
                            // The loading dialog is shown after either branch above, and
                            // startCommitRecomment or startCommitReport dismisses it in its
                            // callbacks.
                            loadingDialog = new LoadingDialog(context);
                            loadingDialog.show();
                        }
                    }
                    break;
            }
        }
    };

    private void initRecyclerView() {

        // Nested scrolling is turned off so that the list lays out all its rows inside the
        // parent's scroll instead of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new BaseQuickAdapter<StarInteraction, BaseViewHolder>(R.layout.recycler_item_star_interaction) {
            @Override
            protected void convert(final BaseViewHolder helper, final StarInteraction item) {

                setStarInteractionData(helper, item);

            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new image adapter each time a type-1 row with images is bound. Each image is sized
     * to the pixel width and height of its middle picture. A tap opens the big-image viewer with
     * the thumbnail and original URLs of the whole list, starting at the tapped position.
     */
    private void initImgRecylerView(RecyclerView listView, final List<ImgItemwithId> imgList) {

        adapterImg = new BaseQuickAdapter<ImgItemwithId, BaseViewHolder>(R.layout.recyclerview_item_reply_img) {
            @Override
            protected void convert(BaseViewHolder helper, ImgItemwithId item) {

                Logger.LOG(StarInteractionView.TAG, ">>>>>>++++++initImgRecylerView >>>>>>");
                Logger.LOG(StarInteractionView.TAG, ">>>>>>++++++initImgRecylerView ImgItemwithId==" + item);

                // Only images with a non-empty middle URL and a size entry are sized and loaded.
                // Any other image is left as the holder already had it.
                if (item.getImg_url() != null && item.getImg_url().getMiddle_pic() != null &&
                        !TextUtils.isEmpty(item.getImg_url().getMiddle_pic()) && item.getSize() != null) {


                    Logger.LOG(StarInteractionView.TAG, ">>>>>>++++++initImgRecylerView item.getImg_url.getMiddle_pic==" + item.getImg_url().getMiddle_pic());

                    String photoUrl = item.getImg_url().getMiddle_pic();
                    Logger.LOG(StarInteractionView.TAG, ">>>>>>++++++initImgRecylerView photoUrl==++++++>>>>>>" + photoUrl);
                    if (photoUrl != null && photoUrl.startsWith("https://")) {
                        photoUrl = photoUrl.replace("https://", "http://");
                    }
                    Logger.LOG(StarInteractionView.TAG, ">>>>>>++++++++++++>>>>>>initImgRecylerView photoUrl==++++++>>>>>>" + photoUrl);

                    ImageView replyImageView = (ImageView) helper.getView(R.id.iv_reply);


                    // The raw size values are used both as layout params and as the Glide override
                    // size, so the view and the decoded bitmap match.
                    int width = item.getSize().getMiddle_pic().getWidth();
                    int height = item.getSize().getMiddle_pic().getHeight();
                    Logger.LOG(TAG, ">>>>>++++++replyImageViewwidth ==" + width);
                    Logger.LOG(TAG, ">>>>>++++++replyImageViewheight ==" + height);
                    ViewGroup.LayoutParams relativeLayoutParam = replyImageView.getLayoutParams();
                    if (relativeLayoutParam != null) {
                        Logger.LOG(TAG, ">>>>>++++++relativeLayoutParam != null>>>>");
                        relativeLayoutParam.width = width;
                        relativeLayoutParam.height = height;
                        replyImageView.setLayoutParams(relativeLayoutParam);
                    } else {
                        Logger.LOG(TAG, ">>>>>++++++relativeLayoutParam == null>>>>");
                    }
                    GlideManager.loadImgOverride(context, photoUrl, replyImageView, width, height);
                } else {

                    Logger.LOG(StarInteractionView.TAG, ">>>>>>++++++initImgRecylerView item.getImg_url.getMiddle_pic==null++++++>>>>>>");

                }

                // The position is captured at bind time and used as the viewer's starting index.
                final int position = helper.getPosition();
                helper.setOnClickListener(R.id.iv_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++iv_reply onClick>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++iv_reply imgList==" + String.valueOf(imgList));
                        Logger.LOG(TAG, ">>>>>>++++++iv_reply position==" + position);
                        if (imgList != null && imgList.size() > 0) {

                            Logger.LOG(TAG, ">>>>>>++++++ imgList.size>0++++++");
                            ArrayList<String> thumbList = new ArrayList<>();
                            // Entries that are null or have no URL object are skipped in both
                            // lists.
                            for (int i = 0; i < imgList.size(); i++) {
                                ImgItemwithId quanziHuatiImg = imgList.get(i);
                                if (quanziHuatiImg != null && quanziHuatiImg.getImg_url() != null) {
                                    thumbList.add(quanziHuatiImg.getImg_url().getThumbnail_pic());
                                }
                            }
                            //原始图片
                            ArrayList<String> photoList = new ArrayList<>();
                            for (int i = 0; i < imgList.size(); i++) {
                                ImgItemwithId quanziHuatiImg = imgList.get(i);
                                if (quanziHuatiImg != null && quanziHuatiImg.getImg_url() != null) {
                                    photoList.add(quanziHuatiImg.getImg_url().getOrigin_pic());
                                }
                            }
                            JumpUtil.jumpToBigImage(context, thumbList, photoList, position, false, null);
                        }
                    }
                });
            }
        };

        // 禁止listview滑动和fling
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapterImg);

        adapterImg.setNewData(imgList);

    }

    /**
     * Renders up to the first two replies of a comment, each as one clickable line. The name spans
     * open user pages, and a tap elsewhere on the line either offers to delete the user's own
     * reply or opens a reply window. The comment being shown is passed as starInteraction so that
     * the author of the card can be marked.
     */
    private void initReplyRecylerView(RecyclerView listView, final List<StarInteraction> list, final StarInteraction starInteraction) {
        adapterReply = new BaseQuickAdapter<StarInteraction, BaseViewHolder>(R.layout.recyclerview_item_reply_item) {

            @Override
            protected void convert(BaseViewHolder helper, final StarInteraction item) {

                TextView mTextView = (TextView) helper.getView(R.id.tv_reply_detail);

                String mComment = item.getText();
                // The trailing space is part of mName, and its length marks where every span
                // boundary after the name begins.
                String mName = item.getUserinfo().getNickname() + " ";
                final StarInteraction finalRecomment;
                // The target of the reply is its comment if there is one, otherwise its recomment.
                // It must be non-null, because its user info is read on the next lines.
                StarInteraction mRecomment = item.getComment();
                if (mRecomment == null) {
                    mRecomment = item.getRecomment();
                }
                finalRecomment = mRecomment;
                String mAtName = mRecomment.getUserinfo().getNickname();
                String reply;
                SpannableString spannable;
                reply = " ：" + mComment;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        Log.i(TAG, "onClick: spannable");
                        isNameClicked = true;
                        // This span is set only over 0..mName.length(). Its start is 0, which is
                        // before the end of mName, so a tap opens the page of the reply's author.
                        if (((Spanned) ((TextView) textView).getText()).getSpanStart(this) < mName.length()) {
                            JumpUtil.jumpToPersonalCenter(context, item.getUserid());
                        } else {
                            JumpUtil.jumpToPersonalCenter(context, finalRecomment.getUserid());
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.idol_comment_at_color));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                };


                ClickableSpan replyClick = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        Log.i(TAG, "onClick: spannable");
                        isNameClicked = true;
                        // Covers the replied-to name, so a tap opens the page of the person being
                        // replied to.
                        JumpUtil.jumpToPersonalCenter(context, finalRecomment.getUserid());

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.idol_comment_at_color));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                };

                // A self-reply carries no "回复 name" part. With mName "Ann " and text "hi" the line
                // is "Ann  ：hi", or "Ann [editor] ：hi" when Ann wrote the card.
                if (mRecomment.getUserid().equals(item.getUserid())) {
                    spannable = new SpannableString(mName + reply);
                    // "[editor]" is only a placeholder that the image span below draws over. It is
                    // added when the reply's author is the author of the comment card this reply
                    // list belongs to.
                    if(item.getUserinfo().get_id().equals(starInteraction.getUserinfo().get_id())){
                        spannable = new SpannableString(mName + "[editor]" + reply);
                    }
                } else {
                    // Reply to someone else. With mName "Ann " and mAtName "Bob" the line is "Ann
                    // : 回复 Bob ：hi", and replyClick below covers "Bob" at offsets 9 to 12, because
                    // "Ann " is 4 chars and ": 回复 " is 5.
                    spannable = new SpannableString(mName + ": 回复 " + mAtName + reply);
                    if(item.getUserinfo().get_id().equals(starInteraction.getUserinfo().get_id())){
                        spannable = new SpannableString(mName + "[editor]: 回复 " + mAtName + reply);
                    }
                }

                // The badge drawable is bounded to its intrinsic size so that ImageSpan has a size
                // to draw. The span covers the eight "[editor]" characters.
                Drawable drawable = getResources().getDrawable(R.drawable.idol_quanzi_huati_origin_poster);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.idol_comment_at_color));

                spannable.setSpan(colorSpan, 0, mName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The start offset of replyClick must include "[editor]" when the badge was
                // inserted, otherwise the span would land on the wrong characters.
                if (!mRecomment.getUserid().equals(item.getUserid())) {
                    ForegroundColorSpan atSpan = new ForegroundColorSpan(getResources().getColor(R.color.idol_comment_at_color));
                    if(item.getUserinfo().get_id().equals(starInteraction.getUserinfo().get_id())){
                        spannable.setSpan(replyClick, (mName + "[editor]: 回复 ").length(), (mName + "[editor]: 回复 " + mAtName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        spannable.setSpan(replyClick, (mName + ": 回复 ").length(), (mName + ": 回复 " + mAtName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                if(item.getUserinfo().get_id().equals(starInteraction.getUserinfo().get_id())){
                    spannable.setSpan(imageSpan, mName.length(), (mName + "[editor]").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                spannable.setSpan(clickableSpan, 0, mName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                mTextView.setText(spannable);
                // Without LinkMovementMethod the ClickableSpans would receive no taps.
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());
                mTextView.setText(spannable);


                // A tap on a name span reaches this listener too, so isNameClicked consumes that
                // one call. Otherwise the tapped reply becomes recommentInteraction: the user's
                // own reply opens the delete confirmation, and any other reply opens a reply
                // window anchored on the outer list.
                helper.setOnClickListener(R.id.tv_reply_detail, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNameClicked) {
                            isNameClicked = false;
                            return;
                        } else {
                            recommentInteraction = item;
                            if (userId != null && recommentInteraction != null) {
                                if (userId.equals(recommentInteraction.getUserid())) {
                                    showDeleteDialog();
                                    return;
                                }
                            }
                            isComment = false;
                            commentWindow = new CommentPopupWindow(activity, replyPopuListener, "回复" + recommentInteraction.getUserinfo().getNickname());
                            commentWindow.showPopupWindow(mRecyclerView);
                        }

                    }
                });

            }
        };

        // 禁止listview滑动和fling
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapterReply);
        // At most two replies are shown inline, and the rest are counted in the "view more" label
        // set by setStarInteractionData. For example, four replies show the first two.
        if (list != null && list.size() > 2) {
            List<StarInteraction> replyList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (i < 2) {
                    replyList.add(list.get(i));
                }
            }
            adapterReply.setNewData(replyList);
        } else {
            adapterReply.setNewData(list);
        }

    }

    /**
     * Both buttons route to this view's onClick. Confirming there deletes recommentInteraction.
     */
    private void showDeleteDialog() {

        dialog = new NormalTextDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentText("删除该条回复？");
        dialog.setBtnText("确认", "取消");
        dialog.setBtnClickListener(this, this);
        dialog.show();
    }

    /**
     * Binds one outer row. Every row gets floor, time, praise state, author and text. Type-1 rows
     * add their images and the first replies, and other rows show the comment or reply they
     * answer. Last come the click listeners for the menu, the like and the more-replies label. The
     * row's position and user info are written to the shared fields commentPosition and userInfo.
     */
    private void setStarInteractionData(BaseViewHolder helper, final StarInteraction item) {

        commentPosition = helper.getPosition();

        // This shared field holds the user info of the row being bound. A row with no user
        // info is left as the recycled holder had it.
        userInfo = item.getUserinfo();

        if (userInfo == null) {
            return;
        }
        if (helper != null) {
            Log.i("recommentList", "helper.getPosition():----- " + helper.getPosition());
        }
        if (adapter != null) {
            Log.i("recommentList", "adapter.getItemCount():----- " + adapter.getItemCount());
        }
        // The divider under the last row is hidden, so the card ends without a line.
        if (helper != null && adapter != null && helper.getPosition() == (adapter.getItemCount() - 1)) {
            helper.setVisible(R.id.view_line_bottom, false);
        } else {
            helper.setVisible(R.id.view_line_bottom, true);
        }

        if (item.getUserinfo().getImage() != null) {
            TextUtils.isEmpty(item.getUserinfo().getImage().getThumbnail_pic());
        }

        IdolUserLogoview idolUserLogoview = (IdolUserLogoview) helper.getView(R.id.idol_user_info);
        helper.setText(R.id.tv_floor, item.getRank() + "楼");
        helper.setText(R.id.tv_public_time, StringUtil.friendlyTimeBefor(item.getPublic_time(), System.currentTimeMillis()));
        final TextView tv_praise = (TextView) helper.getView(R.id.tv_praise);
        // The count is stored as plain digits because the like handler parses it back from this
        // text.
        tv_praise.setText("" + item.getAttitude());
        if (item.getIsattituded() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_inline_appreciated);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise.setCompoundDrawables(drawable, null, null, null);
            tv_praise.setCompoundDrawablePadding((int) (2.0f * density));
            tv_praise.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_inline_appreciate);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise.setCompoundDrawables(drawable, null, null, null);
            tv_praise.setCompoundDrawablePadding((int) (2.0f * density));
            tv_praise.setTextColor(getResources().getColor(R.color.textview_color_transparent_54));
        }

        idolUserLogoview.initViewData(context, userInfo, userInfo.getPendant(), false, 90);

        helper.setText(R.id.tv_starname, userInfo.getNickname());


        // The text view is hidden for null, empty or the literal text "null".
        if (item == null || item.getText() == null || item.getText().equalsIgnoreCase("") || item.getText().equalsIgnoreCase("null")) {
            helper.setVisible(R.id.tv_text, false);
        } else {
            helper.setText(R.id.tv_text, item.getText());
            helper.setVisible(R.id.tv_text, true);
        }
        if (item.getType() == 1) {
            if (item.getImages() != null && item.getImages().size() > 0) {
                initImgRecylerView((RecyclerView) helper.getView(R.id.recyclerview_img), item.getImages());
                helper.setVisible(R.id.ll_img_list, true);
            } else {
                helper.setVisible(R.id.ll_img_list, false);
            }
            Recomment_list replyList = item.getRecomment_list();
            List<StarInteraction> recommentList = new ArrayList<>();
            Log.i("recommentList", "setStarInteractionData:----- " + recommentList.size());
            if (replyList != null) {
                recommentList.addAll(replyList.getList());
                if (recommentList.size() > 0) {
                    initReplyRecylerView((RecyclerView) helper.getView(R.id.recyclerview_reply), recommentList, item);
                    helper.setVisible(R.id.ll_reply_list, true);
                    // Two replies are shown inline, so the label counts the remainder. An allcount
                    // of 5 gives "3" and the label is shown, while an allcount of 2 gives 0 and
                    // the label is hidden. The text is set in both cases.
                    int moreReply = replyList.getAllcount() - 2;
                    Log.i("StarInteractionView", "setStarInteractionData: " + (moreReply > 0) + moreReply);
                    helper.setVisible(R.id.tv_more_recomment, moreReply > 0 ? true : false);
                    helper.setText(R.id.tv_more_recomment, "查看更多" + moreReply + "条回复");
                } else {
                    helper.setVisible(R.id.ll_reply_list, false);
                }
            } else {
                helper.setVisible(R.id.ll_reply_list, false);
            }

            // Comment rows never show the quoted-reply block.
            helper.setVisible(R.id.rl_reply,false);
            helper.setVisible(R.id.ll_reply,false);
        } else {
            // Reply rows quote their comment if there is one, else their recomment. An image-only
            // quote gets fixed placeholder text instead of empty text. The image and reply lists
            // are hidden for these rows.
            StarInteraction mRecomment;
            mRecomment = item.getComment();
            if (mRecomment != null) {
                UserInfo mInfo = mRecomment.getUserinfo();
                helper.setText(R.id.tv_username, mInfo.getNickname());
                if (mRecomment.getImages() != null && mRecomment.getImages().size() > 0 && IdolUtil.isEmpty(mRecomment.getText())) {
                    helper.setText(R.id.tv_comment, "发布了一张图片回复");
                } else {
                    helper.setText(R.id.tv_comment, mRecomment.getText());
                }
                helper.setText(R.id.tv_comment_name, mInfo.getNickname());
                helper.setVisible(R.id.rl_reply,true);
                helper.setVisible(R.id.ll_reply,true);
                helper.setVisible(R.id.ll_img_list,false);
                helper.setVisible(R.id.ll_reply_list,false);
            } else {
                mRecomment = item.getRecomment();
                if (mRecomment != null) {
                    UserInfo mInfo = mRecomment.getUserinfo();
                    helper.setText(R.id.tv_username, mInfo.getNickname());
                    if (mRecomment.getImages() != null && mRecomment.getImages().size() > 0 && IdolUtil.isEmpty(mRecomment.getText())) {
                        helper.setText(R.id.tv_comment, "发布了一张图片回复");
                    } else {
                        helper.setText(R.id.tv_comment, mRecomment.getText());
                    }
                    helper.setText(R.id.tv_comment_name, mInfo.getNickname());
                    helper.setVisible(R.id.rl_reply,true);
                    helper.setVisible(R.id.ll_reply,true);
                    helper.setVisible(R.id.ll_img_list,false);
                    helper.setVisible(R.id.ll_reply_list,false);
                }
            }
        }
        // A comment row opens the action menu after recording interaction and whether the current
        // user wrote it. A reply row opens the reply detail screen.
        helper.setOnClickListener(R.id.rl_comment, new OnClickListener() {
            @Override
            public void onClick(View v) {
                interaction = item;
                Logs.i("评论or回复点击");
                if (item.getType() == 1) {
                    isOwner = false;
                    if (item.getUserid().equals(userId)) {
                        isOwner = true;
                    }
                    showSelectPopu();
                } else {
                    jumpToDetail(item);
                }

            }
        });
        // Needs login state 1, otherwise the user is sent to login. The change is shown before the
        // request is made: the icon, colour and isattituded flag flip, and the count moves by one
        // from the number currently displayed, for example "7" becomes 8 on a like. The request
        // sends the item's stored attitude value, which this tap does not change.
        helper.setOnClickListener(R.id.tv_praise, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("点赞or取消点赞");
                int login_state = UserParamSharedPreference.getInstance().getUserLoginState(context);
                if (login_state == 1) {
                    Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                    int praiseCount = Integer.parseInt(tv_praise.getText().toString());
                    if (item.getIsattituded() == 0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_inline_appreciated);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_praise.setCompoundDrawables(drawable, null, null, null);
                        tv_praise.setCompoundDrawablePadding((int) (2.0f * density));
                        tv_praise.setText("" + (praiseCount + 1));
                        item.setIsattituded(1);
                        attitudAction = 0;
                        tv_praise.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_inline_appreciate);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_praise.setCompoundDrawables(drawable, null, null, null);
                        tv_praise.setCompoundDrawablePadding((int) (2.0f * density));
                        tv_praise.setText("" + (praiseCount - 1));
                        item.setIsattituded(0);
                        attitudAction = 1;
                        tv_praise.setTextColor(getResources().getColor(R.color.textview_color_transparent_54));
                    }
                    // Comments and replies go to different attitude endpoints, chosen by type.
                    if (item.getType() == 1) {
                        startCommitCommentAttitude(item.getQzid(), "" + (item.getAttitude()), item.get_id(),item);
                    } else {
                        startCommitReplyAttitude(item.getQzid(), "" + (item.getAttitude()), item.get_id(),item);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                    IdolUtil.jumpTouserLogin();
                }
            }
        });

        helper.setOnClickListener(R.id.tv_more_recomment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToDetail(item);
            }
        });
    }

    /**
     * Builds the comment menu. The author sees delete and not report, and anyone else sees report
     * and not delete. Each choice requires login state 1 and acts on interaction. The popup is
     * dismissed after any click it receives.
     */
    private void showSelectPopu() {
        popupWindow = new CommentChooseMenuPop(context);
        if (!isOwner) {
            popupWindow.setViewGone(R.id.tv_delete);
            popupWindow.setViewVisible(R.id.ll_reply_report);
        } else {
            popupWindow.setViewVisible(R.id.tv_delete);
            popupWindow.setViewGone(R.id.ll_reply_report);
        }
        popupWindow.showAtLocation(mRlroot, Gravity.CENTER, 0, 0);
        popupWindow.setListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int login_state = UserParamSharedPreference.getInstance().getUserLoginState(context);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        if (login_state == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            Logger.LOG(TAG, ">>>>++++++++++interaction==" + String.valueOf(interaction));
                            if (interaction != null) {
                                // Deletes the whole comment through startDeleteComment. That is
                                // separate from reply deletion, which goes through the
                                // confirmation dialog.
                                startDeleteComment(interaction.get_id(), interaction.getQzid());
                                isReport = false;
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            IdolUtil.jumpTouserLogin();
                        }
                        break;
                    case R.id.tv_reply:
                        if (login_state == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            Logger.LOG(TAG, ">>>>++++++++++interaction==" + String.valueOf(interaction));
                            if (interaction != null) {
                                // isComment must be true for popuListener to post this reply.
                                isComment = true;
                                commentWindow = new CommentPopupWindow(activity, popuListener, "回复" + interaction.getUserinfo().getNickname());
                                commentWindow.showPopupWindow(mRecyclerView);
                                isReport = false;

                            }
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            IdolUtil.jumpTouserLogin();
                        }
                        break;
                    case R.id.tv_report:
                        if (login_state == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            Logger.LOG(TAG, ">>>>++++++++++interaction==" + String.valueOf(interaction));
                            if (interaction != null) {
                                Intent intent = new Intent();
                                intent.setClass(context, MainFoundReport.class);
                                // The new-task flag lets startActivity work even when context is
                                // not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "10");
                                bundle.putString("quanzi_id", qzid);
                                bundle.putString("quanzi_reporttype", "2");
                                bundle.putString("quanzi_contentid", interaction.get_id());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            IdolUtil.jumpTouserLogin();
                        }
                        isReport = false;
                        break;

                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens the reply detail screen. The commentid is the nested comment's _id when the row has a
     * comment. If it has none, the recomment's commentid is used, and if there is no recomment
     * either, the row's own _id. For example, a reply that holds only a recomment opens at the
     * comment that recomment belongs to.
     */
    private void jumpToDetail(StarInteraction starInteraction) {
        Intent intent = new Intent();
        intent.setClass(context, MainQuanziHuatiReply.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 170001);
        bundle.putString("qzid", starInteraction.getQzid());
        bundle.putString("messageid", starInteraction.getMessageid());
        StarInteraction comment = starInteraction.getComment();
        if (comment == null) {
            comment = starInteraction.getRecomment();
            if (comment != null) {
                bundle.putString("commentid", comment.getCommentid());
                Log.i(TAG, "jumpToDetail: " + comment.get_id());
                Log.i(TAG, "jumpToDetail: " + comment.getCommentid());
            } else {
                bundle.putString("commentid", starInteraction.get_id());
                Log.i(TAG, "jumpToDetail: " + starInteraction.get_id());
            }
        } else {
            bundle.putString("commentid", comment.get_id());
            Log.i(TAG, "jumpToDetail: " + comment.get_id());
        }
        bundle.putInt("userFloor", starInteraction.getRank());
        intent.putExtras(bundle);
        context.startActivity(intent);
        Log.i(TAG, "onClick: " + starInteraction.getQzid() + "....." + starInteraction.getCommentid() + " ---" + starInteraction.get_id() + " ---" + starInteraction.get_id());
    }

    /**
     * Total number of interactions reported by the server. It decides whether the "more" label is
     * shown.
     */
    private int allcount;

    //查询回复列表
    public void startGetStarInteraction(String qzid, String messageid) {

        this.qzid = qzid;
        this.messageid = messageid;
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<List<StarInteraction>> observable = apiService.getStarSelectedComments("https://data.fanapp.example/api_moblie_userquanzi.php?action=get_message_wakeup_list", qzid, messageid, 0, page, count).map(new Func1<HttpData<List<StarInteraction>>, List<StarInteraction>>() {
            @Override
            public List<StarInteraction> call(HttpData<List<StarInteraction>> listHttpData) {

                allcount = listHttpData.getAllcount();


                return listHttpData.getList();
            }
        });

        Observer<List<StarInteraction>> subscriber = new Observer<List<StarInteraction>>() {
            @Override
            public void onCompleted() {
                Logs.i("获取翻牌列表onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取翻牌列表onError:" + e.toString());
                if (page <= 1) {
                    mRlroot.setVisibility(GONE);
                } else {
                    UIHelper.ToastMessage(context, "加载失败");
                }
            }

            @Override
            public void onNext(List<StarInteraction> starInteractionList) {
                Logs.i("获取翻牌列表onNext: " + starInteractionList.size());
                if (starInteractionList != null && starInteractionList.size() > 0) {

                    if (page == 1) {
                        initData(starInteractionList);
                        mMultipView.showContent();
                    } else {

                        adapter.addData(starInteractionList);
                        adapter.loadMoreComplete();
                    }
                } else {

                    if (page == 1) {
                        mRlroot.setVisibility(GONE);
                    } else {

                        adapter.loadMoreEnd();
                    }
                }
            }
        };

        IdolHttpRequest.setSubscribe(observable, subscriber);
    }

    private View.OnClickListener onRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The retry only acts when the status view reports status 2 or 4. It shows the
            // no-network state while offline, and otherwise reloads from the first page.
            final int loadingViewStatus = mMultipView.getViewStatus();
            Logs.i("重试逻辑：" + loadingViewStatus);

            if (loadingViewStatus == 2 || loadingViewStatus == 4) {
                if (!IdolUtil.checkNet(context)) {//加载网络失败
                    Logs.i("重试逻辑：" + loadingViewStatus);
                    mMultipView.showNoNetwork();
                } else {
                    mMultipView.showLoading();
                    page = 1;
                    startGetStarInteraction(qzid, messageid);
                }
            }
        }
    };

    /**
     * Deletes a whole comment. On success it notifies the host, refetches with the current page
     * value, and sends a "quanzi_huati_detail_comment_delete" broadcast that carries the comment
     * id and qzid. A failure is only logged.
     */
    private void startDeleteComment(String commentid, String qzid) {
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiService.deleteComment("https://update.fanapp.example/api_moblie_userquanzi.php?action=delete_message_comment", commentid, qzid, null);

        Observer<NormalResponse> subscriber = new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("删除评论onError:" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                starVoiceInterface.deleteRecommentSuccess();
                // The refetch uses the stored qzid rather than the parameter, which shadows it
                // inside this method.
                startGetStarInteraction(StarInteractionView.this.qzid, messageid);
                Intent intent = new Intent();
                intent.setAction("quanzi_huati_detail_comment_delete");
                Bundle bundle = new Bundle();
                bundle.putString("commentid", commentid);
                bundle.putString("qzid", StarInteractionView.this.qzid);
                bundle.putBoolean("delete", false);
                intent.putExtras(bundle);

                //发送广播
                IdolApplication.getContext().sendBroadcast(intent);
                Logs.i("删除评论onNext:" + normalResponse.toString());
                UIHelper.ToastMessage(context, "删除评论成功");

            }
        };

        IdolHttpRequest.setSubscribe(observable, subscriber);


    }

    /**
     * Deletes one reply. On success page is reset to 1 so that the refetch replaces the list, and
     * then the host is notified. A failure is only logged.
     */
    public void startDeleteRecomment(String recommentId, String qzid) {
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiService.deleteReComment("https://update.fanapp.example/api_moblie_userquanzi.php?action=delete_message_recomment", recommentId, qzid, null);

        Observer<NormalResponse> subscriber = new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("删除回复onError:" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                Logs.i("删除回复onNext:" + normalResponse.toString());
                page = 1;
                startGetStarInteraction(StarInteractionView.this.qzid, messageid);
                starVoiceInterface.deleteRecommentSuccess();
            }
        };

        IdolHttpRequest.setSubscribe(observable, subscriber);


    }

    /**
     * Posts a reply to a comment. Both callers pass null as replyId. Both callbacks dismiss the
     * shared loadingDialog, so a caller must assign it before the response arrives. The list is
     * refetched and the host notified only when the response carries the new reply.
     */
    private void startCommitRecomment(String comment, final String messageId, String commentId, String replyId, final String qzid) {
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<ReplyBean> observable = apiService.commitRecomment("https://update.fanapp.example/api_moblie_userquanzi.php?action=commit_message_recomment", comment, messageId, commentId, replyId, qzid);

        Observer<ReplyBean> subscriber = new Observer<ReplyBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("发表回复onError:" + e.toString());
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(final ReplyBean replyBean) {
                Logs.i("发表回复onNext:" + replyBean.toString());
                loadingDialog.dismiss();
                //打点
                IdolUtilstatistical.initUpMainQuanziHuatiStarCardReply(interaction, quanziHuatiMessage, quanziNew,1);


                if (replyBean.getRecomment() != null) {
                    startGetStarInteraction(qzid, messageId);
                    starVoiceInterface.commitRecommentSuccess(replyBean.getRecomment());
                }


            }
        };

        IdolHttpRequest.setSubscribe(observable, subscriber);


    }

    //举报
    private void startCommitReport(String tipContent, String type, String contentId, String qzid) {
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiService.commitReport("https://update.fanapp.example/api_moblie_userquanzi.php?action=charge", tipContent, type, contentId, qzid);

        Observer<NormalResponse> subscriber = new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("举报onError:" + e.toString());
                loadingDialog.dismiss();

            }

            @Override
            public void onNext(NormalResponse normalTips) {
                Logs.i("举报onNext:" + normalTips.toString());
                loadingDialog.dismiss();
                UIHelper.ToastMessage(context, "举报成功");

            }
        };

        IdolHttpRequest.setSubscribe(observable, subscriber);


    }

    //评论点赞
    public void startCommitCommentAttitude(String qzid, String attitude, String commentId,final StarInteraction mStarInteraction) {
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiService.commitCommenAttitude("https://update.fanapp.example/api_moblie_userquanzi.php?action=commit_comment_attitude", qzid, attitude, commentId);

        Observer<NormalResponse> subscriber = new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("评论点赞onError:" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                Logs.i("评论点赞onNext:" + normalResponse.toString());
                //打点
                IdolUtilstatistical.initUpMainQuanziHuatiStarCardLike(mStarInteraction, quanziHuatiMessage, quanziNew,attitudAction);


                starVoiceInterface.commentAttitudeSuccess();

            }
        };

        IdolHttpRequest.setSubscribe(observable, subscriber);


    }

    //回复点赞
    public void startCommitReplyAttitude(String qzid, String attitude, String replyId,final StarInteraction mStarInteraction) {
        ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
        Observable<NormalResponse> observable = apiService.commitReplyAttitude("https://update.fanapp.example/api_moblie_userquanzi.php?action=commit_recomment_attitude", qzid, attitude, replyId);

        Observer<NormalResponse> subscriber = new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("回复点赞onError:" + e.toString());
            }

            @Override
            public void onNext(NormalResponse normalResponse) {
                Logs.i("回复点赞onNext:" + normalResponse.toString());
                //打点
                IdolUtilstatistical.initUpMainQuanziHuatiStarCardLike(mStarInteraction, quanziHuatiMessage, quanziNew,attitudAction);

            }
        };

        IdolHttpRequest.setSubscribe(observable, subscriber);


    }

    /**
     * Handles two sources. The "more" label opens the full interaction screen with the message
     * identity in a bundle under the key "bundle". The buttons of the delete dialog from
     * showDeleteDialog either delete recommentInteraction or only close the dialog.
     */
    @Override
    public void onClick(View view) {

        if (view == mTvmore) {

            Bundle mBundle = new Bundle();
            mBundle.putString("qzid", qzid);
            mBundle.putString("messageid", messageid);
            mBundle.putString("voiceUrl", messageid);
            Intent intent = new Intent(context, StarInteractionActivity.class);
            intent.putExtra("bundle", mBundle);
            context.startActivity(intent);
        } else {
            switch (view.getId()) {
                case R.id.btn_sure:
                    startDeleteRecomment(recommentInteraction.get_id(), recommentInteraction.getQzid());
                    dialog.dismiss();
                    break;
                case R.id.btn_cancel:
                    dialog.dismiss();
                    break;

            }

        }
    }
}
