/*
 * Wraps the OperateCenter library as a singleton channel. initSDK takes App_key from the config
 * and orientation from manifest metadata, configures and starts OperateCenter, and registers an
 * activity callback on SDK. An SDKState value tracks progress, and isInited and isLogin gate login
 * and pay by comparing its ordinal. Login turns a successful OperateCenter user into a LoginResult
 * for SDK. Pay first posts the order data to a server and starts the recharge only on a success
 * reply. Every outcome reaches the game through SDK.getInstance().
 */
package com.bribenex.sdk.ssjj;

import android.app.Activity;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import com.bribenex.sdk.ActivityCallbackAdapter;
import com.bribenex.sdk.LoginResult;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.SDK;
import com.bribenex.sdk.SDKConfigData;
import com.bribenex.sdk.tools.HTTPListener;
import com.bribenex.sdk.tools.HTTPTools;
import com.bribenex.sdk.utils.SDKTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SSJJSdk {
    private static final String TAG = "SSJJSdk";
    private static SSJJSdk instance;
    public static SSJJSdk getInstance(){
        if(instance == null){
            instance = new SSJJSdk();
        }
        return instance;
    }

    private Activity context;
    private String App_key;
    /**
     * Screen orientation passed to the OperateCenter config, parsed from manifest metadata.
     */
    private int orientation;

    /**
     * 4399SDK的  OperateCenter  的实例，以便操作悬浮窗,初始化，登录，充值等
     */
    public OperateCenter mOpeCenter;


    private SDKState state = SDKState.StateDefault;
    private void parseSDKParams(SDKConfigData params) {
        this.App_key = params.getString("App_key");
        // The orientation metadata must parse as an integer; otherwise Integer.valueOf throws and
        // initialization stops before OperateCenter is configured.
        orientation = Integer.valueOf(SDKTools.getMetaData(context, "orientation"));
    }

    /**
     * 初始化SDK.
     * @param context Activity.
     * @param params 配置参数.
     */
    public void initSDK(Activity context, SDKConfigData params){
        // Set before parsing because parseSDKParams reads the orientation metadata through this
        // field.
        this.context = context;
        parseSDKParams(params);
        initSDK(context);
    }

    private void initSDK(Activity context) {
        state = SDKState.StateIniting;

        Log.d(TAG,"即将进入初始化");
        Log.d(TAG,"App_key = " + App_key);


        SDK.getInstance().datasInit();

        mOpeCenter = OperateCenter.getInstance();
        final OperateCenterConfig mOpeConfig = new OperateCenterConfig.Builder(context).setGameKey(App_key)
                .setDebugEnabled(false)// 如果需要查看SDK的logcat信息，设置为TURE，否则设置FALSE
                .setOrientation(orientation)// 设置使用4399SDK的界面显示方向
                .setSupportExcess(false)// 设置悬浮窗在用户没有拖动时，是否隐藏一半在屏幕外
                .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)// 设置悬浮窗的样式
                .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)// 设置悬浮窗的停靠位置
                .build();
        mOpeCenter.setConfig(mOpeConfig);
        Log.d(TAG,"dao zhe li");
        mOpeCenter.init(context, new OperateCenter.OnInitGloabListener() {
            @Override
            public void onInitFinished(boolean isLogin, User userInfo) {
                Log.d(TAG,"init a a a a a a");
                // Only logs; neither branch changes state or reports to the game.
                if (isLogin == mOpeCenter.isLogin()) {
                    Log.d(TAG,"init succ");
                } else {
                    Log.d(TAG,"init fail");
                }
            }

            @Override
            public void onUserAccountLogout(boolean switchAccount) {
                // Moving back to StateInited makes isLogin false, so pay is refused until login
                // runs again.
                state = SDKState.StateInited;
                SDK.getInstance().onLogoutCallBack(1,"注销成功");
                return;
            }

            @Override
            public void onSwitchUserAccountFinished(boolean switchAccount, User user) {
                // A finished account switch is reported to the game as a logout but leaves state
                // unchanged.
                SDK.getInstance().onLogoutCallBack(1,"注销成功");
            }
        });
        Log.d(TAG,"dao zhe li1");
        // Replaces whatever activity callback was registered on SDK with an adapter that overrides
        // nothing.
        SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
        });
        Log.d(TAG,"SSJJSdk渠道初始化结束");
        SDK.getInstance().onResult(1, "SSJJSdk渠道初始化");
        // State becomes StateInited as soon as this method returns, without waiting for
        // onInitFinished, so login and pay can proceed right away.
        state = SDKState.StateInited;
    }

    private LoginResult encodeLoginResult(String token,String uid,String expansion){
        LoginResult result = new LoginResult();
        result.setChannel(SDK.getInstance().getCurrChannel());
        result.setUid(uid);
        result.setAccessToken(token);
        // The session id is the channel name, an underscore and the uid; channel name abc and uid
        // 123 give abc_123.
        result.setSid(SDK.getInstance().getChannelName() + "_" + uid);
        result.setExpansion(expansion);
        return result;
    }

    /**
     * 登录.
     * @param context Activity.
     */
    public void login(Activity context){
        SDK.getInstance().onResult(1,"SSJJSdk渠道请求登录");
        // When not yet initialized, this call only initializes, reusing the stored App_key and
        // orientation, and does not open login; the caller has to call login again.
        if(state.ordinal() < SDKState.StateInited.ordinal()){
            initSDK(context);
        }else {
            if(!SDKTools.isNetworkAvailable(context)){
                SDK.getInstance().onResult(0,"The network now is unavailable");
                return;
            }

            SDK.getInstance().datasLogin();

            state = SDKState.StateLogin;

            Log.d(TAG,"即将进入login.....");

            mOpeCenter.login(context, new OperateCenter.OnLoginFinishedListener() {
                @Override
                public void onLoginFinished(boolean success, int resultCode, User userInfo) {
                    // Nothing is reported to the game when login does not succeed.
                    if (success) {
                        String uid = userInfo.getUid();
                        String name = userInfo.getNick();
                        // The user's state value serves as the access token, and the nickname as
                        // the expansion.
                        String token = userInfo.getState();

                        LoginResult result =  encodeLoginResult(token,uid,name);
                        SDK.getInstance().datasLoginSuccess();
                        SDK.getInstance().onLoginResult(result);
                    }
                }
            });

            // Runs right after the login request is issued, before onLoginFinished, so isLogin is
            // true from here on whatever the outcome.
            state = SDKState.StateLogined;
        }
    }

    // 服务端下单成功后再调起4399充值
    // Each pay call gets its own listener, so a response charges the order that its call sent.
    private class PayListener implements HTTPListener {
        private final PayParams data;

        PayListener(PayParams data) {
            this.data = data;
        }

        @Override
        public void httplistener(String result) {
            // Any response other than exactly "success" reaches the game as a failed pay.
            if(result.equals("success")){

                // Posted through runOnMainThread so the recharge runs on the main looper,
                // whichever thread delivers the HTTP response.
                SDK.getInstance().runOnMainThread(new Runnable(){

                    @Override
                    public void run() {
                        // The game's order id is passed as the recharge mark, together with the
                        // price and product name from the same PayParams.
                        mOpeCenter.recharge(context, data.getPrice(), data.getOrderId(),
                                data.getProductName(),
                                new OperateCenter.OnRechargeFinishedListener() {
                                    @Override
                                    public void onRechargeFinished(boolean success, int resultCode, String message) {
                                        Log.d(TAG, "success = " + success + ",resultCode=" + resultCode + ",msg=" + message);
                                        if (success) {
                                            // Success is reported both as datas step 5 and as
                                            // payCallBack code 1; failure is reported as code -1.
                                            SDK.getInstance().datasPaySuccess();
                                            SDK.getInstance().payCallBack(1, "支付回调", "");
                                        } else {
                                            SDK.getInstance().payCallBack(-1, "支付回调", "");
                                        }
                                    }
                                });
                    }

                });

            } else {
                SDK.getInstance().runOnMainThread(new Runnable(){

                    @Override
                    public void run() {
                        SDK.getInstance().payCallBack(-1, "支付回调", "");
                    }

                });
            }
        }

    }
    /**
     * 支付.
     * @param context Activity.
     * @param data 支付参数.
     */
    public void pay(Activity context, PayParams data) {

        // Checks run in this order: not initialized gives code 2, not logged in gives code 5, and
        // no network gives code 0. Each returns before any request is sent.
        if(!isInited()){
            SDK.getInstance().onResult(2,"The sdk is not inited.");
            return ;
        }

        if(!isLogin()){
            SDK.getInstance().onResult(5,"The sdk is not login.");
            return;
        }
        if(!SDKTools.isNetworkAvailable(context)){
            SDK.getInstance().onResult(0,"The network now is unavailable");
            return;
        }

        int price = data.getPrice();
        SDK.getInstance().datasPay();

        String mark = data.getOrderId();
        String productName = data.getProductName();
        // The server payload carries the game ID, channel, order ID and extension; the price and
        // product name are only logged here and are read from data again when recharging.
        Map<String,String> param = new HashMap<String, String>();
        param.put("gameID", SDK.getInstance().getGameID());
        param.put("channel", SDK.getInstance().getCurrChannel());
        param.put("orderID", data.getOrderId());
        param.put("extension", data.getExtension());
        Log.d(TAG,"je = " + price + "mark = " + mark + "productName = " + productName);
        JSONObject object = new JSONObject(param);
        String paramJson = object.toString();
        try {
            // If encoding throws, the unencoded JSON is sent as it is.
            paramJson = URLEncoder.encode(paramJson, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "URLEncoder.encode.PayParams", e);
        }
        Log.i(TAG, "pay.param=" + paramJson);
        Map<String,String> params = new HashMap<String, String>();
        // The whole encoded JSON travels as one form field named param.
        params.put("param", paramJson);

        String url = "https://pay-sdk.example/pay/token/payDatas";

        HTTPTools.getInstance().sendPostHTTPMsg(url, params, new PayListener(data));

    }
    /**
     * 登出.
     */
    public void logout() {
        // state is reset in onUserAccountLogout, not here.
        mOpeCenter.logout();
    }
    /**
     * 退出.
     */
    public void exit() {
        mOpeCenter.shouldQuitGame(this.context, new OperateCenter.OnQuitGameListener() {
            @Override
            public void onQuitGame(boolean quitGame) {
                // Only a confirmed quit destroys the library instance, and mOpeCenter then stays
                // null until initSDK runs again.
                if (quitGame) {
                    mOpeCenter.destroy();
                    mOpeCenter = null;
                    SDK.getInstance().onExitGameCallBack(1, "退出成功");
                }
            }
        });

    }

    /**
     * SDK是否初始化
     * @return
     */
    public boolean isInited(){
        // StateInited, StateLogin and StateLogined all count as initialized.
        return state.ordinal() >= SDKState.StateInited.ordinal();
    }

    /**
     * SDK是否调用login接口
     * @return
     */
    public boolean isLogin(){
        // Only StateLogined passes; StateLogin, set while a login request is being issued, does
        // not.
        return state.ordinal() >= SDKState.StateLogined.ordinal();
    }

    /**
     * The declaration order defines progress for the ordinal comparisons, so reordering or
     * inserting values changes what isInited and isLogin accept.
     */
    enum SDKState{
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined
    }

}
