/*
 * Feeds a chat-room list with rows whose layout is picked by each message's item type: type 1 is a
 * tip row, type 2 is another user's message on the left with translate, level, VIP and verify
 * badges, and type 3 is a message on the right. The constructor turns dp paddings into pixels from
 * the display density and registers a broadcast receiver that copies online-count updates into the
 * shared ChatRoom, so a caller must later call unregisterReceiver. Row taps send a keyboard-state
 * broadcast. The report flow sends a ChargeUserRequest on a worker thread, and mHandler turns the
 * outcome into a toast.
 */
package com.ixrivex.android.activity.main.tv.korea;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.ChargeUserRequest;
import com.ixrivex.android.apis.ChargeUserResponse;
import com.ixrivex.android.apis.bean.ChatRoom;
import com.ixrivex.android.apis.bean.ChatRoomMessage;
import com.ixrivex.android.apis.bean.UserInfoChat;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

//聊天室
public class MainFoundKoreaTVChatRoomAdapter extends BaseAdapter {

	private static final String TAG = "MainFoundKoreaTVChatRoomAdapter";

	/**
	 * Codes the worker thread posts to mHandler; the two values only need to differ from each
	 * other.
	 */
	private static final int CHARGE_USER_DONE = 1001;
	private static final int CHARGE_USER_FAIL = 1002;

	/**
	 * Uses the no-argument Handler constructor, so it is tied to the Looper of the thread that
	 * builds the adapter; the REST callbacks in startChargeUserTask post here, so the toasts are
	 * shown on that thread and not on the worker.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// msg.what holds one of the two charge codes; any other value is ignored.
			int type = msg.what;
			switch (type) {
			case CHARGE_USER_DONE:
				UIHelper.ToastMessage(context, "举报成功");
				break;
			case CHARGE_USER_FAIL:
				UIHelper.ToastMessage(context, "举报失败，请重新尝试");
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Used for inflation, resources, broadcasts, the REST client and the receiver registration;
	 * unregisterReceiver has to use the same context the receiver was registered on.
	 */
	private Context context;

	/**
	 * Room whose join count the receiver overwrites on each online-count broadcast.
	 */
	private ChatRoom chatroom;

	private ImageManager imageManager;

	private boolean isBusy;

	/**
	 * Read once in the constructor; density is the dp-to-pixel scale factor from DisplayMetrics.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	/**
	 * Pixel paddings computed once from dp values; the cast truncates, so at density 1.5 the
	 * values are 16dp to 24px, 8dp to 12px and 60dp to 90px.
	 */
	private int TYPE_VIEW_MESSAGE_PADDING_LEFT;
	private int TYPE_VIEW_MESSAGE_PADDING_RIGHT;
	private int TYPE_VIEW_MESSAGE_PADDING_TOP;
	private int TYPE_VIEW_MESSAGE_PADDING_BOTTOM;
	/**
	 * Replaces the normal 8dp bottom padding, and only for the last row in the list.
	 */
	private int TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA;

	/**
	 * Backing list, shared by reference with the caller. Nothing here calls notifyDataSetChanged,
	 * so the caller must do that after changing or replacing the list.
	 */
	private ArrayList<ChatRoomMessage> chatRoomMessageArrayList = new ArrayList<ChatRoomMessage>();

	private InteractiveChatRoomReceiver interactiveChatRoomReceiver;

	/**
	 * The receiver writes the count here only when this label is non-null.
	 */
	private TextView chatroomOnlinecountTextView;

	/**
	 * Told true when the report popup opens and false when it is dismissed.
	 */
	private MainFoundKoreaTVChatRoomNew.ChargeUserKoreaTvListener listener;

	public ChatRoom getChatroom() {
		return chatroom;
	}

	public void setChatroom(ChatRoom chatroom) {
		this.chatroom = chatroom;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<ChatRoomMessage> getChatRoomMessageArrayList() {
		return chatRoomMessageArrayList;
	}

	/**
	 * Swaps the reference without copying; the ListView sees the new data only after
	 * notifyDataSetChanged.
	 */
	public void setChatRoomMessageArrayList(ArrayList<ChatRoomMessage> chatRoomMessageArrayList) {
		this.chatRoomMessageArrayList = chatRoomMessageArrayList;
	}

	/**
	 * Keeps the list by reference, computes the paddings and registers a new receiver. Each
	 * adapter built this way adds one registration, which unregisterReceiver must remove.
	 */
	public MainFoundKoreaTVChatRoomAdapter(Context context, ChatRoom chatroom, ArrayList<ChatRoomMessage> chatRoomMessageArrayList,
			MainFoundKoreaTVChatRoomNew.ChargeUserKoreaTvListener listener) {
		this.context = context;
		this.chatroom = chatroom;
		this.chatRoomMessageArrayList = chatRoomMessageArrayList;
		this.imageManager = IdolApplication.getImageLoader();

		this.listener = listener;

		// getWidth and getHeight give the raw display size in pixels, and getMetrics fills in
		// density for the dp conversion below.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		density = metrics.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		Logger.LOG(TAG, ">>>>>density ==" + density);
		Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
		TYPE_VIEW_MESSAGE_PADDING_LEFT = (int) (16 * density);
		TYPE_VIEW_MESSAGE_PADDING_RIGHT = (int) (16 * density);
		TYPE_VIEW_MESSAGE_PADDING_TOP = (int) (8 * density);
		TYPE_VIEW_MESSAGE_PADDING_BOTTOM = (int) (8 * density);
		TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA = (int) (60 * density);

		// The filter holds only the online-count action; onReceive checks that action again before
		// it reads the extra.
		IntentFilter filterChatRoom = new IntentFilter();
		filterChatRoom.addAction("update_current_chatroom_online_user_count");
		interactiveChatRoomReceiver = new InteractiveChatRoomReceiver();
		context.registerReceiver(interactiveChatRoomReceiver, filterChatRoom);

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of throwing.
		if (chatRoomMessageArrayList != null) {
			return chatRoomMessageArrayList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for positions at or past the end, or when the list is null.
		if (chatRoomMessageArrayList != null) {
			if (position < chatRoomMessageArrayList.size()) {
				return chatRoomMessageArrayList.get(position);
			}
		}
		return null;
	}

	@Override
	public int getViewTypeCount() {
		// The ListView keeps a separate recycle pool for each type and expects getItemViewType to
		// return a value from 0 to 4, so message item types must stay in that range.
		return 5;
	}

	@Override
	public int getItemViewType(int position) {

		if (chatRoomMessageArrayList != null) {
			if (position < chatRoomMessageArrayList.size()) {
				// The message's own item type chooses the layout in getView: 1 for a tip, 2 for a
				// left message, 3 for a right message.
				return chatRoomMessageArrayList.get(position).getItemType();
			}
		}
		// Fallback for a null list or a position past the end; the BaseAdapter default gives type
		// 0.
		return super.getItemViewType(position);
	}

	/**
	 * Any exception is caught and printed, so calling this twice, or after the receiver is already
	 * gone, only logs a stack trace.
	 */
	public void unregisterReceiver() {

		try {
			context.unregisterReceiver(interactiveChatRoomReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so ids follow positions when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		// Because getItemViewType separates the pools, a recycled contentView arriving here was
		// built for the same type, which is what lets each case cast getTag to its own holder
		// class. For types other than 1, 2 and 3, contentView is returned just as it came in.
		int type = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>itemViewType ==" + type);
		switch (type) {

		// tip
		case 1:
			// Tip row: the layout is inflated and its views are looked up only when there is no
			// view to recycle; otherwise the holder is read back from the tag.
			ChatRoomTipViewHolder tipViewHolder = null;
			if (contentView == null) {
				contentView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_interactive_chatroom_detail_topic_listitem_tip, null);
				tipViewHolder = new ChatRoomTipViewHolder();
				tipViewHolder.rootViewTipLinearLayout = (LinearLayout) contentView.findViewById(R.id.root_view_tip);
				tipViewHolder.relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativelayout);
				contentView.setTag(tipViewHolder);
			} else {
				tipViewHolder = (ChatRoomTipViewHolder) contentView.getTag();
			}

			// Listeners are set again on every bind so a recycled row never keeps one from its
			// previous use. A tap broadcasts change_chatroom_keyboard_state with keyboard=1 for
			// whatever listens for that action.
			tipViewHolder.rootViewTipLinearLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setAction("change_chatroom_keyboard_state");
					Bundle bundle = new Bundle();
					bundle.putInt("keyboard", 1);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}
			});

			// Because this inner layout is clickable, taps inside it are consumed here and do not
			// reach the root's keyboard listener.
			tipViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>relativeLayout onClick>>>>");
				}
			});
			break;

		// message on the left
		case 2:
			// Left message row: the same holder pattern as the tip row, but with the extra badge
			// views.
			ChatRoomMessageLeftViewHolder chatroomMessageLeftViewHolder = null;
			if (contentView == null) {
				contentView = LayoutInflater.from(context).inflate(
						R.layout.main_fragment_tab_interactive_chatroom_detail_topic_listitem_message_left, null);
				chatroomMessageLeftViewHolder = new ChatRoomMessageLeftViewHolder();

				chatroomMessageLeftViewHolder.rootViewLeftRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.root_view_left);
				chatroomMessageLeftViewHolder.chatroomUserHeaderLeftImageView = (RoundedImageView) contentView
						.findViewById(R.id.imgv_chatroom_user_header_left);
				chatroomMessageLeftViewHolder.chatroomUserNameLeftTextView = (TextView) contentView.findViewById(R.id.tv_chatroom_user_name_left);
				chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView = (TextView) contentView
						.findViewById(R.id.tv_chatroom_user_content_left);

				chatroomMessageLeftViewHolder.translateImageView = (ImageView) contentView.findViewById(R.id.iv_translate);
				chatroomMessageLeftViewHolder.userLevelImageView = (ImageView) contentView.findViewById(R.id.img_user_level);
				chatroomMessageLeftViewHolder.vipImageView = (ImageView) contentView.findViewById(R.id.imgv_vip);
				chatroomMessageLeftViewHolder.verifyImageView = (ImageView) contentView.findViewById(R.id.imgv_verify);

				contentView.setTag(chatroomMessageLeftViewHolder);
			} else {
				chatroomMessageLeftViewHolder = (ChatRoomMessageLeftViewHolder) contentView.getTag();
			}

			// Same keyboard broadcast as the tip row, fired from taps on the left row's root.
			chatroomMessageLeftViewHolder.rootViewLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setAction("change_chatroom_keyboard_state");
					Bundle bundle = new Bundle();
					bundle.putInt("keyboard", 1);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}
			});

			// May be null; the binding below checks for that and only logs in that case.
			ChatRoomMessage chatRoomMessage = chatRoomMessageArrayList.get(position);

			chatroomMessageLeftViewHolder.chatroomUserNameLeftTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>chatroomUserNameLeftTextView onClick>>>>>");
				}
			});

			final TextView chatroomUsercontentLeftTextView = chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView;
			chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>chatroomUsercontentLeftTextView onClick>>>>>");

					ChatRoomMessage chatRoomMessage = chatRoomMessageArrayList.get(position);
					if (chatRoomMessage != null) {
						chatRoomMessage.getText();
					}
				}
			});

			// Padding is set on both branches because a recycled row keeps the padding from its
			// last position. With 5 messages, only position 4 gets the 60dp bottom padding and
			// positions 0 to 3 get 8dp.
			if (chatRoomMessageArrayList != null && position == chatRoomMessageArrayList.size() - 1) {
				chatroomMessageLeftViewHolder.rootViewLeftRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
						TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA);
			} else {
				chatroomMessageLeftViewHolder.rootViewLeftRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
						TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM);
			}

			if (chatRoomMessage != null) {
				chatRoomMessage.getPublic_time();

				// String concatenation turns a null text into the word null instead of throwing.
				String content = "";
				content += chatRoomMessage.getText();
				UserInfoChat userInfoChat = chatRoomMessage.getUserInfoChat();
				// Badges and colors are set only when both the chat user info and its user are
				// present.
				if (userInfoChat != null) {
					if (userInfoChat.getUser() != null) {
						// Translated messages show the translate icon, a prefixed text and a red
						// color. Otherwise the icon is made INVISIBLE, so it still takes up its
						// space. The color chosen here stays, but the text is set again further
						// down.
						if (userInfoChat.isTranslate()) {
							chatroomMessageLeftViewHolder.translateImageView.setVisibility(View.VISIBLE);
							chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setText("【翻译】  " + content);
							chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setTextColor(context.getResources().getColor(
									R.color.idol_normal_color_red));
						} else {
							chatroomMessageLeftViewHolder.translateImageView.setVisibility(View.INVISIBLE);
							chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setText(content);
							chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setTextColor(context.getResources().getColor(
									R.color.textview_color_transparent_85));
						}

						// The level icon is loaded and shown only when there is a non-empty image
						// URL.
						if (!TextUtils.isEmpty(userInfoChat.getLevel_img())) {
							setUserLevelImageView(context, chatroomMessageLeftViewHolder.userLevelImageView, userInfoChat.getLevel_img());
							chatroomMessageLeftViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
						} else {
							chatroomMessageLeftViewHolder.userLevelImageView.setVisibility(View.GONE);
						}
						// Order matters: the VIP and verify checks run after the level check and
						// each can hide the level icon. A VIP user, or one whose verify is 1 or 2,
						// therefore never shows the level icon, even when a level URL exists.
						if (userInfoChat.getUser().getIs_vip() == 1) {
							chatroomMessageLeftViewHolder.vipImageView.setVisibility(View.VISIBLE);
							chatroomMessageLeftViewHolder.chatroomUserNameLeftTextView.setTextColor(context.getResources().getColor(
									R.color.vip_name_on));
							chatroomMessageLeftViewHolder.userLevelImageView.setVisibility(View.GONE);
						} else {
							chatroomMessageLeftViewHolder.vipImageView.setVisibility(View.GONE);
							chatroomMessageLeftViewHolder.chatroomUserNameLeftTextView.setTextColor(context.getResources().getColor(
									R.color.textview_color_transparent_54));
						}
						// Verify values 1 and 2 both show the verify badge; any other value hides
						// it.
						if (userInfoChat.getUser().getVerify() == 1 || userInfoChat.getUser().getVerify() == 2) {
							chatroomMessageLeftViewHolder.verifyImageView.setVisibility(View.VISIBLE);
							chatroomMessageLeftViewHolder.userLevelImageView.setVisibility(View.GONE);
						} else {
							chatroomMessageLeftViewHolder.verifyImageView.setVisibility(View.GONE);

						}
					}
				}

				// The plain text is set first. extractMentionToLink4 then gets the text with the
				// translate prefix when isTranslate is true, or the plain text otherwise; left
				// rows pass 0,1 as the last two arguments, while right rows pass 0,2.
				chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setText(content);
				if (userInfoChat != null && userInfoChat.isTranslate()) {
					BrowserUtil.extractMentionToLink4(chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView, "【翻译】 " + content, 0, 1);
				} else {
					BrowserUtil.extractMentionToLink4(chatroomMessageLeftViewHolder.chatroomUsercontentLeftTextView, content, 0, 1);
				}
			} else {
				Logger.LOG(TAG, ">>>>chatRoomMessage == null>>>");
			}
			break;

		// message on the right
		case 3:
			// Right message row: the same holder pattern, with avatar, name and content views but
			// no badges.
			ChatRoomMessageRightViewHolder chatRoomMessageRightViewHolder = null;
			if (contentView == null) {
				contentView = LayoutInflater.from(context).inflate(
						R.layout.main_fragment_tab_interactive_chatroom_detail_topic_listitem_message_right, null);
				chatRoomMessageRightViewHolder = new ChatRoomMessageRightViewHolder();
				chatRoomMessageRightViewHolder.rootViewRightRelativeLayout = (RelativeLayout) contentView.findViewById(R.id.root_view_right);
				chatRoomMessageRightViewHolder.chatroomUserHeaderRightImageView = (RoundedImageView) contentView
						.findViewById(R.id.imgv_chatroom_user_header_right);
				chatRoomMessageRightViewHolder.chatroomUserNameRightTextView = (TextView) contentView.findViewById(R.id.tv_chatroom_user_name_right);
				chatRoomMessageRightViewHolder.chatroomUsercontentRightTextView = (TextView) contentView
						.findViewById(R.id.tv_chatroom_user_content_right);

				contentView.setTag(chatRoomMessageRightViewHolder);
			} else {
				chatRoomMessageRightViewHolder = (ChatRoomMessageRightViewHolder) contentView.getTag();
			}

			// Taps on the right row's root send the same keyboard broadcast as the other rows.
			chatRoomMessageRightViewHolder.rootViewRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setAction("change_chatroom_keyboard_state");
					Bundle bundle = new Bundle();
					bundle.putInt("keyboard", 1);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}
			});

			ChatRoomMessage chatRoomMessageRight = chatRoomMessageArrayList.get(position);
			// The header click listener is attached only when the message, or its text, is null.
			if (chatRoomMessageRight == null || chatRoomMessageRight.getText() == null) {

				chatRoomMessageRightViewHolder.chatroomUserHeaderRightImageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>chatroomUserHeaderRightImageView onClick>>>>>");
					}
				});
			}

			chatRoomMessageRightViewHolder.chatroomUserNameRightTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>chatroomUserNameLeftTextView onClick>>>>>");
				}
			});

			chatRoomMessageRightViewHolder.chatroomUsercontentRightTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>chatroomUsercontentLeftTextView onClick>>>>>");
				}
			});

			// Same last-row padding rule as the left rows, for the same recycling reason.
			if (chatRoomMessageArrayList != null && position == chatRoomMessageArrayList.size() - 1) {
				chatRoomMessageRightViewHolder.rootViewRightRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
						TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA);
			} else {
				chatRoomMessageRightViewHolder.rootViewRightRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
						TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM);
			}

			// Content is built the same way as for left rows, with no translate prefix or badges.
			if (chatRoomMessageRight != null) {
				chatRoomMessageRight.getPublic_time();

				String content = "";
				content += chatRoomMessageRight.getText();
				chatRoomMessageRightViewHolder.chatroomUsercontentRightTextView.setText(content);
				BrowserUtil.extractMentionToLink4(chatRoomMessageRightViewHolder.chatroomUsercontentRightTextView, content, 0, 2);

			} else {
				Logger.LOG(TAG, ">>>>chatRoomMessage == null>>>");
			}
			break;

		default:
			break;
		}

		// Returns the inflated or recycled row, now bound to the data for this position.
		return contentView;
	}

	/**
	 * Builds a load tag that uses the default head drawable both while loading and on failure, and
	 * stores it as the view's tag. The loader then reads that tag to know what to fetch, so the
	 * tag must be set before load is called.
	 */
	public void setUserLevelImageView(Context context, ImageView userLevelImageView, String imageUrl) {
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
		imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);// 取图失败
		userLevelImageView.setTag(imageTagFactory.build(imageUrl, context));
		IdolApplication.getImageLoader().getLoader().load(userLevelImageView, false);
	}

	/**
	 * Calls listener.onCharge(true) before showing the popup. Every close, whether from the report
	 * tap or from outside the popup, goes through the dismiss listener, which calls
	 * onCharge(false), so the two calls always come in pairs.
	 */
	private void showPopupWindow(View anchor, final String userid, final String name) {

		listener.onCharge(true);
		View view = LayoutInflater.from(context).inflate(R.layout.report_dialog, null);

		LinearLayout llReport = (LinearLayout) view.findViewById(R.id.ll_report);

		// Focusable popup sized to its content, so it takes key events such as back.
		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// Starts the report request for this user, then closes the popup, which in turn triggers
		// the dismiss listener below.
		llReport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startChargeUserTask(userid, name);
				popupWindow.dismiss();
			}
		});

		// A background drawable is set so the popup can be dismissed by outside touches; the fully
		// transparent color keeps only the layout visible.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				Logger.LOG(TAG, "popupWindow disimis>>>");
				listener.onCharge(false);
			}
		});
		// Shown just below the anchor view that was passed in.
		popupWindow.showAsDropDown(anchor);

	}

	/**
	 * Starts a new thread on each call and sends the request from it. The outcome reaches the user
	 * only as a toast through mHandler: a response with ok equal to "1" in any letter case counts
	 * as done, while a null response, any other ok value, or a RestException counts as failed.
	 */
	public void startChargeUserTask(final String userid, final String name) {

		Thread thread = new Thread() {
			@Override
			public void run() {

				super.run();
				// The builder takes the reported user's id and name as they were captured when the
				// popup opened.
				ChargeUserRequest chargeUserRequest = new ChargeUserRequest.Builder(userid, name).create();
				RestHttpUtil.getInstance(context).request(chargeUserRequest, new ResponseListener<ChargeUserResponse>() {

					@Override
					public void onComplete(ChargeUserResponse response) {
						Logger.LOG(TAG, "举报用户：" + response);
						if (response != null && response.ok.equalsIgnoreCase("1")) {
							mHandler.sendEmptyMessage(CHARGE_USER_DONE);
						} else {
							mHandler.sendEmptyMessage(CHARGE_USER_FAIL);
							Logger.LOG(TAG, "response == null");
						}

					}

					@Override
					public void onRestException(RestException e) {
						Logger.LOG(TAG, "举报失败：" + e.getCode());
						mHandler.sendEmptyMessage(CHARGE_USER_FAIL);

					}
				});
			}
		};
		thread.start();
	}

	/**
	 * Called on the main thread, because it was registered without a Handler. It reads the count
	 * with getInt, which gives 0 when the extra is missing, stores it in the room's join count,
	 * and shows it in the count label when one is set.
	 */
	class InteractiveChatRoomReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equalsIgnoreCase("update_current_chatroom_online_user_count")) {

				int chatroom_online_user_count = intent.getExtras().getInt("chatroom_online_user_count");

				chatroom.setJoin_people(chatroom_online_user_count);
				if (chatroomOnlinecountTextView != null) {
					chatroomOnlinecountTextView.setText(chatroom_online_user_count + "");
				}

			}
		}
	}

	/**
	 * Holder cached as the tag of a tip row, so findViewById runs only once for each inflated row.
	 */
	class ChatRoomTipViewHolder {

		LinearLayout rootViewTipLinearLayout;
		RelativeLayout relativeLayout;

	}

	/**
	 * Holder with fields for a room-detail row: photo, content, creator name and online count.
	 */
	class ChatRoomTipRoomDetailViewHolder {

		LinearLayout rootViewLinearLayout;
		RelativeLayout relativeLayout;
		ImageView chatroomPhotoImageView;
		TextView chatroomcontentTextView;
		TextView chatroomcreatedbyNameTextView;
		TextView chatroomOnlinecountTextView;

	}

	/**
	 * Holder cached as the tag of a left message row; the badge views are reset to a visible or
	 * hidden state on every bind.
	 */
	class ChatRoomMessageLeftViewHolder {

		RelativeLayout rootViewLeftRelativeLayout;
		RoundedImageView chatroomUserHeaderLeftImageView;
		TextView chatroomUserNameLeftTextView;
		TextView chatroomUsercontentLeftTextView;

		ImageView translateImageView;
		// 用户等级
		ImageView userLevelImageView;
		// 带V标志
		ImageView vipImageView;
		ImageView verifyImageView;
	}

	/**
	 * Holder cached as the tag of a right message row, holding its root, avatar, name and content
	 * views.
	 */
	class ChatRoomMessageRightViewHolder {

		RelativeLayout rootViewRightRelativeLayout;
		RoundedImageView chatroomUserHeaderRightImageView;
		TextView chatroomUserNameRightTextView;
		TextView chatroomUsercontentRightTextView;
	}

	/**
	 * Holder with fields for a left-bottom message layout.
	 */
	class ChatRoomMessageLeftBottomViewHolder {

		RelativeLayout rootViewLeftBottomRelativeLayout;
		RoundedImageView chatroomUserHeaderLeftBottomImageView;
		TextView chatroomUserNameLeftBottomTextView;
		TextView chatroomUsercontentLeftBottomTextView;
	}

	/**
	 * Holder with fields for a right-bottom message layout.
	 */
	class ChatRoomMessageRightBottomViewHolder {

		RelativeLayout rootViewRightBottomRelativeLayout;
		RoundedImageView chatroomUserHeaderRightBottomImageView;
		TextView chatroomUserNameRightBottomTextView;
		TextView chatroomUsercontentRightBottomTextView;
	}

}
