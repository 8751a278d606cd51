/*
 * Plugs the GIF message layout into MessageContentHolder by returning its resource id from
 * getVariableLayout, while both per-message view hooks leave the inflated views exactly as that
 * layout defines them.
 */
package com.ixrivex.android.chat.view.message;

import android.util.TypedValue;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.kit.MessageInfo;

/**
 * 图片消息Holder
 */
public class MessageGifHolder extends MessageContentHolder {

    public MessageGifHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {

    }

    @Override
    public void initVariableViews() {

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_gif;
    }

    private int dp150() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150,
                IdolApplication.getContext().getResources().getDisplayMetrics());
    }
}
