/*
 * Plain strings with no checks, so each getter gives null until it is set. SDKTest expects channel
 * to hold the K_Channel id "7", uid the entered uid and expansion the nickname. It expects sid to
 * be the channel name and the uid joined by an underscore, and accessToken a non-blank token.
 */
package com.bribenex.sdk;

/**
 * A channel's login, as the game gets it in ISDKListener.onLoginResult.
 */
public class LoginResult
{
	private String channel;
	private String uid;
	private String accessToken;
	private String sid;
	private String expansion;

	public String getChannel(){
		return channel;
	}

	public void setChannel(String channel){
		this.channel = channel;
	}

	public String getUid(){
		return uid;
	}

	public void setUid(String uid){
		this.uid = uid;
	}

	public String getAccessToken(){
		return accessToken;
	}

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public String getSid(){
		return sid;
	}

	public void setSid(String sid){
		this.sid = sid;
	}

	public String getExpansion(){
		return expansion;
	}

	public void setExpansion(String expansion){
		this.expansion = expansion;
	}
}
