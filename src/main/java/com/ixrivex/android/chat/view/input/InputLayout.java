/*
 * Builds the chat input area in code, top to bottom: a tab row with a group head and two text
 * tabs, an input row with the text box and the more and send buttons, and a more panel that starts
 * hidden. Clicks and typing become calls on three optional handlers, each null-checked, so an
 * event with no handler set is ignored. Members picked after typing "@" gather in mCallUserIds, go
 * out with the next text message, and are dropped on send or when the text is emptied. Guardian
 * and notice-tip messages are small JSON objects sent through the same message handler.
 */
package com.ixrivex.android.chat.view.input;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.adapter.GroupMember;
import com.ixrivex.android.chat.kit.MessageInfo;
import com.ixrivex.android.chat.kit.MessageInfoUtil;
import com.ixrivex.android.chat.util.SoftKeyBoardUtil;
import com.ixrivex.android.util.view.RoundedImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's input area: a tab bar (group gather, guardian), the text input with its more and
 * send buttons, and the more panel under it. Typing "@" asks for a member to call; the called
 * members go with the next text message.
 */
public class InputLayout extends LinearLayout {

    private LinearLayout mTabLayout;
    private RoundedImageView mGroupHead;
    private EditText mTextInput;
    private LinearLayout mInputMoreView;
    private boolean mAudioInputDisabled;
    /**
     * Ids to call with the next text message. addCallUser keeps them free of duplicates, and the
     * list is cleared after each send and whenever the input becomes empty.
     */
    private final List<String> mCallUserIds = new ArrayList<>();

    private MessageHandler mMessageHandler;
    private MessageCallHandler mMessageCallHandler;
    private GroupTabHandler mGroupTabHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One padding, 6dp converted to pixels, surrounds both rows; the tab row has no bottom
        // padding, so it sits directly on the input row.
        int pad = dp(6);

        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(HORIZONTAL);
        mTabLayout.setGravity(Gravity.CENTER_VERTICAL);
        mTabLayout.setPadding(pad, pad, pad, 0);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGroupHead = new RoundedImageView(context);
        mTabLayout.addView(mGroupHead, new LayoutParams(dp(24), dp(24)));
        // tab() adds each tab to mTabLayout itself, so the order on screen follows the call order:
        // head, gather tab, guardian tab.
        TextView cluster = tab("群集结");
        cluster.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupTabHandler != null) {
                    mGroupTabHandler.clusterKnotClick();
                }
            }
        });
        TextView guardian = tab("守护榜");
        guardian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupTabHandler != null) {
                    mGroupTabHandler.guardianClick();
                }
            }
        });

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(pad, pad, pad, pad);
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTextInput = new EditText(context);
        // Gives the text box the chat_message_input id from resources, so it can be found with
        // findViewById.
        mTextInput.setId(R.id.chat_message_input);
        mTextInput.setMaxLines(4);
        // Width 0 with weight 1 lets the text box take all the width the two buttons leave.
        inputRow.addView(mTextInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(context);
        more.setText("+");
        inputRow.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        inputRow.addView(send);

        mInputMoreView = new LinearLayout(context);
        mInputMoreView.setVisibility(GONE);
        // The panel height comes from SoftKeyBoardUtil when that value is positive; otherwise it
        // is 200dp. For example, a value of 0 gives 200dp.
        addView(mInputMoreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SoftKeyBoardUtil.getInputMoreFragmentHeight() > 0 ? SoftKeyBoardUtil.getInputMoreFragmentHeight() : dp(200)));

        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown also needs every ancestor to be visible, so while this layout itself is
                // hidden a click takes the show branch.
                if (mInputMoreView.isShown()) {
                    mInputMoreView.setVisibility(GONE);
                } else {
                    // Hides the keyboard first, then shows the panel in its place.
                    SoftKeyBoardUtil.hideKeyBoard(mTextInput);
                    mInputMoreView.setVisibility(VISIBLE);
                }
            }
        });
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTextInput.getText().toString();
                // Blank text, such as spaces only, sends nothing and keeps the input and the
                // called members. Other text is sent untrimmed.
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                // A copy of the id list goes into the message, so clearing mCallUserIds on the
                // next line does not empty the message's list.
                send(MessageInfoUtil.buildTextMessage(text, new ArrayList<>(mCallUserIds)));
                mCallUserIds.clear();
                // Setting empty text also runs afterTextChanged with length 0, which clears the
                // ids a second time.
                mTextInput.setText("");
            }
        });
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // a newly typed "@" asks for the member to call
                if (count == 1 && before == 0 && s.charAt(start) == '@' && mMessageCallHandler != null) {
                    mMessageCallHandler.MessageCallHandler();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, by deleting or by sending, forgets the called members along
                // with their names.
                if (s.length() == 0) {
                    mCallUserIds.clear();
                }
            }
        });
    }

    /**
     * Makes a 13sp tab with 10dp side and 4dp top and bottom padding and appends it to mTabLayout,
     * which must already exist.
     */
    private TextView tab(String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tab.setPadding(dp(10), dp(4), dp(10), dp(4));
        mTabLayout.addView(tab);
        return tab;
    }

    private int dp(int dp) {
        // Multiplies by the display density and truncates. For example, 6dp at density 2.0 gives
        // 12 pixels, and at density 1.5 gives 9.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * With no message handler set, the message is dropped without notice.
     */
    private void send(MessageInfo info) {
        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(info);
        }
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setMessageCallHandler(MessageCallHandler handler) {
        mMessageCallHandler = handler;
    }

    public void setGroupTabHandler(GroupTabHandler handler) {
        mGroupTabHandler = handler;
    }

    public void setGroupHead(String url) {
        // A null or empty url keeps whatever head image is already shown.
        if (!TextUtils.isEmpty(url)) {
            mGroupHead.setIdolHeadImageView(url, false);
        }
    }

    /**
     * There is no voice input here; the flag is only kept.
     */
    public void disableAudioInput(boolean disable) {
        mAudioInputDisabled = disable;
    }

    public View getTabLayout() {
        return mTabLayout;
    }

    public View getInputMoreView() {
        return mInputMoreView;
    }

    /**
     * Hides the keyboard and the more panel.
     */
    public void hideSoftInputEmpty() {
        SoftKeyBoardUtil.hideKeyBoard(mTextInput);
        mInputMoreView.setVisibility(GONE);
    }

    /**
     * Puts the chosen member's name after the typed "@" and calls them with the next message; a
     * member without data is "全体成员" (everybody).
     */
    public void addCallUser(GroupMember member) {
        if (member == null) {
            return;
        }
        // Uses getAdminIdol()'s _id, or the text 全体成员 itself as the id when getAdminIdol() is
        // null.
        String id = member.getAdminIdol() == null ? "全体成员" : member.getAdminIdol().get_id();
        // Picking the same member twice appends the name twice but keeps the id once.
        if (!mCallUserIds.contains(id)) {
            mCallUserIds.add(id);
        }
        // Appends at the end of the text, not at the cursor, then moves the cursor to the end. For
        // example, "hi @" becomes "hi @" + getUserName() + " ".
        mTextInput.getText().append(member.getUserName()).append(" ");
        mTextInput.setSelection(mTextInput.getText().length());
    }

    /**
     * Sends the group gather call: the user gathered count times today for the star.
     */
    public void sendGuardianMessage(String count, String starName) {
        try {
            // count and starName go in as string fields; the JSON text becomes the custom
            // message's content. If building it throws, the catch ends the call and nothing is
            // sent.
            JSONObject content = new JSONObject();
            content.put("count", count);
            content.put("starName", starName);
            send(MessageInfoUtil.buildCustomMessage(MessageInfo.MSG_TYPE_GUARDIAN, content.toString()));
        } catch (JSONException e) {
        }
    }

    /**
     * Sends the tip of a new group notice: its text and its id.
     */
    public void sendNotifyTipsMessage(String data, String id) {
        try {
            // Same shape as the guardian message: data and id as JSON string fields, sent as a
            // notify-tips custom message, with nothing sent if building throws.
            JSONObject content = new JSONObject();
            content.put("data", data);
            content.put("id", id);
            send(MessageInfoUtil.buildCustomMessage(MessageInfo.MSG_TYPE_NOTIFY_TIPS, content.toString()));
        } catch (JSONException e) {
        }
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }

    public interface MessageCallHandler {
        void MessageCallHandler();
    }

    public interface GroupTabHandler {
        void clusterKnotClick();

        void guardianClick();
    }
}
