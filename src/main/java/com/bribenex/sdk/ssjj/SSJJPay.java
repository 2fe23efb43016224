/*
 * Implements IPay by passing each pay request, with the activity given at construction, to the
 * SSJJSdk singleton.
 */
package com.bribenex.sdk.ssjj;

import android.app.Activity;

import com.bribenex.sdk.IPay;
import com.bribenex.sdk.PayParams;

public class SSJJPay implements IPay {

    private Activity context;

    public SSJJPay(Activity _context){
        context = _context;
    }

    @Override
    public void pay(PayParams data) {
        SSJJSdk.getInstance().pay(context,data);
    }

    @Override
    public void buyVip() {

    }
}
