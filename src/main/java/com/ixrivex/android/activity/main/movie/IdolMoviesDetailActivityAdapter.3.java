package com.ixrivex.android.activity.main.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GridViewInScrollView;
import com.ixrivex.android.util.view.ListViewInScrollView;

/**
 * Adapter for the movie detail screen. Holds the movie-added status text, the broadcast
 * receiver that refreshes the list on download changes, the view holder classes, and the
 * handler that forwards messages back to the adapter.
 */
public class IdolMoviesDetailActivityAdapter extends BaseAdapter
{
	
	private TextView tvAddMovie;
	private TextView tvUnvailable;
	private GetHotMoviesDetailResponse getHotMoviesDetailResponse;



	/**
	 * tvUnvailable and tvAddMovie must already be bound, or this throws. When added is true, the
	 * added tip shows and the add button is hidden. Otherwise the unavailable tip shows and the
	 * add button is visible.
	 */
	public void movieAdded(boolean added){
		tvUnvailable.setText(added?R.string.movie_added_tips:R.string.movie_unavailable_tips);
		tvAddMovie.setVisibility(added?View.GONE:View.VISIBLE);
	}



	/**
	 * The id is just the row position, so ids are not stable. When rows are inserted or removed,
	 * the same id points at a different row.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * ListView sizes its recycler from this count, so every value getItemViewType returns must lie
	 * in 0..30. Adding a row layout beyond 31 types means raising this number too, or recycling
	 * breaks at runtime.
	 */
	@Override
	public int getViewTypeCount() {
		return 31;
	}
	
	

	/**
	 * Inner (non-static) class so notifyDataSetChanged re-renders this enclosing adapter. While
	 * registered, it keeps the adapter reachable.
	 */
	class MainDetailReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			// getAction() is dereferenced directly, so an intent with no action throws here. Done
			// and delete always refresh the list. Update refreshes only for the movie type below.
			if (intent.getAction().equals("downloading_item_done")) {
				Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++++++++DOWNLOADING_ITEM_DONE>>>>>>");
				notifyDataSetChanged();
			}
			else if(intent.getAction().equals("downloading_item_delete")){
				Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++++++++DOWNLOADING_ITEM_DELETE>>>>>>");
				notifyDataSetChanged();
			}
			else if (intent.getAction().equals("update_download_item")) {
				// The type string is ruled out when it is null, empty or the literal "null" (any
				// case) before Integer.valueOf runs. Those values skip the refresh instead of
				// throwing.
				Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++++++++UPDATE_DOWNLOAD_ITEM>>>>>>");
				// only movie-type details show download progress
				if(getHotMoviesDetailResponse!=null && 
						getHotMoviesDetailResponse.getType()!=null && 
						!getHotMoviesDetailResponse.getType().equalsIgnoreCase("") &&
						!getHotMoviesDetailResponse.getType().equalsIgnoreCase("null") &&
						Integer.valueOf(getHotMoviesDetailResponse.getType()) == 1){
					Logger.LOG("IdolMoviesDetailActivityAdapter", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
					notifyDataSetChanged();
				}
				
			}
		}
	}
	
	
	/**
	 * Holders cache the child views of one row layout. Each class pairs with one view type, so a
	 * recycled row must be cast back to the holder of its own type.
	 */
	class ProgramTitleViewHolder
	{
		RelativeLayout rootViewRelativeLayout;

		ImageView programMoreImageView;
		RelativeLayout programPhotoRelativeLayout;
		ImageView programPhotoImageView;
		TextView programTitleTextView;
		
		ImageView programPhotoplayImageView;
		RelativeLayout programRelativeLayout;

		LinearLayout programTitleLinearLayout;
		
		LinearLayout programDetailmoreUpLinearLayout;
		RelativeLayout programIntroductionUpRelativeLayout;
		TextView programDetailUpTextView;
		ImageView programDetailmoreUpImageView;
		
		RelativeLayout programIntroductionMoreRelativeLayout;
		LinearLayout programDetailMoreLinearLayout;
		TextView programDetailMoreTextView;

		RelativeLayout programTitleRelativeLayout;
		LinearLayout stateRightLinearLayout;
		RelativeLayout stateRelativeLayout;
		RelativeLayout programTitlescoreRelativeLayout;
		TextView programTitlescoreTextView;
		TextView programTitlescorePreTextView;
		TextView programStatusTextView;
		ImageView idolVideoscoreImageView;
		TextView programFollowTextView;
		RelativeLayout userheadRelativeLayout;
		ImageView userheadImageView;
		RelativeLayout idolVideoscoreRelativeLayout;
		TextView idolVideoscoreTextView;
		TextView usernameTextView;
		TextView idolVideocommentTextView;
		ImageView idolVideocommentImageView;
		LinearLayout notificationLinearLayout;
		TextView followTipTextView;
		TextView videoNotificationTextView;
		TextView programUnfollowTextView;
		TextView idolVideodownloadstateTextView;
		RelativeLayout idolVideodownloadstateRelativeLayout;
		ImageView idolVideodownloadstateImageView;
		RelativeLayout commentRelativeLayout;
		View lineBottomTitleView;
		RelativeLayout mRlunvailable;
		TextView mTvunavailable;
		TextView mTvaddMovie;
	}

	class ProgramLiveViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout programLiveRelativeLayout;
		RelativeLayout programLiveTypePreRelativeLayout;
		TextView programLiveTypeTimePreTextView;
		TextView programLiveTypePreTextView;
		RelativeLayout programLiveTypeOnRelativeLayout;
		LinearLayout programLiveTypeOnLinearLayout;
		ImageView programLiveTypeOnImageView;
		TextView programLiveTypeOnTextView;
		ImageView programLiveTypeArrowrightPreImageView;
		RelativeLayout programLiveTitleRelativeLayout;
		TextView programLiveTitleTextView;

		TextView programLiveTvstationTextView;
		TextView programLiveTvTimeTextView;
		View liveProgramLiveView;
		View lineLiveView;
	}
	
	class ProgramDetailcommentEnterViewHolder
	{
		LinearLayout rootViewLinearLayout;
		View viewLineTop;
		RelativeLayout publishcommentRelativeLayout;
		ImageView userHeadImageView;
		TextView publishcommentTextView;
		LinearLayout publishcommentLinearLayout;
	}
	
	
	class ProgramDetailcommentTitleViewHolder
	{
		LinearLayout rootViewLinearLayout;
		View lineTopView;
		View lineBottomView;
		
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout commentLatestRelativeLayout;
		TextView commentLatestOnTextView;
		TextView commentLatestOffTextView;
		
		RelativeLayout commentHotRelativeLayout;
		TextView commentHotOnTextView;
		TextView commentHotOffTextView;
		
		LinearLayout quanziHuaticommentTypeLinearLayout;
		TextView quanziHuaticommentNumTextView;
		
		View lineBottomLeftView;
		RelativeLayout lineBottomRelativeLayout;
	}
	
	class ProgramDetailcommentEmptyViewHolder
	{
		LinearLayout rootViewLinearLayout;
		View lineTopView;
		ImageView quanziHuatishafaImageView;
		TextView quanziHuatishafaTextView;
	}
	
	class ProgramDetailcommentLoadViewHolder
	{
		ImageView refreshImageView;
		LinearLayout loadingLinearLayout;
		TextView loadingTextView;
		
	}
	
	class ProgramDetailTitleViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		LinearLayout navigatorLinearLayout;
		
		RelativeLayout tabNavigatorOnlineRelativeLayout;
		ImageView navigatorOnlineImageView;
		TextView navigatorOnlineTextView;
		View navigatorOnlineLineView;
		
		RelativeLayout tabNavigatorDownloadRelativeLayout;
		ImageView navigatorDownloadImageView;
		TextView navigatorDownloadTextView;
		View navigatorDownloadLineView;
		
		RelativeLayout tabNavigatorcommentRelativeLayout;
		ImageView navigatorcommentImageView;
		TextView navigatorcommentTextView;
		View navigatorcommentLineView;
	}

	class ProgramDetailOnlineViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		GridViewInScrollView gridViewInScrollView;
	}
	
	class ProgramDetailOnlineFeedbackOnlineViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout programDetailFeedbackRelativeLayout;
		TextView programDetailFromTextView;
		TextView programDetailFeedbackTextView;
	}
	
	class ProgramDetailOnlineRelatedViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		ListViewInScrollView listViewInScrollView;
	}
	
	class ProgramDetailOnlineNoresViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		ImageView downloadTipImageView;
		TextView downloadTipTextView;
	}
	
	class ProgramDetailOnlineDownloadViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout downloadErrorRelativeLayout;
		ImageView downloadErrorTipImageView;
		TextView downloadErrorTipTextView;
		TextView downloadTypeTextView;
		TextView pwTextView;
	}
	
	class ProgramDetailOnlineDownloadNoresViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		ImageView downloadTipImageView;
		TextView downloadTipTextView;
	}
	
	class ProgramDetailOnlineDownloadNewOnlineViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		GridViewInScrollView gridViewInScrollView;
	}
	
	class ProgramDetailOnlineDownloadNewVarietyViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		ListViewInScrollView listViewInScrollView;
	}
	
	class ProgramDetailOnlineDownloadNewProgramViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		ListViewInScrollView listViewInScrollView;
	}
		
	class ProgramDetailOnlineFeedbackDownloadViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		RelativeLayout programDetailFeedbackRelativeLayout;
		TextView programDetailFeedbackTextView;
	}
	
	class ProgramDetailVarietyOnlineViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		ListViewInScrollView listViewInScrollView;
	}
	
	class ProgramDetailProgramOnlineViewHolder
	{
		RelativeLayout rootViewRelativeLayout;
		ListViewInScrollView listViewInScrollView;
	}

		/**
		 * Static, so it holds no implicit reference to an adapter. The adapter reaches it only
		 * through the reference handed to super.
		 */
		private static class myHandler extends WeakReferenceHandler<IdolMoviesDetailActivityAdapter> {

		public myHandler(IdolMoviesDetailActivityAdapter reference) {
			super(reference);
		}

			@Override
			public void handleMessage(IdolMoviesDetailActivityAdapter reference, Message msg) {
				// Every message is forwarded unfiltered; doHandlerStuff decides what each msg.what
				// means.
				reference.doHandlerStuff(msg);
			}
		}
	}
