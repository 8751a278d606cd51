package com.ixrivex.android.util;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;
import com.ixrivex.android.activity.main.comments.plan.single.PlanCommentsSingle;
import com.ixrivex.android.activity.main.comments.subscribe.single.SubscribeCommentsSingle;
import com.ixrivex.android.activity.main.guardian.IdolGuardianMain;
import com.ixrivex.android.activity.main.idolcard.activity.IdolCardActivity;
import com.ixrivex.android.activity.main.photo.v2.PhotoListManager;
import com.ixrivex.android.activity.main.photo.v2.StarPhotoFullActivity;
import com.ixrivex.android.activity.main.plan.activity.StarStrokeListActivity;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhoto;
import com.ixrivex.android.activity.main.plandetail.v2.StarStrokeDetailActivity;
import com.ixrivex.android.activity.main.plandetail.v2.StarStrokePhotoAndVideoActivity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.activity.StarPhotoAlbumListActivity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.activity.StarStrokePhotoListActivity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoAlbumJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoJumpItem;
import com.ixrivex.android.activity.main.plandetail.video.MainPlanDetailVideo;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.profile.ModifyProfileLevel;
import com.ixrivex.android.activity.main.quanzi.MainQuanziShieldActivity;
import com.ixrivex.android.activity.main.rankdetail.activity.StarRankDetailActivity;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.activity.StarRankListActivity;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.activity.main.social.idol.MainPersonalStarsocialIdolPageActivity;
import com.ixrivex.android.activity.maintab.fragment.Share2WxActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.MediaSocialActivity;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.follow.activity.FollowAddActivity;
import com.ixrivex.android.follow.activity.FollowStarActivity;
import com.ixrivex.android.follow.activity.SearchStarActivity;
import com.ixrivex.android.follow.activity.SearchStarMoreActivity;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

/**
 * Static entry points that open screens with explicit intents. Most start through
 * IdolApplication.getContext(), which is not an Activity, so they set FLAG_ACTIVITY_NEW_TASK.
 * Methods that take a Context start through that context instead. The extra keys are read by the
 * target screens, so renaming a key here means renaming it there as well.
 */
public class JumpUtil {

    public static final String TAG;
	
    /**
     * Needs no Activity because it starts through the application context. Both ids are put as
     * strings, and Bundle accepts null for either.
     */
    public static void jump2SubscribeCommentsSingle(String messageid,String commentid) {
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
		intent.setClass(IdolApplication.getContext(), SubscribeCommentsSingle.class);
		Bundle bundle = new Bundle();
		bundle.putString("messageid", messageid);
		bundle.putString("commentid", commentid);	
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}
    /**
     * Same as jump2SubscribeCommentsSingle, with qzid added to the bundle.
     */
    public static void jump2PlanCommentsSingle(String qzid,String messageid,String commentid) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setClass(IdolApplication.getContext(), PlanCommentsSingle.class);
        Bundle bundle = new Bundle();
        bundle.putString("messageid", messageid);
        bundle.putString("commentid", commentid);
        bundle.putString("qzid", qzid);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }





    public static void jump2FollowAdd(Context context, int fromScreenName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setClass(context, FollowAddActivity.class);
        intent.putExtra("fromScreenName", fromScreenName);
        context.startActivity(intent);
    }
    public static void jump2FollowStar(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setClass(context, FollowStarActivity.class);
        context.startActivity(intent);
    }
    public static void jump2IdolCardActivity(Context context) {
        // Any login state other than 1 goes to jump2LoginRegisterAc, so the card screen is never
        // started for a user who is not logged in.
        if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
            jump2LoginRegisterAc(context,0,1);
        }else{
            boolean needbindPhone=IdolUtil.getNeedbindPhone();
            Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone) ;
            // Both branches start IdolCardActivity with the same flag. needbindPhone only decides
            // which log line is written, so a logged-in user always gets the card screen.
            if(!needbindPhone){
                Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>") ;
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
                intent.setClass(context, IdolCardActivity.class);
                context.startActivity(intent);
            }else{
                Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>") ;
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
                intent.setClass(context, IdolCardActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The follow list is written into the intent as parcelables, so all of its entries travel with
     * the start request.
     */
    public static void jump2SearchStar(Context context,int fromScreenName, ArrayList<FollowStarEntity> followStarList) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.putExtra("fromScreenName", fromScreenName);
        intent.putParcelableArrayListExtra("FollowStarList", followStarList);
        intent.setClass(context, SearchStarActivity.class);
        context.startActivity(intent);
    }
    /**
     * Carries the search keyword, the search type, and both lists as parcelables under
     * "FollowStarList" and "SearchStarList".
     */
    public static void jump2SearchMoreStar(Context context,int fromScreenName,String keyWord,String searchType,
                                           ArrayList<FollowStarEntity> followStarList,ArrayList<FollowStarEntity> searchStarList) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.putExtra("fromScreenName", fromScreenName);
        intent.putExtra("keyWord",keyWord);
        intent.putExtra("searchType",searchType);
        intent.putParcelableArrayListExtra("FollowStarList", followStarList);
        intent.putParcelableArrayListExtra("SearchStarList", searchStarList);
        intent.setClass(context, SearchStarMoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller's context is used, but the new-task flag is still set, so any Context works. The
     * item and id go under "idolsocialstarInfoListItem" and "idolsocialDetailid".
     */
    public static void jump2IdolPlayerActivityFromFeed(Context context, String videoUrl,String videoName,int from, StarInfoListItem starInfoListItem, String id) {
        Intent intent = new Intent();
        intent.setClass(context, IdolPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoName", videoName);
        bundle.putBoolean("showAdPre",false);// 不显示预览页面
        bundle.putInt("from", from);
        bundle.putParcelable("idolsocialstarInfoListItem", starInfoListItem);
        bundle.putString("idolsocialDetailid", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public static void jump2MainPersonalStarsocialIdolPageActivity(StarInfoListItem starInfoListItem) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainPersonalStarsocialIdolPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    public static void jump2StarStrokeList(int starId,String starName,
                                           StarPlanSingleResponse starPlanSingleResponse,int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("starId", starId);
        bundle.putString("starName", starName);
        bundle.putParcelable("starPlanSingleResponse",starPlanSingleResponse);
        // The red-dot status travels under "from", the key most screens in this class use for it.
        bundle.putInt("from",mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    
    /**
     * No FLAG_ACTIVITY_NEW_TASK is set here, so the caller must pass an Activity context. An
     * application or service context makes startActivity fail with the AndroidRuntimeException
     * quoted in the comments of this class.
     */
    public static void jump2StrokeDetailPhoto(Context context,int starId, String id,String from) {
        Intent intent = new Intent();
        intent.setClass(context, MainPlanDetailPhoto.class);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starId);
        bundle.putString("_id", id);
        bundle.putString("action", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    
    /**
     * Same rule as jump2StrokeDetailPhoto: there is no new-task flag, so only an Activity context
     * may be passed. The keys match that method, and the caller's "from" is stored under "action".
     */
    public static void jump2StrokeDetailVideo(Context context,int starId, String id,String from) {
        Intent intent = new Intent();
        intent.setClass(context, MainPlanDetailVideo.class);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starId);
        bundle.putString("_id", id);
        bundle.putString("action", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    /**
     * Only the URL and name are sent. showAdPre and from are not put here, unlike the feed and
     * subscribe player entries.
     */
    public static void jump2IdolPlayerActivityFromNews(String videoUrl,String videoName) {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("videoUrl", videoUrl);
		bundle.putString("videoName", videoName);	
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}

    public static void jump2StarRankListActivity(int starId, String starName, int categoryId,int mRedDotStatus) {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), StarRankListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
		Bundle bundle = new Bundle();
		bundle.putInt("starId", starId);
		bundle.putString("starName", starName);
        bundle.putInt("rankType", categoryId);
        // This overload always opens on the weekly date type with rankMonthIndex -1. For example,
        // (5, name, 2, status) sends rankType 2 and DateType.week's value.
        bundle.putString("dateType", DateType.week.getDateType());
        bundle.putInt("rankMonthIndex", -1);
		bundle.putInt("from",mRedDotStatus);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}
	public static void jump2StarRankListActivity(int starId, String starName, int categoryId,String selectedDateType,int monthIndex,int mRedDotStatus) {
		Intent intent = new Intent();
		intent.setClass(IdolApplication.getContext(), StarRankListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
		Bundle bundle = new Bundle();
		bundle.putInt("starId", starId);
		bundle.putString("starName", starName);
        bundle.putInt("rankType", categoryId);
        bundle.putString("dateType", selectedDateType);
        // This overload stores the month under "monthIndex", while the other overload writes
        // "rankMonthIndex" = -1. StarRankListActivity gets a different key depending on which
        // overload was called.
        bundle.putInt("monthIndex", monthIndex);
		bundle.putInt("from",mRedDotStatus);
		intent.putExtras(bundle);
		IdolApplication.getContext().startActivity(intent);
	}
    /**
     * starInfoListItem must not be null: getSid() is read before the start, and the same object is
     * passed to the Sensors tracking call. That call runs right after startActivity returns,
     * whether or not the screen has opened yet.
     */
    public static void jump2MediaSocialAc(StarInfoListItem starInfoListItem) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setClass(IdolApplication.getContext(), MediaSocialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starInfoListItem.getSid());
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
        //神策添加--新媒体微社交作品入口
        SensorsApi.sensorsMediaSocial(starInfoListItem);
    }
    
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI.
        // Checking first shows a toast instead of letting startActivity throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // The second resolveActivity call only feeds the log line below. The chooser still
            // offers every handler, not just this one.
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            String name = componentName.getClassName();
            Logs.i("componentName = " + name);
            // The chooser appears even when only one app can open the link. No new-task flag is
            // added, so context must be an Activity.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
    public static void jump2Report(String qzid,String contentid,String reporttype,String type) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putString("quanzi_id", qzid);
        bundle.putString("quanzi_contentid", contentid);
        bundle.putString("quanzi_reporttype", reporttype);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }




    /**
     * Subscribe player entry: the page URL goes under "url_page", the red-dot status under "from",
     * and the detail as a parcelable.
     */
    public static void jump2IdolPlayerActivityFromSubscribe(IdolsubscribeDetail IdolsubscribeDetail,String videoUrl,String videoName,String urlPage,int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoName", videoName);
        bundle.putString("url_page", urlPage);
        bundle.putBoolean("showAdPre",false);// 不显示预览页面
        bundle.putInt("from", mRedDotStatus);
        bundle.putParcelable("idolsubscribeDetail", IdolsubscribeDetail);

        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * The component is given in the constructor, so no setClass call follows.
     */
    public static void jump2ShareWxAc(StarInfoListItem starInfoListItem) {
        Intent shareIntent = new Intent(IdolApplication.getContext(), Share2WxActivity.class);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 如果在非activity中使用startActivity，一定要加上，否则会出
        // android.util.AndroidRuntimeException: Calling startActivity() from
        // outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK
        // flag.
        Bundle bundle = new Bundle();
        // The key here starts with a capital S, while the other entries in this class use
        // "starInfoListItem".
        bundle.putParcelable("StarInfoListItem",starInfoListItem);
        shareIntent.putExtras(bundle);
        IdolApplication.getContext().startActivity(shareIntent);
    }
    /**
     * The plan id goes under "_id" and the red-dot status under "from".
     */
    public static void jump2MainPlanDetailV2(int starId, String id,int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starId);
        bundle.putString("_id", id);
        bundle.putInt("from",mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    /**
     * The origin string goes under "come_from" and selectTab is passed on unchanged as an int.
     */
    public static void jump2StarStrokePhotoAndVideo(int starid, String starname, String planId,String from,int selectTab) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokePhotoAndVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("starName", starname);
        bundle.putString("_id",planId);
        bundle.putString("come_from",from);
        bundle.putInt("selectTab",selectTab);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    //主图景图片详情.
    public static void jump2StarStrokePhotoListActivity(int starid, StarInfoListItem starInfoListItem, String action, String id, String come_from) {
        // This bundle is built exactly like the one in Jump2StarPhotoAlbumListActivity. Only the
        // target activity differs.
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokePhotoListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        bundle.putString("_id", id);
        bundle.putString("action", action);
        bundle.putString("come_from", come_from);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    public static void Jump2StarPhotoAlbumListActivity(int starid, StarInfoListItem starInfoListItem, String action, String id, String come_from) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarPhotoAlbumListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        bundle.putString("_id", id);
        bundle.putString("action", action);
        bundle.putString("come_from", come_from);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    /**
     * A null item is ignored and nothing starts. The photo list does not go in the bundle: it is
     * stored in the PhotoListManager singleton, and that has to happen before startActivity.
     */
    public static void Jump2MainPlanStarPhotoMainByStroke(PhotoJumpItem photoJumpItem) {
        if(photoJumpItem!=null){
            PhotoListManager.getInstance().setStarPlanPhotoHds(photoJumpItem.getStarPlanPhotoHdArrayList());
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), StarPhotoFullActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            Bundle bundle = new Bundle();
            bundle.putInt("starid", photoJumpItem.getStarId());
            bundle.putString("starName",photoJumpItem.getStarName());
            // The stroke entry sends 10071 and the album entry sends 10070 to the same
            // StarPhotoFullActivity. These values and the PhotoListManager list that gets filled
            // are the only differences between the two methods.
            bundle.putInt("from", 10071);
            bundle.putInt("position",photoJumpItem.getPosition());
            bundle.putInt("allcount",photoJumpItem.getAllCount());
            bundle.putInt("currentPage",photoJumpItem.getCurrentPage());
            bundle.putString("_id", photoJumpItem.getId());
            bundle.putString("offset",photoJumpItem.getOffset());
            bundle.putString("come_from",photoJumpItem.getCome_from());
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }

    }
    /**
     * Album counterpart of Jump2MainPlanStarPhotoMainByStroke: a null item starts nothing, and the
     * album list is stored in PhotoListManager before the start.
     */
    public static void Jump2MainPlanStarPhotoMainByAlbum(PhotoAlbumJumpItem photoAlbumJumpItem) {
        if(photoAlbumJumpItem!=null){
            PhotoListManager.getInstance().setStarPlanPhotoAlbums(photoAlbumJumpItem.getStarPlanPhotoAlbumArrayList());
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), StarPhotoFullActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            Bundle bundle = new Bundle();
            bundle.putInt("starid", photoAlbumJumpItem.getStarId());
            bundle.putString("starName",photoAlbumJumpItem.getStarName());
            bundle.putInt("from",10070);
            bundle.putInt("position",photoAlbumJumpItem.getPosition());
            bundle.putInt("allcount",photoAlbumJumpItem.getAllCount());
            bundle.putInt("currentPage",photoAlbumJumpItem.getCurrentPage());
            bundle.putString("_id", photoAlbumJumpItem.getId());
            bundle.putString("offset",photoAlbumJumpItem.getOffset());
            bundle.putString("come_from",photoAlbumJumpItem.getCome_from());
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }

    }
    /**
     * The caller chooses "from" here. The fixed overloads below send 0 for a message and 1 for a
     * comment or a reply.
     */
    public static void jump2MainQuanziShieldActivity(int from,String qzid,String messageid,String black_userid,int admin,int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("from",from);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    /**
     * Message-level entry: "from" is always 0 and no comment id is sent.
     */
    public static void jump2MainQuanziShieldActivity(String qzid,String messageid,String black_userid,int admin,int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("from",0);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    /**
     * Comment entry: "from" is 1 and the id goes under "commentid".
     */
    public static void jump2MainQuanziShieldActivitycomment(String qzid,String messageid,String commentid,String black_userid,int admin,int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("from",1);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("commentid", commentid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    /**
     * Reply entry: "from" is also 1, as in the comment entry. Only the key "recommentid" instead
     * of "commentid" tells them apart.
     */
    public static void jump2MainQuanziShieldActivityrecomment(String qzid,String messageid,String recommentid,String black_userid,int admin,int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        Bundle bundle = new Bundle();
        bundle.putInt("from",1);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("recommentid", recommentid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    /**
     * The page index is passed under "defaultPager".
     */
    public static void jump2LevelScoreRule(int current){
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), ModifyProfileLevel.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.

        Bundle bundle = new Bundle();
        bundle.putInt("defaultPager", current);
        intent.putExtras(bundle);
        IdolApplication.getInstance().startActivity(intent);
    }
    /**
     * 明星周、月等排行详情
     */
    public static void jump2StarRankDetail(int starid, String starName, String dateType,int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarRankDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.

        Bundle bundle = new Bundle();
        bundle.putInt("starId", starid);
        bundle.putString("starName", starName);
        bundle.putString("dateType", dateType);
        // Here the red-dot status is stored under "fromScreen", while the other star screens in
        // this class put it under "from".
        bundle.putInt("fromScreen", mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    public static void jump2PhotoSelector() {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), PhotoSelectorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.

        Bundle bundle = new Bundle();
        // The selector always opens with this fixed album name.
        bundle.putString("albumName", "最近照片");

        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }
    /**
     * Any login state other than 1 sends the user to login, and the guardian screen is not
     * started.
     */
    public static void jump2IdolGuardian(int starid) {
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
            IdolUtil.jumpTouserLogin();
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            intent.setClass(IdolApplication.getContext(), IdolGuardianMain.class);

            Bundle bundle = new Bundle();
            bundle.putInt("starid", starid);
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }
    }
    /**
     * Same login gate as the one-argument overload. The string parameter is stored under the key
     * "reward".
     */
    public static void jump2IdolGuardian(int starid,String from) {
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
            IdolUtil.jumpTouserLogin();
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            intent.setClass(IdolApplication.getContext(), IdolGuardianMain.class);

            Bundle bundle = new Bundle();
            bundle.putInt("starid", starid);
            bundle.putString("reward", from);
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }
    }
}
