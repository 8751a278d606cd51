/*
 * Holds the login and registration reply: account identity, third-party login ids, membership
 * flags and expiry values, verification and phone-binding flags, an error code and an optional
 * list of switchable accounts. Each private field is filled from the JSON key in its JsonProperty
 * annotation and read through a getter and setter pair. The int flags use the 1 and 0 values
 * documented beside them. The public constants name server codes such as 10114, for a wrong user
 * name or password, next to the error_code field that holds the code actually returned.
 */
package com.ixrivex.android.apis.loginregister;

import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.ArrayList;

public class UserLoginResponse extends ResponseBase{
	/**
	 *   登录失败IMG不符合规则
	 */
	public static final int LOGIN_FAIL_IMG_VERIFYCODE_ERROR =10132;
	/**
	 *   登录失败验证码不符合规则
	 */
	public static final int LOGIN_FAIL_VERIFYCODE_ERROR =10131;
	/**
	 *   登录失败用户名或密码错误
	 */
	public static final int LOGIN_FAIL_NAME_PWD_ERROR =10114;

	/**
	 *   注册 失败已经注册用户已存在
	 */
	public static final int REGISTER_FAIL_REGISTED =10113;
	public static final int USER_LOGIN_LIMIT_0 = 0;
	public static final int USER_LOGIN_LIMIT_1 = 1;
	public static final int USER_LOGIN_LIMIT_2 = 2;
	/**
	 * Pins the Java serialization version, so serialized copies stay readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = -9167351562526544141L;
	@JsonProperty("_id")
	private String _id;
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	
	@JsonProperty("username")
	private String username;
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	@JsonProperty("nickname")
	private String nickname;
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	@JsonProperty("image")
	private ImgItem image;
	public ImgItem getImage() {
		return image;
	}
	public void setImage(ImgItem image) {
		this.image = image;
	}
	
	/**
	 * isfirst and fromopen are plain ints with no documented values here, and the class only
	 * stores and returns them.
	 */
	@JsonProperty("isfirst")
	private int isfirst;

	@JsonProperty("fromopen")
	private int fromopen;

	/**
	 * 新浪uid
	 */
	@JsonProperty("sina_uid")
	private String sina_uid;
	/**
	 * qq登录唯一标识
	 */
	@JsonProperty("qq_unionid")
	private String qq_openid;
	/**
	 * 微信登录唯一标识
	 */
	@JsonProperty("wechat_openid")
	private String wechat_openid;

	/**
	 * 是否是黑名单：1 是 0 不是
	 */
	@JsonProperty("blacklist")
	private int blacklist;

	/**
	 *认证：0 未认证 1 已经认证
	 *
	 */
	@JsonProperty("verify")
	private int verify;
	/**
	 *是否vip：1是 0不是
	 *
	 */
	@JsonProperty("is_vip")
	private int is_vip;

	/**
	 *是否粉丝会员：1是 0不是
	 *
	 */
	@JsonProperty("is_fc")
	private int is_fc;

	/**
	 *vip到期日时间戳
	 *
	 */
	@JsonProperty("vip_expire_time")
	private String vip_expire_time;
	/**
	 *vip到期日事件
	 *
	 */
	@JsonProperty("vip_expire_time_str")
	private String vip_expire_time_str;

	/**
	 *粉丝会员到期日时间戳
	 *
	 */
	@JsonProperty("fc_expire_time")
	private String fc_expire_time;
	/**
	 *粉丝会员到期日事件
	 *
	 */
	@JsonProperty("fc_expire_time_str")
	private String fc_expire_time_str;

	/**
	 * 是否异地
	 */
	@JsonProperty("abnormal")
	private int abnormal=0;//是否异地
	/**
	 * 明星id
	 */
	@JsonProperty("starid")
	private int star_id;
	/**
	 * 手机号
	 */
	@JsonProperty("phone")
	private String phone;
	/**
	 * 错误代码
	 */
	@JsonProperty("error_code")
	private int error_code;
	/**
	 * 是否需要验证码 ,true代表需要 false代表不需要
	 */
	@JsonProperty("need_verified")
	private boolean need_verified;
	/**
	 * 是否绑定手机号
	 */
	@JsonProperty("bind_phone")
	private boolean bind_phone;

	/**
	 * 微信登录唯一标识
	 */
	@JsonProperty("wx_unionid")
	private String wx_openid;
	/**
	 * 微信昵称
	 */
	@JsonProperty("wx_nickname")
	private String wx_nickname;

	/**
	 * 是否展示切换账号列表(0-表示不展示切换账号 1-展示切换账号列表 2-登录列表（老用户登录展示登录列表）)
	 */
	@JsonProperty("is_user_list_show")
	private int is_user_list_show;

	/**
	 * 切换账号列表
	 */
	@JsonProperty("user_list_v")
	private ArrayList<IdolAccount> user_list_v;

	/**
	 * The field is wx_openid but the wx_unionid key fills it. wechat_openid is a separate field
	 * filled from its own wechat_openid key.
	 */
	public String getWx_openid() {
		return wx_openid;
	}

	public void setWx_openid(String wx_openid) {
		this.wx_openid = wx_openid;
	}

	public String getWx_nickname() {
		return wx_nickname;
	}

	public void setWx_nickname(String wx_nickname) {
		this.wx_nickname = wx_nickname;
	}

	/**
	 * No range check is made, so any int the server sends comes back as is, not only 0, 1 or 2.
	 */
	public int getIs_user_list_show() {
		return is_user_list_show;
	}

	public void setIs_user_list_show(int is_user_list_show) {
		this.is_user_list_show = is_user_list_show;
	}

	/**
	 * Returns the list object itself, not a copy, so changes the caller makes show up in this
	 * response; the setter likewise keeps the reference it is given.
	 */
	public ArrayList<IdolAccount> getUser_list_v() {
		return user_list_v;
	}

	public void setUser_list_v(ArrayList<IdolAccount> user_list_v) {
		this.user_list_v = user_list_v;
	}

	public int getIsfirst() {
		return isfirst;
	}
	public void setIsfirst(int isfirst) {
		this.isfirst = isfirst;
	}
	public int getFromopen() {
		return fromopen;
	}
	public void setFromopen(int fromopen) {
		this.fromopen = fromopen;
	}
	public String getSina_uid() {
		return sina_uid;
	}
	public void setSina_uid(String sina_uid) {
		this.sina_uid = sina_uid;
	}
	/**
	 * Despite its name, the value comes from the qq_unionid key.
	 */
	public String getQq_openid() {
		return qq_openid;
	}
	public void setQq_openid(String qq_openid) {
		this.qq_openid = qq_openid;
	}
	public int getBlacklist() {
		return blacklist;
	}
	public void setBlacklist(int blacklist) {
		this.blacklist = blacklist;
	}
	public int getVerify() {
		return verify;
	}
	public void setVerify(int verify) {
		this.verify = verify;
	}
	public int getIs_vip() {
		return is_vip;
	}
	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}
	public int getIs_fc() {
		return is_fc;
	}
	public void setIs_fc(int is_fc) {
		this.is_fc = is_fc;
	}
	/**
	 * vip_expire_time holds the expiry as a timestamp string and vip_expire_time_str holds its
	 * display text. Neither is parsed or kept in step here, so setting one leaves the other
	 * unchanged.
	 */
	public String getVip_expire_time() {
		return vip_expire_time;
	}
	public void setVip_expire_time(String vip_expire_time) {
		this.vip_expire_time = vip_expire_time;
	}

	public String getVip_expire_time_str() {
		return vip_expire_time_str;
	}
	public void setVip_expire_time_str(String vip_expire_time_str) {
		this.vip_expire_time_str = vip_expire_time_str;
	}
	/**
	 * The fan-membership expiry uses the same pairing: the raw timestamp string here and the
	 * display text in fc_expire_time_str.
	 */
	public String getFc_expire_time() {
		return fc_expire_time;
	}
	public void setFc_expire_time(String fc_expire_time) {
		this.fc_expire_time = fc_expire_time;
	}
	public String getFc_expire_time_str() {
		return fc_expire_time_str;
	}
	public void setFc_expire_time_str(String fc_expire_time_str) {
		this.fc_expire_time_str = fc_expire_time_str;
	}
	/**
	 * The field initializer sets 0, the same value an int gets by default, so 0 is what you read
	 * when nothing else assigns it.
	 */
	public int getAbnormal() {
		return abnormal;
	}
	public void setAbnormal(int abnormal) {
		this.abnormal = abnormal;
	}
	/**
	 * Filled from the starid key, which lacks the underscore the field name has.
	 */
	public int getStar_id() {
		return star_id;
	}
	public void setStar_id(int star_id) {
		this.star_id = star_id;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	/**
	 * Raw code from the reply, which callers can compare against the class constants, for example
	 * REGISTER_FAIL_REGISTED (10113) for an account that already exists.
	 */
	public int getError_code() {
		return error_code;
	}
	public void setError_code(int error_code) {
		this.error_code = error_code;
	}
	/**
	 * Uses the is prefix of the boolean getter convention, as isBind_phone does.
	 */
	public boolean isNeed_verified() {
		return need_verified;
	}
	public void setNeed_verified(boolean need_verified) {
		this.need_verified = need_verified;
	}

	public boolean isBind_phone() {
		return bind_phone;
	}

	public void setBind_phone(boolean bind_phone) {
		this.bind_phone = bind_phone;
	}

	/**
	 * Prints all 27 instance fields in declaration order, wechat_openid included, quoting the
	 * string values and using the own toString of image and user_list_v.
	 */
	@Override
	public String toString() {
		return "UserLoginResponse{" +
				"_id='" + _id + '\'' +
				", username='" + username + '\'' +
				", nickname='" + nickname + '\'' +
				", image=" + image +
				", isfirst=" + isfirst +
				", fromopen=" + fromopen +
				", sina_uid='" + sina_uid + '\'' +
				", qq_openid='" + qq_openid + '\'' +
				", wechat_openid='" + wechat_openid + '\'' +
				", blacklist=" + blacklist +
				", verify=" + verify +
				", is_vip=" + is_vip +
				", is_fc=" + is_fc +
				", vip_expire_time='" + vip_expire_time + '\'' +
				", vip_expire_time_str='" + vip_expire_time_str + '\'' +
				", fc_expire_time='" + fc_expire_time + '\'' +
				", fc_expire_time_str='" + fc_expire_time_str + '\'' +
				", abnormal=" + abnormal +
				", star_id=" + star_id +
				", phone='" + phone + '\'' +
				", error_code=" + error_code +
				", need_verified=" + need_verified +
				", bind_phone=" + bind_phone +
				", wx_openid='" + wx_openid + '\'' +
				", wx_nickname='" + wx_nickname + '\'' +
				", is_user_list_show=" + is_user_list_show +
				", user_list_v=" + user_list_v +
				'}';
	}
}
