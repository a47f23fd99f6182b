/*
 * Checks the user and pay plug-ins against framework and Mi SDK classes that answer from JVM
 * system properties. Each test sets the properties it needs, drives the plug-ins, and then
 * inspects three things: the codes and JSON payloads gathered by the result callback, the
 * MiCommplatform lines captured by ShadowLog, and any toast or dialog. setUp gives Mi an appId,
 * builds a fresh activity and re-registers a recording callback. tearDown resets the properties,
 * the shared uid and Mi's pay code, because all of them are static and would carry into the next
 * test. Most tests call start() first, in the host's order.
 */
package com.prilelor.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.mi.plugin.ProxyPayPlugin;
import com.prilelor.mi.plugin.ProxyUserPlugin;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Runs each job through the plug-ins as the framework calls them. */
@RunWith(RobolectricTestRunner.class)
public class ProxyPluginTest {
    /**
     * tearDown clears exactly these names, so a test that sets any other property leaves it set
     * for the tests that follow.
     */
    private static final String[] PROPERTIES = {"appId", "orientation", "JYSL_GAMEID", "JYSL_PARTNERID",
            "JYSL_CHANNEL_ID", "JYSL_GAME_PKG", "mi.uid", "mi.session", "payType", "payChannels"};
    /**
     * Filled by the callback in arrival order; codes.get(i) belongs with results.get(i).
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> results = new ArrayList<>();
    private Activity activity;
    private ProxyUserPlugin user;
    private ProxyPayPlugin pay;

    @Before
    public void setUp() {
        // Without an appId, miLogin answers -102, so every login below would fail.
        System.setProperty("appId", "2882303761517");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // JyslSDK is a singleton, so this init replaces the previous test's callback and the lists
        // start empty for each test.
        JyslSDK.getInstance().init(activity, (code, data) -> {
            codes.add(code);
            results.add(data);
        });
        user = new ProxyUserPlugin(activity);
        pay = new ProxyPayPlugin(activity);
    }

    @After
    public void tearDown() throws Exception {
        for (String name : PROPERTIES) {
            System.clearProperty(name);
        }
        // DcHttpUtil.authLogin writes sUid on success; clearing it keeps a uid from one test out
        // of the empty-uid check in failedLoginsLeaveNoUser.
        PrileLorConfig.sUid = "";
        // Restores the initial value of MiCommplatform.sPayCode, because
        // payLogsInFirstThenSendsTheOrderToMi sets it to 0.
        setMiPayCode(-18003);
    }

    private void start() {
        user.applicationOnCreate(activity.getApplication());
        user.initChannelSDK();
    }

    /**
     * The session "session-" + uid is never empty, so DcHttpUtil.authLogin accepts any non-empty
     * uid passed here.
     */
    private void login(String uid) {
        System.setProperty("mi.uid", uid);
        System.setProperty("mi.session", "session-" + uid);
        user.login();
    }

    /**
     * sPayCode is private and static with no setter, so it is written by reflection; the null
     * target is allowed because the field is static.
     */
    private static void setMiPayCode(int code) throws Exception {
        Field field = MiCommplatform.class.getDeclaredField("sPayCode");
        field.setAccessible(true);
        field.setInt(null, code);
    }

    private static DcPayParam order(float price) {
        DcPayParam param = new DcPayParam();
        param.setPrice(price);
        param.setRoleLevel(12);
        param.setRoleName("Ayla");
        param.setRoleId("r-7");
        param.setServerId("s-3");
        return param;
    }

    /**
     * The loop overwrites last on every match, so it returns the newest matching message on the
     * MiCommplatform tag, or null when none matches.
     */
    private static String lastLog(String prefix) {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MiCommplatform")) {
            if (item.msg.startsWith(prefix)) {
                last = item.msg;
            }
        }
        return last;
    }

    @Test
    public void initHandsSettingsToMiAndReportsGameIds() throws Exception {
        user.applicationOnCreate(activity.getApplication());
        // With the orientation property unset, the test expects horizontal; setting it to "1"
        // below expects vertical.
        assertTrue(lastLog("Init").contains("appId=2882303761517, orientation=horizontal, appType=online"));
        System.setProperty("orientation", "1");
        user.applicationOnCreate(activity.getApplication());
        assertTrue(lastLog("Init").contains("orientation=vertical"));

        System.setProperty("JYSL_GAMEID", "101");
        System.setProperty("JYSL_PARTNERID", "7");
        System.setProperty("JYSL_CHANNEL_ID", "mi");
        System.setProperty("JYSL_GAME_PKG", "com.example.game");
        // The JYSL_* properties were set after setUp's init, so init is run again, with the same
        // recording callback, to copy them into PrileLorConfig before initChannelSDK reports them.
        JyslSDK.getInstance().init(activity, JyslSDK.getInstance().getResultCallback());
        user.initChannelSDK();
        // Only one result is expected: code 1 from channel init, with the four ids in its payload.
        assertEquals(List.of(1), codes);
        JSONObject info = results.get(0);
        assertEquals("101", info.getString("game_id"));
        assertEquals("7", info.getString("partner_id"));
        assertEquals("mi", info.getString("channel_id"));
        assertEquals("com.example.game", info.getString("game_pkg"));
    }

    @Test
    public void loginThenLogoutReportsTheMiUser() throws Exception {
        start();
        login("mi-42");
        assertEquals("mi-42", PrileLorConfig.sUid);
        user.logout();
        // The expected list has no entry for the successful login itself; 7 comes from logout, and
        // its payload carries the uid and account that authLogin stored.
        assertEquals(List.of(1, 7), codes);
        assertEquals("mi-42", results.get(1).getString("uid"));
        assertEquals("mi-42", results.get(1).getString("account"));
    }

    @Test
    public void failedLoginsLeaveNoUser() throws Exception {
        start();
        // mi.uid is unset here, so miLogin answers -102 and the test expects code 4.
        user.login();
        assertEquals(List.of(1, 4), codes);
        assertEquals("登录失败", results.get(1).getString("msg"));

        System.setProperty("mi.uid", "mi-42");
        // Mi sign-in now succeeds, but the empty session makes DcHttpUtil.authLogin fail, so a
        // second 4 arrives and sUid stays empty.
        System.setProperty("mi.session", "");
        user.login();
        assertEquals(List.of(1, 4, 4), codes);
        assertEquals("", PrileLorConfig.sUid);
    }

    @Test
    public void payLogsInFirstThenSendsTheOrderToMi() throws Exception {
        start();
        System.setProperty("mi.uid", "mi-42");
        System.setProperty("mi.session", "s");
        // No login has run yet: the test expects this first pay to log in, setting sUid, without
        // sending anything to miUniPay, so a second pay is needed to reach Mi.
        pay.pay(order(6.9f));
        assertNull(lastLog("miUniPay"));
        assertEquals("mi-42", PrileLorConfig.sUid);

        pay.pay(order(6.9f));
        String sent = lastLog("miUniPay");
        // The expected amounts are 6 for a price of 6.9 and 1 for 0.5, so the fraction is dropped,
        // yet the amount does not fall to 0 in these cases.
        assertTrue(sent, sent.contains("amount=6,"));
        for (String extra : new String[] {"lv=12", "roleName=Ayla", "roleId=r-7", "serverName=s-3"}) {
            assertTrue(sent, sent.contains(extra));
        }
        // MiBuyInfo.toString starts with "cpOrderId=" and the next field follows a comma, so this
        // cuts out the order id; the same id must also appear as cpUserInfo.
        String orderId = sent.substring("miUniPay cpOrderId=".length(), sent.indexOf(','));
        assertTrue(sent, !orderId.isEmpty() && sent.contains("cpUserInfo=" + orderId + ","));
        // sPayCode is still -18003 here, and the test expects that answer to be reported as 11.
        assertEquals(List.of(1, 11), codes);
        assertEquals("支付失败", results.get(1).getString("msg"));

        // With pay code 0 the test expects code 9.
        setMiPayCode(0);
        pay.pay(order(0.5f));
        assertTrue(lastLog("miUniPay").contains("amount=1,"));
        assertEquals(List.of(1, 11, 9), codes);

        // A payType of "x" makes Integer.parseInt throw in DcHttpUtil.payOrderId, which then calls
        // onFaile, and the test expects that to surface as 11.
        System.setProperty("payType", "x");
        pay.pay(order(6));
        assertEquals(List.of(1, 11, 9, 11), codes);
    }

    @Test
    public void payTypeTwoOffersTheServersChannels() {
        start();
        login("mi-42");
        System.setProperty("payType", "2");
        // An empty channel array is expected to give a toast and no dialog.
        System.setProperty("payChannels", "[]");
        pay.pay(order(6));
        assertEquals("获取支付渠道失败！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Android's org.json accepts unquoted names and single-quoted strings, so this text parses
        // into two channels.
        System.setProperty("payChannels", "[{name:'WeChat',ico:'w.png',pay:'wx'},{name:'Alipay',ico:'a.png',pay:'ali'}]");
        pay.pay(order(6));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup list = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("WeChat", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Alipay", ((TextView) list.getChildAt(1)).getText().toString());
        // A channel has not been chosen in the dialog yet, so no order reaches Mi.
        assertNull(lastLog("miUniPay"));
    }
}
