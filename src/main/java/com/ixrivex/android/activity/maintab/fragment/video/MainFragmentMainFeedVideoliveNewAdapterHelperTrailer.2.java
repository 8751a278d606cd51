package com.ixrivex.android.activity.maintab.fragment.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Carries no state of its own; it only gives the nested holder an outer name that adapter code can
 * refer to.
 */
public class MainFragmentMainFeedVideoliveNewAdapterHelperTrailer {
	
	// View holder that stores references to the layout, tag, title and video views of a trailer live item.
	public static class HomePageVideoTrailerLiveViewHolder{

		/**
		 * Fields are package-private, so only classes in this package can fill or read them. Each
		 * stays null until assigned, so a view never looked up fails only when first used.
		 */
		LinearLayout rootViewLinearLayout;			//根视图 布局
		RelativeLayout rootViewRelativeLayout;		//根视图 布局
		LinearLayout videoTopLinearLayout;			//顶端视图 线性布局
		RelativeLayout videoTopLeftRelativeLayout;	//顶端左侧视图 相对布局
		ImageView videoPhotoTopleftImageView;		//顶端左侧视图 图片
		/**
		 * From here, the six slots (top, middle and bottom rows, each with left and right) repeat
		 * the same set of views: picture, type tag, a status row of online count and four state
		 * labels, pay icon, divider and title. A change to one slot usually has to be made in all
		 * six.
		 */
		RelativeLayout tagTypeTopleftRelativeLayout;
		TextView tagTopleftTextView;				//顶端左侧视图 类型标签
		LinearLayout tagTopleftLinearLayout;		//顶端左侧标签 线性布局
		TextView tagTopleftOnlineNumTextView;		//顶端左侧标签 在线人数
		TextView tagTopleftLiveTrailerTextView;		//顶端左侧标签 预告片
		TextView tagTopleftLiveOnTextView;			//顶端左侧标签 在直播
		TextView tagTopleftLivePlaybackTextView;	//顶端左侧标签 回放
		TextView tagTopleftLiveLastTextView;		//顶端左侧标签 结束
		ImageView tagTopleftLivePayImageView;		//顶端左侧标签 付费
		View tagTopleftViewLine;					//顶端左侧视图 分割线
		TextView titleTopleftTextView;				//顶端左侧标题
		RelativeLayout videoTopRightRelativeLayout;	//顶端右侧视图 
		ImageView videoPhotoToprightImageView;		//顶端右侧视图 图片
		RelativeLayout tagTypeToprightRelativeLayout;
		TextView tagToprightTextView;				//顶端右侧视图 类型标签
		LinearLayout tagToprightLinearLayout;		//顶端右侧标签 线性布局
		TextView tagToprightOnlineNumTextView;		//顶端右侧标签 在线人数
		TextView tagToprightLiveTrailerTextView;	//顶端右侧标签 预告片
		TextView tagToprightLiveOnTextView;			//顶端右侧标签 在直播
		TextView tagToprightLivePlaybackTextView;	//顶端右侧标签 回放
		TextView tagToprightLiveLastTextView;		//顶端右侧标签 结束
		ImageView tagToprightLivePayImageView;		//顶端右侧标签 付费
		View tagToprightViewLine;					//顶端右侧视图 分割线
		TextView titleToprightTextView;				//顶端右侧标题
		LinearLayout videoMiddleLinearLayout;		//中间视图 线性布局
		RelativeLayout videoMiddleLeftRelativeLayout;	//中间左侧视图 相对布局
		ImageView videoPhotoMiddleleftImageView;	//中间左侧视图 图片
		RelativeLayout tagTypeMiddleleftRelativeLayout;
		TextView tagMiddleleftTextView;				//中间左侧视图 类型标签
		LinearLayout tagMiddleleftLinearLayout;		//中间左侧标签 线性布局
		TextView tagMiddleleftOnlineNumTextView;	//中间左侧标签 在线人数
		TextView tagMiddleleftLiveTrailerTextView;	//中间左侧标签 预告片
		TextView tagMiddleleftLiveOnTextView;		//中间左侧标签 在直播
		TextView tagMiddleleftLivePlaybackTextView;	//中间左侧标签 回放
		TextView tagMiddleleftLiveLastTextView;		//中间左侧标签 结束
		ImageView tagMiddleleftLivePayImageView;	//中间左侧标签 付费
		View tagMiddleleftViewLine;					//中间左侧视图 分割线
		TextView titleMiddleleftTextView;			//中间左侧标题
		RelativeLayout videoMiddleRightRelativeLayout;	//中间右侧视图 相对布局
		ImageView videoPhotoMiddlerightImageView;	//中间右侧视图 图片
		RelativeLayout tagTypeMiddlerightRelativeLayout;
		TextView tagMiddlerightTextView;			//中间右侧视图 类型标签
		LinearLayout tagMiddlerightLinearLayout;	//中间右侧标签 线性布局
		TextView tagMiddlerightOnlineNumTextView;	//中间右侧标签 在线人数
		TextView tagMiddlerightLiveTrailerTextView;	//中间右侧标签 预告片
		TextView tagMiddlerightLiveOnTextView;		//中间右侧标签 在直播
		TextView tagMiddlerightLivePlaybackTextView;	//中间右侧标签 回放
		TextView tagMiddlerightLiveLastTextView;	//中间右侧标签 结束
		ImageView tagMiddlerightLivePayImageView;	//中间右侧标签 付费
		View tagMiddlerightViewLine;				//中间右侧视图 分割线
		TextView titleMiddlerightTextView;			//中间右侧标题
		LinearLayout videoBottomLinearLayout;		//底部视图 线性布局
		RelativeLayout videoBottomLeftRelativeLayout;	//底部左侧视图 相对布局
		ImageView videoPhotoBottomleftImageView;		//底部左侧视图图片
		RelativeLayout tagTypeBottomleftRelativeLayout;
		TextView tagBottomleftTextView;				//底部左侧视图 类型标签
		LinearLayout tagBottomleftLinearLayout;		//底部左侧标签 线性布局
		TextView tagBottomleftOnlineNumTextView;	//底部左侧标签 在线人数
		TextView tagBottomleftLiveTrailerTextView;	//底部左侧标签 预告片
		TextView tagBottomleftLiveOnTextView;		//底部左侧标签 在直播
		TextView tagBottomleftLivePlaybackTextView;	//底部左侧标签 回放
		TextView tagBottomleftLiveLastTextView;		//底部左侧标签 结束
		ImageView tagBottomleftLivePayImageView;	//底部左侧标签 付费
		View tagBottomleftViewLine;					//底部左侧视图 分割线
		/**
		 * The bottom-right slot alone adds these live-specific views ahead of its usual set, so
		 * code that treats all slots alike has to handle it separately.
		 */
		LinearLayout videoLiveLinearLayout;			//底部右侧图片 线性布局
		RelativeLayout videoTitleliveRelativeLayout;	//底部右侧标题 视图根节点
		RelativeLayout videoBottomRightRelativeLayout;	//底部右侧视图 直播相对布局
		ImageView videoPhotoBottomrightImageView;	//底部右侧视图图片
		RelativeLayout videoBottomliveRelativeLayout;
		TextView videoBottomliveTextView;			//底部右侧标签 直播标签文本框
		ImageView videoTitleliveImageView;			//底部右侧标题 视图
		RelativeLayout tagTypeBottomrightRelativeLayout;
		TextView tagBottomrightTextView;				//底部右侧视图 类型标签
		LinearLayout tagBottomrightLinearLayout;		//底部右侧标签 线性布局
		TextView tagBottomrightOnlineNumTextView;	//底部右侧标签 在线人数
		TextView tagBottomrightLiveTrailerTextView;	//底部右侧标签 预告片
		TextView tagBottomrightLiveOnTextView;		//底部右侧标签 在直播
		TextView tagBottomrightLivePlaybackTextView;	//底部右侧标签 回放
		TextView tagBottomrightLiveLastTextView;		//底部右侧标签 结束
		ImageView tagBottomrightLivePayImageView;	//底部右侧标签 付费
		View tagBottomrightViewLine;					//底部右侧视图 分割线
		/**
		 * Both bottom titles sit here at the end instead of inside their slots, so the bottom-left
		 * block above has no title field.
		 */
		TextView titleBottomleftTextView;			//底部左视图侧标题
		TextView titleBottomrightTextView;			//底部右侧视图标题
		
	}
	
}
