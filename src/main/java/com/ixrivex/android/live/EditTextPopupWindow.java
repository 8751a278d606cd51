/*
 * A panel docked at the bottom of the screen, with a text field and a send image, for typing a
 * short message. The constructor inflates the layout and wires three handlers. A TextWatcher trims
 * the text to 50 counted characters and swaps the send icon. A touch handler dismisses on taps
 * above the input bar. The send click hands the text to the EditTextPopupCallback, then closes the
 * keyboard, dismisses the popup and empties the field. setCallback must be called before a
 * non-empty send, because onClick calls the callback without checking it.
 */
package com.ixrivex.android.live;

import android.app.Activity;
import android.content.Context;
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
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class EditTextPopupWindow extends PopupWindow {

	private EditTextPopupCallback callback;
	private Context context;
	private View view;
	private EditText mEdt;
	private ImageView mIvSend;

	/**
	 * The limit is compared with StringUtil.checkLen of the text, not its raw length.
	 */
	private static final int CONTENT_NUM_LIMITED = 50;// 内容长度限制
	/**
	 * Holds whether the last edit measured over the limit before it was trimmed.
	 */
	private boolean contentLenExceed = false;

	public EditTextPopupWindow(Activity context) {
		super(context);

		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.edittext_popwindow, null);
		mEdt = (EditText) view.findViewById(R.id.tv_danmu);
		mIvSend = (ImageView) view.findViewById(R.id.iv_gift);
		mEdt.addTextChangedListener(contentTextChangedListener);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0x80000000));
		// ADJUST_RESIZE lets the window resize when the soft keyboard opens, so the input bar
		// stays above it.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		view.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// Touch y is relative to the content view, so a press above the top of
				// rl_danmu_gift lands in the dimmed area and dismisses. Returning true consumes
				// every touch, including those on the bar.
				int height = view.findViewById(R.id.rl_danmu_gift).getTop();
				int y = (int) event.getY();
				Logger.LOG("debug", "setOnTouchListener y == height :"+y+"=="+height);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
		setFocusable();
		mIvSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty text shows a toast and leaves the popup open without calling the callback.
				if (mEdt.getText().toString().isEmpty()) {
					UIHelper.ToastMessage(context.getApplicationContext(), "请输入想要说的话哦");
					return;
				}
				// The callback receives the text before clearText empties it. Clearing fires the
				// watcher, which resets the icon to disabled.
				callback.onSendClick(mEdt.getText().toString());
				PublicMethod.closeInputMethod(mEdt,context);
				dismiss();
				clearText();
			}
		});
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

			// The selection is captured before trimming and drives where the deletes happen.
			editStart = mEdt.getSelectionStart();
			editEnd = mEdt.getSelectionEnd();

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

			// Each delete removes the character before the cursor, plus any selection. This
			// watcher is detached while trimming so the deletes do not re-fire it. The loop stops
			// once checkLen is within the limit.
			mEdt.removeTextChangedListener(this);
			while (StringUtil.checkLen(s.toString()) > CONTENT_NUM_LIMITED) {

				// Both indices move down one, so the next pass removes the character to the left
				// of the previous one.
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			mEdt.addTextChangedListener(this);

			// Non-empty text shows the red send icon; empty text shows the disabled one.
			String finalExcludeSelectContent = s.toString();

			if (finalExcludeSelectContent != null
					&& !finalExcludeSelectContent.equalsIgnoreCase("")) {
				IdolApplication.getImageLoader().cacheResourceImage(
						new ImageWrapper(mIvSend),
						R.drawable.ic_navbar_send_red);
			} else {
				IdolApplication.getImageLoader().cacheResourceImage(
						new ImageWrapper(mIvSend),
						R.drawable.ic_navbar_send_disabled);
			}
		}
	};

	public void clearText() {
		if (mEdt != null) {
			mEdt.setText("");
		}
	}

	public EditTextPopupCallback getCallback() {
		return callback;
	}

	public void setCallback(EditTextPopupCallback callback) {
		this.callback = callback;
	}

	public interface EditTextPopupCallback {
		void onSendClick(String message);
	}

	/**
	 * This no-arg overload sits beside PopupWindow.setFocusable(boolean) and focuses the EditText,
	 * so the keyboard targets it.
	 */
	private void setFocusable() {
		// 获取焦点
		mEdt.setFocusable(true);
		mEdt.requestFocus();
	}
}
