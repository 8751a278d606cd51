/*
 * Lets the user type a page number and broadcasts a valid choice. The caller sets pageTotal and
 * then calls show; show clears the input and writes the total label. Confirm parses the trimmed
 * text and checks it against 1..pageTotal. A valid page is sent in an intent with action
 * quanzi_huati_detail_comment_reply_page_jump under the key "page", and the dialog then dismisses.
 * Bad input raises a toast instead. Every dismissal also sets the host's transparent background to
 * INVISIBLE.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetailPageJumpDialog extends AlertDialog {
	/**
		 * Logger
	 */
	public static final String TAG="MainQuanziHuatiDetailPageJumpDialog";
	/**
	 * @Title: $pageTotal
	 * @Description: 总页数
	 */
	private int pageTotal;
	
	public int getPageTotal() {
		return pageTotal;
	}
	
	/**
	 * Call this before show, which reads the value into the label. Left at 0, no page passes the
	 * range check, so every confirm ends in the toast.
	 */
	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}
	
	private Context context;
	private MainQuanziHuatiDetail mainQuanziHuatiDetail;
	private EditText pageEditText;
	private TextView pageTotalTextView;

	public MainQuanziHuatiDetailPageJumpDialog(Context context) {
		super(context);
	}

	public MainQuanziHuatiDetailPageJumpDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only constructor storing both the context, used for color resources, the broadcast and
	 * toasts, and the host that dismiss calls into. Builder.create uses it.
	 */
	public MainQuanziHuatiDetailPageJumpDialog(Context context,MainQuanziHuatiDetail mainQuanziHuatiDetail,
			int theme) { 
		super(context, theme);
		this.context = context;
		this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
	}
	
	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}
	
	@Override
	public void setCanceledOnTouchOutside(boolean cancel){
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		super.show();
		// These lines must run after super.show because the views are looked up in onCreate, which
		// runs during the first show. Before that, pageEditText and pageTotalTextView are null.
		// With pageTotal 12 the label reads 一共12页.
		pageEditText.setText("");
		pageTotalTextView.setText("一共"+pageTotal+"页");
	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		mainQuanziHuatiDetail.setTransparentBgVisibility(View.INVISIBLE);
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
		setCancelable(true);
		setCanceledOnTouchOutside(true);
        setContentView(R.layout.idol_button_page_jump_dialog);
		LinearLayout pageJumpLayout = (LinearLayout)findViewById(R.id.ll_page_jump);
		LinearLayout pageLayout = (LinearLayout)findViewById(R.id.ll_page);
		pageEditText = (EditText)findViewById(R.id.edt_page);
		final View linePageView = findViewById(R.id.view_line_page);
		pageTotalTextView = (TextView)findViewById(R.id.tv_page_total);
		LinearLayout closeLinearLayout = (LinearLayout)findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);
		
		// Swaps the underline view between the on and off color resources as the input gains or
		// loses focus.
		pageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					Logger.LOG(TAG, ">>>>>======hasFocus>>>>>>");
					linePageView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_on));
				}else{
					Logger.LOG(TAG, ">>>>>======not hasFocus>>>>>>");
					linePageView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_off));
				}
			}
		});
		closeLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(MainQuanziHuatiDetailPageJumpDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
				dismiss();
			}
		});
		confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Logger.LOG(MainQuanziHuatiDetailPageJumpDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");
				String pagestr = pageEditText.getText().toString().trim();
				Logger.LOG(TAG, ">>>>>>++++++pagestr =="+pagestr);
				// Empty input, or the text null in any letter case, is ignored silently and the
				// dialog stays open.
				if(pagestr!=null&&!pagestr.equalsIgnoreCase("")&&!pagestr.equalsIgnoreCase("null")){
					int page;
					try {
						page = Integer.parseInt(pagestr);
					} catch (NumberFormatException e) {
						// Text that is not an int, such as abc or a number beyond int range,
						// becomes 0 and so lands in the toast branch.
						page = 0;
					}
					Logger.LOG(TAG, ">>>>>>++++++page =="+page);
					// The range is inclusive. With pageTotal 5, input 3 broadcasts page 3 and
					// closes the dialog. Input 0 or 7 shows 请填写1 - 5的页码 and keeps the dialog open
					// for another try.
					if(page>0&&page<=pageTotal){
						Intent intent = new Intent();
						intent.setAction("quanzi_huati_detail_comment_reply_page_jump");
						Bundle bundle = new Bundle();
						bundle.putInt("page", page);
						intent.putExtras(bundle);
						context.sendBroadcast(intent);
						dismiss();	
					}else{
						String hint_message = "请填写1 - "+pageTotal+"的页码";
						UIHelper.ToastMessage(context, hint_message);
					}
				}
			}
		});
		

	}

	
	public static class Builder {
		private Context context;
		private MainQuanziHuatiDetail mainQuanziHuatiDetail;

		public Builder(Context context,MainQuanziHuatiDetail mainQuanziHuatiDetail) {
			this.context = context;
			this.mainQuanziHuatiDetail = mainQuanziHuatiDetail;
		}

		public MainQuanziHuatiDetailPageJumpDialog create() {
			MainQuanziHuatiDetailPageJumpDialog dialog = new MainQuanziHuatiDetailPageJumpDialog(
							context, mainQuanziHuatiDetail,R.style.dialog);
			return dialog;
		}
	}

	


}
