/*
 * Holds a user's sign-in status for an idol as the server returns it: ranking, day counts, scores,
 * remaining votes, and nested star, vote and limit-card objects. The @JsonCreator constructor
 * fills all twenty fields declared here from JSON by key. The Parcel constructor and writeToParcel
 * move the same twenty fields between Android components in one fixed order. The public fields and
 * the getter/setter pairs reach the same state, so a setter call and a direct field write have the
 * same effect.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.RankLimitcard;
import com.ixrivex.android.apis.bean.RankVote;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class UserSignInInfoResponse extends ResponseBase implements Parcelable {
    public int rank;//排名
    public int alldays;//签到的天数
    public int continual_days;//连续签到的天数
    public String last_day;//上次记录时间
    public int score;
    public int next_score;
    public int total_score;
    public int star_score;
    public int vote_times;//投票剩余的次数
    public int vote_times_next;
    public int rank_type;
    /**
     * Stored as a raw int from the server and copied unchanged through JSON and the parcel.
     */
    public int ok;//签到是否成功
    public StarInfoListItem starinfo;//偶像的基本信息
    public int signin_card_num;
    public int calculate_signin_day;
    public int no_signin_num;
    public int error_code;
    public RankVote vote;
    public String btn_status;
    public RankLimitcard limit_card;

    /**
     * Leaves every int at 0 and every String and nested object null until the fields are assigned.
     */
    public UserSignInInfoResponse() {

    }

    @JsonCreator
    public UserSignInInfoResponse(
            @JsonProperty("rank")
            int rank,
            @JsonProperty("alldays")
            int alldays,
            @JsonProperty("continual_days")
            int continual_days,
            @JsonProperty("last_day")
            String last_day,
            @JsonProperty("score")
            int score,
            @JsonProperty("next_score")
            int next_score,
            @JsonProperty("total_score")
            int toal_score,
            @JsonProperty("star_score")
            int star_score,
            @JsonProperty("vote_times")
            int vote_times,
            @JsonProperty("vote_times_next")
            int vote_times_next,
            @JsonProperty("rank_type")
            int rank_type,
            @JsonProperty("ok")
            int ok,
            @JsonProperty("starinfo")
            StarInfoListItem starinfo,
            @JsonProperty("signin_card_num")
            int signin_card_num,
            @JsonProperty("calculate_signin_day")
            int calculate_signin_day,
            @JsonProperty("no_signin_num")
            int no_signin_num,
            @JsonProperty("error_code")
            int error_code,
            @JsonProperty("vote")
            RankVote vote,
            @JsonProperty("limit_card")
            RankLimitcard limit_card,
            @JsonProperty("btn_status")
            String btn_status
    ){
        this.rank = rank;
        this.alldays = alldays;
        this.continual_days = continual_days;
        this.last_day = last_day;
        this.score = score;
        this.next_score = next_score;
        // The JSON key total_score arrives in the parameter named toal_score and is stored in
        // total_score.
        this.total_score = toal_score;
        this.star_score = star_score;
        this.vote_times = vote_times;
        this.vote_times_next = vote_times_next;
        this.rank_type = rank_type;
        this.ok = ok;
        this.starinfo = starinfo;
        this.signin_card_num = signin_card_num;
        this.calculate_signin_day = calculate_signin_day;
        this.no_signin_num = no_signin_num;
        this.error_code = error_code;
        this.vote = vote;
        this.limit_card = limit_card;
        this.btn_status = btn_status;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getAlldays() {
        return alldays;
    }

    public void setAlldays(int alldays) {
        this.alldays = alldays;
    }

    public int getContinual_days() {
        return continual_days;
    }

    public void setContinual_days(int continual_days) {
        this.continual_days = continual_days;
    }

    public String getLast_day() {
        return last_day;
    }

    public void setLast_day(String last_day) {
        this.last_day = last_day;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getNext_score() {
        return next_score;
    }

    public void setNext_score(int next_score) {
        this.next_score = next_score;
    }

    /**
     * getToal_score and getTotal_score read the same total_score field, so both names always
     * return the same value.
     */
    public int getToal_score() {
        return total_score;
    }

    /**
     * setToal_score and setTotal_score both write total_score, so a change through one is seen by
     * both getters.
     */
    public void setToal_score(int toal_score) {
        this.total_score = toal_score;
    }

    public int getStar_score() {
        return star_score;
    }

    public void setStar_score(int star_score) {
        this.star_score = star_score;
    }

    public int getVote_times() {
        return vote_times;
    }

    public void setVote_times(int vote_times) {
        this.vote_times = vote_times;
    }

    public int getVote_times_next() {
        return vote_times_next;
    }

    public void setVote_times_next(int vote_times_next) {
        this.vote_times_next = vote_times_next;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public StarInfoListItem getStarinfo() {
        return starinfo;
    }

    public void setStarinfo(StarInfoListItem starinfo) {
        this.starinfo = starinfo;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getSignin_card_num() {
        return signin_card_num;
    }

    public void setSignin_card_num(int signin_card_num) {
        this.signin_card_num = signin_card_num;
    }

    public int getNo_signin_num() {
        return no_signin_num;
    }

    public void setNo_signin_num(int no_signin_num) {
        this.no_signin_num = no_signin_num;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public RankVote getVote() {
        return vote;
    }

    public void setVote(RankVote vote) {
        this.vote = vote;
    }

    public RankLimitcard getLimit_card() {
        return limit_card;
    }

    public void setLimit_card(RankLimitcard limit_card) {
        this.limit_card = limit_card;
    }

    public String getBtn_status() {
        return btn_status;
    }

    public void setBtn_status(String btn_status) {
        this.btn_status = btn_status;
    }

    /**
     * Prints all twenty fields and quotes last_day and btn_status. Nested objects print through
     * their own toString, and a null one prints as "null".
     */
    @Override
    public String toString() {
        return "UserSignInInfoResponse{" +
                "rank=" + rank +
                ", alldays=" + alldays +
                ", continual_days=" + continual_days +
                ", last_day='" + last_day + '\'' +
                ", score=" + score +
                ", next_score=" + next_score +
                ", total_score=" + total_score +
                ", star_score=" + star_score +
                ", vote_times=" + vote_times +
                ", vote_times_next=" + vote_times_next +
                ", ok=" + ok +
                ", rank_type=" + rank_type +
                ", starinfo=" + starinfo +
                ", signin_card_num=" + signin_card_num +
                ", calculate_signin_day=" + calculate_signin_day +
                ", no_signin_num=" + no_signin_num +
                ", error_code=" + error_code +
                ", vote=" + vote +
                ", limit_card=" + limit_card +
                ", btn_status='" + btn_status + '\'' +
                '}';
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, which reads the fields back
     * in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<UserSignInInfoResponse> CREATOR = new Parcelable.Creator<UserSignInInfoResponse>() {
        @Override
        public UserSignInInfoResponse createFromParcel(Parcel source) {
            return new UserSignInInfoResponse(source);
        }

        @Override
        public UserSignInInfoResponse[] newArray(int size) {
            return new UserSignInInfoResponse[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly, because a
     * Parcel stores values without keys. Here ok is written before rank_type, unlike their
     * declaration order. Swapping that pair on only one side would make the two values trade
     * places after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank);
        dest.writeInt(this.alldays);
        dest.writeInt(this.continual_days);
        dest.writeString(this.last_day);
        dest.writeInt(this.score);
        dest.writeInt(this.next_score);
        dest.writeInt(this.total_score);
        dest.writeInt(this.star_score);
        dest.writeInt(this.vote_times);
        dest.writeInt(this.vote_times_next);
        dest.writeInt(this.ok);
        dest.writeInt(this.rank_type);
        // writeParcelable records the nested object's class before its contents, and a null writes
        // a marker that readParcelable turns back into null.
        dest.writeParcelable(this.starinfo, flags);
        dest.writeInt(this.signin_card_num);
        dest.writeInt(this.calculate_signin_day);
        dest.writeInt(this.no_signin_num);
        dest.writeInt(this.error_code);
        dest.writeParcelable(this.vote, flags);
        dest.writeParcelable(this.limit_card, flags);
        dest.writeString(this.btn_status);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For each nested type,
     * readParcelable is given that type's class loader so its recorded class can be found and
     * rebuilt.
     */
    protected UserSignInInfoResponse(Parcel in) {
        this.rank = in.readInt();
        this.alldays = in.readInt();
        this.continual_days = in.readInt();
        this.last_day = in.readString();
        this.score = in.readInt();
        this.next_score = in.readInt();
        this.total_score = in.readInt();
        this.star_score = in.readInt();
        this.vote_times = in.readInt();
        this.vote_times_next = in.readInt();
        // The order is ok first, then rank_type, to mirror writeToParcel.
        this.ok = in.readInt();
        this.rank_type = in.readInt();
        this.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
        this.signin_card_num = in.readInt();
        this.calculate_signin_day = in.readInt();
        this.no_signin_num = in.readInt();
        this.error_code = in.readInt();
        this.vote = in.readParcelable(RankVote.class.getClassLoader());
        this.limit_card = in.readParcelable(RankLimitcard.class.getClassLoader());
        this.btn_status = in.readString();
    }
}
