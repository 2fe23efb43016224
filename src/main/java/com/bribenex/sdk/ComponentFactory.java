/*
 * Reads properties files from the app's assets. init keeps the component map that initComponent
 * reads, so init must run first, while getSDKConfigData rereads the developer file on every call.
 * FUser and FPay get their channel classes from initComponent.
 */
package com.bribenex.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the shipped config from the assets: developer_config.properties (K_Channel, App_key) and
 * plugin_config.properties, which names the class that serves each component type.
 */
public class ComponentFactory
{
	private static final String TAG = "ComponentFactory";
	private static ComponentFactory instance;
	private Properties supportedComponents;

	private ComponentFactory(){
	}

	public static ComponentFactory getInstance(){
		if (instance == null){
			instance = new ComponentFactory();
		}
		return instance;
	}

	public void init(Context context){
		supportedComponents = loadAssetProperties(context, "plugin_config.properties");
	}

	public SDKConfigData getSDKConfigData(Context context){
		return new SDKConfigData(loadAssetProperties(context, "developer_config.properties"));
	}

	/**
	 * Builds the class configured for the type (SDK.TYPE_LOGIN, SDK.TYPE_PAY) with the game's
	 * Activity; null when none is configured or it fails to build.
	 */
	public Object initComponent(int type){
		// The type's decimal text is the key, e.g. type 1 reads property "1". A missing key gives
		// null, Class.forName then throws, and the catch returns null.
		String name = supportedComponents.getProperty(String.valueOf(type));
		try {
			// The class needs a public constructor taking an Activity; SDK's context is what it
			// receives.
			return Class.forName(name).getConstructor(Activity.class).newInstance(SDK.getInstance().getContext());
		} catch (Exception e) {
			Log.e(TAG, "initComponent type " + type + ": " + name, e);
			return null;
		}
	}

	private Properties loadAssetProperties(Context context, String fileName){
		Properties properties = new Properties();
		try (InputStream in = context.getAssets().open(fileName)) {
			properties.load(in);
		} catch (IOException e) {
			Log.e(TAG, "load " + fileName, e);
		}
		return properties;
	}
}
