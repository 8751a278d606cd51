/*
 * Holds only a code naming one VIP privilege detail row for the non-VIP page and carries it across
 * a Parcel as one int. The codes run without gaps from 0 to 16, and TYPE_COUNT is 17, one past the
 * highest code, so every code fits as an index into an array of that length.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 未开通vip页,第一区-特权-详细内容
 * 
 * 
 */
public class UservipOpenDetail implements Parcelable {
	public static final int USER_VIP_DETAIL_MAIN_TYPE_NON_AD = 0;// 第一区-去广告

	public static final int USER_VIP_DETAIL_MAIN_TYPE_RESIGN = 1;// 第一区-补签卡

	public static final int USER_VIP_DETAIL_MAIN_TYPE_DOUBLE_SIGN_SCORE = 2;// 第一区-双倍签到积分

	public static final int USER_VIP_DETAIL_MAIN_TYPE_FOLLOW_MAX_UPGRADE = 3;// 第一区-关注上限提升

	public static final int USER_VIP_DETAIL_MAIN_TYPE_VISITOR_LIST = 4;// 第一区-谁访问我以及权限

	public static final int USER_VIP_DETAIL_MAIN_TYPE_APPLY_EACH_DAY = 5;// 第一区-每日卡领取权限

	public static final int USER_VIP_DETAIL_MAIN_TYPE_PANDENT = 6;// 第一区-个挂件

	public static final int USER_VIP_DETAIL_MAIN_TYPE_VIP_LOGO = 7;// 第一区-VIPLOGO

	public static final int USER_VIP_DETAIL_MAIN_TYPE_USER_NAME_ORANGE = 8;// 姓名橙色显示

	public static final int USER_VIP_DETAIL_MAIN_TYPE_HUATI_TITLE_ORANGE = 9;// 话题标题橙色显示

	public static final int USER_VIP_DETAIL_MAIN_TYPE_ON_VIP_LIST = 10;// 登上VIP榜单

	public static final int USER_VIP_DETAIL_MAIN_TYPE_EXCLUSIVE_CUSTOMER_SERVICE = 11;// 专属客服

	public static final int USER_VIP_DETAIL_MAIN_TYPE_EXCLUSIVE_CUSTOMER_PERSONAL_PAGE = 12;// 专属个人主页

	public static final int USER_VIP_DETAIL_MAIN_TYPE_IDOL_MEETING = 13;// 百星见面会

	public static final int USER_VIP_DETAIL_MAIN_TYPE_EXCLUSIVE_CUSTOMER_PRICE = 14;// 会员专属价

	public static final int USER_VIP_DETAIL_MAIN_TYPE_HD_LIVE = 15;// 高清录像

	public static final int USER_VIP_DETAIL_MAIN_TYPE_GUARD = 16;// 7日守护卡

	/**
	 * Keep this one past the last code. For example, adding a code 17 means raising the count to
	 * 18.
	 */
	public static final int TYPE_COUNT = 17;
	/**
	 * The default is RESIGN (1), not the first code NON_AD (0), so an object never given a type
	 * reports 1. A Parcel round trip keeps whatever value was set.
	 */
	private int itemType = USER_VIP_DETAIL_MAIN_TYPE_RESIGN;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public String toString() {
		return "UservipOpenDetail [itemType=" + itemType + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemType);
	}

	public static final Parcelable.Creator<UservipOpenDetail> CREATOR = new Creator<UservipOpenDetail>() {

		@Override
		public UservipOpenDetail createFromParcel(Parcel source) {
			UservipOpenDetail uservipOpenDetail = new UservipOpenDetail();
			// Only the one int is read, in step with writeToParcel.
			uservipOpenDetail.itemType = source.readInt();
			return uservipOpenDetail;
		}

		@Override
		public UservipOpenDetail[] newArray(int size) {
			return new UservipOpenDetail[size];
		}
	};
}
