package com.ixrivex.android.activity.main.userenshrine;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.ixrivex.android.apis.bean.UserEnshrineHuati;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class UserEnshrineNewActivityFragmentHuatiAdapter extends BaseAdapter {

	private static final String TAG = "UserEnshrineNewActivityFragmentHuatiAdapter";
	private Context context;
	private ImageManager imageManager;
	private ArrayList<UserEnshrineHuati> enshrineItemList = new ArrayList<UserEnshrineHuati>();
	private boolean containFooterView;
	private float density;
	private int deviceWidth;
	private int deviceHeight;
	private String sysTime;
	private boolean isBusy;

	public UserEnshrineNewActivityFragmentHuatiAdapter(Context context, ArrayList<UserEnshrineHuati> enshrineItemList) {
		this.context = context;
		this.enshrineItemList = enshrineItemList;
		imageManager = IdolApplication.getImageLoader();

		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		density = outMetrics.density;
		// These are pixel sizes of the default display, unlike the density scale factor.
		deviceWidth = display.getWidth();
		deviceHeight = display.getHeight();

		Logger.LOG(TAG, ">>>>>+++++density ==" + density);
		Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
		Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
	}

	public String getSysTime() {
		return sysTime;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean isBusy) {
		this.isBusy = isBusy;
	}

	public boolean isContainFooterView() {
		return containFooterView;
	}

	public void setContainFooterView(boolean containFooterView) {
		this.containFooterView = containFooterView;
	}

	public ArrayList<UserEnshrineHuati> getEnshrineItemList() {
		return enshrineItemList;
	}

	/**
	 * This only replaces the reference; the caller must call notifyDataSetChanged() for the list
	 * to redraw.
	 */
	public void setEnshrineItemList(ArrayList<UserEnshrineHuati> enshrineItemList) {
		this.enshrineItemList = enshrineItemList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. The footer flag is not added to the count.
		if (enshrineItemList != null) {
			return enshrineItemList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Null comes back only when there is no list; a position past its end throws
		// IndexOutOfBoundsException.
		if (enshrineItemList != null) {
			return enshrineItemList.get(position);
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// A position past the end of the list, such as a footer row, falls back to BaseAdapter's
		// default type of 0; list rows report their item's own type.
		if (enshrineItemList != null && position < enshrineItemList.size()) {
			return enshrineItemList.get(position).getItemType();
		}
		return super.getItemViewType(position);
	}
}
