/*
 * Holds a user's score and level details as decoded from JSON by the framework's @JsonProperty
 * mapping, and lets the same object pass between Android components as a Parcelable. writeToParcel
 * flattens the five fields in a fixed order, and CREATOR rebuilds a new instance by reading them
 * back in that same order. The two lists must stay in step.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserLevelDetailResponse extends ResponseBase implements Parcelable {
	
	private static final long serialVersionUID = 180074L;
	
	//属性
	@JsonProperty("score")
	public int score;
	
	@JsonProperty("level")
	public int level;
	
	@JsonProperty("score_left")
	public int score_left;
	
	@JsonProperty("next_level_score")
	public int next_level_score;
	
	@JsonProperty("level_img")
	public String level_img;
	
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getScore_left() {
		return score_left;
	}

	public void setScore_left(int score_left) {
		this.score_left = score_left;
	}

	public int getNext_level_score() {
		return next_level_score;
	}

	public void setNext_level_score(int next_level_score) {
		this.next_level_score = next_level_score;
	}

	public String getLevel_img() {
		return level_img;
	}

	public void setLevel_img(String level_img) {
		this.level_img = level_img;
	}

	@Override
	public String toString() {
		return "UserLevelDetailResponse [score=" + score + ", level=" + level
				+ ", score_left=" + score_left + ", next_level_score="
				+ next_level_score + ", level_img=" + level_img + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order here is score, level, score_left, next_level_score, level_img, and
		// createFromParcel reads in exactly this order. Adding or moving a field in only one place
		// would shift every later value; for example, a level written first would be read back
		// into score.
		out.writeInt(score);
		out.writeInt(level);
		out.writeInt(score_left);
		out.writeInt(next_level_score);
		out.writeString(level_img);
	}
	
	public static final Parcelable.Creator<UserLevelDetailResponse> CREATOR = new Parcelable.Creator<UserLevelDetailResponse>() {
        @Override
        public UserLevelDetailResponse createFromParcel(Parcel source) {
        	// Starts from the no-argument constructor and assigns fields directly, so only the
        	// five fields written above are restored, and whatever ResponseBase holds is not part
        	// of the parcel.
        	UserLevelDetailResponse response = new UserLevelDetailResponse();
        	response.score = source.readInt();
        	response.level = source.readInt();
        	response.score_left = source.readInt();
        	response.next_level_score = source.readInt();
        	response.level_img = source.readString();
            return response;
        }
        
        @Override
        public UserLevelDetailResponse[] newArray(int size) {
            return new UserLevelDetailResponse[size];
        }
    };
}
