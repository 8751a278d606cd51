/*
 * Renders a list of idol type labels in which the row equal to currentType is highlighted.
 * Clicking a different row makes it current, notifies the listener and redraws the list so the old
 * highlight clears.
 */
package com.ixrivex.android.activity.guide;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.logger.Logger;

import java.util.List;

/**
 * 偶像分类列表适配器
 */
public class IdolTypesListAdapter extends BaseAdapterHelper<String> {
	private static final String TAG = "IdolTypesAdapter";
	private Context context;
	private IdolTypeChangedListener listener;
	private String currentType;

	public interface IdolTypeChangedListener {

		void onIdolTypeChanged(View v, String type);

	}

	public IdolTypesListAdapter(Context activity, List<String> beans, int layoutId, IdolTypeChangedListener listener) {
		super(activity, beans, layoutId);
		this.context = activity;
		this.listener = listener;
		// Initial selection; if no item equals it (ignoring case), no row is highlighted until the
		// first click.
		currentType = "韩流明星";
	}

	@Override
	public void convert(MyViewHolder holder, final String item, int position) {
		Logger.LOG(TAG, "convert:" + item);
		final TextView typeTextView = (TextView) holder.getView(R.id.tv_type);
		final RelativeLayout typeLayout = (RelativeLayout) holder.getView(R.id.rl_type);
		holder.setText(R.id.tv_type, item);
		if (item.equalsIgnoreCase(currentType)) {
			typeLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_color_idol_type));
			typeTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_color_red));
		} else {
			typeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
			typeTextView.setTextColor(context.getResources().getColor(R.color.idol_actionbar_navigator_off));
		}
		holder.setOnClickListener(R.id.rl_type, new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				Logger.LOG(TAG, "onclick:" + item + "——" + currentType);
				// Clicking the current row does nothing, so the listener fires only when the
				// selection actually changes.
				if (item.equalsIgnoreCase(currentType)) {
					return;
				}
				currentType = item;
				listener.onIdolTypeChanged(v, item);
				// Rebinding runs convert again for visible rows, which repaints both the old and
				// the new selection.
				IdolTypesListAdapter.this.notifyDataSetChanged();
			}
		});
	}


}
