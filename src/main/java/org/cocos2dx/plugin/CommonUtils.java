/*
 * Shows a short-length Toast with the given text in the given Context.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.widget.Toast;

public class CommonUtils {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
