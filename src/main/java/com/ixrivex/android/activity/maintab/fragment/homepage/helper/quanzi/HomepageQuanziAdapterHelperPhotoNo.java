/*
 * Binds one circle topic message into a list row with no photo area, showing a title or text, an
 * essence icon, author info and a comment count. The static convert method looks up the child
 * views into a fresh ItemViewHolder and reads the message fields. It then sets every view it
 * toggles explicitly, so a recycled row keeps nothing from its previous item. Only the whole row
 * is clickable, and it opens the topic detail through JumpUtil.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.quanzi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

public class HomepageQuanziAdapterHelperPhotoNo {

	public static final String TAG = HomepageQuanziAdapterHelperPhotoNo.class.getSimpleName();
	
/**
 * quanziNew and jumpQuanziHuatiDetailPre are only forwarded to the click target. lineHidePosition
 * decides the top divider. The message must be non-null because its getters are called without a
 * check.
 */
public static void convert(final Context context, BaseViewHolder helper,final QuanziNew quanziNew,final QuanziHuatiMessage quanziHuatiMessageOne,final String pageName,final String fromName,final int jumpQuanziHuatiDetailPre,final int lineHidePosition) {
		
		// Created on each call and not kept, so it only groups this bind's view references.
		ItemViewHolder itemViewHolder = new ItemViewHolder();
	    
		///////////////////////////////////////////////////////////
		//获取组件引用
        itemViewHolder.rootViewLinearLayout = (LinearLayout) helper.getView(R.id.ll_rootview);
		itemViewHolder.lineTopView = helper.getView(R.id.view_top_line);
        itemViewHolder.lineBottomView = helper.getView(R.id.view_bottom_line);
        itemViewHolder.lineBottomViewHomepage = helper.getView(R.id.view_line_bottom_homepage);
		itemViewHolder.quanziHuatiTitleLinearLayout = (LinearLayout) helper.getView(R.id.ll_quanzi_huati_title);
		itemViewHolder.quanziHuatiTitleEssenceImageView = (ImageView) helper.getView(R.id.imgv_idol_quanzi_huati_essence);
		itemViewHolder.quanziHuatiTitleTextView = (TextView) helper.getView(R.id.tv_quanzi_huati_title);
		itemViewHolder.quanziHuaticontentTextView = (TextView) helper.getView(R.id.tv_quanzi_huati_content);
		itemViewHolder.quanziHuaticommentNumTextView = helper.getView(R.id.tv_quanzi_huati_comment_num);
		itemViewHolder.idolUserLogoview =  (IdolUserLogoview) helper.getView(R.id.idol_user_info);
		
		
		///////////////////////////////////////////////////////////
		//获取主题数据
		quanziHuatiMessageOne.get_id();
		String public_time = quanziHuatiMessageOne.getPublic_time();
		String recom_time = quanziHuatiMessageOne.getRecom_time();
		String quanzi_huati_text = quanziHuatiMessageOne.getText();
		String quanzi_huati_title = quanziHuatiMessageOne.getTitle();
		quanziHuatiMessageOne.getIstop();
		int quanzi_huati_id_isessence = quanziHuatiMessageOne.getIsessence();
		quanziHuatiMessageOne.getUserid();
		int quanzi_huati_ccomment_num = quanziHuatiMessageOne.getComment_num();
		UserInfo quanzi_huati_id_userinfo = quanziHuatiMessageOne.getUserinfo();
		quanziHuatiMessageOne.getImages();

		quanziHuatiMessageOne.getVideo_status();
		quanziHuatiMessageOne.getVideo_progress();
		quanziHuatiMessageOne.getVideoid();
		quanziHuatiMessageOne.getVideo();
		quanziHuatiMessageOne.getIdolVideoLocal();
		quanziHuatiMessageOne.getAdIdol();

		quanziHuatiMessageOne.getIs_activity();
		quanziHuatiMessageOne.getAc_logo();

		
		
		
		
		
		
		///////////////////////////////////////////////////////////
		//设置主题数据
		if(helper.getLayoutPosition() <= lineHidePosition){
			// Rows at a layout position up to lineHidePosition hide the top divider. With
			// lineHidePosition 2, rows 0 to 2 hide it and row 3 shows it.
			itemViewHolder.lineTopView.setVisibility(View.GONE);
		}else{
			itemViewHolder.lineTopView.setVisibility(View.VISIBLE);
		}

		// The generic bottom divider is always hidden and the homepage divider is always shown.
		itemViewHolder.lineBottomView.setVisibility(View.GONE);

		itemViewHolder.lineBottomViewHomepage.setVisibility(View.VISIBLE);



        // Set on every bind so the closure captures this row's circle and message, not those of an
        // earlier item.
        itemViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                JumpUtil.jump2CircleThemeDetailActivity(context,quanziNew,quanziHuatiMessageOne,17008, jumpQuanziHuatiDetailPre);
            }
        });

		// Only an isessence equal to 1 shows the essence icon; every other value hides it.
		if(quanzi_huati_id_isessence == 1) {
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
		}else  if(quanzi_huati_id_isessence == 0){
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		}else{
			itemViewHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
		}

		// Title or text counts as present only when it is non-null, non-empty and not "null" in
		// any case. A present title goes to the title view with the text below it. A missing title
		// moves the text into the title view and hides the content view. Example: a null title and
		// text "hi" show "hi" as the title.
		if(quanzi_huati_title != null && !quanzi_huati_title.equalsIgnoreCase("") && !quanzi_huati_title.equalsIgnoreCase("null")) {
			itemViewHolder.quanziHuatiTitleTextView.setText(quanzi_huati_title);
			itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
			if(quanzi_huati_text != null && !quanzi_huati_text.equalsIgnoreCase("") && !quanzi_huati_text.equalsIgnoreCase("null")) {
				itemViewHolder.quanziHuaticontentTextView.setText(quanzi_huati_text);
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
			}else {
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
			}
		}else{
			if(quanzi_huati_text != null && !quanzi_huati_text.equalsIgnoreCase("") && !quanzi_huati_text.equalsIgnoreCase("null")) {
				itemViewHolder.quanziHuatiTitleTextView.setText(quanzi_huati_text);
				itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
			}else{
				itemViewHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
				itemViewHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
			}
		}


		// Applies to the title view even when it holds text moved up from the content; a null
		// userinfo is treated as non-VIP.
		if(quanzi_huati_id_userinfo != null && quanzi_huati_id_userinfo.getIs_vip() == 1) {
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
		}else{
			Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
			itemViewHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
		}

		// Receives the application context rather than the caller's context, along with the
		// author, both names and both times.
		itemViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), quanzi_huati_id_userinfo, fromName,public_time,recom_time,pageName,false,0);


		/////////////////////////////////////////////////////////////////
		//设置评论数
		if(quanzi_huati_ccomment_num > 0){
			// Only counts above zero are shown, as digits; 0 hides the view.
			itemViewHolder.quanziHuaticommentNumTextView.setText(quanzi_huati_ccomment_num + "");
			itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
		}else{
			itemViewHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
		}

		
	}
	
	
	/**
	 * Holds the views looked up in convert; it has no photo fields because this row shows no
	 * images.
	 */
	public static class ItemViewHolder {

        LinearLayout rootViewLinearLayout;
		//分割线
		View lineTopView;
		View lineBottomView;
		View lineBottomViewHomepage;
		//标题布局
		LinearLayout quanziHuatiTitleLinearLayout;
		//精华图标
		ImageView quanziHuatiTitleEssenceImageView;
		//标题
		TextView quanziHuatiTitleTextView;
		//内容
		TextView quanziHuaticontentTextView;

		//评论数
		TextView quanziHuaticommentNumTextView;
		//用户信息布局
		IdolUserLogoview idolUserLogoview;
		

	}

}
