/*
 * Holds one content item as public fields that JSON fills by key through @JsonProperty, and
 * carries it between Android components as a Parcelable. writeToParcel writes every field in one
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence into a new
 * instance, so a field added or moved must change both methods together. Each of the two arrays
 * travels as a count followed by a typed array. Nested objects go through writeParcelable and
 * readParcelable, with each type's own class loader.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

/**
 * Has only the implicit no-argument constructor, which CREATOR uses before it assigns every field
 * from the parcel.
 */
public class LicheeTVBean implements Parcelable {

	@JsonProperty("_id")
	public String _id;

	@JsonProperty("text")
	public String text;

	@JsonProperty("introduction")
	public String introduction;
	 
	/**
	 * A null images array is written as count 0 plus an empty array, so after a parcel round trip
	 * it comes back as a zero-length array rather than null.
	 */
	@JsonProperty("images")
	public ImgItemwithId[] images;

	@JsonProperty("public_time")
	public String public_time;

	@JsonProperty("author_name")
	public String author_name;

	@JsonProperty("origin_author")
	public String origin_author;

	@JsonProperty("url_source")
	public String url_source;

	@JsonProperty("url_page")
	public String url_page;

	@JsonProperty("url_download")
	public String url_download;

	@JsonProperty("url_download_format")
	public String url_download_format;

	@JsonProperty("playlist")
	public PlayList playlist;

	@JsonProperty("collector")
	public Collector collector;


	@JsonProperty("comment_num")
	public int comment_num;

	@JsonProperty("views")
	public int views;

	@JsonProperty("danmu_num")
	public int danmu_num;

	@JsonProperty("copyright")
	public int copyright;

	@JsonProperty("length")
	public int length;

	@JsonProperty("tags")
	public String tags;
	
	
	@JsonProperty("ad_button_url")
	public String ad_button_url;
	

	@JsonProperty("star_tag")
	public String star_tag;

	
	@JsonProperty("starinfo")
	public StarInfoListItem starinfo;

	@JsonProperty("starid")
	public int starid;

	@JsonProperty("xc")
	public StarPlanSingleResponse xc;
	

	@JsonProperty("web_page")
	public String web_page;
	
	/**
	 * Handled like images: a null list is parcelled as empty and is read back as a zero-length
	 * array.
	 */
	@JsonProperty("combination_list")
	public Combination[] combination_list;
	
	@JsonProperty("is_origin")
	public String is_origin;
	
	@JsonProperty("price")
	public String price;
	
	@JsonProperty("qzid")
	public String qzid;
	
	@JsonProperty("qqvid")
	public String qqvid;
	
	@JsonProperty("share_num")
	public int share_num;
	
	@JsonProperty("status")
	public int status;
	
	@JsonProperty("allcount")
	public int allcount;
	
	/**
	 * Arrays.toString prints the elements of images and combination_list instead of an identity
	 * hash, and prints null for a null array; nested objects use their own toString.
	 */
	@Override
	public String toString() {
		return "GetVideoTimelineResponse{" +
				"_id='" + _id + '\'' +
				", text='" + text + '\'' +
				", introduction='" + introduction + '\'' +
				", images=" + Arrays.toString(images) +
				", public_time='" + public_time + '\'' +
				", author_name='" + author_name + '\'' +
				", origin_author='" + origin_author + '\'' +
				", url_source='" + url_source + '\'' +
				", url_page='" + url_page + '\'' +
				", url_download='" + url_download + '\'' +
				", url_download_format='" + url_download_format + '\'' +
				", playlist=" + playlist +
				", collector=" + collector +
				", comment_num=" + comment_num +
				", views=" + views +
				", danmu_num=" + danmu_num +
				", copyright=" + copyright +
				", length=" + length +
				", tags='" + tags + '\'' +
				", ad_button_url='" + ad_button_url + '\'' +
				", star_tag='" + star_tag + '\'' +
				", starinfo=" + starinfo +
				", starid=" + starid +
				", xc=" + xc +
				", web_page='" + web_page + '\'' +
				", combination_list=" + Arrays.toString(combination_list) +
				", is_origin='" + is_origin + '\'' +
				", price='" + price + '\'' +
				", qzid='" + qzid + '\'' +
				", qqvid='" + qqvid + '\'' +
				", share_num=" + share_num +
				", status=" + status +
				", allcount=" + allcount +
				'}';
	}
	
	/**
	 * Each read must line up with the write at the same position in writeToParcel; one missing or
	 * extra read shifts every later field, giving wrong values or a failed read.
	 */
	public static final Parcelable.Creator<LicheeTVBean> CREATOR = new Parcelable.Creator<LicheeTVBean>() {
	    public LicheeTVBean createFromParcel(Parcel source) {
	    	LicheeTVBean responseObj = new LicheeTVBean();

	        responseObj._id = source.readString();
	        responseObj.text = source.readString();
	        responseObj.introduction = source.readString();
	        
	        // This count comes from the explicit writeInt before writeTypedArray, and it sizes the
	        // array. readTypedArray then checks the count stored by writeTypedArray against that
	        // length and fails if they differ. A count of 0 gives an empty array.
	        int image_length = source.readInt();
	        responseObj.images= new ImgItemwithId[image_length];
	        source.readTypedArray(responseObj.images, ImgItemwithId.CREATOR);
	        
	        responseObj.public_time = source.readString();
	        responseObj.author_name = source.readString();
	        responseObj.origin_author = source.readString();
	        responseObj.url_source = source.readString();
	        responseObj.url_page = source.readString();
	        responseObj.url_download = source.readString();
	        responseObj.url_download_format = source.readString();
	         
	        // readParcelable returns null where null was written, so playlist and collector, like
	        // starinfo and xc below, may be null after unparceling.
	        responseObj.playlist = source.readParcelable(PlayList.class.getClassLoader());
	        responseObj.collector = source.readParcelable(Collector.class.getClassLoader());

	        
	        responseObj.comment_num = source.readInt();	
	        responseObj.views = source.readInt();	
	        responseObj.danmu_num = source.readInt();	
	        responseObj.copyright = source.readInt();	 
	        responseObj.length = source.readInt();
	        
	        responseObj.tags= source.readString();
	        
	        responseObj.ad_button_url= source.readString();
	        
	        
	        responseObj.star_tag= source.readString();
	        
	        responseObj.starinfo = source.readParcelable(StarInfoListItem.class.getClassLoader());
	        responseObj.starid = source.readInt();	
	    	
	        responseObj.xc = source.readParcelable(StarPlanSingleResponse.class.getClassLoader());
	        
	        responseObj.web_page = source.readString();
	        
	        // Same count-then-typed-array scheme as images; the array must be exactly as long as
	        // the count writeTypedArray stored.
	        int combination_length = source.readInt();
	        responseObj.combination_list= new Combination[combination_length];
	        source.readTypedArray(responseObj.combination_list, Combination.CREATOR);
	        
	        responseObj.is_origin = source.readString();
	        responseObj.price = source.readString();
	        responseObj.qzid = source.readString();
	        responseObj.qqvid = source.readString();
	        responseObj.share_num = source.readInt();
	        responseObj.status = source.readInt();
	        responseObj.allcount = source.readInt();

	        return responseObj;
	    }
	
	    // Returns an array of the requested size whose slots are all null, as Parcelable.Creator
	    // requires.
	    public LicheeTVBean[] newArray(int size) {
	        return new LicheeTVBean[size];
	    }
	};
	
	/**
	 * 0 declares that no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The flags argument is not used. The write order here is the layout CREATOR reads, so keep
	 * both lists in step.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		  dest.writeString(_id);
		  dest.writeString(text);
		  dest.writeString(introduction);
          // The count goes first so the reader can allocate the array before readTypedArray.
          // Substituting an empty array for null keeps this count and the one writeTypedArray
          // stores equal, both 0.
          dest.writeInt(images == null ? 0 : images.length);
          dest.writeTypedArray(images == null ? new ImgItemwithId[0] : images, 1471480);
		  dest.writeString(public_time);
		  dest.writeString(author_name);
		  dest.writeString(origin_author);
		  dest.writeString(url_source);

		  dest.writeString(url_page);
		  dest.writeString(url_download);
		  dest.writeString(url_download_format);
		  
		  // writeParcelable records the object's class name before its contents, or a null marker,
		  // which is why the reader needs a class loader.
		  dest.writeParcelable(playlist, 1471481);
		  dest.writeParcelable(collector, 1471482);

 
		  dest.writeInt(comment_num);
		  dest.writeInt(views);
		  dest.writeInt(danmu_num);
		  dest.writeInt(copyright);
		  dest.writeInt(length);
		  dest.writeString(tags);
           
		  dest.writeString(ad_button_url);

		  dest.writeString(star_tag);				 
		 
		  dest.writeParcelable(starinfo, 1471483);
		  dest.writeInt(starid);
		  dest.writeParcelable(xc, 1471484);
	      dest.writeString(web_page);
	      
	      // Mirrors the images handling: count first, then an empty array in place of null so the
	      // two stored counts agree.
	      dest.writeInt(combination_list == null ? 0 : combination_list.length);
          dest.writeTypedArray(combination_list == null ? new Combination[0] : combination_list, 1471485);
	      
	      dest.writeString(is_origin);
	      dest.writeString(price);
	      dest.writeString(qzid);
	      dest.writeString(qqvid);
	      dest.writeInt(share_num);
	      dest.writeInt(status);
	      dest.writeInt(allcount);
	 
	}
	
}
