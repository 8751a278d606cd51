/*
 * Dialog that asks for a page number between 1 and pageTotal. The caller sets pageTotal and then
 * shows it; each show clears the input and writes the total into a label. While the input has
 * focus, its underline switches colour. On confirm, a valid page is broadcast and the dialog
 * closes. An out-of-range or non-numeric entry shows a toast naming the allowed range, and blank
 * input does nothing. Every close through dismiss() hides the owner's transparent background.
 */
package com.ixrivex.android.activity.main.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class MainPlanStarNewsPageJumpDialog extends AlertDialog {
	
	public static final String TAG = "MainPlanStarNewsPageJumpDialog";

	private EditText pageEditText;
	private TextView pageTotalTextView;
	
	private Context context;
	private MainPlanStarNews mainPlanStarNews;
	
	/**
	 * The upper bound for accepted pages and the number shown in the label. It stays 0 unless
	 * setPageTotal is called, and in that case no entry passes the range check.
	 */
	private int pageTotal;

	
	public int getPageTotal() {
		return pageTotal;
	}

	public void setPageTotal(int pageTotal) {
		this.pageTotal = pageTotal;
	}

	
	public MainPlanStarNewsPageJumpDialog(Context context) {
		super(context);
	}
	
	/**
	 * The constructor Builder uses. Only this constructor stores the context and owner that the
	 * listeners and dismiss() rely on.
	 */
	public MainPlanStarNewsPageJumpDialog(Context context, MainPlanStarNews mainPlanStarNews, int theme) {
		super(context, theme);
		this.context = context;
		this.mainPlanStarNews = mainPlanStarNews;
	}
	
	public MainPlanStarNewsPageJumpDialog(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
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
		// super.show() runs onCreate on the first show, which assigns pageEditText and
		// pageTotalTextView. Both are null before that, so they must be touched only after this
		// call.
		super.show();

		pageEditText.setText("");
		// For example, a pageTotal of 12 makes the label read "一共12页".
		pageTotalTextView.setText("一共" + pageTotal + "页");

	}		
	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		
		this.mainPlanStarNews.setTransparentBgVisibility(View.INVISIBLE);
		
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

		LinearLayout pageJumpLinearLayout = (LinearLayout) findViewById(R.id.ll_page_jump);
		LinearLayout pageLinearLayout = (LinearLayout) findViewById(R.id.ll_page);
		pageEditText = (EditText) findViewById(R.id.edt_page);
		// Declared final so the focus listener below can reach it.
		final View linePageView = findViewById(R.id.view_line_page);
		
		pageTotalTextView = (TextView) findViewById(R.id.tv_page_total);
		LinearLayout closeLinearLayout = (LinearLayout) findViewById(R.id.ll_close);
		LinearLayout confirmLinearLayout = (LinearLayout) findViewById(R.id.ll_confirm);

		/**
		 *listener部分：焦点监听器：判断是否是焦点事件
		 */
		pageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus) {
					Logger.LOG(TAG, ">>>>>======hasFocus>>>>>>");
					// Colours the divider under the input as the on colour while it has focus and
					// the off colour otherwise, so the active field is marked.
					linePageView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_on));
				}else {
					Logger.LOG(TAG, ">>>>>======not hasFocus>>>>>>");
					linePageView.setBackgroundColor(context.getResources().getColor(R.color.idol_publish_line_bottom_off));
				}
			}
		});
		

		closeLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsPageJumpDialog.this, ">>>>++++++closeLinearLayout onClicked>>>>");
						MainPlanStarNewsPageJumpDialog.this.dismiss();
						
					}
				});
		
		
		confirmLinearLayout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Logger.LOG(MainPlanStarNewsPageJumpDialog.this, ">>>>++++++confirmLinearLayout onClicked>>>>");
						
						// The input is trimmed. An empty entry or the literal text "null" returns
						// silently, with no toast, and the dialog stays open.
						String pagestr =  pageEditText.getText().toString().trim();
						Logger.LOG(TAG, ">>>>>>++++++pagestr ==" + pagestr);
						if(pagestr == null || pagestr.equalsIgnoreCase("") || pagestr.equalsIgnoreCase("null")) {
							return;
						}else {
							int page;
							try {
								// Input such as "-3" parses but fails the range check below. Input
								// that does not parse, such as "abc", falls back to 0 and also
								// ends in the toast.
								page = Integer.parseInt(pagestr);
							} catch (NumberFormatException e) {
								// not a valid number: treated as out of range
								page = 0;
							}
							Logger.LOG(TAG, ">>>>>>++++++page ==" + page);
							// Both bounds are inclusive. With pageTotal 5, "1" and "5" pass, while
							// "0" and "6" show the toast.
							if((page > 0) && (page <= pageTotal)) {
								
								//转到指定页码
								/**
								 * 广播机制：广播意图
								 */
								Intent intent = new Intent();
								// Receivers for this action read the chosen page from the "page"
								// extra. The dialog then closes, which resets the owner's
								// background.
								intent.setAction("news_detail_comment_page_jump");
								Bundle bundle = new Bundle();
								bundle.putInt("page", page );
								intent.putExtras(bundle);
								context.sendBroadcast(intent);
								
								MainPlanStarNewsPageJumpDialog.this.dismiss();
							}else {
								
								// The message names the valid range. For example, with pageTotal 5
								// it reads "请填写1 - 5的页码", and the dialog stays open.
								UIHelper.ToastMessage(context, "请填写1 - " + pageTotal + "的页码");
							}
						}
					}
				});

	}

	/**
	 * 内部类：Builder
	 */

	public static class Builder {
		private Context context;
		private MainPlanStarNews mainPlanStarNews;

		public Builder(Context context, MainPlanStarNews mainPlanStarNews) {
			this.context = context;
			this.mainPlanStarNews = mainPlanStarNews;
		}

		public MainPlanStarNewsPageJumpDialog create() {
			// Always uses the owner-aware constructor and the R.style.dialog theme, so dismiss()
			// has the owner it dereferences.
			return new MainPlanStarNewsPageJumpDialog(this.context,this.mainPlanStarNews,R.style.dialog);
		}

	}
}
