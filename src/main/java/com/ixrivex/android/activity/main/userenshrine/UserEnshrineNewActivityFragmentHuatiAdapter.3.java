package com.ixrivex.android.activity.main.userenshrine;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * List adapter whose rows use several layouts; each layout keeps its child views in its own holder
 * class.
 */
public class UserEnshrineNewActivityFragmentHuatiAdapter extends BaseAdapter {



	/**
	 * ListView sizes its view recycler from this count once, when the adapter is set, so changing
	 * it later has no effect. getItemViewType must then return only 0 to 4; a larger value makes
	 * the recycler index out of range. The 5 matches the five holder classes below, so a new row
	 * layout needs this raised too.
	 */
	@Override
	public int getViewTypeCount() {
		return 5;// 类型的数量。
	}

	/**
	 * The id is just the row position, so an item's id changes when rows before it are added or
	 * removed; it cannot identify an item across data changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class QuanziHuatiNoPhotoViewHolder {

		LinearLayout quanziHuaticommentNumLinearLayout;
		ImageView quanziHuaticomNumImageView;
		TextView quanziHuaticommentNumTextView;
		LinearLayout rootViewLinearLayout;
		LinearLayout quanziHuaticontentLinearLayout;
		RelativeLayout userHeadRelativeLayout;
		ImageView userHeadImageView;
		ImageView userPendantImageView;
		ImageView vipImageView;
		ImageView quanziHuatiTitleEssenceImageView;
		TextView quanziHuatiTitleTextView;
		TextView quanziHuatiPublishTimeTextView;
		TextView quanziHuatiUserNameTextView;
		TextView quanziHuaticomNumTextView;
		TextView quanziHuatizanNumTextView;
		ImageView quanziHuatizanNumImageView;
		RelativeLayout levelVerifyRelativeLayout;
		ImageView userLevelImageView;
		ImageView verifyImageView;
		ImageView quanziAdminImageView;
		ImageView fcImageView;
		TextView quanziHuaticontentTextView;
		TextView quanziFromTextView;
		View lineTopView;
		View lineBottomView;
}
	/**
	 * These fields are identical to the double and multi photo holders, each with three photo
	 * slots. They stay separate classes so each holder goes with its own view type.
	 */
	class QuanziHuatisinglePhotoViewHolder {
		LinearLayout quanziHuaticommentNumLinearLayout;
		ImageView quanziHuaticomNumImageView;
		TextView quanziHuaticommentNumTextView;

		LinearLayout rootViewLinearLayout;
		LinearLayout quanziHuaticontentLinearLayout;
		RelativeLayout userHeadRelativeLayout;

		ImageView userHeadImageView;
		ImageView userPendantImageView;
		ImageView vipImageView;

		ImageView quanziAdminImageView;

		ImageView quanziHuatiTitleEssenceImageView;
		TextView quanziHuatiTitleTextView;

		TextView quanziHuatiPublishTimeTextView;
		TextView quanziHuatiUserNameTextView;
		RelativeLayout levelVerifyRelativeLayout;
		ImageView userLevelImageView;
		ImageView verifyImageView;
		TextView quanziHuaticomNumTextView;

		TextView quanziHuatizanNumTextView;
		ImageView quanziHuatizanNumImageView;
		ImageView fcImageView;

		TextView quanziHuaticontentTextView;
		TextView quanziFromTextView;

		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;

		View lineTopView;
		View lineBottomView;
}

	 class QuanziHuatiDoublePhotoViewHolder {
		LinearLayout quanziHuaticommentNumLinearLayout;
		ImageView quanziHuaticomNumImageView;
		TextView quanziHuaticommentNumTextView;
		LinearLayout rootViewLinearLayout;
		LinearLayout quanziHuaticontentLinearLayout;
		RelativeLayout userHeadRelativeLayout;
		ImageView userHeadImageView;
		ImageView userPendantImageView;
		ImageView vipImageView;

		ImageView quanziAdminImageView;

		ImageView quanziHuatiTitleEssenceImageView;
		TextView quanziHuatiTitleTextView;

		TextView quanziHuatiPublishTimeTextView;
		TextView quanziHuatiUserNameTextView;
		RelativeLayout levelVerifyRelativeLayout;
		ImageView userLevelImageView;
		ImageView verifyImageView;
		TextView quanziHuaticomNumTextView;

		TextView quanziHuatizanNumTextView;
		ImageView quanziHuatizanNumImageView;

		ImageView fcImageView;
		TextView quanziHuaticontentTextView;
		TextView quanziFromTextView;

		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;

		View lineTopView;
		View lineBottomView;
}
	 class QuanziHuatiMultiPhotoViewHolder {
		LinearLayout quanziHuaticommentNumLinearLayout;
		ImageView quanziHuaticomNumImageView;
		TextView quanziHuaticommentNumTextView;
		LinearLayout rootViewLinearLayout;
		LinearLayout quanziHuaticontentLinearLayout;
		RelativeLayout userHeadRelativeLayout;
		ImageView userHeadImageView;
		ImageView userPendantImageView;
		ImageView vipImageView;

		ImageView quanziAdminImageView;

		ImageView quanziHuatiTitleEssenceImageView;
		TextView quanziHuatiTitleTextView;

		TextView quanziHuatiPublishTimeTextView;
		TextView quanziHuatiUserNameTextView;
		RelativeLayout levelVerifyRelativeLayout;
		ImageView userLevelImageView;
		ImageView verifyImageView;
		TextView quanziHuaticomNumTextView;

		TextView quanziHuatizanNumTextView;
		ImageView quanziHuatizanNumImageView;

		ImageView fcImageView;
		TextView quanziHuaticontentTextView;
		TextView quanziFromTextView;

		LinearLayout photoLinearLayout;
		ImageView photoLeftImageView;
		ImageView photoMiddleImageView;
		ImageView photoRightImageView;

		View lineTopView;
		View lineBottomView;
}
	/**
	 * The video holder has no avatar, level or like-count fields. The author is shown through
	 * IdolUserLogoview, and it has its own views for a publish that failed and one still in
	 * progress.
	 */
	class QuanziHuatiVideoViewHolder {

		LinearLayout quanziHuaticommentNumLinearLayout;
		TextView quanziHuaticommentNumTextView;
		LinearLayout rootViewLinearLayout;

		LinearLayout quanziHuatiTitleLinearLayout;
		ImageView quanziHuatiTitleEssenceImageView;
		TextView quanziHuatiTitleTextView;
		TextView quanziFromTextView;
		TextView quanziHuatiPublishFailTextView;
		IdolUserLogoview idolUserLogoview;
		LinearLayout quanziHuatiPublishFailLinearLayout;
		LinearLayout quanziHuatiPublishIngLinearLayout;
		TextView quanziHuatiPublishIngTextView;

		RelativeLayout videoPhotoRelativeLayout;
		ImageView videoPhotoImageView;
		ImageView videoPhotoPlayImageView;

		View lineTopView;
		View lineBottomView;
	}


}
