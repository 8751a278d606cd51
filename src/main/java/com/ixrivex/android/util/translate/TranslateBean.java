/*
 * Carries one translation request through the queue and the task: which screen asked (from), its
 * current TranslateState, a translateid used to drop duplicates, the feed item, the original text,
 * the translated text and the callback. It is Parcelable, but the listener is never written to the
 * parcel. A bean rebuilt from a parcel therefore has a null listener until setListener is called,
 * and TranslateUtil.add does that when it queues the bean.
 */
package com.ixrivex.android.util.translate;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;

public class TranslateBean implements Parcelable {

    int from;                      //社区：1
                                   //社区详情：2
    TranslateState state;
    /**
     * The queue compares this case-insensitively to skip a bean whose id is already pending; a
     * bean with a null id is never treated as a duplicate.
     */
    String translateid;

    MainFoundsocialDetailItem item;
    /**
     * Original displayed text. The task compares it with rebuilt item text to choose between the
     * post and its first reply, and falls back to it when the server returns no translated text.
     */
    String ori;
    String dest;
    TranslateListener listener;

    public TranslateBean(int from ,TranslateState state, String translateid, MainFoundsocialDetailItem item, String ori) {
        this.from =from;
        this.state = state;
        this.translateid = translateid;
        this.item = item;
        this.ori = ori;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public TranslateListener getListener() {
        return listener;
    }

    public void setListener(TranslateListener listener) {
        this.listener = listener;
    }

    public TranslateState getState() {
        return state;
    }

    public void setState(TranslateState state) {
        this.state = state;
    }

    public String getTranslateid() {
        return translateid;
    }

    public void setTranslateid(String translateid) {
        this.translateid = translateid;
    }

    public MainFoundsocialDetailItem getItem() {
        return item;
    }

    public void setItem(MainFoundsocialDetailItem item) {
        this.item = item;
    }

    public String getOri() {
        return ori;
    }

    public void setOri(String ori) {
        this.ori = ori;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    @Override
    public String toString() {
        return "TranslateBean{" +
                "listener=" + listener +
                ", from=" + from +
                ", state=" + state +
                ", translateid='" + translateid + '\'' +
                ", item=" + item +
                ", ori='" + ori + '\'' +
                ", dest='" + dest + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.from);
        // Writes the enum ordinal, or -1 for null, so reordering the TranslateState constants
        // changes what an existing parcel decodes to.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.translateid);
        dest.writeParcelable(this.item, flags);
        dest.writeString(this.ori);
        dest.writeString(this.dest);
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them: from, state,
     * translateid, item, ori, dest; any mismatch shifts every later value.
     */
    protected TranslateBean(Parcel in) {
        this.from = in.readInt();
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : TranslateState.values()[tmpState];
        this.translateid = in.readString();
        this.item = in.readParcelable(MainFoundsocialDetailItem.class.getClassLoader());
        this.ori = in.readString();
        this.dest = in.readString();
    }

    public static final Parcelable.Creator<TranslateBean> CREATOR = new Parcelable.Creator<TranslateBean>() {
        @Override
        public TranslateBean createFromParcel(Parcel source) {
            return new TranslateBean(source);
        }

        @Override
        public TranslateBean[] newArray(int size) {
            return new TranslateBean[size];
        }
    };
}
