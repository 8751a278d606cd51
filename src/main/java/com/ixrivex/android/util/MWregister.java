/*
 * Forwards a deep-link Uri to TransitActivity after logging its host, path, query and messageid
 * parameter; a null Uri is only logged.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixrivex.android.support.transit.TransitActivity;
import com.ixrivex.android.util.logger.Logger;

public class MWregister {
	private final static String TAG = "MWregister";

	/**
	 * The Uri is passed unchanged as the intent data, so TransitActivity does the actual routing
	 * and the parsed parts feed only the log; NEW_TASK lets a non-activity context start it.
	 */
	private static void myRouter(Uri uri, Context mActivity) {
		Logger.LOG(TAG, "myRouter execute ");
		if(uri != null){
			String messageid = null;
			String host = uri.getHost();
			String pathSegments = uri.getPath();
			String path1 = uri.getEncodedPath();
			messageid =  uri.getQueryParameter("messageid");
			String queryString = uri.getQuery();
			Logger.LOG(TAG, "host ==" + host);
			Logger.LOG(TAG, "messageid ==" + messageid);
			Logger.LOG(TAG, "path ==" + pathSegments);
			Logger.LOG(TAG, "path1 ==" + path1);
			Logger.LOG(TAG, "queryString ==" + queryString);

			Intent intentTransit = new Intent();
			intentTransit.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intentTransit.setData(uri);
			intentTransit.setClass(mActivity, TransitActivity.class);
			mActivity.startActivity(intentTransit);
		}else{
			Logger.LOG(TAG, "uri == null");

		}
	}
}
