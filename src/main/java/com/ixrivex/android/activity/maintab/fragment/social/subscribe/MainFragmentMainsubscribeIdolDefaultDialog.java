/*
 * Inline panel, a RelativeLayout rather than a real dialog, that lists IdolsubscribewithIdol
 * entries under a two-part styled title, with a bottom confirm bar that hides it. Each constructor
 * calls init, which inflates the layout into this view and binds the list to an adapter over the
 * current list. Later data comes in through notifysubscribeData, which hands the new list to that
 * adapter and refreshes it. A handler bound to this view routes the result codes to
 * doHandlerStuff, which only logs each one.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.IdolsubscribewithIdol;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainsubscribeIdolDefaultDialog extends RelativeLayout {

	public static final String TAG = "MainFragmentMainsubscribeIdolDefaultDialog";

	private LinearLayout rootViewLinearLayout;
	private TextView titleTextView;// 标题
	private ListView listView;
	private View viewLineBottom;
	private LinearLayout confirmLinearLayout;
	private LinearLayout confirmBottomLinearLayout;

	/**
	 * Starts as an empty list, not null, so the adapter built in init always gets a list object.
	 */
	private ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList = new ArrayList<IdolsubscribewithIdol>();

	
	private ImageManager imageManager;
	private MainFragmentMainsubscribeIdolDefaultListAdapter mainFragmentMainsubscribeIdolDefaultListAdapter;
	private RestHttpUtil restHttpUtil;

	/**
	 * Message codes read by doHandlerStuff; any other code is ignored.
	 */
	private static final int INIT_IDOL_SUBSCRIBE_DATA_DONE = 10483;
	private static final int INIT_IDOL_SUBSCRIBE_DATA_FAIL = 10484;
	private static final int INIT_IDOL_SUBSCRIBE_DATA_ERROR = 10487;
	private static final int INIT_NETWORK_ERROR = 10488;
	
	/**
	 * Messages sent here reach doHandlerStuff on this view through myHandler.
	 */
	myHandler handler = new myHandler(this);
	

	public MainFragmentMainsubscribeIdolDefaultDialog(Context context) {
		super(context);
		init();
	}

	public MainFragmentMainsubscribeIdolDefaultDialog(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MainFragmentMainsubscribeIdolDefaultDialog(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}


	/**
	 * Replaces only the field; the adapter keeps the list it got in init, so the shown rows do not
	 * change until notifysubscribeData is called.
	 */
	public void setIdolsubscribewithIdolArrayList(ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList)    {
		this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
	}
	
	/**
	 * Gives the new list to the adapter and redraws the rows; the null check skips the adapter
	 * step and only the field changes.
	 */
	public void notifysubscribeData(ArrayList<IdolsubscribewithIdol> idolsubscribewithIdolArrayList)  {
		this.idolsubscribewithIdolArrayList = idolsubscribewithIdolArrayList;
		if (null != mainFragmentMainsubscribeIdolDefaultListAdapter) {
			mainFragmentMainsubscribeIdolDefaultListAdapter.setIdolsubscribewithIdolArrayList(idolsubscribewithIdolArrayList);
			mainFragmentMainsubscribeIdolDefaultListAdapter.notifyDataSetChanged();
		}

	}
	/**
	 * Each known code only logs its name, and unknown codes fall through to default.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
	
		case INIT_IDOL_SUBSCRIBE_DATA_DONE: {
			Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_SUBSCRIBE_DATA_DONE>>>>");

			
			break;
		}
		case INIT_IDOL_SUBSCRIBE_DATA_FAIL: {
			Logger.LOG(TAG, ">>>>++++++++++INIT_IDOL_SUBSCRIBE_DATA_FAIL>>>>");

			break;
		}
		case INIT_IDOL_SUBSCRIBE_DATA_ERROR: {
			Logger.LOG(TAG, ">>>>++++++INIT_IDOL_SUBSCRIBE_DATA_ERROR>>>>");
		
			break;
		}
		case INIT_NETWORK_ERROR: {
			Logger.LOG(TAG, ">>>>++++++INIT_NETWORK_ERROR>>>>");
			

			break;
		}

		default:
			break;
		}
	}
	
	/**
	 * Inflation must come first, because every findViewById below searches the children it
	 * attaches to this view.
	 */
	private void init() {
		LayoutInflater.from(getContext()).inflate(
				R.layout.idol_button_subscribe_default_dialog, this);
		rootViewLinearLayout = (LinearLayout) findViewById(R.id.ll_root_view);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.listview);
		viewLineBottom = findViewById(R.id.view_line_bottom);
		confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);
		confirmBottomLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm_bottom);
		imageManager = IdolApplication.getImageLoader();
		restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());


		// 设置标题栏
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				"以下热门主题由爱豆根据您关注的明星为您倾情订阅 - 您可以随时取消已订阅主题");

		// The title is 38 characters long: indices 0 to 26 cover the main sentence plus the " - "
		// separator, and 26 to 38 cover the 12-character trailing note.
		spannableStringBuilder.setSpan(new ForegroundColorSpan(IdolApplication
				.getContext().getResources().getColor(R.color.black)), 0, 26,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The true flag makes 14 a dip size, so it scales with screen density; the trailing note
		// gets 10 dip.
		spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), 0, 26,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spannableStringBuilder.setSpan(new ForegroundColorSpan(IdolApplication
				.getContext().getResources()
				.getColor(R.color.idol_comment_text_color)), 26, 38,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spannableStringBuilder.setSpan(new AbsoluteSizeSpan(10, true), 26, 38,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		titleTextView.setText(spannableStringBuilder);
		// No dividers, a transparent cache hint and a transparent selector mean rows show no lines
		// and no tap highlight.
		listView.setDivider(null);
		listView.setCacheColorHint(0);
		listView.setSelector(new ColorDrawable(0));

		// The adapter receives the list object held at this moment, which is the empty list from
		// the field initializer.
		mainFragmentMainsubscribeIdolDefaultListAdapter = new MainFragmentMainsubscribeIdolDefaultListAdapter(
				IdolApplication.getContext(), idolsubscribewithIdolArrayList);
		listView.setAdapter(mainFragmentMainsubscribeIdolDefaultListAdapter);
		// 设置底部确认按钮的监听器
		confirmBottomLinearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG, ">>>>>>++++++confirmBottomLinearLayout onClick>>>>>>");
				// GONE hides the inflated root content and frees its space, while this outer view
				// stays in its parent.
				rootViewLinearLayout.setVisibility(View.GONE);
			}
		});
	}
	
	
	
	/**
	 * Takes the view in its constructor and passes it back to handleMessage with each message.
	 */
	private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeIdolDefaultDialog> {
		public myHandler(MainFragmentMainsubscribeIdolDefaultDialog widgetActivix) {
			super(widgetActivix);
		}

		@Override
		public void handleMessage(MainFragmentMainsubscribeIdolDefaultDialog widgetActivity,
				Message msg) {
			
			// Delegates all handling to the view so the codes are handled in one place.
			widgetActivity.doHandlerStuff(msg);
			
		}
	}
}
