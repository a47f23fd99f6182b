/*
 * Bridges a game-side proxy framework to the MiCommplatform channel SDK through one shared
 * singleton. applicationOnCreate configures and initializes the channel SDK from PlatformConfig
 * values. initChannelSDK captures the host activity and reports init data, and login and pay use
 * that activity, so initChannelSDK must run before them. A successful channel login is checked by
 * the server through DcHttpUtil.authLogin before uid and account are cached for logout. Payment
 * first asks the server for an order id and a pay type, then opens either the channel payment UI
 * or a channel picker built from the server's list, and outcomes reach the game as numbered
 * results on JyslSDK's result callback.
 */
package com.prilelor.mi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.recharge.DcPayChannelInfo;
import com.dcproxy.framework.recharge.DcPayChannelList;
import com.dcproxy.framework.recharge.DcRechargeSelectActivity;
import com.dcproxy.framework.util.DcHttpUtil;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.framework.util.ToastUtil;
import com.dcproxy.openapi.JyslSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPluginSDK {
    /**
     * Lazily created by getInstance and shared by both plugins, so mActivity, mUid and mAccount
     * are process-wide state.
     */
    private static ProxyPluginSDK instance;
    /**
     * Empty until the server accepts a login; logout reports whatever these hold, so logging out
     * before any verified login sends empty strings.
     */
    private String mUid = "";
    private String mAccount = "";
    private String mToken = "";
    /**
     * Set only by initChannelSDK; login, localpay and SdkPay pass it to the channel SDK and to
     * dialogs, so it stays null until that call.
     */
    private Activity mActivity;

    private ProxyPluginSDK() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ProxyPluginSDK getInstance() {
        if (instance == null) {
            instance = new ProxyPluginSDK();
        }
        return instance;
    }

    /**
     * Called from the user plugin's constructor; the body is empty, so its only effect is that
     * getInstance has created the singleton.
     */
    public void init() {
    }

    /**
     * Marks the framework initialized and reports result 1 with the game, partner and channel ids,
     * plus the game package from PlatformConfig (an empty string when absent). No channel SDK call
     * happens here; MiCommplatform.Init is done by applicationOnCreate.
     */
    public void initChannelSDK() {
        // Must run before login or payment, which hand this activity to the channel SDK.
        mActivity = JyslSDK.getInstance().getActivity();
        PrileLorConfig.getInstance().setIsInit(true);
        JSONObject initInfo = new JSONObject();
        try {
            initInfo.put("game_id", PrileLorConfig.JYSL_GAMEID);
            initInfo.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
            initInfo.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
            initInfo.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));
            JyslSDK.getInstance().getResultCallback().onResult(1, initInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the channel login flow; the outcome arrives asynchronously in finishLoginProcess.
     */
    public void login() {
        DcLogUtil.e("mi", "resultMI开始登陆");
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                DcLogUtil.e("mi", "login code = " + code);
                switch (code) {
                    // On success the channel uid and session id are forwarded for server
                    // verification, and the login flag is only set after that check passes.
                    case 0:
                        DcLogUtil.e("mi", "登录成功");
                        String uid = accountInfo.getUid();
                        String session = accountInfo.getSessionId();
                        SortedMap<String, String> sortedMap = new TreeMap<>();
                        sortedMap.put("uid", uid);
                        sortedMap.put("session_id", session);
                        loginVerifyToken(sortedMap);
                        break;
                    case -18006:
                        // login already in progress
                        break;
                    // Codes -12 and -102, and any code not listed, all report result 4 with the
                    // same failure message; only -18006 reports nothing.
                    case -12:
                        JyslSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
                        break;
                    case -102:
                        DcLogUtil.e("mi", "登录失败");
                        JyslSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
                        break;
                    default:
                        DcLogUtil.e("mi", "登录失败");
                        JyslSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
                        break;
                }

            }
        });
    }

    /**
     * Sends the uid/session pair to the server; the TreeMap keeps the keys in sorted order,
     * session_id before uid.
     */
    public void loginVerifyToken(SortedMap<String, String> param) {
        DcHttpUtil.authLogin(param, new DcHttpUtil.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                DcLogUtil.e("mi", "onSuccess data: " + data);
                // mUid and mAccount are copied from PrileLorConfig once the server accepts the
                // session. logout reports these values.
                mUid = PrileLorConfig.sUid;
                mAccount = PrileLorConfig.sAccount;
                // Only the login flag and cached ids change here; no result callback is sent from
                // this branch.
                PrileLorConfig.getInstance().setIsLogin(true);
            }

            @Override
            public void onFaile(String msg) {
                // A rejected session is logged and reported as a failed login.
                DcLogUtil.e("mi", "onFaile msg: " + msg);
                JyslSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));
            }
        });
    }

    /**
     * Clears the login flag, then reports result 7 with the cached uid and account. The cached
     * values are not reset, so a second logout without a new login reports them again.
     */
    public void logout() {
        JSONObject js = new JSONObject();
        try {
            js.put("uid", mUid);
            js.put("account", mAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PrileLorConfig.getInstance().setIsLogin(false);
        JyslSDK.getInstance().getResultCallback().onResult(7, js);
    }

    /**
     * Entry point for payments from ProxyPayPlugin. Without a logged-in uid it starts login
     * instead, and this payment request is not carried over; otherwise it asks the server for an
     * order for that uid and routes on the returned pay type.
     */
    public void localpay(DcPayParam param) {
        if (null == PrileLorConfig.sUid || TextUtils.isEmpty(PrileLorConfig.sUid)) {
            this.login();
        } else {
            DcHttpUtil.payOrderId(mActivity, PrileLorConfig.sUid, param, new DcHttpUtil.SuccessCallback() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        // A missing orderId yields an empty order id, which SdkPay then passes on
                        // as the channel order id.
                        String orderid = data.has("orderId") ? data.getString("orderId") : "";
                        param.setOrderID(orderid);
                        // A missing payType defaults to 1. Example: {orderId:"A1"} goes to SdkPay
                        // with order A1; payType 2 opens the channel picker, 3 does nothing here,
                        // and any other value also falls back to SdkPay.
                        int payType;
                        if (data.has("payType")) {
                            payType = data.getInt("payType");
                        } else {
                            payType = 1;
                        }
                        switch (payType) {
                            case 1:
                                SdkPay(param);
                                break;
                            case 2:
                                // let the player choose from the channels sent by the server
                                DcLogUtil.d(data.toString());
                                ArrayList<DcPayChannelInfo> payList = new ArrayList<>();
                                try {
                                    JSONArray payChannels = data.has("pay_type_info") ? data.getJSONArray("pay_type_info") : new JSONArray();
                                    // An empty or missing channel list shows a toast, and the
                                    // break leaves the switch, so no payment UI opens.
                                    if (payChannels.length() == 0) {
                                        ToastUtil.showToast(mActivity, "获取支付渠道失败！");
                                        break;
                                    }
                                    for (int i = 0; i < payChannels.length(); i++) {
                                        JSONObject jsonObject = payChannels.getJSONObject(i);
                                        DcPayChannelInfo channelInfo = new DcPayChannelInfo();
                                        // Each entry needs name, ico and pay; a missing key
                                        // throws, and the catch below then skips the dialog
                                        // entirely.
                                        channelInfo.name = jsonObject.getString("name");
                                        channelInfo.ico = jsonObject.getString("ico");
                                        channelInfo.pay = jsonObject.getString("pay");
                                        payList.add(i, channelInfo);
                                    }
                                    DcPayChannelList.setServerPayList(payList, mActivity);
                                    DcRechargeSelectActivity rechargeDlg = new DcRechargeSelectActivity(mActivity);
                                    DcRechargeSelectActivity.setDcPayParam(param);
                                    rechargeDlg.show();
                                } catch (JSONException e) {
                                    DcLogUtil.d("payChannels is null");
                                    e.printStackTrace();
                                }
                                break;
                            case 3:
                                break;
                            default:
                                SdkPay(param);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFaile(String msg) {
                    JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
                }
            });
        }
    }

    /**
     * Builds the channel purchase from the server order and role data, then opens the channel
     * payment UI; success reports result 9 and failure reports 11.
     */
    public void SdkPay(final DcPayParam param) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(param.getOrderID());
        // The order id serves as both the merchant order id and the user info string.
        miBuyInfo.setCpUserInfo(param.getOrderID());

        // Prices below 1 are raised to 1, and the int cast then drops any fraction: 0.5 becomes 1,
        // 6.9 becomes 6.
        float amount = param.getPrice();
        if (amount < 1) {
            amount = 1;
        }

        miBuyInfo.setAmount((int) amount);


        // Role fields are passed as strings; balance, vip and partyName are always empty, and
        // serverName carries the server id.
        Bundle extraInfo = new Bundle();
        extraInfo.putString("balance", "");
        extraInfo.putString("vip", "");
        extraInfo.putString("lv", param.getRoleLevel() + "");
        extraInfo.putString("partyName", "");
        extraInfo.putString("roleName", param.getRoleName());
        extraInfo.putString("roleId", param.getRoleId());
        extraInfo.putString("serverName", param.getServerId());
        miBuyInfo.setExtraInfo(extraInfo);
        try {
            MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo,
                    new OnPayProcessListener() {
                        @Override
                        public void finishPayProcess(int code) {
                            switch (code) {
                                case 0:
                                    JyslSDK.getInstance().getResultCallback().onResult(9, StringUtil.toJSON("{msg:'支付成功'}"));
                                    break;
                                // -18006 reports nothing; -18004, -18003 and any other unlisted
                                // code all report result 11.
                                case -18006:
                                    break;
                                case -18004:
                                case -18003:
                                    JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
                                    break;
                                default:
                                    JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
                                    break;
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The role, update, lifecycle and permission hooks below have empty bodies for this channel,
     * and onBackPressed returns false.
     */
    public void createRole() {

    }

    public void enterGame() {
    }

    public void CheckUpdateStart() {
    }

    public void CheckUpdateFinish() {
    }

    public void ClickEnterGameButton() {
    }

    public void roleUpLevel() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onStart() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onNewIntent(Intent newIntent) {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    public void onRestart() {

    }

    public boolean onBackPressed() {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Reads appId, appKey and orientation from PlatformConfig and initializes MiCommplatform as an
     * online app with the given context.
     */
    public void applicationOnCreate(Context paramContext) {
        DcLogUtil.e("mi", "init start");
        MiAppInfo appInfo = new MiAppInfo();
        String appId = PlatformConfig.getInstance().getData("appId", "");
        String appKey = PlatformConfig.getInstance().getData("appKey", "");
        String orientation = PlatformConfig.getInstance().getData("orientation", "0");
        appInfo.setAppKey(appKey);
        appInfo.setAppId(appId);
        // Orientation "0", which is also the default when unset, selects horizontal; any other
        // value selects vertical.
        if (orientation.equals("0")) {
            appInfo.setOrientation(ScreenOrientation.horizontal);
        } else {
            appInfo.setOrientation(ScreenOrientation.vertical);
        }
        appInfo.setAppType(MiAppType.online);
        DcLogUtil.e("mi", "init success");
        MiCommplatform.Init(paramContext, appInfo);
    }
}
