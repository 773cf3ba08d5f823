// Stand-in for the UMeng wrapper module: each call logs one line under the tag "UMeng"
// and is handed on to UMeng's SDK.
package com.om.umeng;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class UMeng {
    private static final String TAG = "UMeng";
    private static boolean sStarted;

    public static void onActivityResume(Context context, String channel) {
        Log.i(TAG, "onActivityResume " + channel);
        if (!sStarted) {
            sStarted = true;
            try {
                String appKey = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("UMENG_APPKEY");
                MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, appKey, channel,
                        MobclickAgent.EScenarioType.E_UM_GAME));
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "no app info", e);
            }
            UMGameAgent.init(context);
        }
        MobclickAgent.onResume(context);
    }

    public static void onActivityPause(Context context) {
        Log.i(TAG, "onActivityPause");
        MobclickAgent.onPause(context);
    }

    // No online config service is had here: this only logs.
    public static void updateOnlineConfig(String channel) {
        Log.i(TAG, "updateOnlineConfig " + channel);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        Log.i(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
        UMGameAgent.pay(money, item, number, price, source);
    }

    public static void startLevel(String level) {
        Log.i(TAG, "startLevel " + level);
        UMGameAgent.startLevel(level);
    }

    public static void failLevel(String level) {
        Log.i(TAG, "failLevel " + level);
        UMGameAgent.failLevel(level);
    }

    public static void finishLevel(String level) {
        Log.i(TAG, "finishLevel " + level);
        UMGameAgent.finishLevel(level);
    }

    public static void onEvent(String id, String label) {
        Log.i(TAG, "onEvent " + id + " " + label);
        UMGameAgent.onEvent(id, label);
    }
}
