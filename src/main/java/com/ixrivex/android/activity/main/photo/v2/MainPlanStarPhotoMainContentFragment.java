/*
 * Deprecated fragment that gathers the data for one star photo's detail page. When the view is
 * created, it reads its arguments and uses the code in "from" to pick the matching photo item and
 * list. From that item it takes the picture id, collector and URLs, then measures the screen.
 * Everything, together with the root view, goes to
 * MainPlanStarPhotoMainContentFragmentHelper.convert. The fragment adds no views of its own, and
 * forceGetDetail repeats the same helper call with the stored values.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.photo.v2.task.MainPlanStarPhotoMainContentFragmentHelper;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;

import java.util.ArrayList;

/**
 * @deprecated 已废弃
 */
@Deprecated
public class MainPlanStarPhotoMainContentFragment extends BaseFragment {
    /**
     * Root view kept from onViewCreated so initdetail can pass it to the helper again later.
     */
    private View view;
    private int starid;
    private int from;
    private boolean fromUserEnshrinelist;
    private String starName;
    private String _id;
    private String come_from;
    private String picid;
    private String photourl;
    private String thumbnailurl;
    private String action;
    private Collector collector;
    private boolean hasEnshrine;
    private int photoViewpagerPosition;

    private int photoAlbumType;

    /**
     * These start as empty lists, so the two lists that "from" does not fill reach the helper
     * empty rather than null.
     */
    private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<>();
    private ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList = new ArrayList<>();
    private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<>();

    private StarPlanPhotoAlbum starPlanPhotoAlbum;
    private StarPlanPhotoGen starPlanPhotoGen;
    private StarPlanPhotoHd starPlanPhotoHd;

    private int deviceWidth;
    private int deviceHeight;
    private float density;

    public MainPlanStarPhotoMainContentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.idol_star_plan_photo_detail_list_item_content_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Arguments are read in onViewCreated, not onCreate, so each new view reads them again.
        // Without arguments, every field keeps its default.
        if (getArguments() != null) {
            starid = getArguments().getInt("starid");
            from = getArguments().getInt("from");
            fromUserEnshrinelist = getArguments().getBoolean("fromUserEnshrinelist");
            photoAlbumType = getArguments().getInt("photoAlbumType");
            starName = getArguments().getString("starName");
            _id = getArguments().getString("_id");
            action = getArguments().getString("action");
            photoViewpagerPosition = getArguments().getInt("photoViewpagerPosition");
            // Only the three codes below fill the photo fields; for any other value, picid,
            // collector, photourl and the items stay null. For a matching code, the item argument
            // and its image URL object must be present, because their getters are called with no
            // null check.
            switch (from) {
                case 10074: {
                    come_from = getArguments().getString("come_from");
                    starPlanPhotogenArrayList = getArguments().getParcelableArrayList("photoItemList");
                    starPlanPhotoGen = getArguments().getParcelable("starPlanPhotoGen");
                    picid = starPlanPhotoGen.get_id();
                    collector = starPlanPhotoGen.getCollector();
                    photourl = starPlanPhotoGen.getImg_url().getOrigin_pic();
                    thumbnailurl = starPlanPhotoGen.getImg_url().getThumbnail_pic();
                    break;
                }
                case 10071: {
                    come_from = getArguments().getString("come_from");
                    starPlanPhotoHdArrayList = getArguments().getParcelableArrayList("photoItemList");
                    starPlanPhotoHd = getArguments().getParcelable("starPlanPhotoHd");
                    picid = starPlanPhotoHd.get_id();
                    collector = starPlanPhotoHd.getCollector();
                    photourl = starPlanPhotoHd.getImg_url().getOrigin_pic();
                    thumbnailurl = starPlanPhotoHd.getImg_url().getThumbnail_pic();
                    break;
                }
                case 10070: {
                    come_from = getArguments().getString("come_from");
                    starPlanPhotoAlbumArrayList = getArguments().getParcelableArrayList("photoItemList");
                    starPlanPhotoAlbum = getArguments().getParcelable("starPlanPhotoAlbum");
                    picid = starPlanPhotoAlbum.get_id();
                    collector = starPlanPhotoAlbum.getCollector();
                    photourl = starPlanPhotoAlbum.getImg_url().getOrigin_pic();
                    thumbnailurl = starPlanPhotoAlbum.getImg_url().getThumbnail_pic();
                    break;
                }
            }
        }
        // The screen's width and height are read from the default display through the application
        // context, then handed to the helper.
        WindowManager windowManager = (WindowManager) IdolApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        // noinspection deprecation
        deviceWidth = display.getWidth();
        // noinspection deprecation
        deviceHeight = display.getHeight();
        // Runs last so the helper sees every field set above.
        initdetail();
    }


    /**
     * Calls the helper again with the stored values. Valid only after onViewCreated has set view
     * and the parsed fields.
     */
    public void forceGetDetail() {
        initdetail();
    }

    private void initdetail() {
        // Two new empty lists are created on every call and passed ahead of the three typed lists.
        MainPlanStarPhotoMainContentFragmentHelper.convert(view, photoAlbumType, starid, starName, _id, come_from, picid, photourl, action, collector, from, hasEnshrine, fromUserEnshrinelist, photoViewpagerPosition, deviceWidth, deviceHeight, new ArrayList<>(), new ArrayList<>(), starPlanPhotoAlbumArrayList, starPlanPhotogenArrayList, starPlanPhotoHdArrayList, starPlanPhotoAlbum, starPlanPhotoGen, starPlanPhotoHd);
    }
}
