package com.ixrivex.android.util.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.util.logger.Logger;

/**
 * A RelativeLayout holding twelve alternative sub-layouts, of which one is shown at a time. Each
 * initViewData overload takes a trailing int type and passes it on unchanged; initViewType maps
 * these codes to the single layout to show.
 */
public class IdolUserLogoview  extends RelativeLayout {

	/**
	 * initViewType dereferences all twelve of these fields in every listed branch. Each one must
	 * be non-null before it runs, or it throws NullPointerException.
	 */
	private LinearLayout collectorLinearLayout;
	private RelativeLayout collectorNewsRelativeLayout;
	private RelativeLayout fanwallRelativeLayout;
	private RelativeLayout userinfoQuanziHuatiRelativeLayout;
	private RelativeLayout userinfoQuanziRelativeLayout;
	private RelativeLayout usercommentRelativeLayout;
	private RelativeLayout usercommentQuanziHuatiRelativeLayout;

	/**
	 * Codes 7, 8, 90/91 and 10 pick these four layouts in the order they are declared.
	 */
	private RelativeLayout userHeadUserViewImgRelativeLayout;
	private RelativeLayout userHeadUserViewImgMiddleRelativeLayout;
	private RelativeLayout userHeadUserViewImgMinRelativeLayout;
	private RelativeLayout userHeadUserViewImgIdolRelativeLayout;

	private LinearLayout commentUserinfoNicknameLinearLayout;
	

	/**
	 * Shows only the layout that belongs to the given view type.
	 *
	 * @param type the view type.
	 */
	private void initViewType(int type){
		// Every listed branch sets all twelve fields, so after any listed code exactly one layout
		// is VISIBLE and the other eleven are GONE, whatever the previous type was. A new layout
		// field needs a GONE line in every branch and a VISIBLE line in its own branch; otherwise
		// it stays visible after being shown once.
		if(type == 0){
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
			
		}else if(type == 1){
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
			
		}else if(type == 2){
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
			
		}else if(type == 3){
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
			
		}else if(type == 4){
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
			
		}else if(type == 5){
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
			
		}else if(type == 6){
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
			
		}else if(type == 7){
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
			
		}else if(type == 8){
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
			
		}else if(type == 90){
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
			
		}else if(type == 10){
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
			
		}else if(type == 11){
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
			
		}else if(type == 12){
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
			
		}else if(type == 91){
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
	 * The UserInfo, Collector and QuanziHuatiMessage overloads all take (Context, X, boolean,
	 * int). A call with a bare null literal as the second argument is ambiguous and will not
	 * compile, so a caller passing null must cast it to the intended type.
	 */
	public void initViewData(Context context, UserInfo author, boolean isBusy,int type){
		// String concatenation turns a null argument into "null", so these log lines do not throw
		// on null input. Non-null beans are rendered through their toString.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author=="+author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// The full call takes its arguments in this order: context, UserInfo, Collector,
		// QuanziHuatiMessage, head URL, UserPendant, order, public_time, recom_time, sysTime,
		// userFloor, isBusy, type. Each overload fills only its own slots, passes null for unused
		// objects and 0 for userFloor.
		initViewData(context, author, null, null, null, null, null, null, null, null, 0, isBusy, type);
	}

	public void initViewData(Context context, Collector collector, boolean isBusy,int type){
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData collector=="+collector);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// The collector goes in the third slot, and the UserInfo slot is null.
		initViewData(context, null, collector, null, null, null, null, null, null, null, 0, isBusy, type);
	}

	//quanzi.
	public void initViewData(Context context, UserInfo author, String public_time, String sysTime, boolean isBusy,int type){
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author=="+author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time=="+public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime=="+sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// Only the author and the two time strings are passed on, with public_time before sysTime.
		// recom_time stays null and userFloor stays 0.
		initViewData(context, author, null, null, null, null, null, public_time, null, sysTime, 0, isBusy, type);
	}

	//quanzi huati.
	public void initViewData(Context context, UserInfo author, String order, String public_time, String recom_time, String sysTime, boolean isBusy,int type){
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author=="+author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData order=="+order);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time=="+public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData recom_time=="+recom_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime=="+sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// order goes in the seventh slot and recom_time in the ninth, between public_time and
		// sysTime. The parameter order here is order, public_time, recom_time, sysTime, which
		// differs from the slot order, so keep the two apart when editing.
		initViewData(context, author, null, null, null, null, order, public_time, recom_time, sysTime, 0, isBusy, type);
	}

	//quanzi huati pinlun.
	public void initViewData(Context context, UserInfo author, String public_time, String sysTime, int userFloor, boolean isBusy,int type){
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author=="+author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time=="+public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime=="+sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userFloor=="+userFloor);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// This overload and the next one are the only ones that forward a caller-supplied
		// userFloor; every other overload passes 0.
		initViewData(context, author, null, null, null, null, null, public_time, null, sysTime, userFloor, isBusy, type);
	}

	//User info quanzi huati pinlun quanzhibo.
	public void initViewData(Context context, UserInfo author, QuanziHuatiMessage quanziHuatiMessage, String public_time, String sysTime, int userFloor, boolean isBusy,int type){
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData author=="+author);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData quanziHuatiMessage=="+quanziHuatiMessage);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData public_time=="+public_time);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData sysTime=="+sysTime);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userFloor=="+userFloor);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// The QuanziHuatiMessage goes in the fourth slot alongside the author. The Collector slot
		// and the head URL slot are null.
		initViewData(context, author, null, quanziHuatiMessage, null, null, null, public_time, null, sysTime, userFloor, isBusy, type);
	}

	//quanzi huati pinlun quanzhibo.
	public void initViewData(Context context, QuanziHuatiMessage quanziHuatiMessage, boolean isBusy,int type){
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData quanziHuatiMessage=="+quanziHuatiMessage);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// Only the message is forwarded, so the UserInfo slot is null here, unlike the previous
		// overload.
		initViewData(context, null, null, quanziHuatiMessage, null, null, null, null, null, null, 0, isBusy, type);
	}

	//User head info.
	public void initViewData(Context context, UserInfo userHeadInfo, UserPendant userHeadPendant, boolean isBusy,int type){
		// This overload and the head-URL overload both take (Context, X, UserPendant, boolean,
		// int). A bare null as the second argument is ambiguous between UserInfo and String and
		// will not compile without a cast.
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadInfo=="+userHeadInfo);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadPendant=="+userHeadPendant);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// userHeadInfo fills the same UserInfo slot that the other overloads use for author, and
		// the pendant goes in the sixth slot.
		initViewData(context, userHeadInfo, null, null, null, userHeadPendant, null, null, null, null, 0, isBusy, type);
	}

	//User head middle url.
	public void initViewData(Context context, String userHeadMiddleUrl, UserPendant userHeadPendant, boolean isBusy,int type){
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData >>>>>>");
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData context=="+context);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadMiddleUrl=="+userHeadMiddleUrl);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData userHeadPendant=="+userHeadPendant);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData isBusy=="+isBusy);
		Logger.LOG("IdolUserLogoview", ">>>>>>++++++initViewData type=="+type);
		// The URL goes in the fifth slot and the UserInfo slot is null. This lets a head image be
		// shown from a URL alone, with the pendant still passed alongside.
		initViewData(context, null, null, null, userHeadMiddleUrl, userHeadPendant, null, null, null, null, 0, isBusy, type);
	}

}
