/*
 * A popup docked at the top for typing danmu, limited to 20 counted characters. It can send from
 * the send text view or from any editor action on the field. Both paths pass the text to the
 * optional ClickListener and then call sendDanmu. sendDanmu broadcasts "send_danmu" with a "text"
 * extra, clears the field, closes the keyboard and dismisses. The text watcher colours the send
 * label on or off and trims text over the limit. The close image and a press below the input area
 * also dismiss. EditTextPopupCallback is only stored and returned through its getter and setter.
 */
package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class IdolEditTextPopupWindowTop extends PopupWindow {

	private EditTextPopupCallback callback;
	private Context context;
	private View view;

	private TextView sendTv;
	private EditText commentEditText;
	private ImageView closeIv;

	/**
	 * The trimming loop compares this bound with StringUtil.checkLen; 20 is lower than the 50 in
	 * the bottom popups.
	 */
	private static final int CONTENT_NUM_LIMITED = 20;// 内容长度限制
	private boolean contentLenExceed = false;

	private ClickListener clickListener;

	public IdolEditTextPopupWindowTop(Context context) {
		super(context);

		this.context = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.popup_edittext_top, null);

		sendTv = (TextView) view.findViewById(R.id.pop_send_danmu);
		commentEditText = (EditText) view.findViewById(R.id.edt_danmu_full);
		closeIv = (ImageView) view.findViewById(R.id.pop_edt_down);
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

				// The height of rl_edt, not its top, is the boundary here. A press whose y is
				// greater than that height, below a bar that starts at the top of the content,
				// dismisses.
				int height = view.findViewById(R.id.rl_edt).getHeight();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Logger.LOG("debug", "Y = " + y + "  height = " + height);
					if (y > height) {
						dismiss();
					}
				}
				return true;
			}
		});

		// The close image only hides the keyboard and dismisses. The typed text stays in the
		// field.
		closeIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PublicMethod.closeInputMethod(commentEditText, context);
				dismiss();
			}
		});

		sendTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is optional. It receives the text before sendDanmu reads and clears
				// it.
				if (clickListener != null) {
					clickListener.onSendClick(commentEditText.getText()
							.toString());
				}
				sendDanmu();
			}
		});

		// Every editor action sends, whatever actionId it has. Returning true consumes it, so the
		// IME's default handling does not run.
		commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (clickListener != null) {
					clickListener.onSendClick(commentEditText.getText()
							.toString());
				}
				sendDanmu();
				return true;
			}
		});

		setFocusable();
	}

	public void clearText() {
		if (commentEditText != null) {
			commentEditText.setText("");
		}
	}

	/**
	 * The text is put in the intent before setText("") empties the field. Empty text is broadcast
	 * as well.
	 */
	public void sendDanmu() {
		Intent intent = new Intent();
		intent.setAction("send_danmu");
		intent.putExtra("text", commentEditText.getText().toString());
		context.sendBroadcast(intent);
		commentEditText.setText("");
		PublicMethod.closeInputMethod(commentEditText, context);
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

			editStart = commentEditText.getSelectionStart();
			editEnd = commentEditText.getSelectionEnd();

			int normalLength = StringUtil.checkLen(s.toString());// 非special字符计数
			// A count of zero or less, such as empty text, gives the off colour. The colour is
			// recomputed on every change, including the clear in sendDanmu and clearText.
			if (normalLength <= 0) {
				sendTv.setTextColor(context.getResources().getColor(R.color.send_danmu_off));
			}else{
				sendTv.setTextColor(context.getResources().getColor(R.color.send_danmu_on));
			}
			// Going over 20 shows the danmu-specific limit toast.
			if (normalLength > CONTENT_NUM_LIMITED) {

				UIHelper.ToastMessage(
						context,
						context.getResources().getString(
								R.string.interactive_danmu_text_limit_error));
				contentLenExceed = true;
			} else {
				contentLenExceed = false;
			}

			// The loop deletes before the cursor until checkLen is at most 20. This watcher is
			// detached while trimming so the deletes do not re-fire it.
			commentEditText.removeTextChangedListener(this);
			while (StringUtil.checkLen(s.toString()) > CONTENT_NUM_LIMITED) {

				// The range runs from one before the selection start to the selection end. The
				// indices then step left, so repeated passes eat backward from the cursor.
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			commentEditText.addTextChangedListener(this);

		}
	};

	public void setFocusable() {
		// 获取焦点
		commentEditText.setFocusable(true);
		commentEditText.requestFocus();
	}

	public void clearFocus() {
		commentEditText.clearFocus();
	}

	public EditTextPopupCallback getCallback() {
		return callback;
	}

	public void setCallback(EditTextPopupCallback callback) {
		this.callback = callback;
	}

	/**
	 * Its getter and setter expose it; no code in this class calls onSendDanmu.
	 */
	public interface EditTextPopupCallback {
		void onSendDanmu(String message);
	}

	/**
	 * The send and editor-action paths both notify it before broadcasting.
	 */
	public interface ClickListener {
		void onSendClick(String message);
	}

	public ClickListener getClickListener() {
		return clickListener;
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

}
