/*
 * Holds one video's descriptive data and its upload bookkeeping in one mutable bean, which can be
 * built from JSON, built by one of several constructors, or passed between Android components as a
 * Parcelable. The descriptive fields (id, path, screenshots, duration, title, description, tags,
 * weibo-share flag and linked star, plan and circle objects) are set by the JSON constructor, the
 * other constructors or setters. The upload fields (state, progress, lengths, upload id, part
 * request factory, object key, mobile tip, local id) are set only by the largest constructor, by
 * setters or by unparcelling. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order and with the same types, because a Parcel is read back by position. The int constants
 * give the values meant for video_type, video_weiboshare and uploadState, but nothing here checks
 * stored values against them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;
import com.ixrivex.android.util.tagcloud.UploadPartRequestFactory;

/**
 *
 *
 * IdolVideoLocal
 * 本地视频对象
 *
 */
public class IdolVideoLocal implements Parcelable {

    //视频类型
    public static final int VIDEO_TYPE_IDOL = 1001;
    /**
     * Values for video_type; the field starts as VIDEO_TYPE_IDOL, but every constructor except the
     * no-arg one, and unparcelling, overwrite it.
     */
    public static final int VIDEO_TYPE_LOCAL = 1007;
    /**
     * Values for video_weiboshare; because an unset int is 0, any instance not given a share value
     * reads as OFF.
     */
    public static final int IDOL_VIDEO_LOCAL_WEIBO_SAHRE_ON = 1;//微博分享，开
    public static final int IDOL_VIDEO_LOCAL_WEIBO_SAHRE_OFF = 0;//微博分享，关
    /**
     * Values for uploadState; since the field defaults to 0, a new or JSON-built instance starts
     * as UPLOAD_STATE_WAIT until something sets it.
     */
    public static final int UPLOAD_STATE_WAIT = 0;//等待上传
    public static final int UPLOAD_STATE_UPLOADING = 1;//正在上传
    public static final int UPLOAD_STATE_PAUSE = 2;//暂停上传
    public static final int UPLOAD_STATE_DONE = 3;//上传完成
    public static final int UPLOAD_STATE_FAIL = 4;//上传失败
    public static final int UPLOAD_STATE_FILE_ERROR = 5;//文件错误
    public static final int UPLOAD_STATE_REMOVE = 6;//准备移除
    public static final int UPLOAD_STATE_FIRST_ITEM = 7;//正在上传的第一项

    public static final int NON_LOCAL_VIDEO = 0;//非本地视频
    public static final int LOCAL_VIDEO = 1;//本地视频



    private String video_id;//视频id
    /**
     * Only survives when the no-arg constructor is used and setVideo_type is never called;
     * createFromParcel overwrites it with the parcelled value.
     */
    private int video_type = VIDEO_TYPE_IDOL;//默认用这个
    private String video_path;//视频文件路径
    private String video_face_photo;//视频截图
    private String video_last_photo;
    private String video_time;//视频时长
    private String video_title;//视频标题
    private String video_content;//视频内容描述


    private StarInfoListItem video_idol;//明星视频
    private StarPlanMonthListItem video_plan;//明星计划视频
    private QuanziNew video_quanzi;//圈子视频
    private String video_tags;//视频标签

    private int video_weiboshare;//是否微博分享，1：分享，0：不分享，默认不分享


    //上传需要的数据
    private int uploadedProgress;
    /**
     * Expected to hold one of the UPLOAD_STATE_* codes; the setter stores any int unchecked.
     */
    private int uploadState;
    /**
     * Set independently of allLength and uploadedProgress; this class keeps no relation between
     * them and leaves any ratio to callers.
     */
    private double uploadedLength;//已上传文件长度

    private String uploadId;

    /**
     * Travels inside the parcel as a nested Parcelable, so a null factory round-trips as null.
     */
    private UploadPartRequestFactory uploadPartRequestFactory;
    private String objectKye;

    private double allLength;//文件总长度

    private int mobileTip;

    private String local_id;//视频的本地id


    public String getVideo_id() {
        return video_id;
    }
    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
    public int getVideo_type() {
        return video_type;
    }
    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }
    public String getVideo_path() {
        return video_path;
    }
    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }
    public String getVideo_face_photo() {
        return video_face_photo;
    }
    public void setVideo_face_photo(String video_face_photo) {
        this.video_face_photo = video_face_photo;
    }
    public String getVideo_last_photo() {
        return video_last_photo;
    }
    public void setVideo_last_photo(String video_last_photo) {
        this.video_last_photo = video_last_photo;
    }
    public String getVideo_time() {
        return video_time;
    }
    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }
    public String getVideo_title() {
        return video_title;
    }
    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
    public String getVideo_content() {
        return video_content;
    }
    public void setVideo_content(String video_content) {
        this.video_content = video_content;
    }
    public StarInfoListItem getVideo_idol() {
        return video_idol;
    }
    public void setVideo_idol(StarInfoListItem video_idol) {
        this.video_idol = video_idol;
    }
    public StarPlanMonthListItem getVideo_plan() {
        return video_plan;
    }
    public void setVideo_plan(StarPlanMonthListItem video_plan) {
        this.video_plan = video_plan;
    }

    public int getUploadedProgress() {
        return uploadedProgress;
    }
    public void setUploadedProgress(int uploadedProgress) {
        this.uploadedProgress = uploadedProgress;
    }
    public int getUploadState() {
        return uploadState;
    }
    /**
     * Accepts any int; callers must keep to the UPLOAD_STATE_* values for other code to recognise
     * the state.
     */
    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public double getUploadedLength() {
        return uploadedLength;
    }

    public void setUploadedLength(double uploadedLength) {
        this.uploadedLength = uploadedLength;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public UploadPartRequestFactory getUploadPartRequestFactory() {
        return uploadPartRequestFactory;
    }

    public void setUploadPartRequestFactory(
            UploadPartRequestFactory uploadPartRequestFactory) {
        this.uploadPartRequestFactory = uploadPartRequestFactory;
    }

    public String getObjectKye() {
        return objectKye;
    }

    public void setObjectKye(String objectKye) {
        this.objectKye = objectKye;
    }

    public double getAllLength() {
        return allLength;
    }

    public void setAllLength(double allLength) {
        this.allLength = allLength;
    }

    public int getMobileTip() {
        return mobileTip;
    }

    public void setMobileTip(int mobileTip) {
        this.mobileTip = mobileTip;
    }

    public QuanziNew getVideo_quanzi() {
        return video_quanzi;
    }

    public void setVideo_quanzi(QuanziNew video_quanzi) {
        this.video_quanzi = video_quanzi;
    }

    public String getVideo_tags() {
        return video_tags;
    }

    public void setVideo_tags(String video_tags) {
        this.video_tags = video_tags;
    }

    public int getVideo_weiboshare() {
        return video_weiboshare;
    }

    public void setVideo_weiboshare(int video_weiboshare) {
        this.video_weiboshare = video_weiboshare;
    }

    public String getLocal_id() {
        return local_id;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public IdolVideoLocal() {
    }

    //简单构造函数，初始化必要项目
    public IdolVideoLocal(String video_id, int video_type, String video_path, String video_time) {
        // Only id, type, path and duration are set; strings and linked objects stay null and every
        // upload field stays 0 or 0.0.
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_path = video_path;
        this.video_time = video_time;
    }

    /**
     * Maps the thirteen JSON keys onto the descriptive fields only, so a deserialized video has
     * uploadState 0 (wait), zero lengths and progress, and null uploadId, factory, objectKye and
     * local_id.
     */
    @JsonCreator
    public IdolVideoLocal(@JsonProperty("video_id") String video_id,
                          @JsonProperty("video_type") int video_type,
                          @JsonProperty("video_path") String video_path,
                          @JsonProperty("video_face_photo") String video_face_photo,
                          @JsonProperty("video_last_photo") String video_last_photo,
                          @JsonProperty("video_weiboshare") int video_weiboshare,
                          @JsonProperty("video_time") String video_time,
                          @JsonProperty("video_title") String video_title,
                          @JsonProperty("video_content") String video_content,
                          @JsonProperty("video_idol") StarInfoListItem video_idol,
                          @JsonProperty("video_plan") StarPlanMonthListItem video_plan,
                          @JsonProperty("video_quanzi") QuanziNew video_quanzi,
                          @JsonProperty("video_tags") String video_tags) {
        super();
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_path = video_path;
        this.video_face_photo = video_face_photo;
        this.video_last_photo = video_last_photo;
        this.video_weiboshare = video_weiboshare;
        this.video_time = video_time;
        this.video_title = video_title;
        this.video_content = video_content;
        this.video_idol = video_idol;
        this.video_plan = video_plan;
        this.video_quanzi = video_quanzi;
        this.video_tags = video_tags;
    }

    /**
     * Adds the two screenshot paths to the short constructor; title, content, tags, linked objects
     * and upload fields stay unset.
     */
    public IdolVideoLocal(String video_id, int video_type, String video_path, String video_face_photo, String video_last_photo, String video_time) {
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_path = video_path;
        this.video_face_photo = video_face_photo;
        this.video_last_photo =video_last_photo;
        this.video_time = video_time;
    }

    /**
     * The only constructor that fills upload fields together with the descriptive ones; it leaves
     * video_quanzi and video_tags null and video_weiboshare 0. uploadedLength comes before
     * allLength and both are doubles, so swapping the arguments still compiles and silently
     * exchanges them.
     */
    public IdolVideoLocal(String video_id, int video_type, String video_path, String video_face_photo,
                          String video_last_photo, String video_time, String video_title, String video_content, StarInfoListItem video_idol,
                          StarPlanMonthListItem video_plan, int uploadedProgress, int uploadState, double uploadedLength, double allLength, String uploadId,UploadPartRequestFactory uploadPartRequestFactory, String objectKye,int mobileTip,String local_id) {
        super();
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_path = video_path;
        this.video_face_photo = video_face_photo;
        this.video_last_photo = video_last_photo;
        this.video_time = video_time;
        this.video_title = video_title;
        this.video_content = video_content;
        this.video_idol = video_idol;
        this.video_plan = video_plan;
        this.uploadedProgress = uploadedProgress;
        this.uploadState = uploadState;
        this.uploadedLength = uploadedLength;
        this.allLength = allLength;
        this.uploadId = uploadId;
        this.uploadPartRequestFactory=uploadPartRequestFactory;
        this.objectKye = objectKye;
        this.mobileTip=mobileTip;
        this.local_id =local_id;
    }

    /**
     * Parameter order differs from the field order: title and content come before the photos and
     * video_time is last; since all are Strings, a call in the wrong order compiles and misplaces
     * values.
     */
    public IdolVideoLocal(String video_id, int video_type, String video_path, String video_title, String video_content,
                          String video_face_photo, String video_last_photo, StarInfoListItem video_idol, StarPlanMonthListItem video_plan, String video_time) {
        super();
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_path = video_path;
        this.video_time = video_time;
        this.video_title = video_title;
        this.video_content = video_content;
        this.video_face_photo = video_face_photo;
        this.video_last_photo = video_last_photo;
        this.video_idol = video_idol;
        this.video_plan = video_plan;
    }


    /**
     * Same order as the ten-argument constructor with video_tags appended last; upload fields and
     * video_quanzi stay unset.
     */
    public IdolVideoLocal(String video_id, int video_type, String video_path, String video_title, String video_content,
                          String video_face_photo, String video_last_photo, StarInfoListItem video_idol, StarPlanMonthListItem video_plan,
                          String video_time,String video_tags) {
        super();
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_path = video_path;
        this.video_time = video_time;
        this.video_title = video_title;
        this.video_content = video_content;
        this.video_face_photo = video_face_photo;
        this.video_last_photo = video_last_photo;
        this.video_idol = video_idol;
        this.video_plan = video_plan;
        this.video_tags = video_tags;
    }

    /**
     * Adds the circle object, tags and weibo-share flag, with video_time moved to the very end; no
     * upload field is set.
     */
    public IdolVideoLocal(String video_id, int video_type, String video_path, String video_title, String video_content,
                          String video_face_photo, String video_last_photo, StarInfoListItem video_idol, StarPlanMonthListItem video_plan, QuanziNew video_quanzi,String video_tags
            ,int video_weiboshare ,String video_time) {
        super();
        this.video_id = video_id;
        this.video_type = video_type;
        this.video_path = video_path;
        this.video_time = video_time;
        this.video_title = video_title;
        this.video_content = video_content;
        this.video_face_photo = video_face_photo;
        this.video_last_photo = video_last_photo;

        this.video_weiboshare=video_weiboshare;

        this.video_idol = video_idol;
        this.video_plan = video_plan;
        this.video_quanzi = video_quanzi;
        this.video_tags = video_tags;

    }


    /**
     * Rebuilds an instance from the no-arg constructor and then reads fields in exactly the order
     * writeToParcel wrote them; adding, removing or reordering a field on one side without the
     * other shifts every later read.
     */
    public static final Creator<IdolVideoLocal> CREATOR =
            new Creator<IdolVideoLocal>() {
                @Override
                public IdolVideoLocal createFromParcel(Parcel source) {
                    IdolVideoLocal item = new IdolVideoLocal();
                    item.video_id = source.readString();
                    // Replaces the VIDEO_TYPE_IDOL default with whatever was written.
                    item.video_type = source.readInt();
                    // uploadState and uploadedProgress are adjacent ints, so their order here must
                    // match the write side or they trade values with no error.
                    item.uploadState = source.readInt();
                    item.uploadedProgress = source.readInt();
                    item.video_path = source.readString();
                    item.video_face_photo = source.readString();
                    item.video_last_photo = source.readString();
                    item.video_time = source.readString();
                    item.objectKye = source.readString();
                    item.video_title = source.readString();
                    item.video_content = source.readString();
                    item.uploadedLength = source.readDouble();
                    item.allLength = source.readDouble();
                    item.uploadId = source.readString();
                    // Each nested object is read with its own class's loader so its type can be
                    // found; a null written on the other side comes back as null.
                    item.video_idol = source.readParcelable(StarInfoListItem.class.getClassLoader());
                    item.video_plan = source.readParcelable(StarPlanMonthListItem.class.getClassLoader());
                    item.uploadPartRequestFactory = source.readParcelable(UploadPartRequestFactory.class.getClassLoader());
                    item.mobileTip = source.readInt();
                    item.video_weiboshare=source.readInt();
                    item.video_quanzi=source.readParcelable(QuanziNew.class.getClassLoader());
                    item.video_tags = source.readString();
                    item.local_id = source.readString();

                    return item;
                }

                @Override
                public IdolVideoLocal[] newArray(int size) {
                    // Returns an array of nulls of the requested length for the Parcelable
                    // framework to fill.
                    return new IdolVideoLocal[size];
                }
            };

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id, type, state, progress, four strings, object key, title, content, two
        // doubles, upload id, three nested parcelables, two ints, circle, tags, local id;
        // createFromParcel depends on this exact sequence.
        dest.writeString(video_id);
        dest.writeInt(video_type);
        dest.writeInt(uploadState);
        dest.writeInt(uploadedProgress);
        dest.writeString(video_path);
        dest.writeString(video_face_photo);
        dest.writeString(video_last_photo);
        dest.writeString(video_time);
        dest.writeString(objectKye);
        dest.writeString(video_title);
        dest.writeString(video_content);
        dest.writeDouble(uploadedLength);
        dest.writeDouble(allLength);
        dest.writeString(uploadId);
        // The numeric second argument is only passed on as flags to the nested object's
        // writeToParcel; it is not read back by createFromParcel.
        dest.writeParcelable(video_idol, 1001741);
        dest.writeParcelable(video_plan, 1001747);
        dest.writeParcelable(uploadPartRequestFactory, 1001753);
        dest.writeInt(mobileTip);
        dest.writeInt(video_weiboshare);
        dest.writeParcelable(video_quanzi, 1001754);
        dest.writeString(video_tags);
        dest.writeString(local_id);
    }


    /**
     * Prints every field, nested objects through their own toString; null fields print as "null".
     */
    @Override
    public String toString() {
        return "IdolVideoLocal{" +
                "video_id='" + video_id + '\'' +
                ", video_type=" + video_type +
                ", video_path='" + video_path + '\'' +
                ", video_face_photo='" + video_face_photo + '\'' +
                ", video_last_photo='" + video_last_photo + '\'' +
                ", video_time='" + video_time + '\'' +
                ", video_title='" + video_title + '\'' +
                ", video_content='" + video_content + '\'' +
                ", video_idol=" + video_idol +
                ", video_plan=" + video_plan +
                ", video_quanzi=" + video_quanzi +
                ", video_tags='" + video_tags + '\'' +
                ", video_weiboshare=" + video_weiboshare +
                ", uploadedProgress=" + uploadedProgress +
                ", uploadState=" + uploadState +
                ", uploadedLength=" + uploadedLength +
                ", allLength=" + allLength +
                ", uploadId='" + uploadId + '\'' +
                ", uploadPartRequestFactory=" + uploadPartRequestFactory +
                ", objectKye='" + objectKye + '\'' +
                ", mobileTip=" + mobileTip +
                ", local_id=" + local_id +
                '}';
    }
}
