/*
 * Holds one sprite's state as Gson decodes it from a server response, with each JSON key bound to
 * a public field through @SerializedName, and lets that state be passed between Android components
 * as a Parcelable. The nested IdolSpriteAcc, IdolSpriteAxd and UserInfo objects are Parcelable
 * themselves and are written inside this one. writeToParcel and the Parcel constructor form a pair
 * that must list the same fields in the same order with the same types, because a Parcel carries
 * no field names. CREATOR is what the platform calls to rebuild an instance, and toString formats
 * most fields into one string.
 */
package com.ixrivex.android.activity.main.sprite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class IdolSprite extends ResponseBase implements Parcelable {
    /**
     * These three fields are declared first but are written and read last in the parcel, after
     * check; moving them in one method without the other would shift every value read after them.
     */
    @SerializedName("is_strong_guard_card_active")
    public int is_strong_guard_card_active;
    @SerializedName("strong_guard_card_time_left")
    public String strong_guard_card_time_left;
    @SerializedName("strong_guard_card_time_total")
    public String strong_guard_card_time_total;
    @SerializedName("acc")
    public IdolSpriteAcc acc;
    @SerializedName("aixiaodou")
    public IdolSpriteAxd aixiaodou;
    /**
     * current_exp and current_need_exp are kept as strings although exp is an int, so they go
     * through writeString and readString rather than writeInt; changing the Java type here means
     * changing both parcel methods.
     */
    @SerializedName("current_exp")
    public String current_exp;
    @SerializedName("current_need_exp")
    public String current_need_exp;
    @SerializedName("current_time")
    public String current_time;
    @SerializedName("daily_protect_count")
    public int daily_protect_count;
    @SerializedName("daily_steal_others_count")
    public int daily_steal_others_count;
    @SerializedName("daily_steal_others_votetimes")
    public int daily_steal_others_votetimes;
    @SerializedName("daily_stolen_count")
    public int daily_stolen_count;
    @SerializedName("daily_stolen_votetimes")
    public int daily_stolen_votetimes;
    @SerializedName("exist")
    public int exist;
    @SerializedName("exp")
    public int exp;
    @SerializedName("generate_votetimes")
    public int generate_votetimes;
    @SerializedName("img")
    public String img;
    @SerializedName("img_bottom")
    public String img_bottom; // 底部图
    @SerializedName("is_aixiaodou_words_showed")
    public int is_aixiaodou_words_showed;
    @SerializedName("is_first_checked")
    public int is_first_checked;
    @SerializedName("is_level_up")
    public int is_level_up;
    @SerializedName("is_mask_showed")
    public int is_mask_showed;
    @SerializedName("is_shield_active")
    public int is_shield_active;
    @SerializedName("is_speed_today")
    public int is_speed_today;
    @SerializedName("is_speeding")
    public int is_speeding;
    @SerializedName("speed_x")
    public int speed_x;
    @SerializedName("last_collect_at")
    public String last_collect_at;
    @SerializedName("last_level_up_at")
    public String last_level_up_at;
    @SerializedName("last_shield_active_at")
    public String last_shield_active_at;
    @SerializedName("last_shield_expired_at")
    public String last_shield_expired_at;
    @SerializedName("last_speed_at")
    public String last_speed_at;
    @SerializedName("last_speed_collect_at")
    public String last_speed_collect_at;
    @SerializedName("last_speed_expired_at")
    public String last_speed_expired_at;
    @SerializedName("last_speed_votetimes")
    public int last_speed_votetimes;
    @SerializedName("last_steal_others_at")
    public String last_steal_others_at;
    @SerializedName("last_stolen_at")
    public String last_stolen_at;
    @SerializedName("level")
    public int level;
    @SerializedName("level_img")
    public String level_img;
    @SerializedName("level_img_v2")
    public String level_img_v2;
    @SerializedName("level_name")
    public String level_name;
    @SerializedName("name_img")
    public String name_img;
    @SerializedName("per_votetime_second") // votetimes/秒
    public int per_votetime_second;
    /**
     * percent is the only double; it is parcelled with writeDouble and readDouble, which take
     * eight bytes, so changing its type on one side only would misalign everything read after it.
     */
    @SerializedName("percent")
    public double percent;
    @SerializedName("share_img")
    public String share_img;
    @SerializedName("speed_rate_img")
    public String speed_rate_img;
    @SerializedName("total_collected_votetimes")
    public String total_collected_votetimes;
    @SerializedName("total_flowers_count")
    public int total_flowers_count;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("votetimes")
    public int votetimes;
    @SerializedName("shield_time_left")
    public String shield_time_left; // 护壳剩余时间
    @SerializedName("shield_time_total")
    public String shield_time_total; // 护壳总时间
    @SerializedName("tip_time_text")
    public String tip_time_text;
    @SerializedName("_id")
    public String _id;
    /**
     * userInfo is written with writeParcelable, so UserInfo must itself implement Parcelable; a
     * null userInfo comes back as null.
     */
    @SerializedName("user_info")
    public UserInfo userInfo;
    /* 每日最多可以偷取|被偷的次数 */
    @SerializedName("max_daily_steal_other_count")
    public int maxStealOtherCount;
    @SerializedName("max_daily_stolen_count")
    public int maxStolenCount;
    @SerializedName("today_flower_left")
    public int today_flower_left;
    @SerializedName("is_sent_today")
    public int is_sent_today;
    /**
     * The JSON key close_hold_time is bound to a field named timeHold, so renaming the Java field
     * does not change the key Gson reads as long as the annotation stays.
     */
    @SerializedName("close_hold_time")
    public int timeHold;
    public boolean check;

    /**
     * Builds a one-line text of the fields, quoting string values; nested objects print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "IdolSprite{" +
                "acc=" + acc +
                ", aixiaodou=" + aixiaodou +
                ", current_exp='" + current_exp + '\'' +
                ", current_need_exp='" + current_need_exp + '\'' +
                ", current_time='" + current_time + '\'' +
                ", daily_protect_count=" + daily_protect_count +
                ", daily_steal_others_count=" + daily_steal_others_count +
                ", daily_steal_others_votetimes=" + daily_steal_others_votetimes +
                ", daily_stolen_count=" + daily_stolen_count +
                ", daily_stolen_votetimes=" + daily_stolen_votetimes +
                ", exist=" + exist +
                ", exp=" + exp +
                ", generate_votetimes=" + generate_votetimes +
                ", img='" + img + '\'' +
                ", img_bottom='" + img_bottom + '\'' +
                ", is_aixiaodou_words_showed=" + is_aixiaodou_words_showed +
                ", is_first_checked=" + is_first_checked +
                ", is_level_up=" + is_level_up +
                ", is_mask_showed=" + is_mask_showed +
                ", is_shield_active=" + is_shield_active +
                ", is_speed_today=" + is_speed_today +
                ", is_speeding=" + is_speeding +
                ", speed_x=" + speed_x +
                ", last_collect_at='" + last_collect_at + '\'' +
                ", last_level_up_at='" + last_level_up_at + '\'' +
                ", last_shield_active_at='" + last_shield_active_at + '\'' +
                ", last_shield_expired_at='" + last_shield_expired_at + '\'' +
                ", last_speed_at='" + last_speed_at + '\'' +
                ", last_speed_collect_at='" + last_speed_collect_at + '\'' +
                ", last_speed_expired_at='" + last_speed_expired_at + '\'' +
                ", last_speed_votetimes=" + last_speed_votetimes +
                ", last_steal_others_at='" + last_steal_others_at + '\'' +
                ", last_stolen_at='" + last_stolen_at + '\'' +
                ", level=" + level +
                ", level_img='" + level_img + '\'' +
                ", level_img_v2='" + level_img_v2 + '\'' +
                ", level_name='" + level_name + '\'' +
                ", name_img='" + name_img + '\'' +
                ", per_votetime_second=" + per_votetime_second +
                ", percent=" + percent +
                ", share_img='" + share_img + '\'' +
                ", speed_rate_img='" + speed_rate_img + '\'' +
                ", total_collected_votetimes='" + total_collected_votetimes + '\'' +
                ", total_flowers_count=" + total_flowers_count +
                ", user_id='" + user_id + '\'' +
                ", votetimes=" + votetimes +
                ", shield_time_left='" + shield_time_left + '\'' +
                ", shield_time_total='" + shield_time_total + '\'' +
                ", tip_time_text='" + tip_time_text + '\'' +
                ", _id='" + _id + '\'' +
                ", userInfo=" + userInfo +
                ", maxStealOtherCount=" + maxStealOtherCount +
                ", maxStolenCount=" + maxStolenCount +
                ", today_flower_left=" + today_flower_left +
                ", is_sent_today=" + is_sent_today +
                ", timeHold=" + timeHold +
                ", check=" + check +
                '}';
    }

    /**
     * Returns 0 because none of the fields are file descriptors, which is the special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields to dest in one fixed sequence that the Parcel constructor reads back; the
     * flags value is passed on to the nested Parcelable writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents so readParcelable
        // can find the matching CREATOR; a null value is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.acc, flags);
        dest.writeParcelable(this.aixiaodou, flags);
        dest.writeString(this.current_exp);
        dest.writeString(this.current_need_exp);
        dest.writeString(this.current_time);
        dest.writeInt(this.daily_protect_count);
        dest.writeInt(this.daily_steal_others_count);
        dest.writeInt(this.daily_steal_others_votetimes);
        dest.writeInt(this.daily_stolen_count);
        dest.writeInt(this.daily_stolen_votetimes);
        dest.writeInt(this.exist);
        dest.writeInt(this.exp);
        dest.writeInt(this.generate_votetimes);
        dest.writeString(this.img);
        dest.writeString(this.img_bottom);
        dest.writeInt(this.is_aixiaodou_words_showed);
        dest.writeInt(this.is_first_checked);
        dest.writeInt(this.is_level_up);
        dest.writeInt(this.is_mask_showed);
        dest.writeInt(this.is_shield_active);
        dest.writeInt(this.is_speed_today);
        dest.writeInt(this.is_speeding);
        dest.writeInt(this.speed_x);
        dest.writeString(this.last_collect_at);
        dest.writeString(this.last_level_up_at);
        dest.writeString(this.last_shield_active_at);
        dest.writeString(this.last_shield_expired_at);
        dest.writeString(this.last_speed_at);
        dest.writeString(this.last_speed_collect_at);
        dest.writeString(this.last_speed_expired_at);
        dest.writeInt(this.last_speed_votetimes);
        dest.writeString(this.last_steal_others_at);
        dest.writeString(this.last_stolen_at);
        dest.writeInt(this.level);
        dest.writeString(this.level_img);
        dest.writeString(this.level_img_v2);
        dest.writeString(this.level_name);
        dest.writeString(this.name_img);
        dest.writeInt(this.per_votetime_second);
        dest.writeDouble(this.percent);
        dest.writeString(this.share_img);
        dest.writeString(this.speed_rate_img);
        dest.writeString(this.total_collected_votetimes);
        dest.writeInt(this.total_flowers_count);
        dest.writeString(this.user_id);
        dest.writeInt(this.votetimes);
        dest.writeString(this.shield_time_left);
        dest.writeString(this.shield_time_total);
        dest.writeString(this.tip_time_text);
        dest.writeString(this._id);
        // userInfo sits after _id and before the two max counts; its position must match the
        // readParcelable at the same point in the constructor.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.maxStealOtherCount);
        dest.writeInt(this.maxStolenCount);
        dest.writeInt(this.today_flower_left);
        dest.writeInt(this.is_sent_today);
        dest.writeInt(this.timeHold);
        // The boolean is stored as a byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_strong_guard_card_active);
        dest.writeString(this.strong_guard_card_time_left);
        dest.writeString(this.strong_guard_card_time_total);
    }

    /**
     * The no-argument constructor lets Gson create the object before filling its fields from JSON;
     * fields absent from the JSON keep Java defaults, 0 for ints and null for strings.
     */
    public IdolSprite() {
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them; for
     * example, the sixth value written is daily_protect_count's int, so the sixth read must be
     * readInt into that field.
     */
    protected IdolSprite(Parcel in) {
        // Each nested readParcelable is given the class loader of the expected type so the class
        // named in the parcel can be loaded when unparcelling.
        this.acc = in.readParcelable(IdolSpriteAcc.class.getClassLoader());
        this.aixiaodou = in.readParcelable(IdolSpriteAxd.class.getClassLoader());
        this.current_exp = in.readString();
        this.current_need_exp = in.readString();
        this.current_time = in.readString();
        this.daily_protect_count = in.readInt();
        this.daily_steal_others_count = in.readInt();
        this.daily_steal_others_votetimes = in.readInt();
        this.daily_stolen_count = in.readInt();
        this.daily_stolen_votetimes = in.readInt();
        this.exist = in.readInt();
        this.exp = in.readInt();
        this.generate_votetimes = in.readInt();
        this.img = in.readString();
        this.img_bottom = in.readString();
        this.is_aixiaodou_words_showed = in.readInt();
        this.is_first_checked = in.readInt();
        this.is_level_up = in.readInt();
        this.is_mask_showed = in.readInt();
        this.is_shield_active = in.readInt();
        this.is_speed_today = in.readInt();
        this.is_speeding = in.readInt();
        this.speed_x = in.readInt();
        this.last_collect_at = in.readString();
        this.last_level_up_at = in.readString();
        this.last_shield_active_at = in.readString();
        this.last_shield_expired_at = in.readString();
        this.last_speed_at = in.readString();
        this.last_speed_collect_at = in.readString();
        this.last_speed_expired_at = in.readString();
        this.last_speed_votetimes = in.readInt();
        this.last_steal_others_at = in.readString();
        this.last_stolen_at = in.readString();
        this.level = in.readInt();
        this.level_img = in.readString();
        this.level_img_v2 = in.readString();
        this.level_name = in.readString();
        this.name_img = in.readString();
        this.per_votetime_second = in.readInt();
        this.percent = in.readDouble();
        this.share_img = in.readString();
        this.speed_rate_img = in.readString();
        this.total_collected_votetimes = in.readString();
        this.total_flowers_count = in.readInt();
        this.user_id = in.readString();
        this.votetimes = in.readInt();
        this.shield_time_left = in.readString();
        this.shield_time_total = in.readString();
        this.tip_time_text = in.readString();
        this._id = in.readString();
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.maxStealOtherCount = in.readInt();
        this.maxStolenCount = in.readInt();
        this.today_flower_left = in.readInt();
        this.is_sent_today = in.readInt();
        this.timeHold = in.readInt();
        this.check = in.readByte() != 0;
        // The strong guard values are read last to mirror writeToParcel, where they also come
        // after check.
        this.is_strong_guard_card_active = in.readInt();
        this.strong_guard_card_time_left = in.readString();
        this.strong_guard_card_time_total = in.readString();
    }

    /**
     * The platform finds this static field named CREATOR to unparcel an IdolSprite, including when
     * it is nested in another parcel through writeParcelable.
     */
    public static final Parcelable.Creator<IdolSprite> CREATOR = new Parcelable.Creator<IdolSprite>() {
        @Override
        public IdolSprite createFromParcel(Parcel source) {
            return new IdolSprite(source);
        }

        @Override
        public IdolSprite[] newArray(int size) {
            // Only allocates an array of the given size filled with null; the elements are filled
            // in afterwards.
            return new IdolSprite[size];
        }
    };
}
