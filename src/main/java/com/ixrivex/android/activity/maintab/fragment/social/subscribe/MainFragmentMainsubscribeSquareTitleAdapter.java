/*
 * Adapter for a ranked list of subscribe topics. Each row shows a rank badge for positions 0 to 2,
 * the topic title and a follow/unfollow toggle. Tapping a row opens MainFragmentMainsubscribeMain
 * with the item's _id. Tapping the toggle first changes the item's follow_state and swaps the two
 * state views, then sends an analytics event through ReportApi, then issues a follow-add or
 * follow-del request through RestHttpUtil. On a non-null response it calls
 * PublicMethod.subscribeStateChange, and a successful follow also broadcasts the item. The list is
 * shared by reference with the caller, so state changes made here are visible on the caller's
 * objects.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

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
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFragmentMainsubscribeSquareTitleAdapter extends BaseAdapter {
    private final static String TAG = "MainFragmentMainsubscribeSquareTitleAdapter";

    private Context context;
    private ImageManager imageManager;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private boolean isBusy;
    /**
     * The constructor replaces this empty list with the caller's list, and that list may be null.
     * getCount and getItem handle null; getView needs a non-null list.
     */
    private ArrayList<Idolsubscribe> idolsubscribeItemArrayList=new ArrayList<Idolsubscribe>();

    /**
     * Screen density and size are read only once, here. Passing "window" to getSystemService is
     * the WINDOW_SERVICE lookup, and its result is cast to WindowManager to reach the default
     * display.
     */
    public MainFragmentMainsubscribeSquareTitleAdapter(Context context, ArrayList<Idolsubscribe> idolsubscribeItemArrayList) {
        this.context = context;
        this.idolsubscribeItemArrayList = idolsubscribeItemArrayList;
        this.imageManager = IdolApplication.getImageLoader();
        Display localDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        localDisplay.getMetrics(localDisplayMetrics);
        this.density = localDisplayMetrics.density;
        this.deviceWidth = localDisplay.getWidth();
        this.deviceHeight = localDisplay.getHeight();
        Logger.LOG(TAG,">>>>>>++++++density ==" + density);
        Logger.LOG(TAG,">>>>>>++++++deviceWidth ==" +deviceWidth);
        Logger.LOG(TAG,">>>>>>++++++deviceHeight ==" +deviceHeight);
    }


    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public ArrayList<Idolsubscribe> getIdolsubscribeItemArrayList() {
        return idolsubscribeItemArrayList;
    }

    /**
     * Only swaps the reference. The list view does not redraw until notifyDataSetChanged is called
     * on this adapter.
     */
    public void setIdolsubscribeItemArrayList(ArrayList<Idolsubscribe> idolsubscribeItemArrayList) {
        this.idolsubscribeItemArrayList = idolsubscribeItemArrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view draws nothing rather than failing.
        if(idolsubscribeItemArrayList != null){
            return idolsubscribeItemArrayList.size();
        }else{

            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked. A position at or past the end returns null instead of
        // throwing.
        if(idolsubscribeItemArrayList != null && position < idolsubscribeItemArrayList.size()){

            return idolsubscribeItemArrayList.get(position);
        }else{

            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This single type matches getItemViewType returning 0 for every valid position. As a
        // result, ListView may hand any recycled row to any position.
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        // Every row uses the single layout inflated in getView, so the view type is always 0.
        // A null list or an out-of-range position falls back to the BaseAdapter default of 0.
        if(idolsubscribeItemArrayList != null && position < idolsubscribeItemArrayList.size()){
            return 0;
        }else{
            return super.getItemViewType(position);
        }
    }
    /**
     * Fetches the item at the position, then inflates a new row or reuses the recycled one through
     * its tag. It then rebinds every varying view and listener so a recycled row shows nothing
     * from its previous item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainFragmentMainViewHolder mainFragmentMainViewHolder = null;
        View convertViewHolder = convertView;

        // The list must be non-null and the position in range here; otherwise get throws before
        // any view is touched.
        Idolsubscribe idolsubscribe = idolsubscribeItemArrayList.get(position);
        final String _id = idolsubscribe.get_id();
        int itemType = idolsubscribe.getItemType();
        String cover = idolsubscribe.getCover();
        String title = idolsubscribe.getTitle();
        String follow_num = idolsubscribe.getFollow_num();
        int follow_state = idolsubscribe.getFollow_state();
        int push_state = idolsubscribe.getPush_state();
        Logger.LOG(TAG, ">>>>>>++++++_id>>>" + _id);
        Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
        Logger.LOG(TAG, ">>>>>>++++++cover>>>" + cover);
        Logger.LOG(TAG, ">>>>>>++++++title>>>" + title);
        Logger.LOG(TAG, ">>>>>>++++++follow_num>>>" + follow_num);
        Logger.LOG(TAG, ">>>>>>++++++follow_state>>>" + follow_state);
        Logger.LOG(TAG, ">>>>>>++++++push_state>>>" + push_state);


        int type = getItemViewType(position);
        Logger.LOG(TAG,">>>>>++++++++itemViewType ==" + type);
        // The item was already fetched above, so the position is in range and type is always 0
        // here. The branch therefore always runs.
        if(type == 0) {
            if (convertViewHolder == null) {
                // Inflating with a null parent means the parent's layout parameters are not
                // applied to the row root.
                convertViewHolder = LayoutInflater.from(context).inflate(R.layout.main_fragment_main_subscribe_square_title_item, null);
                mainFragmentMainViewHolder = new MainFragmentMainViewHolder();

                mainFragmentMainViewHolder.rootViewRelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_rootview);
                mainFragmentMainViewHolder.viewLineTop = convertViewHolder.findViewById(R.id.view_line_top);

                mainFragmentMainViewHolder.subscribeSquareTitleLinearLayout = (LinearLayout) convertViewHolder.findViewById(R.id.ll_subscribe_square_title);
                mainFragmentMainViewHolder.subscribeSquareTitleRankRelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_subscribe_square_title_rank);
                mainFragmentMainViewHolder.subscribeSquareTitlerank1RelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_subscribe_square_title_rank_1);
                mainFragmentMainViewHolder.subscribeSquareTitlerank1TextView = (TextView) convertViewHolder.findViewById(R.id.tv_subscribe_square_title_rank_1);
                mainFragmentMainViewHolder.subscribeSquareTitlerank1NumTextView = (TextView) convertViewHolder.findViewById(R.id.tv_subscribe_square_title_rank_1_num);

                mainFragmentMainViewHolder.subscribeSquareTitlerank2RelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_subscribe_square_title_rank_2);
                mainFragmentMainViewHolder.subscribeSquareTitlerank2TextView = (TextView) convertViewHolder.findViewById(R.id.tv_subscribe_square_title_rank_2);
                mainFragmentMainViewHolder.subscribeSquareTitlerank2NumTextView = (TextView) convertViewHolder.findViewById(R.id.tv_subscribe_square_title_rank_2_num);

                mainFragmentMainViewHolder.subscribeSquareTitlerank3RelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_subscribe_square_title_rank_3);
                mainFragmentMainViewHolder.subscribeSquareTitlerank3TextView = (TextView) convertViewHolder.findViewById(R.id.tv_subscribe_square_title_rank_3);
                mainFragmentMainViewHolder.subscribeSquareTitlerank3NumTextView = (TextView) convertViewHolder.findViewById(R.id.tv_subscribe_square_title_rank_3_num);

                mainFragmentMainViewHolder.contentTextView = (TextView) convertViewHolder.findViewById(R.id.tv_content);
                mainFragmentMainViewHolder.stateRelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_state);
                mainFragmentMainViewHolder.stateOffRelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_state_off);
                mainFragmentMainViewHolder.stateOffImageView = (ImageView) convertViewHolder.findViewById(R.id.imgv_state_off);
                mainFragmentMainViewHolder.stateOnRelativeLayout = (RelativeLayout) convertViewHolder.findViewById(R.id.rl_state_on);
                mainFragmentMainViewHolder.stateOnImageView = (ImageView) convertViewHolder.findViewById(R.id.imgv_state_on);

                mainFragmentMainViewHolder.viewLineBottom = convertViewHolder.findViewById(R.id.view_line_bottom);
                // Storing the holder in the tag lets recycled rows skip all the findViewById
                // lookups above.
                convertViewHolder.setTag(mainFragmentMainViewHolder);

            } else {
                mainFragmentMainViewHolder = (MainFragmentMainViewHolder) convertViewHolder.getTag();
            }

            // Set on every bind so the listener captures the current row's _id. It starts the
            // activity from the application context, which outside an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            mainFragmentMainViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    Intent intent = new Intent();
                    intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", _id);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().startActivity(intent);


                }
            });
            // Each branch sets all three badges explicitly so a recycled row never keeps an old
            // badge. For example, position 1 shows only badge 2, and position 4 falls to the last
            // branch and hides all three.
            if(position == 0){
                Logger.LOG(TAG,">>>>>>++++++position == 0>>>>>>");
                mainFragmentMainViewHolder.subscribeSquareTitlerank1RelativeLayout.setVisibility(View.VISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank2RelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank3RelativeLayout.setVisibility(View.INVISIBLE);
            }
            else if(position == 1){
                Logger.LOG(TAG,">>>>>>++++++position == 1>>>>>>");
                mainFragmentMainViewHolder.subscribeSquareTitlerank1RelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank2RelativeLayout.setVisibility(View.VISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank3RelativeLayout.setVisibility(View.INVISIBLE);
            }
            else if(position == 2){
                Logger.LOG(TAG,">>>>>>++++++position == 2>>>>>>");
                mainFragmentMainViewHolder.subscribeSquareTitlerank1RelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank2RelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank3RelativeLayout.setVisibility(View.VISIBLE);
            }
            else{
                Logger.LOG(TAG,">>>>>>++++++position == error>>>>>>");
                mainFragmentMainViewHolder.subscribeSquareTitlerank1RelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank2RelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.subscribeSquareTitlerank3RelativeLayout.setVisibility(View.INVISIBLE);
            }

            // An empty title or the literal text "null" counts as missing. INVISIBLE hides the
            // text but keeps its space in the layout.
            if (title == null || title.equalsIgnoreCase("") || title.equalsIgnoreCase("null")) {
                mainFragmentMainViewHolder.contentTextView.setVisibility(View.INVISIBLE);
            } else {
                mainFragmentMainViewHolder.contentTextView.setText(title);
                mainFragmentMainViewHolder.contentTextView.setVisibility(View.VISIBLE);
            }

            // 1 shows the followed view and 0 shows the unfollowed view. Any other value is drawn
            // as unfollowed, so tapping that row sends a follow request.
            if (follow_state == 1) {
                Logger.LOG(TAG, ">>>>>>++++++follow_state == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_ON>>>>>>");
                mainFragmentMainViewHolder.stateOnRelativeLayout.setVisibility(View.VISIBLE);
                mainFragmentMainViewHolder.stateOffRelativeLayout.setVisibility(View.INVISIBLE);

            } else if(follow_state == 0){
                Logger.LOG(TAG, ">>>>>>++++++follow_state == Idolsubscribe.IDOL_SUBSCRIBE_FOLLOW_STATE_OFF>>>>>>");
                mainFragmentMainViewHolder.stateOnRelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.stateOffRelativeLayout.setVisibility(View.VISIBLE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++follow_state == error>>>>>>");
                mainFragmentMainViewHolder.stateOnRelativeLayout.setVisibility(View.INVISIBLE);
                mainFragmentMainViewHolder.stateOffRelativeLayout.setVisibility(View.VISIBLE);
            }
            // Final copies of this row's state views, so the listeners below toggle the views of
            // the row they were bound to.
            final RelativeLayout stateOnRelativeLayout = mainFragmentMainViewHolder.stateOnRelativeLayout;
            final RelativeLayout stateOffRelativeLayout = mainFragmentMainViewHolder.stateOffRelativeLayout;
            // Unfollow handler, which runs only when IdolUtil.checkNet reports a connection;
            // otherwise it shows a network-error toast and changes nothing. The item and views
            // switch to state 0 before the request is sent. If onRestException fires or the
            // response is null, the row keeps the new state and the event is only logged.
            mainFragmentMainViewHolder.stateOnRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++stateOnRelativeLayout onClick>>>>>>");
                    if(IdolUtil.checkNet(IdolApplication.getContext())) {
                            if(idolsubscribe != null){
                                Logger.LOG(TAG, ">>>>>>++++++idolsubscribe != null>>>>>>");

                                final int requestState = 0;
                                //先更新UI
                                idolsubscribe.setFollow_state(requestState);
                                stateOnRelativeLayout.setVisibility(View.INVISIBLE);
                                stateOffRelativeLayout.setVisibility(View.VISIBLE);
                                // Analytics is wrapped in try/catch so a reporting failure cannot
                                // stop the request that follows. The unfollow event sends
                                // subscribe "1" and subscribe_page "1" under the event name
                                // view_subscribe_feed_follow.
                                try {
                                    Map<String, String> mapForMTAReport = new HashMap<String, String>();
                                    //子话题ID
                                    mapForMTAReport.put("sub_theme_id",idolsubscribe.get_id());
                                    //子话题名称
                                    mapForMTAReport.put("sub_theme_name",idolsubscribe.getTitle());
                                    mapForMTAReport.put("subscribe", "1");
                                    mapForMTAReport.put("subscribe_page", "1");
                                    ReportApi.mtaRequst(mapForMTAReport, "view_subscribe_feed_follow");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Built from the _id captured at bind time, not re-read from the
                                // item.
                                GetMainFragmentsubscribeFollowDelRequest getMainFragmentsubscribeFollowDelRequest = new GetMainFragmentsubscribeFollowDelRequest.Builder(_id).create();
                                RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeFollowDelRequest, new ResponseListener<GetMainFragmentsubscribeFollowDelResponse>() {
                                    @Override
                                    public void onComplete(GetMainFragmentsubscribeFollowDelResponse response) {
                                        // Only a non-null response updates the shared state
                                        // through PublicMethod.subscribeStateChange with 0.
                                        if( response != null){
                                            Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse != null");
                                            //更新状态
                                            PublicMethod.subscribeStateChange(idolsubscribe.get_id(),requestState);
                                        }else{
                                            Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowDelResponse == null");
                                        }
                                    }

                                    @Override
                                    public void onRestException(RestException e) {
                                        Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());

                                    }
                                });
                            }

                    }else{

                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));

                    }
                }
            });

            // Follow handler; it mirrors the unfollow handler with state 1. Here the analytics
            // event sends subscribe "0", and the request goes to the follow-add endpoint.
            mainFragmentMainViewHolder.stateOffRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.LOG(TAG, ">>>>>>++++++stateOffRelativeLayout onClick>>>>>>");
                    if(IdolUtil.checkNet(IdolApplication.getContext())) {
                            if(idolsubscribe != null){
                                Logger.LOG(TAG, ">>>>>>++++++idolsubscribe != null>>>>>>");

                                final int requestState = 1;
                                //先更新UI
                                idolsubscribe.setFollow_state(requestState);
                                stateOnRelativeLayout.setVisibility(View.VISIBLE);
                                stateOffRelativeLayout.setVisibility(View.INVISIBLE);
                                try {
                                    Map<String, String> mapForMTAReport = new HashMap<String, String>();
                                    //子话题ID
                                    mapForMTAReport.put("sub_theme_id",idolsubscribe.get_id());
                                    //子话题名称
                                    mapForMTAReport.put("sub_theme_name",idolsubscribe.getTitle());
                                    mapForMTAReport.put("subscribe", "0");
                                    mapForMTAReport.put("subscribe_page", "1");
                                    ReportApi.mtaRequst(mapForMTAReport, "view_subscribe_feed_follow");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                GetMainFragmentsubscribeFollowAddRequest getMainFragmentsubscribeFollowAddRequest = new GetMainFragmentsubscribeFollowAddRequest.Builder(_id).create();
                                RestHttpUtil.getInstance(IdolApplication.getContext()).request(getMainFragmentsubscribeFollowAddRequest, new ResponseListener<GetMainFragmentsubscribeFollowAddResponse>() {
                                    @Override
                                    public void onComplete(GetMainFragmentsubscribeFollowAddResponse response) {
                                        // On a non-null response it broadcasts action
                                        // idol_subscribe_square_main_tab_popupwindow_subscribe
                                        // with the item as a Parcelable extra through the
                                        // adapter's context. It does this before calling
                                        // subscribeStateChange with 1.
                                        if( response != null){
                                            Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse != null");
                                            //关注-发广播
                                            Intent intent = new Intent();
                                            intent.setAction("idol_subscribe_square_main_tab_popupwindow_subscribe");
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("idolsubscribe", idolsubscribe);
                                            intent.putExtras(bundle);
                                            context.sendBroadcast(intent);
                                            //更新状态
                                            PublicMethod.subscribeStateChange(idolsubscribe.get_id(),requestState);
                                        }else{
                                            Logger.LOG(TAG, ">>>>>>++++++GetMainFragmentsubscribeFollowAddResponse == null");
                                        }
                                    }

                                    @Override
                                    public void onRestException(RestException e) {
                                        Logger.LOG(TAG, ">>>>>>++++++RestException ==" + e.toString());

                                    }
                                });
                            }

                    }else{

                        UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));

                    }
                }
            });

        }

        // Returns the inflated or recycled row after all binding is done.
        return convertViewHolder;
    }

    /**
     * Inner class, so each instance holds a reference to the adapter. getView binds the root, the
     * three rank layouts, contentTextView and the two state layouts; the other fields are only
     * looked up at inflation.
     */
    class MainFragmentMainViewHolder {
        View viewLineTop;
        RelativeLayout rootViewRelativeLayout;
        LinearLayout subscribeSquareTitleLinearLayout;
        RelativeLayout subscribeSquareTitleRankRelativeLayout;
        RelativeLayout subscribeSquareTitlerank1RelativeLayout;
        TextView subscribeSquareTitlerank1TextView;
        TextView subscribeSquareTitlerank1NumTextView;

        RelativeLayout subscribeSquareTitlerank2RelativeLayout;
        TextView subscribeSquareTitlerank2TextView;
        TextView subscribeSquareTitlerank2NumTextView;

        RelativeLayout subscribeSquareTitlerank3RelativeLayout;
        TextView subscribeSquareTitlerank3TextView;
        TextView subscribeSquareTitlerank3NumTextView;

        TextView contentTextView;
        RelativeLayout stateRelativeLayout;
        RelativeLayout stateOffRelativeLayout;
        ImageView stateOffImageView;
        RelativeLayout stateOnRelativeLayout;
        ImageView stateOnImageView;
        View viewLineBottom;
    }
}
