package com.ixrivex.android.chat.util;

/**
 * Names the chat kit keeps its UI values under.
 */
public class TUIKitConstants {

    /** The preferences file of the chat UI values. */
    public static final String UI_PARAMS = "chat_ui_params";
    /** Measured soft keyboard height in px. */
    public static final String SOFT_KEY_BOARD_HEIGHT = "soft_key_board_height";
    /** Height in px of the panel under the input bar. */
    public static final String INPUT_MORE_FRAGMENT_HEIGHT = "input_more_fragment_height";
}
