/*
 * Adapts a list of QuanziNewType entries into rows that each show a type title. When
 * getQuanziNewTypeOn() is 1, a row is drawn as selected, with red text, the indicator image and
 * the left line. Any other value draws it plain, with grey text and the black centre line. Tapping
 * a row broadcasts "main_quanzi_list_change" with that row's typeid, for any listener to act on.
 * The constructor and the setter store the caller's list reference, and getCount, getItem and
 * getView all read that same list. Display metrics are read once in the constructor.
 */
package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixrivex.android.apis.bean.QuanziNewType;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziNewAllTypeListViewAdapter extends BaseAdapter {

	private static final String TAG = "MainFragmentMainQuanziNewAllTypeListViewAdapter";
	private Context context;
	private ImageManager imageManager;
	private boolean isBusy;
	private float density = 0;
	private int deviceWidth = 0;
	private int deviceHeight = 0;
	/**
	 * This starting empty list is replaced by the constructor argument; a null from the caller is
	 * handled by getCount and getItem.
	 */
	private ArrayList<QuanziNewType> quanziNewTypeArrayList = new ArrayList<QuanziNewType>();


	/**
	 * The density and the screen size come from the default display of the window manager; here
	 * they are only stored and logged.
	 */
	public MainFragmentMainQuanziNewAllTypeListViewAdapter(
			Context context
			,ArrayList<QuanziNewType> quanziNewTypeArrayList) {
		super();
		
		this.context = context;
		this.quanziNewTypeArrayList = quanziNewTypeArrayList;
		imageManager = IdolApplication.getImageLoader();

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		density = dm.density;
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);
		
	}

	/**
	 * Busy flag kept for callers; nothing in this class reads it.
	 */
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}



	public ArrayList<QuanziNewType> getQuanziNewTypeArrayList() {
		return quanziNewTypeArrayList;
	}

	public void setQuanziNewTypeArrayList(ArrayList<QuanziNewType> nodeNewArrayList) {
		this.quanziNewTypeArrayList = nodeNewArrayList;
	}


	/**
	 * A null list counts as zero rows, so the list view shows nothing.
	 */
	@Override
	public int getCount() {
		if (quanziNewTypeArrayList != null) {
			return quanziNewTypeArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end, or a null list, yields null instead of an exception.
		if (quanziNewTypeArrayList != null && position < quanziNewTypeArrayList.size() ) {
			return quanziNewTypeArrayList.get(position);
		} else {
			return null;
		}

	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, so ids move when the list is reordered.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * The view type is the item's own getItemType(). Past the end, or with a null list, the
	 * BaseAdapter default of 0 is used.
	 */
	@Override
	public int getItemViewType(int position) {
		if (quanziNewTypeArrayList != null && position < quanziNewTypeArrayList.size() ) {
			QuanziNewType quanziNewType = quanziNewTypeArrayList.get(position);
			return quanziNewType.getItemType();
		} else {
			return super.getItemViewType(position);
		}

	}

	@Override
	public View getView(final int position, View convertView,
                        ViewGroup parent) {
		// The typeid is held in a final local so the click listener set below sends the id of this
		// position.
		final QuanziNewType quanziNewType = quanziNewTypeArrayList.get(position);

		final String _id = quanziNewType.getTypeid();
		String title = quanziNewType.getTitle();
		int itemType = quanziNewType.getItemType();
		int quanziNewTypeOn = quanziNewType.getQuanziNewTypeOn();
        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
        Logger.LOG(TAG, ">>>>>>++++++quanziNewTypeOn ==" + quanziNewTypeOn);
		int viewType = getItemViewType(position);

        Logger.LOG(TAG, ">>>>>++++++itemViewType ==" + viewType);
		// Only rows of type 0 are inflated and bound; for any other type convertView is returned
		// as it was passed in.
		if(viewType == 0){
			QuanziNewTypeViewHolder quanziNewTypeViewHolder = null;
			// A new row looks up its child views once and keeps them in a holder stored as the
			// view's tag; a recycled row reads the holder back from that tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_quanzi_new_all_type_list_item, null);
				quanziNewTypeViewHolder = new QuanziNewTypeViewHolder();


				quanziNewTypeViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
				quanziNewTypeViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);

				quanziNewTypeViewHolder.quanziOnRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_quanzi_on);
				quanziNewTypeViewHolder.lineRightTopView = convertView.findViewById(R.id.view_line_right_top);
				quanziNewTypeViewHolder.quanziOncenterRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_quanzi_on_center);
				quanziNewTypeViewHolder.quanziOnImageView = (ImageView) convertView.findViewById(R.id.imgv_quanzi_on);
				quanziNewTypeViewHolder.lineRightcenterView = convertView.findViewById(R.id.view_line_right_center);
				quanziNewTypeViewHolder.lineRightcenterBlackView = convertView.findViewById(R.id.view_line_right_center_black);
				quanziNewTypeViewHolder.lineRightBottomView = convertView.findViewById(R.id.view_line_right_bottom);
				quanziNewTypeViewHolder.viewLineLeft = convertView.findViewById(R.id.view_line_left);

				quanziNewTypeViewHolder.typeTextView = (TextView) convertView.findViewById(R.id.tv_type);
				quanziNewTypeViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);



				convertView.setTag(quanziNewTypeViewHolder);
			} else {
				quanziNewTypeViewHolder = (QuanziNewTypeViewHolder) convertView.getTag();
			}




			// Listeners are set again on every bind, so a recycled row never sends the typeid of
			// the row it showed before.
			quanziNewTypeViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
				}
			});

			// For example, tapping the row for typeid "7" sends "main_quanzi_list_change" with
			// extra typeid = "7".
			quanziNewTypeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
					Intent intent = new Intent();
					intent.setAction("main_quanzi_list_change");
					Bundle bundle = new Bundle();
					bundle.putString("typeid", _id);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}
			});


            // A title that is null, empty or the text "null" (any case) is not set, and the text
            // view keeps what it already shows.
            if(title == null || title.equalsIgnoreCase("") || title.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++title ==null>>>>>>");
            }else{
                Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
				quanziNewTypeViewHolder.typeTextView.setText(title);
            }
			// Both branches set all six state views and the text colour, so a recycled row never
			// keeps the look of its previous item. A value of 1 gives the selected look, and every
			// other value, 0 or 2 for example, gives the plain look.
			if(quanziNewTypeOn == 1){
				quanziNewTypeViewHolder.viewLineLeft.setVisibility(View.VISIBLE);
				quanziNewTypeViewHolder.lineRightTopView.setVisibility(View.VISIBLE);
				quanziNewTypeViewHolder.quanziOnImageView.setVisibility(View.VISIBLE);
				quanziNewTypeViewHolder.lineRightcenterView.setVisibility(View.VISIBLE);
				quanziNewTypeViewHolder.lineRightcenterBlackView.setVisibility(View.INVISIBLE);
				quanziNewTypeViewHolder.lineRightBottomView.setVisibility(View.VISIBLE);

				quanziNewTypeViewHolder.typeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
			}else{
				quanziNewTypeViewHolder.viewLineLeft.setVisibility(View.INVISIBLE);
				quanziNewTypeViewHolder.lineRightTopView.setVisibility(View.VISIBLE);
				quanziNewTypeViewHolder.quanziOnImageView.setVisibility(View.INVISIBLE);
				quanziNewTypeViewHolder.lineRightcenterView.setVisibility(View.INVISIBLE);
				quanziNewTypeViewHolder.lineRightcenterBlackView.setVisibility(View.VISIBLE);
				quanziNewTypeViewHolder.lineRightBottomView.setVisibility(View.VISIBLE);

				quanziNewTypeViewHolder.typeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_grey));
			}



			if(position == quanziNewTypeArrayList.size() -1){
				quanziNewTypeViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
			}else{
				quanziNewTypeViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}
	
	/**
	 * Caches the child views of one inflated row so binding does not call findViewById again.
	 */
	class QuanziNewTypeViewHolder {
		RelativeLayout rootViewRelativeLayout;//整个布局
		LinearLayout rootViewLinearLayout;//整个布局

		RelativeLayout quanziOnRelativeLayout;

		View lineRightTopView;
		RelativeLayout quanziOncenterRelativeLayout;
		ImageView quanziOnImageView;

		View lineRightcenterView;

		View lineRightcenterBlackView;

		View lineRightBottomView;

		View viewLineLeft;

		TextView typeTextView;
		View viewLineBottom;
	}

}
