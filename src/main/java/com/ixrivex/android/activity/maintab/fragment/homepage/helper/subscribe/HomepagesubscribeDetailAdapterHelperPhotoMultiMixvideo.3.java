package com.ixrivex.android.activity.maintab.fragment.homepage.helper.subscribe;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.FollowViewContract;
import java.util.HashMap;
import java.util.Map;

public class HomepagesubscribeDetailAdapterHelperPhotoMultiMixvideo
{
	/**
	 * Sends a like event for a subscribe feed item. Missing data or theme does not stop the
	 * report: ids fall back to empty strings and the theme name to a fixed placeholder, so all
	 * five keys are always present.
	 */
	private static void mtaLikeReport(IdolsubscribeDetail data,int screenname,int iszanornot)
	{
		// Any exception, including one thrown by ReportApi, is printed and swallowed, so a failed
		// report never reaches the caller.
		try
		{
			Map<String,String> extra = new HashMap<String, String>();
			if(data !=null && data.getTheme() !=null)
			{
				// Only the theme itself is null-checked; a null id from get_id() is still stored,
				// since HashMap accepts null values.
				extra.put("sub_theme_id", data.getTheme().get_id());
			}else
			{
				extra.put("sub_theme_id", "");
			}
			if(data !=null)
			{
				extra.put("sub_message_id", data.get_id());
			}else
			{
				extra.put("sub_message_id", "");
			}
			if(data !=null && data.getTheme() !=null)
			{
				extra.put("sub_theme_name", data.getTheme().getTitle());
			}else
			{
				extra.put("sub_theme_name", "无");
			}
			// Both ints go out as decimal text, e.g. a screenname of 2 is sent as "2".
			extra.put("screen_name", screenname+"");
			extra.put("like", iszanornot+"");
			ReportApi.mtaRequst(extra,"view_subscribe_feed_like");
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Same payload and event name as the three-argument overload, with element_content fixed at
	 * "1", so it is equivalent to calling that overload with 1.
	 */
	private static void mtaClickReport(IdolsubscribeDetail data,int screenname)
	{
		try
		{
			Map<String,String> extra = new HashMap<String, String>();
			if(data !=null && data.getTheme() !=null)
			{
				extra.put("sub_theme_id", data.getTheme().get_id());
			}else
			{
				extra.put("sub_theme_id", "");
			}
			if(data !=null)
			{
				extra.put("sub_message_id", data.get_id());
			}else
			{
				extra.put("sub_message_id", "");
			}
			if(data !=null && data.getTheme() !=null)
			{
				extra.put("sub_theme_name", data.getTheme().getTitle());
			}else
			{
				extra.put("sub_theme_name", "无");
			}
			extra.put("screen_name", screenname+"");
			extra.put("element_content", "1");
			ReportApi.mtaRequst(extra,"view_subscribe_feed_click");
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Click report with a caller-chosen element_content. Both click overloads send
	 * view_subscribe_feed_click, so element_content is the only field that differs between their
	 * payloads.
	 */
	private static void mtaClickReport(IdolsubscribeDetail data,int screenname,int element_content)
	{
		try
		{
			Map<String,String> extra = new HashMap<String, String>();
			if(data !=null && data.getTheme() !=null)
			{
				extra.put("sub_theme_id", data.getTheme().get_id());
			}else
			{
				extra.put("sub_theme_id", "");
			}
			if(data !=null)
			{
				extra.put("sub_message_id", data.get_id());
			}else
			{
				extra.put("sub_message_id", "");
			}
			if(data !=null && data.getTheme() !=null)
			{
				extra.put("sub_theme_name", data.getTheme().getTitle());
			}else
			{
				extra.put("sub_theme_name", "无");
			}
			// screenname and element_content are sent as decimal text, e.g. 3 becomes "3".
			extra.put("screen_name", screenname+"");
			extra.put("element_content", element_content+"");
			ReportApi.mtaRequst(extra,"view_subscribe_feed_click");
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Holds the view references for a multi-photo feed item. Each photo slot has a rounded image
	 * plus gif and video badge views. There are three slots in each row: top, middle, bottom and
	 * mix. The class has no logic, so every field stays null until assigned.
	 */
	public static class MainFragmentMainsubscribePhotoMultiMixViewHolder
	{
		public View viewLineTop;
		public View viewLineBottom;
		public View viewLineBottomDivider;
		public View viewLineBottomDividerHomepage;//只有首页才有
		
		public RelativeLayout subscribeTitleRelativeLayout;
		public RoundedImageView subscribeTitleTypeImageView;//头像
		public TextView subscribeTitleTextView;
		
		public RelativeLayout subscribeTitleTypeRelativeLayout;
		public LinearLayout subscribeTitleTypeBottomLinearLayout;
	
		public TextView subscribeTypeTextView;
		public TextView subscribeTypeTimeTextView;//时间
		public TextView subscribeTypeFromTextView;//平台来源
		
		public RelativeLayout subscribeTitleTypeNewRelativeLayout;
		public LinearLayout subscribeTitleTypeBottomNewLinearLayout;
		public TextView subscribeTypeTimeNewTextView;//时间
		public TextView subscribeTypeFromNewTextView;//平台来源
				
		
		public RelativeLayout subscribeTextRelativeLayout;
		public TextView subscribeTextTextView;//feed内容
		public TextView subscribeTextAllTextView;//全文
		
		public LinearLayout subscribeLinkLinearLayout;
		public TextView subscribeLinkTextView;//链接地址标题
		public ImageView subscribeLinkImageView;//链接地址图
		
		public LinearLayout subscribePhotoTopLinearLayout;
		public RelativeLayout subscribePhotoTopLeftRelativeLayout;//图一
		public RoundedImageView subscribePhotoTopLeftImageView;
		public ImageView subscribePhotoTopLeftGifImageView;
		public ImageView subscribePhotoTopLeftVideoImageView;
		
		public RelativeLayout subscribePhotoTopMiddleRelativeLayout;//图二
		public RoundedImageView subscribePhotoTopMiddleImageView;
		public ImageView subscribePhotoTopMiddleGifImageView;
		public ImageView subscribePhotoTopMiddleVideoImageView;
		
		public RelativeLayout subscribePhotoTopRightRelativeLayout;//图三
		public RoundedImageView subscribePhotoTopRightImageView;
		public ImageView subscribePhotoTopRightGifImageView;
		public ImageView subscribePhotoTopRightVideoImageView;
		
		
		public LinearLayout subscribePhotoMiddleLinearLayout;
		public RelativeLayout subscribePhotoMiddleLeftRelativeLayout;//图一
		public RoundedImageView subscribePhotoMiddleLeftImageView;
		public ImageView subscribePhotoMiddleLeftGifImageView;
		public ImageView subscribePhotoMiddleLeftVideoImageView;
		
		public RelativeLayout subscribePhotoMiddleMiddleRelativeLayout;//图二
		public RoundedImageView subscribePhotoMiddleMiddleImageView;
		public ImageView subscribePhotoMiddleMiddleGifImageView;
		public ImageView subscribePhotoMiddleMiddleVideoImageView;
		
		public RelativeLayout subscribePhotoMiddleRightRelativeLayout;//图三
		public RoundedImageView subscribePhotoMiddleRightImageView;
		public ImageView subscribePhotoMiddleRightGifImageView;
		public ImageView subscribePhotoMiddleRightVideoImageView;
		
		
		public LinearLayout subscribePhotoBottomLinearLayout;
		public RelativeLayout subscribePhotoBottomLeftRelativeLayout;//图一
		public RoundedImageView subscribePhotoBottomLeftImageView;
		public ImageView subscribePhotoBottomLeftGifImageView;
		public ImageView subscribePhotoBottomLeftVideoImageView;
		
		public RelativeLayout subscribePhotoBottomMiddleRelativeLayout;//图二
		public RoundedImageView subscribePhotoBottomMiddleImageView;
		public ImageView subscribePhotoBottomMiddleGifImageView;
		public ImageView subscribePhotoBottomMiddleVideoImageView;
		
		public RelativeLayout subscribePhotoBottomRightRelativeLayout;//图三
		public RoundedImageView subscribePhotoBottomRightImageView;
		public ImageView subscribePhotoBottomRightGifImageView;
		public ImageView subscribePhotoBottomRightVideoImageView;
		
		
		public RelativeLayout subscribePhotoBottomRightMoreRelativeLayout;
		public TextView subscribePhotoBottomRightMoreTextView;
		
		
		public LinearLayout subscribePhotoBottomMixLinearLayout;
		public RelativeLayout subscribePhotoBottomMixLeftRelativeLayout;//图一
		public RoundedImageView subscribePhotoBottomMixLeftImageView;
		public ImageView subscribePhotoBottomMixLeftGifImageView;
		public ImageView subscribePhotoBottomMixLeftVideoImageView;
		
		public RelativeLayout subscribePhotoBottomMixMiddleRelativeLayout;//图二
		public RoundedImageView subscribePhotoBottomMixMiddleImageView;
		public ImageView subscribePhotoBottomMixMiddleGifImageView;
		public ImageView subscribePhotoBottomMixMiddleVideoImageView;
		
		public RelativeLayout subscribePhotoBottomMixRightRelativeLayout;//图三
		public RoundedImageView subscribePhotoBottomMixRightImageView;
		public ImageView subscribePhotoBottomMixRightGifImageView;
		public ImageView subscribePhotoBottomMixRightVideoImageView;
		
		public RelativeLayout subscribePhotoRelativeLayout;
		
		
		public RelativeLayout subscribestateRelativeLayout;
		public LinearLayout subscribecomLinearLayout;
		public ImageView subscribecomNumImageView;
		public TextView subscribecomNumTextView;
		
		public LinearLayout subscribeZanLinearLayout;
		public ImageView subscribeZannumImageView;
		public TextView subscribeZannumTextView;
		
		public LinearLayout subscribeshareLinearLayout;
		public ImageView subscribeshareNumImageView;
		public TextView subscribeshareNumTextView;
	
		public LinearLayout subscribestateLinearLayout;
		
		public FollowViewContract followViewContract;
		public RelativeLayout rootViewRelativeLayout;
	}
	/**
	 * Adds nothing to BaseViewHolder; it only passes the item view to the parent constructor.
	 */
	public static class ViewHolder extends BaseViewHolder
	{

		public ViewHolder(View view)
		{
			super(view);
		}

	}
}
