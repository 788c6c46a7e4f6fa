// A plain stand-in for the BDGameSDK sign-in and billing service, not the real SDK.
package com.baidu.bdgame.sdk.obf;

import android.content.Context;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

/** The SDK's account switch, under its own name. */
public class a {

    /** Signs the account out and a new one in, answering as login does. */
    public static void a(Context context, int type, IResponse<Void> response) {
        BDGameSDK.logout();
        BDGameSDK.login(response);
    }
}
