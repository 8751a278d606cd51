package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import org.apache.http.client.HttpClient;

/**
 * Composite view that inflates idol_user_logo_view into itself. It keeps references to the user
 * header groups in that layout: quanzi, quanzi huati, comment, comment in quanzi huati, collector,
 * collector news and fanwall, plus the user view header in regular, middle, min and idol sizes.
 */
public class IdolUserLogoview extends RelativeLayout
{
	/**
	 * Public so callers can reach the outer container directly. It is null until initView has run.
	 */
	public LinearLayout rootViewLinearLayout;
	private TextView publishTimeQuanziTextView;
	private RelativeLayout  levelVerifyQuanziRelativeLayout;
	private ImageView fcQuanziImageView;
	private ImageView svipQuanziImageView;
	private ImageView adminQuanziImageView;
	private LinearLayout  collectorLinearLayout;
	
	private ImageView collectorHeadImageView;
	private TextView  collectorNameTextView;
	private ImageView  collectoruserLevelImageView;
	private ImageView collectorfcImageView;
	private RelativeLayout collectorvipRelativeLayout;
	private ImageView collectorvipImageView;
	private ImageView collectorsvipImageView;
	private ImageView collectorverifyImageView;
	
	private RelativeLayout fanwallRelativeLayout;
	private RelativeLayout fanwallUserHeadRelativeLayout;
	private RelativeLayout fanwallUserHeadImgRelativeLayout;
	private ImageView fanwallUserHeadImageView;
	private RelativeLayout fanwallUserHeadPendantRelativeLayout;
	private ImageView fanwallUserHeadPendantImageView;
	private TextView fanwallUserHeadPendantTextView;
	private ImageView fanwallUserHeadPendantVipImageView;
	private View fanwallMaskView;
	private TextView  fanwallPublictimeTextView;
	private LinearLayout fanwallUsernameLinearLayout;
	private TextView  fanwallUsernameTextView;
	private ImageView  fanwallUserlevelImageView;
	private ImageView fanwallFcImageView;
	private RelativeLayout fanwallVipRelativeLayout;
	private ImageView fanwallVipImageView;
	private ImageView fanwallsVipImageView;
	private ImageView fanwallVerifyImageView;
	
	
	
	private RelativeLayout   collectorNewsRelativeLayout;
	private LinearLayout  collectorNewsLinearLayout;
	private TextView collectorNewsTextView;
	private ImageView collectorNewsheadImageView;
	private TextView  collectorNewsnameTextView;
	private ImageView  collectorNewsUserlevelImageView;
	private ImageView  collectorNewsFcImageView;
	private RelativeLayout collectorNewsvipRelativeLayout;
	private ImageView  collectorNewsvipImageView;
	private ImageView  collectorNewssvipImageView;
	private ImageView  collectorNewsverifyImageView;
	
	
	private RelativeLayout userHeadPendantUserViewQuanziHuatiRelativeLayout;
	private ImageView userHeadPendantUserViewQuanziHuatiImageView;
	private TextView userHeadPendantUserViewQuanziHuatiTextView;
	private RelativeLayout  levelVerifyQuanziHuatiRelativeLayout;
	private ImageView quanziHuatiFcImageView;
	private RelativeLayout quanziHuatiVipRelativeLayout;
	private ImageView quanziHuatiVipImageView;
	private ImageView quanziHuatisVipImageView;
	private ImageView quanziHuatiVerifyImageView;
	
	private ImageView quanziHuatiAdminQuanziHuatiImageView;
	private ImageView quanziHuatiOriginPosterQuanziHuatiImageView;
	
	private TextView publicTimeQuanziHuatiTextView;
	private TextView publicViewsQuanziHuatiTextView;
	
	
	private ImageView userHeadPendantUserViewcommentImageView;
	
	private ImageView userFccommentImageView;
	
	private RelativeLayout publicTimecommentRelativeLayout;
	private TextView userFloorcommentTextView;
	private TextView publicTimecommentTextView;
	
	private ImageView userHeadPendantUserViewcommentQuanziHuatiImageView;
	
	
	private RelativeLayout userHeadPendantUserViewRelativeLayout;
	private ImageView userHeadPendantUserViewImageView;
	private TextView userHeadPendantUserViewTextView;
	
	private RelativeLayout userHeadPendantUserViewMiddleRelativeLayout;
	private ImageView userHeadPendantUserViewMiddleImageView;
	private TextView userHeadPendantUserViewMiddleTextView;
	
	
	private RelativeLayout userHeadPendantUserViewMinRelativeLayout;
	private ImageView userHeadPendantUserViewMinImageView;
	private TextView userHeadPendantUserViewMinTextView;
	
	
	private RelativeLayout userHeadPendantUserViewIdolRelativeLayout;
	private ImageView userHeadPendantUserViewIdolImageView;
	private TextView userHeadPendantUserViewIdolTextView;
	
	private LinearLayout commentUserinfoNicknameLinearLayout;
	private TextView commentUserinfoNicknameTextView;
	private RelativeLayout commentUserinfoVipRelativeLayout;
	private ImageView commentUserinfoFcImageView;
	private ImageView commentUserinfoVipImageView;
	private ImageView commentUserinfosVipImageView;
	private ImageView commentUserinfoVerifyImageView;
	private ImageView commentUserinfoQuanziAdminImageView;
	private ImageView commentUserinfoOriginPosterImageView;
	private ImageView commentUserinfoLevelImageView;
	
	/**
	 * Screen density and size, captured once in initView. Width and height are in pixels.
	 */
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private RestHttpUtil restHttpUtil; 
	private ImageManager imageManager;
	/**
	 * HTTPS client created per instance in initView.
	 */
	private HttpClient defaultHttpClient;
	
	/**
	 * Inflates the layout into this view, sets up the image and HTTP helpers, caches every child
	 * view reference and records the screen metrics. Every field stays null until this has run, so
	 * it must finish before other code touches them.
	 */
	private void initView(Context context) {
		
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initView>>>>>>");
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children directly to this view and
		// returns this same view. So mainRLayout is this, and the cast works only because the
		// class extends RelativeLayout. Every lookup below therefore searches this view's own
		// subtree.
		RelativeLayout mainRLayout = (RelativeLayout) inflater	.inflate(R.layout.idol_user_logo_view, this);
		// Read first because it is passed into newHttpsClient below.
		String webViewUserAgent = IdolUtil.getwebViewuserAgent();
		// The image loader comes from the application rather than being created here, so all
		// instances of this view use the same one.
		imageManager = IdolApplication.getImageLoader();
		// Each call builds a new client, so every instance of this view gets its own, using the
		// user agent string read just above.
		defaultHttpClient = IdolHttpsClient.newHttpsClient(webViewUserAgent);
		// The helper is obtained with the application context, not the context this view was
		// created with.
		restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
		// Each lookup needs the id to exist in idol_user_logo_view and the XML element to match
		// the cast type. A missing id gives null here, and a type mismatch throws
		// ClassCastException while the view is being built.
		rootViewLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_root_view);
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
		levelVerifyQuanziRelativeLayout  = (RelativeLayout) mainRLayout.findViewById(R.id.rl_level_verify_quanzi);
		fcQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fc_quanzi);
		vipQuanziRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_vip_quanzi);
		vipQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_vip_quanzi);
		svipQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_svip_quanzi);
		verifyQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_verify_quanzi);
		adminQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_quanzi_admin_quanzi);
		userLevelQuanziImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_level_quanzi);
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
		
		
		// Nickname row of the comment user info group, with its fc, vip, svip, verify, admin,
		// origin poster and level images.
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
		
		// Collector group: head, name, level, and its fc, vip, svip and verify images.
		collectorLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_collector);
		collectorHeadImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_head);
		collectorNameTextView = (TextView) mainRLayout.findViewById(R.id.tv_collector_name);
		collectoruserLevelImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_user_level);
		collectorfcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_fc);
		collectorvipRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_collector_vip);
		collectorvipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_vip);
		collectorsvipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_svip);
		collectorverifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_collector_verify);
		
		// Fanwall group: head with pendant, vip image and mask view, the public time, then the
		// name row with its level and badge images.
		fanwallRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall);
		fanwallUserHeadRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall_userhead);
		fanwallUserHeadImgRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall_imgv_userhead);
		fanwallUserHeadImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_userhead);
		fanwallUserHeadPendantRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_fanwall_userhead_pendant);
		fanwallUserHeadPendantImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_userhead_pendant);
		fanwallUserHeadPendantTextView = (TextView) mainRLayout.findViewById(R.id.tv_fanwall_userhead_pendant);
		fanwallUserHeadPendantVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_userhead_vip);
		fanwallMaskView = (View) mainRLayout.findViewById(R.id.view_fanwall_mask);
		fanwallPublictimeTextView = (TextView) mainRLayout.findViewById(R.id.tv_fanwall_public_time);
		fanwallUsernameLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_fanwall_username);
		fanwallUsernameTextView = (TextView) mainRLayout.findViewById(R.id.tv_fanwall_username);
		fanwallUserlevelImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_user_level);
		fanwallFcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_fc);
		fanwallVipRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_fanwall_vip);
		fanwallVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_vip);
		fanwallsVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_svip);
		fanwallVerifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fanwall_verify);
		
		
		// Collector news group. It has its own text, head, name, level and badge images, separate
		// from the collector group above.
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
		
		
		
		// Quanzi huati group. Besides the head, pendant and badges, it carries admin and origin
		// poster images, plus a views count next to the public time.
		userinfoQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userinfo_quanzi_huati);
		userHeadQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_quanzi_huati);
		userHeadUserViewQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_quanzi_huati);
		userHeadPendantUserViewQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_quanzi_huati);
		userHeadPendantUserViewQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_quanzi_huati);
		userHeadPendantUserViewQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_quanzi_huati);
		userHeadVipUserViewQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_quanzi_huati);
		userNameQuanziHuatiLinearLayout  = (LinearLayout) mainRLayout.findViewById(R.id.ll_username_quanzi_huati);
		userNameQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_username_quanzi_huati);
		levelVerifyQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_level_verify_quanzi_huati);
		quanziHuatiFcImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fc_quanzi_huati);
		quanziHuatiVipRelativeLayout  = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_vip_quanzi_huati);
		quanziHuatiVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_vip_quanzi_huati);
		quanziHuatisVipImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_svip_quanzi_huati);
		quanziHuatiVerifyImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_verify_quanzi_huati);
		
		quanziHuatiAdminQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_quanzi_huati_admin_quanzi_huati);
		quanziHuatiOriginPosterQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_quanzi_huati_origin_poster_quanzi_huati);
		userLevelQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_level_quanzi_huati);
		publicTimeQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_public_time_quanzi_huati);
		publicViewsQuanziHuatiTextView =(TextView) mainRLayout.findViewById(R.id.tv_public_views_quanzi_huati);
		
		// Comment group: head with pendant and vip image, then the name row with its level, fc,
		// vip, svip and verify images.
		usercommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_user_comment);
		userHeadcommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_comment);
		userHeadUserViewcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_comment);
		userHeadPendantUserViewcommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_comment);
		userHeadPendantUserViewcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_comment);
		userHeadPendantUserViewcommentTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_comment);
		userHeadVipUserViewcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_comment);
		userNamecommentLinearLayout  = (LinearLayout) mainRLayout.findViewById(R.id.ll_username_comment);
		userNamecommentTextView = (TextView) mainRLayout.findViewById(R.id.tv_username_comment);
		userLevelcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_user_level_comment);
		userFccommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_fc_comment);
		userVipcommentRelativeLayout  = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_vip_comment);
		userVipcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_vip_comment);
		usersVipcommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_svip_comment);
		userVerifycommentImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_verify_comment);
		
		// Floor number and public time row for the comment group.
		publicTimecommentRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_public_time_comment);
		userFloorcommentTextView =(TextView) mainRLayout.findViewById(R.id.tv_user_floor_comment);
		publicTimecommentTextView =(TextView) mainRLayout.findViewById(R.id.tv_public_time_comment);
		
		// Comment group within quanzi huati. It has its own head, pendant, name row, badges and
		// floor/time row, looked up separately from the plain comment group above.
		usercommentQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_quanzi_huati);
		usercommentUserHeadQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_userhead_quanzi_huati);
		userHeadUserViewcommentQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_user_view_comment_quanzi_huati);
		
		userHeadPendantUserViewcommentQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_userhead_pendant_user_view_comment_quanzi_huati);
		userHeadPendantUserViewcommentQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_pendant_user_view_comment_quanzi_huati);
		userHeadPendantUserViewcommentQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_userhead_pendant_user_view_comment_quanzi_huati);
		
		
		
		userHeadVipUserViewcommentQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_userhead_vip_user_view_comment_quanzi_huati);
		usercommentUserInfoQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_userinfo_quanzi_huati);
		usercommentHeadQuanziHuatiLinearLayout = (LinearLayout) mainRLayout.findViewById(R.id.ll_comment_userinfo_quanzi_huati);
		usercommentUserNameQuanziHuatiTextView  = (TextView) mainRLayout.findViewById(R.id.tv_comment_username_quanzi_huati);
		usercommentLevelVerifyQuanziHuatiRelativeLayout = (RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_level_verify_quanzi_huati);
		usercommentUserFcQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_fc_quanzi_huati);
		usercommentUserVipQuanziHuatiRelativeLayout  = (RelativeLayout) mainRLayout.findViewById(R.id.rl_imgv_comment_vip_quanzi_huati);
		usercommentUserVipQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_vip_quanzi_huati);
		usercommentUsersVipQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_svip_quanzi_huati);
		usercommentUserVerifyQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_verify_quanzi_huati);
		usercommentUserAdminQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_admin_quanzi_huati);
		usercommentUserOriginPosterQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_origin_poster_quanzi_huati);
		usercommentUserLevelQuanziHuatiImageView = (ImageView) mainRLayout.findViewById(R.id.imgv_comment_user_level_quanzi_huati);
		usercommentFloorTimeQuanziHuatiRelativeLayout =(RelativeLayout) mainRLayout.findViewById(R.id.rl_comment_floor_time_quanzi_huati);
		usercommentFloorQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_comment_floor_quanzi_huati);
		usercommentTimeQuanziHuatiTextView = (TextView) mainRLayout.findViewById(R.id.tv_comment_time_quanzi_huati);
		
		DisplayMetrics dm = new DisplayMetrics();
		// The metrics are read from the context's resources as they are at this moment. Nothing in
		// this class reads them again, so density, deviceWidth and deviceHeight keep the values
		// from inflation time.
		dm = context.getResources().getDisplayMetrics();
		// density is the dp-to-pixel factor. At 3.0 a 48dp size is 144 pixels, and at 1.5 the same
		// size is 72 pixels.
		density = dm.density;
		// Width and height are raw pixels, not dp. On a 1080 by 1920 screen at density 3.0 they
		// are 1080 and 1920, which is 360 by 640 dp.
		deviceWidth = dm.widthPixels;
		deviceHeight = dm.heightPixels;
		// Logged once per inflation under the IdolUserLogoview tag, which shows the metrics each
		// instance captured.
		Logger.LOG("IdolUserLogoview",">>>>>+++++++density =="+density);
		Logger.LOG("IdolUserLogoview",">>>>>+++++++deviceWidth =="+deviceWidth);
		Logger.LOG("IdolUserLogoview",">>>>>+++++++deviceHeight =="+deviceHeight);
		
		
	}

	

}
