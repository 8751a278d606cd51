/*
 * Holds one download entry's state: display name and image, sizes, progress, m3u8 URL and path,
 * per-file DownloadRecord entries, and the edit and selection flags. It is Serializable, so every
 * reference field's type, including DownloadRecord, IdolMoiveDownloadUpInfo, SpareUrls and
 * PlayUrl, must also be Serializable, or writing the bean throws NotSerializableException. Records
 * are kept as an array inside the bean but enter and leave only as ArrayList copies.
 */
package com.ixrivex.android.util.rxdownload.bean;

import com.ixrivex.android.apis.bean.IdolMoiveDownloadUpInfo;
import com.ixrivex.android.apis.bean.PlayUrl;
import com.ixrivex.android.apis.bean.SpareUrls;
import com.ixrivex.android.util.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class DownloadBean implements Serializable {

	/**
	 * Static, so it is not written when an instance is serialized.
	 */
	private static final String TAG = DownloadBean.class.getSimpleName();

	private String _id;
	private String bean_name;// 下载文件名称
	private String bean_image;// 显示的图片
	private int bean_fileNum;
	private long bean_totalSize; // 文件总大小
	/**
	 * Starts at 9990 only through the no-argument constructor. The full constructor overwrites it,
	 * and Java deserialization restores the stored value instead of running this initializer.
	 */
	private int bean_downloadState = 9990;// 当前下载的状态
	private String bean_originalurl;// 原始url
	private String m3u8Fileurl;
	private String m3u8Filepath;
	/**
	 * setRecordList never leaves an empty array here: empty or null input is stored as null.
	 */
	private DownloadRecord[] recordList; // 文件下载记录
	private String downloadRate;// 下载的速度
	private int downloadPercent;// 下载的百分比
	private int type;
	private String episode;
	private boolean editState;// 是否是编辑状态
	private boolean checked;// 是否被选中
	private int isffconcat;
	private String videoPath;
	private String is_outer_vip;// 付费标识
	private String url_page;
	private String qualityType;
	private IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo;// 电影下载时用到的上报
	private SpareUrls all_video_url;
	/**
	 * Defaults to 0. The full constructor leaves this field at its default, and also
	 * currentVideopraiseurlIndex, playUrl, all_video_url, idolMoiveDownloadUpInfo, videoPath,
	 * editState and checked.
	 */
	private int definition = 0;// 当前使用的清晰度版本,高清,超清等
	private int currentVideopraiseurlIndex;
	private PlayUrl playUrl;

	/**
	 * Logs each construction. Deserialization does not call this constructor, so restored
	 * instances log nothing.
	 */
	public DownloadBean() {
		Logger.LOG(TAG, ">>>>>>++++++++++++DownloadBean>>>>>>");
	}

	/**
	 * Fills eighteen fields from the arguments and stores the recordList array reference as given,
	 * so later changes to the caller's array show through. The argument order puts m3u8Fileurl and
	 * m3u8Filepath before bean_originalurl, unlike the field order.
	 */
	public DownloadBean(String _id, String bean_name, String bean_image,
			int bean_fileNum, long bean_totalSize, int bean_downloadState,
			String m3u8Fileurl, String m3u8Filepath, String bean_originalurl,
			DownloadRecord[] recordList, String downloadRate,
			int downloadPercent, int type, String episode, int isffconcat,
			String is_outer_vip, String url_page,String qualityType) {
		super();
		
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
		this.is_outer_vip = is_outer_vip;
		this.url_page = url_page;
		this.qualityType = qualityType;

	}

	public IdolMoiveDownloadUpInfo getIdolMoiveDownloadUpInfo() {
		return idolMoiveDownloadUpInfo;
	}

	public void setIdolMoiveDownloadUpInfo(
			IdolMoiveDownloadUpInfo idolMoiveDownloadUpInfo) {
		this.idolMoiveDownloadUpInfo = idolMoiveDownloadUpInfo;
	}

	public SpareUrls getAll_video_url() {
		return all_video_url;
	}

	public void setAll_video_url(SpareUrls all_video_url) {
		this.all_video_url = all_video_url;
	}

	public int getDefinition() {
		return definition;
	}

	public void setDefinition(int definition) {
		this.definition = definition;
	}

	public int getCurrentVideopraiseurlIndex() {
		return currentVideopraiseurlIndex;
	}

	public void setCurrentVideopraiseurlIndex(int currentVideopraiseurlIndex) {
		this.currentVideopraiseurlIndex = currentVideopraiseurlIndex;
	}

	public PlayUrl getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(PlayUrl playUrl) {
		this.playUrl = playUrl;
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
	 * Builds a fresh ArrayList from the array on each call, so adding or removing items in the
	 * result leaves this bean unchanged, though the DownloadRecord objects are shared. A null
	 * array gives an empty list.
	 */
	public ArrayList<DownloadRecord> getRecordList() {
		ArrayList<DownloadRecord> result = new ArrayList<DownloadRecord>();
		
		if (null != recordList && recordList.length > 0) {

			for (int i = 0; i < recordList.length; i++) {

				result.add(recordList[i]);
			}

		}
		return result;
	}

	/**
	 * Copies the list into a new array of the same size. Null or empty input stores null, which
	 * getRecordList turns back into an empty list. Setting a list of 3 and then reading gives a
	 * new list holding the same 3 records.
	 */
	public void setRecordList(ArrayList<DownloadRecord> recordList) {

		if (null != recordList && recordList.size() > 0) {

			DownloadRecord[] result = new DownloadRecord[recordList.size()];
			for (int i = 0; i < recordList.size(); i++) {

				result[i] = recordList.get(i);
			}
			this.recordList = result;
		} else {

			this.recordList = null;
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

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getIs_outer_vip() {
		return is_outer_vip;
	}

	public void setIs_outer_vip(String is_outer_vip) {
		this.is_outer_vip = is_outer_vip;
	}

	public String getUrl_page() {
		return url_page;
	}

	public void setUrl_page(String url_page) {
		this.url_page = url_page;
	}

	public String getQualityType() {
		return qualityType;
	}

	public void setQualityType(String qualityType) {
		this.qualityType = qualityType;
	}

	@Override
	public String toString() {
		// Prints recordList through Arrays.toString, which yields "null" for a null array. The
		// nested reference fields at the end rely on their own toString.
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
				", videoPath='" + videoPath + '\'' +
				", is_outer_vip='" + is_outer_vip + '\'' +
				", url_page='" + url_page + '\'' +
				", qualityType='" + qualityType + '\'' +
				", idolMoiveDownloadUpInfo=" + idolMoiveDownloadUpInfo +
				", all_video_url=" + all_video_url +
				", definition=" + definition +
				", currentVideopraiseurlIndex=" + currentVideopraiseurlIndex +
				", playUrl=" + playUrl +
				'}';
	}
}
