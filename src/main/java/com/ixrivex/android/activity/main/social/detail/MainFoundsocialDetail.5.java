package com.ixrivex.android.activity.main.social.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Detail screen for one social feed entry. It maps the entry's source type to a list item type and
 * starts the comment, reply and delete tasks.
 */
public class MainFoundsocialDetail extends BaseActivity {
	
	private Context context;
	
	private LinearLayout transparentLinearLayout;
	
	
	public MainFoundsocialDetailItem mainFoundsocialDetailItem = new MainFoundsocialDetailItem();
	
	private String share_url;
	private int share_num;
	private int view_num;
	private int comment_num;
	private int attitude_num;
	private int isattituded = 0;
	
	private int itemType;

	/**
	 * Static, so the value is shared by every instance of this activity. Whichever instance sets
	 * it last decides how all of them classify a response.
	 */
	private static String type;
	
	private String _id;
	
	private EditText commentEditText;


	private String sysTime;
	
	private ImageManager imageManager;
	
	/**
	 * Carries results from the worker threads back to this activity. 10420 means the type is
	 * known, 10421 means it is unsupported, and 148178 and 17884 come from photo compression.
	 */
	public myHandler handler = new myHandler(this);


	/**
	 * Stores the entry and its counters, then derives itemType from the static type, compared
	 * ignoring case. Every recognised type sends 10420. A null or unknown type sends 10421 and
	 * leaves itemType as it was.
	 */
	private void delDetailResponse(MainFoundsocialDetailItem mainFoundsocialDetailItem){
		// Set only on the first response, so later refreshes keep the original timestamp.
		if(sysTime == null){
			sysTime = System.currentTimeMillis()+"";
		}
		
		this.mainFoundsocialDetailItem = mainFoundsocialDetailItem;
		share_url = mainFoundsocialDetailItem.getShare_url();
		share_num = mainFoundsocialDetailItem.getShare_num();
		view_num = mainFoundsocialDetailItem.getView_num();
		comment_num = mainFoundsocialDetailItem.getComment_num();
		attitude_num = mainFoundsocialDetailItem.getAttitude();
		isattituded = mainFoundsocialDetailItem.getIsattituded();
		
		// 根据动态类型选择展示的item类型
		if(type!=null&&type.equalsIgnoreCase("common")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_COMMON - 通用动态>>>>>> ");
			itemType = 43;
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_new")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_NEW - 新微博>>>>>> ");

			// A retweet counts only when the retweeted status has a non-null id. An empty
			// retweeted object still gives the plain item type 0.
			if(mainFoundsocialDetailItem!=null &&
					mainFoundsocialDetailItem.getData_weibo_new()!=null &&
					mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status()!=null&&
					mainFoundsocialDetailItem.getData_weibo_new().getRetweeted_status().getId()!=null){
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++MainFoundsocialDetail.this.item.getData_weibo_new().getRetweeted_status().getId() != null>>>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_NEW - 转发微博>>>>>> ");
				
				itemType = 2;
			}else{
				Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++item.getData_weibo_new().getRetweeted_status().getId() == null>>>>>>");
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_NEW - 非转发微博>>>>>> ");
				
				itemType = 0;
			}
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_like")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_LIKE - 微博赞>>>>>> ");
			
			itemType = 1;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_huati")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_HUATI - 微博话题>>>>>> ");
			
			itemType = 3;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_top")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_TOP - 热门微博>>>>>> ");
			
			itemType = 4;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_search")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_SEARCH - 微博热搜>>>>>> ");
			
			itemType = 5;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_add_follow")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博关注谁>>>>>> ");
			
			itemType = 6;
			
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_be_rollcall")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博被@>>>>>> ");
			
			itemType = 7;
			
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_comment")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博评论>>>>>> ");
			
			itemType = 8;
			
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_be_like")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博被赞>>>>>> ");
			
			itemType = 9;
			
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("weibo_be_comment")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_WEIBO_ADD_FOLLOW - 微博被评论>>>>>> ");
			
			itemType = 10;
			
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("ins_new")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_INS_NEW - 发布新instagram>>>>>> ");
			
			//根据多种instagram类型，设置不同的item类型
			if(mainFoundsocialDetailItem!=null&&mainFoundsocialDetailItem.getData_ins_new()!=null){
				// Order matters: more than one mix_pics entry wins over videos, videos over
				// images, and images over text. A single mix_pics entry falls through to the later
				// checks. If nothing matches, or the ins data is null, itemType keeps its previous
				// value, which is 0 on the first call.
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======MainFoundsocialDetail.this.item.getData_ins_new() != null>>>>>> ");
				
				if (mainFoundsocialDetailItem.getData_ins_new().getMix_pics()!=null&&
						mainFoundsocialDetailItem.getData_ins_new().getMix_pics().length>1) {
					//instagram item_type 对象：item_type =17的对象，其mix_pics.length>1
					
					itemType = 17;
					
				} else if (mainFoundsocialDetailItem.getData_ins_new().getVideos()!=null) {

					itemType = 14;
					
				}

				else if (mainFoundsocialDetailItem.getData_ins_new().getImages()!=null) {

					itemType = 13;
					
				}else if(mainFoundsocialDetailItem.getData_ins_new().getText()!=null){
					
					itemType = 12;
					
				}
						
			}else{
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======MainFoundsocialDetail.this.item.getData_ins_new() == null>>>>>> ");
			}
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("ins_add_follow")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_INS_ADD_FOLLOW - instagram新增关注>>>>>> ");
			
			itemType = 15;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("ins_cancel_follow")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_INS_CANCEL_FOLLOW - instagram取消关注>>>>>> ");
			
			itemType = 16;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("tw_new")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_TW_NEW - 发布新twitter>>>>>> ");
			
			if(mainFoundsocialDetailItem!=null&&mainFoundsocialDetailItem.getData_tw_new()!=null){
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======MainFoundsocialDetail.this.item.getData_tw_new() != null>>>>>> ");	
				// A video wins over images and images over text. With no match, itemType is not
				// changed.
				if (mainFoundsocialDetailItem.getData_tw_new().getVideo()!=null) {

					itemType = 20;
				
				}
				else if (mainFoundsocialDetailItem.getData_tw_new().getImages()!=null) {
					
					// Only two or more images give 23. An empty or one-element array gives 19.
					if(mainFoundsocialDetailItem.getData_tw_new().getImages().length>1){

						itemType = 23;
						
					}else{

						itemType = 19;
						
					}

				} else if (mainFoundsocialDetailItem.getData_tw_new().getText()!=null) {

					itemType = 18;
					
				} 
			}else{
				Logger.LOG("MainFoundsocialDetail", ">>>>>=======item.getData_tw_new() == null>>>>>> ");
			}
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("tw_add_follow")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_TW_ADD_FOLLOW - twitter新增关注>>>>>> ");
			
			itemType = 21;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("tw_cancel_follow")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_TW_CANCEL_FOLLOW - twitter取消关注>>>>>> ");
			
			itemType = 22;
			
			handler.sendEmptyMessage(10420);
			
		}else if(type!=null&&type.equalsIgnoreCase("idol_message")){
			Logger.LOG("MainFoundsocialDetail", ">>>>>=======TYPE_IDOL_MESSAGE - 发布爱豆App动态>>>>>> ");
			
			itemType = 27;
			
			handler.sendEmptyMessage(10420);
			
		}else {
			
			// Unsupported type, so itemType is not updated for it.
			handler.sendEmptyMessage(10421);
			
		}
	
	}
	
	
	public void startInitHuaticommentDataListTask(int type, String start, String count){
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startInitHuaticommentDataListTask>>>>>>>>>>>>>");
		
		// Each call starts a new thread. Repeated calls are not merged, so the same request can
		// run twice.
		new InitHuaticommentDataListTask(type, start, count).start();
	}
	public void startLoadMoreHuaticommentDataListTask(int type, String start, String count){
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startLoadMoreHuaticommentDataListTask>>>>>>>>>>>>>");
		
		new LoadMoreHuaticommentDataListTask(type, start, count).start();
	}
		public void startQuanziHuatiRecommentMessagecommitDataTask(String messageid,String commentid, String qzid, String text, String location, int position){
			Logger.LOG("MainFoundsocialDetail", ">>>>++++++startQuanziHuatiRecommentMessagecommitDataTask>>>>>>>>>>>>>");
			
			new QuanziHuatiRecommentMessagecommitDataTask(messageid, commentid, qzid, text, location, position).start();
		}
	public void startQuanziHuaticommentMessagedeleteDataTask(String messageid,String commentid){
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startQuanziHuaticommentMessagedeleteDataTask>>>>>>>>>>>>>");
		
		new QuanziHuaticommentMessagedeleteDataTask(messageid, commentid).start();
	}
	
	public void startQuanziHuatiRecommentMessagedeleteDataTask(String messageid,String recommentid){
		Logger.LOG("MainFoundsocialDetail", ">>>>++++++startQuanziHuatiRecommentMessagedeleteDataTask>>>>>>>>>>>>>");
		
		new QuanziHuatiRecommentMessagedeleteDataTask(messageid, recommentid).start();
	}

	//防止这个activity伴随着这个输入软键盘	
	public void closeInputMethod(View view){		
		InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard however it was opened.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}
	//强制打开输入法键盘
	public void openInputMethod(){
		InputMethodManager imm =  (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard: if it is already showing, this call hides it.
		imm.toggleSoftInput(0,  
		InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * 设置透明层的可见性
	 */
	public void setTransparentBgVisibility(int visibility){
		// Takes View.VISIBLE, View.INVISIBLE or View.GONE.
		transparentLinearLayout.setVisibility(visibility);
	}

	
	/**
	 * Runs on its own thread. It rewrites each photo in the given list in place, then posts the
	 * list with the comment data for sending. An empty list still posts both messages.
	 */
	private void compressBitmap(final ArrayList<HorizontalPhoto> publishPhotocompressedArrayList, final String commentid){

		new Thread() {
			@Override
			public void run() {
				super.run();

				for(int i=0;i<publishPhotocompressedArrayList.size();i++){
					HorizontalPhoto item = publishPhotocompressedArrayList.get(i);
					String path = item.getImage_url();
					// Scaled to fit within 720x1280 before rotating, which keeps the rotated copy
					// small.
					Bitmap thumbnailBitmap = ThumbnailUtil.getInstance().getThumbnail(path, -1, 720, 1280);
					
					// The EXIF rotation is applied to the pixels, so the saved file displays
					// upright even where the orientation tag is ignored.
					int exifRotateDegree = ExifUtil.getOrientation(path).getOrientation();
					Logger.LOG("MainFoundsocialDetail", ">>>>>exifRotateDegree>>>>>"+exifRotateDegree);
					
					// 创建操作图片是用的Matrix 对象
					Matrix matrix = new Matrix();
					// 执行图片的旋转动作
					matrix.setRotate(exifRotateDegree);
					// 创建并返回旋转后的位图对象
					Bitmap rotaterThumbnailBitmap = Bitmap.createBitmap(thumbnailBitmap, 0, 0, thumbnailBitmap.getWidth(),
							thumbnailBitmap.getHeight(), matrix, true);
					
					
					imageManager.put("lightwall_photo_", rotaterThumbnailBitmap);
					
					String photoPaths = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
					String targetImagePathName = RandomNumUtil.random7();
					// The random 7-character name keeps files in the shared publish folder apart.
					// Quality is 85.
					String localPath = BitmapUtil.getInstance(context).saveBitmap(targetImagePathName, photoPaths,
							rotaterThumbnailBitmap, 85);
					
					Logger.LOG("MainFoundsocialDetail", ">>>>>>++++++新图片的路径=="+localPath);
					// The list entry now points at the compressed file. The bundle below carries
					// the same objects, so it sends the new paths.
					item.setImage_url(localPath);
					
				}
					
				// Sent only after every photo has been processed, and before the 17884 send
				// message.
				handler.sendEmptyMessage(148178);
				
				
				Message message = Message.obtain();
				message.what = 17884;
				Bundle bundle = new Bundle();
				bundle.putString("qzid", "7697741ff7a117199198b46ab");
				bundle.putString("messageid", _id);
				bundle.putString("text", commentEditText.getText().toString());
				bundle.putString("commentid", commentid);
				bundle.putParcelableArrayList("publishPhotoItemArrayList", publishPhotocompressedArrayList);
				message.setData(bundle);
				handler.sendMessage(message);
			}
			
		}.start();
	
	}

	/**
	 * Uses startActivity, not startActivityForResult, so onActivityResult here never receives the
	 * chosen photos.
	 */
	public void choosePicture(){
		Intent intent = new Intent();
		intent.setClass(context, PhotoSelectorActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("albumName", "最近照片");
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes directly, and then the superclass also handles the back key.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}	

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

	}
		
}
