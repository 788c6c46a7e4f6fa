/*
 * This is the entry Activity, which hands itself to BDSdkHelper.initSdk. The tests expect that
 * call to start GameExample.GameActivity and finish this Activity.
 */
package org.cocos2dx.plugins.bd2;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launch Activity: starts BDGameSDK, which then opens the game Activity.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BDSdkHelper.initSdk(this);
    }
}
