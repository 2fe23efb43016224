/*
 * Implements IActivityListener with empty bodies, so a subclass overrides only what it reacts to.
 * SDKTest registers an anonymous one through SDK.setActivityCallback that overrides just onPause;
 * every other forwarded call lands here and does nothing.
 */
package com.bribenex.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Does nothing on each lifecycle call; a channel overrides only the calls it needs.
 */
public class ActivityCallbackAdapter implements IActivityListener
{
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
	}

	@Override
	public void onBackPressed(){
	}

	@Override
	public void onPause(){
	}

	@Override
	public void onResume(){
	}

	@Override
	public void onNewIntent(Intent newIntent){
	}

	@Override
	public void onStop(){
	}

	@Override
	public void onDestroy(){
	}

	@Override
	public void onRestart(){
	}

	@Override
	public void onSaveInstanceState(Bundle outState){
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
	}

	@Override
	public void onStart(){
	}
}
