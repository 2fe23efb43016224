/*
 * Checks the exact events GameListener records for each job. Before each test, OperateCenter's
 * singleton is emptied by reflection and a new GameActivity is built, so SDK inits afresh. login
 * enters an account, signs it in and clears events, leaving each test only its own events.
 */
package com.bribenex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.m4399.operate.OperateCenter;

import com.bribenex.example.ExampleGame;
import com.bribenex.example.ExampleGame.GameActivity;
import com.bribenex.sdk.components.FPay;
import com.bribenex.sdk.components.FUser;
import com.bribenex.sdk.ssjj.SSJJSdk;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import payserver.PayServer;

/**
 * The jobs as a game calls them: its Activity inits the SDK, then it calls FUser and FPay.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKTest
{
	private GameActivity game;
	private List<String> events;

	@Before
	public void startGame() throws Exception {
		setStatic(OperateCenter.class, "instance", null);
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		events = game.listener.events;
	}

	/**
	 * Writes a private static field; null empties a singleton, so the next getInstance builds a
	 * new one.
	 */
	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private void login(){
		OperateCenter.getInstance().enterAccount("10001", "player");
		FUser.getInstance().login();
		events.clear();
	}

	private void networkOff(){
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void initLoadsConfigAndInitsChannel(){
		// init leaves exactly two code-1 onResult events. The channel is the K_Channel id, and its
		// name matches what ChannelUtils gives for "7".
		assertEquals(Arrays.asList("onResult 1 datas_100_ssjj_1", "onResult 1 SSJJSdk渠道初始化"), events);
		assertEquals("7", SDK.getInstance().getCurrChannel());
		assertEquals("ssjj", SDK.getInstance().getChannelName());

		// Overrides only onPause. Its event lands third, after init's two, which shows that
		// SDK.onPause reaches the registered callback.
		SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			@Override
			public void onPause(){
				events.add("onPause");
			}
		});
		SDK.getInstance().onPause();
		assertEquals("onPause", events.get(2));
	}

	private void assertLoggedIn(){
		// Each login gives these four events in order. The token is a random UUID per entered
		// account, so only its non-blank form is matched.
		assertEquals(Arrays.asList("onResult 1 SSJJSdk渠道请求登录", "onResult 1 datas_100_ssjj_2", "onResult 1 datas_100_ssjj_3"), events.subList(0, 3));
		assertTrue(events.get(3), events.get(3).matches("onLoginResult channel=7 uid=10001 nick=player sid=ssjj_10001 token=\\S+"));
		assertEquals(4, events.size());
		events.clear();
	}

	@Test
	public void loginGivesTheEnteredAccount(){
		OperateCenter.getInstance().enterAccount("10001", "player");
		events.clear();
		FUser.getInstance().login();
		assertLoggedIn();
		FUser.getInstance().login(1);
		assertLoggedIn();
	}

	@Test
	public void loginWithoutNetworkSignsNobodyIn(){
		networkOff();
		OperateCenter.getInstance().enterAccount("10001", "player");
		FUser.getInstance().login();
		// Events were not cleared, so subList(2, ...) skips init's two. The login request is still
		// reported, then a code 0 refusal.
		assertEquals(Arrays.asList("onResult 1 SSJJSdk渠道请求登录", "onResult 0 The network now is unavailable"), events.subList(2, events.size()));
		// OperateCenter.login would have signed the entered account in, so the refusal came before
		// it was reached.
		assertFalse(OperateCenter.getInstance().isLogin());
	}

	@Test
	public void logout(){
		login();
		FUser.getInstance().logout();
		assertEquals(Arrays.asList("logoutCallBack 1 注销成功"), events);
	}

	@Test
	public void exit(){
		login();
		FUser.getInstance().exit();
		assertEquals(Arrays.asList("exitGameCallBack 1 退出成功"), events);
		assertFalse(OperateCenter.getInstance().isLogin());
	}

	@Test
	public void payPostsTheOrderThenRecharges() throws Exception {
		PayServer.start();
		login();
		FPay.getInstance().pay(ExampleGame.order("order-unpaid"));
		ExampleGame.runPayAnswer();
		// OperateCenter's pay flag is false, so the recharge answers unpaid and payCallBack gets
		// -1 with empty data.
		assertEquals(Arrays.asList("onResult 1 datas_100_ssjj_4", "payCallBack -1 支付回调 "), events);
		JSONObject received = PayServer.orders.get(PayServer.orders.size() - 1);
		assertEquals("100", received.getString("gameID"));
		assertEquals("7", received.getString("channel"));
		assertEquals("order-unpaid", received.getString("orderID"));
		assertEquals("role=1", received.getString("extension"));

		// only a test's own call makes the billing stand-in pay
		Field pay = OperateCenter.class.getDeclaredField("pay");
		pay.setAccessible(true);
		// The pay field has no setter. It stays true for the rest of this test, and @Before drops
		// it along with the singleton.
		pay.set(OperateCenter.getInstance(), true);
		events.clear();
		FPay.getInstance().pay(ExampleGame.order("order-paid"));
		ExampleGame.runPayAnswer();
		assertEquals(Arrays.asList("onResult 1 datas_100_ssjj_4", "onResult 1 datas_100_ssjj_5", "payCallBack 1 支付回调 "), events);

		// a second pay before the first order's answer: each answer charges its own order
		FPay.getInstance().pay(ExampleGame.order("order-first"));
		FPay.getInstance().pay(ExampleGame.order("order-second"));
		// Each runPayAnswer may run one or both answers, so it loops at most twice and stops at
		// nine events: three from the paid order, then three per new order.
		for (int i = 0; i < 2 && events.size() < 9; i++){
			ExampleGame.runPayAnswer();
		}
		String recharges = "";
		// OperateCenter's recharge message names the order it charged, so finding both ids in the
		// SSJJSdk logs shows each answer charged its own order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SSJJSdk")){
			recharges += item.msg + "\n";
		}
		assertTrue(recharges, recharges.contains("order order-first (") && recharges.contains("order order-second ("));
	}

	@Test
	public void payGuardsPostNoOrder() throws Exception {
		events.clear();
		FPay.getInstance().pay(ExampleGame.order("order-guarded"));
		assertEquals(Arrays.asList("onResult 5 The sdk is not login."), events);
		login();
		networkOff();
		FPay.getInstance().pay(ExampleGame.order("order-guarded"));
		// The network is still off, yet this refusal is code 2, so the inited check comes before
		// the network check.
		setStatic(SSJJSdk.class, "instance", null);
		FPay.getInstance().pay(ExampleGame.order("order-guarded"));
		assertEquals(Arrays.asList("onResult 0 The network now is unavailable", "onResult 2 The sdk is not inited."), events);
	}

	@Test
	public void payRefusedByTheServerFails() throws Exception {
		PayServer.start();
		int orders = PayServer.orders.size();
		login();
		// An empty orderID makes PayServer answer fail, which ends as payCallBack -1, the same
		// events as an unpaid recharge, with no new order recorded.
		FPay.getInstance().pay(ExampleGame.order(""));
		ExampleGame.runPayAnswer();
		assertEquals(Arrays.asList("onResult 1 datas_100_ssjj_4", "payCallBack -1 支付回调 "), events);
		assertEquals(orders, PayServer.orders.size());
	}
}
