/*
 * Binds each download-manager bean to a game list row, filling in the title, size, summary,
 * download count, gift badge and icon from its game, and labelling a state button from the bean's
 * state. The button's click handler turns that state into an action: install the downloaded
 * package, open an H5 game in the browser, check free storage and hand the bean to the refresh
 * listener to start a download, or launch the installed app. The listener must be set through
 * setFreshCallBack before a row can start a download.
 */
package com.ixrivex.android.activity.main.game.latest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.game.latest.bean.DownLoadManagerBean;
import com.ixrivex.android.activity.main.game.latest.listener.IFreshListener;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.refactor.base.EsBaseAdapter;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.RoundedImageView;

import java.io.File;
import java.util.List;

public class GameAdapter extends EsBaseAdapter<DownLoadManagerBean> {
	/**
	 * Set by the constructor; when false, the first row shows the recommend tag.
	 */
	private boolean isDownloaded;
	private boolean isOnce=true;
	/**
	 * Called without a null check when a not-downloaded, non-H5 game is clicked.
	 */
	private IFreshListener freshListener;
	public void setFreshCallBack(IFreshListener callBack){
		this.freshListener=callBack;
	}
	public GameAdapter(Context context, List<DownLoadManagerBean> list, boolean isDowned){
		super(context, list);
		this.isDownloaded = isDowned;
	}

	private String path="";

	@Override
	protected View makeView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is and is only inflated when none is passed in.
		if (convertView == null){
			convertView = View.inflate(mContext, R.layout.list_item_game_loaded, null);
		}
		getViewById(convertView,R.id.rl_game_description).setVisibility(View.VISIBLE);
		RoundedImageView iv_selecte=getViewById(convertView,R.id.iv_selecte);
		TextView tv_name=getViewById(convertView,R.id.down_name);
		TextView tv_state=getViewById(convertView,R.id.btn_down_state);
		TextView btn_down=getViewById(convertView,R.id.game_down_num);
		TextView tv_size=getViewById(convertView,R.id.tv_size);
		TextView tv_description=getViewById(convertView,R.id.tv_description);
		// A position past the list end returns the row with whatever its widgets held from earlier
		// binding.
		if (position >= mList.size()) {
		    return convertView;
		}
		final DownLoadManagerBean loadManagerBean = mList.get(position);
		final IdolGame idolGame=loadManagerBean.getIdolGame();

		if (position==0&&!isDownloaded){
			getViewById(convertView,R.id.txt_recommend).setVisibility(View.VISIBLE);
		}else {
			getViewById(convertView,R.id.txt_recommend).setVisibility(View.GONE);
		}
		if(null!=idolGame){

			idolGame.getPkg();

		tv_name.setText(idolGame.getTitle());
		tv_size.setText(idolGame.getCps());
		tv_description.setText(idolGame.getSummary());
		String man=idolGame.getDownload_num();
		// A missing download count shows as zero.
		if (man==null){
			man="0";
		}
		btn_down.setText(man+"次下载");
		// Gift flag 2 hides the gift badge; any other value shows it.
		if (idolGame.getGift_flag()==2){
			getViewById(convertView, R.id.txt_gift).setVisibility(View.GONE);
		}else{
			getViewById(convertView, R.id.txt_gift).setVisibility(View.VISIBLE);
		}
		GlideManager.loadCommonImgHeader(IdolApplication.getContext(), idolGame.getIcon(), iv_selecte);
	}
		// States 0, 1 and 3 all read as downloading; any state not listed keeps the label the
		// recycled row already had.
		switch (loadManagerBean.getState()){
			case 0:
			case 1:
			case 3:
				tv_state.setText("下载中");
				break;
			case 2://下载完成，未安装
				tv_state.setText("安装");
				break;
			case 4://未下载
				if(idolGame != null && idolGame.getH5_flag() == 1){
					tv_state.setText("进入");
				}else{
					tv_state.setText("下载");
				}
				break;
			case 5://已安装，可启动
				tv_state.setText("启动");
				break;
		}
		tv_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is read again from the list at click time, so a change after binding
				// picks the current action; states 1 and 3 do nothing on click.
				switch (mList.get(position).getState()){
					case 0:
						IdolApplication.getInstance().showToast("正在下载");
						break;
					case 2://下载完成，未安装
						final File file = new File(loadManagerBean.getDirectory());
						if (file.exists()) {
							IdolAppUtil.installApp(IdolApplication.getContext(), file);
						} else {
							IdolApplication.getInstance().showToast("APK文件不存在（被删除），请重新下载");
						}
						break;
					case 4://未下载

						if(idolGame != null && idolGame.getH5_flag() == 1){
							JumpUtil.jumpToBrower(mContext, idolGame.getCps_address());
						}else{
							// The game size is turned into the same unit as the free space before
							// comparing.
							long size = PublicMethod.getPhoneMemory();
							String cps = idolGame != null ? idolGame.getCps() : null;
							if (cps != null && cps.length() > 4) {
								// The last two characters are dropped, so a size such as "12.5MB"
								// becomes 12.5 * 1024 * 1024 = 13107200; sizes of four characters
								// or fewer skip this check.
								float cp = Float.parseFloat(cps.substring(0, cps.length() - 2)) * 1024 * 1024;
								Logger.errord(cp + "===" + size);
								if (cp > size) {
									// 如果内存剩余大小小于当前游戏包 防止下载失败
									UIHelper.ToastMessage(mContext, "存储空间不足");
									return;
								}
							}
							// Without wifi the user is only warned and the download still goes
							// ahead.
							if (!NetworkUtil.isWifiActive(mContext)) {
								IdolApplication.getInstance().showToast("当前未连接wifi!");
							}
							freshListener.refreshNotDownData(loadManagerBean);
						}
						break;
					case 5://已安装，启动应用
						IdolAppUtil.launchApp(IdolApplication.getContext(), loadManagerBean.getIdolGame().getPkg());
						break;
				}
			}
		});
		return convertView;
	}

}
