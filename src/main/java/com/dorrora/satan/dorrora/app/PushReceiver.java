/*
 * Listens for JPush broadcasts and acts only on the notification-received action. It reads the
 * "type" key from the notification's extra JSON and raises one of two new-message flags in
 * AppSession. Other broadcast actions fall through with no effect.
 */
package com.dorrora.satan.dorrora.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.privenix.core.base.AppSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送通知到达：按推送类型点亮新消息标记，"0" 为健康宣教，其余为随访问卷
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String type = "";
            try {
                // String.valueOf turns a missing extra into the text "null", which fails to parse.
                // The JSONException is then logged, and type stays an empty string.
                type = new JSONObject(String.valueOf(intent.getStringExtra(JPushInterface.EXTRA_EXTRA))).optString("type");
            } catch (JSONException e) {
                Log.e("Satan", e.toString());
            }
            // Any type other than "0" sets the follow-up flag, including an empty or unparsed one.
            if ("0".equals(type)) {
                AppSession.setPushPropagandaState(true);
            } else {
                AppSession.setPushFollowUpState(true);
            }
        }
    }
}
