/*
 * A comment-entry popup docked at the bottom of the screen. It sends by broadcast instead of
 * through a callback. Tapping the send image calls sendComment, which sends an Intent with action
 * "send_comment" and the text under "text", then clears the field, closes the keyboard and
 * dismisses. The text watcher keeps StringUtil.checkLen of the text at or under 50 and switches
 * the send icon between red and disabled. A press above ll_publish_comment dismisses the popup.
 * The public setFocusable and clearFocus let the host move focus to or from the field.
 */
package com.ixrivex.android.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

public class IdolEditTextPopupWindow extends PopupWindow {

	
	private Context context;
	private View view;

	private RelativeLayout publishcommentRelativeLayout;
	private LinearLayout publishcommentLinearLayout;
	private EditText commentEditText;
	private LinearLayout sendcommentLinearLayout;
	private ImageView sendcommentImageView;
	
	/**
	 * The trimming loop compares this bound with StringUtil.checkLen, not with String.length.
	 */
	private static final int CONTENT_NUM_LIMITED = 50;// 内容长度限制
	private boolean contentLenExceed = false;

	public IdolEditTextPopupWindow(Activity context) {
		super(context);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.idol_edittext_popwindow, null);
		publishcommentRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_publish_comment);
		publishcommentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_publish_comment);
		commentEditText = (EditText) view.findViewById(R.id.edt_comment);
		sendcommentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_send_comment);
		sendcommentImageView = (ImageView) view.findViewById(R.id.imgv_send_comment);
		
		commentEditText.addTextChangedListener(contentTextChangedListener);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0x80000000));
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		view.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// The top of ll_publish_comment marks the edge of the input area in content-view
				// coordinates. A press above it dismisses, and all touches are consumed.
				int height = view.findViewById(R.id.ll_publish_comment).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
		setFocusable();
		sendcommentImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				sendComment();
			}
		});

	}
	
	/**
	 * No empty check is made, so an empty string is broadcast too. The text is read into the
	 * intent before setText("") clears it. Clearing re-fires the watcher and resets the send icon.
	 */
	public void sendComment(){
		Intent intent = new Intent();
		intent.setAction("send_comment");
		intent.putExtra("text", commentEditText.getText().toString());
		// The intent names no component, so any receiver registered for "send_comment" gets it.
		context.sendBroadcast(intent);
		commentEditText.setText("");
		PublicMethod.closeInputMethod(commentEditText,context);
		dismiss();
	}
	
	private TextWatcher contentTextChangedListener = new TextWatcher() {

		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// The selection is read first, because the deletes below step back from it.
			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();

			// When the count goes over 50, a toast reports it and the flag is set. The loop below
			// then trims the text.
			int normalLength = StringUtil.checkLen(s.toString());// 非special字符计数
			if (normalLength > CONTENT_NUM_LIMITED) {

				UIHelper.ToastMessage(
						context,
						context.getResources().getString(
								R.string.interactive_comment_text_limit_error));
				contentLenExceed = true;
			} else {
				contentLenExceed = false;
			}

			// The watcher is detached while trimming so deletes do not re-enter it. The loop stops
			// once checkLen is at most CONTENT_NUM_LIMITED (50).
			commentEditText.removeTextChangedListener(this);
			while (StringUtil.checkLen(s.toString()) > CONTENT_NUM_LIMITED) {

				// Each pass removes from one before the selection start to the selection end, then
				// shifts both indices left by one.
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			commentEditText.addTextChangedListener(this);

			String finalExcludeSelectContent = s.toString();

			// The red icon shows only while text remains after trimming; otherwise the disabled
			// icon is set.
			if (finalExcludeSelectContent != null
					&& !finalExcludeSelectContent.equalsIgnoreCase("")) {
				IdolApplication.getImageLoader().cacheResourceImage(
						new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_red);
			} else {
				IdolApplication.getImageLoader().cacheResourceImage(
						new ImageWrapper(sendcommentImageView),
						R.drawable.ic_navbar_send_disabled);
			}
		}
	};


	/**
	 * This public no-arg overload focuses the EditText, unlike the inherited
	 * setFocusable(boolean).
	 */
	public void setFocusable() {
		// 获取焦点
		commentEditText.setFocusable(true);
		commentEditText.requestFocus();
	}

	/**
	 * Lets the host drop focus from the field without dismissing the popup.
	 */
	public void clearFocus(){
		commentEditText.clearFocus();
	}
}
