/*
 * Follows and unfollows a star optimistically. The new state is broadcast through FollowHelper and
 * written to the local follow store before the network task runs. It is then confirmed or rolled
 * back from the task's callbacks and reported to the caller's FollowCallback or UnFollowCallback.
 * Every store write goes through one single-thread executor, so writes run off the calling thread
 * and in the order they were queued. Running tasks are kept in two lists so callers can ask
 * whether any are pending and cancel them all.
 */
package com.ixrivex.android.follow;

import android.app.Activity;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.guide.FollowHelper;
import com.ixrivex.android.apis.bean.FollowStarResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UnFollowStarResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.follow.task.FollowStarCallback;
import com.ixrivex.android.follow.task.FollowStarTask;
import com.ixrivex.android.follow.task.TouristsLoginTask;
import com.ixrivex.android.follow.task.UnFollowStarCallback;
import com.ixrivex.android.follow.task.UnFollowStarTask;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 此类描述的是： 关注，取关管理
 */

public class FollowStarManager {
    private static final String TAG = "FollowStarManager";
    private static FollowStarManager instance = new FollowStarManager();
    /**
     * Holds each follow task from its start until its finish callback removes it or
     * cancelAllFollow clears the list; hasFollowTask reads this list.
     */
    private List<FollowStarTask> followTasks = new LinkedList<>();
    /**
     * Holds unfollow tasks, playing the same role for unfollowing that followTasks plays for
     * following.
     */
    private List<UnFollowStarTask> unFollowStarTasks = new LinkedList<>();
    /**
     * One worker thread runs the store writes one at a time in submission order. A rollback queued
     * after an optimistic add or delete is therefore applied after it, never before.
     */
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private int requestTouristsCount;

    private FollowStarManager() {
    }

    /**
     * Returns the instance created when the class loaded, so all callers share the same task lists
     * and executor.
     */
    public static FollowStarManager getInstance() {
        if (instance == null) {
            instance = new FollowStarManager();
        }
        return instance;
    }

    /**
     * The star is shown as followed and stored before the request is sent. Each failure path below
     * reverses both the broadcasts and the store entry, while a success may replace or refresh the
     * entry in handleFollowSuccess.
     */
    public void followStar(final StarInfoListItem starInfoListItem,
                           final Activity activity,
                           final FollowCallback followCallback) {
        FollowHelper.sendNewStateChangedBroadcast(starInfoListItem, 1, 1);
        FollowHelper.sendStateChangedBroadcast(starInfoListItem, true);
        addFollowedItem(starInfoListItem);

        // The task is added to the list before the request starts and removed only in
        // followStarFinish, so hasFollowTask stays true while it runs.
        final FollowStarTask followStarTask = new FollowStarTask();
        followTasks.add(followStarTask);
        followStarTask.followStar(starInfoListItem, new FollowStarCallback() {
            @Override
            public void followStarSuccess(StarInfoListItem starInfoListItem, FollowStarResponse followStarResponse) {
                handleFollowSuccess(starInfoListItem,activity,followStarResponse, followCallback);
            }

            @Override
            public void followStarUnLogin(StarInfoListItem starInfoListItem) {
                // Starts a tourist login but does not wait for it; the caller is told of the error
                // at once and must retry the follow itself.
                touristsLogin();
                followCallback.followStarError(starInfoListItem);

                // This rollback mirrors the optimistic step: the state broadcast flips to false,
                // and the queued delete removes the entry that followStar added.
                FollowHelper.sendNewStateChangedBroadcast(starInfoListItem, 1, 4);
                FollowHelper.sendStateChangedBroadcast(starInfoListItem, false);
                deleteFollowedItem(starInfoListItem);
            }

            @Override
            public void followStarError(StarInfoListItem starInfoListItem) {
                followCallback.followStarError(starInfoListItem);

                FollowHelper.sendNewStateChangedBroadcast(starInfoListItem, 1, 4);
                FollowHelper.sendStateChangedBroadcast(starInfoListItem, false);
                deleteFollowedItem(starInfoListItem);
            }

            @Override
            public void followStarFinish(StarInfoListItem starInfoListItem) {
                // Removing the task here lets hasFollowTask turn false once no other follow is
                // pending.
                followCallback.followStarFinish(starInfoListItem);
                followTasks.remove(followStarTask);
            }
        });
    }

    /**
     * Splits a reply that arrived as a success into three outcomes. Error code 10130 is handled as
     * the follow limit and rolled back like an error. A change value of 1 means the account was
     * merged into another star. Anything else is a plain follow, and the local item is filled in
     * from the reply.
     */
    private void handleFollowSuccess(StarInfoListItem starInfoListItem,
                                     Activity activity,
                                     FollowStarResponse followStarResponse,
                                     FollowCallback followCallback){
        if (followStarResponse.getError_code() == 10130) {
            // The message formats follow_limit_warning with the reply's platform_cn for both of
            // its arguments.
            followCallback.followStarLimitError(starInfoListItem,IdolApplication.getContext().getString(R.string.follow_limit_warning,followStarResponse.getPlatform_cn(),followStarResponse.getPlatform_cn()));
            FollowHelper.sendNewStateChangedBroadcast(starInfoListItem,1,4);
            FollowHelper.sendStateChangedBroadcast(starInfoListItem,false);
            deleteFollowedItem(starInfoListItem);
        } else {
            if (followStarResponse.getChange() == 1) {
                // Weibo is the default name, and only a platform of "ins" (in any case) switches
                // it, so an unknown platform also reads as Weibo.
                String platName = IdolApplication.getContext().getString(R.string.weibo);
                if ("weibo".equalsIgnoreCase(starInfoListItem.getPlatform())) {
                    platName = IdolApplication.getContext().getString(R.string.weibo);
                } else if ("ins".equalsIgnoreCase(starInfoListItem.getPlatform())) {
                    platName = IdolApplication.getContext().getString(R.string.ins);
                }
                // When a merged reply has no starinfo, nothing is broadcast, stored or reported
                // here, so the optimistic entry from followStar stays in the store.
                if (followStarResponse.getStarinfo() != null) {
                    String content = combinationContent(platName, starInfoListItem.getName(), followStarResponse.getStarinfo().getName());
                    followCallback.followStarMerged(followStarResponse.getStarinfo(), content);
                    FollowHelper.sendStateChangedBroadcast(followStarResponse.getStarinfo(), true);
                    // The entry stored under the original item is replaced by the merged star. The
                    // delete is queued before the add, and the single-thread executor keeps that
                    // order.
                    deleteFollowedItem(starInfoListItem);
                    addFollowedItemMerge(followStarResponse.getStarinfo());
                    FollowHelper.sendNewStateChangedBroadcast(followStarResponse.getStarinfo(), 1, 3);
                }
            } else {
                // A starid of 0 leaves the item's current sid untouched; for example, a starid of
                // 1234 overwrites sid with 1234.
                if (followStarResponse.getStarid() != 0) {
                    starInfoListItem.setSid(followStarResponse.getStarid());
                }
                if (followStarResponse.getStarinfo() != null) {
                    starInfoListItem.setNofollow(followStarResponse.getStarinfo().getNofollow());
                    starInfoListItem.setArea_type(followStarResponse.getStarinfo().getArea_type());
                    Logger.LOG(TAG, ">>>>++++++++++response.getStarinfo==" + followStarResponse.getStarinfo());
                    Logger.LOG(TAG, ">>>>++++++++++starInfoListItem==" + starInfoListItem);
                    // Voice is copied only when the reply has one, so a null in the reply does not
                    // clear an existing voice on the item.
                    if (starInfoListItem != null && followStarResponse.getStarinfo().getVoice() != null) {
                        starInfoListItem.setVoice(followStarResponse.getStarinfo().getVoice());
                    }

                    // Errors from the player are caught and printed, so the broadcast, store
                    // update and callback below still run.
                    try {
                        IdolUtil.showPlayer(activity, starInfoListItem, 100741);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                FollowHelper.sendNewStateChangedBroadcast(followStarResponse.getStarinfo(), 1, 2);

                // The store is updated with the reply's starinfo rather than the local item. The
                // caller then receives the local item carrying the copied sid, nofollow, area_type
                // and voice.
                updateFollowedItem(followStarResponse.getStarinfo());
                followCallback.followStarSuccess(starInfoListItem);
            }
        }
    }

    /**
     * Each of the four store helpers queues its write on singleThreadExecutor and returns at once,
     * so the write may not be finished when the caller continues.
     */
    private void deleteFollowedItem(final StarInfoListItem starInfoListItem){
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UserFollowParamSharedPreference.getInstance().newDeleteFollowedItem(
                        IdolApplication.getContext(), starInfoListItem);
            }
        });
    }

    private void addFollowedItem(final StarInfoListItem starInfoListItem){
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UserFollowParamSharedPreference.getInstance().addFollowedItem(
                        IdolApplication.getContext(), starInfoListItem);
            }
        });
    }

    private void addFollowedItemMerge(final StarInfoListItem starInfoListItem){
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UserFollowParamSharedPreference.getInstance().addFollowedItemMerge(
                        IdolApplication.getContext(), starInfoListItem);
            }
        });
    }

    private void updateFollowedItem(final StarInfoListItem starInfoListItem){
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UserFollowParamSharedPreference.getInstance().updateFollowedItem(
                        IdolApplication.getContext(), starInfoListItem);
            }
        });
    }

    /**
     * Builds the HTML-styled merge notice passed to the caller. usersName appears once and
     * mergeUserName twice, each highlighted in the same font colour. For example, Weibo, "A" and
     * "B" give a notice naming A once and B twice.
     */
    private String combinationContent(String platform,String usersName,String mergeUserName){
        return "该"+platform+"帐号<font color='#ff4880'>" + usersName+ "</font>已自动关联到明星<font color='#ff4880'>"+mergeUserName+"</font>。您可以在<font color='#ff4880'>"+mergeUserName+"</font>主页查看更多资讯";
    }

    /**
     * Only a user-login state of 2 triggers a tourist login, and both callbacks are empty, so its
     * result is ignored.
     */
    private void touristsLogin(){
        // 游客登录
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 2){
            new TouristsLoginTask().startTouristsLogin(new TouristsLoginTask.TouristsLoginCallback() {
                @Override
                public void loginSuccess() {
                }

                @Override
                public void loginError() {
                }
            });
        }
    }

    /**
     * Mirrors followStar: the star is shown as unfollowed and removed from the store before the
     * request. On an error or unlogin, both are restored by broadcasting true and re-adding the
     * item.
     */
    public void unFollowStar(final StarInfoListItem starInfoListItem,final Activity activity,final UnFollowCallback unFollowCallback) {
        FollowHelper.sendNewStateChangedBroadcast(starInfoListItem, 2, 1);
        FollowHelper.sendStateChangedBroadcast(starInfoListItem, false);
        deleteFollowedItem(starInfoListItem);

        final UnFollowStarTask unFollowStarTask = new UnFollowStarTask();
        unFollowStarTasks.add(unFollowStarTask);
        unFollowStarTask.unFollowStar(starInfoListItem, new UnFollowStarCallback() {
            @Override
            public void unFollowStarSuccess(StarInfoListItem starInfoListItem, UnFollowStarResponse unFollowStarResponse) {
                FollowHelper.sendNewStateChangedBroadcast(starInfoListItem, 2, 2);

                // The caller gets the reply's starinfo when present, otherwise the item passed in.
                // The store is not touched here because the delete was already queued.
                if (unFollowStarResponse.getStarinfo() != null) {
                    unFollowCallback.unFollowStarSuccess(unFollowStarResponse.getStarinfo());
                } else {
                    unFollowCallback.unFollowStarSuccess(starInfoListItem);
                }
            }

            @Override
            public void unFollowStarUnLogin(StarInfoListItem starInfoListItem) {
                // As when following, the tourist login is not awaited and the error is reported at
                // once.
                touristsLogin();
                FollowHelper.sendNewStateChangedBroadcast(starInfoListItem, 2, 4);
                FollowHelper.sendStateChangedBroadcast(starInfoListItem, true);
                addFollowedItem(starInfoListItem);
                unFollowCallback.unFollowStarError(starInfoListItem);
            }

            @Override
            public void unFollowStarError(StarInfoListItem starInfoListItem) {
                FollowHelper.sendNewStateChangedBroadcast(starInfoListItem, 2, 4);
                FollowHelper.sendStateChangedBroadcast(starInfoListItem, true);
                addFollowedItem(starInfoListItem);
                unFollowCallback.unFollowStarError(starInfoListItem);
            }

            @Override
            public void unFollowStarFinish(StarInfoListItem starInfoListItem) {
                // Removing the task here lets hasUnFollowTask turn false once no other unfollow is
                // pending.
                unFollowCallback.unFollowStarFinish(starInfoListItem);
                unFollowStarTasks.remove(unFollowStarTask);
            }
        });

    }

    public void resetTouristsCount() {
        requestTouristsCount = 0;
    }

    /**
     * True while at least one follow task has been started and not yet finished or cancelled.
     */
    public boolean hasFollowTask() {
        return !followTasks.isEmpty();
    }

    public boolean hasUnFollowTask() {
        return !unFollowStarTasks.isEmpty();
    }

    /**
     * Destroys every pending follow task and then empties the list.
     */
    public void cancelAllFollow () {
        for (FollowStarTask followStarTask :
                followTasks) {
            followStarTask.destroy();
        }
        followTasks.clear();
    }

    public void cancelAllUnFollow () {
        for (UnFollowStarTask unFollowStarTask : unFollowStarTasks) {
            unFollowStarTask.destroy();
        }
        unFollowStarTasks.clear();
    }

    /**
     * Cancels follow tasks first, then unfollow tasks, leaving both lists empty.
     */
    public void cancelAll () {
        cancelAllFollow();
        cancelAllUnFollow();
    }
}
