/*
 * Lazy singleton: init stores the IPay built for SDK.TYPE_PAY, and pay only forwards to it. Before
 * init, or when the build gave null, pay throws NullPointerException.
 */
package com.bribenex.sdk.components;

import com.bribenex.sdk.ComponentFactory;
import com.bribenex.sdk.IPay;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.SDK;

/**
 * The game's way to the channel's payment: hands each order on to the configured IPay.
 */
public class FPay
{
	private static FPay instance;
	private IPay payComponent;

	private FPay(){
	}

	public static FPay getInstance(){
		if (instance == null){
			instance = new FPay();
		}
		return instance;
	}

	public void init(){
		payComponent = (IPay) ComponentFactory.getInstance().initComponent(SDK.TYPE_PAY);
	}

	public void pay(PayParams data){
		payComponent.pay(data);
	}
}
