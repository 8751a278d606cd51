/*
 * An EditText whose getDefaultEditable always returns true, so its text stays editable; the three
 * constructors pass straight through to EditText.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditableTextView extends EditText {

    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    public EditableTextView(Context context) {
        super(context);
    }

    public EditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
