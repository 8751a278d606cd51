/*
 * Shows a sticker chat row by supplying the sticker layout and making its content frame visible on
 * each bind. None of the message's data is applied to the views here.
 */
package com.ixrivex.android.chat.view.message;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.kit.MessageInfo;

public class MessageStickerHolder extends MessageContentHolder {

    private FrameLayout mFrameLayout;
    public MessageStickerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        mFrameLayout = (FrameLayout) rootView.findViewById(R.id.chat_item_content_message);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {

        // This relies on mFrameLayout being found in initVariableViews; binding before that call
        // would dereference a null field.
        mFrameLayout.setVisibility(View.VISIBLE);

    }

    private int dp150(){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP ,150,
                IdolApplication.getContext().getResources().getDisplayMetrics());
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_sticker;
    }
}
