// Stand-in for the Getui push SDK (not served by any registry): a pass-through push message (never delivered here).
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTTransmitMessage implements Serializable {
    private String taskId;
    private String messageId;

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }
}
