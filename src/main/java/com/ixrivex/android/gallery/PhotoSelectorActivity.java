/*
 * Shows a grid of device photos from one album or from the recent photos, lets the user tick some
 * of them, and hands the ticked ones on by broadcast. onCreate reads the album name, the limit and
 * any earlier picks from the extras. It then starts an async load through PhotoSelectorDomain,
 * whose result reaches the listener, which re-ticks the earlier picks and fills the adapter. Each
 * tap in the adapter sends "photo_selector", and the inner receiver handles it by merging ticked
 * items into photosChecked and refreshing the confirm bar; the preview screen sends a changed
 * selection back the same way. photosChecked is handed to the adapter by reference and travels in
 * the extras of the preview, album and result intents.
 */
package com.ixrivex.android.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshGridView;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class PhotoSelectorActivity extends BaseActivity {

    private static final String TAG = "PhotoSelectorActivity";
    private Context context;
    private PhotoSelectorDomain photoDomain;
    /**
     * Album name that switches loading to the recent-photos query instead of a named album;
     * onCreate compares the incoming albumName against it.
     */
    public static final String RECENT_PHOTO = "最近照片";
    public static final int PHOTO_MAX_DEFAULT = 9;
    public static final int PHOTO_MAX_DEFAULT_WITH_ADD = 10;
    /**
     * Current grid data: replaced by the loaded list in the listener, and re-read from the adapter
     * on each "photo_selector" broadcast.
     */
    private ArrayList<PhotoModel> photos = new ArrayList<>();
    /**
     * Photos the user has ticked, in the order they were added; the same list object is given to
     * the adapter, which adds and removes entries in it directly.
     */
    private ArrayList<PhotoModel> photosChecked = new ArrayList<>();
    private String albumName;
    private PullToRefreshGridView pullToRefreshGridView;
    private GridView gridView;
    private PhotoSelectorActivityAdapter photoSelectorAdapter;
    private PhotoSelectorActivityReceiver receiver;
    /**
     * Selection limit passed to the adapter; it comes from the "photomax" extra and falls back to
     * PHOTO_MAX_DEFAULT.
     */
    private int photomax = PHOTO_MAX_DEFAULT;
    private TextView titleTextView;
    private RelativeLayout confirmRedRelativeLayout;
    private RelativeLayout confirmGreyRelativeLayout;
    private TextView previewTextView;
    private TextView photoNumTextView;
    private LinearLayout returnLinearLayout;
    private LinearLayout cancelLinearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate");
        setContentView(R.layout.activity_photo_seclector);
        context = PhotoSelectorActivity.this;
        photoDomain = new PhotoSelectorDomain( PhotoSelectorActivity.this);

        titleTextView = (TextView) findViewById(R.id.tv_title);
        previewTextView = (TextView) findViewById(R.id.tv_preview);
        photoNumTextView = (TextView) findViewById(R.id.tv_photo_num);
        confirmRedRelativeLayout = (RelativeLayout) findViewById(R.id.rl_comfirm_red);
        confirmGreyRelativeLayout = (RelativeLayout) findViewById(R.id.rl_comfirm_grey);
        returnLinearLayout = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        cancelLinearLayout = (LinearLayout) findViewById(R.id.ll_cancel);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        intentFilter.addAction("photo_selector");
        intentFilter.addAction("photo_preview_changed_selected_photo");
        intentFilter.addAction("finish_photo_selector_activity");
        receiver = new PhotoSelectorActivityReceiver();
        // On API 33 and later the receiver is registered as not exported; on older versions,
        // senders must instead hold the app's receiver permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        pullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.gridview);
        // Pull-to-refresh is switched off, so the widget only serves as a wrapper around its grid.
        pullToRefreshGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        gridView = pullToRefreshGridView.getRefreshableView();
        // A zero cache colour hint and a transparent selector keep a pressed cell from drawing any
        // highlight.
        gridView.setCacheColorHint(0);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // image loading is paused while the grid is moving
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        photoSelectorAdapter.setBusy(true);
                        break;
                    case SCROLL_STATE_IDLE:
                        photoSelectorAdapter.setBusy(false);
                        // Rebinding on idle lets the cells bound while the grid was busy load
                        // their images now.
                        photoSelectorAdapter.notifyDataSetChanged();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        photoSelectorAdapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // With no extras, albumName stays null (so getAlbum(null) runs), photomax stays 9 and
        // photosChecked stays an empty list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            albumName = bundle.getString("albumName");
            photomax = bundle.getInt("photomax",PhotoSelectorActivity.PHOTO_MAX_DEFAULT);
            titleTextView.setText(albumName);
            Logger.LOG(TAG, "albumName相册名字为：" + albumName);
            Logger.LOG(TAG, "photomax：" + photomax);
            // Earlier picks come from the album screen or a previous visit; a missing list becomes
            // empty so later size and contains calls have a list to work on.
            photosChecked = bundle.getParcelableArrayList("photosChecked");
            if(photosChecked == null){
                photosChecked = new ArrayList<>();
            }
        }else {
            Logger.LOG(TAG, "bundle == null>>>>>");
        }

        // The adapter starts on the still-empty photos list; real data arrives later in the
        // listener through setmDatas.
        photoSelectorAdapter = new PhotoSelectorActivityAdapter(context, photomax, photos, R.layout.idol_gallery_photo_list_item);
        gridView.setAdapter(photoSelectorAdapter);
        // Only the exact RECENT_PHOTO name takes the recent query; any other name, including null,
        // goes to getAlbum.
        if (!TextUtils.isEmpty(albumName) && albumName.equals(RECENT_PHOTO)) {
            photoDomain.getReccent(listener);
        } else {
            photoDomain.getAlbum(albumName, listener);
        }

        setOnclickEvent();
    }

    public void setOnclickEvent(){
        previewTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens only when at least one photo is ticked, and it gets the current
                // picks under "photosChecked".
                if(photosChecked != null && photosChecked.size() > 0){
                    Intent intent = new Intent(context,PhotoPreviewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("photosChecked", photosChecked);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    Logger.LOG(TAG,"预览，已选图片："+photosChecked.size());
                }else {
                    UIHelper.ToastMessage(context,"未选择图片");
                }
            }
        });

        // The grey confirm is the one shown while nothing is ticked, so tapping it only shows a
        // toast.
        confirmGreyRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.ToastMessage(context,"未选择图片");
            }
        });

        confirmRedRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first broadcast closes the album selector. The second carries the picks
                // under "photosChecked" to any receiver of "selecte_photo_finish". Then this
                // screen finishes.
                if(photosChecked != null && photosChecked.size() > 0){
                    Intent intent = new Intent();
                    intent.setAction("finish_album_selector_activity");
                    context.sendBroadcast(intent);
                    Intent intentSelectedPhotos = new Intent();
                    intentSelectedPhotos.setAction("selecte_photo_finish");
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("photosChecked", photosChecked);
                    intentSelectedPhotos.putExtras(bundle);
                    PhotoSelectorActivity.this.context.sendBroadcast(intentSelectedPhotos);
                    for (int i = 0; i < photosChecked.size(); i++) {
                        Logger.LOG(TAG, "确定发送的图片：" + photosChecked.get(i).getOriginalPath());
                    }
                    finish();
                }else {
                    UIHelper.ToastMessage(context,"未选择图片");
                }
            }
        });

        // Going back reopens the album selector with the current picks, so a selection made here
        // survives switching albums.
        returnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AlbumSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("photosChecked", photosChecked);
                intent.putExtras(bundle);
                context.startActivity(intent);
                finish();
            }
        });

        // Cancel closes the album selector and this screen without sending any picks.
        cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("finish_album_selector_activity");
                context.sendBroadcast(intent);
                finish();
            }
        });

    }


    /**
     * Handles the four actions registered in onCreate: two of them close the screen,
     * "photo_selector" follows adapter taps, and "photo_preview_changed_selected_photo" takes the
     * list back from the preview.
     */
    class PhotoSelectorActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equalsIgnoreCase("activity_finish")){
                PhotoSelectorActivity.this.finish();
            }else if (intent.getAction().equalsIgnoreCase("photo_selector")) {
                // Reads the list back from the adapter, because that list is the one whose items
                // carry the tick flags set by taps.
                photos = (ArrayList<PhotoModel>) photoSelectorAdapter.getmDatas();

                if(photos != null && photos.size() > 0){
                    for (int i = 0; i < photos.size(); i++) {
                        // This loop only adds picks; contains relies on PhotoModel equality, so a
                        // photo that is already in the list is not added again. Unticked photos
                        // are removed by the adapter from the same shared list.
                        if(photos.get(i).getIsChecked() == 1 && !photosChecked.contains(photos.get(i))){
                            photosChecked.add(photos.get(i));
                        }
                    }
                    photoSelectorAdapter.setPhotosChecked(photosChecked);
                    // The red confirm, with the count in brackets (for example 3 picks add "(3)"
                    // to the label), replaces the grey one once anything is ticked; with nothing
                    // ticked, the grey one and the plain label come back.
                    if(photosChecked != null && photosChecked.size() > 0){
                        previewTextView.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
                        confirmRedRelativeLayout.setVisibility(View.VISIBLE);
                        confirmGreyRelativeLayout.setVisibility(View.INVISIBLE);
                        photoNumTextView.setText("确定(" + photosChecked.size() + ")");
                    }else {
                        previewTextView.setTextColor(getResources().getColor(R.color.bg_color_transparent_black_60));
                        confirmGreyRelativeLayout.setVisibility(View.VISIBLE);
                        confirmRedRelativeLayout.setVisibility(View.INVISIBLE);
                        photoNumTextView.setText("确定");
                    }
                }
            }else if(intent.getAction().equalsIgnoreCase("finish_photo_selector_activity")){
                finish();
            }else if(intent.getAction().equalsIgnoreCase("photo_preview_changed_selected_photo")){
                Bundle bundle = intent.getExtras();
                // The preview's list replaces the local one outright, and each grid photo's tick
                // is then recomputed from membership in it, so photos unticked in the preview lose
                // their overlay here.
                photosChecked = bundle.getParcelableArrayList("photosChecked");
                for (int i = 0; i < photos.size(); i++) {
                    if(photosChecked.contains(photos.get(i))){
                        photos.get(i).setIsChecked(1);
                    }else {
                        photos.get(i).setIsChecked(0);
                    }
                }
                photoSelectorAdapter.setPhotosChecked(photosChecked);
                photoSelectorAdapter.notifyDataSetChanged();
                if(photosChecked != null && photosChecked.size() > 0){
                    previewTextView.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
                    confirmRedRelativeLayout.setVisibility(View.VISIBLE);
                    confirmGreyRelativeLayout.setVisibility(View.INVISIBLE);
                    photoNumTextView.setText("确定(" + photosChecked.size() + ")");
                }else {
                    previewTextView.setTextColor(getResources().getColor(R.color.bg_color_transparent_black_60));
                    confirmGreyRelativeLayout.setVisibility(View.VISIBLE);
                    confirmRedRelativeLayout.setVisibility(View.INVISIBLE);
                    photoNumTextView.setText("确定");
                }
            }
        }
    }

    /**
     * Runs on the thread that called the domain loader, which is the main thread when it is called
     * from onCreate.
     */
    private OnLocalRecentListener listener = new OnLocalRecentListener() {

        @Override
        public void onPhotoLoaded(ArrayList<PhotoModel> array) {
            Logger.LOG(TAG, "初始化获取相册中相片：" + array.size());
            photos = array;
            // Ticks each loaded photo that equals an earlier pick, so a selection carried in from
            // another screen shows on the newly loaded objects.
            for (int i = 0; i < array.size(); i++) {
                if(photosChecked != null){
                    if(photosChecked.contains(array.get(i))){
                        array.get(i).setIsChecked(1);
                    }
                }
            }
            if(photosChecked !=null && photosChecked.size() > 0){
                previewTextView.setTextColor(getResources().getColor(R.color.idol_normal_color_red));
                confirmRedRelativeLayout.setVisibility(View.VISIBLE);
                confirmGreyRelativeLayout.setVisibility(View.INVISIBLE);
                photoNumTextView.setText("确定(" + photosChecked.size() + ")");
                // The adapter gets the list only when it is non-empty; otherwise the adapter keeps
                // its own empty list until the first "photo_selector" broadcast hands it this one.
                photoSelectorAdapter.setPhotosChecked(photosChecked);
            }else {
                previewTextView.setTextColor(getResources().getColor(R.color.bg_color_transparent_black_60));
                confirmGreyRelativeLayout.setVisibility(View.VISIBLE);
                confirmRedRelativeLayout.setVisibility(View.INVISIBLE);
                photoNumTextView.setText("确定");
            }
            // The data has to be swapped into the adapter before notifyDataSetChanged, or the grid
            // would redraw the old empty list.
            photoSelectorAdapter.setmDatas(photos);
            photoSelectorAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Callback through which PhotoSelectorDomain delivers a loaded photo list.
     */
    public interface OnLocalRecentListener {
        void onPhotoLoaded(ArrayList<PhotoModel> array);
    }


    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.LOG(TAG, "onStop");
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        Logger.LOG(TAG, "onRestart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, "onDestroy");
        // The receiver registered in onCreate is released here.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as the return button: it reopens the album selector with the current
        // picks and finishes, instead of just popping this screen.
        switch (keyCode) {
            case android.view.KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(context, AlbumSelectorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("photosChecked", photosChecked);
                intent.putExtras(bundle);
                context.startActivity(intent);
                System.out.println("按下了back键   onKeyDown()");
                finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
