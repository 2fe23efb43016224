/*
 * Holds the process-wide SDK state as a lazily created singleton: the config loaded through
 * ComponentFactory, the game ID and key read from manifest metadata, the game's ISDKListener and
 * one IActivityListener. Channel code reports outcomes through the result methods here, which log
 * and forward to the listener only when one is set. The lifecycle methods forward activity events
 * to the activity callback. setApplication must come before init, which reads metadata from the
 * application, and initAllConfigs must come before getChannelName and the datas methods, which
 * read the loaded config.
 */
package com.bribenex.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bribenex.sdk.components.FPay;
import com.bribenex.sdk.components.FUser;
import com.bribenex.sdk.utils.ChannelUtils;
import com.bribenex.sdk.utils.SDKTools;

import java.util.Map;

public class SDK
{
	public static final int TYPE_LOGIN = 1;
	public static final int TYPE_PAY = 2;
	public static final int TYPE_MENU = 3;
	
	/**
	 * Game-side receiver of every result; while it is null, results are only logged or dropped.
	 */
	private ISDKListener listener;
	/**
	 * A single slot: setting a new callback replaces the previous one, so only the last registered
	 * receiver gets lifecycle events.
	 */
	private IActivityListener activityCallback;
	
	private Application application;
	private Activity context;
	
	private static SDK instance;
	private String gameID;
	private String gameKey;
	private String isDebug;
	
	private SDK(){
	}
	
	public static SDK getInstance(){
		if (instance == null){
			instance = new SDK();
		}
		
		return instance;
	}
	
	private SDKConfigData developInfo;
	
	public SDKConfigData getSDKParams(){
		return developInfo;
	}
	public String getCurrChannel(){
		// Falls back to "0" when the config has not been loaded yet or has no K_Channel entry.
		return  (developInfo != null && developInfo.contains("K_Channel"))?developInfo.getString("K_Channel"):"0";
	}

    public String getChannelName(){
        // Unlike getCurrChannel, this reads developInfo without a fallback, so initAllConfigs must
        // have run first.
        return ChannelUtils.getInstance().getChannel(developInfo.getString("K_Channel"));
    }
	
	public void setSDKListener(ISDKListener listener){
		this.listener = listener;
	}
	
	public void setActivityCallback(IActivityListener _callback){
		this.activityCallback = _callback;
	}

	public void setApplication(Application app){
		this.application = app;
	}
	
	public Application getApplication(){
		return this.application;
	}



    public void initAllConfigs(Context context)
	{
       // The factory is initialized before its config is read, and developInfo stays null until
       // this runs.
       ComponentFactory.getInstance().init(context);
       developInfo = ComponentFactory.getInstance().getSDKConfigData(context);
    }

	
	public void init(Activity context)
	{
		// Stores the activity that runOnMainThread falls back to and that getContext returns.
		this.context = context;	
		// Metadata is read from the stored application, not from the activity passed in, so
		// setApplication must already have been called.
		gameID = SDKTools.getMetaData(application, "GAMEID");
		gameKey = SDKTools.getMetaData(application, "GAMEKEY");


        FUser.getInstance().init();
        FPay.getInstance().init();
	}
	/**
	 * Built when the singleton is constructed and bound to the main looper.
	 */
	private Handler mainThreadHandler =	new Handler(Looper.getMainLooper());
	public void runOnMainThread(Runnable action)
	{
		// The handler is assigned at construction and not reassigned in this class, so actions are
		// posted and run later on the main thread, even when the caller is already on it.
		if (mainThreadHandler != null)
		{
			mainThreadHandler.post(action);
		}
		else if (context != null)
		{
			context.runOnUiThread(action);
		}
	}
	
	public Activity getContext()
	{
		return context;
	}

	
	public void onResult(int code, String msg)
	{
		Log.e("SDKFinal Action Result:", "code:" + code + ";msg:" + msg);
		if(listener!=null){
			listener.onResult(code, msg);
		}
	}




    /**
     * Each datas method sends code 1 with a message of the form
     * datas_<gameID>_<channelName>_<step>. With game ID 100 and channel name abc this gives
     * datas_100_abc_1, and the later methods use steps 2 to 5. Nothing is sent when no listener is
     * set.
     */
    public void datasInit() {
        if(listener !=null){
            SDK.getInstance().onResult(1,"datas_" + SDK.getInstance().getGameID() + "_" + SDK.getInstance().getChannelName() + "_1");
        }
    }

    public void datasLogin() {
        if(listener !=null){
            SDK.getInstance().onResult(1,"datas_" + SDK.getInstance().getGameID() + "_" + SDK.getInstance().getChannelName() + "_2");
        }
    }

    public void datasLoginSuccess() {
        if(listener !=null){
            SDK.getInstance().onResult(1,"datas_" + SDK.getInstance().getGameID() + "_" + SDK.getInstance().getChannelName() + "_3");
        }
    }

    public void datasPay() {
        if(listener !=null){
            SDK.getInstance().onResult(1,"datas_" + SDK.getInstance().getGameID() + "_" + SDK.getInstance().getChannelName() + "_4");
        }
    }

    public void datasPaySuccess() {
        if(listener !=null){
            SDK.getInstance().onResult(1,"datas_" + SDK.getInstance().getGameID() + "_" + SDK.getInstance().getChannelName() + "_5");
        }
    }

	public void onLogoutCallBack(int code, String msg){
		Log.e("SDKFinal Action Result:", "code:" + code + ";msg:" + msg);
		if(listener!=null){
			listener.logoutCallBack(code, msg);
		}
	}
	
	public void antiAddictionCallBack(int code,String msg){
		Log.e("SDKFinal Action Result:", "code:" + code + ";msg:" + msg);
		if(listener!=null){
			listener.antiAddictionCallBack(code, msg);
		}
	}
	
	public void onExitGameCallBack(int code,String msg){
		Log.e("SDKFinal Action Result:", "code:" + code + ";msg:" + msg);
		if(listener!=null){
			listener.exitGameCallBack(code, msg);
		}
	}
	
	/**
	 * Unlike onResult, login and pay results are forwarded without logging.
	 */
	public void onLoginResult(LoginResult result){
		if(listener!=null){
			listener.onLoginResult(result);
		}
	}

	public void payCallBack(int retStatus,String retMessage,String data){
		if(listener!=null){
			listener.payCallBack(retStatus, retMessage, data);
		}
	}
	
	public void payDatas(Map<String, String> data){
		if(listener!=null){
			listener.payDatas(data);
		}
	}
	
	/**
	 * The lifecycle methods from here on forward to the activity callback and do nothing when none
	 * is registered.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if(activityCallback!=null){
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void onBackPressed() {
		if(activityCallback!=null){
			activityCallback.onBackPressed();
		}
	}
	
	public void onPause() {
		if(activityCallback!=null){
			activityCallback.onPause();
		}
	}
	
	public void onResume() {
		if(activityCallback!=null){
			activityCallback.onResume();
		}
	}
	
    public void onNewIntent(Intent newIntent) {
    	if(activityCallback!=null){
			activityCallback.onNewIntent(newIntent);
		}
    }
    
    public void onStop() {
    	if(activityCallback!=null){
			activityCallback.onStop();
		}
    }
    
    public void onDestroy() {
    	if(activityCallback!=null){
			activityCallback.onDestroy();
		}
    }
	
    public void onRestart() {
    	if(activityCallback!=null){
			activityCallback.onRestart();
		}
    }
    
	public void onSaveInstanceState(Bundle outState) {
		if(activityCallback!=null){
			activityCallback.onSaveInstanceState(outState);
		}
    }
    
    public void onConfigurationChanged(Configuration newConfig){
    	if(activityCallback!=null){
			activityCallback.onConfigurationChanged(newConfig);
		}
    }

    public void onStart() {
        if(activityCallback!=null){
            activityCallback.onStart();
        }
    }

    public String getGameID() {
        return gameID;
    }

    public String getGameKey() {
        return gameKey;
    }

    public String getIsDebug() {
        return isDebug;
    }
}
