/*
 * Adapts a list of StarPlanEditNews items for the audit screen's list view. Each item's
 * getItemType picks the row type, and only type 1 rows are inflated and bound; for any other type,
 * the convertView is returned untouched. A bound row shows the title and a formatted news time.
 * Tapping it opens the news page with a code chosen from the item's status, and its approve and
 * shield buttons broadcast the item's _id with status 1 or 2. After swapping the list through the
 * setter, the caller must call notifyDataSetChanged for the view to pick up the new list.
 */
package com.ixrivex.android.activity.main.newsedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarPlanEditNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanStarEditNewsListAuditFragmentListAdapter extends BaseAdapter {
    private final static String TAG = "MainPlanStarEditNewsListAuditFragmentListAdapter";

    private Context context;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Passed to every JumpUtil call made from a row tap.
     */
    private int starid;
    private String sysTime;
    /**
     * May be null. getCount, getItem and getItemViewType then behave as for an empty list.
     */
    private ArrayList<StarPlanEditNews> starPlanNewsItemArrayList;


    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public ArrayList<StarPlanEditNews> getStarPlanNewsItemArrayList() {
        return starPlanNewsItemArrayList;
    }

    public void setStarPlanNewsItemArrayList(ArrayList<StarPlanEditNews> starPlanNewsItemArrayList) {
        this.starPlanNewsItemArrayList = starPlanNewsItemArrayList;
    }


    public MainPlanStarEditNewsListAuditFragmentListAdapter(Context context, int starid, String sysTime, ArrayList<StarPlanEditNews> starPlanNewsItemArrayList, float density, int deviceWidth, int deviceHeight) {
        this.context = context;
        this.starid = starid;
        this.sysTime = sysTime;
        this.starPlanNewsItemArrayList = starPlanNewsItemArrayList;
        this.density = density;
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
    }

    @Override
    public int getCount() {
        if (starPlanNewsItemArrayList != null) {
            return starPlanNewsItemArrayList.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns null for positions at or past the end instead of throwing.
        if (starPlanNewsItemArrayList != null && position < starPlanNewsItemArrayList.size()) {
            return starPlanNewsItemArrayList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, every getItemType value must be 0 or 1. The list view recycles rows
        // by this type, and values outside that range break its recycling.
        return 2;
    }


    @Override
    public int getItemViewType(int position) {
        if (starPlanNewsItemArrayList != null && position < starPlanNewsItemArrayList.size()) {

            StarPlanEditNews starPlanEditNews = starPlanNewsItemArrayList.get(position);
            return starPlanEditNews.getItemType();
        } else {
            // Out-of-range positions fall back to BaseAdapter's default type, 0.
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // There is no null check here because getView is only called for positions below getCount,
        // which is 0 when the list is null.
        final StarPlanEditNews starPlanEditNews = starPlanNewsItemArrayList.get(position);
        final String _id = starPlanEditNews.get_id();
        final String news_time = starPlanEditNews.getNews_time();
        final String public_time = starPlanEditNews.getPublic_time();
        final String update_time = starPlanEditNews.getUpdate_time();
        final String text = starPlanEditNews.getText();
        final String title = starPlanEditNews.getTitle();
        final Object images = starPlanEditNews.getImages();
        final int itemtype = starPlanEditNews.getItemType();
        final int source = starPlanEditNews.getSource();
        starPlanEditNews.getStarid();
        final int status = starPlanEditNews.getStatus();



        View layout = convertView;
        EditAuditViewHolder editAuditViewHolder;

        // Only type 1 is bound. For any other type, layout stays equal to convertView and is
        // returned unchanged.
        if (getItemViewType(position) == 1) {
            if (convertView == null) {

                // Inflating with a null parent means the item root's layout params are not
                // resolved against the list.
                layout = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_plan_edit_news_list_content_audit_list_item, null);
                editAuditViewHolder = new EditAuditViewHolder();

                editAuditViewHolder.rootViewLinearLayout = (LinearLayout) layout.findViewById(R.id.root_view_content);

                editAuditViewHolder.editNewsRelativeLayout = (RelativeLayout) layout.findViewById(R.id.rl_edit_news);
                editAuditViewHolder.editNewsTimeTextView = (TextView) layout.findViewById(R.id.tv_edit_news_time);
                editAuditViewHolder.editNewsTitleTextView = (TextView) layout.findViewById(R.id.tv_edit_news_title);
                editAuditViewHolder.auditRelativeLayout = (RelativeLayout) layout.findViewById(R.id.rl_audit);
                editAuditViewHolder.auditApproveTextView = (TextView) layout.findViewById(R.id.tv_audit_approve);
                editAuditViewHolder.auditshieldTextView = (TextView) layout.findViewById(R.id.tv_audit_shield);


                // The holder is stored as the tag so that a recycled view, which the list only
                // hands back for the same type, can skip the findViewById lookups.
                layout.setTag(editAuditViewHolder);
            } else {
                editAuditViewHolder = (EditAuditViewHolder) convertView.getTag();

            }


            // Listeners are set again on every bind because the row may be recycled. The new
            // closures capture this position's _id and status, replacing those of the item the
            // view showed before.
            editAuditViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout onclick>>>>>>");
                    // Each status from 0 to 3 passes its own code to jumpToMainPlanStarNews:
                    // 10002, 10001, 10003 and 10004 respectively. Any other status does nothing on
                    // tap. The application context is used here, not the adapter's context.
                    switch (status){
                        case 0:
                            //未审核
                            Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 未审核>>>>>>");
                            JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid, _id, 10002);
                            break;
                        case 1:
                            //通过
                            Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 通过>>>>>>");
                            JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid, _id, 10001);
                            break;
                        case 2:
                            //屏蔽
                            Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 屏蔽>>>>>>");
                            JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid, _id, 10003);
                            break;
                        case 3:
                            //待修改
                            Logger.LOG(TAG, ">>>>>>>rootViewIdolAdLinearLayout 待修改>>>>>>");
                            JumpUtil.jumpToMainPlanStarNews(IdolApplication.getContext(), starid, _id, 10004);
                            break;
                    }
                }
            });




            // Approve broadcasts status 1 with no reason text, and shield below broadcasts status
            // 2. The adapter itself changes nothing in the list in either case.
            editAuditViewHolder.auditApproveTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>+++++auditApproveTextView onClick>>>>>>");
                    Intent intent = new Intent();
                    intent.setAction("main_edit_news_audit_approve");
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", _id);
                    bundle.putInt("status", 1);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            });

            editAuditViewHolder.auditshieldTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>+++++auditshieldTextView onClick>>>>>>");
                    Intent intent = new Intent();
                    intent.setAction("main_edit_news_audit_shield");
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", _id);
                    bundle.putInt("status", 2);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            });


            // Null, empty and the string "null" in any letter case are skipped, and the title view
            // is left as it was.
            if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                editAuditViewHolder.editNewsTitleTextView.setText(title);
            }


            // news_time is parsed as a long and formatted by StringUtil.longToDateFormater15. A
            // value such as "12ab" throws NumberFormatException, which is caught here, so the row
            // still renders with its time view unchanged.
            try {
                if (news_time != null && !news_time.equalsIgnoreCase("") && !news_time.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>>>=====news_time ==" + news_time);
                    Logger.LOG(TAG, ">>>>>>>>=====systemTime ==" + System.currentTimeMillis());
                    editAuditViewHolder.editNewsTimeTextView.setText(StringUtil.longToDateFormater15(Long.parseLong(news_time)));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


        }


        return layout;
    }


    /**
     * Caches a row's child views. One holder is made per inflated type 1 view and travels with
     * that view as its tag.
     */
    class EditAuditViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout editNewsRelativeLayout;
        TextView editNewsTimeTextView;
        TextView editNewsTitleTextView;
        RelativeLayout auditRelativeLayout;
        TextView auditApproveTextView;
        TextView auditshieldTextView;

    }

}
