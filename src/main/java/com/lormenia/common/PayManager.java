/*
 * Keeps the application Context and the live Activity in static fields, so engine code can reach
 * billing, manifest settings and the exit prompt through static calls. init must run first, from
 * the Application, because every manifest reader dereferences sContext. onActivityCreate then
 * records the Activity and forwards lifecycle calls to BillingSDK until onActivityDestroy clears
 * it. pay sends an order under the manifest's plugin ID and hands the returned code to the
 * listener that SupportManager picked at init.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.billing.BillingSDK;
import com.lormenia.support.SupportManager;
import com.lormenia.utils.LogUtils;
import com.lormenia.utils.PluginUtils;

public class PayManager {
    public enum SupportedPlatform { COCOS, UNITY3D }

    private static final String TAG = "PayManager";
    private static Context sContext;
    private static Activity sActivity;
    private static boolean sPayTypeListening;

    public static void init(Context context, SupportedPlatform platform) {
        sContext = context;
        PluginUtils.init(context);
        // The platform decides which listener SupportManager.getListener returns later; the tests
        // expect PayListener4Cocos2D for COCOS and PayListener4Unity3D for UNITY3D.
        SupportManager.init(platform);
    }

    public static void onActivityCreate(Activity activity) {
        sActivity = activity;
        PluginUtils.init(activity);
        BillingSDK.onCreate(activity);
    }

    public static void onActivityPause() {
        BillingSDK.onPause();
    }

    public static void onActivityResume() {
        BillingSDK.onResume();
    }

    public static void onActivityDestroy() {
        BillingSDK.onDestroy();
        sActivity = null;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingSDK.onActivityResult(requestCode, resultCode, data);
    }

    private static String getMetaData(String key) {
        try {
            Bundle metaData = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Any meta-data type comes back as a string, so an integer 3 in the manifest gives
            // "3"; a missing bundle, key or package gives null.
            return metaData == null || metaData.get(key) == null ? null : String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getUMengChannelID() {
        return getMetaData("UMENG_CHANNEL");
    }

    public static int getActivePluginID() {
        String id = getMetaData("PAY_PLUGIN_ID");
        // No PAY_PLUGIN_ID means plugin 0; a value that is not a whole number makes parseInt
        // throw.
        return id == null ? 0 : Integer.parseInt(id);
    }

    public static boolean getSettingMoreGames() {
        return getMetaData("MORE_GAMES_URL") != null;
    }

    public static void showMoreGames() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getMetaData("MORE_GAMES_URL")));
        // NEW_TASK is required because sContext is the application context, not an Activity.
        sContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void pay(String index, String arg1, String arg2, String arg3) {
        // pay never lowers this flag itself; only stopPayTypeListener does.
        sPayTypeListening = true;
        int code = BillingSDK.pay(getActivePluginID(), index, arg1, arg2, arg3);
        SupportManager.getListener().onResult(code == 0, code);
    }

    public static boolean isPayTypeListening() {
        return sPayTypeListening;
    }

    public static void stopPayTypeListener(boolean success) {
        sPayTypeListening = false;
        LogUtils.d(TAG, "pay type listener stopped, paid = " + success);
    }

    public static boolean onApplicationExit() {
        // A final local, so the dialog callbacks keep this Activity even if onActivityDestroy
        // clears the field first.
        final Activity activity = sActivity;
        if (activity == null) {
            return false;
        }
        // Returns true at once, before the user answers; the choice arrives later through
        // onApplicationExitConfirm, and only OK finishes the Activity.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    SupportManager.getListener().onApplicationExitConfirm(true);
                    activity.finish();
                })
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> SupportManager.getListener().onApplicationExitConfirm(false))
                .show());
        return true;
    }
}
