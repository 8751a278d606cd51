/*
 * Binds one section of a list row: a header with an icon and title that opens a project list
 * screen, and a grid of up to four tiles that each open a browser on the tile's web URL. convert
 * is the only entry point; it reads the section object, decides from the length of its item array
 * how many of the four cells to show, then fills each shown cell's text, image size, image and
 * click listener. The two private helpers build a string map describing one tile and report it as
 * a show event at bind time or a click event at tap time. The caller supplies a view holder whose
 * view fields are already set, and convert keeps nothing between calls: every call re-attaches
 * listeners and re-requests images, so repeated binds of a recycled row are expected. Images load
 * asynchronously through the application's image loader, keyed by an ImageTag stored as each
 * ImageView's tag.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.projectconfluence.MainProjectconfluenceActivity;
import com.ixrivex.android.apis.bean.MainFoundWelfare;
import com.ixrivex.android.apis.bean.MainFoundWelfareItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static constants and static methods, so one helper serves every row without setup and
 * nothing here can leak from one bind into another.
 */
public class MainFragmentMainFoundNewListAdapterHelperWelfare {
    /**
     * Used as the log tag for every Logger call in this class.
     */
    public static final String TAG = "MainFragmentMainFoundNewListAdapterHelperWelfare";

    /**
     * Cell position codes reported under "tab_discovery_showcase_position". Each is turned into
     * text with ""+position, so a top-left show is reported as "1" and a bottom-right click as
     * "4". With the mapping in convert, array index i ends up in the cell whose code is i+1.
     */
    private static final int ADV_SHOW_TOP_LEFT = 1;
    private static final int ADV_SHOW_TOP_RIGHT = 2;
    private static final int ADV_SHOW_BOTTOM_LEFT = 3;
    private static final int ADV_SHOW_BOTTOM_RIGHT = 4;



    /**
     * Plain field bag with package-private fields that code elsewhere fills after inflating the
     * row. convert dereferences every field it touches without null checks, so each of those must
     * be set before the first call or the bind throws a NullPointerException.
     */
    public static class MainFoundWelfareViewHolder {

        /**
         * Root containers of the row; convert never reads or changes them.
         */
        RelativeLayout rootViewRelativeLayout;

        LinearLayout rootViewLinearLayout;

        /**
         * Header row; convert replaces its click listener on every bind so a tap opens the project
         * list screen.
         */
        RelativeLayout foundWelfareTitleRelativeLayout;

        /**
         * Header icon and title; the icon is loaded from the section's icon URL or reset to a
         * bundled drawable, and the title always ends up visible.
         */
        ImageView foundWelfareTitleImageView;
        TextView foundWelfareTitleTextView;

        /**
         * Right-hand part of the header; convert does not touch these views, so whatever the
         * layout or other code sets stays as is.
         */
        RelativeLayout foundWelfareTitleRightRelativeLayout;

        ImageView foundWelfareTitleRightImageView;
        TextView foundWelfareTitleRightTextView;

        /**
         * Container of both tile rows; convert changes only the rows inside it.
         */
        LinearLayout foundWelfareLinearLayout;

        /**
         * Row containers. convert makes the top row VISIBLE whenever there is at least one item
         * and the bottom row VISIBLE only when there are three or more, otherwise GONE.
         */
        LinearLayout foundWelfareTopLinearLayout;
        LinearLayout foundWelfareBottomLinearLayout;

        /**
         * Each cell is a triple: the RelativeLayout gets the visibility and click listener, the
         * ImageView gets the Width by Height size and its image, and the TextView gets the tile
         * title or turns INVISIBLE.
         */
        RelativeLayout foundWelfareTopLeftRelativeLayout;
        ImageView foundWelfareTopLeftImageView;
        TextView foundWelfareTopLeftTextView;

        RelativeLayout foundWelfareTopRightRelativeLayout;
        ImageView foundWelfareTopRightImageView;
        TextView foundWelfareTopRightTextView;

        RelativeLayout foundWelfareBottomLeftRelativeLayout;
        ImageView foundWelfareBottomLeftImageView;
        TextView foundWelfareBottomLeftTextView;

        RelativeLayout foundWelfareBottomRightRelativeLayout;
        ImageView foundWelfareBottomRightImageView;
        TextView foundWelfareBottomRightTextView;

    }


    /**
     * Must run on the UI thread, as it mutates views. deviceWidth and deviceHeight are handed only
     * to ImageTagFactory, while Width and Height become the layout size of all four tile images.
     * isBusy is forwarded unchanged to every image load. foundWelfare may be null; it then gets
     * the default icon, the fallback title and an empty grid.
     */
    public static void convert(final Context context, final MainFoundWelfare foundWelfare, int deviceWidth, int deviceHeight, MainFoundWelfareViewHolder mainFoundWelfareViewHolder, int Width, int Height, boolean isBusy){
        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWelfare convert >>>>>>");

        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWelfare convert deviceWidth>>>>>>"+deviceWidth);
        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWelfare convert deviceHeight>>>>>>"+deviceHeight);


        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWelfare convert foundWelfare>>>>>>"+foundWelfare);


        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWelfare convert width>>>>>>"+Width);
        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWelfare convert height>>>>>>"+Height);
        Logger.LOG(TAG,">>>>>>++++++MainFragmentMainFoundNewListAdapterHelperWelfare convert isBusy>>>>>>"+isBusy);


        // Attached on every bind, replacing any earlier listener on the header. Network state is
        // checked when the tap happens, not when the row is bound.
        mainFoundWelfareViewHolder.foundWelfareTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the tap only shows a toast with the network error string and
                // starts nothing.
                if(IdolUtil.checkNet(IdolApplication.getContext())){

                    // The report sends an empty map; wrapping it in try/catch means an exception
                    // while reporting is printed and navigation still happens.
                    try{
                        Map<String,String> infoMap = new HashMap<String,String>();
                        ReportApi.mtaRequst(infoMap, "tab_discovery_activity2_more");
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    //跳转
                    Intent intent = new Intent();
                    // Starting an activity from a Context that is not an Activity, such as the
                    // application context, requires FLAG_ACTIVITY_NEW_TASK; with it the start
                    // works whichever context the caller passed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, MainProjectconfluenceActivity.class);
                    Bundle bundle = new Bundle();
                    // The integer under "mainProjectType" is passed exactly as written; the
                    // started screen decides what it selects.
                    bundle.putInt("mainProjectType",100741);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }else{
                    UIHelper.ToastMessage(IdolApplication.getContext(),
                            IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });



        //设置title
        if(foundWelfare != null && foundWelfare.getIcon() != null && !foundWelfare.getIcon().equalsIgnoreCase("") && !foundWelfare.getIcon().equalsIgnoreCase("null") ){
            // Reached only when the section exists and its icon text is non-null, non-empty and
            // not the literal text null in any letter case, so "NULL" from the server also falls
            // to the else branch and shows the bundled icon.
            Logger.LOG(TAG,">>>>>>++++++foundWelfare.getIcon =="+foundWelfare.getIcon());
            String logoUrl = foundWelfare.getIcon();
            ImageTag imageTag;
            if(logoUrl != null && !logoUrl.equalsIgnoreCase("") && !logoUrl.equalsIgnoreCase("null")){
                // 调用ImageLoader从网络上获取图片
                Logger.LOG(TAG,">>>>>>++++++imgUrl != null>>>>>>");
                // The same bundled icon serves as placeholder and error image, so the header shows
                // that icon until the network image arrives and keeps it if the load fails.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight,R.drawable.ic_48_found_welfare);//获取一个ImageTagFactory实例
                imageTagFactory.setErrorImageId(R.drawable.ic_48_found_welfare);//加载错误的图片的ID
                imageTag = imageTagFactory.build(logoUrl,context);//构造ImageTag
                // The load listener casts imageView.getTag() back to ImageTag, so the tag has to
                // be set before load is called; a tag of any other type would make that cast
                // throw.
                mainFoundWelfareViewHolder.foundWelfareTitleImageView.setTag(imageTag);//我们的ImageTag交给ImageLoader管理啦
                // The listener only logs; it does not change the view, so what ends up displayed
                // is decided by the loader and the tag built above.
                IdolApplication.getImageLoader().getLoader().load(mainFoundWelfareViewHolder.foundWelfareTitleImageView, isBusy, new OnImageLoadedListener(){
                    public void onImageLoaded(ImageView imageView, int status){
                        Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                        ImageTag imageTag = (ImageTag) imageView.getTag();
                        Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
                        // Status values 1 to 4 are logged under the labels written in the
                        // messages; any other value is logged only by the generic status line
                        // above.
                        if(status == 1) {
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        }
                        else if(status == 2){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        }
                        else if(status == 3){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        }
                        else if(status == 4){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        }
                    }
                });
            }else{
                Logger.LOG(TAG,">>>>>>++++++imgUrl == null>>>>>>");
                // Applying the bundled icon explicitly keeps a recycled row from still showing the
                // icon of the section it held before.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundWelfareViewHolder.foundWelfareTitleImageView), R.drawable.ic_48_found_welfare);
            }
        }else{
            Logger.LOG(TAG,">>>>>>++++++foundBook.getIcon ==null++++++");
            // Same reset as above for a null section or an icon text that is empty or the literal
            // text null.
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundWelfareViewHolder.foundWelfareTitleImageView), R.drawable.ic_48_found_welfare);
        }

        //设置title内容
        if( foundWelfare != null &&  foundWelfare.getTitle() != null && !foundWelfare.getTitle().equalsIgnoreCase("") && !foundWelfare.getTitle().equalsIgnoreCase("null")){
            // Any usable title from the section is shown; otherwise the fixed fallback title in
            // the else branch is used, and the text view is made visible in both cases.
            String title = foundWelfare.getTitle();
            mainFoundWelfareViewHolder.foundWelfareTitleTextView.setText(title);
            mainFoundWelfareViewHolder.foundWelfareTitleTextView.setVisibility(View.VISIBLE);
        }else{
            mainFoundWelfareViewHolder.foundWelfareTitleTextView.setText("福利社");
            mainFoundWelfareViewHolder.foundWelfareTitleTextView.setVisibility(View.VISIBLE);
        }


        // All four slots start null and are filled only by the branch below that matches the item
        // count. A slot left null skips its whole block further down, so that cell's text, image
        // and listener are not updated on this bind.
        MainFoundWelfareItem mainFoundWelfareItemTopleft = null;//左上
        MainFoundWelfareItem mainFoundWelfareItemTopright = null;//右上
        MainFoundWelfareItem mainFoundWelfareItemBottomleft = null;//左下
        MainFoundWelfareItem mainFoundWelfareItemBottomright = null;//右下

        // Branches are tried from four items down. An array of length 5 or more uses only indices
        // 0 to 3, and the rest are ignored. Trace for length 3: this test fails, the next one
        // passes, indices 0, 1 and 2 fill top-left, top-right and bottom-left, and bottom-right
        // stays null.
        if(foundWelfare != null && foundWelfare.getList() != null &&  foundWelfare.getList().length >= 4){//有四个
            Logger.LOG(TAG,">>>>>>++++++foundWelfare.getList().length >=4++++++>>>>>>");
            mainFoundWelfareItemTopleft = foundWelfare.getList()[0];//左上
            mainFoundWelfareItemTopright = foundWelfare.getList()[1];//右上
            mainFoundWelfareItemBottomleft = foundWelfare.getList()[2];//左下
            mainFoundWelfareItemBottomright = foundWelfare.getList()[3];//右下
            // With four items both rows and all four cells are shown.
            mainFoundWelfareViewHolder.foundWelfareTopLinearLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomLinearLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareTopRightRelativeLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomRightRelativeLayout.setVisibility(View.VISIBLE);

        }else if( foundWelfare != null && foundWelfare.getList() != null && foundWelfare.getList().length >= 3){//有三个
            Logger.LOG(TAG,">>>>>>++++++foundWelfare.getList().length>=3++++++>>>>>>");
            mainFoundWelfareItemTopleft = foundWelfare.getList()[0];//左上
            mainFoundWelfareItemTopright = foundWelfare.getList()[1];//右上
            mainFoundWelfareItemBottomleft = foundWelfare.getList()[2];//左下
            mainFoundWelfareViewHolder.foundWelfareTopLinearLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomLinearLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareTopRightRelativeLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomLeftRelativeLayout.setVisibility(View.VISIBLE);
            // With three items the bottom-right cell is INVISIBLE rather than GONE, so the empty
            // cell still occupies its place in the bottom row.
            mainFoundWelfareViewHolder.foundWelfareBottomRightRelativeLayout.setVisibility(View.INVISIBLE);

        }else if(  foundWelfare != null && foundWelfare.getList() != null && foundWelfare.getList().length >= 2){//有两个
            Logger.LOG(TAG,">>>>>>++++++foundWelfare.getList().length>=2++++++>>>>>>");
            mainFoundWelfareItemTopleft = foundWelfare.getList()[0];//左上
            mainFoundWelfareItemTopright = foundWelfare.getList()[1];//右上
            mainFoundWelfareViewHolder.foundWelfareTopLinearLayout.setVisibility(View.VISIBLE);
            // With two items the whole bottom row and both of its cells are GONE, so the section
            // shrinks to a single row.
            mainFoundWelfareViewHolder.foundWelfareBottomLinearLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareTopRightRelativeLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomLeftRelativeLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareBottomRightRelativeLayout.setVisibility(View.GONE);

        }else if(foundWelfare != null && foundWelfare.getList() != null && foundWelfare.getList().length >= 1){//有一个
            Logger.LOG(TAG,">>>>>>++++++foundWelfare.getList().length>=1++++++>>>>>>");
            mainFoundWelfareItemTopleft = foundWelfare.getList()[0];//左上
            mainFoundWelfareViewHolder.foundWelfareTopLinearLayout.setVisibility(View.VISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomLinearLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareTopLeftRelativeLayout.setVisibility(View.VISIBLE);
            // With one item top-right is INVISIBLE and keeps its place in the top row, while the
            // bottom row is removed.
            mainFoundWelfareViewHolder.foundWelfareTopRightRelativeLayout.setVisibility(View.INVISIBLE);
            mainFoundWelfareViewHolder.foundWelfareBottomLeftRelativeLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareBottomRightRelativeLayout.setVisibility(View.GONE);

        }else{//没有
            // Covers a null section, a null list and an empty list; everything in the grid is GONE
            // and all four cell blocks below are skipped because every slot is still null.
            mainFoundWelfareViewHolder.foundWelfareTopLinearLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareBottomLinearLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareTopLeftRelativeLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareTopRightRelativeLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareBottomLeftRelativeLayout.setVisibility(View.GONE);
            mainFoundWelfareViewHolder.foundWelfareBottomRightRelativeLayout.setVisibility(View.GONE);
        }

        // All four image views are sized to Width by Height whatever their visibility, so a cell
        // that later becomes visible already has the right size. When a view has no layout params
        // yet, its size is left unchanged and only a log line records it.
        ViewGroup.LayoutParams linearLayoutTopLeftParam = mainFoundWelfareViewHolder.foundWelfareTopLeftImageView.getLayoutParams();
        if(linearLayoutTopLeftParam != null ){
            Logger.LOG(TAG,">>>>>++++++linearLayoutTopLeftParam != null>>>>");
            linearLayoutTopLeftParam.width = Width;
            linearLayoutTopLeftParam.height = Height;
            // Passing the changed params back through setLayoutParams is what makes the view take
            // the new size and request a new layout.
            mainFoundWelfareViewHolder.foundWelfareTopLeftImageView.setLayoutParams(linearLayoutTopLeftParam);
        }else{
            Logger.LOG(TAG,">>>>>++++++linearLayoutTopLeftParam == null>>>>");
        }
        ViewGroup.LayoutParams linearLayoutTopRightParam = mainFoundWelfareViewHolder.foundWelfareTopRightImageView.getLayoutParams();
        if(linearLayoutTopRightParam != null ){
            Logger.LOG(TAG,">>>>>++++++linearLayoutTopRightParam != null>>>>");
            linearLayoutTopRightParam.width = Width;
            linearLayoutTopRightParam.height = Height;
            mainFoundWelfareViewHolder.foundWelfareTopRightImageView.setLayoutParams(linearLayoutTopRightParam);
        }else{
            Logger.LOG(TAG,">>>>>++++++linearLayoutTopRightParam == null>>>>");
        }
        ViewGroup.LayoutParams linearLayoutBottomLeftParam = mainFoundWelfareViewHolder.foundWelfareBottomLeftImageView.getLayoutParams();
        if(linearLayoutBottomLeftParam != null ){
            Logger.LOG(TAG,">>>>>++++++linearLayoutBottomLeftParam != null>>>>");
            linearLayoutBottomLeftParam.width = Width;
            linearLayoutBottomLeftParam.height = Height;
            mainFoundWelfareViewHolder.foundWelfareBottomLeftImageView.setLayoutParams(linearLayoutBottomLeftParam);
        }else{
            Logger.LOG(TAG,">>>>>++++++linearLayoutBottomLeftParam == null>>>>");
        }
        ViewGroup.LayoutParams linearLayoutBottomRightParam = mainFoundWelfareViewHolder.foundWelfareBottomRightImageView.getLayoutParams();
        if(linearLayoutBottomRightParam != null ){
            Logger.LOG(TAG,">>>>>++++++linearLayoutBottomRightParam != null>>>>");
            linearLayoutBottomRightParam.width = Width;
            linearLayoutBottomRightParam.height = Height;
            mainFoundWelfareViewHolder.foundWelfareBottomRightImageView.setLayoutParams(linearLayoutBottomRightParam);
        }else{
            Logger.LOG(TAG,">>>>>++++++linearLayoutBottomRightParam == null>>>>");
        }

        //左上
        if(mainFoundWelfareItemTopleft != null){

            // This block and the three like it below differ only in the slot, the views and the
            // position code they use.
            Logger.LOG(TAG,">>>>>>++++++mainFoundWelfareItemTopleft != null>>>>>>");

            String titleTopleft = mainFoundWelfareItemTopleft.getTitle();
            String imgUrlTopleft = mainFoundWelfareItemTopleft.getImage_url();
            // Copied into final locals because the anonymous listener can capture only final
            // locals; the link and item are fixed when the row is bound, not looked up when
            // tapped.
            final String link = mainFoundWelfareItemTopleft.getWeb_url();
            final MainFoundWelfareItem finalMainFoundWelfareItemTopleft = mainFoundWelfareItemTopleft;
            // Replaces any earlier listener on this cell, so a recycled row opens the current
            // tile's link.
            mainFoundWelfareViewHolder.foundWelfareTopLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG,">>>>>>++++++foundWelfareTopLeftRelativeLayout onClick ==");
                    // Checked at tap time; on success the tap is reported with position code 1
                    // before the browser starts, and without a network only a toast is shown.
                    if(IdolUtil.checkNet(IdolApplication.getContext())){

                        //mta
                        initUpTabDiscoveryActivityShowcaseClick(finalMainFoundWelfareItemTopleft,ADV_SHOW_TOP_LEFT);
                        //跳转
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, BrowserActivity.class);
                        // The link goes into the "url" extra as-is, including null when the item
                        // has no web URL.
                        intent.putExtra("url", link);
                        // The "from" value is passed unchanged and is identical for all four
                        // cells, so the browser cannot tell from it which cell was tapped.
                        intent.putExtra("from", 10073);
                        context.startActivity(intent);
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(),
                                IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });

            // A missing, empty or literal null title hides the text with INVISIBLE, which keeps
            // the label's space so the tile height does not change.
            if(titleTopleft != null && !titleTopleft.equalsIgnoreCase("") && !titleTopleft.equalsIgnoreCase("null")){
                mainFoundWelfareViewHolder.foundWelfareTopLeftTextView.setText(titleTopleft);
                mainFoundWelfareViewHolder.foundWelfareTopLeftTextView.setVisibility(View.VISIBLE);
            }else {
                mainFoundWelfareViewHolder.foundWelfareTopLeftTextView.setVisibility(View.INVISIBLE);
            }


            ImageTag imageTag;
            if(imgUrlTopleft != null && !imgUrlTopleft.equalsIgnoreCase("") && !imgUrlTopleft.equalsIgnoreCase("null")){
                // 调用ImageLoader从网络上获取图片
                Logger.LOG(TAG,">>>>>>++++++imgUrl != null>>>>>>");
                // Each tile uses one shared drawable as both placeholder and error image, distinct
                // from the header's icon.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);//获取一个ImageTagFactory实例
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的图片的ID
                // The scale type value is passed through unchanged and is the same for all four
                // tiles; the factory decides what it means.
                imageTagFactory.setImageScaleType(10087);
                imageTag = imageTagFactory.build(imgUrlTopleft,context);//构造ImageTag
                // As for the header, the tag must be in place before load because the listener
                // casts it back to ImageTag.
                mainFoundWelfareViewHolder.foundWelfareTopLeftImageView.setTag(imageTag);//我们的ImageTag交给ImageLoader管理啦
                IdolApplication.getImageLoader().getLoader().load(mainFoundWelfareViewHolder.foundWelfareTopLeftImageView, isBusy, new OnImageLoadedListener(){
                    public void onImageLoaded(ImageView imageView, int status){
                        Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                        ImageTag imageTag = (ImageTag) imageView.getTag();
                        Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
                        if(status == 1) {
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        }
                        else if(status == 2){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        }
                        else if(status == 3){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        }
                        else if(status == 4){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        }
                    }
                });
                // The show event is reported only when the tile has a usable image URL, and on
                // every bind of this cell, so binding the same row again reports it again.
                initUpTabDiscoveryActivityShowcaseShow(mainFoundWelfareItemTopleft,ADV_SHOW_TOP_LEFT);
            }else{
                Logger.LOG(TAG,">>>>>>++++++imgUrl == null>>>>>>");
                // Without an image URL the placeholder drawable replaces any earlier image and no
                // show event is reported.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundWelfareViewHolder.foundWelfareTopLeftImageView), R.drawable.idol_photo_loading_default_black40);
            }



        }

        //右上
        if(mainFoundWelfareItemTopright != null){
            // Reached whenever there are at least two items; reports use position code 2.
            Logger.LOG(TAG,">>>>>>++++++mainFoundWelfareItemTopright != null>>>>>>");
            String titleTopright = mainFoundWelfareItemTopright.getTitle();
            String imgUrlTopright = mainFoundWelfareItemTopright.getImage_url();
            // Captured at bind time like the top-left link, so a recycled row never opens the
            // previous tile's URL once this runs.
            final String link = mainFoundWelfareItemTopright.getWeb_url();
            final MainFoundWelfareItem finalMainFoundWelfareItemTopright = mainFoundWelfareItemTopright;
            mainFoundWelfareViewHolder.foundWelfareTopRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG,">>>>>>++++++foundWelfareTopRightRelativeLayout onClick ==");
                    // Same flow as top-left: network check at tap time, click report with code 2,
                    // then the browser with the same "from" value.
                    if(IdolUtil.checkNet(IdolApplication.getContext())){
                        //mta
                        initUpTabDiscoveryActivityShowcaseClick(finalMainFoundWelfareItemTopright,ADV_SHOW_TOP_RIGHT);
                        //跳转
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, BrowserActivity.class);
                        intent.putExtra("url", link);
                        intent.putExtra("from", 10073);
                        context.startActivity(intent);
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(),
                                IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            // A missing title makes the text INVISIBLE, the same rule as every other tile.
            if(titleTopright != null && !titleTopright.equalsIgnoreCase("") && !titleTopright.equalsIgnoreCase("null")){
                mainFoundWelfareViewHolder.foundWelfareTopRightTextView.setText(titleTopright);
                mainFoundWelfareViewHolder.foundWelfareTopRightTextView.setVisibility(View.VISIBLE);
            }else {
                mainFoundWelfareViewHolder.foundWelfareTopRightTextView.setVisibility(View.INVISIBLE);
            }
            ImageTag imageTag;
            // Same usability test as the other URLs: non-null, non-empty and not the literal text
            // null in any case.
            if(imgUrlTopright != null && !imgUrlTopright.equalsIgnoreCase("") && !imgUrlTopright.equalsIgnoreCase("null")){
                // 调用ImageLoader从网络上获取图片
                Logger.LOG(TAG,">>>>>>++++++imgUrl != null>>>>>>");
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);//获取一个ImageTagFactory实例
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的图片的ID
                // Same scale type and drawables as the other tiles, so all four cells render
                // alike.
                imageTagFactory.setImageScaleType(10087);
                imageTag = imageTagFactory.build(imgUrlTopright,context);//构造ImageTag
                mainFoundWelfareViewHolder.foundWelfareTopRightImageView.setTag(imageTag);//我们的ImageTag交给ImageLoader管理啦
                IdolApplication.getImageLoader().getLoader().load(mainFoundWelfareViewHolder.foundWelfareTopRightImageView, isBusy, new OnImageLoadedListener(){
                    public void onImageLoaded(ImageView imageView, int status){
                        Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                        ImageTag imageTag = (ImageTag) imageView.getTag();
                        Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
                        if(status == 1) {
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        }
                        else if(status == 2){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        }
                        else if(status == 3){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        }
                        else if(status == 4){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        }
                    }
                });
                // Reported only after the load is requested for a usable URL; the placeholder
                // branch below reports nothing.
                initUpTabDiscoveryActivityShowcaseShow(mainFoundWelfareItemTopright,ADV_SHOW_TOP_RIGHT);
            }else{
                Logger.LOG(TAG,">>>>>>++++++imgUrl == null>>>>>>");
                // Resets a recycled cell to the placeholder so it does not keep the previous
                // image.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundWelfareViewHolder.foundWelfareTopRightImageView), R.drawable.idol_photo_loading_default_black40);
            }
        }

        //左下
        if(mainFoundWelfareItemBottomleft != null){
            // Reached only when there are three or more items, which is also when the bottom row
            // is made visible; reports use position code 3.
            Logger.LOG(TAG,">>>>>>++++++mainFoundWelfareItemBottomleft != null>>>>>>");
            String titleBottonleft = mainFoundWelfareItemBottomleft.getTitle();
            String imgUrlBottonleft = mainFoundWelfareItemBottomleft.getImage_url();
            // Captured at bind time for the listener below; the value may be null and is passed to
            // the browser unchanged.
            final String link = mainFoundWelfareItemBottomleft.getWeb_url();
            final MainFoundWelfareItem finalMainFoundWelfareItemBottomleft = mainFoundWelfareItemBottomleft;
            mainFoundWelfareViewHolder.foundWelfareBottomLeftRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG,">>>>>>++++++foundWelfareBottomLeftRelativeLayout onClick ==");
                    // Tap flow matches the other tiles, with position code 3 in the click report.
                    if(IdolUtil.checkNet(IdolApplication.getContext())){
                        //mta
                        initUpTabDiscoveryActivityShowcaseClick(finalMainFoundWelfareItemBottomleft,ADV_SHOW_BOTTOM_LEFT);
                        //跳转
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, BrowserActivity.class);
                        intent.putExtra("url", link);
                        intent.putExtra("from", 10073);
                        context.startActivity(intent);
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(),
                                IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            // The variable names here spell Botton, and the checks are the same as for the top
            // tiles.
            if(titleBottonleft != null && !titleBottonleft.equalsIgnoreCase("") && !titleBottonleft.equalsIgnoreCase("null")){
                mainFoundWelfareViewHolder.foundWelfareBottomLeftTextView.setText(titleBottonleft);
                mainFoundWelfareViewHolder.foundWelfareBottomLeftTextView.setVisibility(View.VISIBLE);
            }else {
                mainFoundWelfareViewHolder.foundWelfareBottomLeftTextView.setVisibility(View.INVISIBLE);
            }


            ImageTag imageTag;
            if(imgUrlBottonleft != null && !imgUrlBottonleft.equalsIgnoreCase("") && !imgUrlBottonleft.equalsIgnoreCase("null")){
                // 调用ImageLoader从网络上获取图片
                Logger.LOG(TAG,">>>>>>++++++imgUrl != null>>>>>>");
                // Same drawable and factory setup as the top tiles; only the target view differs.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);//获取一个ImageTagFactory实例
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的图片的ID
                imageTagFactory.setImageScaleType(10087);
                imageTag = imageTagFactory.build(imgUrlBottonleft,context);//构造ImageTag
                mainFoundWelfareViewHolder.foundWelfareBottomLeftImageView.setTag(imageTag);//我们的ImageTag交给ImageLoader管理啦
                IdolApplication.getImageLoader().getLoader().load(mainFoundWelfareViewHolder.foundWelfareBottomLeftImageView, isBusy, new OnImageLoadedListener(){
                    public void onImageLoaded(ImageView imageView, int status){
                        Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                        ImageTag imageTag = (ImageTag) imageView.getTag();
                        Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
                        if(status == 1) {
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        }
                        else if(status == 2){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        }
                        else if(status == 3){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        }
                        else if(status == 4){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        }
                    }
                });
                // Show event for code 3, sent only when the image URL is usable.
                initUpTabDiscoveryActivityShowcaseShow(mainFoundWelfareItemBottomleft,ADV_SHOW_BOTTOM_LEFT);
            }else{
                Logger.LOG(TAG,">>>>>>++++++imgUrl == null>>>>>>");
                // Placeholder reset for a tile without an image URL, with no show event.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundWelfareViewHolder.foundWelfareBottomLeftImageView), R.drawable.idol_photo_loading_default_black40);
            }
        }

        //右下
        if(mainFoundWelfareItemBottomright != null){
            // Reached only with four or more items; in the three-item case this cell is INVISIBLE
            // and this block is skipped, so its listener and image are left from any earlier bind.
            Logger.LOG(TAG,">>>>>>++++++mainFoundWelfareItemBottomright != null>>>>>>");
            String titleBottonright = mainFoundWelfareItemBottomright.getTitle();
            String imgUrlBottonright = mainFoundWelfareItemBottomright.getImage_url();
            // Captured at bind time; passed to the browser as-is, even if null.
            final String link = mainFoundWelfareItemBottomright.getWeb_url();

            final MainFoundWelfareItem finalMainFoundWelfareItemBottomright = mainFoundWelfareItemBottomright;
            mainFoundWelfareViewHolder.foundWelfareBottomRightRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG,">>>>>>++++++foundWelfareBottomRightRelativeLayout onClick ==");
                    // Tap flow matches the other tiles, with position code 4 in the click report.
                    if(IdolUtil.checkNet(IdolApplication.getContext())){
                        //mta
                        initUpTabDiscoveryActivityShowcaseClick(finalMainFoundWelfareItemBottomright,ADV_SHOW_BOTTOM_RIGHT);
                        //跳转
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(context, BrowserActivity.class);
                        intent.putExtra("url", link);
                        intent.putExtra("from", 10073);
                        context.startActivity(intent);
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(),
                                IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            // Same title rule: usable text is shown, anything else hides the label with INVISIBLE.
            if(titleBottonright != null && !titleBottonright.equalsIgnoreCase("") && !titleBottonright.equalsIgnoreCase("null")){
                mainFoundWelfareViewHolder.foundWelfareBottomRightTextView.setText(titleBottonright);
                mainFoundWelfareViewHolder.foundWelfareBottomRightTextView.setVisibility(View.VISIBLE);
            }else {
                mainFoundWelfareViewHolder.foundWelfareBottomRightTextView.setVisibility(View.INVISIBLE);
            }
            ImageTag imageTag;
            if(imgUrlBottonright != null && !imgUrlBottonright.equalsIgnoreCase("") && !imgUrlBottonright.equalsIgnoreCase("null")){
                // 调用ImageLoader从网络上获取图片
                Logger.LOG(TAG,">>>>>>++++++imgUrl != null>>>>>>");
                // Same factory setup as the other tiles, sized from the device dimensions.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth,deviceHeight, R.drawable.idol_photo_loading_default_black40);//获取一个ImageTagFactory实例
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);//加载错误的图片的ID
                imageTagFactory.setImageScaleType(10087);
                imageTag = imageTagFactory.build(imgUrlBottonright,context);//构造ImageTag
                mainFoundWelfareViewHolder.foundWelfareBottomRightImageView.setTag(imageTag);//我们的ImageTag交给ImageLoader管理啦
                IdolApplication.getImageLoader().getLoader().load(mainFoundWelfareViewHolder.foundWelfareBottomRightImageView, isBusy, new OnImageLoadedListener(){
                    public void onImageLoaded(ImageView imageView, int status){
                        Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                        ImageTag imageTag = (ImageTag) imageView.getTag();
                        Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
                        if(status == 1) {
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                        }
                        else if(status == 2){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                        }
                        else if(status == 3){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                        }
                        else if(status == 4){
                            Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                        }
                    }
                });
                // Show event for code 4, sent only when the image URL is usable.
                initUpTabDiscoveryActivityShowcaseShow(mainFoundWelfareItemBottomright,ADV_SHOW_BOTTOM_RIGHT);
            }else{
                Logger.LOG(TAG,">>>>>>++++++imgUrl == null>>>>>>");
                // Placeholder reset with no show event, matching the other tiles.
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(mainFoundWelfareViewHolder.foundWelfareBottomRightImageView), R.drawable.idol_photo_loading_default_black40);
            }
        }
    }


    /**
     * Builds a five-entry string map for one tile and reports it as a show event. Callers in this
     * class pass only non-null items from inside the slot blocks, but any exception, including one
     * from a getter, is caught so the bind continues.
     */
    private static void initUpTabDiscoveryActivityShowcaseShow(MainFoundWelfareItem mainFoundWelfareItem,int position){

        Logger.LOG(TAG,">>>>>>++++++initUpTabDiscoveryActivityShowcaseShow>>>>>>");

        try{

            //star
            StarInfoListItem starInfoListItem = mainFoundWelfareItem.getStar();
            // Defaults used when the item has no star. The id is taken only when it is greater
            // than zero, so a star with sid 0 is reported as "-1", while sid 25 is reported as
            // "25".
            int starId = -1;
            // A fixed placeholder name is kept when the star is null or its name is null or empty.
            String starName = "空";
            if(starInfoListItem != null){
                if(starInfoListItem.getSid() > 0){
                    starId = starInfoListItem.getSid();
                }
                if(!TextUtils.isEmpty(starInfoListItem.getName())){
                    starName = starInfoListItem.getName();
                }
            }
            //activity
            String activityId = "";
            // TextUtils.isEmpty is true for both null and "", so a missing advert id is reported
            // as an empty string, never as null.
            if(!TextUtils.isEmpty(mainFoundWelfareItem.getAdv_id())){
                activityId = mainFoundWelfareItem.getAdv_id();
            }
            String activityTitle = "";
            // The title is read again from the item, not from the bound text view, so the report
            // holds the raw item title even when the label is hidden.
            if(!TextUtils.isEmpty(mainFoundWelfareItem.getTitle())){
                activityTitle = mainFoundWelfareItem.getTitle();
            }

            // Every value is a String: the position code and star id are converted with ""+value,
            // e.g. position 3 becomes "3".
            Map<String,String> infoMap = new HashMap<String,String>();
            infoMap.put("tab_discovery_showcase_position",""+position);
            infoMap.put("star_id",""+starId);
            infoMap.put("star_name",starName);
            infoMap.put("activity_id",activityId);
            infoMap.put("activity_title",activityTitle);
            // Only this event name separates a show report from a click report.
            ReportApi.mtaRequst(infoMap, "tab_discovery_activity2_showcase_show");
        }catch (Exception e){
            // The exception is printed and swallowed, so a failure while reporting never stops the
            // bind.
            e.printStackTrace();
        }
    }

    /**
     * Same map layout and same defaults as the show helper, sent as a click event; the two must be
     * edited together to keep show and click reports comparable.
     */
    private static void initUpTabDiscoveryActivityShowcaseClick(MainFoundWelfareItem mainFoundWelfareItem,int position){

        Logger.LOG(TAG,">>>>>>++++++initUpTabDiscoveryActivityShowcaseClick>>>>>>");

        try{

            //star
            StarInfoListItem starInfoListItem = mainFoundWelfareItem.getStar();
            // Same rule as above: only a positive sid replaces -1.
            int starId = -1;
            String starName = "空";
            if(starInfoListItem != null){
                if(starInfoListItem.getSid() > 0){
                    starId = starInfoListItem.getSid();
                }
                if(!TextUtils.isEmpty(starInfoListItem.getName())){
                    starName = starInfoListItem.getName();
                }
            }
            //activity
            String activityId = "";
            // A null or empty advert id becomes an empty string.
            if(!TextUtils.isEmpty(mainFoundWelfareItem.getAdv_id())){
                activityId = mainFoundWelfareItem.getAdv_id();
            }
            String activityTitle = "";
            if(!TextUtils.isEmpty(mainFoundWelfareItem.getTitle())){
                activityTitle = mainFoundWelfareItem.getTitle();
            }

            // Keys match the show report exactly, so both events can be joined on position, star
            // and activity.
            Map<String,String> infoMap = new HashMap<String,String>();
            infoMap.put("tab_discovery_showcase_position",""+position);
            infoMap.put("star_id",""+starId);
            infoMap.put("star_name",starName);
            infoMap.put("activity_id",activityId);
            infoMap.put("activity_title",activityTitle);
            // Sent from the tap handler before the browser activity starts, so the report is
            // issued even if starting the activity then fails.
            ReportApi.mtaRequst(infoMap, "tab_discovery_activity2_showcase_click");
        }catch (Exception e){
            // Swallowed so a reporting failure does not stop the tap from opening the browser.
            e.printStackTrace();
        }
    }


}
