/*
 * Whenever a broadcast reaches this receiver, it creates a WeChat open SDK API object and
 * registers the app id with it. The object is created with no app id and with signature checking
 * off, and the id is supplied only through registerApp.
 */
package com.lp.etphospital.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 将该app注册到微信
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// 将该app注册到微信
		IWXAPI api= WXAPIFactory.createWXAPI(context,null,false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

}
