/*
 * Shows a VIP dialog whose panels depend on the stored VIP status: status 1 shows the confirm and
 * understand panels, and any other value shows the open-VIP panel. onCreate inflates the layout,
 * finds the views and wires every button to dismiss, with the two VIP buttons first jumping to
 * other screens. Because onCreate runs only on the first show, show() applies the status
 * visibility again and refreshes the tip text on each call. dismiss hides the host's transparent
 * background before closing. The Builder creates the dialog with the host and the dialog theme.
 */
package com.ixrivex.android.activity.main.fanrank;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

public class IdolFanRankMainvipOpenDialog  extends AlertDialog{
	
	private static final String TAG = "IdolLiveFragmentRankMainvipOpenDialog";
	private Context context;
	
	/**
	 * The host whose transparent background dismiss hides; only the theme constructor, used by the
	 * Builder, stores it.
	 */
	private IdolFanRankMain idolFanRankMain;
	
	/**
	 * Set before show is called; onCreate copies it into the text view, and each show replaces the
	 * text only when the tip is non-empty and not "null".
	 */
	private String vipTip;
	
	public String getVipTip() {
		return vipTip;
	}

	public void setVipTip(String vipTip) {
		this.vipTip = vipTip;
	}
	
	/**
	 * These stay null until onCreate runs during the first show, which is why show checks them
	 * before use.
	 */
	private TextView vipTipTextView;
	private LinearLayout vipOpenLinearLayout;
	private LinearLayout confirmLinearLayout;
	private LinearLayout understandLinearLayout;
	

	/**
	 * This constructor and the next store neither context nor host, which show, onCreate and
	 * dismiss read.
	 */
	public IdolFanRankMainvipOpenDialog(Context context) {
		super(context);
		
		
	}
	
	
	
	
	
	public IdolFanRankMainvipOpenDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		
		
	}
	
	public IdolFanRankMainvipOpenDialog(Context context, IdolFanRankMain idolFanRankMain,int theme)
	{
		super(context, theme);
		this.context = context;
		this.idolFanRankMain = idolFanRankMain;
		
	}
	
	@Override  
    public void setCancelable(boolean flag) { 
        super.setCancelable(flag);  
    } 

	@Override
	public void setCanceledOnTouchOutside (boolean cancel){
		super.setCanceledOnTouchOutside(cancel);
		
	}
	
	@Override  
    public void show() {  
        Logger.LOG(this,"=====show====");  
        // super.show() comes first because on the first call it triggers onCreate, which fills the
        // view fields checked below; later calls reuse the built views, and this block applies a
        // status that may have changed since.
        super.show();  
       
        if(this.vipOpenLinearLayout != null && this.confirmLinearLayout != null && this.understandLinearLayout != null){
        	// Status 1 hides the open-VIP panel and shows confirm and understand; 2 and any other
        	// value do the reverse. INVISIBLE keeps each panel's layout space.
        	if(UserParamSharedPreference.getInstance().getUserIsVip(this.context)==1){
				Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");	
				vipOpenLinearLayout.setVisibility(View.INVISIBLE);
				confirmLinearLayout.setVisibility(View.VISIBLE);
				understandLinearLayout.setVisibility(View.VISIBLE);
			}else if(UserParamSharedPreference.getInstance().getUserIsVip(this.context)==2){
				Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
				vipOpenLinearLayout.setVisibility(View.VISIBLE);
				confirmLinearLayout.setVisibility(View.INVISIBLE);
				understandLinearLayout.setVisibility(View.INVISIBLE);
			}
        }
      
        
        if(this.vipTipTextView != null){
        	// An empty or "null" tip leaves the text from an earlier show in place.
        	if(this.vipTip != null && !this.vipTip.equalsIgnoreCase("") && !this.vipTip.equalsIgnoreCase("null")){
        		vipTipTextView.setText(this.vipTip);  
        	}        	
        }
                
    }  

	@Override  
	public void dismiss() 
	{  
		Logger.LOG(this,"=====dismiss===="); 
		
		// The close icon, the understand panel and both VIP buttons all close through this method,
		// so each of them also hides the host's background.
		idolFanRankMain.setTransparentBgVisibility(View.INVISIBLE);
        super.dismiss();  
    }  
       
	@Override  
    protected void onStart() {  
        Logger.LOG(this,"=====onStart====");  
        super.onStart();  
    }  
   
	@Override  
    protected void onStop() {  
        Logger.LOG(this,"=====onStop====");  
        super.onStop();  
    } 
    
	@Override
	protected  void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Back key and outside touches cancel the dialog; the cancel listener only logs.
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				Logger.LOG(TAG, ">>>>>>setOnCancelListener>>>>>>>");
				
			}
        });
   
		// The views below can only be found after the content view is set.
		setContentView(R.layout.idol_vip_open_dialog);
	
		ImageView vipDialogcloseImageView = (ImageView)findViewById(R.id.imgv_vip_dialog_close);  
		vipTipTextView = (TextView)findViewById(R.id.tv_vip_tip);  
		vipOpenLinearLayout = (LinearLayout)findViewById(R.id.ll_vip_open);
		confirmLinearLayout = (LinearLayout)findViewById(R.id.ll_confirm);
		understandLinearLayout = (LinearLayout)findViewById(R.id.ll_understand);
		LinearLayout vipOpenotherLinearLayout = (LinearLayout)findViewById(R.id.ll_vip_open_other);  
		LinearLayout vipOpenconfirmLinearLayout = (LinearLayout)findViewById(R.id.ll_vip_open_confirm); 
		
		if(UserParamSharedPreference.getInstance().getUserIsVip(this.context)==1){
			Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");	
			vipOpenLinearLayout.setVisibility(View.INVISIBLE);
			confirmLinearLayout.setVisibility(View.VISIBLE);
			understandLinearLayout.setVisibility(View.VISIBLE);
		}else if(UserParamSharedPreference.getInstance().getUserIsVip(this.context)==2){
			Logger.LOG(TAG, ">>>>>>++++++author == 过期会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}else{
			Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
			vipOpenLinearLayout.setVisibility(View.VISIBLE);
			confirmLinearLayout.setVisibility(View.INVISIBLE);
			understandLinearLayout.setVisibility(View.INVISIBLE);
		}
		
		// Unlike show, this sets the tip unconditionally, including a null value.
		vipTipTextView.setText(this.vipTip);
		
		
		vipDialogcloseImageView.setOnClickListener(new View.OnClickListener() 
		{			
			@Override    
			public void onClick(View v) 
			{
				Logger.LOG(IdolFanRankMainvipOpenDialog.this,">>>>>>++++++vipDialogcloseImageView onClicked>>>>>>");

				
				 dismiss();
				
				
			}
		});  
		understandLinearLayout.setOnClickListener(new View.OnClickListener() {			
			@Override    
			public void onClick(View v) 
			{
				Logger.LOG(IdolFanRankMainvipOpenDialog.this,">>>>>>++++++understandLinearLayout onClicked>>>>>>");
				dismiss();
				
			}
		});  
		vipOpenotherLinearLayout.setOnClickListener(new View.OnClickListener() {			
			
				@Override
				public void onClick(View v) {
					Logger.LOG(IdolFanRankMainvipOpenDialog.this,">>>>>>++++++vipOpenotherLinearLayout onClicked>>>>>>");
					// Jumps to the VIP center first and then closes the dialog.
					JumpUtil.jump2VipCenter();
					
					dismiss();
				}
			});
		vipOpenconfirmLinearLayout.setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View v) {
				Logger.LOG(IdolFanRankMainvipOpenDialog.this,">>>>>>++++++vipOpenconfirmLinearLayout onClicked>>>>>>");
				
				// Jumps to the VIP payment screen first and then closes the dialog.
				JumpUtil.jumpToVipPayAc();
				
				dismiss();
			}
		});
		
	
	}
	
	/**
	 * Holds only the context and host; create builds the dialog with the dialog theme, and the
	 * caller sets the tip and calls show.
	 */
	public static class Builder { 
		private Context context; 
		private IdolFanRankMain idolFanRankMain;
		
		public Builder(Context context, IdolFanRankMain idolFanRankMain) { 
			this.context = context; 
			this.idolFanRankMain = idolFanRankMain;
		} 
		
		public IdolFanRankMainvipOpenDialog create() { 
			
			final IdolFanRankMainvipOpenDialog dialog = new IdolFanRankMainvipOpenDialog(context, idolFanRankMain,
					R.style.dialog);
			
			return dialog; 
		}
			
	}
}
