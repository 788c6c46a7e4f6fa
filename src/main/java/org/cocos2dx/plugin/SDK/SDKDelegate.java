/*
 * Adapts BDGameSDK to the IPlugin interface. initSDK runs once per process: it keeps the activity
 * in a shared static and registers the account-switch and session-invalid listeners. Login,
 * account switching and payment are passed to the SDK with BDLoginResponse or BDPayResponse
 * objects, which report results back through this plugin's callbacks. BDLoginResponse and finish
 * both read the static mContext, so initSDK must run before a login succeeds. Exit handling is
 * declined and no extra login or pay URLs are supplied.
 */
package org.cocos2dx.plugin.SDK;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.bdgame.sdk.obf.a;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.Hashtable;

import org.cocos2dx.plugin.CommonUtils;
import org.cocos2dx.plugin.IPlugin;
import org.cocos2dx.plugin.InjectPlugin;
import org.cocos2dx.plugins.bd2.BDLoginResponse;
import org.cocos2dx.plugins.bd2.BDPayResponse;

@InjectPlugin(pluginVersion="3.2.0", sdkName="bd2", sdkVersion="3.2.0")
public class SDKDelegate extends IPlugin{
	
	/**
	 * Set only by the first initSDK call; BDLoginResponse reads it to show the float view after a
	 * successful login.
	 */
	public static Activity mContext;
	private static boolean isinited=false;
	
	@Override
	public synchronized void initSDK(Activity context) {
		
		this.getVersion().getAppid();
		this.getVersion().getAppkey();
		
		
		// The flag is static, so any later call, on this or another instance, returns here and
		// mContext keeps the first activity.
		if(isinited)
		{
			return;
		}
		
		isinited = true;
		mContext=context;
		
		BDGameSDK.getAnnouncementInfo(context);
        setSuspendWindowChangeAccountListener();
        setSessionInvalidListener(context);

       Log.i("phenix", "baidu init complete");
	}
	
	@Override
	public void onDestory()
	{
		BDGameSDK.destroy();
	}
	
	@Override
	public void sdkLogin(Activity context)
	{
		// The result arrives later in BDLoginResponse, which maps the SDK code to a CallbackCode
		// and calls onLoginCallbackWithCode on this plugin.
		BDGameSDK.login(new BDLoginResponse(this));
	}
	
	 private void setSuspendWindowChangeAccountListener() {
	        /**
	         * 账号切换回调接口，切换账号后按登录结果回调
	         */
	        BDGameSDK
	                .setSuspendWindowChangeAccountListener(new BDLoginResponse(this)
	                );

	    }
	 
	 private void setSessionInvalidListener(final Activity context) {
	        /**
	         * Session失效的回调接口
	         */
	        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
	            @Override
	            public void onResponse(int resultCode, String resultDesc,
	                    Void extraData) {
	                // Code 0 means the session has expired, so a fresh login starts with the
	                // activity captured at init.
	                switch (resultCode) {
	                case 0:
	                    /**
	                     * session无效，重新登录
	                     */
	                	sdkLogin(context);
	                    break;
	                default:
	                    /**
	                     * 其他错误码，忽略
	                     */
	                    break;
	                }
	            }
	        });
	    }
	
	@Override
	public void addPayment(final Activity context, final Hashtable<String, String> info) {
		// Any exception while building or submitting the order lands in the catch and reports
		// failed, for example a missing or non-numeric total_price_cent that makes parseLong
		// throw. On success the early return skips that report, so the result comes only from
		// BDPayResponse.
		try {
			
			String orderNo = info.get("res_client_cp_order_id");//订单序列号 *
			String productName = info.get("res_client_product_name");// 商品的名字*
			String extInfo = info.get("res_client_ext_info");//透传字段*
			long p_Amount = Long.parseLong(info.get("total_price_cent"));// 使用long保存货币单位到分//RMB to fen
			PayOrderInfo payOrderInfo = new PayOrderInfo();
			payOrderInfo.setCooperatorOrderSerial(orderNo);// 自定义的订单号
			payOrderInfo.setProductName(productName);// 商品的名称
			payOrderInfo.setTotalPriceCent(p_Amount);// 商品的价格，单位为分
			payOrderInfo.setRatio(1);// 游戏中货币或游戏点与实际货币比例
			payOrderInfo.setExtInfo(extInfo);
			BDGameSDK.pay(payOrderInfo, null, new BDPayResponse(this));
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
			CommonUtils.showToast(context, "创建订单失败");
		}		
		
		this.onPayCallbackWithCode(CallbackCode.failed);
	}
	@Override
	public boolean waitingForExit(Activity context) {
		// Both exit methods return false, so this plugin offers no exit flow of its own.
		return false;
	}
	@Override
	public boolean supportExit()
	{
		return false;
	}

	@Override
	public boolean isLogined() {
		return BDGameSDK.isLogined();
	}

	@Override
	public String getLoginUin() {
		return BDGameSDK.getLoginUid();
	}

	@Override
	public String getSessionID() {
		return BDGameSDK.getLoginAccessToken();
	}

	@Override
	public void logout() {
		BDGameSDK.logout();
	}

	@Override
	public void switchUser(Context context)
	{
		try
		{
			// If this call throws, a plain login starts through sdkLogin instead, and both paths
			// report through BDLoginResponse.
			a.a(context, 1, new BDLoginResponse(this));
		}
		catch(Exception e)
		{
			sdkLogin((Activity) context);
		}
	}
	@Override
	public void finish() {
	    // Uses the activity stored at init, since this method takes no parameter.
	    BDGameSDK.closeFloatView( mContext );
	}
	@Override
	public String getPayExtraUrl() {
		return null;
	}
	@Override
	public String getLoginExtraUrl() {
		return null;
		}
}
