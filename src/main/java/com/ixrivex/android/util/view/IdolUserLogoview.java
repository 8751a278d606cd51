/*
 * Renders a user's avatar, pendant, nickname and badge row in one of fourteen display modes chosen
 * by an int type. Each constructor calls initView, which inflates one layout into this
 * RelativeLayout and binds every child view to a field. Callers then use an initViewData overload;
 * each one funnels into the thirteen-argument version, which calls initViewType to show that
 * type's container and then fills it, leaving avatars and pendants to the updateUserPendant
 * helpers. Images load through the app loader from an ImageTag set on each view, and several
 * avatar and name clicks open the user's personal center.
 */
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
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;

/**
 * Every child view is a field bound once in initView, so one instance can be bound again with
 * another type or other data. initViewData only sets visibility, text and listeners on the views
 * of the chosen type. Views that belong to other types keep whatever state they had, but
 * initViewType has already hidden their containers, so that state is not seen until the instance
 * is bound to their type again.
 */
public class IdolUserLogoview extends RelativeLayout {

	/**
	 * Holds the same text as the tag literal that each Logger.LOG call below writes out in full.
	 */
	private final static String TAG = "IdolUserLogoview";
	
	
	/**
	 * Declared as a static nested class, so it holds no implicit reference to an outer
	 * IdolUserLogoview. The view reaches it only as the instance argument of the two-argument
	 * handleMessage, which WeakReferenceHandler supplies from the object passed to its
	 * constructor.
	 */
	private static class myHandler extends WeakReferenceHandler<IdolUserLogoview> {
		public myHandler(IdolUserLogoview instance) {
			super(instance);
		}

		@Override
		public void handleMessage(IdolUserLogoview instance, Message msg) {
			// Forwards each message unchanged to doHandlerStuff on the view it was handed; no
			// filtering by message what-code happens here.
			instance.doHandlerStuff(msg);
		}
	}
	
	/**
	 * Type codes for initViewType and initViewData. Both methods compare their int argument with
	 * these literal values, not with the constant names, so a constant changed here without the
	 * matching comparisons breaks the mapping. No code handles 9, and any value outside this set
	 * leaves every view as it was, because neither method has a final else branch.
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
	
	/**
	 * Public handle to the root LinearLayout of the inflated layout, bound in initView; no method
	 * in this class changes its visibility or contents.
	 */
	public LinearLayout rootViewLinearLayout;
	
	/**
	 * Both HTTP helpers are created in initView: the client from the web view user agent string
	 * returned by IdolUtil, the REST helper from the application context.
	 */
	private HttpClient defaultHttpClient;
	private RestHttpUtil restHttpUtil;
	/**
	 * Assigned in initView from IdolApplication.getImageLoader(). Most branches load through this
	 * field, while the collector branch, the type 0 level icon and updateUserNickName call
	 * IdolApplication.getImageLoader() again at the point of use.
	 */
	private ImageManager imageManager = null;
    /**
     * Screen size in pixels from the display metrics, read once in initView. deviceWidth is passed
     * as both size arguments when ImageTags are built for the level icons and for the type 3
     * avatar, so it must be set before any initViewData call; the constructors guarantee this by
     * running initView first.
     */
    private int deviceWidth, deviceHeight;
    /**
     * Display density from the same metrics; it is read in initView and written to the log there.
     */
    private float density;
    /**
     * Starts at 0 and is never assigned. initViewType and initViewData each take a parameter also
     * named type, which shadows this field inside them, so the dispatch always uses the argument.
     */
    private int type = 0;
    /**
     * Created by field initialization, which Java runs after the superclass constructor and before
     * the rest of the constructor body, so the handler exists before initView binds any view.
     */
    myHandler handler = new myHandler(this);
    
    
    
    //粉丝墙
    private RelativeLayout fanwallRelativeLayout;
    /**
     * Fan wall avatar containers; bound in initView and left to the layout for their visibility.
     */
    private RelativeLayout fanwallUserHeadRelativeLayout;
    private RelativeLayout fanwallUserHeadImgRelativeLayout;
    // 用户头像
    private ImageView fanwallUserHeadImageView;
    // 整个容器的遮罩
    private View fanwallMaskView;
    // 用户挂件
    private ImageView fanwallUserHeadPendantImageView;
    // 用户挂件名称
    private TextView fanwallUserHeadPendantTextView;
    // 会员挂件容器布局
    private RelativeLayout fanwallUserHeadPendantRelativeLayout;
    // 会员标识图片
    private ImageView fanwallUserHeadPendantVipImageView;
    /**
     * Set only in the fan wall branch and only when both public_time and sysTime are usable;
     * otherwise its text and visibility stay as they were.
     */
    private TextView fanwallPublictimeTextView;
    // 用户等级图片
    private ImageView fanwallUserlevelImageView;
    /**
     * Row around the fan wall nickname; the branch writes the TextView inside it, not this layout.
     */
    private LinearLayout fanwallUsernameLinearLayout;
    // 用户名称
    private TextView fanwallUsernameTextView;
    // 用户认证图片
    private ImageView fanwallVerifyImageView;
    // 用户会员图片
    private ImageView fanwallVipImageView;
    // 超级会员标识
    private ImageView fanwallsVipImageView;
    // 用户FC认证
    private ImageView fanwallFcImageView;
    // 会员用户容器布局
    private RelativeLayout fanwallVipRelativeLayout;

    // 用户FC认证
    private ImageView fcQuanziImageView;
    // 用户会员图片
    private ImageView vipQuanziImageView;
    // 用户超级会员图片
    private ImageView svipQuanziImageView;
    // 会员用户容器布局
    private RelativeLayout vipQuanziRelativeLayout;
    // 用户等级关系布局
    private RelativeLayout levelVerifyQuanziRelativeLayout;
    // 圈主图片
    private ImageView adminQuanziImageView;
    /**
     * Wrapper around the comment time text; the comment branch shows or hides the TextView, not
     * this layout.
     */
    private RelativeLayout publicTimecommentRelativeLayout;
    // 发布时间
    private TextView publicTimecommentTextView;
    //收藏夹专辑
    private RelativeLayout collectorvipRelativeLayout;
    // 用户会员图片
    private ImageView collectorvipImageView;
    // 用户超级会员图片
    private ImageView collectorsvipImageView;
    // 用户FC认证
    private ImageView collectorfcImageView;
    // 用户等级图片
    private ImageView collectoruserLevelImageView;
    // 用户认证图片
    private ImageView collectorverifyImageView;
    // 用户头像
    private ImageView collectorHeadImageView;
    // 用户名称
    private TextView collectorNameTextView;
    /**
     * Container for the collector type (1); initViewType makes it VISIBLE only for that code and
     * GONE for every other known type.
     */
    private LinearLayout collectorLinearLayout;
    
    //收藏夹动态
    private RelativeLayout collectorNewsvipRelativeLayout;
    // 用户会员图片
    private ImageView collectorNewsvipImageView;
    // 用户超级会员图片
    private ImageView collectorNewssvipImageView;
    // 用户FC认证
    private ImageView collectorNewsFcImageView;
    // 用户等级图片
    private ImageView collectorNewsUserlevelImageView;
    // 用户认证图片
    private ImageView collectorNewsverifyImageView;
    // 吧官头像
    private ImageView collectorNewsheadImageView;
    // 用户名称
    private TextView collectorNewsnameTextView;
    /**
     * Collector news text and layouts; the type 3 branch writes the name, avatar and badges but
     * not this text.
     */
    private TextView collectorNewsTextView;
    private LinearLayout collectorNewsLinearLayout;
    /**
     * Container for the collector news type (3); only that code makes it VISIBLE.
     */
    private RelativeLayout collectorNewsRelativeLayout;
    
    /**
     * Outer groups around the quanzi huati, standard and comment avatars; bound in initView, while
     * the helpers work on the image, pendant and mark views inside.
     */
    private RelativeLayout userHeadQuanziHuatiRelativeLayout;
    private RelativeLayout userHeadRelativeLayout;
    private RelativeLayout userHeadcommentRelativeLayout;
    /**
     * One member-mark view per head variant. Every pendant helper sets its variant's mark to
     * INVISIBLE in every branch, so the fan wall mark is the only member mark any code makes
     * visible.
     */
    private ImageView userHeadVipUserViewImageView = null;
    private ImageView userHeadVipUserViewMiddleImageView = null;
    private ImageView userHeadVipUserViewMinImageView;
    private ImageView userHeadVipUserViewQuanziHuatiImageView = null;
    private ImageView userHeadVipUserViewcommentImageView;
    private ImageView userHeadVipUserViewcommentQuanziHuatiImageView;
    private ImageView userHeadVipUserViewIdolImageView = null;
    /**
     * Avatar image views, one per head variant. Types 90 and 91 share
     * userHeadUserViewMinImageView, so binding one of those types overwrites the avatar and click
     * listener left by the other.
     */
    private ImageView userHeadUserViewImageView = null;
    private ImageView userHeadUserViewMiddleImageView = null;
    private ImageView userHeadUserViewMinImageView;
    //quanzi和huati
    private ImageView userHeadUserViewQuanziHuatiImageView = null;
    /**
     * Comment avatars for types 5 and 6, filled by updateUserPendantcomment and
     * updateUserPendantcommentQuanziHuati.
     */
    private ImageView userHeadUserViewcommentImageView;
    private ImageView userHeadUserViewcommentQuanziHuatiImageView;
    //偶像
    private ImageView userHeadUserViewIdolImageView = null;
    /**
     * Outer containers of the four standalone head variants. initViewType shows one of them for
     * types 7, 8, 90/91 and 10, and hides all four for the other types.
     */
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
    
    
    
    /**
     * Container for the quanzi huati author row (type 4); only that code makes it VISIBLE.
     */
    private RelativeLayout userinfoQuanziHuatiRelativeLayout;
    //用户昵称
    private TextView userNameQuanziHuatiTextView;
    /**
     * Row around the quanzi huati nickname; the type 4 branch writes the TextView inside it.
     */
    private LinearLayout userNameQuanziHuatiLinearLayout;
    //用户等级
    private ImageView userLevelQuanziHuatiImageView;
    //用户认证图标
    private ImageView quanziHuatiVerifyImageView;
    // FC标识
    private ImageView quanziHuatiFcImageView;
    // 主题帖浏览量
    private TextView publicViewsQuanziHuatiTextView;
    //发布时间
    private TextView publicTimeQuanziHuatiTextView;
    /**
     * Badge container of the type 4 row; the only branch that touches it is the one with no
     * message user, which sets it GONE.
     */
    private RelativeLayout levelVerifyQuanziHuatiRelativeLayout;
    // 会员用户容器布局
    private RelativeLayout quanziHuatiVipRelativeLayout;
    //用户是否为VIP--图片
    private ImageView quanziHuatiVipImageView;
    //用户是否为SVIP--图片
    private ImageView quanziHuatisVipImageView;
    // 圈主图片
    private ImageView quanziHuatiAdminQuanziHuatiImageView;
	// 楼主图片
	private ImageView quanziHuatiOriginPosterQuanziHuatiImageView;
    
   
    /**
     * Container for the comment row (type 5); usercommentQuanziHuatiRelativeLayout further down
     * holds type 6.
     */
    private RelativeLayout usercommentRelativeLayout;
    /**
     * Inner groups of the type 6 row; the branch writes the views inside them rather than these
     * layouts.
     */
    private RelativeLayout usercommentUserInfoQuanziHuatiRelativeLayout;
    private RelativeLayout usercommentUserHeadQuanziHuatiRelativeLayout;
    // 用户等级关系布局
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
    // 圈主
    private ImageView usercommentUserAdminQuanziHuatiImageView;
    // 楼主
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
	/**
	 * Avatar of the type 0 author row, loaded from the user's middle picture with the default
	 * avatar as fallback.
	 */
	private ImageView userHeadUserinfoQuanziImageView;
	// 圈子用户挂件容器关系布局
	private RelativeLayout userPendantUserinfoPendantQuanziRelativeLayout;
	// 用户挂件图片
	private ImageView userPendantUserinfoPendantQuanziImageView;
	// 用户挂件名称
	private TextView userPendantUserinfoPendantQuanziTextView;
	// 会员标示图片
	private ImageView userHeadUserinfoVipQuanziImageView;
	/**
	 * Wrappers around the type 0 avatar; bound in initView only.
	 */
	private RelativeLayout userHeadUserinfoQuanziRelativeLayout;
	private RelativeLayout userHeadUserinfoImageViewQuanziRelativeLayout;
	
	
    // 用户FC认证
    private ImageView userFccommentImageView;
	// 用户等级图片
	private ImageView userLevelcommentImageView;
	// 用户认证图片
	private ImageView userVerifycommentImageView;
	// 会员用户容器布局
	private RelativeLayout userVipcommentRelativeLayout;
	// 用户会员图片
	private ImageView userVipcommentImageView;
	// 用户超级会员图片
	private ImageView usersVipcommentImageView;
	//评论用户名
    private TextView userNamecommentTextView;
	//评论楼层标识
    private TextView userFloorcommentTextView;
	/**
	 * Row around the comment nickname; the type 5 branch writes the TextView inside it.
	 */
	private LinearLayout userNamecommentLinearLayout;
    
    //评论用户信息
    private ImageView commentUserinfoFcImageView;
    /**
     * Views of the nickname strip used by types 11 and 12. updateUserNickName fills all of them,
     * so a change to this strip belongs in that method.
     */
    private ImageView commentUserinfoLevelImageView;
    private LinearLayout commentUserinfoNicknameLinearLayout;
    private TextView commentUserinfoNicknameTextView;
    private ImageView commentUserinfoOriginPosterImageView;
    private ImageView commentUserinfoQuanziAdminImageView;
    private ImageView commentUserinfoVerifyImageView;
    private ImageView commentUserinfoVipImageView;
    private RelativeLayout commentUserinfoVipRelativeLayout;
    private ImageView commentUserinfosVipImageView;
    
    /**
     * Pendant container, pendant image and pendant label for each head variant. Each helper shows
     * the loaded image when a URL exists, the bundled normal pendant plus the title when there is
     * only a title, and hides all three otherwise.
     */
    private RelativeLayout userHeadPendantUserViewQuanziHuatiRelativeLayout = null;
    private RelativeLayout userHeadPendantUserViewRelativeLayout = null;
    private RelativeLayout userHeadPendantUserViewMiddleRelativeLayout = null;
    private RelativeLayout userHeadPendantUserViewMinRelativeLayout;
    private RelativeLayout userHeadPendantUserViewIdolRelativeLayout = null;
    private RelativeLayout userHeadPendantUserViewcommentQuanziHuatiRelativeLayout;
    private RelativeLayout userHeadPendantUserViewcommentRelativeLayout;
    private ImageView userHeadPendantUserViewImageView = null;
    private ImageView userHeadPendantUserViewMiddleImageView = null;
    private ImageView userHeadPendantUserViewMinImageView;
    private ImageView userHeadPendantUserViewQuanziHuatiImageView = null;
    private ImageView userHeadPendantUserViewcommentImageView;
    private ImageView userHeadPendantUserViewcommentQuanziHuatiImageView;
    private ImageView userHeadPendantUserViewIdolImageView = null;
    /**
     * Pendant labels are shown only in the title-only case; with an image URL they are hidden and
     * cleared.
     */
    private TextView userHeadPendantUserViewTextView = null;
    private TextView userHeadPendantUserViewMiddleTextView = null;
    private TextView userHeadPendantUserViewMinTextView;
    //头像角标名称
    private TextView userHeadPendantUserViewQuanziHuatiTextView = null;
    private TextView userHeadPendantUserViewcommentTextView;
    private TextView userHeadPendantUserViewcommentQuanziHuatiTextView;
    //头像角标名称
    private TextView userHeadPendantUserViewIdolTextView = null;
	
	
	/**
	 * Only calls through to RelativeLayout. The children are bound in initView from the
	 * constructors instead, because the layout is inflated into this view there, and that has
	 * already happened when this callback runs for an XML-declared instance.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	
/**
 * Every constructor must call initView, because every view field that initViewData reads is null
 * until initView has run.
 */
public IdolUserLogoview(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	initView(context);
}


/**
 * Form used when the view is declared in XML; it inflates and binds its own children in the same
 * way as the other two.
 */
public IdolUserLogoview(Context context, AttributeSet attrs) {
	super(context, attrs);
	initView(context);
}


/**
 * Form for creating the view in code; initViewData may be called as soon as it returns, since
 * initView has already bound the fields.
 */
public IdolUserLogoview(Context context) {
	super(context);
	initView(context);
}

	/**
	 * Shows only the layout that belongs to the given view type.
	 *
	 * @param type the view type.
	 */
	private void initViewType(int type) {
		// Each branch writes all twelve containers, so exactly one ends VISIBLE and the other
		// eleven GONE, which also clears what an earlier type showed on a reused instance. Types
		// 90 and 91 share the min head container and types 11 and 12 share the nickname strip, so
		// fourteen codes map onto twelve containers. GONE instead of INVISIBLE removes the hidden
		// containers from layout.
		if (type == 0) {
			userinfoQuanziRelativeLayout.setVisibility(View.VISIBLE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 1) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.VISIBLE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 2) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.VISIBLE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 3) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.VISIBLE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 4) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 5) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.VISIBLE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 6) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 7) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.VISIBLE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 8) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.VISIBLE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 90) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.VISIBLE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 10) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.VISIBLE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		} else if (type == 11) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.VISIBLE);
		} else if (type == 12) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.VISIBLE);
		} else if (type == 91) {
			userinfoQuanziRelativeLayout.setVisibility(View.GONE);
			collectorLinearLayout.setVisibility(View.GONE);
			fanwallRelativeLayout.setVisibility(View.GONE);
			collectorNewsRelativeLayout.setVisibility(View.GONE);
			userinfoQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			usercommentRelativeLayout.setVisibility(View.GONE);
			usercommentQuanziHuatiRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMiddleRelativeLayout.setVisibility(View.GONE);
			userHeadUserViewImgMinRelativeLayout.setVisibility(View.VISIBLE);
			userHeadUserViewImgIdolRelativeLayout.setVisibility(View.GONE);
			commentUserinfoNicknameLinearLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Author-only entry: every other slot is null and the floor is 0, so a branch that needs
	 * times, a collector or a message finds nothing to show. A bare null second argument does not
	 * compile, because it matches this, the Collector and the QuanziHuatiMessage overloads alike;
	 * callers must cast it.
	 */
	public void initViewData(Context context, UserInfo author, boolean isBusy, int type) {
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author==" + author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, author, null, null, null, null, null, null, null, null, 0, isBusy, type);
	}

	/**
	 * Only the type 1 and type 3 branches read the collector slot that this entry fills; the
	 * UserInfo slot stays null, so passing another type shows empty or default views.
	 */
	public void initViewData(Context context, Collector collector, boolean isBusy, int type) {
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData collector==" + collector);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, null, collector, null, null, null, null, null, null, null, 0, isBusy, type);
	}

	//quanzi.
	public void initViewData(Context context, UserInfo author, String public_time, String sysTime, boolean isBusy, int type) {
		// Fills public_time and sysTime but leaves order null, so in type 0 only the first time
		// block runs and neither order branch fires. The fan wall, comment and comment quanzi
		// huati branches read the same two strings.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author==" + author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time==" + public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime==" + sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, author, null, null, null, null, null, public_time, null, sysTime, 0, isBusy, type);
	}

	//quanzi huati.
	public void initViewData(Context context, UserInfo author, String order, String public_time, String recom_time, String sysTime, boolean isBusy, int type) {
		// The only entry that passes order and recom_time. In type 0 an order of "public_time"
		// recomputes the publish time inside a try, "recom_time" switches the shown time to the
		// recommendation time, and any other order keeps the result of the first time block.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author==" + author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData order==" + order);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time==" + public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData recom_time==" + recom_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime==" + sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, author, null, null, null, null, order, public_time, recom_time, sysTime, 0, isBusy, type);
	}

	//quanzi huati pinlun.
	public void initViewData(Context context, UserInfo author, String public_time, String sysTime, int userFloor, boolean isBusy, int type) {
		// Adds a floor number, which types 5 and 6 print with a 楼 suffix when it is above 0. It
		// differs from the quanzi entry only by the extra int, so the argument count picks the
		// overload.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author==" + author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time==" + public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime==" + sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userFloor==" + userFloor);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, author, null, null, null, null, null, public_time, null, sysTime, userFloor, isBusy, type);
	}

	//User info quanzi huati pinlun quanzhibo.
	public void initViewData(Context context, UserInfo author, QuanziHuatiMessage quanziHuatiMessage, String public_time, String sysTime, int userFloor, boolean isBusy, int type) {
		// Passes both the commenting author and the topic message. Type 6 needs both to show the
		// origin poster icon when the author's nickname equals the message user's nickname,
		// ignoring case.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author==" + author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData quanziHuatiMessage==" + quanziHuatiMessage);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time==" + public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime==" + sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userFloor==" + userFloor);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, author, null, quanziHuatiMessage, null, null, null, public_time, null, sysTime, userFloor, isBusy, type);
	}

	//quanzi huati pinlun quanzhibo.
	public void initViewData(Context context, QuanziHuatiMessage quanziHuatiMessage, boolean isBusy, int type) {
		// Message-only entry: type 4 reads author, pendant, badges, publish time and view count
		// from the message itself, so the UserInfo slot stays null.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData quanziHuatiMessage==" + quanziHuatiMessage);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, null, null, quanziHuatiMessage, null, null, null, null, null, null, 0, isBusy, type);
	}

	//User head info.
	public void initViewData(Context context, UserInfo userHeadInfo, UserPendant userHeadPendant, boolean isBusy, int type) {
		// Head entry for types 7, 8, 90 and 91. The pendant arrives as a separate UserPendant and
		// is not taken from userHeadInfo.getPendant(). A bare null second argument does not
		// compile, because it matches both this and the String overload.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadInfo==" + userHeadInfo);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadPendant==" + userHeadPendant);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, userHeadInfo, null, null, null, userHeadPendant, null, null, null, null, 0, isBusy, type);
	}

	//User head middle url.
	public void initViewData(Context context, String userHeadMiddleUrl, UserPendant userHeadPendant, boolean isBusy, int type) {
		// Idol head entry: type 10 takes its avatar from this URL string instead of a UserInfo, so
		// the UserInfo slot is null and no click listener is set for that type.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadMiddleUrl==" + userHeadMiddleUrl);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadPendant==" + userHeadPendant);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		initViewData(context, null, null, null, userHeadMiddleUrl, userHeadPendant, null, null, null, null, 0, isBusy, type);
	}

	/**
	 * Central dispatcher. Each branch first calls initViewType, then fills only its own views from
	 * the slots it needs and ignores the rest. Many checks treat null, the empty string and the
	 * literal text "null" in any case as absent. The final parameters are captured by the click
	 * listeners, which read them at click time. A type outside the fourteen codes only logs its
	 * arguments.
	 */
	public void initViewData(final Context context, final UserInfo userinfo, final Collector collector, QuanziHuatiMessage quanziHuatiMessage, String userHeadMiddleUrl, UserPendant userHeadPendant, String order, String public_time, String recom_time, String sysTime, int Floor, boolean isBusy, int type) {
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context==" + context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author==" + userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData collector==" + collector);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData quanziHuatiMessage==" + quanziHuatiMessage);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadMiddleUrl==" + userHeadMiddleUrl);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadPendant==" + userHeadPendant);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData order==" + order);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time==" + public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData recom_time==" + recom_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime==" + sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy==" + isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type==" + type);
		// Quanzi author row (type 0): FC mark, nickname and its member color, avatar, pendant, the
		// badge row, two click targets and the publish time.
		if (type == 0) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_QUANZI>>>>>>");
			// Must run first: it makes the type 0 container the only visible one before the branch
			// fills views inside it.
			initViewType(type);
			/*
				 * ---------------------------用户Fc认证---------------------
				 */
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				// The FC mark depends only on is_fc being 1; a null user hides it with GONE.
				fcQuanziImageView.setVisibility(View.VISIBLE);
			} else {
				fcQuanziImageView.setVisibility(View.GONE);
			}
			/* ---------------昵称-------------------- */
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				// An empty, null or "null" nickname hides the name with INVISIBLE, which keeps its
				// space so the badges beside it do not shift.
				userNameQuanziTextView.setText(userinfo.getNickname());
				userNameQuanziTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				userNameQuanziTextView.setVisibility(View.INVISIBLE);
			}
			// The name color follows is_vip only; a user with is_svip 1 and is_vip 0 gets the off
			// color even though the badge logic checks svip separately.
			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				userNameQuanziTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				userNameQuanziTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户头像-----------------------*/
			if (userinfo != null && userinfo.getImage() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				// Type 0 uses the middle picture for the avatar, whereas the fan wall and
				// collector rows use the thumbnail.
				String userHeadUrl = userinfo.getImage().getMiddle_pic();
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
				if (userHeadUrl != null && !userHeadUrl.equalsIgnoreCase("") && !userHeadUrl.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUrl != null>>>>>>");
					// The default avatar is given as both the factory's default image and its
					// error image; the factory is built with the application context, not the
					// caller's.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(userHeadUrl, IdolApplication.getContext());
					// load receives only the view and a flag, so the ImageTag set here is what
					// ties the URL to the view. The listener below casts the tag back to ImageTag
					// to log its URL.
					userHeadUserinfoQuanziImageView.setTag(imageTag);
					// The flag is false here whatever isBusy is. The listener only logs: each
					// status from 1 to 4 logs under the label written beside it, and any other
					// value logs just the status line.
					imageManager.getLoader().load(userHeadUserinfoQuanziImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView imageView, int imageStatus) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (imageStatus == 1) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (imageStatus == 2) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (imageStatus == 3) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (imageStatus == 4) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					// A blank or "null" middle picture hands the default avatar to
					// cacheResourceImage instead of starting a load.
					imageManager.cacheResourceImage(new ImageWrapper(userHeadUserinfoQuanziImageView), R.drawable.idol_userinfo_avatar_default);
				}
			} else {
				// No user or no image object ends the same way as a blank URL, so the avatar never
				// keeps a picture from an earlier binding.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadUserinfoQuanziImageView), R.drawable.idol_userinfo_avatar_default);
			}
			/*----------------------用户头像挂件---------------------*/
			if (userinfo != null && userinfo.getPendant() != null) {
				// The pendant URL wins over the title. With a URL the title is ignored; with only
				// a title the bundled normal pendant is shown under that label.
				String userHeadPendantUrl = userinfo.getPendant().getImg_url();
				String userHeadPendantNameStr = userinfo.getPendant().getTitle();
				if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
					userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.VISIBLE);
					userPendantUserinfoPendantQuanziImageView.setVisibility(View.VISIBLE);
					// The label is hidden with INVISIBLE, not GONE, so the pendant area keeps its
					// size whichever case applies.
					userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
					// 头像上面的会员标识
					userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
					// Hiding the label does not clear it, so text left from an earlier binding is
					// removed here as well.
					userPendantUserinfoPendantQuanziTextView.setText("");
					// Pendant images here use idol_user_head_transparent_default as default and
					// error image, while the head helpers use idol_transparent_bg.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_user_head_transparent_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
					userPendantUserinfoPendantQuanziImageView.setTag(imageTag);
					imageManager.getLoader().load(userPendantUserinfoPendantQuanziImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView imageView, int imageStatus) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (imageStatus == 1) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (imageStatus == 2) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (imageStatus == 3) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (imageStatus == 4) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
					// Title-only pendant: the container, image and label all become visible, and
					// the member mark stays hidden.
					if (userHeadPendantNameStr != null && !userHeadPendantNameStr.equalsIgnoreCase("") && !userHeadPendantNameStr.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
						userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.VISIBLE);
						userPendantUserinfoPendantQuanziImageView.setVisibility(View.VISIBLE);
						userPendantUserinfoPendantQuanziTextView.setVisibility(View.VISIBLE);
						// 头像上面的会员标识
						userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
						userPendantUserinfoPendantQuanziTextView.setText(userHeadPendantNameStr);
						// Without a URL, the named pendant falls back to the bundled
						// idol_user_head_pendant_normal drawable.
						imageManager.cacheResourceImage(new ImageWrapper(userPendantUserinfoPendantQuanziImageView), R.drawable.idol_user_head_pendant_normal);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
						// The member and non-member branches set the same four views INVISIBLE, so
						// membership has no visible effect on the type 0 pendant area.
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
							userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
							userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
							userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
							userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
							userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
						}
					}
				}
			} else {
				// No pendant object gives the same all-INVISIBLE result as a pendant with neither
				// URL nor title.
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
					userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					userPendantUserinfoPendantQuanziRelativeLayout.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziImageView.setVisibility(View.INVISIBLE);
					userPendantUserinfoPendantQuanziTextView.setVisibility(View.INVISIBLE);
					userHeadUserinfoVipQuanziImageView.setVisibility(View.INVISIBLE);
				}
			}
			/*----------------------用户等级(封装上去)-----------------*/
			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
				// The badge row becomes visible for any user; which badges show inside it is
				// decided by userLevelFlag.
				levelVerifyQuanziRelativeLayout.setVisibility(View.VISIBLE);
				// userLevelFlag is 0 when is_vip == 1 or verify is VERIFY_USER or
				// VERIFY_USER_MASTER, else 1. Flag 0 decides the member and verify icons and hides
				// the level image. Flag 1 hides the member and verify icons and shows the level
				// image when there is one. The admin icon is set the same way under both flags, so
				// the level image appears only for non-member, unverified users.
				// 0表示会员或认证用户，1表示其他
				int userLevelFlag = 0;
				// 是会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userLevelFlag = 0;
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					// 认证
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userLevelFlag = 0;
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userLevelFlag = 0;
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
						// Example: is_vip 0 with VERIFY_USER gives flag 0, so the verify icon
						// shows and the level image is hidden even when level_img is set.
						userLevelFlag = 1;
					}
				}
				/*----------------------VIP会员图片----------------------*/
				if (userLevelFlag == 0) {
					// svip is tested before vip, so a user with both gets only the svip icon.
					// Example: is_svip 1 with is_vip 0 and no verification never gets here,
					// because its flag is 1, so that user sees the level image and no svip icon.
					if (userinfo != null && userinfo.getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						vipQuanziRelativeLayout.setVisibility(View.VISIBLE);
						svipQuanziImageView.setVisibility(View.VISIBLE);
						vipQuanziImageView.setVisibility(View.GONE);
					} else if (userinfo != null && userinfo.getIs_vip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						vipQuanziRelativeLayout.setVisibility(View.VISIBLE);
						vipQuanziImageView.setVisibility(View.VISIBLE);
						svipQuanziImageView.setVisibility(View.GONE);
					} else {
						vipQuanziRelativeLayout.setVisibility(View.GONE);
						vipQuanziImageView.setVisibility(View.GONE);
						svipQuanziImageView.setVisibility(View.GONE);
					}
					/*----------------------用户认证----------------------*/
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						// VERIFY_USER and VERIFY_USER_MASTER both show the same verify icon.
						verifyQuanziImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						verifyQuanziImageView.setVisibility(View.VISIBLE);
					} else {
						verifyQuanziImageView.setVisibility(View.GONE);
					}
					/* -----------------圈主用户---------------- */
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						// The admin icon follows qz_admin == UserInfo.QUANZI_ADMIN under both flag
						// values.
						adminQuanziImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						adminQuanziImageView.setVisibility(View.GONE);
					}
					/*----------------------用户等级图片------------------------*/
					userLevelQuanziImageView.setVisibility(View.GONE);
				} else {
					// Flag 1: no member or verify icons, so only the admin icon and the level
					// image can appear.
					vipQuanziRelativeLayout.setVisibility(View.GONE);
					vipQuanziImageView.setVisibility(View.GONE);
					svipQuanziImageView.setVisibility(View.GONE);
					verifyQuanziImageView.setVisibility(View.GONE);
					// 圈主用户
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						adminQuanziImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						adminQuanziImageView.setVisibility(View.GONE);
					}
					// 用户等级图片
					if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							userLevelQuanziImageView.setVisibility(View.VISIBLE);
							// This factory form takes deviceWidth for both size arguments instead
							// of a Context, with a transparent default and error image.
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							userLevelQuanziImageView.setTag(imageTag);
							// Level images load with flag false and no listener, through
							// IdolApplication.getImageLoader() rather than the imageManager field.
							IdolApplication.getImageLoader().getLoader().load(userLevelQuanziImageView, false);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							userLevelQuanziImageView.setVisibility(View.GONE);
						}
					} else {
						userLevelQuanziImageView.setVisibility(View.GONE);
					}
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				// With no user, the whole badge row and every badge inside it are hidden with
				// GONE.
				levelVerifyQuanziRelativeLayout.setVisibility(View.GONE);
				vipQuanziRelativeLayout.setVisibility(View.GONE);
				vipQuanziImageView.setVisibility(View.GONE);
				svipQuanziImageView.setVisibility(View.GONE);
				verifyQuanziImageView.setVisibility(View.GONE);
				adminQuanziImageView.setVisibility(View.GONE);
				userLevelQuanziImageView.setVisibility(View.GONE);
			}
			/*----------------------用户头像点击---------------------*/
			userHeadUserinfoQuanziImageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The id is read at click time from the userinfo captured when the row was
					// bound. A blank or "null" id makes the click only log. Binding again replaces
					// this listener, so a click always uses the latest user.
					if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
					}
				}
			});
			/*----------------------用户昵称点击---------------------*/
			userNameQuanziTextView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Same guard and target as the avatar click, so tapping the name or the avatar
					// opens the same personal center.
					if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
					}
				}
			});
			/*----------------------发布时间----------------------*/
			if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
				// First time block: runs on every type 0 call and sets the relative time only when
				// both strings are usable; otherwise the view keeps its previous text and
				// visibility.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time != null>>>>>>");
				if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime != null>>>>>>");
					// Both strings must parse as long; Long.parseLong throws NumberFormatException
					// on anything else, and this block has no try, so the exception leaves
					// initViewData. StringUtil.friendlyTimeBefor turns the pair into the shown
					// text.
					publishTimeQuanziTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
					publishTimeQuanziTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime == null>>>>>>");
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time == null>>>>>>");
			}
			// Second time block, driven by order, which is compared from the literal side so a
			// null order matches nothing. "public_time" recomputes the same text inside a try and
			// hides the view on a failed parse or missing input.
			if ("public_time".equals(order)) {
				if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time ==" + public_time);
					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime ==" + sysTime);
						try {
							publishTimeQuanziTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
							publishTimeQuanziTextView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
							publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime == null>>>>>>");
						publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time == null>>>>>>");
					publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
				}
			} else if ("recom_time".equals(order)) {
				// "recom_time" shows the recommendation time instead. Example: order "recom_time"
				// with recom_time null hides the view, even though the first block had just shown
				// the publish time.
				if (recom_time != null && !recom_time.equalsIgnoreCase("") && !recom_time.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++recom_time ==" + recom_time);
					if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime ==" + sysTime);
						try {
							publishTimeQuanziTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(recom_time), Long.parseLong(sysTime)));
							publishTimeQuanziTextView.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							e.printStackTrace();
							publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime == null>>>>>>");
						publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++recom_time == null>>>>>>");
					publishTimeQuanziTextView.setVisibility(View.INVISIBLE);
				}
			}
		} else if (type == 1) {
			// Collector row (type 1): thumbnail avatar, nickname with member color, FC mark, a
			// badge matrix of svip or vip by verification, and two click targets, all read from
			// the Collector.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COLLECTOR>>>>>>");
			initViewType(type);
			/* -----------------用户头像---------------- */
			if (collector != null && collector.getImage() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
				ImgItem imgItem = collector.getImage();
				// The thumbnail is checked here and again as photoUrl; both checks must pass
				// before a load starts.
				if (imgItem != null && imgItem.getThumbnail_pic() != null && !imgItem.getThumbnail_pic().equalsIgnoreCase("") && !imgItem.getThumbnail_pic().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR imgItem.getThumbnail_pic != null>>>>>>");
					String photoUrl = imgItem.getThumbnail_pic();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR photoUrl ==" + photoUrl);
					if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR photoUrl != null>>>>>>");
						// Unlike type 0, this factory and its tag are built with the caller's
						// context, not the application context.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						ImageTag imageTag = imageTagFactory.build(photoUrl, context);
						collectorHeadImageView.setTag(imageTag);
						// Collector avatars pass isBusy through to load, so the caller's busy flag
						// reaches the loader for this image.
						IdolApplication.getImageLoader().getLoader().load(collectorHeadImageView, isBusy, new OnImageLoadedListener() {

							@Override
							public void onImageLoaded(ImageView imageView, int imageStatus) {
								Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
								ImageTag imageTag = (ImageTag) imageView.getTag();
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								if (imageStatus == 1) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								} else if (imageStatus == 2) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								} else if (imageStatus == 3) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								} else if (imageStatus == 4) {
									Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
						});
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR photoUrl == null>>>>>>");
						// A blank thumbnail URL hands the default avatar to cacheResourceImage
						// instead of loading.
						IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(collectorHeadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR imgItem.getThumbnail_pic == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(collectorHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR images == null>>>>>>");
				// A missing collector or image ends on the default avatar just like a blank URL.
				IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(collectorHeadImageView), R.drawable.idol_userinfo_avatar_default);
			}
			/* -----------------昵称---------------- */
			if (collector != null && collector.getNickname() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>=====IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
				// Only null is checked for the collector nickname, so an empty string or "null" is
				// set as text and shown.
				collectorNameTextView.setText(collector.getNickname());
				collectorNameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>=====IDOL_USER_LOGO_TYPE_COLLECTOR collector == null>>>>>>");
				collectorNameTextView.setVisibility(View.INVISIBLE);
			}
			// Name color follows is_vip only, as in type 0.
			if (collector != null && collector.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 会员用户>>>>>>");
				collectorNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非会员用户>>>>>>");
				collectorNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (collector != null && collector.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == Fc用户>>>>>>");
				collectorfcImageView.setVisibility(View.VISIBLE);
			} else {
				collectorfcImageView.setVisibility(View.GONE);
			}
			// Badge matrix: svip shows the svip icon, vip the vip icon, neither hides their
			// container; either verification value adds the verify icon. The level icon stays
			// INVISIBLE, keeping its space, in every case except an unverified non-member with a
			// usable level image.
			if (collector != null && collector.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.VISIBLE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					// INVISIBLE rather than GONE keeps the level icon's width, so the badge row
					// keeps the same width for every member combination.
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.VISIBLE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非认证用户>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.VISIBLE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.GONE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				}
			} else if (collector != null && collector.getIs_vip() == 1) {
				// Example: is_svip 0, is_vip 1 and VERIFY_USER_MASTER shows the container with the
				// vip icon plus the verify icon, and keeps the level slot empty.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.VISIBLE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.VISIBLE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非认证用户>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.VISIBLE);
					collectorverifyImageView.setVisibility(View.GONE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				// Non-member path: a verified user gets only the verify icon; only an unverified
				// non-member can reach the level image.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.GONE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorvipRelativeLayout.setVisibility(View.GONE);
					collectorsvipImageView.setVisibility(View.GONE);
					collectorvipImageView.setVisibility(View.GONE);
					collectorverifyImageView.setVisibility(View.VISIBLE);
					collectoruserLevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR author == 非认证用户>>>>>>");
					// The vip container goes GONE here because neither member icon applies.
					if (collector != null && collector.getLevel_img() != null) {
						String userLevelImg = collector.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR userLevelImg !=null>>>>>>>");
							collectorvipRelativeLayout.setVisibility(View.GONE);
							collectorsvipImageView.setVisibility(View.GONE);
							collectorvipImageView.setVisibility(View.GONE);
							collectorverifyImageView.setVisibility(View.GONE);
							collectoruserLevelImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							collectoruserLevelImageView.setTag(imageTag);
							// Loaded with isBusy, unlike the type 0 level icon, which always
							// passes false.
							IdolApplication.getImageLoader().getLoader().load(collectoruserLevelImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR userLevelImg ==null>>>>>>>");
							collectorvipRelativeLayout.setVisibility(View.GONE);
							collectorsvipImageView.setVisibility(View.GONE);
							collectorvipImageView.setVisibility(View.GONE);
							collectorverifyImageView.setVisibility(View.GONE);
							collectoruserLevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						collectorvipRelativeLayout.setVisibility(View.GONE);
						collectorsvipImageView.setVisibility(View.GONE);
						collectorvipImageView.setVisibility(View.GONE);
						collectorverifyImageView.setVisibility(View.GONE);
						collectoruserLevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}
			/*----------------------用户头像点击---------------------*/
			collectorHeadImageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// A blank or "null" collector id makes the click do nothing at all, not even
					// log.
					if (collector != null && collector.get_id() != null && !collector.get_id().equalsIgnoreCase("") && !collector.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, collector.get_id());
					}
				}
			});
			/*----------------------用户昵称点击---------------------*/
			collectorNameTextView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The name opens the same personal center as the avatar.
					if (collector != null && collector.get_id() != null && !collector.get_id().equalsIgnoreCase("") && !collector.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++IDOL_USER_LOGO_TYPE_COLLECTOR collector != null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, collector.get_id());
					}
				}
			});
		} else if (type == 2) {
			// Fan wall card (type 2): thumbnail avatar, pendant, a mask click target, nickname, FC
			// mark, badge matrix and publish time, all from userinfo.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_FANWALL>>>>>>");
			initViewType(type);
			/*----------用户头像------------*/
			if (userinfo != null && userinfo.getImage() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>userInfo.getImage != null>>>>");
				// The fan wall uses the thumbnail picture, like the collector row, not the middle
				// picture.
				String headUrl = userinfo.getImage().getThumbnail_pic();
				if (headUrl != null && !headUrl.equalsIgnoreCase("") && !headUrl.equalsIgnoreCase("null")) {
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
					ImageTag imageTag = imageTagFactory.build(headUrl, context);
					fanwallUserHeadImageView.setTag(imageTag);
					// Loaded with isBusy and without a listener.
					imageManager.getLoader().load(fanwallUserHeadImageView, isBusy);
				} else {
					imageManager.cacheResourceImage(new ImageWrapper(fanwallUserHeadImageView), R.drawable.idol_userinfo_avatar_default);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>userInfo.getImage == null>>>>");
				// No user or no image hands the default avatar to cacheResourceImage, so an
				// earlier avatar never remains.
				imageManager.cacheResourceImage(new ImageWrapper(fanwallUserHeadImageView), R.drawable.idol_userinfo_avatar_default);
			}
			/*----------------------用户头像挂件---------------------*/
			if (userinfo != null && userinfo.getPendant() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getPendant != null>>>>>>");
				String userHeadPendantUrl = userinfo.getPendant().getImg_url();
				String userHeadPendantNameStr = userinfo.getPendant().getTitle();
				if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
					fanwallUserHeadPendantRelativeLayout.setVisibility(View.VISIBLE);
					fanwallUserHeadPendantImageView.setVisibility(View.VISIBLE);
					fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
					// 头像上面的会员标识
					fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
					// Clears a title left from an earlier binding while the image pendant is
					// shown.
					fanwallUserHeadPendantTextView.setText("");
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_user_head_transparent_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
					fanwallUserHeadPendantImageView.setTag(imageTag);
					imageManager.getLoader().load(fanwallUserHeadPendantImageView, false, new OnImageLoadedListener() {

						@Override
						public void onImageLoaded(ImageView imageView, int imageStatus) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + imageStatus);
							ImageTag imageTag = (ImageTag) imageView.getTag();
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
							if (imageStatus == 1) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
							} else if (imageStatus == 2) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
							} else if (imageStatus == 3) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
							} else if (imageStatus == 4) {
								Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
							}
						}
					});
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
					if (userHeadPendantNameStr != null && !userHeadPendantNameStr.equalsIgnoreCase("") && !userHeadPendantNameStr.equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
						fanwallUserHeadPendantRelativeLayout.setVisibility(View.VISIBLE);
						fanwallUserHeadPendantImageView.setVisibility(View.VISIBLE);
						fanwallUserHeadPendantTextView.setVisibility(View.VISIBLE);
						// 头像上面的会员标识
						fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
						fanwallUserHeadPendantTextView.setText(userHeadPendantNameStr);
						// Title-only pendant: the bundled normal pendant drawable is shown under
						// the title.
						imageManager.cacheResourceImage(new ImageWrapper(fanwallUserHeadPendantImageView), R.drawable.idol_user_head_pendant_normal);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
						if (userinfo != null && userinfo.getIs_vip() == 1) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
							fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
							fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
							fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
						}
					}
				}
			} else {
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
					// Unlike every other branch, a fan wall member whose user has no pendant
					// object gets the member mark over the avatar; with a pendant object present,
					// the mark stays INVISIBLE.
					fanwallUserHeadPendantVipImageView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					fanwallUserHeadPendantRelativeLayout.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantImageView.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantTextView.setVisibility(View.INVISIBLE);
					fanwallUserHeadPendantVipImageView.setVisibility(View.INVISIBLE);
				}
			}
			// The mask view takes the click here, not the avatar. Its listener opens the personal
			// center only when UserParamSharedPreference reports login state 1 for the context;
			// any other state only logs.
			fanwallMaskView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 跳到个人主页
					if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
						// Logged-in path: the same blank and "null" id guard as the other clicks
						// applies.
						Logger.LOG("IdolUserLogoview", ">>>>++++++++++用户已登录>>>>");
						if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
							JumpUtil.jumpToPersonalCenter(context, userinfo.get_id());
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>++++++++++用户没有登录>>>>");
					}
				}
			});
			/*----------------昵称---------------------*/
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				// Empty, null or "null" nicknames hide the name with INVISIBLE.
				fanwallUsernameTextView.setText(userinfo.getNickname());
				fanwallUsernameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				fanwallUsernameTextView.setVisibility(View.INVISIBLE);
			}
			// Name color follows is_vip only.
			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				fanwallUsernameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				fanwallUsernameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				fanwallFcImageView.setVisibility(View.VISIBLE);
			} else {
				fanwallFcImageView.setVisibility(View.GONE);
			}
			// Same badge matrix as the collector row, applied to the fan wall views.
			if (userinfo != null && userinfo.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.VISIBLE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.VISIBLE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.VISIBLE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.GONE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				}
			} else if (userinfo != null && userinfo.getIs_vip() == 1) {
				// Example: is_vip 1 and no verification shows the vip icon alone and keeps the
				// level slot INVISIBLE.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.VISIBLE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.VISIBLE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.VISIBLE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.VISIBLE);
					fanwallVerifyImageView.setVisibility(View.GONE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				// Non-member path: verification shows only the verify icon; the level image needs
				// an unverified non-member.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.GONE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					fanwallVipRelativeLayout.setVisibility(View.GONE);
					fanwallsVipImageView.setVisibility(View.GONE);
					fanwallVipImageView.setVisibility(View.GONE);
					fanwallVerifyImageView.setVisibility(View.VISIBLE);
					fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					if (userinfo != null && userinfo.getLevel_img() != null) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							fanwallVipRelativeLayout.setVisibility(View.GONE);
							fanwallsVipImageView.setVisibility(View.GONE);
							fanwallVipImageView.setVisibility(View.GONE);
							fanwallVerifyImageView.setVisibility(View.GONE);
							// The level icon is loaded through imageManager with isBusy, unlike
							// the collector row, which calls IdolApplication.getImageLoader().
							fanwallUserlevelImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							fanwallUserlevelImageView.setTag(imageTag);
							imageManager.getLoader().load(fanwallUserlevelImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							fanwallVipRelativeLayout.setVisibility(View.GONE);
							fanwallsVipImageView.setVisibility(View.GONE);
							fanwallVipImageView.setVisibility(View.GONE);
							fanwallVerifyImageView.setVisibility(View.GONE);
							fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						fanwallVipRelativeLayout.setVisibility(View.GONE);
						fanwallsVipImageView.setVisibility(View.GONE);
						fanwallVipImageView.setVisibility(View.GONE);
						fanwallVerifyImageView.setVisibility(View.GONE);
						fanwallUserlevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}
			// All string checks must pass before parsing, and the parse is outside any try, so
			// both strings must be numeric.
			if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null") && public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
				fanwallPublictimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
			}
		} else if (type == 3) {
			// Collector news row (type 3): middle-picture avatar, nickname, FC mark and the same
			// badge matrix as type 1, read from the Collector.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COLLECTOR_NEWS>>>>>>");
			initViewType(type);
			/*----------吧官头像------------*/
			if (collector != null && collector.getImage() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>>+++++collector !=null>>>>>>>");
				ImgItem imgItem = collector.getImage();
				// Type 3 uses the middle picture, not the thumbnail used by type 1.
				if (imgItem != null && imgItem.getMiddle_pic() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>>+++++imgItem !=null>>>>>>>");
					String middle_pic = imgItem.getMiddle_pic();
					if (middle_pic != null && !middle_pic.equalsIgnoreCase("") && !middle_pic.equalsIgnoreCase("null")) {
						// This avatar tag uses the deviceWidth size form with the default avatar
						// as default and error image, and loads with isBusy.
						ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_userinfo_avatar_default);
						imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
						ImageTag imageTag = imageTagFactory.build(middle_pic, context);
						collectorNewsheadImageView.setTag(imageTag);
						imageManager.getLoader().load(collectorNewsheadImageView, isBusy);
					} else {
						imageManager.cacheResourceImage(new ImageWrapper(collectorNewsheadImageView), R.drawable.idol_userinfo_avatar_default);
					}
				} else {
					// A missing image item, or a missing collector below, leaves the avatar with
					// whatever it showed before.
					Logger.LOG("IdolUserLogoview", ">>>>>>>+++++imgItem ==null>>>>>>>");
				}
			} else {
				// No default avatar is set in this case, unlike types 1 and 2.
				Logger.LOG("IdolUserLogoview", ">>>>>>>+++++collector ==null>>>>>>>");
			}
			/*-----------------昵称------------------*/
			if (collector != null && collector.getNickname() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>=====collector != null>>>>>>");
				// Only null is checked, so an empty or "null" nickname is shown as text.
				collectorNewsnameTextView.setText(collector.getNickname());
				collectorNewsnameTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>=====collector == null>>>>>>");
				collectorNewsnameTextView.setVisibility(View.INVISIBLE);
			}
			if (collector != null && collector.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				collectorNewsnameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				collectorNewsnameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (collector != null && collector.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				collectorNewsFcImageView.setVisibility(View.VISIBLE);
			} else {
				collectorNewsFcImageView.setVisibility(View.GONE);
			}
			// Same badge matrix as type 1, applied to the collector news views.
			if (collector != null && collector.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.VISIBLE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.VISIBLE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.VISIBLE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.GONE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				}
			} else if (collector != null && collector.getIs_vip() == 1) {
				// Example: is_vip 1 with VERIFY_USER shows the vip and verify icons and keeps the
				// level slot INVISIBLE.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.VISIBLE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.VISIBLE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.VISIBLE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.VISIBLE);
					collectorNewsverifyImageView.setVisibility(View.GONE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				// Non-member path: only an unverified non-member with a usable level image shows
				// the level icon.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				// 认证
				if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.GONE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else if (collector != null && collector.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					collectorNewsvipRelativeLayout.setVisibility(View.GONE);
					collectorNewssvipImageView.setVisibility(View.GONE);
					collectorNewsvipImageView.setVisibility(View.GONE);
					collectorNewsverifyImageView.setVisibility(View.VISIBLE);
					collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					if (collector != null && collector.getLevel_img() != null) {
						String userLevelImg = collector.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							collectorNewsvipRelativeLayout.setVisibility(View.GONE);
							collectorNewssvipImageView.setVisibility(View.GONE);
							collectorNewsvipImageView.setVisibility(View.GONE);
							collectorNewsverifyImageView.setVisibility(View.GONE);
							collectorNewsUserlevelImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							collectorNewsUserlevelImageView.setTag(imageTag);
							// The level icon is loaded through imageManager with isBusy.
							imageManager.getLoader().load(collectorNewsUserlevelImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							collectorNewsvipRelativeLayout.setVisibility(View.GONE);
							collectorNewssvipImageView.setVisibility(View.GONE);
							collectorNewsvipImageView.setVisibility(View.GONE);
							collectorNewsverifyImageView.setVisibility(View.GONE);
							collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						collectorNewsvipRelativeLayout.setVisibility(View.GONE);
						collectorNewssvipImageView.setVisibility(View.GONE);
						collectorNewsvipImageView.setVisibility(View.GONE);
						collectorNewsverifyImageView.setVisibility(View.GONE);
						collectorNewsUserlevelImageView.setVisibility(View.INVISIBLE);
					}
				}
			}
			// Both the avatar and the name open the collector's personal center; only the avatar
			// click writes log lines.
			collectorNewsheadImageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++collectorNewsheadImageView onClick>>>>>");
					if (collector != null && collector.get_id() != null && !collector.get_id().equalsIgnoreCase("") && !collector.get_id().equalsIgnoreCase("null")) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, collector.get_id());
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
					}
				}
			});
			// The name click has the same id guard and silently ignores a blank id.
			collectorNewsnameTextView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (collector != null && collector.get_id() != null && !collector.get_id().equalsIgnoreCase("") && !collector.get_id().equalsIgnoreCase("null")) {
						// 跳到个人主页
						JumpUtil.jumpToPersonalCenter(context, collector.get_id());
					}
				}
			});
		} else if (type == 4) {
			// Quanzi huati author row (type 4). Everything comes from
			// quanziHuatiMessage.getUserinfo(): updateUserPendantQuanziHuati sets the avatar and
			// pendant, and getIs_activity chooses how the time is shown.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COLLECTOR_QUANZI_HUATI>>>>>>");
			initViewType(type);
			// Runs only when the message's user has a pendant object.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getPendant() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHead quanziHuatiMessage !=null>>>>>>");
				// With a pendant present, the helper runs here and again in the next block with
				// the same arguments. The next block also covers a user without a pendant by
				// passing a null URL and title.
				updateUserPendantQuanziHuati(quanziHuatiMessage.getUserinfo(), quanziHuatiMessage.getUserinfo().getPendant().getImg_url(), quanziHuatiMessage.getUserinfo().getPendant().getTitle());
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHead quanziHuatiMessage ==null>>>>>>");
			}
			if (quanziHuatiMessage != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
				if (quanziHuatiMessage.getUserinfo() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor !=null>>>>>>");
					if (quanziHuatiMessage.getUserinfo().getPendant() != null) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHead quanziHuatiMessage !=null>>>>>>");
						String userHeadPendantUrl = quanziHuatiMessage.getUserinfo().getPendant().getImg_url();
						String userHeadPendantNameStr = quanziHuatiMessage.getUserinfo().getPendant().getTitle();
						updateUserPendantQuanziHuati(quanziHuatiMessage.getUserinfo(), userHeadPendantUrl, userHeadPendantNameStr);
					} else {
						// A user without a pendant still gets the helper call, so the avatar loads
						// and the pendant views are hidden.
						updateUserPendantQuanziHuati(quanziHuatiMessage.getUserinfo(), null, null);
					}
				}
			}
			/*----------------昵称---------------------*/
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userName quanziHuatiMessage !=null>>>>>>");
				// The nickname is set without empty or "null" checks; only a missing message or
				// user hides it.
				userNameQuanziHuatiTextView.setText(quanziHuatiMessage.getUserinfo().getNickname());
				userNameQuanziHuatiTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++useName quanziHuatiMessage ==null>>>>>>");
				userNameQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}
			// Name color follows the message user's is_vip only.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				userNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				userNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor !=null>>>>>>");
				// The FC mark is written only when the message has a user; with no user it keeps
				// its previous state.
				if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getIs_fc() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
					quanziHuatiFcImageView.setVisibility(View.VISIBLE);
				} else {
					quanziHuatiFcImageView.setVisibility(View.GONE);
				}
			}
			if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor !=null>>>>>>");
				// An admin, qz_admin 1, gets both the admin icon and the origin poster icon.
				if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getQz_admin() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 圈主用户>>>>>>");
					quanziHuatiAdminQuanziHuatiImageView.setVisibility(View.VISIBLE);
					quanziHuatiOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);
					if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						// Inside the admin path the badge rules match the non-admin path: svip or
						// vip icon, the verify icon for either verification value, and a level
						// image only for an unverified non-member.
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.VISIBLE);
						quanziHuatiVipImageView.setVisibility(View.GONE);
						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {
							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_vip() == 1) {
						// Example: is_vip 1 and no verification shows the vip icon, hides the
						// verify icon and hides the level icon with GONE.
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.VISIBLE);
						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {
							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else {
						// Non-member path: verification shows the verify icon; otherwise the level
						// image is loaded when usable.
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.GONE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.GONE);
						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {
							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							// 用户等级图片
							if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getLevel_img() != null) {
								String userLevelImg = quanziHuatiMessage.getUserinfo().getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
									userLevelQuanziHuatiImageView.setTag(imageTag);
									// The level icon loads with isBusy through imageManager.
									imageManager.getLoader().load(userLevelQuanziHuatiImageView, isBusy);
								} else {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.GONE);
								}
							} else {
								userLevelQuanziHuatiImageView.setVisibility(View.GONE);
							}
						}
					}
				} else {
					// A non-admin has the admin icon GONE, but still gets the origin poster icon.
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非圈主用户>>>>>>");
					quanziHuatiAdminQuanziHuatiImageView.setVisibility(View.GONE);
					// The origin poster icon shows for every message user, admin or not, since
					// this row shows the topic's author.
					quanziHuatiOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);
					if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.VISIBLE);
						quanziHuatiVipImageView.setVisibility(View.GONE);
						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {
							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getIs_vip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.VISIBLE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.VISIBLE);
						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {
							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
						quanziHuatiVipRelativeLayout.setVisibility(View.GONE);
						quanziHuatisVipImageView.setVisibility(View.GONE);
						quanziHuatiVipImageView.setVisibility(View.GONE);
						if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else if ((quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null) && quanziHuatiMessage.getUserinfo().getVerify() == UserInfo.VERIFY_USER_MASTER) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
							quanziHuatiVerifyImageView.setVisibility(View.VISIBLE);
							userLevelQuanziHuatiImageView.setVisibility(View.GONE);
						} else {
							quanziHuatiVerifyImageView.setVisibility(View.GONE);
							// 用户等级图片
							if (quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && quanziHuatiMessage.getUserinfo().getLevel_img() != null) {
								String userLevelImg = quanziHuatiMessage.getUserinfo().getLevel_img();
								if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.VISIBLE);
									ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
									imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
									ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
									userLevelQuanziHuatiImageView.setTag(imageTag);
									imageManager.getLoader().load(userLevelQuanziHuatiImageView, isBusy);
								} else {
									Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
									userLevelQuanziHuatiImageView.setVisibility(View.GONE);
								}
							} else {
								userLevelQuanziHuatiImageView.setVisibility(View.GONE);
							}
						}
					}
				}
			} else {
				// No message user: all badges, the origin poster icon and the badge container are
				// hidden with GONE.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getAuthor() ==null>>>>>>");
				quanziHuatiAdminQuanziHuatiImageView.setVisibility(View.GONE);
				quanziHuatiVipRelativeLayout.setVisibility(View.GONE);
				quanziHuatisVipImageView.setVisibility(View.GONE);
				quanziHuatiVipImageView.setVisibility(View.GONE);
				quanziHuatiVerifyImageView.setVisibility(View.GONE);
				quanziHuatiOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);
				// Only this branch writes the badge container, and it sets GONE.
				levelVerifyQuanziHuatiRelativeLayout.setVisibility(View.GONE);
				userLevelQuanziHuatiImageView.setVisibility(View.GONE);
			}
			// PUBLIC_TIME
			if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
				// Activity posts show a relative time against the device clock plus a view count;
				// other posts show a formatted absolute time and hide the count.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getIs_activity ==1++++++");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getPublic_time() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage !=null>>>>>>");
					// Passes System.currentTimeMillis() as a decimal string and lets StringUtil
					// write into the view itself.
					StringUtil.publishTimeFriendlyTimeBefor(quanziHuatiMessage.getPublic_time(), System.currentTimeMillis() + "", publicTimeQuanziHuatiTextView);
					publicTimeQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage ==null>>>>>>");
					publicTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
				if (quanziHuatiMessage != null && quanziHuatiMessage.getViews() > 0) {
					// Counts above 0 are formatted by StringUtil.formatNum18 and followed by 阅;
					// zero or negative counts hide the label with INVISIBLE.
					publicViewsQuanziHuatiTextView.setText(StringUtil.formatNum18(quanziHuatiMessage.getViews()) + "阅");
					publicViewsQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					publicViewsQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++quanziHuatiMessage.getIs_activity !=1++++++");
				if (quanziHuatiMessage != null && quanziHuatiMessage.getPublic_time() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage !=null>>>>>>");
					// getPublic_time must be a numeric string here; Long.parseLong throws
					// NumberFormatException otherwise, and nothing here catches it.
					publicTimeQuanziHuatiTextView.setText(StringUtil.longToDateFormater17(Long.parseLong(quanziHuatiMessage.getPublic_time())));
					publicTimeQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time quanziHuatiMessage ==null>>>>>>");
					publicTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
				// Non-activity posts never show the view count.
				publicViewsQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}
		} else if (type == 5) {
			// Comment row (type 5): avatar and pendant through updateUserPendantcomment, then
			// nickname, FC mark, badge matrix, floor label and relative time, from userinfo,
			// Floor, public_time and sysTime.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COMMENT>>>>>>");
			initViewType(type);
			/* -----------------用户头像-----------------用户名称------- */
			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
				if (userinfo.getPendant() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getPendant != null>>>>>>");
					// The pendant's URL and title go to the helper, which decides between image,
					// title and hidden.
					updateUserPendantcomment(userinfo, userinfo.getPendant().getImg_url(), userinfo.getPendant().getTitle());
				} else {
					// A user without a pendant still gets the helper call with a null URL and
					// title. With no user at all the helper is skipped, and the avatar keeps its
					// earlier picture.
					updateUserPendantcomment(userinfo, null, null);
				}
			}
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				// Empty, null or "null" nicknames hide the name with INVISIBLE.
				userNamecommentTextView.setText(userinfo.getNickname());
				userNamecommentTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				userNamecommentTextView.setVisibility(View.INVISIBLE);
			}
			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				userNamecommentTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				userNamecommentTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				userFccommentImageView.setVisibility(View.VISIBLE);
			} else {
				userFccommentImageView.setVisibility(View.GONE);
			}
			// Same badge matrix as the collector and fan wall rows, on the comment views.
			if (userinfo != null && userinfo.getIs_svip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.VISIBLE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.VISIBLE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.VISIBLE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.GONE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				}
			} else if (userinfo != null && userinfo.getIs_vip() == 1) {
				// Example: is_vip 1 with VERIFY_USER shows the vip and verify icons and an empty
				// level slot.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.VISIBLE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.VISIBLE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.VISIBLE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.VISIBLE);
					userVerifycommentImageView.setVisibility(View.GONE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				}
			} else {
				// Non-member path: verification shows only the verify icon; otherwise a usable
				// level image is loaded.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				// 认证
				if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.GONE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
					userVipcommentRelativeLayout.setVisibility(View.GONE);
					usersVipcommentImageView.setVisibility(View.GONE);
					userVipcommentImageView.setVisibility(View.GONE);
					userVerifycommentImageView.setVisibility(View.VISIBLE);
					userLevelcommentImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
					// Only this unverified non-member path can load the level icon, through
					// imageManager with isBusy.
					if (userinfo != null && userinfo.getLevel_img() != null) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							userVipcommentRelativeLayout.setVisibility(View.GONE);
							usersVipcommentImageView.setVisibility(View.GONE);
							userVipcommentImageView.setVisibility(View.GONE);
							userVerifycommentImageView.setVisibility(View.GONE);
							userLevelcommentImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							userLevelcommentImageView.setTag(imageTag);
							imageManager.getLoader().load(userLevelcommentImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							userVipcommentRelativeLayout.setVisibility(View.GONE);
							usersVipcommentImageView.setVisibility(View.GONE);
							userVipcommentImageView.setVisibility(View.GONE);
							userVerifycommentImageView.setVisibility(View.GONE);
							userLevelcommentImageView.setVisibility(View.INVISIBLE);
						}
					} else {
						userVipcommentRelativeLayout.setVisibility(View.GONE);
						usersVipcommentImageView.setVisibility(View.GONE);
						userVipcommentImageView.setVisibility(View.GONE);
						userVerifycommentImageView.setVisibility(View.GONE);
						userLevelcommentImageView.setVisibility(View.INVISIBLE);
					}
				}
			}
			// A floor above 0 prints as the number plus 楼, so 12 becomes "12楼"; 0 or below hides
			// the label with GONE.
			if (Floor > 0) {
				userFloorcommentTextView.setText(Floor + "楼");
				userFloorcommentTextView.setVisibility(View.VISIBLE);
			} else {
				userFloorcommentTextView.setVisibility(View.GONE);
			}
			// A missing sysTime or public_time hides the time with INVISIBLE.
			if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
				if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
					try {
						publicTimecommentTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
						publicTimecommentTextView.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
						// A parse failure is caught and hides the time instead of leaving
						// initViewData.
						publicTimecommentTextView.setVisibility(View.INVISIBLE);
					}
				} else {
					publicTimecommentTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				publicTimecommentTextView.setVisibility(View.INVISIBLE);
			}
		} else if (type == 6) {
			// Comment row inside a quanzi huati (type 6): the same parts as type 5 plus admin and
			// origin poster icons, with badges chosen by the same userLevelFlag rule as type 0.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_COMMENT_QUANZI_HUATI>>>>>>");
			initViewType(type);
			/* -----------------用户头像-----------------用户名称------- */
			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
				if (userinfo.getPendant() != null) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getPendant != null>>>>>>");
					// The helper gets the pendant's URL and title; a user without a pendant gets a
					// null URL and title below.
					updateUserPendantcommentQuanziHuati(userinfo, userinfo.getPendant().getImg_url(), userinfo.getPendant().getTitle());
				} else {
					updateUserPendantcommentQuanziHuati(userinfo, null, null);
				}
			}
			// Same floor rule as type 5: above 0 shows the number and 楼, otherwise GONE.
			if (Floor > 0) {
				usercommentFloorQuanziHuatiTextView.setText(Floor + "楼");
				usercommentFloorQuanziHuatiTextView.setVisibility(View.VISIBLE);
			} else {
				usercommentFloorQuanziHuatiTextView.setVisibility(View.GONE);
			}
			if (public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time !=null>>>>>>");
				if (sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime !=null>>>>>>");
					// Unlike type 5, this parse has no try around it, so both strings must be
					// numeric.
					usercommentTimeQuanziHuatiTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
					usercommentTimeQuanziHuatiTextView.setVisibility(View.VISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++sysTime ==null>>>>>>");
					usercommentTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
				}
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++public_time ==null>>>>>>");
				usercommentTimeQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}
			// Empty, null or "null" nicknames hide the name with INVISIBLE.
			if (userinfo != null && userinfo.getNickname() != null && !userinfo.getNickname().equalsIgnoreCase("") && !userinfo.getNickname().equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author != null>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setText(userinfo.getNickname());
				usercommentUserNameQuanziHuatiTextView.setVisibility(View.VISIBLE);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == null>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			}
			if (userinfo != null && userinfo.getIs_vip() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
				usercommentUserNameQuanziHuatiTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
			}
			/*----------------------用户Fc认证---------------------*/
			if (userinfo != null && userinfo.getIs_fc() == 1) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == Fc用户>>>>>>");
				usercommentUserFcQuanziHuatiImageView.setVisibility(View.VISIBLE);
			} else {
				usercommentUserFcQuanziHuatiImageView.setVisibility(View.GONE);
			}
			if (userinfo != null) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
				// The badge container is shown for any user; the flag below picks which badges go
				// inside it.
				usercommentLevelVerifyQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
				// This uses the same flag rule as type 0: 0 for members or verified users, 1
				// otherwise. Under flag 0 the svip check comes first, but only members or verified
				// users reach it.
				// 0表示会员或认证用户，1表示其他
				int userLevelFlag = 0;
				// 是会员用户
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userLevelFlag = 0;
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					// 认证
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						userLevelFlag = 0;
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						userLevelFlag = 0;
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非认证用户>>>>>>");
						userLevelFlag = 1;
					}
				}
				/*----------------------VIP会员图片----------------------*/
				if (userLevelFlag == 0) {
					// svip before vip, as in type 0; only members or verified users reach this
					// check.
					if (userinfo != null && userinfo.getIs_svip() == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 超级会员用户>>>>>>");
						usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
						usercommentUsersVipQuanziHuatiImageView.setVisibility(View.VISIBLE);
						usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
					} else if (userinfo != null && userinfo.getIs_vip() == 1) {
						// Example: is_vip 1 and is_svip 0 shows the vip icon only.
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
						usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
						usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
						usercommentUserVipQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.GONE);
						usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
						usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
					}
					/*----------------------用户认证----------------------*/
					if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
						usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 认证用户>>>>>>");
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
						usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.GONE);
					}
					/* -----------------圈主用户---------------- */
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.GONE);
					}
					/* -----------------楼主用户---------------- */
					if (userinfo != null && userinfo.getNickname() != null && quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && userinfo.getNickname().equalsIgnoreCase(quanziHuatiMessage.getUserinfo().getNickname())) {
						// The origin poster check compares nicknames ignoring case, and it needs
						// the message passed in. Only the entry that takes both author and message
						// can turn it on. Example: author "Ann" and message user "ann" match.
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);
					}
					/*----------------------用户等级图片------------------------*/
					usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
				} else {
					// Flag 1: member and verify icons GONE; admin, origin poster and level image
					// are each decided on their own.
					usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.GONE);
					usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
					usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
					usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.GONE);
					// 圈主用户
					if (userinfo != null && userinfo.getQz_admin() == UserInfo.QUANZI_ADMIN) {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						Logger.LOG("IdolUserLogoview", ">>>>>>++++++~author.getQz_admin() == UserInfo.QUANZI_ADMIN>>>>>>");
						usercommentUserAdminQuanziHuatiImageView.setVisibility(View.GONE);
					}
					/* -----------------楼主用户---------------- */
					if (userinfo != null && userinfo.getNickname() != null && quanziHuatiMessage != null && quanziHuatiMessage.getUserinfo() != null && userinfo.getNickname().equalsIgnoreCase(quanziHuatiMessage.getUserinfo().getNickname())) {
						// Same nickname comparison as in the flag 0 path.
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.VISIBLE);
					} else {
						usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);
					}
					// 用户等级图片
					if (userinfo != null && userinfo.getLevel_img() != null && !userinfo.getLevel_img().equalsIgnoreCase("") && !userinfo.getLevel_img().equalsIgnoreCase("null")) {
						String userLevelImg = userinfo.getLevel_img();
						if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg !=null>>>>>>>");
							usercommentUserLevelQuanziHuatiImageView.setVisibility(View.VISIBLE);
							ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
							imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
							ImageTag imageTag = imageTagFactory.build(userLevelImg, context);
							usercommentUserLevelQuanziHuatiImageView.setTag(imageTag);
							imageManager.getLoader().load(usercommentUserLevelQuanziHuatiImageView, isBusy);
						} else {
							Logger.LOG("IdolUserLogoview", ">>>>>>++++++userLevelImg ==null>>>>>>>");
							usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
						}
					} else {
						usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
					}
				}
			} else {
				// No user: the container and every badge, including admin, origin poster and
				// level, are hidden with GONE.
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				usercommentLevelVerifyQuanziHuatiRelativeLayout.setVisibility(View.GONE);
				usercommentUserVipQuanziHuatiRelativeLayout.setVisibility(View.GONE);
				usercommentUsersVipQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserVipQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserVerifyQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserAdminQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserOriginPosterQuanziHuatiImageView.setVisibility(View.GONE);
				usercommentUserLevelQuanziHuatiImageView.setVisibility(View.GONE);
			}
		} else if (type == 7) {
			// The head-only types 7, 8, 90 and 91 differ only in which helper and which views they
			// use; a null UserPendant becomes a null URL and title.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				// The pendant URL and title come from the separate UserPendant argument, not from
				// userinfo.
				updateUserPendant(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendant(userinfo, null, null);
			}
		} else if (type == 8) {
			// Type 8 is the middle-size copy of type 7.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_MIDDLE>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendantMiddle(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantMiddle(userinfo, null, null);
			}
		} else if (type == 90) {
			// Type 90 uses the min views with the black40 placeholder.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_MIN>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendantMin(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantMin(userinfo, null, null);
			}
		} else if (type == 91) {
			// Type 91 uses the same min views as type 90 but with the black60 placeholder.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_MIN_PORTRAIT>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				updateUserPendantMinPortrait(userinfo, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantMinPortrait(userinfo, null, null);
			}
		} else if (type == 10) {
			// Type 10 passes userHeadMiddleUrl, which only the String head entry fills, as the
			// avatar source.
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_HEAD_IDOL>>>>>>");
			initViewType(type);
			if (userHeadPendant != null) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendant !=null>>>>>>");
				// No UserInfo goes to the idol helper, so it has no member checks and sets no
				// click listener.
				updateUserPendantIdol(userHeadMiddleUrl, userHeadPendant.getImg_url(), userHeadPendant.getTitle());
			} else {
				updateUserPendantIdol(userHeadMiddleUrl, null, null);
			}
		} else if (type == 11) {
			// Type 11 logs through Logs.i instead of Logger.LOG.
			Logs.i(">>>>>>++++++type == IDOL_USER_LOGO_TYPE_NICKNAME>>>>>>");
			initViewType(type);
			// Both nickname types pass their own code, so updateUserNickName can choose the
			// typeface.
			updateUserNickName(userinfo, type);
		} else if (type == 12) {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++type == IDOL_USER_LOGO_TYPE_NICKNAME_BOLD>>>>>>");
			initViewType(type);
			updateUserNickName(userinfo, type);
		}
	}

	/**
	 * Fills the standard head (type 7). It loads the middle picture into the avatar with black40
	 * as default and error image, shows the pendant from its URL or title, and makes the avatar
	 * open the personal center. The user may be null, which gives the placeholder avatar and a
	 * click that only logs.
	 */
	private void updateUserPendant(final UserInfo userInfo, String userHeadPendantUrl, String userHeadPendantName) {
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant>>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant author ==" + userInfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantName ==" + userHeadPendantName);
		//头像
		if (userInfo != null && userInfo.getImage() != null && userInfo.getImage().getMiddle_pic() != null && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userInfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					// Only logs: each status from 1 to 4 logs under its own label.
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic ==null>>>>>>");
			// A missing middle picture hands the black40 drawable to cacheResourceImage, so an
			// earlier avatar never remains.
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewImageView), R.drawable.idol_photo_loading_default_black40);
		}
		//头像挂件
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			// VISIBLE and INVISIBLE are the View constants inherited through RelativeLayout, the
			// same values as View.VISIBLE and View.INVISIBLE used elsewhere.
			userHeadPendantUserViewRelativeLayout.setVisibility(VISIBLE);
			userHeadPendantUserViewImageView.setVisibility(VISIBLE);
			userHeadPendantUserViewTextView.setVisibility(INVISIBLE);
			userHeadVipUserViewImageView.setVisibility(INVISIBLE);
			// Clears text left from an earlier binding while the image pendant is shown.
			userHeadPendantUserViewTextView.setText("");
			// Head pendant images use idol_transparent_bg as their default and error image.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewRelativeLayout.setVisibility(VISIBLE);
				userHeadPendantUserViewImageView.setVisibility(VISIBLE);
				userHeadPendantUserViewTextView.setVisibility(VISIBLE);
				userHeadVipUserViewImageView.setVisibility(INVISIBLE);
				userHeadPendantUserViewTextView.setText(userHeadPendantName);
				// Title-only pendant: the bundled normal pendant drawable goes under the title.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewImageView), R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				// With neither URL nor title, the member and non-member branches hide the same
				// four views.
				if (userInfo != null && userInfo.getIs_vip() == 1) {
					//是 会员
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userHeadPendantUserViewRelativeLayout.setVisibility(INVISIBLE);
					userHeadPendantUserViewImageView.setVisibility(INVISIBLE);
					userHeadPendantUserViewTextView.setVisibility(INVISIBLE);
					userHeadVipUserViewImageView.setVisibility(INVISIBLE);
				} else {
					//不是 会员
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					userHeadPendantUserViewRelativeLayout.setVisibility(INVISIBLE);
					userHeadPendantUserViewImageView.setVisibility(INVISIBLE);
					userHeadPendantUserViewTextView.setVisibility(INVISIBLE);
					userHeadVipUserViewImageView.setVisibility(INVISIBLE);
				}
			}
		}
		// The listener captures userInfo, and the click passes the application context rather than
		// the view's context to JumpUtil.
		userHeadUserViewImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewImageView onClick>>>>>");
				if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase("") && !userInfo.get_id().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userInfo.get_id());
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
	}

	/**
	 * Same steps as updateUserPendant on the middle-size head views (type 8): black40 avatar
	 * placeholder, pendant from URL or title, and an avatar click to the personal center.
	 */
	private void updateUserPendantMiddle(final UserInfo userInfo, String userHeadPendantUrl, String userHeadPendantName) {
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant>>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant author ==" + userInfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantName ==" + userHeadPendantName);
		//头像
		if (userInfo != null && userInfo.getImage() != null && userInfo.getImage().getMiddle_pic() != null && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userInfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			// The avatar loads only when the middle picture is neither blank nor "null".
			Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userInfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewMiddleImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewMiddleImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
			// A blank middle picture sets the placeholder and starts no load.
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewMiddleImageView), R.drawable.idol_photo_loading_default_black40);
		}
		//头像挂件
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			userHeadPendantUserViewMiddleRelativeLayout.setVisibility(VISIBLE);
			userHeadPendantUserViewMiddleImageView.setVisibility(VISIBLE);
			userHeadPendantUserViewMiddleTextView.setVisibility(INVISIBLE);
			userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
			userHeadPendantUserViewMiddleTextView.setText("");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewMiddleImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewMiddleImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewMiddleRelativeLayout.setVisibility(VISIBLE);
				userHeadPendantUserViewMiddleImageView.setVisibility(VISIBLE);
				userHeadPendantUserViewMiddleTextView.setVisibility(VISIBLE);
				userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
				// Title-only pendant: the title is shown over the bundled normal pendant.
				userHeadPendantUserViewMiddleTextView.setText(userHeadPendantName);
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewMiddleImageView), R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				if (userInfo != null && userInfo.getIs_vip() == 1) {
					//是 会员
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userHeadPendantUserViewMiddleRelativeLayout.setVisibility(INVISIBLE);
					userHeadPendantUserViewMiddleImageView.setVisibility(INVISIBLE);
					userHeadPendantUserViewMiddleTextView.setVisibility(INVISIBLE);
					userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
				} else {
					//不是 会员
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					userHeadPendantUserViewMiddleRelativeLayout.setVisibility(INVISIBLE);
					userHeadPendantUserViewMiddleImageView.setVisibility(INVISIBLE);
					userHeadPendantUserViewMiddleTextView.setVisibility(INVISIBLE);
					userHeadVipUserViewMiddleImageView.setVisibility(INVISIBLE);
				}
			}
		}
		// The middle avatar opens the personal center under the same id guard.
		userHeadUserViewMiddleImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewMiddleImageView onClick>>>>>");
				if (userInfo != null && userInfo.get_id() != null && !userInfo.get_id().equalsIgnoreCase("") && !userInfo.get_id().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userInfo.get_id());
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
	}

	/**设置用户头像以及头像挂件
	 * @param userinfo
	 */
	private void updateUserPendantMin(UserInfo userinfo, String userHeadPendantUrl, String userHeadPendantName) {
		// Min variant (type 90): same flow as updateUserPendant on the min views, with black40 as
		// the avatar's default and error image.
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant" + ">>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant author ==" + userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendant userHeadPendantName ==" + userHeadPendantName);
		if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "author.getImage.getMiddle_pic !=null" + ">>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewMinImageView.setTag(imageTag);
			// The avatar load passes false, whatever isBusy was; every head helper does the same.
			imageManager.getLoader().load(userHeadUserViewMinImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author.getImage.getMiddle_pic == null" + ">>>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewMinImageView), R.drawable.idol_photo_loading_default_black40);
		}
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantUrl !=null" + ">>>>>>");
			userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the view's layout space, so the avatar does not
			// shift between pendant states.
			//不显示头像挂件的文字name
			userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
			//隐藏VIP标识
			userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
			// Clears text left from an earlier binding while the image pendant is shown.
			userHeadPendantUserViewMinTextView.setText("");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewMinImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewMinImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadPendantUrl == null" + ">>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName !=null" + ">>>>>>");
				userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinTextView.setVisibility(View.VISIBLE);
				//隐藏VIP标识
				userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
				//显示头像挂件的文字name
				userHeadPendantUserViewMinTextView.setText(userHeadPendantName);
				// Without a URL, a title shows over the bundled normal pendant.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewMinImageView), R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName ==null" + ">>>>>>");
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//会员用户:不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					//隐藏VIP标识
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
				} else {
					//非会员用户：不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 非会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					//隐藏VIP标识
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
				}
			}
		}
		// View.OnClickListener here is the same interface the other helpers reach as
		// OnClickListener through inheritance.
		userHeadUserViewMinImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadUserViewMinImageView onClick" + ">>>>>");
				if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author !=null" + ">>>>>>");
					//跳转到个人中心
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author ==null" + ">>>>>>");
				}
			}
		});
	}

	/**设置用户头像以及头像挂件
	 * @param userinfo
	 */
	private void updateUserPendantMinPortrait(UserInfo userinfo, String userHeadPendantUrl, String userHeadPendantName) {
		// Portrait min variant (type 91): the same as updateUserPendantMin except that the
		// avatar's default and error image is idol_photo_loading_default_black60.
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait" + ">>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait author ==" + userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++" + "updateUserPendantMinPortrait userHeadPendantName ==" + userHeadPendantName);
		if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "author.getImage.getMiddle_pic !=null" + ">>>>>>");
			// black60 is the only difference from the type 90 helper, which uses black40.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black60);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewMinImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewMinImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author.getImage.getMiddle_pic == null" + ">>>>>>");
			// A missing middle picture sets the black60 placeholder without loading.
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewMinImageView), R.drawable.idol_photo_loading_default_black60);
		}
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantUrl !=null" + ">>>>>>");
			userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
			//不显示头像挂件的文字name
			userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
			//隐藏VIP标识
			userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
			userHeadPendantUserViewMinTextView.setText("");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewMinImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewMinImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "onImageLoaded status ==" + status);
					ImageTag imageTag = (ImageTag) imageView.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_DEFAULT" + "==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_CACHED" + "==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED" + "==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>" + "onImageLoaded status BITMAP_STATUS_LOADED_FAIL" + "==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadPendantUrl == null" + ">>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName !=null" + ">>>>>>");
				userHeadPendantUserViewMinRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewMinTextView.setVisibility(View.VISIBLE);
				//隐藏VIP标识
				userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
				//显示头像挂件的文字name
				userHeadPendantUserViewMinTextView.setText(userHeadPendantName);
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewMinImageView), R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++" + "userHeadPendantName ==null" + ">>>>>>");
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//会员用户:不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					//隐藏VIP标识
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
				} else {
					//非会员用户：不显示
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author == 非会员用户" + ">>>>>>");
					userHeadPendantUserViewMinRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewMinTextView.setVisibility(View.INVISIBLE);
					//隐藏VIP标识
					userHeadVipUserViewMinImageView.setVisibility(View.INVISIBLE);
				}
			}
		}
		// Types 90 and 91 share this avatar view, so binding either type replaces this listener.
		userHeadUserViewMinImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "userHeadUserViewMinImageView onClick" + ">>>>>");
				if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author !=null" + ">>>>>>");
					//跳转到个人中心
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++" + "author ==null" + ">>>>>>");
				}
			}
		});
	}

	/**
	 * Idol head (type 10): avatar from a URL string, pendant from its URL or title. There is no
	 * user, so no member check runs and no click listener is set.
	 */
	private void updateUserPendantIdol(final String userHeadMiddleUrl, final String userHeadPendantUrl, final String userHeadPendantName) {
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant>>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadMiddleUrl ==" + userHeadMiddleUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendant userHeadPendantName ==" + userHeadPendantName);
		// The URL is used as given once the blank and "null" checks pass.
		if (userHeadMiddleUrl != null && !userHeadMiddleUrl.equalsIgnoreCase("") && !userHeadMiddleUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadMiddleUrl !=null>>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userHeadMiddleUrl, IdolApplication.getContext());
			userHeadUserViewIdolImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewIdolImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadMiddleUrl == null>>>>>>");
			// The wrapper around the idol avatar view is handed to cacheResourceImage with the
			// black40 drawable.
			ImageWrapper imageWrapper = new ImageWrapper(userHeadUserViewIdolImageView);
			imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
		}
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			userHeadPendantUserViewIdolRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewIdolImageView.setVisibility(View.VISIBLE);
			userHeadPendantUserViewIdolTextView.setVisibility(View.INVISIBLE);
			userHeadVipUserViewIdolImageView.setVisibility(View.INVISIBLE);
			userHeadPendantUserViewIdolTextView.setText("");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewIdolImageView.setTag(imageTag);
			// The pendant loads with flag false and a listener that only logs.
			imageManager.getLoader().load(userHeadPendantUserViewIdolImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewIdolRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewIdolImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewIdolTextView.setVisibility(View.VISIBLE);
				userHeadVipUserViewIdolImageView.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewIdolTextView.setText(userHeadPendantName);
				ImageWrapper imageWrapper = new ImageWrapper(userHeadPendantUserViewIdolImageView);
				imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				// With neither URL nor title, all four pendant views become INVISIBLE in a single
				// branch.
				userHeadPendantUserViewIdolRelativeLayout.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewIdolImageView.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewIdolTextView.setVisibility(View.INVISIBLE);
				userHeadVipUserViewIdolImageView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Avatar and pendant for the type 4 author row: the same flow as updateUserPendant on the
	 * quanzi huati views, with an avatar click that opens the personal center.
	 */
	private void updateUserPendantQuanziHuati(final UserInfo userinfo, String userHeadPendantUrl, String userHeadPendantName) {
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati>>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati author ==" + userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantQuanziHuati userHeadPendantName ==" + userHeadPendantName);
		// The middle picture is the avatar source; a blank or "null" value gives the black40
		// placeholder.
		if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewQuanziHuatiImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewQuanziHuatiImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
			ImageWrapper imageWrapper = new ImageWrapper(userHeadUserViewQuanziHuatiImageView);
			imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_photo_loading_default_black40);
		}
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.VISIBLE);
			userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
			// Clears text left from an earlier binding while the image pendant is shown.
			userHeadPendantUserViewQuanziHuatiTextView.setText("");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewQuanziHuatiImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewQuanziHuatiImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView view, int bitmapStatus) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
					ImageTag imageTag = (ImageTag) view.getTag();
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
					if (bitmapStatus == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (bitmapStatus == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (bitmapStatus == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (bitmapStatus == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.VISIBLE);
				userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewQuanziHuatiTextView.setText(userHeadPendantName);
				ImageWrapper imageWrapper = new ImageWrapper(userHeadPendantUserViewQuanziHuatiImageView);
				imageManager.cacheResourceImage(imageWrapper, R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					//是会员
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					userHeadPendantUserViewQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
					userHeadPendantUserViewQuanziHuatiTextView.setVisibility(View.INVISIBLE);
					userHeadVipUserViewQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				}
			}
		}
		// The avatar click captures the message's user and guards on a usable id.
		userHeadUserViewQuanziHuatiImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewQuanziHuatiImageView onClick>>>>>");
				if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
	}

	/**
	 * Avatar and pendant for the type 5 comment row: the same flow as the other head helpers on
	 * the comment views, and the avatar opens the commenter's personal center.
	 */
	private void updateUserPendantcomment(final UserInfo userinfo, String userHeadPendantUrl, String userHeadPendantName) {
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment>>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment author ==" + userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcomment userHeadPendantName ==" + userHeadPendantName);
		//默认非会员用户头像
		if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewcommentImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewcommentImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					// The tag is cast inline; it is the ImageTag set just before load.
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewcommentImageView), R.drawable.idol_photo_loading_default_black40);
		}
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewcommentImageView.setVisibility(View.VISIBLE);
			userHeadPendantUserViewcommentTextView.setVisibility(View.INVISIBLE);
			userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
			// Clears the label while the image pendant is shown.
			userHeadPendantUserViewcommentTextView.setText("");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewcommentImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewcommentImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewcommentImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewcommentTextView.setVisibility(View.VISIBLE);
				userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewcommentTextView.setText(userHeadPendantName);
				// Title-only pendant: the bundled normal pendant drawable goes under the title.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewcommentImageView), R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					//头像挂件
					userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.INVISIBLE);
					//头戴
					userHeadPendantUserViewcommentImageView.setVisibility(View.INVISIBLE);
					//头像下的文字
					userHeadPendantUserViewcommentTextView.setVisibility(View.INVISIBLE);
					//头像上边的VIP标志
					userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					//头像挂件
					userHeadPendantUserViewcommentRelativeLayout.setVisibility(View.INVISIBLE);
					//头戴
					userHeadPendantUserViewcommentImageView.setVisibility(View.INVISIBLE);
					//头像下的文字
					userHeadPendantUserViewcommentTextView.setVisibility(View.INVISIBLE);
					//头像上边的VIP标志
					userHeadVipUserViewcommentImageView.setVisibility(View.INVISIBLE);
				}
			}
		}
		//头部详情，点击头像跳转个人中心
		userHeadUserViewcommentImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewcommentImageView onClick>>>>>");
				if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
	}

	/**
	 * Fills the nickname strip for types 11 and 12 from userinfo alone and sets no click listener.
	 * Text, color and the FC, member, verify and admin marks follow the same flags as the other
	 * rows; the origin poster mark is always hidden, and the level icon comes from
	 * getLevel_img_v6.
	 */
	private void updateUserNickName(UserInfo userinfo, int authorPosterType) {
		Logs.i("updateUserNickName userinfo==" + userinfo);
		Logs.i("updateUserNickName type==" + authorPosterType);
		// Type 12 gets bold and any other value normal, so a reused view switched from 12 to 11
		// gets its normal weight back.
		if (authorPosterType == 12) {
			commentUserinfoNicknameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		} else {
			commentUserinfoNicknameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		// Only null hides the name; an empty string is set as is.
		if (userinfo != null && userinfo.getNickname() != null) {
			commentUserinfoNicknameTextView.setText(userinfo.getNickname());
			commentUserinfoNicknameTextView.setVisibility(View.VISIBLE);
		} else {
			commentUserinfoNicknameTextView.setVisibility(View.INVISIBLE);
		}
		// Color follows is_vip, read through the application context's resources.
		if (userinfo != null && userinfo.getIs_vip() == 1) {
			commentUserinfoNicknameTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_on));
		} else {
			commentUserinfoNicknameTextView.setTextColor(IdolApplication.getContext().getResources().getColor(R.color.vip_name_off));
		}
		if (userinfo != null && userinfo.getIs_fc() == 1) {
			commentUserinfoFcImageView.setVisibility(View.VISIBLE);
		} else {
			commentUserinfoFcImageView.setVisibility(View.GONE);
		}
		// svip takes precedence over vip; the shared container hides when neither is 1.
		if (userinfo != null && userinfo.getIs_svip() == 1) {
			commentUserinfoVipRelativeLayout.setVisibility(View.VISIBLE);
			commentUserinfosVipImageView.setVisibility(View.VISIBLE);
			commentUserinfoVipImageView.setVisibility(View.GONE);
		} else if (userinfo != null && userinfo.getIs_vip() == 1) {
			commentUserinfoVipRelativeLayout.setVisibility(View.VISIBLE);
			commentUserinfosVipImageView.setVisibility(View.GONE);
			commentUserinfoVipImageView.setVisibility(View.VISIBLE);
		} else {
			commentUserinfoVipRelativeLayout.setVisibility(View.GONE);
			commentUserinfosVipImageView.setVisibility(View.GONE);
			commentUserinfoVipImageView.setVisibility(View.GONE);
		}
		// Verify values 1 and 2 both show the icon; they are compared as literal numbers here.
		if (userinfo != null && userinfo.getVerify() == 1) {
			commentUserinfoVerifyImageView.setVisibility(View.VISIBLE);
		} else if (userinfo != null && userinfo.getVerify() == 2) {
			commentUserinfoVerifyImageView.setVisibility(View.VISIBLE);
		} else {
			commentUserinfoVerifyImageView.setVisibility(View.GONE);
		}
		// The admin mark shows when qz_admin is 1.
		if (userinfo != null && userinfo.getQz_admin() == 1) {
			commentUserinfoQuanziAdminImageView.setVisibility(View.VISIBLE);
		} else {
			commentUserinfoQuanziAdminImageView.setVisibility(View.GONE);
		}
		// The origin poster mark is always GONE in this strip.
		commentUserinfoOriginPosterImageView.setVisibility(View.GONE);
		//VIP不显示等级标志
		if (userinfo != null && userinfo.getIs_vip() == 1) {
			// The level icon is hidden for is_vip 1 only, so a user with is_svip 1 and is_vip 0
			// can still show it.
			commentUserinfoLevelImageView.setVisibility(View.GONE);
		} else {
			if (userinfo != null && userinfo.getLevel_img_v6() != null && !userinfo.getLevel_img_v6().equalsIgnoreCase("") && !userinfo.getLevel_img_v6().equalsIgnoreCase("null")) {
				String user_level_img_v6 = userinfo.getLevel_img_v6();
				if (user_level_img_v6 != null && !user_level_img_v6.equalsIgnoreCase("") && !user_level_img_v6.equalsIgnoreCase("null")) {
					commentUserinfoLevelImageView.setVisibility(View.VISIBLE);
					// Same deviceWidth size form and transparent default as the other level icons,
					// but the tag is built with the application context.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
					imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
					ImageTag imageTag = imageTagFactory.build(user_level_img_v6, IdolApplication.getContext());
					commentUserinfoLevelImageView.setTag(imageTag);
					// Loaded with flag false through IdolApplication.getImageLoader().
					IdolApplication.getImageLoader().getLoader().load(commentUserinfoLevelImageView, false);
				} else {
					commentUserinfoLevelImageView.setVisibility(View.GONE);
				}
			} else {
				commentUserinfoLevelImageView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Avatar and pendant for the type 6 comment row, doing what updateUserPendantcomment does on
	 * the comment quanzi huati views.
	 */
	private void updateUserPendantcommentQuanziHuati(final UserInfo userinfo, String userHeadPendantUrl, String userHeadPendantName) {
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati>>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati author ==" + userinfo);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati userHeadPendantUrl ==" + userHeadPendantUrl);
		Logger.LOG("IdolUserLogoview", ">>>>++++++updateUserPendantcommentQuanziHuati userHeadPendantName ==" + userHeadPendantName);
		//默认非会员用户头像
		if (userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++author.getImage.getMiddle_pic !=null>>>>>>");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40);
			imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
			ImageTag imageTag = imageTagFactory.build(userinfo.getImage().getMiddle_pic(), IdolApplication.getContext());
			userHeadUserViewcommentQuanziHuatiImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadUserViewcommentQuanziHuatiImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					// The tag is cast inline; it is the ImageTag set just before load.
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++author.getImage.getMiddle_pic == null>>>>>>");
			imageManager.cacheResourceImage(new ImageWrapper(userHeadUserViewcommentQuanziHuatiImageView), R.drawable.idol_photo_loading_default_black40);
		}
		if (userHeadPendantUrl != null && !userHeadPendantUrl.equalsIgnoreCase("") && !userHeadPendantUrl.equalsIgnoreCase("null")) {
			Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantUrl !=null>>>>>>");
			userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
			userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.VISIBLE);
			userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.INVISIBLE);
			userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
			// Clears the label while the image pendant is shown.
			userHeadPendantUserViewcommentQuanziHuatiTextView.setText("");
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(IdolApplication.getContext(), R.drawable.idol_transparent_bg);
			imageTagFactory.setErrorImageId(R.drawable.idol_transparent_bg);
			ImageTag imageTag = imageTagFactory.build(userHeadPendantUrl, IdolApplication.getContext());
			userHeadPendantUserViewcommentQuanziHuatiImageView.setTag(imageTag);
			imageManager.getLoader().load(userHeadPendantUserViewcommentQuanziHuatiImageView, false, new OnImageLoadedListener() {

				@Override
				public void onImageLoaded(ImageView imageView, int status) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded status ==" + status);
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) imageView.getTag()).getUrl());
					if (status == 1) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
					} else if (status == 2) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
					} else if (status == 3) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
					} else if (status == 4) {
						Logger.LOG("IdolUserLogoview", ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
					}
				}
			});
		} else {
			Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadPendantUrl == null>>>>>>");
			if (userHeadPendantName != null && !userHeadPendantName.equalsIgnoreCase("") && !userHeadPendantName.equalsIgnoreCase("null")) {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName !=null>>>>>>");
				userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.VISIBLE);
				userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.VISIBLE);
				userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.VISIBLE);
				userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				userHeadPendantUserViewcommentQuanziHuatiTextView.setText(userHeadPendantName);
				// Title-only pendant: the bundled normal pendant drawable goes under the title.
				imageManager.cacheResourceImage(new ImageWrapper(userHeadPendantUserViewcommentQuanziHuatiImageView), R.drawable.idol_user_head_pendant_normal);
			} else {
				Logger.LOG("IdolUserLogoview", ">>>>++++++userHeadPendantName ==null>>>>>>");
				if (userinfo != null && userinfo.getIs_vip() == 1) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 会员用户>>>>>>");
					//头像挂件
					userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
					//头戴
					userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
					//头像下的文字
					userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.INVISIBLE);
					//头像上边的VIP标志
					userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author == 非会员用户>>>>>>");
					//头像挂件
					userHeadPendantUserViewcommentQuanziHuatiRelativeLayout.setVisibility(View.INVISIBLE);
					//头戴
					userHeadPendantUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
					//头像下的文字
					userHeadPendantUserViewcommentQuanziHuatiTextView.setVisibility(View.INVISIBLE);
					//头像上边的VIP标志
					userHeadVipUserViewcommentQuanziHuatiImageView.setVisibility(View.INVISIBLE);
				}
			}
		}
		//头部详情，点击头像跳转个人中心
		userHeadUserViewcommentQuanziHuatiImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG("IdolUserLogoview", ">>>>>>++++++userHeadUserViewcommentQuanziHuatiImageView onClick>>>>>");
				if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author !=null>>>>>>");
					JumpUtil.jumpToPersonalCenter(IdolApplication.getContext(), userinfo.get_id());
				} else {
					Logger.LOG("IdolUserLogoview", ">>>>>>++++++author ==null>>>>>>");
				}
			}
		});
	}

	/**
	 * Inflates the layout into this view, fetches the shared image loader and HTTP helpers, binds
	 * every child view to its field, then reads the display metrics. It runs once per instance
	 * from the constructors, and every other method depends on the fields it sets.
	 */
	private void initView(Context context) {
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initView>>>>>>");
		// The inflater comes from the given context's system service, so the inflated children are
		// created with that context.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The two-argument inflate attaches the layout to this view and returns this view, so
		// mainRLayout is this IdolUserLogoview itself and the cast always holds; the lookups below
		// search its whole subtree.
		RelativeLayout mainRLayout = (RelativeLayout) inflater.inflate(R.layout.idol_user_logo_view, this);
		String webViewUserAgent = IdolUtil.getwebViewuserAgent();
		// imageManager must be set before any initViewData call, because most branches call its
		// getLoader() or cacheResourceImage.
		imageManager = IdolApplication.getImageLoader();
		// The client is built with the user agent string IdolUtil reports for web views.
		defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewUserAgent);
		restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
		// Each findViewById result is cast to the view class that its field expects; if the layout
		// declared another class for that id, the cast would throw ClassCastException here, during
		// construction.
		rootViewLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_root_view);
		// Views of the type 0 quanzi author row.
		userinfoQuanziRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_user_info_quanzi);
		userHeadUserinfoQuanziRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_user_info_userhead_quanzi);
		userHeadUserinfoImageViewQuanziRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_user_info_imgv_userhead_quanzi);
		userHeadUserinfoQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_info_userhead_quanzi);
		userPendantUserinfoPendantQuanziRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_user_info_userhead_pendant_quanzi);
		userPendantUserinfoPendantQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_info_userhead_pendant_quanzi);
		userPendantUserinfoPendantQuanziTextView = (TextView) mainRLayout.findViewById(R.id.tv_user_info_userhead_pendant_quanzi);
		userHeadUserinfoVipQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_info_userhead_vip_quanzi);
		publishTimeQuanziTextView = (TextView) mainRLayout.findViewById(R.id.tv_quanzi_huati_publish_time_quanzi);
		userNameQuanziTextView = (TextView) mainRLayout.findViewById(R.id.tv_quanzi_huati_user_name_quanzi);
		levelVerifyQuanziRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_level_verify_quanzi);
		fcQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fc_quanzi);
		vipQuanziRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_vip_quanzi);
		vipQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_vip_quanzi);
		svipQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_svip_quanzi);
		verifyQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_verify_quanzi);
		adminQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_quanzi_admin_quanzi);
		userLevelQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_level_quanzi);
		// Views of the standard head (type 7); the middle, min and idol groups follow.
		userHeadUserViewImgRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_userhead_user_view);
		userHeadUserViewImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view);
		userHeadPendantUserViewRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view);
		userHeadPendantUserViewImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view);
		userHeadPendantUserViewTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view);
		userHeadVipUserViewImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view);
		//middle
		userHeadUserViewImgMiddleRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_userhead_user_view_middle);
		userHeadUserViewMiddleImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_middle);
		userHeadPendantUserViewMiddleRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_middle);
		userHeadPendantUserViewMiddleImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_middle);
		userHeadPendantUserViewMiddleTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_middle);
		userHeadVipUserViewMiddleImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_middle);
		//min
		userHeadUserViewImgMinRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_userhead_user_view_min);
		userHeadUserViewMinImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_min);
		userHeadPendantUserViewMinRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_min);
		userHeadPendantUserViewMinImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_min);
		userHeadPendantUserViewMinTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_min);
		userHeadVipUserViewMinImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_min);
		//Idol
		userHeadUserViewImgIdolRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_userhead_user_view_idol);
		userHeadUserViewIdolImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_idol);
		userHeadPendantUserViewIdolRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_idol);
		userHeadPendantUserViewIdolImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_idol);
		userHeadPendantUserViewIdolTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_idol);
		userHeadVipUserViewIdolImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_idol);
		// Views of the nickname strip for types 11 and 12.
		commentUserinfoNicknameLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_comment_userinfo_nickname);
		commentUserinfoNicknameTextView = (TextView) mainRLayout.findViewById(R.id.tv_comment_userinfo_nickname);
		commentUserinfoFcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_userinfo_fc);
		commentUserinfoVipRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_comment_userinfo_vip);
		commentUserinfoVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_userinfo_vip);
		commentUserinfosVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_userinfo_svip);
		commentUserinfoVerifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_userinfo_verify);
		commentUserinfoQuanziAdminImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_userinfo_quanzi_admin);
		commentUserinfoOriginPosterImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_userinfo_origin_poster);
		commentUserinfoLevelImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_userinfo_level);
		// Views of the collector row (type 1).
		collectorLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_collector);
		collectorHeadImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_head);
		collectorNameTextView = (TextView) mainRLayout.findViewById(R.id.tv_collector_name);
		collectoruserLevelImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_user_level);
		collectorfcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_fc);
		collectorvipRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_collector_vip);
		collectorvipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_vip);
		collectorsvipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_svip);
		collectorverifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_verify);
		// Views of the fan wall card (type 2); the mask is bound as a plain View because only its
		// click listener is used.
		fanwallRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall);
		fanwallUserHeadRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall_userhead);
		fanwallUserHeadImgRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall_imgv_userhead);
		fanwallUserHeadImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_userhead);
		fanwallUserHeadPendantRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall_userhead_pendant);
		fanwallUserHeadPendantImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_userhead_pendant);
		fanwallUserHeadPendantTextView = (TextView) mainRLayout.findViewById(R.id.tv_fanwall_userhead_pendant);
		fanwallUserHeadPendantVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_userhead_vip);
		fanwallMaskView = mainRLayout.findViewById(R.id.view_fanwall_mask);
		fanwallPublictimeTextView = (TextView) mainRLayout.findViewById(R.id.tv_fanwall_public_time);
		fanwallUsernameLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_fanwall_username);
		fanwallUsernameTextView = (TextView) mainRLayout.findViewById(R.id.tv_fanwall_username);
		fanwallUserlevelImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_user_level);
		fanwallFcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_fc);
		fanwallVipRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_fanwall_vip);
		fanwallVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_vip);
		fanwallsVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_svip);
		fanwallVerifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_verify);
		// Views of the collector news row (type 3).
		collectorNewsRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_collector_news);
		collectorNewsLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_collector_news);
		collectorNewsTextView = (TextView) mainRLayout.findViewById(R.id.tv_collector_news);
		collectorNewsheadImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_news_collector_news_head);
		collectorNewsnameTextView = (TextView) mainRLayout.findViewById(R.id.tv_collector_news_name);
		collectorNewsUserlevelImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_news_user_level);
		collectorNewsFcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_news_fc);
		collectorNewsvipRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_collector_news_vip);
		collectorNewsvipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_news_vip);
		collectorNewssvipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_news_svip);
		collectorNewsverifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_news_verify);
		// Views of the quanzi huati author row (type 4).
		userinfoQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userinfo_quanzi_huati);
		userHeadQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_quanzi_huati);
		userHeadUserViewQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_quanzi_huati);
		userHeadPendantUserViewQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_quanzi_huati);
		userHeadPendantUserViewQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_quanzi_huati);
		userHeadPendantUserViewQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_quanzi_huati);
		userHeadVipUserViewQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_quanzi_huati);
		userNameQuanziHuatiLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_username_quanzi_huati);
		userNameQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_username_quanzi_huati);
		levelVerifyQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_level_verify_quanzi_huati);
		quanziHuatiFcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fc_quanzi_huati);
		quanziHuatiVipRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_vip_quanzi_huati);
		quanziHuatiVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_vip_quanzi_huati);
		quanziHuatisVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_svip_quanzi_huati);
		quanziHuatiVerifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_verify_quanzi_huati);
		quanziHuatiAdminQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_quanzi_huati_admin_quanzi_huati);
		quanziHuatiOriginPosterQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_quanzi_huati_origin_poster_quanzi_huati);
		userLevelQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_level_quanzi_huati);
		publicTimeQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_public_time_quanzi_huati);
		publicViewsQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_public_views_quanzi_huati);
		// Views of the comment row (type 5).
		usercommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_user_comment);
		userHeadcommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_comment);
		userHeadUserViewcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_comment);
		userHeadPendantUserViewcommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_comment);
		userHeadPendantUserViewcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_comment);
		userHeadPendantUserViewcommentTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_comment);
		userHeadVipUserViewcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_comment);
		userNamecommentLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_username_comment);
		userNamecommentTextView = (TextView) mainRLayout.findViewById(R.id.tv_username_comment);
		userLevelcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_level_comment);
		userFccommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fc_comment);
		userVipcommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_vip_comment);
		userVipcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_vip_comment);
		usersVipcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_svip_comment);
		userVerifycommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_verify_comment);
		publicTimecommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_public_time_comment);
		userFloorcommentTextView = (TextView) mainRLayout.findViewById(R.id.tv_user_floor_comment);
		publicTimecommentTextView = (TextView) mainRLayout.findViewById(R.id.tv_public_time_comment);
		// Views of the comment quanzi huati row (type 6).
		usercommentQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_quanzi_huati);
		usercommentUserHeadQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_userhead_quanzi_huati);
		userHeadUserViewcommentQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_comment_quanzi_huati);
		userHeadPendantUserViewcommentQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_comment_quanzi_huati);
		userHeadPendantUserViewcommentQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_comment_quanzi_huati);
		userHeadPendantUserViewcommentQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_comment_quanzi_huati);
		userHeadVipUserViewcommentQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_comment_quanzi_huati);
		usercommentUserInfoQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_userinfo_quanzi_huati);
		usercommentHeadQuanziHuatiLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_comment_userinfo_quanzi_huati);
		usercommentUserNameQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_comment_username_quanzi_huati);
		usercommentLevelVerifyQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_level_verify_quanzi_huati);
		usercommentUserFcQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_fc_quanzi_huati);
		usercommentUserVipQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_comment_vip_quanzi_huati);
		usercommentUserVipQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_vip_quanzi_huati);
		usercommentUsersVipQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_svip_quanzi_huati);
		usercommentUserVerifyQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_verify_quanzi_huati);
		usercommentUserAdminQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_admin_quanzi_huati);
		usercommentUserOriginPosterQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_origin_poster_quanzi_huati);
		usercommentUserLevelQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_user_level_quanzi_huati);
		usercommentFloorTimeQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_floor_time_quanzi_huati);
		usercommentFloorQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_comment_floor_quanzi_huati);
		usercommentTimeQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_comment_time_quanzi_huati);
		DisplayMetrics dm = new DisplayMetrics();
		dm = context.getResources().getDisplayMetrics();
		// density, deviceWidth and deviceHeight are written only here, so they keep the values
		// read when the view was constructed.
		density = dm.density;
		deviceWidth = dm.widthPixels;
		deviceHeight = dm.heightPixels;
		Logger.LOG("IdolUserLogoview", ">>>>>+++++++density ==" + density);
		Logger.LOG("IdolUserLogoview", ">>>>>+++++++deviceWidth ==" + deviceWidth);
		Logger.LOG("IdolUserLogoview", ">>>>>+++++++deviceHeight ==" + deviceHeight);
	}

	/**
	 * Target of every message myHandler receives. Its body is empty, so a message posted to
	 * handler changes no views.
	 */
	public void doHandlerStuff(Message msg) {
	}



	
	
}
