/*
 * Shows a three-row dialog for a comment: open the author's personal page, broadcast a delete
 * request, or open the report screen. The host fills qzid, type, commentid and userid through the
 * setters. Each click handler reads these fields when tapped, so they must be set before the user
 * acts. Every row ends by calling dismiss, which also sets the host MainPlanDetail's transparent
 * background to INVISIBLE. Builder.create supplies the host and R.style.dialog through the only
 * constructor that stores them.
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
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;

/**
 * 删除评论对话框
 */
public class MainPlanDetailDeletecommentReportDialog extends AlertDialog{
	
	/**
	 * Host whose transparent background dismiss hides; it is null unless the three-argument
	 * constructor ran.
	 */
	private MainPlanDetail mainPlanDetail;
	private Context context;
	private String qzid;
	/**
	 * Sent to the report screen as quanzi_reporttype; the other two rows do not use it.
	 */
	private String type;
	private String commentid;
	/**
	 * Read only by the personal page row.
	 */
	private String userid;
	
	public String getQzid() {
		return qzid;
	}
	public void setQzid(String qzid) {
		this.qzid = qzid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getCommentid() {
		return commentid;
	}
	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public MainPlanDetailDeletecommentReportDialog(Context context) 
	{
		super(context);
	}


	public MainPlanDetailDeletecommentReportDialog(Context context, boolean cancelable,
					final DialogInterface.OnCancelListener cancelListener) 
	{
		super(context, cancelable, cancelListener);
	}

	/**
	 * The only constructor that stores context and mainPlanDetail. All three click handlers and
	 * dismiss rely on them.
	 */
	public MainPlanDetailDeletecommentReportDialog(Context context, MainPlanDetail mainPlanDetail, int theme) 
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
		
		
		setContentView(R.layout.idol_button_delete_report_quanzi_huati_dialog);
		LinearLayout personalPageLinearLayout = (LinearLayout)this.findViewById(R.id.ll_personal_page);
		LinearLayout deletePhotoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_delete);
		LinearLayout reportPhotoLinearLayout = (LinearLayout)this.findViewById(R.id.ll_report);
		
		personalPageLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanDetailDeletecommentReportDialog.this, ">>>>>>++++++personalPageLinearLayout onClick>>>>>>");
				// Opens the personal center for the stored userid, then closes the dialog.
				JumpUtil.jumpToPersonalCenter(context, userid);		
				dismiss();				
			}
			
		});
		
		
		deletePhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Logger.LOG(MainPlanDetailDeletecommentReportDialog.this, ">>>>>>++++++deletePhotoLinearLayout onClick>>>>>>");
				// Uses the comment delete action with commentid and qzid, and no recommentid.
				// Unset fields are sent as null.
				Intent it=new Intent();
				it.setAction("quanzi_huati_detail_comment_delete");
				Bundle bundle = new Bundle();
				bundle.putString("commentid", commentid);
				bundle.putString("qzid", qzid);
				it.putExtras(bundle);
				context.sendBroadcast(it);
					
					
	          dismiss();			
			}
			
		});
		
        
		reportPhotoLinearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {				
				Logger.LOG(MainPlanDetailDeletecommentReportDialog.this, ">>>>>>++++++reportPhotoLinearLayout onClicked>>>>>>");
				
				Intent it=new Intent();
				it.setClass(MainPlanDetailDeletecommentReportDialog.this.context,MainFoundReport.class);
				// Android needs this flag to start an activity from a Context that is not an
				// Activity, so the call works whatever Context the host passed.
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //设置Intent为新任务
				Bundle bundle = new Bundle();
				// The report type is the fixed "10". quanzi_reporttype carries the host-set type
				// and quanzi_contentid carries the comment id.
				bundle.putString("type", "10");
				bundle.putString("quanzi_id", qzid);
				bundle.putString("quanzi_reporttype", type);
				bundle.putString("quanzi_contentid", commentid);
				it.putExtras(bundle);
				context.startActivity(it);				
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
         * Builds the dialog with R.style.dialog and the given host. The setters still have to be
         * called before the user taps.
         */
        public MainPlanDetailDeletecommentReportDialog create() 
        {
        	MainPlanDetailDeletecommentReportDialog dialog = new MainPlanDetailDeletecommentReportDialog(context, mainPlanDetail, R.style.dialog);
            return dialog;
        }
    }
    
    
 }
