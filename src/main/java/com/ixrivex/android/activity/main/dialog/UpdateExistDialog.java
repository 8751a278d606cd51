/*
 * Shows an update prompt with the current app version and the new version and release notes taken
 * from an AppUpdateState. On confirm it either opens an external store app's update page or
 * installs a local file. Builder.create builds the dialog with the R.style.dialog theme, and the
 * caller then sets the state and, when needed, the file path before show(), because onCreate and
 * the confirm handler read them. onCreate binds the views through ButterKnife and fills them, and
 * isYYBInstalled chooses both the confirm label and the action taken on tap.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.AppUpdateState;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolInstalledAppParamSharedPreference;
import com.ixrivex.android.manager.Rom;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;

import java.io.File;

public class UpdateExistDialog extends AlertDialog {
    private Context context;
    private AppUpdateState appUpdateState;
    private String filePath;

    public UpdateExistDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @BindView(R.id.ll_close)
    LinearLayout mLlclose;
    @BindView(R.id.ll_confirm)
    LinearLayout mLlconfirm;
    @BindView(R.id.tv_version_now)
    TextView mTvVersionNow;
    @BindView(R.id.tv_version_update)
    TextView mTvVersionUpdate;
    @BindView(R.id.tv_version_update_description)
    TextView mTvUpdateDesc;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Call setAppUpdateState before show(), because appUpdateState is read here without a null
     * check. setFilePath is needed whenever that app is not installed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.idol_update_exist_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The label is fixed when the dialog is created, but the tap handler checks again, so the
        // action follows what is installed at the moment of the tap.
        mTvConfirm.setText( isYYBInstalled() ? "省流量更新" : "确定");
        mTvVersionNow.setText("当前版本：v"+IdolUtil.getVersionName(context));
        String newVersion = appUpdateState.getVersion();
        String updateDescStr = appUpdateState.getDesc();
        if (updateDescStr != null) {
            // "||" in the description marks a line break, so "Fix A||Fix B" shows as two lines.
            updateDescStr = updateDescStr.replace("||","\n");
        }
        // A version that is null, empty or the text "null" in any case counts as absent, and its
        // row is hidden rather than showing "vnull".
        if (newVersion == null || newVersion.equalsIgnoreCase("") || newVersion.equalsIgnoreCase("null")) {
            mTvVersionUpdate.setVisibility(View.GONE);
        } else {
            mTvVersionUpdate.setText("最新版本：v"+newVersion);
            mTvVersionUpdate.setVisibility(View.VISIBLE);
        }
        // The same absence rule as for the version applies here, checked after the "||"
        // replacement.
        if (updateDescStr == null || updateDescStr.equalsIgnoreCase("") || updateDescStr.equalsIgnoreCase("null")) {
            mTvUpdateDesc.setVisibility(View.GONE);
        } else {
            mTvUpdateDesc.setText(updateDescStr);
            mTvUpdateDesc.setVisibility(View.VISIBLE);
        }
        mLlclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mLlconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets this preference flag to false before either update path runs.
                IdolInstalledAppParamSharedPreference.getInstance().setnoNeedUpAllInstalledApp(IdolApplication.getContext(),false);
                // When the store app is present the update goes through it; otherwise the file at
                // filePath is passed to IdolAppUtil.installApp, so filePath must be set for that
                // path.
                if(isYYBInstalled()){
                    jump2YYBupdate();
                }else {
                    //自动安装
                    IdolAppUtil.installApp(context,new File(filePath));
                }
                dismiss();
            }
        });
    }

    private void jump2YYBupdate() {
        int via = 0;
        // via stays 0 unless Rom reports MIUI or Vivo, in which case it becomes 7042130; it is
        // appended bare after the last "&", giving for example "...oplist=1;2&0".
        if (Rom.isMiui() || Rom.isVivo()) {
            via = 7042130;
        }
        String url = "tmast://download?pname=com.ixrivex.android&via=ANDROIDYYB.UPDATE.AIDOU&oplist=1;2&"+via;
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(url));
        // The activity is started from the application context rather than from an activity, and
        // Android requires NEW_TASK for that call.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IdolApplication.getContext().startActivity(it);
    }

    private boolean isYYBInstalled(){
        boolean isYybInstalled;
        // Checks by package name through IdolAppUtil and is called on each use rather than cached.
        isYybInstalled = IdolAppUtil.getInstance().appIsInstalled(getContext(),"com.tencent.android.qqdownloader");
        return isYybInstalled;
    }

    /**
     * Only applies the R.style.dialog theme; the state and file path still have to be set on the
     * dialog it returns.
     */
    public static class Builder {
        Context context;
        public Builder(Context context) {
            this.context = context;
        }
        public UpdateExistDialog create() {
            return new UpdateExistDialog(context, R.style.dialog);
        }
    }

    public void setAppUpdateState(AppUpdateState appUpdateState) {
        this.appUpdateState = appUpdateState;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
