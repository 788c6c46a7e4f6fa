/*
 * Builds the game's plugin. It reads the config through BDSdkHelper.getConfig, always makes an
 * SDKDelegate, and fills in its Version and the game's Listener before returning it. Each call
 * makes a new plugin.
 */
package org.cocos2dx.plugin;

import android.app.Activity;

import java.util.HashMap;

import org.cocos2dx.plugin.SDK.SDKDelegate;
import org.cocos2dx.plugins.bd2.BDSdkHelper;

/**
 * The start: the game gets its plug-in here, then calls initSDK and the rest.
 */
public class PluginFactory {

	public static IPlugin create(Activity game, IPlugin.Listener listener) {
		HashMap<String, String> config = BDSdkHelper.getConfig(game);
		IPlugin plugin = new SDKDelegate();
		// This keeps only appid and appkey; any other config keys are not used here.
		plugin.version = new IPlugin.Version(config.get("appid"), config.get("appkey"));
		plugin.listener = listener;
		return plugin;
	}
}
