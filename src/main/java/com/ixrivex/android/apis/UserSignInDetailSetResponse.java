/*
 * Holds the reply to set_user_sign_in and lets it travel between Android components as a
 * Parcelable. The @JsonCreator constructor takes each value by its JSON key and copies it into the
 * public field of the same name. The no-argument constructor and CREATOR rebuild an instance from
 * a Parcel written by writeToParcel. The Parcel format is positional, so writeToParcel and
 * createFromParcel must list the fields in one shared order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 设置签到信息
 */
public class UserSignInDetailSetResponse extends ResponseBase implements Parcelable {
    private static final long serialVersionUID = 8080305717881637627L;

    /**
     * Leaves every field at its Java default, 0 or null; createFromParcel starts from this and
     * then fills each field from the Parcel.
     */
    public UserSignInDetailSetResponse() {

    }

    // 签到排名
    public int rank;
    // 总共签到总天数
    public int alldays;
    // 连续签到天数
    public int continual_days;
    // 上次签到时间
    public String last_day;
    // 自己的积分值
    public int score;
    // 升级下一个等级的积分
    public int next_score;
    // 升级消耗积分
    public int total_score;
    // 主播签到积分
    public int star_score;
    /**
     * Read from the JSON key ok and parceled right after star_score, before rank_type.
     */
    public int ok;
    // 排名类型
    public int rank_type;
    // 主播 相关信息
    public StarInfoListItem starinfo;

    // 补签卡的数量
    public int signin_card_num;

    //已补签天数
    public int calculate_signin_day;

    //可补签天数
    public int no_signin_num;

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
     * A second accessor pair on total_score. It reads and writes the same field as getTotal_score
     * and setTotal_score, so a value set through either pair is seen through both.
     */
    public int getToal_score() {
        return total_score;
    }

    public void setToal_score(int toal_score) {
        this.total_score = toal_score;
    }

    public int getStar_score() {
        return star_score;
    }

    public void setStar_score(int star_score) {
        this.star_score = star_score;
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

    public int getCalculate_signin_day() {
        return calculate_signin_day;
    }

    public void setCalculate_signin_day(int calculate_signin_day) {
        this.calculate_signin_day = calculate_signin_day;
    }

    public int getNo_signin_num() {
        return no_signin_num;
    }

    public void setNo_signin_num(int no_signin_num) {
        this.no_signin_num = no_signin_num;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields; string concatenation turns a null last_day or starinfo into
        // the text null instead of throwing.
        return "UserSignInDetailSetResponse [rank=" + rank + ", alldays="
                + alldays + ", continual_days=" + continual_days
                + ", last_day=" + last_day + ", score=" + score
                + ", next_score=" + next_score + ", total_score=" + total_score
                + ", star_score=" + star_score + ", ok=" + ok
                + ", rank_type=" + rank_type + ", starinfo=" + starinfo
                + ", signin_card_num=" + signin_card_num
                + ", calculate_signin_day=" + calculate_signin_day
                + ", no_signin_num=" + no_signin_num
                + "]";
    }

    /**
     * Binds each JSON key to the field of the same name. Because every value is assigned by name
     * below, the parameter order (rank_type before ok) does not affect the fields or the Parcel
     * layout. For example, {"rank":3,"ok":1} gives rank 3 and ok 1.
     */
    @JsonCreator
    public UserSignInDetailSetResponse(@JsonProperty("rank") int rank,
                                       @JsonProperty("alldays") int alldays,
                                       @JsonProperty("continual_days") int continual_days,
                                       @JsonProperty("last_day") String last_day,
                                       @JsonProperty("score") int score,
                                       @JsonProperty("next_score") int next_score,
                                       @JsonProperty("total_score") int total_score,
                                       @JsonProperty("star_score") int star_score,
                                       @JsonProperty("rank_type") int rank_type,
                                       @JsonProperty("ok") int ok,
                                       @JsonProperty("starinfo") StarInfoListItem starinfo,
                                       @JsonProperty("signin_card_num") int signin_card_num,
                                       @JsonProperty("calculate_signin_day") int calculate_signin_day,
                                       @JsonProperty("no_signin_num") int no_signin_num
    ) {
        this.rank = rank;
        this.alldays = alldays;
        this.continual_days = continual_days;
        this.last_day = last_day;
        this.score = score;
        this.next_score = next_score;
        this.total_score = total_score;
        this.star_score = star_score;
        this.ok = ok;
        this.rank_type = rank_type;
        this.starinfo = starinfo;
        this.signin_card_num = signin_card_num;
        this.calculate_signin_day = calculate_signin_day;
        this.no_signin_num = no_signin_num;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {

        // Returns 0, declaring no special contents such as file descriptors among this object's
        // own fields.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fourteen values in a fixed order, and createFromParcel must read them in exactly
        // this order. For example, inserting a new int after score here without a matching read
        // makes next_score receive that new value, and every later field receives the value meant
        // for the field before it.
        dest.writeInt(rank);
        dest.writeInt(alldays);
        dest.writeInt(continual_days);
        dest.writeString(last_day);
        dest.writeInt(score);
        dest.writeInt(next_score);
        dest.writeInt(total_score);
        dest.writeInt(star_score);
        dest.writeInt(ok);
        dest.writeInt(rank_type);
        // writeParcelable records starinfo's class name, then has starinfo write itself, passing
        // this flags value through; a null starinfo is written as a null marker and reads back as
        // null.
        dest.writeParcelable(starinfo, 18047729);
        dest.writeInt(signin_card_num);
        dest.writeInt(calculate_signin_day);
        dest.writeInt(no_signin_num);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling the
     * class, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<UserSignInDetailSetResponse> CREATOR = new Parcelable.Creator<UserSignInDetailSetResponse>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param in The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public UserSignInDetailSetResponse createFromParcel(Parcel in) {

            // Rebuilds the object through the no-argument constructor and direct field writes, not
            // the JSON constructor, reading values in writeToParcel's order.
            UserSignInDetailSetResponse mSignIn = new UserSignInDetailSetResponse();
            mSignIn.rank = in.readInt();
            mSignIn.alldays = in.readInt();
            mSignIn.continual_days = in.readInt();
            mSignIn.last_day = in.readString();
            mSignIn.score = in.readInt();
            mSignIn.next_score = in.readInt();
            mSignIn.total_score = in.readInt();
            mSignIn.star_score = in.readInt();
            mSignIn.ok = in.readInt();
            mSignIn.rank_type = in.readInt();
            // Passing StarInfoListItem's class loader lets the Parcel resolve the class name
            // written by writeParcelable; a default loader may not find app classes.
            mSignIn.starinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
            mSignIn.signin_card_num = in.readInt();
            mSignIn.calculate_signin_day = in.readInt();
            mSignIn.no_signin_num = in.readInt();
            return mSignIn;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public UserSignInDetailSetResponse[] newArray(int size) {

            // Each slot starts as null, as Java array creation gives.
            return new UserSignInDetailSetResponse[size];
        }
    };
}
