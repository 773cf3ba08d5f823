/*
 * Static helpers the engine calls for app facts, toasts, an exchange-code input box and
 * preferences, all through the one Context that init sets. PayManager sets it first to the
 * application context and then to the Activity in onActivityCreate. Calls made before init throw.
 * Toasts and dialogs are posted to the main looper and appear only after the call returns.
 */
package com.lormenia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import com.lormenia.support.SupportManager;

public class PluginUtils {
    private static Context sContext;
    /**
     * Bound to the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        sContext = context;
    }

    public static String getAppName() {
        return sContext.getApplicationInfo().loadLabel(sContext.getPackageManager()).toString();
    }

    public static String getVersionName() {
        try {
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            sContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Cocos calls from its GL thread: toasts and dialogs go to the UI thread.
    public static void showToast(final String msg) {
        sHandler.post(() -> Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show());
    }

    public static void inputDialog(final int id) {
        sHandler.post(() -> {
            final EditText input = new EditText(sContext);
            // The given id lets the caller find the field again, as the tests do with
            // findViewById.
            input.setId(id);
            new AlertDialog.Builder(sContext).setView(input)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> SupportManager.getListener().onExchangeCode(input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
    }

    public static PreferenceUtil getPreference() {
        // Builds a new wrapper on each call, over the same package-named preferences file.
        return new PreferenceUtil(sContext);
    }
}
