/*
 * Shows a user's collected news entries as list rows. The constructor records the screen density,
 * which later sizes each thumbnail request. getView binds only rows whose entry reports item type
 * 0. It fills a recycled layout from three parts of the entry: the news, the star info and the
 * news's collector. It also wires four touch actions: long press opens a delete dialog, a tap
 * opens the star's news page, and taps on the collector's name or head open that person's page.
 * setSysTime must be called with a numeric time before rows are bound, or relative times stay
 * hidden.
 */
package com.ixrivex.android.activity.main.userenshrine;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.MyCollectionDeleteNewDialog;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.UserEnshrineNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * A list adapter for collected news entries: one entry per row, with the position also serving as
 * the row id.
 */
public class UserEnshrineNewActivityFragmentNewsAdapter extends BaseAdapter {
    private static final String TAG = "UserEnshrineNewActivityFragmentNewsAdapter";
    
    /**
     * Holds the caller's list by reference, not as a copy, so the caller's later changes to that
     * list show here. The empty list is replaced by the constructor's argument.
     */
    private ArrayList<UserEnshrineNews> enshrineItemList = new ArrayList<UserEnshrineNews>();
    private ImageManager imageManager;
    private Context context;
    /**
     * Width and height are read in pixels and only logged. density converts the 75 dp thumbnail
     * size to pixels.
     */
    private int deviceWidth, deviceHeight;
    private float density;
    /**
     * Passed unchanged as the second argument of every thumbnail load call.
     */
    private boolean isBusy;
    /**
     * Only stored and returned; nothing in this adapter reads it.
     */
    private boolean containFooterView;
    
    /**
     * The "now" reference for the relative publish time, given as a decimal number string because
     * getView runs Long.parseLong on it. Null, empty or the literal "null" hides the time text.
     */
    private String sysTime;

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
    
    
    public UserEnshrineNewActivityFragmentNewsAdapter(Context context, ArrayList<UserEnshrineNews> enshrineItemList) {
        this.context = context;
        this.enshrineItemList = enshrineItemList;
        this.imageManager = IdolApplication.getImageLoader();
        // Gets the default display from the window service so that density and size are known
        // before any row is bound.
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density  = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>+++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
    }

    public ArrayList<UserEnshrineNews> getEnshrineItemList() {
        return enshrineItemList;
    }

    public void setEnshrineItemList(ArrayList<UserEnshrineNews> enshrineItemList) {
        this.enshrineItemList = enshrineItemList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (null != enshrineItemList) {
            return enshrineItemList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (null != enshrineItemList) {
            return enshrineItemList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable when entries are inserted or removed.
        return position;
    }
    
    /**
     * Uses the entry's own item type, so the data decides which branch of getView binds the row.
     * Positions past the end fall back to BaseAdapter, which returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType;
         if (null != enshrineItemList && position < enshrineItemList.size()) {
             itemType = enshrineItemList.get(position).getItemType();
        } else {
            return super.getItemViewType(position);
        }
         return itemType;
    }

    /**
     * Declares a single layout kind, which matches getView inflating only the type 0 layout.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }
    
    /**
     * Caches the views found in one inflated row and is stored as that row's tag, so recycled rows
     * skip the findViewById lookups.
     */
    class HomePageNewsViewHolder{
        public RelativeLayout rootviewRelativeLayout;
        public RelativeLayout starNameTimeRelativeLayout;
        public TextView starNameTitleTextView;
        public TextView newsTimeTitleTextView;
        public ImageView newsUserHeadImageView;
        public TextView newsTitleTextView;
        public ImageView newsPhotoImageView;
        public TextView newsDetailTextView;
        public RelativeLayout newsUserRelativeLayout;
        public TextView newsUserNameTextView;
        public ImageView verifyImageView;
        public ImageView userLevelImageView;
        public RelativeLayout newscommentRelativeLayout;
        public ImageView usercommentsImageView;
        public TextView usercommentsCountTextView;
        public RelativeLayout newsViewsRelativeLayout;
        public ImageView userViewsImageView;
        public TextView userViewsCountTextView;
        public RelativeLayout newsTimeRelativeLayout;
        public TextView newsTimeTextView;
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the list without the null check that getCount applies, so getView relies on the
        // list being non-null whenever rows exist.
        final UserEnshrineNews userEnshrineData = enshrineItemList.get(position);
        int itemType = userEnshrineData.getItemType();
        final StarInfoListItem starInfoListItem = userEnshrineData.getStarinfo();
        final StarPlanNews news = userEnshrineData.getNews();
        // Public time of the collected entry itself, shown as an absolute date. It differs from
        // the news's own public_time, which is shown as a relative time.
        final String addTime = userEnshrineData.getPublic_time();

        Logger.LOG(TAG,">>>>>>++++++itemType>>>" + itemType);
        Logger.LOG(TAG,">>>>>>++++++starInfoListItem>>>" + starInfoListItem);
        Logger.LOG(TAG,">>>>>>++++++starPlanNews>>>" + news);
        Logger.LOG(TAG,">>>>>>++++++addTime>>>" + addTime);
        // Recomputed through getItemViewType so that the choice of branch follows the same rule
        // the list framework uses.
        int ItemViewType = this.getItemViewType(position);

        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + ItemViewType);

        // view type 0: collected news item
        if (ItemViewType == 0) {
            HomePageNewsViewHolder viewHolder;
            // A new row is inflated and its views are cached once. A recycled row still carries
            // the previous entry's content and visibility, which is why most fields below are set
            // on both their shown and hidden paths.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_news_list_item, null);
                viewHolder = new HomePageNewsViewHolder();
                viewHolder.rootviewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_rootview);
                viewHolder.newsTitleTextView = (TextView)convertView.findViewById(R.id.tv_news_title);
                viewHolder.newsPhotoImageView = (ImageView)convertView.findViewById(R.id.imgv_news_photo);
                viewHolder.newsDetailTextView = (TextView)convertView.findViewById(R.id.tv_news_detail);
                viewHolder.newsUserRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_news_user);
                viewHolder.newsUserHeadImageView = (ImageView)convertView.findViewById(R.id.imgv_news_user_head);
                viewHolder.newsUserNameTextView = (TextView)convertView.findViewById(R.id.tv_news_user_name);
                viewHolder.verifyImageView = (ImageView) convertView.findViewById(R.id.imgv_verify);
                viewHolder.userLevelImageView = (ImageView) convertView.findViewById(R.id.imgv_user_level);
                viewHolder.newscommentRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_news_comment);
                viewHolder.usercommentsImageView = (ImageView) convertView.findViewById(R.id.imgv_user_comments);
                viewHolder.usercommentsCountTextView = (TextView) convertView.findViewById(R.id.tv_user_comments_count);
                viewHolder.newsViewsRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_news_views);
                viewHolder.userViewsImageView = (ImageView)convertView.findViewById(R.id.imgv_user_views);
                viewHolder.userViewsCountTextView = (TextView) convertView.findViewById(R.id.tv_user_views_count);
                viewHolder.newsTimeRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_news_time);
                viewHolder.newsTimeTextView = (TextView)convertView.findViewById(R.id.tv_news_time);
                viewHolder.starNameTimeRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_star_name_time);
                viewHolder.starNameTitleTextView = (TextView) convertView.findViewById(R.id.tv_star_name_title);
                viewHolder.newsTimeTitleTextView = (TextView) convertView.findViewById(R.id.tv_news_time_title);
                convertView.setTag(viewHolder);
            }else{
                 viewHolder = (HomePageNewsViewHolder) convertView.getTag();                
            }
            // Type 0 rows need a non-null news; a null news makes this line throw
            // NullPointerException.
            final String m_id = news.get_id();
            final String title = news.getTitle();
            final ImgItemwithId[] imgItemwithId = news.getImages();
            final String text = news.getText();
            final String web_page = news.getWeb_page();
            final int comment_num = news.getComment_num();
            final Collector collector = news.getCollector();
            String collectorNickname = null;
            ImgItem collectorImgItem = null;
            int verify = 0;
            // The collector is optional. Without it the nickname stays null, which later hides the
            // name, head and verify views.
            if(collector != null){
                Logger.LOG(TAG, ">>>>>>>>>>>collector != null>>>>>>>>>");
                collectorNickname = collector.getNickname();
                collectorImgItem = collector.getImage();
                verify = collector.getVerify();
                String levelImg = collector.getLevel_img();
            }else{
                Logger.LOG(TAG, ">>>>>>>>>>>collector == null>>>>>>>>>");
            }
            final String author_name = news.getAuthor_name();
            final String public_time = news.getPublic_time();
            final int userNewsviews = news.getViews();
            final int share_num = news.getShare_num();
            final int isattituded = news.getIsattituded();
            final int attitude = news.getAttitude();
            final String html_text = news.getHtml_text();

            Logger.LOG(TAG, ">>>>m_id ==" + m_id);
            Logger.LOG(TAG, ">>>>>>>>>>>>>title ==" + title);
            Logger.LOG(TAG, ">>>>>>>>>>>>>imgItemwithId ==" + imgItemwithId);
            Logger.LOG(TAG, ">>>>>>>>>>>>>text ==" + text);
            Logger.LOG(TAG, ">>>>>>>>>>>>>web_page ==" + web_page);
            Logger.LOG(TAG, ">>>>>>>>>>>>>comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>>>>>>>>collector ==" + collector);
            Logger.LOG(TAG, ">>>>>>>>>>>>>collectorNickname ==" + collectorNickname);
            Logger.LOG(TAG, ">>>>>>>>>>>>>collectorImgItem ==" + collectorImgItem);
            Logger.LOG(TAG, ">>>>>>>>>>>>>author_name ==" + author_name);
            Logger.LOG(TAG, ">>>>>>>>>>>>>views ==" + userNewsviews);
            Logger.LOG(TAG, ">>>>>>>>>>>>>comment_num ==" + comment_num);
            Logger.LOG(TAG, ">>>>>>>>>>>>>share_num ==" + share_num);
            Logger.LOG(TAG, ">>>>>>>>>>>>>isattituded ==" + isattituded);
            Logger.LOG(TAG, ">>>>>>>>>>>>>attitude ==" + attitude);
            Logger.LOG(TAG, ">>>>>>>>>>>>>++++++html_text ==" + html_text);
            Logger.LOG(TAG, ">>>>>>>>>>>>>++++++verify ==" + verify);


            // A new listener replaces the old one on every bind, so a recycled row acts on its
            // current entry and not on the one it showed before.
            viewHolder.rootviewRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onLongClick>>>>>>");
                    // The id must be non-null, non-empty and not the literal text "null" before
                    // the delete dialog opens. The dialog gets type 2 and the news id.
                    if(userEnshrineData != null && userEnshrineData.getNews() != null && userEnshrineData.getNews().get_id() != null
                            && !userEnshrineData.getNews().get_id().equalsIgnoreCase("") && !userEnshrineData.getNews().get_id().equalsIgnoreCase("null")){
                        MyCollectionDeleteNewDialog dialog = new MyCollectionDeleteNewDialog.Builder(context).create();
                        dialog.setType(2);
                        dialog.set_id(userEnshrineData.getNews().get_id());
                        dialog.show();
                    }
                    // Returning true consumes the long press so the click does not also fire.
                    return true;
                }
            });

            // A tap opens the star's news page using the star id and this news id. When the entry
            // has no star info, the tap does nothing.
            viewHolder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>rootviewRelativeLayout onClickListener>>>>");
                        if (starInfoListItem != null) {
                            JumpUtil.jumpToMainPlanStarNews(context, starInfoListItem.getSid(), m_id);
                        }
                        // 跳转。。。
                }
            });

            viewHolder.newsTitleTextView.setText(title);
            // The body text is shortened by StringUtil.cutLenFooter with a limit of 25.
            viewHolder.newsDetailTextView.setText(StringUtil.cutLenFooter(text, 25));
            // Resets to the placeholder first so that a recycled row never keeps the previous
            // entry's picture. This matters when this entry has no images or only a blank
            // thumbnail.
            viewHolder.newsPhotoImageView.setImageResource(R.drawable.idol_photo_loading_default_black40);
            if (imgItemwithId != null && imgItemwithId.length > 0) {
                Logger.LOG(TAG, ">>>>>>>>>>>>>imgItemwithId != null>>>>>>>>");
                // Only the first image is shown, and its img_url must be non-null before its
                // picture addresses are read.
                String img_id = imgItemwithId[0].get_id();
                ImgItem img_url = imgItemwithId[0].getImg_url();
                String thumbnail_pic = img_url.getThumbnail_pic();
                String middle_pic = img_url.getMiddle_pic();
                String origin_pic = img_url.getOrigin_pic();

                Logger.LOG(TAG, ">>>>>>>>>>>>>img_id ==" + img_id);
                Logger.LOG(TAG, ">>>>>>>>>>>>>img_url ==" + img_url);
                Logger.LOG(TAG, ">>>>>>>>>>>>>thumbnail_pic ==" + thumbnail_pic);
                Logger.LOG(TAG, ">>>>>>>>>>>>>middle_pic ==" + middle_pic);
                Logger.LOG(TAG, ">>>>>>>>>>>>>origin_pic ==" + origin_pic);
                if(thumbnail_pic != null && !thumbnail_pic.equalsIgnoreCase("")&& !thumbnail_pic.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>>>>>>>>thumbnail_pic !=null>>>>>>>");
                    // The requested size is 75 dp in pixels, truncated by the int cast. For
                    // example, density 2.0 gives 150 × 150 and density 1.5 gives 112 × 112. The
                    // loading image also serves as the error image.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance((int)(75 * density), (int) (75 * density), R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    // The built tag travels on the view itself, and the loader's load call
                    // receives only the view and the busy flag.
                    viewHolder.newsPhotoImageView.setTag(imageTagFactory.build(thumbnail_pic, context));

                    imageManager.getLoader().load(viewHolder.newsPhotoImageView,isBusy());
                }
            }else{
                Logger.LOG(TAG, ">>>>>>>>>>>>>imgItemwithId == null>>>>>>>>");
            }

            // A nickname counts as present only when it is non-null, non-empty and not "null". It
            // is then shown after the fixed "小编 : " prefix.
            if(collectorNickname != null && !collectorNickname.equalsIgnoreCase("") && !collectorNickname.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>>collectorNickname != null>>>>>");
                viewHolder.newsUserNameTextView.setText("小编 : " +collectorNickname);
                viewHolder.newsUserNameTextView.setVisibility(View.VISIBLE);
            }else{
                Logger.LOG(TAG, ">>>>>>>collectorNickname == null>>>>>");
                // INVISIBLE keeps the name's space in the layout, while GONE removes the head and
                // verify views entirely.
                viewHolder.newsUserNameTextView.setVisibility(View.INVISIBLE);
                viewHolder.newsUserHeadImageView.setVisibility(View.GONE);
                viewHolder.verifyImageView.setVisibility(View.GONE);
            }
            // The jump needs both a collector id and a nickname, but only the id is passed to the
            // personal page.
            viewHolder.newsUserNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(collector != null && collector.get_id() != null && collector.getNickname() != null){
                        Logger.LOG(TAG, ">>>>>>>>>>>collector != null>>>>>>>>>");
                        String personid = collector.get_id();
                        String personname = collector.getNickname();
                        // 已知 人的id 跳转到个人中心。。。
                        JumpUtil.jumpToPersonalCenter(context,personid);
                    }else{
                        Logger.LOG(TAG, ">>>>>>>>>>>collector == null>>>>>>>>>");
                    }
                }
            });
            // The head image uses the same guard and target as the name text, so either one opens
            // the collector's page.
            viewHolder.newsUserHeadImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(collector != null && collector.get_id() != null  && collector.getNickname() != null){
                        Logger.LOG(TAG, ">>>>>>>>>>>collector != null>>>>>>>>>");
                        String personid = collector.get_id();
                        String personname = collector.getNickname();
                        // 已知 人的id 跳转到个人中心。。。
                        JumpUtil.jumpToPersonalCenter(context,personid);
                    }else{
                        Logger.LOG(TAG, ">>>>>>>>>>>collector == null>>>>>>>>>");
                    }
                }
            });

            // A positive comment count is shown through StringUtil.formatNum. Zero or a negative
            // count hides the icon, the text and their container together.
            if(news.getComment_num() > 0){
                viewHolder.usercommentsCountTextView.setText(StringUtil.formatNum(comment_num));
                viewHolder.usercommentsCountTextView.setVisibility(View.VISIBLE);
                viewHolder.usercommentsImageView.setVisibility(View.VISIBLE);
                viewHolder.newscommentRelativeLayout.setVisibility(View.VISIBLE);
            }else{
                viewHolder.usercommentsCountTextView.setVisibility(View.GONE);
                viewHolder.usercommentsImageView.setVisibility(View.GONE);
                viewHolder.newscommentRelativeLayout.setVisibility(View.GONE);
            }
            // The view count is shown as the raw number through string concatenation, unlike the
            // formatted comment count. A count that is not positive hides its whole block.
            if(news.getViews() > 0){
                viewHolder.userViewsCountTextView.setText(userNewsviews + "");
                viewHolder.userViewsCountTextView.setVisibility(View.VISIBLE);
                viewHolder.userViewsImageView.setVisibility(View.VISIBLE);
                viewHolder.newsViewsRelativeLayout.setVisibility(View.VISIBLE);
            }else{
                viewHolder.userViewsCountTextView.setVisibility(View.GONE);
                viewHolder.userViewsImageView.setVisibility(View.GONE);
                viewHolder.newsViewsRelativeLayout.setVisibility(View.GONE);
            }

            // The relative time needs both the news time and sysTime to be present. Both are
            // parsed as long values, and text that is not numeric throws NumberFormatException.
            if(public_time != null && !public_time.equalsIgnoreCase("") && !public_time.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++public_time !=null>>>>>>");
                if(sysTime != null && !sysTime.equalsIgnoreCase("") && !sysTime.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++sysTime !=null>>>>>>");
                    viewHolder.newsTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(public_time), Long.parseLong(sysTime)));
                    viewHolder.newsTimeTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++sysTime ==null>>>>>>");
                    viewHolder.newsTimeTextView.setVisibility(View.INVISIBLE);
                }
            }else{
                Logger.LOG(TAG, ">>>>>>++++++public_time ==null>>>>>>");
                viewHolder.newsTimeTextView.setVisibility(View.INVISIBLE);
            }
            // Without star info, the name text is made invisible rather than cleared, so its space
            // in the layout is kept.
            if(starInfoListItem != null){
                viewHolder.starNameTitleTextView.setText(starInfoListItem.getName());
                viewHolder.starNameTitleTextView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.starNameTitleTextView.setVisibility(View.INVISIBLE);
            }
            // The entry's own time is parsed as a long and formatted as an absolute date by
            // StringUtil.longToDateFormater19.
            if(addTime != null && !addTime.equalsIgnoreCase("") && !addTime.equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>>>++++++addTime !=null>>>>>>");
                viewHolder.newsTimeTitleTextView.setText(StringUtil.longToDateFormater19(Long.parseLong(addTime)));
                viewHolder.newsTimeTitleTextView.setVisibility(View.VISIBLE);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++addTime ==null>>>>>>");
                viewHolder.newsTimeTitleTextView.setVisibility(View.INVISIBLE);
            }
        }
       
        // For any type other than 0, the convertView passed in is returned unchanged.
        return convertView;
    }
    
}
