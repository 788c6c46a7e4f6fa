/*
 * The base class that the game drives for one sign-in and payment SDK. A subclass implements the
 * abstract calls. Outcomes go back to the game only through onLoginCallbackWithCode and
 * onPayCallbackWithCode, which forward to the Listener. PluginFactory.create fills version and
 * listener right after it constructs the plugin. Those fields are package-private, so only code in
 * this package can set them.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

/**
 * The plug-in framework's base. The game calls these methods, and each login and pay result goes
 * to the game's listener.
 */
public abstract class IPlugin {

	public enum CallbackCode { success, failed, cancel, inInDuration }

	/** The game's side: it learns each result here. */
	public interface Listener {
		void onLoginResult(CallbackCode code);
		void onPayResult(CallbackCode code, String msg);
	}

	/** This plug-in's appid and appkey from assets/mconfig.json. */
	public static class Version {
		/**
		 * Either value is null when its key is missing from the config map.
		 */
		private final String appid, appkey;

		Version(String appid, String appkey) {
			this.appid = appid;
			this.appkey = appkey;
		}

		public String getAppid() {
			return appid;
		}

		public String getAppkey() {
			return appkey;
		}
	}

	// Set by PluginFactory.create.
	Version version;
	/**
	 * This must be set before any callback runs, or the forward throws NullPointerException.
	 */
	Listener listener;

	public Version getVersion() {
		return version;
	}

	public void onLoginCallbackWithCode(CallbackCode code) {
		listener.onLoginResult(code);
	}

	public void onPayCallbackWithCode(CallbackCode code) {
		// Pay results with no message reach the listener with msg set to null.
		onPayCallbackWithCode(code, null);
	}

	public void onPayCallbackWithCode(CallbackCode code, String msg) {
		listener.onPayResult(code, msg);
	}

	/**
	 * These are the calls the game makes on the plugin. Their results come back only through the
	 * Listener, not through return values.
	 */
	public abstract void initSDK(Activity context);
	public abstract void onDestory();
	public abstract void sdkLogin(Activity context);
	public abstract void addPayment(Activity context, Hashtable<String, String> info);
	public abstract boolean waitingForExit(Activity context);
	public abstract boolean supportExit();
	public abstract boolean isLogined();
	public abstract String getLoginUin();
	public abstract String getSessionID();
	public abstract void logout();
	public abstract void switchUser(Context context);
	public abstract void finish();
	public abstract String getPayExtraUrl();
	public abstract String getLoginExtraUrl();
}
