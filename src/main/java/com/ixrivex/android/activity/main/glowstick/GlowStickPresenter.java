/*
 * Connects the glow stick view to a GetShareDataRepository: start and destroy pass straight
 * through to the repository, and ShareGlow requests share data and forwards the outcome to the
 * view.
 */
package com.ixrivex.android.activity.main.glowstick;

import com.ixrivex.android.activity.main.glowstick.data.source.GetShareDataRepository;
import com.ixrivex.android.activity.main.glowstick.data.source.GetShareDataSource;
import com.ixrivex.android.apis.bean.GlowShareData;

import dagger.internal.Preconditions;

public class GlowStickPresenter implements GlowStickContract.Presenter{
    private final GlowStickContract.View mAddTaskView;
    private GetShareDataRepository glowShareDataRepository;


    public GlowStickPresenter(GlowStickContract.View addTaskView) {
        mAddTaskView = Preconditions.checkNotNull(addTaskView, "addTaskView cannot be null!");
        // Registers itself with the view, so the view's mPresenter is set from here.
        addTaskView.setPresenter(this);

        glowShareDataRepository = new GetShareDataRepository();
    }

    @Override
    public void start() {
        glowShareDataRepository.initShareData();
    }

    @Override
    public void destroy() {
        glowShareDataRepository.destroy();
    }


    @Override
    public void ShareGlow() {
        glowShareDataRepository.getShareData(new GetShareDataSource.GetShareDataCallback() {
            @Override
            public void getDataSuccess(GlowShareData glowShareData) {
                // Results can arrive after the activity is gone; when isActive is false they are
                // dropped rather than delivered to a destroyed view.
                if (!mAddTaskView.isActive()) {
                    return;
                }
                mAddTaskView.shareGlowSuccess(glowShareData);
            }

            @Override
            public void getDataError() {
                if (!mAddTaskView.isActive()) {
                    return;
                }
                mAddTaskView.shareGlowError();
            }

            // The finish signal carries no result, so nothing is done.
            @Override
            public void getDataFinish() {

            }
        });
    }



}
