/*
 * Wraps the Properties that ComponentFactory.getSDKConfigData loads. getString gives null for a
 * missing key, and contains lets a caller check for that first.
 */
package com.bribenex.sdk;

import java.util.Properties;

/**
 * The developer config loaded from the assets, such as K_Channel and App_key.
 */
public class SDKConfigData
{
	private Properties configs;

	public SDKConfigData(Properties configs){
		this.configs = configs;
	}

	public boolean contains(String key){
		return configs.containsKey(key);
	}

	public String getString(String key){
		return configs.getProperty(key);
	}
}
