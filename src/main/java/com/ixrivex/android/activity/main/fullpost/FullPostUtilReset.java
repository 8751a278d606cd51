/*
 * Resets stored showtime values for face-image promotions on a background thread.
 * resetFaceImgPromoteShowtimeadd reads the saved promotion list from shared preferences and checks
 * whether any entry has the given starid. If one does, it sets showtime to 0 on every entry, not
 * just the matching one. The list is then written back whether or not anything changed.
 * getInstance builds the singleton lazily with double-checked locking.
 */
package com.ixrivex.android.activity.main.fullpost;

import com.ixrivex.android.apis.bean.FaceImgPromote;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolFaceImgPromoteParamSharedPreference;

import java.util.ArrayList;

public class FullPostUtilReset {
    private static final String TAG = "FullPostUtilReset";
    private static FullPostUtilReset instance;
    private FullPostUtilReset() {

    }
    public static FullPostUtilReset getInstance() {
        if (instance == null) {
            synchronized (FullPostUtilReset.class) {
                if (instance == null) {
                    instance =  new FullPostUtilReset();
                }
            }
        }
        return instance;
    }
    public void resetFaceImgPromoteShowtimeadd(final int starid) {
        // Runs off the calling thread, so the reset may not be saved yet when this method returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set when at least one entry matches starid. Null entries are skipped during the
                // check.
                boolean falg=false;
                ArrayList<FaceImgPromote> faceImgPromoteListArrayList = IdolFaceImgPromoteParamSharedPreference.getInstance().getFaceImgPromoteListArrayList(IdolApplication.getContext());
                if(faceImgPromoteListArrayList!=null&&faceImgPromoteListArrayList.size()>0){
                    for(int i=0;i<faceImgPromoteListArrayList.size();i++){
                        FaceImgPromote faceImgPromote=faceImgPromoteListArrayList.get(i);
                        if(faceImgPromote!=null){
                            if(faceImgPromote!=null&&faceImgPromote.getStarid()==starid){
                                falg=true;
                            }
                        }
                    }
                }
                if(falg&&faceImgPromoteListArrayList!=null&&faceImgPromoteListArrayList.size()>0){
                    for(int i=0;i<faceImgPromoteListArrayList.size();i++){
                        FaceImgPromote faceImgPromote=faceImgPromoteListArrayList.get(i);
                        faceImgPromote.setShowtime(0);
                    }
                }
                // Saves the list even when no entry matched, writing back what was read.
                IdolFaceImgPromoteParamSharedPreference.getInstance().setFaceImgPromoteListArrayList(IdolApplication.getContext(), faceImgPromoteListArrayList);

            }
        }).start();

    }


}
