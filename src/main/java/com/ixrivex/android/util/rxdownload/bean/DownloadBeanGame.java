/*
 * Holds one serializable download entry: its name, image, size, state, source and m3u8 locations,
 * rate text and percent, episode, list-editing flags and the per-file DownloadRecord entries.
 * Records are kept internally as an array but are exchanged with callers as ArrayList copies, so
 * getRecordList and setRecordList convert in each direction. No value is validated; every setter
 * stores exactly what it receives.
 */
package com.ixrivex.android.util.rxdownload.bean;

import com.ixrivex.android.util.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * editState and checked are never set by either constructor and start false; with the no-argument
 * constructor bean_downloadState stays DownloadState.NORMAL (9990), isffconcat stays 0 and
 * recordList stays null.
 */
public class DownloadBeanGame implements Serializable {
    /**
     * Log tag used by both constructors; it reads DownloadBean rather than this class's name, so
     * log lines from here appear under that tag.
     */
    private final static String TAG = "DownloadBean";
    /**
     * _id
     */
    private String _id;
    /**
     * 名称
     */
    private String bean_name;
    /**
     * 图片地址
     */
    private String bean_image;
    /**
     * 下载状态
     */
    private int bean_downloadState = DownloadState.NORMAL;
    /**
     * 大小
     */
    private long bean_totalSize;
    /**
     * 文件个数
     */
    private int bean_fileNum;
    /**
     * 下载原始地址
     */
    private String bean_originalurl;
    /**
     * m3u8 下载完成后存放地址
     */
    private String m3u8Fileurl;
    /**
     * m3u8 保存地址
     */
    private String m3u8Filepath;
    /**
     * 当前需要下载的文件记录列表
     */
    private DownloadRecord[] recordList;
    /**
     * 下载速度
     */
    private String downloadRate;
    /**
     * 下载百分比
     */
    private int downloadPercent;
    /**
     * 获取类型
     */
    private int type;
    /**
     * 第几集
     */
    private String episode;
    /**
     * 编辑状态
     */
    private boolean editState;
    /**
     * 选中判断
     */
    private boolean checked;
    /**
     * 是否在本地可合并
     */
    private int isffconcat = 0;

    /**
     * Leaves every field at its default, so recordList is null until setRecordList receives a
     * non-empty list; getRecordList still returns an empty list in that state.
     */
    public DownloadBeanGame() {
        Logger.LOG(TAG, ">>>>>>++++++++++++DownloadBean>>>>>>");
    }

    /**
     * Assigns every field except editState and checked; the recordList array is stored by
     * reference, so slot changes the caller makes to it before a later getRecordList call show up
     * in that call's result.
     */
    public DownloadBeanGame(String _id, String bean_name, String bean_image, int bean_fileNum, long bean_totalSize, int bean_downloadState
            , String m3u8Fileurl, String m3u8Filepath, String bean_originalurl
            , DownloadRecord[] recordList, String downloadRate, int downloadPercent, int type, String episode, int isffconcat) {
        Logger.LOG(TAG, ">>>>>>++++++++++++DownloadBean>>>>>>");
        this._id = _id;
        this.bean_name = bean_name;
        this.bean_image = bean_image;
        this.bean_fileNum = bean_fileNum;
        this.bean_totalSize = bean_totalSize;
        this.bean_downloadState = bean_downloadState;
        this.m3u8Fileurl = m3u8Fileurl;
        this.m3u8Filepath = m3u8Filepath;
        this.bean_originalurl = bean_originalurl;
        this.recordList = recordList;
        this.downloadRate = downloadRate;
        this.downloadPercent = downloadPercent;
        this.type = type;
        this.episode = episode;
        this.isffconcat = isffconcat;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBean_name() {
        return bean_name;
    }

    public void setBean_name(String bean_name) {
        this.bean_name = bean_name;
    }

    public String getBean_image() {
        return bean_image;
    }

    public void setBean_image(String bean_image) {
        this.bean_image = bean_image;
    }

    public int getBean_downloadState() {
        return bean_downloadState;
    }

    public void setBean_downloadState(int bean_downloadState) {
        this.bean_downloadState = bean_downloadState;
    }

    public int getBean_fileNum() {
        return bean_fileNum;
    }

    public void setBean_fileNum(int bean_fileNum) {
        this.bean_fileNum = bean_fileNum;
    }

    public long getBean_totalSize() {
        return bean_totalSize;
    }

    public void setBean_totalSize(long bean_totalSize) {
        this.bean_totalSize = bean_totalSize;
    }

    public String getBean_originalurl() {
        return bean_originalurl;
    }

    public void setBean_originalurl(String bean_originalurl) {
        this.bean_originalurl = bean_originalurl;
    }

    public String getM3u8Fileurl() {
        return m3u8Fileurl;
    }

    public void setM3u8Fileurl(String m3u8Fileurl) {
        this.m3u8Fileurl = m3u8Fileurl;
    }
    public String getM3u8Filepath() {
        return m3u8Filepath;
    }

    public void setM3u8Filepath(String m3u8Filepath) {
        this.m3u8Filepath = m3u8Filepath;
    }

    /**
     * Builds a new ArrayList on every call by copying the array slot by slot in order; a null or
     * zero-length array yields an empty list, never null. Adding to or removing from the returned
     * list leaves the stored records unchanged, but the DownloadRecord objects are shared, so
     * editing one does change it here. Example: an array of three records gives a three-element
     * list in the same order.
     */
    public ArrayList<DownloadRecord> getRecordList() {
        ArrayList<DownloadRecord> datas = new ArrayList<DownloadRecord>();
        if(recordList != null && recordList.length > 0) {
            for(int i = 0; i < recordList.length; i++) {
                datas.add(recordList[i]);
            }
        }
        return datas;
    }

    /**
     * Copies the list into a fresh array of the same size and replaces the stored one. A null or
     * empty list is ignored, so the previous records stay in place and cannot be cleared this way.
     * For a list of two records the new array has length 2, and getRecordList afterwards returns
     * those two in the same order.
     */
    public void setRecordList(ArrayList<DownloadRecord> list) {
        if(list != null && list.size() > 0) {
            DownloadRecord[] datas = new DownloadRecord[list.size()];
            for(int i = 0; i < list.size(); i++) {
                datas[i] = list.get(i);
            }
            this.recordList = datas;
        }
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * An int flag stored as given and defaulting to 0; nothing in this class reads it.
     */
    public int getIsffconcat() {
        return isffconcat;
    }

    public void setIsffconcat(int isffconcat) {
        this.isffconcat = isffconcat;
    }

    public String getDownloadRate() {
        return downloadRate;
    }

    public void setDownloadRate(String downloadRate) {
        this.downloadRate = downloadRate;
    }

    public int getDownloadPercent() {
        return downloadPercent;
    }

    public void setDownloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    @Override
    public String toString() {
        // Prints recordList with Arrays.toString, which gives "null" when no records were set and
        // otherwise calls toString on each record; the prefix says DownloadBean, not this class's
        // name.
        return "DownloadBean{" +
                "_id='" + _id + '\'' +
                ", bean_name='" + bean_name + '\'' +
                ", bean_image='" + bean_image + '\'' +
                ", bean_fileNum=" + bean_fileNum +
                ", bean_totalSize=" + bean_totalSize +
                ", bean_downloadState=" + bean_downloadState +
                ", bean_originalurl='" + bean_originalurl + '\'' +
                ", m3u8Fileurl='" + m3u8Fileurl + '\'' +
                ", m3u8Filepath='" + m3u8Filepath + '\'' +
                ", recordList=" + Arrays.toString(recordList) +
                ", downloadRate='" + downloadRate + '\'' +
                ", downloadPercent=" + downloadPercent +
                ", type=" + type +
                ", episode='" + episode + '\'' +
                ", editState=" + editState +
                ", checked=" + checked +
                ", isffconcat=" + isffconcat +
                '}';
    }
}
