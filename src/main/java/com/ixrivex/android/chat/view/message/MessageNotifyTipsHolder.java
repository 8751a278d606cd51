/*
 * Renders a notification-tip chat row from a JSON message body holding "data" and "id" strings.
 * The sender's nickname, or the sender id if there is no profile or nickname, is quoted, coloured
 * and placed before the data text. A "look more" link passes the message and id to the item click
 * listener. A body that is not such JSON shows a fixed fallback text and hides the link.
 */
package com.ixrivex.android.chat.view.message;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.kit.MessageInfo;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageNotifyTipsHolder extends MessageEmptyHolder{

    private TextView mContent;
    private TextView mLookMore;


    public MessageNotifyTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        mContent = (TextView) rootView.findViewById(R.id.chat_tips_tv);
        mLookMore = (TextView) rootView.findViewById(R.id.chat_tips_look_more);

    }

    @Override
    public void layoutViews(final MessageInfo msg, int position) {
        super.layoutViews(msg,position);

        try {
            // getString throws JSONException when either key is missing, so both "data" and "id"
            // must be present or the fallback branch runs.
            final JSONObject json = new JSONObject(msg.getContent());
            final String data = json.getString("data");
            final String id= json.getString("id");
            TIMUserProfile userProfile = TIMFriendshipManager.getInstance().queryUserProfile(msg.getFromUser());

            // The nickname is used only if a profile exists and its nickname is non-empty; every
            // other case shows the raw sender id.
            String sourceName = userProfile == null ? msg.getFromUser() : !TextUtils.isEmpty(userProfile.getNickName()) ? userProfile.getNickName() : msg.getFromUser();
            sourceName = "\"" + sourceName + "\"";
            SpannableString spannable = new SpannableString(sourceName+data);
            // The span covers exactly the quoted name: for Amy, "\"Amy\"" is 5 characters, so
            // indexes 0 to 5 are coloured and the data text keeps the default colour.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF488D")),0,sourceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.setText(spannable);
            // The catch branch sets the link to GONE, so parsed rows must set it visible again.
            mLookMore.setVisibility(View.VISIBLE);
            mLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onNotifyTipsClick(msg,id);
                }
            });

        } catch (JSONException e) {
            mContent.setText("不支持的自定义消息");
            mLookMore.setVisibility(View.GONE);
        }

    }


    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_notify_tips;
    }
}
