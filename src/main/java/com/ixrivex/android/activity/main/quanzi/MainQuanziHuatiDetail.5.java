package com.ixrivex.android.activity.main.quanzi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.BitmapUtil;
import com.ixrivex.android.util.ExifUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainQuanziHuatiDetail extends BaseActivity {

	private MainQuanziHuatiReceiver mainQuanziHuatiReceiver;
	
	private ImageManager imageManager;
	
	private ImageView actionbarcollectImageView;

	private MainQuanziHuatiDetailAdapter mainQuanziHuatiDetailAdapter;

	private EditText commentEditText;

	private Context context;

	private ExpressAdPresenter expressAdPresenter;

	private RelativeLayout view;

	private QuanziHuatiMessage quanziHuatiMessage;

	private QuanziNew quanziNew;
	
	private String qzid;
	
	private String messageid;
	
	private boolean hasEnshrine;
	
	private int from = 17001;
	
	boolean onPause = false;

	myHandler handler = new myHandler(this);

	/**
	 * Builds and sends the collect event using the same rules as the share event, with favt
	 * reported as "fav". Any exception, including a null quanziHuatiMessage at post_id, is
	 * swallowed and nothing is reported.
	 */
	private void initUpMainQuanziHuatiDetail_collect(int favt) {
		try {
			Map<String, String> property = new HashMap<String, String>();

			// 此贴id(post_id)
			property.put("post_id", quanziHuatiMessage.get_id());

			/**
			 * 先取 quanziNew 的圈子名，再取 quanziHuatiMessage 的圈子名
			 */
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				// 圈子名(circle_name)
				property.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				// 圈子名(circle_name)
				property.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				// 圈子名(circle_name)
				property.put("circle_name", "");
			}

			/**
			 * 先取 quanziNew 的圈子id，再取 quanziHuatiMessage 的圈子id
			 */
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				// 圈子id(circle_id)
				property.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				// 圈子id(circle_id)
				property.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else {
				// 圈子id(circle_id)
				property.put("circle_id", "");
			}

			// 是否收藏(fav)
			property.put("fav", favt + "");

			// 若圈子id中有偶像id，则上报该偶像id和偶像名称；
			String starname = "";
			// Star fields come only from quanziNew with a positive star id. Otherwise they report
			// "0" and "".
			int starid = 0;
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				starname = quanziNew.getTitle();
			}
			// 偶像id (star_id)
			property.put("star_id", starid + "");

			// 偶像名称star_name
			property.put("star_name", starname);

			// 话题类型(post_type)
			if (quanziHuatiMessage != null) {
				property.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				property.put("post_type", "0");
			}

			ReportApi.mtaRequst(property, "MainQuanziHuatiDetail_collect");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reset on every resume, so the flag is true only while the screen is paused.
		onPause = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		onPause = true;
		// Every pause queues another message that fires 60000 ms (one minute) later. onResume
		// clears the flag but never removes this message, so several pause/resume cycles leave
		// several messages queued.
		handler.sendEmptyMessageDelayed(170408, 60000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++onDestroy>>>>");

		// view must already be set when the activity is destroyed, or this line throws before the
		// ad presenter and receiver are cleaned up.
		view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);

		if (expressAdPresenter != null) {
			expressAdPresenter.onDestroy();
		}

		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered. The catch keeps destroy going in that case.
			if (mainQuanziHuatiReceiver != null) {
				context.unregisterReceiver(mainQuanziHuatiReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startInitBannedUserWordstatusDataTask(String userid, String quanziid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitBannedUserWordstatusDataTask >>>>>>>>>>>>>");
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitBannedUserWordstatusDataTask userid==" + userid);
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitBannedUserWordstatusDataTask qzid==" + quanziid);
		new InitBannedUserWordstatusDataTask(userid, quanziid).start();
	}

	public void startInitMobshareTask() {
		if (IdolUtil.checkNet(context)) {
			if (quanziHuatiMessage != null) {
				String sharetitle = null;
				try {
					sharetitle = quanziHuatiMessage.getTitle();
					// An empty or null title falls back to the post text. TextUtils.isEmpty
					// already covers null.
					if (quanziHuatiMessage.getTitle() == null || TextUtils.isEmpty(quanziHuatiMessage.getTitle())) {
						sharetitle = quanziHuatiMessage.getText();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				String shareText = quanziHuatiMessage.getText();
				String shareUrl = null;

				// The post's own web page wins. Otherwise the link is built from the post id, for
				// example id "abc" gives ".../userdt/abc/".
				if (TextUtils.isEmpty(quanziHuatiMessage.getWeb_page())) {
					shareUrl = "http://share.example/userdt/" + quanziHuatiMessage.get_id() + "/";
				} else {
					shareUrl = quanziHuatiMessage.getWeb_page();
				}

				String shareImg = null;

				// Uses the first image's thumbnail only when the array, its first entry and that
				// entry's url all exist. Otherwise the default logo is used.
				if (quanziHuatiMessage.getImages() != null && quanziHuatiMessage.getImages().length > 0 && quanziHuatiMessage.getImages()[0] != null && quanziHuatiMessage.getImages()[0].getImg_url() != null) {
					// 帖子分享只使用略缩图
					shareImg = quanziHuatiMessage.getImages()[0].getImg_url().getThumbnail_pic();
				} else {
					shareImg = "http://img.share.example/android_sys/launcher_logo.png";
				}

				Logs.i(">>>+++startInitMobshareTask MainQuanziHuatiDetail.this.quanziHuatiMessage ==" + quanziHuatiMessage);

				String _id = null;

				int starid = 0;

				String qzid = null;

				if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null) {
					_id = quanziHuatiMessage.get_id();

					// The int goes through a string and back. A star id of 0 becomes "0" and then
					// 0 again, so the share below is skipped.
					String s_starid = quanziHuatiMessage.getQuanzi().getStarid() + "";
					if (s_starid != null && !TextUtils.isEmpty(s_starid)) {
						starid = Integer.parseInt(s_starid);
					}

					qzid = quanziHuatiMessage.getQuanzi().get_id();
				}

				Logs.i(">>>+++startInitMobshareTask _id ==" + _id);
				Logs.i(">>>+++startInitMobshareTask starid ==" + starid);
				Logs.i(">>>+++startInitMobshareTask qzid ==" + qzid);

				// Sharing starts only when the post's circle has a positive star id. Otherwise the
				// method returns with no share and no message.
				if (starid > 0) {
					ShareItem shareparams = new ShareItem();
					shareparams.setTitle(sharetitle);
					shareparams.setText(shareText);
					shareparams.setShare_url(shareUrl);
					shareparams.setImg(shareImg);

					ShareSdkManager.startShareTask(shareparams, "circle_topic", _id, starid, qzid, null, null, new ShareSdkManager.IdolShareListener() {

						@Override
						public void onComplete(Platform platform) {
							// On success, report result 0, then update the server count, then bump
							// the local count by one and redraw, e.g. 4 becomes 5.
							initUpMainQuanziHuatiDetail_share(0);
							if (quanziHuatiMessage != null) {
								startInitshareNumDataTask(quanziHuatiMessage.get_id());
							}
							int share_num = quanziHuatiMessage.getShare_num();
							share_num++;
							Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++shareNum ==" + share_num);
							quanziHuatiMessage.setShare_num(share_num);
							mainQuanziHuatiDetailAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
							mainQuanziHuatiDetailAdapter.notifyDataSetChanged();
						}

						@Override
						public void onError(final Platform platform, Throwable t) {

							// Error and cancel both report result 1, and the share count is left
							// unchanged.
							initUpMainQuanziHuatiDetail_share(1);

						}

						@Override
						public void onCancel(Platform platform) {

							initUpMainQuanziHuatiDetail_share(1);
						}
					}, null);
				}

			}
		} else {
			UIHelper.ToastMessage(context, context.getResources().getString(com.ixrivex.android.R.string.idol_init_network_error_msg));
		}
	}

	/**
	 * Builds and sends the share analytics event. Circle name and id come first from quanziNew,
	 * then from the post's own circle, and default to "". Both "" and the literal text "null"
	 * count as missing. A null quanziHuatiMessage throws at post_id, and the catch drops the whole
	 * event.
	 */
	private void initUpMainQuanziHuatiDetail_share(int shared) {
		try {
			Map<String, String> property = new HashMap<String, String>();
			// 此贴id(post_id)

			property.put("post_id", quanziHuatiMessage.get_id());
			// 圈子名(circle_name)
			if (quanziNew != null && quanziNew.getTitle() != null && !quanziNew.getTitle().equalsIgnoreCase("") && !quanziNew.getTitle().equalsIgnoreCase("null")) {
				property.put("circle_name", quanziNew.getTitle());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().getTitle() != null && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().getTitle().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				property.put("circle_name", quanziHuatiMessage.getQuanzi().getTitle());
			} else {
				property.put("circle_name", "");
			}

			// 圈子id(circle_id)
			if (quanziNew != null && quanziNew.get_id() != null && !quanziNew.get_id().equalsIgnoreCase("") && !quanziNew.get_id().equalsIgnoreCase("null")) {
				property.put("circle_id", quanziNew.get_id());
			} else if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null && quanziHuatiMessage.getQuanzi().get_id() != null && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("") && !quanziHuatiMessage.getQuanzi().get_id().equalsIgnoreCase("null")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++quanziHuatiMessage title !=null>>>>>>");
				property.put("circle_id", quanziHuatiMessage.getQuanzi().get_id());
			} else {
				property.put("circle_id", "");
			}

			// 分享结果(share)
			property.put("share", shared + "");

			// 若圈子id中有偶像id，则上报该偶像id和偶像名称；
			String starname = "";
			int starid = 0;
			if (quanziNew != null && quanziNew.getStarid() > 0) {
				starid = quanziNew.getStarid();
				starname = quanziNew.getTitle();
			}
			// 偶像id (star_id)
			property.put("star_id", starid + "");
			// 偶像名称star_name
			property.put("star_name", starname);
			// 分享位置(post_share_screen_name)
			property.put("post_share_screen_name", 2 + "");

			// 话题类型(post_type)
			if (quanziHuatiMessage != null) {
				property.put("post_type", quanziHuatiMessage.getIs_activity() + "");
			} else {
				property.put("post_type", "0");
			}

			ReportApi.mtaRequst(property, "MainQuanziHuatiDetail_share");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startInitIdolAdTrackDataTask(String url) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");

		// Empty or literal "null" urls are not sent. For the two tracking hosts below, a trailing
		// "$TS" is replaced by the current time in ms, e.g. "...&t=$TS" becomes
		// "...&t=1234567890123". Other urls are sent unchanged.
		if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase("null")) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++trackUrl !=null++++++>>>>>>");
			if (url != null && url.startsWith("http://et.w.inmobi.com") && url.endsWith("$TS")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				url = url.replace("$TS", System.currentTimeMillis() + "");
			} else if (url != null && url.startsWith("http://c.w.inmobi.com") && url.endsWith("$TS")) {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
				url = url.replace("$TS", System.currentTimeMillis() + "");
			} else {
				Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
			}

			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + url);
			new InitIdolAdTrackDataTask(url).start();
		}

	}

	public void startInitStarInfoSingleDataTask(int starid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitStarInfoSingleDataTask>>>>>>>>>>>>>");
		new InitStarInfoSingleDataTask(starid).start();
	}

	public void startInitUserEnshrineStatusDataTask(String circleid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrineStatusDataTask>>>>>>>>>>>>>");
		// Only these two values of from skip the status request. Every other value, including the
		// default 17001, fetches it.
		if (from == 170010) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitUserEnshrineStatusDataTask from == FROM_MAIN_FEED_HUATI_MASTER>>>>");
		} else if (from == 17003) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitUserEnshrineStatusDataTask from == FROM_QUANZI_REPLY_ALL_MASTER>>>>");
		} else {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitUserEnshrineStatusDataTask from other>>>>");
			new InitUserEnshrineStatusDataTask(circleid).start();
		}

	}

	/**
	 * Only flips the local flag and swaps the icon: on becomes off, off becomes on. No request is
	 * made here.
	 */
	public void startInitUserEnshrinestatus() {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrinestatus>>>>>>");
		if (hasEnshrine) {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++已收藏>>>>>>");
			hasEnshrine = false;
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), com.ixrivex.android.R.drawable.ic_navbar_collect_off);
		} else {
			Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++没有收藏>>>>>>");
			hasEnshrine = true;
			imageManager.cacheResourceImage(new ImageWrapper(actionbarcollectImageView), com.ixrivex.android.R.drawable.ic_navbar_collect_on);

		}
	}

	public void startInitUserEnshrineAddDataTask(String userid, int t, int source) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrineAddDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineAddDataTask(userid, t, source).start();
	}

	public void startInitUserEnshrineRemoveDataTask(String userid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++startInitUserEnshrineRemoveDataTask>>>>>>>>>>>>>");
		new InitUserEnshrineRemoveDataTask(userid).start();
	}

	public void startInitshareNumDataTask(String messageid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitshareNumDataTask>>>>>>>>>>>>>");
		new StartshareNumDataTask(messageid).start();
	}

	public void startInitLogViewsDataTask(String messageid, String qzid) {
		Logger.LOG("MainQuanziHuatiDetail", ">>>>++++++startInitLogViewsDataTask>>>>>>>>>>>>>");
		new LogViewsDataTask(messageid, qzid).start();
	}
	
	//压缩图片
	private void compressBitmap(final ArrayList<HorizontalPhoto> photoItemArrayList,final String replyquanziID){
		// Decoding, rotating and saving run off the main thread. Results go back only through
		// handler messages.
		new Thread(){
			@Override
			public void run() {
				super.run();
				 
				for(int i = 0;i < photoItemArrayList.size();i++){
					HorizontalPhoto photoItem = photoItemArrayList.get(i);
					String imageUrl = photoItem.getImage_url();
					// The photo is decoded with 720 and 1280 as the size bounds before rotation.
					Bitmap bm = ThumbnailUtil.getInstance().getThumbnail(imageUrl,-1,720,1280);
					
					int exifRotateDegree = ExifUtil.getOrientation(imageUrl).getOrientation();
					
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>exifRotateDegree>>>>>" + exifRotateDegree);
					
					Matrix matrix = new Matrix();
					// Applies the EXIF rotation so the saved file displays upright. A value of 0
					// leaves the pixels as they are.
					matrix.setRotate(exifRotateDegree);
					Bitmap orientedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
					
					
					// Every photo in the loop is stored under this same key.
					imageManager.put("lightwall_photo_",orientedBitmap);
					
					// 保存文件
					String dirPath = IdolGlobalConfig.INTERACTIVE_LIGHTWALL_PUBLISH_PHOTO_PATH;
					// Each file gets a random name and is saved at JPEG quality 85.
					String fileName = RandomNumUtil.random7();
					String img_saveThumbnail_path = BitmapUtil.getInstance(context).saveBitmap(fileName,dirPath, orientedBitmap,85);
					
					Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++新图片的路径==" + img_saveThumbnail_path);
					// The list is changed in place. After the loop each item points at the saved
					// file, not the original, and this same list is sent for publishing below.
					photoItem.setImage_url(img_saveThumbnail_path);
					
				}
				
				
				// Sent once, after all photos are processed and before the publish message.
				handler.sendEmptyMessage(148178);
				
				//发布
				Message message = Message.obtain();
				message.what = 17887;
				Bundle bundle = new Bundle();
				// qzid and messageid are the activity fields as they stand when compression ends.
				// They are not the values from when it started.
				bundle.putString("qzid", qzid);
				bundle.putString("messageid", messageid);
				bundle.putString("commentid",replyquanziID);
				// The comment text is read after all photos are saved, so edits made during
				// compression are included.
				bundle.putString("text", commentEditText.getText().toString());
				bundle.putParcelableArrayList("publishPhotoItemArrayList", photoItemArrayList);
				message.setData(bundle);
				handler.sendMessage(message);
				
			}
		}.start();
		
	}
}
