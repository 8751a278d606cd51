/*
 * Holds the integer codes sent as values in analytics events about login, registration and account
 * binding: where a flow started, whether it succeeded, why it failed, and which account type was
 * involved. The class has only static constants, so no instance or call order is needed.
 */
package com.ixrivex.android.apis.sensors;

public  class SensorsConstant {

    /**
     * 来源
     */
    public static final int REGISTER_FROM_MINE=1;  //我的页面的登陆入口
    /**
     * The entry-point codes run from 1 to 12 with no gaps, one for each action that can lead to a
     * login.
     */
    public static final int REGISTER_FROM_COMMENT = 2;  //点击评论发布引发的登陆行为

    public static final int REGISTER_FROM_COLLECTION = 3;  //点击收藏引发的登陆行为
    public static final int REGISTER_FROM_PRAISE = 4;  //点击点赞引发的登陆行为
    public static final int REGISTER_FROM_PUBLISH = 5;  //点击发布按钮引发的登陆行为
    public static final int REGISTER_FROM_VIDEO_UPLOAD = 6;  //点击上传视频引发的登陆行为
    public static final int REGISTER_FROM_LIVE = 7;  //点击直播引发的登陆行为
    public static final int REGISTER_FROM_IDOL_MAIN = 8;  //点击idol Tab引发的登陆行为
    public static final int REGISTER_FROM_MSG = 9;  //点击消息按钮引发的登陆行为
    public static final int REGISTER_FROM_FOLLOW = 10;  //点击关注TAB引发的登陆行为
    public static final int REGISTER_FROM_VIP_CENTER = 11;  //点击VIP中心引发的登陆行为
    public static final int REGISTER_FROM_PROTOCOL = 12;  //点击vip协议引发的登陆行为


    //结果
    public static final int REGISTER_DONE=0;
    /**
     * Registration uses 0 for done and 1 for fail, while ACTION_DONE below is 1, so the two sets
     * must not be swapped.
     */
    public static final int REGISTER_FAIL=1;


    public static final int REGISTER_FAIL_CODE_NOT_PASS=1;   //校验码校验未通过
    public static final int REGISTER_FAIL_AUTH_FAIL=2;      //微博认证失败
    public static final int REGISTER_FAIL_PWD_ERR=3;      //密码不合法
    public static final int REGISTER_FAIL_IMGCODE_ERR=4;      //图片验证码错误
    public static final int REGISTER_FAIL_NET_ERR=5;      //网络问题


    public static final int ACCOUTN_BIND_FAIL=2;      //绑定失败
    /**
     * Bind outcomes are not in numeric order: 0 is cancel, 1 is done and 2 is fail.
     */
    public static final int ACCOUTN_BIND_CANCEL=0;      //取消绑定
    public static final int ACCOUTN_BIND_DONE=1;      //绑定成功


    //绑定失败的种类
    public static final int FAIL_ERROR_CODE=1;      //服务器返回错误码
    /**
     * Failure reasons run from 1 to 5. An authorization the user cancelled is counted as
     * FAIL_AUTH_FAIL.
     */
    public static final int FAIL_AUTH_FAIL=2;      //授权失败(包含取消授权)
    public static final int FAIL_TIMEOUT=3;      //链接超时
    public static final int FAIL_ACCOUNT_FAIL=4;      //该账号已经被绑定
    public static final int FAIL_ELSE=5;      //其他


    public static final int ACTION_FAIL=0;      //失败
    public static final int ACTION_DONE=1;      //成功


    //账号绑定的位置
    public static final int ACCOUTN_BIND_FROM_LOGIN=1;  //登陆时绑定
    public static final int ACCOUTN_BIND_FROM_ACTION=2; //绑定行为引发的
    public static final int ACCOUTN_BIND_FROM_SETTING=3; //设置页面绑定

    //绑定的账号的分类
    public static final int ACCOUTN_BIND_TYPE_QQ=1; //qq
    /**
     * The account types run from 1 to 4.
     */
    public static final int ACCOUTN_BIND_TYPE_WEIBO=2; //微博

    public static final int ACCOUTN_BIND_TYPE_WECHAT=3; //微信

    public static final int ACCOUTN_BIND_TYPE_PHONE=4;//手机
}
