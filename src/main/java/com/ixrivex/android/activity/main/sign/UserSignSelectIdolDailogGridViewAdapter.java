/*
 * Binds each followed star (UserFollow) to a grid cell showing its name, a selected marker and a
 * logo. Tapping a logo changes the userSignIdol flags across the whole list and leaves at most one
 * item flagged. The constructor derives a square cell size from the screen width. convert fills
 * each cell, wires the tap handler, which rewrites the flags and calls notifyDataSetChanged, and
 * starts an asynchronous logo load. Cells are matched to finished loads through view tags holding
 * the logo URL: convert tags the inner and mask layouts and remembers them in two lists, and the
 * load callback resizes and shows every remembered layout whose tag equals the loaded URL.
 */
package com.ixrivex.android.activity.main.sign;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class UserSignSelectIdolDailogGridViewAdapter extends BaseAdapterHelper<UserFollow>
{
	private final static String TAG = "UserSignSelectIdolDailogGridViewAdapter";
	private ImageManager imageManager = null;
	private LinearLayout innerLinearLayout = null;
	private LinearLayout maskLinearLayout = null;
	private ImageView starLogoImageView = null;
	/**
	 * These lists hold every inner and mask layout ever bound, without duplicates, and entries are
	 * never removed. A recycled layout stays in its list, and its tag is updated to the URL of the
	 * row it now shows.
	 */
	private ArrayList<LinearLayout>innerLayoutArrayList = new ArrayList<LinearLayout>();
	private ArrayList<LinearLayout>maskLayoutArrayList = new ArrayList<LinearLayout>();
	private float density ;
	private int  deviceWidth ;
	private int  deviceHeight ;
	private Context context = null;
	private int photoLinearLayoutWidth;
	private int photoLinearLayoutHeight;
	private int photoTubiaoWidth;
	private int photoTubiaoHeight;
	/**
	 * Refreshed from getmDatas on each convert call, so the click handlers work on the adapter's
	 * current list.
	 */
	private List<UserFollow> mDatas = new ArrayList<UserFollow>();
	
	
	public UserSignSelectIdolDailogGridViewAdapter(Context context, List<UserFollow> mDatas, int layoutId){
		super(context, mDatas, layoutId);
		this.context = context;
		this.imageManager = IdolApplication.getImageLoader();

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		// Screen width minus 48dp and 32dp of spacing, converted to pixels by density and split
		// into five columns with integer division. Example: a 1080 px width at density 3 gives
		// 1080 − 144 − 96 = 840, so each cell is 168 px square. The image size below uses the same
		// formula.
		int photoRemainWidth = deviceWidth - (int)(density * 4 * 12) - (int)(density * 2 * 16);
		photoLinearLayoutWidth = photoRemainWidth / 5;
		photoLinearLayoutHeight = photoRemainWidth / 5;
		
		photoTubiaoWidth = (deviceWidth - (int)(density * 4 * 12) - (int)(density * 2 * 16)) / 5;
		photoTubiaoHeight = photoTubiaoWidth;
	}

	@Override
	public void convert(final MyViewHolder holder, final UserFollow item, final int position) {
		mDatas = getmDatas();
		Logger.LOG(TAG, "adapter convert mDatas.size() = " + mDatas.size());
		holder.setText(R.id.tv_idol_name, item.getStarinfo().getName());
		// Any nonzero flag shows the selected marker; only 0 hides it.
		holder.setVisibility(R.id.imgv_idol_selected, item.getUserSignIdol() == 0 ? View.INVISIBLE : View.VISIBLE);
		holder.setOnClickListener(R.id.imgv_userhead, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Logger.LOG(TAG, "头像点击事件>>>" + position);
				// Tapping the already-selected star clears every flag. Tapping any other star
				// clears every flag and then sets only this position, so afterwards at most one
				// item holds 1.
				if(item.getUserSignIdol() == 1) {
					for(int i = 0; i < mDatas.size(); i++) {
						mDatas.get(i).setUserSignIdol(0);
					}
				} else {
					for(int i = 0; i < mDatas.size(); i++) {
						mDatas.get(i).setUserSignIdol(0);
					}
					mDatas.get(position).setUserSignIdol(1);
				}

				setmDatas(mDatas);
				for(int i = 0; i < mDatas.size(); i++) {
					Logger.LOG(TAG, "明星是否签到明星：" + mDatas.get(i).getUserSignIdol());
				}

				// Rebinding the visible cells redraws every marker from the updated flags.
				UserSignSelectIdolDailogGridViewAdapter.this.notifyDataSetChanged();
			}
		});
		StarInfoListItem starInfoListItem = item.getStarinfo();
		// These fields are overwritten on every convert call. The load callback below works from
		// its own imageView argument and from the layout tags, not from these fields.
		starLogoImageView = (ImageView) holder.getView(R.id.imgv_userhead);
		innerLinearLayout = (LinearLayout) holder.getView(R.id.ll_inner);
		maskLinearLayout = (LinearLayout) holder.getView(R.id.ll_mask);
		// A null logo, an empty string, or the literal text "null" in any letter case counts as no
		// logo and falls through to the default avatar.
		if(starInfoListItem.getLogo_img() != null && 
				!starInfoListItem.getLogo_img().equalsIgnoreCase("") && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {
			// This URL tag is what the load callback matches against. Retagging a recycled layout
			// moves it over to the new row's logo.
			innerLinearLayout.setTag(starInfoListItem.getLogo_img());
			if(!this.innerLayoutArrayList.contains(innerLinearLayout)){
				this.innerLayoutArrayList.add(innerLinearLayout);
			}
			maskLinearLayout.setTag(starInfoListItem.getLogo_img());
			if(!this.maskLayoutArrayList.contains(maskLinearLayout)){
				this.maskLayoutArrayList.add(maskLinearLayout);
			}
			// The default avatar serves both as the placeholder while loading and as the image
			// shown on error.
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(this.context,  R.drawable.idol_userinfo_avatar_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
			ImageTag imageTag = imageTagFactory.build(starInfoListItem.getLogo_img(), this.context);
			// The ImageTag on the view is read back in the callback to recover the URL that was
			// loaded.
			starLogoImageView.setTag(imageTag);
			// isBusy is passed through to the loader. The listener looks up layouts by URL tag
			// rather than through captured references, so it resizes whichever layouts currently
			// carry this logo.
			imageManager.getLoader().load(starLogoImageView, this.isBusy(), new OnImageLoadedListener(){
				@Override
				public void onImageLoaded(ImageView imageView, int loadState) {
					ImageTag imageTag = (ImageTag) imageView.getTag();
					String web_url = imageTag.getUrl();
					Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + web_url);

					// States 1 to 4 run identical code: size the image to the cell, show it, then
					// size and show the matching inner and mask layouts. Any other state changes
					// nothing.
					if(loadState == 1) {
						ViewGroup.LayoutParams params = imageView.getLayoutParams();
						params.width = photoTubiaoWidth;
						params.height = photoTubiaoHeight;
						imageView.setLayoutParams(params);
						imageView.setVisibility(View.VISIBLE);

						for(int i = 0; i < innerLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = innerLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							// Matching is case-insensitive and runs over every remembered layout,
							// so two rows sharing a logo URL are both resized. A layout with a
							// null tag is skipped.
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}

						// The mask layouts get the same size and visibility as the inner layouts,
						// so the mask exactly covers the cell.
						for(int i = 0; i < maskLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = maskLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}

					} else if(loadState == 2) {
						ViewGroup.LayoutParams params = imageView.getLayoutParams();
						params.width = photoTubiaoWidth;
						params.height = photoTubiaoHeight;
						imageView.setLayoutParams(params);
						imageView.setVisibility(View.VISIBLE);

						for(int i = 0; i < innerLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = innerLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}

						for(int i = 0; i < maskLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = maskLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}

					} else if(loadState == 3) {
						ViewGroup.LayoutParams params = imageView.getLayoutParams();
						params.width = photoTubiaoWidth;
						params.height = photoTubiaoHeight;
						imageView.setLayoutParams(params);
						imageView.setVisibility(View.VISIBLE);

						for(int i = 0; i < innerLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = innerLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}

						for(int i = 0; i < maskLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = maskLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}

					} else if(loadState == 4) {
						ViewGroup.LayoutParams params = imageView.getLayoutParams();
						params.width = photoTubiaoWidth;
						params.height = photoTubiaoHeight;
						imageView.setLayoutParams(params);
						imageView.setVisibility(View.VISIBLE);

						for(int i = 0; i < innerLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = innerLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}

						for(int i = 0; i < maskLayoutArrayList.size(); i++){
							LinearLayout curLinearLayout = maskLayoutArrayList.get(i);
							String web_url_for_linearLayout = (String)curLinearLayout.getTag();
							if(web_url_for_linearLayout != null && web_url != null){
								if(web_url_for_linearLayout.equalsIgnoreCase(web_url)){
									ViewGroup.LayoutParams linearLayoutParams = curLinearLayout.getLayoutParams();
									linearLayoutParams.width = photoLinearLayoutWidth;
									linearLayoutParams.height = photoLinearLayoutHeight;
									curLinearLayout.setLayoutParams(linearLayoutParams);
									curLinearLayout.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}
			});
		} else {
			// Without a logo URL, the default avatar is loaded from resources. The inner and mask
			// layouts are neither retagged nor resized on this path.
			this.imageManager.cacheResourceImage(new ImageWrapper(starLogoImageView), R.drawable.idol_userinfo_avatar_default);
		}
	}
}
