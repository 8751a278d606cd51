/*
 * Callback between the comment input window and its host screen. The paired Fail and Done methods
 * report the result of publishing or deleting a comment or a reply. The clickToPublish methods
 * hand over the entered text together with the detail bean for each content kind. The last two
 * methods report that the window was closed and ask the host to open the comment list.
 */
package com.ixrivex.android.activity.main.comments.listener;

import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarPlanNews;

public interface BaseCommentsPublishListener {
    /**
     * Each of these methods has a partner, so a request reports through exactly one of the pair.
     */
    public void publishcommentFail();
    public void publishcommentDone();
    public void deletecommentFail();
    public void deletecommentDone();

    public void publishrecommentFail();
    public void publishrecommentDone();
    public void deleterecommentFail();
    public void deleterecommentDone();

    public void clickToPublishquanzi(String replytext, QuanziNew quanzi_detail, QuanziHuatiMessage quanzi_huati);
    /**
     * Every Singlereply variant has the same five-string signature: the text, then the source, its
     * id and name, and the quoted HTML.
     */
    public void clickToPublishquanziSinglereply(String replytext,String from,String from_id,String from_name,String quoteihtml);
    public void clickToPublishsocial(String replytext, MainFoundsocialDetailItem social_detail);
    public void clickToPublishsocialSinglereply(String replytext,String from,String from_id,String from_name,String quoteihtml);
    public void clickToPublishsubscribe(String replytext, IdolsubscribeDetail subscribeDetail);
    public void clickToPublishsubscribeSinglereply(String replytext,String from,String from_id,String from_name,String quoteihtml);
    /**
     * News and photo publishing take an int type instead of reply text.
     */
    public void clickToPublishNews(int type,String quoteihtml,StarPlanNews newsdetail);
    public void clickToPublishPhoto(int type,String quoteihtml,String path,String realImage);

    public void clickToPublishPlan(String replytext, StarPlanSingleResponse singal);
    public void clickToPublishPlanSinglereply(String replytext,String from,String from_id,String from_name,String quoteihtml);


    /**
     * 列表是否可点击&可上下滑动
     */
    public void publishwindowDismiss();

    /**
     * 跳转到评论列表
     */
    public void jumpTocomments();

}
