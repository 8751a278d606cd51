/*
 * Pairs a star with that user's pendants as one row of a multi-type list; getItemType tells the
 * list adapter which of the five row layouts to use. Only star and pendant come from JSON, and
 * only they are written to a parcel. After unparceling, itemType is back at TYPE_MAIN_CONTENT_MAIN
 * and stateOn at IDOL_PENDANT_STATE_OFF.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class GetUserInfoPendantFollowListItem implements Parcelable, MultiItemEntity
{
	 public final static int TYPE_MAIN_CONTENT_MAIN = 0;
	 public final static int TYPE_MAIN_CONTENT_TITLE = 1;
	 public final static int TYPE_MAIN_CONTENT_TITLE_TYPE_FEATURES = 2;
	 public final static int TYPE_MAIN_CONTENT_TITLE_TYPE_COMMON = 3;
	 public final static int TYPE_MAIN_CONTENT_BOTTOM = 4;
	 /**
	  * Counts the five item types from 0 through 4 defined above.
	  */
	 public final static int TYPE_COUNT = 5;
	 private int itemType = TYPE_MAIN_CONTENT_MAIN;//添加的属性，用来设定item类型
	 
	 public final static int IDOL_PENDANT_STATE_OFF = 0;
	 public final static int IDOL_PENDANT_STATE_ON = 1;
	 private StarInfoListItem star;
	 private UserPendant[] pendant;
	 /**
	  * Switch set from code, either IDOL_PENDANT_STATE_OFF or IDOL_PENDANT_STATE_ON; it is neither
	  * read from JSON nor parceled.
	  */
	 private int stateOn = IDOL_PENDANT_STATE_OFF;
	 
	 public GetUserInfoPendantFollowListItem()
	 {
		 
	 }
	 
	 @JsonCreator
	 public GetUserInfoPendantFollowListItem(
			    @JsonProperty(value = "star") StarInfoListItem star,
			    @JsonProperty(value = "pendant") UserPendant[] pendant
			 ) 
	 {
		 this.star = star;
		 this.pendant = pendant;
	}
	 
	 public StarInfoListItem getStar() {
		return star;
	}

	public void setStar(StarInfoListItem star) {
		this.star = star;
	}

	public UserPendant[] getPendant() {
		return pendant;
	}

	public void setPendant(UserPendant[] pendant) {
		this.pendant = pendant;
	}

	@Override
	public int getItemType() {
		return itemType;
	}
	
	
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getStateOn() {
		return stateOn;
	}


	public void setStateOn(int stateOn) {
		this.stateOn = stateOn;
	}


	@Override
	 public String toString() 
	 {
		 return "GetUserInfoPendantFollowListItem{" +
				 	   "itemType=" + itemType +
                       ", star=" + star  +
                       ", pendant=" + Arrays.toString(pendant) +
                       ", stateOn=" + stateOn +
                       '}';
	}

	 
	   /**
	    * Reads star, then the pendant array, matching the order in writeToParcel. A null array
	    * written by writeTypedArray comes back as null from createTypedArray.
	    */
	   protected GetUserInfoPendantFollowListItem(Parcel in) 
	   {
		   star = in.readParcelable(StarInfoListItem.class.getClassLoader());
	       pendant = in.createTypedArray(UserPendant.CREATOR);
	   }

	   public static final Creator<GetUserInfoPendantFollowListItem> CREATOR = new Creator<GetUserInfoPendantFollowListItem>() {
	        @Override
	        public GetUserInfoPendantFollowListItem createFromParcel(Parcel in) {
	            return new GetUserInfoPendantFollowListItem(in);
	        }

	        @Override
	        public GetUserInfoPendantFollowListItem[] newArray(int size) {
	            return new GetUserInfoPendantFollowListItem[size];
	        }
	    };

	    @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel dest, int flags) 
	    {
	       // The star is written with its class name so readParcelable can rebuild it; the pendant
	       // array is written as typed entries with no per-element class name.
	       dest.writeParcelable(star,flags);
	       dest.writeTypedArray(pendant,flags);
	    }
	    
	    
}
