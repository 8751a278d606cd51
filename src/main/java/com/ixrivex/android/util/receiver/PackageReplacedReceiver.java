/*
 * Re-broadcasts a package-replaced event as "idol_action_package_replaced". The "packageName"
 * extra is taken from the data string after "package:" and spaces are removed.
 */
package com.ixrivex.android.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.util.logger.Logger;

public class PackageReplacedReceiver extends BroadcastReceiver {

	private final String TAG = PackageReplacedReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Logger.LOG(TAG, intent.getAction());
		
		String packageName = intent.getDataString()
				.replace("package:", "").replace(" ", "");

		Logger.LOG(TAG, ">>>>>>++++++广播接收到包名："+packageName);//广播接收到的包名
		
		// No setPackage call is made, so delivery is not limited to this app, unlike the added
		// receiver.
		Intent intentTemp = new Intent();
		intentTemp.setAction("idol_action_package_replaced");
		Bundle bundle = new Bundle();
		bundle.putString("packageName", packageName);
		intentTemp.putExtras(bundle);
		context.sendBroadcast(intentTemp);

	}

	
}
