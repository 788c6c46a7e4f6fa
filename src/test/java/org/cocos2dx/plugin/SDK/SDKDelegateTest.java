/*
 * Robolectric tests that drive the plugin from PluginFactory.create through init, login, payment,
 * account switch and logout, and check what reaches the game's Listener. start() gives each test a
 * fresh Activity and plugin. The listener only stores the latest login and pay codes, so each
 * assertion reads the outcome of the call just before it. Some tests pass result codes straight to
 * BDLoginResponse, BDPayResponse or the listeners that BDGameSDK keeps. Those tests check how each
 * numeric code maps to a CallbackCode.
 */
package org.cocos2dx.plugin.SDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import java.lang.reflect.Field;
import java.util.Hashtable;

import org.cocos2dx.plugin.IPlugin;
import org.cocos2dx.plugin.IPlugin.CallbackCode;
import org.cocos2dx.plugin.PluginFactory;
import org.cocos2dx.plugins.bd2.BDLoginResponse;
import org.cocos2dx.plugins.bd2.BDPayResponse;
import org.cocos2dx.plugins.bd2.GameExample;
import org.cocos2dx.plugins.bd2.LaunchActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKDelegateTest {

    Activity game;
    IPlugin plugin;
    /**
     * These are null at the start of each test, because JUnit makes a new instance for every test
     * method.
     */
    CallbackCode login, pay;

    @Before
    public void start() {
        // setup() runs the create, start and resume steps, so the Activity is in the resumed state
        // before the plugin is made.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = PluginFactory.create(game, new IPlugin.Listener() {
            @Override
            public void onLoginResult(CallbackCode code) {
                login = code;
            }

            @Override
            public void onPayResult(CallbackCode code, String msg) {
                pay = code;
            }
        });
    }

    @Test
    public void launchStartsTheGameActivityAndFinishes() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // This returns the Intent that LaunchActivity started during setup, or null if it started
        // none.
        Intent next = Shadows.shadowOf(launch).getNextStartedActivity();
        assertEquals(GameExample.GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void startGivesTheConfiguredVersion() {
        // These are the values the test build's mconfig.json gives for appid and appkey.
        assertEquals("1000001", plugin.getVersion().getAppid());
        assertEquals("sample-appkey", plugin.getVersion().getAppkey());
    }

    @SuppressWarnings("unchecked")
    private static IResponse<Void> kept(String listener) throws Exception {
        Field field = BDGameSDK.class.getDeclaredField(listener);
        field.setAccessible(true);
        return (IResponse<Void>) field.get(null);
    }

    @Test
    public void initRegistersListenersThatLogInAgain() throws Exception {
        // initSDK must come first so that BDGameSDK holds the listeners. Otherwise kept returns
        // null and onResponse throws NullPointerException.
        plugin.initSDK(game);
        plugin.logout();
        // A session-invalid answer with a non-zero code such as 1 must not sign the user in again.
        kept("sessionInvalidListener").onResponse(1, "ignored", null);
        assertFalse(plugin.isLogined());
        // Code 0 makes the plugin log in again, and it reports success.
        kept("sessionInvalidListener").onResponse(0, "session lost", null);
        assertEquals(CallbackCode.success, login);
        assertTrue(plugin.isLogined());
        // A -20 from the account switch maps to cancel, the same as -20 on login.
        kept("changeAccountListener").onResponse(-20, "switch cancelled", null);
        assertEquals(CallbackCode.cancel, login);
    }

    @Test
    public void loginReportsTheAccount() {
        plugin.sdkLogin(game);
        assertEquals(CallbackCode.success, login);
        assertTrue(plugin.isLogined());
        assertNotNull(plugin.getLoginUin());
        assertNotNull(plugin.getSessionID());
    }

    @Test
    public void loginCancelAndFailure() {
        // A response built on this plugin reports to the listener from start(), just as the SDK's
        // own callbacks do.
        new BDLoginResponse(plugin).onResponse(-20, "cancel", null);
        assertEquals(CallbackCode.cancel, login);
        new BDLoginResponse(plugin).onResponse(-21, "failed", null);
        assertEquals(CallbackCode.failed, login);
    }

    /**
     * These are the keys addPayment reads. total_price_cent holds the price as a whole number of
     * cents, so 600 means 6.00.
     */
    private static Hashtable<String, String> order(String price) {
        Hashtable<String, String> info = new Hashtable<String, String>();
        info.put("res_client_cp_order_id", "order-1");
        info.put("res_client_product_name", "gems");
        info.put("res_client_ext_info", "ext");
        info.put("total_price_cent", price);
        return info;
    }

    @Test
    public void unpaidOrderFails() {
        // "600" is a valid price, so the order reaches BDGameSDK.pay. Its answer there is not a
        // payment, so the listener gets failed.
        plugin.addPayment(game, order("600"));
        assertEquals(CallbackCode.failed, pay);
    }

    @Test
    public void payCodes() {
        // Paid here only: the stand-in never pays.
        new BDPayResponse(plugin).onResponse(0, "paid", null);
        assertEquals(CallbackCode.success, pay);
        // -32 maps to inInDuration, and -30 maps to cancel.
        new BDPayResponse(plugin).onResponse(-32, "waiting", null);
        assertEquals(CallbackCode.inInDuration, pay);
        new BDPayResponse(plugin).onResponse(-30, "cancel", null);
        assertEquals(CallbackCode.cancel, pay);
    }

    @Test
    public void badPriceShowsToastAndFails() {
        // "6.00" is not a whole number of cents. addPayment shows this toast text and reports
        // failed.
        plugin.addPayment(game, order("6.00"));
        assertEquals("创建订单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(CallbackCode.failed, pay);
    }

    @Test
    public void switchUserLogsInAnotherAccount() {
        plugin.sdkLogin(game);
        String first = plugin.getLoginUin();
        // Clearing login here means the next assertion can pass only if switchUser itself reported
        // a result.
        login = null;
        plugin.switchUser(game);
        assertEquals(CallbackCode.success, login);
        // The switch must leave a different account signed in, not the first uin again.
        assertNotEquals(first, plugin.getLoginUin());
    }

    @Test
    public void logoutSignsOut() {
        plugin.sdkLogin(game);
        plugin.logout();
        assertFalse(plugin.isLogined());
    }
}
