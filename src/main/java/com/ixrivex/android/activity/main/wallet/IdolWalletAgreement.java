/*
 * Shows the wallet agreement text, read from a bundled asset, in a screen with no title bar and a
 * fixed orientation. onCreate sets up the window, loads the text through readIdolWalletAgreement
 * and getFromAssets, and puts it into the text view. It also registers a receiver for the
 * "activity_finish" broadcast. That broadcast and the return bar both close the screen, and
 * onDestroy unregisters the receiver.
 */
package com.ixrivex.android.activity.main.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IdolWalletAgreement extends BaseActivity{

    private final static String TAG = "IdolWalletAgreement";
    myHandler handler = new myHandler(this);
    private Context context;

    private RelativeLayout titleBarRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private ImageManager imageManager;
    private RestHttpUtil restHttpUtil;

    private MainReceiver mainReceiver;
    private TextView idolWalletAgreementTextView;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.LOG(TAG,">>>>>>++++++onCreate>>>>>>");
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_wallet_agreement);
        context = this;
        this.restHttpUtil = RestHttpUtil.getInstance(this);
        this.imageManager = IdolApplication.getImageLoader();
        IdolApplicationManager.getInstance().addActivity(this);

        // Density and pixel size are only logged here; nothing else in this class reads them.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        density = metric.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight =  getWindowManager().getDefaultDisplay().getHeight();
        Logger.LOG(TAG,">>>>>>++++++density =="+density);
        Logger.LOG(TAG,">>>>>>++++++deviceWidth =="+deviceWidth);
        Logger.LOG(TAG,">>>>>>++++++deviceHeight =="+deviceHeight);

        titleBarRelativeLayout = (RelativeLayout)findViewById(R.id.title_bar);
        actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
        idolWalletAgreementTextView = (TextView)findViewById(R.id.tv_idol_wallet_agreement);
        // The return bar simply finishes this activity, with no result set.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG,">>>>>>+++++actionbarReturnLinearLayout onCllick>>>>>");
                finish();
            }
        });

        // A missing, unreadable or empty asset makes this null, and setText(null) leaves the view
        // showing empty text rather than failing.
        String IdolWalletAgreementContent = readIdolWalletAgreement();
        idolWalletAgreementTextView.setText(IdolWalletAgreementContent);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        // The receiver is registered on this activity's own context, so it must be unregistered in
        // onDestroy or the registration outlives the screen.
        context.registerReceiver(mainReceiver, intentFilter);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /** Called when the activity is closed. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG,">>>>>++++onDestroy>>>>>>");
        // unregisterReceiver throws if the receiver is not registered; catching here keeps a
        // failed unregister from crashing the activity's teardown.
        try {
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Returns the asset text, or null when getFromAssets produced an empty string, so callers get
     * null for both a read failure and an empty file.
     */
    public String readIdolWalletAgreement() {
        String IdolWalletAgreementContent = null;
        String path = "idol_wallet_agreement.idol";
        IdolWalletAgreementContent =getFromAssets(path);
        if(!TextUtils.isEmpty(IdolWalletAgreementContent)){
            return IdolWalletAgreementContent;
        }else{
            return null;
        }

    }

    /**
     * Reads the asset line by line and appends '\n' after each line, so any line ending becomes
     * '\n' and a non-empty result always ends with one. For example, "a\r\nb" yields "a\nb\n". The
     * bytes are decoded with the platform default charset, and any exception, such as a missing
     * file, returns "".
     */
    private String getFromAssets(String fileName) {
        String result = "";
        try {
            InputStream in = context.getResources().getAssets().open(fileName);

            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader bufferedReader= new BufferedReader(isr);
            String mimeTypeLine = null ;

            while ((mimeTypeLine = bufferedReader.readLine()) != null) {
                result =  result + mimeTypeLine +'\n';
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return result;
    }

    /**
     * Being static, this handler holds no implicit reference to the outer activity. It forwards
     * each message to doHandlerStuff on the activity reference it is given.
     */
    private static class myHandler extends WeakReferenceHandler<IdolWalletAgreement> {
        public myHandler(IdolWalletAgreement reference){
            super(reference);
        }

        @Override
        public void handleMessage(IdolWalletAgreement reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    public void doHandlerStuff(Message msg){



    }



    /**
     * This is an inner, non-static class so that onReceive can call the enclosing activity's
     * finish().
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("activity_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++MainReceiver activity_finish>>>>>>");
                finish();
            }
        }
    }

}
