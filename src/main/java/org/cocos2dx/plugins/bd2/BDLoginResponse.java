/*
 * Turns a BDGameSDK login result into an IPlugin CallbackCode and passes it to the plugin given at
 * construction. It serves direct logins, float-window account switches and session re-logins
 * alike.
 */
package org.cocos2dx.plugins.bd2;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.cocos2dx.plugin.IPlugin;
import org.cocos2dx.plugin.SDK.SDKDelegate;

public class BDLoginResponse implements IResponse<Void>{

	IPlugin plugin = null;
	public BDLoginResponse(IPlugin plugin)
	{
		this.plugin = plugin;
	}

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        IPlugin.CallbackCode status = IPlugin.CallbackCode.failed;
        switch (resultCode) {
        case 0:
        	status = IPlugin.CallbackCode.success;
            /**
             * 登录成功，显示悬浮窗并获取公告
             */
            BDGameSDK.showFloatView(SDKDelegate.mContext);
            BDGameSDK.getAnnouncementInfo(SDKDelegate.mContext);
            break;
        // -20 is treated as the user cancelling, and any other nonzero code reports failed.
        case -20:
        	status = IPlugin.CallbackCode.cancel;
        	 
            break;
        default:
        	status = IPlugin.CallbackCode.failed;
            break;
        }
        plugin.onLoginCallbackWithCode(status);

    }
 
}
