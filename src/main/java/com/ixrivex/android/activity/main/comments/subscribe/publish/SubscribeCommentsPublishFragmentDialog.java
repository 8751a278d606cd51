/*
 * Bottom dialog for writing a comment, or a reply to an existing comment, on an
 * IdolsubscribeDetail target, with optional photos for plain comments. create() and setRecomment()
 * put the target ids in static fields that all instances share. bindView() wires the views,
 * registers MainReceiver to collect picked photos and posts INIT_COMMENT_PHOTO. Tapping send posts
 * PUBLISH_COMMENT to the handler, and doHandlerStuff then either starts the background photo
 * upload or starts CommentTask or RecommentTask directly. Network work runs on plain threads and
 * each outcome returns as a handler message, so view updates and listener callbacks happen in
 * doHandlerStuff.
 */
package com.ixrivex.android.activity.main.comments.subscribe.publish;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.PhotoAdapter;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.support.BaseBottomDialog;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentAddRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentAddRequest;
import com.ixrivex.android.apis.PhotoPublishResponse;
import com.ixrivex.android.apis.QuanzicommentMessagecommentResponse;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.Permission;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.follow.widget.avatar.SpaceItemDecoration;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.support.file.FileUploaderHttpHelper;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscribeCommentsPublishFragmentDialog extends BaseBottomDialog {


    /**
     * Bundle keys used by onSaveInstanceState and onCreate to carry the four layout settings
     * across a recreation of the fragment.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private RecyclerView photoRecyclerView;
    private ImageView addPhotoImageView;
    private LinearLayout commentLinearLayout;
    private EditText commentEditText;
    private TextView sendcommentTextView;

    private LinearLayout commentLoadLinearLayout;
    private LinearLayout commentLoadDoneLinearLayout;
    private LinearLayout commentLoadFailLinearLayout;
    private RelativeLayout rootViewRelativeLayout;

    private PhotoAdapter adapter;

    private RelativeLayout commentLoadRelativeLayout;


    /**
     * Static, so it is shared by every instance and replaced by each call to create(); hide() and
     * the background-alpha methods change this activity's window, not necessarily the one hosting
     * the current dialog.
     */
    private static Activity activity;

    private View conentView;

    /**
     * Message code that restores the input row and dismisses the dialog; it is posted with
     * HIDE_LOAD_DELAYED after each publish result so the done or fail panel stays on screen for a
     * moment.
     */
    public static final int HIDE_LOAD = 101748;
    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed; with 1000 the status panel is
     * visible for one second before HIDE_LOAD runs.
     */
    public static final int HIDE_LOAD_DELAYED = 1000;


    //发布评论
    public static final int PUBLISH_COMMENT = 17886;

    //发布评论成功
    public static final int PUBLISH_COMMENT_DONE = 17887;

    //发布评论失败
    public static final int PUBLISH_COMMENT_FAIL = 17888;

    //发布回复成功
    public static final int PUBLISH_RECOMMENT_DONE = 17889;

    //发布回复失败
    public static final int PUBLISH_RECOMMENT_FAIL = 17890;

    public static final int TOAST_MESSAGE = 1881;

    //用户登录态检查
    public static final int USER_UN_LOGIN = 14;


    //初始化评论添加图片
    public static final int INIT_COMMENT_PHOTO = 17891;


    //单个评论图片上传成功
    public static final int UPLOAD_PHOTO_SINGLE_DONE = 17001;


    //全部评论图片上传成功
    public static final int UPLOAD_PHOTO_ALL_DONE = 17004;


    //单个评论图片上传失败
    public static final int UPLOAD_PHOTO_SINGLE_FAIL = 17003;


    // 社区，动态发布评论--完成
    public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH = 17006;
    // 社区，动态发布评论--失败
    public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL = 17007;
    // 社区，动态发布评论--错误
    public static final int UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_ERROR = 17008;

    /**
     * Publish target state kept in static fields: create() sets item, listener and _id and clears
     * the three reply fields, setRecomment() fills them in, and PUBLISH_COMMENT reads them when
     * the user taps send.
     */
    private static IdolsubscribeDetail item;

    /**
     * Receives the publish done and fail callbacks from doHandlerStuff; may be null, so each
     * callback is guarded.
     */
    private static BaseCommentsPublishListener listener;
    private static String _id;
    private static String commentid;
    private static String recommentname;
    private static String recommentid;

    /**
     * These initializers call the base class getters explicitly because this class overrides them
     * to return the fields; without super they would read the fields before assignment.
     */
    private float mDimAmount = super.getDimAmount();

    private int mHeight = super.getHeight();

    /**
     * Stays 0 unless setLayoutRes() or a restored instance state sets it; getLayoutRes() hands
     * this value back to the base class.
     */
    private int mLayoutRes;

    private boolean mIsCancelOutside = super.getCancelOutside();

    /**
     * Set by create() through setFragmentManager(); show() without arguments passes it to the base
     * show, so it must be set before that call.
     */
    private FragmentManager mFragmentManager;

    private String mTag = super.getFragmentTag();

    private ViewListener mViewListener;


    /**
     * Registered on the application context in bindView and unregistered in onDestroyView; the
     * field is nulled there so a second onDestroyView does not unregister it twice.
     */
    private MainReceiver mainReceiver;

    /**
     * Adapter data for the photo row: entries with item type 1 are picked photos carrying an image
     * path, and an entry with item type 0 is the add tile that opens the picker. New photos are
     * inserted at the front, so the add tile sits at the end; it is dropped once the cap of ten
     * photos is reached.
     */
    private ArrayList<HorizontalPhoto> photos = new ArrayList<HorizontalPhoto>();

    /**
     * All background results and the delayed steps go through this handler; myHandler forwards
     * each message to doHandlerStuff.
     */
    myHandler handler = new myHandler(this);


    /**
     * Central message switch, run on the handler's thread, so every view change and listener
     * callback triggered by background work happens here. Upload messages carry their own copy of
     * the target ids and text in the Bundle, while PUBLISH_COMMENT reads the static fields and the
     * edit text directly.
     */
    public void doHandlerStuff(Message msg) {
        int what = msg.what;
        Bundle data = null;
        switch (what) {

            //跳转到登录页
            case USER_UN_LOGIN:
                // Restores the input row and sends the user to a forced login screen; the dialog
                // stays open and no fail callback is sent for this case.
                hideLoad();
                IdolUtil.jumpTouserMainWelLoginForce(activity);
                break;
            case INIT_COMMENT_PHOTO:
                // Sets up the horizontal photo row once per bindView. It runs as a message, so it
                // executes after bindView returns and the views found there are already assigned.
                LinearLayoutManager layoutManager = new LinearLayoutManager(IdolApplication.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                photoRecyclerView.setLayoutManager(layoutManager);
                photoRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                adapter = new PhotoAdapter();
                photoRecyclerView.setAdapter(adapter);
                int padding = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_4);
                photoRecyclerView.addItemDecoration(new SpaceItemDecoration(padding));
                adapter.setListener(new PhotoAdapter.ClickItemListener() {
                    @Override
                    public void onItemClick(HorizontalPhoto photo) {
                        Logs.i(">>>>++++adapter onItemClick====++++");
                        // Tapping the add tile (type 0) opens the picker through addPhoto; taps on
                        // a photo entry do nothing here.
                        if(photo.getItemType() == 0){
                            addPhoto();
                        }
                    }

                    @Override
                    public void onItemDelClick(HorizontalPhoto photo) {

                        Logs.i(">>>>++++adapter onItemDelClick====++++");
                        // Only photo entries (type 1) can be deleted; delPhoto matches them by
                        // image path.
                        if(photo.getItemType()==1){
                            delPhoto(photo.getImage_url());
                        }
                    }
                });
                adapter.setDataChangeListener(new PhotoAdapter.DataChangeListener() {
                    @Override
                    public void AvatarNotifyChange() {
                        Logs.i(">>>>++++adapter AvatarNotifyChange====++++");
                    }
                });
                break;
            case HIDE_LOAD:
                // Final step after a done or fail panel: the input row is restored first, then
                // hide() resets the window alpha and dismisses.
                hideLoad();
                hide();
                break;
            case TOAST_MESSAGE:
                // Text comes from the "msg_data" key that CommentTask and RecommentTask put in the
                // Bundle for unknown server errors.
                String msg_data = msg.getData().getString("msg_data");
                UIHelper.ToastMessage(IdolApplication.getContext(), msg_data);
                break;
            //发布评论开始
            case PUBLISH_COMMENT:

                // A non-empty photo list sends the comment through the upload path even when the
                // text is empty, because the send button already allowed that case.
                if(photos != null && photos.size() > 0){

                    // Copies only the real photos, so the add tile never reaches the uploader; the
                    // list index of each photo fixes the order of the uploaded ids.
                    ArrayList<HorizontalPhoto> photosf =   new ArrayList<HorizontalPhoto>();
                    for (int k = 0; k < photos.size(); k++) {

                        HorizontalPhoto photo = photos.get(k);
                        if(photo != null){
                            if(photo.getItemType() == 1){
                                photosf.add(photo);
                            }
                        }
                    }
                    // The ids passed here are the static fields at tap time; the upload thread
                    // bundles them into every result message, so later changes to the fields do
                    // not affect this publish.
                    uploadPhoto(_id , commentid ,  recommentid, commentEditText.getText().toString() ,photosf);
                }else{

                    // Without photos the text must be non-empty; otherwise the user only sees a
                    // toast and the load panel shown by the send button stays until the dialog is
                    // dismissed.
                    if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
                        String commentText = commentEditText.getText().toString();
                        // A reply is chosen only when recommentid is non-empty and not the literal
                        // text "null"; anything else publishes a top-level comment.
                        if (recommentid != null && !recommentid.equalsIgnoreCase("") && !recommentid.equalsIgnoreCase("null")) {
                            Logs.i(">>>>>>>=====recommentid ===" + recommentid);
                            // The text is read into commentText before the box is cleared, so the
                            // task still receives what the user typed.
                            IdolUtil.closeInputMethod(commentEditText);
                            commentEditText.setText("");
                            commentEditText.setHint("说点什么吧~");

                            IdolUtilstatistical.getInstance();
                            IdolUtilstatistical.initUpMainSubscrbeDetail_comment(item);
                            startRecomment(_id, commentid, recommentid, commentText);
                        } else {
                            Logs.i(">>>>>>>=====recommentid == null>>>>>");
                            Logs.i(">>>>>>>=====commentText ===" + commentText);
                            IdolUtil.closeInputMethod(commentEditText);
                            commentEditText.setText("");
                            commentEditText.setHint("说点什么吧~");

                            IdolUtilstatistical.getInstance();
                            IdolUtilstatistical.initUpMainSubscrbeDetail_comment(item);
                            // Passes null for images because no photos were picked on this path.
                            startComment(_id, commentText, null);
                        }
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));
                    }
                }

                break;
            case UPLOAD_PHOTO_SINGLE_DONE:

                data = msg.getData();


                // These locals hide the static fields of the same name from here to the end of the
                // switch block; the PUBLISH_COMMENT case above still reads the fields.
                String messageid =  data.getString("messageid");
                String commentid =  data.getString("commentid");
                String recommentid =  data.getString("recommentid");
                String text =  data.getString("text");
                ArrayList<HorizontalPhoto> publishPhotoItemListall = data.getParcelableArrayList("publishPhotoItemListall");
                ArrayList<String> publishPhotoItemListnow = data.getStringArrayList("publishPhotoItemListnow");

                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE _id =="+messageid);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE commentid =="+commentid);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE recommentid =="+recommentid);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE text =="+text);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE publishPhotoItemListall =="+publishPhotoItemListall);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_DONE publishPhotoItemListnow =="+publishPhotoItemListnow);

                // Each successful upload posts one of these messages with a snapshot of the ids so
                // far; only the message whose id count equals the photo count moves on. With 3
                // photos the snapshots have sizes 1, 2 and 3, and only the third triggers
                // UPLOAD_PHOTO_ALL_DONE.
                if(publishPhotoItemListall.size() == publishPhotoItemListnow.size()){

                    Message message = Message.obtain();
                    message.what = UPLOAD_PHOTO_ALL_DONE;

                    // Reuses the same Bundle, so UPLOAD_PHOTO_ALL_DONE reads the same ids, text
                    // and id list without rebuilding them.
                    message.setData(msg.getData());

                    handler.sendMessage(message);

                }
                break;
            case UPLOAD_PHOTO_SINGLE_FAIL:

                data = msg.getData();

                String messageid2 =  data.getString("messageid");
                String commentid2 =  data.getString("commentid");
                String recommentid2 =  data.getString("recommentid");
                String text2 =  data.getString("text");
                ArrayList<HorizontalPhoto> publishPhotoItemListall2 = data.getParcelableArrayList("publishPhotoItemListall");
                ArrayList<String> publishPhotoItemListnow2 = data.getStringArrayList("publishPhotoItemListnow");

                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL _id =="+messageid2);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL commentid =="+commentid2);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL recommentid =="+recommentid2);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL text =="+text2);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL publishPhotoItemListall =="+publishPhotoItemListall2);
                Logs.i(">>>>++++UPLOAD_PHOTO_SINGLE_FAIL publishPhotoItemListnow =="+publishPhotoItemListnow2);

                // Any single failed photo fails the whole publish with the comment failure code,
                // even when a reply was being sent; the upload thread stops after sending the
                // failure.
                handler.sendEmptyMessage(PUBLISH_COMMENT_FAIL);

                break;
            case UPLOAD_PHOTO_ALL_DONE:

                data = msg.getData();
                String messageid3 =  data.getString("messageid");
                String commentid3 =  data.getString("commentid");
                String recommentid3 =  data.getString("recommentid");
                String text3 =  data.getString("text");
                ArrayList<HorizontalPhoto> publishPhotoItemListall3 = data.getParcelableArrayList("publishPhotoItemListall");
                ArrayList<String> publishPhotoItemListnow3 = data.getStringArrayList("publishPhotoItemListnow");
                // Joins the uploaded ids with commas and no trailing comma: ids id1, id2 and id3
                // give "id1,id2,id3", a single id gives just that id.
                String images = "";

                for(int k = 0 ; k < publishPhotoItemListnow3.size(); k++) {

                    if(k == publishPhotoItemListnow3.size() - 1 ){

                        images += publishPhotoItemListnow3.get(k);
                    }else{

                        images += (publishPhotoItemListnow3.get(k) + ",");
                    }
                }
                Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE _id =="+messageid3);
                Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE commentid =="+commentid3);
                Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE recommentid =="+recommentid3);
                Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE text =="+text3);
                Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE publishPhotoItemListall =="+publishPhotoItemListall3);
                Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE publishPhotoItemListnow =="+publishPhotoItemListnow3);
                Logs.i(">>>>++++UPLOAD_PHOTO_ALL_DONE images =="+images);

                // Same reply test as PUBLISH_COMMENT, but on the recommentid carried in the
                // Bundle.
                if (recommentid3 != null && !recommentid3.equalsIgnoreCase("") && !recommentid3.equalsIgnoreCase("null")) {
                    Logs.i(">>>>>>>=====recommentid ===" + recommentid3);
                    IdolUtil.closeInputMethod(commentEditText);
                    commentEditText.setText("");
                    commentEditText.setHint("说点什么吧~");

                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.initUpMainSubscrbeDetail_comment(item);
                    // The reply request takes no images, so on this path the uploaded ids in
                    // images are not sent.
                    startRecomment(messageid3, commentid3, recommentid3, text3);
                } else {
                    Logs.i(">>>>>>>=====recommentid == null>>>>>");
                    Logs.i(">>>>>>>=====commentText ===" + text3);
                    IdolUtil.closeInputMethod(commentEditText);
                    commentEditText.setText("");
                    commentEditText.setHint("说点什么吧~");

                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.initUpMainSubscrbeDetail_comment(item);
                    // Only here do the uploaded photo ids reach the server, as the images argument
                    // of CommentTask.
                    startComment(messageid3, text3, images);
                }

                break;


            //发布评论完成
            case PUBLISH_COMMENT_DONE:
                // The listener is told first, then the done panel replaces the input row until
                // HIDE_LOAD dismisses the dialog.
                if (listener != null) {
                    listener.publishcommentDone();
                }
                showLoadDone();
                // The same delayed HIDE_LOAD closes the dialog after every done and fail result.
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            //发布评论失败
            case PUBLISH_COMMENT_FAIL:
                // Reached from a failed comment request, a failed photo upload, or a server error
                // other than code 10115.
                if (listener != null) {
                    listener.publishcommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            //发布回复完成
            case PUBLISH_RECOMMENT_DONE:
                if (listener != null) {
                    listener.publishrecommentDone();
                }
                showLoadDone();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;
            //发布回复失败
            case PUBLISH_RECOMMENT_FAIL:
                if (listener != null) {
                    listener.publishrecommentFail();
                }
                showLoadFail();
                handler.sendEmptyMessageDelayed(HIDE_LOAD, HIDE_LOAD_DELAYED);
                break;

            default:
                break;

        }
    }

    /**
     * Turns the dialog into a reply dialog. It must be called after create(), because create()
     * clears commentid, recommentname and recommentid, and before bindView(), which reads
     * recommentname to pick the hint and hide the photo controls.
     */
    public SubscribeCommentsPublishFragmentDialog setRecomment(String _id_, IdolsubscribeDetail item_, String commentid_, String recommentname_, String recommentid_) {

        Logs.i("setRecomment _id ==" + _id_);
        Logs.i("setRecomment item ==" + item_);
        Logs.i("setRecomment commentid ==" + commentid_);
        Logs.i("setRecomment recommentname ==" + recommentname_);
        Logs.i("setRecomment recommentid ==" + recommentid_);

        // These are static fields, so this overwrites the target of every instance, not just this
        // one.
        this._id = _id_;
        this.item = item_;
        this.commentid = commentid_;
        this.recommentname = recommentname_;
        this.recommentid = recommentid_;

        return this;
    }


    /**
     * 创建 Builder
     */
    public static SubscribeCommentsPublishFragmentDialog create(Activity activity, FragmentManager fragmentManager, BaseCommentsPublishListener listener_, String _id_, IdolsubscribeDetail item_) {

        Logs.i("SocialCommentsPublishPopupDialog");
        Logs.i("SocialCommentsPublishPopupDialog _id==" + _id_);
        Logs.i("SocialCommentsPublishPopupDialog item==" + item_);

        // Stores the target in static fields shared by all instances, so opening a second dialog
        // replaces the first one's target and listener.
        SubscribeCommentsPublishFragmentDialog.activity = activity;

        SubscribeCommentsPublishFragmentDialog.listener = listener_;

        SubscribeCommentsPublishFragmentDialog._id = _id_;

        SubscribeCommentsPublishFragmentDialog.item = item_;

        // Resetting the reply fields makes a fresh dialog a plain comment dialog unless
        // setRecomment() is called afterwards.
        SubscribeCommentsPublishFragmentDialog.commentid = null;
        SubscribeCommentsPublishFragmentDialog.recommentname = null;
        SubscribeCommentsPublishFragmentDialog.recommentid = null;

        // The FragmentManager is stored so the argument-less show() can use it.
        SubscribeCommentsPublishFragmentDialog dialog = new SubscribeCommentsPublishFragmentDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;

    }


    /**
     * 输入框回车过滤
     */
    public static class EnterFilter implements InputFilter {

        /**
         * Replaces each newline in typed or pasted text with a space, so the comment stays on one
         * line without changing the text length.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null tells the EditText to keep the input unchanged, which covers
            // deletions where the source is empty.
            if (source.length() < 1)
                return null;
            // index always equals i here, so the array is rewritten in place and keeps its length;
            // "a\nb" becomes "a b".
            char[] v = source.toString().toCharArray();
            int l = v.length;
            char c;
            int index = 0;
            for (int i = 0; i < l; i++) {
                c = v[i];
                if (c == '\n') {
                    c = ' ';
                }
                v[index] = c;
                index++;
            }
            String s = String.valueOf(v);
            // Spans of styled input are copied onto the new string at the same offsets, which is
            // possible because the length did not change.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(s);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                return sp;
            } else {
                return s;
            }
        }
    }


    /**
     * 评论界面发送图片广播接收器
     */
    class MainReceiver extends BroadcastReceiver {
        /**
         * Registered with a null scheduler, so onReceive runs on the main thread and can change
         * the adapter and views directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the "selecte_photo_finish" action; picked photos come in the
            // "photosChecked" extra as PhotoModel items.
            if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
                ArrayList<PhotoModel> photosChecked = intent.getExtras().getParcelableArrayList("photosChecked");
                if (photosChecked != null && photosChecked.size() > 0) {
                    Logs.i(">>>>++++图片选择完毕 photosChecked.size==" + photosChecked.size());
                }
                if (photos != null && photos.size() > 0) {

                    Logs.i(">>>>++++图片选择完毕 photos.size==" + photos.size());

                }
                // An empty or missing pick leaves the list and views unchanged.
                if (photosChecked != null && photosChecked.size() > 0) {

                    // First pick: the photos are added in pick order and the add tile goes last.
                    // This branch does not apply the cap of ten.
                    if (photos != null && photos.size() == 0) {
                        for (PhotoModel photo : photosChecked) {
                            Logs.i("图片选择完毕：" + photo.getOriginalPath());
                            HorizontalPhoto item = new HorizontalPhoto();
                            item.setItemType(1);
                            item.setImage_url(photo.getOriginalPath());
                            photos.add(item);
                        }
                        // The add tile is appended after the photos so it shows at the end of the
                        // row.
                        HorizontalPhoto item = new HorizontalPhoto();
                        item.setItemType(0);
                        photos.add(item);
                    } else if (photos != null && photos.size() + photosChecked.size() > 10) {

                        // The list holds the add tile, so photos.size() - 1 is the photo count and
                        // len is the room left under ten. With 3 photos plus the tile (size 4) and
                        // 8 picked, 4 + 8 > 10 and len = 10 - 3 = 7, giving 10 photos.
                        int len = (10 - (photos.size() - 1));
                        Logs.i("图片选择完毕 len：" + len);
                        for (int k = 0; k < len; k++) {

                            PhotoModel photo = photosChecked.get(k);
                            Logs.i("图片选择完毕：" + photo.getOriginalPath());
                            HorizontalPhoto item = new HorizontalPhoto();
                            item.setItemType(1);
                            item.setImage_url(photo.getOriginalPath());
                            // Each photo goes to index 0, so the added photos end up in reverse
                            // pick order before the existing ones.
                            photos.add(0, item);
                        }
                        // At the cap the add tile is taken out so no further picks can be started
                        // from the row.
                        for (int k = 0; k < photos.size(); k++) {
                            HorizontalPhoto photo = photos.get(k);
                            if (photo != null && photo.getItemType() == 0) {
                                photos.remove(k);
                            }
                        }
                        // The toast tells the user the limit was hit, since some of the picked
                        // photos were dropped.
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.quanzi_huati_publish_comment_photo_num_max));
                    } else {

                        // Room for all of them: with 3 photos plus the tile and 5 picked, 4 + 5 ≤
                        // 10, so all 5 go in front and the tile stays last.
                        for (PhotoModel photo : photosChecked) {
                            Logs.i("图片选择完毕：" + photo.getOriginalPath());
                            HorizontalPhoto item = new HorizontalPhoto();
                            item.setItemType(1);
                            item.setImage_url(photo.getOriginalPath());
                            photos.add(0, item);
                        }
                    }

                    // The adapter receives the same list object that delPhoto and PUBLISH_COMMENT
                    // read later.
                    adapter.setData(photos);
                    adapter.notifyDataSetChanged();

                    photoRecyclerView.setVisibility(View.VISIBLE);

                    // Refreshes the send button state, which counts photos as well as text.
                    updatePublishstatus();
                }
            }

        }
    }


    /**
     * Restores the four layout settings saved by onSaveInstanceState; the target ids are not in
     * the Bundle but in the static fields set by create().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    /**
     * Only these four settings are saved; the picked photo list is not part of the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * The receiver must be removed here, because it was registered on the application context and
     * would otherwise outlive this view.
     */
    @Override
    public void onDestroyView() {
        if (mainReceiver != null) {
            IdolApplication.getContext().unregisterReceiver(mainReceiver);
            mainReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Called with the inflated content view. It captures all views, wires listeners, picks comment
     * or reply mode, registers the photo receiver, schedules the photo row setup and opens the
     * keyboard.
     */
    @Override
    public void bindView(View v) {
        Logs.i("bindView this.recommentid==" + recommentid);
        Logs.i("bindView this.recommentname==" + recommentname);


        conentView = v;


        // findViewById calls must run before any listener or message that touches these fields, as
        // INIT_COMMENT_PHOTO and the load panels do.
        rootViewRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_root_view);

        photoRecyclerView = (RecyclerView) conentView.findViewById(R.id.rv_photo);

        addPhotoImageView = (ImageView) conentView.findViewById(R.id.iv_add_photo);

        commentLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment);
        commentLoadRelativeLayout = (RelativeLayout) conentView.findViewById(R.id.rl_comment_load);
        commentEditText = (EditText) conentView.findViewById(R.id.edt_comment);

        commentLoadLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load);
        commentLoadDoneLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_done);
        commentLoadFailLinearLayout = (LinearLayout) conentView.findViewById(R.id.ll_comment_load_fail);


        // A tap on the dimmed area around the input row closes the dialog.
        rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                hide();
            }
        });

        // Empty click listeners make the input row and the load panel handle their own taps, so
        // those taps do not reach the root and dismiss the dialog.
        commentLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        commentLoadRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        // The filter is set before any text is entered so the newline replacement covers all
        // input.
        commentEditText.setFilters(new InputFilter[]{new EnterFilter()});

        // Focusing the box checks the account: a logged-in user (state 1) who still has to bind a
        // phone is sent to that screen, and a user who is not logged in is sent to login.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    // The click listener below repeats the same checks for taps on a box that
                    // already has focus.
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {

                        if (IdolUtil.getNeedbindPhone()) {
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                        }

                    } else {
                        IdolUtil.jumpTouserLogin(2);
                    }

                }

            }
        });


        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any drawables on the box as soon as characters are inserted; deletions
                // (count 0) leave them.
                if (count != 0) {
                    commentEditText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String commentText = s.toString();

                // Here only the text decides the send button background; updatePublishstatus also
                // counts photos, so a photo-only comment shows the on background only after that
                // runs.
                if (commentText != null && !commentText.equalsIgnoreCase("")) {

                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));

                } else {
                    IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
                }

            }

        });

        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {

                    if (IdolUtil.getNeedbindPhone()) {
                        JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                    }
                } else {
                    IdolUtil.jumpTouserLogin(2);
                }
            }
        });


        // Reply mode: the hint names the person being replied to and both photo controls are
        // hidden, so photos cannot be picked for a reply from this dialog.
        if (commentEditText != null && recommentname != null) {

            commentEditText.setHint("回复" + recommentname);
            photoRecyclerView.setVisibility(View.GONE);
            addPhotoImageView.setVisibility(View.GONE);

        } else {

            // Clearing the reply fields here makes PUBLISH_COMMENT take the plain comment path
            // even if recommentid was left set.
            recommentid = null;
            recommentname = null;

            if (commentEditText != null) {

                commentEditText.setHint("说点什么吧~");

            }

            photoRecyclerView.setVisibility(View.GONE);
            addPhotoImageView.setVisibility(View.VISIBLE);

        }

        addPhotoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto();
            }
        });

        sendcommentTextView = (TextView) conentView.findViewById(R.id.tv_send_comment);

        // Requires a network connection, then either photos or non-empty text; the load panel is
        // shown at once and the publish runs on the handler 100 ms later.
        sendcommentTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without network no load panel is shown and only a toast appears.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {

                    //发送图片
                    if (photos != null && photos.size() > 0) {
                        showLoad();
                        handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);
                    } else if (commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {
                        showLoad();
                        handler.sendEmptyMessageDelayed(PUBLISH_COMMENT, 100);

                    } else {
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.interactive_comment_empty));

                    }


                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));

                }
            }
        });

        // Listens for the action that MainReceiver handles; it is unregistered in onDestroyView.
        IntentFilter filter = new IntentFilter();
        filter.addAction("selecte_photo_finish");
        mainReceiver = new MainReceiver();
        // On API 33 and above the receiver is registered as not exported; older versions use a
        // permission so only senders holding it can deliver the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IdolApplication.getContext().registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            IdolApplication.getContext().registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        // Posted rather than run inline, so the photo row is set up on the next pass of the
        // message queue.
        handler.sendEmptyMessage(INIT_COMMENT_PHOTO);

        // Focuses the comment box and opens the keyboard as soon as the view is bound.
        show(conentView);

        // Runs last, so a caller's extra setup sees views already wired by this method.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }


    /**
     * The base class gets the layout from here; it is 0 unless set by setLayoutRes or restored in
     * onCreate.
     */
    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }


    /**
     * Each setter returns this so calls can be chained after create().
     */
    public SubscribeCommentsPublishFragmentDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }


    /**
     * 绑定布局监听
     */
    public SubscribeCommentsPublishFragmentDialog setViewListener(ViewListener listener) {
        // Stored callback invoked at the end of bindView with the content view.
        mViewListener = listener;
        return this;
    }

    public SubscribeCommentsPublishFragmentDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public SubscribeCommentsPublishFragmentDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public SubscribeCommentsPublishFragmentDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public SubscribeCommentsPublishFragmentDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public SubscribeCommentsPublishFragmentDialog setHeight(int height) {
        mHeight = height;
        return this;
    }


    /**
     * These getters override the base ones so the base class reads the values set through the
     * chained setters or restored in onCreate.
     */
    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    /**
     * Uses the FragmentManager stored by setFragmentManager; create() sets it, so a dialog made by
     * create() can be shown with this call.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }


    /**
     * The view argument is not used; the comment box gets focus and the keyboard is requested for
     * it.
     */
    public void show(View v) {
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // The keyboard request is posted to the box's queue so it runs after the current pass
        // instead of during bindView.
        commentEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentEditText, 0);
            }
        });
    }


    /**
     * Resets the host window alpha and dim flag before dismissing, so the activity set in create()
     * is not left dimmed.
     */
    public void hide() {

        dismissBackGroundAlpha(1.0f);
        dismiss();
    }

    /**
     * Dims the static activity's window by setting its alpha and the dim-behind flag;
     * dismissBackGroundAlpha undoes both.
     */
    public void showBackGroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * hide() calls this with 1.0f, which makes the window fully opaque again and clears the dim
     * flag.
     */
    public void dismissBackGroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The input row becomes INVISIBLE rather than GONE, so it keeps its space and the load panel
     * appears in the same area.
     */
    public void showLoad() {


        // Each of the four panel methods leaves exactly one state visible: the input row, or the
        // load panel with one of loading, done or fail.
        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);

        commentLoadLinearLayout.setVisibility(View.VISIBLE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }

    public void showLoadDone() {


        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);

        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.VISIBLE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }

    public void showLoadFail() {


        commentLinearLayout.setVisibility(View.INVISIBLE);
        commentLoadRelativeLayout.setVisibility(View.VISIBLE);

        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Brings back the input row and hides all three load states; HIDE_LOAD and USER_UN_LOGIN use
     * it.
     */
    public void hideLoad() {

        commentLinearLayout.setVisibility(View.VISIBLE);
        commentLoadRelativeLayout.setVisibility(View.GONE);

        commentLoadLinearLayout.setVisibility(View.GONE);
        commentLoadDoneLinearLayout.setVisibility(View.GONE);
        commentLoadFailLinearLayout.setVisibility(View.GONE);
    }


    /**
     * Starts a new thread for each publish; images is null for a text-only comment or the
     * comma-joined uploaded ids.
     */
    public void startComment(String _id, String text, String images) {

        CommentTask commentTask = new CommentTask(_id, text, images);
        commentTask.start();
    }


    /**
     * Reply requests carry no image argument, so photos are never sent with a reply.
     */
    public void startRecomment(String _id, String commentid, String recommentid, String text) {
        RecommentTask recommentTask = new RecommentTask(_id, commentid, recommentid, text);
        recommentTask.start();
    }



    /**
     * 添加图片
     */
    private void addPhoto() {

        // The same gates as the comment box run in order: network, login, phone binding, then
        // storage permission before the photo selector opens.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {

            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {

                if (IdolUtil.getNeedbindPhone()) {
                    JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
                } else {
                    //请求读写权限
                    boolean isGrant = EasyPermission.isPermissionGrant(getContext(), Permission.Group.STORAGE);
                    // If storage is already granted the selector opens at once; otherwise it opens
                    // only after the permission request succeeds.
                    if (isGrant) {
                        JumpUtil.jump2PhotoSelector();
                    } else {
                        EasyPermission.with(getActivity())
                                .addPermissions(Permission.Group.STORAGE)
                                .request(new PermissionRequestListener() {
                                    @Override
                                    public void onGrant(Map<String, GrantResult> grantResultMap) {
                                        // Both read and write storage must be in the result map
                                        // and granted; if either key is missing or denied the
                                        // selector stays closed.
                                        if (null != grantResultMap) {
                                            GrantResult grantRes = grantResultMap.get("android.permission.READ_EXTERNAL_STORAGE");
                                            GrantResult grantResw = grantResultMap.get("android.permission.WRITE_EXTERNAL_STORAGE");
                                            if (null == grantRes || null == grantResw) {
                                                Logs.i("grantRes = null");
                                                return;
                                            }
                                            if (GrantResult.GRANT == grantRes && GrantResult.GRANT == grantResw) {
                                                JumpUtil.jump2PhotoSelector();
                                            } else {
                                                Logs.i("grantRes = null");
                                            }
                                        }

                                    }

                                    @Override
                                    public void onCancel(String onCancelPermission) {

                                    }
                                });
                    }
                }
            } else {
                IdolUtil.jumpTouserLogin(2);
            }

        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));

        }
    }


    /**
     * The send button is on when the text is non-empty or the list holds more than one entry. One
     * photo plus the add tile is 2 entries and counts, while the tile alone would not.
     */
    private void updatePublishstatus(){

        String commentText = null;
        if(commentEditText.getText().toString() != null && !commentEditText.getText().toString().equalsIgnoreCase("")) {

            commentText = commentEditText.getText().toString();

        }
        if (commentText != null && !commentText.equalsIgnoreCase("")) {

            IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));

        } else {

            if(photos != null && photos.size() > 1){
                IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_on_bg));
            }else{
                IdolUtil.setBackgroundOfVersion(sendcommentTextView, IdolApplication.getContext().getResources().getDrawable(R.drawable.comments_publish_off_bg));
            }
        }
    }


    /**
     * Removes every photo whose path matches, ignoring case, then repairs the add tile and the row
     * visibility.
     */
    private void delPhoto(String image_url){

        if (photos != null && photos.size() > 0) {

            for (int k = 0; k < photos.size(); k++) {
                HorizontalPhoto photo = photos.get(k);
                if (photo != null) {

                    if(photo.getImage_url() != null && photo.getImage_url().equalsIgnoreCase(image_url)){
                        photos.remove(k);

                    }
                }
            }

        }

        // With photos still present the add tile is restored if it was removed at the cap: 10
        // photos with one deleted leaves 9 and the tile is appended again.
        if(photos != null && photos.size() > 1 ){

            boolean isHasAdd = false;

            for (int k = 0; k < photos.size(); k++) {

                HorizontalPhoto photo = photos.get(k);

                if(photo != null){
                    if(photo.getItemType()==0){
                        isHasAdd = true;
                    }
                }

            }
            if(!isHasAdd){
                HorizontalPhoto photo1 = new HorizontalPhoto();
                photo1.setItemType(0);
                photos.add(photo1);
            }

            adapter.setData(photos);
            adapter.notifyDataSetChanged();

            photoRecyclerView.setVisibility(View.VISIBLE);
        }else{

            // A single remaining entry that is the add tile is removed, so deleting the last photo
            // empties the list and the row is hidden.
            if (photos != null && photos.size() == 1) {

                for (int k = 0; k < photos.size(); k++) {
                    HorizontalPhoto photo = photos.get(k);
                    if (photo != null && photo.getItemType()== 0) {
                        photos.remove(k);
                    }
                }
            }

            adapter.setData(photos);
            adapter.notifyDataSetChanged();

            photoRecyclerView.setVisibility(View.GONE);

        }

        // Deleting can empty the list, so the send button state is recalculated from text and
        // photos.
        updatePublishstatus();
    }

    //上传评论图片
    private void uploadPhoto(String _id,String commentid,String recommentid, String text, ArrayList<HorizontalPhoto> publishPhotoItemListall){

        // Runs off the main thread because each upload is a blocking HTTP call; results go back
        // through handler messages instead of touching views.
        new Thread(){

            @Override
            public void run() {
                super.run();


                // Ids returned by the server, in upload order; UPLOAD_PHOTO_SINGLE_DONE compares
                // its size with the photo count to know when all are done.
                ArrayList<String> publishPhotoItemListnow = new ArrayList<String>();

                try {
                    // Photos are uploaded one after another, so the ids stay in the same order as
                    // the photos.
                    for(int i = 0 ; i < publishPhotoItemListall.size() ; i++) {


                        HorizontalPhoto photo = publishPhotoItemListall.get(i);

                        // A photo without a path fails the publish and stops the loop.
                        if(photo.getImage_url() != null) {

                            HashMap<String, String> fileParamMap = new HashMap<String, String>();
                            HttpUtility httpInstance = HttpUtility.getInstance();
                            // Sends the local file under the form field "img" with no extra
                            // parameters; the progress callbacks are empty.
                            String responseJson = httpInstance.executeUploadTask("http://update.app.example/api_moblie_idol_theme.php?action=image_upload", fileParamMap, photo.getImage_url(), "img", new FileUploaderHttpHelper.ProgressListener() {
                                @Override
                                public void transferred(long transferedBytes, long totalBytes) {
                                }

                                @Override
                                public void completed() {
                                }

                                @Override
                                public void waitServerResponse() {
                                }
                            });


                            // A response that cannot be parsed leaves response null and is treated
                            // as a failed upload.
                            PhotoPublishResponse response = null;
                            try {
                                response = new Gson().fromJson(responseJson, PhotoPublishResponse.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // An upload counts only when the server returns a non-empty _id.
                            if (response != null && !TextUtils.isEmpty(response.get_id())) {
                                publishPhotoItemListnow.add(response.get_id());
                                Message msg = Message.obtain();
                                msg.what = UPLOAD_PHOTO_SINGLE_DONE;

                                //构造data
                                Bundle data = new Bundle();
                                data.putString("messageid", _id);
                                data.putString("commentid", commentid);
                                data.putString("recommentid", recommentid);
                                data.putString("text", text);
                                data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
                                // Each success message gets a copy of the id list, because this
                                // thread keeps appending to the original after the message is
                                // sent.
                                data.putStringArrayList("publishPhotoItemListnow", new ArrayList<String>(publishPhotoItemListnow));
                                msg.setData(data);
                                handler.sendMessage(msg);


                            } else {
                                Message msg = Message.obtain();
                                msg.what = UPLOAD_PHOTO_SINGLE_FAIL;

                                //构造data
                                Bundle data = new Bundle();
                                data.putString("messageid", _id);
                                data.putString("commentid", commentid);
                                data.putString("recommentid", recommentid);
                                data.putString("text", text);
                                data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
                                data.putStringArrayList("publishPhotoItemListnow", publishPhotoItemListnow);
                                msg.setData(data);
                                handler.sendMessage(msg);
                                // The first failure ends the loop, so later photos are not
                                // uploaded and only one failure message is sent.
                                break;
                            }
                        }else{
                            Message msg = Message.obtain();
                            msg.what = UPLOAD_PHOTO_SINGLE_FAIL;

                            //构造data
                            Bundle data = new Bundle();
                            data.putString("messageid", _id);
                            data.putString("commentid", commentid);
                            data.putString("recommentid", recommentid);
                            data.putString("text", text);
                            data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
                            data.putStringArrayList("publishPhotoItemListnow", publishPhotoItemListnow);
                            msg.setData(data);
                            handler.sendMessage(msg);
                            break;
                        }

                    }
                }catch(HttpException ex) {
                    // An HttpException from any upload sends one failure message with the ids
                    // gathered so far.
                    ex.printStackTrace();
                    Message msg = Message.obtain();
                    msg.what = UPLOAD_PHOTO_SINGLE_FAIL;

                    //构造data
                    Bundle data = new Bundle();
                    data.putString("messageid", _id);
                    data.putString("commentid", commentid);
                    data.putString("recommentid", recommentid);
                    data.putString("text", text);
                    data.putParcelableArrayList("publishPhotoItemListall", publishPhotoItemListall);
                    data.putStringArrayList("publishPhotoItemListnow", publishPhotoItemListnow);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }

            }
        }.start();


    }

    /**
     * 布局绑定回调
     */
    public interface ViewListener {
        /**
         * Called at the end of bindView with the same content view.
         */
        void bindView(View v);
    }

    /**
     * Sends a top-level comment with the device channel, IMEI and MAC, the target id, text and
     * optional image ids. The response is posted back to the handler.
     */
    class CommentTask extends Thread {

        private String _id;
        private String text;
        private String images;

        public CommentTask(String _id_, String text_, String images_) {
            _id = _id_;
            text = text_;
            images = images_;
        }

        @Override
        public void run() {
            super.run();

            String chanelId = IdolUtil.getChanelId(IdolApplication.getContext());
            String imieString = IdolUtil.getIMEI(IdolApplication.getContext());
            String macString = IdolUtil.getMac(IdolApplication.getContext());
            GetMainFragmentsubscribeDetailcommentAddRequest request;
            request = new GetMainFragmentsubscribeDetailcommentAddRequest.Builder(chanelId, imieString, macString, _id, text, images).create();
            // Results go through the handler so listener and view work run in doHandlerStuff
            // rather than in this callback.
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<QuanzicommentMessagecommentResponse>() {

                @Override
                public void onComplete(QuanzicommentMessagecommentResponse response) {
                    if (response != null) {
                        // Success needs ok equal to "1", ignoring case; any other value or a null
                        // response posts PUBLISH_COMMENT_FAIL.
                        if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
                            Message msg = Message.obtain();
                            msg.what = PUBLISH_COMMENT_DONE;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = Message.obtain();
                            msg.what = PUBLISH_COMMENT_FAIL;
                            handler.sendMessage(msg);
                        }
                    } else {

                        Message msg = Message.obtain();
                        msg.what = PUBLISH_COMMENT_FAIL;
                        handler.sendMessage(msg);
                    }


                }

                @Override
                public void onRestException(RestException e) {
                    int code = e.getCode();
                    String description = e.getDescription();
                    // Unknown error codes with a usable description show that text as a toast; the
                    // failure panel still follows for every code except 10115.
                    if (!RestException.inKnownException(IdolApplication.getContext(), code)) {
                        if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
                            Message msg = Message.obtain();
                            msg.what = TOAST_MESSAGE;
                            Bundle data = new Bundle();
                            data.putString("msg_data", description);
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    }

                    // Code 10115 posts USER_UN_LOGIN instead of a failure message, so the fail
                    // callback and panel are skipped and the login screen opens.
                    if (code == 10115) {
                        handler.sendEmptyMessage(USER_UN_LOGIN);

                    } else {
                        Message msg = Message.obtain();
                        msg.what = PUBLISH_COMMENT_FAIL;
                        handler.sendMessage(msg);
                    }

                }
            });


        }

    }

    /**
     * Sends a reply to commentid and recommentid under target _id with the same device values as
     * CommentTask; it takes no images.
     */
    class RecommentTask extends Thread {

        private String _id;
        private String commentid;
        private String recommentid;
        private String text;


        public RecommentTask(String _id_, String commentid_, String recommentid_, String text_) {
            _id = _id_;
            commentid = commentid_;
            recommentid = recommentid_;
            text = text_;

        }

        @Override
        public void run() {
            super.run();

            String chanelId = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            String imieString = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String macString = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());


            Logs.i(">>>>>>>=====_id ===" + _id);
            Logs.i(">>>>>>>=====commentid ===" + commentid);
            Logs.i(">>>>>>>=====recommentid ===" + recommentid);
            Logs.i(">>>>>>>=====text ===" + text);
            GetMainFragmentsubscribeDetailRecommentAddRequest request;
            request = new GetMainFragmentsubscribeDetailRecommentAddRequest.Builder(chanelId, imieString, macString, _id, commentid, recommentid, text).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<RecommentMessagecommitResponse>() {

                @Override
                public void onComplete(RecommentMessagecommitResponse response) {
                    // Any non-null response counts as a successful reply; unlike CommentTask, no
                    // ok field is checked here.
                    if (response != null) {

                        Message msg = Message.obtain();
                        msg.what = PUBLISH_RECOMMENT_DONE;
                        handler.sendMessage(msg);

                    } else {

                        handler.sendEmptyMessage(PUBLISH_RECOMMENT_FAIL);
                    }


                }

                @Override
                public void onRestException(RestException e) {
                    int code = e.getCode();
                    String description = e.getDescription();
                    if (!RestException.inKnownException(IdolApplication.getContext(), code)) {
                        if (description != null && !description.equalsIgnoreCase("") && !description.equalsIgnoreCase("null")) {
                            Message msg = Message.obtain();
                            msg.what = TOAST_MESSAGE;
                            Bundle data = new Bundle();
                            data.putString("msg_data", description);
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }
                    }

                    if (code == 10115) {
                        handler.sendEmptyMessage(USER_UN_LOGIN);

                    } else {

                        Message msg = Message.obtain();
                        msg.what = PUBLISH_RECOMMENT_FAIL;
                        handler.sendMessage(msg);

                    }

                }
            });


        }

    }


    /**
     * A static nested class, so it holds no implicit reference to the dialog; the dialog instance
     * is passed to the WeakReferenceHandler base.
     */
    private static class myHandler extends WeakReferenceHandler<SubscribeCommentsPublishFragmentDialog> {

        public myHandler(SubscribeCommentsPublishFragmentDialog reference) {
            super(reference);
        }

        @Override
        public void handleMessage(SubscribeCommentsPublishFragmentDialog reference, Message msg) {

            // Each message is handed to doHandlerStuff on the dialog instance passed in as
            // reference.
            reference.doHandlerStuff(msg);
        }
    }
}
