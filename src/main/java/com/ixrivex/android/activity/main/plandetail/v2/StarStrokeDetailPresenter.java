/*
 * Fetches one stroke's detail through the task, keyed by star id and stroke id. On success it
 * caches the response, pushes the header data and a flattened item list to the view, then
 * broadcasts the response through the application context. Results are dropped when the view
 * reports it is no longer active, and a null response changes nothing. The view later reads the
 * cached response for photo jumps and sharing.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.activity.main.plandetail.v2.task.StarStrokeDetailCallback;
import com.ixrivex.android.activity.main.plandetail.v2.task.StarStrokeDetailTask;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.application.IdolApplication;

import java.util.ArrayList;
import java.util.List;

public class StarStrokeDetailPresenter implements StarStrokeDetailContract.Presenter {

    private final StarStrokeDetailTask starStrokeDetailTask;
    private StarStrokeDetailContract.View mView;
    /**
     * Last successful response; null until the first success and replaced on each later one.
     */
    private StarPlanSingleResponse mStarPlanSingleResponse;
    private int starId;
    private String strokeId;

    public StarStrokeDetailPresenter(StarStrokeDetailContract.View view, int starId, String strokeId) {
        this.mView = view;
        this.starId = starId;
        this.strokeId = strokeId;
        starStrokeDetailTask = new StarStrokeDetailTask();
    }

    @Override
    public void getStrokeDetailData() {
        starStrokeDetailTask.requestDetailData(starId, strokeId, new StarStrokeDetailCallback() {
            @Override
            public void getStarStrokeDetailSuccess(StarPlanSingleResponse starPlanSingleResponse) {
                // The request may finish after the fragment has left its activity; this check
                // guards every view call below.
                if (!mView.isActive()) {
                    return;
                }
                if (starPlanSingleResponse != null) {
                    mStarPlanSingleResponse = starPlanSingleResponse;
                    // Header data goes first, then the list built from the same response, then the
                    // update broadcast.
                    mView.showDetailDataSuccess(starPlanSingleResponse);
                    mView.showDetailListSuccess(getListData(starPlanSingleResponse));
                    updateItemData(starPlanSingleResponse, true);
                }
            }

            // Errors and completion leave the view as it is, so a first load that fails stays in
            // the loading state.
            @Override
            public void getStarStrokeDetailError() {

            }

            @Override
            public void getStarStrokeDetailFinish() {

            }
        });
    }

    @Override
    public StarPlanSingleResponse getStarSinglePlan() {
        return mStarPlanSingleResponse;
    }

    // item types: 1 photo, 2 all photos, 3 video, 4 all videos
    private List<StrokeDetailItemEntity> getListData(StarPlanSingleResponse starPlanSingleResponse) {
        // Builds the grid rows. Each photo becomes a type 1 item holding its index, followed by
        // one type 2 summary item; videos follow the same pattern with types 3 and 4. A section
        // whose list is missing or empty adds nothing, so 3 photos and no videos give 1,1,1,2, and
        // a null response gives an empty list.
        List<StrokeDetailItemEntity> list = new ArrayList<>();
        if (starPlanSingleResponse != null
                && starPlanSingleResponse.getImage() != null
                && starPlanSingleResponse.getImage().list != null
                && !starPlanSingleResponse.getImage().list.isEmpty()) {
            for (int i=0; i<starPlanSingleResponse.getImage().list.size(); i++) {
                StrokeDetailItemEntity strokeDetailItemEntity = new StrokeDetailItemEntity();
                strokeDetailItemEntity.setItemType(1);
                strokeDetailItemEntity.setStarPlanPhotoHd(starPlanSingleResponse.getImage().list.get(i));
                strokeDetailItemEntity.setPhotoPosition(i);
                list.add(strokeDetailItemEntity);
            }
            StrokeDetailItemEntity detailItemEntity = new StrokeDetailItemEntity();
            detailItemEntity.setItemType(2);
            // The summary takes the response's count field rather than the list size. It also
            // takes the star id, left unset without star info, and the stroke id.
            detailItemEntity.setPhotoCount(starPlanSingleResponse.getImage().count);
            if (starPlanSingleResponse.getStarinfo() != null) {
                detailItemEntity.setStarId(starPlanSingleResponse.getStarinfo().getSid());
            }
            detailItemEntity.setStrokeId(starPlanSingleResponse.get_id());
            list.add(detailItemEntity);
        }

        if (starPlanSingleResponse != null
                && starPlanSingleResponse.getVideo() != null
                && starPlanSingleResponse.getVideo().list != null
                && !starPlanSingleResponse.getVideo().list.isEmpty()) {
            for (int i=0; i<starPlanSingleResponse.getVideo().list.size(); i++) {
                StrokeDetailItemEntity strokeDetailItemEntity = new StrokeDetailItemEntity();
                strokeDetailItemEntity.setItemType(3);
                strokeDetailItemEntity.setStarPlanVideo(starPlanSingleResponse.getVideo().list.get(i));
                list.add(strokeDetailItemEntity);
            }
            StrokeDetailItemEntity detailItemEntity = new StrokeDetailItemEntity();
            detailItemEntity.setItemType(4);
            detailItemEntity.setVideoCount(starPlanSingleResponse.getVideo().count);
            if (starPlanSingleResponse.getStarinfo() != null) {
                detailItemEntity.setStarId(starPlanSingleResponse.getStarinfo().getSid());
            }
            detailItemEntity.setStrokeId(starPlanSingleResponse.get_id());
            list.add(detailItemEntity);
        }

        return list;
    }

    /**
     * Sends the whole response as a parcelable, plus the isServiceData flag, to any receiver
     * registered for the update action through the application context. The only call here passes
     * true.
     */
    private void updateItemData(StarPlanSingleResponse starPlanSingleResponse, boolean isServiceData) {
        Intent intent = new Intent();
        intent.setAction("star_stroke_detail_update");
        Bundle b = new Bundle();
        b.putParcelable("starPlanSingleResponse", starPlanSingleResponse);
        b.putBoolean("isServiceData", isServiceData);
        intent.putExtras(b);
        IdolApplication.getContext().sendBroadcast(intent);
    }
    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }
}
