/*
 * Plays one session as a game would. Building GameActivity runs onCreate, which readies SDK and
 * sets GameListener, and every later lifecycle call is passed on to SDK. play then signs in the
 * account entered on OperateCenter, pays, runs the pay answer, logs out and exits. It asserts
 * nothing and only prints what the listener gets; SDKTest reuses order, runPayAnswer and both
 * nested classes.
 */
package com.bribenex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import cn.m4399.operate.OperateCenter;

import com.bribenex.sdk.ISDKListener;
import com.bribenex.sdk.LoginResult;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.SDK;
import com.bribenex.sdk.components.FPay;
import com.bribenex.sdk.components.FUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import payserver.PayServer;

/**
 * The example: a game that starts under Robolectric, inits the SDK from its Activity, then logs in,
 * pays, logs out and exits through FUser and FPay. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame
{
	@Test
	public void play() throws Exception {
		// PayServer.start returns at once if the server is already running, so this call and
		// SDKTest's share one server per JVM.
		PayServer.start();
		// setup drives create, start and resume, so SDK is inited and GameListener set before the
		// first FUser call.
		Robolectric.buildActivity(GameActivity.class).setup();
		// the player types an account on the channel's login screen
		OperateCenter.getInstance().enterAccount("10001", "player");
		// SDKTest reads the four login events right after this call, so login finishes before it
		// returns.
		FUser.getInstance().login();

		FPay.getInstance().pay(order("order-" + System.currentTimeMillis()));
		// Without this, payCallBack would not reach GameListener, since the answer waits on the
		// main Looper until the test idles it.
		runPayAnswer();

		FUser.getInstance().logout();
		FUser.getInstance().exit();
	}

	/**
	 * The game's order for 60 gems.
	 */
	public static PayParams order(String orderId){
		PayParams order = new PayParams();
		// These values reach the pay server as JSON fields; SDKTest checks the orderID and the
		// extension "role=1" there.
		order.setPrice(6);
		order.setOrderId(orderId);
		order.setProductName("60 gems");
		order.setExtension("role=1");
		return order;
	}

	/**
	 * Waits up to 5 s for the pay server's answer to post to the main thread, then runs what it posted.
	 */
	public static void runPayAnswer() throws InterruptedException {
		// shadowOf gives Robolectric's controls for the main Looper: isIdle is true while nothing
		// is queued, and idle runs what is due.
		ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
		// Stops polling as soon as something is queued. After 50 sleeps of 100 ms it idles anyway,
		// so a request with no answer by then runs nothing.
		for (int i = 0; i < 50 && mainLooper.isIdle(); i++){
			Thread.sleep(100);
		}
		mainLooper.idle();
	}

	/**
	 * The game's Activity: inits the SDK and forwards its lifecycle to it.
	 */
	public static class GameActivity extends Activity
	{
		public final GameListener listener = new GameListener();

		@Override
		protected void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			SDK.getInstance().setApplication(getApplication());
			SDK.getInstance().initAllConfigs(getApplication());
			// The listener is set before init, so init's two onResult events, which SDKTest
			// expects first, reach it.
			SDK.getInstance().setSDKListener(listener);
			SDK.getInstance().init(this);
		}

		@Override
		protected void onStart(){
			// Each override calls super first and then SDK's method of the same name, so a
			// callback registered with SDK sees each stage after the Activity has run it.
			super.onStart();
			SDK.getInstance().onStart();
		}

		@Override
		protected void onResume(){
			super.onResume();
			SDK.getInstance().onResume();
		}

		@Override
		protected void onPause(){
			super.onPause();
			SDK.getInstance().onPause();
		}

		@Override
		protected void onStop(){
			super.onStop();
			SDK.getInstance().onStop();
		}

		@Override
		protected void onRestart(){
			super.onRestart();
			SDK.getInstance().onRestart();
		}

		@Override
		protected void onDestroy(){
			super.onDestroy();
			SDK.getInstance().onDestroy();
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data){
			super.onActivityResult(requestCode, resultCode, data);
			SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		}

		@Override
		protected void onNewIntent(Intent intent){
			super.onNewIntent(intent);
			SDK.getInstance().onNewIntent(intent);
		}

		@Override
		protected void onSaveInstanceState(Bundle outState){
			super.onSaveInstanceState(outState);
			SDK.getInstance().onSaveInstanceState(outState);
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig){
			super.onConfigurationChanged(newConfig);
			SDK.getInstance().onConfigurationChanged(newConfig);
		}

		@Override
		public void onBackPressed(){
			super.onBackPressed();
			SDK.getInstance().onBackPressed();
		}
	}

	/**
	 * Prints every callback that the game gets and keeps it in events.
	 */
	public static class GameListener implements ISDKListener
	{
		/**
		 * Kept in arrival order; SDKTest compares exact lists and clears it between steps.
		 */
		public final List<String> events = new ArrayList<String>();

		private void add(String event){
			System.out.println("game got: " + event);
			events.add(event);
		}

		@Override
		public void onResult(int code, String msg){
			add("onResult " + code + " " + msg);
		}

		@Override
		public void logoutCallBack(int code, String msg){
			add("logoutCallBack " + code + " " + msg);
		}

		@Override
		public void antiAddictionCallBack(int code, String msg){
			add("antiAddictionCallBack " + code + " " + msg);
		}

		@Override
		public void exitGameCallBack(int code, String msg){
			add("exitGameCallBack " + code + " " + msg);
		}

		@Override
		public void onLoginResult(LoginResult result){
			// Expansion is printed under the label nick, since SDKTest expects it to hold the
			// account's nickname.
			add("onLoginResult channel=" + result.getChannel() + " uid=" + result.getUid() + " nick=" + result.getExpansion()
					+ " sid=" + result.getSid() + " token=" + result.getAccessToken());
		}

		@Override
		public void payCallBack(int retStatus, String retMessage, String data){
			add("payCallBack " + retStatus + " " + retMessage + " " + data);
		}

		@Override
		public void payDatas(Map<String, String> data){
			add("payDatas " + data);
		}
	}
}
