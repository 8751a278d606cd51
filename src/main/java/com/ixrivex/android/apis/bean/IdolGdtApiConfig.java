/*
 * Groups twelve nested setting beans, each its own Parcelable type, into one object that can be
 * passed through Parcels. Each public field names its JSON key in a field-level @JsonProperty
 * rather than through a @JsonCreator constructor, and there is only a public no-argument
 * constructor besides the Parcel one. writeToParcel writes every field with writeParcelable. The
 * protected Parcel constructor, reached through CREATOR, reads them back one by one in the same
 * order.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolGdtApiConfig implements Parcelable {

    /**
     * Any of these fields may be null. writeParcelable records a null marker for it, and
     * readParcelable turns that marker back into null, so a partly filled config survives the
     * Parcel.
     */
    @JsonProperty(value = "gdt_app_splash")
    public GdtAppSplashBean gdt_app_splash;
    @JsonProperty(value = "gdt_homepage_lunbotu")
    public GdtHomepageLunbotuBean gdt_homepage_lunbotu;
    @JsonProperty(value = "gdt_homepage_news_feed")
    public GdtHomepageNewsFeedBean gdt_homepage_news_feed;
    @JsonProperty(value = "idol_gdt_open_news_detail")
    public IdolGdtOpenNewsDetailBean idol_gdt_open_news_detail;
    @JsonProperty(value = "idol_gdt_open_huati_detail")
    public IdolGdtOpenHuatiDetailBean idol_gdt_open_huati_detail;
    @JsonProperty(value = "idol_gdt_open_hot_movie_detail")
    public IdolGdtOpenHotMovieDetailBean idol_gdt_open_hot_movie_detail;
    @JsonProperty(value = "idol_gdt_open_hot_movie_detail_patch")
    public IdolGdtOpenHotMovieDetailPatchBean idol_gdt_open_hot_movie_detail_patch;
    @JsonProperty(value = "idol_gdt_open_hot_movie_detail_pause")
    public IdolGdtOpenHotMovieDetailPauseBean idol_gdt_open_hot_movie_detail_pause;
    @JsonProperty(value = "idol_gdt_open_tv_patch")
    public IdolGdtOpenTvPatchBean idol_gdt_open_tv_patch;
    @JsonProperty(value = "idol_gdt_open_shot_move_pause")
    public IdolGdtOpenShotMovePauseBean idol_gdt_open_shot_move_pause;
    @JsonProperty(value = "idol_gdt_open_star_subscribe_list")
    public IdolGdtOpenStarSubscribeBean idol_gdt_open_star_subscribe_list;
    @JsonProperty(value = "idol_gdt_open_subscribe_list")
    public IdolGdtOpenSubscribeBean idol_gdt_open_subscribe_list;

    /**
     * Leaves all twelve fields null. It is the only way to build the object apart from reading a
     * Parcel.
     */
    public IdolGdtApiConfig() {

    }

    @Override
    public String toString() {
        // Relies on each nested bean's own toString; a null field prints as null.
        return "IdolGdtApiConfig{" +
                "gdt_app_splash=" + gdt_app_splash +
                ", gdt_homepage_lunbotu=" + gdt_homepage_lunbotu +
                ", gdt_homepage_news_feed=" + gdt_homepage_news_feed +
                ", idol_gdt_open_news_detail=" + idol_gdt_open_news_detail +
                ", idol_gdt_open_huati_detail=" + idol_gdt_open_huati_detail +
                ", idol_gdt_open_hot_movie_detail=" + idol_gdt_open_hot_movie_detail +
                ", idol_gdt_open_hot_movie_detail_patch=" + idol_gdt_open_hot_movie_detail_patch +
                ", idol_gdt_open_hot_movie_detail_pause=" + idol_gdt_open_hot_movie_detail_pause +
                ", idol_gdt_open_tv_patch=" + idol_gdt_open_tv_patch +
                ", idol_gdt_open_shot_move_pause=" + idol_gdt_open_shot_move_pause +
                ", idol_gdt_open_star_subscribe_list=" + idol_gdt_open_star_subscribe_list +
                ", idol_gdt_open_subscribe_list=" + idol_gdt_open_subscribe_list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes its own flags down to every nested write. writeParcelable stores each bean's class
     * name before its contents, which lets the reader pick the right CREATOR. The order here must
     * match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.gdt_app_splash, flags);
        dest.writeParcelable(this.gdt_homepage_lunbotu, flags);
        dest.writeParcelable(this.gdt_homepage_news_feed, flags);
        dest.writeParcelable(this.idol_gdt_open_news_detail, flags);
        dest.writeParcelable(this.idol_gdt_open_huati_detail, flags);
        dest.writeParcelable(this.idol_gdt_open_hot_movie_detail, flags);
        dest.writeParcelable(this.idol_gdt_open_hot_movie_detail_patch, flags);
        dest.writeParcelable(this.idol_gdt_open_hot_movie_detail_pause, flags);
        dest.writeParcelable(this.idol_gdt_open_tv_patch, flags);
        dest.writeParcelable(this.idol_gdt_open_shot_move_pause, flags);
        dest.writeParcelable(this.idol_gdt_open_star_subscribe_list, flags);
        dest.writeParcelable(this.idol_gdt_open_subscribe_list, flags);
    }

    /**
     * Reads the twelve beans in the order writeToParcel wrote them. Each readParcelable resolves
     * the stored class name with that bean's class loader, so every nested type needs its own
     * CREATOR field.
     */
    protected IdolGdtApiConfig(Parcel in) {
        this.gdt_app_splash = in.readParcelable(GdtAppSplashBean.class.getClassLoader());
        this.gdt_homepage_lunbotu = in.readParcelable(GdtHomepageLunbotuBean.class.getClassLoader());
        this.gdt_homepage_news_feed = in.readParcelable(GdtHomepageNewsFeedBean.class.getClassLoader());
        this.idol_gdt_open_news_detail = in.readParcelable(IdolGdtOpenNewsDetailBean.class.getClassLoader());
        this.idol_gdt_open_huati_detail = in.readParcelable(IdolGdtOpenHuatiDetailBean.class.getClassLoader());
        this.idol_gdt_open_hot_movie_detail = in.readParcelable(IdolGdtOpenHotMovieDetailBean.class.getClassLoader());
        this.idol_gdt_open_hot_movie_detail_patch = in.readParcelable(IdolGdtOpenHotMovieDetailPatchBean.class.getClassLoader());
        this.idol_gdt_open_hot_movie_detail_pause = in.readParcelable(IdolGdtOpenHotMovieDetailPauseBean.class.getClassLoader());
        this.idol_gdt_open_tv_patch = in.readParcelable(IdolGdtOpenTvPatchBean.class.getClassLoader());
        this.idol_gdt_open_shot_move_pause = in.readParcelable(IdolGdtOpenShotMovePauseBean.class.getClassLoader());
        this.idol_gdt_open_star_subscribe_list = in.readParcelable(IdolGdtOpenStarSubscribeBean.class.getClassLoader());
        this.idol_gdt_open_subscribe_list = in.readParcelable(IdolGdtOpenSubscribeBean.class.getClassLoader());
    }

    /**
     * Delegates to the protected Parcel constructor, so the read order is kept in one place.
     */
    public static final Creator<IdolGdtApiConfig> CREATOR = new Creator<IdolGdtApiConfig>() {
        @Override
        public IdolGdtApiConfig createFromParcel(Parcel source) {
            return new IdolGdtApiConfig(source);
        }

        @Override
        public IdolGdtApiConfig[] newArray(int size) {
            return new IdolGdtApiConfig[size];
        }
    };
}
