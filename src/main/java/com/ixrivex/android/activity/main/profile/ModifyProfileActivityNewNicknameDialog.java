/*
 * A dialog for editing the nickname: it puts a preset nickname in an edit field, strips disallowed
 * characters as the user types, and on confirm checks the length and sends the new name out by
 * broadcast. Builder.create builds it through the three-argument constructor, the only one that
 * stores the activity and context that dismiss, the toasts and the broadcasts use. setNickName
 * should come before show, since show copies that value into the edit box once the layout exists.
 * dismiss hides the activity's transparent backdrop before the dialog closes.
 */
package com.ixrivex.android.activity.main.profile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

public class ModifyProfileActivityNewNicknameDialog  extends AlertDialog{

	private static final String TAG = "ModifyProfileActivityNewNicknameDialog";

	private TextView nickNameTextView;
	private EditText nickNameEditText;
	private TextView confirmTextView;
	private View editNicknameViewLine;
	private View lineEditNickNameView;

	/**
	 * Preset nickname, copied into the edit field on every show; the confirm handler reads the
	 * edit field, not this value.
	 */
	private String nickName;
	
	private ModifyProfileActivityNew modifyProfileActivityNew;
	private Context context;

	/**
	 * Inclusive bounds checked on confirm against the length that
	 * StringUtil.checkLenDefaultCharset reports, so lengths of 4 and 20 are both accepted.
	 */
	private static final int NICK_NAME_MIN_LEN = 4;//昵称最小长度4
	private static final int NICK_NAME_MAX_LEN = 20;//昵称最大长度20

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public ModifyProfileActivityNewNicknameDialog(Context context) {
		super(context);
	}

	public ModifyProfileActivityNewNicknameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Only constructor that stores the activity and the context; with the other two constructors
	 * both fields stay null.
	 */
	public ModifyProfileActivityNewNicknameDialog(ModifyProfileActivityNew modifyProfileActivityNew, Context context, int theme) {
		super(context, theme);
		this.modifyProfileActivityNew = modifyProfileActivityNew;
		this.context = context;
	}

	public void setCancelable(boolean flag) {
		super.setCancelable(flag);  
	}  

	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void show() {
		Logger.LOG(this, "=====show====");
		// The first show is what runs onCreate and finds the edit field, so the text is set after
		// super.show; each later show replaces whatever the user left typed with the stored
		// nickname.
		super.show();
		if (nickNameEditText != null) {
			nickNameEditText.setText(nickName);
		}

	}

	@Override
	public void dismiss() {
		Logger.LOG(this, "=====dismiss====");
		// Cancelling by back or by a tap outside also goes through dismiss, so the backdrop is
		// hidden on every way the dialog closes.
		modifyProfileActivityNew.setTransparentBgVisibility(View.INVISIBLE);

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

	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  // Always call the superclass first  

		setCancelable(true);//设置可取消  
		setCanceledOnTouchOutside(true);//设置点击屏幕外Dialog消失  

		setContentView(R.layout.main_activity_modify_profile_new_dialog_nickname);//关联布局  

		nickNameTextView          = (TextView)findViewById(R.id.tv_nickname);
		nickNameEditText          = (EditText)findViewById(R.id.edt_nickname);
		editNicknameViewLine = findViewById(R.id.view_line_edt_nickname);
		confirmTextView      = (TextView)findViewById(R.id.tv_confirm);

		nickNameEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override  
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {  

			}  

			@Override  
			public void afterTextChanged(Editable s) {  
				// Allowed characters are digits, ASCII letters, '-', '_' and whatever isChinese
				// accepts. At most one character is removed per call: the first invalid one, after
				// a toast. Deleting from the Editable fires the watcher again, so later invalid
				// characters go one per call. Example: "ab#c" finds '#' at index 2, deletes it and
				// leaves "abc".
				boolean check=true;

				try {
					String   str=s.toString();  
					for   (int i=0;i <str.length();i++)   
					{  
						String substr=str.substring(i);  
						// ch[0] of the suffix that starts at i is the character at index i, so
						// each pass of the inner loop tests that same character.
						char[]   ch=substr.toCharArray();
						for(int k=0;k<ch.length;k++)
						{
							if(!isChinese(ch[0])&&(ch[0]<'0'||ch[0]>'9')&& (ch[0]<'A'||ch[0]>'Z')&& (ch[0]<'a'||ch[0]>'z')&&
									ch[0]!='-'&&ch[0]!='_') 
							{
								check=false ;
							}

							if(!check){
								UIHelper.ToastMessage(context,
										context.getResources().getString(R.string.idol_nickname_invalid));
								//删除非法字符
								s.delete(i,i+1 );
								break;
							}
						}
						if(!check)	    break;
					}
					if(check) {
						return;
					}    
				} catch (Exception e) {
					// An exception from the check or the delete is only logged, and the text is
					// left as it stands.
					Logger.LOG(TAG, e.toString());
				}  
			}  

		});  

		confirmTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(TAG,">>>>>>++++++confirmTextView onClick>>>>>>");

				String nickName = nickNameEditText.getText().toString();
				// An empty field only shows a toast, and the dialog stays open.
				if(nickName == null || nickName.equalsIgnoreCase("")){
					//更改用户名为空
					Logger.LOG(TAG, ">>>>>>++++++nickName ==null>>>>>>");
					UIHelper.ToastMessage(context,
							context.getResources().getString(R.string.idol_modify_profile_nickname_empty));
				}else{
					//更改用户名不为空
					int nickName_len2;

					nickName_len2=StringUtil.checkLenDefaultCharset(nickNameEditText.getText().toString());
					if (nickName_len2<NICK_NAME_MIN_LEN) {
						//名字长度太小
						UIHelper.ToastMessage(context,
								context.getResources().getString(R.string.idol_register_final_nickname_min_tip));
					}else if(nickName_len2>NICK_NAME_MAX_LEN){
						//名字长度太长
						UIHelper.ToastMessage(context,
								context.getResources().getString(R.string.idol_register_final_nickname_max_tip));
					}else{
						// Two broadcasts go out in this order: a request to refresh personal data,
						// then a nickname-exists check carrying the name under the extra key
						// "nickName". The dialog closes without waiting for any reply.
						Intent updatePersonalInfoIntent = new Intent();
						updatePersonalInfoIntent.setAction("modify_profile_update_personal_data");
						context.sendBroadcast(updatePersonalInfoIntent);
						//核对数据是否可以提交，提交核对用户昵称是否被占用

						Intent checkNickNameExistIntent = new Intent();
						checkNickNameExistIntent.setAction("modify_profile_check_nickname_exist");
						Bundle bundle = new Bundle();
						bundle.putString("nickName", nickName);
						checkNickNameExistIntent.putExtras(bundle);
						context.sendBroadcast(checkNickNameExistIntent);
						
						dismiss();
					}



				}	


			}


		});


	}


	public static class Builder {

		private ModifyProfileActivityNew modifyProfileActivityNew;
		private Context context;
		

		public Builder(ModifyProfileActivityNew modifyProfileActivityNew, Context context) {
			this.modifyProfileActivityNew = modifyProfileActivityNew;
			this.context = context;
		}

		
		  /**
		   * 创建普通对话框
		   */
		  public ModifyProfileActivityNewNicknameDialog create() {

			  // The dialog style resource is passed as the theme, and this is the path by which
			  // the activity reference reaches the dialog.
			  ModifyProfileActivityNewNicknameDialog dialog = new ModifyProfileActivityNewNicknameDialog(modifyProfileActivityNew, context, R.style.dialog);

			    return dialog;
		  }


	}
	
	
	

	/**
	 * True for characters in the CJK unified and compatibility ideograph blocks, CJK extension A,
	 * general punctuation, CJK symbols and punctuation, and halfwidth and fullwidth forms, so
	 * full-width letters and CJK punctuation also pass the nickname filter.
	 */
	public  boolean isChinese(char c){
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);

		if(ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub ==     
				Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == Character.UnicodeBlock.
				GENERAL_PUNCTUATION || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub ==     
				Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)  
		{ 
			return true;   
		}else{ 
			return false; 
		}
	}

}
