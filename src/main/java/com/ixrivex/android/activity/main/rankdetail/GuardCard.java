/*
 * Shows the current user's guard progress for one star as a card. setStarRankVote stores the
 * activity, the vote, the star id and the list item. It then fills the two ticker values, a
 * progress line with two coloured spans, the avatar, and an optional honor background and pendant.
 * Tapping the card opens a guard-rank dialog once that data is set. The generate button shows a
 * dialog and loads a share image built from the user id and starId. updateAvatar supplies an
 * avatar URL used when the preferences hold no head URL.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.rankdetail.dialog.GuardCardDialog;
import com.ixrivex.android.apis.bean.HonorUser;
import com.ixrivex.android.apis.bean.RankHonor;
import com.ixrivex.android.apis.bean.RankVote;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.widget.pickers.util.ScreenUtils;
import com.ixrivex.android.widget.ticker.TickerView;

public class GuardCard extends RelativeLayout {

	/**
	 * Created once in init and reused for every tap on the generate button.
	 */
	private GuardCardDialog cardDialog;

	public GuardCard(Context context) {
		super(context);
		init(context);
	}

	public GuardCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GuardCard(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private View rootView;
	private TextView tvMyProcess;
	private TextView tvGenerateCard;
	private ImageView ivHonorBg;
	private ImageView ivLogo;
	private ImageView ivPendant;
	private TickerView tvDayValue;
	private TickerView tvProcessValue;
	private TextView tvProcessShow;

	private int starId;

	private String avatarUrl;

	/**
	 * Clears any existing children first. The layout is inflated without a parent, then added as
	 * the only child.
	 */
	private void init(Context context) {
		removeAllViews();
		rootView = View.inflate(context, R.layout.layout_guard, null);
		tvMyProcess = rootView.findViewById(R.id.tv_my_process);
		tvGenerateCard = rootView.findViewById(R.id.tv_generate_card);
		ivHonorBg = rootView.findViewById(R.id.iv_honor_bg);
		ivLogo = rootView.findViewById(R.id.iv_logo);
		ivPendant = rootView.findViewById(R.id.iv_pendant);
		tvDayValue = rootView.findViewById(R.id.tv_day_value);
		tvProcessValue = rootView.findViewById(R.id.tv_process_value);
		tvProcessShow = rootView.findViewById(R.id.tv_process_show);

		cardDialog = new GuardCardDialog(getContext());

		addListener(rootView);
		addView(rootView);
	}

	private void addListener(View v) {
		v.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// context and rankVote are set only by setStarRankVote, so taps before that call
				// do nothing.
				if (context != null && rankVote != null && rankVote.getUserinfo() != null && rankVote.getHonoruser() != null) {
					UserInfo userInfo = rankVote.getUserinfo();
					// Creates an honor object if there is none, then copies background, icon and
					// desc from honoruser into it before showing the dialog.
					if (userInfo.getHonor() == null) {
						userInfo.setHonor(new RankHonor());
					}
					userInfo.getHonor().setBackground(rankVote.getHonoruser().getBackground());
					userInfo.getHonor().setIcon(rankVote.getHonoruser().getIcon());
					userInfo.getHonor().setDesc(rankVote.getHonoruser().getDesc());
					DialogMethod.showGuardRankDialog(context, userInfo);
				}
			}
		});

		tvGenerateCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog opens straight away; the bitmap is handed to it later, in
				// onResourceReady.
				cardDialog.show();

				// starId comes from the last setStarRankVote call and is 0 before any such call.
				final String url = "https://data.app.example/share_xw_img.php?userid=" + UserParamSharedPreference.getInstance().getUserId(getContext()) + "&starid=" + starId;
				Glide.with(IdolApplication.getContext())
						.load(url)
						.asBitmap()
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.skipMemoryCache(true)
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
								cardDialog.setBitmap(resource, url);
							}
						});
			}
		});
	}

	private Activity context;
	private RankVote rankVote;
	private StarInfoListItem starInfoListItem;

	public void setStarRankVote(Activity activity, RankVote rankVote, int starId, StarInfoListItem starInfoListItem) {
		this.context = activity;
		this.starId = starId;
		this.rankVote = rankVote;
		this.starInfoListItem = starInfoListItem;
		// rankVote must be non-null, because it is read here before the later null check.
		tvDayValue.setText(String.valueOf(rankVote.getContinual_days()));
		tvProcessValue.setText(String.valueOf(rankVote.getStar_rq()));
		String txtProcess = getContext().getString(R.string.process_show, rankVote.getAll_days(), rankVote.getRq_score_all());
		SpannableString processShow = new SpannableString(txtProcess);
		// Colours only the day count. The span starts after the five-character prefix and ends at
		// the prefix plus the number. For example, 12 days spans characters 5 to 7. This assumes
		// the formatted process_show text begins with that same prefix.
		processShow.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E65")), 5, ("累计守护 " + rankVote.getAll_days()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// Colours the contribution score. With 12 days and a score of 300, the span starts at 12
		// and ends at 15.
		processShow.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E65")), ("累计守护 " + rankVote.getAll_days() + "天，贡献 ").length(), ("累计守护 " + rankVote.getAll_days() + "天，贡献 " + rankVote.getRq_score_all()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvProcessShow.setText(processShow);

		// Prefers the head URL stored in preferences and falls back to avatarUrl. With neither,
		// ivLogo keeps its current image.
		String mDdid = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(IdolApplication.getContext());
		if (!TextUtils.isEmpty(mDdid)) {
			GlideManager.loadImgCircle(mDdid, ivLogo, R.drawable.ic_star_default_logo);
		} else if (!TextUtils.isEmpty(avatarUrl)) {
			GlideManager.loadImgCircle(avatarUrl, ivLogo, R.drawable.ic_star_default_logo);
		}

		HonorUser honorUser = rankVote == null ? null : rankVote.getHonoruser();
		if (honorUser != null) {
			if (!StringUtil.stringIsEmpty(honorUser.getBackground())) {
				ivHonorBg.setVisibility(VISIBLE);
				Glide.with(IdolApplication.getContext())
						.load(honorUser.getBackground())
						.centerCrop()
						.into(ivHonorBg);
				ViewGroup.LayoutParams layoutParams = ivHonorBg.getLayoutParams();
				// Width is the screen width minus 20dp; height keeps a 158:750 ratio. For example,
				// 1080px at density 3 gives 1020 wide and 1020*158/750 = 214 high, using integer
				// division.
				layoutParams.width = ScreenUtils.widthPixels(IdolApplication.getContext()) - (int) (20 * ScreenUtils.density(IdolApplication.getContext()));
				layoutParams.height = layoutParams.width * 158 / 750;
				Logs.i("honor width ==" + layoutParams.width);
				Logs.i("honor height ==" + layoutParams.height);
				ivHonorBg.setLayoutParams(layoutParams);
			} else {
				ivHonorBg.setVisibility(GONE);
			}
			if (!StringUtil.stringIsEmpty(honorUser.getIcon())) {
				ivPendant.setVisibility(VISIBLE);
				Glide.with(IdolApplication.getContext())
						.load(honorUser.getIcon())
						.centerCrop()
						.into(ivPendant);
			} else {
				ivPendant.setVisibility(GONE);
			}
		} else {
			ivHonorBg.setVisibility(GONE);
			ivPendant.setVisibility(GONE);
		}
	}

	/**
	 * Stores the URL for later setStarRankVote calls. It is loaded now only when preferences hold
	 * no head URL.
	 */
	public void updateAvatar(String avatarUrl) {
		this.avatarUrl = avatarUrl;
		String mDdid = UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(IdolApplication.getContext());
		if (TextUtils.isEmpty(mDdid) && !TextUtils.isEmpty(avatarUrl)) {
			GlideManager.loadImgCircle(avatarUrl, ivLogo, R.drawable.ic_star_default_logo);
		}
	}

}
