/*
 * Starts the game SDK from the launch activity. It reads appid and appkey from the bd2 entry of
 * the mconfig.json asset and initialises BDGameSDK for release in landscape. Once init reports
 * success, it opens the activity named by the gameactivity meta-data and closes the launcher.
 * getConfig and convertStreamToString do the reading, and StartMainActivity does the hand-off. If
 * init fails, a toast is shown and the launcher stays open.
 */
package org.cocos2dx.plugins.bd2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

public class BDSdkHelper {
    
    /**
     * Read and written only inside the synchronized initSdk.
     */
    private static  boolean isInitBdSDK = false;
    
    /**
     * 百度SDK的初始化, <code>Activity</code>必须为启动Activity
     * 
     */
    public static synchronized void initSdk( final Activity context )
    {
        if( isInitBdSDK )
        {
            return;
        }
        
        // Set before the config is read, so a failed read is not retried on later calls; they
        // simply return.
        isInitBdSDK = true;
        
        HashMap<String, String> config = getConfig(context);
        if( config == null || config.isEmpty() )
        {
            Log.e( "BDSDK", "read config failed." );
            return;
        }
        
        BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
        // appid must be a decimal integer string, since parseInt throws otherwise.
        mBDGameSDKSetting.setAppID( Integer.parseInt( config.get("appid") ) );
        mBDGameSDKSetting.setAppKey( config.get("appkey") );
        mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        BDGameSDK.init(context, mBDGameSDKSetting,
                new IResponse<Void>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc, Void extraData) {
                        switch (resultCode) {
                        case 0:
                            // Only code 0 moves on to the game activity.
                            StartMainActivity( context );
                            break;
                        default:
                            Log.d( "BDSDK", "启动失败" );
                            Toast.makeText(context.getApplication(), "启动失败", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }

                });
    }
    
    private static void StartMainActivity( Activity context )
    {
        String  activity = null;
        
        try 
        {
            // If the package lookup fails, activity stays null and nothing is started.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 
                    PackageManager.GET_META_DATA);
            activity = appInfo.metaData.getString("gameactivity");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        if( activity != null )
        {
            try 
            {
                Class<?> cls = Class.forName( activity );
                Intent i = new Intent(context, cls);
                context.startActivity(i);
                // Finishing the launcher removes it from the back stack, so Back from the game
                // does not return to it.
                context.finish();
            } catch (ClassNotFoundException e) {
                // An unknown class name leaves the launcher open.
                e.printStackTrace();
            }
            
        }
    }
    
    private static String convertStreamToString(InputStream is) 
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while( (line = reader.readLine()) != null ) 
            {
                // Each line gets a trailing newline, so a one-line file "{}" becomes "{}\n", which
                // the JSON tokener skips as whitespace.
                sb.append( line + "\n" );
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether reading succeeds or not, and a read error returns the
            // text gathered so far.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    
    public static HashMap<String, String> getConfig( Activity context )
    {
        HashMap<String, String> hash = null;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream is = assetManager.open("mconfig.json");            
            String jsonString = convertStreamToString(is);
            JSONTokener jsonParser = new JSONTokener(jsonString);
            // Expects a root object shaped like
            // {"mconfig":{"paymethods":{"bd2":{"appid":...,"appkey":...}}}}. Any missing key,
            // wrong type or malformed JSON ends in the catch with a null result.
            JSONObject rootDic = (JSONObject) jsonParser.nextValue();
            JSONObject mconfigDic = rootDic.getJSONObject("mconfig");
            JSONObject paymethods = mconfigDic.getJSONObject("paymethods");
            JSONObject bd2Dic = paymethods.getJSONObject("bd2");
            
            String appid = bd2Dic.getString("appid");
            String appkey = bd2Dic.getString("appkey");
            
            // The map is built only after both values are read, so callers see either both keys or
            // null.
            hash = new HashMap<String, String>();
            hash.put("appid", appid);
            hash.put("appkey", appkey);
            
        } catch (Exception e) {
            e.printStackTrace();
            hash = null;
        }
        
        return hash;
    }
}
