/*
 * Adapts the framework's IPayPlugin interface by passing each pay request unchanged to
 * ProxyPluginSDK.localpay, where order creation and channel payment happen.
 */
package com.prilelor.mi.plugin;

import android.app.Activity;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.plugin.IPayPlugin;
import com.prilelor.mi.ProxyPluginSDK;

public class ProxyPayPlugin implements IPayPlugin {
    private Activity mActivity;

    public ProxyPayPlugin(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void pay(DcPayParam param) {
        ProxyPluginSDK.getInstance().localpay(param);
    }
}
