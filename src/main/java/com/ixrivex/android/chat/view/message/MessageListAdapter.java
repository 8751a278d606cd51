/*
 * Feeds a RecyclerView with one header row followed by the chat messages, so each adapter position
 * p above 0 maps to list index p - 1. getItemViewType returns a sentinel for the header and the
 * message's own type for everything else. onCreateViewHolder turns that type into a holder class,
 * falls back to the text holder for unmatched types, and gives each holder a reference to this
 * adapter. The member, admin and admin-idol lists are replaced whole by their setters, which then
 * rebind every row, while setLoading rebinds only the header.
 */
package com.ixrivex.android.chat.view.message;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrivex.android.chat.bean.AdminIdol;
import com.ixrivex.android.chat.kit.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages, oldest first, under a loading header at position 0. It also knows the
 * group's members (for nicknames) and its admins and admin idols (shown as the sender's role).
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageBaseHolder> {

    /**
     * Sentinel view type for the header row; the switch in onCreateViewHolder needs it to differ
     * from each MessageInfo type constant used there.
     */
    private static final int TYPE_HEADER = -99;

    /**
     * getDataSource hands out this same list, so edits through it change the rows directly; the
     * adapter only redraws them after a notify call.
     */
    private final List<MessageInfo> mDataSource = new ArrayList<>();
    /**
     * None of these three lists is ever null: the setters swap a null argument for an empty list,
     * so find can loop without a null check.
     */
    private List<AdminIdol> mAdminList = new ArrayList<>();
    private List<AdminIdol> mAdminIdolList = new ArrayList<>();
    private List<AdminIdol> mMemberList = new ArrayList<>();
    /**
     * Read only when binding the header at position 0.
     */
    private boolean mLoading;
    private MessageLayout.OnItemClickListener mOnItemClickListener;

    public List<MessageInfo> getDataSource() {
        // Returns the live list itself, not a copy.
        return mDataSource;
    }

    /**
     * The message at an adapter position (position 0 is the header), or null.
     */
    public MessageInfo getItem(int position) {
        // Position 0 and anything past the last message give null. With 3 messages, positions 1 to
        // 3 map to indices 0 to 2, and position 4 gives null.
        if (position < 1 || position > mDataSource.size()) {
            return null;
        }
        return mDataSource.get(position - 1);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        // Rebinds only the header, where onBindViewHolder passes mLoading to the header holder.
        notifyItemChanged(0);
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The group's admins and admin idols; either list may be null.
     */
    public void setIdolAdminList(List<AdminIdol> adminList, List<AdminIdol> adminIdolList) {
        // The caller's lists are kept by reference, so later changes to them show on the next
        // bind.
        mAdminList = adminList == null ? new ArrayList<AdminIdol>() : adminList;
        mAdminIdolList = adminIdolList == null ? new ArrayList<AdminIdol>() : adminIdolList;
        // Every row rebinds, because any message on screen may now need a different role.
        notifyDataSetChanged();
    }

    public void setIdolMemeberList(List<AdminIdol> memberList) {
        // Same null handling as setIdolAdminList, then every row rebinds.
        mMemberList = memberList == null ? new ArrayList<AdminIdol>() : memberList;
        notifyDataSetChanged();
    }

    /**
     * The member's nickname as the server lists it, or null.
     */
    public String getMemberNick(String userId) {
        // Linear search by id, so each call costs one pass over the member list.
        AdminIdol member = find(mMemberList, userId);
        return member == null ? null : member.getNickname();
    }

    /**
     * "爱豆" for an admin idol, "管理员" for an admin, else null.
     */
    public String getMemberRole(String userId) {
        // Idols are checked before admins, so a user in both lists is given the idol label.
        if (find(mAdminIdolList, userId) != null) {
            return "爱豆";
        }
        if (find(mAdminList, userId) != null) {
            return "管理员";
        }
        return null;
    }

    /**
     * Returns the first entry whose get_id equals userId and skips null entries; a null userId
     * matches nothing, and duplicates after the first are never reached.
     */
    private static AdminIdol find(List<AdminIdol> list, String userId) {
        if (userId == null) {
            return null;
        }
        for (AdminIdol idol : list) {
            if (idol != null && userId.equals(idol.get_id())) {
                return idol;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty chat still has one row.
        return mDataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // getItem cannot return null here, since positions past 0 run from 1 to the message count.
        return getItem(position).getMsgType();
    }

    @Override
    public MessageBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageBaseHolder holder;
        // The two tips types use the plain MessageEmptyHolder item view, and the other message
        // types use the content item view.
        switch (viewType) {
            case TYPE_HEADER:
                FrameLayout header = new FrameLayout(parent.getContext());
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                header.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
                holder = new MessageHeaderHolder(header);
                break;
            case MessageInfo.MSG_TYPE_STICKER:
                holder = new MessageStickerHolder(MessageContentHolder.createItemView(parent));
                break;
            case MessageInfo.MSG_TYPE_GIF:
                holder = new MessageGifHolder(MessageContentHolder.createItemView(parent));
                break;
            case MessageInfo.MSG_TYPE_GUARDIAN:
                holder = new MessageGuardianHolder(MessageContentHolder.createItemView(parent));
                break;
            case MessageInfo.MSG_TYPE_NOTIFY_TIPS:
                holder = new MessageNotifyTipsHolder(MessageEmptyHolder.createItemView(parent));
                break;
            case MessageInfo.MSG_TYPE_GROUP_TIPS:
                holder = new MessageTipsHolder(MessageEmptyHolder.createItemView(parent));
                break;
            default:
                holder = new MessageTextHolder(MessageContentHolder.createItemView(parent));
                break;
        }
        // Each holder, the header included, gets a reference to this adapter.
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageBaseHolder holder, int position) {
        // Set on every bind because holders are recycled and the listener may have been replaced
        // since the holder was made.
        holder.setOnItemClickListener(mOnItemClickListener);
        // The header gets the loading flag rather than a message, and then layoutViews runs with
        // null.
        if (position == 0) {
            ((MessageHeaderHolder) holder).setLoadingStatus(mLoading);
            holder.layoutViews(null, position);
            return;
        }
        holder.layoutViews(getItem(position), position);
    }

    /**
     * A text (or call) message, and the fallback for kinds without their own holder.
     */
    static class MessageTextHolder extends MessageContentHolder {
        private TextView msgBodyText;

        MessageTextHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void initVariableViews() {
            msgBodyText = new TextView(rootView.getContext());
            msgBodyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            msgBodyText.setTextColor(Color.BLACK);
            msgContentFrame.addView(msgBodyText);
        }

        @Override
        public void layoutVariableViews(MessageInfo msg, int position) {
            // Shows the raw content string, whatever the message type that fell back to this
            // holder.
            msgBodyText.setText(msg.getContent());
        }
    }

    /**
     * A group event told by the IM cloud, as a centred grey line.
     */
    static class MessageTipsHolder extends MessageEmptyHolder {
        private TextView tipsText;

        MessageTipsHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public int getVariableLayout() {
            return 0;
        }

        @Override
        public void initVariableViews() {
            tipsText = new TextView(rootView.getContext());
            tipsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tipsText.setTextColor(Color.GRAY);
            msgContentFrame.addView(tipsText);
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {
            // The shared layout for msg runs first, and then the tip text is filled in.
            super.layoutViews(msg, position);
            tipsText.setText(msg.getContent());
        }
    }
}
