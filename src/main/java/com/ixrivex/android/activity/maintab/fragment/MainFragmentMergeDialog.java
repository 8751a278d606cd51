/*
 * Shows a non-cancelable dialog telling the user that some followed accounts have been merged into
 * one renamed star, and applies that merge to the locally stored follow list when the user
 * confirms. The caller sets the target item and the array of merged items before showing the
 * dialog. Both onCreate and show narrow the merged array to the items the user already follows,
 * then build a tip string with red spans over each account name and the new name. The confirm
 * handler rewrites the stored follows, adds a follow for the target if it is missing, and informs
 * the owning fragment. It then starts a server follow request whose completion triggers one
 * unfollow request per merged item.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.FollowStarResponse;
import com.ixrivex.android.apis.bean.HighlightPosition;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import rx.Observable;
import rx.Observer;

/**
 * The merge data lives in two fields that setters fill and that show, onCreate and the click
 * handler all read, so the setters must run before the dialog is first shown.
 */
public class MainFragmentMergeDialog extends AlertDialog {
	private static final String TAG = "MainFragmentMergeDialog";
	/**
	 * Assigned only by the three-argument constructor, which is the one Builder uses.
	 */
	private Context context;
	private MainFragment mainFragment;

	/**
	 * Star that the merged accounts became; its name is shown highlighted and it is the item
	 * followed on confirm.
	 */
	private StarInfoListItem tostarInfoListItem;
	/**
	 * Accounts being merged; show and onCreate replace this array with its followed subset when
	 * that subset is non-empty, so later reads see the filtered array.
	 */
	private StarInfoListItem[] mergestarInfoListItemList;

	/**
	 * Both views are looked up in onCreate and are null before it runs.
	 */
	private LinearLayout confirmLinearLayout;
	private TextView tipTextView;

	public MainFragment getMainFragment() {
		return mainFragment;
	}

	public void setMainFragment(MainFragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	public StarInfoListItem getTostarInfoListItem() {
		return tostarInfoListItem;
	}

	public void setTostarInfoListItem(StarInfoListItem tostarInfoListItem) {
		this.tostarInfoListItem = tostarInfoListItem;
	}

	public StarInfoListItem[] getMergestarInfoListItemList() {
		return mergestarInfoListItemList;
	}

	public void setMergestarInfoListItemList(StarInfoListItem[] mergestarInfoListItemList) {
		this.mergestarInfoListItemList = mergestarInfoListItemList;
	}

	/**
	 * This and the next constructor leave mainFragment and context unset, so the confirm handler's
	 * fragment update is skipped unless setMainFragment is called.
	 */
	public MainFragmentMergeDialog(Context context) {
		super(context);
	}

	public MainFragmentMergeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public MainFragmentMergeDialog(Context context, MainFragment mainFragment, int theme) {
		super(context, theme);
		this.context = context;
		this.mainFragment = mainFragment;
	}

	@Override
	public void setCancelable(boolean cancelable) {
		super.setCancelable(cancelable);
	}

	@Override
	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		super.setCanceledOnTouchOutside(canceledOnTouchOutside);
	}

	/**
	 * super.show() comes first because the framework runs onCreate on the first show, and that is
	 * where tipTextView is found; using the view earlier would hit a null field.
	 */
	@Override
	public void show() {
    	Logger.LOG(this, "=====show====");
		super.show();

		// The stored follow list is read again on every show, so a changed list can change which
		// merged items survive the filter.
		ArrayList<UserFollow> userFollowArrayList = null;
		userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
		Logger.LOG(this, ">>>>>>++++++userFollowArrayList ==" + userFollowArrayList);
		ArrayList<StarInfoListItem> starInfoListItemArrayList = null;
		starInfoListItemArrayList = new ArrayList<>();

		// A merged item is kept only if some stored follow has a star with the same sid; null
		// merge entries and follows with no star never match.
		if(mergestarInfoListItemList != null && mergestarInfoListItemList.length > 0){
			Logger.LOG(TAG, ">>>>>>++++++mergestarInfoListItemList !=null>>>>>>");
			for(int i = 0; i< mergestarInfoListItemList.length;i++){
				StarInfoListItem starInfoListItemerge = mergestarInfoListItemList[i];
				boolean containuserFollow = false;
				if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++userFollowArrayList.size !=null>>>>>>");
					for (int j = 0; j < userFollowArrayList.size(); j++) {
						UserFollow userFollow = userFollowArrayList.get(j);
						if (userFollow != null) {
							if (userFollow.getStarinfo() != null && starInfoListItemerge != null) {
								if (userFollow.getStarinfo().getSid() == starInfoListItemerge.getSid()) {
									containuserFollow = true;
								}
							}
						}
					}
				}

				if(containuserFollow){
					starInfoListItemArrayList.add(starInfoListItemerge);
				}
			}
		}

		// When no merged item is followed, the field keeps its original, unfiltered array instead
		// of becoming empty.
		if(starInfoListItemArrayList.size() > 0){
			StarInfoListItem[] starInfoListItemList = new StarInfoListItem[starInfoListItemArrayList.size()];
			for(int i = 0;i < starInfoListItemArrayList.size();i++){
				starInfoListItemList[i] = starInfoListItemArrayList.get(i);
			}

			if(starInfoListItemList != null && starInfoListItemList.length > 0){
				mergestarInfoListItemList = starInfoListItemList;
			}
		}

		// The tip is built only for a real target name; an empty name or the literal text "null"
		// (any case) leaves the tip text untouched.
		if (tostarInfoListItem != null && tostarInfoListItem.getName() != null
				&& !tostarInfoListItem.getName().equalsIgnoreCase("")
				&& !tostarInfoListItem.getName().equalsIgnoreCase("null")) {
			// Each entry holds a start and end offset into the final tip for one span, computed
			// before the matching text is appended.
			ArrayList<HighlightPosition> positions = new ArrayList<HighlightPosition>();
			// Offsets are counted from this prefix, which is four characters long.
			String homePageNewunofficialMergeTip = "您关注的";
			if(mergestarInfoListItemList != null && mergestarInfoListItemList.length > 0) {
				Logger.LOG(TAG, ">>>>>>++++++mergestarInfoListItemList !=null>>>>>>");
				for (int j = 0; j < mergestarInfoListItemList.length; j++) {
					StarInfoListItem starInfoListItem = mergestarInfoListItemList[j];
					if (starInfoListItem != null && starInfoListItem.getPlatform() != null) {
						// Only "weibo" and "ins" platforms, matched ignoring case, add text; items
						// on other platforms or with a null platform add nothing.
						if (starInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
							Logger.LOG(TAG, ">>>>>>++++++starInfoListItem weibo>>>>>>");
							// The last array item gets no trailing " 和" joiner; every earlier one
							// does.
							if (j == (mergestarInfoListItemList.length - 1)) {
								HighlightPosition positionWeibo = new HighlightPosition();
								// The span starts after the prefix label and covers only the name;
								// for example with the four-character prefix, the five-character
								// label "微博账号 " and a name "Ann", start is 9 and end is 12.
								positionWeibo.setStart(homePageNewunofficialMergeTip.length()+"微博账号 ".length());
								positionWeibo.setEnd((homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName()).length());
								positions.add(positionWeibo);

								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName();
							} else {
								HighlightPosition positionWeibo = new HighlightPosition();
								positionWeibo.setStart(homePageNewunofficialMergeTip.length()+"微博账号 ".length());
								positionWeibo.setEnd((homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName()).length());
								positions.add(positionWeibo);

								// Appending the two-character " 和" moves the next item's offsets;
								// after "Ann" the string is 14 long, so the next label starts at
								// 14.
								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName() + " 和";
							}
						}else if(starInfoListItem.getPlatform().equalsIgnoreCase("ins")){
							Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ins>>>>>>");
							if (j == (mergestarInfoListItemList.length - 1)) {
								HighlightPosition positionIns = new HighlightPosition();
								// Same offset scheme with the twelve-character label "Instagram账号
								// ".
								positionIns.setStart(homePageNewunofficialMergeTip.length()+"Instagram账号 ".length());
								positionIns.setEnd((homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName()).length());
								positions.add(positionIns);

								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName();
							} else {
								HighlightPosition positionIns = new HighlightPosition();
								positionIns.setStart(homePageNewunofficialMergeTip.length()+"Instagram账号 ".length());
								positionIns.setEnd((homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName()).length());
								positions.add(positionIns);

								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName() + " 和";
							}
						}
					}
				}
			}

			// The target name's span starts after the fixed merge phrase and its length is the
			// target name's length, so it covers exactly the name in the sentence appended next.
			HighlightPosition positionMergeTo = new HighlightPosition();
			positionMergeTo.setStart(homePageNewunofficialMergeTip.length()+" 已正式合并 , 进入爱豆明星库并更名为 ".length());
			positionMergeTo.setEnd(homePageNewunofficialMergeTip.length()+" 已正式合并 , 进入爱豆明星库并更名为 ".length() + tostarInfoListItem.getName().length());
			positions.add(positionMergeTo);

			// The closing phrase follows the target name and lies outside every span.
			homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + " 已正式合并 , 进入爱豆明星库并更名为 " + tostarInfoListItem.getName() + " , 现在有更多明星资讯啦，快去看看吧";

			Logger.LOG(TAG, ">>>>>>++++++homePageNewunofficialMergeTip ==" + homePageNewunofficialMergeTip);

			SpannableStringBuilder builder = new SpannableStringBuilder(homePageNewunofficialMergeTip);

			if(positions.size() > 0){
				for(int k = 0;k< positions.size();k++){
					HighlightPosition highlightPosition = positions.get(k);
					// A new span object is made for each range, because a single span instance can
					// only be attached at one place in the builder.
					ForegroundColorSpan redSpan = new ForegroundColorSpan(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

					// The spans are attached to a builder that is not edited afterwards, so the
					// inclusive end flag has no visible effect here.
					builder.setSpan(redSpan, highlightPosition.getStart(), highlightPosition.getEnd(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}

			tipTextView.setText(builder);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++tostarInfoListItem == null>>>>>>");
		}
	}

	/**
	 * dismiss, onStart and onStop only add logging around the default behavior.
	 */
	@Override
	public void dismiss() {
    	Logger.LOG(this, "=====dismiss====");
		super.dismiss();
	}

	@Override
	protected void onStart() {
    	Logger.LOG(this, "=====onStart====");
       super.onStart();
    }

    @Override
	protected void onStop() {
    	Logger.LOG(this, "=====onStop====");
        super.onStop();
    }
 
	/**
	 * Runs once, on the first show, before show's own pass, so the tip is built twice; the second
	 * filter against the same stored follows keeps the same items.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancel by back key and by outside touch are both turned off, so the confirm area is the
        // only way this class closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.main_fragment_tab_star_personal_home_page_unofficial_merge_dialog);

		// The layout must contain both ids; the later setText and setOnClickListener calls depend
		// on them.
		tipTextView = (TextView)findViewById(R.id.tv_tip);
		confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);

		ArrayList<UserFollow> userFollowArrayList = null;
		userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
		Logger.LOG(this, ">>>>>>++++++userFollowArrayList ==" + userFollowArrayList);
		ArrayList<StarInfoListItem> starInfoListItemArrayList = null;
		starInfoListItemArrayList = new ArrayList<>();

		if(mergestarInfoListItemList != null && mergestarInfoListItemList.length > 0){
			Logger.LOG(TAG, ">>>>>>++++++mergestarInfoListItemList !=null>>>>>>");
			for(int i = 0; i< mergestarInfoListItemList.length;i++){
				StarInfoListItem starInfoListItemerge = mergestarInfoListItemList[i];
				boolean containuserFollow = false;
				if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
					Logger.LOG(TAG, ">>>>>>++++++userFollowArrayList.size !=null>>>>>>");
					for (int j = 0; j < userFollowArrayList.size(); j++) {
						UserFollow userFollow = userFollowArrayList.get(j);
						if (userFollow != null) {
							if (userFollow.getStarinfo() != null && starInfoListItemerge != null) {
								if (userFollow.getStarinfo().getSid() == starInfoListItemerge.getSid()) {
									containuserFollow = true;
								}
							}
						}
					}
				}

				if(containuserFollow){
					starInfoListItemArrayList.add(starInfoListItemerge);
				}
			}
		}

		if(starInfoListItemArrayList.size() > 0){
			StarInfoListItem[] starInfoListItemList = new StarInfoListItem[starInfoListItemArrayList.size()];
			for(int i = 0;i < starInfoListItemArrayList.size();i++){
				starInfoListItemList[i] = starInfoListItemArrayList.get(i);
			}

			if(starInfoListItemList != null && starInfoListItemList.length > 0){
				mergestarInfoListItemList = starInfoListItemList;
			}
		}

		if (tostarInfoListItem != null && tostarInfoListItem.getName() != null
				&& !tostarInfoListItem.getName().equalsIgnoreCase("")
				&& !tostarInfoListItem.getName().equalsIgnoreCase("null")) {
			ArrayList<HighlightPosition> positions = new ArrayList<HighlightPosition>();
			String homePageNewunofficialMergeTip = "您关注的";
			if(mergestarInfoListItemList != null && mergestarInfoListItemList.length > 0) {
				Logger.LOG(TAG, ">>>>>>++++++mergestarInfoListItemList !=null>>>>>>");
				for (int j = 0; j < mergestarInfoListItemList.length; j++) {
					StarInfoListItem starInfoListItem = mergestarInfoListItemList[j];
					if (starInfoListItem != null && starInfoListItem.getPlatform() != null) {
						if (starInfoListItem.getPlatform().equalsIgnoreCase("weibo")) {
							Logger.LOG(TAG, ">>>>>>++++++starInfoListItem weibo>>>>>>");
							if (j == (mergestarInfoListItemList.length - 1)) {
								HighlightPosition positionWeibo = new HighlightPosition();
								positionWeibo.setStart(homePageNewunofficialMergeTip.length()+"微博账号 ".length());
								positionWeibo.setEnd((homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName()).length());
								positions.add(positionWeibo);

								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName();
							} else {
								HighlightPosition positionWeibo = new HighlightPosition();
								positionWeibo.setStart(homePageNewunofficialMergeTip.length()+"微博账号 ".length());
								positionWeibo.setEnd((homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName()).length());
								positions.add(positionWeibo);

								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "微博账号 " + starInfoListItem.getName() + " 和";
							}
						}else if(starInfoListItem.getPlatform().equalsIgnoreCase("ins")){
							Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ins>>>>>>");
							if (j == (mergestarInfoListItemList.length - 1)) {
								HighlightPosition positionIns = new HighlightPosition();
								positionIns.setStart(homePageNewunofficialMergeTip.length()+"Instagram账号 ".length());
								positionIns.setEnd((homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName()).length());
								positions.add(positionIns);

								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName();
							} else {
								HighlightPosition positionIns = new HighlightPosition();
								positionIns.setStart(homePageNewunofficialMergeTip.length()+"Instagram账号 ".length());
								positionIns.setEnd((homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName()).length());
								positions.add(positionIns);

								homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + "Instagram账号 " + starInfoListItem.getName() + " 和";
							}
						}
					}
				}
			}

			HighlightPosition positionMergeTo = new HighlightPosition();
			positionMergeTo.setStart(homePageNewunofficialMergeTip.length()+" 已正式合并 , 进入爱豆明星库并更名为 ".length());
			positionMergeTo.setEnd(homePageNewunofficialMergeTip.length()+" 已正式合并 , 进入爱豆明星库并更名为 ".length() + tostarInfoListItem.getName().length());
			positions.add(positionMergeTo);

			homePageNewunofficialMergeTip = homePageNewunofficialMergeTip + " 已正式合并 , 进入爱豆明星库并更名为 " + tostarInfoListItem.getName() + " , 现在有更多明星资讯啦，快去看看吧";

			Logger.LOG(TAG, ">>>>>>++++++homePageNewunofficialMergeTip ==" + homePageNewunofficialMergeTip);

			SpannableStringBuilder builder = new SpannableStringBuilder(homePageNewunofficialMergeTip);

			if(positions.size() > 0){
				for(int k = 0;k< positions.size();k++){
					HighlightPosition highlightPosition = positions.get(k);
					ForegroundColorSpan redSpan = new ForegroundColorSpan(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));

					builder.setSpan(redSpan, highlightPosition.getStart(), highlightPosition.getEnd(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}
			}

			tipTextView.setText(builder);
		} else {
			Logger.LOG(TAG, ">>>>>>++++++tostarInfoListItem == null>>>>>>");
		}

		// The handler reads mergestarInfoListItemList when clicked, so it sees the array as
		// filtered by the latest show.
		confirmLinearLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++confirmLinearLayout onClicked>>>>");

				// The dialog closes before the stored list is rebuilt, so it is already gone even
				// when no follows are stored.
				MainFragmentMergeDialog.this.dismiss();

				ArrayList<UserFollow> userFollowArrayList = null;
				userFollowArrayList = UserFollowParamSharedPreference.getInstance().getUserFollow(IdolApplication.getContext());
				Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayList ==" + userFollowArrayList);

				// New follow list that replaces the stored one; it keeps each stored follow whose
				// star has a positive sid and is not among the merged items.
				ArrayList<UserFollow> userFollowArrayListFinal = new ArrayList<>();
				if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
					Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayList !=null>>>>>>");
					for (int i = 0; i < userFollowArrayList.size(); i++) {
						UserFollow userFollow = userFollowArrayList.get(i);
						Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayList userFollow ==" + userFollow);
						if (userFollow != null ) {
							// Null follows, follows without a star, and stars with a sid of zero
							// or below are dropped from the saved list.
							if (userFollow.getStarinfo() != null && userFollow.getStarinfo().getSid() > 0) {
								Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayList userFollow userFollow.getStarinfo.getSid ==" + userFollow.getStarinfo().getSid());
								boolean containerg = false;
								if(mergestarInfoListItemList != null && mergestarInfoListItemList.length > 0){
									for(int j = 0; j< mergestarInfoListItemList.length;j++){
										StarInfoListItem starInfoListItemerge = mergestarInfoListItemList[j];
										Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++mergestarInfoListItemList starInfoListItemerge ==" + starInfoListItemerge);
										if(starInfoListItemerge != null && userFollow != null && userFollow.getStarinfo() != null){
											if(starInfoListItemerge.getSid() == userFollow.getStarinfo().getSid()){
												containerg = true;
											}
										}
									}

								}


								// Example: stored sids {5, 7, 9} with merged sids {7, 9} leave {5}
								// here, before the target is added.
								if(!containerg){
									userFollowArrayListFinal.add(userFollow);
								}



							}
						}
					}
					Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayListFinal ==" + userFollowArrayListFinal);

					// With no valid target name, the merged follows are still removed and the list
					// is saved, but nothing is added and no request is sent.
					if (tostarInfoListItem != null && tostarInfoListItem.getName() != null
							&& !tostarInfoListItem.getName().equalsIgnoreCase("")
							&& !tostarInfoListItem.getName().equalsIgnoreCase("null")) {
						UserFollow tostarInfouserFollow = new UserFollow();
						Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++starInfoListItem ==" + tostarInfoListItem);
						tostarInfouserFollow.setStarinfo(tostarInfoListItem);
						// Checked against the original stored list, so a target that was already
						// followed is neither added twice nor followed again on the server.
						boolean containuserFollow = false;
						if (userFollowArrayList != null && userFollowArrayList.size() > 0) {
							Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayList !=null>>>>>>");
							for (int j = 0; j < userFollowArrayList.size(); j++) {
								UserFollow userFollowItem = userFollowArrayList.get(j);
								Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayList userFollowItem ==" + userFollowItem);

								if (userFollowItem != null) {
									if (userFollowItem.getStarinfo() != null
											&& tostarInfoListItem != null) {
										if (userFollowItem.getStarinfo().getSid() == tostarInfoListItem.getSid()) {
											containuserFollow = true;
										}
									}
								}
							}
						}

						Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++containuserFollow ==" + containuserFollow);

						// Only a newly added target starts the server follow, which also drives
						// the server unfollows of the merged items.
						if (!containuserFollow) {
							userFollowArrayListFinal.add(tostarInfouserFollow);

							StarInfoListItem starInfoListItem = tostarInfouserFollow.getStarinfo();
							if(starInfoListItem != null){
								MainFragmentMergeDialog.followTask("" + starInfoListItem.getSid(), starInfoListItem.getPlatform(), mergestarInfoListItemList);
							}
						}

						Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++HOME_PAGE_CHANGE_CURRENT_IDOL tostarInfoListItemuserFollow ==" + tostarInfouserFollow);
						Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++HOME_PAGE_CHANGE_CURRENT_IDOL starInfoListItem ==" + tostarInfoListItem);
						// The fragment gets the target follow whether or not it was newly added.
						if(MainFragmentMergeDialog.this.mainFragment != null){
							MainFragmentMergeDialog.this.mainFragment.updatefollow(tostarInfouserFollow);
						}
					}

					Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++>>>>>>userFollowArrayListFinal ==" + userFollowArrayListFinal);
					// Saving happens only when the stored list was non-empty; with an empty or
					// null stored list the click changes nothing locally or on the server.
					UserFollowParamSharedPreference.getInstance().setUserFollow(IdolApplication.getContext(), userFollowArrayListFinal);
				}else{
					Logger.LOG(MainFragmentMergeDialog.this, ">>>>>>++++++userFollowArrayList ==null>>>>>>");
				}
			}
		});
    }

	/**
	 * Builds the dialog with the dialog style and the owning fragment, which the plain
	 * constructors do not set.
	 */
	public static class Builder{
		private Context context;
		private MainFragment mainFragment;

		public Builder(Context contexts, MainFragment mainFragments){
			context = contexts;
			mainFragment = mainFragments;
		}
		/**
		 * Returns null when context or fragment is null or construction throws, so callers must
		 * check the result before calling show.
		 */
		public MainFragmentMergeDialog create(){
			MainFragmentMergeDialog mainFragmentMergeDialog = null;

			try
			{
				if(context != null && mainFragment != null){
					mainFragmentMergeDialog = new MainFragmentMergeDialog(context, mainFragment, R.style.dialog);
				}
			}catch(Exception mainFragmentMergeDialogException){

				mainFragmentMergeDialogException.printStackTrace();
			}

			return mainFragmentMergeDialog;
		}
	}


	/**
	 * Sends a forced follow for the given star, and only when that call completes sends an
	 * unfollow for each merged item; the array passed in is read when the request completes.
	 */
	public static void followTask(String fstarid,String platform,StarInfoListItem[] mergestarInfoListItemList) {
		String url = "https://update.service.example/api_moblie_idol_v2.php?action=add_user_follow";
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		// The last argument "1" is passed as the force value of the follow request.
		Observable<FollowStarResponse> ob = apiService.setIdolFollowForce(url, fstarid, platform, "1");

		// Request execution and thread handling are left to IdolHttpRequest.setSubscribe.
		IdolHttpRequest.setSubscribe(ob, new Observer<FollowStarResponse>() {
			@Override
			public void onCompleted() {
				// task on next & complete
				Logger.LOG(TAG, ">>>>>>++++++followTask onCompleted>>>>>>");


				// Under the RxJava contract onCompleted never follows onError, so a failed follow
				// sends no unfollow requests.
				if (mergestarInfoListItemList != null && mergestarInfoListItemList.length > 0) {
					for (int i = 0; i < mergestarInfoListItemList.length; i++) {
						StarInfoListItem starInfoListItemerge = mergestarInfoListItemList[i];
						Logger.LOG(TAG, ">>>>>>++++++mergestarInfoListItemList starInfoListItemerge ==" + starInfoListItemerge);

						if (starInfoListItemerge != null) {
							// Each merged item is unfollowed by its own sid and platform, as one
							// independent request; null entries are skipped.
							MainFragmentMergeDialog.nonfollowTask("" + starInfoListItemerge.getSid(), starInfoListItemerge.getPlatform());
						}
					}
				}

			}

			// Failure is only logged: the local list saved on confirm already has the target added
			// and the merged follows removed, and it is not rolled back.
			@Override
			public void onError(Throwable throwable) {
				// task on error

				Logger.LOG(TAG, ">>>>>>++++++关注失败onError ==" + throwable.toString());


			}

			// The response is only logged; its contents do not affect the unfollow step.
			@Override
			public void onNext(FollowStarResponse followStarResponse) {
				// get task success data
				Logger.LOG(TAG, ">>>>>>++++++关注成功 ==" + followStarResponse.toString());

			}
		});
	}

	/**
	 * Sends one unfollow request for a star by sid and platform; every outcome is only logged.
	 */
	private static void nonfollowTask(String fstarid,String platform) {
		String url = "https://update.service.example/api_moblie_idol_v2.php?action=del_user_follow";
		ApiService apiService = RetrofitUtil.getRetrofit().create(ApiService.class);
		// The id is the star's sid converted to a decimal string by the caller.
		Observable<NormalResponse> ob = apiService.setIdolNonFollow(url, fstarid,platform);

		IdolHttpRequest.setSubscribe(ob, new Observer<NormalResponse>() {
			@Override
			public void onCompleted() {
				Logger.LOG(TAG, ">>>>>>++++++nonfollowTask onComplete>>>>>>");
				// task on next & complete


			}

			// A failed unfollow is not retried, and the other merged items' requests still go
			// ahead.
			@Override
			public void onError(Throwable throwable) {
				// task on error
				Logger.LOG(TAG, ">>>>>>++++++nonfollowTask 取消关注失败onError==" + throwable.toString());


			}

			@Override
			public void onNext(NormalResponse normalResponse) {
				// get task success data
				Logger.LOG(TAG, ">>>>>>++++++nonfollowTask 取消关注成功==" + normalResponse.toString());


			}
		});
	}
}
