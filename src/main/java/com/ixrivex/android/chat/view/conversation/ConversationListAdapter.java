package com.ixrivex.android.chat.view.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.chat.bean.group.GroupList;
import com.ixrivex.android.chat.util.DateTimeUtil;
import com.ixrivex.android.util.view.RoundedImageView;

/**
 * Rows of the group conversation list: group head, group name, last message, its time and the
 * unread count.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationViewHolder>
        implements IConversationAdapter {

    private ConversationProvider mProvider;
    private ConversationListLayout.OnItemClickListener mOnItemClickListener;

    public ConversationListAdapter() {
    }

    @Override
    public void setDataProvider(ConversationProvider provider) {
        mProvider = provider;
        if (provider != null) {
            provider.attachAdapter(this);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public ConversationInfo getItem(int position) {
        return mProvider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return mProvider == null ? 0 : mProvider.getDataSource().size();
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(final ConversationViewHolder holder, int position) {
        final ConversationInfo info = getItem(position);
        GroupList group = info.getGroupList();
        if (group != null) {
            holder.title.setText(groupName(group));
            if (!TextUtils.isEmpty(group.getImg())) {
                holder.head.setIdolHeadImageView(group.getImg(), false);
            }
        } else {
            holder.title.setText(info.getId());
        }
        holder.message.setText(info.getLastMessage() == null ? "" : info.getLastMessage());
        holder.time.setText(info.getLastMessageTime() > 0 ? DateTimeUtil.getTimes("MM-dd HH:mm", info.getLastMessageTime() + "") : "");
        if (info.getUnRead() > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : "" + info.getUnRead());
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            }
        });
    }

    /**
     * The group's name; without one, the star name and the group number name.
     */
    private static String groupName(GroupList group) {
        if (!TextUtils.isEmpty(group.getName())) {
            return group.getName();
        }
        String star = group.getStar_name() == null ? "" : group.getStar_name();
        String number = group.getNumber_name() == null ? "" : group.getNumber_name();
        return star + number;
    }

    static class ConversationViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView head;
        TextView title;
        TextView message;
        TextView time;
        TextView unread;

        ConversationViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(context, 12);
            row.setPadding(pad, pad, pad, pad);

            head = new RoundedImageView(context);
            row.addView(head, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textsParams.leftMargin = pad;
            row.addView(texts, textsParams);
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.BLACK);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            message = new TextView(context);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message);

            LinearLayout side = new LinearLayout(context);
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            row.addView(side);
            time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            time.setTextColor(Color.GRAY);
            side.addView(time);
            unread = new TextView(context);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(context, 18));
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#FF488D"));
            badge.setCornerRadius(dp(context, 9));
            unread.setBackgroundDrawable(badge);
            side.addView(unread);
        }

        private static int dp(Context context, int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
