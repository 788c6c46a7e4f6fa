// A plain stand-in for the BDGameSDK sign-in and billing service, not the real SDK: it signs
// accounts in on this device and never takes a payment (pay answers unpaid).
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {

    private static int accounts = 0;
    private static String uid = null;
    private static String accessToken = null;
    // Kept as the service keeps them; it calls them when the float view switches the account or
    // the session ends.
    private static IResponse<Void> changeAccountListener = null;
    private static IResponse<Void> sessionInvalidListener = null;

    public static void init(Activity context, BDGameSDKSetting setting, IResponse<Void> response) {
        if (setting.appID > 0 && setting.appKey != null && !setting.appKey.isEmpty()) {
            response.onResponse(0, "init ok", null);
        } else {
            response.onResponse(-10, "bad appid or appkey", null);
        }
    }

    /** Signs a new account in. */
    public static void login(IResponse<Void> response) {
        // This signs in at once, with no login screen. The real BDGameSDK.login shows its account
        // UI and answers only when the user finishes there.
        uid = String.valueOf(++accounts);
        accessToken = UUID.randomUUID().toString();
        response.onResponse(0, "login ok", null);
    }

    public static boolean isLogined() {
        return uid != null;
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return accessToken;
    }

    public static void logout() {
        uid = null;
        accessToken = null;
    }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        response.onResponse(-31, "unpaid", order);
    }

    // Announcements and the float view have nothing to show here.
    public static void getAnnouncementInfo(Context context) {
    }

    public static void showFloatView(Activity context) {
    }

    public static void closeFloatView(Activity context) {
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void destroy() {
        logout();
    }
}
