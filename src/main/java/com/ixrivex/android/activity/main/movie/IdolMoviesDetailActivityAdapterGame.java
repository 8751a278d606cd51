/*
 * Binds one game-promotion row in a movie detail list. convert fills a ProgramAdGameViewHolder
 * from an IdolGame and attaches two click handlers. Whether the row shows depends on the channel
 * id from IdolUtil and on videoDownloadHaveGameCount. Title, summary and icon are shown when
 * present, and the status label comes from the H5 flag or from the download state
 * IdolUtil.getStatusByUrl reports for the game's cps address. A row tap opens a detail page in
 * BrowserActivity; a status tap starts the detail task, installs a downloaded file or launches an
 * installed app, and both re-check the network when tapped.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.game.latest.util.FileDownloadManager;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;

/**
 * Stateless: all work is in the static convert, so the caller owns each holder and decides when to
 * rebind it.
 */
public class IdolMoviesDetailActivityAdapterGame {
	public static final String TAG = "IdolMoviesDetailActivityAdapterGame";
	
	/**
	 * Caches a row's views so convert can rebind without lookups; the fields are package-private
	 * and must be assigned by the code that inflates the layout before convert runs.
	 */
	public static class ProgramAdGameViewHolder  {
		
		/**
		 * The whole row; its visibility is set on every bind and it receives the row click
		 * handler.
		 */
		RelativeLayout rootViewAdGameRelativeLayout;
		
		LinearLayout gameListLinearLayout;
		
		ImageView gameListImageView;
		
		TextView gameListNameTextView;
		
		TextView gameListDescTextView;
		
		/**
		 * Tap target for the status action; its handler acts on the download itself instead of
		 * opening a page for non-H5 games.
		 */
		RelativeLayout statusRelativeLayout;
		
		TextView statusTextView;
	}
	
	/**
	 * reload is forwarded to the image loader unchanged, and videoDownloadHaveGameCount matters
	 * only for the one channel id checked below. idolGame may be null: the row is still shown or
	 * hidden, the status falls back to the download label, name, summary and image are left as the
	 * holder last had them, and both handlers do nothing past the network check.
	 */
	public static void convert(final Context context, final IdolGame idolGame,
														 int videoDownloadHaveGameCount, ProgramAdGameViewHolder holder,
														 final boolean reload) {
		Logger.LOG(TAG, ">>>>>>++++++convert >>>>>>");
		Logger.LOG(TAG, ">>>>>>++++++convert idolGame>>>>>>" + idolGame);
		// For channel S00101 the row appears only when videoDownloadHaveGameCount is exactly 1 (0
		// or 2 hide it with GONE, freeing its space); any other channel, including a null channel
		// id, always shows it.
		if(IdolUtil.getChanelId(IdolApplication.getContext()) != null
				&& IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")){
			Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101+++>>>");
			Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101 download+++>>>"+videoDownloadHaveGameCount);
		if(videoDownloadHaveGameCount == 1){
		Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101 download rootViewAdGameRelativeLayout VISIBLE+++>>>+++");
		holder.rootViewAdGameRelativeLayout.setVisibility(View.VISIBLE);
		}else{
		Logger.LOG(TAG, ">>>>+++IDOL_CHANNEL_S00101 download rootViewAdGameRelativeLayout GONE+++>>>+++");
		holder.rootViewAdGameRelativeLayout.setVisibility(View.GONE);
		}
		}else{
		Logger.LOG(TAG,">>>>+++!IDOL_CHANNEL_S00101+++>>>");
		Logger.LOG(TAG,">>>>+++IDOL_CHANNEL_S00101 download rootViewAdGameRelativeLayout VISIBLE+++>>>+++");
		holder.rootViewAdGameRelativeLayout.setVisibility(View.VISIBLE);
		}
		if (idolGame != null) {
			Logger.LOG(TAG, ">>>>>>++++++idolGame != null>>>>>>");

			String gameName = idolGame.getTitle();
			// INVISIBLE rather than GONE keeps the text's space, so the row layout does not shift
			// when a field is empty.
			if(!IdolUtil.isEmpty(gameName)){
				holder.gameListNameTextView.setText(gameName);
			    holder.gameListNameTextView.setVisibility(View.VISIBLE);
			}else{
				holder.gameListNameTextView.setVisibility(View.INVISIBLE);
			}
			
			String summary = idolGame.getSummary();
			if(!IdolUtil.isEmpty(summary)){
				holder.gameListDescTextView.setText(summary);
				holder.gameListDescTextView.setVisibility(View.VISIBLE);
			}else{
				holder.gameListDescTextView.setVisibility(View.INVISIBLE);
			}
			
			String photoUrl = idolGame.getIcon();
			if(!IdolUtil.isEmpty(photoUrl)){
				// Rejects null, empty and the literal text "null"; a URL that passes isEmpty but
				// fails this test gets the placeholder drawable instead of a network load.
				if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
					// The same drawable serves as loading placeholder and error image, so a failed
					// load looks the same as one still in progress.
					ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
					imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
					ImageTag imageTag = imageTagFactory.build(photoUrl, context);
					// The tag carries the URL to the loader and the callback reads it back from
					// the view, so it must be set before load is called.
					holder.gameListImageView.setTag(imageTag);
					
					// The callback only logs the outcome; it never changes the view.
					IdolApplication.getImageLoader().getLoader().load(holder.gameListImageView, reload, new OnImageLoadedListener() {	
							@Override
							public void onImageLoaded(ImageView view, int bitmapStatus) {
								Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
								ImageTag imageTag = (ImageTag)view.getTag();
								Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
								if(bitmapStatus == 1){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
								}else if(bitmapStatus == 2){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
								}else if(bitmapStatus == 3){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
								}else if(bitmapStatus == 4){
									Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
								}
							}
					});
				} else {
					Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(holder.gameListImageView), R.drawable.idol_photo_loading_default_black40);
				}	
			}
		} else {
			Logger.LOG(TAG, ">>>>>>++++++idolGame == null>>>>>>");
		}
		
	    // H5 games (flag 1) always show the H5 label whatever their download state; other games
	    // take their label from the state of their cps address.
	    if(idolGame != null && idolGame.getH5_flag() == 1){
	    	holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_h5));
	    }else{
	    	if (idolGame != null && !IdolUtil.isEmpty(idolGame.getCps_address())) {
				Logger.LOG(TAG, ">>>>>>++++++idolGame != null>>>>>>");
				// States 0 through 4 all map to the download label and only 5 shows launch; a
				// status outside 0 to 5 matches no case, so the label keeps its previous text.
				int status = IdolUtil.getStatusByUrl(idolGame.getCps_address());
				// download states: 0 prepare, 1 loading, 2 downloaded, 3 paused, 4 not loaded, 5 installed
				switch (status) {
				case 0:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.PREPARE>>>>>>");
					holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_download));
					break;
				case 1:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.ISLOADING>>>>>>");
					holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_download));
					break;
				case 3:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.ISPAUSED>>>>>>");
					holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_download));
					break;
				case 2:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.ISDOWNLOADED>>>>>>");
					holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_download));
					break;
				case 4:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.NOTLOAD>>>>>>");
					holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_download));
					break;
				case 5:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.INSTALLED>>>>>>");
					holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_launch));
					break;
				}
				
			}else{
				// No game or no cps address: default to the download label.
				holder.statusTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_game_downoad_state_download));
			}
	    }
		
		// The listener is replaced on each bind and captures this idolGame, so a recycled row
		// always acts on the game most recently bound to it.
		holder.rootViewAdGameRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++rootViewAdGameRelativeLayout onClick>>>>>>");
				// Connectivity is checked at tap time, not at bind time.
				boolean checkNet = IdolUtil.checkNet(IdolApplication.getContext());
				if(checkNet){
				if(idolGame != null){
				Logger.LOG(TAG, ">>>>>>++++++idolGame !=null>>>>>>");
		        // H5 games open their own cps address in BrowserActivity, but only when it is not
		        // null, empty or the text "null"; otherwise the tap does nothing.
		        if(idolGame != null && idolGame.getH5_flag() == 1){
			        if(idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("null") && !idolGame.getCps_address().equalsIgnoreCase("")){
				    	Logger.LOG(TAG, ">>>>>>++++++idolGame.getCps_address ==" + idolGame.getCps_address());
				    	Intent intent = new Intent();
				    	intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
						// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
						// the application context rather than from an Activity.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("url", idolGame.getCps_address());
						IdolApplication.getContext().startActivity(intent);
				  }
		        }else{
					// Non-H5 games open the game-center detail page built from getGid; states 0 to
					// 4 pass download_style=1 and only installed (5) passes download_style=2, so
					// gid 42 in state 5 yields id=42&download_style=2. A status outside 0 to 5
					// opens nothing.
					int status = IdolUtil.getStatusByUrl(idolGame.getCps_address());
					switch (status) {
				case 0:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.PREPARE>>>>>>");
					String url = "https://app.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
				    Intent intent = new Intent();
				    intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("url", url);
					IdolApplication.getContext().startActivity(intent);
					break;
				case 1:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.ISLOADING>>>>>>");
					String url2= "https://app.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
					Intent intent2 = new Intent();
					intent2.setClass(IdolApplication.getContext(), BrowserActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent2.putExtra("url", url2);
					IdolApplication.getContext().startActivity(intent2);
					break;
				case 3:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.ISPAUSED>>>>>>");
					String url3 = "https://app.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
					Intent intent3 = new Intent();
					intent3.setClass(IdolApplication.getContext(), BrowserActivity.class);
					intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent3.putExtra("url", url3);
					IdolApplication.getContext().startActivity(intent3);
					break;
				case 2:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.ISDOWNLOADED>>>>>>");
					String cps_address_download = "https://app.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
					Intent intent_download = new Intent();
					intent_download.setClass(IdolApplication.getContext(), BrowserActivity.class);
					intent_download.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent_download.putExtra("url", cps_address_download);
				    IdolApplication.getContext().startActivity(intent_download);
					break;
				case 4:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.NOTLOAD>>>>>>");
					String cps_address_notload = "https://app.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=1";
					Intent intent_notload = new Intent();
					intent_notload.setClass(IdolApplication.getContext(), BrowserActivity.class);
					intent_notload.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent_notload.putExtra("url", cps_address_notload);
				    IdolApplication.getContext().startActivity(intent_notload);
					break;
				case 5:					
					Logger.LOG(TAG, ">>>>>>++++++Constants.INSTALLED>>>>>>");
					String cps_address_installed = "https://app.example/game_center/detail.html?id=" + idolGame.getGid() + "&download_style=2";
					Intent intent_installed= new Intent();
					intent_installed.setClass(IdolApplication.getContext(), BrowserActivity.class);
					intent_installed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent_installed.putExtra("url", cps_address_installed);
				    IdolApplication.getContext().startActivity(intent_installed);
					break;
				}
	        }
			}
			}else{
			// Offline: only a toast is shown and no page opens.
			UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
			}
			}
		});
		
		// Same network and H5 handling as the row tap; only the non-H5 branch differs.
		holder.statusRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++statusRelativeLayout onClick>>>>>>");
				boolean checkNet = IdolUtil.checkNet(IdolApplication.getContext());
				if(checkNet){
				if(idolGame != null){
				Logger.LOG(TAG, ">>>>>>++++++idolGame !=null>>>>>>");
		        if(idolGame != null && idolGame.getH5_flag() == 1){
			        if(idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("null") && !idolGame.getCps_address().equalsIgnoreCase("")){
				    	Logger.LOG(TAG, ">>>>>>++++++idolGame.getCps_address ==" + idolGame.getCps_address());
				    	Intent intent = new Intent();
				    	intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.putExtra("url", idolGame.getCps_address());
						IdolApplication.getContext().startActivity(intent);
				  }
		        }else{
					// States 0, 1, 3 and 4 all hand the gid to startInitGameDetailTask; 2 installs
					// the downloaded file and 5 launches the app.
					int status = IdolUtil.getStatusByUrl(idolGame.getCps_address());
					switch (status) {
						case 0:					
							Logger.LOG(TAG, ">>>>>>++++++Constants.PREPARE>>>>>>");
							IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(idolGame.getGid());
							break;
						case 1:					
							Logger.LOG(TAG, ">>>>>>++++++Constants.ISLOADING>>>>>>");
							IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(idolGame.getGid());
							break;
						case 3:					
							Logger.LOG(TAG, ">>>>>>++++++Constants.ISPAUSED>>>>>>");
							IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(idolGame.getGid());
							break;
						case 2:					
							Logger.LOG(TAG, ">>>>>>++++++Constants.ISDOWNLOADED>>>>>>");
							if(idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("") && !idolGame.getCps_address().equalsIgnoreCase("null")){
					        	String cps_address = idolGame.getCps_address();
						        // Finds the download record for the cps address and passes its
						        // directory value to installApp as the file; an empty value skips
						        // the install.
						        String fullFilePath = FileDownloadManager.getInstance().getBeanByUrl(cps_address).getDirectory();
						        Logger.LOG(TAG, ">>>>>>++++++fullFilePath ==" + fullFilePath);
						        if(!IdolUtil.isEmpty(fullFilePath)){
						        	IdolAppUtil.installApp(IdolApplication.getContext(), new File(fullFilePath));
						        }
				            }
							break;
						case 4:					
							Logger.LOG(TAG, ">>>>>>++++++Constants.NOTLOAD>>>>>>");
							IdolUtil.getInstance(IdolApplication.getContext()).startInitGameDetailTask(idolGame.getGid());
							break;
						case 5:					
							Logger.LOG(TAG, ">>>>>>++++++Constants.INSTALLED>>>>>>");
							
							if(idolGame != null && idolGame.getCps_address() != null && !idolGame.getCps_address().equalsIgnoreCase("") && !idolGame.getCps_address().equalsIgnoreCase("null")){
								String cps_address = idolGame.getCps_address();
							    // The package name comes from the game stored in the download
							    // record, not from idolGame itself.
							    String packagename = FileDownloadManager.getInstance().getBeanByUrl(cps_address).getIdolGame().getPkg();					
								if(packagename != null && !packagename.equalsIgnoreCase("") && !packagename.equalsIgnoreCase("null")){
									Logger.LOG(TAG, ">>>>>>++++++packagename != null>>>>>>");
									// Launch happens only if the package is present on the device;
									// otherwise the tap has no effect even though the label reads
									// launch.
									boolean appIsInstalled = IdolAppUtil.appIsInstalled(IdolApplication.getContext(), packagename);
									Logger.LOG(TAG, ">>>>>>++++++appIsInstalled ==" + appIsInstalled);
									if(appIsInstalled){
										IdolAppUtil.launchApp(IdolApplication.getContext(), packagename);
									}
								}else{
									Logger.LOG(TAG, ">>>>>>++++++packagename == null>>>>>>");
								}
							}
							break;
					}
		        }
			}
			}else{
			UIHelper.ToastMessage(IdolApplication.getContext(),IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
			}
			}
		});
	}
}
