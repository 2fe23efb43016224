/*
 * Implements IUser on top of SSJJSdk. The constructor initializes the channel with the config held
 * by SDK, so SDK.initAllConfigs must have run before this object is built. Both login overloads,
 * logout and exit delegate to SSJJSdk, and the remaining methods have empty bodies.
 */
package com.bribenex.sdk.ssjj;

import android.app.Activity;
import android.util.Log;

import com.bribenex.sdk.IUser;
import com.bribenex.sdk.PlayerParams;
import com.bribenex.sdk.SDK;

public class SSJJUser implements IUser{
    private static final String TAG = "SSJJSdk";
    private Activity context;

    public SSJJUser(Activity context){
        this.context = context;
        Log.i(TAG,"caocaocaocao");
        // With null config params, parseSDKParams fails on its first read, so construction must
        // follow config loading.
        SSJJSdk.getInstance().initSDK(context,SDK.getInstance().getSDKParams());
    }
    @Override
    public void login() {
        Log.d(TAG,"调用DLUser.login开始");
        SSJJSdk.getInstance().login(context);
        Log.d(TAG,"调用DLUser.login结束");
    }

    @Override
    public void userCenter() {

    }

    @Override
    public void logout() {
        SSJJSdk.getInstance().logout();
    }

    @Override
    public void exit() {
        SSJJSdk.getInstance().exit();
    }

    @Override
    public void doSdkAntiAddictionQuery() {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void upgrade(PlayerParams data) {

    }

    @Override
    public void createPlayer(PlayerParams data) {

    }

    @Override
    public void upLoadRoleInfo(PlayerParams data) {

    }

	@Override
    public void login(int flag) {
        // flag is only logged, so both login overloads behave the same.
        Log.d(TAG,"调用DLUser.login开始flag＝"+flag);
        SSJJSdk.getInstance().login(context);
        Log.d(TAG,"调用DLUser.login结束");
    }
}
