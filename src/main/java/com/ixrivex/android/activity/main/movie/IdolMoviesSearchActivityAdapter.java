/*
 * Binds each Movie search result into a list row: it highlights the search key in the title, shows
 * or hides episode count, update progress, stars, score, cover and a colored type tag, and
 * switches between an unavailable overlay and an episode preview. The key given to setKey is read
 * each time a row binds, so rows bound before the key changes keep the old highlight until they
 * bind again. Type 3 items show their first two sublist entries as text links, and other types get
 * a nested GridView of at most five episode cells. Taps on the row, an entry or the "all" link
 * open detail screens through JumpUtil. The episode jumps also pass a GetHotMoviesDetailResponse
 * filled from the Movie's fields.
 */
package com.ixrivex.android.activity.main.movie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class IdolMoviesSearchActivityAdapter extends BaseAdapterHelper<Movie>  {
	
	private static final String TAG = "IdolMoviesSearchActivityAdapter";
	private Context context;
	private Activity activity;
	/**
	 * Search text highlighted in titles; null until setKey is called.
	 */
	private String key;

	
	/**
	 * context is used for resources, image loading and starting activities; activity is passed
	 * only to the episode jumps.
	 */
	public IdolMoviesSearchActivityAdapter(Context context,Activity activity,List<Movie> list, int layoutResId) {
		super(context, list, layoutResId);
		this.context = context;
		this.activity = activity;
	}


	/**
	 * Most visibility settings below are made in both branches of each check, so a row's look
	 * follows the current item rather than whatever the view showed before.
	 */
	@Override
	public void convert(MyViewHolder helper, final Movie item,int position) {
		
		if(item.getTitle() != null){
			// A highlighting failure is only printed, and the title view then keeps its previous
			// text.
			try {
				SpannableStringBuilder builder = StringUtil.highlight(item.getTitle(), key);
				TextView view = (TextView)helper.getView(R.id.tv_movie_title);
				view.setText(builder);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		// Types 3 and 5 hide the count; others show "/共N集" ("/N episodes in total"), e.g. an
		// episode count of 40 gives "/共40集".
		if(item.getType() == 3 || item.getType() == 5){
			
			helper.setVisibility(R.id.tv_episode_count,
					View.INVISIBLE);
		}else{

			String numstr = "/共" + item.getEpisode_count() + "集";
			helper.setText(R.id.tv_episode_count,numstr);
			helper.setVisibility(R.id.tv_episode_count,
					View.VISIBLE);
		}
		String update_desc_str = item.getUpdate_desc_str();
		// The view is made visible first, then hidden when highlightForNum returns null. For type
		// 1 the switch below hides it again, so that later step must stay after this one.
		SpannableStringBuilder  spannableStringBuilder = StringUtil.highlightForNum(update_desc_str);
		TextView viewNumStr = (TextView)helper.getView(R.id.tv_update_progress);
		viewNumStr.setVisibility(View.VISIBLE);
		if(spannableStringBuilder != null){
			viewNumStr.setText(spannableStringBuilder);
		}else{
			viewNumStr.setVisibility(View.INVISIBLE);
		}
		
		String starsstr = item
				.getStars_str();
		// A null or empty star list uses GONE, so the row collapses the space; otherwise the text
		// is prefixed with "主演：" ("Starring: ").
		if (!TextUtils.isEmpty(starsstr)) {
			String zhuyanstr = "主演：" + starsstr;
			helper.setText(R.id.tv_stars, zhuyanstr);
			helper.setVisibility(R.id.tv_stars, View.VISIBLE);
		} else {
			helper.setVisibility(R.id.tv_stars, View.GONE);
		}
		String numstr = StringUtil.formatNum2(item.getView());
		helper.setText(R.id.tv_views, numstr);
		helper.setVisibility(R.id.tv_views, View.GONE);
		
		
		// The cover is loaded only when both the cover object and its origin_pic are present;
		// otherwise the image view is left as it was.
		if(item.getCover() != null && !TextUtils.isEmpty(item.getCover().getOrigin_pic())){
			helper.setImageViewAndCached(context, R.id.iv_movie_cover, item.getCover().getOrigin_pic(), isBusy());
		}
		String tags = "";
		// Starts with the program color, which types 4, 5 and unknown types keep; only types 1, 2
		// and 3 replace it. Tag texts: 电影 movie, 电视剧 TV series, 综艺 variety, 动漫 anime, 节目 program,
		// 其他 other.
		int color = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);
		switch (item.getType()) {
		case 1:
			tags = "电影";
			color = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_movie);
			// Overrides the episode count and progress visibility set earlier for this row, so
			// movies show neither.
			helper.setVisibility(R.id.tv_update_progress, View.GONE);
			helper.setVisibility(R.id.tv_episode_count, View.GONE);
			break;
		case 2:
			color = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
			tags = "电视剧";
			
			break;
		case 3:
			color = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
			tags = "综艺";
			break;
			
		case 4:
			tags = "动漫";
			
			break;
		case 5:
			tags = "节目";
			break;
		default:
			tags = "其他";
			break;
		}
		
		helper.setText(R.id.tv_score, item.getRating());
		// The score is hidden for null, empty or the literal text "null" in any case; the text
		// itself is set before the check either way.
		if(TextUtils.isEmpty(item.getRating()) || item.getRating().equalsIgnoreCase("null") || item.getRating().equalsIgnoreCase("")){
			helper.setVisibility(R.id.tv_score, View.INVISIBLE);
			
		}else{
			helper.setVisibility(R.id.tv_score, View.VISIBLE);
			
		}
		helper.setText(R.id.tv_type_cover, tags);
		helper.getView(R.id.tv_type_cover).setBackgroundColor(color);
		
		// Status "2" shows the unavailable overlay and hides the details, publish text, grid and
		// both sublist containers. The row click below checks the same value and shows a toast
		// instead of opening the detail screen.
		if(!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("2")){
			helper.setVisibility(R.id.tv_movie_unavailable, View.VISIBLE);
			helper.setVisibility(R.id.rl_movie_cover_unavailable, View.VISIBLE);
			helper.setVisibility(R.id.ll_movie_detail, View.INVISIBLE);
			helper.setVisibility(R.id.tv_publish, View.INVISIBLE);
			helper.setVisibility(R.id.gridview, View.GONE);
		
			helper.setVisibility(R.id.rl_zongyi, View.GONE);
			helper.setVisibility(R.id.rl_sublist, View.GONE);
		}else{
			helper.setVisibility(R.id.tv_movie_unavailable, View.INVISIBLE);
			helper.setVisibility(R.id.rl_movie_cover_unavailable, View.INVISIBLE);
			helper.setVisibility(R.id.ll_movie_detail, View.VISIBLE);
			helper.setVisibility(R.id.tv_publish, View.VISIBLE);
			if(item.getType() != 1){
				helper.setVisibility(R.id.gridview, View.VISIBLE);
			}
		
			helper.setVisibility(R.id.rl_zongyi, View.VISIBLE);
			helper.setVisibility(R.id.rl_sublist, View.VISIBLE);

			TelevisionSublist[] sublist = item.getSublist();
			// With no entries both preview containers are hidden, while rl_sublist stays visible
			// from the line above.
			if(sublist == null || sublist.length == 0){
				helper.setVisibility(R.id.gridview, View.GONE);
				helper.setVisibility(R.id.rl_zongyi, View.GONE);
			}else{
				// Type 3 previews entries as text links; every other type uses the grid.
				if(item.getType() == 3){//综艺
					handSublistZongyi(helper, item, position,sublist);
				}else{
					handSublistElse(helper, item, position,sublist);
				}
				
			}
		}
		
		

		// The listener is replaced on every bind and captures this item. Status "2" only shows a
		// toast and logs; otherwise the detail screen opens by id.
		helper.setOnClickListener(R.id.rl_info,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						if(!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("2")){
							UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_off_the_shelf));
							Logger.LOG("debug", "版权问题，不能播放");
						}else{
							JumpUtil.jumpToMovieDetalAc(context, item.get_id());
							Logger.LOG("debug", "跳转影视详情id：" + item.get_id());
							Logger.LOG("debug", "跳转影视详情："+item.toString());
						}
						
						
					}
				});

	}
	
	
	
	/**
	 * Only called from convert with a non-empty array, so index 0 is always in range here.
	 */
	private void handSublistZongyi(MyViewHolder helper,final Movie item,final int position,final TelevisionSublist[] sublist){
		helper.setVisibility(R.id.gridview, View.GONE);
		helper.setVisibility(R.id.rl_zongyi, View.VISIBLE);
		if(sublist.length >= 1){
			helper.setVisibility(R.id.tv_zongyi_one, View.VISIBLE);
			helper.setText(R.id.tv_zongyi_one, sublist[0]
					.getTitle());
		}
		if (sublist.length >= 2) {
			helper.setVisibility(R.id.tv_zongyi_two, View.VISIBLE);
			helper.setText(R.id.tv_zongyi_two, sublist[1]
					.getTitle());
			// The "all" link appears only past two entries: 3 entries show one, two and all, 2
			// show one and two, and 1 entry hides two and all.
			if(sublist.length > 2){
				helper.setVisibility(R.id.tv_zongyi_all, View.VISIBLE);
			}else{
				helper.setVisibility(R.id.tv_zongyi_all, View.GONE);
			}
		}else{
			helper.setVisibility(R.id.tv_zongyi_two, View.GONE);
			helper.setVisibility(R.id.tv_zongyi_all, View.GONE);
		}
		
		// Reads item.getSublist() at tap time rather than the sublist parameter. It passes a
		// one-element array holding the tapped entry, while the response gets the full list. The
		// constants 2 and 3 and the entry's own id go through as given.
		helper.setOnClickListener(R.id.tv_zongyi_one,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						

						TelevisionSublist[] subSublists = new TelevisionSublist[1];
						
						subSublists[0] = item.getSublist()[0];
						
						GetHotMoviesDetailResponse hotMoviesDetailResponse = new GetHotMoviesDetailResponse();
						hotMoviesDetailResponse.set_id(item.get_id());
						
						hotMoviesDetailResponse.setType(""+item.getType());
						hotMoviesDetailResponse.setStarlist(item.getStarlist());
						hotMoviesDetailResponse.setSublist(item.getSublist());
						hotMoviesDetailResponse.setTitle(item.getTitle());
						hotMoviesDetailResponse.setDownload_page(item.getDownload_page());
						hotMoviesDetailResponse.setFull_desc_str(item.getFull_desc_str());
						hotMoviesDetailResponse.setEpisode_count(item.getEpisode_count());
						hotMoviesDetailResponse.setAdd_time(item.getAdd_time());
						hotMoviesDetailResponse.setItemType(item.getItemType());
						hotMoviesDetailResponse.setCopyright(item.getCopyright());
						hotMoviesDetailResponse.setPhase(item.getPhase());
						hotMoviesDetailResponse.setRating(item.getRating());
						
						hotMoviesDetailResponse.setTransfer_logo(item.getTransfer_logo());
						hotMoviesDetailResponse.setTransfer_name(item.getTransfer_name());
						hotMoviesDetailResponse.setTransfer_url(item.getTransfer_url());
						
						hotMoviesDetailResponse.setArea(item.getArea());
						
						JumpUtil.jumpToIdolMoviesDetailEpisode(
								activity, activity,
								2,item.getCopyright(),
								item.get_id(), item.getTransfer_url(), item.getTransfer_logo(), item.getTransfer_name(), 3,item.getSublist()[0],
								subSublists, item.getSublist()[0].get_id(), hotMoviesDetailResponse);

					}
				});
		// Same as the first link but for index 1. It can only be tapped while visible, which
		// requires at least two entries.
		helper.setOnClickListener(R.id.tv_zongyi_two,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						TelevisionSublist[] subSublists = new TelevisionSublist[1];
						
						subSublists[0] = item.getSublist()[1];
						
						GetHotMoviesDetailResponse hotMoviesDetailResponse = new GetHotMoviesDetailResponse();
						hotMoviesDetailResponse.set_id(item.get_id());
						
						hotMoviesDetailResponse.setType(""+item.getType());
						hotMoviesDetailResponse.setStarlist(item.getStarlist());
						hotMoviesDetailResponse.setSublist(item.getSublist());
						hotMoviesDetailResponse.setTitle(item.getTitle());
						hotMoviesDetailResponse.setDownload_page(item.getDownload_page());
						hotMoviesDetailResponse.setFull_desc_str(item.getFull_desc_str());
						hotMoviesDetailResponse.setEpisode_count(item.getEpisode_count());
						hotMoviesDetailResponse.setAdd_time(item.getAdd_time());
						hotMoviesDetailResponse.setItemType(item.getItemType());
						hotMoviesDetailResponse.setCopyright(item.getCopyright());
						hotMoviesDetailResponse.setPhase(item.getPhase());
						hotMoviesDetailResponse.setRating(item.getRating());
						
						hotMoviesDetailResponse.setTransfer_logo(item.getTransfer_logo());
						hotMoviesDetailResponse.setTransfer_name(item.getTransfer_name());
						hotMoviesDetailResponse.setTransfer_url(item.getTransfer_url());
						
						hotMoviesDetailResponse.setArea(item.getArea());
						
						JumpUtil.jumpToIdolMoviesDetailEpisode(
								activity, activity,
								2,item.getCopyright(),
								item.get_id(), item.getTransfer_url(), item.getTransfer_logo(), item.getTransfer_name(), 3,item.getSublist()[1],
								subSublists, item.getSublist()[1].get_id(), hotMoviesDetailResponse);

					}
				});
		// Opens the detail screen with the whole Movie rather than only its id.
		helper.setOnClickListener(R.id.tv_zongyi_all,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						JumpUtil.jumpToMovieDetalAc(context,
								item);

					}
				});
		
	}
	
	/**
	 * Builds a new inner adapter for the grid on every bind, holding at most five cells.
	 */
	private void handSublistElse(MyViewHolder helper,final Movie item,final int position,final TelevisionSublist[] sublist){
		if(item.getType() != 1){
			helper.setVisibility(R.id.gridview, View.VISIBLE);
		}
	
		helper.setVisibility(R.id.rl_zongyi, View.GONE);
		GridView gridView = (GridView)helper.getView(R.id.gridview);
		// A transparent cache hint and selector remove the default pressed highlight on grid
		// cells.
		gridView.setCacheColorHint(0);
		gridView.setSelector(new ColorDrawable(0));
		
		
		List<TelevisionSublist> sublists = new ArrayList<TelevisionSublist>();
		
		// More than five entries become five cells: first, second, a filler at index 2,
		// second-last and last. For example, 10 entries give [e0, e1, e0, e8, e9], and cell 2 is
		// drawn as "...". Five or fewer are copied in order.
		boolean isSublistSizeLarge_5 = false ;//是否超过5个 
		if(sublist.length > 5){
			isSublistSizeLarge_5 = true ;
			sublists.add(sublist[0]); 
			sublists.add(sublist[1]); 
			sublists.add(sublist[0]); 
			sublists.add(sublist[sublist.length - 2]); 
			sublists.add(sublist[sublist.length - 1]); 
		}else{
			for(int i = 0 ; i < sublist.length ; i++){
				sublists.add(sublist[i]); 
				
			}
		}
		// An effectively final copy so the anonymous adapter and its listeners can capture the
		// flag.
		final boolean isSublistSizeLarge_5_last = isSublistSizeLarge_5;
		gridView.setAdapter(new BaseAdapterHelper<TelevisionSublist>(context, sublists,
				R.layout.list_item_search_movies_sublist) {

			@Override
			public void convert(final MyViewHolder helper,
					final TelevisionSublist sublist,final int position) {
				

				if(position == 2 && isSublistSizeLarge_5_last){
					helper.setText(R.id.tv_episode, "...");
				}else{
					// The label prefers getEpisode_cn and falls back to getEpisode. The same text
					// goes to the empty-entry overlay.
					helper.setText(R.id.tv_episode,(TextUtils.isEmpty(sublist.getEpisode_cn()))?sublist.getEpisode():sublist.getEpisode_cn());
					helper.setText(R.id.tv_episode_empty,(TextUtils.isEmpty(sublist.getEpisode_cn()))?sublist.getEpisode():sublist.getEpisode_cn());
				}
				
				// An entry with isempty 1 shows the empty overlay in place of its label, except
				// for the "..." cell, which keeps a plain label.
				if (sublist.getIsempty() == 1) {
	
					if(position == 2 && isSublistSizeLarge_5_last){
						helper.setVisibility(R.id.rl_episode_empty,
								View.INVISIBLE);
						helper.setVisibility(R.id.tv_episode, View.VISIBLE);
					}else{
						helper.setVisibility(R.id.rl_episode_empty,
								View.VISIBLE);
						helper.setVisibility(R.id.tv_episode, View.INVISIBLE);
					}
				} else {
					helper.setVisibility(R.id.rl_episode_empty,
							View.INVISIBLE);
					
				}
	
				helper.setOnClickListener(R.id.tv_episode,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
	
								// The "..." cell opens the full detail screen with collectionId
								// set to the movie id. FLAG_ACTIVITY_NEW_TASK lets the start work
								// when context is not an Activity.
								if(position == 2 && isSublistSizeLarge_5_last){
									Intent intent = new Intent();
									intent.setClass(context,
											IdolMoviesDetailActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									
									Bundle bundle = new Bundle();
									bundle.putString("collectionId", item.get_id());
									intent.putExtras(bundle);
									context.startActivity(intent);
									
								}else{
									// Empty entries only show a toast. Other entries build the
									// same response as the variety links and jump with a
									// one-element array holding the tapped entry.
									if(sublist.getIsempty() == 1){
										UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_episode_empty));
									}else{
										
										GetHotMoviesDetailResponse hotMoviesDetailResponse = new GetHotMoviesDetailResponse();
										hotMoviesDetailResponse.set_id(item.get_id());
										
										hotMoviesDetailResponse.setType(""+item.getType());
										hotMoviesDetailResponse.setStarlist(item.getStarlist());
										hotMoviesDetailResponse.setSublist(item.getSublist());
										hotMoviesDetailResponse.setTitle(item.getTitle());
										hotMoviesDetailResponse.setDownload_page(item.getDownload_page());
										hotMoviesDetailResponse.setFull_desc_str(item.getFull_desc_str());
										hotMoviesDetailResponse.setEpisode_count(item.getEpisode_count());
										hotMoviesDetailResponse.setAdd_time(item.getAdd_time());
										hotMoviesDetailResponse.setItemType(item.getItemType());
										hotMoviesDetailResponse.setCopyright(item.getCopyright());
										hotMoviesDetailResponse.setPhase(item.getPhase());
										hotMoviesDetailResponse.setRating(item.getRating());
										
										hotMoviesDetailResponse.setTransfer_logo(item.getTransfer_logo());
										hotMoviesDetailResponse.setTransfer_name(item.getTransfer_name());
										hotMoviesDetailResponse.setTransfer_url(item.getTransfer_url());
										
										hotMoviesDetailResponse.setArea(item.getArea());
										
										TelevisionSublist[] subSublists = new TelevisionSublist[1];
										subSublists[0] = sublist;
										// Unlike the variety links, this passes the constant 2 and
										// the movie id as the last id argument, not the entry's
										// id.
										JumpUtil.jumpToIdolMoviesDetailEpisode(
												activity, activity,
												2,item.getCopyright(),
												item.get_id(), item.getTransfer_url(), item.getTransfer_logo(), item.getTransfer_name(), 2,sublist,
												subSublists, item.get_id(), hotMoviesDetailResponse);
										
									}
									
								}
								
								
	
							}
						});
		
			
			
				// Taps on the empty overlay always give the empty-episode toast, whatever the
				// entry.
				helper.setOnClickListener(R.id.rl_episode_empty,
						new View.OnClickListener() {
	
							@Override
							public void onClick(View v) {
								UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_television_detail_episode_empty));
								
							}
						});
			}


		});

	}

	public String getKey() {
		return key;
	}

	/**
	 * Only stores the key and does not rebind any rows.
	 */
	public void setKey(String key) {
		this.key = key;
	}
	
	
}
