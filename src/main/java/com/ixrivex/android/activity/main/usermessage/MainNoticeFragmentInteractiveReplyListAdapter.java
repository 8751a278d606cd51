package com.ixrivex.android.activity.main.usermessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.photo.v2.PhotoListManager;
import com.ixrivex.android.activity.main.photo.v2.StarPhotoFullActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.apis.GetUserLightwallSingleResponse;
import com.ixrivex.android.apis.StarPlanNewsDetailResponse;
import com.ixrivex.android.apis.bean.Comment;
import com.ixrivex.android.apis.bean.GetUserPraiseListItem;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.MessageTelevision;
import com.ixrivex.android.apis.bean.NotificationListInteractivewithType;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.StarDongtai;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.apis.bean.Trip;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.NotificationParam;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainNoticeFragmentInteractiveReplyListAdapter extends BaseAdapter {

    private static final String TAG = "MainNoticeFragmentInteractiveReplyListAdapter";
    private Context context;
    private ArrayList<NotificationListInteractivewithType> notificationItemArrayList=new ArrayList<NotificationListInteractivewithType>();
    private String sysTime;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private ImageManager imageManager;
    private boolean isBusy;

    public MainNoticeFragmentInteractiveReplyListAdapter(Context context, ArrayList<NotificationListInteractivewithType> notificationItemArrayList,String sysTime, float density, int deviceWidth, int deviceHeight) {
        this.context = context;
        this.notificationItemArrayList = notificationItemArrayList;
        this.sysTime=sysTime;
        this.density=density;
        this.deviceWidth=deviceWidth;
        this.deviceHeight=deviceHeight;
        imageManager=IdolApplication.getImageLoader();
    }

    public ArrayList<NotificationListInteractivewithType> getNotificationItemArrayList() {
        return notificationItemArrayList;
    }

    public void setNotificationItemArrayList(ArrayList<NotificationListInteractivewithType> notificationItemArrayList) {
        this.notificationItemArrayList = notificationItemArrayList;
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

    @Override
    public int getCount() {
        if (notificationItemArrayList != null) {

            return notificationItemArrayList.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (notificationItemArrayList != null) {
            if (position < notificationItemArrayList.size()) {
                return notificationItemArrayList.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NotificationListInteractivewithType notificationItem = notificationItemArrayList.get(position);
        String _id=notificationItem.get_id();//通知id
        final int starid=notificationItem.getStarid();//明星id
        final StarInfoListItem starinfo=notificationItem.getStarinfo();//通知明星信息
        int type=notificationItem.getType();
        final GetUserLightwallSingleResponse getUserLightwallSingleResponse=notificationItem.getMessage();//光影墙动态
        final StarPlanNewsDetailResponse starPlanNewsDetailResponse=notificationItem.getMessage_news();//星计划新闻
        final StarPlanPhotoHd starPlanPhotoHd= notificationItem.getMessage_image();//星计划图片
        final StarPlanVideo starPlanVideo=notificationItem.getMessage_video();//星计划视频
        final Comment comment=notificationItem.getComment();//用户发的评论详情
        final GetUserPraiseListItem getUserPraiseListItem=notificationItem.getAttitude();
        String publicTime=notificationItem.getPublic_time();//通知消息时间
        String msgstate=notificationItem.getMsgstate();//消息状态（1,已读，0，未读）客户端未读标识
        final int origin=notificationItem.getOrigin();//通知类型：0.光影墙1.新闻2.图片3.视频4.圈子话题5.动态6.订阅
        final QuanziHuatiMessage quanziHuatiMessage=notificationItem.getMessage_userquan();//用户圈词条
        final MessageTelevision  messageTelevision=notificationItem.getMessage_television();//用户影视库
        final StarDongtai starDongtai=notificationItem.getMessage_dongtai();
        final IdolsubscribeDetail idolsubscribeDetail=notificationItem.getMessage_theme();
        final Trip trip=notificationItem.getMessage_xingcheng();
        Logger.LOG(TAG, ">>>>>>++++++notificationId ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starinfo);
        Logger.LOG(TAG, ">>>>>>++++++origin通知类型： ==" + origin);
        if(getUserLightwallSingleResponse!=null){
            Logger.LOG(TAG, ">>>>>>>=======getUserLightwallSingleResponse ==" + getUserLightwallSingleResponse);
        }else{
            Logger.LOG(TAG, ">>>>>>>=======getUserLightwallSingleResponse == null>>>>>>");
        }
        if(starPlanNewsDetailResponse!=null){
            Logger.LOG(TAG, ">>>>>>>=======starPlanNewsDetailResponse ==" + starPlanNewsDetailResponse);
        }else{
            Logger.LOG(TAG, ">>>>>>>=======starPlanNewsDetailResponse == null>>>>>>");
        }
        if(starPlanPhotoHd!=null){
            Logger.LOG(TAG, ">>>>>>>=======starPlanPhotoHd ==" + starPlanPhotoHd);
        }else{
            Logger.LOG(TAG, ">>>>>>>=======starPlanPhotoHd == null>>>>>>");
        }
        if(starPlanVideo!=null){
            Logger.LOG(TAG, ">>>>>>>=======starPlanVideo ==" + starPlanVideo);
        }else{
            Logger.LOG(TAG, ">>>>>>>=======starPlanVideo == null>>>>>>");
        }
        if(comment!=null){
            Logger.LOG(TAG, ">>>>>>>>>>comment ==" + comment);
        }else{
            Logger.LOG(TAG, ">>>>>>>=======comment == null>>>>>>");
        }
        if(getUserPraiseListItem!=null){
            Logger.LOG(TAG, ">>>>>=========getUserPraiseListItem ==" + getUserPraiseListItem);
        }else{
            Logger.LOG(TAG, ">>>>>>>=======getUserPraiseListItem == null>>>>>>");
        }
        if(quanziHuatiMessage!=null){
            Logger.LOG(TAG, ">>>>>=========quanziHuatiMessage ==" + quanziHuatiMessage);
        }else{
            Logger.LOG(TAG, ">>>>>>>=======quanziHuatiMessage == null>>>>>>");
        }
        Logger.LOG(TAG, ">>>>>====public_time ==" + publicTime);
        Logger.LOG(TAG, ">>>>>====msgstate ==" + msgstate);
        Logger.LOG(TAG, ">>>>>====origin ==" + origin);
        ViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_notice_interactive_reply_list_item, null);
            holder = new ViewHolder();
            holder.rootViewLinearLayout=(LinearLayout)convertView.findViewById(R.id.root_view);
            holder.unreadMessageImageView =(ImageView)convertView.findViewById(R.id.imgv_msg_unread);
            holder.userheadImageView =(ImageView)convertView.findViewById(R.id.imgv_userhead);
            holder.userNameTextView =(TextView)convertView.findViewById(R.id.tv_username);
            holder.publicTimeTextView =(TextView)convertView.findViewById(R.id.tv_public_time);
            holder.contentTextView =(TextView)convertView.findViewById(R.id.tv_text);
            holder.guangyingFrameLayout=(FrameLayout)convertView.findViewById(R.id.fl_lightwall);
            holder.guangyingPhotoLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_lightwall_photo);
            holder.replyImageView=(ImageView)convertView.findViewById(R.id.imgv_reply);
            holder.guangyingTextLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_lightwall_text);
            holder.guangyingTextTextView=(TextView)convertView.findViewById(R.id.tv_lightwall_text);
            holder.guangyingstarNameLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_lightwall_starname);
            holder.guangyingstarNameTextView=(TextView)convertView.findViewById(R.id.tv_lightwall_starname);
            holder.commentDeleteTextView =(LinearLayout) convertView.findViewById(R.id.tv_comment_delete);
            holder.deleteRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageView unreadMessageImageView = holder.unreadMessageImageView;
        if (msgstate==null||(msgstate!=null&&!msgstate.equalsIgnoreCase("1"))) {//消息状态（1,已读，0，未读）客户端未读标识
            holder.unreadMessageImageView.setVisibility(View.VISIBLE);
        }else{
            holder.unreadMessageImageView.setVisibility(View.INVISIBLE);
        }
        UserInfo author=null;
        if(comment!=null){
            author = comment.getUserinfo();//回复用户
        }else{
            Logger.LOG(TAG, ">>>>>>>========comment == null====>>>>>>");
        }
        if (comment != null&&TextUtils.isEmpty(comment.getError())) {
            holder.commentDeleteTextView.setVisibility(View.INVISIBLE);
            holder.deleteRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.commentDeleteTextView.setVisibility(View.VISIBLE);
            holder.deleteRelativeLayout.setVisibility(View.INVISIBLE);
            Logger.LOG(TAG, "该条回复已删除");
        }

        //点击头像
        holder.userheadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UserInfo userInfo=comment != null ? comment.getUserinfo() : null;
                if(userInfo!=null){
                    JumpUtil.jumpToPersonalCenter(context, userInfo.get_id());
                }
            }
        });
        if (author!=null&&author.getImage()!=null) {//头像
            String userheadUrl = author.getImage().getMiddle_pic();
            if (userheadUrl != null && !userheadUrl.equalsIgnoreCase("") && !userheadUrl.equalsIgnoreCase("null")) {

                ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
                imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                holder.userheadImageView.setTag(imageTagFactory.build(userheadUrl, context));
                imageManager.getLoader().load(holder.userheadImageView, isBusy());
            } else {
                imageManager.cacheResourceImage(new ImageWrapper(holder.userheadImageView), R.drawable.idol_userinfo_avatar_default);
            }
        } else {
            imageManager.cacheResourceImage(new ImageWrapper(holder.userheadImageView), R.drawable.idol_userinfo_avatar_default);
        }
        if (author!=null) {//用户名
            Logger.LOG(TAG, ">>>>>=====author == null>>>>>>>>");
            String userNickname = author.getNickname();
            holder.userNameTextView.setText(userNickname);
        } else {
            Logger.LOG(TAG, ">>>>>=====author == null>>>>>>>>");
        }
        if (sysTime == null || (sysTime != null && sysTime.equalsIgnoreCase("")) || (sysTime != null && sysTime.equalsIgnoreCase("null"))) {
            Logger.LOG(TAG, ">>>>>>>>>>>=====sysTime == null>>>>>>");
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>=====sysTime ==" + sysTime);
            if (publicTime != null && !publicTime.equalsIgnoreCase("") && !publicTime.equalsIgnoreCase("null")) {
                holder.publicTimeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(publicTime), Long.parseLong(sysTime)));
            }
        }
        if(comment!=null){
            Logger.LOG(TAG, ">>>>>>===starLightWallComment != null>>>>>");
            String text="@我："+comment.getText();

            SpannableStringBuilder ssb=new SpannableStringBuilder(text);
            //"@我："前缀着色
            commentStyleSpan  bss = new commentStyleSpan(Typeface.NORMAL);
            ssb.setSpan(bss, 0,3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentTextView.setText(ssb);
        }

        switch (origin) {
            case 0://通知类型_光影墙
                Logger.LOG(TAG, ">>>>>>>>>>>=======通知类型_光影墙>>>>>");
                if(getUserLightwallSingleResponse!=null){
                    Logger.LOG(TAG, ">>>>>>>>>=====getUserLightwallSingleResponse != null>>>>>");
                    String imgItemText = getUserLightwallSingleResponse.getText();
                    Logger.LOG(TAG, ">>>>>>>>>=====imgItemText ==" + imgItemText);
                    if (getUserLightwallSingleResponse.getImages() != null) {
                        Logger.LOG(TAG, ">>>>>>>>>=====getUserLightwallSingleResponse.getImages() != null>>>>>");
                        ImgItemwithId[] imgItemwithId=  getUserLightwallSingleResponse.getImages();
                        if(imgItemwithId!=null){
                            Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId != null>>>>>");
                            if(imgItemwithId.length>0&&imgItemwithId[0]!=null&&imgItemwithId[0].getImg_url()!=null){
                                Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() != null>>>>>");

                                holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                                holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);
                                if (starinfo != null&& starinfo.getName()!=null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
                                    holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                                    holder.guangyingstarNameTextView.setText(starinfo.getName());
                                }
                                String middlePicUrl = imgItemwithId[0].getImg_url().getThumbnail_pic();//光影墙图片
                                if (middlePicUrl != null && !middlePicUrl.equalsIgnoreCase("") && !middlePicUrl.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>thumbnail_pic !=null>>>>");
                                    ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                    holder.replyImageView.setTag(imageTagFactory.build(middlePicUrl, context));
                                    imageManager.getLoader().load(holder.replyImageView, isBusy());
                                }  else {
                                    Logger.LOG(TAG, ">>>>>>thumbnail_pic ==null>>>>");
                                    holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                                    holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                                    holder.guangyingTextTextView.setText(imgItemText);
                                    if (starinfo != null && starinfo.getName()!=null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
                                        holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                                        holder.guangyingstarNameTextView.setText(starinfo.getName());
                                    }
                                }
                            }else{
                                holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                                holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                                holder.guangyingTextTextView.setText(imgItemText);
                                Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() == null>>>>>");
                                if (starinfo != null&& starinfo.getName()!=null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
                                    holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                                    holder.guangyingstarNameTextView.setText(starinfo.getName());
                                }
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId == null>>>>>");
                            holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                            holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                            holder.guangyingTextTextView.setText(imgItemText);
                            if (starinfo != null&& starinfo.getName()!=null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
                                holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                                holder.guangyingstarNameTextView.setText(starinfo.getName());
                            }
                        }


                    }else{
                        Logger.LOG(TAG, ">>>>>>>>>=====getUserLightwallSingleResponse.getImages() == null>>>>>");
                        holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                        holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                        holder.guangyingTextTextView.setText(imgItemText);
                        if (starinfo != null&& starinfo.getName()!=null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
                            holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                            holder.guangyingstarNameTextView.setText(starinfo.getName());
                        }
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>>>>=====getUserLightwallSingleResponse == null>>>>>");
                }
                break;
            case 1://通知类型_新闻
                Logger.LOG(TAG, ">>>>>>>>>>>=======通知类型_新闻>>>>>");
                holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);
                if (starinfo != null&& starinfo.getName()!=null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
                    holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                    holder.guangyingstarNameTextView.setText(starinfo.getName());
                }
                if(starPlanNewsDetailResponse!=null&&starPlanNewsDetailResponse.getImages()!=null){
                    Logger.LOG(TAG, ">>>>>>>>>=====starPlanNewsDetailResponse != null>>>>>");
                    ImgItemwithId[] imgItemwithId=  starPlanNewsDetailResponse.getImages();
                    if(imgItemwithId!=null){
                        Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId != null>>>>>");
                        if(imgItemwithId.length>0&&imgItemwithId[0]!=null&&imgItemwithId[0].getImg_url()!=null){
                            Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() != null>>>>>");
                            String middlePicUrl = imgItemwithId[0].getImg_url().getThumbnail_pic();//星计划新闻图片
                            if (middlePicUrl != null && !middlePicUrl.equalsIgnoreCase("") && !middlePicUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>thumbnail_pic !=null>>>>");
                                ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                holder.replyImageView.setTag(imageTagFactory.build(middlePicUrl, context));
                                imageManager.getLoader().load(holder.replyImageView, isBusy());
                            }  else {
                                imageManager.cacheResourceImage(new ImageWrapper(holder.replyImageView), R.drawable.idol_photo_loading_default_black40);
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() == null>>>>>");
                        }

                    }else{
                        Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId == null>>>>>");
                    }

                }else{
                    Logger.LOG(TAG, ">>>>>>>>>=====starPlanNewsDetailResponse == null>>>>>");
                }
                break;
            case 2://通知类型_图片
                Logger.LOG(TAG, ">>>>>>>>>>>=======通知类型_图片>>>>>");
                holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);
                if (starinfo != null&& starinfo.getName()!=null && !starinfo.getName().equalsIgnoreCase("") && !starinfo.getName().equalsIgnoreCase("null")) {
                    holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                    holder.guangyingstarNameTextView.setText(starinfo.getName());
                }
                if(starPlanPhotoHd!=null&&starPlanPhotoHd.getImg_url()!=null){
                    Logger.LOG(TAG, ">>>>>>>>>=====starPlanPhotoHd != null>>>>>");
                    ImgItem imgItem=  starPlanPhotoHd.getImg_url();
                    if(imgItem!=null){
                        Logger.LOG(TAG, ">>>>>>>>>=====imgItem != null>>>>>");
                        if(imgItem.getThumbnail_pic()!=null){
                            Logger.LOG(TAG, ">>>>>>>>>====imgItem.getThumbnail_pic() != null>>>>>");
                            String middlePicUrl = imgItem.getThumbnail_pic();//星计划图片
                            if (middlePicUrl != null && !middlePicUrl.equalsIgnoreCase("") && !middlePicUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>thumbnail_pic !=null>>>>");
                                ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                holder.replyImageView.setTag(imageTagFactory.build(middlePicUrl, context));
                                imageManager.getLoader().load(holder.replyImageView, isBusy());
                            }  else {
                                imageManager.cacheResourceImage(new ImageWrapper(holder.replyImageView), R.drawable.idol_photo_loading_default_black40);
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>>>>====imgItem.getThumbnail_pic() == null>>>>>");
                        }

                    }else{
                        Logger.LOG(TAG, ">>>>>>>>>=====imgItem == null>>>>>");
                    }

                }else{
                    Logger.LOG(TAG, ">>>>>>>>>=====starPlanPhotoHd == null>>>>>");
                }
                break;
            case 3://通知类型_视频
                Logger.LOG(TAG, ">>>>>>>>>>>=======通知类型_视频>>>>>");
                holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);
                holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                holder.guangyingstarNameTextView.setText("视频");
                if(starPlanVideo!=null&&starPlanVideo.getImages()!=null){
                    Logger.LOG(TAG, ">>>>>>>>>=====starPlanVideo != null>>>>>");
                    ImgItemwithId[]imgItemwithId=  starPlanVideo.getImages();
                    if(imgItemwithId!=null){
                        Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId != null>>>>>");
                        if(imgItemwithId.length>0&&imgItemwithId[0]!=null&&imgItemwithId[0].getImg_url()!=null){
                            Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() != null>>>>>");
                            String middlePicUrl = imgItemwithId[0].getImg_url().getThumbnail_pic();//星计划视频图片
                            if (middlePicUrl != null && !middlePicUrl.equalsIgnoreCase("") && !middlePicUrl.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>thumbnail_pic !=null>>>>");
                                ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                holder.replyImageView.setTag(imageTagFactory.build(middlePicUrl, context));
                                imageManager.getLoader().load(holder.replyImageView, isBusy());
                            }  else {
                                imageManager.cacheResourceImage(new ImageWrapper(holder.replyImageView), R.drawable.idol_photo_loading_default_black40);
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() == null>>>>>");
                        }

                    }else{
                        Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId == null>>>>>");
                    }

                }else{
                    Logger.LOG(TAG, ">>>>>>>>>=====starPlanVideo == null>>>>>");
                }
                break;
            case 4://通知类型_圈子话题
                Logger.LOG(TAG, ">>>>>>>>>>>=======通知类型_圈子话题>>>>>");
                if(quanziHuatiMessage!=null){
                    Logger.LOG(TAG, ">>>>>>>>>=====quanziGetHuatiMessageSingleResponse != null>>>>>");
                    holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                    String outValue=getOutValue(quanziHuatiMessage.getOut_value());
                    Logger.LOG(TAG, "数据来源：" + outValue);
                    holder.guangyingstarNameTextView.setText(outValue);

                    String imgItemText = comment.getText();//评论内容
                    Logger.LOG(TAG, ">>>>>>>>>=====imgItemText ==" + imgItemText);
                    if (quanziHuatiMessage.getOut_value()!=5) {
                        if(quanziHuatiMessage.getImages()!=null){
                            Logger.LOG(TAG, ">>>>>>>>>=====quanziHuatiMessage.getImages() != null>>>>>");
                            ImgItemwithId[] imgItemwithId=  quanziHuatiMessage.getImages();
                            if(imgItemwithId!=null){
                                Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId != null>>>>>");
                                if(imgItemwithId.length>0&&imgItemwithId[0]!=null&&imgItemwithId[0].getImg_url()!=null){
                                    Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() != null>>>>>");
                                    holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                                    holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);
                                    String middlePicUrl = imgItemwithId[0].getImg_url().getThumbnail_pic();//话题图片
                                    if (middlePicUrl != null && !middlePicUrl.equalsIgnoreCase("") && !middlePicUrl.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>thumbnail_pic !=null>>>>");
                                        ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                        holder.replyImageView.setTag(imageTagFactory.build(middlePicUrl, context));
                                        imageManager.getLoader().load(holder.replyImageView, isBusy());
                                    }  else {
                                        Logger.LOG(TAG, ">>>>>>thumbnail_pic ==null>>>>");
                                        holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                                        holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                                        holder.guangyingTextTextView.setText(imgItemText);
                                    }

                                }else{
                                    Logger.LOG(TAG, ">>>>>>>>>====imgItemwithId[0].getImg_url() == null>>>>>");
                                    holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                                    holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                                    holder.guangyingTextTextView.setText(imgItemText);
                                }

                            }else{
                                Logger.LOG(TAG, ">>>>>>>>>=====imgItemwithId == null>>>>>");
                                holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                                holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                                holder.guangyingTextTextView.setText(imgItemText);
                            }


                        }else{
                            holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                            holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                            holder.guangyingTextTextView.setText(imgItemText);
                        }
                    }else if(quanziHuatiMessage.getOut_value()==5){//出自影视库

                        if(messageTelevision!=null&&messageTelevision.getCover()!=null){
                            Logger.LOG(TAG, "影视封面图：" + messageTelevision.getCover().getThumbnail_pic());
                            String middlePicUrl = messageTelevision.getCover().getThumbnail_pic();
                            if (!TextUtils.isEmpty(middlePicUrl)) {
                                holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                                holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);
                                ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                holder.replyImageView.setTag(imageTagFactory.build(middlePicUrl, context));
                                imageManager.getLoader().load(holder.replyImageView, isBusy());
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>>>>=====quanziGetHuatiMessageSingleResponse.getImages() == null>>>>>");
                            holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                            holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                            holder.guangyingTextTextView.setText(imgItemText);
                        }

                    }else if(quanziHuatiMessage.getOut_value()==6){//行程

                        if(trip!=null){
                            String imgUrl=trip.getImg();
                            if (!TextUtils.isEmpty(imgUrl)) {
                                holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                                holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);

                                ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                holder.replyImageView.setTag(imageTagFactory.build(imgUrl, context));
                                imageManager.getLoader().load(holder.replyImageView, isBusy());
                            }

                        }else{
                            Logger.LOG(TAG, ">>>>>>>>>=====quanziGetHuatiMessageSingleResponse.getImages() == null>>>>>");
                            holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                            holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                            holder.guangyingTextTextView.setText(imgItemText);
                        }

                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>>>>=====quanziGetHuatiMessageSingleResponse == null>>>>>");
                }
                break;
            case 5://通知类型_动态
                if(starDongtai!=null){
                    holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                    holder.guangyingstarNameTextView.setText("SNS");
                    String imgItemText = comment.getText();//评论内容
                    if (!TextUtils.isEmpty(starDongtai.getImg())) {
                        holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                        holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);

                        ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        holder.replyImageView.setTag(imageTagFactory.build(starDongtai.getImg(), context));
                        imageManager.getLoader().load(holder.replyImageView, isBusy());

                    }  else {
                        Logger.LOG(TAG, ">>>>>>thumbnail_pic ==null>>>>");
                        holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                        holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(imgItemText)){
                            holder.guangyingTextTextView.setText(imgItemText);
                        }

                    }

                }else{

                    Logger.LOG(TAG, ">>>>>>>>>=====starDongtai == null>>>>>");
                }
                break;

            case 6://通知类型_订阅消息
                Logger.LOG("debug","订阅消息回复 ");
                if(idolsubscribeDetail!=null){

                    Logger.LOG(TAG, ">>>>>>++++++订阅消息回复idolsubscribeDetail： ==" + idolsubscribeDetail.toString());
                    holder.guangyingstarNameLinearLayout.setVisibility(View.VISIBLE);
                    holder.guangyingstarNameTextView.setText("订阅");

                    String imgItemText = comment.getText();//评论内容


                    if (idolsubscribeDetail.getImages()!=null&&idolsubscribeDetail.getImages().length>0&&idolsubscribeDetail.getImages()[0]!=null&&idolsubscribeDetail.getImages()[0].getImg_url()!=null) {


                        String middlePicUrl = idolsubscribeDetail.getImages()[0].getImg_url().getThumbnail_pic();//订阅图片
                        holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                        holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);
                        holder.guangyingPhotoLinearLayout.setVisibility(View.VISIBLE);
                        holder.guangyingTextLinearLayout.setVisibility(View.INVISIBLE);

                        ImageTagFactory imageTagFactory= ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        holder.replyImageView.setTag(imageTagFactory.build(middlePicUrl, context));
                        imageManager.getLoader().load(holder.replyImageView, isBusy());

                    }else{
                        Logger.LOG(TAG, ">>>>>>thumbnail_pic ==null>>>>");
                        holder.guangyingPhotoLinearLayout.setVisibility(View.INVISIBLE);
                        holder.guangyingTextLinearLayout.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(imgItemText)){
                            holder.guangyingTextTextView.setText(imgItemText);
                        }
                    }
                }else{

                    Logger.LOG(TAG, ">>>>>>>>>=====订阅消息 == null>>>>>");
                }
                break;
            default:
                Logger.LOG("debug","default case ");
                break;

        }
        holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comment != null&&TextUtils.isEmpty(comment.getError())) {
                    int interactiveReplyUnread = NotificationParam.getInstance().getNotificationinteractiveReplyUnread(context);
                    if (interactiveReplyUnread - 1 < 0) {
                        interactiveReplyUnread = 0;
                    } else {
                        interactiveReplyUnread = interactiveReplyUnread - 1;
                    }
                    NotificationParam.getInstance().setNotificationinteractiveReplyUnread(context, interactiveReplyUnread);//互动，未读个数
                    int totalUnread = NotificationParam.getInstance().getNotificationTotalUnread(context);
                    if (totalUnread - 1 < 0) {
                        totalUnread = 0;
                    } else {
                        totalUnread = totalUnread - 1;
                    }
                    NotificationParam.getInstance().setNotificationTotalUnread(context, totalUnread);//通知总未读个数
                    notificationItem.setMsgstate("1");
                    unreadMessageImageView.setVisibility(View.INVISIBLE);
                    IdolUtil.updateMainTabnotice();
                    //跳转到评论页
                    Logger.LOG(TAG, ">>>>>>>>===跳转类型 == origin ==" + origin);
                    switch (origin) {

                        case 0:
                            Logger.LOG(TAG, ">>>>>>>>===通知类型_光影墙 ==");

                            break;
                        case 1:
                            Logger.LOG(TAG, ">>>>>>>>===通知类型_新闻 ==");
                            JumpUtil.jumpToMainPlanStarNewsWithDetailV2(IdolApplication.getContext(), starid, starPlanNewsDetailResponse.get_id(),null, 10005);//新闻
                            break;
                        case 2:
                            Logger.LOG(TAG, ">>>>>>>>===通知类型_图片 ==");
                            ArrayList<StarPlanPhotoHd> starPlanPhotoHds = new ArrayList<StarPlanPhotoHd>();
                            starPlanPhotoHds.add(starPlanPhotoHd);
                            PhotoListManager.getInstance().setStarPlanPhotoHds(starPlanPhotoHds);
                            Intent intent = new Intent();
                            intent.setClass(context, StarPhotoFullActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", 10069);
                            bundle.putInt("starid", starid);
                            bundle.putString("starName", starinfo.getName());
                            bundle.putInt("position", 0);
                            bundle.putInt("allcount", 1);
                            bundle.putInt("currentPage", 1);
                            bundle.putString("_id", "100741");
                            bundle.putString("offset", starPlanPhotoHd.getPublic_time());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            break;
                        case 3:
                            Logger.LOG(TAG, ">>>>>>>>===通知类型_视频 ==");
                            if(IdolUtil.checkNet(context)){
                                if (starPlanVideo!=null&&starPlanVideo.get_id()!=null&&!starPlanVideo.get_id().equalsIgnoreCase("")&&!starPlanVideo.get_id().equalsIgnoreCase("null")){
                                    JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideo.get_id());
                                }

                            }else{
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                            break;
                        case 4:
                            Logger.LOG(TAG, ">>>>>>>>===通知类型_圈子话题 ==");
                            if(quanziHuatiMessage!=null&&!TextUtils.isEmpty(quanziHuatiMessage.get_id())){
                                Logger.LOG(TAG, ">>>-----+++quanziHuatiMessage==" + String.valueOf(quanziHuatiMessage));
                                String qz_id = quanziHuatiMessage.getQzid();
                                String messageid=quanziHuatiMessage.get_id();
                                Intent intent1 = new Intent();
                                intent1.setClass(context, MainQuanziHuatiReply.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("qzid", qz_id);
                                bundle1.putString("messageid", messageid);
                                bundle1.putString("commentid", comment.getCommentid());
                                if(quanziHuatiMessage.getOut_value()==4){
                                    bundle1.putInt("from", 170004);
                                }else{
                                    bundle1.putInt("from", 170002);
                                }

                                bundle1.putInt("post_pre_page", 10);
                                intent1.putExtras(bundle1);
                                context.startActivity(intent1);
                            }else {
                            if(messageTelevision!=null&&!TextUtils.isEmpty(messageTelevision.get_id())){
                                Logger.LOG(TAG, ">>>-----+++messageTelevision==" + String.valueOf(messageTelevision));
                                String qz_id = "55ec0447cd4e7079438b45c6";
                                String messageid=messageTelevision.get_id();
                                String collectionid=messageTelevision.get_id();
                                Intent intent1 = new Intent();
                                intent1.setClass(context, MainQuanziHuatiReply.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("qzid", qz_id);
                                bundle1.putString("messageid", messageid);
                                bundle1.putString("collectionid", collectionid);
                                bundle1.putString("commentid", comment.getCommentid());
                                bundle1.putInt("from", 170006);
                                bundle1.putInt("post_pre_page", 10);
                                intent1.putExtras(bundle1);
                                context.startActivity(intent1);
                            }else {
                            if(trip!=null&&!TextUtils.isEmpty(trip.get_id())) {
                                Logger.LOG(TAG, ">>>-----+++trip==" + String.valueOf(trip));
                                String qz_id = "569793ff7a117399398b46ab";
                                String messageid = trip.get_id();
                                String xingchengid = trip.get_id();
                                int starid=trip.getStarid();
                                Intent intent1 = new Intent();
                                intent1.setClass(context, MainQuanziHuatiReply.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("qzid", qz_id);
                                bundle1.putString("messageid", messageid);
                                bundle1.putString("collectionid", xingchengid);
                                bundle1.putInt("starid", starid);
                                bundle1.putString("commentid", comment.getCommentid());
                                bundle1.putInt("from", 170008);
                                bundle1.putInt("post_pre_page", 10);
                                intent1.putExtras(bundle1);
                                context.startActivity(intent1);
                            }else{
                                UIHelper.ToastMessage(context, "话题已删除");
                            }
                            }
                            }
                            break;
                        case 5:
                            if (starDongtai!=null) {
                                JumpUtil.jump2SocialCommentsSingle(starDongtai.getType(),starDongtai.getStarid(), starDongtai.get_id(), comment.getCommentid());

                            }  else{
                                UIHelper.ToastMessage(context, "内容已删除");
                            }


                            break;
                        case 6:
                            if(idolsubscribeDetail!=null){
                                Intent intent2 = new Intent();
                                intent2.setClass(context, MainQuanziHuatiReply.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("from", 170010);
                                bundle2.putString("qzid", "55ec0447cd4e7079438b45c6");
                                bundle2.putString("messageid", idolsubscribeDetail.get_id());
                                bundle2.putString("commentid", comment.getCommentid());
                                bundle2.putInt("post_pre_page",10);
                                intent2.putExtras(bundle2);
                                context.startActivity(intent2);
                            }else{
                                UIHelper.ToastMessage(context, "内容已删除");
                            }
                            break;
                        default:
                            break;
                    }

                }else{
                    UIHelper.ToastMessage(context,"该回复已删除");
                }

            }
        });
        return convertView;
    }

    private String getOutValue(int outValue){
        String outvalue="";
        switch (outValue){
            case 1:
                outvalue="圈子";
                break;
            case 2:
                outvalue="韩娱圈";
                break;
            case 3:
                outvalue="华语圈";
                break;
            case 4:
                outvalue="动态";
                break;
            case 5:
                outvalue="影视库";
                break;
            case 6:
                outvalue="行程";
                break;
            default:
                outvalue="爱豆";
                break;

        }
        return outvalue;
    }

    private int setFromTag(int outValue){
        int fromTag= 17004;
        switch (outValue){
            case 1:
                fromTag= 17004;
                break;
            case 2:
                fromTag= 17005;
                break;
            case 3:
                fromTag= 17006;
                break;
            default:
                break;

        }
        return fromTag;
    }
    class ViewHolder {
        LinearLayout rootViewLinearLayout;
        LinearLayout commentDeleteTextView;
        RelativeLayout deleteRelativeLayout;
        ImageView unreadMessageImageView;
        ImageView userheadImageView;
        TextView userNameTextView;
        TextView publicTimeTextView;
        TextView contentTextView;

        FrameLayout guangyingFrameLayout;

        LinearLayout guangyingTextLinearLayout;
        TextView guangyingTextTextView;
        LinearLayout guangyingPhotoLinearLayout;
        ImageView replyImageView;
        LinearLayout guangyingstarNameLinearLayout;
        TextView guangyingstarNameTextView;

    }
    public class commentStyleSpan extends StyleSpan {
        public commentStyleSpan(int style) {
            super(style);
        }
        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.idol_comment_at_color));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setColor(context.getResources().getColor(R.color.idol_comment_at_color));
            super.updateMeasureState(paint);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

    }
}
