/*
 * Holds one chat conversation's details as a plain Serializable bean: ids, display names, avatar
 * URL, pinned flag, conversation type and several status fields. No method validates or derives
 * anything; each getter returns what its setter last stored, and unset fields stay null, false or
 * zero.
 */
package com.ixrivex.android.chat.kit;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private boolean isTopChat;
    private String chatName;
    private String numberName;

    private String starid;
    private String gid;
    /**
     * Deletion and quit states are kept as raw strings, not parsed into booleans, so callers must
     * compare the text themselves.
     */
    private String is_delete;
    private String is_quit;
    private boolean is_admin_idol;

    private String star_name;
    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    /**
     * Defaults to C2C, so an instance whose setType is never called reads back as C2C;
     * setType(null) replaces that default with null.
     */
    private TIMConversationType type = TIMConversationType.C2C;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getNumberName() {
        return numberName;
    }

    public void setNumberName(String numberName) {
        this.numberName = numberName;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public boolean isTopChat() {
        return isTopChat;
    }

    public void setTopChat(boolean topChat) {
        isTopChat = topChat;
    }
    private String chatFaceUrl;

    public String getChatFaceUrl() {
        return chatFaceUrl;
    }

    public void setChatFaceUrl(String chatFaceUrl) {
        this.chatFaceUrl = chatFaceUrl;
    }
    /**
     * Stored as a plain int with no range check; it reads 0 until set.
     */
    private int ownerOrAdmin;

    public int getOwnerOrAdmin() {
        return ownerOrAdmin;
    }

    public void setOwnerOrAdmin(int ownerOrAdmin) {
        this.ownerOrAdmin = ownerOrAdmin;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getStarid() {
        return starid;
    }

    public void setStarid(String starid) {
        this.starid = starid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_quit() {
        return is_quit;
    }

    public void setIs_quit(String is_quit) {
        this.is_quit = is_quit;
    }

    /**
     * The getter name keeps the field's is_ prefix, giving isIs_admin_idol rather than
     * isAdminIdol.
     */
    public boolean isIs_admin_idol() {
        return is_admin_idol;
    }

    public void setIs_admin_idol(boolean is_admin_idol) {
        this.is_admin_idol = is_admin_idol;
    }
}
