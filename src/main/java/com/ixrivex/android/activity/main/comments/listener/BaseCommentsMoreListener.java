/*
 * Callback that the comment list uses to pass user actions on a comment or reply up to the screen.
 * The first group handles copy, delete, block and report. The onreply methods start a reply for
 * each kind of content. The onshow methods do the same but also take the View that was tapped.
 * Each kind of content passes its own detail bean, so an implementer must handle every variant
 * even if a screen uses only one.
 */
package com.ixrivex.android.activity.main.comments.listener;

import android.view.View;

import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarPlanNews;

public interface BaseCommentsMoreListener {

    public void oncopy(BaseComment arg);//复制
    public void ondelete(BaseComment arg);//删除（自己的评论）
    public void ondeleteRecomment(RecommentMessage arg);//删除回复（自己的评论）
    public void onshielding(BaseComment messagemodel, RecommentMessage arg);//屏蔽(别人的评论或者回复)
    public void oncharge(BaseComment arg);//举报(别人的评论)

    /**
     * One reply entry per content kind; the RecommentMessage argument is the reply being answered,
     * next to its parent comment.
     */
    public void onreplySingle(BaseComment comment, RecommentMessage arg,String from);
    public void onreplyQuanzi(BaseComment comment, RecommentMessage arg,QuanziNew quanziNew2,QuanziHuatiMessage quanzi_huati);
    public void onreplyPlan(BaseComment comment, RecommentMessage arg,StarPlanSingleResponse starPlanNews);
    public void onreplyNews(BaseComment comment,StarPlanNews newsdetail);
    public void onreplySocial(BaseComment comment, RecommentMessage arg,MainFoundsocialDetailItem socialdetail);
    public void onreplySubscribe(BaseComment comment, RecommentMessage arg,IdolsubscribeDetail newsdetail);
    public void onreplyPhoto(BaseComment comment);

    /**
     * Same content kinds as the onreply methods, plus the View that was tapped.
     */
    public void onshowSingle(View view,BaseComment comment, RecommentMessage arg);
    public void onshowQuanzi(View view,BaseComment comment, RecommentMessage arg,QuanziNew quanziNew2,QuanziHuatiMessage quanzi_huati);
    public void onshowPlan(View view,BaseComment comment, RecommentMessage arg,StarPlanSingleResponse starPlanNews);
    public void onshowNews(View view,BaseComment comment,StarPlanNews newsdetail);
    public void onshowSocial(View view,BaseComment comment, RecommentMessage arg,MainFoundsocialDetailItem socialdetail);
    public void onshowSubscribe(View view,BaseComment comment, RecommentMessage arg,IdolsubscribeDetail newsdetail);
    public void onshowPhoto(View view,BaseComment comment);




}
