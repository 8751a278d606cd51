/*
 * Holds one subscription entry for a main-page list, with its follow and push switches, its
 * counts, a nested star record and its share link. The JSON constructor fills every server field.
 * Parcel round-trips go through writeToParcel and CREATOR, which must handle the same fields in
 * the same order. itemType is not a server field, but it still travels through the parcel, right
 * after _id. Follow, push and status fields start at their OFF or NORMAL constants until the
 * server or a setter changes them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 
 * @ClassName: GetMainFragmentsubscribeResponse 
 * @Description:主页订阅bean
 *
 */
public class GetMainFragmentsubscribeResponse extends ResponseBase implements Parcelable
{
	/**
	 * Number of item types this bean can report; only IDOL_MAIN_TYPE_MAIN is defined, so the count
	 * is 1.
	 */
	public final static int TYPE_COUNT = 1;
	public final static int IDOL_MAIN_TYPE_MAIN = 0;
	private int itemType = IDOL_MAIN_TYPE_MAIN;//添加的属性，用来设定item类型
	public final static int IDOL_SUBSCRIBE_FOLLOW_STATE_OFF = 0;
	public final static int IDOL_SUBSCRIBE_FOLLOW_STATE_ON = 1;
	public final static int IDOL_SUBSCRIBE_PUSH_STATE_OFF = 0;
	public final static int IDOL_SUBSCRIBE_PUSH_STATE_ON = 1;
	public final static int IDOL_SUBSCRIBE_STATUS_NORMAL = 1;
	private String _id;
	private String title;
	private String desc;
	private String cover;
	private String follow_num;
	private String message_num;
	private int follow_state = IDOL_SUBSCRIBE_FOLLOW_STATE_OFF;//（这个数据是服务器给的：0代表未关注，1代表已关注）
	private int push_state = IDOL_SUBSCRIBE_PUSH_STATE_OFF;//（这个数据是服务器给的：0代表未提醒，1代表已提醒）
	private int status = IDOL_SUBSCRIBE_STATUS_NORMAL;//（这个数据是服务器给的）
	private StarInfoListItem starinfo;
	private String share_url;
	private String public_time;
	
	
	/**
	 * Empty constructor used by CREATOR, which then fills each field through its setter.
	 */
	public GetMainFragmentsubscribeResponse() 
	{
		
	}
	
	/**
	 * Maps each JSON key to the field of the same name. itemType has no JSON key, so it keeps its
	 * default of IDOL_MAIN_TYPE_MAIN.
	 */
	@JsonCreator
	public GetMainFragmentsubscribeResponse(
			@JsonProperty(value = "_id") String _id,
			@JsonProperty(value = "title") String title,
			@JsonProperty(value = "desc") String desc,
			@JsonProperty(value = "cover") String cover,
			@JsonProperty(value = "follow_num") String follow_num,
			@JsonProperty(value = "message_num") String message_num,
			@JsonProperty(value = "follow_state") int follow_state,
			@JsonProperty(value = "push_state") int push_state,
			@JsonProperty(value = "status") int status,
			@JsonProperty(value = "starinfo") StarInfoListItem starinfo,
			@JsonProperty(value = "share_url") String share_url,
			@JsonProperty(value = "public_time") String public_time
			)
	{
		this._id = _id;
		this.title = title;
		this.desc = desc;
		this.cover = cover;
		this.follow_num = follow_num;
		this.message_num = message_num;
		this.follow_state = follow_state;
		this.push_state = push_state;
		this.status = status;
		this.starinfo = starinfo;
		this.share_url = share_url;
		this.public_time = public_time;
	}
	
	
	/**
	 * Returns the list item type, which is IDOL_MAIN_TYPE_MAIN unless setItemType was called or a
	 * parcel carried another value.
	 */
	public int getItemType() {
		return itemType;
	}
	
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	
	public String getFollow_num() {
		return follow_num;
	}
	public void setFollow_num(String follow_num) {
		this.follow_num = follow_num;
	}
	
	public String getMessage_num() {
		return message_num;
	}
	public void setMessage_num(String message_num) {
		this.message_num = message_num;
	}
	
	public int getFollow_state() {
		return follow_state;
	}

	public void setFollow_state(int follow_state) {
		this.follow_state = follow_state;
	}

	public int getPush_state() {
		return push_state;
	}

	public void setPush_state(int push_state) {
		this.push_state = push_state;
	}

	
	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public StarInfoListItem getStarinfo() {
		return starinfo;
	}

	public void setStarinfo(StarInfoListItem starinfo) {
		this.starinfo = starinfo;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getPublic_time() {
		return public_time;
	}

	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}

	@Override
	public String toString() 
	{
		return "GetMainFragmentsubscribeResponse{" +
				"itemType=" + itemType +
				", _id='" + _id + '\'' +
				", title='" + title + '\'' +
				", desc='" + desc + '\'' +
				", cover='" + cover + '\'' +
				", follow_num='" + follow_num + '\'' +
				", message_num='" + message_num + '\'' +
				", follow_state=" + follow_state +
				", push_state=" + push_state +
				", status=" + status +
				", starinfo=" + starinfo +
				", share_url='" + share_url + '\'' +
				", public_time='" + public_time + '\'' +
				'}';
	}

	/**
	 * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them.
	 * Reading one value out of order would shift every later field onto the wrong slot.
	 */
	public final static Creator<GetMainFragmentsubscribeResponse> CREATOR = new Creator<GetMainFragmentsubscribeResponse>() {
		

		@Override
		public GetMainFragmentsubscribeResponse createFromParcel(Parcel source) 
		{
			GetMainFragmentsubscribeResponse getMainFragmentsubscribeResponse = new GetMainFragmentsubscribeResponse();
			getMainFragmentsubscribeResponse.set_id(source.readString());
			// itemType is read second because writeToParcel writes it right after _id, not in
			// declaration order.
			getMainFragmentsubscribeResponse.setItemType(source.readInt());
			getMainFragmentsubscribeResponse.setTitle(source.readString());
			getMainFragmentsubscribeResponse.setDesc(source.readString());
			getMainFragmentsubscribeResponse.setCover(source.readString());
			getMainFragmentsubscribeResponse.setFollow_num(source.readString());
			getMainFragmentsubscribeResponse.setMessage_num(source.readString());
			getMainFragmentsubscribeResponse.setFollow_state(source.readInt());
			getMainFragmentsubscribeResponse.setPush_state(source.readInt());
			getMainFragmentsubscribeResponse.setStatus(source.readInt());
			// The nested star record is read with StarInfoListItem's class loader so its own
			// CREATOR can be found. A null written on the other side comes back as null.
			getMainFragmentsubscribeResponse.setStarinfo((StarInfoListItem) source.readParcelable(StarInfoListItem.class.getClassLoader()));
			getMainFragmentsubscribeResponse.setShare_url(source.readString());
			getMainFragmentsubscribeResponse.setPublic_time(source.readString());
			return getMainFragmentsubscribeResponse;
		}

		@Override
		public GetMainFragmentsubscribeResponse[] newArray(int size) {
	          return new GetMainFragmentsubscribeResponse[size];
	    }
	   };
	
	   
	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    /**
	     * Writes the three int switches and the nested star record between the text fields. The
	     * sequence is _id, itemType, five strings, follow_state, push_state, status, starinfo,
	     * share_url, public_time. createFromParcel must mirror it one to one.
	     */
	    @Override
	    public void writeToParcel(Parcel dest, int flags) 
	    {
	       dest.writeString(_id);
	       dest.writeInt(itemType);
	       dest.writeString(title);
	       dest.writeString(desc);
	       dest.writeString(cover);
	       dest.writeString(follow_num);
	       dest.writeString(message_num);
	       dest.writeInt(follow_state);
	       dest.writeInt(push_state);
	       dest.writeInt(status);
	       dest.writeParcelable(starinfo,1007401);
	       dest.writeString(share_url);
	       dest.writeString(public_time);
	    }
}
