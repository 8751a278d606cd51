/*
 * Drives a single-choice grid of entries in the same dialog, showing each item's getType text.
 * getView puts that text into two text views and makes the "on" view visible only when the item's
 * status is 1. A click resets every item's status to 0, sets the clicked item's status to 1,
 * redraws the grid and sends the item to the dialog's updateStarcombinationInfo. The selection
 * lives only in the status fields of the list the adapter was given.
 */
package com.ixrivex.android.activity.main.social.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarcombinationInfoAcountstatusItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentstarsocialPersonalHomePageMainActionbarGridViewTypeAdapter extends BaseAdapter {
    private static final String TAG = "MainFragmentstarsocialPersonalHomePageMainActionbarGridViewAdapter";
    private MainFragmentstarsocialPersonalHomePageMainIdolDialog homePageMainIdolDialog;
    private ImageManager imageManager;
    private boolean busy = false;
    private ArrayList<StarcombinationInfoAcountstatusItem> starcombinationInfoAcountstatusItemArrayList = new ArrayList<StarcombinationInfoAcountstatusItem>();

    public MainFragmentstarsocialPersonalHomePageMainActionbarGridViewTypeAdapter(MainFragmentstarsocialPersonalHomePageMainIdolDialog homePageMainIdolDialog, ArrayList<StarcombinationInfoAcountstatusItem> starcombinationInfoAcountstatusItemArrayList) {
        this.homePageMainIdolDialog = homePageMainIdolDialog;
        // Stores the list reference as given, so the adapter and anyone else holding the list see
        // the same item objects and statuses; a null list gives an empty grid through getCount.
        this.starcombinationInfoAcountstatusItemArrayList = starcombinationInfoAcountstatusItemArrayList;
        imageManager = IdolApplication.getImageLoader();
    }
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public ArrayList<StarcombinationInfoAcountstatusItem> getStarcombinationInfoAcountstatusItemArrayList() {
        return starcombinationInfoAcountstatusItemArrayList;
    }

    public void setStarcombinationInfoAcountstatusItemArrayList(ArrayList<StarcombinationInfoAcountstatusItem> starcombinationInfoAcountstatusItemArrayList) {
        this.starcombinationInfoAcountstatusItemArrayList = starcombinationInfoAcountstatusItemArrayList;
    }

    @Override
    public int getCount() {

        if (starcombinationInfoAcountstatusItemArrayList != null) {
            return starcombinationInfoAcountstatusItemArrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public StarcombinationInfoAcountstatusItem getItem(int position) {

        if (starcombinationInfoAcountstatusItemArrayList != null) {
            return starcombinationInfoAcountstatusItemArrayList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public int getViewTypeCount() {
        // Only one view type is declared, so getItemMainType must return 0 for every item, and 0
        // is also the only value getView binds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        int type = 0;

        // Out-of-range positions and a null list fall back to the BaseAdapter default, which is
        // type 0.
        if (starcombinationInfoAcountstatusItemArrayList != null && position < starcombinationInfoAcountstatusItemArrayList.size()) {
            StarcombinationInfoAcountstatusItem object = starcombinationInfoAcountstatusItemArrayList.get(position);
            type = object.getItemMainType();
            return type;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IdolFollowViewHolder viewHolder = null;
        // Indexed without a null check because getView is only asked for positions below getCount,
        // and getCount is 0 for a null list.
        StarcombinationInfoAcountstatusItem starcombinationInfoAcountstatusItem = starcombinationInfoAcountstatusItemArrayList.get(position);

        Logger.LOG(TAG, ">>>>++++starcombinationInfoAcountstatusItem ==" + starcombinationInfoAcountstatusItem);
        int type = getItemViewType(position);
        // Any type other than 0 skips binding, and the incoming convertView is returned unchanged.
        switch (type) {

            case 0:
                // A new view caches its child views in a holder set as its tag, and a recycled
                // view reads that holder back instead of looking them up again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(IdolApplication.getContext()).inflate(R.layout.idol_social_idol_dialog_gridview_type_item, null);
                    viewHolder = new IdolFollowViewHolder();
                    viewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
                    viewHolder.typeItemOnTextView = (TextView) convertView.findViewById(R.id.tv_type_item_on);
                    viewHolder.typeItemOffTextView = (TextView) convertView.findViewById(R.id.tv_type_item_off);
                    convertView.setTag(viewHolder);

                } else {
                    viewHolder = (IdolFollowViewHolder) convertView.getTag();
                }
                // The listener is replaced on each bind so a recycled cell always reports the item
                // now at this position.
                viewHolder.rootViewRelativeLayout.setOnClickListener(new RootViewIdolAdLinearLayoutClickListener(starcombinationInfoAcountstatusItem));
                // Text is set only when the item exists and its type string is non-empty;
                // otherwise the recycled view keeps the text it showed before.
                if(starcombinationInfoAcountstatusItem!=null&&!TextUtils.isEmpty(starcombinationInfoAcountstatusItem.getType())){
                    viewHolder.typeItemOnTextView.setText(starcombinationInfoAcountstatusItem.getType());
                    viewHolder.typeItemOffTextView.setText(starcombinationInfoAcountstatusItem.getType());
                }
                // A null item or any status other than 1 shows the "off" view: status 1 shows
                // "on", while 0 or 2 shows "off".
                if (starcombinationInfoAcountstatusItem != null && starcombinationInfoAcountstatusItem.getStatus() == 1) {
                    viewHolder.typeItemOnTextView.setVisibility(View.VISIBLE);
                    viewHolder.typeItemOffTextView.setVisibility(View.GONE);
                } else {
                    viewHolder.typeItemOnTextView.setVisibility(View.GONE);
                    viewHolder.typeItemOffTextView.setVisibility(View.VISIBLE);
                }
                break;
        }

        return convertView;
    }

    class IdolFollowViewHolder {
        RelativeLayout rootViewRelativeLayout;
        TextView typeItemOnTextView;
        TextView typeItemOffTextView;

        public IdolFollowViewHolder() {
        }
    }

    class RootViewIdolAdLinearLayoutClickListener implements View.OnClickListener {
        private StarcombinationInfoAcountstatusItem starcombinationInfoAcountstatusItem;

        public RootViewIdolAdLinearLayoutClickListener(StarcombinationInfoAcountstatusItem starcombinationInfoAcountstatusItem) {
            this.starcombinationInfoAcountstatusItem = starcombinationInfoAcountstatusItem;
        }

        @Override
        public void onClick(View v) {

            Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
            // Resetting all statuses and then marking one leaves exactly one item marked: statuses
            // 0,1,0 with a click on the first become 1,0,0.
            if (starcombinationInfoAcountstatusItemArrayList != null && starcombinationInfoAcountstatusItemArrayList.size() > 0) {
                for (int i = 0; i < starcombinationInfoAcountstatusItemArrayList.size(); i++) {
                    starcombinationInfoAcountstatusItemArrayList.get(i).setStatus(0);
                }
            }
            starcombinationInfoAcountstatusItem.setStatus(1);
            // Redraws so every visible cell picks up its new status, then notifies the dialog if
            // one was supplied.
            notifyDataSetChanged();
            if (homePageMainIdolDialog != null) {
                homePageMainIdolDialog.updateStarcombinationInfo(starcombinationInfoAcountstatusItem);
            }
        }

    }
}
