/*
 * Shows a paged list of star-interaction messages for one qzid and messageid and lets the user
 * like, reply to, delete or report them. startGetStarInteraction loads pages of 11 through
 * Retrofit and RxJava into a BaseQuickAdapter, and setStarInteractionData binds each row, nesting
 * an image list and a preview of at most two replies. Taps store the tapped row in interaction or
 * recommentInteraction, and the popups and dialog listeners later act on that row, so those fields
 * must be set before the listeners fire. Most successful write calls end in reFreshData, which
 * reloads everything already shown using the page, count and isRefresh fields that the load
 * observer also reads. Receiving an activity_finish broadcast closes the screen.
 */
package com.ixrivex.android.activity.main.quanzi.starinteraction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.LoadingDialog;
import com.ixrivex.android.activity.main.dialog.NormalTextDialog;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.Recomment_list;
import com.ixrivex.android.apis.bean.ReplyBean;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.CommentChooseMenuPop;
import com.ixrivex.android.util.view.CommentPopupWindow;
import com.ixrivex.android.util.view.IdolLoadMoreView;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

//明星互动留言列表
public class StarInteractionActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.rl_root)
	RelativeLayout mRlroot;// 背景的layout
	@BindView(R.id.ll_idol_interaction_return)
	LinearLayout mLlreturn;// 退出
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	@BindView(R.id.mutiple_status_view)
	MultipleStatusView mMultipView;

	/**
	 * Registered in onCreate and unregistered in onDestroy; it finishes the activity when an
	 * activity_finish broadcast arrives.
	 */
	private ActivityReceiver receiver; //Activity广播接收者
	private WindowManager mWindowManager;
	/**
	 * Row last tapped through rl_comment; showSelectPopu's listener and popuListener read it, so
	 * it must be set before either popup is shown.
	 */
	private StarInteraction interaction;
	/**
	 * 1-based page number; onLoadMoreRequested raises it before a request and the load observer
	 * lowers it again if a load-more request fails.
	 */
	private int page = 1; //第几页
	/**
	 * Page size sent to the server; reFreshData multiplies it by page for a single reload call and
	 * then puts it back to 11.
	 */
	private int count = 11; //每页取几条
	private int deviceWidth;
	private int deviceHeight;
	private float density;
	private UserInfo userInfo;
	private ImageManager imageManager;
	private BaseQuickAdapter<StarInteraction, BaseViewHolder> adapter;
	private BaseQuickAdapter<ImgItemwithId, BaseViewHolder> adapterImg;
	private BaseQuickAdapter<StarInteraction, BaseViewHolder> adapterReply;
	private static final String TAG = "StarInteractionActivity";
	private String userId;
	private LoadingDialog loadingDialog;// 弹出loading框
	private NormalTextDialog dialog;

	/**
	 * Reply last tapped in a nested reply list; the delete dialog's confirm button and
	 * replyPopuListener both use it.
	 */
	private StarInteraction recommentInteraction;
	/**
	 * Overwritten with the adapter position of whichever row was bound most recently, not the row
	 * that was tapped.
	 */
	private int commentPosition;
	private String messageid;
	private String qzid;
	/**
	 * Pixel gap between the window's root view and mRlroot above which the soft keyboard counts as
	 * open.
	 */
	private static final int KEYBOARD_HEIGHT = 100;
	/**
	 * Kept current by onGlobalLayoutListener; showOrclose reads it to decide between showing and
	 * hiding the keyboard.
	 */
	private boolean keyboardHide = true;
	private boolean isShowPop = true;
	/**
	 * Set from the tapped row's author before showSelectPopu runs, and decides whether the menu
	 * offers delete or report.
	 */
	private boolean isOwner = false;
	private boolean isReport = false;
	/**
	 * Set by a name span's click so that the same tap does not also run the reply row's click
	 * listener, which clears it again.
	 */
	private boolean isNameClicked = false;
	/**
	 * Tells the load observer to replace the list instead of appending, because by the time the
	 * observer runs, page holds its old value again.
	 */
	private boolean isRefresh = false;
	/**
	 * Created anew for each reply; the send listeners read its text and dismiss it.
	 */
	private CommentPopupWindow commentWindow;   //评论和回复框
	private CommentChooseMenuPop popupWindow;
	/**
	 * False for replies opened from a nested reply row and true for replies opened from the menu;
	 * popuListener recalculates it from the row type.
	 */
	private boolean isComment;
	/**
	 * The order matters: display density, intent extras and the broadcast receiver come first,
	 * then the loading state, the views and the adapter. The first request goes out last, so its
	 * observer always finds the adapter and status view in place. The intent must carry a Bundle
	 * extra named bundle, because its strings are read without a null check.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.activity_star_interaction);
		ButterKnife.bind(this);
		Logs.i("onCreate ");
		{
			DisplayMetrics displayMetrics = new DisplayMetrics();
			// The DisplayMetrics object built on the line above is replaced by the application's
			// own metrics; density later turns the 2dp drawable padding into pixels.
			displayMetrics = IdolApplication.getContext().getResources().getDisplayMetrics();
			density = displayMetrics.density;
			deviceWidth = displayMetrics.widthPixels;
			deviceHeight = displayMetrics.heightPixels;
		}
		{
			userId = UserParamSharedPreference.getInstance().getUserId(this);
			IdolApplicationManager.getInstance().addActivity(this);
			Intent intent = getIntent();
			Bundle bundle = intent.getBundleExtra("bundle");
			qzid = bundle.getString("qzid");
			messageid = bundle.getString("messageid");
			bundle.getString("voiceUrl");

			{
				IntentFilter filter = new IntentFilter();
				filter.addAction("activity_finish");// 设置接收广播的类型
				receiver = new ActivityReceiver();
				imageManager=IdolApplication.getImageLoader();
				registerReceiver(receiver, filter);// 将该广播的接收者中和Acitivty中的IntentFiler对象绑定在一起
			}
		}
		// The status view stays in the loading state until the first page's observer switches it
		// to content or empty.
		mMultipView.showLoading();
		initView();
		initRecyclerView();
		startGetStarInteraction(qzid, messageid);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Pairs with the registerReceiver call in onCreate so the receiver does not outlive the
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);//Activity销毁时取消接受者对象

	}

	/**
	 * The global layout listener runs on every layout pass of the root, which keeps keyboardHide
	 * in step with the soft keyboard.
	 */
	private void initView() {
		mLlreturn.setOnClickListener(this);
		mMultipView.setOnRetryClickListener(onRetryClickListener);
		mRlroot.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
	}

	/**
	 * Handles the return button and the delete dialog's two buttons, because showDeleteDialog
	 * passes this activity as both button listeners. The confirm branch deletes
	 * recommentInteraction, which the reply row's click set before opening the dialog.
	 */
	@Override
	public void onClick(View view) {
		if (view == mLlreturn) {
			finish();
		}
		else if (view.getId() == R.id.btn_sure) {
			startDeleteRecomment(recommentInteraction.get_id(), recommentInteraction.getQzid());
			dialog.dismiss();
		}
		else if (view.getId() == R.id.btn_cancel) {
			dialog.dismiss();
		}
	}

	private void initRecyclerView() {
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void onSimpleItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
				switch (view.getId()) {
					default:
						break;
				}
			}
		});
		// Each top-level row is bound by setStarInteractionData; IdolLoadMoreView shows the
		// footer, and reaching it calls onLoadMoreRequested.
		adapter = new BaseQuickAdapter<StarInteraction, BaseViewHolder>(R.layout.recycler_item_star_interaction) {
			@Override
			protected void convert(BaseViewHolder helper, StarInteraction item) {
				setStarInteractionData(helper, item);
			}
		};
		adapter.setLoadMoreView(new IdolLoadMoreView());
		adapter.setOnLoadMoreListener(this);
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Each row that has images gets its own adapter, and the adapterImg field points only at the
	 * newest one. A picture is sized to the middle_pic pixel width and height from the item before
	 * Glide loads it, and https addresses are rewritten to http. Tapping a picture gathers the
	 * thumbnail and origin URLs of every entry that has img_url and opens the large-image viewer
	 * at the tapped position.
	 */
	private void initImgRecylerView(RecyclerView recyclerView, final List<ImgItemwithId> imgList) {
		adapterImg = new BaseQuickAdapter<ImgItemwithId, BaseViewHolder>(R.layout.recyclerview_item_reply_img) {
			@Override
			protected void convert(BaseViewHolder helper, ImgItemwithId item) {
				Logger.LOG(TAG, ">>>>>>++++++initImgRecylerView >>>>>>");
				Logger.LOG(TAG, ">>>>>>++++++initImgRecylerView ImgItemwithId==" + item);
				//加载图片
				if (item.getImg_url() != null && item.getImg_url().getMiddle_pic() != null && !TextUtils.isEmpty(item.getImg_url().getMiddle_pic()) && item.getSize() != null) {
					Logger.LOG(TAG, ">>>>>>++++++initImgRecylerView item.getImg_url.getMiddle_pic==" + item.getImg_url().getMiddle_pic());
					String photoUrl = item.getImg_url().getMiddle_pic();
					Logger.LOG(TAG, ">>>>>>++++++initImgRecylerView photoUrl==++++++>>>>>>" + photoUrl);
					if (photoUrl != null && photoUrl.startsWith("https://")) {
						photoUrl = photoUrl.replace("https://", "http://");
					}
					Logger.LOG(TAG, ">>>>>>++++++++++++>>>>>>initImgRecylerView photoUrl==++++++>>>>>>" + photoUrl);
					final ImageView replyImageView = helper.getView(R.id.iv_reply);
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
					GlideManager.loadImgOverride(IdolApplication.getContext(),photoUrl, replyImageView,width,height);
				} else {
					Logger.LOG(TAG, ">>>>>>++++++initImgRecylerView item.getImg_url.getMiddle_pic==null++++++>>>>>>");
				}
				// The position is fixed when the row is bound, and the click handler uses it as
				// the starting index in the large-image viewer.
				final int position = helper.getPosition();
				helper.setOnClickListener(R.id.iv_reply, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++iv_reply onClick>>>>>>");
						Logger.LOG(TAG, ">>>>>>++++++iv_reply imgList==" + String.valueOf(imgList));
						Logger.LOG(TAG, ">>>>>>++++++iv_reply position==" + position);
						if (imgList != null && imgList.size() > 0) {
							Logger.LOG(TAG, ">>>>>>++++++ imgList.size>0++++++");
							ArrayList<String> imgThumbImagerUrl = new ArrayList<String>();
							for (int ti = 0; ti < imgList.size(); ti++) {
								ImgItemwithId item = imgList.get(ti);
								if (item != null && item.getImg_url() != null) {
									imgThumbImagerUrl.add(item.getImg_url().getThumbnail_pic());
								}
							}
							ArrayList<String> imgOriginImagerUrl = new ArrayList<String>();
							for (int ti = 0; ti < imgList.size(); ti++) {
								ImgItemwithId item = imgList.get(ti);
								if (item != null && item.getImg_url() != null) {
									imgOriginImagerUrl.add(item.getImg_url().getOrigin_pic());
								}
							}
							//跳转
							JumpUtil.jumpToBigImage(IdolApplication.getContext(), imgThumbImagerUrl, imgOriginImagerUrl, position, false, null);
						}
					}
				});
			}
		};
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapterImg);
		adapterImg.setNewData(imgList);
	}

	/**
	 * Builds the nested reply list for one top-level row. Each reply becomes a single spanned
	 * line: the author's name, an optional editor badge, an optional reply-to name and the text.
	 * Tapping a name opens that user's profile, while tapping elsewhere on the line either deletes
	 * your own reply or opens a reply popup for the line. At most two replies are shown.
	 */
	private void initReplyRecylerView(RecyclerView recyclerView, List<StarInteraction> replyList, StarInteraction mainInteraction) {
		adapterReply = new BaseQuickAdapter<StarInteraction, BaseViewHolder>(R.layout.recyclerview_item_reply_item) {
			@Override
			protected void convert(BaseViewHolder helper, final StarInteraction item) {
				TextView textView = helper.getView(R.id.tv_reply_detail);
				String text = item.getText();
				// The trailing space is part of nameOne, so every span offset below counts it; for
				// example, "Ann" gives a nameOne length of 4.
				final String nameOne = item.getUserinfo().getNickname() + " ";
				StarInteraction comment;
				comment = item.getComment();
				// The reply's target is its comment, or its recomment when there is no comment;
				// one of the two must be non-null, because nameTwo reads its nickname.
				if (comment == null) {
					comment = item.getRecomment();
				}
				final String nameTwo = comment.getUserinfo().getNickname();
				final String replay = " ："+text;
				//回复id  评论
				final StarInteraction finalRecomment = comment;
				// The author-name span. Its onClick sets isNameClicked first so the row listener
				// skips this tap, then opens the profile of the reply's author when the span
				// begins inside nameOne, otherwise the profile of the target user.
				final ClickableSpan spannable = new ClickableSpan() {
					@Override
					public void onClick(View widget) {

						Log.i(TAG, "onClick: spannable");

						StarInteractionActivity.this.isNameClicked=true;
						if (((Spanned) ((TextView) widget).getText()).getSpanStart(this) < nameOne.length()) {
							JumpUtil.jumpToPersonalCenter(getApplicationContext(), item.getUserid());
						} else {
							JumpUtil.jumpToPersonalCenter(getApplicationContext(), finalRecomment.getUserid());
						}
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(getResources().getColor(R.color.idol_comment_at_color));
						ds.setUnderlineText(false);
						//去掉文字阴影
						ds.clearShadowLayer();
					}
				};
				// The span on the replied-to name; it always opens the target user's profile and
				// also sets isNameClicked.
				final ClickableSpan spannableTwo = new ClickableSpan() {
					@Override
					public void onClick(View widget) {

						Log.i(TAG, "onClick: spannable");
						StarInteractionActivity.this.isNameClicked=true;
						JumpUtil.jumpToPersonalCenter(getApplicationContext(), finalRecomment.getUserid());
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(getResources().getColor(R.color.idol_comment_at_color));
						ds.setUnderlineText(false);
						//去掉文字阴影
						ds.clearShadowLayer();
					}
				};
				SpannableString spannableString;
				// The "回复 nameTwo" part is added only when the reply targets a different user.
				// "[editor]" is inserted after the name when the reply's author id equals the
				// userInfo field's id, and userInfo holds the user of the most recently bound
				// top-level row. Example: "Ann " replying to "Bo" with text "hi", not the editor,
				// gives "Ann : 回复 Bo ：hi".
				if (!comment.getUserid().equals(item.getUserid())) {
					spannableString = new SpannableString(nameOne + ": 回复 " + nameTwo + replay);
					if (item.getUserinfo().get_id().equals(userInfo.get_id())) {
						spannableString = new SpannableString(nameOne + "[editor]: 回复 " + nameTwo + replay);
					}
				}
				else{
					spannableString = new SpannableString(nameOne + replay);
					if (item.getUserinfo().get_id().equals(userInfo.get_id())) {
						spannableString = new SpannableString(nameOne + "[editor]" + replay);
					}
				}

				// The bounds must be set, or the ImageSpan would have a zero-size drawable; it is
				// drawn in place of the "[editor]" characters.
				Drawable mDrawable = getResources().getDrawable(R.drawable.idol_quanzi_huati_origin_poster);
				mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
				//跟特殊文本一起显示的图片(通过ImageSpan设置)
				ImageSpan imageSpan = new ImageSpan(mDrawable, ImageSpan.ALIGN_BOTTOM);
				//加上特殊样式
				ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.idol_comment_at_color));
				// Colours the author's name including its trailing space; the ClickableSpan added
				// last on the same range also sets this colour in updateDrawState.
				spannableString.setSpan(span, 0, nameOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				// The offsets must match the text built above. With nameOne "Ann " (4 characters),
				// "[editor]" (8) and ": 回复 " (5), the editor case starts the name span at 17 and
				// the plain case at 9, and the span ends nameTwo's length later.
				if (!comment.getUserid().equals(item.getUserid())) {
					span = new ForegroundColorSpan(getResources().getColor(R.color.idol_comment_at_color));
					if (item.getUserinfo().get_id().equals(userInfo.get_id())){
						spannableString.setSpan(spannableTwo, (nameOne + "[editor]" + ": 回复 ").length(), (nameOne + "[editor]" + ": 回复 " + nameTwo).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						spannableString.setSpan(spannableTwo, (nameOne + ": 回复 ").length(), (nameOne + ": 回复 " + nameTwo).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
				// Covers exactly the 8 characters of "[editor]" directly after nameOne, so the
				// badge image replaces that text.
				if (item.getUserinfo().get_id().equals(userInfo.get_id())) {
					spannableString.setSpan(imageSpan, nameOne.length(), (nameOne + "[editor]").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				// Attached at offset 0, so the start check inside this span's onClick always
				// compares 0 against nameOne's length.
				spannableString.setSpan(spannable, 0, nameOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				textView.setText(spannableString);
				// ClickableSpan taps only reach their onClick when the TextView uses
				// LinkMovementMethod.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
				textView.setText(spannableString);
				// A name span's click and this row click come from the same tap; the isNameClicked
				// flag lets only the span act.
				helper.setOnClickListener(R.id.tv_reply_detail, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(isNameClicked){
							isNameClicked=false;
							return;
						}
						recommentInteraction = item;
						// Your own reply opens the delete confirmation; any other reply opens a
						// reply popup whose send button goes to replyPopuListener.
						if (userId != null && recommentInteraction != null && userId.equals(recommentInteraction.getUserid())) {
							showDeleteDialog();
						}else {
							isComment=false;
							commentWindow=new CommentPopupWindow(StarInteractionActivity.this,replyPopuListener,"回复"+recommentInteraction.getUserinfo().getNickname());
							commentWindow.showPopupWindow(mRecyclerView);
						}
					}
				});
			}
		};
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapterReply);
		// Only the first two replies are shown. Example: with 5 replies the loop copies indexes 0
		// and 1; with 2 or fewer the list is passed as it is, and null stays null.
		if (replyList != null && replyList.size() > 2) {
			List<StarInteraction> newReplayList = new ArrayList<>();
			for (int i = 0; i < replyList.size(); i++) {
				if (i < 2) {
					newReplayList.add(replyList.get(i));
				}
			}
			adapterReply.setNewData(newReplayList);
		} else {
			adapterReply.setNewData(replyList);
		}
	}

	/**
	 * A fresh dialog is made each time and stored in the dialog field, because the activity's
	 * onClick dismisses it through that field.
	 */
	private void showDeleteDialog() {
		dialog = new NormalTextDialog(this);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentText("删除该条回复？");
		dialog.setBtnText("确认", "取消");
		dialog.setBtnClickListener(this, this);
		dialog.show();
	}

	/**
	 * Runs for each top-level row bound by the adapter, and overwrites commentPosition and
	 * userInfo with that row's values on every call. Rows of type 1 show a floor number, images
	 * and a reply preview; rows of any other type show the comment they answer. The listeners set
	 * up at the end capture the item for later taps.
	 */
	private void setStarInteractionData(BaseViewHolder helper, final StarInteraction item) {

		commentPosition = helper.getPosition();
		Logs.i("setStarInteractionData: " + commentPosition);
		Logs.i("setStarInteractionData item==" + item);
		Logger.LOG(TAG, ">>>>>>++++++setStarInteractionData item==" + item);
		userInfo = item.getUserinfo();
		// Returning early leaves every view in the holder as a recycled row last set it, and no
		// click listeners are attached.
		if (userInfo == null) {
			return;
		}
		if (item.getUserinfo().getImage() != null) {
			TextUtils.isEmpty(item.getUserinfo().getImage().getThumbnail_pic());
		}
		IdolUserLogoview idolUserLogoview = helper.getView(R.id.idol_user_info);
		// Shows the publish time relative to the current time.
		helper.setText(R.id.tv_public_time, StringUtil.friendlyTimeBefor(item.getPublic_time(), System.currentTimeMillis()));
		final TextView tv_praise=helper.getView(R.id.tv_praise);

		// The like count as it was when the row was bound; the like click sends this captured
		// value, not the number shown after the toggle.
		final int atitude=item.getAttitude();
		tv_praise.setText(atitude+"");
		// An isattituded value of 1 shows the liked icon in red; any other value shows the plain
		// icon in the muted colour.
		if(item.getIsattituded()==1){
			Drawable drawable= getResources().getDrawable(R.drawable.ic_inline_appreciated);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tv_praise.setCompoundDrawables(drawable, null, null, null);
			// density times 2 gives 2dp of padding between the icon and the number.
			tv_praise.setCompoundDrawablePadding((int) (density * 2));
			tv_praise.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
		}else {
			Drawable drawable= getResources().getDrawable(R.drawable.ic_inline_appreciate);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tv_praise.setCompoundDrawables(drawable, null, null, null);
			tv_praise.setCompoundDrawablePadding((int) (density * 2));
			tv_praise.setTextColor(getResources().getColor(R.color.textview_color_transparent_54));

		}
		idolUserLogoview.initViewData(this, userInfo,userInfo.getPendant(), false,90);
		helper.setText(R.id.tv_starname, userInfo.getNickname());
		// Empty text and the literal string "null" (in any letter case) both hide the text view.
		if (item != null && item.getText() != null && !item.getText().equalsIgnoreCase("") && !item.getText().equalsIgnoreCase("null")) {
			helper.setText(R.id.tv_text, item.getText());
			helper.setVisible(R.id.tv_text, true);
		} else {
			helper.setVisible(R.id.tv_text, false);
		}
		RecyclerView recyclerView;
		// Type 1 rows show a floor label, their own images and a reply preview, and hide the
		// quoted-comment block.
		if (item.getType() == 1) {
			helper.setText(R.id.tv_floor, item.getRank() + "楼");
			if (item.getImages() != null && item.getImages().size() > 0 ) {
				recyclerView = helper.getView(R.id.recyclerview_img);
				initImgRecylerView(recyclerView, item.getImages());
				helper.setVisible(R.id.ll_img_list, true);
			} else {
				helper.setVisible(R.id.ll_img_list, false);
			}
			StarInteraction mainInteraction = item;
			Recomment_list recomment_list = mainInteraction.getRecomment_list();
			List<StarInteraction> replyList=new ArrayList<>();
			Log.i(TAG, "setStarInteractionData:----- "+replyList.size() );

			// The preview shows up to two replies, and the "查看更多" link shows allcount minus 2.
			// Example: allcount 5 shows "查看更多3条回复"; allcount 2 gives 0, which hides the link.
			if (recomment_list != null) {
				replyList.addAll(recomment_list.getList());
				if (replyList.size() > 0) {

					recyclerView = helper.getView(R.id.recyclerview_reply);
					initReplyRecylerView(recyclerView, replyList, mainInteraction);
					helper.setVisible(R.id.ll_reply_list, true);
					int count=recomment_list.getAllcount()-2;
					Log.i(TAG, "setStarInteractionData: "+(count>0)+count);
					helper.setVisible(R.id.tv_more_recomment,count>0);
					helper.setText(R.id.tv_more_recomment,"查看更多"+count+"条回复");
				} else {
					helper.setVisible(R.id.ll_reply_list, false);
					helper.setVisible(R.id.tv_more_recomment, false);
				}
			} else {
				helper.setVisible(R.id.ll_reply_list, false);
			}
			helper.setVisible(R.id.rl_reply, false);
			helper.setVisible(R.id.ll_reply, false);
		} else {
			StarInteraction comment = item.getComment();
			if (comment == null) {
				comment = item.getRecomment();
			}
			if (comment != null) {
				UserInfo replyUserInfo;
				replyUserInfo = comment.getUserinfo();
				helper.setText(R.id.tv_username, replyUserInfo.getNickname());
				// A target that has images but empty text is shown as a fixed picture-reply label
				// instead of its text.
				if (comment.getImages() != null && comment.getImages().size() > 0&&IdolUtil.isEmpty(comment.getText())) {
					helper.setText(R.id.tv_comment, "发布了一张图片回复");
				}
				else{
					helper.setText(R.id.tv_comment, comment.getText());
				}
				helper.setText(R.id.tv_comment_name, replyUserInfo.getNickname());
				helper.setVisible(R.id.rl_reply, true);
				helper.setVisible(R.id.ll_reply, true);
				helper.setVisible(R.id.ll_img_list, false);
				helper.setVisible(R.id.ll_reply_list, false);
			}
		}
		// Type 1 rows open the option menu, with delete offered only to the author; other rows go
		// to the detail screen.
		helper.setOnClickListener(R.id.rl_comment, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interaction = item;
				Logs.i("评论or回复点击");

				if (item.getType() == 1) {
					if (item.getUserid().equals(userId)) {
						isOwner = true;
					} else {
						isOwner = false;
					}
					showSelectPopu();
				} else {
					jumpToDetail(item);
				}
			}
		});
		// Needs a login state of 1, otherwise it goes to the login screen. The icon, colour and
		// count change at once by parsing the shown number and adding or subtracting 1. Example: a
		// shown 5 that is not liked becomes 6, and the request sends the bind-time count "5". Type
		// 1 rows use the comment endpoint and others the reply endpoint; the request's result does
		// not change the view.
		helper.setOnClickListener(R.id.tv_praise, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logs.i("点赞or取消点赞");

				int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				if (loginState == 1) {
					Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
					int praiseNumbers= Integer.parseInt(tv_praise.getText().toString());
					if(item.getIsattituded()==0){
						Drawable drawable= getResources().getDrawable(R.drawable.ic_inline_appreciated);

						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tv_praise.setCompoundDrawables(drawable, null, null, null);
						tv_praise.setCompoundDrawablePadding((int) (density * 2));
						tv_praise.setText((praiseNumbers+1)+"");
						tv_praise.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
						item.setIsattituded(1);
					}else {
						Drawable drawable= getResources().getDrawable(R.drawable.ic_inline_appreciate);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
						tv_praise.setCompoundDrawables(drawable, null, null, null);
						tv_praise.setCompoundDrawablePadding((int) (density * 2));
						tv_praise.setText((praiseNumbers-1)+"");
						tv_praise.setTextColor(getResources().getColor(R.color.textview_color_transparent_54));
						item.setIsattituded(0);
					}
					if (item.getType() == 1) {
						startCommitCommentAttitude(item.getQzid(), atitude+"", item.get_id());
					}
					else{
						startCommitReplyAttitude(item.getQzid(),  atitude+"",  item.get_id());
					}
					Log.i(TAG, "onClick: "+item.getQzid()+"....."+item.getCommentid()+" ---"+item.get_id());
				}
				else {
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
	 * Opens MainQuanziHuatiReply from the base context, which needs FLAG_ACTIVITY_NEW_TASK. The
	 * commentid extra is the comment's _id when comment is present, otherwise the recomment's
	 * commentid, otherwise the item's own _id.
	 */
	private void jumpToDetail(StarInteraction item) {
		final Intent it = new Intent();
		it.setClass(getBaseContext(), MainQuanziHuatiReply.class);
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("from", 170001);
		bundle.putString("qzid", item.getQzid());
		bundle.putString("messageid", item.getMessageid());
		StarInteraction comment = item.getComment();
		if (comment == null) {
			comment = item.getRecomment();
			if (comment == null) {
				bundle.putString("commentid", item.get_id());
				Log.i(TAG, "jumpToDetail: "+item.get_id());
			}
			else {
				bundle.putString("commentid", comment.getCommentid());
				Log.i(TAG, "jumpToDetail: "+comment.get_id());
				Log.i(TAG, "jumpToDetail: "+comment.getCommentid());
			}
		} else {
			bundle.putString("commentid", comment.get_id());
			Log.i(TAG, "jumpToDetail: "+comment.get_id());

		}
		// The item's rank is passed as userFloor.
		bundle.putInt("userFloor", item.getRank());
		it.putExtras(bundle);
		getBaseContext().startActivity(it);
		Log.i(TAG, "onClick: "+item.getQzid()+"....."+item.getCommentid()+" ---"+item.get_id()+" ---"+item.get_id());
	}

	/**
	 * Builds a new menu on each call: owners see delete and not report, everyone else the reverse.
	 * The listener acts on the interaction field and needs a login state of 1 for each action, and
	 * every tap in the menu dismisses it.
	 */
	private void showSelectPopu() {
		popupWindow = new CommentChooseMenuPop(StarInteractionActivity.this);
		if (isOwner) {
			popupWindow.setViewVisible(R.id.tv_delete);
			popupWindow.setViewGone(R.id.ll_reply_report);
		} else {
			popupWindow.setViewGone(R.id.tv_delete);
			popupWindow.setViewVisible(R.id.ll_reply_report);
		}
		popupWindow.showAtLocation(mRlroot, Gravity.CENTER, 0, 0);
		popupWindow.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
				int i = v.getId();
				if (i == R.id.tv_delete) {
					Log.i(TAG, "onClick: "+commentPosition);
					if (loginState == 1) {
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						Logger.LOG(TAG, ">>>>++++++++++interaction==" + String.valueOf(interaction));
						if (interaction != null) {
							startDeleteComment(interaction.get_id(), interaction.getQzid());
							isReport = false;
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				} else if (i == R.id.tv_reply) {
					if (loginState == 1) {
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						Logger.LOG(TAG, ">>>>++++++++++interaction==" + String.valueOf(interaction));
						if (interaction != null) {
							// The reply popup sends through popuListener, which uses interaction
							// rather than recommentInteraction.
							commentWindow=new CommentPopupWindow(StarInteractionActivity.this,popuListener,"回复"+interaction.getUserinfo().getNickname());
							commentWindow.showPopupWindow(mRecyclerView);
							isReport = false;
							isComment = true;
						}

					} else {
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}

				} else if (i == R.id.tv_report) {

					if (loginState == 1) {
						Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
						Logger.LOG(TAG, ">>>>++++++++++interaction==" + String.valueOf(interaction));
						if (interaction != null) {
							// Opens the report screen with fixed type and report-type extras, the
							// activity's qzid and the row's id; isReport is cleared whether or not
							// the user is logged in.
							Intent intent = new Intent();
							intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							bundle.putString("type", "10");
							bundle.putString("quanzi_id", qzid);
							bundle.putString("quanzi_reporttype", "2");
							bundle.putString("quanzi_contentid", interaction.get_id());
							intent.putExtras(bundle);
							IdolApplication.getContext().startActivity(intent);
						}
					} else {
						Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
						IdolUtil.jumpTouserLogin();
					}
					isReport = false;
				}
				popupWindow.dismiss();
			}
		});
	}


	/**
	 * The URL, qzid, messageid, page and count arguments are read when the request is built, but
	 * the observer reads page and isRefresh only when a result arrives. reFreshData depends on
	 * that gap. HttpData is reduced to its list before the observer sees it.
	 */
	private void startGetStarInteraction(String qzid, String messageid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<List<StarInteraction>> observable = apiService.getStarSelectedComments(
                "https://data.app.example/api_moblie_idol_userquanzi.php?action=get_message_wakeup_list",qzid, messageid, 0, page, count)
                .map(new Func1<HttpData<List<StarInteraction>>, List<StarInteraction>>() {
                    @Override
                    public List<StarInteraction> call(HttpData<List<StarInteraction>> httpData) {
                        return httpData.getList();
                    }
                });
		Observer<List<StarInteraction>> observer = new Observer<List<StarInteraction>>() {
			@Override
			public void onCompleted() {
				Logs.i("获取翻牌列表onCompleted()");
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("获取翻牌列表onError:" + e.toString());
				// A failure on the first page shows the empty state. A failed refresh only clears
				// isRefresh, while a failed load-more takes back the page increment and marks the
				// footer as failed so it can be retried.
				if(StarInteractionActivity.this.page<=1) {
					mMultipView.showEmpty();
				} else {
					if (StarInteractionActivity.this.isRefresh) {
						StarInteractionActivity.this.isRefresh=false;
					} else {
						StarInteractionActivity.this.page--;
						adapter.loadMoreFail();
					}
					UIHelper.ToastMessage(StarInteractionActivity.this, "加载失败");
				}
			}

			@Override
			public void onNext(List<StarInteraction> newsFlash) {
				Logs.i("获取翻牌列表onNext: " + (newsFlash == null ? 0 : newsFlash.size()));
				// A non-empty page 1 replaces the data and shows the content. On later pages a
				// refresh also replaces the data, since it reloaded every row in one call, and a
				// load-more appends the rows and closes the footer.
				if (newsFlash != null && newsFlash.size() > 0) {
					if(StarInteractionActivity.this.page==1) {
						adapter.setNewData(newsFlash);
						StarInteractionActivity.this.isRefresh=false;
						mMultipView.showContent();
					} else {
						if(StarInteractionActivity.this.isRefresh) {
							adapter.setNewData(newsFlash);
							StarInteractionActivity.this.isRefresh=false;
						} else {
							adapter.addData(newsFlash);
							adapter.loadMoreComplete();
						}
					}
				} else {
					// An empty or null result on page 1 shows the empty view; on later pages it
					// marks the end of the list.
					if(StarInteractionActivity.this.page==1) {
						mMultipView.showEmpty();
					} else {
						adapter.loadMoreEnd();
					}
				}
			}
		};
		IdolHttpRequest.setSubscribe(observable, observer);
	}

	/**
	 * Reloads everything already shown in one request. Example: page 3 with count 11 sends page 1
	 * with count 33, then puts page back to 3 and count back to 11 right away. isRefresh makes the
	 * observer replace the list even though page reads 3 again.
	 */
	public void reFreshData() {
		isRefresh = true;
		int origianlPage = page;
		count = count * page;
		page = 1;
		startGetStarInteraction(qzid, messageid);
		page = origianlPage;
		count = 11;
	}

	/**
	 * On success the list is reloaded and a toast is shown; errors are only logged and leave the
	 * list as it is.
	 */
	private void startDeleteComment(String commentid, String commentqzid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<NormalResponse> observable = apiService.deleteComment("https://update.app.example/api_moblie_idol_userquanzi.php?action=delete_message_comment",commentid, commentqzid, null);
		Observer<NormalResponse> observer = new Observer<NormalResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("删除评论onError:" + e.toString());
			}

			@Override
			public void onNext(NormalResponse result) {
				reFreshData();
				Log.i(TAG, "onNext: " + result.toString());
				UIHelper.ToastMessage(getBaseContext(), "删除评论成功");
			}
		};
		IdolHttpRequest.setSubscribe(observable, observer);
	}

	/**
	 * The request sends the activity's qzid field rather than the replyqzid argument; on success
	 * the list is reloaded.
	 */
	private void startDeleteRecomment(String commentid, String replyqzid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<NormalResponse> observable = apiService.deleteReComment("https://update.app.example/api_moblie_idol_userquanzi.php?action=delete_message_recomment",commentid, qzid, null);
		Observer<NormalResponse> observer = new Observer<NormalResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("删除回复onError:" + e.toString());
			}

			@Override
			public void onNext(NormalResponse result) {
				Logs.i("删除回复onNext:" + result.toString());
				reFreshData();
			}
		};
		IdolHttpRequest.setSubscribe(observable, observer);
	}

	/**
	 * Both outcomes dismiss the LoadingDialog that the send listeners create right after calling
	 * this; only success reloads the list.
	 */
	private void startCommitRecomment(String reply, String messageId, String replyid, String recommentid, String replyqzid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<ReplyBean> observable = apiService.commitRecomment("https://update.app.example/api_moblie_idol_userquanzi.php?action=commit_message_recomment",reply, messageId, replyid, recommentid, replyqzid);
		Observer<ReplyBean> observer = new Observer<ReplyBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("发表回复onError:" + e.toString());
				loadingDialog.dismiss();
			}

			@Override
			public void onNext(ReplyBean result) {
				Logs.i("发表回复onNext:" + result.toString());
				loadingDialog.dismiss();
				reFreshData();
			}
		};
		IdolHttpRequest.setSubscribe(observable, observer);
	}

	/**
	 * Like the reply request, this dismisses the shared loadingDialog on both outcomes, and shows
	 * a toast only on success.
	 */
	private void startCommitReport(String reason, String reporttype, String contentid, String qzid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<NormalResponse> observable = apiService.commitReport("https://update.app.example/api_moblie_idol_userquanzi.php?action=charge",reason, reporttype, contentid, qzid);
		Observer<NormalResponse> observer = new Observer<NormalResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("举报onError:" + e.toString());
				loadingDialog.dismiss();
			}

			@Override
			public void onNext(NormalResponse result) {
				Logs.i("举报onNext:" + result.toString());
				loadingDialog.dismiss();
				UIHelper.ToastMessage(getApplicationContext(), "举报成功");
			}
		};
		IdolHttpRequest.setSubscribe(observable, observer);
	}

	/**
	 * Fire-and-forget: the like toggle has already changed the row, and the result is only logged.
	 * The parameter named messageid receives the comment's _id.
	 */
	private void startCommitCommentAttitude(String qzid, String atitude, String messageid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<NormalResponse> observable = apiService.commitCommenAttitude("https://update.app.example/api_moblie_idol_userquanzi.php?action=commit_comment_attitude",qzid, atitude, messageid);
		Observer<NormalResponse> observer = new Observer<NormalResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("评论点赞onError:" + e.toString());
			}

			@Override
			public void onNext(NormalResponse result) {
				Logs.i("评论点赞onNext:" + result.toString());
			}
		};
		IdolHttpRequest.setSubscribe(observable, observer);
	}

	/**
	 * Same pattern as the comment like but for replies; the third argument is the reply's _id.
	 */
	private void startCommitReplyAttitude(String qzid, String atitude, String messageid) {
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		Observable<NormalResponse> observable = apiService.commitReplyAttitude("https://update.app.example/api_moblie_idol_userquanzi.php?action=commit_recomment_attitude",qzid, atitude, messageid);
		Observer<NormalResponse> observer = new Observer<NormalResponse>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				Logs.i("回复点赞onError:" + e.toString());
			}

			@Override
			public void onNext(NormalResponse result) {
				Logs.i("回复点赞onNext:" + result.toString());
			}
		};
		IdolHttpRequest.setSubscribe(observable, observer);
	}

	/**
	 * Posted to the RecyclerView, so the page change and request run after the adapter's current
	 * callback. Without network the page stays the same and a toast is shown.
	 */
	@Override
	public void onLoadMoreRequested() {
		Logger.LOG(TAG, "上拉加载更多");
		mRecyclerView.post(new Runnable() {
			@Override
			public void run() {
				if (IdolUtil.checkNet(StarInteractionActivity.this)) {
					StarInteractionActivity.this.page++;
					startGetStarInteraction(qzid, messageid);
				} else {
					UIHelper.ToastMessage(StarInteractionActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
	}

	/**
	 * Retries only when the status view reports 2 or 4; it restarts from page 1 with a network
	 * check, or shows the no-network state.
	 */
	private View.OnClickListener onRetryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int viewStatus = mMultipView.getViewStatus();
			Logs.i("重试逻辑：" + viewStatus);
			if (viewStatus == 2 || viewStatus == 4) {
				if (IdolUtil.checkNet(StarInteractionActivity.this)) {
					mMultipView.showLoading();
					StarInteractionActivity.this.page = 1;
					startGetStarInteraction(qzid, messageid);
				} else {
					Logs.i("重试逻辑：" + viewStatus);
					mMultipView.showNoNetwork();
				}
			}
		}
	};

	/**
	 * Compares the root view's height with mRlroot's height on each layout pass and records
	 * whether the keyboard is open in keyboardHide.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			//获取根布局的高度
			int screenHeight = mRlroot.getRootView().getHeight();
			//根布局与当前布局的高度差，超过阈值视为软键盘弹出
			int barHeight = screenHeight - mRlroot.getHeight();
			if (barHeight > KEYBOARD_HEIGHT) {
				keyboardHide = false;
			} else {
				keyboardHide = true;
			}
		}
	};
	class ActivityReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The broadcast's action is not null-checked here; only activity_finish closes the
			// activity.
			if (action.equalsIgnoreCase("activity_finish")) {
				finish();
			}
		}
	}

	//快速回复
	public View.OnClickListener replyPopuListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Sends a reply to recommentInteraction when there is network and non-empty text,
			// using its messageid, commentid, _id and qzid. The loading dialog is shown after the
			// request starts and is dismissed by the request's callbacks.
			if (view.getId() == R.id.ll_send_comment) {
				if (IdolUtil.checkNet(getApplicationContext())) {
					String comment=commentWindow.getEditText();
					if(comment!=null&&!comment.equalsIgnoreCase("")){
						commentWindow.dismiss();
						startCommitRecomment(comment, recommentInteraction.getMessageid(),recommentInteraction.getCommentid(), recommentInteraction.get_id(), recommentInteraction.getQzid());
						Log.i(TAG, "onClick: "+"     type"+recommentInteraction.getType());
						loadingDialog = new LoadingDialog(StarInteractionActivity.this);
						loadingDialog.show();
					}
				}

			}
		}
	};

	//发文
	public View.OnClickListener popuListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Sends from the menu's reply popup. isReport would send a report, otherwise a reply
			// is sent only for type 1 rows, using the row's _id as the reply id and no recomment
			// id. The loading dialog is shown either way, even if no request was sent.
			if (view.getId() == R.id.ll_send_comment) {
				if (IdolUtil.checkNet(getApplicationContext())) {
					String comment=commentWindow.getEditText();
					if(comment!=null&&!comment.equalsIgnoreCase("")){
						commentWindow.dismiss();
						Log.i(TAG, "onClick:   "+interaction.getMessageid() + "--"+interaction.get_id()+"--"+interaction.getQzid());
						if (isReport) {
							startCommitReport(comment, "2", interaction.get_id(), interaction.getQzid());
							isReport = false;
						}
						else {
							isComment = (interaction.getType() == 1);
							if (isComment) {
								startCommitRecomment(comment, interaction.getMessageid(), interaction.get_id(), null, interaction.getQzid());
							}
						}
						loadingDialog = new LoadingDialog(StarInteractionActivity.this);
						loadingDialog.show();
					}
				}

			}
		}
	};

	/**
	 * Opens the soft keyboard for v when keyboardHide says it is closed, otherwise closes it
	 * through v's window token.
	 */
	public void showOrclose(View v) {

		InputMethodManager inputManager = (InputMethodManager) StarInteractionActivity.this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (keyboardHide) {
			//显示输入框
			inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
		}
		else {
			//强制关闭输入框
			inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}
