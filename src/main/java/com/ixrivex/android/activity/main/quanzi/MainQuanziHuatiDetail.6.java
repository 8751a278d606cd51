package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.HttpData;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UriToFilePathUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.functions.Func1;

/**
 * Screen for one quanzi huati message. It holds the photos queued for a comment and the latest
 * interaction list, and hands UI updates to the handler by message code.
 */
public class MainQuanziHuatiDetail extends BaseActivity {
	private String qzid;
	private Context context = null;
	private QuanziHuatiMessage quanziHuatiMessage = null;
	private QuanziNew quanziNew = null;
	private int interactionListallcount = 0;
	private EditText commentEditText = null;
    private ImageView sendcommentImageView = null;
	private boolean initHuatiData = false;
	
	private LinearLayout transparentLinearLayout = null;
	private String cameraFilePath = null;
	private String photoPath = null;
	private ImageManager imageManager = null;
	/**
	 * Photos queued for the next comment. Each entry has item type 1 and a local file path as its
	 * image url.
	 */
	private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();//上传图片集合
	private List<StarInteraction> interactionListTemp = new ArrayList<StarInteraction>();

	myHandler handler = new myHandler(this);




	/**
	 * This launches with startActivity, not startActivityForResult, so this launch never reaches
	 * onActivityResult with code 1001 or 1002.
	 */
	public void choosePicture() {
        Intent intent = new Intent();
        intent.setClass(context, PhotoSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("albumName", "最近照片");//传递参数到选择照片界面
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        switch (requestCode) {
	        // The camera result intent is not read. The photo is taken from cameraFilePath. If
	        // that is null, nothing happens at all, and message 1018 is not sent.
	        case 1001://相机界面获取图片回来的处理
	        	if(resultCode == RESULT_OK){
	            	if(cameraFilePath != null){
	            		photoPath = cameraFilePath;
	                	Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++photoPath =="+photoPath);
	                	// An empty path or the literal text "null" (any case) counts as no photo.
	                	// Only the icon update and message 1018 still follow.
	                	if(photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")){
	                		Logger.LOG("MainQuanziHuatiDetail",">>>>>>>>++++++++++++++photoPath != null>>>>>>");
	    	            	HorizontalPhoto photo = new HorizontalPhoto();
	    	            	photo.setItemType(1);
	    	            	photo.setImage_url(photoPath);
	    	            	
	    	            	publishPhotoItemArrayListTemp.add(photo);
	                	}else{
	                		Logger.LOG("MainQuanziHuatiDetail",">>>>>>>>++++++++++++++photoPath == null>>>>>>");
	                		
	                	}
	                	
		            	// The send icon is red when there is any text or at least one queued
		            	// photo, otherwise disabled. It is checked even when this photo was
		            	// rejected, so earlier photos keep it red.
		            	String commenString = commentEditText.getText().toString();
		            	if(commenString != null && !commenString.equalsIgnoreCase("")){
		            		imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_red);
		            	}else if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
		        			imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_red);
		        		} else{
		        			imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_disabled);
		        		}
		            	
		            	// refresh the uploaded photo list
		            	handler.sendEmptyMessage(1018);  
		            }
	        	}
	        	break;
        	// Gallery result. A data uri is used first. Without one, the fallback is a bitmap in
        	// the extras under "data".
        	case 1002://从图库获取图片回来的处理
        		if(resultCode == RESULT_OK){
        			if(result != null){
						Uri uri = result.getData();
						if(uri != null){
							// A failed conversion ends in the same rejected-path branch as an
							// empty result.
							photoPath = UriToFilePathUtil.getInstance().convertUriToFilePath(context, uri);
							Logger.LOG("MainQuanziHuatiDetail",">>>>photoPath ==" + photoPath);
							if(photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")){
								Logger.LOG("MainQuanziHuatiDetail",">>>>>>>>++++++++++photoPath != null>>>>>>");
								HorizontalPhoto photo = new HorizontalPhoto();
								photo.setItemType(1);
								photo.setImage_url(photoPath);

								publishPhotoItemArrayListTemp.add(photo);
							}else{
								Logger.LOG("MainQuanziHuatiDetail",">>>>>>>>++++++++++photoPath == null>>>>>>");

							}

							String commenString = commentEditText.getText().toString();
							if(commenString != null && !commenString.equalsIgnoreCase("")){
								imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_red);
							}else if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
								imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_red);
							}else{
								imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_disabled);
							}

							handler.sendEmptyMessage(1018);
                        }else{
							Bundle bundle = result.getExtras();
							if (bundle != null) {
								Bitmap bitmap = bundle.getParcelable("data");
								if(bitmap != null){
									// The bitmap is written under USER_EDIT_FILE_PATH as
									// "edit_photo_" plus a random suffix, and the saved path is
									// queued. If there is no bitmap or no extras, nothing is
									// queued and 1018 is not sent.
									photoPath = BitmapUtil.getInstance(context).saveBitmap("edit_photo_" + RandomNumUtil.random7(), IdolGlobalConfig.USER_EDIT_FILE_PATH, bitmap);
									Logger.LOG("MainQuanziHuatiDetail",">>>>photoPath ==" + photoPath);
									if(photoPath != null && !photoPath.equalsIgnoreCase("") && !photoPath.equalsIgnoreCase("null")){
										Logger.LOG("MainQuanziHuatiDetail",">>>>>>>>++++++photoPath != null>>>>>>");
										HorizontalPhoto photo = new HorizontalPhoto();
										photo.setItemType(1);
										photo.setImage_url(photoPath);

										publishPhotoItemArrayListTemp.add(photo);
									}else{
										Logger.LOG("MainQuanziHuatiDetail",">>>>>>>>++++++photoPath == null>>>>>>");

									}
									String commenString = commentEditText.getText().toString();
									if(commenString != null && !commenString.equalsIgnoreCase("")){
										imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_red);
									}else if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
										imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_red);
									}else{
										imageManager.cacheResourceImage(new ImageWrapper( sendcommentImageView),R.drawable.ic_navbar_send_disabled);
									}

									handler.sendEmptyMessage(1018);
								}
							}
						}
					}else{
						// A cancelled or empty pick only logs. The queue and the icon stay as they
						// were.
						Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++图库 data == null>>>>");
					}
        		
            	}
        		break;
        }
    }
	
	public void setTransparentBgVisibility(int visibility){
    	transparentLinearLayout.setVisibility(visibility);
    }
	
	/**
	 * Loads the interaction list for one message. 1704100 means at least one item. 1704200 covers
	 * both an empty list and an error, so the handler cannot tell them apart.
	 */
	public void startGetStarInteraction(final String qzid, final String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startGetStarInteraction ++++++>>>>>>");
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startGetStarInteraction qzid=="+qzid);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startGetStarInteraction messageid=="+messageid);
		ApiService iService = RetrofitUtil.getRetrofit().create(ApiService.class);
		IdolHttpRequest.setSubscribe(iService
				.getStarSelectedComments("https://data.quanzi.example/api_moblie_idol_userquanzi.php?action=get_message_wakeup_list",qzid, messageid, 0, 1, 11)
				.map(new Func1<HttpData<List<StarInteraction>>,List<StarInteraction>>() {

					@Override
					public List<StarInteraction> call(HttpData response) {
						// This runs in map, before onNext, so the total count is updated even when
						// the list turns out empty.
						interactionListallcount = response.getAllcount();
						List<StarInteraction> list = (List<StarInteraction>) response.getList();
						return list;
					}
				}), new Observer<List<StarInteraction>>() {

			@Override
			public void onCompleted() {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onCompleted++++++>>>>>>");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onError:"+e.toString());
				// The list is emptied before 1704200, so the handler never shows stale items after
				// a failure.
				if(interactionListTemp != null && interactionListTemp.size() > 0){
					interactionListTemp.clear();
				}
				
				// interaction list failed or empty
				handler.sendEmptyMessage(1704200);
			}

			@Override
			public void onNext(List<StarInteraction> interactionList) {
				if(interactionList != null && interactionList.size() > 0){
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: "+interactionList.size());
					// The list is cleared before copying, so it holds only the latest response and
					// never grows across calls.
					if(interactionListTemp != null && interactionListTemp.size() > 0){
						interactionListTemp.clear();
					}
					for (int i = 0; i < interactionList.size(); i++) {
						StarInteraction interaction =interactionList.get(i);
						interactionListTemp.add(interaction);
					}
					
					// interaction list loaded
					handler.sendEmptyMessage(1704100);
				}else{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: 0++++++>>>>>>");
					if(interactionListTemp != null && interactionListTemp.size() > 0){
						interactionListTemp.clear();
					}
					
					handler.sendEmptyMessage(1704200);
				}
				
			}
		});
	}
	
	
	/**
	 * Same request as startGetStarInteraction, but with separate codes. 1704101 means loaded,
	 * 1704201 means error and 1704203 means empty, so a refresh can be handled apart from the
	 * first load.
	 */
	public void startRefreshStarInteraction(final String qzid, final String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startRefreshStarInteraction ++++++>>>>>>");
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startRefreshStarInteraction qzid=="+qzid);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startRefreshStarInteraction messageid=="+messageid);
		ApiService iService = RetrofitUtil.getRetrofit().create(ApiService.class);
		IdolHttpRequest.setSubscribe(iService
				.getStarSelectedComments("https://data.quanzi.example/api_moblie_idol_userquanzi.php?action=get_message_wakeup_list",qzid, 
						messageid, 0, 1, 11)
				.map(new Func1<HttpData<List<StarInteraction>>,List<StarInteraction>>() {

					@Override
					public List<StarInteraction> call(HttpData response) {
						interactionListallcount = response.getAllcount();
						List<StarInteraction> list = (List<StarInteraction>) response.getList();
						return list;
					}
				}), new Observer<List<StarInteraction>>() {

			@Override
			public void onCompleted() {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onCompleted++++++>>>>>>");
			}

			@Override
			public void onError(Throwable e) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onError:"+e.toString());
				if(interactionListTemp != null && interactionListTemp.size() > 0){
					interactionListTemp.clear();
				}
				
				// interaction refresh failed
				handler.sendEmptyMessage(1704201);
			}

			@Override
			public void onNext(List<StarInteraction> interactionList) {
				if(interactionList != null && interactionList.size() > 0){
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: "+interactionList.size());
					if(interactionListTemp != null && interactionListTemp.size() > 0){
						interactionListTemp.clear();
					}
					for (int i = 0; i < interactionList.size(); i++) {
						StarInteraction interaction =interactionList.get(i);
						interactionListTemp.add(interaction);
					}
					
					// interaction refresh loaded
					handler.sendEmptyMessage(1704101);
				}else{
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++获取翻牌列表onNext: 0++++++>>>>>>");
					if(interactionListTemp != null && interactionListTemp.size() > 0){
						interactionListTemp.clear();
					}
					
					// interaction refresh returned nothing
					handler.sendEmptyMessage(1704203);
				}
				
			}
		});
	}
	
	public void startInitQuanziHuaticommentDataListTask(int pagenum, String userid, String qzid, String messageid){
		Logger.LOG("MainQuanziHuatiDetail",">>>>++++++startInitQuanziHuaticommentDataListTask>>>>>>>>>>>>>");
		new InitQuanziHuaticommentDataListTask(pagenum,userid,qzid,messageid).start();
	}
	
	public void startLoadMoreQuanziHuaticommentDataListTask(int pagenum, String userid, String qzid, String messageid){
		Logger.LOG("MainQuanziHuatiDetail",">>>>++++++startLoadMoreQuanziHuaticommentDataListTask>>>>>>>>>>>>>");

		new LoadMoreQuanziHuaticommentDataListTask(pagenum,userid,qzid,messageid).start();
	}
	
	/**
	 * initHuatiData is set before the task starts, so it is already true while the task is
	 * running.
	 */
	public void startInitQuanziHuatiMessagesingleTask(String userid, String qzid, int orderType, boolean delay){
		Logger.LOG("MainQuanziHuatiDetail",">>>>++++++startInitQuanziHuatiMessagesingleTask>>>>>>>>>>>>>");
		initHuatiData = true;
		new QuanziHuatiMessagesingleTask(userid, qzid, orderType, delay).start();
	}
	
	public void startQuanziHuatiDataDeleteTask(String userid, String qzid){
		Logger.LOG("MainQuanziHuatiDetail",">>>>++++++startQuanziHuatiDataDeleteTask>>>>>>>>>>>>>");
		new QuanziHuatiDataDeleteTask(userid, qzid).start();
	}

	/**
	 * Builds the report for deleting a huati and sends it as "MainQuanziHuati_del_huati". Any
	 * exception is printed and the report is dropped, so reporting never stops the caller.
	 */
	private void initMainQuanziHuati_del_huati() {
		try {
			Map map = new HashMap();
			map.put("post_id", quanziHuatiMessage.get_id());
			// post_title falls back from title to text to "". A value of "null" counts as missing.
			if (quanziHuatiMessage != null && quanziHuatiMessage.getTitle() != null && !quanziHuatiMessage.getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				map.put("post_title", quanziHuatiMessage.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getText() != null && !quanziHuatiMessage.getText().equalsIgnoreCase("") && !quanziHuatiMessage.getText().equalsIgnoreCase("null")) {
				map.put("post_title", quanziHuatiMessage.getText());
			} else {
				map.put("post_title", "");
			}
			// circle_name prefers quanziNew's title, then the title of the message's own quanzi,
			// then "".
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				map.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				map.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				map.put("circle_name", "");
			}
			// circle_id tries quanziNew, then the message's quanzi, then the qzid field of this
			// activity, then "".
			if (quanziNew != null && !TextUtils.isEmpty(quanziNew.get_id()) && !"null".equals(quanziNew.get_id())) {
				map.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && !TextUtils.isEmpty(quanziHuatiMessage.getQuanzi().get_id()) && !"null".equalsIgnoreCase(quanziHuatiMessage.getQuanzi().get_id())) {
				map.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else if (!TextUtils.isEmpty(qzid)) {
				map.put("circle_id", qzid);
			} else {
				map.put("circle_id", "");
			}

			// Without quanziNew or with starid <= 0, the report sends star_id "0" and star_name
			// "". Otherwise star_name is the circle title of quanziNew, and an id of 12 is sent as
			// "12".
			int starid = 0;
			String starName = "";
			if(quanziNew != null && quanziNew.getStarid() > 0){
				starid = quanziNew.getStarid();
				starName = quanziNew.getTitle();
			}
			map.put("star_id", starid + "");
			map.put("star_name", starName);
			ReportApi.mtaRequst(map, "MainQuanziHuati_del_huati");
		} catch (Exception E) {
			E.printStackTrace();
		}
	}

	public void startQuanziHuatiMasterDataDeleteTask(String userid, String qzid){
		Logger.LOG("MainQuanziHuatiDetail",">>>>++++++startQuanziHuatiMasterDataDeleteTask>>>>>>>>>>>>>");
		new QuanziHuatiMasterDataDeleteTask(userid, qzid).start();
	}
	
	public void startQuanziHuatiRecommentMessagecommitDataTask(String userid, String qzid, String qzhid, String mentionuserid, String content,int type){
		Logger.LOG("MainQuanziHuatiDetail",">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
		new QuanziHuatiRecommentMessagecommitDataTask(userid, qzid, qzhid, mentionuserid, content, type).start();
	}

}
