/*
 * Feeds a chat-room list with rows in four layouts, chosen by each message's item type: a tip row,
 * a left-side message with translation, level, VIP and verify badges, a right-side message, and a
 * gift line. The adapter holds the message list by reference and binds a row on each getView call,
 * caching its child views in a per-type holder stored as the row's tag. Row padding is computed
 * once in the constructor from the screen density. A report flow runs a charge-user request on a
 * worker thread and posts the outcome to a Handler, which shows a toast on the thread the adapter
 * was built on.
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
import com.ixrivex.android.util.BrowserUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

/**
 * Row type comes from ChatRoomMessage.getItemType(). Types 1 to 4 each have their own layout and
 * holder, and every other type falls through to the default branch of getView.
 */
public class ChatRoomAdapter extends BaseAdapter {

    private static final String TAG = ChatRoomAdapter.class.getSimpleName();
    /**
     * Used to inflate rows, read colors, send the keyboard broadcast and show toasts, so it must
     * stay valid for as long as the list is shown.
     */
    private Context context;
    private ImageManager imageManager = null;

    /**
     * Pixels per dp for the current display. The constructor multiplies it into the padding fields
     * below.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private TextView chatroomOnlinecountTextView;

    /**
     * Replaced outright by the constructor and the setter, never copied. Every read in this class
     * goes to whatever list the field points at when getView runs.
     */
    private ArrayList<ChatRoomMessage> chatRoomMessageArrayList = new ArrayList<ChatRoomMessage>();
    private boolean isBusy;

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    /**
     * Returns the live list, not a copy, so edits made through it are seen by the next getView
     * call.
     */
    public ArrayList<ChatRoomMessage> getChatRoomMessageArrayList() {
        return chatRoomMessageArrayList;
    }

    public void setChatRoomMessageArrayList(ArrayList<ChatRoomMessage> chatRoomMessageArrayList) {
        this.chatRoomMessageArrayList = chatRoomMessageArrayList;
    }

    /**
     * Holder for type 1 tip rows. It is created once per inflated view and kept as that view's
     * tag.
     */
    class ChatRoomTipViewHolder {
        LinearLayout rootViewTipLinearLayout;
        RelativeLayout relativeLayout;
    }

    /**
     * Holder for a room-detail header row. Like the others, it is meant to be kept as a row view's
     * tag.
     */
    class ChatRoomTipRoomDetailViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout relativeLayout;
        ImageView chatroomPhotoImageView;
        TextView chatroomcreatedbyNameTextView;
        TextView chatroomcontentTextView;
        TextView chatroomOnlinecountTextView;
    }

    class ChatRoomMessageLeftBottomViewHolder {
        RelativeLayout rootViewLeftBottomRelativeLayout;
        RoundedImageView chatroomUserHeaderLeftBottomImageView;
        TextView chatroomUserNameLeftBottomTextView;
        TextView chatroomUsercontentLeftBottomTextView;
    }

    /**
     * Holder for type 2 rows, which carry the badge image views whose visibility getView sets for
     * each message.
     */
    class ChatRoomMessageLeftViewHolder {
        RelativeLayout rootViewLeftRelativeLayout;
        RoundedImageView chatroomUserHeaderLeftImageView;
        TextView chatroomUserNameLeftTextView;
        TextView chatroomUsercontentLeftTextView;
        ImageView translateImageView;
        ImageView userLevelImageView;
        ImageView vipImageView;
        ImageView verifyImageView;
    }

    /**
     * Holder for type 3 rows. It has no badge views, so right-side rows show only the name area
     * and the content.
     */
    class ChatRoomMessageRightViewHolder {
        RelativeLayout rootViewRightRelativeLayout;
        RoundedImageView chatroomUserHeaderRightImageView;
        TextView chatroomUserNameRightTextView;
        TextView chatroomUsercontentRightTextView;
    }

    class ChatRoomMessageRightBottomViewHolder {
        RelativeLayout rootViewRightBottomRelativeLayout;
        RoundedImageView chatroomUserHeaderRightBottomImageView;
        TextView chatroomUserNameRightBottomTextView;
        TextView chatroomUsercontentRightBottomTextView;
    }

    /**
     * Holder for type 4 gift rows, which show only one line of text.
     */
    class GiftViewHolder {
        TextView mTvGift;
    }

    /**
     * Reads the display metrics once and turns the dp paddings into pixels. The padding fields are
     * declared at the bottom of the class but have no initializers, so the values set here stick.
     */
    public ChatRoomAdapter(Context context,
                           ArrayList<ChatRoomMessage> chatRoomMessageArrayList) {
        this.context = context;
        this.chatRoomMessageArrayList = chatRoomMessageArrayList;
        this.imageManager = IdolApplication.getImageLoader();

        WindowManager win = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display mDisplay = win.getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);

        density = mDisplayMetrics.density;

        // These are raw pixel sizes from the default display. In this class they are only written
        // to the log.
        deviceWidth = mDisplay.getWidth();
        deviceHeight = mDisplay.getHeight();

        Logger.LOG(TAG, ">>>>>density ==" + density);
        Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);

        // The cast truncates. At density 2.0 left and right are 32px, top and bottom 16px, and the
        // extra bottom is 120px. At density 2.625 the 16dp values become 42px and the 8dp values
        // become 21px.
        TYPE_VIEW_MESSAGE_PADDING_LEFT = (int) (density * 16.0F);
        TYPE_VIEW_MESSAGE_PADDING_RIGHT = (int) (16.0F * density);
        TYPE_VIEW_MESSAGE_PADDING_TOP = (int) (density * 8.0F);
        TYPE_VIEW_MESSAGE_PADDING_BOTTOM = (int) (8.0F * density);
        TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA = (int) (density * 60.0F);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows rather than throwing.
        return (null != chatRoomMessageArrayList ? chatRoomMessageArrayList.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Gives null for a null list or a position past the end instead of throwing.
        return (null != chatRoomMessageArrayList && position < chatRoomMessageArrayList.size()) ? chatRoomMessageArrayList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a message's id shifts whenever rows are added or removed before
        // it.
        return position;
    }

    /**
     * ListView requires the value to lie in 0 to getViewTypeCount()-1. Item types must therefore
     * be 0 to 4, or recycling will mix up holders.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (null != chatRoomMessageArrayList && position < chatRoomMessageArrayList.size()) {
            type = chatRoomMessageArrayList.get(position).getItemType();
            return type;
        }
        // Out-of-range positions and a null list fall back to BaseAdapter's default, which is type
        // 0 and reaches the default branch of getView.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // Five slots cover types 0 through 4. Type 0 has no layout of its own.
        return 5;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ListView hands back a convertView only from rows of the same type, which is why each
        // case can cast getTag() to its own holder.
        View view = convertView;

        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>itemViewType ==" + itemViewType);
        switch (itemViewType) {
            // The tip row only inflates and caches its holder. Nothing from the message is bound
            // onto it.
            case 1:
                if (view == null) {
                    // Inflating with a null parent means the layout_ attributes on the XML root
                    // are ignored, so the ListView applies its default row layout params.
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_interactive_chatroom_detail_topic_listitem_tip,
                            null);
                    ChatRoomTipViewHolder chatRoomTipViewHolder = new ChatRoomTipViewHolder();
                    chatRoomTipViewHolder.rootViewTipLinearLayout = (LinearLayout) view.findViewById(R.id.root_view_tip);
                    chatRoomTipViewHolder.relativeLayout = (RelativeLayout) view.findViewById(R.id.relativelayout);
                    view.setTag(chatRoomTipViewHolder);
                } else {
                    ChatRoomTipViewHolder tipViewHolder = (ChatRoomTipViewHolder) view.getTag();
                }
                break;

            case 2:

                ChatRoomMessageLeftViewHolder chatRoomMessageLeftViewHolder = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_interactive_chatroom_detail_topic_listitem_message_left,
                            null);
                    chatRoomMessageLeftViewHolder = new ChatRoomMessageLeftViewHolder();
                    chatRoomMessageLeftViewHolder.rootViewLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.root_view_left);
                    chatRoomMessageLeftViewHolder.chatroomUserHeaderLeftImageView = (RoundedImageView) view.findViewById(R.id.imgv_chatroom_user_header_left);
                    chatRoomMessageLeftViewHolder.chatroomUserNameLeftTextView = (TextView) view.findViewById(R.id.tv_chatroom_user_name_left);
                    chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView = (TextView) view.findViewById(R.id.tv_chatroom_user_content_left);
                    chatRoomMessageLeftViewHolder.translateImageView = (ImageView) view.findViewById(R.id.iv_translate);
                    chatRoomMessageLeftViewHolder.userLevelImageView = (ImageView) view.findViewById(R.id.img_user_level);
                    chatRoomMessageLeftViewHolder.vipImageView = (ImageView) view.findViewById(R.id.imgv_vip);
                    chatRoomMessageLeftViewHolder.verifyImageView = (ImageView) view.findViewById(R.id.imgv_verify);
                    view.setTag(chatRoomMessageLeftViewHolder);
                } else {
                    chatRoomMessageLeftViewHolder = (ChatRoomMessageLeftViewHolder) view.getTag();
                }

                // Listeners are set again on every bind because rows are recycled. Tapping the row
                // background broadcasts the keyboard-state action with keyboard=1 to any receiver
                // registered for it.
                chatRoomMessageLeftViewHolder.rootViewLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction("change_chatroom_keyboard_state");
                        Bundle extras = new Bundle();
                        extras.putInt("keyboard", 1);
                        intent.putExtras(extras);
                        context.sendBroadcast(intent);
                    }
                });
                final ChatRoomMessage chatRoomMessageLeft = chatRoomMessageArrayList.get(position);

                // The avatar listener is only set when the message or its text is null. Otherwise
                // the avatar keeps whatever listener the recycled view already had.
                if (null == chatRoomMessageLeft || null == chatRoomMessageLeft.getText()) {

                    chatRoomMessageLeftViewHolder.chatroomUserHeaderLeftImageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Logger.LOG(TAG, ">>>>>>chatroomUserHeaderLeftImageView onClick>>>>>");
                        }
                    });
                }

                chatRoomMessageLeftViewHolder.chatroomUserNameLeftTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>chatroomUserNameLeftTextView onClick>>>>>");
                    }
                });
                chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Logger.LOG(TAG, ">>>>>>chatroomUsercontentLeftTextView onClick>>>>>");
                        // Reads the list again at the moment of the click, using the position
                        // captured when the row was bound. If the list has changed since, this may
                        // be a different message.
                        final ChatRoomMessage chatRoomMessage = chatRoomMessageArrayList.get(position);
                        if (null != chatRoomMessage) {
                            String message = chatRoomMessage.getText();
                        }
                    }
                });
                // Only the last row gets the larger bottom padding. At density 2.0 that is 120px
                // instead of 16px, and every other row is reset to the normal value.
                if (chatRoomMessageArrayList != null && (position == (chatRoomMessageArrayList.size() - 1))) {
                    chatRoomMessageLeftViewHolder.rootViewLeftRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
                            TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA);
                } else {
                    chatRoomMessageLeftViewHolder.rootViewLeftRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
                            TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM);
                }
                if (null != chatRoomMessageLeft) {
                    chatRoomMessageLeft.getPublic_time();

                    // Concatenating with an empty string turns a null text into the literal "null"
                    // rather than throwing.
                    String contentStringBuffer = "" + chatRoomMessageLeft.getText();
                    final UserInfoChat userInfoChat = chatRoomMessageLeft.getUserInfoChat();
                    if (userInfoChat != null) {
                        // When userInfoChat or its user is null, none of the badge visibilities or
                        // name colors below are touched, so they stay as the recycled view last
                        // had them.
                        if (userInfoChat.getUser() != null) {
                            // 设置翻译
                            if (userInfoChat.isTranslate()) {
                                chatRoomMessageLeftViewHolder.translateImageView.setVisibility(View.VISIBLE);
                                chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setText("【翻译】  " + contentStringBuffer);
                                chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
                            } else {
                                chatRoomMessageLeftViewHolder.translateImageView.setVisibility(View.INVISIBLE);
                                chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setText(contentStringBuffer);
                                chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
                            }

                            // The level badge is shown only when a level image URL is present. The
                            // VIP and verify checks below can still hide it.
                            if (!TextUtils.isEmpty(userInfoChat.getLevel_img())) {
                                setUserLevelImageView(context, chatRoomMessageLeftViewHolder.userLevelImageView, userInfoChat.getLevel_img());
                                chatRoomMessageLeftViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                            } else {
                                chatRoomMessageLeftViewHolder.userLevelImageView.setVisibility(View.GONE);
                            }

                            // VIP takes precedence over the level badge. Is_vip 1 shows the VIP
                            // icon, colors the name and hides the level image.
                            if (userInfoChat.getUser().getIs_vip() == 1) {
                                chatRoomMessageLeftViewHolder.vipImageView.setVisibility(View.VISIBLE);
                                chatRoomMessageLeftViewHolder.chatroomUserNameLeftTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                                // 如果是VIP就不在显示用戶等級
                                chatRoomMessageLeftViewHolder.userLevelImageView.setVisibility(View.GONE);
                            } else {
                                chatRoomMessageLeftViewHolder.vipImageView.setVisibility(View.GONE);
                                chatRoomMessageLeftViewHolder.chatroomUserNameLeftTextView.setTextColor(context.getResources().getColor(R.color.textview_color_transparent_54));
                            }

                            // Verify values 1 and 2 both show the verify icon and hide the level
                            // badge. For example, with is_vip 0, verify 2 and a level URL, the
                            // level badge is first made visible and then hidden here.
                            if (userInfoChat.getUser().getVerify() == 1 || userInfoChat.getUser().getVerify() == 2) {
                                chatRoomMessageLeftViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                                // 如果加V就不在显示用戶等級
                                chatRoomMessageLeftViewHolder.userLevelImageView.setVisibility(View.GONE);
                            } else {
                                chatRoomMessageLeftViewHolder.verifyImageView.setVisibility(View.GONE);
                            }
                        }

                    }
                    // Puts back the plain content whichever branch ran above. The translated
                    // prefix is passed again below, with one space instead of two, in the call to
                    // extractMentionToLink4.
                    chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView.setText(contentStringBuffer);
                    //替换翻译
                    if (userInfoChat != null) {
                        if (userInfoChat.isTranslate()) {
                            // type_left tells extractMentionToLink4 that the TextView belongs to a
                            // left-side row.
                            BrowserUtil.extractMentionToLink4(
                                    chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView,
                                    "【翻译】 " + contentStringBuffer, 0, type_left
                            );
                        } else {
                            BrowserUtil.extractMentionToLink4(
                                    chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView,
                                    contentStringBuffer, 0, type_left
                            );
                        }
                    } else {
                        BrowserUtil.extractMentionToLink4(
                                chatRoomMessageLeftViewHolder.chatroomUsercontentLeftTextView,
                                contentStringBuffer, 0, type_left
                        );
                    }
                } else {
                    Logger.LOG(TAG, ">>>>chatRoomMessage == null>>>");
                }
                break;
            case 3:

                ChatRoomMessageRightViewHolder chatRoomMessageRightViewHolder = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_interactive_chatroom_detail_topic_listitem_message_right,
                            null);
                    chatRoomMessageRightViewHolder = new ChatRoomMessageRightViewHolder();
                    chatRoomMessageRightViewHolder.rootViewRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.root_view_right);
                    chatRoomMessageRightViewHolder.chatroomUserHeaderRightImageView = (RoundedImageView) view.findViewById(R.id.imgv_chatroom_user_header_right);
                    chatRoomMessageRightViewHolder.chatroomUserNameRightTextView = (TextView) view.findViewById(R.id.tv_chatroom_user_name_right);
                    chatRoomMessageRightViewHolder.chatroomUsercontentRightTextView = (TextView) view.findViewById(R.id.tv_chatroom_user_content_right);
                    view.setTag(chatRoomMessageRightViewHolder);
                } else {
                    chatRoomMessageRightViewHolder = (ChatRoomMessageRightViewHolder) view.getTag();
                }

                // Right-side rows send the same keyboard broadcast as left-side rows when their
                // background is tapped.
                chatRoomMessageRightViewHolder.rootViewRightRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction("change_chatroom_keyboard_state");
                        Bundle extras = new Bundle();
                        extras.putInt("keyboard", 1);
                        intent.putExtras(extras);
                        context.sendBroadcast(intent);
                    }
                });
                // This is fetched without a bounds check. getView is only called for positions
                // below getCount().
                final ChatRoomMessage chatRoomMessageRight = chatRoomMessageArrayList.get(position);
                chatRoomMessageRightViewHolder.chatroomUserHeaderRightImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>chatroomUserHeaderRightImageView onClick>>>>>");
                    }
                });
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
                // The same last-row rule as the left case applies, with the larger bottom padding
                // for the final position only.
                if (chatRoomMessageArrayList != null && (position == (chatRoomMessageArrayList.size() - 1))) {
                    chatRoomMessageRightViewHolder.rootViewRightRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
                            TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA);
                } else {
                    chatRoomMessageRightViewHolder.rootViewRightRelativeLayout.setPadding(TYPE_VIEW_MESSAGE_PADDING_LEFT, TYPE_VIEW_MESSAGE_PADDING_TOP,
                            TYPE_VIEW_MESSAGE_PADDING_RIGHT, TYPE_VIEW_MESSAGE_PADDING_BOTTOM);
                }
                if (null != chatRoomMessageRight) {
                    chatRoomMessageRight.getPublic_time();
                    String contentStringBuffer = "" + chatRoomMessageRight.getText();
                    chatRoomMessageRightViewHolder.chatroomUsercontentRightTextView.setText(contentStringBuffer);
                    // The content is set first and then passed with type_right, so
                    // extractMentionToLink4 gets the right-side marker.
                    BrowserUtil.extractMentionToLink4(
                            chatRoomMessageRightViewHolder.chatroomUsercontentRightTextView,
                            contentStringBuffer, 0, type_right
                    );
                } else {
                    Logger.LOG(TAG, ">>>>chatRoomMessage == null>>>");
                }
                break;
            case 4:
                GiftViewHolder viewHolder = null;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.list_item_chatroom_gift, null);
                    viewHolder = new GiftViewHolder();
                    viewHolder.mTvGift = (TextView) view.findViewById(R.id.tv_content);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (GiftViewHolder) view.getTag();
                }
                final ChatRoomMessage chatRoomGiftMessage = chatRoomMessageArrayList.get(position);
                // Empty or null gift text leaves the TextView unchanged, so a recycled gift row
                // keeps its previous text.
                if (null != chatRoomGiftMessage && !TextUtils.isEmpty(chatRoomGiftMessage.getText())) {
                    viewHolder.mTvGift.setText(chatRoomGiftMessage.getText());
                }
                break;

            // Type 0 and any unlisted type return convertView as it was passed in, without
            // inflating or binding anything.
            default:
                break;
        }

        return view;
    }

    /**
     * The image request is built as a tag holding the URL and the transparent default avatar as
     * both placeholder and error image, and it is stored on the ImageView. The loader then reads
     * that tag to fetch the image into the view. The second argument to load is false.
     */
    public void setUserLevelImageView(Context context, ImageView imageView, String imageUrl) {
        String url = imageUrl;
        ImageTagFactory processFactory = ImageTagFactory.newInstance(context, R.drawable.idol_user_head_transparent_default);
        processFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
        imageView.setTag(processFactory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(imageView, false);
    }

    /**
     * A focusable, wrap-content popup holding the report option is shown below the anchor.
     * Choosing report starts the charge request for that user id and text, then closes the popup.
     */
    private void showPopupWindow(View anchor, final String userid, final String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_dialog, null);
        LinearLayout report = (LinearLayout) view.findViewById(R.id.ll_report);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChargeUserTask(userid, text);//聊天室聊天用户id
                popupWindow.dismiss();
            }
        });

        // A fully transparent background drawable is set so that touches outside the popup can
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.LOG(TAG, "popupWindow disimis>>>");
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Message codes that carry the result from the request callback to mHandler.
     */
    private static final int CHARGE_USER_DONE = 1001;  //举报成功
    private static final int CHARGE_USER_FAIL = 1002;  //举报失败

    /**
     * The request runs on a new thread. Its listener never touches views directly and only posts
     * one of the two codes, so the toast runs on mHandler's thread.
     */
    public void startChargeUserTask(final String userid, final String text) {
        new Thread() {
            public void run() {
                super.run();

                ChargeUserRequest.Builder builder = new ChargeUserRequest.Builder(userid, text);
                ChargeUserRequest utv = builder.create();
                RestHttpUtil.getInstance(context).request(utv, new ResponseListener<ChargeUserResponse>() {

                    @Override
                    public void onComplete(ChargeUserResponse meta) {
                        Logger.LOG(TAG, "举报用户：" + meta);
                        // A response counts as success only when it is non-null and ok is "1",
                        // compared ignoring case. Every other response is treated as a failure.
                        if (meta != null && meta.ok.equalsIgnoreCase("1")) {
                            mHandler.sendEmptyMessage(CHARGE_USER_DONE);
                        } else {
                            mHandler.sendEmptyMessage(CHARGE_USER_FAIL);
                            Logger.LOG(TAG, "response == null");
                        }
                    }

                    @Override
                    public void onRestException(RestException ex) {
                        Logger.LOG(TAG, "举报失败：" + ex.getCode());
                        // A network or REST error takes the same failure path as a rejected
                        // response.
                        mHandler.sendEmptyMessage(CHARGE_USER_FAIL);
                    }
                });
            }
        }.start();
    }

    /**
     * Created when the field is initialised, so the no-argument Handler binds to the Looper of the
     * thread that constructs the adapter. That should be the main thread, for the toasts.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHARGE_USER_DONE:
                    UIHelper.ToastMessage(context, "举报成功");
                    break;
                case CHARGE_USER_FAIL:
                    UIHelper.ToastMessage(context, "举报失败，请重新尝试");
                    break;
            }
        }
    };

    public void unregisterReceiver() {
    }

    /**
     * Passed as the last argument to extractMentionToLink4 to mark whether the text sits in a
     * left-side or right-side row.
     */
    private static final int type_left = 1;
    private static final int type_right = 2;

    /************************************************************************************************/
    /************************************* 上下左右间距设置 *********************************************/
    /************************************************************************************************/
    private int TYPE_VIEW_MESSAGE_PADDING_LEFT;
    /**
     * All five padding values are pixel counts set once in the constructor and reapplied each time
     * a type 2 or 3 row is bound.
     */
    private int TYPE_VIEW_MESSAGE_PADDING_RIGHT;
    private int TYPE_VIEW_MESSAGE_PADDING_TOP;
    private int TYPE_VIEW_MESSAGE_PADDING_BOTTOM;
    private int TYPE_VIEW_MESSAGE_PADDING_BOTTOM_EXTRA;

}
