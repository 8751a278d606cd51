/*
 * Shows a tap-to-translate label with a loading spinner and passes taps to a TranslateListener. A
 * caller sets the listener and the view's tag, then calls initTransteViewState with a
 * TranslateBean, which stores the bean's state and picks the label text. On a tap, the stored
 * state and part of the tag go to the listener, but only when the network check passes.
 */
package com.ixrivex.android.util.translate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

/**
 * 自定义 翻译 View 
 * 
 * **/
public class TranslateView extends RelativeLayout {
	
	private TextView translateStateTextView;
	private ProgressBar loadProgressBar;
	private static TranslateView instance = null;
	private TranslateListener listener;
	
	/**
	 * This is the state reported on a tap; it stays TRANSLATE until initTransteViewState gets a
	 * non-null bean.
	 */
	private TranslateState translate = TranslateState.TRANSLATE;
	
	public TranslateView(Context context) {
		super(context);
		initView(context);
	}

	public TranslateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TranslateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public TranslateView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView(context);
	}
	
	/**
	 * Every constructor runs this, so the child views exist before any state call; inflating with
	 * this view as root attaches the layout directly to it.
	 */
	private void initView(Context context){
		Logs.i("initView");
	    View.inflate(context, R.layout.translate_view, this);
	    translateStateTextView = (TextView) findViewById(R.id.tv_translate_state);
	    loadProgressBar = (ProgressBar) findViewById(R.id.pb_loading);
	    translateStateTextView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logs.i("TranslateView.this.translate.getTag =="+TranslateView.this.getTag());
				// With no network a toast is shown and the listener is not called, even if one is
				// set.
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					if (listener != null) {
						// The cast assumes the tag is null or a String; any other tag type throws
						// ClassCastException here.
						String str = (String) TranslateView.this.getTag();
						if (str != null) {
							// 标签格式为 "前缀_内容"，取下划线后的部分
							String[] strs = str.split("_");
							// Only the second piece is passed: tag "7_abc" sends "abc", "7_a_b"
							// sends "a", and "7_" or a tag with no underscore sends nothing.
							if (strs != null && strs.length > 1) {
								Logs.i("TranslateView.this.translate.getTag tags[0]=="+strs[0]);
								Logs.i("TranslateView.this.translate.getTag tags[1]=="+strs[1]);
								listener.translateViewClick(TranslateView.this.translate, strs[1]);
							}
						}
					}
				}
				else {
					UIHelper.ToastMessage(IdolApplication.getContext(), "网络异常，请检查网络设置");
				}
			}
		});
	}
	
	public void setListener(TranslateListener listener) {
		this.listener = listener;
	} 

	public void initTransteViewState(TranslateBean translate) {
		Logs.i("initTransteViewState TranslateBean translate=="+translate);
		if (translate == null) {
			return;
		}
		// The state is stored before the UI update, so the next tap reports it even for enum
		// values the switch leaves unhandled.
		this.translate = translate.getState();
		switch (translate.getState()) {
		// TRANSLATE, TRANSLATE_CANCEL and TRANSLATE_ERROR all show the same "view translation"
		// label, TRANSLATE_ON shows a translating message and TRANSLATE_NEXT offers "view
		// original"; the progress bar is hidden in every handled case.
		case TRANSLATE:
			Logs.i("initTransteViewState TRANSLATE");
			translateStateTextView.setText("查看翻译");
			translateStateTextView.setVisibility(View.VISIBLE);
			loadProgressBar.setVisibility(View.GONE);
			break;
		case TRANSLATE_ON:
			Logs.i("initTransteViewState TRANSLATE_ON");
			translateStateTextView.setText("翻译中...");
			translateStateTextView.setVisibility(View.VISIBLE);
			loadProgressBar.setVisibility(View.GONE);
			break;
		case TRANSLATE_CANCEL:
			Logs.i("initTransteViewState TRANSLATE_CANCEL");
			translateStateTextView.setText("查看翻译");
			translateStateTextView.setVisibility(View.VISIBLE);
			loadProgressBar.setVisibility(View.GONE);
			break;
		case TRANSLATE_ERROR:
			Logs.i("initTransteViewState TRANSLATE_ERROR");
			translateStateTextView.setText("查看翻译");
			translateStateTextView.setVisibility(View.VISIBLE);
			loadProgressBar.setVisibility(View.GONE);
			break;
		case TRANSLATE_NEXT:
			Logs.i("initTransteViewState TRANSLATE_NEXT");
			translateStateTextView.setText("查看原文");
			translateStateTextView.setVisibility(View.VISIBLE);
			loadProgressBar.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
