/*
 * A non-cancelable AlertDialog that lists StarWeiboOnline entries through
 * MainFoundWeiboMoreResultListAdapter and hides a MainFoundWeibo background whenever it closes.
 * Builder passes the context, the MainFoundWeibo and R.style.dialog to the three-argument
 * constructor. onCreate, which Android runs before the dialog first appears, builds the ListView
 * and adapter from the list that setStarWeiboOnlineList last left in place. Later updates go
 * through notifyWeiboData, which does nothing until onCreate has made the adapter. Every
 * dismissal, whether from the close area or another caller, hides the MainFoundWeibo background
 * before the dialog itself closes.
 */
package com.ixrivex.android.activity.main.weiboonline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarWeiboOnline;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFoundWeiboMoreResultListDialog extends AlertDialog {
	private static final String TAG = "MainFoundWeiboMoreResultListDialog";
	/**
	 * The adapter reads this field only once, in onCreate. After that, setStarWeiboOnlineList
	 * changes only the field, so new data has to go through notifyWeiboData.
	 */
	private ArrayList<StarWeiboOnline> starWeiboOnlineList = new ArrayList<StarWeiboOnline>();
	private MainFoundWeiboMoreResultListAdapter mainFoundWeiboMoreResultListAdapter;
	/**
	 * dismiss() calls into this, so the dialog needs the three-argument constructor, which is the
	 * only one that sets it and is the one Builder uses.
	 */
	private MainFoundWeibo mainFoundWeibo;
	/**
	 * Set only by the three-argument constructor, and passed to the adapter in onCreate.
	 */
	private Context context;
	
	/**
	 * theme is a style resource id. Builder always passes R.style.dialog.
	 */
	public MainFoundWeiboMoreResultListDialog(Context context, MainFoundWeibo mainFoundWeibo, int theme) {
		super(context,theme);
		this.context = context;
		this.mainFoundWeibo = mainFoundWeibo;
	}
	public MainFoundWeiboMoreResultListDialog(Context context) {
		super(context);
	}

	public MainFoundWeiboMoreResultListDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}


	
	public ArrayList<StarWeiboOnline> getStarWeiboOnlineList() {
		return starWeiboOnlineList;
	}
	public void setStarWeiboOnlineList(
			ArrayList<StarWeiboOnline> starWeiboOnlineList) {
		this.starWeiboOnlineList = starWeiboOnlineList;
	}
	
	/**
	 * Before onCreate the adapter is null and the call is silently dropped. Afterwards it swaps
	 * the adapter's list and redraws the rows. The starWeiboOnlineList field itself is left
	 * unchanged.
	 */
	public void notifyWeiboData(ArrayList<StarWeiboOnline> starWeiboOnlineList) {
		if(mainFoundWeiboMoreResultListAdapter != null){
			mainFoundWeiboMoreResultListAdapter.setStarWeiboOnlineList(starWeiboOnlineList);
			mainFoundWeiboMoreResultListAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}
	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}
	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
	}

	/**
	 * The background is hidden first, so it also goes when dismiss() comes from outside the dialog
	 * and not from the close area.
	 */
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		mainFoundWeibo.setTransparentBgVisibility(View.INVISIBLE);
		super.dismiss();
	}
	@Override
	protected void onStart() {
		Logger.LOG(this, "=====onStart====");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.LOG(this, "=====onStop====");
		super.onStop();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With back-key and outside-touch cancelling both turned off, the rl_close area is the
		// only way inside the dialog to close it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.main_fragment_tab_found_weibo_online_list_dialog);
		ListView listView = (ListView)this.findViewById(R.id.listview);
		RelativeLayout closeRelativeLayout = (RelativeLayout)this.findViewById(R.id.rl_close);
		closeRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>+++++closeRelativeLayout onClick>>>>");
				 dismiss();
			}
		});
		/* 去掉ListView的分割线，并将缓存背景和选择器设置为透明 */
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));
		// Built from whatever list the field holds at this moment. A list set before show() is
		// shown straight away.
		mainFoundWeiboMoreResultListAdapter = new MainFoundWeiboMoreResultListAdapter(context, starWeiboOnlineList);
		listView.setAdapter(mainFoundWeiboMoreResultListAdapter);//将List对象通过Adapter“注入”到ListView中
		mainFoundWeiboMoreResultListAdapter.notifyDataSetChanged();
	}
	
	 /**
	  * create() only constructs the dialog. The caller still sets the list if needed and calls
	  * show().
	  */
	 public static class Builder {
		 private Context context;
		 private MainFoundWeibo mainFoundWeibo;
		 public Builder(Context context,MainFoundWeibo mainFoundWeibo) {
		 	this.context = context;
		 	this.mainFoundWeibo = mainFoundWeibo;
		 }
		public MainFoundWeiboMoreResultListDialog create() {
			MainFoundWeiboMoreResultListDialog mainFoundWeiboMoreResultListDialog = new MainFoundWeiboMoreResultListDialog(context,mainFoundWeibo,R.style.dialog);
            return mainFoundWeiboMoreResultListDialog;
         }
	 }
	 
}
