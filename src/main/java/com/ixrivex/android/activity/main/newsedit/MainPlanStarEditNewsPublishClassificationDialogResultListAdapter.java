/*
 * Shows article classification choices in a dialog list, one row per item with a label and a
 * checkbox, and keeps only one classification value checked. getView binds each row, tags its box
 * with the item value and records the box. The box's change listener writes the new choice into
 * the shared StarPlanEditNewsType list, then uses setBoxesChecked to push each item's flag back
 * onto every recorded box that carries that item's value. Tapping anywhere on a row toggles its
 * box, so it runs the same listener. The adapter holds the caller's own list object, so the caller
 * reads the selection back from that list.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarPlanEditNewsType;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditNewsPublishClassificationDialogResultListAdapter extends BaseAdapter {

    private static final String TAG = "MainPlanStarEditNewsPublishClassificationDialogResultListAdapter";
	
	private Context context;

	private ImageManager imageManager;

	private boolean isBusy;
	
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	
	private ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeList = new ArrayList<StarPlanEditNewsType>();
	/**
	 * Checkboxes handed out by getView, in registration order. The change listener finds each box
	 * by the item value held in its tag.
	 */
	private ArrayList<CheckBox> classificationcheckBoxArrayList = new ArrayList<CheckBox>();

	public MainPlanStarEditNewsPublishClassificationDialogResultListAdapter(Context context, ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeList) {
		super();
		this.context = context;
		// Stores the caller's list reference and does not copy it, so the checked flags the
		// listeners set below are visible to whoever passed the list in.
		this.starPlanEditNewsTypeList = starPlanEditNewsTypeList;	

		imageManager = IdolApplication.getImageLoader();
		
		// Density, width and height come from the default display and are written to the log.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
		
		Logger.LOG(TAG, ">>>>>++++++density ==" + density);
		Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
		
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public ArrayList<StarPlanEditNewsType> getStarPlanEditNewsTypeList() {
		return starPlanEditNewsTypeList;
	}

	public void setStarPlanEditNewsTypeList(
			ArrayList<StarPlanEditNewsType> starPlanEditNewsTypeList) {
		this.starPlanEditNewsTypeList = starPlanEditNewsTypeList;
	}

	public ArrayList<CheckBox> getClassificationcheckBoxArrayList() {
		return classificationcheckBoxArrayList;
	}

	public void setClassificationcheckBoxArrayList(ArrayList<CheckBox> classificationcheckBoxArrayList) {
		this.classificationcheckBoxArrayList = classificationcheckBoxArrayList;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getCount() {
		// A null or empty list both give 0 rows.
		if (starPlanEditNewsTypeList != null && starPlanEditNewsTypeList.size() > 0) {
			return starPlanEditNewsTypeList.size();
		}
		return  0; 
	}
	
	@Override
	public Object getItem(int position) {
		// Gives null when the list is null or position is at or past its end.
		if (starPlanEditNewsTypeList != null && position < starPlanEditNewsTypeList.size()) {
			return starPlanEditNewsTypeList.get(position);
		}
		return null; 
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override  
    public int getItemViewType(int position) {  
		// The item's own itemType decides how getView binds the row, and only type 0 is given a
		// layout.
		if (starPlanEditNewsTypeList != null && position < starPlanEditNewsTypeList.size()) {
			return starPlanEditNewsTypeList.get(position).getItemType();
		}
		
		return super.getItemViewType(position);
    }  


	@Override
	public View getView(int position, View convertView,  ViewGroup parent) {

		// Reads the list without a bounds check, so position must be below getCount().
		StarPlanEditNewsType item = starPlanEditNewsTypeList.get(position);
		
		String name = item.getName();
		String value = item.getValue();
		int checked = item.getChecked();
		
		Logger.LOG(TAG, ">>>>>+++++name ==" + name);
		Logger.LOG(TAG, ">>>>>+++++value ==" + value);
		Logger.LOG(TAG, ">>>>>+++++checked ==" + checked);
		
		int type = getItemViewType(position);
		// For any other type no binding happens, and the convertView passed in is returned as it
		// is.
		if(type == 0){
			final ViewHolderNewsClassification viewHolderNewsClassification;  
            // On first use the row is inflated and the holder is cached in its tag, so recycled
            // rows skip the findViewById calls.
            if (convertView == null) {  
             	convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_edit_news_publish_dialog_classification_item, null);
             	
             	viewHolderNewsClassification = new ViewHolderNewsClassification();
             	
             	viewHolderNewsClassification.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.root_view);
             	viewHolderNewsClassification.classificationTextView = (TextView)convertView.findViewById(R.id.tv_classification);
             	viewHolderNewsClassification.classificationcheckBox = (CheckBox)convertView.findViewById(R.id.cb_classification);
             	
             	convertView.setTag(viewHolderNewsClassification);
            }else {  
            	viewHolderNewsClassification = (ViewHolderNewsClassification)convertView.getTag();
            }

            final CheckBox classificationcheckBox = viewHolderNewsClassification.classificationcheckBox; 
            
            // setChecked on the box fires the change listener set further down, so tapping the row
            // runs the same selection logic as tapping the box.
            viewHolderNewsClassification.rootViewRelativeLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	Logger.LOG(TAG, ">>>>>>+++++rootViewRelativeLayout onClick>>>>>");

                	if (classificationcheckBox.isChecked()) {
                		classificationcheckBox.setChecked(false);
                	}else {
                		classificationcheckBox.setChecked(true);
                	}
                }
           });
            
            // setBoxesChecked matches this tag with equals, so a recycled box follows the row it
            // was most recently bound to.
            viewHolderNewsClassification.classificationcheckBox.setTag(value);
            
            // Recycled rows bring back the same CheckBox object, and this guard keeps each box
            // recorded only once.
            if (!classificationcheckBoxArrayList.contains(viewHolderNewsClassification.classificationcheckBox)) {
            	classificationcheckBoxArrayList.add(viewHolderNewsClassification.classificationcheckBox);	
			}
          
            // The listener is replaced on every bind, so position always refers to the row this
            // box now shows.
            viewHolderNewsClassification.classificationcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					Logger.LOG(TAG, ">>>>>>+++++onCheckedChanged>>>>>");
					if (isChecked) {
						Logger.LOG(TAG, ">>>>>>+++++isChecked ==>>>>>");
						Logger.LOG(TAG, ">>>>>>+++++starPlanEditNewsTypeList.get(position) ==>>>>>"+starPlanEditNewsTypeList.get(position));
						Logger.LOG(TAG, ">>>>>>+++++position ==>>>>>"+position);
						starPlanEditNewsTypeList.get(position).setChecked(1);
						// Clears every item whose value differs from the chosen one, ignoring
						// case. Items with a null value, and items that share the chosen value,
						// keep their flags.
						for (int i = 0; i < starPlanEditNewsTypeList.size(); i++) {
							StarPlanEditNewsType s = starPlanEditNewsTypeList.get(i);
							if (s.getValue() != null && starPlanEditNewsTypeList.get(position) != null) {	
								if (!s.getValue().equalsIgnoreCase(starPlanEditNewsTypeList.get(position).getValue())) {
									starPlanEditNewsTypeList.get(i).setChecked(0);
								}
							}

						}
						
						// Pushes every item's flag onto the matching boxes. For example, with
						// values A, B, C and A checked, tapping B sets B to 1 and A and C to 0.
						// This loop then unchecks box A, checks box B and unchecks box C.
						for (int j = 0; j < starPlanEditNewsTypeList.size(); j++) {

							StarPlanEditNewsType other = starPlanEditNewsTypeList.get(j);
							String name = other.getName();
							String value = other.getValue();
							int checked = other.getChecked();
							
							Logger.LOG(TAG, ">>>>>+++++name ==" + name);
							Logger.LOG(TAG, ">>>>>+++++value ==" + value);
							Logger.LOG(TAG, ">>>>>+++++checked ==" + checked);
							
							if (checked == 1) {
								Logger.LOG(TAG, ">>>>>>+++++已选中该文章类型>>>>>");
								setBoxesChecked(value, true);
							}else {
								Logger.LOG(TAG, ">>>>>>+++++没有选中该文章类型>>>>>");
								setBoxesChecked(value, false);
							}
						}
						
						
						
					}else {
						Logger.LOG(TAG, ">>>>>>+++++~isChecked ==>>>>>");
						// Unchecking clears only this item and then re-syncs the boxes, so
						// afterwards no item may be checked.
						starPlanEditNewsTypeList.get(position).setChecked(0);
						
						for (int k = 0; k < starPlanEditNewsTypeList.size(); k++) {
							StarPlanEditNewsType newClassification = starPlanEditNewsTypeList.get(k);
							String name = newClassification.getName();
							String value = newClassification.getValue();
							int checked = newClassification.getChecked();
							
							Logger.LOG(TAG, ">>>>>+++++name ==" + name);
							Logger.LOG(TAG, ">>>>>+++++value ==" + value);
							Logger.LOG(TAG, ">>>>>+++++checked ==" + checked);
							
							if (checked == 1) {
								Logger.LOG(TAG, ">>>>>>+++++已选中该文章类型>>>>>");
								setBoxesChecked(value, true);
							}else {
								Logger.LOG(TAG, ">>>>>>+++++没有选中该文章类型>>>>>");
								setBoxesChecked(value, false);
							}
						}
					}
					
				}
			});
            // The listener is already attached at this point, so setChecked fires it whenever the
            // box state changes, and that re-runs the sync from the list.
            if (checked == 1) {
            	Logger.LOG(TAG, ">>>>>>+++++已选中该文章类型>>>>>");
            	viewHolderNewsClassification.classificationcheckBox.setChecked(true);;
			}else {
            	Logger.LOG(TAG, ">>>>>>+++++没有选中该文章类型>>>>>");
            	viewHolderNewsClassification.classificationcheckBox.setChecked(false);
			}
           
                        
            viewHolderNewsClassification.classificationTextView.setText(name);
		} 
		
		return convertView;
	}
	
	/**
	 * Sets each recorded box whose tag equals value, and a null value matches no box. Each
	 * setChecked that changes a box fires that box's own listener in turn.
	 */
	private void setBoxesChecked(String value, boolean isChecked) {
		for (CheckBox box : classificationcheckBoxArrayList) {
			if (value != null && value.equals(box.getTag())) {
				box.setChecked(isChecked);
			}
		}
	}
	
	 static class ViewHolderNewsClassification{
         RelativeLayout rootViewRelativeLayout;
 		 TextView classificationTextView;
 		 CheckBox classificationcheckBox;
    }
	
}
