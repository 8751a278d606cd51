/*
 * Holds integer switches, strings and nested config objects parsed from one reply. Each field
 * starts at its initializer value before parsing, and fields without one start at Java defaults.
 * The constants name the 0 and 1 values the switches use, plus the three session roles.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.IdolGDTOpenorigin;
import com.ixrivex.android.apis.bean.IdolGdtApiConfig;
import com.ixrivex.android.apis.bean.Idolsuportscheme;
import com.ixrivex.android.apis.bean.OpenInMobiAd;
import com.ixrivex.android.apis.bean.OpencooTekAd;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class GetOpenManuResponse extends ResponseBase {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Each ON and OFF pair is 1 and 0, but the switches are plain ints, so a value other than 0 or
	 * 1 stays as sent.
	 */
	public static final int SWITCH_ON = 1;
	public static final int SWITCH_OFF = 0;
	public static final int OPEN_ON = 1;
	public static final int OPEN_OFF = 0;
	public static final int RNAME_ON = 1;
	public static final int RNAME_OFF = 0;	
	/**
	 * Session roles run from 0 (UNLOGIN) through 1 (TOURISTS_LOGIN) to 2 (LOGIN).
	 */
	public static final int SESSION_ROLE_LOGIN = 2; // 等于2
	public static final int SESSION_ROLE_TOURISTS_LOGIN = 1;
	public static final int SESSION_ROLE_UNLOGIN = 0;

	public static final int DOWNLOAD_ON = 1;  // 默认设置是下载，就放在这边了。
	public static final int DOWNLOAD_OFF = 0;
	
    @JsonProperty("block_vm")
    public int block_vm = SWITCH_OFF; // 屏蔽

    @JsonProperty("tv")
    public int tv = SWITCH_OFF;

    @JsonProperty("video")
    public int video = SWITCH_OFF;

    /**
     * game and sdk12mobiOpenState start at 1, unlike the switches around them, which start at
     * SWITCH_OFF.
     */
    @JsonProperty("game")
    public int game = 1; // 默认值是1

    /**
     * The JSON key begins with a digit, so the Java field takes a different name; search for the
     * key "12mobisdk" when tracing this value.
     */
    @JsonProperty("12mobisdk")
    public int sdk12mobiOpenState = 1;
    
    @JsonProperty("video_tab")
    public int video_tab = SWITCH_OFF; // 默认为关闭的

    /**
     * Has no initializer, so it starts at Java's default 0, the same value as SWITCH_OFF.
     */
    @JsonProperty("video_tab_live")
    public int video_tab_live;

    @JsonProperty("video_tab_default")
    public int video_tab_default = SWITCH_OFF;

    @JsonProperty("video_tab_timeline")
    public int video_tab_timeline = SWITCH_OFF;

    @JsonProperty("television")
    public int television = SWITCH_OFF;

    @JsonProperty("view_history")
    public int view_history = SWITCH_OFF;

    /**
     * Starts at SESSION_ROLE_LOGIN, value 2, rather than the 0 default of an int.
     */
    @JsonProperty("session_role")
    public int session_role = SESSION_ROLE_LOGIN;

    /**
     *   是否开启设置用户名功能，默认是0，1为开启
	     */
    @JsonProperty("set_rname")
    public int set_rname = RNAME_OFF;

    /**
     *  下载开关
     */
    @JsonProperty("download")
    public int download = DOWNLOAD_ON;

    @JsonProperty("idol_card")
    public int idolCard = SWITCH_OFF;

    @JsonProperty("splash_time_span")
    public String splash_time_span;

    /**
     * splash_detail_button 为1表示启动页有详情按钮
     */
    @JsonProperty("splash_detail_button")
    public int splash_detail_button;

    @JsonProperty("my_wx_order")
    public String my_wx_order;

    /**
     *  我的订单列表链接
     */
    @JsonProperty("order_list_url")
    public String order_list_url;

    /**
     * sa设置URL
     */
    @JsonProperty("sa_configure_url")
    public String sa_configure_url;

    /**
     * sa服务器URL
     */
    @JsonProperty("sa_server_url")
    public String sa_server_url;
    
    /**
     * qq讨论组
     */
    @JsonProperty("qq_team")
    public String qq_team;

    @JsonProperty("my_book_url")
    public String my_book_url;

    @JsonProperty("shopping_cart_url")
    public String shopping_cart_url;

    @JsonProperty("coin_url")
    public String coinUrl;

    @JsonProperty("vip_url")
    public String vipUrl;

    @JsonProperty("qq_shop_service")
    public String qq_shop_service;

    @JsonProperty("ozisdk")
    public int ozisdk;

    /**
     * The field name differs from its key juzi_before_gdt, as do show_inmobi, coinUrl, vipUrl and
     * idolCard, so match these fields by the key.
     */
    @JsonProperty("juzi_before_gdt")
    public int juheFirst;

    @JsonProperty("show_adapi")
    public OpenInMobiAd show_inmobi;

    @JsonProperty("show_chubao")
    public OpencooTekAd show_chubao;
    
    /**wxappid*/
    @JsonProperty("wxappid")
    public String wxappid;
    
    /**
	 * app open video ad state
	 */
	@JsonProperty("open_video_ad")
	public int openVideoAd;

    /**
     * The nested objects and the suport_scheme array have no initializer and start as null.
     */
    @JsonProperty("gdt_config")
    public IdolGDTOpenorigin idolGDTOpenList;

    @JsonProperty("gdt_ap_config")
    public IdolGdtApiConfig idolGdtApiConfig;

    @JsonProperty("suport_scheme")
    public Idolsuportscheme[] suport_scheme;

}
