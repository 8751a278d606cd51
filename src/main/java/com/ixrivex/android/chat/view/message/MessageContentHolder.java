/*
 * Lays out a message row that has a sender. createItemView builds the view tree, the constructor
 * finds its parts by tag and by child index, and layoutViews fills them for one message.
 * layoutViews first lets the parent handle the time line. It then picks the head side by isSelf,
 * loads the face from the IM profile, and builds the nickname with its role. Finally it wires the
 * head click and content long press to the list listener, then calls layoutVariableViews. The
 * constructor depends on the exact child order that createItemView produces.
 */
package com.ixrivex.android.chat.view.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.chat.kit.MessageInfo;
import com.ixrivex.android.util.view.RoundedImageView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

/**
 * A row with sender: head and nickname (with the sender's role in the group) on the left for
 * others' messages and on the right for the user's own, then the subclass's content. A tap on the
 * head and a long press on the content go to the list's item listener.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    /**
     * These tags link createItemView's views to the constructor's lookups; changing one side alone
     * makes findViewWithTag return null.
     */
    static final String TAG_NICK = "chat_nick";
    static final String TAG_BODY = "chat_body";

    protected RoundedImageView leftUserIcon;
    protected RoundedImageView rightUserIcon;
    protected TextView usernameText;
    protected LinearLayout msgBodyLayout;

    public MessageContentHolder(View itemView) {
        super(itemView);
        usernameText = (TextView) itemView.findViewWithTag(TAG_NICK);
        msgBodyLayout = (LinearLayout) itemView.findViewWithTag(TAG_BODY);
        // the heads stand on either side of the body; they carry no tag, as the image loader keeps its request there
        ViewGroup row = (ViewGroup) msgBodyLayout.getParent();
        // Indexes 0 and 2 are the left and right heads around the body at index 1, in the order
        // createItemView adds them; any other child added to the row breaks these casts.
        leftUserIcon = (RoundedImageView) row.getChildAt(0);
        rightUserIcon = (RoundedImageView) row.getChildAt(2);
    }

    /**
     * The row view of a holder with sender.
     */
    public static View createItemView(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout root = createRoot(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both heads are 40dp squares, and the body between them has width 0 and weight 1, so it
        // takes the rest of the row.
        int head = dp(context, 40);
        RoundedImageView left = new RoundedImageView(context);
        row.addView(left, new LinearLayout.LayoutParams(head, head));

        LinearLayout body = new LinearLayout(context);
        body.setTag(TAG_BODY);
        body.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(context, 8);
        body.setPadding(margin, 0, margin, 0);
        row.addView(body, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView nick = new TextView(context);
        nick.setTag(TAG_NICK);
        nick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nick.setTextColor(Color.GRAY);
        body.addView(nick, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        // Uses the parent class's content tag, so MessageEmptyHolder's constructor finds this
        // frame and inflates the variable layout into it.
        content.setTag(TAG_CONTENT);
        body.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RoundedImageView right = new RoundedImageView(context);
        row.addView(right, new LinearLayout.LayoutParams(head, head));
        return root;
    }

    /**
     * Shows the message's own content.
     */
    public abstract void layoutVariableViews(MessageInfo msg, int position);

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        // The parent shows or hides the time line before the sender parts are filled.
        super.layoutViews(msg, position);

        // The profile may be null; both the face and the nickname fall back when it is.
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(msg.getFromUser());
        RoundedImageView icon = msg.isSelf() ? rightUserIcon : leftUserIcon;
        // The unused side's head is INVISIBLE rather than GONE, so it keeps its 40dp and the body
        // has the same width for both senders.
        leftUserIcon.setVisibility(msg.isSelf() ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(msg.isSelf() ? View.VISIBLE : View.INVISIBLE);
        if (profile != null && !TextUtils.isEmpty(profile.getFaceUrl())) {
            icon.setIdolHeadImageView(profile.getFaceUrl(), false);
        } else {
            // Clearing Glide and the drawable keeps a recycled row from showing, or later
            // receiving, the head of the message it showed before.
            Glide.clear(icon);
            icon.setImageDrawable(null);
        }
        // The listener is set again on every bind with the current position and message, so a
        // recycled head reports the row it now shows.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            }
        });

        // The name is chosen in this order: the adapter's member nick, then the profile nickname,
        // then the raw sender id. For example, with no member nick and no profile, the id itself
        // is shown.
        String nick = mAdapter == null ? null : mAdapter.getMemberNick(msg.getFromUser());
        if (TextUtils.isEmpty(nick)) {
            nick = profile != null && !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName() : msg.getFromUser();
        }
        String role = mAdapter == null ? null : mAdapter.getMemberRole(msg.getFromUser());
        // A role, when present, follows in brackets. For example, nick Ann with role R shows "Ann
        // [R]".
        usernameText.setText(role == null ? nick : nick + " [" + role + "]");
        // Own messages align their nickname and content to the end side; others' align to the
        // start side.
        msgBodyLayout.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);

        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                // Returns true even with no listener, so the long press is consumed and no click
                // follows it.
                return true;
            }
        });

        layoutVariableViews(msg, position);
    }
}
