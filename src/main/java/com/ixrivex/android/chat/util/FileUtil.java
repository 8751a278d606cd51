package com.ixrivex.android.chat.util;

import java.io.File;

import com.ixrivex.android.chat.config.TUIKit;

/**
 * Where the chat kit keeps received media.
 */
public class FileUtil {

    /**
     * Creates the chat media folders (images, files) under the app's files folder, if missing.
     */
    public static void initPath() {
        File root = new File(TUIKit.getAppContext().getFilesDir(), "chat");
        new File(root, "image").mkdirs();
        new File(root, "file").mkdirs();
    }
}
