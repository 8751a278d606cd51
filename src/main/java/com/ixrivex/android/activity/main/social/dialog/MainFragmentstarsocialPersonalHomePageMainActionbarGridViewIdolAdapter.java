/*
 * Drives a grid of star entries in a dialog where a click leaves exactly one entry marked as
 * selected. getView binds each item's name into two text views and shows the "on" view only when
 * the item's status is 1. The listener attached on each bind clears every status in the list, sets
 * the clicked item's status to 1, redraws through notifyDataSetChanged and passes the item to the
 * owning dialog. Item statuses in the given list are the only selection state, so whoever fills
 * the list decides which entry first appears selected.
 */
package com.ixrivex.android.activity.main.social.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentstarsocialPersonalHomePageMainActionbarGridViewIdolAdapter extends BaseAdapter {
    private static final String TAG = "MainFragmentstarsocialPersonalHomePageMainActionbarGridViewIdolAdapter";
    private MainFragmentstarsocialPersonalHomePageMainIdolDialog homePageMainIdolDialog;
    private ImageManager imageManager;
    private boolean busy = false;
    private List<StarInfoListItem> starInfoListItemArrayList = new ArrayList<StarInfoListItem>();

    public MainFragmentstarsocialPersonalHomePageMainActionbarGridViewIdolAdapter(MainFragmentstarsocialPersonalHomePageMainIdolDialog homePageMainIdolDialog, List<StarInfoListItem> starInfoListItemArrayList) {
        this.homePageMainIdolDialog = homePageMainIdolDialog;
        // Stores the caller's list reference as given, so status changes made on click are seen by
        // any other holder of that list; passing null gives an empty grid through the null checks
        // below.
        this.starInfoListItemArrayList = starInfoListItemArrayList;
        imageManager = IdolApplication.getImageLoader();
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public List<StarInfoListItem> getStarInfoListItemArrayList() {
        return starInfoListItemArrayList;
    }

    public void setStarInfoListItemArrayList(List<StarInfoListItem> starInfoListItemArrayList) {
        this.starInfoListItemArrayList = starInfoListItemArrayList;
    }

    @Override
    public int getCount() {

        if (starInfoListItemArrayList != null) {
            return starInfoListItemArrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public StarInfoListItem getItem(int position) {

        if (starInfoListItemArrayList != null) {
            return starInfoListItemArrayList.get(position);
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
        // Three view types are declared, so getItemType values must lie between 0 and 2 for view
        // recycling; getView binds only type 0.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        int type = 0;

        // Positions past the end and a null list fall back to the BaseAdapter default, which is
        // type 0.
        if (starInfoListItemArrayList != null && position < starInfoListItemArrayList.size()) {
            StarInfoListItem object = starInfoListItemArrayList.get(position);
            type = object.getItemType();
            return type;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IdolFollowViewHolder viewHolder = null;
        // No null check is made here because getView is only asked for positions below getCount,
        // and getCount is 0 when the list is null.
        StarInfoListItem starInfoListItem = starInfoListItemArrayList.get(position);
        String dongtai_img;
        String full_img;
        String gif_img;
        String logo_img;

        String name;
        String screen_name;
        String weibo_id;

        int[] module;
        int[] list;
        int sid;
        int status = 0;

        dongtai_img = starInfoListItem.getDongtai_img();
        full_img = starInfoListItem.getFull_img();
        gif_img = starInfoListItem.getGif_img();
        logo_img = starInfoListItem.getLogo_img();

        name = starInfoListItem.getName();
        screen_name = starInfoListItem.getScreen_name();
        weibo_id = starInfoListItem.getWeibo_id();

        module = starInfoListItem.getModule();
        list = starInfoListItem.getList();
        sid = starInfoListItem.getSid();
        status = starInfoListItem.getStatus();
        Logger.LOG(TAG, ">>>>++++starInfoListItem ==" + starInfoListItem);
        // For any type other than 0 the switch binds nothing and returns the incoming convertView
        // as it is.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                // A new view gets its three child views cached in a holder stored as its tag, and
                // a recycled view reuses that holder instead of looking them up again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(IdolApplication.getContext()).inflate(R.layout.idol_social_idol_dialog_gridview_idol_item, null);
                    viewHolder = new IdolFollowViewHolder();
                    viewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
                    viewHolder.typeItemOnTextView = (TextView) convertView.findViewById(R.id.tv_type_item_on);
                    viewHolder.typeItemOffTextView = (TextView) convertView.findViewById(R.id.tv_type_item_off);

                    convertView.setTag(viewHolder);

                } else {
                    viewHolder = (IdolFollowViewHolder) convertView.getTag();
                }
                // A new listener is attached on every bind, so a recycled view always acts on the
                // item now at this position.
                viewHolder.rootViewRelativeLayout.setOnClickListener(new RootViewRelativeLayoutClickListener(starInfoListItem));
                if (name != null) {
                    // Blank names and the literal "null" in any case are skipped, which leaves the
                    // recycled view's previous text in place.
                    if (!name.equalsIgnoreCase("") && !name.equalsIgnoreCase("null")) {
                        viewHolder.typeItemOnTextView.setText(name);
                        viewHolder.typeItemOffTextView.setText(name);
                    }

                }
                // Status 1 shows the "on" view and hides the "off" view; any other value,
                // including 0, shows "off".
                if (status == 1) {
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


    class RootViewRelativeLayoutClickListener implements View.OnClickListener {
        private StarInfoListItem starInfoListItem;

        public RootViewRelativeLayoutClickListener(StarInfoListItem starInfoListItem) {
            this.starInfoListItem = starInfoListItem;
        }

        @Override
        public void onClick(View v) {
            Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
            // Clearing every status before marking the clicked item leaves exactly one item
            // marked: statuses 1,0,0 with a click on the third become 0,0,1.
            if (starInfoListItemArrayList != null && starInfoListItemArrayList.size() > 0) {
                for (int i = 0; i < starInfoListItemArrayList.size(); i++) {
                    starInfoListItemArrayList.get(i).setStatus(0);
                }
            }
            starInfoListItem.setStatus(1);
            // Redraws the grid so each cell's on/off views follow the new statuses, then passes
            // the chosen item to the dialog when one was given.
            notifyDataSetChanged();
            if (homePageMainIdolDialog != null) {
                homePageMainIdolDialog.updateStarInfoListItem(starInfoListItem);
            }

        }

    }
}
