/*
 * Builds a Robolectric activity, registers a result callback with JyslSDK that prints each code
 * and payload, then drives the two plug-ins once in the host's order: start-up, channel init,
 * login, one order, logout. Nothing is asserted, and the output is read by hand. The order's
 * fields come from system properties, with a price of 1, role level 1 and empty strings for the
 * rest when those properties are unset. At the end it prints the latest toast and the label of
 * each row of the latest dialog, if one was shown.
 */
package com.prilelor.mi;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.mi.plugin.ProxyPayPlugin;
import com.prilelor.mi.plugin.ProxyUserPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the framework's part: hands the game's activity to the plug-ins and runs init, login, pay
 * and logout with the settings given as system properties (see README). Run it with
 * mvn test -Dtest=PluginExample.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // JyslSDK.init runs before either plug-in is used because it stores the activity and the
        // callback that every result goes to, and it copies the JYSL_* properties into
        // PrileLorConfig.
        JyslSDK.getInstance().init(activity, (code, data) -> System.out.println("result " + code + " " + data));
        ProxyUserPlugin user = new ProxyUserPlugin(activity);
        ProxyPayPlugin pay = new ProxyPayPlugin(activity);

        // applicationOnCreate must come before login: MiCommplatform.miLogin answers -102 until
        // Init has been given app info with a non-empty appId.
        user.applicationOnCreate(activity.getApplication());
        user.initChannelSDK();
        user.login();
        DcPayParam param = new DcPayParam();
        // A non-numeric price or roleLevel property makes parseFloat or parseInt throw, which ends
        // the run before pay is called.
        param.setPrice(Float.parseFloat(System.getProperty("price", "1")));
        param.setRoleLevel(Integer.parseInt(System.getProperty("roleLevel", "1")));
        param.setRoleName(System.getProperty("roleName", ""));
        param.setRoleId(System.getProperty("roleId", ""));
        param.setServerId(System.getProperty("serverId", ""));
        pay.pay(param);
        user.logout();

        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            // The content view's first child is the vertical LinearLayout that
            // DcRechargeSelectActivity fills with one Button per channel, and Button is a
            // TextView, so the cast holds.
            ViewGroup list = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("channel " + ((TextView) list.getChildAt(i)).getText());
            }
        }
    }
}
