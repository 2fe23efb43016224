/*
 * Implemented by the class configured for SDK.TYPE_LOGIN; FUser forwards both logins, logout and
 * exit to it.
 */
package com.bribenex.sdk;

public interface IUser
{
	void login();

	void login(int flag);

	void userCenter();

	void logout();

	void exit();

	void doSdkAntiAddictionQuery();

	void show();

	void hide();

	void upgrade(PlayerParams data);

	void createPlayer(PlayerParams data);

	void upLoadRoleInfo(PlayerParams data);
}
