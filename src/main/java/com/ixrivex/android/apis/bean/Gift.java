/*
 * Describes one gift, mixing server fields tagged with JsonProperty and display state kept by the
 * app. The app-side fields are duration, startTime, isSelect, tag and the view. Parcelling goes
 * through writeToParcel and the Parcel constructor, which must list the same fields in the same
 * order. The view is transient and is left out of the parcel, so it is null after unparceling.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * 礼物类
 */
public class Gift extends ResponseBase implements Parcelable
{
    @JsonProperty("_id")
    private String _id;
    @JsonProperty("value")
    private int value;
    @JsonProperty("title")
    private String title;
    @JsonProperty("img")
    private String img;
    @JsonProperty("magic_bean_num")
    private int magic_bean_num;
    @JsonProperty("gift_desc")
    private String gift_desc; //礼物描述
    /**
     *  礼物存在时间，默认2秒
     */
    private long duration = 2000;
    /**
     * Set by callers through setStartTime; it has no JSON key and is zero until then.
     */
    private long startTime;
    @JsonProperty("starid")
    private int starid;
    @JsonProperty("starname")
    private String starname;
    @JsonProperty("is_gif")
    private int is_gif;

    @JsonProperty("gif_main")
    private String gif_main;
    @JsonProperty("gif_bg")
    private String gif_bg;
    @JsonProperty("gif_anime")
    private String gif_anime;
    
    /**
     * 全屏礼物样式
     */
    public final static int GIFT_QUANPING = 1;

    /**
     * Fixed show time in milliseconds, equal to the default duration but a separate constant that
     * setDuration does not change.
     */
    public static final long SHOW_TIME = 2000;

    /**
     * 是否是选中样式
     * 0 非选中 1 选中
     */
    public final static int NON_SELECTE = 0;
    public final static int IS_SELECTE = 1;
    /**
     * Holds NON_SELECTE or IS_SELECTE; a new instance starts at 0, which is NON_SELECTE.
     */
    private int isSelect;

    /**
     * transient and not written by writeToParcel, so only the live instance that set it can return
     * it.
     */
    private transient View view;
    private String tag; //礼物显示标签

    public Gift() {

    }

    /**
     * Builds a gift with just a title and an image; every other field stays at its default, with
     * duration at 2000.
     */
    public Gift(String title, String img)
    {
        this.title = title;
        this.img = img;
    }
    
    /**
     * Reads the twelve server fields first, then duration, startTime, isSelect and tag, mirroring
     * writeToParcel; the view is not read and stays null.
     */
    protected Gift(Parcel in) 
    {
        _id = in.readString();
        value = in.readInt();
        title = in.readString();
        img = in.readString();
        magic_bean_num = in.readInt();
        gift_desc = in.readString();
        starid = in.readInt();
        starname = in.readString();
        is_gif = in.readInt();
        gif_main = in.readString();
        gif_bg = in.readString();
        gif_anime = in.readString();
        // duration is read after the gif fields, so the value saved in the parcel replaces the
        // 2000 default.
        duration = in.readLong();
        startTime = in.readLong();
        isSelect = in.readInt();
        tag = in.readString();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getMagic_bean_num() {
        return magic_bean_num;
    }

    public void setMagic_bean_num(int magic_bean_num) {
        this.magic_bean_num = magic_bean_num;
    }

    public String getGift_desc() {
        return gift_desc;
    }

    public void setGift_desc(String gift_desc) {
        this.gift_desc = gift_desc;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
    
    public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

	

	public int getStarid() {
		return starid;
	}

	public void setStarid(int starid) {
		this.starid = starid;
	}

	public String getStarname() {
		return starname;
	}

	public void setStarname(String starname) {
		this.starname = starname;
	}
	
	

	public int getIs_gif() {
		return is_gif;
	}

	public void setIs_gif(int is_gif) {
		this.is_gif = is_gif;
	}

	public String getGif_main() {
		return gif_main;
	}

	public void setGif_main(String gif_main) {
		this.gif_main = gif_main;
	}

	public String getGif_bg() {
		return gif_bg;
	}

	public void setGif_bg(String gif_bg) {
		this.gif_bg = gif_bg;
	}

	public String getGif_anime() {
		return gif_anime;
	}

	public void setGif_anime(String gif_anime) {
		this.gif_anime = gif_anime;
	}

	/**
	 * Delegates to the Parcel constructor, so field order is kept in one place on the read side.
	 */
	public static final Creator<Gift> CREATOR = new Creator<Gift>() {
	    @Override
	    public Gift createFromParcel(Parcel in) {
	      return new Gift(in);
	    }

	    @Override
	    public Gift[] newArray(int size) {
	     return new Gift[size];
	    }
    };
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the twelve server fields, then duration, startTime, isSelect and tag. Adding a field
	 * here means adding a read at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
	    dest.writeString(_id);
		dest.writeInt(value);
	    dest.writeString(title);
	    dest.writeString(img);
	    dest.writeInt(magic_bean_num);
	    dest.writeString(gift_desc);
	    dest.writeInt(starid);
	    dest.writeString(starname);
	    dest.writeInt(is_gif);
	    dest.writeString(gif_main);
	    dest.writeString(gif_bg);
	    dest.writeString(gif_anime);
	    dest.writeLong(duration);
	    dest.writeLong(startTime);
	    dest.writeInt(isSelect);
	    dest.writeString(tag);
	}
}
