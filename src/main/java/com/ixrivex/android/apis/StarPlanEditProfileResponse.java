/*
 * Defines the profile reply for a user on the star-plan edit list, plus the constants used to read
 * its title, on-list and apply-status codes. An instance is filled in one of three ways: by the
 * JSON constructor when a reply is parsed, by the setters, or from a Parcel through CREATOR. When
 * it is passed between Android components, writeToParcel and the Parcel constructor must handle
 * the fields in exactly the same order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class StarPlanEditProfileResponse extends ResponseBase   implements Parcelable{

	private static final long serialVersionUID = 98502805640093123L;
	/**
	 * The title levels are paired with score caps: level 1 up to 500, level 2 up to 2000 and level
	 * 3 up to 6000. Level 4 has no cap constant, so it is the open-ended top level.
	 */
	public final static int EDIT_PROFILE_TITLE_1 = 1;
	public final static int EDIT_PROFILE_TITLE_1_SCORE_MAX = 500;
	public final static int EDIT_PROFILE_TITLE_2 = 2;
	public final static int EDIT_PROFILE_TITLE_2_SCORE_MAX = 2000;
	public final static int EDIT_PROFILE_TITLE_3 = 3;
	public final static int EDIT_PROFILE_TITLE_3_SCORE_MAX = 6000;
	public final static int EDIT_PROFILE_TITLE_4 = 4;
	public final static int EDITADMIN_STATUS_ON = 1;//现在在星速榜
	public final static int EDITADMIN_STATUS_OFF = 0;//现在没在星速榜
	public final static int EDITADMIN_APPPLY_STATUS_ING = 0;//申请中
	public final static int EDITADMIN_APPPLY_STATUS_DONE = 1;//已申请通过
	public final static int EDITADMIN_APPPLY_STATUS_PRE = 2;//未申请
	
    /**
     * The public fields are the live state: the JSON constructor, the setters and the Parcel
     * constructor all write them directly, and the getters only read them back.
     */
    public String _id; 
    public String nickname;
	public ImgItem image;
    public int care_num;
    public int fans_num;
    public int bi_follow;
    public int title;
    public int score;
    public int rank;
    public int verify;
    public String verify_info;
    public String weibo_url;
    public int  editadmin;
    /**
     * Starts at 2, the same value as EDITADMIN_APPPLY_STATUS_PRE, so an object made with the
     * no-arg constructor reads as not yet applied until something overwrites it.
     */
    public int admin_status=2;

    /**
     * Leaves every field at its Java default except admin_status, which keeps its initializer
     * value of 2.
     */
    public StarPlanEditProfileResponse() {
	}

	
	 /**
	  * Each parameter carries its JSON key, so the score-then-title parameter order does not need
	  * to match the title-then-score order that the parcel code uses. Every field is assigned
	  * here, including admin_status, which replaces the default of 2.
	  */
	 @JsonCreator
	 public StarPlanEditProfileResponse(@JsonProperty("_id") String _id, 
				@JsonProperty("nickname") String nickname, 
				@JsonProperty("image") ImgItem item,
				@JsonProperty("care_num") int care_num,
				@JsonProperty("fans_num") int fans_num,
				@JsonProperty("bi_follow") int bi_follow,
				@JsonProperty("score") int score,
				@JsonProperty("title") int title,
				@JsonProperty("rank") int rank,
				@JsonProperty("verify") int verify,
				@JsonProperty("verify_info") String verify_info,
				@JsonProperty("weibo_url") String weibo_url,
				@JsonProperty("editadmin") int editadmin,
				@JsonProperty("admin_status") int admin_status
				) {
		 
		    
		    this._id = _id;
		    this.nickname = nickname;
		    this.image = item;
		    this.care_num = care_num;
		    this.fans_num = fans_num;
		    this.bi_follow = bi_follow;
		    this.score = score;
		    this.title = title;
		    this.rank = rank;
		    this.verify = verify;
		    this.verify_info = verify_info;
		    this.weibo_url = weibo_url;
		    this.editadmin = editadmin;
		    this.admin_status = admin_status;
	}

		
		
		
	public String get_id() {
		return _id;
	}




	public void set_id(String _id) {
		this._id = _id;
	}




	public String getNickname() {
		return nickname;
	}




	public void setNickname(String nickname) {
		this.nickname = nickname;
	}




	public ImgItem getImage() {
		return image;
	}




	public void setImage(ImgItem image) {
		this.image = image;
	}




	public int getCare_num() {
		return care_num;
	}




	public void setCare_num(int care_num) {
		this.care_num = care_num;
	}




	public int getFans_num() {
		return fans_num;
	}




	public void setFans_num(int fans_num) {
		this.fans_num = fans_num;
	}




	public int getBi_follow() {
		return bi_follow;
	}




	public void setBi_follow(int bi_follow) {
		this.bi_follow = bi_follow;
	}




	public int getScore() {
		return score;
	}




	public void setScore(int score) {
		this.score = score;
	}




	public int getTitle() {
		return title;
	}




	public void setTitle(int title) {
		this.title = title;
	}




	public int getRank() {
		return rank;
	}




	public void setRank(int rank) {
		this.rank = rank;
	}




	public int getVerify() {
		return verify;
	}




	public void setVerify(int verify) {
		this.verify = verify;
	}




	public String getVerify_info() {
		return verify_info;
	}




	public void setVerify_info(String verify_info) {
		this.verify_info = verify_info;
	}




	public String getWeibo_url() {
		return weibo_url;
	}




	public void setWeibo_url(String weibo_url) {
		this.weibo_url = weibo_url;
	}




	public int getEditadmin() {
		return editadmin;
	}




	public void setEditadmin(int editadmin) {
		this.editadmin = editadmin;
	}




	public int getAdmin_status() {
		return admin_status;
	}




	public void setAdmin_status(int admin_status) {
		this.admin_status = admin_status;
	}




	/**
	 * Writes strings inside quotes and numbers bare. A null string prints as null inside the
	 * quotes, and image relies on ImgItem's own toString.
	 */
	@Override
	public String toString() {
		return "StarPlanEditProfileResponse{_id='" + _id + "', nickname='"
				+ nickname + "', image=" + image + ", care_num=" + care_num
				+ ", fans_num=" + fans_num + ", bi_follow=" + bi_follow
				+ ", title=" + title + ", score=" + score + ", rank=" + rank
				+ ", verify=" + verify + ", verify_info='" + verify_info
				+ "', weibo_url='" + weibo_url + "', editadmin=" + editadmin
				+ ", admin_status=" + admin_status + "}";
	}




	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Writes the fields as strings, ints and one parcelable image. The Parcel constructor reads
	 * them back by position, so any field added, removed or reordered here must be changed there
	 * in the same place, or every later value is read into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(_id);
		dest.writeString(nickname);
		// Passing flags through lets ImgItem write itself with the same parcel flags as this
		// object.
		dest.writeParcelable(image, flags);
		dest.writeInt(care_num);
		dest.writeInt(fans_num);
		dest.writeInt(bi_follow);
		dest.writeInt(title);
		dest.writeInt(score);
		dest.writeInt(rank);
		dest.writeInt(verify);
		dest.writeString(verify_info);
		dest.writeString(weibo_url);
		dest.writeInt(editadmin);
		dest.writeInt(admin_status);
		
	      
	}
	
	/**
	 * Reads the fields in the same order writeToParcel wrote them. Protected, so outside code
	 * creates instances from a parcel through CREATOR.
	 */
	protected StarPlanEditProfileResponse(Parcel in) {
		
		_id = in.readString();
		nickname = in.readString();
		// The ImgItem class loader is passed so the nested parcelable can be resolved when it is
		// read back.
		image = in.readParcelable(ImgItem.class.getClassLoader());
		care_num = in.readInt();
		fans_num = in.readInt();
		bi_follow = in.readInt();
		title = in.readInt();
		score = in.readInt();
		rank = in.readInt();
		verify = in.readInt();
		verify_info = in.readString();
		weibo_url = in.readString();
		editadmin = in.readInt();
		admin_status = in.readInt();
		
	     
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances. newArray only
	 * allocates an array and leaves every slot null.
	 */
	public static final Parcelable.Creator<StarPlanEditProfileResponse> CREATOR = new Parcelable.Creator<StarPlanEditProfileResponse>() {
		@Override
		public StarPlanEditProfileResponse createFromParcel(Parcel source) {
			return new StarPlanEditProfileResponse(source);
		}

		@Override
		public StarPlanEditProfileResponse[] newArray(int size) {
			return new StarPlanEditProfileResponse[size];
		}
	};

}
