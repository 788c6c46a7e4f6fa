/*
 * Maps a BDGameSDK payment result code to an IPlugin CallbackCode and reports it to the plugin. It
 * passes null as the second argument and ignores the returned order.
 */
package org.cocos2dx.plugins.bd2;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import org.cocos2dx.plugin.IPlugin;

public class BDPayResponse implements IResponse<PayOrderInfo> {
    IPlugin plugin = null;

    public BDPayResponse(IPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
     
        IPlugin.CallbackCode status = IPlugin.CallbackCode.failed;
        
        switch (resultCode) {
        // -32 means the order was submitted but not yet confirmed, which is reported as
        // inInDuration. Any code not listed keeps the initial failed.
        case -32:
        	status = IPlugin.CallbackCode.inInDuration;
            /**
             * 订单已提交，支付结果需等待确认
             */
            break;
        case -31:
        	status = IPlugin.CallbackCode.failed;
            /**
             * 支付失败
             */
            break;
        case -30:
        	status = IPlugin.CallbackCode.cancel;
        	break;
        case 0:
        	status = IPlugin.CallbackCode.success;
            break;
        default:
            break;
        }
        plugin.onPayCallbackWithCode(status,null);
    }
}
