package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentHomepageListResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

// This file holds one section of a larger class. It covers the activity's lifecycle cleanup,
// building a placeholder topic message, photo handling for comments, and the helpers that
// start background tasks for loading, committing and deleting comments.
// Members used here but declared in other sections:
//   private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
//   class MainReceiver extends BroadcastReceiver
//   class QuanziHuatiRecommentMessagedeleteDataTask extends Thread
//   class QuanziHuaticommentMessagedeleteDataTask extends Thread
//   class QuanziHuatiRecommentMessagecommitDataTask extends Thread
//   class LoadMorecommentDataListTask extends Thread
//   class InitcommentHomepageDataListTask extends Thread
//   class InitDetailDataTask extends Thread
//   private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeDetail>
public class MainFragmentMainsubscribeDetail extends BaseActivity {

	private RelativeLayout view;

    // Handler
	myHandler handler = new myHandler(this);

    private Context context;

    private boolean loadFinish;
    private boolean onInitcomment = false;

    private LinearLayout transparentLinearLayout;

    private MainReceiver mainReceiver;

    private String subscribeDetailId;
    
    private ImageManager imageManager;
    
    
    private EditText commentEditText;
    private ImageView sendcommentImageView;
    
    
    /**
     * Photos waiting to be sent with the next comment. Each result handled in onActivityResult
     * adds one entry with item type 1.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
    
    private String photoPath;
	private String cameraFilePath;
    
    /**
     * Starts at 1. The floor-number calculation relies on the first page being 1.
     */
    private int page = 1;
    private int allcount;
    private int maxUserFloor = 0;

    private String offset = null;
    private String sysTime;


    /**
     * Placeholders for comments the user posted locally. They are appended after every page of
     * server comments.
     */
    private ArrayList<IdolsubscribeDetail> quanziHuatiMessagecommentFakeArrayList = new ArrayList<IdolsubscribeDetail>();
    private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<IdolsubscribeDetail>();


    @Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>+++++onDestroy>>>>");
		// Both calls share one try block. The exception is only logged, so destroy always
		// finishes.
		try{
			view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
			if (mainReceiver != null) {
				context.unregisterReceiver(mainReceiver);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	

	

    private QuanziHuatiMessage initUserHuatiMsg(String commentString){
    	Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++initUserHuatiMsg _id==" + commentString);
		QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
		// The comment string is used as the id of this local placeholder message.
		quanziHuatiMessage.set_id(commentString);
		
		UserInfo userInfo = new UserInfo();
		// The id and nickname are random values from random7. Avatar, verify, level and score come
		// from the current user's stored preferences.
		userInfo.set_id(RandomNumUtil.random7());
		ImgItem image = new ImgItem();
		image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
		image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
		image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
		userInfo.setImage(image);
		userInfo.setNickname(RandomNumUtil.random7());
		userInfo.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
		userInfo.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
		userInfo.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
		userInfo.setScore(UserParamSharedPreference.getInstance().getScore(context));
		userInfo.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
		userInfo.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
		quanziHuatiMessage.setUserinfo(userInfo);
		return quanziHuatiMessage;
    }
    
    private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList,final String commentString){
    	  // Decoding, rotating and saving run on a worker thread. All results go back through the
    	  // handler.
    	  new Thread(){
          	@Override
          	public void run(){
          		super.run();
          		for(int i=0; i<publishPhotocompressedArrayList.size(); i++){
              	   HorizontalPhoto horizontalPhoto = publishPhotocompressedArrayList.get(i);
              	   String imageurl = horizontalPhoto.getImage_url();
            		Bitmap theBitmap = ThumbnailUtil.getInstance().getThumbnail(imageurl,  -1, 720, 1280);

          			// The EXIF orientation is applied here, so the saved file is upright even
          			// after its EXIF data is gone.
          			int rotate = ExifUtil.getOrientation(imageurl).getOrientation();
    				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>exifRotateDegree>>>>>" + rotate);
					Matrix matrix = new Matrix();
					matrix.setRotate(rotate);
					theBitmap = Bitmap.createBitmap(theBitmap, 0, 0, theBitmap.getWidth(), theBitmap.getHeight(), matrix, true);
          			imageManager.put("lightwall_photo_", theBitmap);
              		String cacheDirPath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
              		String fileName = RandomNumUtil.random7();
					// The image is re-encoded at quality 85 into the publish cache directory under
					// a random name. Its returned path then replaces the photo's original path in
					// the same list entry.
					String photo2Path = BitmapUtil.getInstance(context).saveBitmap(fileName,cacheDirPath, theBitmap, 85) ;
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++新图片的路径==" + photo2Path);
					horizontalPhoto.setImage_url(photo2Path);
              	 }
          		
          		// 148178 is sent before 17887, so the handler gets it before the commit data that
          		// follows.
          		handler.sendEmptyMessage(148178);
          		
          		Message msg = Message.obtain();
				msg.what = 17887;
				Bundle data = new Bundle();
				data.putString("messageid", subscribeDetailId);
				data.putString("commentid", commentString);
				data.putString("text", commentEditText.getText().toString());
				// The same list, now holding compressed paths, is passed to the handler along with
				// the detail id, the comment id and the current input text.
				data.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
				msg.setData(data);
				handler.sendMessage(msg);
          	}
          }.start();	
    }
    
    
    public void choosePicture(){
        Intent intent = new Intent();
        intent.setClass(context, PhotoSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("albumName", "最近照片");
        intent.putExtras(bundle);
        // Started with startActivity and not for a result, so the chosen photos do not come back
        // through onActivityResult.
        context.startActivity(intent);
    }
    
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1001:
			if (resultCode == RESULT_OK) {
				// Request 1001 reads its photo from cameraFilePath, which is set before the
				// capture starts. The data Intent is not used. If cameraFilePath is null, nothing
				// happens and 1018 is not sent.
				if (cameraFilePath != null) {
					photoPath = cameraFilePath;
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++photoPath ==" + photoPath);
					// An empty path or the literal text "null" counts as no photo. The list is
					// then left as it is, but the send icon is still refreshed and 1018 is still
					// sent.
					if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++++++photoPath != null>>>>>>");
						HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
                		horizontalPhoto.setItemType(1);
                		horizontalPhoto.setImage_url(photoPath);
                		publishPhotoItemArrayListTemp.add(horizontalPhoto);
					} else {

						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++++++photoPath == null>>>>>>");
					}

	        		String quanziHuatiDetailTopicContent = commentEditText.getText().toString();
	        		// The send icon is red when there is text or at least one pending photo. It is
	        		// disabled only when both are empty.
	        		if(quanziHuatiDetailTopicContent == null || (quanziHuatiDetailTopicContent != null &&  quanziHuatiDetailTopicContent.equalsIgnoreCase("")) ){
	            		if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0){
	            			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);   
	            		}else{
	            			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled); 
	            		}
	        		}else{
	        			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);  
	        		}
					handler.sendEmptyMessage(1018);
				}
			}
			break;
		case 1002:
			if (resultCode == RESULT_OK) {
			if (data != null) {
				// Request 1002 accepts either a content Uri, which is turned into a file path, or
				// a Bitmap in the extras under "data", which is saved as a file first.
				Uri uri = data.getData();
				if (uri != null) {
					photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context,uri);
					Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>photoPath ==" + photoPath);
					if (photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")) {
						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++photoPath != null>>>>>>");
						HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
                		horizontalPhoto.setItemType(1);
                		horizontalPhoto.setImage_url(photoPath);
                		publishPhotoItemArrayListTemp.add(horizontalPhoto);
					} else {

						Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>>++++++++++photoPath == null>>>>>>");
					}
	        		String quanziHuatiDetailTopicContent = commentEditText.getText().toString();
	        		if(quanziHuatiDetailTopicContent == null || (quanziHuatiDetailTopicContent != null &&  quanziHuatiDetailTopicContent.equalsIgnoreCase("")) ){
	            		if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0){
	            			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);   
	            		}else{
	            			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled); 
	            		}
	        		}else{
	        			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);  
	        		}
					handler.sendEmptyMessage(1018);

				} else {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap bitmap = extras.getParcelable("data");
						// If there is neither a Uri nor a Bitmap extra, no photo is added, the
						// send icon is not refreshed and 1018 is not sent.
						if (bitmap != null) {
							String prefix = "edit_photo_" + RandomNumUtil.random7();
							photoPath = BitmapUtil.getInstance(context).saveBitmap(prefix,
									IdolGlobalConfig.USER_EDIT_FILE_PATH, bitmap);
							Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>photoPath ==" + photoPath);
							if (photoPath != null && !photoPath.equalsIgnoreCase("")
									&& !photoPath.equalsIgnoreCase("null")) {
								Logger.LOG("MainFragmentMainsubscribeDetail",
										">>>>>>>>++++++photoPath != null>>>>>>");
								HorizontalPhoto horizontalPhoto = new HorizontalPhoto();
		                		horizontalPhoto.setItemType(1);
		                		horizontalPhoto.setImage_url(photoPath);
		                		publishPhotoItemArrayListTemp.add(horizontalPhoto);
							} else {
								Logger.LOG("MainFragmentMainsubscribeDetail",
										">>>>>>>>++++++photoPath == null>>>>>>");
							}
			        		String quanziHuatiDetailTopicContent = commentEditText.getText().toString();
			        		if(quanziHuatiDetailTopicContent == null || (quanziHuatiDetailTopicContent != null &&  quanziHuatiDetailTopicContent.equalsIgnoreCase("")) ){
			            		if(publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0){
			            			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);   
			            		}else{
			            			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled); 
			            		}
			        		}else{
			        			imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);  
			        		}
			        		handler.sendEmptyMessage(1018);

						}
					}

				}
			} else {
				Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++图库 data == null>>>>");
			}
			}

			break;
		}
	}
	

	public void setTransparentBgVisibility(int visibility){
		transparentLinearLayout.setVisibility(visibility);
	}
	
    public void startInitDetailDataTask(String messageTopicId, int type){
    	Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startInitDetailDataTask>>>>>>>>>>>>>"); 
    	InitDetailDataTask initDetailDataTask = new InitDetailDataTask(messageTopicId, type);
    	initDetailDataTask.start();
    }
    
	

    public void startInitcommentHomepageDataListTask(int type, String messageTopicId){
    	Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startInitcommentHomepageDataListTask>>>>>>>>>>>>>"); 
    	// The flag is set before the thread starts, so it is already true when the task runs.
    	onInitcomment = true;
    	InitcommentHomepageDataListTask initcommentHomepageDataListTask = new InitcommentHomepageDataListTask(type, messageTopicId);
    	initcommentHomepageDataListTask.start();
    }
    
    

	private void delDetailcommentResponse(GetMainFragmentsubscribeDetailcommentHomepageListResponse getMainFragmentFriendHomepageQuanziListResponse){
		if(getMainFragmentFriendHomepageQuanziListResponse != null){

			QuanziHuatiMessagecomment[] quanziHuatiMessagecommentHotList = getMainFragmentFriendHomepageQuanziListResponse.hot_list;
			QuanziHuatiMessagecomment[] quanziHuatiMessagecommentLatestList = getMainFragmentFriendHomepageQuanziListResponse.latest_list;
			sysTime = getMainFragmentFriendHomepageQuanziListResponse.sys_time;
			allcount = getMainFragmentFriendHomepageQuanziListResponse.allcount;
			offset = getMainFragmentFriendHomepageQuanziListResponse.offset;


			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentHomepageListResponse quanziHuatiMessagecommentHotList ==" + quanziHuatiMessagecommentHotList);
			Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentHomepageListResponse quanziHuatiMessagecommentLatestList ==" + quanziHuatiMessagecommentLatestList);
			
			
			// The rows are built only when at least one list has items. An empty or null result
			// takes the 144847 path, and the temp list is not touched.
			if((quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0)|| 
					(quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0) ){
				
				// A latest list shorter than 10 is treated as the last page. If the latest list is
				// null, or only hot comments came back, loadFinish is left as it was.
				if( quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length < 10){
					loadFinish = true;
				}

			// Floor numbers continue from earlier pages. On page 1 this leaves maxUserFloor
			// unchanged. On page 2, with maxUserFloor at 10, it becomes 20 before the latest
			// comments are numbered.
			maxUserFloor = ( (page - 1) * 10 + maxUserFloor );

                int length = 0;
					if(quanziHuatiMessagecommentHotList != null && quanziHuatiMessagecommentHotList.length > 0 ){
						Logger.LOG("MainFragmentMainsubscribeDetail",">>>>>>>>>>>>++++++++++++quanziHuatiMessagecommentHotList != null");
						// Row types used below: 4 is the header row placed before the hot
						// comments, 5 is the header row before the latest comments, and 6 is a row
						// holding one comment.
						IdolsubscribeDetail hotHead = new IdolsubscribeDetail();
						hotHead.setItemsubscribeType(4);
						idolsubscribeArrayListTemp.add(hotHead);
						length = quanziHuatiMessagecommentHotList.length;
						for(int i = 0; i < length; i++){
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentHotList[i];
							Logger.LOG("MainFragmentMainsubscribeDetail",">>>>>>>>>>>>++++++++++++++++++++++++++++++Hot quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
							IdolsubscribeDetail idolsubscribe = new IdolsubscribeDetail();
							idolsubscribe.setItemsubscribeType(6);
							idolsubscribe.setComment(quanziHuatiMessagecomment);
							idolsubscribeArrayListTemp.add(idolsubscribe);
						}

					}
					
						if(quanziHuatiMessagecommentLatestList != null && quanziHuatiMessagecommentLatestList.length > 0){
							Logger.LOG("MainFragmentMainsubscribeDetail",">>>>>>>>>>>>++++++++++++quanziHuatiMessagecommentLatestList != null");
							IdolsubscribeDetail latestHead = new IdolsubscribeDetail();
							latestHead.setItemsubscribeType(5);
							idolsubscribeArrayListTemp.add(latestHead);
							length = quanziHuatiMessagecommentLatestList.length;
							
							for(int i = 0; i < length; i++){
								QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentLatestList[i];
								Logger.LOG("MainFragmentMainsubscribeDetail",">>>>>>>>>>>>++++++++++++++++++++++++++++++Latest quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
								// Only latest comments and the local placeholder comments get a
								// floor number. Hot comments are listed without one.
								quanziHuatiMessagecomment.setUserFloor(++maxUserFloor);
								IdolsubscribeDetail idolsubscribe = new IdolsubscribeDetail();
								idolsubscribe.setItemsubscribeType(6);
								idolsubscribe.setComment(quanziHuatiMessagecomment);
								idolsubscribeArrayListTemp.add(idolsubscribe);
							}
						}
					// Comments the user posted locally are appended after the server's latest
					// comments, so they take the next floor numbers.
					if(quanziHuatiMessagecommentFakeArrayList != null && quanziHuatiMessagecommentFakeArrayList.size() > 0){
						Logger.LOG("MainFragmentMainsubscribeDetail",">>>>>>>>>>>>++++++++++++quanziHuatiMessagecommentFakeArrayList != null");
						for(int i=0; i<quanziHuatiMessagecommentFakeArrayList.size(); i++){
							QuanziHuatiMessagecomment quanziHuatiMessagecomment = quanziHuatiMessagecommentFakeArrayList.get(i).getComment();
							Logger.LOG("MainFragmentMainsubscribeDetail",">>>>>>>>>>>>++++++++++++++++++++++++++++++Fake quanziHuatiMessagecomment ==" + quanziHuatiMessagecomment);
							quanziHuatiMessagecomment.setUserFloor(++maxUserFloor);
							IdolsubscribeDetail idolsubscribe = new IdolsubscribeDetail();
							idolsubscribe.setItemsubscribeType(6);
							idolsubscribe.setComment(quanziHuatiMessagecomment);
							idolsubscribeArrayListTemp.add(idolsubscribe);

						}
					}
				
				// allcount is taken from the server, then raised by the number of local
				// placeholders so that they are counted too.
				allcount += quanziHuatiMessagecommentFakeArrayList.size();
				

				// 144841 signals that rows were added to idolsubscribeArrayListTemp. 144847, sent
				// in both other branches, signals that nothing was added.
				handler.sendEmptyMessage(144841);
			}else{

				handler.sendEmptyMessage(144847);
			}

			
		}else{

			handler.sendEmptyMessage(144847);
			
		}

		
	}
	
	
    public void startLoadMorecommentDataListTask(String messageTopicId){
    	Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startLoadMorecommentDataListTask>>>>>>>>>>>>>"); 
    	LoadMorecommentDataListTask loadMorecommentDataListTask = new LoadMorecommentDataListTask(messageTopicId);
    	loadMorecommentDataListTask.start();
    }
    
    
    public void startQuanziHuatiRecommentMessagecommitDataTask(String commentString,String messageTopicId,  String commentid,   String recommentcontent, int type){
    	Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>"); 
    	QuanziHuatiRecommentMessagecommitDataTask quanziHuatiRecommentMessagecommitDataTask = new QuanziHuatiRecommentMessagecommitDataTask(commentString,messageTopicId,  commentid,   recommentcontent, type);
    	quanziHuatiRecommentMessagecommitDataTask.start();
    }
    

    public void startQuanziHuaticommentMessagedeleteDataTask(String commentid){
    	Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>"); 
    	QuanziHuaticommentMessagedeleteDataTask quanziHuaticommentMessagedeleteDataTask = new QuanziHuaticommentMessagedeleteDataTask(commentid);
    	quanziHuaticommentMessagedeleteDataTask.start();
    }
    
    

    public void startQuanziHuatiRecommentMessagedeleteDataTask(String recommentid){
    	Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>"); 
    	QuanziHuatiRecommentMessagedeleteDataTask quanziHuatiRecommentMessagedeleteDataTask = new QuanziHuatiRecommentMessagedeleteDataTask(recommentid);
    	quanziHuatiRecommentMessagedeleteDataTask.start();
    }
    
    
	public void closeInputMethod(View view) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The view must be attached to a window. Its token tells the service which window's
		// keyboard to hide.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public void openInputMethod() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard, so calling it while the keyboard is showing hides it instead.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
