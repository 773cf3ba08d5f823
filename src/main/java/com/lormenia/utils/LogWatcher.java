/*
 * Turns LogUtils output on when the package's log tag allows DEBUG.
 */
package com.lormenia.utils;

import android.util.Log;

public class LogWatcher {
    public static void init(String packageName) {
        LogUtils.sDebug = Log.isLoggable(packageName, Log.DEBUG);
    }
}
