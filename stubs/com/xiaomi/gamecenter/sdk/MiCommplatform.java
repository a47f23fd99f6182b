// Stand-in for the Mi game SDK, a sign-in and billing service that is not rebuilt. Sign-in takes
// the Mi account from the system properties mi.uid and mi.session; billing logs the order it got
// and always answers unpaid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance;
    private static MiAppInfo sAppInfo;
    private static int sPayCode = -18003;

    public static void Init(Context context, MiAppInfo appInfo) {
        sAppInfo = appInfo;
        Log.i(TAG, "Init " + appInfo);
    }

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    /**
     * Calls the listener at once on the caller's thread and shows no sign-in screen, unlike the Mi
     * SDK, whose miLogin runs its own sign-in flow before it answers.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String uid = System.getProperty("mi.uid");
        if (sAppInfo == null || TextUtils.isEmpty(sAppInfo.getAppId()) || TextUtils.isEmpty(uid)) {
            listener.finishLoginProcess(-102, null);
        } else {
            listener.finishLoginProcess(0, new MiAccountInfo(uid, System.getProperty("mi.session", "")));
        }
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo);
        listener.finishPayProcess(sPayCode);
    }
}
