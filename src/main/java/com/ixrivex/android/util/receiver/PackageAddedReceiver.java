/*
 * Relays a package-added broadcast as an "idol_action_package_added" broadcast aimed at this app's
 * own package. The package name is cut from the intent's data string. When that name is usable,
 * the installed app's label is looked up through IdolAppUtil and attached under "name", but only
 * if the label is non-null, non-empty and not the text "null". Every other branch still sends the
 * broadcast, carrying only "packageName".
 */
package com.ixrivex.android.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolAppUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class PackageAddedReceiver extends BroadcastReceiver {

	private final String TAG = PackageAddedReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Logger.LOG(TAG, intent.getAction());
		
		Logger.LOG(TAG, ">>>>>>++++++PackageAddedReceiver："+intent.getDataString());//广播接收到的全包名
		
		// Strips the scheme and any spaces, e.g. "package:a.b.c" becomes "a.b.c". getDataString
		// must not return null here, or replace throws.
		String packageName = intent.getDataString()
				.replace("package:", "").replace(" ", "");
		
		Logger.LOG(TAG, ">>>>>>++++++广播接收到包名："+packageName);//广播接收到的包名

		// An empty name or the literal text "null" skips the label lookup and is forwarded
		// unchanged by the last branch.
		if (packageName != null && !packageName.equalsIgnoreCase("") 
				&& !packageName.equalsIgnoreCase("null")) {

			Logger.LOG(TAG, ">>>>>>++++++packageName != null++++++>>>>>>");
			String name = IdolAppUtil.getApplicationName(
					IdolApplication.getContext(), packageName);
			Logger.LOG(TAG, ">>>>>>++++++applicationName =="  + name);
			if (name != null) {

				Logger.LOG(TAG, ">>>>>>++++++name =="  + name);
				if (name != null && !name.equalsIgnoreCase("") &&!name.equalsIgnoreCase("null")) {

					Intent intentTemp = new Intent();
					intentTemp.setAction("idol_action_package_added");
					// setPackage confines delivery to receivers inside this app.
					intentTemp.setPackage(IdolUtil.getPackageName(IdolApplication
							.getContext()));
					Bundle bundle = new Bundle();
					bundle.putString("name", name);
					bundle.putString("packageName", packageName);
					intentTemp.putExtras(bundle);
					context.sendBroadcast(intentTemp);

				} else {
					Intent intentTemp = new Intent();
					intentTemp.setAction("idol_action_package_added");
					intentTemp.setPackage(IdolUtil.getPackageName(IdolApplication
							.getContext()));
					Bundle bundle = new Bundle();
					bundle.putString("packageName", packageName);
					intentTemp.putExtras(bundle);
					context.sendBroadcast(intentTemp);
				}

			} else {
				Intent intentTemp = new Intent();
				intentTemp.setAction("idol_action_package_added");
				intentTemp.setPackage(IdolUtil.getPackageName(IdolApplication
						.getContext()));
				Bundle bundle = new Bundle();
				bundle.putString("packageName", packageName);
				intentTemp.putExtras(bundle);
				context.sendBroadcast(intentTemp);
			}
			
		} else {//package name is empty
			Intent intentTemp = new Intent();
			intentTemp.setAction("idol_action_package_added");
			intentTemp.setPackage(IdolUtil.getPackageName(IdolApplication
					.getContext()));
			Bundle bundle = new Bundle();
			bundle.putString("packageName", packageName);
			intentTemp.putExtras(bundle);
			context.sendBroadcast(intentTemp);
		}

	}

}
