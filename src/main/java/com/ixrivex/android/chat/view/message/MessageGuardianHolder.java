/*
 * Shows a group "gathering" message: sender nickname, today's gathering count and the star being
 * guarded, all parsed from the message's JSON content. initVariableViews caches the three views
 * from rootView, so it must run before layoutVariableViews, which dereferences them on every bind.
 * Tapping the body is forwarded to the shared item click listener.
 */
package com.ixrivex.android.chat.view.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.kit.MessageInfo;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 守护集结消息Holder
 */
public class MessageGuardianHolder extends MessageContentHolder {

    private RelativeLayout msgBodyLayout;
    private TextView msgBodyContent;
    private TextView msgBodyCount;

    public MessageGuardianHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        // Looked up once per holder and reused across binds, so these ids must exist in the
        // guardian layout.
        msgBodyLayout = (RelativeLayout) rootView.findViewById(R.id.msg_body_layout);
        msgBodyContent = (TextView) rootView.findViewById(R.id.msg_body_content);
        msgBodyCount = (TextView) rootView.findViewById(R.id.msg_body_count);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // A fresh listener is set on each bind, replacing the one from the previous message bound
        // to this recycled row.
        msgBodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onBuildUpClick();
            }
        });

        try {
            // Content must be a JSON object with "count" and "starName"; a missing key or
            // malformed text throws JSONException and jumps to the placeholder text.
            JSONObject contentJo = new JSONObject(msg.getContent());
            String count = contentJo.getString("count");
            String starName = contentJo.getString("starName");

            /**nick*/
            TIMUserProfile userProfile = TIMFriendshipManager.getInstance().queryUserProfile(msg.getFromUser());
            String fromNick;
            // Display name falls back to the sender id when there is no profile or the nickname is
            // empty.
            if (userProfile == null) {
                fromNick = msg.getFromUser();
            } else {
                if (!TextUtils.isEmpty(userProfile.getNickName())) {
                    fromNick = userProfile.getNickName();
                } else {
                    fromNick = msg.getFromUser();
                }
            }

            msgBodyContent.setText(fromNick + "今日已参与" + count + "次群集结，号召大家一起守护" + starName);
            // With count "3" this shows 今日已集结3次.
            msgBodyCount.setText("今日已集结" + count + "次");
        } catch (JSONException e) {
            // Only the content text is reset here, so msgBodyCount keeps whatever text the
            // recycled row last held.
            msgBodyContent.setText("xxx今日已参与n次群集结，号召大家一起守护xxxxxxxxxx");
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_guardian;
    }
}
