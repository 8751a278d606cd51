/*
 * Holds one common feed card: texts, links, a list of names, an icon, an app package and link, a
 * source, an integer action code, a browser value, a nested MindDialog and two sub-descriptions.
 * The JSON layer fills it through the annotated constructor, and Android rebuilds it from a Parcel
 * through the protected constructor. writeToParcel and that constructor share one fixed sequence
 * of sixteen fields, so any added field must go into both at the same position. Getters and
 * setters pass values through untouched, including the names array and the dialog object
 * themselves.
 */
package com.ixrivex.android.apis.bean.idol;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.MindDialog;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class IdolFeedCommon implements Parcelable {

    private String title;
    private String subtitle;
    private String url;
    private String text;
    private String btn_text;
    private String page_url;
    private String[] names;
    private String icon;
    private String package_name;
    private String app_url;
    private String source;
    private int action;
    private String browser;
    /**
     * A nested Parcelable, so it is written and read as one unit together with its class name.
     */
    private MindDialog dialog;
    private String subdesc1;
    private String subdesc2;

    /**
     * Leaves every reference null and action at zero, for code that fills the fields through
     * setters.
     */
    public IdolFeedCommon() {

    }

    /**
     * Each argument is bound to the JSON key named in its annotation and stored by reference
     * without checks. A null names array or dialog therefore stays null, and action is an int, so
     * it cannot hold null.
     */
    @JsonCreator
    public IdolFeedCommon(@JsonProperty("title") String title, @JsonProperty("subtitle") String subtitle
            , @JsonProperty("url") String url, @JsonProperty("text") String text, @JsonProperty("btn_text") String btn_text
            , @JsonProperty("page_url") String page_url, @JsonProperty("names") String[] names
            , @JsonProperty("icon") String icon, @JsonProperty("package_name") String package_name, @JsonProperty("app_url") String app_url
            , @JsonProperty("source") String source, @JsonProperty("action") int action, @JsonProperty("browser") String browser
            , @JsonProperty("dialog") MindDialog dialog, @JsonProperty("subdesc1") String subdesc1, @JsonProperty("subdesc2") String subdesc2) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.text = text;
        this.btn_text = btn_text;
        this.page_url = page_url;
        this.names = names;
        this.icon = icon;
        this.package_name = package_name;
        this.app_url = app_url;
        this.source = source;
        this.action = action;
        this.browser = browser;
        this.dialog = dialog;
        this.subdesc1 = subdesc1;
        this.subdesc2 = subdesc2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * names too.
     */
    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public MindDialog getDialog() {
        return dialog;
    }

    public void setDialog(MindDialog dialog) {
        this.dialog = dialog;
    }

    public String getSubdesc1() {
        return subdesc1;
    }

    public void setSubdesc1(String subdesc1) {
        this.subdesc1 = subdesc1;
    }

    public String getSubdesc2() {
        return subdesc2;
    }

    public void setSubdesc2(String subdesc2) {
        this.subdesc2 = subdesc2;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the names elements rather than the array identity, and dialog is
        // printed through its own toString.
        return "IdolFeedCommon{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", url='" + url + '\'' +
                ", text='" + text + '\'' +
                ", btn_text='" + btn_text + '\'' +
                ", page_url='" + page_url + '\'' +
                ", names=" + Arrays.toString(names) +
                ", icon='" + icon + '\'' +
                ", package_name='" + package_name + '\'' +
                ", app_url='" + app_url + '\'' +
                ", source='" + source + '\'' +
                ", action=" + action +
                ", browser='" + browser + '\'' +
                ", dialog=" + dialog +
                ", subdesc1='" + subdesc1 + '\'' +
                ", subdesc2='" + subdesc2 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel layout. Moving or removing a write without changing the
        // Parcel constructor shifts every later read onto the wrong data.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.url);
        dest.writeString(this.text);
        dest.writeString(this.btn_text);
        dest.writeString(this.page_url);
        // writeStringArray records the length before the elements. A null array is written as a -1
        // length, and createStringArray turns that back into null.
        dest.writeStringArray(this.names);
        dest.writeString(this.icon);
        dest.writeString(this.package_name);
        dest.writeString(this.app_url);
        dest.writeString(this.source);
        dest.writeInt(this.action);
        dest.writeString(this.browser);
        // writeParcelable stores the class name before the dialog's own fields, or a null marker
        // when the dialog is null.
        dest.writeParcelable(this.dialog, flags);
        dest.writeString(this.subdesc1);
        dest.writeString(this.subdesc2);
    }

    /**
     * Reads the same sixteen values in the same order writeToParcel wrote them.
     */
    protected IdolFeedCommon(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.url = in.readString();
        this.text = in.readString();
        this.btn_text = in.readString();
        this.page_url = in.readString();
        this.names = in.createStringArray();
        this.icon = in.readString();
        this.package_name = in.readString();
        this.app_url = in.readString();
        this.source = in.readString();
        this.action = in.readInt();
        this.browser = in.readString();
        // The MindDialog class loader is passed so the class name written by writeParcelable can
        // be resolved when the dialog is rebuilt.
        this.dialog = in.readParcelable(MindDialog.class.getClassLoader());
        this.subdesc1=in.readString();
        this.subdesc2=in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it unmarshals single instances or arrays.
     */
    public static final Creator<IdolFeedCommon> CREATOR = new Creator<IdolFeedCommon>() {
        @Override
        public IdolFeedCommon createFromParcel(Parcel source) {
            return new IdolFeedCommon(source);
        }

        @Override
        public IdolFeedCommon[] newArray(int size) {
            return new IdolFeedCommon[size];
        }
    };
}
