/*
 * Shows a chat room message list as one of four layouts, picked by each message's item type: 1 is
 * a tip row, 2 a message with a nickname, 3 a message without one, and 4 a gift line. Each
 * inflated row keeps a view holder in its tag, so a recycled convertView skips the findViewById
 * calls. Tapping the root of a type 2 or 3 row sends the "change_chatroom_keyboard_state"
 * broadcast with keyboard set to 1. Reporting a user goes from a popup to a background REST
 * request, and its result comes back through mHandler as a toast.
 */
package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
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
import com.ixrivex.android.apis.bean.ChatRoomMessage;
import com.ixrivex.android.apis.bean.UserInfoChat;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

public class ChatNoheadAdapter extends BaseAdapter{
	/**
	 * Tag passed to every Logger.LOG call in this adapter.
	 */
	private static final String TAG = "ChatNoheadAdapter";
	
	private TextView chatroomOnlinecountTextView;
	
	/**
	 * The ChatRoomMessage
	 */
	private ArrayList<ChatRoomMessage> chatRoomMessageArrayList = new ArrayList<ChatRoomMessage>();
	    /**
     * Context
     */
    private Context context;

    /** For density */
    private float                     density;
    /**
     * deviceWidth and deviceHeight are the default display's size, read once in the constructor;
     * in the shown code they are only logged.
     */
    private int                       deviceWidth;
    private int                       deviceHeight;
    
    /**
     * Set in the constructor from the application-wide loader; setUserLevelImageView fetches the
     * loader from IdolApplication again rather than reading this field.
     */
    private ImageManager imageManager = null;
    /**
     * Only isBusy and setBusy read or write this flag; getView does not check it.
     */
    private boolean isBusy;
    /**
     * Text for every type 1 row; when it is null or empty, getView uses R.string.chat_room_tip
     * instead.
     */
    private String tipStr;
    
    public String getTipStr() {
		return tipStr;
	}

	public void setTipStr(String tipStr) {
		this.tipStr = tipStr;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	/**
	 * Returns the same list the adapter reads, not a copy, so edits to it change what getCount and
	 * getView see.
	 */
	public ArrayList<ChatRoomMessage> getChatRoomMessageArrayList() {
		return chatRoomMessageArrayList;
	}

	public void setChatRoomMessageArrayList(
			ArrayList<ChatRoomMessage> chatRoomMessageArrayList) {
		// The list is replaced by reference and nothing is redrawn here; callers still need
		// notifyDataSetChanged. getCount, getItem and getItemViewType accept null, but getView
		// calls get(position) directly.
		this.chatRoomMessageArrayList = chatRoomMessageArrayList;
	}

	
	public ChatNoheadAdapter(Context context, ArrayList<ChatRoomMessage> chatRoomMessageArrayList) {
		this.context = context;
		// The caller's list is kept as is, so the adapter and its owner share one list.
		this.chatRoomMessageArrayList = chatRoomMessageArrayList;
		
		imageManager = IdolApplication.getImageLoader();
		
        // The display is measured once; rotating the screen later does not update density,
        // deviceWidth or deviceHeight.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        density = metric.density;
        deviceWidth = display.getWidth(); 
        deviceHeight = display.getHeight(); 
        
        Logger.LOG(TAG, ">>>>>density =="+density);
        Logger.LOG(TAG, ">>>>>deviceWidth =="+deviceWidth);
        Logger.LOG(TAG, ">>>>>deviceHeight =="+deviceHeight);
    }
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the ListView draws nothing.
		if (chatRoomMessageArrayList != null) {
			return chatRoomMessageArrayList.size();
		}
		return 0;
	}
	@Override
	public Object getItem(int position) {
		// An index past the end gives null, not an IndexOutOfBoundsException.
		if (chatRoomMessageArrayList != null && position < chatRoomMessageArrayList.size()) {
			return chatRoomMessageArrayList.get(position);
		}
		return null;
	}
	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever messages are inserted or removed.
		return position;
	}
	@Override
	public int getItemViewType(int position) {
		if (chatRoomMessageArrayList != null && position < chatRoomMessageArrayList.size()) {
			// The message's own item type picks the layout; for example, a message whose
			// getItemType() returns 4 is drawn with list_item_chatroom_gift. Any value must stay
			// below getViewTypeCount().
			return chatRoomMessageArrayList.get(position).getItemType();
		}
		// The BaseAdapter default gives type 0, which getView has no case for.
		return super.getItemViewType(position);
	}
	@Override
	public int getViewTypeCount() {
		// Allows the types 0 to 4. A new item type of 5 or more would need this count raised
		// first.
		return 5;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
        // All four aliases start as convertView. The ListView only passes back a recycled view of
        // the same type, so a non-null convertView in a case already holds that case's holder tag.
        View viewUserMessageLeft = convertView;
        View viewUserMessageRight = convertView;
        View viewChatRoomTipView = convertView;
        View viewChatRoomGiftView = convertView;
        
        ChatRoomMessageLeftViewHolder holderLeft = null;
        ChatRoomMessageRightViewHolder holderRight = null;
        ChatRoomTipViewHolder holderTip = null;
        
        GiftViewHolder holderGift = null;
			
		 
         int itemViewType = getItemViewType(position);
         Logger.LOG(TAG, ">>>>>itemViewType =="+itemViewType);
         switch (itemViewType) {
         // Type 2 shows the sender's nickname above the text.
         case 2:
         	if (viewUserMessageLeft == null) {
         		viewUserMessageLeft = LayoutInflater.from(this.context).inflate(R.layout.adapter_chatroom_nohead_left, null);
         		holderLeft = new ChatRoomMessageLeftViewHolder();
         		
         		holderLeft.rootViewLeftRelativeLayout = (RelativeLayout) viewUserMessageLeft.findViewById(R.id.root_view_left);
         		holderLeft.chatroomUserNameLeftTextView = (TextView) viewUserMessageLeft.findViewById(R.id.tv_chatroom_user_name_left);
         		holderLeft.chatroomUsercontentLeftTextView = (TextView) viewUserMessageLeft.findViewById(R.id.tv_chatroom_user_content_left);
         		holderLeft.translateImageView = (ImageView) viewUserMessageLeft.findViewById(R.id.iv_translate);
         		holderLeft.userLevelImageView = (ImageView) viewUserMessageLeft.findViewById(R.id.img_user_level);
         		holderLeft.vipImageView = (ImageView) viewUserMessageLeft.findViewById(R.id.imgv_vip);
         		holderLeft.verifyImageView = (ImageView) viewUserMessageLeft.findViewById(R.id.imgv_verify);
         		holderLeft.llName = (LinearLayout) viewUserMessageLeft.findViewById(R.id.ll_user_nickname);
         		// Caching the holder lets a later recycle of this view go to the getTag branch and
         		// skip the lookups.
         		viewUserMessageLeft.setTag(holderLeft);
         	} else {
         		holderLeft = (ChatRoomMessageLeftViewHolder) viewUserMessageLeft.getTag();
         	}
         	// The listener is set again on each bind, so it never uses data from an earlier
         	// position. The broadcast carries no message data.
         	holderLeft.rootViewLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent it = new Intent();
						it.setAction("change_chatroom_keyboard_state");
						Bundle bd = new Bundle();
						bd.putInt("keyboard", 1);
						it.putExtras(bd);
						context.sendBroadcast(it);
					}
				});
         	
         	// An empty listener makes the content text clickable, so taps on the text are handled
         	// there and do not send the root's keyboard broadcast.
         	holderLeft.chatroomUsercontentLeftTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
         	final ChatRoomMessage chatRoomMessageLeft = chatRoomMessageArrayList.get(position);
         	UserInfoChat userInfoChat = chatRoomMessageLeft.getUserInfoChat();
         	// The nickname is blank when the message has no user info or that info has no user.
         	holderLeft.chatroomUserNameLeftTextView.setText(userInfoChat != null && userInfoChat.getUser() != null ? userInfoChat.getUser().getNickname() : "");
         	holderLeft.chatroomUsercontentLeftTextView.setText(chatRoomMessageLeft.getText());
         	
         	return viewUserMessageLeft;
		// Type 3 shows only the message text, with no nickname view.
		case 3:
			if (viewUserMessageRight == null) {
				viewUserMessageRight = LayoutInflater.from(this.context).inflate(R.layout.adapter_chatroom_nohead_right, null);
				holderRight = new ChatRoomMessageRightViewHolder();
				holderRight.rootViewRightRelativeLayout = (RelativeLayout) viewUserMessageRight.findViewById(R.id.root_view_right);
				holderRight.chatroomUsercontentRightTextView = (TextView) viewUserMessageRight.findViewById(R.id.tv_chatroom_user_content_right);
				viewUserMessageRight.setTag(holderRight);
			} else {
				holderRight = (ChatRoomMessageRightViewHolder) viewUserMessageRight.getTag();
			}
			holderRight.rootViewRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setAction("change_chatroom_keyboard_state");
					Bundle bd = new Bundle();
					bd.putInt("keyboard", 1);
					it.putExtras(bd);
					context.sendBroadcast(it);
				}
			});
			// Looked up after the listeners are set; the click handlers here do not use it.
			final ChatRoomMessage chatRoomMessageRight = chatRoomMessageArrayList.get(position);
			holderRight.chatroomUsercontentRightTextView.setText(chatRoomMessageRight.getText());
			holderRight.chatroomUsercontentRightTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Logger.LOG(TAG, ">>>>>>chatroomUsercontentLeftTextView onClick>>>>>");
				}
			});
			return viewUserMessageRight;
		// Type 1 ignores the message at this position and shows only the shared tip text.
		case 1:
			if (viewChatRoomTipView == null) {
				viewChatRoomTipView = LayoutInflater.from(this.context).inflate(R.layout.adapter_chatroom_nohead_tip, null);
				holderTip = new ChatRoomTipViewHolder();
				holderTip.rootViewTipLinearLayout = (LinearLayout) viewChatRoomTipView.findViewById(R.id.root_view_tip);
				holderTip.relativeLayout = (RelativeLayout) viewChatRoomTipView.findViewById(R.id.relativelayout);
				holderTip.tipTv = (TextView) viewChatRoomTipView.findViewById(R.id.tv_tip);
				viewChatRoomTipView.setTag(holderTip);
			} else {
				holderTip = (ChatRoomTipViewHolder) viewChatRoomTipView.getTag();
			}
			
			holderTip.tipTv.setText(TextUtils.isEmpty(getTipStr())?context.getResources().getString(R.string.chat_room_tip):getTipStr());
			return viewChatRoomTipView;
		case 4:
			if (viewChatRoomGiftView == null) {
				viewChatRoomGiftView = LayoutInflater.from(this.context).inflate(R.layout.list_item_chatroom_gift, null);
				holderGift = new GiftViewHolder();
				holderGift.mTvGift = (TextView) viewChatRoomGiftView.findViewById(R.id.tv_content);
				viewChatRoomGiftView.setTag(holderGift);
			} else {
				holderGift = (GiftViewHolder) viewChatRoomGiftView.getTag();
			}
			
			final ChatRoomMessage chatRoomGiftMessage = chatRoomMessageArrayList.get(position);
			// The text is set only when the message and its text are present and non-empty.
			if (chatRoomGiftMessage != null && !TextUtils.isEmpty(chatRoomGiftMessage.getText())) {
				holderGift.mTvGift.setText(chatRoomGiftMessage.getText());
			}
			
			return viewChatRoomGiftView;
		}
		
      // Types other than 1 to 4 get convertView back unchanged.
      return convertView;
	}
	
	
	
	
    /**
     * Builds a report popup anchored under view; choosing the report row submits userid and text
     * through startChargeUserTask, then closes the popup.
     */
    private void showPopupWindow(View view, final String userid, final String text) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.report_dialog, null);
        LinearLayout llReport = (LinearLayout) contentView.findViewById(R.id.ll_report);
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs on its own thread, so the popup closes without waiting for the
                // server.
                startChargeUserTask(userid,text);
                popupWindow.dismiss();
            }
        });
        // A ColorDrawable with color 0 is fully transparent, so only the inflated report layout is
        // visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置好参数之后再show
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.LOG(TAG, "popupWindow disimis>>>");
            }
        });
        // Shown just below the anchor view's bottom-left corner.
        popupWindow.showAsDropDown(view);

    }
    
    
    /**
     * 举报用户
     */
    public void startChargeUserTask(final String uid,final String content ){
        // Start lengthy operation in a background thread
        new Thread() {
            public void run() {
            	super.run();
            	// The request carries the reported user's id and the offending text.
            	ChargeUserRequest request = new ChargeUserRequest.Builder(uid, content).create();
     	         // The callbacks may not run on the UI thread, so they only post message codes to
     	         // mHandler and never touch views themselves.
     	         RestHttpUtil.getInstance(context).request(request, new ResponseListener<ChargeUserResponse>() {

     	            @Override
     	            public void onComplete(final ChargeUserResponse response) {
     	               Logger.LOG(TAG,"举报用户："+ response);
     	               
     	               // Success needs a non-null response whose ok field equals "1", ignoring
     	               // case; any other ok value is treated as a failure.
     	               if (response != null && response.ok.equalsIgnoreCase("1")) {
     	               		mHandler.sendEmptyMessage(CHARGE_USER_DONE);
                		} else {
                			mHandler.sendEmptyMessage(CHARGE_USER_FAIL);
                			Logger.LOG(TAG, "response == null");
                		}
     	         	}

					@Override
					public void onRestException(RestException e) {
						// Warning! Be careful when you want to access the UI in callback method, make sure you are on the UI thread.
						Logger.LOG(TAG,"举报失败："+ e.getCode());
						mHandler.sendEmptyMessage(CHARGE_USER_FAIL);
					}
     	           });
            }
        }.start();
    }
    
    /**
     * Codes for the two report outcomes; mHandler's switch tells them apart by msg.what.
     */
    private static final int CHARGE_USER_DONE = 1001;
	private static final int CHARGE_USER_FAIL = 1002;
    /**
     * A Handler built without a Looper binds to the thread that creates the adapter, so the
     * adapter must be created on a thread with a Looper, such as the main thread, and the toasts
     * show there.
     */
    private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CHARGE_USER_DONE:
				UIHelper.ToastMessage(context, "举报成功");
				break;
			case CHARGE_USER_FAIL:
				UIHelper.ToastMessage(context, "举报失败，请重新尝试");
				break;
			}
		};
    };
    
    /**
     * 
     * The ChatRoomTipRoomDetailViewHolder
     * 
     */
    class ChatRoomTipRoomDetailViewHolder {
    	LinearLayout rootViewLinearLayout;
		RelativeLayout relativeLayout;
        ImageView chatroomPhotoImageView;
        TextView chatroomcreatedbyNameTextView;
        TextView chatroomOnlinecountTextView;
        TextView chatroomcontentTextView;
        
    }
    
    /**
     * 
     * The ChatRoomMessageLeftViewHolder left
     * 
     */
    class ChatRoomMessageLeftViewHolder {
    	/**
    	 * Holder for type 2 rows; getView writes only the name and content text views, while the
    	 * other views are looked up but not changed.
    	 */
    	RelativeLayout rootViewLeftRelativeLayout;
    	TextView chatroomUserNameLeftTextView;
        TextView chatroomUsercontentLeftTextView;
        ImageView translateImageView;
        LinearLayout llName;
        ImageView vipImageView;
        ImageView verifyImageView;
        ImageView userLevelImageView;
    }
    
    /**
     * 
     * The ChatRoomMessageRightViewHolder right
     * 
     */
    class ChatRoomMessageRightViewHolder {
    	/**
    	 * Holder for type 3 rows, cached the same way as the left holder.
    	 */
    	RelativeLayout rootViewRightRelativeLayout;
        TextView chatroomUsercontentRightTextView;
    }
    
    /**
	 * 
	 * The ChatRoomMessageLeftBottomViewHolder
	 * 
	 */
    class ChatRoomMessageLeftBottomViewHolder {
    	RelativeLayout rootViewLeftBottomRelativeLayout;
    	RoundedImageView chatroomUserHeaderLeftBottomImageView;
    	TextView chatroomUserNameLeftBottomTextView;
    	TextView chatroomUsercontentLeftBottomTextView;
    }
    
    /**
     * 
     * The ChatRoomMessageRightBottomViewHolder
     * 
     */
    class ChatRoomMessageRightBottomViewHolder {
    	RelativeLayout rootViewRightBottomRelativeLayout;
    	RoundedImageView chatroomUserHeaderRightBottomImageView;
    	TextView chatroomUserNameRightBottomTextView;
    	TextView chatroomUsercontentRightBottomTextView;
    }
    
    /**
     * 
     * The ChatRoomTipViewHolder
     * 
     */
    class ChatRoomTipViewHolder {
    	/**
    	 * Holder for type 1 rows; only tipTv gets text in getView.
    	 */
    	LinearLayout rootViewTipLinearLayout;
    	RelativeLayout relativeLayout;
    	TextView tipTv;
    }
    
    class GiftViewHolder{
    	/**
    	 * Holder for type 4 rows; mTvGift shows the gift message's text.
    	 */
    	TextView mTvGift;
    }
    
    
    
    /**
     * 设置用户等级图标
     *
     * @param context        context
     * @param view           target image view
     * @param userLevelImage image url
     */
    public void setUserLevelImageView(final Context context, final ImageView view, String userLevelImage) {
        // The transparent default head drawable serves as both the placeholder and the error image
        // for the level icon.
        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);

        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
        // This replaces any tag already on the view, so it must not be used on a view whose tag
        // holds a view holder.
        view.setTag(imageTagFactory.build(userLevelImage, context));
        // Passes false as the second argument when loading into the view.
        IdolApplication.getImageLoader().getLoader()
                .load(view, false);
    }
    
    public void unregisterReceiver(){
    }
}
