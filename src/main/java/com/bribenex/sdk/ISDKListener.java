/*
 * Set with SDK.setSDKListener. SDKTest's expected events show onResult with code 1 for progress
 * and 0, 2 or 5 for refusals, while login, logout, exit and pay have their own calls.
 */
package com.bribenex.sdk;

import java.util.Map;

/**
 * The game's listener: every result that SDK forwards reaches the game here.
 */
public interface ISDKListener
{
	void onResult(int code, String msg);

	void logoutCallBack(int code, String msg);

	void antiAddictionCallBack(int code, String msg);

	void exitGameCallBack(int code, String msg);

	void onLoginResult(LoginResult result);

	void payCallBack(int retStatus, String retMessage, String data);

	void payDatas(Map<String, String> data);
}
