/*
 * Debug logging that stays silent until LogWatcher sets sDebug.
 */
package com.lormenia.utils;

import android.util.Log;

public class LogUtils {
    static boolean sDebug;

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }
}
