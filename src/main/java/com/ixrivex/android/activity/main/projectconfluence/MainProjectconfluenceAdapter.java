/*
 * Supplies the rows of an Android list from a list of Projectconfluence beans. Each bean's
 * getItemType picks one of two row layouts: type 0 for the normal row and type 1 for the layout
 * that also shows the end label. getView inflates a layout only when no recycled view is given,
 * and caches its child views in a ProjectconfluenceViewHolder kept in the view's tag. It then
 * binds this row's text, visibility and image, and sets click listeners that open BrowserActivity
 * with the row's web URL. The cover image comes from the shared ImageManager, and each load gets
 * the current isBusy flag.
 */
package com.ixrivex.android.activity.main.projectconfluence;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.apis.bean.ClubInfo;
import com.ixrivex.android.apis.bean.Projectconfluence;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainProjectconfluenceAdapter extends BaseAdapter {

	/**
	 * Log tag passed to every Logger.LOG call in this adapter.
	 */
	private static final String TAG = "MainProjectconfluenceAdapter";
	
	/*data source*/
	private ArrayList<Projectconfluence> projectconfluenceArrayList = new ArrayList<Projectconfluence>();
	
	/*system time*/
	private String sysTime;
	
	/*context*/
	private Context context;
	
	/*image loader*/
	private ImageManager imageManager; 

	/*is busy ,control loading image or not*/
	private boolean isBusy; 
	
	/*devices pixel density*/
	private float density;

	/*device width*/
	private int deviceWidth;
	
	/*device height*/
	private int deviceHeight;
	
	/**
	 * Keeps the caller's list reference itself, not a copy, so later changes to that list show up
	 * in getCount and getView. The image loader comes from the application object rather than
	 * being created per adapter.
	 */
	public MainProjectconfluenceAdapter(Context context,ArrayList<Projectconfluence> projectconfluenceArrayList)
	{
		/*context*/
		this.context = context;

		/*data source*/
		this.projectconfluenceArrayList = projectconfluenceArrayList;
		
		/*get image loader object*/
		imageManager = IdolApplication.getImageLoader();
		
		/*get device's density*/
		WindowManager windowMgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	    // getMetrics fills the metrics object in place; density is the display scale factor, for
	    // example 2.0 on a screen with twice the baseline dots per inch.
	    DisplayMetrics metrics = new DisplayMetrics();
	    Display display = windowMgr.getDefaultDisplay();
	    display.getMetrics(metrics);
	    density =  metrics.density;
	    // Width and height are the default display's size in pixels, read once when the adapter is
	    // built; in this class they are only logged.
	    deviceWidth = display.getWidth();
	    deviceHeight = display.getHeight();
	    Logger.LOG(TAG, ">>>>>++++++density ==" + density);
	    Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
	    Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
	    
	}
	
	/**
	 * Caches the findViewById results for one inflated row so a recycled row can be rebound
	 * without searching its view tree again. Both layouts fill the same holder type, but
	 * projectEndTextView is looked up only for the type 1 layout, so it stays null in type 0 rows.
	 */
	class ProjectconfluenceViewHolder{
		
		/*for layout*/
		LinearLayout rootViewLinearLayout;
		RelativeLayout rootViewTopRelativeLayout;
		RelativeLayout rootViewBottomRelativeLayout;
		
		/**
		 * lineTopView and lineBottomView are separators whose visibility getView sets from the row
		 * position; lineView is shown or hidden together with the title.
		 */
		View lineTopView;
		View lineView;
		
		/*for project layout*/
		RelativeLayout projectRelativeLayout;
		ImageView projectImageView;
		TextView starNameTextView;
		/**
		 * Assigned only when the type 1 layout is inflated; type 0 rows never touch it.
		 */
		TextView projectEndTextView;
		TextView projectRequirementTextView;
		TextView projectTitleTextView;
		LinearLayout projectOriginatorLinearLayout;
		TextView projectOriginatorTextView;
		LinearLayout projectParticipatorLinearLayout;
		TextView projectParticipatorTextView;
		/**
		 * Shown and hidden together with projectParticipatorTextView, based on whether the join
		 * count is positive.
		 */
		TextView projectParticipatorsuffixTextView;
		
		
		View lineBottomView;
	
	}
	
	/**
	 * 
	 * return sys time
	 * @return sysTime
	 */
	public String getSysTime()
	{
		// Stays null until setSysTime is called; nothing else in this adapter reads or changes it.
		return sysTime;
	}
	/**
	 * 
	 * set sys time
	 * @param sysTime
	 */
	public void setSysTime(String sysTime)
	{
		this.sysTime= sysTime;
	}
	
	/**
	 * 
	 * get project list
	 * @return projectList
	 */
	public ArrayList<Projectconfluence> getProjectconfluenceArrayList()
	{
		// Returns the live list the adapter reads from, so edits made through it change what the
		// next getView call binds.
		return projectconfluenceArrayList;
	}
	/**
	 * 
	 * set project list
	 * @param projectconfluenceArrayList
	 */
	public void setProjectconfluenceArrayList(ArrayList<Projectconfluence> projectconfluenceArrayList)
	{
		// Only swaps the reference. getCount and getItem accept a null list, but getView indexes
		// the list directly, so it must not be null while rows are being drawn.
		this.projectconfluenceArrayList = projectconfluenceArrayList;
	}
	
	/**
	 * 
	 * is busy loading cover
	 * @return boolean
	 */
	public boolean isBusy() {
		// Read at each image bind in getView and passed to the loader's load call; changing it
		// affects only rows bound after the change.
		return this.isBusy;
	}

	public void setBusy(boolean busy) {
		// Updates the flag for later binds; rows already shown are not reloaded here.
		this.isBusy = busy;
	}
	
	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows instead of failing.
		if(projectconfluenceArrayList != null)
		{
			return projectconfluenceArrayList.size();
		}else
		{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end returns null instead of throwing, for example position 5
		// in a list of 5 items.
		if(projectconfluenceArrayList != null && position < projectconfluenceArrayList.size())
		{
			return projectconfluenceArrayList.get(position);
		}else
		{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever items are inserted or removed
		// before a row.
		return position;
	}
	
	 /**
	  * The list keeps a separate pool of recycled views for each type, so the convertView handed
	  * to getView always comes from a row of the same layout. That is why casting its tag to the
	  * holder works.
	  */
	 @Override
	public int getViewTypeCount() {
		// 这里类型数量要和getItemViewType的返回值范围对应，另外type需要从0开始
		return 2;
	}
	 
    @Override
    public int getItemViewType(int position) {
    	
        if (projectconfluenceArrayList != null && position < projectconfluenceArrayList.size()) {
        	// The bean's own item type decides the layout; getView handles only 0 and 1, so beans
        	// must carry one of those values.
        	return projectconfluenceArrayList.get(position).getItemType();
        }
        // Out-of-range positions fall back to BaseAdapter's default type, which is 0.
        return super.getItemViewType(position);
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every field is read once into a final local so the anonymous click listeners below
		// capture this row's values, not whatever the recycled view shows later.
		final Projectconfluence projectconfluence = projectconfluenceArrayList.get(position);
		final String _id = projectconfluence.get_id();
		final int type = projectconfluence.getType();
		final ClubInfo clubInfo = projectconfluence.getClubinfo();
		final int join_people_num = projectconfluence.getJoin_people_num();
		final int sign_days = projectconfluence.getSign_days();
		final String imgUrl = projectconfluence.getImg();
		final String tag = projectconfluence.getTag();
		final String title = projectconfluence.getTitle();
		final String webUrl = projectconfluence.getWeb_url();
		final String ruleDescription = projectconfluence.getRule_des();
		
		Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
		Logger.LOG(TAG, ">>>>>>+++++type ==" + type);
		Logger.LOG(TAG, ">>>>>>+++++clubInfo ==" + clubInfo);
		Logger.LOG(TAG, ">>>>>>+++++join_people_num ==" + join_people_num);
		Logger.LOG(TAG, ">>>>>>+++++sign_days ==" + sign_days);
		Logger.LOG(TAG, ">>>>>>+++++imgUrl ==" + imgUrl);
		Logger.LOG(TAG, ">>>>>>+++++tag ==" + tag);
		Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
		Logger.LOG(TAG, ">>>>>>+++++webUrl ==" + webUrl);
		Logger.LOG(TAG, ">>>>>>+++++ruleDescription ==" + ruleDescription);

		ProjectconfluenceViewHolder viewHolder = null;

		
		// Must match what the list used when choosing the recycled convertView, which keeps the
		// tag cast below consistent with the layout.
		int itemType = getItemViewType(position);
		Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemType);
		
		switch(itemType)
		{
			case 0:
			{
				// Inflates the normal row only when there is no view to reuse. A null parent means
				// the layout's root layout parameters are not applied at inflation. The holder is
				// stored with setTag so later binds can reuse it.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_tab_project_confluence_list_item, null);
		
					viewHolder = new ProjectconfluenceViewHolder();
					
					/*for layout*/
					viewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
					viewHolder.rootViewTopRelativeLayout	= (RelativeLayout)convertView.findViewById(R.id.rl_root_view_top);
					viewHolder.rootViewBottomRelativeLayout	= (RelativeLayout)convertView.findViewById(R.id.rl_root_view_bottom);
					
					viewHolder.lineTopView =  convertView.findViewById(R.id.view_line_top);
					viewHolder.lineView =  convertView.findViewById(R.id.view_line);
					
					/*for project layout*/
					viewHolder.projectRelativeLayout	= (RelativeLayout)convertView.findViewById(R.id.rl_project);
					viewHolder.projectImageView	= (ImageView)convertView.findViewById(R.id.imgv_project);
					viewHolder.starNameTextView = (TextView)convertView.findViewById(R.id.tv_star_name);
					viewHolder.projectRequirementTextView = (TextView)convertView.findViewById(R.id.tv_project_requirement);
					viewHolder.projectTitleTextView = (TextView)convertView.findViewById(R.id.tv_project_title);
					viewHolder.projectOriginatorLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_project_originator);
					viewHolder.projectOriginatorTextView = (TextView)convertView.findViewById(R.id.tv_project_originator);
					viewHolder.projectParticipatorLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_project_participator);
					viewHolder.projectParticipatorTextView  = (TextView)convertView.findViewById(R.id.tv_project_participator);
					viewHolder.projectParticipatorsuffixTextView  = (TextView)convertView.findViewById(R.id.tv_project_participator_suffix);
					
					viewHolder.lineBottomView =  convertView.findViewById(R.id.view_line_bottom);
					
					convertView.setTag(viewHolder);
				} else {
					// A recycled view of type 0 was built by the branch above, so its tag is
					// always a holder with the type 0 fields filled.
					viewHolder = (ProjectconfluenceViewHolder) convertView.getTag();
				}
				
				/*for layout*/
				viewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						

					}
				});
				
				/*for project layout*/
				viewHolder.rootViewTopRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewTopRelativeLayout onClick>>>>>>");
						
						// FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a
						// Context that is not an Activity. The same web URL goes out under both
						// "url" and "projectUrl", with the project type, the title and a fixed
						// "from" value.
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url", webUrl);
						intent.putExtra("projectType", type);
						intent.putExtra("projectTitle", title);
						intent.putExtra("projectUrl", webUrl);
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					}
				});
				
				
				// The bottom section builds the same intent as the top one, so tapping either half
				// opens the same page.
				viewHolder.rootViewBottomRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewBottomRelativeLayout onClick>>>>>>");
						
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url", webUrl);
						intent.putExtra("projectType", type);
						intent.putExtra("projectTitle", title);
						intent.putExtra("projectUrl", webUrl);
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					}
				});
				
				// The last row shows both separators and every other row shows only the top one.
				// With 3 items, position 2 gets both lines and positions 0 and 1 get the top line
				// only. With a single item, position 0 is also the last, so the first branch wins.
				if(position == projectconfluenceArrayList.size() -1)
				{
					viewHolder.lineTopView.setVisibility(View.VISIBLE);
					viewHolder.lineBottomView.setVisibility(View.VISIBLE);
				}else if(position == 0)
				{
					viewHolder.lineTopView.setVisibility(View.VISIBLE);
					viewHolder.lineBottomView.setVisibility(View.GONE);
				}else
				{
					viewHolder.lineTopView.setVisibility(View.VISIBLE);
					viewHolder.lineBottomView.setVisibility(View.GONE);
				}
				
				// A string counts as absent when it is null, empty, or the literal text "null" in
				// any letter case. INVISIBLE keeps the label's space in the layout, whereas GONE
				// would collapse it.
				if(tag != null && !tag.equalsIgnoreCase("") && !tag.equalsIgnoreCase("null"))
				{
					Logger.LOG(TAG, ">>>>>>++++++tag != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++tag ==" + tag);
					
					viewHolder.starNameTextView.setText(tag);
					viewHolder.starNameTextView.setVisibility(View.VISIBLE);
				}else
				{
					Logger.LOG(TAG, ">>>>>>++++++tag == null>>>>>>");
					viewHolder.starNameTextView.setVisibility(View.INVISIBLE);
				}

				// load receives only the view and the busy flag, so the request built by the tag
				// factory must be placed in the view's tag first. The same drawable serves as
				// placeholder and error image.
				if(imgUrl != null && !imgUrl.equalsIgnoreCase("") && !imgUrl.equalsIgnoreCase("null"))
				{ 
					Logger.LOG(TAG, ">>>>>>>====imgUrl != null>>>>>");
					
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
					viewHolder.projectImageView.setTag(imageTagFactory.build(imgUrl, context));
					imageManager.getLoader().load(viewHolder.projectImageView, isBusy());
					
				}else{
					// With no usable URL, the placeholder drawable is set explicitly, so a
					// recycled view does not keep the previous row's cover.
					imageManager.cacheResourceImage(new ImageWrapper(viewHolder.projectImageView),
							R.drawable.idol_photo_loading_default_black60);					
				}
				
				// Hiding the title also hides lineView, so no separator is left under an empty
				// title. The text color is set in both branches; type 1 rows use grey instead.
				if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null"))
				{
					Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
					viewHolder.projectTitleTextView.setText(title);
					viewHolder.projectTitleTextView.setVisibility(View.VISIBLE);
					viewHolder.lineView.setVisibility(View.VISIBLE);
					viewHolder.projectTitleTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
				}else
				{
					Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
					viewHolder.projectTitleTextView.setVisibility(View.GONE);
					viewHolder.lineView.setVisibility(View.GONE);
					viewHolder.projectTitleTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
				}
				
				// Same absent-string rule as the tag. A missing description leaves the requirement
				// slot empty but still sized.
				if(ruleDescription != null && !ruleDescription.equalsIgnoreCase("") && !ruleDescription.equalsIgnoreCase("null"))
				{
					viewHolder.projectRequirementTextView.setText(ruleDescription);
					viewHolder.projectRequirementTextView.setVisibility(View.VISIBLE);
				}else
				{
					viewHolder.projectRequirementTextView.setVisibility(View.INVISIBLE);
				}
				
				// The count is shown only when positive, for example 12 shows "12" and its suffix.
				// Zero or a negative value hides both views while keeping their space.
				if(join_people_num > 0)
				{
					viewHolder.projectParticipatorTextView.setText(join_people_num + "");
					viewHolder.projectParticipatorTextView.setVisibility(View.VISIBLE);
					viewHolder.projectParticipatorsuffixTextView.setVisibility(View.VISIBLE);
				}else
				{
					viewHolder.projectParticipatorTextView.setVisibility(View.INVISIBLE);
					viewHolder.projectParticipatorsuffixTextView.setVisibility(View.INVISIBLE);
				}
				
				// The originator row shows the club's name. With no club info, the whole
				// originator layout is hidden but still takes up space.
				if(clubInfo != null)
				{
					Logger.LOG(TAG, ">>>>>>++++++clubInfo !=null>>>>>>");
					
					viewHolder.projectOriginatorTextView.setText(clubInfo.getName());
				
					viewHolder.projectOriginatorLinearLayout.setVisibility(View.VISIBLE);
				}else
				{
					Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
					viewHolder.projectOriginatorLinearLayout.setVisibility(View.INVISIBLE);
				}
				
			}
			break;
			// Type 1 rows use the end layout and bind the same fields as type 0, with these
			// differences: the end label is made visible, the title is grey, and the requirement
			// text is set but left invisible in both branches.
			case 1:
			{
				// Same inflate-or-reuse pattern as type 0, with a different layout resource and
				// the additional lookup of the end label.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.main_fragment_tab_project_confluence_list_item_end, null);
		
					viewHolder = new ProjectconfluenceViewHolder();
					
					/*for layout*/
					viewHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_root_view);
					viewHolder.rootViewTopRelativeLayout	= (RelativeLayout)convertView.findViewById(R.id.rl_root_view_top);
					viewHolder.rootViewBottomRelativeLayout	= (RelativeLayout)convertView.findViewById(R.id.rl_root_view_bottom);
					
					viewHolder.lineTopView =  convertView.findViewById(R.id.view_line_top);
					viewHolder.lineView =  convertView.findViewById(R.id.view_line);
					
					/*for project layout*/
					viewHolder.projectRelativeLayout	= (RelativeLayout)convertView.findViewById(R.id.rl_project);
					viewHolder.projectImageView	= (ImageView)convertView.findViewById(R.id.imgv_project);
					viewHolder.starNameTextView = (TextView)convertView.findViewById(R.id.tv_star_name);
					// Looked up only in this layout; type 0 never reads it.
					viewHolder.projectEndTextView = (TextView)convertView.findViewById(R.id.tv_project_end);
					viewHolder.projectRequirementTextView = (TextView)convertView.findViewById(R.id.tv_project_requirement);
					viewHolder.projectTitleTextView = (TextView)convertView.findViewById(R.id.tv_project_title);
					viewHolder.projectOriginatorLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_project_originator);
					viewHolder.projectOriginatorTextView = (TextView)convertView.findViewById(R.id.tv_project_originator);
					viewHolder.projectParticipatorLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_project_participator);
					viewHolder.projectParticipatorTextView  = (TextView)convertView.findViewById(R.id.tv_project_participator);
					viewHolder.projectParticipatorsuffixTextView  = (TextView)convertView.findViewById(R.id.tv_project_participator_suffix);
					
					viewHolder.lineBottomView =  convertView.findViewById(R.id.view_line_bottom);
					
					convertView.setTag(viewHolder);
				} else {
					// Recycled views here come from the type 1 pool, so projectEndTextView is
					// filled in this holder.
					viewHolder = (ProjectconfluenceViewHolder) convertView.getTag();
				}
				
				/*for layout*/
				viewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
						

					}
				});
				
				/*for project layout*/
				viewHolder.projectEndTextView.setVisibility(View.VISIBLE);
				
				// Opens the same browser page as type 0 rows, with identical extras.
				viewHolder.rootViewTopRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewTopRelativeLayout onClick>>>>>>");
						
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url", webUrl);
						intent.putExtra("projectType", type);
						intent.putExtra("projectTitle", title);
						intent.putExtra("projectUrl", webUrl);
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					}
				});
				
				
				// The bottom section repeats the top section's intent so the whole row body opens
				// the page.
				viewHolder.rootViewBottomRelativeLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Logger.LOG(TAG, ">>>>>>++++++rootViewBottomRelativeLayout onClick>>>>>>");
						
						Intent intent = new Intent();
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setClass(context, BrowserActivity.class);
						intent.putExtra("url", webUrl);
						intent.putExtra("projectType", type);
						intent.putExtra("projectTitle", title);
						intent.putExtra("projectUrl", webUrl);
						intent.putExtra("from", 10073);
						context.startActivity(intent);
					}
				});
				
				// Same separator rule as type 0: both lines on the last row, only the top line
				// elsewhere.
				if(position == projectconfluenceArrayList.size() -1)
				{
					viewHolder.lineTopView.setVisibility(View.VISIBLE);
					viewHolder.lineBottomView.setVisibility(View.VISIBLE);
				}else if(position == 0)
				{
					viewHolder.lineTopView.setVisibility(View.VISIBLE);
					viewHolder.lineBottomView.setVisibility(View.GONE);
				}else
				{
					viewHolder.lineTopView.setVisibility(View.VISIBLE);
					viewHolder.lineBottomView.setVisibility(View.GONE);
				}
				
				if(tag != null && !tag.equalsIgnoreCase("") && !tag.equalsIgnoreCase("null"))
				{
					Logger.LOG(TAG, ">>>>>>++++++tag != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++tag ==" + tag);
					
					viewHolder.starNameTextView.setText(tag);
					viewHolder.starNameTextView.setVisibility(View.VISIBLE);
				}else
				{
					Logger.LOG(TAG, ">>>>>>++++++tag == null>>>>>>");
					viewHolder.starNameTextView.setVisibility(View.INVISIBLE);
				}

				// Same image flow as type 0: the request goes into the tag before load, and a
				// missing URL resets the view to the placeholder.
				if(imgUrl != null && !imgUrl.equalsIgnoreCase("") && !imgUrl.equalsIgnoreCase("null"))
				{ 
					Logger.LOG(TAG, ">>>>>>>====imgUrl != null>>>>>");
					
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
					viewHolder.projectImageView.setTag(imageTagFactory.build(imgUrl, context));
					imageManager.getLoader().load(viewHolder.projectImageView, isBusy());
					
				}else{
					imageManager.cacheResourceImage(new ImageWrapper(viewHolder.projectImageView),
							R.drawable.idol_photo_loading_default_black60);					
				}
				
				if(title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null"))
				{
					Logger.LOG(TAG, ">>>>>>++++++title != null>>>>>>");
					Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
					viewHolder.projectTitleTextView.setText(title);
					viewHolder.projectTitleTextView.setVisibility(View.VISIBLE);
					viewHolder.lineView.setVisibility(View.VISIBLE);
					// Type 1 titles use the grey color, set in both branches like type 0 sets its
					// normal color.
					viewHolder.projectTitleTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
				}else
				{
					Logger.LOG(TAG, ">>>>>>++++++title == null>>>>>>");
					viewHolder.projectTitleTextView.setVisibility(View.GONE);
					viewHolder.lineView.setVisibility(View.GONE);
					viewHolder.projectTitleTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
				}
				
				// The description text is stored, but the view stays INVISIBLE whether or not a
				// description exists.
				if(ruleDescription != null && !ruleDescription.equalsIgnoreCase("") && !ruleDescription.equalsIgnoreCase("null"))
				{
					viewHolder.projectRequirementTextView.setText(ruleDescription);
					viewHolder.projectRequirementTextView.setVisibility(View.INVISIBLE);
				}else
				{
					viewHolder.projectRequirementTextView.setVisibility(View.INVISIBLE);
				}
				
				// Same positive-count rule as type 0 for the participant number and its suffix.
				if(join_people_num > 0)
				{
					viewHolder.projectParticipatorTextView.setText(join_people_num + "");
					viewHolder.projectParticipatorTextView.setVisibility(View.VISIBLE);
					viewHolder.projectParticipatorsuffixTextView.setVisibility(View.VISIBLE);
				}else
				{
					viewHolder.projectParticipatorTextView.setVisibility(View.INVISIBLE);
					viewHolder.projectParticipatorsuffixTextView.setVisibility(View.INVISIBLE);
				}
				
				// Same originator rule as type 0: the club name when present, otherwise the layout
				// is hidden but keeps its space.
				if(clubInfo != null)
				{
					Logger.LOG(TAG, ">>>>>>++++++clubInfo !=null>>>>>>");
					
					viewHolder.projectOriginatorTextView.setText(clubInfo.getName());
				
					viewHolder.projectOriginatorLinearLayout.setVisibility(View.VISIBLE);
				}else
				{
					Logger.LOG(TAG, ">>>>>>++++++author ==null>>>>>>");
					viewHolder.projectOriginatorLinearLayout.setVisibility(View.INVISIBLE);
				}
			}
			break;
		}
	
		// Both cases assign convertView when it arrives null, so for item types 0 and 1 the
		// returned view is the bound row.
		return convertView;
	}
}
