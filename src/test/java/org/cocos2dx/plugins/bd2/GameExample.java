/*
 * A host game's whole flow in one Activity, run under Robolectric as a test. run() starts
 * LaunchActivity, takes the Intent it started and opens GameActivity with it, as a device would.
 * GameActivity.onCreate then creates the plugin, inits it, logs in, pays one order, switches user
 * and logs out. It prints the uin and login state after each sign-in change. The listener only
 * prints each result code.
 */
package org.cocos2dx.plugins.bd2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Hashtable;

import org.cocos2dx.plugin.IPlugin;
import org.cocos2dx.plugin.PluginFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The game's part, as a host does it. Run it with: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /** The game's Activity, named by the manifest's gameactivity. */
    public static class GameActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Each call to create makes a new plugin, so this Activity keeps its own plugin only
            // in this local variable.
            IPlugin plugin = PluginFactory.create(this, new IPlugin.Listener() {
                @Override
                public void onLoginResult(IPlugin.CallbackCode code) {
                    System.out.println("login: " + code);
                }

                @Override
                public void onPayResult(IPlugin.CallbackCode code, String msg) {
                    System.out.println("pay: " + code);
                }
            });
            // initSDK comes before sdkLogin. As the tests show, initSDK registers the session and
            // account-switch listeners that log the user in again.
            plugin.initSDK(this);
            plugin.sdkLogin(this);
            System.out.println("uin " + plugin.getLoginUin() + ", logged in " + plugin.isLogined());
            Hashtable<String, String> order = new Hashtable<String, String>();
            order.put("res_client_cp_order_id", "order-1");
            order.put("res_client_product_name", "60 gems");
            order.put("res_client_ext_info", "server 1");
            // The price must be a whole number of cents. A value like "6.00" makes addPayment show
            // a toast and report failed.
            order.put("total_price_cent", "600");
            plugin.addPayment(this, order);
            plugin.switchUser(this);
            System.out.println("uin " + plugin.getLoginUin() + ", logged in " + plugin.isLogined());
            plugin.logout();
            System.out.println("uin " + plugin.getLoginUin() + ", logged in " + plugin.isLogined());
        }
    }

    @Test
    public void run() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The Intent that LaunchActivity started is passed on, so GameActivity gets whatever
        // extras it carries.
        Intent game = Shadows.shadowOf(launch).getNextStartedActivity();
        // setup() runs GameActivity.onCreate, so the whole flow above runs inside this call.
        Robolectric.buildActivity(GameActivity.class, game).setup();
    }
}
