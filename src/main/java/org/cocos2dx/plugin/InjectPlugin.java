/*
 * The three string elements are required. With no @Retention, the annotation cannot be read by
 * reflection at run time.
 */
package org.cocos2dx.plugin;

/** Names the plug-in and the SDK that it wraps. */
public @interface InjectPlugin {
	String pluginVersion();
	String sdkName();
	String sdkVersion();
}
