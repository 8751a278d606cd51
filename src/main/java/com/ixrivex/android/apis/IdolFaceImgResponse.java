/*
 * Model of one image entry: an image, how its link opens, a target web_url, a title, a seconds
 * count and a display flag. JSON fills it through the JsonCreator constructor, while writeToParcel
 * and CREATOR carry the same six fields across Android parcels in one fixed order. An instance
 * built with the no-argument constructor starts with open_type OPEN_TYPE_IDOL_WEBVIEW and display
 * NOT_NEED_FACE_IMG.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class IdolFaceImgResponse
    extends ResponseBase
    implements Parcelable
{
    private static final long serialVersionUID = 2149878430959797341L;

    /**
     * Values for display: NEED_FACE_IMG is 1 and NOT_NEED_FACE_IMG is 0.
     */
    public static final int NEED_FACE_IMG = 1;
    public static final int NOT_NEED_FACE_IMG = 0;
    /**
     * Values for open_type: 1 means the app's own web view and 2 means another web view.
     */
    public static final int OPEN_TYPE_IDOL_WEBVIEW = 1;
    public static final int OPEN_TYPE_OTHER_WEBVIEW = 2;

    public String img;

    /**
     * These initial values only take effect through the no-argument constructor; the JsonCreator
     * constructor overwrites them with its arguments.
     */
    public int open_type = OPEN_TYPE_IDOL_WEBVIEW;

    public String web_url;

    public String title;

    public int seconds;

    public int display = NOT_NEED_FACE_IMG;

    public IdolFaceImgResponse()
    {
    }

    /**
     * Binds each JSON key to the field of the same name; the parameter order here has no link to
     * the order used in the parcel.
     */
    @JsonCreator
    public IdolFaceImgResponse(@JsonProperty("img") String img, @JsonProperty("open_type") int open_type,
        @JsonProperty("web_url") String web_url, @JsonProperty("title") String title,
        @JsonProperty("seconds") int seconds, @JsonProperty("display") int display)
    {
        this.img = img;
        this.open_type = open_type;
        this.web_url = web_url;
        this.title = title;
        this.seconds = seconds;
        this.display = display;
    }

    public String getImg()
    {
        return img;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public int getOpen_type()
    {
        return open_type;
    }

    public void setOpen_type(int open_type)
    {
        this.open_type = open_type;
    }

    public String getWeb_url()
    {
        return web_url;
    }

    public void setWeb_url(String web_url)
    {
        this.web_url = web_url;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getSeconds()
    {
        return seconds;
    }

    public void setSeconds(int seconds)
    {
        this.seconds = seconds;
    }

    public int getDisplay()
    {
        return display;
    }

    public void setDisplay(int display)
    {
        this.display = display;
    }

    /**
     * Lists all six fields for logging; Java string concatenation prints a null string as the text
     * null.
     */
    @Override
    public String toString()
    {
        return "IdolFaceImgResponse [img=" + img + ", open_type=" + open_type + ", web_url=" + web_url + ", title="
            + title + ", seconds=" + seconds + ", display=" + display + "]";
    }

    /**
     * Writes img, open_type, web_url, title, seconds and display in that order. A Parcel carries
     * no field names, so createFromParcel has to read in exactly this order, or an int would be
     * read where a string was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(img);
        dest.writeInt(open_type);
        dest.writeString(web_url);
        dest.writeString(title);
        dest.writeInt(seconds);
        dest.writeInt(display);
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Builds an instance with the no-argument constructor, then overwrites each default by reading
     * the six fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<IdolFaceImgResponse> CREATOR = new Parcelable.Creator<IdolFaceImgResponse>() {
        public IdolFaceImgResponse createFromParcel(Parcel source)
        {
            IdolFaceImgResponse user = new IdolFaceImgResponse();
            user.img = source.readString();
            user.open_type = source.readInt();
            user.web_url = source.readString();
            user.title = source.readString();
            user.seconds = source.readInt();
            user.display = source.readInt();

            return user;
        }

        // Needed by Parcelable.Creator to allocate a typed array of the given size.
        public IdolFaceImgResponse[] newArray(int size)
        {
            return new IdolFaceImgResponse[size];
        }
    };
}
