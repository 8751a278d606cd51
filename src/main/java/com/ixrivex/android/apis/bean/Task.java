/*
 * Describes one task shown to the user: button captions, progress counters, link targets, a dialog
 * text and the gifts for the current stage. It is moved between Android components as a
 * Parcelable. There is no JSON constructor here; fields are filled through the setters or from a
 * Parcel. writeToParcel and the Parcel constructor handle all eighteen instance fields in one
 * fixed order, and the gift list travels through CurrGif.CREATOR. Any new field must therefore be
 * added at the same position in both methods.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Task implements Parcelable {

    /**
     * Marks an unfinished task, but a new Task has status 0, not this value, until setStatus or a
     * parcel gives it one.
     */
    public static final int STATUS_UNDONE = -1;

    private String link_type;
    private String subTitle;
   private String app_url;
    private String link_cont;
    private String task_type;

    //dialog 描述
    private String dialog_desc;
    // 秒数
    private int check_second;
    /**
     * A shared label constant; it is static, so it is neither parcelled nor printed by toString.
     */
    public static final String TYPE_DO_VALUE = "今日贡献值";


    private String _id;
    private String btn_txt_1;
    private String btn_txt_2;
    private String btn_txt_3;
    private String title;
    private String icon;
    private int day_interval;
    private int status;
    //完成的阶段数
    private int stage_num;
    //当前进度
    private int schedule;
    //当前一阶礼物
    private List<CurrGif> now_gift ;



    /**
     * Lists every instance field for logging; now_gift prints through the list's toString, which
     * calls each CurrGif's own toString.
     */
    @Override
    public String toString() {
        return "Task{" +
                "_id='" + _id + '\'' +
                ", btn_txt_1='" + btn_txt_1 + '\'' +
                ", btn_txt_2='" + btn_txt_2 + '\'' +
                ", btn_txt_3='" + btn_txt_3 + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", day_interval=" + day_interval +
                ", status=" + status +
                ", stage_num=" + stage_num +
                ", schedule=" + schedule +
                ", now_gift=" + now_gift +
                ", link_type='" + link_type + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", app_url='" + app_url + '\'' +
                ", link_cont='" + link_cont + '\'' +
                ", task_type='" + task_type + '\'' +
                ", dialog_desc='" + dialog_desc + '\'' +
                ", check_second=" + check_second +
                '}';
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBtn_txt_1() {
        return btn_txt_1;
    }

    public void setBtn_txt_1(String btn_txt_1) {
        this.btn_txt_1 = btn_txt_1;
    }

    public String getBtn_txt_2() {
        return btn_txt_2;
    }

    public void setBtn_txt_2(String btn_txt_2) {
        this.btn_txt_2 = btn_txt_2;
    }

    public String getBtn_txt_3() {
        return btn_txt_3;
    }

    public void setBtn_txt_3(String btn_txt_3) {
        this.btn_txt_3 = btn_txt_3;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDay_interval() {
        return day_interval;
    }

    public void setDay_interval(int day_interval) {
        this.day_interval = day_interval;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStage_num() {
        return stage_num;
    }

    public void setStage_num(int stage_num) {
        this.stage_num = stage_num;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it also change this
     * task.
     */
    public List<CurrGif> getNow_gift() {
        return now_gift;
    }

    public void setNow_gift(List<CurrGif> now_gift) {
        this.now_gift = now_gift;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getLink_cont() {
        return link_cont;
    }

    public void setLink_cont(String link_cont) {
        this.link_cont = link_cont;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getDialog_desc() {
        return dialog_desc;
    }

    public void setDialog_desc(String dialog_desc) {
        this.dialog_desc = dialog_desc;
    }

    public int getCheck_second() {
        return check_second;
    }

    public void setCheck_second(int check_second) {
        this.check_second = check_second;
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * This order is the wire format: six strings, four ints, the gift list, six more strings, then
     * check_second. The Parcel constructor reads the same sequence, and a mismatch would shift
     * every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.btn_txt_1);
        dest.writeString(this.btn_txt_2);
        dest.writeString(this.btn_txt_3);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeInt(this.day_interval);
        dest.writeInt(this.status);
        dest.writeInt(this.stage_num);
        dest.writeInt(this.schedule);
        dest.writeTypedList(this.now_gift);
        dest.writeString(this.link_type);
        dest.writeString(this.subTitle);
        dest.writeString(this.app_url);
        dest.writeString(this.link_cont);
        dest.writeString(this.task_type);
        dest.writeString(this.dialog_desc);
        dest.writeInt(this.check_second);
    }

    /**
     * Leaves every field at its Java default: null references and ints of 0, so status starts as 0
     * and not STATUS_UNDONE.
     */
    public Task() {
    }

    /**
     * Must mirror writeToParcel step for step. Code outside this package and its subclasses can
     * reach it only through CREATOR.
     */
    protected Task(Parcel in) {
        this._id = in.readString();
        this.btn_txt_1 = in.readString();
        this.btn_txt_2 = in.readString();
        this.btn_txt_3 = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.day_interval = in.readInt();
        this.status = in.readInt();
        this.stage_num = in.readInt();
        this.schedule = in.readInt();
        // CurrGif.CREATOR rebuilds each element, so the list must have been written as CurrGif
        // entries.
        this.now_gift = in.createTypedArrayList(CurrGif.CREATOR);
        this.link_type = in.readString();
        this.subTitle = in.readString();
        this.app_url = in.readString();
        this.link_cont = in.readString();
        this.task_type = in.readString();
        this.dialog_desc = in.readString();
        this.check_second = in.readInt();
    }

    /**
     * This is the entry point Parcel uses: createFromParcel hands off to the Parcel constructor,
     * and newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<Task> CREATOR = new Parcelable.Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel source) {
            return new Task(source);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };
}
