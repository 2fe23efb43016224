/*
 * Stand-in for the channel's sign-in and billing SDK (cn.m4399.operate), which no registry serves.
 * It shows no screen: login signs in the account entered beforehand with enterAccount, and
 * recharge answers unpaid unless a test has set the private field "pay".
 */
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class OperateCenter {
    private static OperateCenter instance;
    private OperateCenterConfig config;
    private OnInitGloabListener initListener;
    private User enteredAccount;
    private User user;
    private boolean pay;

    public interface OnInitGloabListener {
        void onInitFinished(boolean isLogin, User userInfo);

        void onUserAccountLogout(boolean switchAccount);

        void onSwitchUserAccountFinished(boolean switchAccount, User user);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int resultCode, User userInfo);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int resultCode, String message);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean quitGame);
    }

    public static OperateCenter getInstance() {
        if (instance == null) {
            instance = new OperateCenter();
        }
        return instance;
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Context context, OnInitGloabListener listener) {
        initListener = listener;
        listener.onInitFinished(isLogin(), user);
    }

    public boolean isLogin() {
        return user != null;
    }

    /** What the player types on the login screen; the next login signs this account in. */
    public void enterAccount(String uid, String nick) {
        enteredAccount = new User(uid, nick, UUID.randomUUID().toString());
    }

    /** Result code 0 is a sign-in, 1 a screen closed with no account entered. */
    public void login(Activity activity, OnLoginFinishedListener listener) {
        user = enteredAccount;
        listener.onLoginFinished(isLogin(), isLogin() ? 0 : 1, user);
    }

    /** Result code 0 is paid, 1 unpaid. */
    public void recharge(Activity activity, int money, String mark, String productName, OnRechargeFinishedListener listener) {
        listener.onRechargeFinished(pay, pay ? 0 : 1, "order " + mark + " (" + productName + ", " + money + ")" + (pay ? " paid" : " unpaid"));
    }

    public void logout() {
        user = null;
        initListener.onUserAccountLogout(false);
    }

    public void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
        listener.onQuitGame(true);
    }

    public void destroy() {
        user = null;
        initListener = null;
    }
}
