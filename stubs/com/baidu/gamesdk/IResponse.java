// A plain stand-in for the BDGameSDK sign-in and billing service, not the real SDK.
package com.baidu.gamesdk;

/** The SDK's answer to a call: a result code, its text and the call's data. */
public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
