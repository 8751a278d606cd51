/*
 * Shows a one-row dialog; tapping its delete row broadcasts a request to delete a reply comment
 * and then closes the dialog. The host sets qzid, commentid and recommentid through the setters
 * before the tap, because onClick reads the fields only at click time. dismiss also sets the host
 * MainPlanDetail's transparent background to INVISIBLE. It therefore needs the host, which only
 * the three-argument constructor stores; Builder.create uses that constructor.
 */
package com.ixrivex.android.activity.main.plandetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

/**
 * 删除评论对话框
 */
public class MainPlanDetailDeleteRecommentDialog extends AlertDialog{
	
	/**
	 * Host whose transparent background dismiss hides; it is null unless the three-argument
	 * constructor ran.
	 */
	private MainPlanDetail mainPlanDetail;
	private Context context;
	private String qzid;
	private String commentid;
	private String recommentid;
	public String getQzid() {
		return qzid;
	}
	public void setQzid(String qzid) {
		this.qzid = qzid;
	}
	public String getCommentid() {
		return commentid;
	}
	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}
	
	public String getRecommentid() {
		return recommentid;
	}
	public void setRecommentid(String recommentid) {
		this.recommentid = recommentid;
	}
	public MainPlanDetailDeleteRecommentDialog(Context context) 
	{
		super(context);
	}


	public MainPlanDetailDeleteRecommentDialog(Context context, boolean cancelable,
					final DialogInterface.OnCancelListener cancelListener) 
	{
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores context and mainPlanDetail. The other two leave both null,
	 * and dismiss and the delete click use them.
	 */
	public MainPlanDetailDeleteRecommentDialog(Context context, MainPlanDetail mainPlanDetail, int theme) 
	{
		super(context,theme);
		this.context = context;
		this.mainPlanDetail = mainPlanDetail;
	}
	
	

    @Override
    public void setCancelable(boolean cancelable) 
    {
        super.setCancelable(cancelable);
    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) 
    {
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 显示Dialog
     */
    @Override
    public void show() 
    {
        Logger.LOG(this, "=====show====");
        super.show();
    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void dismiss() 
    {
    	
        Logger.LOG(this, "=====dismiss====");

        // Runs on every close, including cancel by back press or an outside touch, because
        // Dialog.cancel ends in dismiss.
        mainPlanDetail.setTransparentBgVisibility(View.INVISIBLE);
        super.dismiss();
    }
    
    @Override
    protected void onStart() 
    {	
    	Logger.LOG(this, "=====onStart====");
    	super.onStart();
    }
    
    @Override
    protected void onStop()
    {
	    Logger.LOG(this, "=====onStop====");
		super.onStop();     
    }

   
	/**
	 * 当Dialog被第一次创建的时候调用此方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Back press and an outside touch both close the dialog through dismiss.
		setCancelable(true);
        setCanceledOnTouchOutside(true);
		
		
		setContentView(R.layout.idol_button_delete_dialog);
		LinearLayout deletePhotoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_delete);
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanDetailDeleteRecommentDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
				// Broadcasts the reply-comment delete action with commentid, recommentid and qzid;
				// a field that was never set is sent as null.
				Intent it=new Intent();
					it.setAction("quanzi_huati_detail_recomment_delete");
					Bundle bundle = new Bundle();
					bundle.putString("commentid", commentid);
					bundle.putString("recommentid", recommentid);
					bundle.putString("qzid", qzid);
					it.putExtras(bundle);
					context.sendBroadcast(it);
					
					
	          dismiss();			
			}
			
		});
		
	}
	
	
	

    public static class Builder {

    	private Context context;
    	private MainPlanDetail mainPlanDetail; 


        
    	public Builder(Context context, MainPlanDetail mainPlanDetail) {
            this.context = context;
            this.mainPlanDetail = mainPlanDetail;
        }
    	
    	
        /**
         * Builds the dialog with R.style.dialog and the given host. The id setters still have to
         * be called before the user taps.
         */
        public MainPlanDetailDeleteRecommentDialog create() 
        {
        	MainPlanDetailDeleteRecommentDialog dialog = new MainPlanDetailDeleteRecommentDialog(context, mainPlanDetail, R.style.dialog);
            return dialog;
        }
    }
    
    
 }
