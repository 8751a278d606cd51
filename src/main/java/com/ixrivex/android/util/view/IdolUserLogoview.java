package com.ixrivex.android.util.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;

import org.apache.http.client.HttpClient;

/**
 * Custom RelativeLayout that can be created from code or from XML through the three constructors
 * below.
 */
public class IdolUserLogoview extends RelativeLayout {

	private final static String TAG = "IdolUserLogoview";
	
	
	/**
	 * Static nested class, so it holds no implicit reference to the enclosing view; it reaches the
	 * view only through the instance passed to handleMessage.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolUserLogoview> {
		public myHandler(IdolUserLogoview instance) {
			super(instance);
		}

		@Override
		public void handleMessage(IdolUserLogoview instance, Message msg) {
			// Every message goes to doHandlerStuff; nothing here filters on msg.what.
			instance.doHandlerStuff(msg);
		}
	}
	
	/**
	 * The values are not contiguous: 9 is unused and the two smallest head variants jump to 90 and
	 * 91. Compare against these constants rather than treating the type as an index or a range.
	 */
	public static final int IDOL_USER_LOGO_TYPE_QUANZI = 0;
	public static final int IDOL_USER_LOGO_TYPE_COLLECTOR = 1;
	public static final int IDOL_USER_LOGO_TYPE_FANWALL = 2;
	public static final int IDOL_USER_LOGO_TYPE_COLLECTOR_NEWS = 3;
	public static final int IDOL_USER_LOGO_TYPE_COLLECTOR_QUANZI_HUATI = 4;
	public static final int IDOL_USER_LOGO_TYPE_COMMENT = 5;
	public static final int IDOL_USER_LOGO_TYPE_COMMENT_QUANZI_HUATI = 6;
	public static final int IDOL_USER_LOGO_TYPE_HEAD = 7;
	public static final int IDOL_USER_LOGO_TYPE_HEAD_MIDDLE = 8;
	public static final int IDOL_USER_LOGO_TYPE_HEAD_IDOL = 10;
	public static final int IDOL_USER_LOGO_TYPE_NICKNAME = 11;
	public static final int IDOL_USER_LOGO_TYPE_NICKNAME_BOLD = 12;
	public static final int IDOL_USER_LOGO_TYPE_HEAD_MIN = 90;
	public static final int IDOL_USER_LOGO_TYPE_HEAD_MIN_PORTRAIT = 91;
	
	public LinearLayout rootViewLinearLayout;
	
	private HttpClient defaultHttpClient;
	private RestHttpUtil restHttpUtil;
	private ImageManager imageManager;
    private int deviceWidth, deviceHeight;
    private float density;
    /**
     * The default 0 equals IDOL_USER_LOGO_TYPE_QUANZI, so a view whose type is never set acts as
     * the quanzi type.
     */
    private int type = 0;
    /**
     * Created by a field initializer, so it exists before any constructor body runs and before
     * initView is called. Field initializers run only after the super constructor returns, so
     * anything reached from a RelativeLayout constructor would find it null.
     */
    myHandler handler = new myHandler(this);
    
    
    
    //粉丝墙
    private RelativeLayout fanwallRelativeLayout;
    private RelativeLayout fanwallUserHeadRelativeLayout;
    private RelativeLayout fanwallUserHeadImgRelativeLayout;
    private ImageView fanwallUserHeadImageView;
    private View fanwallMaskView;
    private ImageView fanwallUserHeadPendantImageView;
    private TextView fanwallUserHeadPendantTextView;
    private RelativeLayout fanwallUserHeadPendantRelativeLayout;
    private ImageView fanwallUserHeadPendantVipImageView;
    private TextView fanwallPublictimeTextView;
    private ImageView fanwallUserlevelImageView;
    private LinearLayout fanwallUsernameLinearLayout;
    private TextView fanwallUsernameTextView;
    private ImageView fanwallVerifyImageView;
    private ImageView fanwallVipImageView;
    private ImageView fanwallsVipImageView;
    private ImageView fanwallFcImageView;
    private RelativeLayout fanwallVipRelativeLayout;

    private ImageView fcQuanziImageView;
    private ImageView vipQuanziImageView;
    private ImageView svipQuanziImageView;
    private RelativeLayout vipQuanziRelativeLayout;
    private RelativeLayout levelVerifyQuanziRelativeLayout;
    private ImageView adminQuanziImageView;
    private RelativeLayout publicTimecommentRelativeLayout;
    private TextView publicTimecommentTextView;
    //收藏夹专辑
    private RelativeLayout collectorvipRelativeLayout;
    private ImageView collectorvipImageView;
    private ImageView collectorsvipImageView;
    private ImageView collectorfcImageView;
    private ImageView collectoruserLevelImageView;
    private ImageView collectorverifyImageView;
    private ImageView collectorHeadImageView;
    private TextView collectorNameTextView;
    private LinearLayout collectorLinearLayout;
    
    //收藏夹动态
    private RelativeLayout collectorNewsvipRelativeLayout;
    private ImageView collectorNewsvipImageView;
    private ImageView collectorNewssvipImageView;
    private ImageView collectorNewsFcImageView;
    private ImageView collectorNewsUserlevelImageView;
    private ImageView collectorNewsverifyImageView;
    private ImageView collectorNewsheadImageView;
    private TextView collectorNewsnameTextView;
    private TextView collectorNewsTextView;
    private LinearLayout collectorNewsLinearLayout;
    private RelativeLayout collectorNewsRelativeLayout;
    
    /**
     * Head views come in parallel vip, plain and pendant sets sharing the suffixes Middle, Min,
     * QuanziHuati, comment, commentQuanziHuati and Idol. A new variant needs a member in each set.
     */
    private RelativeLayout userHeadQuanziHuatiRelativeLayout;
    private RelativeLayout userHeadRelativeLayout;
    private RelativeLayout userHeadcommentRelativeLayout;
    private ImageView userHeadVipUserViewImageView;
    private ImageView userHeadVipUserViewMiddleImageView;
    private ImageView userHeadVipUserViewMinImageView;
    private ImageView userHeadVipUserViewQuanziHuatiImageView;
    private ImageView userHeadVipUserViewcommentImageView;
    private ImageView userHeadVipUserViewcommentQuanziHuatiImageView;
    private ImageView userHeadVipUserViewIdolImageView;
    private ImageView userHeadUserViewImageView;
    private ImageView userHeadUserViewMiddleImageView;
    private ImageView userHeadUserViewMinImageView;
    private ImageView userHeadUserViewQuanziHuatiImageView;
    private ImageView userHeadUserViewcommentImageView;
    private ImageView userHeadUserViewcommentQuanziHuatiImageView;
    private ImageView userHeadUserViewIdolImageView;
    private RelativeLayout userHeadUserViewImgRelativeLayout;
    private RelativeLayout userHeadUserViewImgMiddleRelativeLayout;
    private RelativeLayout userHeadUserViewImgMinRelativeLayout;
    private RelativeLayout userHeadUserViewImgIdolRelativeLayout;
    
    
    //圈子动态人物信息栏
    private RelativeLayout userinfoQuanziRelativeLayout;
    //用户昵称
    private TextView userNameQuanziTextView;
    //用户等级
    private ImageView userLevelQuanziImageView;
    //用户认证图标
    private ImageView verifyQuanziImageView;
    //发布时间
    private TextView publishTimeQuanziTextView;
    
    
    
    private RelativeLayout userinfoQuanziHuatiRelativeLayout;
    //用户昵称
    private TextView userNameQuanziHuatiTextView;
    private LinearLayout userNameQuanziHuatiLinearLayout;
    //用户等级
    private ImageView userLevelQuanziHuatiImageView;
    //用户认证图标
    private ImageView quanziHuatiVerifyImageView;
    // FC标识
    private ImageView quanziHuatiFcImageView;
    private TextView publicViewsQuanziHuatiTextView;
    //发布时间
    private TextView publicTimeQuanziHuatiTextView;
    private RelativeLayout levelVerifyQuanziHuatiRelativeLayout;
    private RelativeLayout quanziHuatiVipRelativeLayout;
    //用户是否为VIP--图片
    private ImageView quanziHuatiVipImageView;
    //用户是否为SVIP--图片
    private ImageView quanziHuatisVipImageView;
    private ImageView quanziHuatiAdminQuanziHuatiImageView;
	private ImageView quanziHuatiOriginPosterQuanziHuatiImageView;
    
   
    private RelativeLayout usercommentRelativeLayout;
    private RelativeLayout usercommentUserInfoQuanziHuatiRelativeLayout;
    private RelativeLayout usercommentUserHeadQuanziHuatiRelativeLayout;
    private RelativeLayout usercommentLevelVerifyQuanziHuatiRelativeLayout;
	//圈子动态-->回复人认证标识--ImageView
    private ImageView usercommentUserVerifyQuanziHuatiImageView;
    //圈子动态-->回复人Vip标识--ImageView
    private ImageView usercommentUserVipQuanziHuatiImageView;
    //圈子动态-->回复人Vip标识--RelativeLayout
    private RelativeLayout usercommentUserVipQuanziHuatiRelativeLayout;
    //圈子动态-->回复人sVip标识--ImageView
    private ImageView usercommentUsersVipQuanziHuatiImageView;
    //圈子动态-->回复人昵称栏--LinearLayout
    private LinearLayout usercommentHeadQuanziHuatiLinearLayout;
	//圈子动态-->回复人昵称--TextView
    private TextView usercommentUserNameQuanziHuatiTextView;
    //圈子动态-->回复人等级图标--ImageView
    private ImageView usercommentUserLevelQuanziHuatiImageView;
    private ImageView usercommentUserAdminQuanziHuatiImageView;
    private ImageView usercommentUserOriginPosterQuanziHuatiImageView;
  //圈子动态-->回复人FC标识--ImageView
    private ImageView usercommentUserFcQuanziHuatiImageView;
    //圈子动态-->回复人楼层及时间栏--RelativeLayout
    private RelativeLayout usercommentFloorTimeQuanziHuatiRelativeLayout;
	//圈子动态-->回复人楼层--TextView
    private TextView usercommentFloorQuanziHuatiTextView;
	//圈子动态-->回复人发布时间--TextView
    private TextView usercommentTimeQuanziHuatiTextView;
	//圈子动态-->回复人评论栏--RelativeLayout
    private RelativeLayout usercommentQuanziHuatiRelativeLayout;
	private ImageView userHeadUserinfoQuanziImageView;
	private RelativeLayout userPendantUserinfoPendantQuanziRelativeLayout;
	private ImageView userPendantUserinfoPendantQuanziImageView;
	private TextView userPendantUserinfoPendantQuanziTextView;
	private ImageView userHeadUserinfoVipQuanziImageView;
	private RelativeLayout userHeadUserinfoQuanziRelativeLayout;
	private RelativeLayout userHeadUserinfoImageViewQuanziRelativeLayout;
	
	
    private ImageView userFccommentImageView;
	private ImageView userLevelcommentImageView;
	private ImageView userVerifycommentImageView;
	private RelativeLayout userVipcommentRelativeLayout;
	private ImageView userVipcommentImageView;
	private ImageView usersVipcommentImageView;
	//评论用户名
    private TextView userNamecommentTextView;
	//评论楼层标识
    private TextView userFloorcommentTextView;
	private LinearLayout userNamecommentLinearLayout;
    
    //评论用户信息
    private ImageView commentUserinfoFcImageView;
    private ImageView commentUserinfoLevelImageView;
    private LinearLayout commentUserinfoNicknameLinearLayout;
    private TextView commentUserinfoNicknameTextView;
    private ImageView commentUserinfoOriginPosterImageView;
    private ImageView commentUserinfoQuanziAdminImageView;
    private ImageView commentUserinfoVerifyImageView;
    private ImageView commentUserinfoVipImageView;
    private RelativeLayout commentUserinfoVipRelativeLayout;
    private ImageView commentUserinfosVipImageView;
    
    private RelativeLayout userHeadPendantUserViewQuanziHuatiRelativeLayout;
    private RelativeLayout userHeadPendantUserViewRelativeLayout;
    private RelativeLayout userHeadPendantUserViewMiddleRelativeLayout;
    private RelativeLayout userHeadPendantUserViewMinRelativeLayout;
    private RelativeLayout userHeadPendantUserViewIdolRelativeLayout;
    private RelativeLayout userHeadPendantUserViewcommentQuanziHuatiRelativeLayout;
    private RelativeLayout userHeadPendantUserViewcommentRelativeLayout;
    private ImageView userHeadPendantUserViewImageView;
    private ImageView userHeadPendantUserViewMiddleImageView;
    private ImageView userHeadPendantUserViewMinImageView;
    private ImageView userHeadPendantUserViewQuanziHuatiImageView;
    private ImageView userHeadPendantUserViewcommentImageView;
    private ImageView userHeadPendantUserViewcommentQuanziHuatiImageView;
    private ImageView userHeadPendantUserViewIdolImageView;
    private TextView userHeadPendantUserViewTextView;
    private TextView userHeadPendantUserViewMiddleTextView;
    private TextView userHeadPendantUserViewMinTextView;
    private TextView userHeadPendantUserViewQuanziHuatiTextView;
    private TextView userHeadPendantUserViewcommentTextView;
    private TextView userHeadPendantUserViewcommentQuanziHuatiTextView;
    private TextView userHeadPendantUserViewIdolTextView;
	
	
	/**
	 * Only delegates to the superclass; nothing here depends on the children being inflated.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	
/**
 * Each constructor calls its own super variant and then initView once. They do not chain through
 * this(...). If they are made to chain, initView must stay in only one of them, or it runs twice.
 */
public IdolUserLogoview(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	initView(context);
}


public IdolUserLogoview(Context context, AttributeSet attrs) {
	super(context, attrs);
	initView(context);
}


public IdolUserLogoview(Context context) {
	super(context);
	initView(context);
}



	
	
}
