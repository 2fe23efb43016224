/*
 * Lazy singleton with a fixed table filled in its constructor. Only id "7" has a name, and SDKTest
 * expects SDK.getChannelName to give that name when K_Channel is "7".
 */
package com.bribenex.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a channel's id (the config's K_Channel) to the channel's name.
 */
public class ChannelUtils
{
	private static ChannelUtils instance;
	private Map<String, String> channels = new HashMap<String, String>();

	private ChannelUtils(){
		channels.put("7", "ssjj");
	}

	public static ChannelUtils getInstance(){
		if (instance == null){
			instance = new ChannelUtils();
		}
		return instance;
	}

	/**
	 * Returns null for an id that no channel has.
	 */
	public String getChannel(String channelId){
		return channels.get(channelId);
	}
}
