/*
 * Holds one star entry with its names, logo URLs, verification, voting and media fields, and moves
 * it between three forms. A JSON-annotated constructor fills it from a response, the Parcel
 * constructor and writeToParcel carry it between Android components, and clone makes a deep copy
 * through Java serialization. It also keeps local state (itemType, status, sortLetters, line) that
 * the JSON constructor never sets but the parcel carries. getItemType serves the multi-item
 * adapter contract, and equals matches items by sina_uid, insid or sid depending on platform. The
 * nested cbstarinfo and tostarinfo items are of this same class, so parceling, cloning and
 * printing recurse into them.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrivex.android.activity.main.ranklist.bean.HoldChampion;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Serializable matters to clone below, which writes the whole reachable object graph. Every
 * non-transient field's object, including nested items and member objects such as UserPendant,
 * RankHonor and HoldChampion, must then be serializable, or clone returns null. Parcelable is
 * served by writeToParcel and CREATOR, and MultiItemEntity by getItemType.
 */
public class StarInfoListItem extends ResponseBase implements Parcelable ,MultiItemEntity ,Serializable {

    /**
     * Stamped into the stream that clone writes and checked when clone reads it back. Both steps
     * happen in one call with the same class, so the value only has to stay a constant long.
     */
    private static final long serialVersionUID = 872390113100L;
    //头部 和底部
    public static final int TYPE_CONTENT_HEADER = 0;          //头部独占一行等类型
    public static final int TYPE_CONTENT_MIDDLE = 1;     //中间间隔3个偏好
    public static final int TYPE_CONTENT_BOTTOM = 2;  //底部独占一行等类型

    //最外围的item类型
    public static final int TYPE_MAIN_CONTENT_ONLINE = 0;
    /**
     * The outer item group has the same numbers as TYPE_CONTENT_HEADER and TYPE_CONTENT_MIDDLE.
     */
    public static final int TYPE_MAIN_CONTENT_ONLINE_MULTI = 1;

    //内容item类型
    public static final int TYPE_MAIN_CONTENT_MAIN = 0;          //头部独占一行等类型  竖排放置
    public static final int TYPE_MAIN_CONTENT_TO_ADD = 1;  // 横向放置

    /**
     * 3 is one more than TYPE_CONTENT_BOTTOM, the count of the values 0, 1 and 2 in the content
     * group.
     */
    public static final int TYPE_COUNT = 3;

    //明星id open类型
    public static final int IDOL_STATUS_OPEN = 0;//开放
    public static final int IDOL_STATUS_NOT_OPEN = 1;//未开放

    //明星id可选择
    public static final int IDOL_STATUS_NOT_SELECTED = 0;//可选择
    public static final int IDOL_STATUS_SELECTED = 1;//已经被选择

    /**
     * Values 0 to 3 for poll_state, which arrives from JSON and travels in the parcel as a plain
     * int with no range check here.
     */
    public static final int POLL_STATE_ON	=	0; //列表页显示投票状态
    public static final int POLL_STATE_OFF	=	1;	//列表页隐藏投票状态
    public static final int POLL_STATE_POLLED =2;	//列表页显示已投状态
    public static final int POLL_STATE_FINISHED = 3; //结束投票状态

    /**
     * Has no JSON constructor parameter, so after parsing it stays 0, the value of
     * TYPE_CONTENT_HEADER, TYPE_MAIN_CONTENT_ONLINE and TYPE_MAIN_CONTENT_MAIN. Only setItemType,
     * the parcel and clone change or carry it.
     */
    private int itemType;
    /**
     * Local state like itemType: no JSON parameter, default 0, carried by the parcel and clone,
     * and accessed through getStatus and setStatus.
     */
    private int status;
    /**
     * Key for the last step of equals, where a 0 on the other item counts as no id and gives
     * false.
     */
    private int sid;//	星id

    private String name;//	星名
    private String en_name;//	星英文名
    private String screen_name;//	星中文名

    private String gif_img;//	关注状态星logogif	 50*50 gif

    private String dongtai_img;//	关注状态星logo	 50*50

    private String logo_img;//	非关注状态星logo	 50*50

    private String logo_img_gif;//	非关注状态星logogif	 50*50 gif

    private String full_img;//	关注后星logo	 450*450

    private int area_type;//	所属地区，<=1为内地，眼前栏目就1
    private String weibo_id;//	星官方微博id

    /**
     * Public and assigned by reference in the JSON constructor and setModule, so the item holds
     * the caller's own array and edits on either side are shared.
     */
    public int[] module;//	挂靠关系

    /**
     * Public and shared by reference like module. It is parceled with writeIntArray, so a null
     * array comes back as null after createIntArray.
     */
    public int[] list;//	1个id返回多个list(不包括演唱会)

    /**
     * Public, so callers can change it without setOpen; neither path checks its value.
     */
    public int open;//控制偶的id开放类型

    private int care_num;//	关注人数

    /**
     * Filled from the JSON key pendant, not user_pendant, and parceled as a nested Parcelable.
     */
    private UserPendant user_pendant;//用户挂件

    private RankHonor honor;//	荣耀相关（标签做好了图片）

    private HoldChampion hold_champion;//	霸榜相关（标签做好了图片）

    private int team_starid;//	所属团体的id（欧巴用）

    private int nofollow;//	1-屏蔽

    /**
     * Selects which id equals compares: weibo uses sina_uid, ins uses insid, and any other value
     * falls through to sid. The no-arg and Parcel constructors start it at TYPE_IDOL_LIB.
     */
    private String platform;//	数据来源 idolstar，weibo，ins

    private String sina_uid;

    private String insid;// Ins的id号

    private int verify;//VIP标识：0或者空白不显示 1显示

    private int verified_type;//：认证类型，-1：没有认证 0：认证用户 2,3,5: 企业认证 220: 草根认证  这个字段有的时候没有，如果没有的话，verified也是false，如果有，verified也是true以下字段基本不用，保留1:
    // 也有可能是国家地区code（基本没啥用）

    private boolean verified;//是否认证（直接根据这个字段就可以，不需要使用verified_type ）

    private String verified_reason;//:认证说明 （星的头像角标赞用）

    private String description;//	认证说明（星的头像角标赞用）

    private int verified_level;//认证级别 1:星级认证 2：机构认证

    private int verified_type_ext;//微博V+标识，0：无标识 2，3：金色v  5：蓝色v （用于官方星界面修饰用字段）

    private String avatar_large;

    /**
     * Stored by reference from the JSON constructor and setCbstarid. It is parceled with
     * writeIntArray, so null survives a round trip.
     */
    private int [] cbstarid;//	合作星id[id,id], 字段为空则不返回

    /**
     * Holds nested items of this same class, so writeToParcel and the Parcel constructor recurse
     * through writeTypedArray and CREATOR. Read it through getCbstarinfo, which filters out empty
     * or placeholder arrays.
     */
    private StarInfoListItem [] cbstarinfo;//	合作星列表（含各个字段）

    /**
     * A single nested item of this class, parceled through its own writeToParcel and rebuilt with
     * this class's loader.
     */
    private StarInfoListItem tostarinfo;//	跳转的星（含各个字段，为空则不返回）

    private StarInfoListItemvoice voice;//	语音信息（网站应该不用）

    private int is_enter;//	是否开设了艺人（暂时可置之不理）

    private String enter_intro;//	艺人简介（暂时可置之不理）

    private String enter_background;//	艺人背景（暂时可置之不理）

    private String dtlogo_img;//H5页用当前用户的logo图

    private String total_polls;//	当前投票总数(天团返回最新数字)

    private String sms_content;//	参与活动的短信代码
    private String sms_content_chinese;//短信代码（1-6a）

    private String polls_id;//	星的id
    /**
     * polls_number and total_polls stay strings throughout: the JSON constructor, the parcel and
     * toString never convert them to numbers.
     */
    private String polls_number;//	星的投票数
    private int poll_state;//列表页投票状态

    private String team_starname; //所属团体的名字（欧巴用）

    private String dongtai_img_v2; //新尺寸星动态logoimg

    private String logo_img_v2; //新尺寸星原logoimg

    /**
     * Parceled as a Parcelable and rebuilt with ImgItem's class loader.
     */
    private ImgItem logo_img_v2_arr; //星头像 数组形式

    private String tv_onlyone_img; //电视剧独播logo

    /**
     * Unlike the other member objects, this one is parceled with writeSerializable and read back
     * with readSerializable plus a cast, so every parcel also runs it through Java serialization.
     */
    private HpNavigation hp_nav;//新头部导航

    private String snsFetched;
    private String baike_url;//百科
    /**
     * Written to the parcel just before baike_url, the reverse of the field and JSON order, and
     * read back in that same reversed order.
     */
    private String inviteShareUrl;//邀请分享链接

    private StarInfoListItemOnline online;

    /**
     * Local state with no JSON parameter: it stays 0 after parsing and changes only through
     * setLine, the parcel or clone. It is kept apart from the online object above.
     */
    private int line;//1表示在线，0表示不在线

    private String rankListBackImage;

    private int chatroom_total;// 聊天室本周消息数量

    /**
     * A long in JSON, in the parcel (writeLong and readLong) and in toString, so totals beyond int
     * range are not cut.
     */
    private long score;//星正好橙色背景的总数

    private String star_audio;// 语音地址

    private String star_video;// 视频地址

    private String star_video_img;// 视频封面
    private String debut_time;// 出道时间
    /**
     * These are the platform values equals compares with equalsIgnoreCase, so "WEIBO" or "Ins"
     * also match. TYPE_IDOL_LIB is the default set by the no-arg and Parcel constructors.
     */
    public static final String TYPE_IDOL_LIB = "idolstar";
    public static final String TYPE_WEIBO 	  = "weibo";
    public static final String TYPE_INS 	  = "ins";

    /**
     * Leaves every other field at its Java default (ints 0, strings and objects null), so sid is 0
     * and equals never matches against this item by sid. setCbstarinfo builds its placeholder with
     * this constructor.
     */
    public StarInfoListItem(){
        platform = TYPE_IDOL_LIB;
    }
    /**
     * Each parameter takes the response key named in its JsonProperty, and the key pendant fills
     * user_pendant. itemType, status, sortLetters and line have no parameter and keep their
     * defaults. The parameter order differs from the parcel order, so a new field needs a
     * parameter and an assignment here, plus matching write and read lines in writeToParcel and
     * the Parcel constructor.
     */
    @JsonCreator
    public StarInfoListItem(@JsonProperty("sid") int sid,
                            @JsonProperty("name") String name,
                            @JsonProperty("en_name") String en_name,
                            @JsonProperty("screen_name") String screen_name,
                            @JsonProperty("gif_img") String gif_img,
                            @JsonProperty("dongtai_img") String dongtai_img,
                            @JsonProperty("logo_img") String logo_img,
                            @JsonProperty("logo_img_gif") String logo_img_gif,
                            @JsonProperty("full_img") String full_img,
                            @JsonProperty("area_type") int area_type,
                            @JsonProperty("weibo_id") String weibo_id,
                            @JsonProperty("module") int[] module,
                            @JsonProperty("list") int[] list,
                            @JsonProperty("open") int open,
                            @JsonProperty("care_num") int care_num,
                            @JsonProperty("pendant") UserPendant user_pendant,
                            @JsonProperty("honor") RankHonor honor,
                            @JsonProperty("hold_champion") HoldChampion hold_champion,
                            @JsonProperty("team_starname") String team_starname,
                            @JsonProperty("nofollow") int nofollow,
                            @JsonProperty("platform") String platform,
                            @JsonProperty("sina_uid") String sina_uid,
                            @JsonProperty("insid") String insid,
                            @JsonProperty("verify") int verify,
                            @JsonProperty("verified_type") int verified_type,
                            @JsonProperty("verified") boolean verified,
                            @JsonProperty("verified_reason") String verified_reason,
                            @JsonProperty("description") String description,
                            @JsonProperty("verified_level") int verified_level,
                            @JsonProperty("verified_type_ext") int verified_type_ext,
                            @JsonProperty("avatar_large") String avatar_large,
                            @JsonProperty("cbstarid") int[] cbstarid,
                            @JsonProperty("cbstarinfo") StarInfoListItem[] cbstarinfo,
                            @JsonProperty("tostarinfo") StarInfoListItem tostarinfo,
                            @JsonProperty("voice") StarInfoListItemvoice voice,
                            @JsonProperty("is_enter") int is_enter,
                            @JsonProperty("enter_intro") String enter_intro,
                            @JsonProperty("enter_background") String enter_background,
                            @JsonProperty("dtlogo_img") String dtlogo_img,
                            @JsonProperty("total_polls") String total_polls,
                            @JsonProperty("sms_content") String sms_content,
                            @JsonProperty("sms_content_chinese")String sms_content_chinese,
                            @JsonProperty("polls_id") String polls_id,
                            @JsonProperty("polls_number") String polls_number,
                            @JsonProperty("poll_state") int poll_state,
                            @JsonProperty("team_starid")  int team_starid,
                            @JsonProperty("dongtai_img_v2")  String dongtai_img_v2,
                            @JsonProperty("logo_img_v2")  String logo_img_v2,
                            @JsonProperty("logo_img_v2_arr")  ImgItem logo_img_v2_arr,
                            @JsonProperty("tv_onlyone_img")  String tv_onlyone_img,
                            @JsonProperty("hp_nav") HpNavigation hp_nav,
                            @JsonProperty("baike_url") String baike_url,
                            @JsonProperty("snsFetched") String snsFetched,
                            @JsonProperty("inviteShareUrl") String inviteShareUrl,
                            @JsonProperty("online") StarInfoListItemOnline online,
                            @JsonProperty("rankListBackImage") String rankListBackImage,
                            @JsonProperty("chatroom_total") int chatroom_total,
                            @JsonProperty("score") long score,
                            @JsonProperty("star_audio") String star_audio,
                            @JsonProperty("star_video") String star_video,
                            @JsonProperty("star_video_img") String star_video_img,
                            @JsonProperty("debut_time") String debut_time,
                            @JsonProperty("conf") StarConf conf,
                            @JsonProperty("is_best_votetimes") int is_best_votetimes,
                            @JsonProperty("send_votetimes_max") long send_votetimes_max){
        // The platform parameter assigned further down overwrites this default, so the value kept
        // after construction is the parameter's.
        this.platform = TYPE_IDOL_LIB;
        this.sid = sid;
        this.name = name;
        this.en_name = en_name;
        this.screen_name = screen_name;
        this.gif_img = gif_img;

        this.dongtai_img = dongtai_img;
        this.logo_img = logo_img;
        this.logo_img_gif = logo_img_gif;
        this.full_img = full_img;
        this.area_type = area_type;
        this.weibo_id = weibo_id;
        // Arrays and nested objects are stored as given, not copied, so the item shares them with
        // whatever built the arguments.
        this.module = module;
        this.list = list;
        this.open = open;
        this.care_num = care_num;
        this.user_pendant = user_pendant;
        this.honor = honor;
        this.hold_champion = hold_champion;
        this.team_starid = team_starid;
        this.nofollow = nofollow;
        this.platform = platform;
        this.sina_uid = sina_uid;
        this.insid = insid;
        this.verify = verify;
        this.verified_type = verified_type;
        this.verified = verified;
        this.verified_reason = verified_reason;
        this.description = description;
        this.verified_level = verified_level;
        this.verified_type_ext = verified_type_ext;
        this.avatar_large = avatar_large;
        this.cbstarid = cbstarid;
        this.cbstarinfo = cbstarinfo;
        this.tostarinfo = tostarinfo;
        this.voice = voice;
        this.is_enter = is_enter;
        this.enter_intro = enter_intro;
        this.enter_background = enter_background;
        this.dtlogo_img = dtlogo_img;
        this.total_polls = total_polls;
        this.sms_content = sms_content;
        this.sms_content_chinese = sms_content_chinese;
        this.polls_id = polls_id;
        this.polls_number = polls_number;
        this.poll_state = poll_state;
        this.team_starname = team_starname;
        this.dongtai_img_v2 = dongtai_img_v2;
        this.logo_img_v2 = logo_img_v2;
        this.logo_img_v2_arr = logo_img_v2_arr;
        this.tv_onlyone_img = tv_onlyone_img;
        this.hp_nav = hp_nav;
        this.snsFetched = snsFetched;
        this.baike_url = baike_url;
        this.inviteShareUrl = inviteShareUrl;
        this.online = online;
        this.rankListBackImage = rankListBackImage;
        this.chatroom_total = chatroom_total;
        this.score = score;
        this.star_audio = star_audio;
        this.star_video = star_video;
        this.star_video_img = star_video_img;
        this.debut_time = debut_time;
        // conf, is_best_votetimes and send_votetimes_max are declared near their accessors at the
        // end of the class; Java lets the constructor assign them regardless of where the fields
        // sit.
        this.conf = conf;
        this.is_best_votetimes = is_best_votetimes;
        this.send_votetimes_max = send_votetimes_max;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each read takes the next
     * value at the parcel's current position, so one missing, extra or reordered line shifts every
     * later field. For example, if a string were written before sid, every later read would land
     * on the wrong value.
     */
    protected StarInfoListItem(Parcel in) {
        // Replaced by the platform string read later in this same constructor.
        platform = TYPE_IDOL_LIB;
        itemType = in.readInt();
        status = in.readInt();
        sid = in.readInt();
        name = in.readString();
        en_name = in.readString();
        screen_name = in.readString();
        gif_img = in.readString();
        logo_img_gif = in.readString();
        dongtai_img = in.readString();
        logo_img = in.readString();
        full_img = in.readString();
        area_type = in.readInt();
        weibo_id = in.readString();
        module = in.createIntArray();
        list = in.createIntArray();
        open = in.readInt();
        // sortLetters is local state; it sits here because writeToParcel writes it right after
        // open.
        sortLetters = in.readString();
        care_num = in.readInt();
        user_pendant = in.readParcelable(UserPendant.class.getClassLoader());
        honor = in.readParcelable(RankHonor.class.getClassLoader());
        hold_champion = in.readParcelable(HoldChampion.class.getClassLoader());
        team_starid = in.readInt();
        nofollow = in.readInt();
        platform = in.readString();
        sina_uid = in.readString();
        insid = in.readString();
        verify = in.readInt();
        verified_type = in.readInt();
        // The flag was written as one byte, 1 or 0; any nonzero byte reads back as true.
        verified = in.readByte() != 0;
        verified_reason = in.readString();
        description = in.readString();
        verified_level = in.readInt();
        verified_type_ext = in.readInt();
        avatar_large = in.readString();
        cbstarid = in.createIntArray();
        // createTypedArray returns null when writeTypedArray was given null. Otherwise it rebuilds
        // each element through CREATOR, which runs this constructor again for every nested item.
        cbstarinfo = in.createTypedArray(CREATOR);
        // readParcelable needs a class loader to find the concrete class recorded in the parcel;
        // the nested item is rebuilt by this same constructor.
        tostarinfo = in.readParcelable(StarInfoListItem.class.getClassLoader());
        voice = in.readParcelable(StarInfoListItemvoice.class.getClassLoader());
        is_enter = in.readInt();
        enter_intro = in.readString();
        enter_background = in.readString();
        dtlogo_img = in.readString();
        total_polls = in.readString();
        sms_content = in.readString();
        sms_content_chinese = in.readString();
        polls_id = in.readString();
        polls_number = in.readString();
        poll_state = in.readInt();
        team_starname	=	in.readString();
        dongtai_img_v2	=	in.readString();
        logo_img_v2	=	in.readString();
        logo_img_v2_arr	= in.readParcelable(ImgItem.class.getClassLoader());
        tv_onlyone_img	=	in.readString();
        // The cast holds because writeToParcel puts hp_nav, or null, in this slot.
        hp_nav	=	(HpNavigation) in.readSerializable();
        snsFetched = in.readString();
        inviteShareUrl = in.readString();
        baike_url = in.readString();
        online = in.readParcelable(StarInfoListItemOnline.class.getClassLoader());
        line = in.readInt();
        rankListBackImage = in.readString();
        chatroom_total = in.readInt();
        score = in.readLong();
        star_audio = in.readString();
        star_video = in.readString();
        star_video_img = in.readString();
        debut_time = in.readString();
        // conf, is_best_votetimes and send_votetimes_max close the sequence. Adding new fields
        // after send_votetimes_max, both here and in writeToParcel, leaves all earlier positions
        // unchanged.
        conf = in.readParcelable(StarConf.class.getClassLoader());
        is_best_votetimes = in.readInt();
        send_votetimes_max = in.readLong();
    }

    /**
     * Writes every field, including the local itemType, status, sortLetters and line, in a fixed
     * order that the Parcel constructor reads back one for one. flags is passed on to each nested
     * Parcelable and to writeTypedArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeInt(status);
        dest.writeInt(sid);
        dest.writeString(name);
        dest.writeString(en_name);
        dest.writeString(screen_name);
        dest.writeString(gif_img);

        dest.writeString(logo_img_gif);
        dest.writeString(dongtai_img);

        dest.writeString(logo_img);
        dest.writeString(full_img);
        dest.writeInt(area_type);
        dest.writeString(weibo_id);
        dest.writeIntArray(module);
        dest.writeIntArray(list);
        dest.writeInt(open);
        // sortLetters may be null; writeString records null, and readString returns it as null.
        dest.writeString(sortLetters);
        dest.writeInt(care_num);
        dest.writeParcelable(user_pendant, flags);
        dest.writeParcelable(honor, flags);
        dest.writeParcelable(hold_champion, flags);
        dest.writeInt(team_starid);
        dest.writeInt(nofollow);
        dest.writeString(platform);
        dest.writeString(sina_uid);
        dest.writeString(insid);
        dest.writeInt(verify);
        dest.writeInt(verified_type);
        // Stored as byte 1 for true and 0 for false, matching the readByte() != 0 test in the
        // constructor.
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeString(verified_reason);
        dest.writeString(description);

        dest.writeInt(verified_level);
        dest.writeInt(verified_type_ext);

        dest.writeString(avatar_large);
        dest.writeIntArray(cbstarid);
        // Both a null array and null elements are recorded, so the reader can recreate them. After
        // setCbstarinfo(null), the one-element placeholder array is what gets written.
        dest.writeTypedArray(cbstarinfo, flags);
        dest.writeParcelable(tostarinfo, flags);
        dest.writeParcelable(voice, flags);
        dest.writeInt(is_enter);
        dest.writeString(enter_intro);
        dest.writeString(enter_background);
        dest.writeString(dtlogo_img);
        dest.writeString(total_polls);
        dest.writeString(sms_content);
        dest.writeString(sms_content_chinese);
        dest.writeString(polls_id);
        dest.writeString(polls_number);
        dest.writeInt(poll_state);
        dest.writeString(team_starname);
        dest.writeString(dongtai_img_v2	);
        dest.writeString(logo_img_v2	);
        dest.writeParcelable(logo_img_v2_arr,flags	);
        dest.writeString(tv_onlyone_img);
        // Goes through Java serialization inside the parcel instead of Parcelable; it is the only
        // field here handled this way.
        dest.writeSerializable(hp_nav);
        dest.writeString(snsFetched);
        dest.writeString(inviteShareUrl);
        dest.writeString(baike_url);
        dest.writeParcelable(online,flags);
        dest.writeInt(line);
        dest.writeString(rankListBackImage);
        dest.writeInt(chatroom_total);
        dest.writeLong(score);
        dest.writeString(star_audio);
        dest.writeString(star_video);
        dest.writeString(star_video_img);
        dest.writeString(debut_time);
        // Parceled with the shared flags and read back with StarConf's class loader, third from
        // the end of the sequence.
        dest.writeParcelable(conf, flags);
        dest.writeInt(is_best_votetimes);
        dest.writeLong(send_votetimes_max);
    }

    /**
     * Returns 0, which reports no special contents such as file descriptors; the value is fixed
     * and does not depend on the nested objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and readParcelable use this static field to rebuild items, and the Parcel constructor
     * also passes it to createTypedArray for cbstarinfo. newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<StarInfoListItem> CREATOR = new Creator<StarInfoListItem>() {
        @Override
        public StarInfoListItem createFromParcel(Parcel in) {
            return new StarInfoListItem(in);
        }

        @Override
        public StarInfoListItem[] newArray(int size) {
            return new StarInfoListItem[size];
        }
    };

    /**
     * Implements MultiItemEntity, whose multi-type adapter reads this to pick the row layout. It
     * returns whatever setItemType or the parcel stored, or 0 when neither did.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * No range check: any int is accepted and returned by getItemType unchanged.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public String getGif_img() {
        return gif_img;
    }

    public void setGif_img(String gif_img) {
        this.gif_img = gif_img;
    }

    public String getDongtai_img() {
        return dongtai_img;
    }

    public void setDongtai_img(String dongtai_img) {
        this.dongtai_img = dongtai_img;
    }
    public String getLogo_img() {
        return logo_img;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public String getLogo_img_gif() {
        return logo_img_gif;
    }

    public void setLogo_img_gif(String logo_img_gif) {
        this.logo_img_gif = logo_img_gif;
    }
    public String getFull_img() {
        return full_img;
    }

    public void setFull_img(String full_img) {
        this.full_img = full_img;
    }

    public int getArea_type() {
        return area_type;
    }

    public void setArea_type(int area_type) {
        this.area_type = area_type;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this item.
     */
    public int[] getModule() {
        return module;
    }

    public void setModule(int[] module) {
        this.module = module;
    }

    public int[] getList() {
        return list;
    }

    public void setList(int[] list) {
        this.list = list;
    }
    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    /**
     * Declared among the accessors but handled like the other local fields: no JSON parameter,
     * carried by the parcel and shown by toString.
     */
    private String sortLetters;  //显示数据拼音的首字母

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getCare_num() {
        return care_num;
    }

    public void setCare_num(int care_num) {
        this.care_num = care_num;
    }

    public UserPendant getUser_pendant() {
        return user_pendant;
    }

    public void setUser_pendant(UserPendant user_pendant) {
        this.user_pendant = user_pendant;
    }

    public RankHonor getHonor() {
        return honor;
    }

    public void setHonor(RankHonor honor) {
        this.honor = honor;
    }

    public HoldChampion getHold_champion() {
        return hold_champion;
    }

    public void setHold_champion(HoldChampion hold_champion) {
        this.hold_champion = hold_champion;
    }

    public int getTeam_starid() {
        return team_starid;
    }

    public void setTeam_starid(int team_starid) {
        this.team_starid = team_starid;
    }

    public int getNofollow() {
        return nofollow;
    }

    public void setNofollow(int nofollow) {
        this.nofollow = nofollow;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSina_uid() {
        return sina_uid;
    }

    public void setSina_uid(String sina_uid) {
        this.sina_uid = sina_uid;
    }

    public String getInsid() {
        return insid;
    }

    public void setInsid(String insid) {
        this.insid = insid;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getVerified_type() {
        return verified_type;
    }

    public void setVerified_type(int verified_type) {
        this.verified_type = verified_type;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getVerified_reason() {
        return verified_reason;
    }

    public void setVerified_reason(String verified_reason) {
        this.verified_reason = verified_reason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVerified_level() {
        return verified_level;
    }

    public void setVerified_level(int verified_level) {
        this.verified_level = verified_level;
    }

    /**
     * Like getModule, returns the stored array itself, so edits show up in this item.
     */
    public int[] getCbstarid() {
        return cbstarid;
    }

    public void setCbstarid(int[] cbstarid) {
        this.cbstarid = cbstarid;
    }

    public String getSms_content() {
        return sms_content;
    }

    public void setSms_content(String sms_content) {
        this.sms_content = sms_content;
    }

    public String getSms_content_chinese() {
        return sms_content_chinese;
    }

    public void setSms_content_chinese(String sms_content_chinese) {
        this.sms_content_chinese = sms_content_chinese;
    }

    public String getPolls_id() {
        return polls_id;
    }

    public void setPolls_id(String polls_id) {
        this.polls_id = polls_id;
    }

    public String getPolls_number() {
        return polls_number;
    }

    public void setPolls_number(String polls_number) {
        this.polls_number = polls_number;
    }
    /**
     * Returns the array only when it is non-null and non-empty and its first element exists and
     * has a non-null name; otherwise it returns null, and only the first element is checked. For
     * example, after setCbstarinfo(null) the array holds one new item with a null name, so this
     * returns null. An array of two items where only the second has a name also returns null.
     */
    public StarInfoListItem[] getCbstarinfo() {
        if(cbstarinfo != null && cbstarinfo.length > 0
                && cbstarinfo != null && cbstarinfo.length > 0
                && cbstarinfo[0] != null && cbstarinfo[0].getName() != null){
            return cbstarinfo;
        }
        return null;
    }

    /**
     * Never leaves the field null: a null argument becomes a one-element array holding a fresh
     * item with default fields. Callers still get null from getCbstarinfo, but writeToParcel,
     * toString and clone see the placeholder.
     */
    public void setCbstarinfo(StarInfoListItem[] cbstarinfo) {
        this.cbstarinfo = cbstarinfo;
        if(cbstarinfo == null){
            this.cbstarinfo = new StarInfoListItem[1];
            // The placeholder has platform TYPE_IDOL_LIB and sid 0, so an equals call taking it as
            // the other item returns false at the sid step.
            StarInfoListItem temp = new StarInfoListItem();
            this.cbstarinfo[0	] = temp;
        }
    }

    public StarInfoListItem getTostarinfo() {
        return tostarinfo;
    }

    public void setTostarinfo(StarInfoListItem tostarinfo) {
        this.tostarinfo = tostarinfo;
    }

    public StarInfoListItemvoice getVoice() {
        return voice;
    }

    public void setVoice(StarInfoListItemvoice voice) {
        this.voice = voice;
    }

    public int getIs_enter() {
        return is_enter;
    }

    public void setIs_enter(int is_enter) {
        this.is_enter = is_enter;
    }

    public String getEnter_intro() {
        return enter_intro;
    }

    public void setEnter_intro(String enter_intro) {
        this.enter_intro = enter_intro;
    }

    public String getEnter_background() {
        return enter_background;
    }

    public void setEnter_background(String enter_background) {
        this.enter_background = enter_background;
    }

    public String getDtlogo_img() {
        return dtlogo_img;
    }

    public void setDtlogo_img(String dtlogo_img) {
        this.dtlogo_img = dtlogo_img;
    }

    public int getVerified_type_ext() {
        return verified_type_ext;
    }

    public void setVerified_type_ext(int verified_type_ext) {
        this.verified_type_ext = verified_type_ext;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }

    public String getTotal_polls() {
        return total_polls;
    }

    public void setTotal_polls(String total_polls) {
        this.total_polls = total_polls;
    }
    public int getPoll_state() {
        return poll_state;
    }

    public void setPoll_state(int poll_state) {
        this.poll_state = poll_state;
    }

    public  String getTeam_starname() {
        return team_starname;
    }

    public void setTeam_starname(String team_starname) {
        this.team_starname = team_starname;
    }

    public String getDongtai_img_v2() {
        return dongtai_img_v2;
    }

    public void setDongtai_img_v2(String dongtai_img_v2) {
        this.dongtai_img_v2 = dongtai_img_v2;
    }

    public String getLogo_img_v2() {
        return logo_img_v2;
    }

    public void setLogo_img_v2(String logo_img_v2) {
        this.logo_img_v2 = logo_img_v2;
    }

    public ImgItem getLogo_img_v2_arr() {
        return logo_img_v2_arr;
    }

    public void setLogo_img_v2_arr(ImgItem logo_img_v2_arr) {
        this.logo_img_v2_arr = logo_img_v2_arr;
    }

    public String getTv_onlyone_img() {
        return tv_onlyone_img;
    }

    public void setTv_onlyone_img(String tv_onlyone_img) {
        this.tv_onlyone_img = tv_onlyone_img;
    }

    public HpNavigation getHp_nav() {
        return hp_nav;
    }

    public void setHp_nav(HpNavigation hp_nav) {
        this.hp_nav = hp_nav;
    }

    public String getSnsFetched() {
        return snsFetched;
    }

    public void setSnsFetched(String snsFetched) {
        this.snsFetched = snsFetched;
    }
    public String getBaike_url() {
        return baike_url;
    }

    public void setBaike_url(String baike_url) {
        this.baike_url = baike_url;
    }
    public String getInviteShareUrl() {
        return inviteShareUrl;
    }

    public void setInviteShareUrl(String inviteShareUrl) {
        this.inviteShareUrl = inviteShareUrl;
    }

    public StarInfoListItemOnline getOnline() {
        return online;
    }

    public void setOnline(StarInfoListItemOnline online) {
        this.online = online;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public String getRankListBackImage() {
        return rankListBackImage;
    }

    public void setRankListBackImage(String rankListBackImage) {
        this.rankListBackImage = rankListBackImage;
    }

    public int getChatroom_total() {
        return chatroom_total;
    }

    public void setChatroom_total(int chatroom_total) {
        this.chatroom_total = chatroom_total;
    }
    public long getScore() {
        return score;
    }
    public void setScore(long score) {
        this.score = score;
    }
    public String getStar_audio() {
        return star_audio;
    }

    public void setStar_audio(String star_audio) {
        this.star_audio = star_audio;
    }
    public String getStar_video() {
        return star_video;
    }

    public void setStar_video(String star_video) {
        this.star_video = star_video;
    }

    public String getStar_video_img() {
        return star_video_img;
    }

    public void setStar_video_img(String star_video_img) {
        this.star_video_img = star_video_img;
    }

    public String getDebut_time() {
        return debut_time;
    }

    public void setDebut_time(String debut_time) {
        this.debut_time = debut_time;
    }

    /**
     * Declared here instead of with the other fields; the JSON constructor, the parcel methods and
     * toString still handle it.
     */
    private StarConf conf;
    public StarConf getConf() {
        return conf;
    }
    public void setConf(StarConf conf) {
        this.conf = conf;
    }
    /**
     * An int from the JSON key is_best_votetimes, parceled with writeInt and readInt at the same
     * position in both methods.
     */
    private int is_best_votetimes;
    public int getIs_best_votetimes() {
        return is_best_votetimes;
    }
    public void setIs_best_votetimes(int is_best_votetimes) {
        this.is_best_votetimes = is_best_votetimes;
    }

    /**
     * Kept as a long in both JSON and the parcel (writeLong and readLong), so values beyond int
     * range survive.
     */
    private long send_votetimes_max;
    public long getSend_votetimes_max() {
        return send_votetimes_max;
    }
    public void setSend_votetimes_max(long send_votetimes_max) {
        this.send_votetimes_max = send_votetimes_max;
    }
    /**
     * Builds a one-line dump with strings in single quotes. Int arrays and the cbstarinfo array go
     * through Arrays.toString, which prints null for a null array and calls each nested item's own
     * toString, so a chain of nested items adds one segment per item.
     */
    @Override
    public String toString() {
        return "StarInfoListItem{" +
                "itemType=" + itemType +
                ", status=" + status +
                ", sid=" + sid +
                ", name='" + name + '\'' +
                ", en_name='" + en_name + '\'' +
                ", screen_name='" + screen_name + '\'' +
                ", gif_img='" + gif_img + '\'' +
                ", logo_img_gif='" + logo_img_gif + '\'' +
                ", dongtai_img='" + dongtai_img + '\'' +
                ", logo_img='" + logo_img + '\'' +
                ", full_img='" + full_img + '\'' +
                ", area_type=" + area_type +
                ", weibo_id='" + weibo_id + '\'' +
                ", module=" + Arrays.toString(module) +
                ", list=" + Arrays.toString(list) +
                ", open=" + open +
                ", sortLetters='" + sortLetters + '\'' +
                ", care_num=" + care_num +
                ", user_pendant=" + user_pendant +
                ", honor=" + honor +
                ", hold_champion=" + hold_champion +
                ", team_starid=" + team_starid +
                ", nofollow=" + nofollow +
                ", platform='" + platform + '\'' +
                ", sina_uid='" + sina_uid + '\'' +
                ", insid='" + insid + '\'' +
                ", verify=" + verify +
                ", verified_type=" + verified_type +
                ", verified=" + verified +
                ", verified_reason='" + verified_reason + '\'' +
                ", description='" + description + '\'' +
                ", verified_level=" + verified_level +
                ", verified_type_ext=" + verified_type_ext +
                ", avatar_large='" + avatar_large + '\'' +
                ", cbstarid=" + Arrays.toString(cbstarid) +
                ", cbstarinfo=" + Arrays.toString(cbstarinfo) +
                ", tostarinfo=" + tostarinfo +
                ", voice=" + voice +
                ", is_enter=" + is_enter +
                ", enter_intro='" + enter_intro + '\'' +
                ", enter_background='" + enter_background + '\'' +
                ", dtlogo_img='" + dtlogo_img + '\'' +
                ", total_polls='" + total_polls + '\'' +
                ", sms_content='" + sms_content + '\'' +
                ", sms_content_chinese='" + sms_content_chinese + '\'' +
                ", polls_id='" + polls_id + '\'' +
                ", polls_number='" + polls_number + '\'' +
                ", poll_state=" + poll_state +
                ", team_starname='" + team_starname + '\'' +
                ", dongtai_img_v2='" + dongtai_img_v2 + '\'' +
                ", logo_img_v2='" + logo_img_v2 + '\'' +
                ", logo_img_v2_arr=" + logo_img_v2_arr +
                ", tv_onlyone_img='" + tv_onlyone_img + '\'' +
                ", hp_nav=" + hp_nav +
                ", snsFetched='" + snsFetched + '\'' +
                ", inviteShareUrl='" + inviteShareUrl + '\'' +
                ", baike_url='" + baike_url + '\'' +
                ", online=" + online +
                ", line=" + line +
                ", rankListBackImage='" + rankListBackImage + '\'' +
                ", chatroom_total=" + chatroom_total +
                ", score=" + score +
                ", star_audio='" + star_audio + '\'' +
                ", star_video='" + star_video + '\'' +
                ", star_video_img='" + star_video_img + '\'' +
                ", debut_time='" + debut_time + '\'' +
                ", conf=" + conf +
                '}';
    }

    /**
     * Picks the identity key from this item's platform only; the other item's platform is not
     * read. For weibo, a non-null sina_uid on the other item decides the result by
     * case-insensitive comparison, and for ins, insid does the same. If that id is null on the
     * other side, the check falls through to sid: a nonzero sid on the other item must equal this
     * sid, and a zero sid gives false.
     */
    @Override
    public boolean equals(Object o) {

        // Anything that is not a StarInfoListItem, including null, is unequal; this also
        // guarantees that the casts below succeed.
        if(null == o || !(o instanceof StarInfoListItem)){
            return false;
        }

        if(!TextUtils.isEmpty(platform) && platform.equalsIgnoreCase(TYPE_WEIBO)){
            StarInfoListItem p = (StarInfoListItem) o;
            // For example, this.platform "Weibo", this.sina_uid "abc" and other.sina_uid "ABC"
            // give true. If other.sina_uid is null, the ins block is skipped because the platform
            // is not ins, and the sid step decides.
            if(p.getSina_uid() != null){
                // If this item's sina_uid is null, equalsIgnoreCase(null) returns false.
                return  p.getSina_uid() != null && p.getSina_uid().equalsIgnoreCase(sina_uid);
            }
        }
        if(!TextUtils.isEmpty(platform) && platform.equalsIgnoreCase(TYPE_INS)){
            StarInfoListItem p = (StarInfoListItem) o;
            if(p.getInsid() != null){
                return  p.getInsid() != null && p.getInsid().equalsIgnoreCase(insid);
            }
        }
        StarInfoListItem p = (StarInfoListItem) o;
        // For example, both sids 5 give true; other sid 5 and this sid 7 give false; other sid 0
        // gives false even when this sid is also 0.
        if(p.getSid() != 0 ){
            return  p.getSid() == sid;
        }

        return false;
    }
    /**
     * Makes a deep copy by serializing this object to an in-memory byte array and reading it back,
     * so nested items, arrays and member objects become new instances instead of shared ones. An
     * IOException (including NotSerializableException from a field whose object is not
     * Serializable) or a ClassNotFoundException is printed, and the method then returns null, so
     * callers must handle a null result.
     */
    @Override
    public StarInfoListItem clone() {
        StarInfoListItem p = null;
        try {
            // Write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            // writeObject walks every reachable non-transient field, including the cbstarinfo and
            // tostarinfo items, which serialize the same way in turn.
            out.writeObject(this);
            // Make an input stream from the byte array and read
            // a copy of the object back in.
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(bos.toByteArray()));
            // The cast holds because the stream contains exactly the object written above.
            p = (StarInfoListItem) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
        // Still null here if either catch block ran.
        return p;
    }
}
