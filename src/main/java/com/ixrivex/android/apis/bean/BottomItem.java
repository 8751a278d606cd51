/*
 * Describes one bottom bar entry: its label, tag, selection and unread state, text color, and an
 * image given either as an int icon or as a url string. The icon and url setters are mutually
 * exclusive, each clearing the other, and both reset the unread flag. It extends ResponseBase but
 * adds no behavior of its own.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class BottomItem extends ResponseBase {

    private String url;
    private int icon;
    private String text;
    private String tag;
    private boolean selected;
    private boolean unread;
    private int textColor;

    /**
     * url starts null and textColor starts at 0; selected and unread are set false explicitly.
     */
    public BottomItem(int icon, String text, String tag) {
        this.icon = icon;
        this.text = text;
        this.tag = tag;
        selected = false;
        unread = false;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // Switching to a url image zeroes the icon so only one image source is set at a time; a
        // caller reading getIcon afterwards gets 0.
        this.icon = 0;
        this.url = url;
        // Any image change also clears the unread badge, so setUnread(true) must be called after
        // setUrl or setIcon, not before.
        unread = false;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        // Mirror of setUrl: choosing an icon drops any url and clears unread, so the icon always
        // wins after this call.
        this.url = null;
        unread = false;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
