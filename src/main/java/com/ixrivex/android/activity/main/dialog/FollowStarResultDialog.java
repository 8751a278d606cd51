/*
 * A two-button confirm dialog. The caller builds it through Builder, then sets a Spanned tip and
 * an optional DiaologClickCallBack before showing it. onCreate puts the tip into tv_tip and wires
 * the cancel and confirm rows. Each row calls its callback method, if a callback is set, and then
 * dismisses. The visibility setters act on views found in onCreate, so they only work once the
 * dialog has been created, for example after show().
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class FollowStarResultDialog extends AlertDialog {

  private static final String TAG = "FollowStarResultDialog";
  private DiaologClickCallBack clickCallBack;
  private  Context context;
  private LinearLayout confirmLinearLayout;
  private LinearLayout cancelLinearLayout;
  private TextView mTvTitle;
  /**
   * Read once in onCreate. Setting it after the first show does not update tv_tip, and a null
   * value leaves the tip empty.
   */
  private Spanned spanned;

  public FollowStarResultDialog(Context context) {
    super(context);
  }
  public FollowStarResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }
  public FollowStarResultDialog(Context context, int theme) {
    super(context, theme);
    this.context=context;
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
  }
  @Override
  public void show() {
    Logger.LOG(this,"=====show====");
    super.show();
  }
  public void dismiss(){
    Logger.LOG(this,"=====dismiss====");
    super.dismiss();
  }
  protected void onStart() {Logger.LOG(this,"=====onStart====");
    super.onStart();
  }
  protected void onStop() {Logger.LOG(this,"=====onStop====");
    super.onStop();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Logger.LOG(this,"=====onCreate====");
    super.onCreate(savedInstanceState);
    // A back press or an outside touch dismisses the dialog without calling either callback
    // method.
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setContentView(R.layout.dialog_follow_star_result);
    confirmLinearLayout= (LinearLayout)findViewById(R.id.ll_confirm);
    cancelLinearLayout= (LinearLayout)findViewById(R.id.ll_cancel);
    mTvTitle=(TextView)findViewById(R.id.tv_title);
    TextView tvTip=(TextView)findViewById(R.id.tv_tip);
    tvTip.setText(spanned);
    cancelLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.LOG(TAG,"取消>>>>");
        // The callback is optional and runs before dismiss, so the dialog is still showing while
        // it executes.
        if(clickCallBack!=null){
          clickCallBack.onClickCancle();
        }
        dismiss();
      }
    });
    confirmLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.LOG(TAG,"确认>>>>");
        if(clickCallBack!=null){
          clickCallBack.onClickConfirm();
        }
        dismiss();

      }
    });
  }

  public Spanned getSpanned() {
    return spanned;
  }

  public void setSpanned(Spanned spanned) {
    this.spanned = spanned;
  }

  public DiaologClickCallBack getClickCallBack() {
    return clickCallBack;
  }

  public void setClickCallBack(DiaologClickCallBack clickCallBack) {
    this.clickCallBack = clickCallBack;
  }
  /**
   * Requires onCreate to have run; before that, cancelLinearLayout is null. Pass View.VISIBLE,
   * View.INVISIBLE or View.GONE.
   */
  public void setCancelLlVisible(int visibleFlag){
    cancelLinearLayout.setVisibility(visibleFlag);
  }
  /**
   * Like setCancelLlVisible, this only works after onCreate has assigned confirmLinearLayout.
   */
  public void setConfirmLlVisible(int visibleFlag){
    confirmLinearLayout.setVisibility(visibleFlag);
  }
  /**
   * Only valid after onCreate has looked up mTvTitle.
   */
  public void setTitleVisible(int visibleFlag){
    mTvTitle.setVisibility(visibleFlag);
  }
  public static class Builder {
    private  Context context;
    public Builder(Context context) {
      this.context = context;
    }
    /**
     * Returns null when the context is null, and also when construction throws. The exception is
     * only printed, so callers must check the result for null.
     */
    public FollowStarResultDialog create() {
      try {
        if(context!=null) {
          FollowStarResultDialog dialog = new FollowStarResultDialog(context, R.style.dialog);
          return dialog;
        }else{
          return null;
        }
      }catch (Exception e){
          e.printStackTrace();
      }
      return null;
    }
  }
  /**
   * The two methods map to the confirm and cancel rows; neither is called when the dialog is
   * cancelled by back press or outside touch.
   */
  public interface DiaologClickCallBack{
     void onClickConfirm();// 点击确定 回调
     void onClickCancle();//点击取消 回调
  }
}
