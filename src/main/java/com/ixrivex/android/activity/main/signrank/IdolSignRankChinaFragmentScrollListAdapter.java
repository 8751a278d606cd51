/*
 * Binds one ranking entry to a reused list row, showing the star's name, the score after a label,
 * a zero-padded rank and an avatar. The avatar is fetched through the application's shared image
 * manager when the star's logo URL is usable; otherwise the default avatar resource is put in the
 * view. Tapping the row opens that star's page through JumpUtil.
 */
package com.ixrivex.android.activity.main.signrank;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolRanking;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.JumpUtil;

import java.util.List;

public class IdolSignRankChinaFragmentScrollListAdapter extends BaseAdapterHelper<IdolRanking> {
	private static final String TAG = "IdolSignRankChinaFragmentScrollListAdapter";
	private Context context;
	private ImageView idolHeadImageView;
	private String url;
	private ImageManager imageManager;
	public IdolSignRankChinaFragmentScrollListAdapter(Context context,
									List<IdolRanking> datas, int layoutId) {
		super(context, datas, layoutId);
		this.context = context;
		imageManager = IdolApplication.getImageLoader();

	}

	

	@Override
	public void convert(MyViewHolder viewHolder,  final IdolRanking item,int position) {
		viewHolder.setText(R.id.tv_idol_name, item.getStarinfo().getName());
		viewHolder.setText(R.id.tv_idol_score, "积分：" + item.getScore());
		// Any rank below 10, including 0, gets a leading zero: rank 7 shows "07." while rank 12
		// shows "12.".
		if(item.getRank()<10){
			viewHolder.setText(R.id.tv_rank, "0" + item.getRank() + ".");
		}else {
			viewHolder.setText(R.id.tv_rank,  item.getRank() + ".");
		}
		//head
		idolHeadImageView = (ImageView) viewHolder.getView(R.id.imgv_idolhead);
		url = item.getStarinfo().getLogo_img();
		// An empty string or the literal text "null" in any case is treated like a missing URL, so
		// the default avatar is used and no load is attempted.
		if (url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")) {
			ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(
					context,
					R.drawable.idol_userinfo_avatar_default);
			imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
			// The loader reads what to fetch from the view's tag, so the tag must be set before
			// load(). The default avatar id serves as both the placeholder and the error image.
			idolHeadImageView.setTag(imageTagFactory.build(url, context));
			imageManager.getLoader().load(
					idolHeadImageView,
					isBusy());
		} else {

			// Rows are recycled, so this branch still has to set an image; without it a reused
			// view would keep the previous star's avatar.
			imageManager.cacheResourceImage(new ImageWrapper(
					idolHeadImageView),
					R.drawable.idol_userinfo_avatar_default);
		}
		// The listener captures this call's final item, so each rebinding replaces the click
		// target with the star now shown in the row.
		viewHolder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StarInfoListItem starInfoListItem = item.getStarinfo();
				JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoListItem);
			}
		});



	}
}
