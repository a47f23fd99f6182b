// Stand-in for the game SDK framework's server calls. No server is reached: a session is accepted
// when it has a uid and a session id, and an order gets a new id, the pay type given by the system
// property payType (default 1) and, when the system property payChannels holds a JSON array, that
// array as the channel list.
package com.dcproxy.framework.util;

import android.app.Activity;
import android.text.TextUtils;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.SortedMap;
import java.util.UUID;

public class DcHttpUtil {
    public interface SuccessCallback {
        void onSuccess(JSONObject data);

        void onFaile(String msg);
    }

    public static void authLogin(SortedMap<String, String> param, SuccessCallback callback) {
        String uid = param.get("uid");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(param.get("session_id"))) {
            callback.onFaile("invalid session");
            return;
        }
        PrileLorConfig.sUid = uid;
        PrileLorConfig.sAccount = uid;
        try {
            callback.onSuccess(new JSONObject().put("uid", uid).put("account", uid));
        } catch (JSONException e) {
            callback.onFaile(e.getMessage());
        }
    }

    public static void payOrderId(Activity activity, String uid, DcPayParam param, SuccessCallback callback) {
        try {
            JSONObject data = new JSONObject();
            data.put("orderId", UUID.randomUUID().toString().replace("-", ""));
            data.put("payType", Integer.parseInt(System.getProperty("payType", "1")));
            String channels = System.getProperty("payChannels");
            if (channels != null) {
                data.put("pay_type_info", new JSONArray(channels));
            }
            callback.onSuccess(data);
        } catch (JSONException | NumberFormatException e) {
            callback.onFaile(e.getMessage());
        }
    }
}
