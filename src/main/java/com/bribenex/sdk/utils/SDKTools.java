/*
 * Static helpers that read app state through a Context: a manifest meta-data value and whether a
 * network is connected.
 */
package com.bribenex.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class SDKTools
{
	/**
	 * The manifest meta-data value's text, whatever its type (a value such as "100" comes back
	 * as an Integer); null when it is missing.
	 */
	public static String getMetaData(Context context, String key){
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data at all, so it is checked
			// before get.
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("SDKTools", "getMetaData " + key, e);
			return null;
		}
	}

	public static boolean isNetworkAvailable(Context context){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null; SDKTest's networkOff sets exactly that, which makes this
		// false.
		return info != null && info.isConnected();
	}
}
