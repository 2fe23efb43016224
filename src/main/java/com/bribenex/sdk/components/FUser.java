/*
 * Lazy singleton: init stores the IUser built for SDK.TYPE_LOGIN, and each method forwards to it,
 * so results reach the game through ISDKListener, not as return values. Before init, or when the
 * build gave null, every call throws NullPointerException.
 */
package com.bribenex.sdk.components;

import com.bribenex.sdk.ComponentFactory;
import com.bribenex.sdk.IUser;
import com.bribenex.sdk.SDK;

/**
 * The game's way to the channel's user jobs: hands each call on to the configured IUser.
 */
public class FUser
{
	private static FUser instance;
	private IUser userComponent;

	private FUser(){
	}

	public static FUser getInstance(){
		if (instance == null){
			instance = new FUser();
		}
		return instance;
	}

	public void init(){
		userComponent = (IUser) ComponentFactory.getInstance().initComponent(SDK.TYPE_LOGIN);
	}

	public void login(){
		userComponent.login();
	}

	public void login(int flag){
		userComponent.login(flag);
	}

	public void logout(){
		userComponent.logout();
	}

	public void exit(){
		userComponent.exit();
	}
}
